package fenralia

import androidx.compose.runtime.Composable

/**
 * Shared empty content used as the default inline content.
 */
object ComposableSingletons {
    /**
     * Every default entry reuses this single empty lambda.
     */
    val lambda: @Composable () -> Unit = EmptyComposableContent.instance
}
