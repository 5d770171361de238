/*
 * Gives public read access to attributes, including the module-internal multi-value param view.
 */
package com.velberen.onetag.catalog.api

object OneTagCatalogReader {
  fun readAttributes(event: OneTagCatalogEvent): Map<String, Any> = event.attributes
  fun readAttributes(param: OneTagCatalogMultiValueParam): Map<String, Any> = param.attributes
}
