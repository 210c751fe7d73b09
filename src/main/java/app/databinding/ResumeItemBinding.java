/*
 * Binds one continue-watching card: the image, title, a remove button, and a progress group
 * holding a bar and remaining-time text. All of these are resolved by id in the constructor. The
 * time text is exposed under two names, so two sets of callers share one TextView. inflate builds
 * the layout and this binding together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;

/**
 * Binding of layout/resume_item.xml: continue-watching card.
 */
public class ResumeItemBinding extends ViewBindingBase {

    @NonNull
    public final ImageView image;

    // Opens the remove-from-history dialog.
    @NonNull
    public final ImageView button;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView timeRemaining;

    // The same text under the name the continue-watching observers use.
    @NonNull
    public final TextView remainingText;

    public ResumeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each lookup returns null for an id missing from the layout, despite NonNull.
        image = root.findViewById(R.id.image);
        button = root.findViewById(R.id.button);
        title = root.findViewById(R.id.title);
        progressLayout = root.findViewById(R.id.progressLayout);
        progressBar = root.findViewById(R.id.progressBar);
        timeRemaining = root.findViewById(R.id.timeRemaining);
        // remainingText is the same object as timeRemaining, not a copy, so text set through
        // either name updates one view. The alias must follow the lookup, since a final field
        // cannot be read before it is assigned.
        remainingText = timeRemaining;
    }

    @NonNull
    public static ResumeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The generic result is inferred from this method's return type. If the library builds
        // another binding class for this layout, the failure is a ClassCastException on this
        // return.
        return DataBindingUtil.inflate(inflater, R.layout.resume_item, parent, attachToParent);
    }
}
