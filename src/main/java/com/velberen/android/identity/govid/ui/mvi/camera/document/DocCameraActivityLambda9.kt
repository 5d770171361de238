/*
 * Returns the Boolean that DocCameraActivity.dispatch yields for the captured activity, reached
 * through dispatch and compute.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import kotlin.jvm.functions.Function0

class DocCameraActivityLambda9(private val activity: DocCameraActivity) : Function0<Any?> {

    override fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), 1035709669, -1035709669, System.identityHashCode(this))
    }

    companion object {

        private var flowCounter = 0
        private var flowSeed = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, checksum: Int, nonce: Int): Any? {
            return compute(args)
        }

        private fun compute(args: Array<Any?>): Any? {
            val callArgs = arrayOfNulls<Any>(1)
            val lambda = args[0] as DocCameraActivityLambda9
            val seed = flowSeed
            val low = seed and 0x2d
            val mixed = -(-((seed xor 0x2d) or low))
            // This sum simplifies to seed + 0x2d. flowSeed is never reassigned from 1, so next is
            // 46 and parity is 0, and only the final return runs.
            val next = ((low or mixed) shl 1) - (mixed xor low)
            flowCounter = next % 128
            val parity = next % 2
            callArgs[0] = lambda.activity
            // Opaque branch: makes the call, then fails with a null dereference
            if (parity != 0) {
                DocCameraActivity.dispatch(callArgs, -1290954897, 1290954900, System.currentTimeMillis().toInt()) as Boolean
                throw NullPointerException()
            }
            // Any result that is not a Boolean fails the cast.
            return DocCameraActivity.dispatch(callArgs, -1290954897, 1290954900, System.currentTimeMillis().toInt()) as Boolean
        }
    }
}
