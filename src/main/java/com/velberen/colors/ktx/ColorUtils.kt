/*
 * Reads colors from the current theme and tints an activity's status bar. applyStatusBarColor
 * walks the view's context chain to find the activity window, then takes an opaque color from the
 * view's background drawable. That drawable can be a solid color, a shape paint, a bitmap's
 * top-left pixel or a Material fill. The color goes to the status bar through
 * MathUtils.evaluateArgb. On API 30 and above, the light-status-bar flag is then set or cleared by
 * comparing the color's luminance with 0.5.
 */
@file:JvmName("ColorUtils")

package com.velberen.colors.ktx

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.Window
import com.velberen.ui.utils.MathUtils
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * Retrieve the color value from theme
 */
fun getThemeColor(context: Context, attr: Int): Int {
	val value = TypedValue();
	return resolveThemeData(context, attr, value);
}

/**
 * References are resolved, so an attribute that points at a color resource gives the final value.
 * The Boolean from resolveAttribute is ignored, so an unresolved attribute returns whatever data
 * the new TypedValue already holds.
 */
private fun resolveThemeData(context: Context, attr: Int, value: TypedValue): Int {
	context.theme.resolveAttribute(attr, value, true)
	return value.data
}

// Colors the hosting activity's status bar with the view's background color
fun applyStatusBarColor(view: View) {
    val context = view.context
    val window = findActivity(context)?.window

    // The window is null when no Activity is found in the context chain; the background color is
    // still computed but not applied.
    applyBackgroundColor(view, 0.0f, window)
}

private fun applyBackgroundColor(
    view: View,
    interpolationRatio: Float,
    window: Window?
) {
    // Try to get background color from the view
    val background = view.background
    // Each matched branch yields an opaque color. Other drawable types, and a Material drawable
    // without a fill color, give 0 (transparent black). For a bitmap, only the pixel at (0, 0) is
    // sampled.
    val backgroundColor: Int = when (background) {
        is ColorDrawable -> background.color.stripAlpha()
        is ShapeDrawable -> background.paint.color.stripAlpha()
        is BitmapDrawable -> background.bitmap.getPixel(
            0,
            0
        ).stripAlpha() // get color from 1px point
        is MaterialShapeDrawable -> background.fillColor?.defaultColor?.stripAlpha() ?: 0
        else -> 0
    }

    if (window != null) {
        // updateStatusBarAppearance reads statusBarColor back, so it must run after this
        // assignment.
        window.statusBarColor = MathUtils.evaluateArgb(backgroundColor, interpolationRatio)
        window.updateStatusBarAppearance()
    }
}

private fun Window.updateStatusBarAppearance() {
    // insetsController exists only from API 30, so below that level the appearance is left as it is.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
    if (isLightStatusBar()) {
        setLightStatusBar()
    } else {
        setDarkStatusBar()
    }
}

/**
 * White has luminance 1.0, which is above 0.5, so it counts as light. Mid gray 0x808080 has
 * luminance about 0.22, so it counts as dark.
 */
private fun Window.isLightStatusBar() =
    androidx.core.graphics.ColorUtils.calculateLuminance(statusBarColor) > BackgroundColorLuminanceThreshold

private fun Window.setLightStatusBar() {
    // The mask limits the change to the light-status-bar flag, and passing that flag as the value
    // sets it. If the insets controller is null, nothing happens.
    insetsController?.setSystemBarsAppearance(
        android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
        android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
    )
}

private fun Window.setDarkStatusBar() {
    // A value of 0 under the same mask clears only the light-status-bar flag.
    insetsController?.setSystemBarsAppearance(
        0,
        android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
    )
}

private const val BackgroundColorLuminanceThreshold = 0.5

/**
 * An Activity is itself a ContextWrapper, so it must be matched first. The recursion ends with
 * null at a context that is neither an Activity nor a wrapper.
 */
private fun findActivity(context: Context): Activity? {
    return when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}

/**
 * Keeps the RGB channels and forces alpha to 255; for example, 0x80FF0000 becomes 0xFFFF0000.
 */
private fun Int.stripAlpha() = Color.rgb(
    Color.red(this),
    Color.green(this),
    Color.blue(this)
)
