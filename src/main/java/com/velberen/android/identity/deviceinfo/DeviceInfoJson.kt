package com.velberen.android.identity.deviceinfo

import com.velberen.android.identity.internal.hiddenString
import org.json.JSONObject

// The device's description as the sign-in requests send it. The wire names are hidden in the first
// commit and no piece holds them, so building the JSON stops there.

/** The device's values as one JSON object. */
fun deviceInfoToJson(deviceInfo: DeviceInfo): JSONObject =
    hiddenString("the device description's wire names are hidden")

/** The device as the mobile SDK describes it (its information text). */
fun describeDevice(deviceInfo: DeviceInfo): String = deviceInfo.mobileSdkInfoProvider().info
