/*
 * Adapts a Graph into a Function0 that returns Graph.getState(graph) through the companion's
 * dispatch; counter and state are companion fields shared by every instance.
 */
package com.velberen.android.identity.govid.ui

public class GraphLambda0(
  private val graph: Graph,
) : Function0<Any?> {
  public override fun `invoke`(): Any? = dispatch(arrayOf<Any?>(this), -496500911, 496500911, System.identityHashCode(this))

  public companion object {
    private var counter: Int = 0

    private var state: Int = 1

    @JvmStatic
    public fun dispatch(
      `p`: Array<Any?>,
      lineNumber: Int,
      key: Int,
      hashCode: Int,
    ): Any? = p.createState()

    private fun Array<Any?>.createState(): Any? {
      val `this`: GraphLambda0 = this[0] as `GraphLambda0`
      val x: Int = 2 % 2
      // Equals state + 0x73; state stays 1 here, so x1 is 116, counter becomes 116 and x2 is 0,
      // which leads to the final return.
      val x1: Int = (state xor 0x73) + ((state and 0x73) shl 1)
      counter = x1 % 128
      val x2: Int = x1 % 2
      val graph: Graph = `this`.graph
      if (x2 != 0) {
        Graph.getState(graph)
        throw NullPointerException()
      }
      return Graph.getState(graph)
    }
  }
}
