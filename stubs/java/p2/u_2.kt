// Stand-in for Compose UI's SemanticsProperties / SemanticsActions keys under their obfuscated name.
package p2

object u_2 {
    @JvmField
    val o: Any = "TraversalIndex"

    @JvmField
    val y: Any = "OnClick"
}
