/*
 * Routes sign-in enrollment intentions to biometric prompt handling, analytics, error reporting
 * and per-transaction result delivery. handleIntention is the entry point: it needs a UI to be
 * attached, then branches on the intention type. Biometric prompt outcomes go on to
 * handlePromptResult, which maps each outcome to onSuccess, a typed enrollment failure, or an
 * error message shown on the UI. Callers read results through resultsFor, which returns a flow
 * over the channel stored under the transaction id in the shared channels map.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.signin.BiometricEnrollmentResult
import com.velberen.android.identity.signin.biometric.BiometricPromptResult
import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegate
import com.velberen.android.identity.signin.biometric.internal.BiometricAnalytics
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

// Handles biometric prompt results, dispatches intentions to the enrollment UI,
// and exposes the per-transaction result channels.
internal class BiometricEnrollmentManager(
    private val errorHandler: ErrorHandler,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val context: Context,
    private val delegateFactory: BiometricAnalyticDelegateFactory,
    private val keyPairEventHandler: KeyPairEventHandler,
    private val signInEvents: SignInEvents,
    private val channels: MutableMap<String, Channel<BiometricEnrollmentResult>>,
    private val intentions: SendChannel<Intention>
) : CoroutineScope {

    /**
     * Only this class can assign it. While it is null, handleIntention drops every intention,
     * including ones that never touch the UI.
     */
    var ui: BiometricEnrollmentUi? = null
        private set
    /**
     * Optional analytics sink; most branches call it through withDelegate, but the OS UI
     * interaction branch checks it for null explicitly.
     */
    private var analyticDelegate: BiometricAnalyticDelegate? = null

    /**
     * Captures ui once at the start, so each branch works with that same non-null instance.
     */
    fun handleIntention(intention: Intention) {
        val ui = ui ?: return
        when (intention) {
            is Intention.EnrollInBiometricsWithPrompt -> enrollWithUi(ui)
            is Intention.AcceptAllUsersAccessDialog -> {
                // Records the acceptance as a key-pair event before the analytics report, and both
                // happen before onSuccess.
                keyPairEventHandler.track(signInEvents.track())

                this.analyticDelegate.withDelegate {
                    reportAllUsersAccessAccepted()
                }

                // Acceptance of the all-users access dialog counts as a successful enrollment for
                // this transaction. Cancelling the dialog, in the next branch, only records an
                // event and delivers nothing.
                onSuccess(intention.transactionId)
            }
            is Intention.TrackCancelAllUsersAccessDialog -> keyPairEventHandler.track(signInEvents.cancel())
            is Intention.BiometricPromptResultReceived -> handlePromptResult(intention.result, intention.transactionId)
            is Intention.SilentBiometricEnrollment -> {
                // Silent enrollment shows no prompt, so it is reported to analytics and then
                // completed straight away.
                analyticDelegate.withDelegate {
                    reportSilentEnrollment()
                }
                onSuccess(intention.transactionId)
            }
            is Intention.SendBiometricEnrollmentResult -> deliverResult(intention.result, intention.transactionId)
            is Intention.SendOsUiInteractionAnalytic -> {
                // Copied to a local so that the null check still holds when it is passed to
                // trackOsUiInteraction.
                val delegate = analyticDelegate
                if (delegate != null) {
                    trackOsUiInteraction(intention.result, delegate)
                } else {
                    onMissingAnalyticDelegate()
                }
            }
        }
    }

    /**
     * Every outcome except Success and Error passes a specific BiometricEnrollmentResult failure
     * to deliverResult. Success goes through onSuccess instead.
     */
    private fun handlePromptResult(
        result: BiometricPromptResult,
        transactionId: String
    ) {
        when (result) {
            is BiometricPromptResult.Success -> {
                analyticDelegate.withDelegate {
                    reportPromptResult(result)
                }
                onSuccess(transactionId)
            }
            is BiometricPromptResult.Failure.BiometricReceivedButNotRecognized -> {
                analyticDelegate.withDelegate {
                    reportNotRecognized(result)
                }

                deliverResult(BiometricEnrollmentResult.Failure.HandledError, transactionId)
            }
            is BiometricPromptResult.Failure.Canceled -> {
                analyticDelegate.withDelegate {
                    reportPromptCanceled(result)
                }
                deliverResult(BiometricEnrollmentResult.Failure.UserCanceled, transactionId)
            }
            is BiometricPromptResult.Failure.Error -> {
                // Splits the error into its numeric code and its message text.
                val (code, message) = result

                // Only codes that BiometricAnalytics does not treat as handled reach errorHandler.
                // The analytics report below runs for every code.
                if (!BiometricAnalytics.isHandledErrorCode(code)) {
                    val pageName = SignInAnalyticConstants.SignInOptions.Page.page.pageName

                    // The analytic strings are stored encoded and decoded at runtime.
                    val errorCodeOut = arrayOfNulls<Any>(1)
                    // decodeString writes its text into the one-element array passed last, which
                    // is why each result is read back from index 0 and cast to String.
                    decodeString(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 1345928330,
                        charArrayOf(),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        errorCodeOut
                    )
                    // The code is appended as text, so code 7 gives the decoded prefix followed by
                    // "7".
                    val errorCode = (errorCodeOut[0] as String).intern() + code

                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val fractionSign = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
                    val otherFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val otherFractionSign = if (otherFraction > 0.0f) 1 else if (otherFraction == 0.0f) 0 else -1
                    val descriptionOut = arrayOfNulls<Any>(1)
                    // Produces the leading text of the description.
                    decodeString(
                        fractionSign,
                        charArrayOf(),
                        otherFractionSign.toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        descriptionOut
                    )
                    // The description begins with the decoded text followed by the code.
                    val description = StringBuilder((descriptionOut[0] as String).intern()).append(code)

                    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val separatorOut = arrayOfNulls<Any>(1)
                    // Produces the separator placed between the code and the message in the
                    // description.
                    decodeString(
                        keyTimeout.compareTo(0L) - 1,
                        charArrayOf(),
                        (52328 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        separatorOut
                    )

                    // Reports the error as the code string, the sign-in options page name, and the
                    // description text, code, separator and message joined together.
                    errorHandler.reportError(
                        errorCode,
                        pageName,
                        description.append((separatorOut[0] as String).intern()).append(message).toString()
                    )
                }

                analyticDelegate.withDelegate {
                    reportPromptError(result, code)
                }

                // This branch delivers no enrollment result; it only passes the message to the
                // attached UI, if there is one.
                ui?.onError(message)
            }
            is BiometricPromptResult.Failure.Lockout -> {
                val (code, message) = result

                // For lockout, the result is delivered before analytics and the UI message, unlike
                // the other branches, which report first.
                deliverResult(BiometricEnrollmentResult.Failure.Lockout, transactionId)
                analyticDelegate.withDelegate {
                    reportLockout(result, code)
                }

                ui?.onError(message)
            }
            is BiometricPromptResult.Failure.ExceptionOccurred -> {
                val pageName = SignInAnalyticConstants.SignInOptions.Page.page.pageName
                val errorCodeOut = arrayOfNulls<Any>(1)
                // Decodes the error code used for the monitoring report.
                decodeString(
                    Color.rgb(0, 0, 0) + 887703131,
                    charArrayOf(),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    errorCodeOut
                )
                // Passes the exception's message, which can be null, together with the exception
                // itself.
                errorHandler.reportEagerlyToMonitoring(
                    (errorCodeOut[0] as String).intern(),
                    pageName,
                    result.exception.message,
                    result.exception
                )
                // The failure carries the same exception, so whoever collects the result can
                // inspect it.
                deliverResult(BiometricEnrollmentResult.Failure.ErrorOccurred(result.exception), transactionId)
            }
        }
    }

    /**
     * Creates the channel for a transaction the first time its id is seen and reuses it on every
     * later call with the same id.
     */
    fun resultsFor(transactionId: String): Flow<BiometricEnrollmentResult> {
        if (!channels.containsKey(transactionId)) {
            // With unlimited capacity, sending into the channel never suspends, whether or not
            // anyone is collecting yet.
            channels.put(transactionId, Channel(Channel.UNLIMITED))
        }
        // receiveAsFlow hands each element to only one collector, so two flows for the same id
        // split the results between them. The entry exists here because of the check above.
        return channels[transactionId]!!.receiveAsFlow()
    }

}
