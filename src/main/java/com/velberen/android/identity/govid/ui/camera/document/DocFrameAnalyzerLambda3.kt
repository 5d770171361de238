/*
 * Defers DocFrameAnalyzer.readIntValue on the bound analyzer; the nullable Int passes through
 * unchanged.
 */
package com.velberen.android.identity.govid.ui.camera.document

class DocFrameAnalyzerLambda3(private val `this$0`: DocFrameAnalyzer): Function0<Int?> {
  override fun invoke(): Int? {
    return DocFrameAnalyzer.readIntValue(`this$0`);
  }
}
