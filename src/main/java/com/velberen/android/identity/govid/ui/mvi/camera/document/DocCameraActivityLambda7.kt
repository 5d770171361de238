/*
 * Passes a GravityDialog.Builder and the activity, both captured at construction, to
 * DocCameraActivity.dispatch and returns the Unit result. The companion counters flowSeed and
 * flowCounter are updated around that call and carry state from one invocation to the next across
 * all instances.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import com.velberen.gravity.dialog.GravityDialog
import kotlin.jvm.functions.Function0

class DocCameraActivityLambda7(private val builder: GravityDialog.Builder, private val activity: DocCameraActivity) : Function0<Any?> {

    override fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), -687397011, 687397011, System.identityHashCode(this))
    }

    companion object {

        private var flowCounter = 0
        private var flowSeed = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, checksum: Int, nonce: Int): Any? {
            return compute(args)
        }

        private fun compute(args: Array<Any?>): Any? {
            val lambda = args[0] as DocCameraActivityLambda7
            val seed = flowSeed
            // (seed xor 0x45) + ((seed and 0x45) shl 1) is seed + 69; from flowSeed 1 this gives
            // 70, which is even, so the first branch is skipped.
            val next = (seed xor 0x45) + ((seed and 0x45) shl 1)
            flowCounter = next % 128
            // Opaque branch: makes the call, then fails with a null dereference
            if (next % 2 != 0) {
                DocCameraActivity.dispatch(arrayOf<Any?>(lambda.builder, lambda.activity),
                        2136515135, -2136515124, System.currentTimeMillis().toInt()) as Unit
                throw NullPointerException()
            }
            val unit = DocCameraActivity.dispatch(arrayOf<Any?>(lambda.builder, lambda.activity),
                    2136515135, -2136515124, System.currentTimeMillis().toInt()) as Unit
            val counter = flowCounter
            // after is counter + 37, so 70 gives 107, which is stored as flowSeed for the next
            // call. flowSeed stays odd (odd + 69 is even, even + 37 is odd), so neither parity
            // check throws.
            val after = (counter and 0x25) + (counter or 0x25)
            flowSeed = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return unit
        }
    }
}
