/*
 * Immutable holder pairing the parent AppComponent with the view-model store owner and the b_2
 * arguments; instances come from AchSubcomponentBuilder.build after its null checks.
 */
package di.components;

import androidx.lifecycle.ViewModelStoreOwner;

public final class AchSubcomponent
{
   public final com.stripe.android.paymentsheet.paymentdatacollection.ach.g_2.b_2 args;
   public final AppComponent parent;
   public final ViewModelStoreOwner viewModelStoreOwner;

   public AchSubcomponent( AppComponent appComponent, ViewModelStoreOwner owner, com.stripe.android.paymentsheet.paymentdatacollection.ach.g_2.b_2 arguments )
   {
      this.parent = appComponent;
      this.args = arguments;
      this.viewModelStoreOwner = owner;
   }
}
