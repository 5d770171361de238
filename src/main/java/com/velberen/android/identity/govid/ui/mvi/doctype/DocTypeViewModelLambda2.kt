/*
 * Forwards each HttpError to DocTypeViewModel.onHttpError for the captured model. invoke reaches
 * invokeImpl through dispatch, and each branch calls onHttpError once before the counters move on.
 */
package com.velberen.android.identity.govid.ui.mvi.doctype

import com.velberen.android.identity.govid.common.net.HttpError

class DocTypeViewModelLambda2(
  private val model: DocTypeViewModel
) : (HttpError) -> Unit {
  override fun invoke(p: HttpError) {
    dispatch(arrayOf<Any?>(this, p), -920896889, 920896889, System.identityHashCode(this))
  }

  companion object {
    private var primaryCounter = 1
    private var secondaryCounter = 0

    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, negatedKey: Int, identityHash: Int): Any? {
      return invokeImpl(args)
    }

    private fun invokeImpl(args: Array<Any?>): Any? {
      val lambda = args[0] as DocTypeViewModelLambda2
      val error = args[1]
      // Call counters; an odd step takes the throwing branch
      val seed = primaryCounter
      val widened = seed or 0x21
      val doubled = widened shl 1
      val negated = -((seed and 0x21).inv() and widened)
      // These bit steps reduce to seed + 33. From primaryCounter 1 the step is 34, which is even,
      // so secondaryCounter becomes 34 and the else branch runs.
      val step = (doubled and negated) + (negated or doubled)
      secondaryCounter = step % 128
      val unit: Unit
      if (step % 2 != 0) {
        unit = DocTypeViewModel.onHttpError(lambda.model, error as HttpError)
        val trap = 18 / 0
      } else {
        unit = DocTypeViewModel.onHttpError(lambda.model, error as HttpError)
      }
      val nextSeed = secondaryCounter
      // next is nextSeed + 115. From 34 it is 149, which leaves primaryCounter at 21 for the next
      // call.
      val next = ((nextSeed or 0x74) shl 1) - (nextSeed xor 0x74) - 1
      primaryCounter = next % 128
      return unit
    }
  }
}
