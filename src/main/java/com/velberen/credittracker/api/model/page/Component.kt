package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.velberen.credittracker.shared.util.ComponentListDeserializer
import kotlinx.serialization.Serializable
import org.parceler.Parcel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer as serializerOf
import kotlinx.serialization.builtins.ListSerializer

/**
 * Base of every component of an experience page. Parceler and Jackson fill the fields after
 * no-arg construction; the child list goes through [ComponentListDeserializer].
 */
@Parcel
@Serializable
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
open class Component {
    @JvmField
    @JsonProperty("componentType")
    var componentType: String? = null

    @JsonProperty("componentId")
    val componentId: String? = null

    @JsonProperty("accessibility")
    val accessibility: Accessibility? = null

    @JsonProperty("linkDetails")
    val linkDetails: LinkDetails? = null

    @JvmField
    @JsonProperty("experienceType")
    var experienceType: String? = null

    @JsonProperty("placement")
    val placement: Placement? = null

    /**
     * NON_EMPTY on the class means a null or empty child list is left out when the component is
     * serialized.
     */
    @JsonProperty("childComponents")
    @JsonDeserialize(using = ComponentListDeserializer::class)
    val childComponents: List<Component>? = null

    /** Whether this component is an offer banner ([com.velberen.credittracker.api.model.offers.Offer] says so). */
    open fun isOfferBanner(): Boolean = false

    /**
     * findFirstComponentElseNull gives null for both a null list and an empty one, so callers
     * cannot tell the two apart.
     */
    companion object {
        /** The first component of the list, or null when there is none. */
        @JvmStatic
        fun findFirstComponentElseNull(components: List<Component>?): Component? = components?.firstOrNull()

        /** The serializer of [placement] (ExternalSyntheticLambda0 supplies it). */
        @JvmStatic
        fun placementSerializer(): KSerializer<Placement> = serializerOf()

        /** The serializer of [childComponents] (ExternalSyntheticLambda1 supplies it). */
        @JvmStatic
        fun childComponentsSerializer(): KSerializer<List<Component>> = ListSerializer(Component.serializer())
    }
}
