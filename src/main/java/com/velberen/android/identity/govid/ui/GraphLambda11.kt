/*
 * Adapts a Graph into a Function0 that returns Graph.getServiceStub(graph) through the companion's
 * dispatch, first writing the shared counter.
 */
package com.velberen.android.identity.govid.ui

public class GraphLambda11(
  private val graph: Graph,
) : Function0<Any?> {
  public override fun `invoke`(): Any? = dispatch(arrayOf<Any?>(this), -1135971808, 1135971808, System.identityHashCode(this))

  public companion object {
    private var counter: Int = 1

    private var state: Int = 0

    @JvmStatic
    public fun dispatch(
      `p`: Array<Any?>,
      lineNumber: Int,
      key: Int,
      hashCode: Int,
    ): Any? = p.createService()

    private fun Array<Any?>.createService(): Any? {
      val `this`: GraphLambda11 = this[0] as `GraphLambda11`
      val x: Int = 2 % 2
      // inv() of a value v is -v - 1, so x1 equals state + 0x62 - 1; with state fixed at 0 it is
      // 97, x2 is 1 and the final return is taken.
      val x1: Int = -2 - ((state and 0x62) + (state or 0x62)).inv()
      counter = x1 % 128
      val x2: Int = x1 % 2
      val graph: Graph = `this`.graph
      if (x2 == 0) {
        Graph.getServiceStub(graph)
        throw NullPointerException()
      }
      return Graph.getServiceStub(graph)
    }
  }
}
