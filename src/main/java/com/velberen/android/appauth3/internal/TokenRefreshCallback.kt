/*
 * Callable that triggers the graph repo's refresh, directly or through refreshNow.
 */
package com.velberen.android.appauth3.internal

internal class TokenRefreshCallback(private val impl: AppAuthSdkGraphImpl) : () -> Unit {
    fun refreshNow() {
        invoke()
    }

    override fun invoke() {
        impl.repo.refresh()
    }
}
