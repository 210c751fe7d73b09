// Stand-in for Stripe's card number field; it detects no brand.
package com.stripe.android.view;

import android.content.Context;
import com.stripe.android.model.CardBrand;

public class CardNumberEditText extends StripeEditText {
    public CardNumberEditText(Context context) {
        super(context);
    }

    public CardBrand getCardBrand() {
        return CardBrand.Unknown;
    }

    public CardBrand getImplicitCardBrandForCbc$payments_core_release() {
        return CardBrand.Unknown;
    }
}
