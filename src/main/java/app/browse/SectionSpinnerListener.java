/*
 * Handles the section spinner on the genres browse fragment. Positions 0 to 4 each set the section
 * title from genreNames and observe one of five section LiveData fields on the view model, each
 * with its own observer type. observeSection keeps a single active source and observer pair,
 * removing the previous observer before it observes the new source with the view lifecycle owner.
 * Positions above 4 change nothing.
 */
package app.browse;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.paypal.android.platform.authsdk.authcommon.ui.webview.a_2;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.b_2;
import com.calmenix.makkitvseries.ui.search.SearchLiveDataObserver;
import com.calmenix.makkitvseries.ui.search.SearchObserver;

import app.details.listeners.DetailObserver;

public final class SectionSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final GenresBrowseFragment owner;
    /**
     * Together with activeObserver, this records the last subscription so that the next selection
     * can detach it.
     */
    private LiveData activeSection;
    private Observer activeObserver;

    public SectionSpinnerListener(GenresBrowseFragment genresBrowseFragment) {
        this.owner = genresBrowseFragment;
    }

    @SuppressWarnings("unchecked")
    private void observeSection(LiveData section, Observer observer) {
        // The field is null on the first selection. After that, the old observer is removed, so
        // two sections never feed the fragment at once.
        if (activeSection != null) {
            activeSection.removeObserver(activeObserver);
        }
        activeSection = section;
        activeObserver = observer;
        // Observing with the view lifecycle owner stops delivery once the fragment's view is
        // destroyed.
        section.observe(owner.getViewLifecycleOwner(), observer);
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        GenresBrowseFragment owner = this.owner;
        // The nested checks map each position to a section. For example, position 2 fails the
        // first two tests, then uses genreNames.get(2) with thirdSectionItems.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        if (position == 4) {
                            // genreNames needs at least five entries for this branch, or get
                            // throws.
                            String title = (String) owner.genreNames.get(4);
                            owner.binding.sectionTitle.setText(title);
                            observeSection(owner.viewModel.fifthSectionItems, new b_2(this, 2));
                        }
                    } else {
                        String title = (String) owner.genreNames.get(3);
                        owner.binding.sectionTitle.setText(title);
                        observeSection(owner.viewModel.fourthSectionItems,
                                new SearchLiveDataObserver(this, 4));
                    }
                } else {
                    String title = (String) owner.genreNames.get(2);
                    owner.binding.sectionTitle.setText(title);
                    observeSection(owner.viewModel.thirdSectionItems, new a_2(this, 2));
                }
            } else {
                String title = (String) owner.genreNames.get(1);
                owner.binding.sectionTitle.setText(title);
                observeSection(owner.viewModel.secondSectionItems, new SearchObserver(this, 4));
            }
        } else {
            String title = (String) owner.genreNames.get(0);
            owner.binding.sectionTitle.setText(title);
            observeSection(owner.viewModel.firstSectionItems, new DetailObserver(this, 2));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
