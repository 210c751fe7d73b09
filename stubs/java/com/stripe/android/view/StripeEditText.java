// Stand-in for Stripe's text field.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class StripeEditText extends EditText {
    public StripeEditText(Context context) {
        super(context);
    }

    public StripeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void d() {
        requestFocus();
    }

    public String getFieldText$payments_core_release() {
        return getText().toString();
    }

    // The stand-in draws no error state.
    public void setShouldShowError(boolean shouldShowError) {
    }

    public interface a_2 {
        void a(String text);
    }
}
