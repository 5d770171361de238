package com.velberen.gravity.compose.inline.alert.scopes

import com.velberen.gravity.compose.inline.alert.AlertVariant

/**
 * Scope for the [InlineAlert] component
 */
class InlineAlertActionScope internal constructor(private val variant: AlertVariant = AlertVariant.STATUS)
