package com.velberen.android.appauth3.internal.data.repo

import com.velberen.android.appauth3.AppAuthSdk

/**
 * Internal repository contract extending the public [AppAuthSdk] interface.
 */
interface AppAuthSdkRepo : AppAuthSdk {
    /** Drops the cached token, so that the next fetch gets a new one. */
    fun refresh()
}
