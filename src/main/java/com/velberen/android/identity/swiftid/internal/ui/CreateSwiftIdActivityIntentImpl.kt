/*
 * Builds an Intent that opens SwiftIdActivity from a Context, and exposes this as a function from
 * Context to Intent. Both invoke and createIntent route through dispatch, which evaluates an
 * integer expression of its keys and salt. That value decides whether the arguments go to
 * buildIntent or to directIntent. buildIntent unpacks its arguments and calls dispatch again with
 * createIntent's keys, while directIntent constructs the Intent. The two companion counters are
 * mutable state that each path updates.
 */
package com.velberen.android.identity.swiftid.internal.ui

import android.content.Context
import android.content.Intent
import kotlin.jvm.internal.Intrinsics

internal class CreateSwiftIdActivityIntentImpl : (Context) -> Intent {
    /**
     * Passes only the context, with the current time truncated to Int as the salt.
     */
    private fun createIntent(context: Context): Intent =
            dispatch(arrayOf<Any?>(context), 1441592957, -1441592956, System.currentTimeMillis().toInt()) as Intent

    override fun invoke(context: Context): Intent {
        // Puts the receiver at index 0 and the context at index 1, the layout buildIntent casts
        // against.
        return dispatch(arrayOf<Any?>(this, context), 1085946535, -1085946535, System.identityHashCode(this)) as Intent
    }

    companion object {
        private var callCounter = 1
        private var roundCounter = 0

        private fun buildIntent(
            arrayOfAny: Array<Any?>
        ): Any? {
            var obj = (arrayOfAny[0] as CreateSwiftIdActivityIntentImpl)
            val arrayOfObj = arrayOfNulls<Any>(1)
            var obj2 = arrayOfAny[1]
            val round = roundCounter
            // Since (a or b) shl 1 minus (a xor b) equals a + b, this is round + 93; round 0 gives
            // 93.
            val next = ((round or 0x5d) shl 1) - (round xor 0x5d)
            callCounter = next % 128
            var obj3 = obj2 as Context
            arrayOfObj[0] = obj3
            // Calls dispatch again with only the context and createIntent's keys.
            obj2 = dispatch(arrayOfObj, 1441592957, -1441592956, System.currentTimeMillis().toInt())
            var obj4 = obj2 as Intent
            val step = callCounter + 11
            roundCounter = step % 128
            if (step % 2 != 0) {
                // Throws ArithmeticException on odd counter values
                val unused = 58 / 0
            }
            return obj4
        }

        private fun directIntent(
            arrayOfAny: Array<Any?>
        ): Any {
            var arrayOfObj = arrayOfNulls<Any>(2)
            var obj = arrayOfAny[0] as Context
            arrayOfObj[0] = obj
            var str = ""
            arrayOfObj[1] = str
            // Throws if the context is null, before any Intent is built.
            Intrinsics.checkNotNullParameter(obj, str)
            var intent = Intent(obj, SwiftIdActivity::class.java)
            // Only callCounter changes here, set from roundCounter + 39 modulo 128.
            val next = roundCounter + 39
            callCounter = next % 128
            return intent
        }

        // Selects the target from the two keys; the salt does not affect the result
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, salt: Int): Any? {
            // The salt reaches the branch test only through mixed.
            val mixed = salt.inv() or first
            return if (first * -494 + second * -494 + (first or second).inv() * -495 + mixed * 495 +
                    ((first.inv() or second.inv()).inv() or mixed.inv()) * 495 != 1) {
                buildIntent(args)
            } else directIntent(args)
        }
    }
}
