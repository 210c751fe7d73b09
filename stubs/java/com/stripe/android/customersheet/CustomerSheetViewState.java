// Stand-in for Stripe's customer sheet state.
package com.stripe.android.customersheet;

public class CustomerSheetViewState {
    public static class LiveModeState extends CustomerSheetViewState {
        public final boolean isLiveMode;

        public LiveModeState(boolean isLiveMode) {
            this.isLiveMode = isLiveMode;
        }
    }
}
