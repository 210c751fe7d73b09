/*
 * Collects static helpers used across screens. They cover network checks, window and system-bar
 * setup, list and image setup, and the formatting of durations, sizes and counts. They also handle
 * ad start-up, trailer and player launches, outside downloaders, and full-screen paged lists of
 * titles. Most methods act on the context or views they are given and keep no state. The two
 * openMediaList variants start a self-chaining series of page requests that fill the adapter until
 * the server's total is reached. Many small methods only forward to MediaLauncher, DownloadHelper
 * or another method here, under the names their callers use.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.sdk.AppLovinSdk;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.calmenix.makkitvseries.R;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import databinding.ItemStreamDetailBinding;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.genres.Genre;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.YoutubePlayer;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.List;
import java.util.Locale;
import java.util.Random;

import mediamodels.MediaModel;
import settings.SettingsRepository;
import util.UtilityFunctions;

import app.model.page.MediaPage;
import playback.PlaybackEventData;
import repositories.CommentRepository;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import settings.SettingsRepository;

/**
 * App-wide static helpers: connectivity, system bars, lists, images, toasts and formatting.
 */
public final class MediaUtils {

    public static final MutableLiveData<String> textLiveData = new MutableLiveData<>();
    public static String castTitle;
    public static int vungleAdCounter;
    public static int maxAdCounter;

