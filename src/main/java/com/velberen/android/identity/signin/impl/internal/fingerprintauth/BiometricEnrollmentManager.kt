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
import androidx.fragment.app.FragmentActivity
import com.velberen.android.identity.signin.biometric.BiometricHardware
import com.velberen.android.identity.signin.biometric.BiometricPromptResult
import com.velberen.android.identity.signin.biometric.CipherResult
import com.velberen.android.identity.signin.biometric.HasRegisteredBiometricsResult
import com.velberen.android.identity.signin.networking.internal.altauth.AltAuthEnrollmentResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import javax.crypto.Cipher

/**
 * Enrols the signed-in profile in biometric sign-in (SignInSdkDelegate.startBiometricEnrollment):
 * with a biometric registered, the prompt unlocks the SDK's cipher, the server enrols the device and
 * the token it gives is kept encrypted with that cipher in the profile; without one, the user is
 * offered the device settings. Each enrolment's outcome goes to the results of its user id
 * (observeResults); intentions from the UI are handled one at a time, in the order sent.
 */
internal class BiometricEnrollmentManager(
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

    private val hardware: NoRegisteredBiometricConfig by lazy {
        NoRegisteredBiometricConfig.forHardware(biometricSdk.hardware())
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

    private fun channelFor(userId: String): Channel<BiometricEnrollmentResult> =
        channels.getOrPut(userId) { Channel(Channel.UNLIMITED) }

    /** The outcomes of the enrolments started for [userId], each once. */
    fun observeResults(userId: String): Flow<BiometricEnrollmentResult> = channelFor(userId).receiveAsFlow()

    /**
     * Starts enrolling [userId]: without biometric hardware it ends at once with an error; with
     * [showAllUsersAccessDialog] the user first confirms that everyone whose biometric is on the
     * device can sign in. The prompt shows the hardware's own texts, so [offline] and [userName]
     * change nothing here.
     */
    fun startBiometricEnrollment(
        activity: FragmentActivity,
        userId: String,
        offline: Boolean,
        userName: String?,
        showAllUsersAccessDialog: Boolean,
    ) {
        channelFor(userId)
        if (biometricSdk.hardware() !is BiometricHardware.Available) {
            channelFor(userId).trySend(
                BiometricEnrollmentResult.Failure.ErrorOccurred(IllegalStateException(biometricSdk.hardware().toString()))
            )
            return
        }
        ui = BiometricEnrollmentUiImpl(activity, biometricSdk, { intentions.trySend(it) }, errorHandler, userId)
        keyPairEventHandler.handle(signInEvents.enrollmentEvent())
        launch {
            analyticDelegate = delegateFactory.createDelegate(analyticsHandler, label, label, !enrolledCheck())
                .also { it.onStart() }
            when (biometricSdk.hasRegisteredBiometrics()) {
                is HasRegisteredBiometricsResult.Registered ->
                    if (showAllUsersAccessDialog) ui?.showAllUsersAccessDialog() else ui?.showRegisteredBiometricPrompt()
                is HasRegisteredBiometricsResult.NotRegistered -> ui?.showNoRegisteredBiometric(hardware)
            }
        }
    }

    private suspend fun handleIntention(intention: Intention) {
        when (intention) {
            is Intention.HandleBiometricPromptResult -> {
                analyticDelegate?.onResult(intention.result, (intention.result as? BiometricPromptResult.Failure.Error)?.code)
                when (val result = intention.result) {
                    is BiometricPromptResult.Success -> enroll(intention.key, result.cipher)
                    is BiometricPromptResult.Failure.Canceled -> finish(intention.key, BiometricEnrollmentResult.Failure.UserCanceled)
                    is BiometricPromptResult.Failure.Lockout -> finish(intention.key, BiometricEnrollmentResult.Failure.Lockout)
                    is BiometricPromptResult.Failure.ExceptionOccurred ->
                        finish(intention.key, BiometricEnrollmentResult.Failure.ErrorOccurred(result.exception))
                    else -> ui?.showMessage(context.getString(com.velberen.android.identity.signin.ui.R.string.identity_signin__error))
                }
            }
            is Intention.SendBiometricEnrollmentResult -> finish(intention.key, intention.result)
            is Intention.SendOsUiInteractionAnalytic -> analyticDelegate?.onDismiss()
            Intention.TrackCancelAllUsersAccessDialog -> analyticDelegate?.onCancel()
            is Intention.AcceptAllUsersAccessDialog -> ui?.showRegisteredBiometricPrompt()
        }
    }

    /** Enrols with the server and keeps its token, encrypted with [cipher], in the profile. */
    private suspend fun enroll(userId: String, cipher: Cipher) {
        when (val result = enrollmentUseCase.enrollInFingerprintAuth(userId, cipher)) {
            is AltAuthEnrollmentResult.Success -> finish(userId, BiometricEnrollmentResult.Success)
            is AltAuthEnrollmentResult.Failure -> {
                val error = (result as? AltAuthEnrollmentResult.Failure.UnknownError)?.error ?: IllegalStateException(result.toString())
                errorHandler.report(BiometricEnrollmentManager::class.java.simpleName, label, userId, error)
                analyticDelegate?.onError(error)
                finish(userId, BiometricEnrollmentResult.Failure.ErrorOccurred(error))
            }
        }
    }

    private suspend fun finish(userId: String, result: BiometricEnrollmentResult) {
        analyticDelegate?.onFinish()
        channelFor(userId).send(result)
    }

    /** What the enrolment UI asks the manager to do; each carries the user id it enrols. */
    sealed class Intention {
        class HandleBiometricPromptResult(val result: BiometricPromptResult, val key: String) : Intention()
        class SendBiometricEnrollmentResult(val result: BiometricEnrollmentResult, val key: String) : Intention()
        class SendOsUiInteractionAnalytic(val result: BiometricEnrollmentResult) : Intention()
        object TrackCancelAllUsersAccessDialog : Intention()
        class AcceptAllUsersAccessDialog(val key: String) : Intention()
    }
}
