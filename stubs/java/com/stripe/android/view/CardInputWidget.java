// Stand-in for Stripe's one-line card form: a single card number field.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.stripe.android.model.PaymentMethodCreateParams;

public class CardInputWidget extends LinearLayout {
    public final StripeEditText m;

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        m = new StripeEditText(context);
        m.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(m, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // Null while no card number is entered, as the SDK answers for an incomplete card.
    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        String number = m.getFieldText$payments_core_release().trim();
        // Any non-blank text counts as a complete card, so " 42 " gives card number 42, and no
        // checksum, expiry or CVC check runs.
        return number.isEmpty() ? null : new PaymentMethodCreateParams(number);
    }

    public void setCardHint(String cardHint) {
        m.setHint(cardHint);
    }
}
