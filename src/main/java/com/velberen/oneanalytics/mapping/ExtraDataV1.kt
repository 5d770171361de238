/*
 * Carries an optional key, value, appId and deviceType as a kotlinx-serializable record.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input that lacks it still decodes.
 */
@Serializable
data class ExtraDataV1(
    @SerialName("")
    val key: String? = null,
    val value: String? = null,
    val appId: String? = null,
    val deviceType: String? = null,
)
