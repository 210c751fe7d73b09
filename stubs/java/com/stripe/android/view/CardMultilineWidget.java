// Stand-in for Stripe's multi-line card form, as far as its internal field listeners reach it.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.stripe.android.model.CardBrand;

public class CardMultilineWidget extends LinearLayout {
    public final CardNumberEditText c;
    public final CardBrandView d;
    public final StripeEditText g;
    public final StripeEditText h;
    public boolean b;
    public boolean t;
    public boolean w;
    public boolean y;
    public boolean usZipCodeRequired;

    public CardMultilineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        c = new CardNumberEditText(context);
        d = new CardBrandView(context);
        g = new StripeEditText(context);
        h = new StripeEditText(context);
        addView(c);
        addView(d);
        addView(g);
        addView(h);
    }

    public CardBrand getBrand() {
        // Always Unknown here, whatever is typed, where the SDK works the brand out from the
        // number.
        return c.getCardBrand();
    }

    // The SDK refreshes its field states here; the stand-in's fields keep none.
    public void b() {
    }
}
