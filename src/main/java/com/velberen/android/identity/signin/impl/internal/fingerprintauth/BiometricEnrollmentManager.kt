package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import android.content.Context
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.internal.UseCaseRepo
import com.velberen.android.identity.signin.BiometricEnrollmentResult
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegate
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.impl.ui.internal.NoRegisteredBiometricConfig
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

class BiometricEnrollmentManager(
    scope: CoroutineScope,
    private val biometricSdk: BiometricSdk,
    private val errorHandler: ErrorHandler,
    private val enrollmentUseCase: FingerprintAuthEnrollmentUseCase,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val profileManager: PersistedProfileManager,
    private val context: Context,
    private val delegateFactory: BiometricAnalyticDelegateFactory,
    private val useCaseRepo: UseCaseRepo,
    private val keyPairEventHandler: KeyPairEventHandler,
    private val signInEvents: SignInEvents,
    private val enrolledCheck: suspend () -> Boolean
) : CoroutineScope by scope {

    private val stateToken by lazy {
        ui?.getState()
    }

    private val hardware: NoRegisteredBiometricConfig by lazy {
        checkNotNull(ui?.getGlobalHardwareConfig())
    }

    private val label by lazy {
        hardware.label
    }

    private val channels = mutableMapOf<String, Channel<BiometricEnrollmentResult>>()

    private var analyticDelegate: BiometricAnalyticDelegate? = null

    private var ui: BiometricEnrollmentUi? = null

    // Handles intentions one at a time, in the order they were sent
    private val intentions: SendChannel<Intention> = scope.actor(capacity = Channel.UNLIMITED, start = CoroutineStart.LAZY) {
        for (intention in channel) handleIntention(intention)
    }
}
