/*
 * Serializable AnalyticData record holding a single string field, encodedData.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

@Serializable
data class CustomerAccountData (
  val encodedData: String
) : AnalyticData{

  companion object {
  }
}
