/*
 * Resumes a suspended CloudStore.trackFileUploadDetails call, whose only argument is this
 * continuation. invokeSuspend stores the outcome and marks the label, then calls that method
 * again.
 */
package com.velberen.android.identity.govid.core.data.source

internal class CloudStoreTrackFileUploadDetailsContinuation(
  @JvmField internal val store: CloudStore,
  completion: kotlin.coroutines.Continuation<kotlin.Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {

  /**
   * savedState0 to savedState4 are five slots for values that must survive a suspension, because
   * stack locals are lost when the method returns.
   */
  @JvmField
  internal var savedState0: kotlin.Any? = null

  @JvmField
  internal var savedState1: kotlin.Any? = null

  @JvmField
  internal var savedState2: kotlin.Any? = null

  @JvmField
  internal var savedState3: kotlin.Any? = null

  @JvmField
  internal var savedState4: kotlin.Any? = null

  @JvmField
  internal var label: kotlin.Int = 0

  @JvmField
  internal var result: kotlin.Any? = null

  public override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): kotlin.Any? {
    this.result = result
    // The sign bit marks this call as a resumption
    this.label = label or Int.MIN_VALUE
    return store.trackFileUploadDetails(this)
  }
}
