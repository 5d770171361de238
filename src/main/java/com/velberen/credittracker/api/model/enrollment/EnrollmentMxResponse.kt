/*
 * Jackson-mapped data holder with four nullable properties: nulls are left out when written, and
 * unknown JSON fields are ignored when read. Each accessor also updates the companion ints stable
 * and counter, reducing them % 128. The bitwise expressions are additions written as (a xor b) +
 * 2(a and b), 2(a or b) - (a xor b) or (a and b) + (a or b).
 */
package com.velberen.credittracker.api.model.enrollment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class EnrollmentMxResponse {

    @JsonInclude
    var enrollmentId: String? = null
        get() {
            val current = stable
            // step is current + 7, but counter ends as (current + 12) % 128; stable 1 gives 13.
            val step = (current and 7) + (current or 7)
            counter = step % 128
            val inv = field
            val after = -2 - (current + 14).inv()
            counter = after % 128
            return inv
        }
        set(value) {
            val current = stable
            val toggled = current xor 0x73
            val carry = (current and 0x73) shl 1
            // step equals current + 115 and after equals current + 67, so with stable 1 counter
            // becomes 116, then 68.
            val step = (toggled and carry) + (toggled or carry)
            counter = step % 128
            val parity = step % 2
            field = value
            if (parity != 0) {
                throw NullPointerException()
            }
            val after = ((current and 0x43.inv()) or (current.inv() and 0x43)) + ((current and 0x43) shl 1)
            counter = after % 128
        }

    @JsonInclude
    var fieldValidation: Map<String, EnrollmentResponseErrorMessage>? = null
        get() {
            val current = counter
            // Equals current + 3, and after below equals current + 125; counter 86 sets stable to
            // 89, then 83.
            val step = -2 - (((current or 4) shl 1) - (current xor 4)).inv()
            stable = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val inv = field
            val toggled = current xor 0x7d
            val carry = ((current and 0x7d) or toggled) shl 1
            val negated = -toggled
            val after = (carry and negated) + (carry or negated)
            stable = after % 128
            return inv
        }
        set(value) {
            val current = counter
            val both = current and 0x1b
            // step is counter + 27, and after is that result plus 93, each taken mod 128.
            val step = both + (current xor 0x1b or both)
            val next = step % 128
            stable = next
            val parity = step % 2
            field = value
            if (parity == 0) {
                80 / 0
            }
            val nextBoth = next and 0x5d
            val after = nextBoth + (next xor 0x5d or nextBoth)
            counter = after % 128
            if (after % 2 != 0) {
                48 / 0
            }
        }

    @JsonInclude
    var nextDisplay: String? = null
        set(value) {
            val current = stable
            val carry = (current or 0x13) shl 1
            val negated = -((current.inv() and 0x13) or (current and 0x13.inv()))
            // carry plus negated equals current + 19, so counter becomes (stable + 19) % 128 and
            // stable then becomes counter + 1, mod 128.
            val step = (carry and negated) + (negated or carry)
            val next = step % 128
            counter = next
            field = value
            val after = next + 1
            stable = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
        }
        get() {
            val current = stable
            val both = current and 0x3d
            val either = current xor 0x3d or both
            // Equals current + 61.
            val step = (both xor either) + ((either and both) shl 1)
            counter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return field
        }

    @JsonInclude
    var remainingSteps: List<String>? = null
        get() {
            val current = stable
            // counter is briefly current + 15, then (current + 1) % 128.
            val step = (current and 0xf) + (current or 0xf)
            counter = step % 128
            val inv = field
            val after = current + 1
            counter = after % 128
            return inv
        }
        set(value) {
            val step = counter + 37
            val next = step % 128
            stable = next
            val parity = step % 2
            field = value
            if (parity == 0) {
                85 / 0
            }
            val both = next and 0x37
            // The double negation leaves next or 0x37, so after equals next + 55.
            val either = -(-(next or 0x37))
            val after = (both and either) + (both or either)
            counter = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
        }

    companion object {
        private var stable = 1
        private var counter = 0

        init {
            val mixed = 1 or 0x55
            // Evaluates to 86, the value counter starts with.
            val seed = (mixed shl 1) - (-(mixed and (1 and 0x55).inv())).inv() - 1
            counter = seed % 128
        }
    }
}
