/*
 * Calls DocCameraActivity.clearError on the captured activity when invoked, going through dispatch
 * and compute, and returns whatever clearError returns.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import kotlin.jvm.functions.Function0

class DocCameraActivityLambda5(private val activity: DocCameraActivity) : Function0<Any?> {

    override fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), -2146932035, 2146932035, System.identityHashCode(this))
    }

    companion object {

        private var flowCounter = 0
        private var flowSeed = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, checksum: Int, nonce: Int): Any? {
            return compute(args)
        }

        private fun compute(args: Array<Any?>): Any? {
            val lambda = args[0] as DocCameraActivityLambda5
            // (low and high) + (high or low) equals (seed and 0x2f) + (seed or 0x2f), which is
            // seed + 47. flowSeed stays 1 because nothing assigns it, so next is 48, parity is 0
            // and control reaches the final return.
            val seed = flowSeed
            val low = seed and 0x2f
            val high = -(-(seed or 0x2f))
            val next = (low and high) + (high or low)
            flowCounter = next % 128
            val parity = next % 2
            val activity = lambda.activity
            // Opaque branch: makes the call, then fails with a null dereference
            if (parity != 0) {
                DocCameraActivity.clearError(activity)
                throw NullPointerException()
            }
            return DocCameraActivity.clearError(activity)
        }
    }
}
