package com.welrovex.mobile.android.collector

import org.json.JSONObject

/**
 * The contract for successful results to our API
 * Stores the phone home data from the API, the server time as a string, the time
 * taken to get the API response, and the response code
 */
data class SuccessResult(val phoneHomeData: JSONObject, val serverTime: String, val executionTime: Long, val responseCode: Int) : ApiResult() {
  /**
   * Prints the whole JSON payload, so this string grows with the size of the response.
   */
  override fun toString(): String =
    "Success(phoneHomeData=$phoneHomeData, serverTime=$serverTime, executionTime=$executionTime, responseCode=$responseCode)"
}
