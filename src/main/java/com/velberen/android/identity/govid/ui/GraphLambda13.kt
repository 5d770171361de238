/*
 * Adapts a Graph into a Function0 that returns Graph.getMotionDetector(graph) through the
 * companion's dispatch, rewriting the shared counter twice per call.
 */
package com.velberen.android.identity.govid.ui

import com.velberen.android.identity.govid.ui.camera.MotionDetector

internal class GraphLambda13(private val graph: Graph) : Function0<Any?> {
  override fun invoke(): Any? = dispatch(arrayOf<Any?>(this), -633187693, 633187693, System.identityHashCode(this))

  companion object {
    private var counter = 1
    private var state = 0

    @JvmStatic
    fun dispatch(p: Array<Any?>, lineNumber: Int, key: Int, hashCode: Int): Any? =
      p.createMotionDetector()

    private fun Array<Any?>.createMotionDetector(): MotionDetector? {
      val `this` = this[0] as GraphLambda13
      2.rem(2)
      val x1 = state + 41
      counter = x1.rem(128)
      val x2 = x1 % 2
      val motionDetector: MotionDetector? = Graph.getMotionDetector(`this`.graph)
      val x3 = state xor 0x63
      val x4 = (state and 0x63) shl 1
      // 2(a or b) - (a xor b) equals a + b, so x5 is state + 0x63; state stays 0, so x5 is 99,
      // odd, and the division below is not reached.
      val x5 = ((x3 or x4) shl 1) - (x4 xor x3)
      counter = x5.rem(128)
      if (x5 % 2 == 0) {
        val y = 28 / 0
      }
      return motionDetector
    }
  }
}
