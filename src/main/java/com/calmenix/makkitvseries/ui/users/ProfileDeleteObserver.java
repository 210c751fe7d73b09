/*
 * Handles the result of a profile delete request. When a value arrives it shows a confirmation
 * toast. If the adapter has a selection listener, it then fetches the user's profiles again on a
 * new thread and passes them, on the main thread, to the screen's reload observer. On error it
 * only shows a generic toast.
 */
package com.calmenix.makkitvseries.ui.users;

import android.widget.Toast;

import com.calmenix.makkitvseries.R;

import app.handlers.SwitchingListener;

import io.reactivex.rxjava3.core.Observer;

import org.jetbrains.annotations.NotNull;

import profile.Profile;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Observes responses from profile deletion failed or executed successfully
 * Updates user Profiles list to reflect changes
 */
public final class ProfileDeleteObserver implements Observer {
    /**
     * View holder whose outer adapter supplies the context for toasts and the optional selection
     * listener.
     */
    public final ProfilesAdapter.ProfileViewHolder owner;


    public ProfileDeleteObserver(ProfilesAdapter.ProfileViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object value) {
        // The deleted profile is only cast, not otherwise used.
        Profile response = (Profile) value;

        Toast.makeText(this.owner.outer.context, R.string.profile_deleted, Toast.LENGTH_SHORT).show();
        ProfilesAdapter.ProfileSelectionListener selectionListener = this.owner.outer.selectionListener;
        // With no selection listener, nothing is reloaded and the list keeps showing the old
        // entries.
        if (selectionListener != null) {
            // Requires the selection listener to be a SwitchingListener whose target is the
            // UserProfiles screen; any other setup throws ClassCastException.
            UserProfiles profiles = (UserProfiles) ((SwitchingListener) selectionListener).target;
            // The results are observed on the main thread so ProfilesReloadObserver can update
            // views directly.
            profiles.apiRepository.service.getUserProfiles()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UserProfiles.ProfilesReloadObserver(profiles));
        }

    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Toast.makeText(this.owner.outer.context, "Error !", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
