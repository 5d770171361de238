/*
 * Adapts PasswordLoginViewModel.processResult to a one-argument function bound to the view model
 * given at construction. invoke passes itself and the argument through dispatch to execute, which
 * casts the argument to ChallengeResult and returns what processResult gives for the stored model.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import com.velberen.android.identity.challenge.ChallengeResult

class PasswordLoginViewModelLambda1(
  otherArg:
  PasswordLoginViewModel) : (Any?) -> Any? {
    private val model: PasswordLoginViewModel =
      otherArg
    override fun invoke(p: Any?) = dispatch(arrayOf(this, p), -2001816676, 2001816676,
        System.identityHashCode(this))
    companion object {
      private var sequence: Int = 0
      private var stepIndex: Int = 1

      @JvmStatic
      fun dispatch(args: Array<Any?>, token: Int, tokenComplement: Int, identity: Int): Any? {
        return execute(args)
      }

      @JvmStatic
      private fun execute(args: Array<Any?>): Any? {
        val lambda = args[0] as PasswordLoginViewModelLambda1
        val result = args[1]
        val _result: Int = 2 % 2
        // Counter updates only; the throwing branch is not reached.
        val next = ((sequence or 0x55) shl 1) - (sequence xor 0x55)
        // sequence is never written, so next is always 0 + 85 = 85 and parity is 1, which selects
        // the final return.
        stepIndex = next % 128
        val parity = next % 2
        val model = lambda.model
        val challengeResult = result as ChallengeResult
        if (parity == 0) {
          PasswordLoginViewModel.processResult(model, challengeResult)
          throw NullPointerException()
        }
        return PasswordLoginViewModel.processResult(model, challengeResult)
      }
    }
}
