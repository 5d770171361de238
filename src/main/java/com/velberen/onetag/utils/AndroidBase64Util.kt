/*
 * Turns a string's UTF-8 bytes into standard padded Base64 text with Kotlin's Base64.Default.
 */
package com.velberen.onetag.utils

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * Base64 encoding for Android.
 */
@OptIn(ExperimentalEncodingApi::class)
object AndroidBase64Util: Base64Util {

    override fun encode(input: String): String {
        return Base64.Default.encode(input.toByteArray())
    }
}
