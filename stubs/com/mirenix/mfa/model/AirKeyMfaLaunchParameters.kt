// Stand-in for a class of the MireNix card-tap SDK that the source lacks: the MFA tap screen's launch parameters (where the phone's NFC antenna is shown).
package com.mirenix.mfa.model

import java.io.Serializable

/**
 * Launch parameters of the MFA card tap.
 *
 * @property nfcAntennaConfig whether, and from which edge of the phone, the NFC antenna's position
 * is shown
 */
class AirKeyMfaLaunchParameters(
    val nfcAntennaConfig: NfcAntennaConfig = NfcAntennaConfig.NO_ANTENNA
) : Serializable {

    /**
     * The antenna's distance is measured from the phone's top edge (RELATIVE_TOP) or its bottom
     * edge (RELATIVE_BOTTOM); NO_ANTENNA shows no antenna.
     */
    enum class NfcAntennaConfig {
        NO_ANTENNA,
        ANTENNA_RELATIVE_TOP,
        ANTENNA_RELATIVE_BOTTOM
    }
}
