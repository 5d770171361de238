/*
 * Effect body for the popover modal: it ignores the scope and returns a handler that clears the
 * captured view model store when disposed.
 */
package com.velberen.credittracker.shared.util

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class UtilsShowAsPopoverModal21ExternalSyntheticLambda0(
    private val viewModelStoreOwner: UtilsShowAsPopoverModal21ViewModelStoreOwner1
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        return UtilsShowAsPopoverModal21.createDisposableEffectResult(viewModelStoreOwner, disposableEffectScope)
    }
}
