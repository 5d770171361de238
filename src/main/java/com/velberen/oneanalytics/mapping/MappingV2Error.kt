/*
 * Carries an optional error code and message as a serializable value.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so decoding accepts input missing either key.
 */
@Serializable
public data class MappingV2Error(
    val errorCode: String? = null,
    val errorMessage: String? = null
)
