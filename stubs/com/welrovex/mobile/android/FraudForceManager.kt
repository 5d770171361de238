// Stand-in for the entry point of the Welrovex device-print SDK, which the source lacks: runs the SDK's collectors and hands on their details as the compressed blackbox.
package com.welrovex.mobile.android

import android.content.Context
import com.welrovex.mobile.android.details.RP
import com.welrovex.mobile.android.device.CameraInfoCollector
import com.welrovex.mobile.android.device.DeviceIdentifiers
import com.welrovex.mobile.android.device.DisplayInfoCollector
import com.welrovex.mobile.android.device.EmptyInfoCollector
import com.welrovex.mobile.android.device.InfoProvider
import com.welrovex.mobile.android.device.SensorInfoCollector
import com.welrovex.mobile.android.device.SignalCache
import com.welrovex.mobile.android.device.StorageInfo
import com.welrovex.mobile.android.util.PayloadCompressor
import java.util.concurrent.ConcurrentHashMap

object FraudForceManager {

    private val infoProviders: List<InfoProvider> = listOf(
        EmptyInfoCollector(),
        SensorInfoCollector(),
        StorageInfo(),
        DeviceIdentifiers(),
        RP(),
        CameraInfoCollector(),
        DisplayInfoCollector()
    )

    private val cache = SignalCache()

    /** Collects the device details again; only non-blank values replace the cached ones, and a failing collector is skipped. */
    fun refresh(context: Context) {
        for (provider in infoProviders) {
            try {
                for ((key, value) in provider.collect(context)) {
                    if (!value.isNullOrBlank()) {
                        cache.cache[key] = value
                    }
                }
            } catch (e: Throwable) {
                // the collector's own decode failed; the others still count
            }
        }
    }

    /** The collected details, formatted and compressed for the request header. */
    fun getBlackbox(context: Context): String {
        if (cache.cache.isEmpty()) {
            refresh(context)
        }
        val details = ConcurrentHashMap<String, String>()
        for ((key, value) in cache.cache) {
            details[key.toString()] = value.toString()
        }
        return PayloadCompressor.compress(PayloadCompressor.formatMap(details))
    }
}
