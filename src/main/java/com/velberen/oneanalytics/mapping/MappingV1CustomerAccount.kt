/*
 * Serializable record holding one optional account ID, which stays null when absent from the
 * decoded input.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

@Serializable
data class MappingV1CustomerAccount(
    val accountId: String? = null,
)
