/*
 * Passes a Throwable to DocTypeViewModel.onFailure for the captured model. invoke goes through
 * dispatch to invokeImpl, which updates two companion counters before and after the call.
 */
package com.velberen.android.identity.govid.ui.mvi.doctype

class DocTypeViewModelLambda3(
  private val model : DocTypeViewModel
) : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {
    dispatch(arrayOf<Any?>(this, p1), 1250670281, -1250670281, System.identityHashCode(this))
  }

  companion object {
    private var secondaryCounter = 0
    private var primaryCounter = 1

    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, negatedKey: Int, identityHash: Int): Any? {
      return invokeImpl(args)
    }

    private fun invokeImpl(args: Array<Any?>): Any? {
      val lambda = args[0] as DocTypeViewModelLambda3
      val failure = args[1]
      // Call counters; an odd step takes the throwing branch
      val seed = primaryCounter
      // This reduces to seed + 101. From primaryCounter 1 the step is 102, which is even, so
      // onFailure's result is kept.
      val step = ((seed or 0x65) shl 1) - (seed xor 0x65)
      secondaryCounter = step % 128
      val parity = step % 2
      val model = lambda.model
      val error = failure as Throwable
      if (parity != 0) {
        DocTypeViewModel.onFailure(model, error)
        throw NullPointerException()
      }
      val unit = DocTypeViewModel.onFailure(model, error)
      val nextSeed = secondaryCounter
      val flipped = nextSeed xor 0xd
      val doubled = ((nextSeed and 0xd) or flipped) shl 1
      val negated = -flipped
      // These steps add 13 to nextSeed, so 102 becomes 115 and is stored as primaryCounter. The
      // next call's step is then 216, or 88 after the modulo.
      val next = ((doubled or negated) shl 1) - (doubled xor negated)
      primaryCounter = next % 128
      return unit
    }
  }
}
