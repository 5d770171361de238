/*
 * Serializable AnalyticData holding exactly one campaign string, unlike the impression list.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

@Serializable
data class InterceptClickData(val campaign: String) : AnalyticData
