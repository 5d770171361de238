/*
 * Binds a ComposeView to a fragment and draws a full-screen white web view composable only while
 * the helper's flag is true. The owners are set before setContent so the composition can find them
 * once the view attaches.
 */
@file:JvmName("ITPWebViewComposableHelperKt")

package com.velberen.credittracker.summary.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.velberen.credittracker.alert.ui.ITPWebViewComposable

/**
 * Must run while the fragment's view exists, since viewLifecycleOwner throws outside that window.
 */
internal fun ComposeView.setupItpWebView(
    fragment: Fragment,
    helper: ITPWebViewComposableHelper,
    callback: () -> Unit
) {
    // Attach the fragment's lifecycle, view model store and saved state registry to the view tree
    setViewTreeLifecycleOwner(fragment.viewLifecycleOwner)
    setViewTreeViewModelStoreOwner(fragment)
    setViewTreeSavedStateRegistryOwner(fragment)

    setContent {
        MaterialTheme {
            // Reading the state here makes show and hide recompose this content; when false
            // nothing is drawn.
            if (helper.visible.value) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(Color.White)
                ) {
                    ITPWebViewComposable(callback)
                }
            }
        }
    }
}
