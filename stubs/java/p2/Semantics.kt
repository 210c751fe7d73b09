// Stand-ins for Compose UI's semantics types (obfuscated package p2) as far as the app's merged code
// reads them: a node's id and configuration, the owner's root and the text property.
package p2

class SemanticsPropertyKey<T>(val name: String)

class SemanticsConfiguration : Iterable<Map.Entry<SemanticsPropertyKey<*>, Any?>> {
    @JvmField
    val b: MutableMap<SemanticsPropertyKey<*>, Any?> = LinkedHashMap()

    override fun iterator(): Iterator<Map.Entry<SemanticsPropertyKey<*>, Any?>> = b.entries.iterator()

    // Whether this node merges its descendants' semantics.
    @JvmField
    var c = false

    // getOrElse
    @Suppress("UNCHECKED_CAST")
    fun <T> e(key: SemanticsPropertyKey<T>, defaultValue: () -> T): T = if (b.containsKey(key)) b[key] as T else defaultValue()
}

class SemanticsNode(@JvmField val g: Int, @JvmField val d: SemanticsConfiguration)

class SemanticsOwner(private val root: SemanticsNode) {
    fun a(): SemanticsNode = root
}

// SemanticsProperties
object u_2 {
    @JvmField
    val v = SemanticsPropertyKey<List<String>>("Text")

    @JvmField
    val o = SemanticsPropertyKey<Float>("TraversalIndex")

    @JvmField
    val y = SemanticsPropertyKey<Any?>("OnClick")
}

// SemanticsConfiguration.getOrNull
object m_2 {
    @Suppress("UNCHECKED_CAST")
    fun <T> a(config: SemanticsConfiguration, key: SemanticsPropertyKey<T>): T? = config.b[key] as T?
}
