package com.mirenix.model

import java.io.Serializable

/**
 * Read parameter for the controlling certain actions when reading
 * the credential.
 */
open class AirKeyCardReadParameters(
    val nonce: String? = null,
    val failIfWriteNonceNotSupported: Boolean = false,
    val airKeyPayloadConfig: AirKeyPayloadConfig = AirKeyPayloadConfig.NO_UPDATE,
    val updateMac: ByteArray = byteArrayOf(0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00) // If not set, default is zeroes.
) : Serializable {

    /*
     * The different config options for the AirKey payload
     *
     * NO_UPDATE - no values are written, this is the default option
     * SET_TEXT - updates the NDEF message to be plain text
     * SET_URI - updates the NDEF message to be a URI
     */
    enum class AirKeyPayloadConfig {
        /**
         * NO_UPDATE is the default for both AirKeyCardReadParameters and AirKeyLaunchParameters,
         * so a read writes nothing unless a caller picks another value.
         */
        NO_UPDATE,
        SET_TEXT,
        SET_URI,
    }
}
