// Stand-in for Compose animation-core: Animatable, TweenSpec and their types.
package androidx.compose.animation.core

fun interface Easing {
    fun transform(fraction: Float): Float
}

interface AnimationSpec<T>

class TweenSpec<T>(val durationMillis: Int = 300, val delay: Int = 0, val easing: Easing) : AnimationSpec<T>

class Animatable(initialValue: Float) {
    var value: Float = initialValue
        private set

    // No frame clock runs here, so an animation ends at its target at once.
    suspend fun animateTo(targetValue: Float, animationSpec: AnimationSpec<Float>) {
        value = targetValue
    }
}
