/*
 * Resumes a suspended doPatternUpdate call. Only a label and the last result are kept. On resume,
 * invokeSuspend stores the result and calls the static AltAuthEnrollmentRemote.doPatternUpdate
 * with the held receiver and this continuation, so the call goes on where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.signin.networking.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class DoPatternUpdateContinuation(
  private val `$receiver`: AltAuthEnrollmentRemote,
  `$completion`: Continuation<Any?>
): ContinuationImpl(`$completion`) {
  @JvmField var label: Int = 0
  @JvmField var result: Any? = null

  public override fun invokeSuspend(`$result`: Any?): Any? {
    this.result = `$result`
    // The sign bit marks a resumed call for the suspend function's state machine
    this.label = this.label or Int.MIN_VALUE
    return AltAuthEnrollmentRemote.doPatternUpdate(`$receiver`, this)
  }
}
