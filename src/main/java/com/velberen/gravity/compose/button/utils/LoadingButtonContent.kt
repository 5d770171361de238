/*
 * Overlays a circular loading indicator on a standard button row inside one centered box, with
 * each layer's opacity driven by an animated alpha keyed on isLoading. The indicator's style comes
 * from the button's type and color, and the row stays in the layout while loading, so the button
 * keeps its size.
 */
package com.velberen.gravity.compose.button.utils

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.clearAndSetSemantics
import com.velberen.compose.test.tag.testTag
import com.velberen.gravity.compose.loadingindicator.CircularLoadingIndicator
import com.velberen.gravity.compose.loadingindicator.utils.LoadingIndicatorStyle

/**
 * Renders a button's content row and, while [isLoading] is true, overlays the
 * [updateResolvedLoadingIndicator] spinner. While loading, the content fades out
 * and the loading indicator fades in via animated alpha.
 */
@Composable
internal fun LoadingButtonContent(
    contentColor: Color,
    color: ButtonColor = ButtonColor.DEFAULT,
    type: ButtonType = ButtonType.PRIMARY,
    text: String = "",
    icon: ImageVector? = null,
    position: IconPosition = IconPosition.LEADING,
    isLoading: Boolean = false,
    isStretched: Boolean = false,
    variant: ButtonVariant = ButtonVariant.STANDARD,
) {
    // On first composition each animation starts at its target, so a button that is already
    // loading shows the spinner at once without fading.
    val contentAlpha by animateFloatAsState(
        targetValue = if (isLoading) 0f else 1f,
        label = "contentAlpha",
    )
    val loadingAlpha by animateFloatAsState(
        targetValue = if (isLoading) 1f else 0f,
        label = "loadingAlpha",
    )

    // Clears the semantics of every descendant, so neither the row's text nor the spinner adds its
    // own accessibility node.
    Box(
        modifier = Modifier.clearAndSetSemantics {},
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier.graphicsLayer {
                // Alpha is set only while loading; once isLoading turns false the row returns to
                // full opacity at once instead of following contentAlpha back up.
                if (isLoading) {
                    alpha = contentAlpha
                }
            },
        ) {
            StandardButtonRow(
                color = contentColor,
                text = text,
                icon = icon,
                iconPosition = position,
                variant = variant,
            )
        }
        // The indicator leaves the composition as soon as loading ends, so loadingAlpha's fall to
        // 0 is never drawn.
        if (isLoading) {
            CircularLoadingIndicator(
                modifier = Modifier
                    .testTag("grv_standard_button_circular_loading_layout")
                    .graphicsLayer { alpha = loadingAlpha },
                style = when {
                    // Primary buttons take a contrasting spinner: PRIMARY with DANGER falls to
                    // else and gets INVERSE, while a non-primary DANGER button gets CRITICAL
                    // below.
                    type == ButtonType.PRIMARY -> when (color) {
                        ButtonColor.INVERSE -> LoadingIndicatorStyle.NEUTRAL
                        ButtonColor.ON_IMAGE, ButtonColor.ON_ANY_IMAGE -> LoadingIndicatorStyle.ON_IMAGE_INVERSE
                        else -> LoadingIndicatorStyle.INVERSE
                    }
                    else -> when (color) {
                        ButtonColor.INVERSE -> LoadingIndicatorStyle.INVERSE
                        ButtonColor.ON_IMAGE, ButtonColor.ON_ANY_IMAGE -> LoadingIndicatorStyle.ON_IMAGE
                        ButtonColor.DANGER -> LoadingIndicatorStyle.CRITICAL
                        ButtonColor.NEUTRAL -> LoadingIndicatorStyle.NEUTRAL
                        else -> LoadingIndicatorStyle.DEFAULT
                    }
                },
            )
        }
    }
}
