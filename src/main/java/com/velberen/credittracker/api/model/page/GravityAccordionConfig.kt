package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.velberen.credittracker.shared.util.ComponentListDeserializer
import org.parceler.Parcel

/** An accordion's title row and the components it shows when expanded. */
@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
class GravityAccordionConfig {
    /**
     * These are vars so the parcel wrapper can assign them after no-arg construction.
     */
    @JsonProperty("titleContainer")
    var titleContainer: ContainerComponent? = null

    /**
     * The content list goes through ComponentListDeserializer, like Component.childComponents.
     */
    @JsonProperty("content")
    @JsonDeserialize(using = ComponentListDeserializer::class)
    var content: List<Component>? = null
}
