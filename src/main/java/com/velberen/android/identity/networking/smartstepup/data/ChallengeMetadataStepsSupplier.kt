/*
 * Provides ChallengeMetadata.Steps.steps() as a no-argument function, so code expecting a
 * Function0 can fetch the steps on demand. invoke wraps itself in a one-element array and passes
 * it through the static dispatchSteps to readSteps, which makes the call and rewrites counter from
 * baseCounter.
 */
package com.velberen.android.identity.networking.smartstepup.data

class ChallengeMetadataStepsSupplier : Function0<Any?> {
    override fun invoke(): Any? {
        return dispatchSteps(arrayOf<Any?>(this), -1478552477, 1478552477, System.identityHashCode(this))
    }

    companion object {
        private var counter = 1
        private var baseCounter = 0

        @JvmStatic
        fun dispatchSteps(args: Array<Any?>, code: Int, inverseCode: Int, seed: Int): Any? {
            return readSteps(args)
        }

        private fun readSteps(args: Array<Any?>): Any? {
            val supplier = args[0] as ChallengeMetadataStepsSupplier
            val i = 2 % 2
            val i1 = baseCounter
            // The expression 2 * (a or b) - (a xor b) equals a + b, so this is baseCounter + 0x61;
            // from 0 it gives 97.
            val i2 = ((i1 or 0x61) shl 1) - (i1 xor 0x61)
            counter = i2 % 128
            val i3 = i2 % 2
            val steps = ChallengeMetadata.Steps.steps()
            if (i3 == 0) {
                val i4 = 40 / 0
            }
            return steps
        }
    }
}
