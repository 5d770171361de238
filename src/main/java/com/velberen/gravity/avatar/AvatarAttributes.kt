package com.velberen.gravity.avatar

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import com.velberen.gravity.utils.extensions.withStyledAttributes

/**
 * The avatar's styled-attribute reader: [withStyledAttributes] with the [TypedArray] as the
 * receiver of [attrReader].
 */
internal fun View.withStyledAttributes(set: AttributeSet?, attrs: IntArray, attrReader: TypedArray.() -> Unit) =
    withStyledAttributes(set, attrs, process = attrReader)
