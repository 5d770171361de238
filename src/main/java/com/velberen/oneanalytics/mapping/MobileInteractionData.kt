/*
 * Carries a mobile interaction's name, type, target and value, all nullable and null by default,
 * as serializable AnalyticData.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

@Serializable
data class MobileInteractionData(
    var name: String? = null,
    var type: String? = null,
    var target: String? = null,
    var value: String? = null
) : AnalyticData {
    /**
     * The empty companion lets extension functions be called on the class name.
     */
    companion object
}
