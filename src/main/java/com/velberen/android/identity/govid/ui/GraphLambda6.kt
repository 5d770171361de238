/*
 * Adapts a Graph into a Function0 that returns Graph.getService(graph) through the companion's
 * dispatch, first writing the shared counter.
 */
package com.velberen.android.identity.govid.ui

public class GraphLambda6(private val graph: Graph) : Function0<Any?> {
  override fun invoke(): Any? = dispatch(arrayOf<Any?>(this), -316008739, 316008739, System.identityHashCode(this))

  companion object {
    private var counter = 0
    private var state = 1

    @JvmStatic
    fun dispatch(p: Array<Any?>, lineNumber: Int, key: Int, hashCode: Int): Any? =
      p.createService()

    private fun Array<Any?>.createService(): Any? {
      val `this` = this[0] as GraphLambda6
      2.rem(2)
      // The first term is state xor 0x51, so x1 equals state + 0x51; state stays 1, so x1 is 82,
      // x2 is 0 and the final return runs.
      val x1 = ((state and 0x51.inv()) or (state.inv() and 0x51)) + ((state and 0x51) shl 1)
      counter = x1.rem(128)
      val x2 = x1 % 2
      val graph = `this`.graph
      if (x2 != 0) {
        Graph.getService(graph)
        throw NullPointerException()
      }
      return Graph.getService(graph)
    }
  }
}
