/*
 * Contract for an icon element: resource id plus accessibility description.
 */
package com.velberen.gravity.utils.elements

interface IconElement {
    var iconResId: Int?
    var contentDescription: CharSequence?
    fun setDescription(description: CharSequence)
}
