/*
 * Binds the arguments of PopoverModalContent into a two-argument composable function, so invoking
 * it with a Composer renders the modal content. The container, compose view, experience, listener,
 * view model and key are fixed at construction.
 */
package com.velberen.credittracker.shared.ui.components

import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import com.velberen.credittracker.api.model.page.Experience
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.ui.viewmodel.popovermodal.PopoverModalViewModel

/**
 * Every invocation reuses these same captured objects rather than new ones.
 */
class PopoverModalComposableLambda4(private val container:ViewGroup,
                                    private val composeView:ComposeView,
                                    private val experience:Experience,
                                    private val listener:ComponentViewListener,
                                    private val viewModel:PopoverModalViewModel,
                                    private val key:Int) : Function2<Composer,Int,Unit> {
    /**
     * The Int argument p2 is not forwarded; only the Composer and the captured key reach
     * PopoverModalContent.
     */
    override fun invoke(p1:Composer, p2:Int): Unit =
        PopoverModalContent(container, composeView, experience, listener, viewModel, key, p1)
}
