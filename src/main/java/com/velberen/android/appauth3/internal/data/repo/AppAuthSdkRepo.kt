package com.velberen.android.appauth3.internal.data.repo

import com.velberen.android.appauth3.AppAuthSdk

/**
 * Internal repository contract extending the public [AppAuthSdk] interface.
 */
interface AppAuthSdkRepo : AppAuthSdk
