/*
 * Runs one deferred action on the target c, chosen by the integer code b, as a Runnable. Codes 0
 * to 3 hand c to a static helper or show the soft keyboard for a view. Code 4 compares, per key,
 * the first u_2.v value of each node from b() with the snapshot in p, calls f on new or changed
 * values, and then refills p and q. Code 5 folds the queued input commands in m into one
 * start/stop and show/hide result and applies it through b. The cast to each code's type throws
 * ClassCastException if c does not match.
 */
package com.amazon.device.ads

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.facebook.bolts.CancellationTokenSource
import com.inmobi.media.b6_2
import com.ironsource.vo_2

import i2.r1_2

import app.filters.s3_2
import app.filters.t3_2

import p2.m_2
import p2.u_2

import androidx.core.content.ContextCompat as a_2

import x2.m0_2

/**
 * Multi-action task runnables.
 */
class h0_2(
    @JvmField val c: Any,
    @JvmField val b: Int
) : Runnable {

    override fun run() {
        val target = c
        when (b) {
            0 -> DtbOmSdkSessionManager.f(target as Context)
            1 -> CancellationTokenSource.a(target as CancellationTokenSource)
            // The flag 1 is InputMethodManager.SHOW_IMPLICIT, and !! throws if no
            // InputMethodManager is returned.
            2 -> a_2.getSystemService(
                (target as View).context,
                InputMethodManager::class.java
            )!!.showSoftInput(target, 1)

            3 -> vo_2.i(target as vo_2)
            4 -> (target as l1.a_2).run {
                // Nothing is compared or rebuilt unless c() returns true.
                if (c()) {
                    val id = r1_2.a

                    b.a(true)
                    g(b.semanticsOwner.a(), q)
                    e(b.semanticsOwner.a(), q)
                    val root = b()
                    val rootKeys = root.b
                    val rootMetadata = root.a
                    // The scan covers groups 0 through size - 2, so a metadata array of one word
                    // or less skips the first pass.
                    val destinationIndex = rootMetadata.size - 2
                    val fromItems = p
                    // Walks the occupied slots of the map's metadata, eight slots per group.
                    if (destinationIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slotBits = rootMetadata[i]
                            if ((-9187201950435737472L and slotBits.inv().shl(7) and slotBits) != -9187201950435737472L) {
                                // For every group before the last, i - destinationIndex is
                                // negative, its inverse is non-negative, and the shift gives 0, so
                                // all 8 slots are scanned. At the last group the expression gives
                                // 1, so only 7 slots are scanned, for example i = destinationIndex
                                // = 3 gives 7.
                                val lastIndex =
                                    8 - (i - destinationIndex).inv().ushr(31)
                                for (j in 0 until lastIndex) {
                                    // Only slots whose low metadata byte is below 128 are read,
                                    // and the word is shifted 8 bits after each slot.
                                    if ((slotBits and 0xFFL) < 128L) {
                                        // The slot index is the group times 8 plus the slot, so
                                        // group 2 and slot 3 read rootKeys[19].
                                        val key = rootKeys[(i shl 3) + j]

                                        // If p holds no entry for the key, the result is null and
                                        // the node is handled as new.
                                        val oldNode = fromItems.c(key)
                                        val newNode =
                                            (root.c(key) as t3_2?)?.a
                                                ?: run {
                                                    f2.a_2.c("no value for specified key")
                                                    throw NullPointerException()
                                                }

                                        val id = newNode.g
                                        val config = newNode.d

                                        // A node with no previous snapshot reports its first u_2.v
                                        // value whenever that key is present.
                                        if (oldNode == null) {
                                            for (entry in config) {
                                                if (entry.key == u_2.v) {
                                                    val contentDescription =
                                                        m_2.a(config, u_2.v)
                                                    f(
                                                        id,
                                                        contentDescription?.let { it.firstOrNull() }
                                                            .toString()
                                                    )
                                                }
                                            }
                                        } else {
                                            for ((key1) in config) {
                                                if (key1 == u_2.v) {
                                                    val oldValue =
                                                        m_2.a(oldNode.a, u_2.v)
                                                    val oldDescription = oldValue?.let { it.firstOrNull() }
                                                    val newValue =
                                                        m_2.a(config, u_2.v)
                                                    val newDescription =
                                                        newValue?.let { it.firstOrNull() }
                                                    // For a node already in p, f is called only when its
                                                    // first u_2.v value differs from the stored one.
                                                    if (oldDescription != newDescription) {
                                                        f(id, newDescription.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    slotBits = slotBits shr 8
                                }
                                if (lastIndex != 8) {
                                    break
                                }
                            }
                            if (i == destinationIndex) {
                                break
                            }
                            i++
                        }
                    }
                    // d is called on p after the comparison pass and before the second pass
                    // refills it.
                    fromItems.d()
                    val newState = b()
                    val newElements = newState.b
                    val newValues = newState.c
                    val newMetadata = newState.a
                    val newDestinationIndex = newMetadata.size - 2
                    val toItems = p
                    if (newDestinationIndex >= 0) {
                        var newSemanticsNode = 0
                        while (true) {
                            var j = newMetadata[newSemanticsNode]
                            if ((-9187201950435737472L and j.inv().shl(7) and j) != -9187201950435737472L) {
                                val newDestinationIndex2 =
                                    8 - (newSemanticsNode - newDestinationIndex).inv().ushr(31)
                                for (m in 0 until newDestinationIndex2) {
                                    if ((j and 0xFFL) < 128L) {
                                        val i2 = (newSemanticsNode shl 3) + m
                                        // Each current entry is stored in p as an s3_2 built from
                                        // its t3_2 value and a new call to b(). This becomes the
                                        // baseline that the next run compares against.
                                        toItems.i(
                                            newElements[i2],
                                            s3_2(
                                                (newValues[i2] as t3_2).a,
                                                b()
                                            )
                                        )
                                    }
                                    j = j shr 8
                                }
                                if (newDestinationIndex2 != 8) {
                                    break
                                }
                            }
                            if (newSemanticsNode == newDestinationIndex) {
                                break
                            }
                            newSemanticsNode++
                        }
                    }
                    // A fresh root snapshot replaces q, and r is reset to false.
                    q = s3_2(b.semanticsOwner.a(), b())
                    r = false
                }
            }

            5 -> with(target as m0_2) {
                n = null

                var showKeyboard: Boolean? = null
                var startInput: Boolean? = null

                with(m) {
                    // Later commands override earlier ones. For example, [StartInput,
                    // HideKeyboard] gives start true and keyboard false, while [StopInput,
                    // ShowKeyboard] leaves the keyboard false because input was stopped.
                    repeat(d) { i ->
                        when (b[i] as m0_2.a_2) {
                            m0_2.a_2.StartInput -> {
                                startInput = true
                                showKeyboard = true
                            }

                            m0_2.a_2.StopInput -> {
                                startInput = false
                                showKeyboard = false
                            }

                            m0_2.a_2.ShowKeyboard -> {
                                if (startInput != false) showKeyboard = true
                            }

                            m0_2.a_2.HideKeyboard -> {
                                if (startInput != false) showKeyboard = false
                            }

                            else -> {}
                        }
                    }
                    g()
                }

                // b.b() runs before the keyboard call when input starts and after it when input
                // stops. If the queue has no start or stop command, b.b() is not called.
                if (startInput == true) b.b()

                showKeyboard?.let {
                    if (it) b.f() else b.e()
                }

                if (startInput == false) b.b()

            }

            else -> b6_2.e(target as b6_2)
        }
    }
}
