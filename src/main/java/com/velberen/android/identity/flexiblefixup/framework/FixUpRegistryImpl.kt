/*
 * Keeps one FixUpHandler per FixUpType in a mutable map and looks handlers up by type. register
 * adds an entry but refuses a type that is already present: it logs an error and throws
 * IllegalStateException. handlerFor returns the stored handler, or logs a warning and returns null
 * when none was registered. The log and exception texts are not literals; they are rebuilt at each
 * use by decodeString in the companion. decodeString passes a character table through reflectively
 * resolved methods, then optionally rotates, reverses and shifts the result.
 */
package com.velberen.android.identity.flexiblefixup.framework

import android.graphics.Color
import android.media.AudioTrack
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.flexiblefixup.FixUpHandler
import com.velberen.android.identity.flexiblefixup.FixUpRegistry
import com.velberen.android.identity.flexiblefixup.FixUpType
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import o.IconCompatParcelizer
import o.MediaBrowserCompat
import java.lang.reflect.Method

internal class FixUpRegistryImpl constructor(logger: IdentityLogger): FixUpRegistry {

    /**
     * The logger is tagged with this class, so every warning and error below carries its source.
     */
    private val logger: ClassLogger = logger.classLogger(FixUpRegistryImpl::class)

    /**
     * Holds at most one handler per type, because register rejects repeats instead of overwriting.
     */
    private val handlers = mutableMapOf<FixUpType, FixUpHandler>()

    /**
     * A miss is not an error here: it logs a warning with the type appended and returns null, so
     * callers must handle an absent handler.
     */
    override fun handlerFor(type: FixUpType): FixUpHandler? {
        return handlers[type] ?: run {
            val out = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), false, intArrayOf(), out)
            val prefix = (out[0] as String).intern()
            logger.warn("$prefix$type")
            null
        }
    }

    /**
     * The type must not already be registered; on a duplicate the existing handler stays in place
     * and the call throws after logging.
     */
    fun register(
        type: FixUpType,
        handler: FixUpHandler
    ) {
        if (handlers.containsKey(type)) {
            val logPrefixOut = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), false, intArrayOf(), logPrefixOut)
            val logPrefix = (logPrefixOut[0] as String).intern()
            val logSuffixOut = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), false, intArrayOf(), logSuffixOut)
            val logSuffix = (logSuffixOut[0] as String).intern()
            logger.error("$logPrefix$type$logSuffix")

            val errorPrefixOut = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), false, intArrayOf(), errorPrefixOut)
            val errorPrefix = (errorPrefixOut[0] as String).intern()
            val errorSuffixOut = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), false, intArrayOf(), errorSuffixOut)
            val errorSuffix = (errorSuffixOut[0] as String).intern()
            throw IllegalStateException("$errorPrefix$type$errorSuffix")
        }
        // Reached only for a type seen for the first time.
        handlers[type] = handler
    }

    private companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private val encodedChars: CharArray? = charArrayOf()

        // Rebuilds a string from the encoded character table; the result is written to out[0].
        private fun decodeString(bytes: ByteArray?, reverse: Boolean, keys: IntArray, out: Array<Any?>) {
            // keys holds offset, length, shift and rotation in that order; the steps run as char
            // mapping, slice, optional mixing, rotation, reversal, then shift.
            val cursor = IconCompatParcelizer()
            val offset = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            var source = encodedChars
            // Each table character goes through a one-int method, looked up by a numeric id first;
            // when that lookup gives null, it is resolved with a fuller descriptor.
            if (source != null) {
                val mapped = CharArray(source.size)
                for (index in source.indices) {
                    val character = source[index]
                    mapped[index] = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                View.MeasureSpec.getMode(0) + 40,
                                118 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                ((android.os.Process.getThreadPriority(0) + 20 shr 6) + 31112).toChar(),
                                -1142533773, false, "", arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, character.code) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause, which unwraps the reflection wrapper so the callee's
                        // own exception reaches the caller.
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            // Takes length chars starting at offset; for example, offset 2 and length 3 copies
            // indices 2, 3 and 4.
            var result = CharArray(length)
            System.arraycopy(source, offset, result, 0, length)
            // When bytes is given, the byte at each position picks one of two two-argument
            // methods, fed the current char and the previous output char.
            if (bytes != null) {
                val mixed = CharArray(length)
                cursor.ArtificialStackFrames = 0
                var previous = '\u0000'
                while (cursor.ArtificialStackFrames < length) {
                    val position = cursor.ArtificialStackFrames
                    val current = result[cursor.ArtificialStackFrames]
                    if (bytes[cursor.ArtificialStackFrames].toInt() == 1) {
                        mixed[position] = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val flag: Byte = -1
                                val zero = (flag + 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    36 - Color.blue(0),
                                    533 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                    1183427351, false,
                                    decodeName(flag.toInt(), zero.toInt(), zero),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        mixed[position] = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val flag: Byte = -1
                                val zero = (flag + 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    25 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                    345 - (android.os.Process.myPid() shr 22),
                                    (MotionEvent.axisFromString("") + 3706).toChar(),
                                    -602303692, false,
                                    decodeName(flag.toInt(), zero.toInt(), (zero + 1).toByte()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // previous is the freshly produced char, so each position depends on the one
                    // before it. The loop cursor is changed only through the reflective call
                    // below; no other line in this loop updates it.
                    previous = mixed[cursor.ArtificialStackFrames]
                    try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                30 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                253 - View.resolveSizeAndState(0, 0, 0),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                783396860, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = mixed
            }
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab", because copy[0..1] moves to the end and copy[2..4] moves to the front.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Builds a new array filled from the end backwards, so "abc" becomes "cba".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < length) {
                    reversed[cursor.ArtificialStackFrames] = result[length - cursor.ArtificialStackFrames - 1]
                    cursor.ArtificialStackFrames++
                }
                result = reversed
            }
            // Subtracts keys[2] from every char code; with a shift of 3, 'd' becomes 'a'.
            if (shift > 0) {
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < length) {
                    result[cursor.ArtificialStackFrames] = result[cursor.ArtificialStackFrames] - keys[2]
                    cursor.ArtificialStackFrames++
                }
            }
            // The result is passed back through out[0] instead of a return value; every caller
            // reads and casts that slot.
            out[0] = String(result)
        }

        // Builds a method name from the byte table.
        private fun decodeName(start: Int, count: Int, base: Byte): String {
            // Writes 1 - 3*count bytes and decodes them as ISO-8859-1. The first byte is 106 -
            // base, and each later byte adds the next table entry to the running value, starting
            // at table index start + 5.
            var index = start + 4
            val source = nameBytes
            val scaled = count * 3
            var value = 106 - base
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (source == null) {
                position = 0
                // The null-table branch never reads the table only when last is 0, meaning count
                // is 0, so the loop returns after writing a single byte.
                value = index + last
            } else {
                position = 0
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += source!![index]
            }
        }
    }
}
