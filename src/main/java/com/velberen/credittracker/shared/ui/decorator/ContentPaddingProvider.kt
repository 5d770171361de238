/*
 * Supplies a container's content padding on demand by forwarding the stored Context and component
 * to ContainerComponentDecorator.contentPadding.
 */
package com.velberen.credittracker.shared.ui.decorator

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import com.velberen.credittracker.api.model.page.ContainerComponent

/**
 * The Context reference is kept for as long as this instance lives.
 */
class ContentPaddingProvider(
    private val context: Context,
    private val component: ContainerComponent,
) : () -> PaddingValues {

    override fun invoke(): PaddingValues {
        return createPaddingValues()
    }

    /**
     * Nothing is cached here, so each invoke calls the decorator again.
     */
    private fun createPaddingValues(): PaddingValues {
        return ContainerComponentDecorator.contentPadding(context, component)
    }
}
