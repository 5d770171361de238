/*
 * Supplies a container's padding by calling ContainerComponentDecorator.paddingValues with the
 * captured Context and component each time it is invoked.
 */
package com.velberen.credittracker.shared.ui.decorator

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import com.velberen.credittracker.api.model.page.ContainerComponent

class PaddingValuesProvider(
    private val context: Context,
    private val component: ContainerComponent,
) : () -> PaddingValues {

    /**
     * Unlike ContentPaddingProvider, this uses the decorator's paddingValues rather than
     * contentPadding.
     */
    override fun invoke(): PaddingValues {
        return ContainerComponentDecorator.paddingValues(context, component)
    }
}
