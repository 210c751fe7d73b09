package ads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;

import app.sources.MediaSourceItem;
import app.ui.listeners.AppConfig;
import app.ui.listeners.MediaUtils;

public final class CastShareClickListener implements View.OnClickListener {
    public final MovieDetailsActivity activity;
    public final String url;
    public final Media media;
    public final Dialog dialog;

    public CastShareClickListener(Dialog dialog, Media media, MovieDetailsActivity movieDetailsActivity, String url, MediaSourceItem mediaSourceItem) {
        this.activity = movieDetailsActivity;
        this.url = url;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        MovieDetailsActivity a = activity;
        int i = MovieDetailsActivity.REQUEST_CODE;
        MutableLiveData<String> liveMessage = MediaUtils.textLiveData;

        // The title falls back to the media name when it is null or empty. The result is stored in
        // the static MediaUtils.castTitle and is also sent as the "title" extra.
        if (media.getTitle() != null && ! media.getTitle().isEmpty())
            MediaUtils.castTitle = media.getTitle();
        else
            MediaUtils.castTitle = media.getName();
        Intent share = new Intent(Intent.ACTION_VIEW);
        share.setDataAndType(Uri.parse(url), "video/*");
        share.setPackage("com.instantbits.cast.webvideo");
        share.putExtra("title", MediaUtils.castTitle);
        share.putExtra("poster", media.getPosterPath());
        // The same header bundle is attached under both the platform HTTP-headers key and a plain
        // "headers" key, so a receiver reading either key gets the User-Agent and Referer.
        Bundle headers = new Bundle();
        headers.putString("User-Agent", AppConfig.playerName);
        // The Referer value comes from AppConfig.sessionToken, which StreamChoiceListener sets
        // from the chosen video's referer.
        headers.putString("Referer", AppConfig.sessionToken);
        share.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        share.putExtra("headers", headers);
        share.putExtra("secure_uri", true);
        try {
            a.startActivity(share);
        } catch (ActivityNotFoundException ex) {
            final String appPackageName = "com.instantbits.cast.webvideo";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + appPackageName));
            a.startActivity(intent);
        }
        // The dialog is hidden rather than dismissed, so the same Dialog object can be shown
        // again.
        dialog.hide();
    }
}
