/*
 * Receives the resolved video versions for a movie and decides how to play them. With several
 * qualities it shows a list dialog whose taps go to StreamSourceClickListener. Otherwise it casts
 * the first version when a connected cast session exists. If there is no such session, it opens a
 * bottom sheet of player choices when the player-chooser setting equals 1, or goes straight to the
 * movie player. The observer, cast session, media, position and history are fixed at construction
 * and handed to every listener it creates.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.bundles.CastHelper;
import app.core.ConversionUtils;
import app.ui.holders.Observer;
import app.version.Version;

public final class QualitySelectionCallback implements CastHelper.CastCallback
{
    public final Media media;
    public final History history;
    /**
     * Home-list observer; its this$1 and this$1.this$0 supply the listener, context and settings
     * used throughout.
     */
    public final StreamLinksObserver sessionHolder;
    // The name the player sheet's listeners read the same holder under.
    public final MediaHomeListenerHolder owner;
    /**
     * Passed unchanged to the sheet's listeners and to openMoviePlayer.
     */
    public final int position;
    /**
     * May be null, in which case onResult skips casting.
     */
    public final CastSession castSession;

    public QualitySelectionCallback(StreamLinksObserver observer, CastSession castSession0, Media media0, int position0, History history0)
    {
        // Both fields refer to the same observer object.
        sessionHolder = observer;
        owner = observer;
        castSession = castSession0;
        media = media0;
        position = position0;
        history = history0;
    }

    /** For a source list that holds the row as a plain observer. */
    public QualitySelectionCallback(Observer observer, CastSession castSession0, Media media0, int position0, History history0)
    {
        // Wraps the plain observer in a new StreamLinksObserver built from its listener and
        // history, so both constructors end with the same fields.
        this(new StreamLinksObserver(observer.listener, observer.history), castSession0, media0, position0, history0);
    }

    @Override
    public final void onResult(ArrayList<Version> videoVersions, boolean isMultiQuality)
    {
        Observer streamQueueHandler = sessionHolder;

        // In multi-quality mode a null list shows a "NULL" toast and returns without playing.
        if(isMultiQuality) {
            if(videoVersions != null) {
                // The dialog shows each version's value, while a tap later reads label at the same
                // index, so row i always maps to videoVersions.get(i).
                CharSequence[] qualityNames = new CharSequence[videoVersions.size()];
                for(int i = 0; i < videoVersions.size(); ++i) {
                    qualityNames[i] = ((Version)videoVersions.get(i)).value;
                }
                Context ctx = streamQueueHandler.this$1.this$0.context;
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ctx, R.style.MyAlertDialogTheme);
                builder.setTitle(streamQueueHandler.this$1.this$0.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                int position0 = position;
                History entry = history;
                CastSession session = castSession;
                Media m = media;
                ArrayList versions = videoVersions;
                // The click listener gets the same list plus the stored history, and a
                // QualityPickerHelper over the session holder as its host.
                builder.setItems(qualityNames, new StreamSourceClickListener(new QualityPickerHelper(sessionHolder, session, m), session, versions, m, entry));
                builder.show();
            }
            else {
                Toast.makeText(streamQueueHandler.this$1.this$0.context, "NULL", 0).show();
            }
            return;
        }
        // Single-quality path: only version 0 is used, so a null or empty list throws below.
        CastSession castSession4 = castSession;
        Media movie = media;
        // Casting takes priority: a connected session skips the settings check entirely.
        if(castSession4 != null && castSession4.isConnected()) {
            MediaHomePresenter.MediaHomeListener.castMovie(streamQueueHandler.this$1, castSession4, ((Version)videoVersions.get(0)).label, movie);
        }
        else {
            // Only the value 1 shows the chooser sheet; any other value opens the built-in player.
            int choiceConstant = streamQueueHandler.this$1.this$0.settingsRepository.getSettings().getEnablePlayerChooser();
            MediaHomePresenter.MediaHomeListener mediaHomeListener = streamQueueHandler.this$1;
            if(choiceConstant == 1) {
                Context ctx = mediaHomeListener.this$0.context;
                Dialog dialog = new Dialog(ctx);
                WindowManager.LayoutParams layoutParams = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dialog, 1, R.layout.dialog_bottom_stream, false), 0);
                com.facebook.appevents.h_2.h(dialog, layoutParams);
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window
                // anchored at the bottom.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                View vlc = (LinearLayout)dialog.findViewById(R.id.vlc);
                View mxPlayerBtn = (LinearLayout)dialog.findViewById(R.id.mxPlayer);
                View easyPlex = (LinearLayout)dialog.findViewById(R.id.easyplexPlayer);
                View downloadBtn = (LinearLayout)dialog.findViewById(R.id.webCast);

                // The VLC and MX Player rows receive this callback as their host, together with
                // the versions, media, position and the dialog they hide after launching.
                vlc.setOnClickListener(new StreamChoiceListener(this, videoVersions, media, position, dialog));
                mxPlayerBtn.setOnClickListener(new MxPlayerClickListener(this, videoVersions, media, position, dialog));
                downloadBtn.setOnClickListener(new SourceActionClickListener(this, videoVersions, 0, movie, dialog, 0));
                easyPlex.setOnClickListener(new HistoryPlayClickListener(this, media, position, history, videoVersions, dialog));

                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                // The close button dismisses the sheet through MovieDialogCloseListener with kind
                // 0.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new MovieDialogCloseListener(dialog, 0));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
            }
            else {
                String summary = ((Version)videoVersions.get(0)).label;
                // Without the chooser, the first version's label goes straight to openMoviePlayer
                // with the stored position and history.
                MediaHomePresenter.MediaHomeListener.openMoviePlayer(mediaHomeListener, movie, position, history, summary);
            }
        }
    }

    @Override
    public final void onError()
    {
        // A failure to resolve versions only shows a short "Error" toast; nothing is retried.
        Toast.makeText(sessionHolder.this$1.this$0.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
