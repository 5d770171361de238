/*
 * A one-argument function object that reports a Throwable. It calls
 * ProcessingViewModel.reportThrowable with an argument array made of the captured view model, the
 * captured state and the argument, followed by three integers, and returns the result cast to
 * Unit. invoke packs itself and the argument into an array for dispatch, which ignores its integer
 * parameters and forwards the array to unitDispatch.
 */
package com.velberen.android.identity.govid.ui.mvi.processing

import kotlin.Unit

internal class `ProcessingViewModel$$ExternalSyntheticLambda3`(model: ProcessingViewModel, state: ProcessingViewState) : (Any?) -> Any? {
    companion object {
        // Obfuscation counters; they never change the returned value.
        private var counterA = 1
        private var counterB = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, hash: Int): Any? {
            return unitDispatch(args)
        }

        @JvmStatic
        private fun unitDispatch(args: Array<Any?>): Any? {
            // reportThrowable takes its inputs as one positional array: view model, state,
            // throwable.
            val callArgs = arrayOfNulls<Any>(3)
            val lambda = args[0] as `ProcessingViewModel$$ExternalSyntheticLambda3`
            val value = args[1]
            val zero = 2 % 2
            val previous = counterB
            // Works out to counterB + 65, because 2 * (p or q) - (p xor q) equals p + q. With
            // counterB at 0 and never written here, step is 65.
            val step = (((previous xor 0x41) or (previous and 0x41)) shl 1) -
                (-((previous.inv() and 0x41) or (previous and 0x41.inv()))).inv() - 1
            counterA = step % 128
            val parity = step % 2
            callArgs[0] = lambda.viewModel
            callArgs[1] = lambda.currentState
            // A non-Throwable argument fails this cast with ClassCastException before
            // reportThrowable is called.
            callArgs[2] = value as Throwable
            // The last argument is the current time truncated to Int, so it differs from call to
            // call. The returned value must be Unit, or the cast throws.
            val unit = ProcessingViewModel.reportThrowable(
                callArgs,
                1095306851,
                -1095306847,
                System.currentTimeMillis().toInt()
            ) as Unit
            val current = counterB
            val doubled = ((current xor 0x47) or (current and 0x47)) shl 1
            val negated = -((current.inv() and 0x47) or (current and 0x47.inv()))
            // (d and n) + (n or d) equals d + n, which is counterB + 71. With counterB at 0, next
            // is 71. Since 71 is odd, the Unit is returned.
            val next = (doubled and negated) + (negated or doubled)
            counterA = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return unit
        }
    }

    private val viewModel = model

    private val currentState = state

    override fun invoke(value: Any?): Any? {
        return dispatch(arrayOf(this, value), 1233141600, -1233141600, System.identityHashCode(this))
    }
}
