/*
 * One click listener shared by several screens: the int passed at construction picks the action,
 * and the two Object slots hold a host and a payload, which are cast to whatever that action
 * expects. Type 0 asks Firebase to resend the phone code unless a countdown is running. Type 1
 * dismisses a snackbar and returns to login, type 2 opens the details screen that matches a media
 * item's type, and type 3 hands a download link to MediaUtils.startAdmDownload. Any other value
 * opens settings from the player and closes a dialog. Objects that don't match the type fail with
 * ClassCastException on click.
 */
package app.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.login.LoginActivity;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;
import com.calmenix.makkitvseries.ui.users.PhoneAuthActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import listing.MediaListAdapter;
import app.sources.MediaSourceItem;
import app.ui.adapters.DownloadAdapter;
import app.ui.listeners.MediaUtils;

import java.util.concurrent.TimeUnit;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Host the action works on, such as an activity, view holder, snackbar or player. It is the
     * second constructor argument.
     */
    public final Object target;
    /**
     * Payload for the action, such as a phone number, activity, media item, source item or dialog.
     * It is the third constructor argument.
     */
    public final Object data;
    /**
     * Selects the branch in onClick. Any value outside 0 to 3 takes the default branch and is read
     * as the player case.
     */
    public final int type;
    public DialogClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.data = obj2;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.type;
        Object obj = this.data;
        Object obj2 = this.target;

        switch (kind) {
            case 0:
            {
                PhoneAuthActivity phoneAuthActivity = (PhoneAuthActivity) obj2;
                // A non-null timer means a resend is still waiting, so the request is refused with
                // a toast. Resends work again only once PhoneAuthActivity sets countDownTimer back
                // to null.
                if (phoneAuthActivity.countDownTimer == null) {
                    // The token saved from the earlier request goes onto the builder together with
                    // the activity's existing verificationCallbacks, so the results of this resend
                    // arrive in the same callbacks.
                    PhoneAuthProvider.ForceResendingToken forceResendingToken = phoneAuthActivity.resendToken;
                    FirebaseAuth firebaseAuth = phoneAuthActivity.firebaseAuth;
                    PhoneAuthOptions.Builder builder = new PhoneAuthOptions.Builder(firebaseAuth);
                    builder.b = (String) obj;
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    // Converting 60 seconds to seconds leaves 60, so the value set here is 60.
                    builder.c = timeUnit.convert(60L, timeUnit);
                    builder.f = phoneAuthActivity;
                    builder.d = phoneAuthActivity.verificationCallbacks;
                    builder.g = forceResendingToken;
                    PhoneAuthOptions options = builder.a();
                    Preconditions.checkNotNull(options);
                    FirebaseAuth.i(options);
                }
                else
                    Toast.makeText(phoneAuthActivity, R.string.countdown_wait, Toast.LENGTH_SHORT).show();
                return;
            }
            case 1:
            {
                // Type 1: the snackbar held as target is dismissed, and then the activity passed
                // as data is replaced by LoginActivity.
                Snackbar snackbar = (Snackbar) obj2;
                snackbar.dismiss();
                Activity activity = (Activity) obj;
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
            }
            return;
            case 2:
            {
                MediaListAdapter.ItemViewHolder holder = (MediaListAdapter.ItemViewHolder) obj2;
                Media media = (Media) obj;
                // "serie" opens ValleVoActivity, "anime" opens AnimeDetailsActivity, and any other
                // value opens MovieDetailsActivity. A null type throws here. Every branch puts the
                // media under the same "movie" extra key.
                boolean equals = media.getType().equals("serie");
                MediaListAdapter adapter = holder.outer;
                if (equals) {
                    Context context = adapter.context;
                    Intent intent = new Intent(context, ValleVoActivity.class);
                    intent.putExtra("movie", media);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the adapter's
                    // context is not an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    adapter.context.startActivity(intent);
                } else if (media.getType().equals("anime")) {
                    Context context = adapter.context;
                    Intent intent = new Intent(context, AnimeDetailsActivity.class);
                    intent.putExtra("movie", media);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    adapter.context.startActivity(intent);
                } else {
                    Context context = adapter.context;
                    Intent intent = new Intent(context, MovieDetailsActivity.class);
                    intent.putExtra("movie", media);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    adapter.context.startActivity(intent);
                }
            }
            return;
            case 3:
            {
                DownloadAdapter.DownloadViewHolder holder = (DownloadAdapter.DownloadViewHolder) obj2;
                DownloadAdapter adapter = holder.outer;
                // Only the source item's link is forwarded, together with the adapter's context
                // and managers.
                MediaUtils.startAdmDownload(adapter.context, ((MediaSourceItem) obj).getLink(), adapter.authManager, adapter.settingsManager, null, false);
            }
            return;
            default:
            {
                // The player is not finished, so settings open on top of it. The dialog passed as
                // data is dismissed afterwards.
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) obj2;
                easyPlexMainPlayer.startActivity(new Intent(easyPlexMainPlayer, SettingsActivity.class));
                ((Dialog) obj).dismiss();
                return;
            }
        }
    }
}
