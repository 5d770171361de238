/*
 * Maps each Mat to corner data, or null, by forwarding it with the bound analyzer, flag and IdSize
 * to DocFrameAnalyzer.getCornersDispatch.
 */
package com.velberen.android.identity.govid.ui.camera.document

import org.opencv.core.Mat

class DocFrameAnalyzerLambda4(private val `this$0`: DocFrameAnalyzer,
    private val `$isFrameEnabled`: Boolean, private val `$idSize`: IdSize): Function1<Mat, RotatedRectWithCorners?> {
  override fun invoke(it: Mat): RotatedRectWithCorners? {
    return DocFrameAnalyzer.getCornersDispatch(`this$0`,`$isFrameEnabled`,`$idSize`,it);
  }
}
