/*
 * Declares a one-method contract through which callers hand off catalog events for tracking.
 */
package com.velberen.android.identity.fixup.autolinking.internal.analytics

import com.velberen.onetag.catalog.api.OneTagCatalogEvent

internal interface AutolinkingOneTagAnalyticsHandler {
    fun track(event: OneTagCatalogEvent)
}
