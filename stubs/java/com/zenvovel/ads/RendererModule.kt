// Stand-in for the zenvovel ad SDK's renderer module lookup, in the form of its app open and banner
// module lookups.
package com.zenvovel.ads

import android.view.View
import com.zenvovel.ads.renderers.modules.BaseRendererModule
import kotlin.reflect.KClass

internal infix fun KClass<out BaseRendererModule<*>>.canParse(response: AdResponse): Boolean = try {
    java.getDeclaredMethod("canParse", AdResponse::class.java).invoke(null, response) as Boolean
} catch (t: Throwable) {
    false
}

internal fun KClass<out BaseRendererModule<*>>.createModule(
    adView: View,
    response: AdResponse,
    listener: BaseRendererModule.Listener
): BaseRendererModule<*> = java.getConstructor(
    View::class.java,
    AdResponse::class.java,
    BaseRendererModule.Listener::class.java
).newInstance(adView, response, listener)
