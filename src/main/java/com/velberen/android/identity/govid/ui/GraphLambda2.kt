/*
 * Adapts a Graph into a Function0 that returns Graph.getBarcodeReader(graph) through the
 * companion's dispatch, advancing counter and state on each call.
 */
package com.velberen.android.identity.govid.ui

import com.velberen.android.identity.govid.ui.camera.document.barcode.BarcodeReader

internal class GraphLambda2(private val graph: Graph) : Function0<Any?> {
  override fun invoke(): Any? = dispatch(arrayOf<Any?>(this), -601708951, 601708951, System.identityHashCode(this))

  companion object {
    private var counter = 0
    private var state = 1

    @JvmStatic
    fun dispatch(p: Array<Any?>, lineNumber: Int, key: Int, hashCode: Int): Any? =
      p.createBarcodeReader()

    private fun Array<Any?>.createBarcodeReader(): BarcodeReader? {
      val `this` = this[0] as GraphLambda2
      2.rem(2)
      val x1 = state + 111
      counter = x1.rem(128)
      val x2 = x1 % 2
      val barcodeReader: BarcodeReader? = Graph.getBarcodeReader(`this`.graph)
      // Equals counter + 0x36 - 1; from state 1, counter is 112 and x3 is 165, so state is 37;
      // state stays odd, counter even and x3 odd, so the division is skipped.
      val x3 = (counter xor 0x36) + ((counter and 0x36) shl 1) - 1
      state = x3.rem(128)
      if (x3 % 2 == 0) {
        val y = 80 / 0
      }
      return barcodeReader
    }
  }
}
