// Stand-in for a class of the MireNix card-tap SDK that the source lacks: the ISO 7816-4 status words the SDK checks.
package com.mirenix.smartcard.gp

enum class SW(val value: Int) {
    NO_ERROR(0x9000),
    INS_NOT_SUPPORTED(0x6D00);

    companion object {
        fun fromValue(value: Int): SW? = entries.firstOrNull { it.value == value }
    }
}
