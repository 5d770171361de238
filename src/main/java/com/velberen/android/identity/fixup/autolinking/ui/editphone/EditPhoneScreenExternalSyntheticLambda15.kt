/*
 * Keeps an EditPhoneScreen and passes it to onClose$lambda$7 each time it is invoked.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

public class `EditPhoneScreen$$ExternalSyntheticLambda15`(private val screen: EditPhoneScreen) : Function0<Unit> {
    override fun invoke() {
        return EditPhoneScreen.`onClose$lambda$7`(this.screen)
    }
}
