// Stand-in for a class of the Welrovex device-print SDK that the source lacks: the state LocationTracker holds (idle SensorCollector, updating NetworkCollector, or a LocationResult).
package com.welrovex.mobile.android.collector

abstract class CollectorBase
