/*
 * Looks up the update dialog's title, message, progress section and action buttons once by id. The
 * one-argument inflate creates the tree detached, for the caller to place.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;

/**
 * Binding of layout/dialog_update_alert.xml: update dialog with its download progress.
 */
public class DialogUpdateAlertBinding extends ViewBindingBase {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final TextView downloadLabel;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final Button updateButton;

    /**
     * The root is not kept in a field here, so its own type is unconstrained. A missing id leaves
     * the matching field null.
     */
    public DialogUpdateAlertBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        titleText = root.findViewById(R.id.titleText);
        messageText = root.findViewById(R.id.messageText);
        progressLayout = root.findViewById(R.id.progressLayout);
        downloadLabel = root.findViewById(R.id.downloadLabel);
        progressBar = root.findViewById(R.id.progressBar);
        statusText = root.findViewById(R.id.statusText);
        actionLayout = root.findViewById(R.id.actionLayout);
        closeButton = root.findViewById(R.id.closeButton);
        updateButton = root.findViewById(R.id.updateButton);
    }

    @NonNull
    public static DialogUpdateAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToParent false, so the root's layout_ attributes produce
        // no LayoutParams and the view is added nowhere. The caller must supply the container.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_update_alert, null, false);
    }
}
