package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import android.content.Context
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.internal.UseCaseRepo
import com.velberen.android.identity.signin.BiometricEnrollmentResult
import com.velberen.android.identity.signin.biometric.BiometricHardware
import com.velberen.android.identity.signin.biometric.BiometricPromptResult
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegate
import com.velberen.android.identity.signin.biometric.internal.BiometricAnalytics
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.impl.ui.internal.NoRegisteredBiometricConfig
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class BiometricEnrollmentManager(
    scope: CoroutineScope,
    biometricSdk: BiometricSdk,
    errorHandler: ErrorHandler,
    enrollmentRemote: FingerprintAuthEnrollmentUseCase,
    analyticsHandler: IdentityAnalyticsHandler,
    persistedProfileManager: PersistedProfileManager,
    context: Context,
    delegateFactory: BiometricAnalyticDelegateFactory,
    useCaseRepo: UseCaseRepo,
    keyPairEventHandler: KeyPairEventHandler,
    signInEvents: SignInEvents,
    booleanCheck: suspend () -> Boolean
) : CoroutineScope by scope {
    /**
     * The ui and delegate fields are read both by the intention handler and on the main
     * dispatcher.
     */
    private var ui: BiometricEnrollmentUi? = null
    private var delegate: BiometricAnalyticDelegate? = null
    private val biometricSdk = biometricSdk
    private val errorHandler = errorHandler
    private val enrollmentRemote = enrollmentRemote
    private val analyticsHandler = analyticsHandler
    private val persistedProfileManager = persistedProfileManager
    private val context = context
    private val delegateFactory = delegateFactory
    private val useCaseRepo = useCaseRepo
    private val keyPairEventHandler = keyPairEventHandler
    private val signInEvents = signInEvents
    private val booleanCheck = booleanCheck
    private val hardware by lazy { biometricSdk.getHardware() }
    /**
     * The hardware type is taken from the same cached hardware value, so analytics labels stay the
     * same for the life of this manager.
     */
    private val biometricType: String by lazy { BiometricAnalytics.hardwareType(hardware) }
    private val noRegisteredBiometricConfig by lazy {
        // Any hardware that is not fingerprint-only or face-only falls back to the generic
        // biometric config, including the case where no hardware is available.
        when (hardware) {
            is BiometricHardware.Available.FingerprintOnly ->
                NoRegisteredBiometricConfig.forHardware(BiometricHardware.Available.FingerprintOnly)
            is BiometricHardware.Available.FaceUnlockOnly ->
                NoRegisteredBiometricConfig.forHardware(BiometricHardware.Available.FaceUnlockOnly)
            else -> NoRegisteredBiometricConfig.forHardware(BiometricHardware.Available.GenericBiometric)
        }
    }
    /**
     * Intentions are handled one at a time in the order sent, so a result and a new enrollment
     * never run at the same time against the shared ui and delegate fields.
     */
    private val intentions: SendChannel<Intention> = actor<Intention> {
        for (intent in channel) when (intent) {
            is Intention.HandleResult -> forwardResult(intent.result, intent.message, intent.delegate)
            is Intention.StartEnrollment -> startEnrollmentSuspend(intent.message)
        }
    }.also { Timber.d("Creating Biometric UserConsentManager") }

    /**
     * This exposes the same SDK instance that the lazily computed hardware value was read from.
     */
    internal val sdk get() = biometricSdk

    /**
     *  This function will retrieve the correct message stored in the error based on the
     *  BiometricEnrollment's result.
     */
    private fun BiometricEnrollmentResult.getResultMessage() = when (this) {
        is BiometricEnrollmentResult.Failure.ErrorOccurred -> error.text
        is BiometricEnrollmentResult.Failure.UserSentToDeviceSettings -> null
        is BiometricEnrollmentResult.Failure.UserCanceled -> error.text
        // Lockout, all-users cancel, handled errors, settings redirects and success carry no
        // message, so callers get null for them.
        BiometricEnrollmentResult.Failure.Lockout -> null
        BiometricEnrollmentResult.Failure.UserCanceledAllUsersAccess -> null
        is BiometricEnrollmentResult.Failure.HandledError -> null
        is BiometricEnrollmentResult.Failure.UserDeclinedDeviceSettings -> error.text
        is BiometricEnrollmentResult.Success -> null
    }

    /**
     * Only errors, settings redirects and declines return true. Cancellation, lockout and success
     * return false.
     */
    private fun BiometricEnrollmentResult.isCancelable() = when (this) {
        is BiometricEnrollmentResult.Failure.ErrorOccurred,
        is BiometricEnrollmentResult.Failure.UserSentToDeviceSettings,
        is BiometricEnrollmentResult.Failure.UserDeclinedDeviceSettings -> true
        is BiometricEnrollmentResult.Failure.Lockout,
        is BiometricEnrollmentResult.Failure.UserCanceled,
        is BiometricEnrollmentResult.Failure.HandledError,
        is BiometricEnrollmentResult.Failure.UserCanceledAllUsersAccess,
        is BiometricEnrollmentResult.Success -> false
    }

    /**
     *  This function reports the enrollment result to the analytics delegate.
     */
    private fun handleResult(
        result: BiometricEnrollmentResult,
        delegate: BiometricAnalyticDelegate
    ) =
        when (result) {
            is BiometricEnrollmentResult.Success -> {
                delegate.onEnd()
            }
            is BiometricEnrollmentResult.Failure.ErrorOccurred -> {
                delegate.onError(result.error)
            }
            is BiometricEnrollmentResult.Failure.UserSentToDeviceSettings -> {
                delegate.openSettings()
            }
            is BiometricEnrollmentResult.Failure.UserCanceled -> {
                delegate.onCancel()
            }
            is BiometricEnrollmentResult.Failure.HandledError -> {
                delegate.onHandled()
            }
            is BiometricEnrollmentResult.Failure.UserDeclinedDeviceSettings -> {
                // Declining device settings is reported as a plain cancel, the same as
                // UserCanceled.
                delegate.onCancel()
            }
            // Lockout is reported as handled, the same as HandledError, so the two cannot be told
            // apart in analytics.
            BiometricEnrollmentResult.Failure.Lockout -> {
                delegate.onHandled()
            }
            BiometricEnrollmentResult.Failure.UserCanceledAllUsersAccess -> {
                delegate.onAllUsersCanceled()
            }
        }

    /**
     *  This function begins the overall enrollment process, setting up all of the necessary mechanisms and listeners
     * with firing off the first prompt.
     */
    private suspend fun CoroutineScope.startEnrollmentSuspend(
        message: String,
        strategy: BiometricEnrollmentStrategy = BiometricEnrollmentStrategy.SEND_TO_SETTINGS
    ) {
        Timber.d("start enrollment $ui $hardware")
        // If there is no UI or no hardware, the intention is dropped silently. No result is sent
        // and no delegate is notified.
        if (ui != null && hardware != null) {

            // runEnrollment function that calls the enroll suspend fun from the biometric sdk
            val result = runEnrollment(message, strategy)
            // Main allows the UI logic to be executed outside of the enrollment process
            withContext(Dispatchers.Main) {
                // If the user cancels while UI is configuring, they will not be sent through the normal anaylytics flow, so we must add this
                val nonNullUi = requireNotNull(ui)
                // A user who cancels while the UI is still configuring never reaches the prompt
                // callbacks, so the delegate is told about configuration here instead.
                if (nonNullUi.configuredDuringLifecycle) notifyDelegate(delegate)
                nonNullUi.end()
                // The result is sent only after the UI has ended. HandledError also triggers the
                // retry below, so its analytics report goes out before the second attempt begins.
                sendEnrollmentResult(result, message)

                // After a user chooses not to enroll via the device alert, we want to resend them through the registered config flow
                if (result is BiometricEnrollmentResult.Failure.HandledError) {
                    // Recursing with SKIP_SETTINGS means the retry cannot itself go to device
                    // settings. The recursion continues only while the result keeps coming back as
                    // HandledError.
                    startEnrollmentSuspend(message, BiometricEnrollmentStrategy.SKIP_SETTINGS)
                }

            }

        }
    }

    /**
     *  Reports a handled error to the analytics delegate right away, then delivers the result
     *  asynchronously.
     */
    private fun sendEnrollmentResult(result: BiometricEnrollmentResult, message: String) {
        // HandledError gets onHandled right away. The launched handleResult calls onHandled again
        // for the same result, so this case is reported twice.
        if (result is BiometricEnrollmentResult.Failure.HandledError) {
            delegate.report { it.onHandled() }
        }
        // This runs in this manager's scope and reads the delegate field when it runs, not when it
        // was launched. If createDelegate replaces the field first, the new delegate gets this
        // result.
        launch {
            delegate?.let { handleResult(result, it) }
        }
    }

    /**
     *  This function defines the appropriate flow that will handle the user canceling the
     * enrollment attempt multiple ways across API levels, further defining how the the enrollment
     * process should proceed.
     */
    private fun forwardResult(result: BiometricPromptResult, message: String, delegate: BiometricAnalyticDelegate) {
        // If the user cancels while UI is configuring, they will not be sent through the normal anaylytics flow, so we must add this
        // If they make their way through the fragment flow, UI will be initialized by this point
        checkNotNull(ui) { "UI cannot be null here"}

        // The same configured signal as in startEnrollmentSuspend. It is sent to the delegate
        // carried by the intention, not to the stored field.
        if (ui!!.configuredDuringLifecycle) delegate.onConfigured()
        handlePromptResult(result, message)

    }

    /**
     *  This function creates and starts the analytics delegate for the registered biometric enrollment
     * flow based on the associated message and enrolled status, and stores it.
     */
    private fun createDelegate(isEnrolled: Boolean, message: String) {
        val delegate = delegateFactory.createDelegate(
            analyticsHandler,
            message,
            biometricType,
            isEnrolled
        )
        // The new delegate is started before it replaces the stored one. The previous delegate is
        // dropped without an end call.
        delegate.onStart()
        this.delegate = delegate
    }

    sealed class Intention {
        class StartEnrollment(
            val message: String
        ) : Intention()

        class HandleResult(
            val result: BiometricPromptResult,
            val message: String,
            val delegate: BiometricAnalyticDelegate
        ) : Intention()

    }
}
