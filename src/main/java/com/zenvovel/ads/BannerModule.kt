/*
 * Finds and builds banner modules by reflection: a module class is first asked whether it handles
 * a response, then built through its (Context, AdResponse, Listener) constructor, with failures
 * turned into false or null.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.banner.modules.BaseBannerModule
import kotlin.reflect.KClass

// Asks the module class through its static canParse method whether it handles the response
internal fun KClass<out BaseBannerModule>.isSupported(response: AdResponse) = try {
    // getDeclaredMethod only finds canParse when this exact class declares it, and invoke with a
    // null receiver needs the method to be static.
    java.getDeclaredMethod("canParse", AdResponse::class.java)
        .invoke(null, response) as Boolean
} catch (t: Throwable) {
    // A missing method, a non-static method or an error thrown inside canParse all count as
    // unsupported.
    false
}

internal fun KClass<out BaseBannerModule>.createModule(
    context: Context,
    response: AdResponse,
    listener: BaseBannerModule.Listener
): BaseBannerModule = java.getConstructor(
    Context::class.java,
    AdResponse::class.java,
    BaseBannerModule.Listener::class.java
).newInstance(context, response, listener)

internal fun KClass<out BaseBannerModule>.createModuleSafely(
    context: Context,
    response: AdResponse,
    listener: BaseBannerModule.Listener
) = try {
    createModule(context, response, listener)
} catch (t: Throwable) {
    ZenvovelLog.e("Failed to instantiate banner module: $simpleName")
    null
}
