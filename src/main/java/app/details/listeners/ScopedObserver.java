package app.details.listeners;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import verification.VerificationResult;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.login.LoginActivity;
import app.model.HomeContent;
import app.ui.listeners.AppConfig;

/**
 * A generic, multi-purpose {@link Observer}. The exact behavior depends
 * on the {@code kind} discriminator:
 *
 * <ul>
 *   <li><strong>kind 0</strong>: re-render comments after a post.</li>
 *   <li><strong>other kinds</strong>: handle the token check of the login
 *       screen; on a "match" either continue with the stored token or save
 *       the user token and show the next layout.</li>
 * </ul>
 */
public final class ScopedObserver implements Observer {

    /**
     * kind 0 expects a HomeContent value, a CommentPostedObserver target and a RecyclerView extra.
     * Any other kind expects a TokenResponse, a LoginActivity and a String.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * @param kind    discriminator selecting the observer behavior
     * @param target  primary context (comment observer or login activity)
     * @param extra   secondary context (recycler view or user token)
     */
    public ScopedObserver(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0: {
                HomeContent animeDetails = (HomeContent) o;
                CommentPostedObserver ref = (CommentPostedObserver) this.target;
                AnimeDetailsActivity activity = ref.activity;

                // The comments are handed to the shared adapter together with the activity's
                // vpnChecker and repository.
                activity.adConfig.setComments(animeDetails.getComments(), activity, activity.vpnChecker, activity.repository);
                RecyclerView rv_comments = (RecyclerView) this.extra;
                // This reads the current adapter before it is replaced, so getAdapter() must be
                // non-null or it throws NullPointerException.
                rv_comments.scrollToPosition(rv_comments.getAdapter().getItemCount() - 1);
                rv_comments.setAdapter(activity.adConfig);
                activity.adConfig.notifyDataSetChanged();

                return;
            }

            default: {
                VerificationResult response = (VerificationResult) o;
                LoginActivity loginActivity = (LoginActivity) this.target;
                if (response != null) {
                    int i = LoginActivity.DEFAULT_FLAG;
                    // The comparison is case-sensitive, and getStatus() must not be null.
                    if (response.getStatus().equals("match")) {
                        // If a token is already stored, the user goes straight to the logged-in
                        // flow and the extra token is not saved.
                        if (loginActivity.sessionManager.getSession().getToken() != null) {
                            loginActivity.binding.loginForm.setVisibility(View.GONE);
                            loginActivity.onLoginCompleted();
                            return;
                        }
                        // Otherwise the extra is saved under userToken with apply(), which writes
                        // asynchronously, and the confirm layout replaces the form.
                        loginActivity.preferencesEditor = loginActivity.preferences.edit();
                        loginActivity.preferencesEditor.putString(AppConfig.userToken, (String) this.extra);
                        loginActivity.preferencesEditor.apply();

                        loginActivity.binding.loginForm.setVisibility(View.GONE);
                        loginActivity.binding.confirmLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                // A null response or any status other than "match" resets the screen: loader
                // hidden, form shown, confirm layout hidden.
                loginActivity.binding.loader.setVisibility(View.GONE);
                loginActivity.binding.loginForm.setVisibility(View.VISIBLE);
                loginActivity.binding.confirmLayout.setVisibility(View.GONE);
            }
        }
    }
}
