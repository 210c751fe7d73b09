/*
 * Holds direct references to the payment screen's views so the activity can reach them without
 * repeated lookups. The constructor hands the inflated root to ViewBindingBase first, then
 * resolves each view by id under that root once, and the final fields never change after that.
 * Nothing here sets text, visibility or listeners, so showing the plan, the progress bar or the
 * error layout with its retry and home buttons is left to the code holding this binding.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calmenix.makkitvseries.R;

import app.databinding.ViewBindingBase;

/**
 * Binding of layout/activity_payment.xml: the plan, its PayPal and card buttons, and the failure
 * message with its retry.
 */
public class ActivityPaymentBinding extends ViewBindingBase {

    @NonNull
    public final TextView planName;

    @NonNull
    public final TextView planPrice;

    @NonNull
    public final TextView planDescription;

    @NonNull
    public final Button payButton;

    @NonNull
    public final Button cardButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final Button homeButton;

    public ActivityPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each lookup searches root and all its descendants, so a view may sit at any depth in the
        // layout.
        planName = root.findViewById(R.id.planName);
        planPrice = root.findViewById(R.id.planPrice);
        planDescription = root.findViewById(R.id.planDescription);
        payButton = root.findViewById(R.id.payButton);
        cardButton = root.findViewById(R.id.cardButton);
        progressBar = root.findViewById(R.id.progressBar);
        errorLayout = root.findViewById(R.id.errorLayout);
        retryButton = root.findViewById(R.id.retryButton);
        homeButton = root.findViewById(R.id.homeButton);
    }
}
