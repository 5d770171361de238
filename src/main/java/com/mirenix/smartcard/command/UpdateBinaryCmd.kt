/*
 * Builds an UPDATE BINARY command (INS D6) writing bytes at offset zero.
 */
package com.mirenix.smartcard.command

import com.mirenix.smartcard.io.ApduCommand

class UpdateBinaryCmd(bytes: ByteArray) : AbstractSmartCardCommand() {

    override val apduCommand = ApduCommand(0x00, 0xD6, 0x00, 0x00, 0x00, bytes)

}
