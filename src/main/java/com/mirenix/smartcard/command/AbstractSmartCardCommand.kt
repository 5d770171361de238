/*
 * Subclasses supply only apduCommand; the final execute passes it to SmartCard.transmit and
 * returns the resulting ApduResponse.
 */
package com.mirenix.smartcard.command

import com.mirenix.smartcard.exception.SmartCardException
import com.mirenix.smartcard.io.ApduResponse
import com.mirenix.smartcard.io.SmartCard

abstract class AbstractSmartCardCommand : SmartCardCommand {

    @Throws(SmartCardException::class, CloneNotSupportedException::class)
    final override fun execute(smartCard: SmartCard): ApduResponse =
        smartCard.transmit(apduCommand)

}
