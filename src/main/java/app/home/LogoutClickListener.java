/*
 * Signs the user out on click. It ends the Firebase and Facebook sessions and sends the backend
 * logout on an IO thread, with the result observed on the main thread. It then clears the session,
 * settings and token stores and the local favorites and history, opens SplashActivity and finishes
 * the current activity. Type 0 passes the logout response to AdController2.LogoutObserver. Any
 * other type uses UserAuthInfoObserver and also removes the stored profile id, name and avatar.
 */
package app.home;

import android.content.SharedPreferences;
import android.view.View;

import com.applovin.impl.y30;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class LogoutClickListener implements View.OnClickListener {
    public final int type;
    public final AdController2 fragment;

    public LogoutClickListener(AdController2 fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // type is fixed when the listener is built; 0 is its own case and every other value takes
        // the default path.
        switch (this.type) {
            case 0:{

                fragment.firebaseAuth.signOut().addOnCompleteListener(fragment.requireActivity(), new y30());
                // The backend call does not hold up the rest: local data is cleared right after
                // subscribing, so the activity may finish while the request is still in flight.
                fragment.authRepository.api.logout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AdController2.LogoutObserver());
                com.facebook.login.LoginManager.getInstance().logOut();
                fragment.authSession.clear();
                fragment.sessionManager.clear();
                fragment.settingsRepository.clear();
                fragment.tokenManager.clear();

                fragment.mediaRepository.clearFavorites();
                fragment.mediaRepository.clearHistory();

                // requireActivity is used both to build the intent and to finish, so the fragment
                // must still be attached when the click arrives.
                android.content.Intent intent = new android.content.Intent(fragment.requireActivity(), com.calmenix.makkitvseries.ui.splash.SplashActivity.class);
                fragment.startActivity(intent);
                fragment.requireActivity().finish();

                return;
            }
            default:{
                AdController2 settings = this.fragment;
                settings.firebaseAuth.signOut().addOnCompleteListener(settings.requireActivity(), new y30());
                settings.authRepository.api.logout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserAuthInfoObserver());
                com.facebook.login.LoginManager.getInstance().logOut();
                settings.authSession.clear();
                settings.sessionManager.clear();
                // The profile keys are removed after sessionManager.clear(). Each commit writes
                // synchronously, so the three removals make three separate writes.
                SharedPreferences.Editor editor = settings.sessionManager.editor;
                editor.remove("profile_id").commit();
                editor.remove("profile_name").commit();
                editor.remove("profile_avatar").commit();


                settings.settingsRepository.clear();
                settings.tokenManager.clear();

                settings.mediaRepository.clearFavorites();
                settings.mediaRepository.clearHistory();

                android.content.Intent intent = new android.content.Intent(settings.requireActivity(), com.calmenix.makkitvseries.ui.splash.SplashActivity.class);
                settings.startActivity(intent);
                settings.requireActivity().finish();
                return;
            }
        }
    }
}
