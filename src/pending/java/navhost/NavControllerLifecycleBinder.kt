/*
 * Runs as a disposable-effect body that moves the holder's observer s onto the given lifecycle
 * owner. It only does this when the owner differs from the holder's o. It always returns an
 * EmptyDisposeResult.
 */
package navhost

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import navcore.NavHostHolder

class NavControllerLifecycleBinder(
    private val navController: NavHostHolder,
    private val lifecycleOwner: LifecycleOwner
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val newOwner = lifecycleOwner
        // Moves the controller's lifecycle observer over to the new owner.
        if (newOwner != navController.o) {
            val previousOwner = navController.o
            val observer = navController.s
            // When o is null there is nothing to remove, and the observer is only added.
            previousOwner?.lifecycle?.removeObserver(observer)
            navController.o = newOwner
            // o is set before the observer is added, so a later call sees the new owner as
            // current.
            newOwner.lifecycle.addObserver(observer)
        }
        return EmptyDisposeResult()
    }
}
