package com.velberen.android.identity.deviceinfo.android

/** The device info values read once when the device info provider starts and reused for each request. */
internal class CachedDeviceInfoValues(
    val configValue: String,
    val deviceName: String,
    val sdkValue: String,
    val enrichedValue: String,
    val appName: String,
    val appVersion: String,
    val osVersion: String,
    val model: String,
)
