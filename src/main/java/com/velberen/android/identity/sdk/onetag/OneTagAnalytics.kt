/*
 * Lets callers send any OneTagCatalogEvent subtype through one generic track method.
 */
package com.velberen.android.identity.sdk.onetag

import com.velberen.onetag.catalog.api.OneTagCatalogEvent

interface OneTagAnalytics {
    fun <T : OneTagCatalogEvent> track(event: T)
}
