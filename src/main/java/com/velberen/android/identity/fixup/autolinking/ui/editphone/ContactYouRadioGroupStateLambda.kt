/*
 * Function object that, when invoked, passes the screen captured at construction to
 * selectedContactYouRadioGroup.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

class ContactYouRadioGroupStateLambda(private val currentScreen: EditPhoneScreen) : () -> Unit {
    override fun invoke() {
        selectedContactYouRadioGroup(currentScreen)
    }
}
