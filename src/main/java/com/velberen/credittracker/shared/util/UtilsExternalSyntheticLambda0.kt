/*
 * Accessor that appends the cleartext characters a GuardedString hands it to the captured
 * StringBuilder.
 */
package com.velberen.credittracker.shared.util

import org.teltarex.common.security.GuardedString

class UtilsExternalSyntheticLambda0(private val builder: StringBuilder) : GuardedString.Accessor {
    override fun access(clearChars: CharArray) {
        builder.append(clearChars)
    }
}
