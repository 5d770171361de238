package com.velberen.android.identity.deviceinfo.android

import com.velberen.android.identity.common.Result
import com.velberen.android.identity.encryptor.Encryptor

/**
 * Makes the authentication device id the device info carries: the device id put in the client's
 * authentication-id format ([format], the client's AuthenticationDeviceIdFormats) and encrypted.
 */
internal class AuthenticationDeviceIdGeneratorImpl(
    private val encryptor: Encryptor,
    private val format: (String) -> String,
) {
    /** The generator the device info provider applies to the device id; an encryption failure is thrown. */
    fun initSeed(): suspend (String) -> String = { deviceId ->
        when (val encrypted = encryptor.encrypt(format(deviceId))) {
            is Result.Expected -> encrypted.value
            is Result.Unexpected -> throw encrypted.error
        }
    }
}
