/*
 * Wraps a screen and a flag as a Boolean callback that calls onFocusChanged$lambda$12.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

public class `EditPhoneScreen$$ExternalSyntheticLambda2`(private val screen: EditPhoneScreen, private val flag: Boolean) : Function1<Boolean, Unit> {
    /**
     * The incoming value is not forwarded. onFocusChanged$lambda$12 receives only the flag
     * captured at construction.
     */
    override fun invoke(value: Boolean) {
        return EditPhoneScreen.`onFocusChanged$lambda$12`(this.screen, this.flag)
    }
}
