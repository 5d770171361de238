/*
 * Wraps computeAreaScore as a function from a rotated rect to a Double. invoke boxes itself and
 * the rect for dispatch, which unpacks the captured analyzer and frame and returns the score after
 * a guard on a file-level counter.
 */
package com.velberen.android.identity.govid.ui.camera.document

import org.opencv.core.Mat

// Rolling counters that only steer the guard branch in invokeImpl.
private var areaShadow: Int = 1
private var areaStep: Int = 0

internal class DocFrameAnalyzerLambda9(
  private val analyzer: DocFrameAnalyzer,
  private val mat: Mat
) : (RotatedRectWithCorners) -> Double {

    override fun invoke(p1: RotatedRectWithCorners): Double {
        // The cast unboxes the score; a null from dispatch would make this cast throw.
        return dispatch(arrayOf(this, p1), 238752236, -238752236,
            System.identityHashCode(this)) as Double
    }

    companion object {
        // The seed arguments are ignored.
        @JvmStatic
        fun dispatch(args: Array<Any?>, insSeed: Int, callSeed: Int, scrambleSeed: Int): Any? {
            return invokeImpl(args)
        }

        private fun invokeImpl(args: Array<Any?>): Any? {
            val self = args[0] as DocFrameAnalyzerLambda9
            val p1 = args[1] as RotatedRectWithCorners
            val analyzer = self.analyzer
            val mat = self.mat
            val state = areaStep
            // This equals areaStep + 0x39, since (a or b) * 2 minus (a xor b) is a + b. areaStep
            // is never written, so step is 57, which is odd, and the throwing branch is not taken.
            val step = ((state or 0x39) shl 1) - (state xor 0x39)
            areaShadow = step % 128
            if (step % 2 == 0) {
                DocFrameAnalyzer.computeAreaScore(analyzer, mat, p1)
                throw NullPointerException()
            }

            return DocFrameAnalyzer.computeAreaScore(analyzer, mat, p1)
        }
    }
}
