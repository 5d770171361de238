/*
 * Serializable AnalyticData holding a list of campaign strings, possibly empty or repeated.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

@Serializable
data class InterceptImpressionData(val campaigns: List<String>) : AnalyticData
