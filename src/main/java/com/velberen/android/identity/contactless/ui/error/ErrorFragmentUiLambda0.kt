/*
 * Supplies a String on demand: invoke passes itself through dispatch to loadText, which fetches
 * the text from ErrorFragment.uiDispatch with an empty argument array and returns it. The two
 * companion counters are advanced before and after that fetch.
 */
package com.velberen.android.identity.contactless.ui.error


class ErrorFragmentUiLambda0 : Function0<String> {

    override fun invoke(): String =
        dispatch(
            arrayOf<Any?>(this),
            7869266,
            -7869266,
            System.identityHashCode(this),
        ) as String


    companion object {
        private var state = 0
        private var callSeed = 1

        /**
         * key, check and stamp are ignored, and only ops reaches loadText.
         */
        @JvmStatic
        fun dispatch(
            ops: Array<Any?>,
            key: Int,
            check: Int,
            stamp: Int,
        ): Any? = loadText(ops)

        private fun loadText(ops: Array<Any?>): Any? {
            val self =
                ops[0] as ErrorFragmentUiLambda0
            val i1 = state
            // This equals state + 55, so from state = 0 callSeed becomes 55.
            val i2 = (i1 xor 0x38) + ((i1 and 0x38) shl 1) - 1
            callSeed = i2 % 128
            val text = ErrorFragment.uiDispatch(arrayOf<Any?>(), 1132286184, -1132286174, System.currentTimeMillis().toInt()) as String
            val seed = callSeed
            val i4 = ((seed xor 0x71) or (seed and 0x71)) shl 1
            val i5 = -((seed.inv() and 0x71) or (seed and 0x71.inv()))
            // This works out to seed + 113; from callSeed = 55 that gives 168, which is stored as
            // 40.
            val i6 = (i4 xor i5) + ((i5 and i4) shl 1)
            state = i6 % 128
            return text
        }
    }
}
