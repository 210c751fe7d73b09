/*
 * On the dialog's OK, builds new track parameters on top of the current ones and passes them to
 * the applier. For each track type with a tab, it enables or disables the type and swaps its old
 * overrides for the tab's picks. Every type listed in tabTrackTypes must have an entry in
 * tabFragments, or the tab lookup yields null and the loop throws.
 */
package trackui;

import android.content.DialogInterface;

import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import callbacks.TrackSelectionApplier;
import playersettings.TrackSelectionDialog;

/** The track dialog's OK: each tab's type turns on or off with its picked tracks, on top of the current parameters. */
public class TrackSelectionCallback implements DialogInterface.OnClickListener {

    private final TrackSelectionParameters parameters;
    private final TrackSelectionDialog dialog;
    private final TrackSelectionApplier applier;

    public TrackSelectionCallback(TrackSelectionParameters parameters, TrackSelectionDialog dialog,
                                  TrackSelectionApplier applier) {
        this.parameters = parameters;
        this.dialog = dialog;
        this.applier = applier;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // buildUpon keeps every parameter not touched below.
        TrackSelectionParameters.Builder builder = parameters.buildUpon();
        for (int trackType : dialog.tabTrackTypes) {
            TrackSelectionDialog.TrackTab tab = dialog.tabFragments.get(trackType);
            builder.setTrackTypeDisabled(trackType, tab.isDisabled);
            // Clearing first drops overrides from earlier choices; a tab with no overrides leaves
            // its type with none.
            builder.clearOverridesOfType(trackType);
            for (TrackSelectionOverride override : tab.overrides.values()) {
                builder.addOverride(override);
            }
        }
        // Nothing changes until the applier receives the built parameters.
        applier.apply(builder.build());
    }
}
