/*
 * RxJava observer that turns a fetched UserAuthInfo into the profile screen of the owning
 * AdController2. onNext saves the user, shows the signed-in views, sets up a payment provider when
 * status is 1, fills in name and avatar from the account or the current profile, and wires the
 * edit, subscribe, logout and delete-account buttons. onError sets loading to false and switches
 * the screen to its guest layout. Subscription and completion do nothing.
 */
package app.home;

import android.app.Dialog;

import app.listeners.ClickHandler;
import app.ui.listeners.GenericClickListener;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.calmenix.makkitvseries.ui.streaming.ConfirmActionClickListener;
import com.calmenix.makkitvseries.ui.streaming.DismissDialogClickListener2;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class UserInfoObserver implements Observer {

    public final AdController2 fragment;

    public UserInfoObserver(AdController2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object o) {
        UserAuthInfo res = (UserAuthInfo) o;

        AdController2 fragment = this.fragment;

        fragment.authViewModel.loadingLiveData.setValue(Boolean.TRUE);

        fragment.userManager.saveUser(res);

        // 8 and 0 are View.GONE and View.VISIBLE. For example, status 1 hides the payment layout
        // here and any other status shows it.
        fragment.profileBinding.guestLayout.setVisibility(8);
        fragment.profileBinding.paymentLayout.setVisibility(
                res.getStatus() == 1 ? 8 : 0
        );

        if (res.getStatus() == 1) {
            // The null test comes first so isEmpty is never called on null. A null or empty type,
            // like any unknown type, sets up initPaypal; only "stripe" takes the initStripe path
            // with its card setup.
            if (res.getType() == null || res.getType().isEmpty()) {
                fragment.paymentManager.initPaypal();
                fragment.paymentManager.paypalResult.observe(fragment.requireActivity(),
                        new com.paypal.android.platform.authsdk.otplogin.ui.error.a_2(fragment, 4));
            } else if ("paypal".equals(res.getType())) {
                fragment.paymentManager.initPaypal();
                fragment.paymentManager.paypalResult.observe(fragment.requireActivity(),
                        new com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.b_2(fragment, 1));
            } else if ("stripe".equals(res.getType())) {
                fragment.paymentManager.initStripe();
                fragment.paymentManager.initStripeCard();
                fragment.paymentManager.stripeResult.observe(fragment.requireActivity(),
                        new com.paypal.android.platform.authsdk.captcha.analytics.a_2(fragment, 2));
            } else {
                fragment.paymentManager.initPaypal();
                fragment.paymentManager.paypalResult.observe(fragment.requireActivity(),
                        new com.paypal.android.platform.authsdk.captcha.ui.a_2(fragment, 4));
            }

            // For status 1 the subscribe button is shown here, and the status check further down
            // shows it again.
            fragment.profileBinding.subscribeButton.setVisibility(0);
        }

        fragment.userManager.saveUser(res);

        fragment.profileBinding.guestLayout.setVisibility(8);
        fragment.profileBinding.userNameView.setVisibility(0);
        fragment.profileBinding.userEmailView.setVisibility(0);
        fragment.profileBinding.userEmailView.setVisibility(0);

        fragment.profileBinding.userInfoGroup.setVisibility(0);
        fragment.profileBinding.avatarLayout.setVisibility(0);
        fragment.profileBinding.userEmailView.setText(res.getEmail());
        // The account's own name and avatar are used when it has no profiles or the "main_account"
        // preference is true (default false). Otherwise the userManager's current profile supplies
        // both. The profile avatar and the toolbar avatar always get the same image.
        if (res.getProfiles().isEmpty() || fragment.prefs.getBoolean("main_account", false)) {
            fragment.profileBinding.userNameView.setText(res.getName());

            MediaUtils.loadImage(fragment.requireActivity(), res.getAvatar(),
                    fragment.profileBinding.avatarImage);

            MediaUtils.loadImage(fragment.requireActivity(), res.getAvatar(),
                    fragment.binding.toolbarBinding.toolbarAvatar);
        } else {
            fragment.profileBinding.userNameView.setText(fragment.userManager.getProfile().getName());

            MediaUtils.loadImage(fragment.requireActivity(),
                    fragment.userManager.getProfile().getImage(),
                    fragment.profileBinding.avatarImage);

            MediaUtils.loadImage(fragment.requireActivity(),
                    fragment.userManager.getProfile().getImage(),
                    fragment.binding.toolbarBinding.toolbarAvatar);
        }

        // A verified value of 1 picks the verified icon; any other value picks the unverified one.
        fragment.profileBinding.verifiedIcon.setImageResource(res.getVerified() == 1 ?
                R.drawable.ic_verified_user : R.drawable.ic_verified_user_unverified
        );

        fragment.profileBinding.editButton.setOnClickListener(new GenericClickListener(2, fragment, res));

        // The edit button is shown only when the payment flag and the paid-features flag are both
        // 1.
        if (fragment.settingsProvider.get().getPaymentEnabled() == 1 && fragment.settingsProvider.get().getPaidFeatures() == 1) {
            fragment.profileBinding.editButton.setVisibility(0);
        } else {
            fragment.profileBinding.editButton.setVisibility(8);
        }

        // promptSubscribe runs only when ads are off (any value but 1), paid features is 1 and the
        // user is not verified. For example, ads 0, paid 1 and verified 0 prompts; verified 1
        // never does.
        if (fragment.settingsProvider.get().getAdsEnabled() != 1 &&
                fragment.settingsProvider.get().getPaidFeatures() == 1 && res.getVerified() != 1) {
            fragment.promptSubscribe();
        }

        // This check runs last, so its result decides the final visibility. Status 0 shows the
        // payment layout and hides subscribe, and any other status does the reverse.
        if (res.getStatus() == 0) {
            fragment.profileBinding.paymentLayout.setVisibility(0);
            fragment.profileBinding.subscribeButton.setVisibility(8);
        } else {
            fragment.profileBinding.paymentLayout.setVisibility(8);
            fragment.profileBinding.subscribeButton.setVisibility(0);
        }

        // The subscribe and logout listeners capture this response, so they act on the data just
        // shown.
        fragment.profileBinding.subscribeButton.setOnClickListener(new ClickHandler(4, fragment, res));
        fragment.profileBinding.logoutButton.setOnClickListener(new WebCastListener(0, fragment, res));
        // The delete-account confirm: its confirm button deletes the account, refused for an admin.
        fragment.profileBinding.deleteAccountButton.setOnClickListener(v -> {
            // A new dialog is built on every press of the delete button.
            Dialog dialog = new Dialog(fragment.requireActivity());
            dialog.setContentView(R.layout.dialog_delete_account);
            // The confirm button gets ConfirmActionClickListener with code 1 and the close button
            // a dismiss listener with code 1. Both are bound to this dialog.
            dialog.findViewById(R.id.bt_getcode).setOnClickListener(new ConfirmActionClickListener(fragment, res, dialog, 1));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener2(dialog, 1));
            dialog.show();
        });
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public final void onError(@NotNull Throwable e) {
        AdController2 fragment = this.fragment;

        // After an error, the guest layout is the only group made visible. The name text is
        // cleared and the toolbar progress is hidden.
        fragment.authViewModel.loadingLiveData.setValue(Boolean.FALSE);

        fragment.binding.toolbarBinding.toolbarProgress.setVisibility(8);

        fragment.profileBinding.paymentLayout.setVisibility(8);
        fragment.profileBinding.guestLayout.setVisibility(0);
        fragment.profileBinding.userNameView.setVisibility(8);
        fragment.profileBinding.userEmailView.setVisibility(8);
        fragment.profileBinding.userEmailView.setVisibility(8);

        fragment.profileBinding.userInfoGroup.setVisibility(8);
        fragment.profileBinding.avatarImage.setVisibility(8);
        fragment.profileBinding.userNameView.setText("");
        fragment.profileBinding.avatarLayout.setVisibility(8);

        // The error view is hidden as well, so a failed fetch shows the guest screen rather than
        // an error.
        fragment.profileBinding.errorView.setVisibility(8);
    }

    @Override
    public final void onComplete() {

    }
}
