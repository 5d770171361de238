package com.mirenix.mfa.view.custom

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mirenix.BuildConfig
import com.mirenix.R
import com.mirenix.mfa.model.AirKeyMfaResultCode
import com.mirenix.mfa.model.ServiceLocator
import com.mirenix.mfa.sdk.AirKeyMfa
import com.mirenix.mfa.sdk.AirKeyMfaSdk
import com.mirenix.model.AirKeyResultCode
import com.mirenix.model.CardReadCallback
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Abstract base class for handling AirKey card tap interactions in a custom view.
 *
 * This class manages NFC card tap states, timeouts, user feedback, and transitions between different
 * stages of the process such as reading, success, error, and reset. It should be extended by views
 * that provide UI-specific implementations for the card tap experience.
 *
 * @param context the Android [Context] for this view.
 * @param attrs optional attribute set passed when inflating from XML.
 * @param defStyleAttr optional default style resource.
 */
abstract class AirKeyTapCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CardReadCallback {

    /** Runnable that triggers the card tap timeout callback after a set delay. */
    private val cardTapTimeoutRunnable = Runnable { handleCardTapTimeout() }

    /** Main thread handler for scheduling delayed UI or state transitions. */
    @JvmField
    protected val handler = Handler(Looper.getMainLooper())

    /** The current NFC reading status. Default is [CardReadCallback.CardReadStatus.IDLE]. */
    private var cardReadStatus = CardReadCallback.CardReadStatus.IDLE

    /** Optional controller interface for card tap events and actions. May be null if not used. */
    var tapCardController: TapCardController? = null

    /**
     * Sets the status text to be displayed during card tap operations.
     *
     * Override this method in a subclass to display the text in a UI element.
     *
     * @param text the status message to display.
     */
    open fun setCardTapStatusText(text: String) {
        // To be implemented or overridden by subclass UI.
    }

    /**
     * Called when the system is waiting for an NFC card to be tapped.
     *
     * Override this method to update the UI accordingly.
     */
    open fun onWaitingForCardTap() {
        // To be implemented or overridden by subclass UI.
    }

    /**
     * Called to configure the antenna info display once the MFA result is successful.
     *
     * Subclasses should implement UI to represent antenna status or guidance.
     */
    abstract fun setupAntennaInfo()

    /**
     * Called to switch the card tap UI between its active and inactive state.
     *
     * Should be overridden by subclasses to control tap-based UI availability.
     *
     * @param isActive `true` if the view is active for NFC tapping.
     */
    open fun setCardTapActive(isActive: Boolean) {
        // To be implemented or overridden by subclass UI.
    }

    /**
     * Called when the card tap UI should return to a neutral/inactive state.
     */
    open fun onIdle() {
        // To be implemented or overridden by subclass UI.
    }

    /**
     * Handles the case where a card is read, but its payload is not an AirKey credential.
     *
     * Resets the card tap, deactivates it and notifies the controller.
     */
    private fun handlePayloadNotAirKey() {
        resetCardTap()
        setCardTapActive(false)
        tapCardController?.onPayloadNotAirKey()
    }

    /**
     * Cancels any active card tap timeout handler.
     */
    private fun cancelTimeout() {
        // Only the timeout runnable is removed; other work posted on this handler, such as a
        // delayed handleAuthenticated, stays queued.
        handler.removeCallbacks(cardTapTimeoutRunnable)
    }

