package com.velberen.credittracker.alert.ui

import android.net.Uri
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.velberen.credittracker.alert.ui.view.bottomsheets.modalWithUnit
import com.velberen.credittracker.alert.ui.viewmodel.ITPWebViewViewModel
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication

/**
 * The identity protection membership's web pages (on the app's server) over the screen. The
 * ITP client hands a redirect out of the pages to onClose; a page that fails to load shows the
 * error modal (try again reloads it, close runs onClose); the web view is torn down and the view
 * model reset when it leaves the composition.
 */
@Composable
fun ITPWebViewComposable(onClose: () -> Unit) {
    val viewModel: ITPWebViewViewModel = viewModel()
    // Remembered across recompositions; it is null until the factory has made the web view.
    val webViewState = remember { mutableStateOf<WebView?>(null) }
    val loadingState = remember { mutableStateOf(true) }
    val errorState = remember { mutableStateOf(false) }
    // Keyed on the view model, so the effect restarts if the instance changes; disposal tears the
    // web view down.
    DisposableEffect(viewModel, effect = ObserveLifecycleLambda(viewModel, webViewState))
    // The factory runs only when the view is first created, so the page is not loaded again on
    // recomposition.
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            val url = CreditTrackerApplication.getBaseUrl()
            WebView(context).apply {
                webViewClient = ITPWebViewClient(onClose, Uri.parse(url).host.orEmpty(), loadingState, "ITP page visible") {
                    errorState.value = true
                }
                loadUrl(url)
                // Kept so that try again can reload the same web view.
                webViewState.value = this
            }
        }
    )
    if (errorState.value) {
        // Try again clears the error before reloading, so a new failure brings the modal back.
        modalWithUnit(
            onClick = {
                errorState.value = false
                webViewState.value?.reload()
            },
            onDismiss = DismissLambda(onClose, errorState)
        )
    }
}

// The error modal's close: the modal goes, then the web view closes.
internal fun dismissAction(onDismiss: () -> Unit, state: MutableState<Boolean>) {
    // The modal leaves first, then onDismiss runs.
    state.value = false
    onDismiss()
}
