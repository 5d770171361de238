package com.velberen.credittracker.api.model.page.form

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.velberen.credittracker.api.model.page.LinkDetails

/** Where a form goes: the link its answers are submitted to. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FormLinks(
    @JsonProperty("submit")
    val submit: LinkDetails? = null
)
