package com.velberen.credittracker.shared.ui.decorator

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import com.velberen.credittracker.api.model.page.Image
import com.velberen.credittracker.shared.util.BFFComponentManagerImpl
import com.velberen.credittracker.shared.util.GravityUtil

/**
 * How an image component shows: its margin and padding, its size, background, the image it loads
 * (and whether that is an SVG), its alignment and scale, and what accessibility reads of it.
 */
class ImageComponentDecorator(
    val padding: PaddingValues,
    val widthFraction: Float,
    val width: DpSize,
    val contentPadding: PaddingValues,
    val background: Color,
    val imageKey: String?,
    val isSvg: Boolean,
    val contentDescription: String?,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val isHidden: Boolean,
    val testTag: String,
) {
    companion object {
        /**
         * Matched only at the end of the URL and in any case: "logo.SVG" counts, but
         * "logo.svg?v=2" does not.
         */
        private const val SVG_SUFFIX = ".svg"

        // The gravity margin wins over the style's margin; the style gives the size, padding and background.
        fun create(context: Context, image: Image): ImageComponentDecorator {
            val style = image.style
            // The style's margin is used only when the gravity margin converts to null.
            val margin = GravityUtil.toPaddingValues(image.gravityImageConfig?.margin, context)
                ?: BFFComponentManagerImpl.toPaddingValues(
                    BFFComponentManagerImpl.toDpList(context, style?.margin?.toTypedArray())
                )
            // widthFraction is always 1 and alignment always centre. A missing width or height
            // stays Dp.Unspecified, and testTag is "" when there is no id.
            return ImageComponentDecorator(
                padding = margin,
                widthFraction = 1f,
                width = DpSize(
                    style?.width?.let { Dp(it.toFloat()) } ?: Dp.Unspecified,
                    style?.height?.let { Dp(it.toFloat()) } ?: Dp.Unspecified,
                ),
                contentPadding = BFFComponentManagerImpl.toPaddingValues(
                    BFFComponentManagerImpl.toDpList(context, style?.padding?.toTypedArray())
                ),
                background = Color(BFFComponentManagerImpl.parseColor(style?.backgroundColor).toULong()),
                imageKey = image.imageUrl,
                isSvg = image.imageUrl?.endsWith(SVG_SUFFIX, ignoreCase = true) == true,
                contentDescription = image.getAccessibilityLabel(),
                alignment = Alignment.Center,
                contentScale = image.contentScale,
                isHidden = BFFComponentManagerImpl.isHidden(image.accessibility),
                testTag = image.componentId.orEmpty(),
            )
        }
    }
}
