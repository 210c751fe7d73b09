// Stand-in for Stripe's card brand icon (shows nothing).
package com.stripe.android.view;

import android.content.Context;
import android.view.View;

public class CardBrandView extends View {
    public CardBrandView(Context context) {
        super(context);
    }

    /**
     * Ignored here, while the SDK shows an error icon.
     */
    public void setShouldShowErrorIcon(boolean shouldShowErrorIcon) {
    }
}
