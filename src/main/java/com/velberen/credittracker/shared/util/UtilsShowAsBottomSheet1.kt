/*
 * Renders BottomSheetContent for one Experience. The listener and experience are fixed at
 * construction, so invoke takes no arguments and always shows the same content.
 */
package com.velberen.credittracker.shared.util

import androidx.compose.runtime.Composable
import com.velberen.credittracker.api.model.page.Experience
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.ui.components.BottomSheetContent

internal class UtilsShowAsBottomSheet1(
    private val eventListener: ComponentViewListener,
    private val experience: Experience
) {
    @Composable
    operator fun invoke() {
        BottomSheetContent(eventListener, experience)
    }
}
