/*
 * Stores, reads, parses and serializes a nullable String navigation argument kept in a Bundle. A
 * write goes from a(bundle, key, value) through the companion dispatcher to a helper that puts
 * either the string or a null entry through SavedStateWriter. A read asks SavedStateReader for the
 * key and returns a string only when the reader's presence check passes and its second check
 * fails. Parsing compares the input against text produced by the companion's b decoder, and
 * serializing falls back to such text. Most methods also advance shared companion counters,
 * keeping each in 0..127 with % 128, so the order of calls changes later step values.
 */
package androidx.navigation

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.savedstate.SavedStateReader
import androidx.savedstate.SavedStateWriter
import java.lang.reflect.Method
import support.CipherState
import support.ReflectionCache

/**
 * NavType that represents a single String value.
 */
public class StringNavType : NavType<String?>(
    true
) {
    /**
     * Returns the fixed type name "string". The arithmetic before it only advances the shared
     * step: with MediaBrowserCompat at 0, step is 109 and
     * MediaBrowserCompatCustomActionResultReceiver becomes 109 % 128 = 109.
     */
    override fun CoroutineDebuggingKt(): String {
        val zero = 2 % 2
        val step = MediaBrowserCompat + 109
        MediaBrowserCompatCustomActionResultReceiver = step % 128
        if (step % 2 == 0) {
            val fault = 72 / 0
        }
        return "string"
    }

    /**
     * Packs the receiver, bundle, key and value into one Any? array in that order, which is the
     * order the companion unpacks them in. The two constants and the identity hash are passed
     * along, but the dispatcher ignores them and uses only the array.
     */
    override fun a(bundle: Bundle, key: String, value: String?) {
        ICustomTabsCallback(
            arrayOf<Any?>(this, bundle, key, value),
            866468603,
            -866468603,
            System.identityHashCode(this),
        )
    }

    /**
     * Reads the value stored under key through the companion reader and returns it unchanged; the
     * counter updates around the call do not affect the result.
     */
    override fun a(bundle: Bundle, key: String): String? {
        val zero = 2 % 2
        val step = MediaBrowserCompat + 71
        MediaBrowserCompatCustomActionResultReceiver = step % 128
        val parity = step % 2
        val value = Companion.CoroutineDebuggingKt(bundle, key)
        val nextStep = MediaBrowserCompatCustomActionResultReceiver + 83
        MediaBrowserCompat = nextStep % 128
        val nextParity = nextStep % 2
        return value
    }

    /**
     * Parses a raw argument string. The companion helper returns null when the input equals a
     * decoded reference text, and otherwise returns the input itself, so parsing never builds a
     * new string.
     */
    override fun CoroutineDebuggingKt(value: String): String? {
        val zero = 2 % 2
        val step = MediaBrowserCompatCustomActionResultReceiver + 37
        MediaBrowserCompat = step % 128
        if (step % 2 != 0) {
            ArtificialStackFrames(value)
            throw NullPointerException()
        }
        val parsed = ArtificialStackFrames(value)
        val nextStep = MediaBrowserCompat + 105
        MediaBrowserCompatCustomActionResultReceiver = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
        return parsed
    }

    /**
     * Serializes a value for use in a route or URI. The companion encodes a non-null value with
     * NavUriUtils and uses decoded fallback text when the value is null or when encoding yields
     * null.
     */
    override fun ICustomTabsCallbackStub(value: String?): String {
        val zero = 2 % 2
        val step = MediaBrowserCompat + 71
        MediaBrowserCompatCustomActionResultReceiver = step % 128
        val parity = step % 2
        val serialized = Companion.a(value)
        val nextStep = MediaBrowserCompat + 7
        MediaBrowserCompatCustomActionResultReceiver = nextStep % 128
        if (nextStep % 2 == 0) {
            val fault = 69 / 0
        }
        return serialized
    }

    companion object {
        /**
         * Byte source that `$$c` reads as running differences; several resolution seeds also read
         * its element at index 1.
         */
        private val `$$a` = ByteArray(0)
        private val `$$b` = 0xFE
        /**
         * Step counters used only inside b: `$11` is read and `$10` is written, each new value
         * taken % 128.
         */
        private var `$10` = 0
        private var `$11` = 1
        /**
         * Step pair shared by the type's methods, where each method adds a constant to one counter
         * and stores the result % 128 into the other.
         */
        private var MediaBrowserCompat: Int = 0
        private var MediaBrowserCompatCustomActionResultReceiver: Int = 1
        /**
         * Substitution table that b decodes one char at a time before every use; an empty table
         * gives an empty decoded table.
         */
        private var MediaBrowserCompatCustomActionCallback: CharArray = CharArray(0)
        /**
         * Source char for the table row width in b; it is decoded by the same reflective method as
         * the table chars.
         */
        private var MediaBrowserCompatItemCallback_3: Char = '\u26f9'

        /**
         * Entry point for the write path: only args matters and is handed to the private unpacker;
         * token, negatedToken and identity are not read.
         */
        @JvmStatic
        fun ICustomTabsCallback(args: Array<Any?>, token: Int, negatedToken: Int, identity: Int): Any? {
            return ICustomTabsCallbackStub(args)
        }

        // Decodes the pairs of `encoded` through a keyed substitution table and stores the text in out[0].
        private fun b(key: Byte, length: Int, encoded: CharArray, out: Array<Any?>) {
            val zero = 2 % 2
            val proxy = CipherState()
            // The table is replaced by a freshly decoded copy on each call, so the stored field
            // itself is never changed.
            var table = MediaBrowserCompatCustomActionCallback
            if (table != null) {
                val step = `$11` + 83
                `$10` = step % 128
                val tableLength: Int
                val decodedTable: CharArray
                if (step % 2 != 0) {
                    tableLength = table.size
                    decodedTable = CharArray(tableLength)
                } else {
                    tableLength = table.size
                    decodedTable = CharArray(tableLength)
                }
                for (index in 0 until tableLength) {
                    val loopStep = `$11` + 13
                    `$10` = loopStep % 128
                    val loopParity = loopStep % 2
                    val ch = table[index]
                    val decodedChar = try {
                        val args = arrayOf<Any?>(ch.code)
                        // The decode method is looked up in ReflectionCache by id first; the
                        // arguments built from platform constants are only computed when the cache
                        // has no entry.
                        var method: Any? = ReflectionCache.cachedMethod(-1303040152)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            // The sign comparison reduces the timeout to -1, 0 or 1, so sizeArg is
                            // 39, 40 or 41; a positive timeout gives 41.
                            val sizeArg = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 40
                            val charArg = (ExpandableListView.getPackedPositionChild(0L) + 60274).toChar()
                            val offsetArg = 961 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            val seed = (`$$a`[1] - 1).toByte()
                            val seedCopy = seed
                            method = ReflectionCache.resolveMethod(
                                sizeArg,
                                charArg,
                                offsetArg,
                                667963805,
                                false,
                                `$$c`(seed.toShort(), seedCopy.toShort(), (seedCopy + 5).toByte().toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so the cause
                        // is rethrown to give callers the decode method's own exception.
                        throw e.cause ?: e
                    }
                    decodedTable[index] = decodedChar
                }
                table = decodedTable
            }
            // The width is decoded the same way as the table chars, and its code is then used as
            // the row length in every table index below.
            val rawWidth = MediaBrowserCompatItemCallback_3
            val width = try {
                val args = arrayOf<Any?>(rawWidth.code)
                var method: Any? = ReflectionCache.cachedMethod(-1303040152)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val sizeArg = 41 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                    val charArg = (60272 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                    val offsetArg = KeyEvent.keyCodeFromString("") + 961
                    val seed = (`$$a`[1] - 1).toByte()
                    val seedCopy = seed
                    method = ReflectionCache.resolveMethod(
                        sizeArg,
                        charArg,
                        offsetArg,
                        667963805,
                        false,
                        `$$c`(seed.toShort(), seedCopy.toShort(), (seedCopy + 5).toByte().toInt()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairLimit: Int
            // For an odd length, the last char is decoded on its own and pairLimit excludes it.
            // For example, length 5 gives pairLimit 4, result[4] = encoded[4] - key, and pairs
            // (0,1) and (2,3).
            if (length % 2 != 0) {
                val step = `$11` + 123
                `$10` = step % 128
                if (step % 2 != 0) {
                    pairLimit = length + 16
                    result[pairLimit] = (encoded[pairLimit].code * key).toChar()
                } else {
                    pairLimit = length - 1
                    result[pairLimit] = (encoded[pairLimit].code - key).toChar()
                }
            } else {
                pairLimit = length
            }
            // Pairs are processed only when at least two chars remain; for a length of 0 or 1,
            // only the XOR pass below runs.
            if (pairLimit > 1) {
                proxy.index = 0
                val step = `$11` + 83
                `$10` = step % 128
                val parity = step % 2
                // proxy is a CipherState that carries the pair index and the current chars into
                // the reflective helpers; after those calls the loop reads colA, colB, rowB and
                // size from it.
                while (proxy.index < pairLimit) {
                    proxy.charA = encoded[proxy.index]
                    proxy.charB = encoded[proxy.index + 1]
                    // Two equal chars skip the table and are each shifted down by key.
                    if (proxy.charA == proxy.charB) {
                        result[proxy.index] = (proxy.charA.code - key).toChar()
                        result[proxy.index + 1] = (proxy.charB.code - key).toChar()
                    } else {
                        // The helper's result is compared with proxy.colA to pick one of three
                        // cases: equal columns, rowB equal to size, or the remaining case.
                        val column = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = proxy
                            args[11] = width.code
                            args[10] = proxy
                            args[9] = proxy
                            args[8] = width.code
                            args[7] = proxy
                            args[6] = proxy
                            args[5] = width.code
                            args[4] = proxy
                            args[3] = proxy
                            args[2] = width.code
                            args[1] = proxy
                            args[0] = proxy
                            var method: Any? = ReflectionCache.cachedMethod(1318008602)
                            if (method == null) {
                                val sizeArg = Color.blue(0) + 28
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val charArg = (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                                val offsetArg = 933 - (android.os.Process.myTid() shr 22)
                                val seed = (`$$a`[1] - 1).toByte()
                                val seedCopy = seed
                                method = ReflectionCache.resolveMethod(
                                    sizeArg,
                                    charArg,
                                    offsetArg,
                                    -620082705,
                                    false,
                                    `$$c`(seed.toShort(), seedCopy.toShort(), seedCopy.toInt()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java),
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Matching column: the first output char comes from an index that a second
                        // helper computes, and the second comes from row size, column colA.
                        if (column == proxy.colA) {
                            val firstIndex = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = proxy
                                args[9] = width.code
                                args[8] = proxy
                                args[7] = width.code
                                args[6] = width.code
                                args[5] = proxy
                                args[4] = proxy
                                args[3] = width.code
                                args[2] = width.code
                                args[1] = proxy
                                args[0] = proxy
                                var method: Any? = ReflectionCache.cachedMethod(-1161230839)
                                if (method == null) {
                                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val sizeArg = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 30
                                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val charArg = (58467 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar()
                                    val offsetArg = 568 - View.MeasureSpec.getMode(0)
                                    val seed = `$$a`[1]
                                    val lowered = (seed - 1).toByte()
                                    method = ReflectionCache.resolveMethod(
                                        sizeArg,
                                        charArg,
                                        offsetArg,
                                        793540860,
                                        false,
                                        `$$c`(lowered.toShort(), lowered.toShort(), seed.toInt()),
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java, Int::class.javaPrimitiveType, Any::class.java),
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Table indexes are row * width + column; with width 5, row 2 and
                            // column 3 give index 13.
                            val secondIndex = (proxy.size * width.code) + proxy.colA
                            result[proxy.index] = table[firstIndex]
                            result[proxy.index + 1] = table[secondIndex]
                        } else if (proxy.rowB == proxy.size) {
                            // Same row: both columns move left by one and wrap around, since (c +
                            // w - 1) % w with w = 5 turns column 0 into 4 and column 3 into 2.
                            proxy.colB = ((proxy.colB + width.code) - 1) % width.code
                            proxy.colA = ((proxy.colA + width.code) - 1) % width.code
                            val firstIndex = (proxy.rowB * width.code) + proxy.colB
                            val secondIndex = (proxy.size * width.code) + proxy.colA
                            result[proxy.index] = table[firstIndex]
                            result[proxy.index + 1] = table[secondIndex]
                        } else {
                            // Otherwise the columns are crossed: the first char takes row rowB
                            // with column colA, and the second takes row size with column colB.
                            val firstIndex = (proxy.rowB * width.code) + proxy.colA
                            val secondIndex = (proxy.size * width.code) + proxy.colB
                            result[proxy.index] = table[firstIndex]
                            result[proxy.index + 1] = table[secondIndex]
                            val branchStep = `$11` + 115
                            `$10` = branchStep % 128
                            val branchParity = branchStep % 2
                        }
                    }
                    // Moves to the next pair; the while condition stops before pairLimit, so index
                    // + 1 stays inside encoded.
                    proxy.index += 2
                }
            }
            // The final pass XORs every char with 0x359a, including an odd tail char, so each char
            // is finished only after this loop.
            for (index in 0 until length) {
                val step = `$11` + 47
                `$10` = step % 128
                val parity = step % 2
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            // The result goes back through out[0]; callers cast it to String and intern it before
            // comparing or returning it.
            out[0] = String(result)
        }

        /**
         * Unpacks the array in the order a(bundle, key, value) built it: receiver, bundle, key,
         * value. A wrong type in any slot raises ClassCastException before anything is written.
         */
        private fun ICustomTabsCallbackStub(args: Array<Any?>): Any? {
            val stringNavType = args[0] as StringNavType?
            val bundle = args[1] as Bundle
            val key = args[2] as String
            val rawValue = args[3]
            val zero = 2 % 2
            val step = MediaBrowserCompatCustomActionResultReceiver + 61
            MediaBrowserCompat = step % 128
            val parity = step % 2
            // Delegates the actual write; on the path that returns, this method's result is null
            // because a write has no value.
            ICustomTabsCallback(bundle, key, rawValue as String?)
            val nextStep = MediaBrowserCompat + 105
            MediaBrowserCompatCustomActionResultReceiver = nextStep % 128
            if (nextStep % 2 == 0) {
                val fault = 44 / 0
            }
            return null
        }

        /**
         * Gets the writer state for the bundle once. A non-null value is stored with a(state, key,
         * value) and returns at once, while null goes to the writer's other method, which receives
         * only the key.
         */
        private fun ICustomTabsCallback(bundle: Bundle, key: String, value: String?) {
            val zero = 2 % 2
            val step = MediaBrowserCompat + 73
            MediaBrowserCompatCustomActionResultReceiver = step % 128
            if (step % 2 == 0) {
                SavedStateWriter.a(bundle)
                throw NullPointerException()
            }
            val state = SavedStateWriter.a(bundle)
            if (value != null) {
                SavedStateWriter.a(state, key, value)
                return
            }
            SavedStateWriter.CoroutineDebuggingKt(state, key)
            val nextStep = MediaBrowserCompatCustomActionResultReceiver + 83
            MediaBrowserCompat = nextStep % 128
            val parity = nextStep % 2
        }

        /**
         * Returns RemoteActionCompatParcelizer(state, key) only when the reader's
         * ICustomTabsCallbackStub(state, key) is true and MediaBrowserCompat(state, key) is false;
         * in every other case it returns null.
         */
        private fun CoroutineDebuggingKt(bundle: Bundle, key: String): String? {
            val zero = 2 % 2
            val step = MediaBrowserCompatCustomActionResultReceiver + 23
            MediaBrowserCompat = step % 128
            if (step % 2 == 0) {
                val stateReader = SavedStateReader.ICustomTabsCallbackStub(bundle)
                if (SavedStateReader.ICustomTabsCallbackStub(
                        stateReader,
                        key,
                    ) && !SavedStateReader.MediaBrowserCompat(stateReader, key)
                ) {
                    val nextStep = MediaBrowserCompat + 19
                    MediaBrowserCompatCustomActionResultReceiver = nextStep % 128
                    if (nextStep % 2 == 0) {
                        SavedStateReader.RemoteActionCompatParcelizer(stateReader, key)
                        throw NullPointerException()
                    }
                    return SavedStateReader.RemoteActionCompatParcelizer(stateReader, key)
                }
                return null
            }
            SavedStateReader.ICustomTabsCallbackStub(SavedStateReader.ICustomTabsCallbackStub(bundle), key)
            throw NullPointerException()
        }

        /**
         * Decodes a reference text, with key and length chosen by the step parity, and returns
         * null when the input equals it; any other input is returned unchanged.
         */
        private fun ArtificialStackFrames(value: String): String? {
            val zero = 2 % 2
            val step = MediaBrowserCompatCustomActionResultReceiver + 73
            MediaBrowserCompat = step % 128
            if (step % 2 != 0) {
                val key = (32 % ImageFormat.getBitsPerPixel(1)).toByte()
                val length = 3 % Color.alpha(0)
                val encoded = CharArray(0)
                val out = arrayOfNulls<Any>(1)
                b(key, length, encoded, out)
                // The input is compared by value with ==, so interning the decoded text does not
                // change whether they match.
                if (value == (out[0] as String).intern()) {
                    return null
                }
            } else {
                val key = (ImageFormat.getBitsPerPixel(0) + 74).toByte()
                val length = Color.alpha(0) + 4
                val encoded = CharArray(0)
                val out = arrayOfNulls<Any>(1)
                b(key, length, encoded, out)
                if (value == (out[0] as String).intern()) {
                    return null
                }
            }
            val nextStep = MediaBrowserCompatCustomActionResultReceiver + 79
            MediaBrowserCompat = nextStep % 128
            if (nextStep % 2 != 0) {
                val fault = 94 / 0
            }
            return value
        }

        /**
         * Builds the serialized form. A non-null value that NavUriUtils encodes is returned
         * directly, and anything else falls through to decoded fallback text.
         */
        private fun a(value: String?): String {
            val zero = 2 % 2
            val step = MediaBrowserCompat + 115
            var counter = step % 128
            MediaBrowserCompatCustomActionResultReceiver = counter
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            if (value != null) {
                counter += 37
                MediaBrowserCompat = counter % 128
                val parity = counter % 2
                // A null encoding result is not returned; it continues to the fallback, just as a
                // null input does.
                val encodedValue = NavUriUtils.CoroutineDebuggingKt(value)
                if (encodedValue != null) {
                    return encodedValue
                }
            }
            val key = (73 - ExpandableListView.getPackedPositionType(0L)).toByte()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The sign of elapsedRealtime picks the decoded length: a positive uptime gives 5 - 1
            // = 4 chars, zero gives 5 and a negative value gives 6.
            val length = 5 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val encoded = CharArray(0)
            val out = arrayOfNulls<Any>(1)
            b(key, length, encoded, out)
            // The fallback text is interned, so repeated null serializations return the same
            // String instance.
            return (out[0] as String).intern()
        }

        // Rebuilds a string from the running differences stored in `$$a`.
        private fun `$$c`(
            indexSeed: Short,
            lengthSeed: Short,
            valueSeed: Int,
        ): String {
            val source = `$$a`
            // The first output byte is 114 - valueSeed, and each later byte subtracts the next
            // source byte from the previous value. For example, valueSeed 0 gives 114, and a next
            // source byte of 3 gives 111.
            var value = 114 - valueSeed
            // Reading starts at indexSeed * 3 + 4 in the source and moves forward one byte for
            // each output byte after the first.
            var index = indexSeed * 3 + 4
            val doubled = lengthSeed * 2
            // The output length is 1 - 2 * lengthSeed, so only lengthSeed of 0 or below gives a
            // usable array; lengthSeed -2 gives 5 bytes and last = 4.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            if (source == null) {
                position = 0
                var next = index
                next++
                value = index + -value
                index = next
            } else {
                position = 0
            }
            // Each pass stores the current value and stops once position reaches last, so exactly
            // last + 1 bytes are written.
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to one char in 0..255, so the string has as many
                    // chars as bytes were written.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                val delta = source[index]
                index++
                value += -delta
            }
        }
    }
}
