package com.velberen.gravity.table.row

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import com.velberen.gravity.avatar.PersonAvatar
import com.velberen.gravity.icons.EncircledIcon
import com.velberen.gravity.icons.IconSize
import com.velberen.gravity.utils.extensions.themeData
import com.velberen.gravity.primitives.R as PrimitivesR

/**
 * Leading graphic of a table row: an avatar, an icon or an encircled icon.
 */
class LeadingGraphic @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The inflated layout is attached to this view, so the lookups in init search this view's own
     * children.
     */
    private val content: View = inflate(context, R.layout.leading_graphic, this)
    private val container: FrameLayout
    private val icon: ImageView
    private val avatar: PersonAvatar
    private val graphicSize: Int
    private val containerPadding: Int
    private val defaultIconColor: Int
    private val strokeColor: Int

    init {
        container = content.requireViewById(R.id.leading_graphic_container)
        icon = content.requireViewById(R.id.leading_graphic_icon)
        avatar = content.requireViewById(R.id.leading_graphic_avatar)
        // Only the encircled icon uses this size; plain icons keep the size set in the layout.
        graphicSize = context.resources.getDimensionPixelSize(R.dimen.leading_graphic_encircled_icon_size)
        containerPadding = context.resources.getDimensionPixelSize(R.dimen.leading_graphic_avatar_padding)
        defaultIconColor = context.themeData(PrimitivesR.attr.colorTextPrimary)
        strokeColor = context.themeData(PrimitivesR.attr.colorIconStroke)
    }

    /**
     * Render the leading graphic based on the [type].
     *
     * @param type the type of leading graphic to render, one of [LeadingGraphicType].
     * @param resId the resource id of the icon or avatar drawable
     * @param bitmap the bitmap to be set for the avatar, will override resourceId if provided.
     * @param color the color of the icon, 0 for the default color.
     * @param borderColor in the case of an encircled icon this is the stroke color of
     * the circle, 0 for the default color.
     */
    fun setContent(
            type: LeadingGraphicType,
            resId: Int,
            bitmap: Bitmap? = null,
            @ColorRes color: Int,
            @ColorRes borderColor: Int) {

        // Both views are hidden first, then each branch shows only the view it needs.
        avatar.visibility = View.GONE
        icon.visibility = View.GONE
        when (type) {
            LeadingGraphicType.AVATAR -> showAvatar(resId, bitmap)
            LeadingGraphicType.ICON -> showIcon(resId, color)
            LeadingGraphicType.ENCIRCLED_ICON -> showEncircledIcon(resId, color, borderColor)
        }
    }

    private fun showAvatar(resId: Int, bitmap: Bitmap?) {
        // Avatars get even padding on all four sides; the icon paths never reset it.
        container.setPadding(containerPadding, containerPadding, containerPadding, containerPadding)
        avatar.visibility = View.VISIBLE

        // A resId of 0 means no drawable resource and is skipped.
        if (resId != 0) {
            avatar.imageResId = resId
        }
        // Runs after the resource, so a bitmap replaces any image set from resId.
        if (bitmap != null) {
            avatar.imageBitmap = bitmap
        }
    }

    private fun showIcon(resId: Int, @ColorRes color: Int) {
        icon.visibility = View.VISIBLE
        icon.setImageResource(resId)
        icon.setColorFilter(colorOrDefault(color, defaultIconColor))
    }

    private fun showEncircledIcon(
            resId: Int,
            @ColorRes color: Int,
            @ColorRes borderColor: Int
    ) {
        icon.visibility = View.VISIBLE

        // Mutates the existing layout params without calling setLayoutParams, so the new size
        // relies on a layout pass that follows.
        icon.layoutParams.run {
            width = graphicSize
            height = graphicSize
        }

        val context = content.context
        // Stroke falls back to the theme icon stroke color, and fill falls back to the primary
        // text color.
        val stroke = colorOrDefault(borderColor, strokeColor)
        val fill = colorOrDefault(color, defaultIconColor)
        val size = IconSize.MEDIUM
        icon.setImageDrawable(EncircledIcon(context, resId, stroke, null, fill, size))
    }

    /**
     * A color resource id of 0 means none was given, so the theme color read in init is used.
     */
    private fun colorOrDefault(@ColorRes resIdColor: Int, defaultColor: Int) =
            // if not provided then get default color
            if (resIdColor == 0) defaultColor else context.resources.getColor(resIdColor)
}
