/*
 * Holds no state; each invoke calls DocFrameAnalyzer.isEnabledByDefault without an analyzer
 * instance.
 */
package com.velberen.android.identity.govid.ui.camera.document

class DocFrameAnalyzerLambda2: Function0<Boolean> {
  override fun invoke(): Boolean {
    return DocFrameAnalyzer.isEnabledByDefault();
  }
}
