/*
 * Maps each publishing environment, integration or production, to its collector host URL.
 */
package com.velberen.onetag.config.urlwrapper

enum class PublishEnvironment(val potomacHost: String) {
    INTEGRATION("https://stage.collector.example"),
    PRODUCTION("https://clickstream.collector.example")
}
