package com.mirenix.mfa.view.custom

import android.app.Activity
import com.mirenix.mfa.model.AirKeyMfaLaunchParameters
import com.mirenix.model.AirKeyResultCode
import com.mirenix.model.CardReadCallback
import com.mirenix.nfc.CardTapManager

/**
 * Abstract implementation of [TapCardController] which provides general card-tapping logic.
 */
abstract class AbstractTapCardController(
    val activity: Activity,
    private val cardReadCallback: CardReadCallback,
    override val launchParameters: AirKeyMfaLaunchParameters,
    val cardTapManager: CardTapManager
) : TapCardController {
    /**
     * Runs before startCardTap so the card tap manager is set up for this activity before any read
     * begins.
     */
    override fun prepareCardTap() {
        cardTapManager.releaseReading(activity)
    }

    /**
     * Results of the tap are delivered to the callback given at construction, not returned here.
     */
    override fun startCardTap() {
        cardTapManager.enableReading(activity, cardReadCallback)
    }

    /** Nothing is shown while a tap is awaited: the tap view prompts for it. */
    override fun onCardTapWaiting() {
    }

    override fun onPayloadRead(payload: String) {
        showCardReadSuccessDialog(payload)
    }

    /** Once the MFA check has passed, the reader is readied and reading starts. */
    override fun onAuthenticated() {
        prepareCardTap()
        startCardTap()
    }

    override fun onGeneralReadFail() {
        showGeneralNfcReadFailDialog()
    }

    override fun onNfcNotSupported() {
        showNfcNotSupportedDialog()
    }

    override fun onNfcNotEnabled() {
        showNfcNotEnabledDialog()
    }

    override fun onCardTapTimeout() {
        showCardTapTimeoutDialog()
    }

    override fun onDeviceBlocked() {
        showDeviceBlockedDialog()
    }

    override fun onPayloadNotAirKey() {
        showWrongCardDialog()
    }

    override fun onResultCode(resultCode: AirKeyResultCode) {
        showThereWasAnIssueDialog(resultCode)
    }

    /** A write to the card happens within a read (the launch nonce), so a read is started. */
    override fun onWriteRequested() {
        startCardTap()
    }

    abstract fun onCancelled()

    abstract fun showWrongCardDialog()

    abstract fun showThereWasAnIssueDialog(code: AirKeyResultCode)

    abstract fun showNfcNotSupportedDialog()

    abstract fun showNfcNotEnabledDialog()

    abstract fun showGeneralNfcReadFailDialog()

    abstract fun showDeviceBlockedDialog()

    abstract fun showCardTapTimeoutDialog()

    abstract fun showCardReadSuccessDialog(payload: String)

    companion object
}
