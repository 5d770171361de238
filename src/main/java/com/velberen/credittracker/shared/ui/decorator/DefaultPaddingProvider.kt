/*
 * Zero-argument supplier that needs no context or component and returns
 * ContainerComponentDecorator.defaultPaddingValues() on every call.
 */
package com.velberen.credittracker.shared.ui.decorator

import androidx.compose.foundation.layout.PaddingValues

class DefaultPaddingProvider : () -> PaddingValues {
    override fun invoke(): PaddingValues {
        return ContainerComponentDecorator.defaultPaddingValues()
    }


}
