/*
 * Ignores the effect scope, which may be null, and on each call returns a new NavBackStackRoute
 * over the given back-stack state and navigator.
 */
package navhost

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

class NavHostStateFactory(private val backStackState: State<List<NavBackStackEntry>>, private val controller: NavHostNavigator) : Function1<DisposableEffectScope?, NavBackStackRoute?> {
    override fun invoke(scope: DisposableEffectScope?): NavBackStackRoute? {
        return NavBackStackRoute(
            backStackState, controller
        )
    }

}
