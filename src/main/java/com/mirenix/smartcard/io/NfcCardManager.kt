/*
 * Manages one IsoDep connection. connect opens the connection and applies the timeout, which is
 * 5000 ms by default, then creates the NfcCard. transmit hands that card to the command's execute,
 * so connect must be called first. close closes the card and clears it.
 */
package com.mirenix.smartcard.io

import android.nfc.tech.IsoDep
import com.mirenix.smartcard.command.SmartCardCommand
import com.mirenix.smartcard.exception.SmartCardException
import java.io.IOException

class NfcCardManager private constructor(
    private val isoDep: IsoDep,
    private val timeout: Int
) : SmartCardManager {

    private var card: NfcCard? = null

    constructor(isoDep: IsoDep): this(isoDep, 5000)

    override fun connect() {
        synchronized(this) {
            try {
                // An open connection is closed first, so each connect starts a fresh session.
                if (isoDep.isConnected) {
                    isoDep.close()

                }

                isoDep.connect()
                isoDep.timeout = timeout

                card = NfcCard(isoDep)
            } catch (e: IOException) {
                // Clearing the card makes a later transmit fail with "No Smartcard" instead of
                // using a stale card.
                card = null
                throw SmartCardException("NFCCardTerminal.connect()", e)
            }
        }
    }

    override fun transmit(command: SmartCardCommand): ApduResponse {
        // The field is read once into a local, so a concurrent close cannot null it between the
        // check and its use.
        val card = this.card
                ?: throw SmartCardException("No Smartcard")

        return command.execute(card)
    }

    override fun close() {
        synchronized(this) {
            card?.close()
            card = null
        }
    }
}
