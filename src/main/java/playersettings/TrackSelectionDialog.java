/*
 * Builds a tabbed track picker. The caller fills tabFragments keyed by track type and
 * tabTrackTypes in tab order, sets the title and the listeners, and then shows the dialog. Each
 * TrackTab wraps ExoPlayer's TrackSelectionView and keeps the latest selection in its fields, so
 * the OK listener can read every tab's isDisabled and overrides. OK calls the click listener and
 * then dismisses; cancel only dismisses; both end in the dismiss listener.
 */
package playersettings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The player's track picker: one tab per track type the media has, each listing its tracks. */
public class TrackSelectionDialog extends DialogFragment {

    /**
     * The types a caller may give tabs; tabTitle names only these three.
     */
    public static final ImmutableList<Integer> SUPPORTED_TRACK_TYPES =
            ImmutableList.of(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT);

    /**
     * Keyed by track type. Each type in tabTrackTypes needs an entry here, or getItem returns null
     * for it.
     */
    public final SparseArray<TrackTab> tabFragments = new SparseArray<>();
    public final ArrayList<Integer> tabTrackTypes = new ArrayList<>();
    /**
     * Read in onCreateDialog, so it must be set before the dialog is shown.
     */
    public int titleId;
    public DialogInterface.OnClickListener onClickListener;
    public DialogInterface.OnDismissListener onDismissListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(requireActivity());
        dialog.setTitle(titleId);
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabs = new TabLayout(requireContext());
        ViewPager pager = new ViewPager(requireContext());
        // FragmentPagerAdapter tags its fragments with the pager's id and throws on a pager that
        // has none.
        pager.setId(View.generateViewId());
        // Only the visible tab is resumed.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return tabFragments.get(tabTrackTypes.get(position));
            }

            @Override
            public int getCount() {
                return tabTrackTypes.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(tabTitle(tabTrackTypes.get(position)));
            }
        });
        tabs.setupWithViewPager(pager);
        // A single track type needs no tab strip.
        tabs.setVisibility(tabTrackTypes.size() > 1 ? View.VISIBLE : View.GONE);
        LinearLayout buttons = new LinearLayout(requireContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(requireContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(view -> dismiss());
        Button ok = new Button(requireContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(view -> {
            if (onClickListener != null) {
                // Runs before dismiss, while the tabs still hold the user's selection.
                onClickListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
            }
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(tabs);
        // A height of zero with a weight of 1 lets the pager take the space between the tabs and
        // the buttons.
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(buttons);
        return root;
    }

    private static int tabTitle(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_VIDEO:
                return com.google.android.exoplayer2.ui.R.string.exo_track_selection_title_video;
            case C.TRACK_TYPE_AUDIO:
                return com.google.android.exoplayer2.ui.R.string.exo_track_selection_title_audio;
            // Any type other than video or audio gets the text title.
            default:
                return com.google.android.exoplayer2.ui.R.string.exo_track_selection_title_text;
        }
    }

    /** The tracks of one type, and which of them are picked or whether the type is off. */
    public static final class TrackTab extends Fragment implements TrackSelectionView.TrackSelectionListener {

        public List<Tracks.Group> trackGroups;
        public boolean isDisabled;
        public Map<TrackGroup, TrackSelectionOverride> overrides;

        /**
         * Must run before the tab's view is created. It keeps only the overrides for this tab's
         * groups, copied into a new map, so the caller's map is never changed.
         */
        public void init(List<Tracks.Group> trackGroups, Map<TrackGroup, TrackSelectionOverride> overrides, boolean isDisabled) {
            this.trackGroups = trackGroups;
            this.isDisabled = isDisabled;
            this.overrides = new HashMap<>();
            for (Tracks.Group group : trackGroups) {
                TrackSelectionOverride override = overrides.get(group.getMediaTrackGroup());
                if (override != null) {
                    this.overrides.put(group.getMediaTrackGroup(), override);
                }
            }
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            TrackSelectionView view = new TrackSelectionView(requireContext());
            // The disable row sets isDisabled for the whole track type.
            view.setShowDisableOption(true);
            // One track per group, with no adaptive mixes.
            view.setAllowAdaptiveSelections(false);
            view.init(trackGroups, isDisabled, overrides, null, this);
            return view;
        }

        @Override
        public void onTrackSelectionChanged(boolean isDisabled, @NonNull Map<TrackGroup, TrackSelectionOverride> overrides) {
            // Replaces the stored state with the view's latest, which is what the OK listener
            // reads.
            this.isDisabled = isDisabled;
            this.overrides = overrides;
        }
    }
}
