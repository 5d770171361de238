/*
 * Adapts the analyzer's distance computation to a function type. invoke packs itself and the
 * rotated rect into an array for dispatch, which unpacks the captured analyzer, frame and document
 * type and calls computeDistanceValues. A pair of file-level counters is advanced on each call and
 * checked first.
 */
package com.velberen.android.identity.govid.ui.camera.document

import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import org.opencv.core.Mat

// Rolling counters that only steer the guard branch in invokeImpl.
private var distanceStep: Int = 1
private var distanceShadow: Int = 0

internal class DocFrameAnalyzerLambda7(
  private val analyzer: DocFrameAnalyzer,
  private val mat: Mat,
  private val documentType: DocumentType
) : (RotatedRectWithCorners) -> DistanceValues {

    override fun invoke(p1: RotatedRectWithCorners): DistanceValues {
        return dispatch(arrayOf(this, p1), -49214708, 49214708,
            System.identityHashCode(this)) as DistanceValues
    }

    companion object {
        // The seed arguments are ignored.
        @JvmStatic
        fun dispatch(args: Array<Any?>, insSeed: Int, callSeed: Int, scrambleSeed: Int): Any? {
            return invokeImpl(args)
        }

        private fun invokeImpl(args: Array<Any?>): Any? {
            val self = args[0] as DocFrameAnalyzerLambda7
            val p1 = args[1] as RotatedRectWithCorners
            val analyzer = self.analyzer
            val mat = self.mat
            val documentType = self.documentType
            // distanceStep starts odd, and each update (an even value plus 97, mod 128) keeps it
            // odd, so state is always even and the throw is never reached. On the first call, 1 +
            // 25 = 26, and distanceStep becomes 123.
            val state = distanceStep + 0x19
            distanceShadow = state % 128
            if (state % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            distanceStep = (state % 128 + 97) % 128

            // distanceShadow is refreshed after the computation, but nothing in this file reads
            // it.
            val values = DocFrameAnalyzer.computeDistanceValues(analyzer, mat, documentType, p1)
            distanceShadow = (distanceStep + 0x29) % 128
            return values
        }
    }
}
