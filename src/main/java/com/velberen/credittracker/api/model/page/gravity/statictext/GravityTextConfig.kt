/*
 * Holds optional text styling for a static text element: typography plus padding and margin lists.
 * One annotation set lets Jackson, kotlinx.serialization and Parceler all handle the same class.
 */
package com.velberen.credittracker.api.model.page.gravity.statictext

import com.velberen.credittracker.api.model.page.gravity.foundation.GravityTypography
import com.velberen.credittracker.api.model.page.gravity.spacing.GravitySpacing
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable
import org.parceler.Parcel

/**
 * Every field defaults to null, so an empty object is valid. Jackson skips unknown keys when
 * reading and leaves out null or empty values when writing.
 */
@Serializable
@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GravityTextConfig(
    @JsonProperty(value = "typography") val typography: GravityTypography? = null,
    @JsonProperty(value = "padding") val padding: List<GravitySpacing>? = null,
    @JsonProperty(value = "margin") val margin: List<GravitySpacing>? = null
) {
    @kotlinx.serialization.Serializable
    public object StaticConfig {
        public enum class AlignType {
            LEFT, CENTER, RIGHT
        }
    }
}
