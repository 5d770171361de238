package com.velberen.gravity.utils.elements

/**
 * The ability to be saved to a bundle.
 */
internal interface ParcelableElement {
}
