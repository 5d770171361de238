/*
 * Draws an icon centered inside a filled circle with a 2.dp border, each color replaceable by the
 * caller. Both the circle's and the icon's dimensions come from the chosen IconSize entry, found
 * again by its name, with MEDIUM as the fallback.
 */
package com.velberen.gravity.compose.primitives.composables.encircledicon

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import com.velberen.compose.test.tag.testTag
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * Represents a circular icon.
 *
 * @param vector [ImageVector] Resource icon to be displayed
 * @param modifier [Modifier]
 * @param backgroundColor [Color] default = [GravityTheme.colors.background.primary]
 * @param borderColor [Color] default = [GravityTheme.colors.background.primary]
 * @param iconColor [Color] default = [GravityTheme.colors.icon.primary]
 * @param size [IconSize]
 */
@Composable
fun EncircledIcon(
    vector: ImageVector,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color(GravityTheme.colors.background.backgroundDefault),
    borderColor: Color = Color(GravityTheme.colors.background.backgroundDefault),
    iconColor: Color = Color(GravityTheme.colors.textAndIcon.textAndIconDefault),
    size: IconSize = IconSize.MEDIUM,
) {

    // The lookup matches the entry's own name ignoring case, so LARGE yields a 64.dp circle;
    // MEDIUM's 40.dp applies only if the lookup returns null.
    val containerSize =
        IconSize.findByName(size.name)?.containerSize ?: IconSize.MEDIUM.containerSize

    // The same lookup for the inner icon: LARGE yields 32.dp, half its circle.
    val iconSize =
        IconSize.findByNameOrNull(size.name)?.iconSize ?: IconSize.MEDIUM.iconSize

    // The border comes after the background, so it is drawn over the filled circle's edge.
    Box(
        modifier = modifier
            .testTag("EncircledIcon")
            .size(containerSize)
            .background(color = backgroundColor, shape = CircleShape)
            .border(width = 2.dp, color = borderColor, shape = CircleShape)
    ) {
        // ColorFilter.tint recolors the vector with iconColor.
        Image(
            imageVector = vector,
            contentDescription = "",
            modifier = Modifier
                .size(iconSize)
                .align(Alignment.Center),
            colorFilter = ColorFilter.tint(
                iconColor
            )
        )
    }
}
