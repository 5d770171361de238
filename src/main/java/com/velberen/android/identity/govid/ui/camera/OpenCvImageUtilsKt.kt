package com.velberen.android.identity.govid.ui.camera

import kotlin.math.roundToInt

/**
 * Extension function that will return this value if it is an even number.  If
 * not an even number this function will return the calling value plus one.
 *
 * @return the closest even number at or above this value.
 */

private fun Int.evenUp(): Int {
    // A negative odd value also moves up, so -3 becomes -2; Int.MAX_VALUE overflows to
    // Int.MIN_VALUE.
    return if (this.rem(2) != 0) {
        this.plus(1)
    } else {
        this
    }

}

/**
 * Helper method to map a rotation angle in degrees to its index.
 */
fun Int.rotationIndex() =
    when(this) {
        // Only 90 and 180 get their own index; 0, 270 and any other angle share index 2.
        90   -> 0
        180  -> 1
        else -> 2
    }

/**
 * This is an internal function to round doubles to integers.  The rounded
 * value is moved up to the next even number if it is odd.
 *
 * @receiver the double to be rounded to an Int
 * @return the rounded even value.
 */
private fun Double.toRoundedInt(): Int {
   // Halves round up, so 2.5 gives 3 and then 4, and 89.6 gives 90; NaN throws.
   return this.roundToInt().evenUp()
}

fun roundAngle(angle : Double) : Int {
    return angle.toRoundedInt()
}
