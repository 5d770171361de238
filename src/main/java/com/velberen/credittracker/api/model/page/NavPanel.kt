/*
 * Describes a navigation panel with five optional entries that both kotlinx serialization and
 * Jackson can read and write.
 */
package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import kotlinx.serialization.Serializable

/**
 * Jackson skips unknown incoming fields and writes no null entries; each entry defaults to null,
 * so any of them may be missing.
 */
@Serializable
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class NavPanel(
    val home: NavPanelItem? = null,
    val simulator: NavPanelItem? = null,
    val activity: NavPanelItem? = null,
    val forYou: NavPanelItem? = null,
    val alerts: NavPanelItem? = null
) {
}
