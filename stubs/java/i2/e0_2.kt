// Stand-in for Compose UI's LayoutNode under its obfuscated name: its collapsed semantics.
package i2

import p2.SemanticsConfiguration

open class e0_2 {
    var collapsedSemantics: SemanticsConfiguration? = null

    fun s(): SemanticsConfiguration? = collapsedSemantics
}
