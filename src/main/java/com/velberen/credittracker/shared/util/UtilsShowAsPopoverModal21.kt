/*
 * Composes a popover modal for one Experience, using a PopoverModalViewModel kept in its own
 * ViewModelStore. invoke fetches the view model from that store and renders PopoverModal with the
 * parent, the compose view, the experience and the listener. It then registers a disposable effect
 * whose result clears the store when the modal leaves composition. Unlike the bottom sheet,
 * nothing here changes accessibility on dispose.
 */
package com.velberen.credittracker.shared.util

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.velberen.credittracker.api.model.page.Experience
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.ui.components.PopoverModal
import com.velberen.credittracker.shared.ui.viewmodel.popovermodal.PopoverModalViewModel

internal class UtilsShowAsPopoverModal21(
    private val modalParent: ViewGroup,
    private val popOverComposeView: ComposeView,
    private val experience: Experience,
    private val eventListener: ComponentViewListener
) {
    @Composable
    operator fun invoke() {
        // The modal's view model lives in its own store, cleared when the modal leaves composition
        val viewModelStoreOwner = UtilsShowAsPopoverModal21ViewModelStoreOwner1()
        // With a null key, repeated lookups in this store return the same view model, stored under
        // the library's default class-based key.
        val modalViewModel = viewModel<PopoverModalViewModel>(
            viewModelStoreOwner = viewModelStoreOwner,
            key = null,
            factory = null,
            extras = CreationExtras.Empty
        )
        PopoverModal(modalParent, popOverComposeView, experience, eventListener, modalViewModel)
        val effect = remember(viewModelStoreOwner) {
            UtilsShowAsPopoverModal21ExternalSyntheticLambda0(viewModelStoreOwner)
        }
        // Unit as the key stops the effect from restarting on recomposition, so dispose runs only
        // when the modal leaves composition.
        DisposableEffect(Unit, effect)
    }

    companion object {
        @JvmStatic
        fun createDisposableEffectResult(
            viewModelStoreOwner: UtilsShowAsPopoverModal21ViewModelStoreOwner1,
            scope: DisposableEffectScope
        ): DisposableEffectResult {
            return UtilsShowAsPopoverModal21OnDispose(viewModelStoreOwner)
        }
    }
}
