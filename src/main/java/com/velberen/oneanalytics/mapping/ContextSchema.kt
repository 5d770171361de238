/*
 * Serializable pair of a schema string and its AnalyticSchema items.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

@Serializable
data class ContextSchema(
    val schema: String,
    val items: List<AnalyticSchema>
) {
    /**
     * Labels the fields "a" and "ICustomTabsCallback", not their property names.
     */
    override fun toString(): String {
        return "ContextSchema(a=" + schema + ", ICustomTabsCallback=" + items + ")"
    }
}
