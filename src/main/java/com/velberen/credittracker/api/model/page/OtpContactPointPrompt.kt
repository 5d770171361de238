package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import org.parceler.Parcel

/** A page component asking the member to pick a contact point for a one-time passcode; the sign-up screen gets it whole. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcel
class OtpContactPointPrompt : Component()
