/*
 * Holds a Context and a FixupWebViewBaseGraph as a value pair with equality, hashing and a text
 * form built from both. The getters, toString, hashCode and equals also advance two counters,
 * stateA and stateB, kept modulo 128 in the companion object, so every instance shares them, with
 * no synchronization. toString gets its fixed prefix and separator from buildString, which writes
 * into a one-slot output array instead of returning a value. buildString looks up helper methods
 * through MediaBrowserCompat.CoroutineDebuggingKt, calls them by reflection, and uses decodeName
 * for one name passed to that lookup.
 */
package com.velberen.android.identity.fixup.traditional

import android.content.Context
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewBaseGraph
import java.lang.reflect.Method
import o.ICustomTabsServiceStubProxy
import o.MediaBrowserCompat

/**
 * Both constructor values stay private and are never reassigned; the getters, equals, hashCode and
 * toString read them directly.
 */
internal class TraditionalFixUpParams(private val contextHolder: Context, private val graphHolder: FixupWebViewBaseGraph) {

    /**
     * Returns contextHolder unchanged; the counter writes around the read do not affect the
     * returned value.
     */
    val context: Context
        get() {
            val counter = stateB
            stateA = (counter + 49) % 128
            val value = contextHolder
            stateA = (counter + 115) % 128
            return value
        }

    /**
     * Returns graphHolder; it writes stateA from stateB and then stateB from the new stateA.
     */
    val graph: FixupWebViewBaseGraph
        get() {
            val next = stateB + 67
            stateA = next % 128
            val value = graphHolder
            val after = stateA + 45
            stateB = after % 128
            if (after % 2 == 0) {
                11 / 0
            }
            return value
        }

