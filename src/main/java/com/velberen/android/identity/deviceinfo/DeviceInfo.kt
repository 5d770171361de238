package com.velberen.android.identity.deviceinfo

/** The device as the sign-in calls describe it. */
class DeviceInfo(
    val mobileSdkInfoProvider: () -> MobileSdkInfo,
    val configValue: String,
    val deviceName: String,
    val ipAddress: String,
    val enrichedValue: String,
    val appName: String,
    val sdkValue: String,
    val appVersion: String,
    val osVersion: String,
    val locale: String,
    val model: String,
    val board: String
)
