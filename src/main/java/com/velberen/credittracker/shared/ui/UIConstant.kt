package com.velberen.credittracker.shared.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color as ComposeColor

/** The sizes, colours, text styles and shapes of the app's server-driven form and detail components. */
object UIConstant {

    object Dp {
        /**
         * small and borderWidth are both 1 dp but are separate values; changing one leaves the
         * other as it is.
         */
        val small = 1.dp
        val borderWidth = 1.dp
        val medium = 8.dp
        val spacing = 8.dp
        val fieldPadding = 12.dp
        val padding = 16.dp
        val large = 16.dp
        val widePadding = 24.dp
        val iconHeight = 24.dp
    }

    object Color {
        val primaryText = ComposeColor(0xFF1B1B1B)
        val neutral = ComposeColor(0xFF5F6A72)
        val accent = ComposeColor(0xFF0070A8)
        val error = ComposeColor(0xFFC62828)
        val borderColor = ComposeColor(0xFFBFBFBF)
        val backgroundColor = ComposeColor.White
        /**
         * linkColor, linkText and accent hold the same colour but are separate values.
         */
        val linkColor = ComposeColor(0xFF0070A8)
        val linkText = ComposeColor(0xFF0070A8)

        /** The tint of the status icons, as an ARGB value. */
        const val iconTint = 0xFF0070A8

        /**
         * A function rather than a value, so each call builds a new Color.
         */
        fun hint(): ComposeColor = ComposeColor(0xFF767676)
    }

    object Style {
        val valueStyle = TextStyle(fontSize = 16.sp, color = Color.primaryText)
        val labelStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, color = Color.primaryText)
        val errorText = TextStyle(fontSize = 12.sp, color = Color.error)

        fun body(): TextStyle = TextStyle(fontSize = 14.sp, color = Color.primaryText)
    }

    object Shape {
        val rounded = RoundedCornerShape(4.dp)
        val roundedCorner = RoundedCornerShape(6.dp)
    }

    object RadioButton {
        val shape = RoundedCornerShape(6.dp)

        /**
         * The unselected border of an option: 1 dp in borderColor.
         */
        object Default {
            val width = 1.dp
            val color = Color.borderColor
        }

        object Selected {
            val color = Color.accent
            val content = ComposeColor.White
        }

        object Unselected {
            val color = ComposeColor.White
            val content = Color.primaryText
        }

        object Style {
            /**
             * Sets only a size; the colour comes from the Selected or Unselected content colour.
             */
            val textStyle = TextStyle(fontSize = 14.sp)
        }
    }
}
