/*
 * Wraps a LandingActivity as a no-argument function that forwards the activity to
 * LandingActivity.dispatch in a fresh one-element array and returns that call's result. seed and
 * state are companion fields, so every instance of this class reads and writes the same pair.
 */
package com.velberen.android.identity.govid.ui.mvi.landing

class LandingActivityExternalSyntheticLambda1(private val activity: LandingActivity) :
    Function0<Any?> {
    override fun invoke(): Any? =
        dispatch(arrayOf<Any?>(this), -386034601, 386034601, System.identityHashCode(this))

    companion object {
        // Counter bookkeeping; certain parities raise an exception.
        @JvmStatic
        private var state = 1

        @JvmStatic
        private var seed = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, inverseKey: Int, salt: Int): Any? = execute(args)

        @JvmStatic
        private fun execute(args: Array<Any?>): Any? {
            val forwarded = arrayOfNulls<Any>(1)
            val lambda = args[0] as LandingActivityExternalSyntheticLambda1
            val i = 2 % 2
            val current = seed
            val i1 = current and 0x5d
            val i2 = i1 + (current xor 0x5d or i1)
            state = i2 % 128
            val i3 = i2 % 2
            forwarded[0] = lambda.activity
            // With seed at 0, i1 is 0 and i2 is 0 + 93 = 93, so i3 is 1 and the normal path runs;
            // on an even i2 the forwarded call still happens before the NullPointerException.
            if (i3 == 0) {
                val unit = LandingActivity.dispatch(forwarded, 356534594, -356534593, System.currentTimeMillis().toInt()) as Unit
                throw NullPointerException()
            }
            // The as Unit cast throws ClassCastException if LandingActivity.dispatch returns
            // anything other than Unit.
            val unit = LandingActivity.dispatch(forwarded, 356534594, -356534593, System.currentTimeMillis().toInt()) as Unit
            val current1 = seed
            val i4 = ((current1 or 0x6d) shl 1) - (current1 xor 0x6d)
            state = i4 % 128
            val i5 = i4 % 2
            return unit
        }
    }
}
