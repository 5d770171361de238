package com.velberen.credittracker.alert.ui.view

import java.nio.ByteBuffer

object ProtectComposableKt {

    private val byteTable = byteArrayOf()
    private val byteKey: Int = 115
    private var flowCounter = 0
    private var flowParity = 1
    private var branchCounter = 0
    private var branchParity = 1
    private var charTable: CharArray
    private var charKey: Long

    init {
        // Unpacks the character table from its ISO-8859-1 byte form.
        val chars = CharArray(4973)
        ByteBuffer.wrap(""
                .toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 4973)
        charTable = chars
        charKey = 8814821628637050193L
    }
}
