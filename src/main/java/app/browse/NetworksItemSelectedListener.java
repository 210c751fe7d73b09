/*
 * Runs when the simple layout's sort spinner changes. It sets the view model's type to all, titles
 * the section with the chosen name, and leaves only the chosen position's section observed, with
 * SearchDataObserver kind 3 as its observer.
 */
package app.browse;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;

import com.calmenix.makkitvseries.ui.search.SearchDataObserver;

/**
 * The sort spinner of the browse tab of the simple layout, every type: spinner positions 0 to 4 show all titles, the latest added, and the
 * titles by rating, by year and by views, page after page.
 */
public final class NetworksItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final GenresGridFragment owner;

    public NetworksItemSelectedListener(GenresGridFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        LiveData[] sections = {owner.viewModel.firstSectionItems, owner.viewModel.secondSectionItems,
                owner.viewModel.thirdSectionItems, owner.viewModel.fourthSectionItems, owner.viewModel.fifthSectionItems};
        // A position outside 0 to 4 returns before anything changes. genreNames must hold a name
        // for each of the five positions.
        if (position < 0 || position >= sections.length) {
            return;
        }
        owner.viewModel.setType("all");
        owner.binding.sectionTitle.setText(owner.genreNames.get(position));
        // The observers of all five sections are removed first, so only the chosen section fills
        // the list. For example, choosing position 2 leaves thirdSectionItems as the only observed
        // section.
        for (LiveData section : sections) {
            section.removeObservers(owner.getViewLifecycleOwner());
        }
        sections[position].observe(owner.getViewLifecycleOwner(), new SearchDataObserver(this, 3));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
