/*
 * Registers the receiver with a CompositeCloseable and returns it, so registration chains inline.
 */
package com.velberen.android.identity.internal

import java.io.Closeable

@Suppress("DEPRECATION")
public fun <T : Closeable> T.closeWith(composite: CompositeCloseable): T {
    composite.addCloseable(this)
    return this
}
