// Stand-in for a class of the MireNix card-tap SDK that the source lacks: how BaseCardTapManager reads a tapped card.
package com.mirenix.nfc

enum class CardTapMode {
    /** NDEF read through ISO-DEP commands (readAirKeyNdef). */
    APDU_NDEF,

    /** Platform NDEF read; a tag without NDEF is retried through ISO-DEP. */
    STANDARD_NDEF_FALLBACK_APDU,
}
