@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.internal.logic

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [CompletedChallengesCollector.emit]: stores the resumed result,
 * marks the label as resuming and re-enters `emit`.
 *
 * @see CompletedChallengesCollector.emit
 */
class CompletedChallengesContinuation(
  @JvmField internal val outer: CompletedChallengesCollector,
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  @JvmField
  internal var `L$0`: Any? = null

  @JvmField
  internal var label: Int = 0

  @JvmField
  internal var result: Any? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    this.label = this.label or Integer.MIN_VALUE
    return this.outer.emit(null, this)
  }
}
