/*
 * Holds a state integer and a BiometricSdkImpl, and on each invoke passes both to
 * BiometricSdkImpl.createIntentUtil.
 */
package com.velberen.android.identity.signin.biometric.internal.graph

import com.velberen.android.identity.signin.biometric.internal.BiometricIntentUtil

internal class BiometricSdkImplExternalSyntheticLambda2(private val lastState: Int, private val sdk: BiometricSdkImpl) : () -> BiometricIntentUtil {
    override fun invoke(): BiometricIntentUtil {
        // lastState is fixed when the lambda is built, so every call passes that same value.
        val util = BiometricSdkImpl.createIntentUtil(lastState, sdk)
        return util
    }
}
