/*
 * Adapts a Graph into a Function0 that returns the TextReader from Graph.read(graph) through the
 * companion's dispatch, then rewrites the companion's state.
 */
package com.velberen.android.identity.govid.ui

import com.velberen.android.identity.govid.ui.camera.document.ocr.TextReader

public class GraphLambda3(private val graph: Graph) : Function0<Any?> {
  override fun invoke(): Any? = dispatch(arrayOf<Any?>(this), 1293888113, -1293888113, System.identityHashCode(this))

  companion object {
    private var base = 1
    private var state = 0

    @JvmStatic
    fun dispatch(p: Array<Any?>, lineNumber: Int, key: Int, hashCode: Int): Any? =
      p.createTextReader()

    private fun Array<Any?>.createTextReader(): TextReader? {
      val `this` = this[0] as GraphLambda3
      2.rem(2)
      System.identityHashCode(`this`)
      System.identityHashCode(`this`)
      val textReader: TextReader? = Graph.read(`this`.graph)
      // base is never reassigned, so x1 is always 26, state becomes 26, and the even value lets
      // the reader be returned.
      val x1 = base + 25
      state = x1.rem(128)
      if (x1 % 2 != 0) {
        throw NullPointerException()
      }
      return textReader
    }
  }
}
