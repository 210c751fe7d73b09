/*
 * A single LiveData observer that does one of several unrelated jobs, picked by the integer passed
 * at construction. Each case casts the stored target and the emitted value to the types that job
 * needs, so a type code paired with the wrong target or value fails with a ClassCastException when
 * a value arrives. Cases 0 and the default both push a PlaybackEventData into a MediaListAdapter.
 * The font case rebuilds a dialog's spinner options and selects the preferred font.
 */
package com.calmenix.makkitvseries.ui.search;

import androidx.lifecycle.Observer;

import playback.PlaybackEventData;

import com.paypal.android.platform.authsdk.authcommon.ui.webview.WebViewFragment;
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.PayPalBillingAgreementsInfoHeader;
import com.paypal.pyplcheckout.ui.feature.billingagreements.viewmodel.BaInfoHeaderState;

import java.util.Iterator;
import java.util.List;

import app.ui.media.MediaListAdapter;

import app.browse.SectionSpinnerListener;

import download.AddDownloadDialog;

import filter.FilterOption;

public final class SearchObserver implements Observer {
    /**
     * Type code that selects the case in onChanged. Any value other than 0 to 3 takes the default
     * branch.
     */
    public final int type;

    /**
     * The object the selected case acts on. Its real type depends on the type code.
     */
    public final Object target;

    public SearchObserver(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                MediaListAdapter adapter = (MediaListAdapter) obj2;
                PlaybackEventData event = (PlaybackEventData) obj;
                adapter.submitList(event);
                return;
            case 1:
                WebViewFragment fragment = (WebViewFragment) obj2;
                Boolean bool = (Boolean) obj;
                WebViewFragment.p(fragment, bool);
                return;
            case 2:
                PayPalBillingAgreementsInfoHeader header = (PayPalBillingAgreementsInfoHeader) obj2;
                BaInfoHeaderState baInfoHeaderState = (BaInfoHeaderState) obj;
                PayPalBillingAgreementsInfoHeader.c(header, baInfoHeaderState);
                return;
            // Font list case. Find the saved preferred font among the emitted options by name. For
            // example, with the names [A, B, C] and a preference of "B", the index ends up as 1.
            case 3:
                AddDownloadDialog dialog = (AddDownloadDialog) obj2;
                List fonts = (List) obj;
                String preferredFont = dialog.viewModel.settings.preferredFont;
                // Selection index. It stays -1 when no preferred font is set.
                int i5 = -1;
                if (preferredFont != null) {
                    Iterator it = fonts.iterator();
                    int i6 = 0;
                    while (true) {
                        if (it.hasNext()) {
                            if (preferredFont.equals(((FilterOption) it.next()).name)) {
                                i5 = i6;
                                break;
                            } else {
                                i6++;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // the preferred font is missing from the list: append it as a custom entry
                if (i5 < 0 && preferredFont != null) {
                    FilterOption filterOption = new FilterOption(preferredFont);
                    filterOption.custom = true;
                    fonts.add(filterOption);
                    i5 = fonts.size() - 1;
                }
                // The dialog's options are replaced, not merged, so the spinner reflects exactly
                // the new list, including any appended custom entry.
                dialog.fontOptions.clear();
                dialog.fontOptions.addAll(fonts);
                dialog.binding.fontSpinner.setSelection(i5);
                return;
            // Any other type code reaches the adapter through the listener's owner.
            default:
                SectionSpinnerListener listener = (SectionSpinnerListener) obj2;
                PlaybackEventData playback = (PlaybackEventData) obj;
                listener.owner.adapter.submitList(playback);
                return;
        }
    }
}
