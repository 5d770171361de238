/*
 * Adapts an IsoDep connection to SmartCard. transmit sends the encoded command through transceive
 * and wraps the reply in an ApduResponse. An IOException from transceive is rethrown as a
 * SmartCardException.
 */
package com.mirenix.smartcard.io

import android.nfc.tech.IsoDep
import com.mirenix.smartcard.exception.SmartCardException
import java.io.IOException

internal class NfcCard(private val isoDep: IsoDep) : SmartCard {

    override fun transmit(command: ApduCommand): ApduResponse {
        try {
            val response: ByteArray = isoDep.transceive(command.toByteArray());
            return ApduResponse(response)

        } catch (e: IOException) {
            throw SmartCardException("NFCCard.transceive(APDUCommand)", e)
        }
    }

    /**
     * Closing ignores both IOException and SecurityException, so close never throws either of
     * them.
     */
    override fun close() {
        try {
            isoDep.close()
        } catch (ignored: IOException) {
        } catch (ignored: SecurityException) {
        }
    }
}
