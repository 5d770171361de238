/*
 * Dispose handler that clears the modal's ViewModelStore, which calls onCleared on each view model
 * the store holds.
 */
package com.velberen.credittracker.shared.util

import androidx.compose.runtime.DisposableEffectResult

class UtilsShowAsPopoverModal21OnDispose(
    private val viewModelStoreOwner: UtilsShowAsPopoverModal21ViewModelStoreOwner1
) : DisposableEffectResult {
    override fun dispose() {
        viewModelStoreOwner.viewModelStore.clear()
    }
}
