/*
 * Maps fix-up code strings to FixUpType values and builds FixUp objects from them, with several
 * checks comparing a code against a string that decrypt decodes at call time. findType tests that
 * decoded string first and maps it to FRAUD, then falls back to the first entry whose code
 * matches. decrypt permutes the encoded chars and rewrites each char after the first four through
 * two methods fetched by MethodLookup. It returns everything past those four chars.
 * isFixUpFriction reuses findType, so it agrees with fixUpOf on which codes yield a FixUp.
 */
package com.velberen.android.identity.flexiblefixup

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.MethodLookup
import o.Permuter
import java.lang.reflect.Method

private val NAME_BYTES = byteArrayOf()
private const val NAME_SEED = 41
private const val STRING_KEY = -6905823872737713038L

/**
 * Returns null when nothing matches. The decoded comparison runs before the entries are scanned,
 * so a code equal to it maps to FRAUD even if an entry shares that code.
 */
private fun FixUpType.Companion.findType(code: String): FixUpType? {
    if (code == decrypt(Process.myPid() shr 22, charArrayOf()).intern()) {
        return FixUpType.FRAUD
    }
    return FixUpType.entries.firstOrNull { it.code == code }
}

/**
 * Unknown codes give null rather than an exception, so callers must handle a missing FixUp.
 */
public fun FixUp.Companion.fixUpOf(code: String, name: String, enabled: Boolean): FixUp? = FixUpType.findType(code)?.let { FixUp(it, name, enabled) }

public fun FixUpAction.actionLabel(): String =
    when (this) {
        FixUpAction.CLEAR_PROFILE -> decrypt(ViewConfiguration.getFadingEdgeLength() shr 16, charArrayOf()).intern()
    }

/**
 * Accepts FRAUD's own code and one decoded code; isPreferredPrimary below accepts only the first
 * of these.
 */
public fun FixUpType.Companion.isPrimary(code: String): Boolean =
    code == FixUpType.FRAUD.code || code == decrypt(TextUtils.getTrimmedLength(""), charArrayOf()).intern()

/**
 * Checks a decoded code before scanning the entries, so it can accept a code that findType maps
 * differently.
 */
public fun FixUpType.Companion.hasCode(code: String): Boolean =
    code == decrypt(ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1, charArrayOf()).intern() ||
        FixUpType.entries.any { it.code == code }

public fun FixUpType.Companion.isPreferredPrimary(code: String): Boolean =
    code == FixUpType.FRAUD.code

// Decodes an obfuscated string constant; the first four chars of the buffer only seed the XOR.
private fun decrypt(seed: Int, encoded: CharArray): String {
    val permuter = Permuter()
    // The key is STRING_KEY XORed with a fixed mask, while the seed is supplied by each caller.
    val chars = Permuter.permute(STRING_KEY xor 0xfd7ea5f3076c89feUL.toLong(), encoded, seed)
    // Indices 0 to 3 act only as key chars: decoding starts at index 4, and each later char is
    // XORed with chars[cursor % 4].
    permuter.cursor = 4
    while (permuter.cursor < chars.size) {
        // outputIndex is the zero-based position of this char in the returned string.
        permuter.outputIndex = permuter.cursor - 4
        val position = permuter.cursor
        val mixed = (chars[permuter.cursor].code xor chars[permuter.cursor % 4].code).toLong()
        val outputIndex = permuter.outputIndex.toLong()
        val decoded: Char
        try {
            // The method is looked up by id, and loaded only on a miss; it is invoked as a static
            // method taking three longs and returning a Char.
            var decodeChar = MethodLookup.getCached(-2017583314)
            if (decodeChar == null) {
                val nameSeed = (NAME_SEED and 7).toByte()
                val nameOffset = (-nameSeed).toByte()
                decodeChar = MethodLookup.load(
                    24 - TextUtils.lastIndexOf("", '0', 0),
                    Color.green(0) + 1834,
                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 38002).toChar(),
                    1668763518,
                    false,
                    methodName(nameSeed.toInt(), nameOffset.toInt(), (nameOffset + 1).toByte().toInt()),
                    arrayOf<Class<*>>(
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!
                    )
                )
            }
            decoded = (decodeChar as Method).invoke(null, mixed, outputIndex, STRING_KEY) as Char
        } catch (e: Throwable) {
            // Reflection wraps failures in InvocationTargetException, so the underlying cause is
            // rethrown when there is one.
            throw e.cause ?: e
        }
        chars[position] = decoded
        try {
            // This call receives the permuter twice; nothing else in the loop changes cursor, so
            // the loop relies on it to advance.
            var advance = MethodLookup.getCached(1673083216)
            if (advance == null) {
                val nameSeed = 0.toByte()
                val nameOffset = (nameSeed - 1).toByte()
                advance = MethodLookup.load(
                    30 - ExpandableListView.getPackedPositionChild(0L),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 436,
                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 31774).toChar(),
                    -2022676224,
                    false,
                    methodName(nameSeed.toInt(), nameOffset.toInt(), (nameOffset + 1).toByte().toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, permuter, permuter)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Drops the four key chars, so a buffer of n chars yields a string of n - 4.
    return String(chars, 4, chars.size - 4)
}

// Builds a reflective method name from the seed bytes.
private fun methodName(seed: Int, offset: Int, length: Int): String {
    val bytes: ByteArray? = NAME_BYTES
    // The output buffer holds length * 4 + 1 bytes; for example, a length of 1 gives 5.
    val last = length * 4
    var value = seed * 2 + 118
    var index = offset + 4
    val out = ByteArray(last + 1)
    var position = 0
    if (bytes == null) {
        value = index + last
    }
    // Each step writes value as a byte and then adds the next NAME_BYTES entry, so the name is a
    // series of running sums read as Latin-1.
    while (true) {
        index++
        out[position] = value.toByte()
        if (position == last) {
            return String(out, Charsets.ISO_8859_1)
        }
        position++
        value += bytes!![index]
    }
}

/** Whether a login's fix-up code names a fix-up the user must go through (one the SDK handles). */
public fun FixUpType.Companion.isFixUpFriction(code: String): Boolean = findType(code) != null
