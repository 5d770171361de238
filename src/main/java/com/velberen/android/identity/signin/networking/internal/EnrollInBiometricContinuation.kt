/*
 * Resumes a suspended enrollInBiometric call. invokeSuspend records the incoming result, marks the
 * label as resumed and calls enrollInBiometric on the held receiver, handing over this object so
 * the call can continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.signin.networking.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class EnrollInBiometricContinuation(
  private val `$receiver`: AltAuthEnrollmentRemote,
  `$completion`: Continuation<Any?>
): ContinuationImpl(`$completion`) {
  /**
   * This slot is declared here but never assigned in this class.
   */
  @JvmField var `L$0`: Any? = null
  @JvmField var label: Int = 0
  @JvmField var result: Any? = null

  public override fun invokeSuspend(`$result`: Any?): Any? {
    this.result = `$result`
    // The sign bit marks a resumed call for the suspend function's state machine
    this.label = this.label or Int.MIN_VALUE
    return `$receiver`.enrollInBiometric(this)
  }
}
