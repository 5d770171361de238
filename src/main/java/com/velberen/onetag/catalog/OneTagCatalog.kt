/*
 * Publishes catalog events without waiting for the result. Each publish call launches a coroutine
 * on a scope that is built on first use. The coroutine turns the event into an intermediate result
 * through the mapping util and records any invalid parameter names as a metric. It then converts
 * that result into a UDO, sends the UDO through the base, and passes it to the optional config
 * callback.
 */
package com.velberen.onetag.catalog

import com.velberen.onetag.catalog.api.OneTagCatalogEvent
import com.velberen.onetag.catalog.utils.TagCatalogEventToUdoMappingUtil
import com.velberen.onetag.config.OneTagBase
import com.velberen.onetag.config.OneTagConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class OneTagCatalog internal constructor(
  private val base: OneTagBase,
  dispatcher: CoroutineDispatcher
) : OneTagCatalogPublisher {
    /**
     * Coroutine scope used for sending events
     */
    private val scopeLazy = lazy {
        // SupervisorJob keeps one failed publish from cancelling the scope for later ones, and the
        // empty handler discards any exception a publish throws.
        CoroutineScope(SupervisorJob() + dispatcher + CoroutineExceptionHandler { _, _ -> })
    }
    /**
     * The scope and its dispatcher are not touched until the first publish call.
     */
    private val scope by scopeLazy

    /**
     * OneTag configuration of [base]
     */
    private val config = base.config

    /**
     * Sends events as fire and forget
     */
    fun <T : OneTagCatalogEvent> publish(event: T) {
        scope.launch {
            val udo = TagCatalogEventToUdoMappingUtil.map(event)
                .apply {
                    // The metric is recorded only when at least one parameter is invalid, and
                    // mapping continues either way.
                    if (invalidParams.isNotEmpty()) reportInvalidParams(invalidParams)
                }
                .let(TagCatalogEventToUdoMappingUtil::toUdo)
            base.send(udo)
            // The callback runs after send in the same coroutine and is skipped when null.
            config.callback?.invoke(udo)
        }
    }

    /**
     * Sends invalid parameters metrics
     */
    fun reportInvalidParams(params: List<String>) {
        // With params ["a", "b"], the recorded value is "Invalid UDOEncodedParameters: a, b",
        // because joinToString separates items with ", ".
        config.metrics.record(
            OT_CATALOG_PUBLISH_METRIC,
            "$INVALID_UDO_ENCODED_PARAMETERS_METRIC_KEY ${params.joinToString()}"
        )
    }

    companion object {
        private const val OT_CATALOG_PUBLISH_METRIC = "onetagcatalog_android_publish"
        private const val INVALID_UDO_ENCODED_PARAMETERS_METRIC_KEY = "Invalid UDOEncodedParameters:"
    }
}
