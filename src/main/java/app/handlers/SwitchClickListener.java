/*
 * Click dispatcher that stores one host object and an int type and casts the host in each branch.
 * Type 0 starts phone verification through Firebase with a fresh VerificationCallbacks on the
 * activity. Types 1 and 2 forward the host and the clicked view to OtpLoginFragment.r and
 * PayPalAddCardNoFIHeader.b. Type 3 shows the notifications list in a bottom dialog, 4 opens the
 * genre sort spinner, and any other value clicks the payment screen's pay button.
 */
package app.handlers;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.GenresSortFragment;
import app.callbacks.MultiListenerDelegate;
import app.core.ConversionUtils;
import app.dialogs2.CloseDialogClickListener;
import app.home.AdController2;
import app.home.MultiActionClickListener;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.payment.Payment;
import com.calmenix.makkitvseries.ui.users.PhoneAuthActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.paypal.android.platform.authsdk.otplogin.ui.login.OtpLoginFragment;
import com.paypal.pyplcheckout.ui.feature.addcard.view.customview.PayPalAddCardNoFIHeader;

import java.util.concurrent.TimeUnit;

public final class SwitchClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Selects the branch in onClick. Values outside 0 to 4 are read as the payment case.
     */
    public final int type;
    public SwitchClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.type;
        Object obj = this.target;
        switch (kind) {
            case 0:
            {
                PhoneAuthActivity phoneAuthActivity = (PhoneAuthActivity) obj;
                String countryCode = phoneAuthActivity.binding.countryCode.getText().toString();
                // The country code is prefixed as typed, with no separator, so a code of "+1" and
                // a number of "5550100" give "+15550100".
                final String  phoneNumber = countryCode + phoneAuthActivity.binding.phoneNumber.getText().toString();
                // Only an empty number field is rejected here. The toast text stays the same
                // whatever was typed.
                if (phoneAuthActivity.binding.phoneNumber.getText().toString().isEmpty()){
                    Toast.makeText(phoneAuthActivity, "Please complete the 9 digits numbers", Toast.LENGTH_SHORT).show();
                }
                else {
                    // The combined number is shown in a toast before the request goes out.
                    Toast.makeText(phoneAuthActivity, phoneNumber, Toast.LENGTH_SHORT).show();
        // The new callbacks are stored on the activity because the resend path in
        // DialogClickListener type 0 reuses this same field.
        phoneAuthActivity.verificationCallbacks = new PhoneAuthActivity.VerificationCallbacks(phoneAuthActivity);
        FirebaseAuth firebaseAuth = phoneAuthActivity.firebaseAuth;
        PhoneAuthOptions.Builder builder = new PhoneAuthOptions.Builder(firebaseAuth);
        builder.b = phoneNumber;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // This is the same 60 the resend path sets. No resend token is set here.
        builder.c = timeUnit.convert(60L, timeUnit);
        builder.f = phoneAuthActivity;
        builder.d = phoneAuthActivity.verificationCallbacks;
        PhoneAuthOptions options = builder.a();
        Preconditions.checkNotNull(options);
        FirebaseAuth.i(options);
                }
                return;
            }
            case 1:
                OtpLoginFragment.r((OtpLoginFragment) obj, view);
                return;
            case 2:
                PayPalAddCardNoFIHeader.b((PayPalAddCardNoFIHeader) obj, view);
                return;
            case 3:
            {
                AdController2 homeController2 = (AdController2) obj;
                // If the notifications adapter is empty, a toast is shown and no dialog opens.
                if (homeController2.notificationsAdapter.getItemCount() == 0) {
                    Toast.makeText(homeController2.requireActivity(), R.string.there_is_no_notifications_to_show, Toast.LENGTH_SHORT).show();
                } else {
                    final Dialog dialog = new Dialog(homeController2.requireActivity());
                    // The genres dialog layout is reused for notifications: its title is replaced
                    // and its clear-all button is made visible.
                    Window window = ConversionUtils.configureDialog(dialog, 1, R.layout.dialog_movies_by_genres, false);
                    WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e((window), 0);
                    com.facebook.appevents.h_2.h(dialog, params);
                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                    TextView textView = (TextView) dialog.findViewById(R.id.movietitle);
                    LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.btn_clearAll);
                    linearLayout.setVisibility(View.VISIBLE);
                    textView.setText(R.string.notifications);
                    recyclerView.setLayoutManager(new LinearLayoutManager(homeController2.requireActivity()));
                    // The list shows the fragment's own notificationsAdapter, so it shows whatever
                    // items that adapter already holds.
                    recyclerView.setAdapter(homeController2.notificationsAdapter);
                    // Clear-all goes to MultiActionClickListener type 0, which gets the fragment
                    // and this dialog.
                    linearLayout.setOnClickListener(new MultiActionClickListener(0, homeController2, dialog));

                    MultiListenerDelegate multiListenerDelegate = new MultiListenerDelegate(homeController2);
                    // The adapter's itemListener is replaced by a new MultiListenerDelegate for
                    // this fragment each time the dialog opens.
                    homeController2.notificationsAdapter.itemListener = multiListenerDelegate;
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    // The close button is wired after show and passes the dialog to
                    // CloseDialogClickListener type 3.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogClickListener(dialog, 3));
                }
            }
                return;
            case 4:
                GenresSortFragment genresSortFragment = (GenresSortFragment) obj;
                // The sort button opens the sort list.
                genresSortFragment.binding.spinner.performClick();
                return;
            default:
            {
                Payment payment = (Payment) obj;
                // performClick runs the pay button's own click listener, so nothing happens unless
                // Payment has set one.
                payment.binding.payButton.performClick();
                return;
            }
        }
    }
}
