/*
 * Wraps a form component's formId together with a key string as an immutable value with structural
 * equality. Instances come from the from factory or the no-argument constructor, and both take
 * their key from defaultKey. That key, like the text pieces in toString, is produced by decode.
 * decode rebuilds each character through three methods reached by reflection; each is looked up by
 * id and, when that lookup returns null, built from a descriptor, two of whose names come from
 * methodName. equals and hashCode compare only key and formId.
 */
package com.velberen.credittracker.shared.ui.decorator.form

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.api.model.page.form.FormComponent
import java.lang.reflect.Method
import o.IntBox
import o.MediaBrowserCompat

/**
 * The constructor is private, so callers must go through from or the no-argument constructor, and
 * both of these get their key from defaultKey.
 */
class FormComponentDecorator private constructor(val key: String, val formId: String?) {
    companion object {
        private val ENCODED: CharArray = charArrayOf()
        private const val SEED: Long = -8072699609053632129L
        private val NAME_BYTES: ByteArray = byteArrayOf()

        /**
         * Only formId is read from the component; the key does not depend on it.
         */
        fun from(component: FormComponent): FormComponentDecorator {
            return FormComponentDecorator(defaultKey(), component.formId)
        }

        private fun defaultKey(): String {
            val length = PointF.length(0.0f, 0.0f)
            // offset is the sign of length, mapped to 1, 0 or -1.
            val offset = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
            return decode(
                (59968 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                14 - Color.argb(0, 0, 0, 0),
                offset
            ).intern()
        }

        // Decodes a string from the encoded table using reflectively loaded helper methods.
        private fun decode(key: Char, length: Int, offset: Int): String {
            // The loop counter lives in an IntBox so the reflective increment method can advance
            // it in place.
            val box = IntBox()
            val values = LongArray(length)
            box.value = 0
            // First pass: turns each entry of ENCODED, starting at offset, into a long, using two
            // reflective steps per character.
            while (box.value < length) {
                val index = box.value
                val encodedChar = ENCODED[offset + index]
                val mixed: Long
                try {
                    // The handle is looked up by id first; only when that returns null is it built
                    // from the descriptor arguments below.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.getOffsetBefore("", 0) + 30,
                            TextUtils.indexOf("", "", 0) + 771,
                            (Color.rgb(0, 0, 0) + 16815634).toChar(),
                            -1012313643,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    // The first step receives only the character code, so its result does not
                    // depend on position or key.
                    mixed = (method as Method).invoke(null, encodedChar.code) as Long
                } catch (e: Throwable) {
                    // Throwing the cause unwraps reflective wrapper exceptions, so callers see the
                    // failure raised inside the invoked method itself.
                    throw e.cause ?: e
                }
                val step: Long
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            32 - Drawable.resolveOpacity(0, 0),
                            192 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (KeyEvent.getDeadChar(0, 0) + 65160).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    // The second step mixes the first result with the character index, SEED and
                    // the key character. Equal encoded characters at different positions can
                    // therefore produce different values.
                    step = (method as Method).invoke(null, mixed, index.toLong(), SEED, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = step
                try {
                    // This method receives the box twice and is the only thing in the loop that
                    // changes box.value, so the loop ends only if it advances the counter.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            17 - (ViewConfiguration.getTouchSlop() shr 8),
                            2182 - java.lang.Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)),
                            (32849 - TextUtils.getTrimmedLength("")).toChar(),
                            1853807807,
                            false,
                            methodName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, box, box)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: narrows each long to Int and then to Char, which keeps only its low 16
            // bits.
            val chars = CharArray(length)
            // The counter has to be reset because the first pass left it at length.
            box.value = 0
            while (box.value < length) {
                chars[box.value] = values[box.value].toInt().toChar()
                try {
                    // This uses the same method id as the increment in the first pass, so both
                    // loops step the counter the same way.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            -16777199 - Color.rgb(0, 0, 0),
                            2183 - View.resolveSize(0, 0),
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 32849).toChar(),
                            1853807807,
                            false,
                            methodName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, box, box)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds the name of a helper method from the byte table.
        private fun methodName(start: Short, seed: Byte, extra: Byte): String {
            // index and value start from fixed bases, shifted by start and seed; for example, seed
            // 1 lowers the starting value by 52.
            var index = 4 - start * 4
            var value = 117 - seed * 52
            val count = extra * 4
            // The array holds 1 - 4 * extra bytes. With extra 0 it holds a single byte, and the
            // loop returns after writing the starting value without reading NAME_BYTES.
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var position = 0
            while (true) {
                // Each byte after the first is the running sum of the previous value and the next
                // table byte, truncated to a byte.
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte is read as unsigned, so the chars range from 0 to 255.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                val next = NAME_BYTES[index]
                position++
                index++
                value = next + value
            }
        }
    }

    /**
     * Creates a decorator with the derived key and no formId.
     */
    constructor(): this(defaultKey(), null)

    /**
     * The output is a decoded prefix, then the key, a decoded separator, formId and a decoded
     * suffix. A null formId is appended as the text null.
     */
    override fun toString(): kotlin.String {
        val prefix = decode(
            (19995 - Color.alpha(0)).toChar(),
            27 - (ViewConfiguration.getTouchSlop() shr 8),
            ExpandableListView.getPackedPositionChild(0L) + 15
        ).intern()
        val separator = decode(
            Color.argb(0, 0, 0, 0).toChar(),
            10 - java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()),
            41 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        ).intern()
        val suffix = decode(
            (8047 - AndroidCharacter.getMirror('0').code).toChar(),
            1 - View.combineMeasuredStates(0, 0),
            (ViewConfiguration.getEdgeSlop() shr 16) + 50
        ).intern()
        return StringBuilder(prefix).append(key)
            .append(separator).append(formId)
            .append(suffix).toString()
    }

    /**
     * This combines the same two fields that equals compares, with the usual factor of 31. A null
     * formId contributes 0, so equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result: Int = key.hashCode()

        result = result * 31 + (formId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormComponentDecorator) return false

        // Both fields are compared by value; two null formIds count as equal.
        if (key != other.key) return false
        if (formId != other.formId) return false

        return true
    }
}
