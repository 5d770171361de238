/*
 * Holds an optional size, weight and design for typography, read from and written to JSON by
 * Jackson and also marked for kotlinx serialization and Parceler. The companion hands out each
 * field type's serializer by delegating to that type's own factory.
 */
package com.velberen.credittracker.api.model.page.gravity.foundation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable
import org.parceler.Parcel
import kotlinx.serialization.KSerializer

/**
 * Every property defaults to null, so JSON missing a key leaves that property null. NON_EMPTY then
 * omits null properties when writing.
 */
@Serializable
@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GravityTypography(
    @JsonProperty("size")
    var size: GravitySize? = null,
    @JsonProperty("weight")
    var weight: GravityWeight? = null,
    @JsonProperty("design")
    var design: GravityDesign? = null
) {
    // The serializers of its fields (GravityTypographyExternalSyntheticLambda0-2 supply them).
    companion object {
        @JvmStatic
        fun sizeSerializer(): KSerializer<GravitySize> = GravitySize.createSize()

        @JvmStatic
        fun weightSerializer(): KSerializer<GravityWeight> = GravityWeight.createWeight()

        @JvmStatic
        fun designSerializer(): KSerializer<GravityDesign> = GravityDesign.createDesign()
    }
}
