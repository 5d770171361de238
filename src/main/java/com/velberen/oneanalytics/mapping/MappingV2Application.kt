/*
 * Holds one application record as optional strings that kotlinx.serialization can encode and
 * decode; because every field defaults to null, input missing any key still decodes.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Internal, so only code in the same module can use it.
 */
@Serializable
internal data class MappingV2Application(
    @SerialName("")
    val label: String? = null,
    val productType: String? = null,
    val code: String? = null,
    val applicationStatus: String? = null,
    val fundingStatus: String? = null,
    val fundingType: String? = null,
    val fundAvailability: String? = null,
    val promoStatus: String? = null,
    val applicationFlowVariation: String? = null,
    val landingPage: String? = null,
    val marketingChannel: String? = null,
    val interactionId: String? = null
)
