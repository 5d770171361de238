package com.mirenix.smartcard.command

import com.mirenix.smartcard.io.ApduCommand
import com.mirenix.smartcard.utils.hexToBytes

/**
 * Selects file E104, the NDEF file, by file id with no response data requested.
 */
class SelectNdefFileCmd : AbstractSmartCardCommand() {

    /*
    00 A4 00 0C    SELECT FILE         MF or file under MF, by file id, first or only occurrence
     */
    override val apduCommand = ApduCommand(0x00, 0xA4, 0x00, 0x0C, 0x00, hexToBytes("E104"))

    /**
     * Empty companion object.
     */
    companion object

}
