/*
 * Holds enrollment input in one process-wide object: a nullable builder and an untyped
 * string-keyed map, which clear() resets together.
 */
package com.velberen.android.identity.enrollment.ui.internal.cache

/**
 * Encapsulates the state of User input for an enrollment operation.
 */
internal object EnrollmentUserDataCache {

    var userInputCache: EnrollmentUserInput.Builder? = null
    /**
     * Values are stored as Any, so callers cast what getEntry returns; re-adding a key replaces
     * its value, and absent keys read as null.
     */
    private val map = mutableMapOf<String, Any>()

    fun addEntry(key: String, value: Any) {
        map[key] = value
    }

    fun getEntry(key: String): Any? {
        return map[key]
    }

    fun removeEntry(key: String) {
        map.remove(key)
    }

    fun clear() {
        userInputCache = null
        map.clear()
    }
}
