/*
 * A one-argument function that passes each Mat it receives to DocFrameAnalyzer.detectCornersJob,
 * after the bound analyzer, flag, deferred capture and size.
 */
package com.velberen.android.identity.govid.ui.camera.document

import org.opencv.core.Mat
import kotlinx.coroutines.Deferred

class DocFrameAnalyzerLambda11(private val `this$0`: DocFrameAnalyzer,
    private val `$isFrameEnabled`: Boolean, private val `$captureDeferred`: Deferred<*>,
    private val `$idSize`: IdSize): Function1<Mat, Any?> {
  override fun invoke(it: Mat): Any? {
    return DocFrameAnalyzer.detectCornersJob(`this$0`,`$isFrameEnabled`,`$captureDeferred`,`$idSize`,it);
  }
}
