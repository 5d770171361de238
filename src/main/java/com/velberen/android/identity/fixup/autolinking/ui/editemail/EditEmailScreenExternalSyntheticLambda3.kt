/*
 * Captures a FocusManager so that a keyboard action can hand it, with the action's
 * KeyboardActionScope, to emailTextFieldKeyboardAction.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editemail

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class EditEmailScreenExternalSyntheticLambda3(
    private val focusManager: FocusManager
) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        return EditEmailScreen.emailTextFieldKeyboardAction(focusManager, scope as KeyboardActionScope)
    }
}
