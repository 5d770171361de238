package com.velberen.android.appauth3.internal.domain.appauth

import android.os.Build

/** The device's operating system, as app-init reports it. */
internal class BuildDeviceOsProvider : () -> String {
    override fun invoke(): String = "Android"
}

/** The Android release the device runs. */
internal class BuildDeviceOsVersionProvider : () -> String {
    /**
     * The user-visible release string, such as "14", not the API level; a null becomes empty.
     */
    override fun invoke(): String = Build.VERSION.RELEASE.orEmpty()
}

/** The device's maker and model. */
internal class BuildDeviceModelProvider : () -> String {
    /**
     * Maker and model joined by one space, neither trimmed nor checked for repeats.
     */
    override fun invoke(): String = "${Build.MANUFACTURER} ${Build.MODEL}"
}
