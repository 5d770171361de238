package com.mirenix.model

import com.mirenix.nfc.CardTapMode
import java.io.Serializable

/**
 * Read parameters to be used when launching a card read for an AirKey Capture flow.
 * Extends from AirKeyCardReadParameters but adds in the ability to select what CardTapMode
 * to use for the capture.
 */
open class AirKeyLaunchParameters(
    open val cardTapMode: CardTapMode = CardTapMode.APDU_NDEF,
    nonce: String? = null,
    failIfWriteNonceNotSupported: Boolean = true,
    airKeyPayloadConfig: AirKeyPayloadConfig = AirKeyPayloadConfig.NO_UPDATE,
    updateMac: ByteArray = byteArrayOf(0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00) // If not set, default is zeroes.
) : AirKeyCardReadParameters(nonce, failIfWriteNonceNotSupported, airKeyPayloadConfig, updateMac), Serializable {


    /**
     * Constructor for use at launch of a card read when no modes are provided or selected
     */
    constructor(nonce: String) : this(CardTapMode.APDU_NDEF, nonce, false)
}
