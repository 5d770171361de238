/*
 * Appends a fixed tracker path to a caller-supplied base URL, adding one slash between.
 */
package com.velberen.onetag.config.urlwrapper

class PotomacUrlWrapperImpl(private val baseUrl: String) : PotomacUrlWrapper {

    override fun buildUrl(): String {
        return "$baseUrl/com.snowplowanalytics.snowplow/tp2"
    }
}
