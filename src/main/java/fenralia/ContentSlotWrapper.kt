package fenralia

import androidx.compose.runtime.Composable

/**
 * Renders the wrapped content, ignoring the inline content id it is given.
 */
class ContentSlotWrapper(
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(it: String) {
        content()
    }
}
