package com.velberen.android.identity.silentmobileauth.sdk

internal interface SilentMobileAuthSdk {
    suspend fun authenticate(): SilentMobileAuthResult
}
