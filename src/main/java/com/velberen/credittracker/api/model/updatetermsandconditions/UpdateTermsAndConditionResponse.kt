package com.velberen.credittracker.api.model.updatetermsandconditions

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** The server's answer to accepting the (new) terms and conditions; its callers read only the status. */
@JsonIgnoreProperties(ignoreUnknown = true)
class UpdateTermsAndConditionResponse