    /**
     * Starts a timeout for the card tap action using a value defined in integer resources.
     *
     * After the timeout duration expires, [handleCardTapTimeout] is called.
     */
    private fun startCardTapTimeout() {
        // The tap timeout reuses the animationDuration integer resource, so changing that
        // animation length also changes how long a tap is awaited, in milliseconds.
        val tapTimeout =
            context.resources.getInteger(R.integer.animationDuration).toLong()
        if (BuildConfig.ENABLE_DEBUG_LOGS) LogInstrumentation.d(TAG, "startCardTapTimeout(), timeout= $tapTimeout")

        // Cancelling first guarantees at most one pending timeout runnable, since postDelayed
        // would otherwise queue a second copy.
        cancelTimeout()
        // A resource value of zero or less leaves no timeout scheduled, so the tap is awaited
        // until another status arrives.
        if (tapTimeout > 0) {
            handler.postDelayed(cardTapTimeoutRunnable, tapTimeout)
            if (BuildConfig.ENABLE_DEBUG_LOGS) LogInstrumentation.d(TAG, "startCardTapTimeout() END")
        }
    }

    /**
     * Handles the state transition when the card has been successfully authenticated.
     *
     * Deactivates the card tap UI and notifies the controller.
     */
    private fun handleAuthenticated() {
        setCardTapActive(false)
        tapCardController?.onAuthenticated()
    }

    /**
     * Asks the controller to start a write to the NFC card.
     */
    fun requestWrite() {
        tapCardController?.onWriteRequested()
    }

    /**
     * Handles cases where only part of the NFC card's payload could be read successfully.
     *
     * Shows a message to the user and keeps the card tap UI active.
     */
    private fun handlePartialReadFail() {
        val message =
            context.getString(R.string.card_tap_partial_read_fail)
        setCardTapStatusText(message)
        // Unlike the other read failures, a partial read keeps the tap active and does not reset,
        // so any running timeout keeps counting.
        setCardTapActive(true)
    }

    /**
     * Fetches the result code from the [AirKeyMfa] instance and handles it.
     *
     * On success the antenna info is set up and the authentication is reported. Failure outcomes
     * (e.g., unsupported hardware, blocked devices, runtime errors) are posted to the main thread.
     */
    fun processMfaResult() {
        // resolveMfa() logs its own error when it returns null, so this path logs the same message
        // twice before reporting RUNTIME_ERROR.
        if (resolveMfa() == null) {
            LogInstrumentation.e(
                TAG,
                "Error: AirKeyMfa is null! Please check if the AirKeyMfaSdk was initialized correctly."
            )
            // The null-MFA result is posted rather than delivered directly, so the controller
            // always receives it on a later main-loop turn, after processMfaResult has returned.
            handler.post {
                notifyResultCode(AirKeyResultCode.getFromValue(AirKeyMfaResultCode.RUNTIME_ERROR.code))
            }
            return
        }

        // resolveMfa() runs a second time here rather than reusing the first result; the !! relies
        // on this second lookup also returning non-null.
        val airKeyMfa = resolveMfa()!!
        val resultCodeFromMfa = airKeyMfa.resultCode
        if (resultCodeFromMfa == AirKeyMfaResultCode.SUCCESS) {
            setupAntennaInfo()

            // While NFC is reported as not enabled, the authenticated callback is delayed
            if (cardReadStatus == CardReadCallback.CardReadStatus.ERROR_NFC_NOT_ENABLED) {
                // The 1000 ms delay applies only when the last status seen by
                // onStatusChanged was ERROR_NFC_NOT_ENABLED; the posted call is not
                // cancelled by resetCardTap, so it still fires after a reset.
                handler.postDelayed({ handleAuthenticated() }, 1000)
                return
            }

            handleAuthenticated()
        } else {
            when (resultCodeFromMfa) {
                // Every failure branch is posted to the main handler, while the SUCCESS branch
                // above calls setupAntennaInfo and handleAuthenticated synchronously on the
                // calling thread.
                AirKeyMfaResultCode.RUNTIME_ERROR -> handler.post {
                    notifyResultCode(AirKeyResultCode.getFromValue(resultCodeFromMfa.code))
                }
                AirKeyMfaResultCode.NFC_NOT_SUPPORTED -> handler.post {
                    // NFC_NOT_SUPPORTED is routed back through onStatusChanged, so
                    // cardReadStatus is updated as well before the controller is told.
                    onStatusChanged(CardReadCallback.CardReadStatus.ERROR_NFC_NOT_SUPPORTED)
                }
                AirKeyMfaResultCode.DEVICE_BLOCKED -> handler.post { handleDeviceBlocked() }
                AirKeyMfaResultCode.UNKNOWN_ERROR -> handler.post {
                    notifyResultCode(AirKeyResultCode.getFromValue(resultCodeFromMfa.code))
                }
                else -> {
                    // for other error conditions, simply notify error
                    handler.post { notifyResultCode(AirKeyResultCode.getFromValue(resultCodeFromMfa.code)) }
                }
            }
        }
    }

