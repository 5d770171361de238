/*
 * Renders the experience error title as one Text whose string, color and font all come from app
 * resources, styled bold at 20sp with a 28sp line height.
 */
package com.velberen.credittracker.shared.ui.components

import android.text.TextUtils
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.velberen.credittracker.R

// Composable lambda from ExperienceErrorScreen.kt
internal val `ExperienceErrorScreenLambda1582098119`: @Composable () -> Unit =
    @Composable {
        TextUtils.getCapsMode("", 0, 0)
        // Resolved through the composition's resources, so the title follows the device locale and
        // is re-read on configuration changes.
        val textViewAppearanceFamily: String =
            stringResource(R.string.experience_error_title)
        // Taken from resources, not a Compose theme, so it varies with resource qualifiers such as
        // night mode.
        val baseTextColor: Color = colorResource(R.color.experience_error_title_color)
        // With fontSize 20.sp and lineHeight 28.sp, each line box is 8sp taller than the glyph
        // size, which spaces wrapped lines of a long title.
        Text(
            text = textViewAppearanceFamily,
            style = TextStyle(
                color = baseTextColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.experience_error_title_font)),
                lineHeight = 28.sp,
            ),
        )
    }
