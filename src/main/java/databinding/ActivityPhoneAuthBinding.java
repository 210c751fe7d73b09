/*
 * Keeps the views of the phone sign-in screen: the country code and number fields with their send
 * button, and the code layout with verify, resend and the countdown text. The constructor gives
 * the root to ViewBindingBase and then resolves each field by id beneath it, once. Which part is
 * visible, what the countdown shows and when resend is allowed are all decided by the code using
 * this binding.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calmenix.makkitvseries.R;

import app.databinding.ViewBindingBase;

/**
 * Binding of layout/activity_phone_auth.xml: the phone number form, then the code sent to it.
 */
public class ActivityPhoneAuthBinding extends ViewBindingBase {

    @NonNull
    public final EditText countryCode;

    @NonNull
    public final EditText phoneNumber;

    @NonNull
    public final Button sendButton;

    @NonNull
    public final LinearLayout otpLayout;

    @NonNull
    public final EditText otpCode;

    @NonNull
    public final Button verifyButton;

    @NonNull
    public final Button resendButton;

    @NonNull
    public final TextView countdown;

    public ActivityPhoneAuthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Country code and number are separate fields, so a caller that needs the whole number
        // reads both.
        countryCode = root.findViewById(R.id.countryCode);
        phoneNumber = root.findViewById(R.id.phoneNumber);
        sendButton = root.findViewById(R.id.sendButton);
        otpLayout = root.findViewById(R.id.otpLayout);
        otpCode = root.findViewById(R.id.otpCode);
        verifyButton = root.findViewById(R.id.verifyButton);
        resendButton = root.findViewById(R.id.resendButton);
        countdown = root.findViewById(R.id.countdown);
    }
}
