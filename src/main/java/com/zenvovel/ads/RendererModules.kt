/*
 * Picks a renderer module for an ad response by trying the known renderer classes in a fixed
 * order. Because the pipeline is a lazy sequence, classes are checked one at a time, and only the
 * first class that accepts the response is instantiated. The result is null when no class accepts
 * it.
 */
package com.zenvovel.ads

import android.view.View
import com.zenvovel.ads.renderers.modules.BaseRendererModule
import com.zenvovel.ads.renderers.modules.HtmlRendererModule
import com.zenvovel.ads.renderers.modules.ImageRendererModule
import com.zenvovel.ads.renderers.modules.VideoRendererModule
import kotlin.reflect.KClass

internal object RendererModules {

    /**
     * Order sets priority: if both HTML and image accept a response, the HTML module wins.
     */
    private val rendererClasses: Sequence<KClass<out BaseRendererModule<out View>>> = sequenceOf(
        HtmlRendererModule::class,
        ImageRendererModule::class,
        VideoRendererModule::class,
    )

    fun findRendererModule(
        adView: View,
        response: AdResponse,
        listener: BaseRendererModule.Listener
    ): BaseRendererModule<*>? = rendererClasses

            // Filter out modules that cannot parse the response
            .filter { it canParse response }

            // Instantiate
            .map { it.createModule(adView, response, listener) }

            .firstOrNull()

}
