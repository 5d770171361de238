/*
 * Forwards analytics calls to the static AnalyticsWrapper, first handing it the injected catalog
 * during construction. Screens pass through track, which turns a property map into SimpleEntry
 * varargs, while actions go straight to trackEvent.
 */
package com.velberen.credittracker.shared.data.repository

import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.onetag.catalog.OneTagCatalog
import java.util.AbstractMap
import javax.inject.Inject

class AnalyticsRepositoryImpl @Inject constructor(catalog: OneTagCatalog) : AnalyticsRepository {
    /**
     * The catalog is set here, before any track call on this instance can reach the wrapper.
     */
    init {
        AnalyticsWrapper.setCatalog(catalog)
    }

    override fun trackScreen(screenName: String) {
        // Screens carry no properties, so the spread array passed to the wrapper is empty.
        track(screenName, emptyMap())
    }

    override fun trackAction(action: String) {
        AnalyticsWrapper.trackEvent(action)
    }

    private fun track(screenName: String, properties: Map<String, Any>) {
        val entries = properties.toEntryArray()
        AnalyticsWrapper.trackScreenName(screenName, *entries)
    }

    // Converts every map entry into a SimpleEntry for the wrapper's vararg API
    private fun Map<String, Any>.toEntryArray(): Array<AbstractMap.SimpleEntry<String, Any>> {
        val entryList = ArrayList<AbstractMap.SimpleEntry<String, Any>>(size)
        for ((key, value) in this) {
            entryList.add(AbstractMap.SimpleEntry(key, value))
        }
        return entryList.toTypedArray()
    }
}
