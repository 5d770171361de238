package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

/** A component that lays out its child components, with a style, background and animation. */
@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
open class ContainerComponent : Component() {
    @JsonProperty("style")
    val style: ContainerStyle? = null

    /**
     * The background arrives as a plain string. Nothing here checks its format.
     */
    @JsonProperty("background")
    val background: String? = null

    @JsonProperty("animation")
    val animation: TransitionAnimation? = null

    /**
     * The paddings are nullable Ints, so an absent value stays null and is not treated as 0.
     */
    @JsonProperty("paddingStart")
    val paddingStart: Int? = null

    @JsonProperty("paddingEnd")
    val paddingEnd: Int? = null

    /**
     * The tag sent when the container is tapped. It is null when the server sends none.
     */
    @JsonProperty("ctaOnClickAnalyticsTag")
    val ctaOnClickAnalyticsTag: String? = null
}
