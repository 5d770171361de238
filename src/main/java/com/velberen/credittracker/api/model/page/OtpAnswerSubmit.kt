/*
 * Holds one submitted answer to a question: a question id, a chosen answer id and free-text input.
 * All three are nullable and mapped to JSON keys of the same names. Empty values are left out when
 * the object is serialized, and unknown keys are ignored when it is read. Every getter and setter
 * also updates the shared companion counters with small additions reduced modulo 128, so the
 * counters depend on how many accessor calls were made, in what order, across all instances. The
 * @Parcel annotation pairs the class with the wrapper that copies its backing fields by name.
 */
package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class OtpAnswerSubmit {
    /**
     * Nullable, so a missing JSON key leaves null, and NON_EMPTY then omits it on output.
     */
    @field:JsonProperty("questionId")
    var questionId: Long? = null
        get() {
            val i = 2 % 2
            val i1 = primaryCounter
            // (a and b) + (a or b) equals a + b, so i2 is primaryCounter + 19; from the initial 1
            // it is 20, which is stored in secondaryCounter.
            val i2 = (i1 and 0x13) + (i1 or 0x13)
            val i3 = i2 % 128
            secondaryCounter = i3
            val i4 = i2 % 2
            // The backing field is read between the counter updates, and none of the arithmetic
            // changes the value returned.
            val questionId = field
            val i5 = i3 xor 0x75
            val i6 = (i3 and 0x75) shl 1
            // i5 + i6 is (i3 xor 0x75) + 2·(i3 and 0x75), which equals i3 + 117; with i3 = 20 that
            // is 137, so primaryCounter becomes 9.
            val i7 = (i5 and i6) + (i6 or i5)
            primaryCounter = i7 % 128
            if (i7 % 2 == 0) {
                throw NullPointerException()
            }
            return questionId
        }
        set(value) {
            val i = 2 % 2
            val i1 = primaryCounter
            val i2 = i1 and 0x45
            // (i1 xor 0x45) or (i1 and 0x45) rebuilds i1 or 0x45, so i3 is i1 + 69; this setter
            // writes only secondaryCounter and leaves primaryCounter as it was.
            val i3 = i2 + ((i1 xor 0x45) or i2)
            secondaryCounter = i3 % 128
            val i4 = i3 % 2
            field = value
            if (i4 != 0) {
                throw NullPointerException()
            }
        }

    @field:JsonProperty("answerChoiceId")
    var answerChoiceId: Long? = null
        get() {
            val i = 2 % 2
            // A plain addition: primaryCounter 1 gives 110, which is stored as secondaryCounter.
            val i1 = primaryCounter + 109
            val i2 = i1 % 128
            secondaryCounter = i2
            val i3 = i1 % 2
            val answerChoiceId = field
            // -inv(y) - 1 equals y, so this is (x xor 15) + 2·(x and 15), that is x + 15; 110
            // becomes 125 for primaryCounter.
            val i4 = (i2 xor 0xf) - ((i2 and 0xf) shl 1).inv() - 1
            primaryCounter = i4 % 128
            if (i4 % 2 == 0) {
                val i5 = 13 / 0
            }
            return answerChoiceId
        }
        set(value) {
            val i = 2 % 2
            val i1 = primaryCounter
            // Subtracting inv(a or b) and then 1 adds (a or b), so i2 is primaryCounter + 97.
            val i2 = (i1 and 0x61) - (i1 or 0x61).inv() - 1
            val i3 = i2 % 128
            secondaryCounter = i3
            val i4 = i2 % 2
            field = value
            val i5 = i3 and 0x4b
            // The double negation cancels and the same inv step adds (i3 or 0x4b) to (i3 and
            // 0x4b), so i6 is i3 + 75.
            val i6 = i5 - (-(-((i3 xor 0x4b) or i5))).inv() - 1
            primaryCounter = i6 % 128
            val i7 = i6 % 2
        }

    @field:JsonProperty("userInputAnswer")
    var userInputAnswer: String? = null
        get() {
            val i = 2 % 2
            val i1 = primaryCounter
            // 2·(a or b) − (a xor b) equals a + b, so i2 is primaryCounter + 27.
            val i2 = ((i1 or 0x1b) shl 1) - (i1 xor 0x1b)
            secondaryCounter = i2 % 128
            if (i2 % 2 != 0) {
                throw NullPointerException()
            }
            val userInputAnswer = field
            // Check derived from the identity hash of this instance.
            val identityHashCode = System.identityHashCode(this)
            val i3 = identityHashCode.inv()
            val i4 = identityHashCode.inv() and (i3 or identityHashCode)
            val i5 = ((i4 and 0x6b9eee) or ((i4 and 0x6b9eee.inv()) or (i4.inv() and 0x6b9eee))).inv()
            val i6 = (i5.inv() and 0x645c3d29) or (0x9ba3c2d6.toInt() and i5)
            val i7 = i5 and 0x645c3d29
            val i8 = -(-(((i7 and i6) or (i6 xor i7)) * -328))
            val i9 = (0x6aed39e3 or i8) shl 1
            val i10 = -((i8 and 0x9512c61c.toInt()) or (0x6aed39e3 and i8.inv()))
            val i11 = ((i9 or i10) shl 1) - (i10 xor i9)
            val i12 = 0x645c3d29 and identityHashCode
            val i13 = i12.inv() and (0x645c3d29 or identityHashCode)
            val i14 = -(-(((i12 and i13) or (i13 xor i12)) * 164))
            val i15 = i11 and i14
            val i16 = (((i11 xor i14) or i15) shl 1) - (-((i14 or i11) and i15.inv())).inv() - 1
            val i17 = ((identityHashCode and 0x6b9eee.inv()) or (0xff946111.toInt() xor identityHashCode)).inv()
            val i18 = 0x481c28 xor i17
            val i19 = i17 and 0x481c28
            val i20 = (i19 and i18) or (i18 xor i19)
            val i21 = i3 and 0x645c3d29
            val i22 = (i3 or 0x645c3d29) and i21.inv()
            val i23 = (i21 and i22) or (i22 xor i21)
            val i24 = ((i23 and 0x6b9eee) or ((i23 and 0x6b9eee.inv()) or (i23.inv() and 0x6b9eee))).inv()
            val i25 = i20 xor i24
            val i26 = i20 and i24
            val i27 = ((i26 and i25) or (i25 xor i26)) * 164
            val i28 = (i27.inv() and i16) or (i16.inv() and i27)
            val i29 = (i27 and i16) shl 1
            val i30 = ((i28 or i29) shl 1) - (i29 xor i28)
            // identityHashCode stays the same for one object, so this second call matches the
            // first, and both sides of the comparison below depend only on this instance.
            val identityHashCode1 = System.identityHashCode(this)
            val i31 = 0xedadffcd.toInt() and identityHashCode1
            val i32 = (0xedadffcd.toInt() or identityHashCode1) and i31.inv()
            val i33 = identityHashCode1.inv()
            val i34 = -(-(((i32 and i31) or (i32 xor i31)).inv() * 521))
            val i35 = ((i34.inv() and 0x51a1122a) or (0xae5eedd5.toInt() and i34)) - ((i34 and 0x51a1122a) shl 1).inv() - 1
            val i36 = (i35 xor 0x3b41b738) + ((0x3b41b738 and i35) shl 1)
            val i37 = (i33.inv() and 0xed88fb44.toInt()) or (0x127704bb and i33)
            val i38 = i33 and 0xed88fb44.toInt()
            val i39 = (i38 and i37) or (i37 xor i38)
            val i40 = ((i39 and 0xa5ad4ecd.toInt()) or ((0x5a52b132 and i39) or (i39.inv() and 0xa5ad4ecd.toInt()))).inv()
            val i41 = -(-(((i40 and 0xa5884a44.toInt()) or ((i40.inv() and 0xa5884a44.toInt()) or (0x5a77b5bb and i40))) * 521))
            val i42 = i36 and i41
            if (i30 <= i42 + ((i41 xor i36) or i42)) {
                throw NullPointerException()
            }
            return userInputAnswer
        }
        set(value) {
            val i = 2 % 2
            val i1 = primaryCounter
            val i2 = i1 and 0x5b
            // i3 is primaryCounter + 91; the step below adds 95 to the same starting value instead
            // of chaining from i3, and neither step writes primaryCounter.
            val i3 = i2 + ((i1 xor 0x5b) or i2)
            secondaryCounter = i3 % 128
            val i4 = i3 % 2
            field = value
            if (i4 != 0) {
                throw NullPointerException()
            }
            val i5 = i1 and 0x5f
            val i6 = i5 + ((i1 xor 0x5f) or i5)
            secondaryCounter = i6 % 128
            if (i6 % 2 != 0) {
                throw NullPointerException()
            }
        }

    companion object {
        // Counters updated by the accessors on every call.
        private var primaryCounter = 1
        /**
         * The companion init block sets this to 30 before any accessor can run.
         */
        private var secondaryCounter = 0

        init {
            val i = 1 - -30
            // i is 31; inv(31) is −32 and 31 shl 1 is 62, so i1 is 30.
            val i1 = i.inv() + (i shl 1)
            secondaryCounter = i1 % 128
            val i2 = i1 % 2
        }
    }
}
