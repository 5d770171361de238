/*
 * Shows a padded, centered, scrollable column with the form header above the options, and fades
 * out the bottom of the visible area while content remains below. One remembered scroll state
 * drives both the scrolling and the fade, which is recomputed from its position at draw time.
 */
package com.velberen.credittracker.shared.ui.components.gettoknowyou

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormHeaderDecorator
import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormOptionsDecorator
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.component.GetToKnowYouFormAction

@Composable
fun FormContentSection(
    modifier: Modifier = Modifier,
    headerDecorator: FormHeaderDecorator,
    optionsDecorator: FormOptionsDecorator,
    onAction: (GetToKnowYouFormAction) -> Unit
) {
    // The draw block below reads this state's value and maxValue on each frame.
    val scrollState = rememberScrollState()

    Column(
        modifier = modifier
            .padding(start = 32.dp, top = 32.dp, end = 32.dp)
            .verticalScroll(scrollState)
            // an offscreen layer lets the gradient below mask the already drawn content
            .graphicsLayer { alpha = 0.99f }
            .drawWithContent {
                drawContent()
                // fades out the bottom of the visible area while more content remains below
                val fadeEnd = size.height - scrollState.maxValue + scrollState.value
                // This equals the remaining scroll distance once that is under 32dp, so the fade
                // thins near the end and is zero when fully scrolled or when nothing scrolls.
                val fadeHeight = minOf(32.dp.toPx(), (scrollState.maxValue - scrollState.value).toFloat())
                if (fadeHeight != 0f) {
                    // DstIn keeps content where the gradient is opaque, above startY, and erases
                    // it from fadeEnd down.
                    drawRect(
                        brush = Brush.verticalGradient(
                            listOf(Color.Black, Color.Transparent),
                            startY = fadeEnd - fadeHeight,
                            endY = fadeEnd
                        ),
                        blendMode = BlendMode.DstIn
                    )
                }
            }
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FormHeaderSection(decorator = headerDecorator)
        // Only the options section receives onAction.
        FormOptionsSection(decorator = optionsDecorator, onAction = onAction)
    }
}
