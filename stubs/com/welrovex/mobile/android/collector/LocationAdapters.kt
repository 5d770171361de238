// Stand-in for types of the Welrovex device-print SDK that the source lacks: the callbacks LocationForwarder hands a location fix and an NMEA message to.
package com.welrovex.mobile.android.collector

import android.location.Location

typealias LocationChangedAdapter = (Location) -> Unit

typealias NmeaReceivedAdapter = () -> Unit
