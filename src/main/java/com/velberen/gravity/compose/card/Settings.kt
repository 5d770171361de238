package com.velberen.gravity.compose.card

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable

import com.velberen.gravity.compose.theme.GravityTheme

/**
 * A utility function that returns the corresponding shape of the card based on the given [CornerRadius]
 *
 * @param radius from [GravityTheme.shapes][com.velberen.gravity.compose.theme.GravityTheme.shapes].
 * Default is [ExtraSmall][androidx.compose.material3.Shapes].
 */
@Composable
fun cornerShape(radius: CornerRadius): RoundedCornerShape =
  when (radius) {
    is CornerRadius.Small -> GravityTheme.shapes.shapeSmall
    is CornerRadius.Medium -> GravityTheme.shapes.shapeMedium
    is CornerRadius.Large -> GravityTheme.shapes.shapeLarge
    is CornerRadius.ExtraLarge -> GravityTheme.shapes.shapeExtraLarge
    is CornerRadius.Custom -> RoundedCornerShape(radius.radius)
    else -> GravityTheme.shapes.shapeDefault
  }
