/*
 * Holds an EditPhoneScreen and, when invoked with no arguments, passes it to onDoneClick$lambda$9
 * and returns that result.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

public class `EditPhoneScreen$$ExternalSyntheticLambda0`(private val screen: EditPhoneScreen) : Function0<Any?> {
    override fun invoke(): Any? {
        return EditPhoneScreen.`onDoneClick$lambda$9`(this.screen)
    }
}
