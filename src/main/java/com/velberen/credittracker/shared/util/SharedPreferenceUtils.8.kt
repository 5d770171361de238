package com.velberen.credittracker.shared.util

import java.nio.ByteBuffer

object SharedPreferenceUtils {
    @JvmStatic
    internal fun initTables() {
        val cs = CharArray(1416)
        ByteBuffer
            .wrap("".toByteArray(charset("ISO-8859-1")))
                // every two bytes form one char
            .asCharBuffer()[cs, 0, 1416]
        encodedChars = cs
        encodedKey = 5179042264696465921L
    }

    private var encodedChars: CharArray? = null
    private var encodedKey: Long = 0L
}
