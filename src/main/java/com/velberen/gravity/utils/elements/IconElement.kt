package com.velberen.gravity.utils.elements

interface IconElement {
    /**
     * Null means no icon resource is set.
     */
    var iconRes: Int?
    fun setDescription(description: CharSequence)
}
