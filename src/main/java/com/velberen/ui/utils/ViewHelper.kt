/*
 * Provides view and resource helpers that accept a null context or view. With no context the value
 * helpers return -1, and with no view the visibility helper does nothing.
 */
package com.velberen.ui.utils

import android.content.Context
import android.view.View
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.JvmStatic
import kotlin.math.ceil

object ViewHelper {

    private val nextGeneratedId = AtomicInteger(1)

    @JvmStatic
    fun getDimension(dimensionId: Int, context: Context?) = context?.resources?.getDimension(dimensionId) ?: -1f

    @JvmStatic
    fun dpToPixels(dp: Float, context: Context?): Int {
        val density = context?.resources?.displayMetrics?.density ?: return -1
        // Rounds up to whole pixels. For example, 10.5 dp at density 1.5 gives 15.75, which
        // becomes 16.
        return ceil(dp.toDouble() * density).toInt()
    }

    @JvmStatic
    fun setViewVisibility(view:View?, visibility: Int) {
        view ?: return
        view.visibility = visibility
    }
}
