/*
 * Shows the Android UI for biometric enrolment on the given activity and turns each user choice
 * into a BiometricEnrollmentManager.Intention passed to intentionHandler. Outcomes go through
 * deliverResult, which sends an analytics intention and then a result intention, both tagged with
 * key. The biometric prompt runs in the activity's lifecycleScope: it makes a cipher, starts
 * authentication and suspends until the first result observed under key arrives.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import android.util.SparseArray
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.velberen.android.identity.signin.biometric.CipherResult
import com.velberen.alerts.api.Dismissible
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.signin.BiometricEnrollmentResult
import com.velberen.android.identity.signin.biometric.BiometricPromptResult
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.biometric.buildPromptConfigForHardware
import com.velberen.android.identity.signin.impl.ui.internal.NoRegisteredBiometricConfig
import com.velberen.android.identity.signin.ui.R
import com.velberen.android.identity.signin.ui.SignInDialogBuilder
import com.velberen.core.ui.action.DialogAction
import com.velberen.gravity.dialog.GravityDialog

/**
 * key tags every result, prompt observation and all-users-access acceptance this instance sends,
 * so the manager can match them to one enrolment request.
 */
internal class BiometricEnrollmentUiImpl(
    private val activity: FragmentActivity,
    private val sdk: BiometricSdk,
    private val intentionHandler: (BiometricEnrollmentManager.Intention) -> Unit,
    private val errorHandler: ErrorHandler,
    private val key: String,
) : BiometricEnrollmentUi {
    /**
     * Used as the fragment tag when the error dialog is shown.
     */
    private val tag = BiometricEnrollmentUiImpl::class.java.name

    /**
     * All texts and the icon come from config. The positive button reports
     * UserSentToDeviceSettings and then opens enrolment settings, while the negative button
     * reports UserDeclinedDeviceSettings.
     */
    override fun showNoRegisteredBiometric(config: NoRegisteredBiometricConfig) {
        SignInDialogBuilder(
            iconResId = config.iconResId(),
            requestFlags = config.readSecondaryId(),
            onNegative = { declineSettings() },
            onPositive = { openSettings() },
            messageRes = config.summaryResId(),
            titleRes = config.initXorKey(),
            requestCode = config.settingsResId(),
        ).show(activity)
    }

    override fun showRegisteredBiometricPrompt() {
        // lifecycleScope cancels this coroutine when the activity is destroyed, so no intention is
        // sent after that.
        activity.lifecycleScope.launch {
            val result = sdk.authenticateCoroutine(activity, sdk.buildPromptConfigForHardware(activity))
            // A canceled prompt sends no intention and so delivers no result. Any other success or
            // failure is forwarded with key, including a cipher that could not be made.
            if (!isErrorCode(result)) {
                intentionHandler(
                    BiometricEnrollmentManager.Intention.HandleBiometricPromptResult(result, key),
                )
            }
        }
    }

    override fun showMessage(message: String) {
        // The dialog has a single action at index 4. Closing it dismisses the dialog and then
        // reports HandledError.
        val errorAction = SparseArray<DialogAction>().apply {
            put(
                4,
                DialogAction(activity.getString(R.string.biometrics_error_close_btn)) { dismissible, view ->
                    dismissAndHandle(dismissible, view)
                },
            )
        }
        val errorDialog = GravityDialog.Builder().apply {
            // The message is rendered as HTML, so markup in it is interpreted rather than shown
            // literally.
            htmlText(message)
            setActions(errorAction)
        }
        errorDialog.show(activity.supportFragmentManager, tag)
    }

    override fun showAllUsersAccessDialog() {
        // This show overload also takes the hardware prompt config. Declining reports
        // UserCanceledAllUsersAccess, after a tracking intention.
        SignInDialogBuilder(
            onNegative = { cancelAllUsersAccess() },
            onPositive = { onPrimaryAction() },
        ).show(activity, sdk.buildPromptConfigForHardware(activity))
    }

    private fun cancelAllUsersAccess() {
        intentionHandler(BiometricEnrollmentManager.Intention.TrackCancelAllUsersAccessDialog)
        deliverResult(BiometricEnrollmentResult.Failure.UserCanceledAllUsersAccess)
    }

    /**
     * Every result goes out as two intentions, analytics first and then the enrolment result with
     * key.
     */
    private fun deliverResult(result: BiometricEnrollmentResult) {
        intentionHandler(
            BiometricEnrollmentManager.Intention.SendOsUiInteractionAnalytic(result),
        )
        intentionHandler(
            BiometricEnrollmentManager.Intention.SendBiometricEnrollmentResult(result, key),
        )
    }

    private fun openSettings() {
        deliverResult(BiometricEnrollmentResult.Failure.UserSentToDeviceSettings)
        // The result is delivered before the settings screen starts, so the manager hears the
        // outcome even though the user leaves the app.
        activity.startActivity(sdk.enrollIntent())
    }

    private fun declineSettings() {
        deliverResult(BiometricEnrollmentResult.Failure.UserDeclinedDeviceSettings)
    }

    /**
     * Accepting delivers no result here. It only forwards the acceptance with key, and the manager
     * decides what follows.
     */
    private fun onPrimaryAction() {
        intentionHandler(
            BiometricEnrollmentManager.Intention.AcceptAllUsersAccessDialog(key),
        )
    }

    private fun dismissAndHandle(dismissible: Dismissible, view: View) {
        dismissible.dismiss()
        deliverResult(BiometricEnrollmentResult.Failure.HandledError)
    }

    /**
     * Shows the biometric prompt over the cipher the SDK makes for enrolment and waits for its
     * result under this UI's key; a cipher that can't be made is a failure with its cause.
     */
    private suspend fun BiometricSdk.authenticateCoroutine(
        activity: FragmentActivity,
        config: com.velberen.android.identity.signin.biometric.BiometricPromptConfig
    ): BiometricPromptResult = when (val cipherResult = createCipher()) {
        is CipherResult.Success -> {
            // authenticate starts the prompt, and first() suspends this coroutine until one result
            // for key is emitted, then stops collecting.
            authenticate(activity, cipherResult.cipher, config, key)
            observeResults(key).first()
        }
        is CipherResult.Failure -> BiometricPromptResult.Failure.ExceptionOccurred(Exception(cipherResult.throwable))
    }

    companion object {
        // Canceled-prompt error (BiometricPrompt.ERROR_CANCELED == 5).
        private fun isErrorCode(result: BiometricPromptResult): Boolean =
            result is BiometricPromptResult.Failure.Error && result.code == 5
    }
}
