/*
 * Describes one analytics event as a single record of optional sections, such as session, device,
 * campaign and push notification data, each read from and written to its own JSON key through
 * kotlinx.serialization.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON that lacks a key still decodes. Only uiInteraction's
 * key differs from its property name: it uses the all-lowercase "uiinteraction", which incoming
 * data must match exactly.
 */
@Serializable
internal data class MappingV2Event(
    val time: String? = null,
    @SerialName("pageName") val pageName: String? = null,
    val language: String? = null,
    val appId: String? = null,
    val sdk: MappingV2Sdk? = null,
    val features: MappingV2UiFeatures? = null,
    val error: MappingV2Error? = null,
    val app: MappingV2App? = null,
    val session: MappingV2Session? = null,
    val device: MappingV2Device? = null,
    val interaction: MappingV2Interaction? = null,
    val campaign: MappingV2Campaign? = null,
    @SerialName("uiinteraction") val uiInteraction: MappingV2UiInteraction? = null,
    @SerialName("customerAccount") val customerAccount: MappingV2CustomerAccount? = null,
    val application: MappingV2Application? = null,
    @SerialName("fieldTracking") val fieldTracking: MappingV2FieldTracking? = null,
    val customer: MappingV2Customer? = null,
    @SerialName("abTest") val abTest: MappingV2AbTest? = null,
    @SerialName("pushNotification") val pushNotification: MappingV2PushNotification? = null,
)
