/*
 * Binds an analyzer and image so DocFrameAnalyzer.analyzeImage runs only on invoke; its result is
 * returned untyped.
 */
package com.velberen.android.identity.govid.ui.camera.document

import org.opencv.core.Mat

public class DocFrameAnalyzerLambda5(private final val `this$0`: DocFrameAnalyzer,
    private final val `$image`: Mat) : Function0<Any?> {
  public override fun invoke(): Any? {
    return DocFrameAnalyzer.analyzeImage(`this$0`,`$image`);
  }
}
