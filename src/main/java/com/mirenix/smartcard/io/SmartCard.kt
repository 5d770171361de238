/*
 * A card that exchanges command APDUs for responses and can be closed.
 */
package com.mirenix.smartcard.io

interface SmartCard {
    fun transmit(command: ApduCommand): ApduResponse
    fun close()
}
