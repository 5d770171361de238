/*
 * Serializable record of a form's id, name and validation result, with every field defaulting to
 * null.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

@Serializable
data class MappingV2FieldTracking(
    val formId: String? = null,
    val formName: String? = null,
    val validationStatus: Boolean? = null,
    val validationMessage: String? = null,
) {
    companion object
}
