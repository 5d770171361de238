/*
 * Defers DocFrameAnalyzer.isFeatureEnabled for the bound analyzer until invoke is called.
 */
package com.velberen.android.identity.govid.ui.camera.document

class DocFrameAnalyzerLambda1(private val `this$0`: DocFrameAnalyzer): Function0<Boolean> {
  override fun invoke(): Boolean {
    return DocFrameAnalyzer.isFeatureEnabled(`this$0`);
  }
}
