/*
 * Holds the settings that one tagging instance needs: a name, a network stack, a metrics sink,
 * core parameters, a URL wrapper, an optional UDO callback and a coroutine dispatcher.
 * OneTagCatalog reads the metrics sink and the callback from this class.
 */
package com.velberen.onetag.config

import com.velberen.nucleus.net.NetworkStack
import com.velberen.onetag.config.coreparameters.CoreParameters
import com.velberen.onetag.config.urlwrapper.PotomacUrlWrapper
import com.velberen.onetag.generated.UDO
import com.velberen.onetag.metric.Metrics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The hidden secondary constructor cannot be called from source. It stays in bytecode so that
 * callers compiled against the older signature still link, and it passes Dispatchers.Default to
 * the primary constructor.
 */
class OneTagConfig(
    val name: String,
    val network: NetworkStack,
    val metrics: Metrics,
    val coreParameters: CoreParameters,
    val urlWrapper: PotomacUrlWrapper,
    val callback: ((UDO) -> Unit)? = null,
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * Older constructor without a dispatcher; uses [Dispatchers.Default]
     */
    @Deprecated("Use the constructor that takes a dispatcher", level = DeprecationLevel.HIDDEN)
    constructor(
        name: String,
        network: NetworkStack,
        metrics: Metrics,
        coreParameters: CoreParameters,
        urlWrapper: PotomacUrlWrapper,
        callback: ((UDO) -> Unit)? = null
    ) : this(name, network, metrics, coreParameters, urlWrapper, callback, Dispatchers.Default)
}
