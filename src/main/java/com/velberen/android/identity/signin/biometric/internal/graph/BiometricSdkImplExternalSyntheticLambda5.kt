package com.velberen.android.identity.signin.biometric.internal.graph

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.biometric.internal.BiometricEncryptor

internal class BiometricSdkImplExternalSyntheticLambda5(private val sdk: BiometricSdkImpl, private val logger: IdentityLogger) : () -> BiometricEncryptor {
    override fun invoke(): BiometricEncryptor {
      // The encryptor as BiometricSdkImpl builds it for this logger.
      val encryptor = BiometricSdkImpl.createEncryptor(sdk, logger)
        return encryptor
    }
}
