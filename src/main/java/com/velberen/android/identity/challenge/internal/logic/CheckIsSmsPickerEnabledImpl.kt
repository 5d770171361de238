/*
 * Works out whether the SMS picker can be used. The OTP verify feature must be enabled in the
 * feature registry, and Google Play Services must be available. Callers get the result through a
 * suspend function instead of recomputing it.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.features.otpFeatures
import com.velberen.android.identity.extensions.internal.coroutines.asFunction
import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class CheckIsSmsPickerEnabledImpl(
    scope: CoroutineScope,
    private val featureRegistry: IdentityFeatureRegistry,
    private val isGooglePlayServicesAvailable: () -> Boolean
) {

    // The check is started once in the given scope when the instance is created.
    val checkFunction: suspend () -> Boolean

    init {
        checkFunction = scope.async {
            // Because && short-circuits, Play Services is only queried when the OTP verify feature
            // is enabled. Both calls run in the given scope's context, not the caller's.
            featureRegistry.isFeatureEnabled(Feature.otpFeatures.getOtpVerifyFeature()) && isGooglePlayServicesAvailable()
        }.asFunction() as suspend () -> Boolean
    }
}
