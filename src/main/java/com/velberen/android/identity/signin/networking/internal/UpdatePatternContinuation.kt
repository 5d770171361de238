/*
 * Resumes a suspended updatePattern call. It has three extra slots plus label and result. Each
 * invokeSuspend stores the incoming result, sets the label's sign bit and re-enters updatePattern
 * on the held receiver, passing this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.signin.networking.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class UpdatePatternContinuation(
  private val `$receiver`: AltAuthEnrollmentRemote,
  `$completion`: Continuation<Any?>
): ContinuationImpl(`$completion`) {
  @JvmField var `L$0`: Any? = null
  @JvmField var `L$1`: Any? = null
  @JvmField var `L$2`: Any? = null
  @JvmField var label: Int = 0
  @JvmField var result: Any? = null

  public override fun invokeSuspend(`$result`: Any?): Any? {
    this.result = `$result`
    // The sign bit marks a resumed call for the suspend function's state machine
    this.label = this.label or Int.MIN_VALUE
    // Both ordinary arguments are null, so the re-entered call gets its state only through this
    // continuation.
    return `$receiver`.updatePattern(null, null, this)
  }
}
