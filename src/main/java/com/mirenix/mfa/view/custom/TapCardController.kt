package com.mirenix.mfa.view.custom

import com.mirenix.mfa.model.AirKeyMfaLaunchParameters
import com.mirenix.model.AirKeyResultCode

/**
 * Interface defining the contract for handling lifecycle events and state transitions
 * during an NFC tap-to-card interaction.
 *
 * Implement this interface to respond to successful card detection, failure scenarios, and
 * authentication outcomes.
 */
interface TapCardController {

    /**
     * Called when the system is ready and waiting for an NFC card to be tapped.
     * Use this event to prompt the user to tap their card.
     */
    fun onCardTapWaiting()

    /**
     * Called when a card payload has been successfully read.
     *
     * @param payload the string representation of the NFC-read data.
     */
    fun onPayloadRead(payload: String)

    /**
     * Called after the MFA result was successful.
     *
     * Use this event to indicate a successful authentication.
     */
    fun onAuthenticated()

    /**
     * Called when a general NFC failure occurs during card reading.
     *
     * Use this to indicate a problem communicating with the tag.
     */
    fun onGeneralReadFail()

    /**
     * Called when the device does not support NFC.
     *
     * Use this to inform the user that their device is incompatible with the current credential type.
     */
    fun onNfcNotSupported()

    /**
     * Called when NFC is supported but disabled on the device.
     *
     * Use this to prompt the user to enable NFC in system settings.
     */
    fun onNfcNotEnabled()

    /**
     * Called when the system timed out while waiting for a card tap.
     *
     * Use this to reset the UI or restart the tap flow after a timeout.
     */
    fun onCardTapTimeout()

    /**
     * Called when MFA is blocked for the device.
     */
    fun onDeviceBlocked()

    /**
     * Called when a card was tapped but its payload is not an AirKey payload.
     *
     * Use this to handle scenarios like scanning the wrong card or unsupported tag type.
     */
    fun onPayloadNotAirKey()

    /**
     * Called when an error or status result code is returned from the system.
     *
     * Use this to inspect and respond to a specific [AirKeyResultCode], such as errors or warnings.
     *
     * @param resultCode the result code describing the system state or failure reason.
     */
    fun onResultCode(resultCode: AirKeyResultCode)

    /**
     * Returns the current MFA launch parameters from the implementing UI context.
     *
     * @return the [AirKeyMfaLaunchParameters] from the host context, or null if not available.
     */
    val launchParameters: AirKeyMfaLaunchParameters?

    /**
     * Called when a write to the NFC credential should begin.
     *
     * Use this to prepare the system for writing data to the card.
     */
    fun onWriteRequested()

    /**
     * Readies the card reader for this screen before a read starts.
     */
    fun prepareCardTap()

    /**
     * Starts reading a tapped card.
     */
    fun startCardTap()

    /**
     * Ends the MFA flow with the given result code.
     */
    fun finishWithResult(resultCode: AirKeyResultCode)
}
