package com.velberen.gravity.utils.extensions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes

@AttrRes
internal fun Context.themeResourceId(@AttrRes attr: Int): Int {
    // A fresh TypedValue per call keeps callers from sharing scratch state.
    return themeResourceId(attr, TypedValue())
}

@AttrRes
private fun Context.themeResourceId(@AttrRes attr: Int, outValue: TypedValue): Int {
    // Resolving references means an attribute pointing at another attribute is followed to its
    // final value; if nothing resolves, resourceId stays 0.
    theme.resolveAttribute(attr, outValue, true)
    return outValue.resourceId
}

@AttrRes
internal fun Context.resolveResourceId(@AttrRes attr: Int): Int {
    return resolveResourceId(attr, TypedValue())
}

@AttrRes
private fun Context.resolveResourceId(@AttrRes attr: Int, outValue: TypedValue): Int {
    theme.resolveAttribute(attr, outValue, true)
    return outValue.resourceId
}

internal fun Context.themeDimension(@AttrRes attr: Int): Float {
    return themeDimension(attr, TypedValue())
}

/**
 * getDimension converts dp or sp units to pixels using the current display metrics.
 */
private fun Context.themeDimension(@AttrRes attr: Int, outValue: TypedValue): Float {
    theme.resolveAttribute(attr, outValue, true)
    return outValue.getDimension(resources.displayMetrics)
}

/**
 * Fetch a typed value from a [Context]'s [Resources.Theme].
 *
 * @param[attr] the attribute resource ID
 *
 * @see resolveResourceId
 */
@ColorInt
internal fun Context.themeData(@AttrRes attr: Int): Int {
    return themeData(attr, TypedValue())
}

@ColorInt
private fun Context.themeData(@AttrRes attr: Int, outValue: TypedValue): Int {
    // data holds the raw value, which is a packed colour only when the attribute resolves to a
    // colour rather than a resource reference.
    theme.resolveAttribute(attr, outValue, true)
    return outValue.data
}

/**
 * The dimension resource's value in pixels, as the table rows' dimenToPx reads it.
 */
internal fun Context.getDimenValue(@DimenRes dimen: Int): Float = resources.getDimension(dimen)

/**
 * The font resource that the theme attribute [attr] points at, as the avatar's initials read it.
 */
internal fun resolveFontResource(context: Context, @AttrRes attr: Int): Int = context.resolveResourceId(attr)
