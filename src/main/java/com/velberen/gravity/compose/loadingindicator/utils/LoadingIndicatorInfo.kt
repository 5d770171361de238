/*
 * Deprecated value holder that pairs an indicator type with a size. It defaults to indeterminate
 * and medium, and its instances compare by value.
 */
package com.velberen.gravity.compose.loadingindicator.utils

@Deprecated("")
class LoadingIndicatorInfo(
    val type: LoadingIndicatorType = LoadingIndicatorType.INDETERMINATE,
    val size: LoadingIndicatorSize = LoadingIndicatorSize.MEDIUM
) {
    /**
     * Mixes the type hash, then the size hash, with multiplier 31, matching the fields that equals
     * checks.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadingIndicatorInfo) return false
        if (type != other.type) return false
        return size == other.size
    }
}
