/*
 * Declares a Component subtype with no fields of its own; its companion sets one counter at class
 * load.
 */
package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class NoOfferBanner : Component() {
    companion object {
        private var bufferIndex = 0

        private var frameCounter = 1

        init {
            val i = 65 shl 1
            val i1 = -(0.inv() and 0x41)
            // i is 130 and i1 is -65, and the expression equals their sum, 65, which is odd, so
            // nothing is thrown.
            val i2 = ((i or i1) shl 1) - (i xor i1)
            frameCounter = i2 % 128
            if (i2 % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

}