    private MediaUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo gives null when there is no network, which counts as offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isMobileData(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Only a connected mobile network counts, so Wi-Fi or no network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    // Callers compare the result with "null" to tell that the device has no id.
    public static String getDeviceId(Context context) {
        return String.valueOf(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static void hideSystemUi(Activity activity, boolean hide, int delayMillis) {
        View decor = activity.getWindow().getDecorView();
        // Sticky immersive mode hides both bars and lets them return briefly on a swipe.
        int flags = hide ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_VISIBLE;
        // The flags apply after delayMillis, posted on the decor view; hide set to false restores
        // the visible bars.
        decor.postDelayed(() -> decor.setSystemUiVisibility(flags), delayMillis);
    }

    public static void applyFullScreen(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and the bar-background flag added for
        // setStatusBarColor to take effect; the content then shows under a transparent status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void applySecureFlag(int screenSecurity, Activity activity) {
        // Only a value of 1 blocks screenshots and screen recording of the window; any other value
        // leaves the flags as they are.
        if (screenSecurity == 1) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar) {
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    public static void setupBackButton(Activity activity, View backButton) {
        // onBackPressed runs the activity's normal back handling, the same as the system back key.
        backButton.setOnClickListener(v -> activity.onBackPressed());
    }

    // The spacer view stands in for the status bar above the content.
    public static void setupInsets(Activity activity, View insetsView) {
        // Reads the platform's status bar height resource. getIdentifier gives 0 when that
        // resource is absent, and the spacer then gets height 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = insetsView.getLayoutParams();
        params.height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        insetsView.setLayoutParams(params);
    }

    public static void setupRecyclerView(RecyclerView recyclerView, Context context, RecyclerView.Adapter<?> adapter) {
        // Sets up a horizontal row; with nested scrolling off, the row's scrolling is not passed
        // on to an enclosing scrolling parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    public static void setupPlayer(Context context, View content) {
        // Only fades the content in with the platform's fade animation.
        content.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
    }

    /**
     * Plays a title's stream link in the app's player: an upcoming title, known only by its link,
     * title and media id. The player is named by its class name, as it is built apart from here.
     */
    public static void openTitle(Context context, String link, String title, String mediaId, settings.SettingsRepository settings, String videoUrl) {
        // The extra goes under "easyplex_media_key" and is built from the media id, the title and
        // videoUrl; the link and the settings are not read.
        android.content.Intent intent = new android.content.Intent().setClassName(context, "com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer");
        intent.putExtra("easyplex_media_key", mediamodels.MediaModel.create(mediaId, null, null, "0", title, videoUrl, null, null, null,
                null, null, null, null, null, null, null, 0, 0, null, null, 0, 0, null, null, 0f,
                null, null, 0));
        context.startActivity(intent);
    }

    public static int dpToPx(Context context, int dp) {
        // Example: 8 dp at density 2.75 is 22 px after rounding.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Caches both the source image and the transformed image on disk, shows the placeholder
        // while loading, and cross-fades in the result.
        Glide.with(context).asDrawable().load(url).centerCrop().placeholder(R.drawable.media_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    public static void loadDefaultImage(Context context, String placeholderUrl, ImageView imageView) {
        // A failed load shows the placeholder as well.
        Glide.with(context).asDrawable().load(placeholderUrl).centerCrop().placeholder(R.drawable.media_placeholder)
                .error(R.drawable.media_placeholder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
    }

    public static void loadAppLogo(Context context, ImageView imageView) {
        // The logo is fetched from the server at baseUrl plus "image/logo"; the bundled logo shows
        // while loading and on failure.
        Glide.with(context).asDrawable().load(AppConfig.baseUrl + "image/logo").fitCenter().placeholder(R.drawable.app_logo)
                .error(R.drawable.app_logo).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
    }

    public static void applyCardStyle(Context context, CardView cardView, boolean flat) {
        // A null card, or flat set to false, leaves the card unchanged.
        if (cardView != null && flat) {
            cardView.setCardBackgroundColor(Color.TRANSPARENT);
            cardView.setCardElevation(0f);
        }
    }

    public static void setLabel(TextView label, String text) {
        // Null or empty text hides the label so it takes no space; otherwise the label is shown
        // with the text.
        if (TextUtils.isEmpty(text)) {
            label.setVisibility(View.GONE);
        } else {
            label.setText(text);
            label.setVisibility(View.VISIBLE);
        }
    }

    public static String formatDuration(long millis, boolean withHours) {
        // Example: 3,725,000 ms is 3725 s, giving 01:02:05 with hours and 62:05 without. Negative
        // input clamps to 00:00.
        long seconds = Math.max(0, millis / 1000);
        if (withHours) {
            return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatSize(long bytes) {
        // Binary steps: 1536 bytes give 1.5 KB, and 500 bytes give 500 B.
        return scaled(bytes, 1024, " B", " KB", " MB", " GB", " TB");
    }

    public static String formatCount(int count) {
        // Decimal steps: 999 stays 999, and 1,500,000 gives 1.5M.
        return scaled(count, 1000, "", "K", "M", "B");
    }

    private static String scaled(long value, int base, String... units) {
        // Values below the base print as whole numbers with the first unit; values at or above it
        // print with one decimal.
        if (value < base) {
            return value + units[0];
        }
        double scaled = value;
        int unit = 0;
        // Divides until the value is below the base or the last unit is reached, so past the
        // largest unit the number just grows, as in 2048.0 TB.
        while (scaled >= base && unit < units.length - 1) {
            scaled /= base;
            unit++;
        }
        return String.format(Locale.ROOT, "%.1f%s", scaled, units[unit]);
    }

    public static boolean isRtl(Locale locale) {
        // Right-to-left locales, such as Arabic or Hebrew, give true.
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    // The flag the callers pass does not change the score: all four bars count alike.
    public static float averageRating(float first, float second, float third, float fourth, boolean unused) {
        return (first + second + third + fourth) / 4f;
    }

    /** Detaches the owner's observers from data once the dialog is dismissed, and gives data back. */
    public static <T> LiveData<T> whileShown(Dialog dialog, LifecycleOwner owner, LiveData<T> data) {
        // Setting this replaces any dismiss listener the dialog already had, because a Dialog
        // keeps only one.
        dialog.setOnDismissListener(d -> data.removeObservers(owner));
        return data;
    }

    /** A vote average as a float; null or non-numeric text gives 0. */
    public static float parseRating(String value) {
        // Example: "7.5" gives 7.5, while "n/a" hits the catch and gives 0.
        if (value == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static String resolveUri(Context context, Uri uri) {
        // A file URI yields its path on disk; any other scheme, such as content, keeps its full
        // string form.
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }

    public static int randomId() {
        // The result is non-negative and below Integer.MAX_VALUE. A new Random is made on each
        // call, so repeats are possible.
        return new Random().nextInt(Integer.MAX_VALUE);
    }

    /**
     * Starts the configured ad network's SDK for a details screen; Appodeal and IronSource are
     * started by the screens themselves, Unity by its banner.
     */
    public static void initAds(SettingsRepository settings, Activity activity, SettingsRepository adsManager) {
        // The network string is matched against string resources, and no match starts nothing
        // here.
        String network = settings.getSettings().getAdNetwork();
        if (activity.getString(R.string.admob).equals(network)) {
            // The start-up callbacks are empty, so callers go on without waiting for the SDK.
            MobileAds.initialize(activity, status -> {
            });
        } else if (activity.getString(R.string.applovin).equals(network)) {
            AppLovinSdk.initializeSdk(activity, configuration -> {
            });
        } else if (activity.getString(R.string.facebook).equals(network)) {
            AudienceNetworkAds.initialize(activity);
        }
    }

    /**
     * The banner of a details screen; each screen passes its binding in its own slot. Only Unity's
     * banner has a placement in the settings.
     */
    public static void loadBanners(SettingsRepository settings, Activity activity, ViewDataBinding movie,
                                   ViewDataBinding serie, ViewDataBinding anime, ItemStreamDetailBinding stream,
                                   ViewDataBinding episode) {
        // The bindings are not read; the Unity placement and game id come from the settings.
        if (activity.getString(R.string.unityads).equals(settings.getSettings().getAdNetwork())) {
            UtilityFunctions.showUnityBanner(activity, settings.getSettings().getUnityBannerPlacementId(),
                    settings.getSettings().getUnityGameId(), settings);
        }
    }

    // The names the anime screen's setup (paypal...customviews.h0_2) calls initAds and loadBanners by.
    public static void initializeAds(SettingsRepository settings, Activity activity, prefs.AuthSession session) {
        // Forwards with the settings in both settings slots; the session is not read.
        initAds(settings, activity, settings);
    }

    public static void loadBannerAds(SettingsRepository settings, Activity activity, ViewDataBinding movie,
                                     ViewDataBinding serie, ViewDataBinding anime, ItemStreamDetailBinding stream,
                                     ViewDataBinding episode) {
        loadBanners(settings, activity, movie, serie, anime, stream, episode);
    }

    // The names the series details screen starts its ads and its banner under.
    public static void setupAds(SettingsRepository settings, Activity activity, Context context) {
        // Forwards to initAds with the settings twice; the context is not read.
        initAds(settings, activity, settings);
    }

    public static void setupViews(SettingsRepository settings, Activity activity, ViewDataBinding movie,
                                  ViewDataBinding serie, ViewDataBinding anime, ItemStreamDetailBinding stream,
                                  ViewDataBinding episode) {
        loadBanners(settings, activity, movie, serie, anime, stream, episode);
    }

    /**
     * Shows one of the server's titled lists (latest series, latest movies, recommended, new...) in
     * a full-screen grid; the pages load one after the other into the adapter.
     */
    public static void openMediaList(Context context, String key, String title, ListAdapter<Media, ?> adapter, CommentRepository repository) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_movies_by_genres);
        // Not cancelable, so back presses and outside taps leave it open; only the close button
        // dismisses it.
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);
        com.facebook.appevents.h_2.h(dialog, params);
        // Full width and height, anchored at the bottom, so the dialog covers the screen.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(title);
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_movies_genres);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.addItemDecoration(new ItemSpacingDecoration(3, dpToPx(context, 0)));
        recyclerView.setAdapter(adapter);
        // Loading starts at page 1 with an empty accumulator that every later page appends to.
        loadPage(key, 1, new PlaybackEventData<>(), adapter, repository);
        dialog.findViewById(R.id.bt_close).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
        // The attributes are applied after show(), so they hold on the shown window.
        dialog.getWindow().setAttributes(params);
    }

    private static void loadPage(String key, int page, PlaybackEventData<Media> titles, ListAdapter<Media, ?> adapter, CommentRepository repository) {
        // Each request sends the API key from the current settings, along with the list key and
        // the page number.
        repository.api.getPage(key, repository.settingsManager.getSettings().getApiKey(), page).enqueue(new Callback<MediaPage>() {
            @Override
            public void onResponse(Call<MediaPage> call, Response<MediaPage> response) {
                MediaPage body = response.body();
                // A missing body or an empty page ends the chain, and so does a failure; the
                // titles already shown are kept.
                if (body == null || body.getData() == null || body.getData().isEmpty()) {
                    return;
                }
                // On the main thread, where a device's Retrofit answers (off a device it answers on OkHttp's thread)
                new Handler(Looper.getMainLooper()).post(() -> {
                    titles.addAll(body.getData());
                    // A new PlaybackEventData built from the titles is submitted rather than the
                    // titles list itself, because ListAdapter ignores a submit of the list
                    // instance it already holds.
                    adapter.submitList(new PlaybackEventData<>(titles));
                    // Example: a total of 45 with pages of 20 loads pages 1 to 3 and stops at 45;
                    // a null total stops after page 1.
                    if (body.getTotal() != null && titles.size() < body.getTotal()) {
                        loadPage(key, page + 1, titles, adapter, repository);
                    }
                });
            }

            @Override
            public void onFailure(Call<MediaPage> call, Throwable t) {
            }
        });
    }

    public static void bindGenres(TextView label, List<Genre> genres) {
        StringBuilder names = new StringBuilder();
        if (genres != null) {
            for (Genre genre : genres) {
                // The first name goes in bare and each later one after ", "; null genres leave the
                // label empty.
                names.append(names.length() == 0 ? "" : ", ").append(genre.getName());
            }
        }
        label.setText(names);
    }

    /**
     * A YouTube trailer (its watch link or its bare video id) plays in the YouTube player screen; a
     * direct one (a media address) in the app's player, as the trailer screen's request (TrailerPreviewActivity).
     */
    public static void playTrailer(Activity activity, String url, String title, String type, SettingsRepository settings, String backdrop) {
        // A link containing "://" and no "youtu" plays in the app's player; anything else goes to
        // the YouTube screen.
        if (url.contains("://") && !url.contains("youtu")) {
            Intent player = new Intent(activity, EasyPlexMainPlayer.class);
            player.putExtra("easyplex_media_key", MediaModel.create("4", null, null, "trailer", title, url, backdrop, null, null,
                    null, null, null, null, null, null, null, null, 0, null, null, 0, 0, null, null, 0.0f, null, null, 0));
            activity.startActivity(player);
            return;
        }
        String id = url;
        if (url.contains("youtu")) {
            Uri uri = Uri.parse(url);
            // A watch link gives its v query parameter, a short link without one gives its last
            // path segment, and a bare id passes through unchanged.
            id = uri.getQueryParameter("v") != null ? uri.getQueryParameter("v") : uri.getLastPathSegment();
        }
        Intent intent = new Intent(activity, YoutubePlayer.class);
        intent.putExtra("link", id);
        activity.startActivity(intent);
    }

    /**
     * The featured card's preview: its preview clip, else the title's trailer by its link or else its id. The
     * card hands on no name, and the player needs one.
     */
    public static void openTrailer(Context context, String previewPath, String trailerUrl, String backdrop, SettingsRepository settings, String trailerId) {
        // Example: with no preview, a non-empty trailer link wins over the id; with neither,
        // trailerId is passed on.
        String link = previewPath != null && !previewPath.isEmpty() ? previewPath
                : trailerUrl != null && !trailerUrl.isEmpty() ? trailerUrl : trailerId;
        // The title is the "trailer" string resource, and the context must be an Activity.
        playTrailer((Activity) context, link, context.getString(R.string.trailer), null, settings, backdrop);
    }

    public static void showUnityAd(Activity activity, String gameId, String placementId, SettingsRepository settings) {
        // The show callbacks do nothing, so the caller neither waits on nor learns the outcome;
        // gameId and settings are not read.
        UnityAds.show(activity, placementId, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placement, UnityAds.UnityAdsShowError error, String message) {
            }

            @Override
            public void onUnityAdsShowStart(String placement) {
            }

            @Override
            public void onUnityAdsShowClick(String placement) {
            }

            @Override
            public void onUnityAdsShowComplete(String placement, UnityAds.UnityAdsShowCompletionState state) {
            }
        });
    }

    /** The stream sheet's VLC choice, with the picked source's headers. */
    public static void openMediaStream(Context context, String url, Media media, app.sources.MediaSourceItem source) {
        MediaLauncher.vlc(context, url, media, source);
    }

    /** The anime sheet's VLC choice, as its other kind (the flag is unused). */
    public static void playMedia(Context context, String url, Media media, SettingsRepository settings, episodes.Episode episode, boolean flag) {
        // Uses the episode's name and still image with the settings' user agent; media is not
        // read.
        MediaLauncher.vlc(context, url, episode, settings);
    }

    public static void playMediaEpisode(Context context, String url, Media media, SettingsRepository settings, episodes.Episode episode, boolean flag) {
        playMedia(context, url, media, settings, episode, flag);
    }

    /** The player sheet's VLC choice, with the headers of the last source picked. */
    public static void showStreamDialog(Activity activity, String url, Media media) {
        // Sends the title and poster with an empty header bundle, since no source is passed here.
        MediaLauncher.vlc(activity, url, media);
    }

    /**
     * The settings screen's action: keeps the settings as they are now and, when restart is set,
     * opens the app again from its launcher so that they apply.
     */
    public static void handleSettingsAction(Context context, SettingsRepository settings, prefs.AuthSession session, boolean restart) {
        // Writes the settings back as they stand; the session is not read.
        settings.saveSettings(settings.getSettings());
        if (restart) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                // The two flags end the current task and start the launcher screen in a new one;
                // with no launch intent, nothing restarts.
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        }
    }

    /** The home's "see all" lists show the same grid over the fragment's paged adapter. */
    public static void openMediaList(Context context, String key, String title, app.paging.PagingListAdapter<Media, ?> adapter, CommentRepository repository) {
        // Built the same way as the ListAdapter variant above; only the adapter type differs, down
        // to its own loadPage.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_movies_by_genres);
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);
        com.facebook.appevents.h_2.h(dialog, params);
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(title);
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_movies_genres);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.addItemDecoration(new ItemSpacingDecoration(3, dpToPx(context, 0)));
        recyclerView.setAdapter(adapter);
        loadPage(key, 1, new PlaybackEventData<>(), adapter, repository);
        dialog.findViewById(R.id.bt_close).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    private static void loadPage(String key, int page, PlaybackEventData<Media> titles, app.paging.PagingListAdapter<Media, ?> adapter, CommentRepository repository) {
        // The same request as the other loadPage: the list key, the settings' API key and the
        // page.
        repository.api.getPage(key, repository.settingsManager.getSettings().getApiKey(), page).enqueue(new Callback<MediaPage>() {
            @Override
            public void onResponse(Call<MediaPage> call, Response<MediaPage> response) {
                MediaPage body = response.body();
                // An empty page, a null body or a failure stops the chain here too.
                if (body == null || body.getData() == null || body.getData().isEmpty()) {
                    return;
                }
                // On the main thread, where a device's Retrofit answers (off a device it answers on OkHttp's thread)
                new Handler(Looper.getMainLooper()).post(() -> {
                    titles.addAll(body.getData());
                    // The adapter gets a new PlaybackEventData each time, never the shared
                    // accumulator.
                    adapter.submitList(new PlaybackEventData<>(titles));
                    if (body.getTotal() != null && titles.size() < body.getTotal()) {
                        // Each next page is requested from the main thread, after the previous
                        // page has been added.
                        loadPage(key, page + 1, titles, adapter, repository);
                    }
                });
            }

            @Override
            public void onFailure(Call<MediaPage> call, Throwable t) {
            }
        });
    }

    /**
     * The download choices hand a link to an outside download manager: 1DM when oneDm is set, ADM
     * otherwise; when it is not installed, its store page opens instead.
     */
    public static void openExternalDownloader(Context context, String url, Media media, SettingsRepository settings, String fileName, boolean oneDm) {
        String manager = oneDm ? "idm.internet.download.manager" : "com.dv.adm";
        // Targets the manager's package directly; ActivityNotFoundException means it is not
        // installed.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(manager).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + manager)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    // The name the episode download choices (app.handlers.DialogClickListener) use.
    public static void startAdmDownload(Context context, String url, prefs.AuthSession session, SettingsRepository settings, String fileName, boolean oneDm) {
        // Forwards with no media; the session is not read.
        openExternalDownloader(context, url, null, settings, fileName, oneDm);
    }

    /** A picked link of a title goes to the add-download dialog, named after the title. */
    public static void launchDownload(Context context, String link, Media media, String userAgent) {
        // The download is named after the title, with no referer, and null settings are passed on.
        DownloadHelper.startDownload(context, link, media.getTitle(), null, null, userAgent);
    }
}
