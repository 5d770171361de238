package com.velberen.gravity.utils.extensions

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes

/**
 * Obtains the styled attributes [attrs] from [set] for this [View], passes the resulting
 * [TypedArray] to [process] and recycles it afterwards.
 */
internal fun View.withStyledAttributes(
    set: AttributeSet?,
    attrs:  IntArray,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
    process: (TypedArray) -> Unit
) {
    // The TypedArray is pooled, so it must be recycled even if process throws.
    val array = context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
    try {
        process(array)
    } finally {
        array.recycle()
    }
}

internal fun ViewGroup.inflateView(@LayoutRes viewRes: Int): View {
    // Passing this as root attaches the inflated layout to the group, and the returned view is the
    // group itself, not the layout's top view.
    return View.inflate(
        context,
        viewRes,
        this
    )
}

/**
 * Updates a [View]'s visibility to either [View.VISIBLE] or [View.GONE] based on [state].
 */
internal inline fun View.setVisible(state: Boolean) {
    visibility = if (state) View.VISIBLE else View.GONE
}

/**
 * [withStyledAttributes] with the [TypedArray] as the receiver of [block], as the table row reads
 * its attributes.
 */
internal fun View.useStyledAttributes(set: AttributeSet?, attrs: IntArray, block: TypedArray.() -> Unit) =
    withStyledAttributes(set, attrs, process = block)
