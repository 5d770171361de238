/*
 * Builds an ISO 7816-4 READ BINARY command (INS B0) with offset as P2.
 */
package com.mirenix.smartcard.command

import com.mirenix.smartcard.io.ApduCommand

class ReadBinaryCmd(length: Int, offset: Int = 0) : AbstractSmartCardCommand() {

    override val apduCommand = ApduCommand(0x00, 0xB0, 0x00, offset, length)
}
