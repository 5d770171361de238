/*
 * Defers DocFrameAnalyzer.computeResult on the bound analyzer until invoke, returning its result
 * untyped.
 */
package com.velberen.android.identity.govid.ui.camera.document

class DocFrameAnalyzerLambda12(private val `this$0`: DocFrameAnalyzer): Function0<Any?> {
  override fun invoke(): Any? {
    return DocFrameAnalyzer.computeResult(`this$0`);
  }
}
