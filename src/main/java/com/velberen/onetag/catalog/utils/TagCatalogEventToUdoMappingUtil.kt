package com.velberen.onetag.catalog.utils

import com.velberen.onetag.catalog.api.OneTagCatalogEvent
import com.velberen.onetag.catalog.api.OneTagCatalogMultiValueParam
import com.velberen.onetag.generated.UDO

/**
 * Maps a catalog event's attributes onto UDO parameters. Attribute names that are no UDO parameter
 * are collected in [MappedEvent.invalidParams] and left out of the UDO.
 */
internal object TagCatalogEventToUdoMappingUtil {

    class MappedEvent(val params: Map<String, Any?>, val invalidParams: List<String>)

    fun map(event: OneTagCatalogEvent): MappedEvent {
        /**
         * LinkedHashMap keeps the event's attribute order in the UDO.
         */
        val params = LinkedHashMap<String, Any?>()
        val invalidParams = mutableListOf<String>()
        /**
         * Names must equal a UDO entry name exactly and case-sensitively, e.g. pageName is kept
         * and page_name goes to invalidParams.
         */
        event.rawAttributes.forEach { (name, value) ->
            if (UDO.UDOEncodedParameters.isValid(name)) params[name] = toUdoValue(value) else invalidParams.add(name)
        }
        return MappedEvent(params, invalidParams)
    }

    fun toUdo(mapped: MappedEvent): UDO = UDO().apply { data.putAll(mapped.params) }

    /**
     * Only a value or a list's direct elements are wrapped; a nested list is kept as it is.
     */
    private fun toUdoValue(value: Any): Any = when (value) {
        is OneTagCatalogMultiValueParam -> UDO.MultiValueUDOParam(value.attributes)
        is List<*> -> value.map { if (it is OneTagCatalogMultiValueParam) UDO.MultiValueUDOParam(it.attributes) else it }
        else -> value
    }
}
