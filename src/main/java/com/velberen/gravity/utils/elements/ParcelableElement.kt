package com.velberen.gravity.utils.elements

import android.os.Parcelable

/**
 * The ability to be saved to a bundle.
 */
internal interface ParcelableElement {
    fun saveState(): Parcelable

    fun restoreState(parcelable: Parcelable)
}
