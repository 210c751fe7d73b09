// Stand-in for the Compose runtime: the types and calls the app's Compose code names, so that it
// compiles. No composition runs here (no Compose compiler, no recomposer).
package androidx.compose.runtime

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.BINARY)
annotation class Composable

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

interface MutableFloatState {
    var floatValue: Float
}

class DisposableEffectScope

interface DisposableEffectResult {
    fun dispose()
}

class ProvidableCompositionLocal<T>(val defaultFactory: () -> T)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = ProvidableCompositionLocal(defaultFactory)

// Without a composition there is nothing to remember across calls.
inline fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T = calculation()

/**
 * Each call builds a new read-only State fixed at newValue, whereas Compose keeps one remembered
 * State and updates its value on every recomposition.
 */
fun <T> rememberUpdatedState(newValue: T): State<T> = object : State<T> {
    override val value: T = newValue
}

// Composer under the obfuscated member names the app calls.
interface Composer {
    fun o(key: Int)

    fun k()

    fun C(): Any?

    fun x(value: Any?)

    fun n(value: Any?): Boolean

    fun E(value: Any?): Boolean

    fun u(key: Int): androidx.compose.runtime.a_2

    // Composer.Empty, the value of a slot that holds nothing yet.
    object a_2 {
        @JvmField
        val a = Any()
    }
}

// The composer implementation, as far as the app calls it.
interface a_2 : Composer {
    fun r(value: Int): Boolean

    fun b(): Boolean

    fun j()

    // The scope of the group just ended (endRestartGroup).
    fun X(): recompose.RecomposeScope?
}
