/*
 * Forwards each new text value, cast to String, to emailTextFieldValueChange for the captured
 * screen.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editemail

class EditEmailScreenExternalSyntheticLambda5(
    private val screen: EditEmailScreen
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return EditEmailScreen.emailTextFieldValueChange(screen, value as String)
    }
}
