/*
 * Wraps a call to PasswordLoginViewModel.kClassOf as a one-argument function. invoke packs itself
 * and its argument into an array, dispatch forwards that array to execute, and execute returns the
 * KClass obtained for the Session argument.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import com.velberen.android.identity.signin.Session
import kotlin.reflect.KClass

class PasswordLoginViewModelLambda0 : (Any?) -> Any? {
  override fun invoke(p: Any?) = dispatch(arrayOf(this, p), 1117136547, -1117136547,
      System.identityHashCode(this))

  companion object {
    private var stepIndex: Int = 1

    private var sequence: Int = 0

    @JvmStatic
    fun dispatch(args: Array<Any?>, token: Int, tokenComplement: Int, identity: Int): Any? {
      return execute(args)
    }

    @JvmStatic
    private fun execute(args: Array<Any?>): Any? {
      val lambda = args[0] as PasswordLoginViewModelLambda0
      val session = args[1]
      val _result: Int = 2 % 2
      // Counter updates only; the throwing branch is not reached.
      val next = ((sequence or 0x76) shl 1) - (sequence xor 0x76) - 1
      stepIndex = next % 128
      val parity = next % 2
      // This cast fails with an exception if p is null or not a Session.
      val kClass: KClass<*> = PasswordLoginViewModel.kClassOf(session as Session)
      val check = -2 - (stepIndex + 84).inv()
      sequence = check % 128
      if (check % 2 != 0) {
        throw ArithmeticException("/ by zero")
      }
      return kClass
    }
  }
}
