/*
 * Builder contract whose setArgs takes non-null b_2 arguments and returns the concrete
 * AchSubcomponentBuilder for chaining.
 */
package di.components;

import org.jetbrains.annotations.NotNull;

public interface SubcomponentBuilder
{
   @NotNull
   AchSubcomponentBuilder setArgs(
         @NotNull com.stripe.android.paymentsheet.paymentdatacollection.ach.g_2.b_2 arguments
   );
}
