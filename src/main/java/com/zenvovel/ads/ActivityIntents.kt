/*
 * Starts an activity from an intent, returning false instead of throwing when the start fails.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.Intent

internal fun Intent.tryStartActivity(context: Context): Boolean = try {
    context.startActivity(this)
    true
} catch (t: Throwable) {
    false
}
