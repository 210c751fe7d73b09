/*
 * Opens the current video in an external app picked by its label in a dialog, and passes the
 * title, poster and HTTP headers as intent extras. The label at position which is matched against
 * three fixed strings, and any other label does nothing. Each branch builds an ACTION_VIEW intent
 * bound to one package. If no activity can handle that intent, a market details page for the same
 * package opens instead. The first branch reads the URL, title and poster from playerMedia, while
 * the other two read them from the PlayerSettings controller.
 */
package app.player;

import app.intents.IntentUtils;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.applovin.impl.qu_2;

import settings.PlayerSettings;

import java.util.ArrayList;

public final class ExternalPlayerClickListener implements DialogInterface.OnClickListener {
    public final EasyPlexMainPlayer player;
    /**
     * Raw list of labels, indexed by the dialog's which argument. Labels are compared with equals,
     * so a null entry matches no branch.
     */
    public final ArrayList choices;

    public ExternalPlayerClickListener(EasyPlexMainPlayer player, ArrayList choices) {
        this.player = player;
        this.choices = choices;
    }

    @Override
    public final void onClick( DialogInterface dialog, int which) {
        int requestCode = EasyPlexMainPlayer.REQUEST_CODE;
        if("VLC".equals(choices.get(which))){
            // The URL is parsed and turned back into a string, and setDataAndPackage receives it
            // as text together with the video MIME type and the package.
            String url = String.valueOf(Uri.parse(player.playerMedia.getVideoUrl()));
            final String vlcPackage = "org.videolan.vlc";

            Intent vlcIntent = new Intent(Intent.ACTION_VIEW);

            IntentUtils
                    .setDataAndPackage(url, vlcIntent, "video/*", vlcPackage);

            vlcIntent.putExtra("title", player.playerMedia.getTitle());
            vlcIntent.putExtra("poster", player.playerMedia.getPosterPath());
            // The same Bundle goes under two extra keys, the platform HTTP headers key and a plain
            // "headers" key, so an app reading either one gets the User-Agent.
            final Bundle headers = new Bundle();
            headers.putString("User-Agent", player.settingsManager.getSettings().getUserAgent());
            vlcIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
            vlcIntent.putExtra("headers", headers);
            vlcIntent.putExtra("secure_uri", true);
            try {
                player.startActivity(vlcIntent);
                // The dialog is dismissed only when the launch succeeds. When the store page opens
                // instead, this dismiss is skipped.
                dialog.dismiss();
            }
            catch (ActivityNotFoundException e) {
                final Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("market://details?id="+vlcPackage));

                player.startActivity(i);
            }
        }else if("MX PLAYER".equals(choices.get(which))){
            String url = String.valueOf(((PlayerSettings)player.controller()).getVideoUrl());
            final String vlcPackage = "com.mxtech.videoplayer.ad";//mxplayer id
            Intent mxIntent = new Intent(Intent.ACTION_VIEW);
            // Unlike the first branch, this one sets the data, type and package directly on the
            // intent instead of going through IntentUtils.
            mxIntent.setDataAndType(Uri.parse(url), "video/*");
            mxIntent.setPackage(vlcPackage);
            mxIntent.putExtra("title", ((PlayerSettings) player.controller()).getMediaName());
            mxIntent.putExtra("poster", ((PlayerSettings) player.controller()).getArtwork());
            final Bundle headers = new Bundle();
            headers.putString("User-Agent", player.settingsManager.getSettings().getUserAgent());
            mxIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
            mxIntent.putExtra("headers", headers);
            mxIntent.putExtra("secure_uri", true);
            try {
                player.startActivity(mxIntent);
                dialog.dismiss();
            }
            catch (ActivityNotFoundException e) {
                final Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("market://details?id="+vlcPackage));
                player.startActivity(i);
            }

        }else if("Web Video Caster".equals(choices.get(which))){
            final String packageStr = "com.instantbits.cast.webvideo";
            final Intent dIntent = new Intent(Intent.ACTION_VIEW);
            dIntent.setDataAndType(Uri.parse(String.valueOf(((PlayerSettings)player.controller()).getVideoUrl())), "video/*");
            dIntent.setPackage(packageStr);
            dIntent.putExtra("title", ((PlayerSettings)player.controller()).getMediaName());
            dIntent.putExtra("poster", ((PlayerSettings)player.controller()).getArtwork());
            final Bundle headers = new Bundle();
            // Only this branch calls qu_2.f, with the settings manager, the headers bundle and the
            // key "Referer", before the User-Agent is added.
            qu_2.f(player.settingsManager, headers, "Referer");
            headers.putString("User-Agent", player.settingsManager.getSettings().getUserAgent());
            dIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
            dIntent.putExtra("headers", headers);
            dIntent.putExtra("secure_uri", true);
            try {
                // Unlike the other two branches, no dismiss call follows a successful launch here.
                player.startActivity(dIntent);
            }
            catch (ActivityNotFoundException e) {
                final Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("market://details?id="+packageStr));
                player.startActivity(i);
            }
        }
    }

}
