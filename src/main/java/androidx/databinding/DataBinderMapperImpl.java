/*
 * Maps each app layout id to the binding class that wraps it and builds that binding by
 * reflection. The static block fills two SparseArrays keyed by layout id, one with class names and
 * one with layout names. getDataBinder reads the first and getLayoutId searches the second. A
 * layout that is not in the table gets null from getDataBinder and 0 from getLayoutId, while a
 * listed class that cannot be built fails with IllegalStateException naming it.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.calmenix.makkitvseries.R;

import java.lang.reflect.InvocationTargetException;

/**
 * Normally generated: creates the binding of each app layout. Bindings are looked up by class name so
 * that the mapper builds while some of them still wait outside the build.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout id to fully qualified binding class name; filled once in the static block and only
     * read after that.
     */
    private static final SparseArray<String> BINDINGS = new SparseArray<>();
    /**
     * Layout id to layout file name, used for the tag lookup and in error messages.
     */
    private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>();

    static {
        // Each entry ties an R.layout id to its file name and its binding class; the name must
        // match the file, so that a tag such as layout/activity_login_0 resolves.
        add(R.layout.activity_browser_bookmarks, "activity_browser_bookmarks", "app.databinding.ActivityBrowserBookmarksBinding");
        // Class names need not follow the layout name: activity_devices_management maps to
        // DownloadsBindingImpl, and only this string decides which class is built.
        add(R.layout.activity_devices_management, "activity_devices_management", "app.databinding.DownloadsBindingImpl");
        add(R.layout.activity_easyplex_player, "activity_easyplex_player", "app.databinding.ActivityEasyplexPlayerBinding");
        // Binding classes live in two packages, app.databinding and databinding; the string must
        // be the exact full name, or Class.forName fails when the layout is bound.
        add(R.layout.activity_edit_profile, "activity_edit_profile", "databinding.ActivityEditProfileBinding");
        add(R.layout.activity_firstlaunch, "activity_firstlaunch", "databinding.FirstLaunchBinding");
        add(R.layout.activity_login, "activity_login", "databinding.ActivityLoginBinding");
        add(R.layout.activity_password_forget, "activity_password_forget", "databinding.ActivityPasswordForgetBinding");
        add(R.layout.activity_payment, "activity_payment", "databinding.ActivityPaymentBinding");
        add(R.layout.activity_payment_stripe, "activity_payment_stripe", "databinding.ActivityPaymentStripeBinding");
        add(R.layout.activity_phone_auth, "activity_phone_auth", "databinding.ActivityPhoneAuthBinding");
        add(R.layout.activity_signup, "activity_signup", "databinding.ActivitySignupBinding");
        add(R.layout.activity_splash, "activity_splash", "databinding.SplashBinding");
        add(R.layout.activity_user_profiles, "activity_user_profiles", "databinding.ActivityUserProfilesBinding");
        add(R.layout.bottom_actions_player, "bottom_actions_player", "app.databinding.ServerSheetBinding");
        add(R.layout.cast_item, "cast_item", "app.databinding.CastItemBinding");
        add(R.layout.clear_mylist, "clear_mylist", "databinding.ClearMylistBinding");
        add(R.layout.dialog_update_alert, "dialog_update_alert", "app.databinding.DialogUpdateAlertBinding");
        add(R.layout.episode_item, "episode_item", "app.databinding.EpisodeItemBinding");
        add(R.layout.fragment_favourite_movies, "fragment_favourite_movies", "app.databinding.FragmentFavouriteMoviesBinding");
        add(R.layout.fragment_home, "fragment_home", "app.databinding.FragmentHomeBinding");
        add(R.layout.fragment_search, "fragment_search", "databinding.FragmentSearchBinding");
        add(R.layout.fragment_streaming, "fragment_streaming", "databinding.StreamingBinding");
        add(R.layout.fragment_upcoming, "fragment_upcoming", "app.databinding.FragmentUpcomingBinding");
        add(R.layout.genres, "genres", "app.databinding.GenresBinding");
        add(R.layout.item_anime_detail, "item_anime_detail", "app.databinding.AnimeDetailsBinding");
        add(R.layout.item_browser_bookmarks_list, "item_browser_bookmarks_list", "app.databinding.ItemBrowserBookmarksBinding");
        add(R.layout.item_comment, "item_comment", "app.databinding.ItemCommentBinding");
        add(R.layout.item_device, "item_device", "app.databinding.DeviceItemBinding");
        add(R.layout.item_download, "item_download", "app.databinding.ItemDownloadBinding");
        add(R.layout.item_fav, "item_fav", "app.databinding.ItemFavBinding");
        add(R.layout.item_featured, "item_featured", "app.databinding.ItemFeaturedBinding");
        add(R.layout.item_lastest_episodes, "item_lastest_episodes", "app.databinding.ItemLatestEpisodesBinding");
        add(R.layout.item_media, "item_media", "databinding.ItemMediaBinding");
        add(R.layout.item_movie, "item_movie", "app.databinding.MovieItemBinding");
        add(R.layout.item_movie_detail, "item_movie_detail", "app.databinding.MovieDetailsBinding");
        add(R.layout.item_plans, "item_plans", "app.databinding.ItemPlansBinding");
        add(R.layout.item_profiles, "item_profiles", "databinding.ItemProfilesBinding");
        add(R.layout.item_resume, "item_resume", "databinding.ItemResumeBinding");
        add(R.layout.item_show_streaming_home, "item_show_streaming_home", "app.databinding.ItemShowStreamingHomeBinding");
        add(R.layout.item_stream_detail, "item_stream_detail", "databinding.ItemStreamDetailBinding");
        add(R.layout.item_streaming, "item_streaming", "databinding.StreamingItemBinding");
        add(R.layout.item_streaming_twolines, "item_streaming_twolines", "app.databinding.UserItemBindingImpl");
        // episode_item and item_suggest2 use different classes, EpisodeItemBinding and
        // EpisodeItemBinding2, so each layout gets its own constructor.
        add(R.layout.item_suggest2, "item_suggest2", "app.databinding.EpisodeItemBinding2");
        add(R.layout.item_toptten, "item_toptten", "app.databinding.ItemToptenBinding");
        add(R.layout.item_upcoming, "item_upcoming", "app.databinding.ItemUpcomingBinding");
        add(R.layout.list_item_cast, "list_item_cast", "app.databinding.ListItemCastBinding");
        add(R.layout.main_activity, "main_activity", "app.databinding.MainActivityBinding");
        add(R.layout.main_toolbar_others, "main_toolbar_others", "app.databinding.ToolbarBinding");
        add(R.layout.media_detail, "media_detail", "app.databinding.MediaDetailBinding");
        add(R.layout.movie_detail, "movie_detail", "app.databinding.MovieDetailBinding");
        add(R.layout.registration_sucess, "registration_sucess", "databinding.RegistrationSucessBinding");
        add(R.layout.related_item, "related_item", "app.databinding.RelatedItemBinding");
        add(R.layout.resume_item, "resume_item", "app.databinding.ResumeItemBinding");
        add(R.layout.row_discover_style, "row_discover_style", "databinding.RowDiscoverStyleBinding");
        add(R.layout.row_item_category, "row_item_category", "app.databinding.PaymentItemBinding");
        add(R.layout.row_player_episodes, "row_player_episodes", "app.databinding.RowPlayerEpisodesBinding");
        add(R.layout.row_player_livetv, "row_player_livetv", "databinding.RowPlayerLivetvBinding");
        add(R.layout.row_player_movies_list, "row_player_movies_list", "app.databinding.RowPlayerMoviesListBinding");
        // serie_details and movie_detail likewise have separate classes, MovieDetailBinding2 and
        // MovieDetailBinding.
        add(R.layout.serie_details, "serie_details", "app.databinding.MovieDetailBinding2");
        add(R.layout.series_detail, "series_detail", "app.databinding.SeriesDetailBinding");
        add(R.layout.settings, "settings", "app.databinding.SettingsBinding");
        add(R.layout.source_item, "source_item", "app.databinding.SourceItemBinding");
        add(R.layout.text_pair, "text_pair", "app.databinding.TextPairBindingImpl");
        add(R.layout.ui_controller_view, "ui_controller_view", "databinding.UiControllerViewBinding");
        // A new layout needs one more add call; a repeated id would overwrite the earlier entry in
        // both arrays.
        add(R.layout.upcoming_titles_overview, "upcoming_titles_overview", "app.databinding.UpcomingTitlesBinding");
    }

    /**
     * Writes both arrays under the same id, so the two stay in step.
     */
    private static void add(int layoutId, String layoutName, String bindingClass) {
        BINDINGS.put(layoutId, bindingClass);
        LAYOUT_NAMES.put(layoutId, layoutName);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id that is not in the table gives null and not an exception.
        String bindingClass = BINDINGS.get(layoutId);
        if (bindingClass == null) {
            return null;
        }
        try {
            // Each binding class needs a public constructor taking (DataBindingComponent, View); a
            // class outside ViewDataBinding fails the cast with an uncaught ClassCastException.
            return (ViewDataBinding) Class.forName(bindingClass)
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, view);
        } catch (InvocationTargetException e) {
            // Failures inside the constructor are unwrapped: a RuntimeException is rethrown as it
            // is, so the caller sees the binding's own failure, and any other cause is wrapped in
            // IllegalStateException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding " + bindingClass + " for layout " + LAYOUT_NAMES.get(layoutId), e);
        }
    }

    /**
     * Every layout id gets null from the several-roots variant.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // no app layout has a <merge> root
        return null;
    }

    /**
     * Resolves a root tag such as "layout/main_toolbar_others_0", as the bound layouts set it.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag, or any other tag form, gives 0, meaning no layout.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        // Takes 7 characters off the front and 2 off the end, so layout/item_movie_0 becomes
        // item_movie.
        String name = tag.substring("layout/".length(), tag.length() - 2);
        // A linear scan over the 65 names, because the array is keyed by id and not by name; the
        // first match wins.
        for (int i = 0; i < LAYOUT_NAMES.size(); i++) {
            if (name.equals(LAYOUT_NAMES.valueAt(i))) {
                return LAYOUT_NAMES.keyAt(i);
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No property id has a name here, so every id gives null.
        return null;
    }
}
