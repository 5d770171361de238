/*
 * Adapts a Graph into a Function0 that returns Graph.getCornerDetector(graph) through the
 * companion's dispatch, writing the shared counter before the call.
 */
package com.velberen.android.identity.govid.ui

import com.velberen.android.identity.govid.ui.camera.document.CornerDetectorImpl

internal class GraphLambda5(private val graph: Graph) : Function0<Any?> {
  override fun invoke(): Any? = dispatch(arrayOf<Any?>(this), -825147053, 825147053, System.identityHashCode(this))

  companion object {
    private var state = 1
    private var counter = 0

    @JvmStatic
    fun dispatch(p: Array<Any?>, lineNumber: Int, key: Int, hashCode: Int): Any? =
      p.createCornerDetector()

    private fun Array<Any?>.createCornerDetector(): CornerDetectorImpl? {
      val `this` = this[0] as GraphLambda5
      2.rem(2)
      // (-(-(v))).inv() is -v - 1, so x1 equals (state and 0x63) + (state or 0x63), which is state
      // + 0x63; state stays 1, giving 100, x2 0 and no division.
      val x1 = (state and 0x63) - (-(-(state or 0x63))).inv() - 1
      counter = x1.rem(128)
      val x2 = x1 % 2
      val cornerDetector: CornerDetectorImpl? = Graph.getCornerDetector(`this`.graph)
      if (x2 != 0) {
        val y = 84 / 0
      }
      return cornerDetector
    }
  }
}
