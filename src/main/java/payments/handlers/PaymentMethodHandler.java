/*
 * Contract for one payment method kind: it reports its PaymentMethod type and the flows it
 * supports for a given flag, and builds its form section from metadata and form arguments.
 */
package payments.handlers;

import sections.FormSection;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.model.PaymentMethod;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

import arguments.FormArguments;

public interface PaymentMethodHandler {
    @NotNull FormSection createFormSection(
            @NotNull PaymentMethodMetadata metadata,
            @NotNull FormArguments arguments
    );

    @NotNull PaymentMethod.Type getType();

    @NotNull Set<PaymentFlow> getSupportedFlows(boolean enabled);

}
