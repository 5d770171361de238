/*
 * Converts gravity spacing and text-config models into Compose and Android values by resolving
 * their dimension and font resources through a Context. The public functions hand off to private
 * helpers: spacingToDp reads a dimension in pixels and divides by display density to get dp, and
 * listToPadding builds on it. No state is kept between calls.
 */
package com.velberen.credittracker.shared.util

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import com.velberen.credittracker.api.model.page.gravity.spacing.GravitySpacing
import com.velberen.credittracker.api.model.page.gravity.statictext.GravityTextConfig

object GravityUtil {

    fun toDp(spacing : GravitySpacing?, context : Context) = spacingToDp(spacing, context)

    /**
     * A null or empty list yields null, not zero padding.
     */
    fun toPaddingValues(spacings : List<GravitySpacing>?, context : Context) : PaddingValues? =
        if (spacings.isNullOrEmpty()) null else listToPadding(spacings, context)

    fun toTextAttributes(context: Context, config: GravityTextConfig?) : GravityTextAttributes? =
        config?.let { configToAttributes(context, it) }

    private fun spacingToDp(spacing : GravitySpacing?, context: Context) : Dp? {
        if (spacing == null) return null
        val density = context.resources.displayMetrics.density
        val id = spacing.gravityDimenRes
        val pixels = context.resources.getDimensionPixelSize(id)
        // For example, 24 pixels at density 2.0 gives 12.dp; getDimensionPixelSize rounds the size
        // to whole pixels first.
        return (pixels / density).dp
    }

    private fun listToPadding(spacings : List<GravitySpacing>, context: Context) : PaddingValues {
        // Entries are non-null, so none are dropped here; the list needs at least four entries,
        // and any beyond the fourth are ignored.
        val paddings = spacings.mapNotNull { spacing -> spacingToDp(spacing, context) }
        // Spacing values are ordered top, end, bottom, start.
        return PaddingValues(
            start = paddings[3],
            top = paddings[0],
            end = paddings[1],
            bottom = paddings[2])
    }

    private fun configToAttributes(context: Context, config: GravityTextConfig): GravityTextAttributes {
        // Padding and margin stay in whole pixels rather than dp and keep their list order.
        val padding = config.padding?.map { spacing ->
            val id = spacing.gravityDimenRes
            context.resources.getDimensionPixelSize(id)
        }

        val margin = config.margin?.map { spacing ->
            val id = spacing.gravityDimenRes
            context.resources.getDimensionPixelSize(id)
        }

        // getDimension gives unrounded float pixels; this is null when typography or its size is
        // absent.
        val textSize = config.typography?.let {
            val id = it.size?.gravityDimenResId
            id?.let { dimenId ->
                context.resources.getDimension(dimenId)
            }
        }

        // Null when typography or weight is absent.
        val font = config.typography?.let {
            val id = it.weight?.gravityFontRes
            id?.let { fontId ->
                ResourcesCompat.getFont(context, fontId)
            }
        }

        val typeface = config.typography?.design?.gravityTypeface

        return GravityTextAttributes(padding, margin, textSize, font, typeface)
    }
}
