/*
 * Connects to a card, runs SmartCardCommand objects on it, and closes it.
 */
package com.mirenix.smartcard.io

import com.mirenix.smartcard.command.SmartCardCommand

interface SmartCardManager {
    fun transmit(command: SmartCardCommand): ApduResponse
    fun connect()
    fun close()
}
