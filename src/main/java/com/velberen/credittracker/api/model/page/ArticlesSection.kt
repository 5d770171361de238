/*
 * Declares a Jackson-mapped page component that adds nothing to Component.
 */
package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Unknown JSON fields are skipped on read, and empty values are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class ArticlesSection : Component()
