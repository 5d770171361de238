/*
 * Jackson-mapped page component for a content rater, holding a feature name, a description key, an
 * English-only flag, a list of responses, and separate yes and no responses. Every getter and
 * setter also advances the shared guardFlagC/guardFlagD counters in the companion object, which
 * never affect the stored values.
 */
package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON properties are skipped rather than failing the read, and on write NON_EMPTY leaves
 * out nulls and empty strings or lists.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class ContentRaterComponent : Component() {

    @JsonProperty("featureName")
    var featureName: String? = null
        get() {
            // The counter step reduces to guardFlagD + 37, so from 0 guardFlagC becomes 37.
            val i = 2 % 2
            val i1 = guardFlagD
            val i2 = ((i1 or 0x25) shl 1) - (i1 xor 0x25)
            guardFlagC = i2 % 128
            if (i2 % 2 == 0) {
                throw NullPointerException()
            }
            return field
        }
        set(value) {
            val i = 2 % 2
            val i1 = guardFlagD
            // The step reduces to guardFlagD + 125. From 0, guardFlagC becomes 125, then
            // guardFlagD becomes (125 + 63) % 128 = 60.
            val i2 = ((i1 or 0x7d) shl 1) - (i1 xor 0x7d)
            val i3 = i2 % 128
            guardFlagC = i3
            val i4 = i2 % 2
            field = value
            val i5 = i3 + 63
            guardFlagD = i5 % 128
            val i6 = i5 % 2
        }

    @JsonProperty("descriptionContentKey")
    var descriptionContentKey: String? = null
        get() {
            val i = 2 % 2
            val i1 = guardFlagD
            val i2 = i1 and 0x15
            // The bit steps reduce to guardFlagD + 21, so from 0 guardFlagC becomes 21.
            val i3 = (i2.inv() and (i1 or 0x15)) - (i2 shl 1).inv() - 1
            guardFlagC = i3 % 128
            val i4 = i3 % 2
            val descriptionContentKey = field
            val i5 = i1 and 0x3b
            val i6 = (((i1 xor 0x3b) or i5) shl 1) - ((i1 or 0x3b) and i5.inv())
            guardFlagC = i6 % 128
            val i7 = i6 % 2
            return descriptionContentKey
        }
        set(value) {
            val i = 2 % 2
            val i1 = guardFlagC
            // Reduces to guardFlagC + 1.
            val i2 = (i1 xor 2) + ((i1 and 2) shl 1) - 1
            guardFlagD = i2 % 128
            val i3 = i2 % 2
            field = value
            val i4 = i1 + 99
            guardFlagD = i4 % 128
            val i5 = i4 % 2
        }

    @JsonProperty("englishOnly")
    var englishOnly: Boolean? = java.lang.Boolean.valueOf(false)
        get() {
            val i = 2 % 2
            val i1 = guardFlagC
            val i2 = ((i1 or 0x13) shl 1) - (i1 xor 0x13)
            val i3 = i2 % 128
            guardFlagD = i3
            if (i2 % 2 != 0) {
                throw NullPointerException()
            }
            val englishOnly = field
            val i4 = (i3 and 0x69.inv()) or (i3.inv() and 0x69)
            val i5 = (i3 and 0x69) shl 1
            val i6 = (i4 and i5) + (i5 or i4)
            guardFlagC = i6 % 128
            if (i6 % 2 == 0) {
                throw NullPointerException()
            }
            return englishOnly
        }
        set(value) {
            val i = 2 % 2
            val i1 = guardFlagD
            // Reduces to guardFlagD + 111.
            val i2 = (i1 and 0x6f) - (-(-(i1 or 0x6f))).inv() - 1
            guardFlagC = i2 % 128
            val i3 = i2 % 2
            field = value
            val i4 = i1 + 21
            guardFlagC = i4 % 128
            if (i4 % 2 == 0) {
                val i5 = 4 / 0
            }
        }

    @JsonProperty("contentRaterResponses")
    var contentRaterResponses: List<ContentRaterResponse>? = null
        get() {
            val i = 2 % 2
            val i1 = guardFlagD
            val i2 = (i1 xor 0x16) + ((i1 and 0x16) shl 1) - 1
            guardFlagC = i2 % 128
            val i3 = i2 % 2
            val contentRaterResponses = field
            val i4 = (i1 xor 0x1a) + ((i1 and 0x1a) shl 1) - 1
            guardFlagC = i4 % 128
            val i5 = i4 % 2
            return contentRaterResponses
        }
        set(value) {
            val i = 2 % 2
            val i1 = guardFlagD
            val i2 = (i1 xor 0x23) + ((i1 and 0x23) shl 1)
            guardFlagC = i2 % 128
            val i3 = i2 % 2
            field = value
            if (i3 == 0) {
                val i4 = 45 / 0
            }
        }

    @JsonProperty("noResponse")
    var noResponse: ContentRaterResponse? = null
        get() {
            val i = 2 % 2
            val i1 = guardFlagC
            val i2 = i1 and 0x45
            val i3 = -(-((i1 xor 0x45) or i2))
            val i4 = ((i2 or i3) shl 1) - (i3 xor i2)
            guardFlagD = i4 % 128
            if (i4 % 2 != 0) {
                throw NullPointerException()
            }
            return field
        }
        set(value) {
            val i = 2 % 2
            val i1 = guardFlagD
            // Reduces to guardFlagD + 81, so from 0 guardFlagC becomes 81.
            val i2 = ((i1 or 0x52) shl 1) - (i1 xor 0x52) - 1
            val i3 = i2 % 128
            guardFlagC = i3
            val i4 = i2 % 2
            field = value
            if (i4 == 0) {
                throw NullPointerException()
            }
            val i5 = ((i3 xor 0x33) or (i3 and 0x33)) shl 1
            val i6 = -((i3 and 0x33.inv()) or (i3.inv() and 0x33))
            val i7 = (i5 and i6) + (i5 or i6)
            guardFlagD = i7 % 128
            if (i7 % 2 != 0) {
                val i8 = 6 / 0
            }
        }

    @JsonProperty("yesResponse")
    var yesResponse: ContentRaterResponse? = null
        get() {
            val i = 2 % 2
            val i1 = guardFlagC
            val i2 = i1 and 0x57
            val i3 = (((i1 xor 0x57) or i2) shl 1) - (-(i2.inv() and (i1 or 0x57))).inv() - 1
            guardFlagD = i3 % 128
            val i4 = i3 % 2
            val yesResponse = field
            val i5 = i1 and 0x35
            val i6 = i5 + ((i1 xor 0x35) or i5)
            guardFlagD = i6 % 128
            if (i6 % 2 != 0) {
                throw NullPointerException()
            }
            return yesResponse
        }
        set(value) {
            val i = 2 % 2
            val i1 = guardFlagC
            // i2 + i3 reduces to guardFlagC + 47.
            val i2 = (i1 and 0x2f.inv()) or (i1.inv() and 0x2f)
            val i3 = -(-((i1 and 0x2f) shl 1))
            val i4 = (i2 xor i3) + ((i2 and i3) shl 1)
            guardFlagD = i4 % 128
            val i5 = i4 % 2
            field = value
            val i6 = i1 and 0x35
            val i7 = i6.inv() and (i1 or 0x35)
            val i8 = -(-(i6 shl 1))
            val i9 = (i7 xor i8) + ((i8 and i7) shl 1)
            guardFlagD = i9 % 128
            val i10 = i9 % 2
        }

    companion object {

        /**
         * Shared by every instance, because these counters live in the companion object rather
         * than in each component.
         */
        private var guardFlagC = 1
        private var guardFlagD: Int = 0

        init {
            // i is 1 + 101 - 2 = 100, so guardFlagD becomes 100, and since 100 is even the throw
            // is skipped.
            val i = 1 - -101 - 2
            guardFlagD = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }
    }
}
