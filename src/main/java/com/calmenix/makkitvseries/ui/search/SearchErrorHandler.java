/*
 * Serves two roles, decided by what the source object is. As an RxJava Consumer of a Throwable it
 * logs the error with Timber and switches the DiscoverFragment to its no-results state. As s_2.a_2
 * it returns s_2.R1 of the source. Each role casts source to its own type, so an instance works
 * only in the role matching the object it was built with.
 */
package com.calmenix.makkitvseries.ui.search;

import com.criteo.publisher.s_2;

import timber.log.Timber;
import io.reactivex.rxjava3.functions.Consumer;

public final class SearchErrorHandler implements Consumer, s_2.a_2 {
    public final Object source;

    public SearchErrorHandler(Object obj) {
        this.source = obj;
    }

    @Override // com.criteo.publisher.s_2.a_2
    public Object a_6() {
        return s_2.R1((s_2) this.source);
    }

    @Override // Consumer
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        DiscoverFragment discoverFragment = (DiscoverFragment) this.source;
        discoverFragment.getClass();
        Timber.e(throwable);
        discoverFragment.binding.noResultsLayout.setVisibility(0);
        // The loading indicator is hidden as well, so the no-results layout does not appear under
        // a spinner.
        discoverFragment.binding.loadingIndicator.setVisibility(8);
    }
}
