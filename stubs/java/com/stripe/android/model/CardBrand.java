// Stand-in for Stripe's card brands; the stand-in widgets don't detect a brand, so only Unknown.
package com.stripe.android.model;

public enum CardBrand {
    Unknown(4);

    private final int maxCvcLength;

    CardBrand(int maxCvcLength) {
        this.maxCvcLength = maxCvcLength;
    }

    public boolean isMaxCvc(String cvcText) {
        return cvcText != null && cvcText.trim().length() == maxCvcLength;
    }
}
