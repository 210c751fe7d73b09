/*
 * Holds the resume part of a media row: its container, the progress bar and the remaining-time
 * text. It is built by inflate through DataBindingUtil, or by the constructor on an existing root,
 * which resolves the three views by id once. Setting the progress and the time text, and deciding
 * whether the resume layout shows, is left to the caller.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;

import app.databinding.ViewBindingBase;

/**
 * Binding of layout/item_media.xml: media row with its resume bar.
 */
public class ItemMediaBinding extends ViewBindingBase {

    @NonNull
    public final LinearLayout resumeLayout;

    @NonNull
    public final ProgressBar resumeProgressBar;

    @NonNull
    public final TextView timeRemaining;

    public ItemMediaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        resumeLayout = root.findViewById(R.id.resumeLayout);
        // Neither the range nor the progress is set here, so the caller sets both before showing
        // the bar.
        resumeProgressBar = root.findViewById(R.id.resumeProgressBar);
        timeRemaining = root.findViewById(R.id.timeRemaining);
    }

    @NonNull
    public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_media, parent, attachToParent);
    }
}
