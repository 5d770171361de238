/*
 * Wraps DocTypeViewModel.createState as a zero-argument function. invoke routes the receiver
 * through dispatch to invokeImpl, which passes the captured logger and model to createState and
 * returns its result.
 */
package com.velberen.android.identity.govid.ui.mvi.doctype

import com.velberen.android.identity.logging.IdentityLogger

class DocTypeViewModelLambda0(
  private val logger: IdentityLogger,
  private val model: DocTypeViewModel
) : () -> Any? {
  override fun invoke(): Any? {
    return dispatch(arrayOf<Any?>(this), 1354822734, -1354822734, System.identityHashCode(this))
  }

  companion object {
    private var secondaryCounter = 0
    private var primaryCounter = 1

    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, negatedKey: Int, identityHash: Int): Any? {
      return invokeImpl(args)
    }

    private fun invokeImpl(args: Array<Any?>): Any? {
      val lambda = args[0] as DocTypeViewModelLambda0
      // Call counter; an odd step takes the throwing branch
      val step = primaryCounter + 61
      secondaryCounter = step % 128
      val parity = step % 2
      val logger = lambda.logger
      val model = lambda.model
      if (parity != 0) {
        DocTypeViewModel.createState(logger, model)
        throw NullPointerException()
      }
      return DocTypeViewModel.createState(logger, model)
    }
  }
}
