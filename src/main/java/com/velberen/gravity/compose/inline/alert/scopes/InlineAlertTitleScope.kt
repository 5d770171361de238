/*
 * Carries the inline alert title's variant, which defaults to STATUS.
 */
package com.velberen.gravity.compose.inline.alert.scopes

import com.velberen.gravity.compose.inline.alert.AlertVariant

class InlineAlertTitleScope(
    private val variant: AlertVariant = AlertVariant.STATUS
) {

}
