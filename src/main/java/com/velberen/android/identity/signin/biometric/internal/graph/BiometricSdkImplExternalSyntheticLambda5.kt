/*
 * Supplies a BiometricEncryptor for a BiometricSdkImpl and logger captured at construction,
 * packing both, SDK first, into the argument array given to BiometricSdkImpl.dispatch.
 */
package com.velberen.android.identity.signin.biometric.internal.graph

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.biometric.internal.BiometricEncryptor

internal class BiometricSdkImplExternalSyntheticLambda5(private val sdk: BiometricSdkImpl, private val logger: IdentityLogger) : () -> BiometricEncryptor {
    override fun invoke(): BiometricEncryptor {
      // The encryptor is obtained through BiometricSdkImpl's argument-array dispatcher.
      val encryptor = BiometricSdkImpl.dispatch(arrayOf<Any?>(sdk, logger), 1811300832, -1811300830,
          System.currentTimeMillis().toInt()) as BiometricEncryptor
        // Reaching this line means the cast succeeded, because a null or non-BiometricEncryptor
        // result would already have thrown.
        return encryptor
    }
}
