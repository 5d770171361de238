/*
 * Holds optional height, width and margin spacing values that can be read and written as JSON with
 * Jackson, serialized with kotlinx.serialization and passed through Parceler. The companion object
 * exposes serializers that are built from GravitySpacing.createSpacing().
 */
package com.velberen.credittracker.api.model.page.gravity.spacing

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable
import org.parceler.Parcel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * Unknown JSON keys are skipped when reading, and on write NON_EMPTY omits null fields and an
 * empty margin list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Serializable
@Parcel
data class GravitySpacingConfig(
    @JsonProperty("height")
    var height: GravitySpacing? = null,
    @JsonProperty("width")
    var width: GravitySpacing? = null,
    @JsonProperty("margin")
    val margin: List<GravitySpacing>? = null
) {
    // The serializers of its fields (GravitySpacingSerializerProvider0-2 supply them).
    companion object {
        /**
         * Returns whatever GravitySpacing.createSpacing() yields, so it matches serializerTwo.
         */
        @JvmStatic
        fun serializerOne(): KSerializer<GravitySpacing> = GravitySpacing.createSpacing()

        @JvmStatic
        fun serializerTwo(): KSerializer<GravitySpacing> = GravitySpacing.createSpacing()

        /**
         * Wraps the same element serializer in ListSerializer, so margin is serialized one element
         * at a time.
         */
        @JvmStatic
        fun serializerThree(): KSerializer<List<GravitySpacing>> = ListSerializer(GravitySpacing.createSpacing())
    }
}
