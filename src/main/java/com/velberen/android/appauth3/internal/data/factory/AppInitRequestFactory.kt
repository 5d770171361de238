package com.velberen.android.appauth3.internal.data.factory

import com.velberen.android.appauth3.internal.data.model.network.AppInitRequest

internal interface AppInitRequestFactory {
    /**
     * Create an [AppInitRequest] object
     * @return [AppInitRequest] object
     */
    fun createRequest() : AppInitRequest
}
