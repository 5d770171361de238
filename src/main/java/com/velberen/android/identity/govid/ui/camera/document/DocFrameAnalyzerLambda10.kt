/*
 * Forwards a bound analyzer, image, capture type and flag unchanged to
 * DocFrameAnalyzer.readTextDispatchOf each time invoke runs.
 */
package com.velberen.android.identity.govid.ui.camera.document

import com.velberen.android.identity.govid.common.internal.data.model.TextReadResult
import com.velberen.android.identity.govid.common.internal.data.model.camera.CaptureType

/**
 * The image is typed Any, so any type check is left to the callee.
 */
class DocFrameAnalyzerLambda10(private val `this$0`: DocFrameAnalyzer, private val `$image`: Any,
    private val `$type`: CaptureType, private val `$isEnabled`: Boolean): Function0<TextReadResult> {
  override fun invoke(): TextReadResult {
    return DocFrameAnalyzer.readTextDispatchOf(`this$0`,`$image`,`$type`,`$isEnabled`);
  }
}
