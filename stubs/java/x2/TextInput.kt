// Stand-in for Compose UI's Android text input service (obfuscated x2.m0_2): its queue of keyboard
// commands and the input method calls they end in. There is no keyboard here: the calls do nothing.
package x2

class m0_2(@JvmField val b: InputMethodManager) {
    enum class a_2 { StartInput, StopInput, ShowKeyboard, HideKeyboard }

    @JvmField
    var n: Runnable? = null

    @JvmField
    val m = CommandVector()

    class CommandVector {
        @JvmField
        var b = arrayOfNulls<Any>(16)

        @JvmField
        var d = 0

        fun g() {
            b.fill(null)
            d = 0
        }
    }
}

class InputMethodManager {
    fun b() {
    }

    fun e() {
    }

    fun f() {
    }
}
