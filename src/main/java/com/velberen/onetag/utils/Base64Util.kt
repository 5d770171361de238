/*
 * Declares one operation that encodes a string into another string.
 */
package com.velberen.onetag.utils

interface Base64Util {
    fun encode(input: String): String
}
