/*
 * Holds application, funding and marketing attributes as a record of optional strings that
 * kotlinx.serialization can encode and that is usable wherever AnalyticData is expected.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is a mutable nullable string defaulting to null, so a record can be created empty
 * and filled in one field at a time.
 */
@Serializable
public data class ApplicationData(
    @SerialName("")
    var primaryId: String? = null,
    var productType: String? = null,
    var secondaryId: String? = null,
    var applicationStatus: String? = null,
    var fundingStatus: String? = null,
    var fundingType: String? = null,
    var fundAvailability: String? = null,
    var promoStatus: String? = null,
    var applicationFlowVariation: String? = null,
    var landingPage: String? = null,
    var marketingChannel: String? = null,
    var interactionId: String? = null
) : AnalyticData {
    public companion object
}
