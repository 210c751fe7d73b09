// Stand-in for Compose UI graphics' color-space transfer functions (not served): the function type and
// its parameters, under the names the app's merged callbacks use.
package colorspace

interface TransferFunction {
    fun evaluate(x: Double): Double
}

class TransferParameters(
    @JvmField val gamma: Double,
    @JvmField val scale: Double,
    @JvmField val offset: Double,
    @JvmField val linearSlope: Double,
    @JvmField val threshold: Double,
    @JvmField val linearOffset: Double = 0.0,
    @JvmField val powerOffset: Double = 0.0,
)
