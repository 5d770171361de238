/*
 * Holds page metadata, an optional experiences list and an optional itp entry, mapped for both
 * Jackson and kotlinx.serialization.
 */
package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Jackson skips null fields when writing and ignores unknown keys when reading; itp's kotlinx
 * serializer must come from the serializers module at runtime.
 */
@Serializable
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class PagesMetadata(
    @JsonProperty("experiences")
    var experiences: List<ExperienceBootstrappingMetadata>? = null,

    @Contextual
    @JsonProperty("itp")
    var itp: ItpMetadata? = null
) {
}
