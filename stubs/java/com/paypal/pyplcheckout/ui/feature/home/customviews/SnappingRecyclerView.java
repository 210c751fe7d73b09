// Stand-in for the PayPal Checkout SDK's snapping list (only its listener types are named).
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.view.View;

public class SnappingRecyclerView {
    public interface OnViewDismissedListener {
        void onDismissed(View view, int position);
    }

    public interface OnViewSelectedListener {
        void onSelected(View view, int position);
    }
}
