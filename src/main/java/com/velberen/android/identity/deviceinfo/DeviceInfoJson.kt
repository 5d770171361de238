package com.velberen.android.identity.deviceinfo

import org.json.JSONObject

// The device's description as the sign-in requests send it. The wire names are hidden in the first
// commit: DeviceInfo's own member names stand in for them.

/** The device's values as one JSON object. */
fun deviceInfoToJson(deviceInfo: DeviceInfo): JSONObject = JSONObject()
    .put("configValue", deviceInfo.configValue)
    .put("deviceName", deviceInfo.deviceName)
    .put("ipAddress", deviceInfo.ipAddress)
    .put("enrichedValue", deviceInfo.enrichedValue)
    .put("appName", deviceInfo.appName)
    .put("sdkValue", deviceInfo.sdkValue)
    .put("appVersion", deviceInfo.appVersion)
    .put("osVersion", deviceInfo.osVersion)
    .put("locale", deviceInfo.locale)
    .put("model", deviceInfo.model)
    .put("board", deviceInfo.board)

/** The device as the mobile SDK describes it (its information text). */
fun describeDevice(deviceInfo: DeviceInfo): String = deviceInfo.mobileSdkInfoProvider().info
