/*
 * Defines two feature flags whose names are decoded when the object initializes; one defaults to
 * false and the other to true. decode gets a char array from CipherCursor.unpack and rewrites
 * every char after the first four through a reflectively resolved helper. It then drops those four
 * leading chars from the result. Reflective failures surface as their underlying cause.
 */
package com.velberen.android.identity.contactless

import android.os.Process
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.CipherCursor
import com.velberen.android.identity.featureregistry.Feature
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Contains the definitions for [Feature]s used by Contactless.
 */
internal object ContactlessFeatures {

    private const val STRING_KEY = 722956667683729856L
    private val NAME_BYTES = byteArrayOf()

    /**
     * Maps to Contactless feature function.
     */
    @JvmStatic
    val disabledFeature: Feature =
        Feature(decode(KeyEvent.keyCodeFromString(""), charArrayOf()).intern(), defaultValue = false)
    @JvmStatic
    val enabledFeature: Feature =
        Feature(
            decode(java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)), charArrayOf()).intern(),
            defaultValue = true
        )

    // Decodes an encoded string literal through reflectively resolved helpers.
    private fun decode(seed: Int, data: CharArray): String {
        val cursor = CipherCursor()
        val chars = CipherCursor.unpack(STRING_KEY xor 0xfd7ea5f3076c89feuL.toLong(), data, seed)
        cursor.index = 4
        while (cursor.index < chars.size) {
            cursor.offset = cursor.index - 4
            val position = cursor.index
            // Each char is XORed with one of the first four chars, chosen by index % 4, and offset
            // counts from the first rewritten char. At index 9, for example, the char is mixed
            // with chars[1] and offset is 5.
            val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
            val offset = cursor.offset.toLong()
            chars[position] = unwrapping {
                (charMethod() as Method).invoke(null, mixed, offset, STRING_KEY) as Char
            }
            // The body never changes cursor.index, so the loop ends only when this step call
            // advances it.
            unwrapping { (stepMethod() as Method).invoke(null, cursor, cursor) }
        }
        // Skips the four leading chars, which serve only as XOR operands.
        return String(chars, 4, chars.size - 4)
    }

    private fun charMethod(): Any? =
        MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                25 - (ViewConfiguration.getEdgeSlop() shr 16),
                KeyEvent.getModifierMetaStateMask().toByte() + 1835,
                ((ViewConfiguration.getLongPressTimeout() shr 16) + 38002).toChar(),
                1668763518,
                false,
                methodName(0, -1, 1),
                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
            )

    private fun stepMethod(): Any? {
        val cached = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
        if (cached != null) {
            return cached
        }
        val friction = ViewConfiguration.getScrollFriction()
        // Computes the sign of the scroll friction by hand as 1, 0 or -1, and that sign then
        // offsets the second lookup argument.
        val frictionSign = if (friction > 0f) 1 else if (friction == 0f) 0 else -1
        return MediaBrowserCompat.CoroutineDebuggingKt(
            30 - Process.getGidForName(""),
            437 - frictionSign,
            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 31774).toChar(),
            -2022676224,
            false,
            methodName(0, -1, 0),
            arrayOf<Class<*>>(Any::class.java, Any::class.java)
        )
    }

    // Builds the lookup name of a reflectively resolved helper.
    private fun methodName(count: Int, start: Int, seed: Int): String {
        // With count 0, out has one byte and the first pass returns before source is indexed.
        // Start -1 sets index to 3, so any read would begin at source[4].
        var index = start + 4
        var value = seed * 2 + 118
        val source = NAME_BYTES
        val last = count * 4
        val out = ByteArray(last + 1)
        var pos = -1
        while (true) {
            index++
            pos++
            out[pos] = value.toByte()
            if (pos == last) {
                return String(out, Charsets.ISO_8859_1)
            }
            value += source[index]
        }
    }

    // Rethrows the cause of a failed reflective call when there is one.
    private inline fun <T> unwrapping(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            // Unwraps the InvocationTargetException from Method.invoke so that callers see the
            // helper's own exception.
            throw e.cause ?: e
        }
}
