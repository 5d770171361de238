/*
 * Turns a possibly null corner candidate into a Double by passing it, with the bound analyzer,
 * image and value, to DocFrameAnalyzer.computeCornerScore.
 */
package com.velberen.android.identity.govid.ui.camera.document

import org.opencv.core.Mat

public class DocFrameAnalyzerLambda6(private final val `this$0`: DocFrameAnalyzer,
    private final val `$image`: Mat, private final val `$value`: Any) : Function1<RotatedRectWithCorners?, Double> {
  public override fun invoke(it: RotatedRectWithCorners?): Double {
    return DocFrameAnalyzer.computeCornerScore(`this$0`,`$image`,`$value`,it);
  }
}
