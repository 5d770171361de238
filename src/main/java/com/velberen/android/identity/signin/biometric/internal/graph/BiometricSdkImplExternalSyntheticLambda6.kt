/*
 * Returns whatever BiometricSdkImpl.observeResults yields for the captured SDK, typed only as
 * Any?.
 */
package com.velberen.android.identity.signin.biometric.internal.graph

class BiometricSdkImplExternalSyntheticLambda6(private val sdk: BiometricSdkImpl): () -> Any? {


    override fun invoke(): Any? {
        val gog =  BiometricSdkImpl.observeResults(sdk)
        return gog
    }

}
