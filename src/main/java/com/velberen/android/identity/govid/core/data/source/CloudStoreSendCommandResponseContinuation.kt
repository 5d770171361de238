/*
 * Resumes a suspended CloudStore.sendCommandResponse call. invokeSuspend stores the outcome and
 * marks the label, then calls sendCommandResponse again with this object as its continuation and
 * returns what that call returns.
 */
package com.velberen.android.identity.govid.core.data.source

internal class CloudStoreSendCommandResponseContinuation(
  @JvmField internal val store: CloudStore,
  completion: kotlin.coroutines.Continuation<kotlin.Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {

  @JvmField
  internal var result: kotlin.Any? = null

  @JvmField
  internal var label: kotlin.Int = 0

  public override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): kotlin.Any? {
    this.result = result
    // The sign bit marks this call as a resumption
    this.label = label or Int.MIN_VALUE
    return store.sendCommandResponse(null, this)
  }
}
