// Stand-in for Compose UI's Android host view (d_2) and its measure-and-layout delegate (a_2), as far
// as the app's merged code touches them; no Compose content is ever laid out here.
package androidx.compose.ui.platform

open class a_2 {
    open fun a(forceDispatch: Boolean) {
    }
}

open class d_2 {
    @JvmField
    val a_5 = a_2()

    @JvmField
    var G = false

    open fun e() {
    }

    val semanticsOwner = p2.SemanticsOwner(p2.SemanticsNode(-1, p2.SemanticsConfiguration()))

    open fun a(sendPointerUpdate: Boolean) {
    }
}
