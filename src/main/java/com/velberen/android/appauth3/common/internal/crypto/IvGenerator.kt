/*
 * Contract for producing initialization vector bytes; implementations choose size and source.
 */
package com.velberen.android.appauth3.common.internal.crypto

interface IvGenerator {
    fun generateBytes(): ByteArray
}
