package com.welrovex.mobile.android.collector

/**
 * The contract for failed results to our API
 * Stores the failure reason string
 */
internal data class FailedResult(val failureReason:String) : ApiResult() {
  /**
   * The failure reason is written out in full with no escaping or truncation.
   */
  override fun toString(): String = "Failed(failureReason=$failureReason)"
}
