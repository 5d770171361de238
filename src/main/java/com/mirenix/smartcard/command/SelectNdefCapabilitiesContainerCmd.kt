package com.mirenix.smartcard.command

import com.mirenix.smartcard.io.ApduCommand
import com.mirenix.smartcard.utils.hexToBytes

/**
 * Selects file E103, the NDEF Capability Container, by file id with no response data requested.
 */
class SelectNdefCapabilitiesContainerCmd : AbstractSmartCardCommand() {

    /*
    00 A4 00 0C    SELECT FILE         MF or file under MF, by file id, first or only occurrence
     */
    override val apduCommand = ApduCommand(0x00, 0xA4, 0x00, 0x0C, 0x00, hexToBytes("E103"))

    /**
     * Empty companion object.
     */
    companion object

}
