package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

/**
 * @property pageTitle Name of the destination screen.
 * @property elementNames Names of the meaningful UI components.
 * @property elementPosition Order of a UI mapping element.
 * @property segment Certain identified relaxant variables.
 */
@Serializable
data class UiFeaturesData(
    var pageTitle: String? = null,
    var elementNames: String? = null,
    var elementPosition: String? = null,
    var segment: String? = null,
    var extra: String? = null
) : AnalyticData
