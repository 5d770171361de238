package com.mirenix.model

/**
 * Enum for storing all of the different types of result codes for the AirKey card reading capabilities
 */
enum class AirKeyNfcReadResultCode(val cardReadStatus: CardReadCallback.CardReadStatus) {

    /**
     * AirKey payload retrieved from credential
     */
    AIRKEY_PAYLOAD_RETRIEVED(CardReadCallback.CardReadStatus.AIRKEY_PAYLOAD_RETRIEVED),
    /**
     * General NFC error thrown during read
     */
    ERROR_GENERAL_NFC_READ_FAIL(CardReadCallback.CardReadStatus.ERROR_GENERAL_NFC_READ_FAIL),
    /**
     * Partial NDEF message transferred, retry is required
     */
    ERROR_PARTIAL_NFC_READ_FAIL(CardReadCallback.CardReadStatus.ERROR_PARTIAL_NFC_READ_FAIL),
    /**
     * Payload was returned but it is not an AirKey payload
     */
    ERROR_PAYLOAD_NOT_AIRKEY(CardReadCallback.CardReadStatus.ERROR_PAYLOAD_NOT_AIRKEY)
}
