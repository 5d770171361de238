package com.velberen.credittracker.api.model.page.group

/**
 * configurable error details for when an error occurred.
 */
@org.parceler.Parcel
@com.fasterxml.jackson.annotation.JsonInclude(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_EMPTY)
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorContent public constructor () {

    /**
     * Title for the error.
     */
    @JvmField
    @com.fasterxml.jackson.annotation.JsonProperty(value = "title")
    public var title: String? = null

    /**
     * Message for the error detail in full.
     */
    @JvmField
    @com.fasterxml.jackson.annotation.JsonProperty(value = "message")
    public var message: String? = null
}
