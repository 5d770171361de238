/*
 * Deletes a profile by handing a coroutine scope to a DeleteProfileEventListener. run goes through
 * start, and start uses create to build a fresh instance around the same listener, then calls that
 * instance's execute, which invokes onDeleteProfile once. The two counters in the companion object
 * are shared by every instance and are rewritten on each call.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import com.velberen.android.identity.signin.impl.persistence.DeleteProfileEventListener
import kotlinx.coroutines.CoroutineScope

internal class DeleteProfileCoroutine(private val deleteProfileEventListener:
    DeleteProfileEventListener) {

  // Counter updates only; the throwing branches are not reached.
  suspend fun run(scope: CoroutineScope) {
    val _result: Int = 2 % 2
    val entry = sequence + 63
    stepIndex = entry % 128
    if (entry % 2 == 0) {
      start(scope)
      throw NullPointerException()
    }
    return start(scope)
  }

  private fun start(scope: CoroutineScope) {
    val entry = sequence + 89
    stepIndex = entry % 128
    val coroutine = create()
    if (entry % 2 == 0) {
      coroutine.execute(scope)
      throw NullPointerException()
    }
    coroutine.execute(scope)
    val exit = sequence + 121
    stepIndex = exit % 128
    if (exit % 2 == 0) {
      throw NullPointerException()
    }
  }

  private fun create(): DeleteProfileCoroutine {
    val coroutine = DeleteProfileCoroutine(deleteProfileEventListener)
    val step = sequence + 47
    stepIndex = step % 128
    return coroutine
  }

  private fun execute(scope: CoroutineScope) {
    stepIndex = (sequence + 53) % 128
    val resumed = stepIndex + 41
    // sequence starts at 0 and only this line writes it, so it stays even: 0 gives stepIndex 53
    // and resumed 94, so the listener branch below is taken.
    sequence = resumed % 128
    if (resumed % 2 == 0) {
      deleteProfileEventListener.onDeleteProfile(scope)
      val done = sequence + 115
      stepIndex = done % 128
      if (done % 2 == 0) {
        throw ArithmeticException("/ by zero")
      }
      return
    }
    deleteProfileEventListener.onDeleteProfile(scope)
    throw NullPointerException()
  }

  /**
   * These counters are static, so successive runs see values left by earlier ones.
   */
  companion object {
    private var stepIndex:
        Int = 1

    private var sequence:
        Int = 0
  }
}
