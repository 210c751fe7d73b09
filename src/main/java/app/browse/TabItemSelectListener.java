/*
 * Handles the anime tab's sort spinner. It sets the view model's type to anime, titles the section
 * with the chosen name, and keeps only the chosen position's section observed, with
 * SimpleCaseObserver kind 2 receiving its pages.
 */
package app.browse;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;

import app.ui.observers.SimpleCaseObserver;

/**
 * The sort spinner of the anime tab: spinner positions 0 to 4 show all titles, the latest added, and the
 * titles by rating, by year and by views, page after page.
 */
public final class TabItemSelectListener implements AdapterView.OnItemSelectedListener {
    public final GenresSortFragment owner;

    public TabItemSelectListener(GenresSortFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        LiveData[] sections = {owner.viewModel.firstSectionItems, owner.viewModel.secondSectionItems,
                owner.viewModel.thirdSectionItems, owner.viewModel.fourthSectionItems, owner.viewModel.fifthSectionItems};
        // Out-of-range positions return before the type, the title or the observers change.
        if (position < 0 || position >= sections.length) {
            return;
        }
        owner.viewModel.setType("anime");
        owner.binding.sectionTitle.setText(owner.genreNames.get(position));
        // Removing every section's observers before adding one stops two sorts from filling the
        // list at once. Choosing the same position again re-observes that section, which delivers
        // its current value straight away.
        for (LiveData section : sections) {
            section.removeObservers(owner.getViewLifecycleOwner());
        }
        sections[position].observe(owner.getViewLifecycleOwner(), new SimpleCaseObserver(this, 2));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
