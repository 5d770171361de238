package com.welrovex.mobile.android.collector

import android.location.Location

/**
 * The contract for successful results to the location tracker
 * Stores the best location that was found
 */
internal data class LocationResult(val location: Location) : CollectorBase() {
  /**
   * The label names the retrieved location, not the class name.
   */
  override fun toString(): String = "RetrievedLocation(location=$location)"
}
