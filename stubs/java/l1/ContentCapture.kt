// Stand-in for Compose UI's content-capture manager (obfuscated l1.a_2) and the int-keyed map it keeps
// its semantics snapshots in. No content-capture session exists here: c() is false, so no pass runs
// and no event is sent.
package l1

import androidx.compose.ui.platform.d_2
import app.filters.s3_2
import app.filters.t3_2

class a_2(@JvmField val b: d_2) {
    @JvmField
    val p = NodeMap<s3_2>()

    @JvmField
    var q: s3_2 = s3_2(b.semanticsOwner.a(), NodeMap())

    @JvmField
    var r = false

    fun c(): Boolean = false

    fun b(): NodeMap<t3_2> = NodeMap()

    fun e(node: p2.SemanticsNode, previous: s3_2) {
    }

    fun f(id: Int, text: String) {
    }

    fun g(node: p2.SemanticsNode, previous: s3_2) {
    }
}

/**
 * The open-addressing layout the merged code walks: a keeps one metadata Long per group of eight
 * slots (byte 0x80 empty, below 0x80 full) plus a last sentinel group, b the keys, c the values.
 * Seven slots of each group are used, as the walk reads only seven of the last group.
 */
class NodeMap<V> {
    private val map = LinkedHashMap<Int, V>()

    @JvmField
    var a = LongArray(1) { EMPTY }

    @JvmField
    var b = IntArray(0)

    @JvmField
    var c = arrayOfNulls<Any>(0)

    fun c(key: Int): V? = map[key]

    fun d() {
        map.clear()
        pack()
    }

    fun i(key: Int, value: V) {
        map[key] = value
        pack()
    }

    private fun pack() {
        val groups = (map.size + 6) / 7
        a = LongArray(groups + 1) { EMPTY }
        b = IntArray(groups * 8)
        c = arrayOfNulls(groups * 8)
        var n = 0
        for ((key, value) in map) {
            val slot = n / 7 * 8 + n % 7
            b[slot] = key
            c[slot] = value
            // Every full slot's metadata byte is set to 0 here, while androidx.collection's maps
            // keep the low seven bits of the key's hash in that byte.
            a[n / 7] = a[n / 7] and (0xFFL shl (n % 7 * 8)).inv()
            n++
        }
    }

    companion object {
        const val EMPTY = -9187201950435737472L
    }
}
