package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import org.parceler.Parcel

/** One answer a content rater offers. */
@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
class ContentRaterResponse
