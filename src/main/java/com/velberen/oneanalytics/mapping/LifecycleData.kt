/*
 * Serializable AnalyticData with four required Boolean flags; both session strings default to null
 * when omitted.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

@Serializable
data class LifecycleData(
    val sessionStart: String? = null,
    val sessionEnd: String? = null,
    val firstLaunch: Boolean,
    val upgrade: Boolean,
    val launch: Boolean,
    val crash: Boolean
) : AnalyticData
