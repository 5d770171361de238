/*
 * Holds the suspend state of registerAndSubscribeForAlerts: on resume it stores the result, sets
 * the sign bit of label, and calls the function again with itself as the continuation so the call
 * resumes from its saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.credittracker.pushnotifications

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RegisterAndSubscribeContinuation(
    private val helper: FCMRegistrationHelper,
    completion: Continuation<Any?>
  ) : ContinuationImpl(completion) {
  public var result: Any? = null

  public var label: Int = 0

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // Marks the label with its sign bit before resuming
    this.label = this.label or Int.MIN_VALUE
    val newHelper = helper
    val theCompletion: Continuation<Any?> = this
    return newHelper.registerAndSubscribeForAlerts(theCompletion)
  }
}
