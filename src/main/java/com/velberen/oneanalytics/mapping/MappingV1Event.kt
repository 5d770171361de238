package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

@Serializable
public data class MappingV1Event(
  public val clientCorrelationId: String? = null,
  public val label: String? = null,
  public val resolution: String? = null,
  public var appId: String? = null,
  public var deviceName: String? = null,
  public val applicationName: String? = null,
  public val osVersion: String? = null,
  public val tag: String? = null,
  public val carrier: String? = null,
  public val time: String? = null,
  public val language: String? = null,
  public val detail: String? = null,
  public val pagestream: String? = null,
  public val clickstream: String? = null,
  public val pageName: String? = null,
  public val customer: MappingV1Customer? = null,
  public val firstLaunch: Boolean? = null,
  public val appLaunch: Boolean? = null,
  public val upgrade: Boolean? = null,
  public val crash: Boolean? = null,
  public val sessionInitiated: String? = null,
  public val sessionTerminated: String? = null,
  public val uiinteraction: MappingV1UiInteraction? = null,
  public val intcampaignimpression: String? = null,
  public val intcampaignselect: String? = null,
  public val customerAccount: MappingV1CustomerAccount? = null,
  public val application: MappingV1Application? = null,
  public val abTest: MappingV1AbTest? = null,
  public val pushNotification: MappingV1PushNotification? = null,
  public val uiFeatures: List<MappingV1UiFeatures>? = null,
  public val URL: String? = null
)
