/*
 * Composes a bottom sheet backed by a BottomSheetViewModel that lives in its own ViewModelStore,
 * and ties that store's lifetime to the composition. invoke gets the view model, resolves the
 * height ratio from the optional bottomSheetRatio and a 0.97 fallback, and renders
 * BottomSheetComponent. It then registers a disposable effect; on dispose, that effect's result
 * clears the store and marks the root view as important for accessibility.
 */
package com.velberen.credittracker.shared.util

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.velberen.credittracker.shared.ui.components.BottomSheetComponent
import com.velberen.credittracker.shared.ui.viewmodel.bottomsheet.BottomSheetViewModel

internal class UtilsShowAsBottomSheet31(
    private val title: String?,
    private val bottomSheetParent: ViewGroup,
    private val composeView: ComposeView,
    private val bottomSheetBody: @Composable () -> Unit,
    private val pageId: String?,
    private val bottomSheetRatio: Float?,
    private val rootView: View
) {
    @Composable
    operator fun invoke() {
        // The sheet's view model lives in its own store, cleared when the sheet leaves composition
        val viewModelStoreOwner = UtilsShowAsBottomSheet31ViewModelStoreOwner1()
        // title is the key, so a null title falls back to the library's default class-based key;
        // no custom factory is supplied.
        val sheetViewModel = viewModel<BottomSheetViewModel>(
            viewModelStoreOwner = viewModelStoreOwner,
            key = title,
            factory = null,
            extras = CreationExtras.Empty
        )
        val fallbackRatio = remember { UtilsShowAsBottomSheet31ExternalSyntheticLambda0() }
        // bottomSheetRatio and the remembered supplier of 0.97 both go to orElse, which yields the
        // ratio handed to the component.
        val ratio = bottomSheetRatio.orElse(fallbackRatio)
        BottomSheetComponent(bottomSheetParent, composeView, sheetViewModel, bottomSheetBody, pageId, ratio, title)
        val effect = remember(viewModelStoreOwner, rootView) {
            UtilsShowAsBottomSheet31ExternalSyntheticLambda1(viewModelStoreOwner, rootView)
        }
        // With Unit as its key, the effect runs once on entering composition, and its result is
        // disposed when the sheet leaves composition.
        DisposableEffect(Unit, effect)
    }

    companion object {
        @JvmStatic
        fun createDisposableEffectResult(
            viewModelStoreOwner: UtilsShowAsBottomSheet31ViewModelStoreOwner1,
            rootView: View,
            scope: DisposableEffectScope
        ): DisposableEffectResult {
            return UtilsShowAsBottomSheet31OnDispose(viewModelStoreOwner, rootView)
        }

        @JvmStatic
        fun fallbackRatio(): Float {
            return 0.97f
        }
    }
}
