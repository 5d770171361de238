/*
 * Returns the CameraOrientation that DocCameraActivity.read gives for the captured activity,
 * updating the shared flow counters before and after the read.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraOrientation
import kotlin.jvm.functions.Function0

class DocCameraActivityLambda8(private val activity: DocCameraActivity) : Function0<Any?> {

    override fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), -461883214, 461883214, System.identityHashCode(this))
    }

    companion object {

        private var flowCounter = 0
        private var flowSeed = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, checksum: Int, nonce: Int): Any? {
            return compute(args)
        }

        private fun compute(args: Array<Any?>): Any? {
            val lambda = args[0] as DocCameraActivityLambda8
            val seed = flowSeed
            val low = seed and 0x33
            val mixed = (seed xor 0x33) or low
            // mixed is seed or 0x33, so next equals seed + 0x33; from flowSeed 1, flowCounter
            // becomes 52.
            val next = ((low or mixed) shl 1) - (mixed xor low)
            flowCounter = next % 128
            val orientation: CameraOrientation = DocCameraActivity.read(lambda.activity)
            val counter = flowCounter
            val masked = counter and 0x47
            // masked plus the second term is counter + 0x47, so 52 gives 123. flowSeed stays odd
            // across calls (odd + 51 is even, even + 71 is odd), which keeps the parity test
            // false.
            val after = masked + ((counter xor 0x47) or masked)
            flowSeed = after % 128
            // Opaque branch that divides by zero
            if (after % 2 == 0) {
                val trap = 5 / 0
            }
            return orientation
        }
    }
}
