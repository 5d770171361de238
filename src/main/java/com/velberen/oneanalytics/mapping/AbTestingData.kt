/*
 * Serializable A/B test record holding a test name, an optional section and group, and variant
 * names.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

@Serializable
data class AbTestingData(
    val name: String,
    val sectionId: String? = null,
    val testGroup: String? = null,
    val variants: List<String>
) : AnalyticData
