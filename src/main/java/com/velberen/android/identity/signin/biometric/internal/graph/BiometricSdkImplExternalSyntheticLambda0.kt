package com.velberen.android.identity.signin.biometric.internal.graph

/**
 * Holds the sdk so resolveHardware can be deferred until invoke runs.
 */
class BiometricSdkImplExternalSyntheticLambda0(private val sdk: BiometricSdkImpl) : () -> Any?{


    override fun invoke(): Any? {
       return BiometricSdkImpl.resolveHardware(sdk)
    }
}
