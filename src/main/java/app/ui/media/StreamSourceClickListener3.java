/*
 * Handles a click in a stream-source list for a media item, where the clicked row index selects a
 * Version from sources. With a connected cast session, it casts the first episode of the first
 * season using the selected label. Without one, the player chooser setting decides between two
 * paths. One opens a bottom dialog of player options, each given the stored metadata. The other
 * builds a MediaModel from the media and the stored fields and starts EasyPlexMainPlayer with it.
 * The constructor only stores values, which onClick reads unchanged.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.core.ConversionUtils;
import seasons.Season;
import mediamodels.MediaModel;
import app.version.Version;
import episodes.Episode;
import app.ui.media.LoginFormContainer.ClickListener;
import app.ui.media.LoginFormContainer.ClickListener.CastCallback;

public final class StreamSourceClickListener3 implements DialogInterface.OnClickListener {
    public final CastCallback handler;
    public final CastSession castSession;
    public final Media media;
    public final ArrayList sources;
    public final String title;
    /**
     * Fixed to "1" by the constructor; no argument sets it.
     */
    public final String quality;
    public final String imageUrl;
    public final String backdropUrl;
    public final Integer seasonNumber;
    public final String episodeTitle;
    public final String episodeOverview;
    public final String airDate;
    public final String genre;
    public final String rating;
    public final String duration;
    public final int position;
    public final String language;
    public final Integer startTime;
    public final Integer endTime;
    public final float scale;
    public final String referer;
    public final String userAgent;
    public final int index;


    /**
     * Arguments map to fields in order, except quality, which has no parameter. For example, str2
     * goes to imageUrl, i2 to position and i3 to index.
     */
    public StreamSourceClickListener3(CastCallback castCallback, CastSession castSession, Media media, ArrayList arrayList, String str, String str2, String str3, Integer num, String str4, String str5, String str6, String str7, String str8, String str9, int i2, String str10, Integer num2, Integer num3, float f, String str11, String str12, int i3) {
        this.handler = castCallback;
        this.castSession = castSession;
        this.media = media;
        this.sources = arrayList;
        this.title = str;
        this.quality = "1";
        this.imageUrl = str2;
        this.backdropUrl = str3;
        this.seasonNumber = num;
        this.episodeTitle = str4;
        this.episodeOverview = str5;
        this.airDate = str6;
        this.genre = str7;
        this.rating = str8;
        this.duration = str9;
        this.position = i2;
        this.language = str10;
        this.startTime = num2;
        this.endTime = num3;
        this.scale = f;
        this.referer = str11;
        this.userAgent = str12;
        this.index = i3;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CastCallback castCallback = this.handler;
        ClickListener clickListener = castCallback.outer;
        CastSession castSession = this.castSession;
        Media media = this.media;
        ArrayList arrayList = this.sources;
        // A null session and a disconnected session are treated alike and fall back to local
        // playback.
        if (castSession == null || !castSession.isConnected()) {

            // Only 1 shows the chooser dialog. Any other value goes straight to the in-app player.
            final int appUsageMode = clickListener.container.settings.getSettings().getEnablePlayerChooser();
            String str = this.title;
            String str2 = this.quality;
            String str3 = this.imageUrl;
            String str4 = this.backdropUrl;
            Integer num = this.seasonNumber;
            String str5 = this.episodeTitle;
            String str6 = this.episodeOverview;
            String str7 = this.airDate;
            String str8 = this.genre;
            String str9 = this.rating;
            String str10 = this.duration;
            int i2 = this.position;
            String str11 = this.language;
            Integer num2 = this.startTime;
            Integer num3 = this.endTime;
            float f = this.scale;
            String str12 = this.referer;
            LoginFormContainer loginFormContainer = clickListener.container;

            if (appUsageMode == 1) {
                final Dialog dialog = new Dialog(loginFormContainer.context);
                WindowManager.LayoutParams layoutParams = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dialog, 1, R.layout.dialog_bottom_stream, false), 0);

                com.facebook.appevents.h_2.h(dialog, layoutParams);
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, giving a full-size dialog anchored
                // at the bottom.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyPlex = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout cast = (LinearLayout) dialog.findViewById(R.id.webCast);


                // The vlc, mxPlayer and webCast listeners get only the list, index, media and
                // dialog. The easyplexPlayer listener also gets every stored metadata field,
                // userAgent and index.
                vlc.setOnClickListener(new VlcClickListener(castCallback, arrayList, i, media, dialog));
                mxPlayer.setOnClickListener(new MediaMxPlayerClickListener(castCallback, arrayList, i, media, dialog));
                cast.setOnClickListener(new WebCastClickListener(castCallback, arrayList, i, media, dialog));
                easyPlex.setOnClickListener(new PlayMediaClickListener(castCallback, media, str, str3, arrayList, i, str4, num, str5, str6, str7, str8, str9, str10, i2, str11, num2, num3, f, str12, this.userAgent, this.index, dialog));

                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                // The close button gets action code 0, which dismisses this dialog.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener2(dialog, 0));
                dialog.show();

                dialog.getWindow().setAttributes(layoutParams);
            } else {
                String id = media.getId();

                // Only the label of the chosen Version reaches the model, as its source value.
                String source = ((Version) arrayList.get(i)).label;
                Integer year = media.getYear();
                String posterPath = media.getPosterPath();
                // startTime and endTime are Integer fields unboxed to int here, so a null in
                // either throws NullPointerException on this path.
                int i3 = startTime;
                int i4 = endTime;
                String mediaType = loginFormContainer.mediaType;
                String name = media.getName();
                // The second, eighth and fifteenth arguments are null. The rest come from the
                // media, the stored fields and the container's mediaType. The model is kept on the
                // container as well as being sent.
                loginFormContainer.mediaModel = MediaModel.create(id, null, str, str2, str3, source, str4, null, num, str5, str6, str7, str8, str9, null, str10, year, i2, posterPath, str11, i3, i4, mediaType, name, f, str12, this.userAgent, this.index);
                Intent intent = new Intent(loginFormContainer.context, EasyPlexMainPlayer.class);
                // The model travels under easyplex_media_key and the Media under movie. putExtra
                // accepts them only as Parcelable or Serializable values.
                intent.putExtra("easyplex_media_key", loginFormContainer.mediaModel);
                intent.putExtra("movie", media);
                loginFormContainer.context.startActivity(intent);
            }
        } else {
            // Casting always uses the first episode of the first season, so the media needs at
            // least one of each, or get(0) throws IndexOutOfBoundsException.
            Season mediaSource2 = (Season) media.getSeasons().get(0);
            Episode streamGroup = (Episode) mediaSource2.getEpisodes().get(0);
            Version sourceItem = (Version) arrayList.get(i);
            // The selected Version's label is what startCasting receives as the stream, together
            // with the live session.
            clickListener.startCasting(streamGroup, castSession, sourceItem.label, media);
        }
    }
}
