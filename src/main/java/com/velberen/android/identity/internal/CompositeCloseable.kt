/*
 * Keeps Closeable objects in a synchronized list and closes each one, in the order added, when
 * close is called.
 */
package com.velberen.android.identity.internal

import java.io.Closeable
import java.util.Collections

@Deprecated(message = "Switching to kotlin coroutines")
class CompositeCloseable {

    private val closeables: MutableList<Closeable> = Collections.synchronizedList(arrayListOf())

    /**
     * Entries stay in the list after closing, so a second call closes them all again.
     */
    fun close() {
        for (closeable in closeables) {
            closeable.close()
        }
    }

    fun addCloseable(closeable: Closeable) {
        closeables.add(closeable)
    }
}
