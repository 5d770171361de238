/*
 * Resumes a suspended CloudStore.initiate call. When the coroutine resumes, invokeSuspend stores
 * the outcome in result and marks the label. It then calls initiate again with this object as the
 * continuation.
 */
package com.velberen.android.identity.govid.core.data.source

internal class CloudStoreInitiateContinuation(
  @JvmField internal val store: CloudStore,
  completion: kotlin.coroutines.Continuation<kotlin.Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {

  @JvmField
  internal var savedState0: kotlin.Any? = null

  @JvmField
  internal var result: kotlin.Any? = null

  @JvmField
  internal var label: kotlin.Int = 0

  public override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): kotlin.Any? {
    this.result = result
    // The sign bit marks this call as a resumption
    this.label = label or Int.MIN_VALUE
    return store.initiate(false, null, this)
  }
}
