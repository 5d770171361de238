/*
 * Declares the keypad SMS picker screen as flows it emits (keypad state, enabled flag, entered
 * number, selection and dismiss events) plus commands that change visibility, enablement and
 * input.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import com.velberen.android.identity.challenge.internal.logic.SmsPickerUi

import kotlinx.coroutines.flow.Flow

/**
 * UI surface of the phone keypad SMS picker.
 */
interface SmsPickerScreen : SmsPickerUi {

    val keypadState: Flow<PhoneKeypadViewModel.KeypadState>
    val isKeypadEnabled: Flow<Boolean>
    val phoneNumber: Flow<String>
    /**
     * Unit events carry no payload, so a number must come from another source such as phoneNumber.
     */
    val onNumberSelected: Flow<Unit>
    val onDismissRequests: Flow<Unit>

    fun setVisible(visible: Boolean)
    fun setKeypadEnabled(enabled: Boolean)
    fun clearInput()
    fun hideKeypad()
    fun dismiss()

    object ScreenHolder
}
