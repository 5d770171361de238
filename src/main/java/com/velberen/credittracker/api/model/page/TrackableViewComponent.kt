package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

/** A component that wraps a view to count its showings and tag them and its taps for analytics. */
@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
open class TrackableViewComponent : Component() {
    /**
     * The wrapped component whose showings and taps are tracked. It may be null.
     */
    @JsonProperty("view")
    val view: Component? = null

    /**
     * The key under which showings are counted. The component is null when none is sent.
     */
    @JsonProperty("sessionViewCountKey")
    val sessionViewCountKey: String? = null

    /**
     * presentedAnalyticsTag is sent on a showing. ctaOnClickAnalyticsTag is sent on a tap.
     */
    @JsonProperty("presentedAnalyticsTag")
    val presentedAnalyticsTag: String? = null

    @JsonProperty("ctaOnClickAnalyticsTag")
    val ctaOnClickAnalyticsTag: String? = null
}
