/*
 * Invokes DocCameraActivity.dispatch with the captured activity and returns its result as Unit,
 * reached through dispatch and compute.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import kotlin.jvm.functions.Function0

class DocCameraActivityLambda6(private val activity: DocCameraActivity) : Function0<Any?> {

    override fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), 1624862191, -1624862191, System.identityHashCode(this))
    }

    companion object {

        private var flowCounter = 1
        private var flowSeed = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, checksum: Int, nonce: Int): Any? {
            return compute(args)
        }

        private fun compute(args: Array<Any?>): Any? {
            val callArgs = arrayOfNulls<Any>(1)
            val lambda = args[0] as DocCameraActivityLambda6
            val seed = flowSeed
            // ((seed or 0x37) shl 1) - (seed xor 0x37) equals seed + 55; with flowSeed fixed at 0,
            // next is 55 and parity is 1, so the else branch runs.
            val next = ((seed or 0x37) shl 1) - (seed xor 0x37)
            flowCounter = next % 128
            val parity = next % 2
            callArgs[0] = lambda.activity
            val unit: Unit
            // Both branches make the same call; the first then divides by zero
            if (parity == 0) {
                unit = DocCameraActivity.dispatch(callArgs, 1430392026, -1430392008, System.currentTimeMillis().toInt()) as Unit
                val trap = 30 / 0
            } else {
                // A result other than Unit fails the cast.
                unit = DocCameraActivity.dispatch(callArgs, 1430392026, -1430392008, System.currentTimeMillis().toInt()) as Unit
            }
            return unit
        }
    }
}
