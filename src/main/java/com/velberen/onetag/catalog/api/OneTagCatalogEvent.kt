/*
 * Keeps event attributes in one private mutable map, shown publicly as a read-only view.
 */
package com.velberen.onetag.catalog.api

import java.util.Collections

abstract class OneTagCatalogEvent(

) {
    private val attributeMap = mutableMapOf<String, Any>()

    val attributes: Map<String, Any>
        get() = Collections.unmodifiableMap(attributeMap)

    internal val rawAttributes get() = attributeMap
}
