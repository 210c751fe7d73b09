package app.browse;

import android.view.View;
import android.widget.AdapterView;

import com.paypal.android.platform.authsdk.authcommon.ui.webview.a_2;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.b_2;
import com.calmenix.makkitvseries.ui.search.SearchLiveDataObserver;
import com.calmenix.makkitvseries.ui.search.SearchObserver;

import app.details.listeners.DetailObserver;

/**
 * Maps spinner positions 0 to 4 onto the five section lists; sectionTitles needs an entry at each
 * of those indexes.
 */
public final class SectionSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final GenresBrowseFragment owner;

    public SectionSpinnerListener(GenresBrowseFragment genresBrowseFragment) {
        this.owner = genresBrowseFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        GenresBrowseFragment owner = this.owner;
        // Positions outside 0 to 4 change neither the title nor the observed list.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        // Title and list share the index: sectionTitles.get(n) pairs with the
                        // (n+1)th section list, here the fifth.
                        if (position == 4) {
                            String title = (String) owner.genreNames.get(4);
                            owner.binding.sectionTitle.setText(title);
                            // Each branch observes with the view lifecycle owner, so delivery ends
                            // with the fragment's view.
                            owner.viewModel.fifthSectionItems.observe(owner.getViewLifecycleOwner(), new b_2(this, 2));
                        }
                    } else {
                        String title = (String) owner.genreNames.get(3);
                        owner.binding.sectionTitle.setText(title);
                        owner.viewModel.fourthSectionItems.observe(owner.getViewLifecycleOwner(),
                                new SearchLiveDataObserver(this, 4));
                    }
                } else {
                    String title = (String) owner.genreNames.get(2);
                    owner.binding.sectionTitle.setText(title);
                    owner.viewModel.thirdSectionItems.observe(owner.getViewLifecycleOwner(), new a_2(this, 2));
                }
            } else {
                String title = (String) owner.genreNames.get(1);
                owner.binding.sectionTitle.setText(title);
                owner.viewModel.secondSectionItems.observe(owner.getViewLifecycleOwner(), new SearchObserver(this, 4));
            }
        } else {
            String title = (String) owner.genreNames.get(0);
            owner.binding.sectionTitle.setText(title);
            owner.viewModel.firstSectionItems.observe(owner.getViewLifecycleOwner(), new DetailObserver(this, 2));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
