package com.velberen.android.identity.fixup.autolinking.internal.analytics

import com.velberen.android.identity.sdk.onetag.OneTagAnalytics
import com.velberen.onetag.catalog.api.OneTagCatalogEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AutolinkingOneTagAnalyticsHandlerImpl(
    private val scope: CoroutineScope,
    private val provider: suspend () -> OneTagAnalytics
) : AutolinkingOneTagAnalyticsHandler {
    override fun track(event: OneTagCatalogEvent) {
        // The analytics instance is obtained inside the coroutine, so tracking never blocks the caller.
        scope.launch {
            val analytics = provider()
            analytics.track(event)
        }
    }
}
