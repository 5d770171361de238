/*
 * Holds three optional strings that Jackson binds to the keys nextBillDate, billingAmount and
 * termsAndConditionsUrl. Unknown keys are ignored on reading, and null fields are left out on
 * writing. Each accessor returns or stores its backing field unchanged. Around that, it advances
 * two counters in the companion object, which all instances share, and each counter is reduced
 * modulo 128.
 */
package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ItpMetadata {
    @field:JsonProperty("nextBillDate")
    var nextBillDate: String? = null
        get() {
            val i = 2 % 2
            val counter = tokenCounter
            // (c xor 0x2b) - ((c and 0x2b) shl 1).inv() - 1 reduces to c + 0x2b, so a tokenCounter
            // of 0 gives 43.
            val i1 = (counter xor 0x2b) - ((counter and 0x2b) shl 1).inv() - 1
            frameCounter = i1 % 128
            val i2 = i1 % 2
            val value = field
            if (i2 == 0) {
                val i3 = 52 / 0
            }
            return value
        }
        set(value) {
            val i = 2 % 2
            val counter = tokenCounter
            val i1 = counter and 0x41
            // The and term plus the or term gives counter + 0x41.
            val i2 = i1 - (counter xor 0x41 or i1).inv() - 1
            val i3 = i2 % 128
            frameCounter = i3
            val i4 = i2 % 2
            field = value
            val i5 = i3 and 0x51
            val i6 = i3 xor 0x51 or i5
            // (i5 and i6) + (i5 or i6) is i5 + i6, which equals i3 + 0x51; when that sum is odd
            // the setter throws after the field is already stored.
            val i7 = (i5 and i6) + (i5 or i6)
            tokenCounter = i7 % 128
            if (i7 % 2 != 0) {
                throw NullPointerException()
            }
        }

    @field:JsonProperty("billingAmount")
    var billingAmount: String? = null
        get() {
            val i = 2 % 2
            val i1 = tokenCounter + 113
            val i2 = i1 % 128
            frameCounter = i2
            val i3 = i1 % 2
            val value = field
            val i4 = i2 and 0x19
            val i5 = (i2 or 0x19) and i4.inv()
            val i6 = -(-(i4 shl 1))
            // i5 is i2 xor 0x19 and i6 is twice i2 and 0x19, so i7 equals i2 + 0x19.
            val i7 = (i5 and i6) + (i6 or i5)
            tokenCounter = i7 % 128
            if (i7 % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }
        set(value) {
            val i = 2 % 2
            val counter = tokenCounter
            val i1 = (counter and 0x3d) + (counter or 0x3d)
            frameCounter = i1 % 128
            val i2 = i1 % 2
            field = value
            if (i2 == 0) {
                val i3 = 14 / 0
            }
        }

    @field:JsonProperty("termsAndConditionsUrl")
    var termsAndConditionsUrl: String? = null
        get() {
            val i = 2 % 2
            val i1 = frameCounter
            // ((x or 0x31) shl 1) - (x xor 0x31) equals x + 0x31, so a frameCounter of 87 gives
            // 136 and tokenCounter becomes 8.
            val i2 = ((i1 or 0x31) shl 1) - (i1 xor 0x31)
            val i3 = i2 % 128
            tokenCounter = i3
            val i4 = i2 % 2
            val value = field
            // 8 + 51 gives 59, which is odd, so the branch is skipped.
            val i5 = i3 + 51
            frameCounter = i5 % 128
            if (i5 % 2 == 0) {
                val i6 = 64 / 0
            }
            return value
        }
        set(value) {
            val i = 2 % 2
            val counter = tokenCounter
            val i1 = counter and 0x4f
            val i2 = (counter or 0x4f) and i1.inv()
            val i3 = i1 shl 1
            // The xor part plus the doubled and part gives counter + 0x4f.
            val i4 = (i2 and i3) + (i2 or i3)
            val i5 = i4 % 128
            frameCounter = i5
            val i6 = i4 % 2
            field = value
            val i7 = ((i5 or 0x70) shl 1) - (i5 xor 0x70)
            // i7 is i5 + 0x70, and i7.inv() + (i7 shl 1) equals i7 - 1.
            val i8 = i7.inv() + (i7 shl 1)
            tokenCounter = i8 % 128
            val i9 = i8 % 2
        }

    companion object {
        private var tokenCounter = 0

        private var frameCounter = 1

        init {
            // 87 is odd, so the branch never runs and frameCounter starts at 87.
            frameCounter = 87 % 128
            if (87 % 2 == 0) {
                val i = 79 / 0
            }
        }
    }

}
