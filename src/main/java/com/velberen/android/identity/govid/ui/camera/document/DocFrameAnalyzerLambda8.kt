/*
 * Defers a barcode read until invoke is called. invoke passes itself to dispatch, which unpacks
 * the captured analyzer, value and capture type. It forwards them to readBarcodeDispatchOf with
 * fixed seeds and the current time truncated to Int, and casts the result to a nullable
 * BarcodeReadResult.
 */
package com.velberen.android.identity.govid.ui.camera.document

import com.velberen.android.identity.govid.common.internal.data.model.BarcodeReadResult
import com.velberen.android.identity.govid.common.internal.data.model.camera.CaptureType

// Rolling counters that only steer the guard branch in invokeImpl.
private var barcodeStep: Int = 0
private var barcodeShadow: Int = 1

internal class DocFrameAnalyzerLambda8(
  private val analyzer: DocFrameAnalyzer,
  private val value: Any?,
  private val captureType: CaptureType
) : () -> BarcodeReadResult? {

    override fun invoke(): BarcodeReadResult? {
        return dispatch(arrayOf(this), 1614747297, -1614747297,
            System.identityHashCode(this)) as BarcodeReadResult?
    }

    companion object {
        // The seed arguments are ignored.
        @JvmStatic
        fun dispatch(args: Array<Any?>, insSeed: Int, callSeed: Int, scrambleSeed: Int): Any? {
            return invokeImpl(args)
        }

        private fun invokeImpl(args: Array<Any?>): Any? {
            val self = args[0] as DocFrameAnalyzerLambda8
            // barcodeStep is never written in this file, so step is always 0 + 63 = 63; that is
            // odd, so the branch that reads and then throws is skipped, and barcodeShadow ends up
            // 63.
            val state = barcodeStep
            val step = state + 0x3f
            barcodeShadow = step % 128
            val analyzer = self.analyzer
            val value = self.value
            val captureType = self.captureType
            if (step % 2 == 0) {
                DocFrameAnalyzer.readBarcodeDispatchOf(arrayOf(analyzer, value, captureType), -1813872864,
                    1813872865, System.currentTimeMillis().toInt()) as BarcodeReadResult?
                throw NullPointerException()
            }

            // A null result is allowed and returned as it is.
            return DocFrameAnalyzer.readBarcodeDispatchOf(arrayOf(analyzer, value, captureType), -1813872864,
                1813872865, System.currentTimeMillis().toInt()) as BarcodeReadResult?
        }
    }
}