    /**
     * Resets the card tap, deactivates it and forwards the result code to the controller.
     */
    private fun notifyResultCode(resultCode: AirKeyResultCode) {
        resetCardTap()
        setCardTapActive(false)
        tapCardController?.onResultCode(resultCode)
    }

    /**
     * Resolves the current [AirKeyMfa] instance.
     *
     * Uses the instance from the service locator, or creates one from the hosting Activity.
     *
     * @return the [AirKeyMfa] instance, or null if none could be resolved.
     */
    private fun resolveMfa(): AirKeyMfa? {
        // Attempt to find MFA instance from the service locator
        val mfa = ServiceLocator.getOrCreateInstance().mfa ?: run {
            // If no instance exists, try to create a new one using an Activity context
            findActivity(context)?.let { activity ->
                AirKeyMfaSdk(activity)
            }
        }

        // Log error if MFA is unavailable
        if (mfa == null) {
            LogInstrumentation.e(
                TAG,
                "Error: AirKeyMfa is null! Please check if the AirKeyMfaSdk was initialized correctly."
            )
        }
        return mfa
    }

    /**
     * Starts the card tap session.
     *
     * Notifies the controller that a card tap is awaited and resets any previous state.
     */
    fun startCardTap() {
        showWaitingForCardTap()
    }

    /**
     * Notifies the controller that a card tap is awaited and resets the card tap.
     */
    fun showWaitingForCardTap() {
        // The controller is told first, and the reset that follows does not set the tap active, so
        // onIdle runs after onCardTapWaiting.
        tapCardController?.onCardTapWaiting()
        resetCardTap()
    }

    /**
     * Resets the card tap session to its default state.
     *
     * Cancels any scheduled timeout and resets the UI to its idle state.
     */
    fun resetCardTap() {
        // The timeout is cancelled before onIdle so the idle UI is not overridden by a late
        // handleCardTapTimeout.
        cancelTimeout()
        onIdle()
    }

    /**
     * Callback triggered when the status of a card read event changes.
     *
     * This method dispatches handling logic based on the updated status, such as timeout,
     * failure, or successful authentication.
     *
     * @param status the updated status of the NFC reading process.
     */
    final override fun onStatusChanged(status: CardReadCallback.CardReadStatus) {
        if (BuildConfig.ENABLE_DEBUG_LOGS) LogInstrumentation.d(TAG, "onCardReadStatusChanged(), cardReadStatus= $status")

        // The status is stored before dispatch, so processMfaResult sees the newest status even if
        // a handler below calls back into it.
        setCardReadStatus(status)
        when (status) {
            CardReadCallback.CardReadStatus.IDLE -> {
                onIdle()
            }

            CardReadCallback.CardReadStatus.WAITING_FOR_CARD_TAP -> {
                // The timeout is armed before the subclass hook runs; a repeated
                // WAITING_FOR_CARD_TAP restarts the countdown because startCardTapTimeout cancels
                // the pending one first.
                startCardTapTimeout()
                onWaitingForCardTap()
            }

            CardReadCallback.CardReadStatus.ERROR_GENERAL_NFC_READ_FAIL -> {
                handleGeneralReadFail()
            }

            CardReadCallback.CardReadStatus.ERROR_PARTIAL_NFC_READ_FAIL -> {
                handlePartialReadFail()
            }

            CardReadCallback.CardReadStatus.ERROR_PAYLOAD_NOT_AIRKEY -> {
                handlePayloadNotAirKey()
            }

            CardReadCallback.CardReadStatus.ERROR_NFC_NOT_ENABLED -> {
                // The controller is told, but the tap is neither reset nor deactivated, so the
                // status stays ERROR_NFC_NOT_ENABLED for processMfaResult.
                handleNfcNotEnabled()
            }

            CardReadCallback.CardReadStatus.ERROR_NFC_NOT_SUPPORTED -> {
                handleNfcNotSupported()
            }

            CardReadCallback.CardReadStatus.AIRKEY_PAYLOAD_RETRIEVED -> {
                handleRetrieved()
            }

            else -> {
                // Do nothing.
            }
        }
    }

