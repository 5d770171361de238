package com.velberen.credittracker.offer.ui.view

import java.nio.ByteBuffer

@Suppress("MagicNumber")
private lateinit var charTable: CharArray

@Suppress("MagicNumber")
private var seedValue: Long = 0L

// Unpacks the character table from its ISO-8859-1 byte form and sets the seed value.
@Suppress("MagicNumber")
internal fun initTables() {
    try {
        val cs = CharArray(4045)
        ByteBuffer.wrap(""
                .toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(cs, 0, 4045)
        charTable = cs
        seedValue = -901054643201971944L
    } catch (undeclared: Throwable) {
        throw rethrow<Throwable>(undeclared)
    }
}
