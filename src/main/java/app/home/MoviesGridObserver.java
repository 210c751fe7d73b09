/*
 * LiveData observer that, on each non-null PlaybackEventData, lays the RecyclerView out as a
 * two-column grid with 2 dp spacing and passes the value to the owning AdController2's grid
 * adapter. A null value changes nothing on the view.
 */
package app.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ItemSpacingDecoration;
import app.ui.listeners.MediaUtils;

import java.util.Objects;
import playback.PlaybackEventData;

public final class MoviesGridObserver implements androidx.lifecycle.Observer {

    public final RecyclerView recyclerView;

    public final AdController2 fragment;

    public MoviesGridObserver(AdController2 fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged(Object o) {
        PlaybackEventData m = (PlaybackEventData) o;

        PlaybackEventData.Config flag = AdController2.DEFAULT_FLAG;

        AdController2 fragment = this.fragment;

        RecyclerView recyclerView = this.recyclerView;
        if (m != null) {
            // With 2 columns and a 2 dp gap, dpToPx converts the gap to pixels for the activity's
            // screen density before the decoration is built.
            int columns = 2;

            recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), columns));

            ItemSpacingDecoration decoration = new ItemSpacingDecoration(
                    columns, MediaUtils.dpToPx(fragment.requireActivity(), 2));

            // Walking from the last index down keeps the remaining indices valid while removing.
            // This drops spacing decorations left by earlier emissions, so gaps do not pile up on
            // every change.
            for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
                if (recyclerView.getItemDecorationAt(i) instanceof ItemSpacingDecoration) {
                    recyclerView.removeItemDecorationAt(i);
                }
            }
            recyclerView.addItemDecoration(decoration);

            fragment.gridAdapter.f(m);
            // The value is passed to the adapter's f before the adapter is set on the view.
            recyclerView.setAdapter(fragment.gridAdapter);

            return;
        }

        Objects.requireNonNull(fragment);
    }
}
