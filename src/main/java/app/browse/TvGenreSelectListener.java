/*
 * Handles the series tab's sort spinner: it sets the type to serie, titles the section and
 * observes only the chosen section, whose pages go to StreamingDetailsObserver kind 3.
 */
package app.browse;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;

import com.calmenix.makkitvseries.ui.streaming.StreamingDetailsObserver;

/**
 * The sort spinner of the series tab: spinner positions 0 to 4 show all titles, the latest added, and the
 * titles by rating, by year and by views, page after page.
 */
public final class TvGenreSelectListener implements AdapterView.OnItemSelectedListener {
    public final GenresListFragment host;

    public TvGenreSelectListener(GenresListFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Spinner positions index this array directly, so position 3 observes fourthSectionItems.
        // The array order must match the spinner entries and genreNames.
        LiveData[] sections = {host.viewModel.firstSectionItems, host.viewModel.secondSectionItems,
                host.viewModel.thirdSectionItems, host.viewModel.fourthSectionItems, host.viewModel.fifthSectionItems};
        if (position < 0 || position >= sections.length) {
            return;
        }
        host.viewModel.setType("serie");
        host.binding.sectionTitle.setText(host.genreNames.get(position));
        for (LiveData section : sections) {
            // Only observers registered under the view's lifecycle owner are removed, so the
            // previous choice stops updating the list.
            section.removeObservers(host.getViewLifecycleOwner());
        }
        sections[position].observe(host.getViewLifecycleOwner(), new StreamingDetailsObserver(this, 3));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
