/*
 * Tracks the device location through the platform LocationManager and records its progress in the
 * shared state field: SensorCollector when idle, NetworkCollector while updates are requested, and
 * LocationResult once a location is delivered. startLocationUpdates returns early when a stored
 * result is under a minute old, or reuses a recent accurate last-known fix. Otherwise it registers
 * network and GPS updates plus an NMEA listener through the handler. The forwarder is built with
 * onLocationChanged and onNmeaReceived as its callbacks. stopUpdatesNow unregisters everything,
 * either on an accurate fix or when a timer fires.
 */
package com.welrovex.mobile.android.collector

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.SystemClock
import com.welrovex.mobile.android.location.LocationForwarder
import com.welrovex.mobile.android.util.SystemInfo

/**
 * Tracks the device location using the network and GPS providers.
 * Updates stop once a location accurate to 100 metres arrives or after a timeout.
 */
internal class LocationTracker(
  private val handler: Handler,
  private val locationManager: LocationManager
) {
  /**
   * Checked by startLocationUpdates to avoid double registration and by currentLocation to return
   * a stored fix.
   */
  var state: CollectorBase = SensorCollector.INSTANCE
  /**
   * Set to 1 by onNmeaReceived and reset to 0 before each new round of requests.
   */
  var nmeaFlag = 0
  var networkEnabled = false
  var gpsEnabled = false
  private val forwarder: LocationListener =
    LocationForwarder(::onLocationChanged, ::onNmeaReceived)

  /**
   * Every delivered location replaces state, even an inaccurate one; an 80 m fix first stops
   * updates, then is stored.
   */
  private fun onLocationChanged(location: Location) {
    //stop once the location is accurate to 100 metres
    if (location.accuracy <= 100.0f) {
      stopUpdatesNow()
    }
    state = LocationResult(location)
  }

  private fun onNmeaReceived() {
    nmeaFlag = 1
  }

  @SuppressLint("NewApi")
  fun startLocationUpdates(context: Context) {
    if (!SystemInfo.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION, context)) return

    // ensure that we aren't here because we are already tracking location updates
    val state = this.state
    if (state is NetworkCollector) {
      return
    }

    // a retrieved location younger than one minute is still fresh
    val location = currentLocation(false)
    if (location != null) {
      val now = SystemClock.elapsedRealtimeNanos()
      val nanos = now - location.elapsedRealtimeNanos
      // A result 30 s old (30_000_000_000 ns) is below the 60 s limit, so no new request is made.
      if (nanos < 60_000_000_000L) {
        return
      }
    }

    this.state = NetworkCollector.INSTANCE

    networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    var lastKnown: Location? = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

    if (lastKnown == null) {
      lastKnown = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
    }

    if (lastKnown != null) {
      val now = SystemClock.elapsedRealtimeNanos()
      // are we within 100 meters
      // were we within the last 60 seconds
      if (lastKnown.accuracy <= 100.0f && now - lastKnown.elapsedRealtimeNanos <= 60_000_000_000L) {
        // Goes through onLocationChanged, so a fix that qualifies here (accuracy within 100 m)
        // also stops updates and is stored as the state.
        forwarder.onLocationChanged(lastKnown)
        return
      }
    }

    if (!networkEnabled && !gpsEnabled) {
      // Returns to idle so a later call can try again.
      this.state = SensorCollector.INSTANCE
      return
    }

     // Only get location from network and gps providers
    nmeaFlag = 0
     if (networkEnabled) {
       try {
        requestUpdatesFor(LocationManager.NETWORK_PROVIDER)
      } catch (ignore: Exception) { }
     }

     if (gpsEnabled) {
       try {
        requestUpdatesFor(LocationManager.GPS_PROVIDER)
      } catch (ignore: Exception) { }
     }

    try {
      locationManager.addNmeaListener(forwarder as LocationForwarder)
    } catch (ignore: Exception) { }
  }

  /**
   * Leaves a stored LocationResult in place and only resets a pending request.
   */
  fun stopUpdatesNow() {
    if (state is NetworkCollector) {
      state = SensorCollector.INSTANCE
    }

    try {
      locationManager.removeUpdates(forwarder)
      locationManager.removeNmeaListener(forwarder as LocationForwarder)
    } catch (ignore: Exception) { }
  }

  /**
   * With lastKnown true, falls back to the providers' cached fix, network before GPS.
   */
  fun currentLocation(lastKnown: Boolean): Location? {
    val state = state

    if (state is LocationResult) {
      return state.location
    } else {
      if (lastKnown) {
        var location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        if (location == null){
          location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        }

        return location
      }
    }

    return null
  }

  private fun requestUpdatesFor(provider: String) {
    handler.post {
      requestProviderUpdates(provider)
    }

    // give up on the updates after the monitoring interval
    handler.postDelayed({
      stopUpdatesNow()
    }, MONITORING_INTERVAL_MS)
  }

  @SuppressLint("MissingPermission")
  private fun requestProviderUpdates(provider: String) {
    // Asks for updates at least 1000 ms and 100 m apart.
    locationManager.requestLocationUpdates(provider, 1000L, 100f, forwarder)
  }

  companion object {
    private const val MONITORING_INTERVAL_MS = 5000L
  }
}
