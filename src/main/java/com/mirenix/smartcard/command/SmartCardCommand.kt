/*
 * Contract for one card operation: a prebuilt apduCommand plus execute, which sends it to a
 * SmartCard and returns the ApduResponse.
 */
package com.mirenix.smartcard.command

import com.mirenix.smartcard.exception.SmartCardException
import com.mirenix.smartcard.io.ApduCommand
import com.mirenix.smartcard.io.ApduResponse
import com.mirenix.smartcard.io.SmartCard

interface SmartCardCommand {

    @Throws(SmartCardException::class, CloneNotSupportedException::class)
    fun execute(smartCard: SmartCard): ApduResponse

    val apduCommand: ApduCommand

}
