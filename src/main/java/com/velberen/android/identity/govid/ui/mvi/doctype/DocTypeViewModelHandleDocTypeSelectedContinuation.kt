/*
 * Resumes DocTypeViewModel.handleDocTypeSelected after it suspends. invokeSuspend stores the
 * resumed value in result, flags label, and re-enters handleDocTypeSelected with this same
 * continuation and a null second argument. Two companion counters, shared by every instance,
 * advance on each resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.govid.ui.mvi.doctype

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DocTypeViewModelHandleDocTypeSelectedContinuation(
  val model: DocTypeViewModel,
  continuation: Continuation<Any?>?
) : ContinuationImpl(continuation as Continuation<Any?>?) {
  var `L$0`: Any? = null
  var `L$1`: Any? = null
  var `L$2`: Any? = null
  var label = 0
  var result: Any? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    return dispatch(arrayOf<Any?>(this, result), 1514087072, -1514087072, System.identityHashCode(this))
  }

  companion object {
    private var primaryCounter = 1
    private var secondaryCounter = 0

    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, negatedKey: Int, identityHash: Int): Any? {
      return invokeImpl(args)
    }

    private fun invokeImpl(args: Array<Any?>): Any? {
      val continuation = args[0] as DocTypeViewModelHandleDocTypeSelectedContinuation
      val result = args[1]
      // Call counters; an odd step takes the throwing branch
      val seed = secondaryCounter
      // step equals seed + 111. From the initial 0 it is 111, so next is 111 + 95 = 206,
      // secondaryCounter becomes 78 and the plain return runs.
      val step = (seed xor 0x70) + ((seed and 0x70) shl 1) - 1
      val low = step % 128
      primaryCounter = low
      continuation.result = result
      // Setting the sign bit marks a resume, so the coroutine state machine reuses this object.
      continuation.label = continuation.label or Integer.MIN_VALUE
      val next = (low and 0x5f) + (low or 0x5f)
      secondaryCounter = next % 128
      if (next % 2 != 0) {
        DocTypeViewModel.handleDocTypeSelected(continuation.model, null, continuation)
        throw NullPointerException()
      }
      return DocTypeViewModel.handleDocTypeSelected(continuation.model, null, continuation)
    }
  }
}
