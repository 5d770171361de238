/*
 * Wraps an EditEmailScreen as a no-argument function that runs emailContentDisplayAction on that
 * screen.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editemail

class EditEmailScreenExternalSyntheticLambda0(
    private val screen: EditEmailScreen
) : Function0<Any?> {
    override fun invoke(): Any? {
        return EditEmailScreen.emailContentDisplayAction(screen)
    }
}
