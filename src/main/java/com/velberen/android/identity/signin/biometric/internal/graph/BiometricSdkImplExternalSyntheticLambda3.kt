package com.velberen.android.identity.signin.biometric.internal.graph

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.biometric.KeyName

/**
 * All four values are fixed at construction. invoke passes them to createForKey in this same
 * order.
 */
class BiometricSdkImplExternalSyntheticLambda3(private val sdk: BiometricSdkImpl,
                                               private val keyName: KeyName,
                                               private val logger: IdentityLogger,
                                               private val flag: Boolean) : () -> Any? {
    override fun invoke(): Any? {
        return BiometricSdkImpl.createForKey(sdk, keyName, logger, flag)
    }
}
