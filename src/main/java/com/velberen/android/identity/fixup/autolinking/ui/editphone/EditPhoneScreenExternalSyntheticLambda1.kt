/*
 * Captures a screen, a Boolean and an Int so that Content$lambda$16 can later run with them and
 * the Composer supplied at call time.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.runtime.Composer

public class `EditPhoneScreen$$ExternalSyntheticLambda1`(private val screen: EditPhoneScreen, private val flag: Boolean, private val changed: Int) : Function2<Composer, Int, Any?> {
    /**
     * The incoming Int is ignored, and the captured changed value is passed in its place.
     */
    override fun invoke(composer: Composer, ignored: Int): Any? {
        return EditPhoneScreen.`Content$lambda$16`(this.screen, this.flag, this.changed, composer)
    }
}
