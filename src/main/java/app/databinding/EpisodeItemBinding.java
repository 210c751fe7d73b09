/*
 * Binding for an episode list item that declares no bound variables. The constructor finds each
 * child view by id and passes the views to ResumeBinding. The binding methods only track one dirty
 * flag: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view. View content is therefore set elsewhere,
 * through the stored references.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calmenix.makkitvseries.R;

public final class EpisodeItemBinding extends ResumeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.epcover, 2);
        sViewsWithIds.put(R.id.resume_progress_bar, 3);
        sViewsWithIds.put(R.id.downloadEpisode, 4);
        sViewsWithIds.put(R.id.miniPlay, 5);
        sViewsWithIds.put(R.id.eptitle, 6);
        sViewsWithIds.put(R.id.timeRemaning, 7);
        sViewsWithIds.put(R.id.epoverview, 8);
    }

    public long mDirtyFlags;

    public EpisodeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root itself is cast to ConstraintLayout, so this layout's root must be one; any
        // other root type fails here with ClassCastException.
        this(bindingComponent, root, (FrameLayout) root.findViewById(R.id.cardView),
                (ImageButton) root.findViewById(R.id.downloadEpisode), (ConstraintLayout) root,
                (ImageView) root.findViewById(R.id.epcover), (TextView) root.findViewById(R.id.epoverview),
                (TextView) root.findViewById(R.id.eptitle), (ImageButton) root.findViewById(R.id.miniPlay),
                (ProgressBar) root.findViewById(R.id.resume_progress_bar), (TextView) root.findViewById(R.id.timeRemaning));
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
    }

    public EpisodeItemBinding(Object bindingComponent, View root, FrameLayout cardView, ImageButton downloadEpisode,
            ConstraintLayout rootLayout, ImageView epcover, TextView epoverview, TextView eptitle, ImageButton miniPlay,
            ProgressBar resumeProgressBar, TextView timeRemaning) {
        super(bindingComponent, root, cardView, downloadEpisode, rootLayout, epcover, epoverview, eptitle, miniPlay,
                resumeProgressBar, timeRemaning);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only marks the binding clean.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 makes hasPendingBindings return true until the requested
                // rebind runs executeBindings.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }
}
