/*
 * Reports battery charge as a percentage from the sticky battery broadcast, or -1 when none is
 * returned.
 */
package com.velberen.sdk.device.fingerprint

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

internal class BatteryLevel(private val context: Context) {

    fun batteryLevel(): Float {
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // A null receiver does not subscribe; the call only returns the last sticky intent, or
        // null.
        return context.registerReceiver(null, filter)?.let {
            val level = it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = it.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // Level 7 of scale 8 gives 700 / 8.0 = 87.5, keeping the fraction.
            level * 100 / scale.toFloat()
        } ?: -1f
    }
}
