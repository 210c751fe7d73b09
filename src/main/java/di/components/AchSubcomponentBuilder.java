/*
 * Collects arguments and a view-model store owner, then builds an AchSubcomponent tied to the
 * parent component given at construction.
 */
package di.components;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.Preconditions;
public final class AchSubcomponentBuilder implements SubcomponentBuilder
{

   public final AppComponent parent;

   public com.stripe.android.paymentsheet.paymentdatacollection.ach.g_2.b_2 args;

   /**
    * No method here sets this field, so assign it directly before build(); otherwise the
    * requirement check there fails.
    */
   public ViewModelStoreOwner viewModelStoreOwner;
   public AchSubcomponentBuilder( AppComponent component)
   {
      this.parent = component;
   }

   @Override
   public final AchSubcomponentBuilder setArgs(com.stripe.android.paymentsheet.paymentdatacollection.ach.g_2.b_2 arguments)
   {
      // Calling getClass() on a null reference throws NullPointerException, so null arguments are
      // rejected here rather than at build time.
      arguments.getClass();
      this.args = arguments;
      return this;
   }

   public final AchSubcomponent build()
   {
      // Dagger's checkBuilderRequirement throws IllegalStateException for a null value, so both
      // inputs must be set before construction.
      Preconditions.checkBuilderRequirement(this.viewModelStoreOwner, ViewModelStoreOwner.class);
      Preconditions.checkBuilderRequirement(this.args, com.stripe.android.paymentsheet.paymentdatacollection.ach.g_2.b_2.class);
      ViewModelStoreOwner owner = this.viewModelStoreOwner;
      com.stripe.android.paymentsheet.paymentdatacollection.ach.g_2.b_2 arguments = this.args;

      return new AchSubcomponent(this.parent, owner, arguments);
   }
}
