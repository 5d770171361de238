/*
 * Declares a one-method functional interface for anything that supplies a byte array on demand, so
 * a lambda can be passed wherever a MetadataProvider is needed.
 */
package com.velberen.android.appauth3.internal.data.model.challenge

fun interface MetadataProvider {
    fun provideBytes(): ByteArray
}
