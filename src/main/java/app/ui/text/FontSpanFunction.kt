/*
 * A three-argument function object whose behaviour depends on `kind`. For kind 0, it resolves a
 * Typeface through the wrapped four-argument function and spans it over [start, end) of the
 * receiver Spannable. For any other kind, it runs a composable body that keeps its objects in
 * composer slots and returns the modifier produced by the wrapped one-argument function. The
 * expected types of receiver and function differ by kind, and a mismatch fails with
 * ClassCastException.
 */
package app.ui.text

import android.graphics.Typeface
import android.text.Spannable

import androidx.compose.runtime.Composer

import p0.n0_2
import p0.o0_2

import p1.d_2

import r2.y_2

import ellipsis.m_2

import w2.u_2
import w2.v_2
import w2.z_2

import x0.i3_2
import x0.y2_2

class FontSpanFunction(
    val receiver: Any,
    val function: Function<*>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val typefaceState = p1 as y_2
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                // Missing style attributes fall back to their defaults before the typeface is resolved
                val typeface = (function as Function4<Any?, Any?, Any?, Any?, Any?>)(
                    typefaceState.f,
                    typefaceState.c ?: z_2.o,
                    u_2(typefaceState.d?.a ?: 0),
                    v_2(typefaceState.e?.a ?: 1),
                ) as Typeface
                (receiver as Spannable).setSpan(m_2(typeface), start, end, 33)
                return Unit
            }
            else -> {
                p1 as androidx.compose.ui.d_2
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.o(759876635)
                val empty = Composer.a_2.a
                var settingsSlot = composer.C()
                // Each slot is computed only when composer.C() returns the `empty` sentinel, and
                // the new value is passed to composer.x. This lets later recompositions reuse the
                // stored value.
                if (settingsSlot === empty) {
                    settingsSlot = y2_2.d(receiver as () -> Any?)
                    composer.x(settingsSlot)
                }
                val settings = settingsSlot as i3_2<*>
                var colorSchemeSlot = composer.C()
                if (colorSchemeSlot === empty) {
                    colorSchemeSlot = z.b_2(
                        d_2((settings.value as d_2).a),
                        n0_2.b_5,
                        d_2(n0_2.c),
                        8,
                    )
                    composer.x(colorSchemeSlot)
                }
                val colorScheme = colorSchemeSlot as z.b_2<*, *>
                val schemeChanged = composer.E(colorScheme)
                var effectSlot = composer.C()
                // Recreated when composer.E reports a different colorScheme, as well as on the
                // first pass.
                if (schemeChanged || effectSlot === empty) {
                    effectSlot = o0_2(settings, colorScheme, null)
                    composer.x(effectSlot)
                }
                x0.n0_2.d(composer, Unit, effectSlot as Function2<Any?, Any?, Any?>)
                val animatedState = colorScheme.c
                val stateChanged = composer.n(animatedState)
                var readerSlot = composer.C()
                // Rebuilt whenever composer.n flags animatedState as changed.
                if (stateChanged || readerSlot === empty) {
                    readerSlot = b2.d_2(animatedState, 2)
                    composer.x(readerSlot)
                }
                // The wrapped function receives the reader lambda rather than a value, so reading
                // it is left to that function.
                val modifier = (function as Function1<Any?, Any?>)(readerSlot as () -> Any?) as androidx.compose.ui.d_2
                composer.k()
                return modifier
            }
        }
    }
}
