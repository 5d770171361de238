/*
 * Defers building a KeyManager for one key. The SDK, key name, logger and flag are fixed when the
 * lambda is built and are then passed to BiometricSdkImpl.createForKey.
 */
package com.velberen.android.identity.signin.biometric.internal.graph

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.biometric.KeyName
import com.velberen.android.identity.signin.biometric.internal.keymanager.KeyManager

internal class BiometricSdkImplExternalSyntheticLambda3(private val sdk: BiometricSdkImpl,
                                               private val keyName: KeyName,
                                               private val logger: IdentityLogger,
                                               private val flag: Boolean) : () -> KeyManager {
    override fun invoke(): KeyManager {
        // Each invoke calls createForKey again with the same captured values, and nothing here
        // caches the KeyManager it returns.
        return BiometricSdkImpl.createForKey(sdk, keyName, logger, flag)
    }
}
