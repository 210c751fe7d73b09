// Stand-in for Compose UI's SemanticsConfiguration, as the app's merged node filters read it.
package p2

class SemanticsConfiguration {
    // Whether this node merges its descendants' semantics.
    @JvmField
    var c = false

    @JvmField
    val b = LinkedHashMap<Any, Any?>()

    // getOrElse
    @Suppress("UNCHECKED_CAST")
    fun <T> e(key: Any, defaultValue: () -> T): T = if (b.containsKey(key)) b[key] as T else defaultValue()
}
