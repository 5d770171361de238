/*
 * Keeps a text value in SemiBold and routes its text getter, equals and hashCode through one
 * static dispatch function that picks an implementation from two integer keys. Each implementation
 * reads the instance from args[0]. Equality and hashing both rest on storedText, so equal texts
 * give equal hash codes. The companion counters are shared by every instance and are updated on
 * each call.
 */
package com.velberen.android.identity.fixup.autolinking.ui.inlinelink

interface InlineLinkTextStyle {

    class SemiBold(text: String) : InlineLinkTextStyle {
        private val storedText: String = text

        val text: String
            get() = dispatch(arrayOf<Any?>(this), 1142388297, -1142388297, System.identityHashCode(this)) as String

        override fun equals(other: Any?): Boolean {
            // The keys sum to 2, selecting equalsImpl, and args[1] carries the compared value.
            return dispatch(arrayOf<Any?>(this, other), -1574630648, 1574630650, System.identityHashCode(this)) as Boolean
        }

        override fun hashCode(): Int {
            // The keys sum to 1, selecting hashCodeImpl.
            return dispatch(arrayOf<Any?>(this), -594650498, 594650499, System.identityHashCode(this)) as Int
        }

        companion object {
            private var stepCount = 1
            private var turnCount = 0

            // Selects the hashCode (1), equals (2) or text (otherwise) implementation from the combined keys.
            @JvmStatic
            fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any {
                // The bitwise terms reduce to key + offset: per bit, the two 184-weighted groups
                // differ by key AND offset, so with the last term they add to 184 * (key +
                // offset), the -183 terms bring that to key + offset, and seed cancels; for
                // example -594650498 + 594650499 = 1 selects hashCodeImpl.
                val notKey = key.inv()
                val notSeed = seed.inv()
                val keyOrSeed = notKey or notSeed
                val notOffset = offset.inv()
                val seedOrOffset = notSeed or notOffset
                val selector = key * -183 + offset * -183 +
                    ((keyOrSeed or offset).inv() or (seedOrOffset or key).inv()) * -184 +
                    (seedOrOffset.inv() or ((notKey or notOffset).inv() or keyOrSeed.inv())) * 184 +
                    (key or offset) * 184
                return when (selector) {
                    1 -> hashCodeImpl(args)
                    2 -> equalsImpl(args)
                    else -> textImpl(args)
                }
            }

            private fun equalsImpl(args: Array<Any?>): Any {
                val self = args[0] as SemiBold
                val other = args[1]
                val start = stepCount
                turnCount = (start + 61) % 128
                // The same instance is equal; otherwise only another SemiBold whose storedText is
                // equal by String.equals counts, and null or any other type gives false.
                if (self === other) {
                    stepCount = (turnCount + 109) % 128
                    turnCount = (stepCount + 77) % 128
                    return true
                }
                if (other != null) {
                    val next = start + 97
                    turnCount = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    if (other is SemiBold) {
                        val step = turnCount + 69
                        stepCount = step % 128
                        if (step % 2 == 0) {
                            throw NullPointerException()
                        }
                        if (self.storedText == other.storedText) {
                            val turn = turnCount + 37
                            stepCount = turn % 128
                            if (turn % 2 == 0) {
                                throw NullPointerException()
                            }
                            return true
                        }
                        stepCount = (turnCount + 97) % 128
                        return false
                    }
                }
                stepCount = (turnCount + 115) % 128
                return false
            }

            /**
             * Returns the stored text unchanged; the counter updates around the read do not affect
             * the result.
             */
            private fun textImpl(args: Array<Any?>): Any {
                val self = args[0] as SemiBold
                stepCount = (turnCount + 117) % 128
                val text = self.storedText
                turnCount = (stepCount + 7) % 128
                return text
            }

            private fun hashCodeImpl(args: Array<Any?>): Any {
                val self = args[0] as SemiBold
                val step = turnCount + 15
                stepCount = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                // Uses String.hashCode of storedText, matching equalsImpl, so two SemiBold values
                // with the same text hash alike.
                val hash = self.storedText.hashCode()
                turnCount = (stepCount + 59) % 128
                return hash
            }
        }
    }
}
