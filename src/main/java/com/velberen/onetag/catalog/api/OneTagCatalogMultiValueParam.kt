package com.velberen.onetag.catalog.api

abstract class OneTagCatalogMultiValueParam {

  /**
   * This function will need to return a map of attributes for processing
   */
  protected abstract fun buildAttributes(): Map<String, Any>

  /**
   * Recomputed on every read by calling buildAttributes again; no result is cached.
   */
  internal val attributes: Map<String, Any>
    get() = buildAttributes()

}
