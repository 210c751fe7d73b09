// Stand-ins for two Compose UI semantics holders that R8 moved into this package: a node with its
// adjusted bounds (t3_2) and the copy of a node's configuration kept between passes (s3_2).
package app.filters

import l1.NodeMap
import p2.SemanticsConfiguration
import p2.SemanticsNode

class t3_2(@JvmField val a: SemanticsNode)

class s3_2(node: SemanticsNode, currentNodes: NodeMap<t3_2>) {
    @JvmField
    val a: SemanticsConfiguration = node.d
}
