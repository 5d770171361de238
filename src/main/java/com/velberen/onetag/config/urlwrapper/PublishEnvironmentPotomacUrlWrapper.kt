/*
 * Builds the collector URL by appending the fixed tracker path to the selected environment's host.
 */
package com.velberen.onetag.config.urlwrapper

class PublishEnvironmentPotomacUrlWrapper(private val publishEnvironment: PublishEnvironment) :
    PotomacUrlWrapper {

    override fun buildUrl(): String {
        return "${publishEnvironment.potomacHost}/com.snowplowanalytics.snowplow/tp2"
    }
}
