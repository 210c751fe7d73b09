/*
 * Single-method callback that receives a SheetContext together with a PaymentSheet$Appearance,
 * both declared non-null.
 */
package app.paymentsheet;

import com.stripe.android.paymentsheet.PaymentSheet$Appearance;

import org.jetbrains.annotations.NotNull;

public interface AppearanceListener {

    void onAppearanceChanged(@NotNull SheetContext context,
            @NotNull PaymentSheet$Appearance appearance);
}
