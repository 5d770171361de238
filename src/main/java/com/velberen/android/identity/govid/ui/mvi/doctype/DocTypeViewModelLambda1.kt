/*
 * Forwards each Command to DocTypeViewModel.onCommand for the captured model by way of dispatch
 * and invokeImpl, which also advances two companion counters.
 */
package com.velberen.android.identity.govid.ui.mvi.doctype

import com.velberen.android.identity.govid.common.internal.data.model.commands.Command

class DocTypeViewModelLambda1(
  private val model: DocTypeViewModel
) : (Command) -> Unit {
  override fun invoke(p: Command) {
    dispatch(arrayOf<Any?>(this, p), 158320230, -158320230, System.identityHashCode(this))
  }

  companion object {
    private var primaryCounter = 1
    private var secondaryCounter = 0

    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, negatedKey: Int, identityHash: Int): Any? {
      return invokeImpl(args)
    }

    private fun invokeImpl(args: Array<Any?>): Any? {
      val lambda = args[0] as DocTypeViewModelLambda1
      val command = args[1]
      // Call counters; an even result takes the throwing branch
      val seed = secondaryCounter
      // This equals seed + 1, so from 0 it gives 1.
      val step = ((seed or 1) shl 1) - (seed xor 1)
      primaryCounter = step % 128
      // onCommand runs before the parity check, so the command is handled on both paths.
      val unit = DocTypeViewModel.onCommand(lambda.model, command as Command)
      val nextSeed = secondaryCounter
      val masked = nextSeed and 0x77
      // With nextSeed 0 this yields 119, which is odd, so the division is skipped and
      // primaryCounter becomes 119.
      val next = (((nextSeed xor 0x77) or masked) shl 1) - (-((nextSeed or 0x77) and masked.inv())).inv() - 1
      primaryCounter = next % 128
      if (next % 2 == 0) {
        val trap = 91 / 0
      }
      return unit
    }
  }
}
