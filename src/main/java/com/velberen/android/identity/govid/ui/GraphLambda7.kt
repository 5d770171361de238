/*
 * Adapts a Graph into a Function0 that returns Graph.getOpenCvImageUtils(graph) through the
 * companion's dispatch, writing the shared counter before and after the call.
 */
package com.velberen.android.identity.govid.ui

import com.velberen.android.identity.govid.ui.camera.OpenCvImageUtils

internal class GraphLambda7(private val graph: Graph) : Function0<Any?> {
  override fun invoke(): Any? = dispatch(arrayOf<Any?>(this), -996683095, 996683095, System.identityHashCode(this))

  companion object {
    private var counter = 1
    private var state = 0

    @JvmStatic
    fun dispatch(p: Array<Any?>, lineNumber: Int, key: Int, hashCode: Int): Any? =
      p.createOpenCvImageUtils()

    private fun Array<Any?>.createOpenCvImageUtils(): OpenCvImageUtils? {
      val `this` = this[0] as GraphLambda7
      2.rem(2)
      // Equals state + 0x1b; state stays 0, so counter is 27 here.
      val x1 = (state and 0x1b) + (state or 0x1b)
      counter = x1.rem(128)
      val x2 = x1 % 2
      val openCvImageUtils: OpenCvImageUtils? = Graph.getOpenCvImageUtils(`this`.graph)
      // Equals state + 0x6c - 1, so counter ends each call at 107.
      val x3 = (state and 0x6c) + (state or 0x6c) - 1
      counter = x3.rem(128)
      val x4 = x3 % 2
      return openCvImageUtils
    }
  }
}
