/*
 * Converts a value of type T into a request body, or null.
 */
package com.velberen.android.identity.networking.internal

interface RequestBodySerializer<T> {
    fun toBody(value: T): SimplerRequest.Body?
}
