/*
 * Holds a request's user, device and token strings, compares and hashes instances by all three,
 * and renders them as text whose labels are produced at runtime rather than stored as literals.
 * toString calls the private decrypt helper three times, and each call returns its string in slot
 * zero of a one-element array. decrypt remaps an alphabet and a key through a method looked up via
 * MediaBrowserCompat.CoroutineDebuggingKt. It then replaces input chars pair by pair, with
 * per-pair values shared through an ICustomTabsService instance. When a lookup returns null,
 * decodeString builds the name used for the second lookup.
 */
package com.velberen.android.identity.challenge.network.internal

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.ICustomTabsService
import o.MediaBrowserCompat

/**
 * The three constructor properties are the only state; equals, hashCode, toString and readUserId
 * all read them directly, and construction does no checks.
 */
class ValidateContactlessNetworkRequestPayload(
    val userId: String,
    val deviceId: String,
    val token: String
) {

    /**
     * Joins prefix, userId, device label, deviceId, token label, token and a closing parenthesis,
     * in that order; every call runs decrypt three times, once per label.
     */
    override fun toString(): String {
        // decrypt writes its output into index 0 of a one-element array, which is why the value is
        // read back as prefix[0] and cast to String.
        val prefix = arrayOfNulls<Any>(1)
        // Length and key mix constants with shifted system values. getKeyRepeatDelay() shr 16 is
        // zero for any delay under 65536, giving length 60. A thread priority in the usual -20..19
        // range gives ((p + 20) shr 6) = 0, so the key is 86.
        decrypt(
            60 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            (((Process.getThreadPriority(0) + 20) shr 6) + 86).toByte(),
            charArrayOf(),
            prefix
        )
        val deviceIdLabel = arrayOfNulls<Any>(1)
        decrypt(
            18 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            (90 - (ViewConfiguration.getLongPressTimeout() shr 16)).toByte(),
            charArrayOf(),
            deviceIdLabel
        )
        val tokenLabel = arrayOfNulls<Any>(1)
        decrypt(
            (Process.myTid() shr 22) + 12,
            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 50).toByte(),
            charArrayOf(),
            tokenLabel
        )
        // intern() returns the pooled instance of each label before it is appended.
        return StringBuilder((prefix[0] as String).intern()).append(userId).append((deviceIdLabel[0] as String).intern()).append(deviceId).append((tokenLabel[0] as String).intern()).append(token).append(')').toString()
    }

    /**
     * Value equality over all three properties, consistent with hashCode; a same-reference
     * comparison returns true at once.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidateContactlessNetworkRequestPayload) return false

        if (userId != other.userId) return false
        if (deviceId != other.deviceId) return false
        if (token != other.token) return false

        return true
    }

    /**
     * For component hashes a, b and c the result is 31 * (31 * a + b) + c, with Int overflow
     * wrapping silently.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + token.hashCode()
        return result
    }

    companion object {
        /**
         * Bytes read by decodeString from a computed start position onward; decrypt also reads
         * index 1 as the seed for each name it builds.
         */
        private val encodedBytes = byteArrayOf()
        /**
         * Each char is remapped one by one into decrypt's substitution alphabet, so its size fixes
         * the alphabet length.
         */
        private val cipherAlphabet = charArrayOf()
        /**
         * Goes through the same remapping as the alphabet, and the remapped char's code becomes
         * the grid width.
         */
        private val cipherKey = '\ucfcc'

        /**
         * Takes its receiver as args[0] and ignores key, check and seed; a first element of
         * another type fails with ClassCastException.
         */
        @JvmStatic
        fun readUserId(args: Array<Any?>, key: Int, check: Int, seed: Int): Any? =
            (args[0] as ValidateContactlessNetworkRequestPayload).userId

        // Decodes an obfuscated string with a digraph substitution over a reflectively remapped alphabet.
        private fun decrypt(length: Int, key: Byte, input: CharArray, out: Array<Any?>) {
            // state holds the pair position (ICustomTabsCallbackStub), the two current input
            // chars, and the row and column fields read below.
            val state = ICustomTabsService()
            val source = cipherAlphabet
            val alphabet = CharArray(source.size)
            // Each alphabet entry is the char returned by a reflectively invoked method that takes
            // the source char's code as its single int argument.
            for (index in source.indices) {
                alphabet[index] = try {
                    // The lookup by numeric key runs first; only when it returns null is the
                    // method resolved again from these arguments and a decodeString name.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                    if (method == null) {
                        val bytes = encodedBytes
                        val nameSeed = bytes[1]
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            41 - Color.argb(0, 0, 0, 0),
                            Color.argb(0, 0, 0, 0) + 1218,
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            1453215924,
                            false,
                            decodeString(bytes.size.toByte().toInt(), nameSeed, nameSeed),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, source[index].code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the real error; a throwable without a cause is
                    // rethrown as is.
                    throw e.cause ?: e
                }
            }

            // Row and column turn into an alphabet index as row * gridWidth + column.
            val gridWidth = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    val first = 41 - TextUtils.indexOf("", "", 0, 0)
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    // The signum of getGlobalActionKeyTimeout() adjusts the second argument: a
                    // positive timeout gives 1218, zero gives 1219.
                    val second = 1219 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                    val bytes = encodedBytes
                    val nameSeed = bytes[1]
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        first,
                        second,
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        1453215924,
                        false,
                        decodeString(bytes.size.toByte().toInt(), nameSeed, nameSeed),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                ((method as Method).invoke(null, cipherKey.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // An odd length leaves one trailing char outside every pair, which only the key
            // shifts. Example: length 7 gives limit 6, pairs at 0, 2 and 4, and index 6 shifted by
            // key.
            val result = CharArray(length)
            val limit: Int
            if (length % 2 != 0) {
                limit = length - 1
                result[limit] = (input[limit].code - key).toChar()
            } else {
                limit = length
            }
            // limit is always even here, so this skips only the case with no pairs, such as length
            // 0 or 1.
            if (limit > 1) {
                state.ICustomTabsCallbackStub = 0
                while (state.ICustomTabsCallbackStub < limit) {
                    state.CoroutineDebuggingKt = input[state.ICustomTabsCallbackStub]
                    state.ICustomTabsCallback = input[state.ICustomTabsCallbackStub + 1]
                    // A pair of identical chars skips the grid, and each char is shifted back by
                    // the key on its own.
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        result[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - key).toChar()
                        result[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - key).toChar()
                    } else {
                        // The returned int is compared with state.ICustomTabsService to choose one
                        // of three placement rules. The row and column fields read afterwards are
                        // not assigned anywhere else in this method.
                        val located = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                val nameSeed = encodedBytes[1]
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 23,
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1926,
                                    (4345 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                                    -1009003530,
                                    false,
                                    decodeString((nameSeed + 1).toByte().toInt(), nameSeed, nameSeed),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                            }
                            val args = arrayOf<Any?>(
                                state, state, gridWidth, state, state, gridWidth, state,
                                state, gridWidth, state, state, gridWidth, state
                            )
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Here a second reflective call supplies the first index, while the second
                        // comes from ArtificialStackFrames as row and ICustomTabsService as
                        // column.
                        if (located == state.ICustomTabsService) {
                            val firstIndex = try {
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    val nameSeed = encodedBytes[1]
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        68 - View.MeasureSpec.getSize(0),
                                        ExpandableListView.getPackedPositionGroup(0L) + 1150,
                                        (41096 - KeyEvent.getDeadChar(0, 0)).toChar(),
                                        -423821741,
                                        false,
                                        decodeString(nameSeed.toInt(), nameSeed, nameSeed),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                            Integer.TYPE, Any::class.java
                                        )
                                    )
                                }
                                val args = arrayOf<Any?>(
                                    state, state, gridWidth, gridWidth, state, state,
                                    gridWidth, gridWidth, state, gridWidth, state
                                )
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.ArtificialStackFrames * gridWidth + state.ICustomTabsService
                            result[state.ICustomTabsCallbackStub] = alphabet[firstIndex]
                            result[state.ICustomTabsCallbackStub + 1] = alphabet[secondIndex]
                        } else if (state.a == state.ArtificialStackFrames) {
                            state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + gridWidth - 1) % gridWidth
                            state.ICustomTabsService = (state.ICustomTabsService + gridWidth - 1) % gridWidth
                            val firstIndex = state.a * gridWidth + state.ICustomTabsCallbackStubProxy
                            val secondIndex = state.ArtificialStackFrames * gridWidth + state.ICustomTabsService
                            result[state.ICustomTabsCallbackStub] = alphabet[firstIndex]
                            result[state.ICustomTabsCallbackStub + 1] = alphabet[secondIndex]
                        } else {
                            // Otherwise the columns swap, each char keeping its own row and taking
                            // the other char's column.
                            val firstIndex = state.a * gridWidth + state.ICustomTabsService
                            val secondIndex = state.ArtificialStackFrames * gridWidth + state.ICustomTabsCallbackStubProxy
                            result[state.ICustomTabsCallbackStub] = alphabet[firstIndex]
                            result[state.ICustomTabsCallbackStub + 1] = alphabet[secondIndex]
                        }
                    }
                    // Steps to the next pair; because limit is even, index + 1 never reaches
                    // limit.
                    state.ICustomTabsCallbackStub += 2
                }
            }
            // The XOR mask applies to every output char, the odd tail included, after
            // substitution.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            // out[0] is the only way the result reaches the caller.
            out[0] = String(result)
        }

        // Builds a reflective lookup name from encodedBytes; each byte becomes one char with a zero high byte.
        private fun decodeString(startSeed: Int, lengthSeed: Byte, offsetSeed: Byte): String {
            // The array holds 1 - count entries, and the loop stops when index reaches last =
            // -count, its final slot.
            val count = lengthSeed * 3
            var position = 4 - offsetSeed * 3
            val source = encodedBytes
            // The first char is this starting value; each later one is the previous value plus the
            // next source byte, read from position 4 - 3 * offsetSeed onward.
            var value = 121 - startSeed * 2
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var index = -1
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Masking reads each byte as unsigned, so a running sum stored as -56 becomes
                    // char 200.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // The addition follows the store, so source[position] shapes the next char, not
                // the one just written.
                value += source[position]
                position++
            }
        }
    }
}
