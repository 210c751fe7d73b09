/*
 * Reflection helpers for choosing and building app open modules from a class reference. canParse
 * calls a static canParse(AdResponse) declared on that class, createModule calls its (Context,
 * AdResponse, Listener) constructor, and createModuleOrNull wraps createModule so a failure is
 * logged and yields null.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.appopen.modules.BaseAppOpenModule
import kotlin.reflect.KClass

/**
 * invoke(null, ...) needs a static method, and getDeclaredMethod skips inherited ones; a missing
 * method, a thrown error or a non-Boolean result all give false.
 */
internal infix fun KClass<out BaseAppOpenModule>.canParse(response: AdResponse): Boolean = try {
    java.getDeclaredMethod(
        "canParse",
        AdResponse::class.java
    ).invoke(null, response) as Boolean
} catch (t: Throwable) {
    false
}

internal fun KClass<out BaseAppOpenModule>.createModule(
    context: Context,
    response: AdResponse,
    listener: BaseAppOpenModule.Listener
) = java.getConstructor(
    Context::class.java,
    AdResponse::class.java,
    BaseAppOpenModule.Listener::class.java
).newInstance(context, response, listener) as BaseAppOpenModule

internal fun KClass<out BaseAppOpenModule>.createModuleOrNull(
    context: Context,
    response: AdResponse,
    listener: BaseAppOpenModule.Listener
): BaseAppOpenModule? = runCatching { createModule(context, response, listener) }
    .getOrElse {
        ZenvovelLog.e("Failed to instantiate app open module: $simpleName")
        null
    }
