/*
 * Builds VIEW intents for outside video apps and SEND intents for sharing. Each public player
 * method picks one of three app packages and takes a title and an image from its item. It then
 * calls open, with optional settings and source headers. open starts the app and, if the app is
 * not installed, sends the user to its store page. Every start adds FLAG_ACTIVITY_NEW_TASK, so any
 * Context may be passed.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import app.intents.IntentUtils;
import app.sources.MediaSourceItem;
import episodes.Episode;
import settings.SettingsRepository;

/**
 * Hands a stream to an outside video app (VLC, MX Player, Web Video Cast) with the item's title and
 * poster, or opens the app's store page when it is not installed; shares a title or a stream's link.
 */
public final class MediaLauncher {

    /**
     * These package names both target the app and build its store link.
     */
    public static final String VLC = "org.videolan.vlc";
    public static final String MX_PLAYER = "com.mxtech.videoplayer.ad";
    public static final String WEB_CAST = "com.instantbits.cast.webvideo";

    private MediaLauncher() {
    }

    /**
     * Media items show their title or name and their poster, with only an empty header bundle.
     */
    public static void vlc(Context context, String url, Media media) {
        open(context, VLC, url, title(media), media.getPosterPath(), null, null, null);
    }

    /**
     * The picked source adds its own user agent and referer.
     */
    public static void vlc(Context context, String url, Media media, MediaSourceItem source) {
        open(context, VLC, url, title(media), media.getPosterPath(), null, source.getUserAgent(), source.getReferer());
    }

    public static void vlc(Context context, String url, Episode episode) {
        open(context, VLC, url, episode.getName(), episode.getStillPath(), null, null, null);
    }

    /**
     * The settings' user agent is sent when the settings hold one.
     */
    public static void vlc(Context context, String url, Episode episode, SettingsRepository settings) {
        open(context, VLC, url, episode.getName(), episode.getStillPath(), settings, null, null);
    }

    /**
     * Latest-episode entries supply their image URL in place of a still.
     */
    public static void vlc(Context context, String url, LatestEpisodes episode) {
        open(context, VLC, url, episode.getName(), episode.getImageUrl(), null, null, null);
    }

    public static void mxPlayer(Context context, String url, Media media) {
        open(context, MX_PLAYER, url, title(media), media.getPosterPath(), null, null, null);
    }

    public static void mxPlayer(Context context, String url, Media media, MediaSourceItem source) {
        open(context, MX_PLAYER, url, title(media), media.getPosterPath(), null, source.getUserAgent(), source.getReferer());
    }

    public static void mxPlayer(Context context, String url, Episode episode) {
        open(context, MX_PLAYER, url, episode.getName(), episode.getStillPath(), null, null, null);
    }

    public static void mxPlayer(Context context, String url, Episode episode, SettingsRepository settings) {
        open(context, MX_PLAYER, url, episode.getName(), episode.getStillPath(), settings, null, null);
    }

    public static void mxPlayer(Context context, String url, LatestEpisodes episode) {
        open(context, MX_PLAYER, url, episode.getName(), episode.getImageUrl(), null, null, null);
    }

    /**
     * Web casting gets only the title and the poster, never source headers, in the Media form.
     */
    public static void webCast(Context context, String url, Media media) {
        open(context, WEB_CAST, url, title(media), media.getPosterPath(), null, null, null);
    }

    public static void webCast(Context context, String url, Episode episode) {
        open(context, WEB_CAST, url, episode.getName(), episode.getStillPath(), null, null, null);
    }

    public static void webCast(Context context, String url, Episode episode, SettingsRepository settings) {
        open(context, WEB_CAST, url, episode.getName(), episode.getStillPath(), settings, null, null);
    }

    public static void webCast(Context context, String url, LatestEpisodes episode) {
        open(context, WEB_CAST, url, episode.getName(), episode.getImageUrl(), null, null, null);
    }

    /**
     * Shares the stream link as plain text, with the episode name as the subject; the settings are
     * not read.
     */
    public static void sendLink(Context context, String url, Episode episode, SettingsRepository settings) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, episode.getName());
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // The chooser is titled with the episode name, and the new-task flag lets a non-Activity
        // context start it.
        context.startActivity(Intent.createChooser(intent, episode.getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void shareMedia(Context context, Media media, SettingsRepository settings, String type) {
        // A null or empty website shares the title alone; otherwise the website follows the title
        // on a second line.
        String website = settings.getSettings().getWebsiteUrl();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title(media));
        intent.putExtra(Intent.EXTRA_TEXT, website == null || website.isEmpty() ? title(media) : title(media) + "\n" + website);
        context.startActivity(Intent.createChooser(intent, title(media)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static String title(Media media) {
        // A null or empty title falls back to the name, so items without a title still get a
        // label.
        return media.getTitle() != null && !media.getTitle().isEmpty() ? media.getTitle() : media.getName();
    }

    // Players read the request headers from either extra, so the same bundle goes under both.
    private static void open(Context context, String app, String url, String title, String poster,
                             SettingsRepository settings, String userAgent, String referer) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        IntentUtils.setDataAndPackage(url, intent, "video/*", app);
        intent.putExtra("title", title);
        intent.putExtra("poster", poster);
        Bundle headers = new Bundle();
        // The settings' user agent goes in first, so a non-empty source user agent replaces it
        // under the same key. The referer comes only from the source. With neither header, an
        // empty bundle is still sent.
        if (settings != null && settings.getSettings().getUserAgent() != null) {
            headers.putString("User-Agent", settings.getSettings().getUserAgent());
        }
        if (userAgent != null && !userAgent.isEmpty()) {
            headers.putString("User-Agent", userAgent);
        }
        if (referer != null && !referer.isEmpty()) {
            headers.putString("Referer", referer);
        }
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        intent.putExtra("secure_uri", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no app exists for the targeted package, startActivity throws
        // ActivityNotFoundException, and the store page for that package opens instead.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
