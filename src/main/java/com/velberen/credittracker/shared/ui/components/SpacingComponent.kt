/*
 * Draws a Spacing component as a Spacer whose label, padding, height, width, shape and background
 * all come from SpacingComponentDecorator. The function casts the incoming data, asks the
 * decorator for these values using the current context, chains them into one modifier and adds
 * auto-scroll focus last.
 */
package com.velberen.credittracker.shared.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.velberen.credittracker.api.model.page.Spacing
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.decorator.SpacingComponentDecorator
import com.velberen.credittracker.shared.ui.view.modifer.autoScrollFocus
import com.velberen.credittracker.shared.util.BFFComponentManagerImpl

@Composable
internal fun renderSpacing(
    modifier: Modifier = Modifier,
    data: ComponentData
) {
    // The cast throws ClassCastException if the component is not a Spacing.
    val component = data.component as Spacing
    val context = LocalContext.current
    val decorator = SpacingComponentDecorator.paddingFor(context, component)
    // The caller's modifier is only applied when the spacing is the default one
    val baseModifier = if (decorator.height != Dp(BFFComponentManagerImpl.defaultSpacingValue())) {
        Modifier
    } else {
        modifier
    }
    // Padding comes before requiredHeight, so it sits outside the fixed height, and clip comes
    // before background, so the color fills only the clipped shape.
    val spacingModifier = baseModifier
        .semantics {
            contentDescription = decorator.name
        }
        .padding(decorator.padding)
        .requiredHeight(decorator.height)
        .clip(decorator.shape)
        .size(decorator.width, decorator.height)
        .background(decorator.backgroundColor)
    Spacer(
        (spacingModifier).autoScrollFocus(data.autoScrollFocus)
    )
}
