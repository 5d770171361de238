/*
 * Function0 without constructor arguments that returns the static Graph.getTuner() through
 * dispatch, stepping the companion's counter and state on each call.
 */
package com.velberen.android.identity.govid.ui

import com.velberen.android.identity.govid.ui.camera.document.AlgorithmTuner

internal class GraphLambda12 : Function0<Any?> {
  override fun invoke(): Any? = dispatch(arrayOf<Any?>(this), -1511397687, 1511397687, System.identityHashCode(this))

  companion object {
    private var counter = 1
    private var state = 0

    @JvmStatic
    fun dispatch(p: Array<Any?>, lineNumber: Int, key: Int, hashCode: Int): Any? =
      p.createTuner()

    private fun Array<Any?>.createTuner(): AlgorithmTuner? {
      val `this` = this[0] as GraphLambda12
      2.rem(2)
      // state stays even: from 0, x1 is 93 (odd) and counter 93, then x2 is 202 (even) and state
      // 74; the same parities repeat on later calls, so both checks fall through to the return.
      val x1 = state + 93
      counter = x1.rem(128)
      if (x1 % 2 == 0) {
        Graph.getTuner()
        throw NullPointerException()
      }
      val tuner: AlgorithmTuner? = Graph.getTuner()
      val x2 = counter + 109
      state = x2.rem(128)
      if (x2 % 2 != 0) {
        throw NullPointerException()
      }
      return tuner
    }
  }
}
