// Stand-in for Compose foundation's InlineTextContent: a placeholder and the content drawn in it.
package inlinecontent

import androidx.compose.runtime.Composable
import placeholder.PlaceholderSpec

class InlineContentItem(val placeholder: PlaceholderSpec, val children: @Composable (String) -> Unit)
