/*
 * Converts a value of type T into its String form.
 */
package com.velberen.android.identity.govid.core.net.request.serializer

interface StringSerializer<T> {
    fun serialize(value: T): String
}
