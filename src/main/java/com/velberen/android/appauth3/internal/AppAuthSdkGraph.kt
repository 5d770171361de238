/*
 * Exposes the internal graph's shared coroutine scope, SDK instance and token refresh timer.
 */
package com.velberen.android.appauth3.internal

import com.velberen.android.appauth3.AppAuthSdk
import kotlinx.coroutines.CoroutineScope

internal interface AppAuthSdkGraph {
    val scope: CoroutineScope
    val sdk: AppAuthSdk
    val tokenRefreshTimer: TokenRefreshTimer
}
