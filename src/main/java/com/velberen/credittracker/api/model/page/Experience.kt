/*
 * Holds one experience's component list, metadata and name, read from JSON by Jackson and also
 * marked for kotlinx serialization. Components go through a custom list deserializer, null fields
 * are left out on write, and unknown JSON keys are ignored. Three derived flags report which
 * presentation type the metadata names.
 */
package com.velberen.credittracker.api.model.page

import com.velberen.credittracker.shared.util.ComponentListDeserializer
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import kotlinx.serialization.Serializable

@Serializable
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Experience(
  @JsonProperty("components")
  @JsonDeserialize(using = ComponentListDeserializer::class)
  val components: List<Component>? = null,
  @JsonProperty("metadata")
  var metadata: ExperienceMetadata? = null,
  @JsonProperty("experienceName")
  var experienceName: String? = null
) {
  /**
   * Each flag is false when metadata or its presentationType is null.
   */
  val isFullPagePresentationType: Boolean
    get() = metadata?.presentationType == PresentationTypeEnum.FULL_PAGE

  val isBottomSheetPresentationType: Boolean
    get() = metadata?.presentationType == PresentationTypeEnum.BOTTOM_SHEET

  val isPopoverModalPresentationType: Boolean
    get() = metadata?.presentationType == PresentationTypeEnum.POPOVER_MODAL

  /**
   * Folds the three fields with multiplier 31, a null field adding 0, so it agrees with equals.
   */
  override fun hashCode(): Int {
    var result = components?.hashCode() ?: 0
    result = 31 * result + (metadata?.hashCode() ?: 0)
    result = 31 * result + (experienceName?.hashCode() ?: 0)
    return result
  }

  /**
   * Compares the same three fields that hashCode uses. Because metadata and experienceName are
   * var, changing them changes both results.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Experience) return false

    if (components != other.components) return false
    if (metadata != other.metadata) return false
    if (experienceName != other.experienceName) return false

    return true
  }
}
