/*
 * Coordinates biometric enrollment on the main thread. It holds the current enrollment UI and an
 * optional analytics delegate, forwards intentions into a send channel, and reports errors.
 * Coroutines started here run on Dispatchers.Main, so the UI is assigned only after
 * enrollInBiometric returns. Clearing the UI while the SDK still reports a pending enrollment
 * passes a HandledError failure to sendResult. withDelegate runs work through the analytics
 * delegate, and reports an enrollment error through the error handler when no delegate is set.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.signin.BiometricEnrollmentResult
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegate
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

class BiometricEnrollmentManager(
        private val context: Context,
        private val errorHandler: ErrorHandler,
        private val analyticsHandler: IdentityAnalyticsHandler,
        private val delegateFactory: BiometricAnalyticDelegateFactory,
        private val biometricSdk: BiometricSdk,
        private val errorSummary: Lazy<String>,
        private val intentions: SendChannel<Intention>
) : CoroutineScope {

    /**
     * Every coroutine started with launch in this class runs on the main dispatcher, and nothing
     * here cancels them.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * Stays null until assigned; withDelegate treats null as an error case and reports it instead
     * of running the block.
     */
    private var analyticDelegate: BiometricAnalyticDelegate? = null

    private var enrollmentUi: BiometricEnrollmentUi? = null

    private fun enrollInBiometric(enrollmentUi: BiometricEnrollmentUi) {
        // The field is set inside a launched coroutine, so it is not yet set when this method
        // returns.
        launch {
            this@BiometricEnrollmentManager.enrollmentUi = enrollmentUi
        }
    }

        private fun launchEnrollment(intention: Intention) {
            // send may suspend until the channel has room, so it runs in a coroutine and the
            // caller never waits.
            launch {
                intentions.send(intention)
            }
        }

        private fun clearEnrollmentUi(intention: String) {
            // The UI is dropped before the pending check, whether or not a failure result follows.
            enrollmentUi = null
            // Only a still-pending enrollment yields a HandledError failure; otherwise clearing
            // sends no result.
            if (biometricSdk.isEnrollmentPending())
                sendResult(
                        result = BiometricEnrollmentResult.Failure.HandledError,
                        intention = intention
                )
        }

        private fun reportCreateFailure(delegate: BiometricAnalyticDelegate) {
            delegate.sendCreateFailureResponse()
        }

        // Runs the block on the delegate, or reports an enrollment error when there is none.
        private fun BiometricAnalyticDelegate?.withDelegate(block: (BiometricAnalyticDelegate) -> Unit) {
            if (this == null) {
                reportEnrollmentError()
                // Returning here keeps the block from ever running with a null receiver.
                return
            }
            block(this)
        }

        private fun reportEnrollmentError() {
            val pageName = SignInAnalyticConstants.AltAuthEnrollment.Page.enrollmentPage.pageName
            // decryptString writes its output into slot 0 of this one-element array, which is then
            // cast to String; a null slot would make the cast throw.
            val firstResult = arrayOfNulls<Any>(1)
            decryptString(
                    688246738 - View.MeasureSpec.getSize(0),
                    charArrayOf(),
                    TextUtils.getOffsetBefore("", 0).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    firstResult
            )
            val firstText = (firstResult[0] as String).intern()
            val secondResult = arrayOfNulls<Any>(1)
            decryptString(
                    KeyEvent.keyCodeFromString(""),
                    charArrayOf(),
                    TextUtils.getOffsetAfter("", 0).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    secondResult
            )
            // Arguments go in this order: the first text, the page name, then the second text.
            errorHandler.handleError(firstText, pageName, (secondResult[0] as String).intern())
        }

        /**
         * Lazy gives the value computed on first read and the same value on later reads.
         */
        private fun getErrorSummary(): String = errorSummary.value
}
