/*
 * Holds one shared no-op composable lambda, used as the default inline content.
 */
package fenralia

import androidx.compose.runtime.Composable

object EmptyComposableContent {
    @JvmField
    val instance: @Composable () -> Unit = {}
}
