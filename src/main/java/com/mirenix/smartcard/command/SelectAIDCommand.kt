package com.mirenix.smartcard.command

import com.mirenix.smartcard.gp.AID
import com.mirenix.smartcard.io.ApduCommand

class SelectAIDCommand(aid: AID) : AbstractSmartCardCommand() {

    /*
    Snippet out of the ISO7816-4 specification:
    00 A4 04 00    SELECT APPLICATION  by DF name, first or only occurrence
     */
    override val apduCommand = ApduCommand(0x00, 0xA4, 0x04, 0x00, 0x100, aid.bytes)

}
