/*
 * Gives the connected Stripe account id only when invoked, reading it from the provider's
 * PaymentConfiguration each time. kind picks the case: only 1 returns a value and every other kind
 * returns null. For kind 1 the provider must yield a PaymentConfiguration, or the cast throws.
 */
package suppliers;

import com.stripe.android.PaymentConfiguration;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

/**
 * The connected Stripe account, read from the configuration each time it is asked for.
 */
public final class PaymentConfigCallback implements Function0<String> {
    public final Provider<?> provider;
    public final int kind;

    public PaymentConfigCallback(Provider<?> provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public String invoke() {
        switch (kind) {
            case 1:
                return ((PaymentConfiguration) provider.get()).stripeAccountId;
        }
        return null;
    }
}
