/*
 * Holds a list of CustomerPhoneNumber, and its accessors advance the companion ints counter and
 * stable, keeping both in 0..127.
 */
package com.velberen.credittracker.api.model.enrollment

class CustomerPhoneNumberResponse {
    var customerPhoneNumbers: List<CustomerPhoneNumber>? = null
        get() {
            val current = counter
            // The bitwise form equals current + 87, and after equals next + 67; counter 103 gives
            // stable 62, then counter 1.
            val step = (current xor 0x57) + ((current and 0x57) shl 1)
            val next = step % 128
            stable = next
            val inv = field
            val after = ((next or 0x43) shl 1) - (next xor 0x43)
            counter = after % 128
            return inv
        }
        set(value) {
            val current = stable
            val both = current and 0x35
            val either = current xor 0x35 or both
            // both + either equals current + 53, so counter becomes (stable + 53) % 128.
            val step = (both xor either) + ((either and both) shl 1)
            val next = step % 128
            counter = next
            field = value
            val after = next + 115
            stable = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
        }

    companion object {
        private var stable = 0
        private var counter: Int

        init {
            counter = 1
            // Evaluates to 103, so counter starts at 103.
            val seed = (103 shl 1) - (-(0.inv() and 0x67)).inv() - 1
            counter = seed % 128
            if (seed % 2 == 0) {
                35 / 0
            }
        }
    }
}
