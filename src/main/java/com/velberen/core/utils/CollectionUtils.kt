/*
 * Static null-or-empty and index-range checks for Java callers; the public bounds check only
 * forwards to a private one.
 */
package com.velberen.core.utils

object CollectionUtils {

    @JvmStatic
    @Deprecated("use extensions on the type instead")
    fun isNullOrEmpty(collection: Collection<*>?): Boolean {
        return collection == null || collection.isEmpty()
    }

    @JvmStatic
    @Deprecated("use extensions on the type instead")
    fun <T> isNullOrEmpty(array: Array<T>?): Boolean {
        return array == null || array.size == 0
    }

    @JvmStatic
    @Deprecated("use extensions on the type instead")
    fun isNullOrEmpty(array: FloatArray?): Boolean {
        // Resolves to the top-level FloatArray extension, not to this method, so it does not
        // recurse.
        return array.isNullOrEmpty()
    }

    @JvmStatic
    fun isIndexInBounds(collection: Collection<*>?, index: Int): Boolean {
        return checkIndexInBounds(collection, index)
    }

    @JvmStatic
    private fun checkIndexInBounds(collection: Collection<*>?, index: Int): Boolean {
        // False for null or empty input; for a size of 3 it accepts indices 0 to 2 and rejects -1
        // and 3.
        return collection != null && !collection.isEmpty() && index < collection.size && index >= 0
    }
}
