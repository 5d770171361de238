/*
 * Builds an AppInitRequest by invoking six injected string providers on every createRequest call,
 * so each value is read at request time, not at construction.
 */
package com.velberen.android.appauth3.internal.data.factory

import com.velberen.android.appauth3.internal.data.model.network.AppInitRequest

internal class AppInitRequestFactoryImpl(
    private val appIdProvider: () -> String,
    private val appVersionProvider: () -> String,
    private val deviceIdProvider: () -> String,
    private val osProvider: () -> String,
    private val sdkVersionProvider: () -> String,
    private val localeProvider: () -> String
) : AppInitRequestFactory {
    /**
     * Named arguments map sdkVersionProvider onto osVersion, so parameter order need not match the
     * constructor.
     */
    override fun createRequest(): AppInitRequest = AppInitRequest(
        appId=appIdProvider(),
        appVersion=appVersionProvider(),
        os=osProvider(),
        osVersion=sdkVersionProvider(),
        locale=localeProvider(),
        deviceId=deviceIdProvider()
    )

}
