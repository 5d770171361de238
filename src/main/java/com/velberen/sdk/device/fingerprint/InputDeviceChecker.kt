package com.velberen.sdk.device.fingerprint

import android.content.Context
import android.hardware.input.InputManager
import android.view.InputDevice

internal class InputDeviceChecker(private val context: Context) {

    fun inputDeviceTypes(): String {
        var inputTypes = ""
        val im = context.getSystemService(Context.INPUT_SERVICE) as InputManager
        val deviceIds = im.inputDeviceIds
        for (id in deviceIds) {
            // A device can go away between listing the ids and looking it up, so null results are
            // skipped.
            val device = im.getInputDevice(id) ?: continue
            // Sources form a bit mask, and the AND must equal the whole flag; one device can add
            // both letters, giving "MK".
            if (device.sources and InputDevice.SOURCE_MOUSE == InputDevice.SOURCE_MOUSE) {
                if (isExternalDevice(device)) {
                    inputTypes += "M"
                }
            }
            if (device.sources and InputDevice.SOURCE_KEYBOARD == InputDevice.SOURCE_KEYBOARD) {
                if (isExternalKeyboard(device)) {
                    inputTypes += "K"
                }
            }
        }
        return if (inputTypes.isEmpty()) "N" else inputTypes
    }

    private fun isExternalDevice(device: InputDevice): Boolean {
        return device.isExternal
    }

    private fun isExternalKeyboard(device: InputDevice): Boolean {
        return device.isExternal && device.keyboardType == InputDevice.KEYBOARD_TYPE_ALPHABETIC
    }
}
