/*
 * Reports whether the device has fingerprint hardware for sign-in.
 */
package com.velberen.android.identity.signin.impl.ui.internal

interface FingerprintHardwareAvailable {
    fun isHardwareAvailable(): Boolean
}
