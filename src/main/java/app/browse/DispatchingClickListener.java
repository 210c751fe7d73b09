/*
 * One click listener class serves four screens. The int mode given at construction picks both the
 * action and the type that target is cast to. Mode 0 forwards the click to a genre fragment's
 * selector prompt, and mode 1 validates and submits a login. Mode 2 leaves movie details with a
 * split animation, and any other mode closes a player's options dialog.
 */
package app.browse;

import android.view.View;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.login.LoginActivity;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import loginui.LoginRequestCallback;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    @Override
    public final void onClick(View view) {
        Object obj = target;
        // If the mode does not match the target's real type, the cast throws ClassCastException on
        // the first click.
        switch (mode) {
            case 0: {
                GenresBrowseFragment fragment = (GenresBrowseFragment) obj;
                fragment.binding.selectorPrompt.performClick();
                break;
            }
            case 1: {
                LoginActivity activity = (LoginActivity) obj;
                // Both fields are read before their errors are cleared, so the values sent are
                // exactly what was typed.
                String email = activity.binding.emailLayout.getEditText().getText().toString();
                String password = activity.binding.passwordLayout.getEditText().getText().toString();
                // Errors from an earlier attempt are reset before validating again, so only the
                // current problems are shown.
                activity.binding.emailLayout.setError(null);
                activity.binding.passwordLayout.setError(null);
                activity.validator.clear();
                if (activity.validator.validate()) {
                    activity.hideKeyboard();
                    // 8 is View.GONE and 0 is View.VISIBLE, so the button gives way to the loader
                    // while the request runs.
                    activity.binding.loginButton.setVisibility(8);
                    activity.binding.loader.setVisibility(0);
                    // The login call runs on the IO scheduler, and its result comes back on the
                    // main thread to LoginRequestCallback, which receives the activity.
                    activity.authRepository.api.login(email, password)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new LoginRequestCallback(activity));
                }
                break;
            }
            case 2: {
                MovieDetailsActivity activity = (MovieDetailsActivity) obj;
                activity.onBackPressed();
                // This is called right after onBackPressed so that the split animation applies to
                // the activity being left.
                activity.overridePendingTransition(R.anim.animate_split_enter, R.anim.animate_split_exit);
                break;
            }
            default:
                // Every mode other than 0, 1 and 2 reaches this branch.
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) obj;
                player.onOptionsClosed();
                player.optionsDialog.hide();
                break;
        }
    }

    public DispatchingClickListener(Object object, int n) {
        this.mode = n;
        this.target = object;
    }
}
