/*
 * Provider that returns a new subcomponent builder on each get(): switchId 0 expects an
 * AppComponent delegate, any other value expects a ParentComponent, and a mismatched delegate
 * fails with ClassCastException only when get() runs.
 */
package di.components;

import graph.ChildComponentBuilder;
import graph.ParentComponent;

import javax.inject.Provider;

public final class ComponentProvider implements Provider
{
   public final Object delegate;
   public final int switchId;

   public ComponentProvider( Object delegate, int switchId )
   {
      this.switchId = switchId;
      this.delegate = delegate;
   }

   @Override
   public final Object get()
   {

      switch (switchId){

         case 0:
            return new AchSubcomponentBuilder(((AppComponent)delegate).self);
         default:
            return new ChildComponentBuilder(((ParentComponent) delegate).component);
      }
   }
}
