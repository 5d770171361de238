/*
 * Adapts a Graph into a Function0 that returns the LightDetector from Graph.getLightDetector,
 * possibly null, through the companion's dispatch; the arithmetic around the call rewrites the
 * shared counter but does not change the returned value.
 */
package com.velberen.android.identity.govid.ui

import com.velberen.android.identity.govid.ui.camera.LightDetector

internal class GraphLambda1(
  private val graph: Graph,
) : Function0<Any?> {
  public override fun `invoke`(): Any? = dispatch(arrayOf<Any?>(this), 1694494508, -1694494508, System.identityHashCode(this))

  public companion object {
    private var state: Int = 1

    private var counter: Int = 0

    @JvmStatic
    public fun dispatch(
      `p`: Array<Any?>,
      lineNumber: Int,
      key: Int,
      hashCode: Int,
    ): Any? = p.createLightDetector()

    private fun Array<Any?>.createLightDetector(): Any? {
      val `this`: GraphLambda1 = this[0] as `GraphLambda1`
      val x: Int = 2 % 2
      // (state and 0x37) + (state or 0x37) equals state + 0x37; with state fixed at 1 this gives
      // 56.
      val x1: Int = (state and 0x37) + (state or 0x37)
      counter = x1 % 128
      val x2: Int = x1 % 2
      val lightDetector: LightDetector? = Graph.getLightDetector(`this`.graph)
      // 2(state or 0x29) minus (state xor 0x29) equals state + 0x29, so counter ends each call at
      // 42.
      val x3: Int = ((state or 0x29) shl 1) - (state xor 0x29)
      counter = x3 % 128
      val x4: Int = x3 % 2
      return lightDetector
    }
  }
}
