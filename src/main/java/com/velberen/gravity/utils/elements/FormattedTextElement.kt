/*
 * Extends text elements with setters that apply font, text size, text appearance and hint colour
 * from resource ids.
 */
package com.velberen.gravity.utils.elements

import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.annotation.StyleRes

interface FormattedTextElement : TextElement {
    fun setFontResId(@FontRes resId: Int?)

    fun setTextSizeResId(@DimenRes resId: Int?)

    fun setTextStyle(@StyleRes resId: Int)

    fun setHintStyle(@StyleRes resId: Int)
}
