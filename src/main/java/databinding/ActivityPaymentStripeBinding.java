/*
 * Caches the views of the card payment screen, including a CardInputWidget from the Stripe Android
 * SDK, for the activity that runs the payment. The constructor passes the root to ViewBindingBase
 * and then resolves every field by id, once, beneath that root. Showing the form or the loader and
 * reading the card from cardWidget are done by the caller.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calmenix.makkitvseries.R;
import com.stripe.android.view.CardInputWidget;

import app.databinding.ViewBindingBase;

/**
 * Binding of layout/activity_payment_stripe.xml: the plan and the card form with its pay button.
 */
public class ActivityPaymentStripeBinding extends ViewBindingBase {

    @NonNull
    public final TextView planName;

    @NonNull
    public final TextView planPrice;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final CardInputWidget cardWidget;

    @NonNull
    public final Button payButton;

    @NonNull
    public final FrameLayout loader;

    @NonNull
    public final ProgressBar progressBar;

    public ActivityPaymentStripeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        planName = root.findViewById(R.id.planName);
        planPrice = root.findViewById(R.id.planPrice);
        formLayout = root.findViewById(R.id.formLayout);
        // findViewById is generic, so the assignment casts the result, and a view of another type
        // under R.id.cardWidget throws ClassCastException here.
        cardWidget = root.findViewById(R.id.cardWidget);
        payButton = root.findViewById(R.id.payButton);
        loader = root.findViewById(R.id.loader);
        progressBar = root.findViewById(R.id.progressBar);
    }
}
