package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

/**
 * A component with two states: the default one, and the target one that it turns to once every
 * task named by [targetStateKeys] is completed.
 */
@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
open class DualStateViewComponent : Component() {
    @JsonProperty("defaultStateComponent")
    val defaultStateComponent: Component? = null

    @JsonProperty("targetStateComponent")
    val targetStateComponent: Component? = null

    /**
     * This defaults to an empty list, not null, when the key is absent.
     */
    @JsonProperty("targetStateKeys")
    val targetStateKeys: List<String> = emptyList()

    /**
     * The tag sent when the target state is shown. Nothing is sent for the default state.
     */
    @JsonProperty("targetStatePresentedAnalyticsTag")
    val targetStatePresentedAnalyticsTag: String? = null

    @JsonProperty("animation")
    val animation: TransitionAnimation? = null

    /** Set from the experience state's completed tasks. */
    @JsonIgnore
    var canDisplayTargetState: Boolean = false
}
