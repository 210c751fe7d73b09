// Stand-in for Compose UI's SemanticsNode under its obfuscated name.
package p2

class q_2 {
    // The node's own (unmerged) configuration.
    @JvmField
    val d = SemanticsConfiguration()
}
