/*
 * Adapts a Graph into a Function0 that returns Graph.getFaceDetector(graph) through the
 * companion's dispatch; the companion's counter and state feed each other across calls.
 */
package com.velberen.android.identity.govid.ui

import com.velberen.android.identity.govid.ui.camera.selfie.FaceDetector

internal class GraphLambda4(private val graph: Graph) : Function0<Any?> {
  override fun invoke(): Any? = dispatch(arrayOf<Any?>(this), -1805571413, 1805571413, System.identityHashCode(this))

  companion object {
    private var counter = 0
    private var state = 1

    @JvmStatic
    fun dispatch(p: Array<Any?>, lineNumber: Int, key: Int, hashCode: Int): Any? =
      p.createFaceDetector()

    private fun Array<Any?>.createFaceDetector(): FaceDetector? {
      val `this` = this[0] as GraphLambda4
      2.rem(2)
      val x1 = state xor 0x31
      val x2 = (state and 0x31) shl 1
      // Adds state and 0x31 via xor plus shifted carry bits, so from state 1 counter becomes 50.
      val x3 = (x1 xor x2) + ((x2 and x1) shl 1)
      counter = x3.rem(128)
      val x4 = x3 % 2
      val faceDetector: FaceDetector? = Graph.getFaceDetector(`this`.graph)
      // Equals counter + 0x5b: 50 + 91 = 141, so state becomes 13 for the next call.
      val x5 = (counter xor 0x5b) + ((counter and 0x5b) shl 1)
      state = x5.rem(128)
      val x6 = x5 % 2
      return faceDetector
    }
  }
}
