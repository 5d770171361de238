package com.velberen.sdk.device.fingerprint

import android.content.Context
import android.hardware.display.DisplayManager

internal class ScreenMirroring(private val context: Context) {
    private val mDisplayManager: DisplayManager by lazy {
        context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    fun displayCount(): Int {
        // The display service is fetched on first use; the count includes the built-in display
        // plus any mirrored or external ones.
        val displays = mDisplayManager.displays

        return displays.size
    }
}
