/*
 * Forwards feature-flag queries to whichever session graph SessionGraphManager reports as current
 * and logs each query at verbose level before delegating. getValue and isEnabled both read the
 * graph, build a log message with the companion's decode, and log it together with the graph's
 * auth status name and the feature name. decode walks its input in character pairs through a
 * lookup table; the table's characters and its row width are first passed through methods obtained
 * reflectively. methodName builds the names used when those methods are requested. Every
 * reflective call rethrows the underlying cause of any failure.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

import android.graphics.Color
import android.os.SystemClock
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
 * Passthrough [OptimizelyWrapper] that delegates to the Optimizely wrapper of the active
 * [OptimizelySessionGraph].
 */
internal class OptimizelyWrapperForRoot(private val sessionGraphManager: SessionGraphManager,
                               identityLogger: IdentityLogger): OptimizelyWrapper {
    /**
     * Logger scoped to this class; both overrides write their verbose entries through it.
     */
    private val logger: ClassLogger = identityLogger.classLogger(OptimizelyWrapperForRoot::class)

    /**
     * Passes through to the Optimizely wrapper of the active session graph, logging its
     * authentication status and the [feature] key.
     */
    override suspend fun <T> getValue(feature: CustomFeature<T>): T? {
        // The graph is fetched on every call rather than stored, so a change of active graph
        // between calls takes effect on the next query.
        val graph: OptimizelySessionGraph = sessionGraphManager.currentGraph()
        val status = graph.authStatus.name
        val key = feature.name
        val message = arrayOfNulls<Any>(1)
        // decode writes its result into message[0] instead of returning it, so the array must
        // exist before the call and is read just after it.
        decode(TextUtils.indexOf("", "", 0) + 25, (View.resolveSize(0, 0) + 120).toByte(), charArrayOf(), message)

        // The decoded text goes in as the first argument, with the status and key names as the
        // values that follow it.
        logger.verbose((message[0] as String).intern(), status, key)
        // The result, including null, comes straight from the active graph's wrapper without
        // change.
        return graph.optimizelyWrapper.getValue(feature)
    }

    /**
     * Passes through to the Optimizely wrapper of the active session graph, logging its
     * authentication status and the [feature] key.
     */
    override suspend fun isEnabled(feature: Feature): Boolean? {
        val graph: OptimizelySessionGraph = sessionGraphManager.currentGraph()
        val status = graph.authStatus.name
        val key = feature.name
        val uptimeMillis = SystemClock.uptimeMillis()
        // The sign of the uptime picks -1, 0 or 1, which is added to 119. uptimeMillis counts
        // milliseconds since boot and is positive on a running device, so the offset is 1 + 119 =
        // 120.
        val offset = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 119).toByte()
        val message = arrayOfNulls<Any>(1)
        decode(25 - View.resolveSizeAndState(0, 0, 0), offset, charArrayOf(), message)

        logger.verbose((message[0] as String).intern(), status, key)
        return graph.optimizelyWrapper.isEnabled(feature)
    }

    private companion object {
        /**
         * Byte source that methodName sums into lookup names, starting from an index derived from
         * its offset argument.
         */
        val NAME_BYTES = byteArrayOf()
        const val NAME_SEED = 213
        /**
         * Lookup table for decode. Indices are computed as X * keyCode + Y, so it is read as rows
         * of keyCode characters. Each entry is passed through a reflective method before use.
         */
        val cipherTable: CharArray? = charArrayOf()
        /**
         * Its code is passed through the same reflective method as the table entries, and the
         * resulting character's code sets the table's row width.
         */
        val cipherKey = '\ucfce'

        // Decodes the encoded characters in [data] and stores the resulting string in out[0].
        fun decode(length: Int, offset: Byte, data: CharArray, out: Array<Any?>) {
            // Holds the pair index, the two current characters and the index fields used below. It
            // is also passed as an argument to the reflective calls, and the index fields read
            // afterwards are not assigned anywhere in this method.
            val state = ICustomTabsService()
            var table = cipherTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    mapped[index] = try {
                        val args = arrayOf<Any?>(table[index].code)
                        // Lookup by numeric id. When it returns null, the seven-argument form is
                        // called with a name from methodName and an Int parameter type. Either
                        // result is invoked statically with a null receiver.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (method == null) {
                            val nameSeed = 0.toByte()
                            val nameStart = nameSeed
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (KeyEvent.getMaxKeyCode() shr 16) + 41,
                                -16775998 - Color.rgb(0, 0, 0),
                                TextUtils.indexOf("", "", 0, 0).toChar(),
                                1453215924, false,
                                methodName(nameSeed.toShort(), nameStart.toInt(), nameStart),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps the target's exception, so the cause is rethrown
                        // when present and the callee's own exception reaches the caller.
                        throw e.cause ?: e
                    }
                }
                // From here on, only the transformed copy of the table is used for lookups.
                table = mapped
            }
            val key = try {
                val args = arrayOf<Any?>(cipherKey.code)
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    val nameSeed = 0.toByte()
                    val nameStart = nameSeed
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        KeyEvent.getDeadChar(0, 0) + 41,
                        1217 - TextUtils.lastIndexOf("", '0', 0),
                        KeyEvent.normalizeMetaState(0).toChar(),
                        1453215924, false,
                        methodName(nameSeed.toShort(), nameStart.toInt(), nameStart),
                        arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Row width for every index computed below; first = X * keyCode + Y.
            val keyCode = key.code
            val result = CharArray(length)
            val pairLength: Int
            // With an odd length, the last character is not part of a pair and only has the offset
            // subtracted. data must hold at least length characters.
            if (length % 2 != 0) {
                pairLength = length - 1
                result[pairLength] = (data[pairLength].code - offset).toChar()
            } else {
                pairLength = length
            }
            // A length of 0 or 1 has no pairs, so only the final XOR pass runs.
            if (pairLength > 1) {
                state.ICustomTabsCallbackStub = 0
                while (state.ICustomTabsCallbackStub < pairLength) {
                    state.CoroutineDebuggingKt = data[state.ICustomTabsCallbackStub]
                    state.ICustomTabsCallback = data[state.ICustomTabsCallbackStub + 1]
                    // Two identical characters skip the table and each just has the offset
                    // subtracted.
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        result[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - offset).toChar()
                        result[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - offset).toChar()
                    } else {
                        // Reflective call with 13 arguments, passing the state object and keyCode.
                        // Its Int result is compared against state.ICustomTabsService to choose
                        // one of the three lookup cases.
                        val row = try {
                            val args = arrayOf<Any?>(
                                state, state, keyCode, state, state, keyCode, state,
                                state, keyCode, state, state, keyCode, state)
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                val nameSeed = 3.toByte()
                                val nameStart = (nameSeed - 3).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    22 - TextUtils.indexOf("", '0', 0),
                                    1925 - android.os.Process.getGidForName(""),
                                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4345).toChar(),
                                    -1009003530, false,
                                    methodName(nameSeed.toShort(), nameStart.toInt(), nameStart),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (row == state.ICustomTabsService) {
                            val first = try {
                                val args = arrayOf<Any?>(
                                    state, state, keyCode, keyCode, state, state,
                                    keyCode, keyCode, state, keyCode, state)
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    val threadTimeMillis = SystemClock.currentThreadTimeMillis()
                                    val nameSeed = NAME_BYTES.size.toByte()
                                    val nameStart = (nameSeed - 4).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        68 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                        TextUtils.indexOf("", '0', 0) + 1151,
                                        (41097 - (if (threadTimeMillis < -1L) -1
                                            else if (threadTimeMillis == -1L) 0 else 1)).toChar(),
                                        -423821741, false,
                                        methodName(nameSeed.toShort(), nameStart.toInt(), nameStart),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                            Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                            Int::class.java, Any::class.java, Int::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // The second index is ArtificialStackFrames * keyCode +
                            // ICustomTabsService, so it selects column ICustomTabsService in row
                            // ArtificialStackFrames.
                            val second = state.ArtificialStackFrames * keyCode + state.ICustomTabsService
                            result[state.ICustomTabsCallbackStub] = table!![first]
                            result[state.ICustomTabsCallbackStub + 1] = table[second]
                        } else if (state.a == state.ArtificialStackFrames) {
                            // Both index fields step back by one with wraparound. Adding keyCode -
                            // 1 before the modulo keeps them non-negative; with keyCode 5, a value
                            // of 0 becomes (0 + 4) % 5 = 4 instead of -1.
                            state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + keyCode - 1) % keyCode
                            state.ICustomTabsService = (state.ICustomTabsService + keyCode - 1) % keyCode
                            val first = state.a * keyCode + state.ICustomTabsCallbackStubProxy
                            val second = state.ArtificialStackFrames * keyCode + state.ICustomTabsService
                            result[state.ICustomTabsCallbackStub] = table!![first]
                            result[state.ICustomTabsCallbackStub + 1] = table[second]
                        } else {
                            // The two column fields are swapped relative to the previous case, so
                            // each character of the pair takes the other's column in its own row.
                            val first = state.a * keyCode + state.ICustomTabsService
                            val second = state.ArtificialStackFrames * keyCode + state.ICustomTabsCallbackStubProxy
                            result[state.ICustomTabsCallbackStub] = table!![first]
                            result[state.ICustomTabsCallbackStub + 1] = table[second]
                        }
                    }
                    // Moves to the next pair; the loop stops at pairLength, so an odd final
                    // character is never read as a pair.
                    state.ICustomTabsCallbackStub += 2
                }
            }
            for (index in 0 until length) {
                // Every output character is XORed with the same constant, including the unpaired
                // last one and those that skipped the table.
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Builds a lookup name from the bytes of NAME_BYTES.
        fun methodName(seed: Short, start: Int, offset: Byte): String {
            // Output size is 1 - 2 * start, so start must be at most 0. A start of 0 gives a
            // one-character name and a start of -1 gives three characters.
            val doubledStart = start * 2
            var value = seed * 2 + 113
            val bytes: ByteArray? = NAME_BYTES
            var index = offset * 3 + 4
            val name = ByteArray(1 - doubledStart)
            // Final write position; the loop returns as soon as it fills this slot.
            val last = 0 - doubledStart
            var position = -1
            if (bytes == null) {
                value = last + value
                index++
            }
            // Each byte written is a running sum. With start -1 and seed s, the bytes are s*2+113,
            // then that value plus bytes[offset*3+4], then plus bytes[offset*3+5].
            while (true) {
                position++
                name[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff maps each byte to a character code from 0 to 255 instead
                    // of letting negative bytes sign-extend.
                    return String(CharArray(name.size) { (name[it].toInt() and 0xff).toChar() })
                }
                // The next byte is read only after the return check, so with start 0 the array is
                // never indexed.
                value += bytes!![index]
                index++
            }
        }
    }
}
