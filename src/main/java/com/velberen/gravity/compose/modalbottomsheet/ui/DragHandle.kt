package com.velberen.gravity.compose.modalbottomsheet.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velberen.gravity.compose.modalbottomsheet.R
import com.velberen.gravity.compose.modalbottomsheet.util.ModalBottomSheetValues
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * The drag handle shown at the top of the sheet.
 *
 * @param modifier an optional [Modifier].
 * @param width an optional [Dp] size of the handle's width.
 * @param height an optional [Dp] size of the handle's height.
 * @param shape an optional [Shape] of the handle.
 * @param color an optional [Color] of the handle.
 */
@Composable
fun DragHandleEntry(
    modifier: Modifier = Modifier,
    width: Dp = GravityTheme.spacing.spacingGiant.dp,
    height: Dp = GravityTheme.spacing.spacingDefault.dp,
    shape: Shape = GravityTheme.shapes.shapeFull,
    color: Color = ModalBottomSheetValues.getHandleColor(),
) {
    // The label is read in composition so it follows locale changes, and it is exposed to
    // accessibility services as the handle's description.
    val label = stringResource(R.string.modalBottomSheetStringResource)

    // The top padding equals the sheet's corner radius, so the handle sits below the rounded
    // corners instead of being clipped by them; the caller's modifier is applied first, outside
    // that padding.
    Surface(
        modifier = modifier
            .padding(top = ModalBottomSheetValues.getShapeRadius())
            .semantics { contentDescription = label },
        shape = shape,
        color = color,
    ) {
        // The Surface has no intrinsic size, so this Box gives the handle its width and height;
        // the Surface clips and fills it with the shape and color.
        Box(Modifier.size(width, height))
    }
}
