/*
 * Data model for one navigation panel entry, readable and writable through both
 * kotlinx.serialization and Jackson.
 */
package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import kotlinx.serialization.Serializable

/**
 * Jackson leaves null fields out when writing and skips unknown keys when reading; every field
 * defaults to null, so absent keys still deserialize.
 */
@Serializable
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class NavPanelItem(
    val tabName: String? = null,
    val linkDetails: LinkDetails? = null,
    val iconUrl: String? = null,
    val analyticsOnClick: String? = null,
)
