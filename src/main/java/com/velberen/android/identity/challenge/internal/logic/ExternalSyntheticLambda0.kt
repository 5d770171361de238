/*
 * Exposes a coroutine Job as a Closeable, so closing cancels it. close() packs the instance into
 * an array for the static dispatch, which hands it to dispatchState to cancel the job and update
 * the counters.
 */
package com.velberen.android.identity.challenge.internal.logic

import java.io.Closeable
import kotlinx.coroutines.Job

public class ExternalSyntheticLambda0(private val job: Job) : Closeable {
  public override fun close() {
    dispatch(
      arrayOf<Any?>(this), 1_516_042_060, -1_516_042_060, System.identityHashCode(this)
    )
    return
  }

  public companion object {
    // Only the packed arguments are used; the three int values are ignored.
    @JvmStatic
    public fun dispatch(args: Array<Any?>?, key: Int, check: Int, hash: Int): Any? =
      dispatchState(args)

    private var counter: Int = 0

    private var stubCounter: Int = 1

    @JvmStatic
    private fun dispatchState(args: Array<Any?>?): Any? {
      // Index 0 must hold an ExternalSyntheticLambda0, as close() supplies; otherwise the cast
      // throws.
      val lambda = args!![0] as ExternalSyntheticLambda0
      // Counter bookkeeping around the actual work.
      stubCounter = (-2 - (counter + 96).inv()) % 128
      lambda.job.cancel()
      val masked = counter and 0x3f
      val next = masked - ((counter xor 0x3f) or masked).inv() - 1
      stubCounter = next % 128
      if (next % 2 == 0) {
        throw NullPointerException()
      }
      return null
    }
  }
}
