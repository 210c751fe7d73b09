/*
 * Stores inline content items by id, each holding a PlaceholderSpec and a slot that renders the
 * given composable. addDefault goes through put with a fixed packed size, alignment 4 and the
 * shared empty content.
 */
package fenralia

import androidx.compose.runtime.Composable
import inlinecontent.InlineContentItem
import placeholder.PlaceholderSpec
import textunit.TextUnitPacker

/**
 * Collects inline content entries keyed by id.
 */
class OverlayRegistry {
    /**
     * LinkedHashMap keeps insertion order; putting an id that is already present replaces its item
     * but keeps its first position.
     */
    val entries = LinkedHashMap<String, InlineContentItem>()

    fun addDefault(id: String, currentPosition: Long) {
        // currentPosition is passed as the width, and the packed TextUnitPacker value fills the
        // currentPositionMillis slot.
        put(
            id = id,
            width = currentPosition,
            currentPositionMillis = TextUnitPacker.pack(8589934592L, 0),
            alignment = 4,
            content = ComposableSingletons.lambda
        )
    }

    fun put(id: String, width: Long, currentPositionMillis: Long, alignment: Int, content: @Composable () -> Unit) {
        val state = PlaceholderSpec(width, currentPositionMillis, alignment)
        val adapter = ContentSlotWrapper(content)
        // The id string given to the item is passed to the adapter, which ignores it and only
        // renders content.
        entries[id] = InlineContentItem(state) { adapter(it) }
    }
}