    /**
     * Callback invoked when an NFC card payload has been successfully read.
     *
     * Forwards the payload to the controller.
     *
     * @param payload the string payload read from the NFC device.
     */
    final override fun onCardRead(payload: String) {
        if (BuildConfig.ENABLE_DEBUG_LOGS) LogInstrumentation.d(TAG, "onAirKeyPayloadRead()")
        handlePayloadRead(payload)
    }

    /**
     * Handles the state where the current device does not support NFC.
     *
     * Notifies the controller.
     */
    private fun handleNfcNotSupported() {
        tapCardController?.onNfcNotSupported()
    }

    /**
     * Handles a successful retrieval of the AirKey payload.
     *
     * Cleans up the card tap session and deactivates the card tap UI.
     */
    private fun handleRetrieved() {
        // A retrieved payload only ends the session here; the payload itself reaches the
        // controller through onCardRead.
        resetCardTap()
        setCardTapActive(false)
    }

    /**
     * Handles the case where NFC is not enabled on the device.
     *
     * Notifies the controller.
     */
    private fun handleNfcNotEnabled() {
        tapCardController?.onNfcNotEnabled()
    }

    /**
     * Handles non-specific NFC read failures.
     *
     * Resets the card tap state, deactivates it and notifies the controller.
     */
    private fun handleGeneralReadFail() {
        resetCardTap()
        setCardTapActive(false)
        tapCardController?.onGeneralReadFail()
    }

    /**
     * Notifies the controller that the device is blocked.
     */
    private fun handleDeviceBlocked() {
        tapCardController?.onDeviceBlocked()
    }

    /**
     * Handles the timeout of the card tap attempt.
     *
     * Resets the card tap state, deactivates it and notifies the controller.
     */
    private fun handleCardTapTimeout() {
        // Runs on the main looper through the handler, so subclass hooks called here execute on
        // the UI thread.
        resetCardTap()
        setCardTapActive(false)
        tapCardController?.onCardTapTimeout()
    }

    /** Walks the [ContextWrapper] chain to find the hosting [Activity]. */
    private fun findActivity(context: Context): Activity? {
        // Recursion follows baseContext until an Activity or a non-wrapper context is reached; a
        // plain application context ends in null.
        return when (context) {
            is Activity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> {
                LogInstrumentation.w(TAG, "Unable to get Activity from Context")
                null
            }
        }
    }

    /**
     * Handles the payload read from the NFC card.
     *
     * Passes the payload to the controller.
     *
     * @param payload the string payload read from the NFC device.
     */
    private fun handlePayloadRead(payload: String) {
        tapCardController?.onPayloadRead(payload)
    }

    /**
     * Updates the internal state representing the current NFC card read status.
     *
     * @param status the new [CardReadCallback.CardReadStatus] to assign.
     */
    private fun setCardReadStatus(status: CardReadCallback.CardReadStatus) {
        cardReadStatus = status
    }

    companion object {
        /**
         * simpleName is the name of this base class, so logs from every subclass share the same
         * tag.
         */
        private val TAG = AirKeyTapCardView::class.java.simpleName
    }
}
