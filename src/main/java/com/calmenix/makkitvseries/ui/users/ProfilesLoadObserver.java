/*
 * Handles the result of the user-info request. It copies the profile list and the screen's session
 * store, API client and preferences editor into the adapter, refreshes the adapter and hides the
 * loading indicator. Only when at least one profile exists does it show the profiles container and
 * set two view-model flags. On failure it hides the indicator and shows a toast.
 */
package com.calmenix.makkitvseries.ui.users;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import api.ApiClient;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;

import java.util.List;

import io.reactivex.rxjava3.core.Observer;

import prefs.AuthSession;
import org.jetbrains.annotations.NotNull;

import profile.Profile;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Fills the profiles adapter with the loaded user profiles and updates the screen.
 */
public final class ProfilesLoadObserver implements Observer {

    /**
     * Its outer is the UserProfiles screen, which supplies the adapter, the bindings and the
     * collaborators copied below.
     */
    public final UserProfiles.ProfileInfoObserver owner;


    public ProfilesLoadObserver(UserProfiles.ProfileInfoObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object value) {
        UserAuthInfo userAuthInfo = (UserAuthInfo) value;

        ProfilesAdapter adapter = this.owner.outer.profilesAdapter;
        List<Profile> profilesList = userAuthInfo.getProfiles();
        UserProfiles profilesActivity = this.owner.outer;
        AuthSession sessionDataStore = profilesActivity.sessionStore;
        ApiClient apiClient =profilesActivity.apiRepository;
        SharedPreferences.Editor preferencesEditor=profilesActivity.prefsEditor;

        // Every adapter field is set before notifyDataSetChanged, so the rebind sees the new list
        // and a context for loading images.
        adapter.profiles = profilesList;
        // The screen itself serves as the adapter's context.
        adapter.context = profilesActivity;
        adapter.dataStore = sessionDataStore;
        adapter.session = apiClient;
        adapter.preferencesEditor = preferencesEditor;

        adapter.notifyDataSetChanged();

        profilesActivity.binding.loadingIndicator.setVisibility(View.GONE);
        // For an empty list, the indicator is hidden but the container stays as it was and neither
        // flag is changed.
        if (!userAuthInfo.getProfiles().isEmpty()) {
            profilesActivity.binding.profilesContainer.setVisibility(View.VISIBLE);

            profilesActivity.profilesViewModel.trailerVisible.set(true);
            profilesActivity.profilesViewModel.notificationsEnabled.set(true);
        }
    }


    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    /**
     * Hides the loading indicator and tells the user when the request fails.
     */
    @Override
    public void onError(@NotNull Throwable e) {
        UserProfiles profilesActivity = this.owner.outer;
        // Only the indicator changes; the profiles container and the adapter keep their previous
        // state.
        profilesActivity.binding.loadingIndicator.setVisibility(View.GONE);
        Toast.makeText(profilesActivity, "Failed to load profiles", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
