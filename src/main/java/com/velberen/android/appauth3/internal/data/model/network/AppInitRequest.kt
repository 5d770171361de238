package com.velberen.android.appauth3.internal.data.model.network

/**
 * The first app-auth call: who the app and the device are.
 */
internal data class AppInitRequest(
    val appId: String,
    val appVersion: String,
    val os: String,
    val osVersion: String,
    val locale: String,
    val deviceId: String
)
