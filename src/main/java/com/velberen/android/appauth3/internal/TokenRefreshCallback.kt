package com.velberen.android.appauth3.internal

private class TokenRefreshCallback(private val impl: AppAuthSdkGraphImpl) : () -> Unit {
    fun refreshNow() {
        invoke()
    }

    override fun invoke() {
        impl.appAuthSdkRepo.refresh()
    }
}
