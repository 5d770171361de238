package com.velberen.gravity.utils.elements

import androidx.annotation.ColorInt

/**
 * An icon element whose icon can also be tinted.
 */
interface TintableIconElement : IconElement {
    /**
     * Applies a tint to the element's icon.
     * @param color The tint.
     */
    fun applyTint(@ColorInt color: Int)
}
