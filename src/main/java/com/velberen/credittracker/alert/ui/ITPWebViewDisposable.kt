/*
 * Releases the WebView held in shared state when the effect is disposed, then clears all cookies
 * and resets the view model.
 */
package com.velberen.credittracker.alert.ui

import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.velberen.credittracker.alert.ui.viewmodel.ITPWebViewViewModel

class ITPWebViewDisposable(
    private val viewModel: ITPWebViewViewModel,
    private val webViewState: MutableState<WebView?>
) : DisposableEffectResult {
    override fun dispose() {
        // If no WebView is held, the teardown is skipped, but cookies and the view model are still
        // reset.
        webViewState.value?.let { wv ->
            wv.stopLoading()
            wv.clearCache(true)
            wv.clearHistory()
            wv.removeAllViews()
            wv.destroy()
        }
        webViewState.value = null
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        viewModel.resetState()
    }
}
