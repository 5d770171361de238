/*
 * Wraps a BiometricSdkImpl so that each invoke call gets its BiometricHardware from
 * BiometricSdkImpl.resolveHardware.
 */
package com.velberen.android.identity.signin.biometric.internal.graph

import com.velberen.android.identity.signin.biometric.BiometricHardware

class BiometricSdkImplExternalSyntheticLambda0(private val sdk: BiometricSdkImpl) : () -> BiometricHardware {


    override fun invoke(): BiometricHardware {
       return BiometricSdkImpl.resolveHardware(sdk)
    }
}
