/*
 * Holds the settings of one gravity button, bound by Jackson to JSON keys of the same names and
 * made parcelable by Parceler; every field is optional and defaults to null.
 */
package com.velberen.credittracker.api.model.page.gravity.button

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

/**
 * Extra JSON keys are skipped rather than failing the read, and on write any null field or empty
 * string, such as a blank title or icon, is left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
@Parcel
data class GravityButtonConfig(
        @param:JsonProperty("rank") var rank: GravityButtonRank? = null,
        @param:JsonProperty("type") val type: GravityButtonType? = null,
        @param:JsonProperty("variant") var variant: GravityButtonVariant? = null,
        @param:JsonProperty("title") val title: String? = null,
        @param:JsonProperty("style") var style: GravityButtonStyle? = null,
        @param:JsonProperty("icon") val icon: String? = null,
        @param:JsonProperty("iconLayout") var iconLayout: GravityIconLayout? = null
)
