package com.velberen.credittracker.shared.util

import android.view.View
import androidx.compose.runtime.DisposableEffectResult

class UtilsShowAsBottomSheet31OnDispose(
    private val viewModelStoreOwner: UtilsShowAsBottomSheet31ViewModelStoreOwner1,
    private val rootView: View
) : DisposableEffectResult {
    override fun dispose() {
        viewModelStoreOwner.viewModelStore.clear()
        // Makes the root view reachable for accessibility again once the sheet is gone
        rootView.importantForAccessibility = 1
    }
}
