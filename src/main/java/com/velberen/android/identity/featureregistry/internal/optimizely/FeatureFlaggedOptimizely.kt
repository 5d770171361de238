/*
 * Wraps an OptimizelyWrapper so every feature lookup first checks an enabled flag: when the flag
 * is off it logs a verbose message naming the feature and answers null, otherwise it forwards to
 * the wrapper that the provider supplies. Both providers are suspend functions, so each lookup can
 * suspend before it answers. The companion object builds the log message text at run time.
 * decodeString turns encoded character data into a String in a one-slot array, and decodeName
 * builds method names for the reflective calls it makes along the way.
 */
package com.velberen.android.identity.featureregistry.internal.optimizely

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.featureregistry.CustomFeature
import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.featureregistry.optimizely.OptimizelyWrapper
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import java.lang.reflect.Method
import o.ICustomTabsService
import o.MediaBrowserCompat

/**
 * Both lambdas run again on each lookup rather than once at construction, so the enabled flag and
 * the wrapper can change between calls.
 */
internal class FeatureFlaggedOptimizely(
    private val isEnabledProvider: suspend () -> Boolean,
    private val wrapperProvider: suspend () -> OptimizelyWrapper,
    logger: IdentityLogger,
) : OptimizelyWrapper {
    /**
     * Tags the verbose messages logged while the flag is off with this class.
     */
    private val classLogger: ClassLogger = logger.classLogger(FeatureFlaggedOptimizely::class)

    /**
     * The result is not cached: each getValue or isEnabled call with the flag on calls
     * wrapperProvider again.
     */
    private suspend fun loadWrapper(): OptimizelyWrapper {
        return wrapperProvider()
    }

    /**
     * A null result means either that the flag is off or that the delegate itself returned null;
     * callers cannot tell the two apart.
     */
    override suspend fun <T> getValue(feature: CustomFeature<T>): T? {
        if (!isEnabledProvider()) {
            // decodeString writes its result into slot 0 of this one-element array instead of
            // returning it.
            val message = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 47,
                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 107).toByte(),
                charArrayOf(),
                message
            )
            // The decoded text serves as the format and feature.name as its argument; intern()
            // returns the pooled instance of the string.
            classLogger.verbose((message[0] as String).intern(), feature.name)
            return null
        } else {
            // The flag is checked before the wrapper is loaded, so wrapperProvider never runs
            // while the flag is off.
            return loadWrapper().getValue(feature)
        }
    }

    /**
     * Same gate as getValue, but for on/off features; null again covers both the disabled case and
     * a null from the delegate.
     */
    override suspend fun isEnabled(feature: Feature): Boolean? {
        if (!isEnabledProvider()) {
            val message = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 47,
                ((ViewConfiguration.getLongPressTimeout() shr 16) + 107).toByte(),
                charArrayOf(),
                message
            )
            // The decoded text is built from different arguments than in getValue but is logged in
            // the same way.
            classLogger.verbose((message[0] as String).intern(), feature.name)
            return null
        } else {
            return loadWrapper().isEnabled(feature)
        }
    }

    private companion object {
        /**
         * Builds a byte array of length 1 - 2 * i. The first byte is 121 - 2 * s2, and each later
         * byte adds the next entry of encodedBytes, starting after index s + 4. For example, i =
         * -1 gives a 3-byte array whose last index is 2. Each byte then becomes one char whose
         * high byte is zero.
         */
        @JvmStatic
        private fun decodeName(s: Short, s2: Short, i: Byte): String {
            val doubled = i * 2
            var i3 = s + 4
            val bytes = encodedBytes
            var i2 = 121 - s2 * 2
            val cName = ByteArray(1 - doubled)
            val last = 0 - doubled
            var pos: Int
            // This branch is taken only when bytes is null, and it seeds the first byte from i3 +
            // last instead.
            if (bytes == null) {
                pos = 0
                i2 = i3 + last
            } else {
                pos = 0
            }
            while (true) {
                cName[pos] = i2.toByte()
                i3++
                val next = pos + 1
                // The test runs after the write, so the final slot at index last is filled before
                // the method returns.
                if (pos == last) {
                    return java.lang.String(cName, 0).toString()
                }
                val current = bytes[i3]
                pos = next
                i2 = current + i2
            }
        }

        /**
         * Read by decodeName, and its size is also used to build the decodeName arguments in
         * decodeString.
         */
        private val encodedBytes = byteArrayOf()

        /**
         * Source table for decodeString. Each char is passed through a reflective call before the
         * table is indexed.
         */
        private var charTable: CharArray? = charArrayOf()

        /**
         * decodeString passes this char through the same reflective call to get the integer key
         * used as the table width and modulus.
         */
        private var keyChar = '\ucfcc'

        // Decodes an obfuscated string and stores it in objArr[0].
        @JvmStatic
        private fun decodeString(i: Int, sv: Byte, ser: CharArray, objArr: Array<Any?>) {
            // A shared holder. Its fields carry the current pair index, the two chars being
            // decoded and the values computed between the reflective calls.
            val pair = ICustomTabsService()
            // When the table is null, the transform is skipped and keyChars stays null. Only pairs
            // with two equal chars are decoded without it.
            var keyChars = charTable
            if (keyChars != null) {
                val length = keyChars.size
                val decodedTable = CharArray(length)
                for (index in 0 until length) {
                    val c = keyChars[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        // Looks up a Method by number. If that gives null, the longer overload is
                        // called with more arguments, and the result is invoked with a null
                        // receiver, that is, as a static method.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (method == null) {
                            val nameLength = encodedBytes.size.toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                41 - TextUtils.indexOf("", "", 0),
                                1218 - View.resolveSize(0, 0),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                1453215924,
                                false,
                                decodeName((-1).toShort(), nameLength.toShort(), (nameLength - 4).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps errors in InvocationTargetException, so rethrowing
                        // the cause surfaces the original exception.
                        throw e.cause ?: e
                    }
                    decodedTable[index] = charValue
                }
                keyChars = decodedTable
            }
            // The key must be positive, because it is used as the modulus and the row width for
            // keyChars below.
            val key = try {
                val args = arrayOf<Any?>(keyChar.code)
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    val nameLength = encodedBytes.size.toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        Color.blue(0) + 41,
                        Color.blue(0) + 1218,
                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                        1453215924,
                        false,
                        decodeName((-1).toShort(), nameLength.toShort(), (nameLength - 4).toByte()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                ((method as Method).invoke(null, *args) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decodedPairs = CharArray(i)
            val decodedFirst: Int
            // For an odd length i, the last char has no partner. It is decoded alone by
            // subtracting sv, and only the first i - 1 chars are handled in pairs.
            if (i % 2 != 0) {
                decodedFirst = i - 1
                decodedPairs[decodedFirst] = (ser[decodedFirst].code - sv).toChar()
            } else {
                decodedFirst = i
            }
            if (decodedFirst > 1) {
                pair.ICustomTabsCallbackStub = 0
                // The loop walks the input two chars at a time, and the pair index in the holder
                // moves up by 2 at the end of each step.
                while (pair.ICustomTabsCallbackStub < decodedFirst) {
                    pair.CoroutineDebuggingKt = ser[pair.ICustomTabsCallbackStub]
                    pair.ICustomTabsCallback = ser[pair.ICustomTabsCallbackStub + 1]
                    // A pair of two equal chars skips the table and is decoded by subtracting sv
                    // from each.
                    if (pair.CoroutineDebuggingKt == pair.ICustomTabsCallback) {
                        decodedPairs[pair.ICustomTabsCallbackStub] = (pair.CoroutineDebuggingKt.code - sv).toChar()
                        decodedPairs[pair.ICustomTabsCallbackStub + 1] = (pair.ICustomTabsCallback.code - sv).toChar()
                    } else {
                        // Passes the holder and key to a reflective static call whose Int result
                        // is compared with a holder field to choose one of three ways to index
                        // keyChars.
                        val first = try {
                            val args = arrayOf<Any?>(
                                pair, pair, key, pair, pair, key, pair, pair, key, pair, pair, key, pair
                            )
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                val b1: Byte = -1
                                val b2 = (-b1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    (android.os.Process.myTid() shr 22) + 23,
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 1926,
                                    (4344 - TextUtils.indexOf("", '0')).toChar(),
                                    -1009003530,
                                    false,
                                    decodeName(b1.toShort(), b2.toShort(), (b2 - 1).toByte()),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Along this branch, the first output char uses the index that the second
                        // reflective call returns, and the second uses a field times key plus an
                        // offset.
                        if (first == pair.ICustomTabsService) {
                            val second = try {
                                val args = arrayOf<Any?>(
                                    pair, pair, key, key, pair, pair, key, key, pair, key, pair
                                )
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    val b1: Byte = -1
                                    val b2 = (b1 + 1).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        (KeyEvent.getMaxKeyCode() shr 16) + 68,
                                        1150 - KeyEvent.getDeadChar(0, 0),
                                        ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 41096).toChar(),
                                        -423821741,
                                        false,
                                        decodeName(b1.toShort(), b2.toShort(), b2),
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val other = pair.ArtificialStackFrames * key + pair.ICustomTabsService
                            decodedPairs[pair.ICustomTabsCallbackStub] = keyChars!![second]
                            decodedPairs[pair.ICustomTabsCallbackStub + 1] = keyChars[other]
                        } else if (pair.a == pair.ArtificialStackFrames) {
                            // Adding key - 1 before the modulus keeps the result in 0 until key
                            // for values of zero or more.
                            pair.ICustomTabsCallbackStubProxy = (pair.ICustomTabsCallbackStubProxy + key - 1) % key
                            pair.ICustomTabsService = (pair.ICustomTabsService + key - 1) % key
                            val firstIndex = pair.a * key + pair.ICustomTabsCallbackStubProxy
                            val secondIndex = pair.ArtificialStackFrames * key + pair.ICustomTabsService
                            decodedPairs[pair.ICustomTabsCallbackStub] = keyChars!![firstIndex]
                            decodedPairs[pair.ICustomTabsCallbackStub + 1] = keyChars[secondIndex]
                        } else {
                            // In the remaining case, the two offset fields are swapped between the
                            // two output chars.
                            val firstIndex = pair.a * key + pair.ICustomTabsService
                            val secondIndex = pair.ArtificialStackFrames * key + pair.ICustomTabsCallbackStubProxy
                            decodedPairs[pair.ICustomTabsCallbackStub] = keyChars!![firstIndex]
                            decodedPairs[pair.ICustomTabsCallbackStub + 1] = keyChars[secondIndex]
                        }
                    }
                    // Steps to the next pair, so the loop stops once the pair index reaches
                    // decodedFirst.
                    pair.ICustomTabsCallbackStub += 2
                }
            }
            // This last pass XORs every char, including the odd tail and the equal pairs, with the
            // same constant.
            var i4 = 0
            while (i4 < i) {
                decodedPairs[i4] = (decodedPairs[i4].code xor 0x359a).toChar()
                i4++
            }
            // The String is built from the decoded chars and put into the caller's array, which
            // getValue and isEnabled then read as a String.
            objArr[0] = String(decodedPairs)
        }
    }
}
