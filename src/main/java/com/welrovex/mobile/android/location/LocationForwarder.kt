/*
 * Passes Android location callbacks to the collector adapters. A location fix goes to the location
 * adapter along with its Location. Each NMEA sentence fires the NMEA adapter with no arguments.
 * Provider and status events are ignored.
 */
package com.welrovex.mobile.android.location

import android.location.Location
import android.location.LocationListener
import android.location.OnNmeaMessageListener
import android.os.Bundle
import com.welrovex.mobile.android.collector.LocationChangedAdapter
import com.welrovex.mobile.android.collector.NmeaReceivedAdapter

/**
 * A forwarder that delegates to the adapters supplied in the ctor.
 */
class LocationForwarder(private val locationChangedAdapter: LocationChangedAdapter,
                        private val nmeaReceivedAdapter: NmeaReceivedAdapter) :
        LocationListener, OnNmeaMessageListener {

    override fun onLocationChanged(location: Location) = locationChangedAdapter.invoke(location)
    override fun onProviderEnabled(provider: String) {}
    override fun onProviderDisabled(provider: String) {}

    /**
     * The message text and its timestamp are dropped, so the adapter only learns that a sentence
     * arrived.
     */
    override fun onNmeaMessage(message: String, timestamp: Long) = nmeaReceivedAdapter.invoke()

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
}
