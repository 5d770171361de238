/*
 * A span that sets one Typeface on the TextPaint for both measuring and drawing, and whose
 * equality and hash come from that typeface. Each public override packs its arguments into an
 * array and calls dispatch with two constants, and their sum picks the companion implementation.
 * The companion counters sequence and lastState are shared by every instance and are advanced mod
 * 128 on the calls.
 */
package com.velberen.android.identity.challenge.ui.shared

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * The typeface is the only instance state, and equality, hashing and both paint updates read it.
 */
class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    companion object {
        // Rolling counters that pick the branches below.
        private var lastState: Int = 1
        private var sequence: Int = 0

        @JvmStatic
        private fun typefacesEqual(args: Array<Any?>): Any? {
            val span = args[0] as CustomTypefaceSpan
            val other = args[1]
            val shifted = sequence + 106
            // Since ~x is -x-1, step is shifted-1, which is sequence+105, so with sequence 0 the
            // state becomes 105.
            val step = shifted.inv() + (shifted shl 1)
            val state = step % 128
            lastState = state
            if (other is CustomTypefaceSpan) {
                // Xor plus twice the and is a sum, so mixed is state+39; from 105 that gives 144,
                // leaving sequence at 16.
                val mixed = (state xor 0x27) - ((state and 0x27) shl 1).inv() - 1
                sequence = mixed % 128
                val otherTypeface = other.typeface
                val ownTypeface: Typeface
                if (mixed % 2 != 0) {
                    ownTypeface = span.typeface
                    55 / 0
                } else {
                    ownTypeface = span.typeface
                }
                // The == here calls Typeface.equals, so equal typeface objects count as a match,
                // not only the same reference.
                if (otherTypeface == ownTypeface) {
                    val current = lastState
                    val low = current and 0x77
                    val high = -(-((current xor 0x77) or low))
                    // The sum is (current and 0x77) plus (current or 0x77), which equals
                    // current+119.
                    val sum = (low xor high) + ((high and low) shl 1)
                    sequence = sum % 128
                    return true
                }
            }
            val next = sequence + 19
            lastState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }

        @JvmStatic
        private fun typefaceHash(args: Array<Any?>): Any? {
            val span = args[0] as CustomTypefaceSpan
            val current = sequence
            // The sum is (current and 0x1b) plus (current or 0x1b), which equals current+27.
            val step = (current and 0x1b) - (-(-(current or 0x1b))).inv() - 1
            lastState = step % 128
            // The span's hash is its typeface's hash, so spans that compare equal also hash alike.
            val hashCode = span.typeface.hashCode()
            val state = lastState
            val low = state xor 0x69
            val carry = -(-((state and 0x69) shl 1))
            // The xor and the doubled and add up to state+105.
            val sum = (low xor carry) + ((carry and low) shl 1)
            sequence = sum % 128
            return hashCode
        }

        @JvmStatic
        private fun applyTypeface(args: Array<Any?>): Any? {
            val span = args[0] as CustomTypefaceSpan
            val tp = args[1] as TextPaint
            val step = lastState + 89
            sequence = step % 128
            if (step % 2 != 0) {
                tp.setTypeface(span.typeface)
                throw NullPointerException()
            }
            tp.setTypeface(span.typeface)
            val next = sequence + 25
            lastState = next % 128
            return null
        }

        @JvmStatic
        private fun applyDrawTypeface(args: Array<Any?>): Any? {
            val span = args[0] as CustomTypefaceSpan
            val tp = args[1] as TextPaint
            val current = sequence
            // The expression works out to current+21, so a sequence of 0 gives 21.
            val step = (current xor 0x15) - (-(-((current and 0x15) shl 1))).inv() - 1
            lastState = step % 128
            if (step % 2 == 0) {
                tp.setTypeface(span.typeface)
                throw NullPointerException()
            }
            tp.setTypeface(span.typeface)
            return null
        }

        // Selects the implementation from the three selector arguments.
        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, offset: Int, noise: Int): Any? {
            val notOffset = offset.inv()
            val notAll = (notOffset or code or noise).inv()
            // The bitwise terms cancel, which leaves the selector equal to code+offset, and noise
            // has no effect. For equals, 521628691 + -521628690 gives 1.
            val selector = code * 477 + offset * -475 + ((code.inv() or offset).inv() or notAll) * -476 +
                    notAll * 952 + (code or (notOffset or noise.inv())).inv() * 476
            return when (selector) {
                1 -> typefacesEqual(args)
                2 -> applyDrawTypeface(args)
                3 -> typefaceHash(args)
                else -> applyTypeface(args)
            }
        }
    }

    public override fun equals(obj: Any?): Boolean {
        // The identity hash goes in as noise, so it never changes which implementation runs.
        return dispatch(arrayOf<Any?>(this, obj), 521628691, -521628690, System.identityHashCode(this)) as Boolean
    }

    public override fun hashCode(): Int {
        // The constants sum to 3, which selects typefaceHash.
        return dispatch(arrayOf<Any?>(this), 1442463388, -1442463385, System.identityHashCode(this)) as Int
    }

    public override fun updateDrawState(tp: TextPaint) {
        // The constants sum to 2, which selects applyDrawTypeface.
        dispatch(arrayOf<Any?>(this, tp), 110465872, -110465870, System.identityHashCode(this))
    }

    public override fun updateMeasureState(tp: TextPaint) {
        // The constants sum to 0, which falls through to applyTypeface.
        dispatch(arrayOf<Any?>(this, tp), -1379499539, 1379499539, System.identityHashCode(this))
    }
}
