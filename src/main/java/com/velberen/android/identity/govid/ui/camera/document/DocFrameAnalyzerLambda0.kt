/*
 * Binds an analyzer and image so DocFrameAnalyzer.applyPreprocessing runs only when invoke is
 * called.
 */
package com.velberen.android.identity.govid.ui.camera.document

import org.opencv.core.Mat

class DocFrameAnalyzerLambda0(private val `this$0`: DocFrameAnalyzer, private val `$image`: Mat): Function0<Mat> {
  override fun invoke(): Mat {
    return DocFrameAnalyzer.applyPreprocessing(`this$0`,`$image`);
  }
}
