/*
 * Effect body for the bottom sheet: it ignores the scope and builds the dispose handler, which
 * clears the sheet's view model store and makes the root view important for accessibility again.
 */
package com.velberen.credittracker.shared.util

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class UtilsShowAsBottomSheet31ExternalSyntheticLambda1(
    private val viewModelStoreOwner: UtilsShowAsBottomSheet31ViewModelStoreOwner1,
    private val rootView: View
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        return UtilsShowAsBottomSheet31.createDisposableEffectResult(viewModelStoreOwner, rootView, disposableEffectScope)
    }
}
