/*
 * Resolves a dimension resource to whole pixels and sets a view's left and top margins while
 * zeroing its right and bottom margins.
 */
package com.velberen.gravity.table.row

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.velberen.gravity.utils.extensions.getDimenValue

/**
 * Unit 0 is TypedValue.COMPLEX_UNIT_PX, so applyDimension returns the value unscaled, and toInt
 * truncates it, e.g. 12.7 becomes 12.
 */
fun Context.dimenToPx(dimen: Int): Int = TypedValue.applyDimension( /*px*/
    0,
    getDimenValue(dimen),
    resources.displayMetrics /*screen density*/,
).toInt()

fun View.setLeftTopMargins(leftMargin: Int, topMargin: Int) =
  applyMargins(leftMargin, topMargin, 0, 0)

/**
 * The cast throws if the parent gave non-margin layout params; reassigning layoutParams makes the
 * view request a new layout.
 */
private fun View.applyMargins(
  leftMargin: Int,
  topMargin: Int,
  rightMargin: Int,
  bottomMargin: Int,
) = (layoutParams as ViewGroup.MarginLayoutParams).let { params ->

  params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
  layoutParams = params
}