    /**
     * The result has the shape prefix, context, separator, graph, then ')', where prefix and
     * separator come from buildString.
     */
    override fun toString(): String {
        // TextUtils.indexOf on an empty range finds nothing and returns -1, so the offset comes
        // out as 127.
        val prefixOffset = TextUtils.indexOf("", '0', 0, 0) + 128
        val prefixKeys = byteArrayOf()
        val prefixOut = arrayOfNulls<Any>(1)
        buildString(prefixOffset, null, prefixKeys, null, prefixOut)
        // The cast needs buildString to have filled slot 0; a null slot would throw here.
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(contextHolder)
        val minVolume = AudioTrack.getMinVolume()
        // AudioTrack.getMinVolume() gives 0.0f, so this offset is 127 - 0 = 127, the same as the
        // prefix offset.
        val separatorOffset = 127 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1)
        val separatorKeys = byteArrayOf()
        val separatorOut = arrayOfNulls<Any>(1)
        buildString(separatorOffset, null, separatorKeys, null, separatorOut)
        val output = builder.append((separatorOut[0] as String).intern()).append(graphHolder).append(')').toString()
        val next = stateB + 17
        stateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return output
    }

    /**
     * The parity of stateA + 67 picks the formula; with stateA at 0, next is 67, which is odd, so
     * the else branch gives graph hash + 31 × context hash.
     */
    override fun hashCode(): Int {
        val next = stateA + 67
        stateB = next % 128
        val result: Int
        if (next % 2 == 0) {
            val contextHash = contextHolder.hashCode()
            result = graphHolder.hashCode() shr contextHash % 12
        } else {
            val contextHash = contextHolder.hashCode()
            result = graphHolder.hashCode() + contextHash * 31
        }
        stateB = (stateA + 11) % 128
        return result
    }

    /**
     * Identity is checked first, then the type, then contextHolder and graphHolder with their own
     * equals; the counter writes never change the Boolean returned.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TraditionalFixUpParams) {
            val next = stateA + 45
            stateB = next % 128
            if (next % 2 == 0) {
                81 / 0
            }
            return false
        }
        val params: TraditionalFixUpParams = other
        if (contextHolder != params.contextHolder) {
            return false
        }
        if (graphHolder != params.graphHolder) {
            stateA = (stateB + 49) % 128
            return false
        }
        stateB = (stateA + 17) % 128
        return true
    }

    companion object {
        /**
         * decodeName reads its byte differences from this array.
         */
        private val encodedData: ByteArray = byteArrayOf()
        private val seedValue: Int = 144
        /**
         * Only buildString writes these two rotation counters.
         */
        private var rotationCounterA: Int = 0
        private var rotationCounterB: Int = 1
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * buildString maps each char through a reflective call into a local copy, so this field is
         * never replaced.
         */
        private var chars: CharArray? = charArrayOf()
        /**
         * buildString passes this seed to a reflective Int-to-Int call and subtracts the returned
         * key from every alphabet code.
         */
        private var seed: Int = 1089839268
        /**
         * With useByteKeys true, only the byte-key branch runs; the int and char arrays are
         * dereferenced with !! only when it is false.
         */
        private var reverseIndices: Boolean = true
        private var useByteKeys: Boolean = true

        // Decodes an obfuscated string into output[0].
        private fun buildString(
            offset: Int,
            intKeys: IntArray?,
            byteKeys: ByteArray?,
            charKeys: CharArray?,
            output: Array<Any?>
        ) {
            // The loops keep the key count in cursor.a and the current index in
            // cursor.ICustomTabsCallback.
            val cursor = ICustomTabsServiceStubProxy()
            var alphabet = chars
            if (alphabet != null) {
                val length = alphabet.size
                val converted = CharArray(length)
                for (index in 0 until length) {
                    val c = alphabet[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        // The short lookup by id is tried first; only if it returns null is the
                        // longer lookup with an Int parameter type used.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                27 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                (ViewConfiguration.getTapTimeout() shr 16) + 2200,
                                (ImageFormat.getBitsPerPixel(0) + 55235).toChar(), 350973864, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        // Reflection wraps a thrown exception, so rethrowing its cause lets the
                        // caller see the invoked method's own exception.
                        throw t.cause ?: t
                    }
                    converted[index] = charValue
                }
                alphabet = converted
            }
            val seedLocal = seed
            val key: Int
            try {
                val args = arrayOf<Any?>(seedLocal)
                val method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
                key = ((if (method == null)
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        40 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        TextUtils.getCapsMode("", 0, 0) + 118,
                        ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 31112).toChar(), -1142432620, false, "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    ) else method) as Method).invoke(null, *args) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            // useByteKeys picks the byte branch; otherwise reverseIndices picks the char branch
            // over the int branch.
            if (!useByteKeys) {
                if (reverseIndices) {
                    rotationCounterA = (rotationCounterB + 21) % 128
                    cursor.a = charKeys!!.size
                    val decoded = CharArray(cursor.a)
                    cursor.ICustomTabsCallback = 0
                    while (cursor.ICustomTabsCallback < cursor.a) {
                        // Keys are read from the end, so output position 0 takes charKeys[a - 1];
                        // the alphabet index is the key code minus offset.
                        decoded[cursor.ICustomTabsCallback] =
                            (alphabet!![charKeys[cursor.a - 1 - cursor.ICustomTabsCallback].code - offset].code - key).toChar()
                        // Nothing in this loop increments cursor.ICustomTabsCallback, so the loop
                        // ends only if the reflective call given cursor twice changes it.
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                            if (method == null) {
                                val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 34
                                val maxVolume = AudioTrack.getMaxVolume()
                                val second = (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 1982
                                val third = (8567 - KeyEvent.keyCodeFromString("")).toChar()
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first, second, third, 433909899, false,
                                    decodeName(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                    }
                    output[0] = String(decoded)
                    return
                }
                // Unlike the char and byte branches, this loop advances the index itself.
                cursor.a = intKeys!!.size
                val decoded = CharArray(cursor.a)
                cursor.ICustomTabsCallback = 0
                while (cursor.ICustomTabsCallback < cursor.a) {
                    decoded[cursor.ICustomTabsCallback] =
                        (alphabet!![intKeys[cursor.a - 1 - cursor.ICustomTabsCallback] - offset].code - key).toChar()
                    cursor.ICustomTabsCallback++
                    rotationCounterA = (rotationCounterB + 51) % 128
                }
                val text = String(decoded)
                val next = rotationCounterB + 117
                rotationCounterA = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                output[0] = text
                return
            }
            // Byte keys are signed and the offset is added, so a key of -5 with offset 127 selects
            // alphabet index 122.
            cursor.a = byteKeys!!.size
            val decoded = CharArray(cursor.a)
            cursor.ICustomTabsCallback = 0
            while (true) {
                // The bound is checked before each character, so zero keys store a zero-length
                // string without any reflective call.
                if (cursor.ICustomTabsCallback >= cursor.a) {
                    output[0] = String(decoded)
                    return
                }
                decoded[cursor.ICustomTabsCallback] =
                    (alphabet!![byteKeys[cursor.a - 1 - cursor.ICustomTabsCallback] + offset].code - key).toChar()
                // As in the char branch, the loop advances only through the reflective call that
                // receives cursor.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                    if (method == null) {
                        val first = 34 - KeyEvent.getDeadChar(0, 0)
                        val second = ExpandableListView.getPackedPositionType(0L) + 1983
                        val third = (View.resolveSize(0, 0) + 8567).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, 433909899, false,
                            decodeName(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
        }

        /**
         * The output has 1 - 3 × outerKey bytes; each byte after the first is the previous value
         * minus the next source byte. With the arguments buildString passes (0, -1, 0), one byte
         * is written and the loop returns before reading source.
         */
        private fun decodeName(outerKey: Short, innerKey: Short, index: Byte): String {
            val source = encodedData
            var position = innerKey + 4
            val tripled = outerKey * 3
            var value = index * 3 + 104
            val bytes = ByteArray(1 - tripled)
            val last = 0 - tripled
            var written = 0
            if (source == null) {
                value = position + -last
            }
            while (true) {
                bytes[written] = value.toByte()
                position++
                if (written == last) {
                    // Masking with 0xff maps each signed byte to a char from 0 to 255, never a
                    // negative code.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val next = source[position]
                written++
                value += -next
            }
        }
    }
}
