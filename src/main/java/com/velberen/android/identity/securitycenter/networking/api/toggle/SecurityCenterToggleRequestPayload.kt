/*
 * Holds one boolean flag for a security-center toggle request and exposes it through a getter,
 * equality, hashing and a text form. The companion keeps two counters that the getter and the
 * overridden methods advance modulo 128. In the getter and in hashCode, the parity of a counter
 * sum decides whether the value is returned or NullPointerException is thrown. toString gets its
 * prefix from decodeString. decodeString slices a character table and maps characters through
 * methods that MediaBrowserCompat.CoroutineDebuggingKt returns and that are invoked by reflection.
 * It can then rotate, reverse and shift the result, and buildName supplies a name argument for two
 * of those lookups.
 */
package com.velberen.android.identity.securitycenter.networking.api.toggle

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Equality, hashing and text all derive from enabledValue alone, so two payloads with the same
 * flag are equal and share a hash code whenever both calls return.
 */
class SecurityCenterToggleRequestPayload(
    private val enabledValue: Boolean
) {
    val enabled: Boolean
        get() {
            // With the initial primaryCounter of 0, next is 101, which is odd, so the flag is
            // returned and secondaryCounter becomes 101; an even sum throws instead of returning.
            val next = primaryCounter + 101
            secondaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return enabledValue
        }

    override fun toString(): String {
        val out = arrayOfNulls<Any>(1)
        // decodeString returns nothing and writes its String into out[0], so the one-slot array
        // carries the prefix back.
        decodeString(byteArrayOf(), false, intArrayOf(), out)
        val prefix = (out[0] as String).intern()
        // The result is the decoded prefix, then true or false, then a closing parenthesis.
        val text = StringBuilder(prefix).append(enabledValue).append(')').toString()
        val next = secondaryCounter + 89
        primaryCounter = next % 128
        return text
    }

    override fun hashCode(): Int {
        // Starting from secondaryCounter 1, next is 112, which is even, so the first branch is
        // skipped; after is then 96, also even, so the Boolean hash is returned. An odd value at
        // either check throws, and the first check computes the hash before throwing.
        val next = secondaryCounter + 111
        primaryCounter = next % 128
        if (next % 2 != 0) {
            enabledValue.hashCode()
            throw NullPointerException()
        }
        val hash = enabledValue.hashCode()
        val after = secondaryCounter + 95
        primaryCounter = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return hash
    }

    override fun equals(other: Any?): Boolean {
        // seed is read once, so the fall-through path at the end uses the counter as it was on
        // entry, while state changes along the way.
        val seed = secondaryCounter
        val first = seed + 67
        var state = first % 128
        primaryCounter = state
        // Identity is checked before any type test, so a payload always equals itself.
        if (this === other) {
            state += 53
            secondaryCounter = state % 128
            return true
        }
        // Same-type payloads compare only the flag; a match returns true without touching
        // secondaryCounter, and a mismatch advances it by 7 modulo 128.
        if (other is SecurityCenterToggleRequestPayload) {
            if (enabledValue != other.enabledValue) {
                state += 7
                secondaryCounter = state % 128
                return false
            }
            return true
        }
        // Null and every other type reach here and return false.
        val last = seed + 93
        primaryCounter = last % 128
        return false
    }

    companion object {
        /**
         * emptyKey is the byte source that buildName reads from.
         */
        private val emptyKey = byteArrayOf()
        private val tableSize = 36
        private var decodeCounter = 0
        private var decodeState = 1
        /**
         * primaryCounter and secondaryCounter stay in 0..127 because every assignment takes % 128;
         * living in the companion, they are shared by all instances.
         */
        private var primaryCounter = 0
        private var secondaryCounter = 1
        /**
         * chars is the source table that decodeString slices; a null table skips the per-character
         * mapping pass.
         */
        private var chars: CharArray? = charArrayOf()

        // Decodes a string from the character table into out[0]; params hold offset, length, shift and rotation.
        private fun decodeString(
            keyBytes: ByteArray?,
            reverse: Boolean,
            params: IntArray,
            out: Array<Any?>
        ) {
            // The holder's ArtificialStackFrames field serves as the loop index for the keyed,
            // reversing and shifting passes below.
            val iconCompatParcelizer = IconCompatParcelizer()
            // params supplies offset, length, shift and rotation in that order, so at least four
            // entries are read.
            val off = params[0]
            val len = params[1]
            val key = params[2]
            val tab = params[3]
            var buf = chars
            if (buf != null) {
                val length = buf.size
                val mappedChars = CharArray(length)
                // Every table character first goes through a one-int reflective method into a new
                // array, so chars itself is not altered.
                for (i in 0 until length) {
                    val c = buf[i]
                    val mapped = try {
                        val args = arrayOf<Any?>(c.code)
                        // A lookup by a single id is tried first; only when it yields null is the
                        // longer overload called with its computed arguments.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (android.os.Process.myPid() shr 22) + 40,
                                Color.argb(0, 0, 0, 0) + 118,
                                (ExpandableListView.getPackedPositionGroup(0L) + 31112).toChar(),
                                -1142533773,
                                false,
                                "",
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so the cause
                        // is rethrown to surface the underlying exception.
                        throw e.cause ?: e
                    }
                    mappedChars[i] = mapped
                }
                buf = mappedChars
            }
            var tmp = CharArray(len)
            // This copies len characters starting at off; off + len must not exceed the mapped
            // table size, or arraycopy throws.
            System.arraycopy(buf, off, tmp, 0, len)
            // When keyBytes is given, each position picks one of two two-argument transforms: a
            // byte of 1 selects the first, and any other value selects the second.
            if (keyBytes != null) {
                val result = CharArray(len)
                iconCompatParcelizer.ArtificialStackFrames = 0
                // alg carries the previous output character, starting at U+0000, so each result
                // depends on the one before it.
                var alg = '\u0000'
                while (iconCompatParcelizer.ArtificialStackFrames < len) {
                    if (keyBytes[iconCompatParcelizer.ArtificialStackFrames].toInt() == 1) {
                        val pos = iconCompatParcelizer.ArtificialStackFrames
                        val current = tmp[iconCompatParcelizer.ArtificialStackFrames]
                        val mapped = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = alg.code
                            args[0] = current.code
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                // On a running device these reduce to fixed values:
                                // getPackedPositionGroup(0L) is 0, so classIndex is 36, and a
                                // positive elapsedRealtime makes methodIndex 532.
                                val classIndex = 36 - ExpandableListView.getPackedPositionGroup(0L)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val methodIndex = 533 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                                val keyChar = KeyEvent.getDeadChar(0, 0).toChar()
                                // An offset of -1 and a half of 0 give buildName a size of 1, so
                                // it returns after writing its first byte and never indexes
                                // emptyKey.
                                val offset: Byte = -1
                                val half = (offset + 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    classIndex,
                                    methodIndex,
                                    keyChar,
                                    1183427351,
                                    false,
                                    buildName(offset.toShort(), half.toShort(), half.toInt()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[pos] = mapped
                    } else {
                        val pos = iconCompatParcelizer.ArtificialStackFrames
                        val current = tmp[iconCompatParcelizer.ArtificialStackFrames]
                        val mapped = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = alg.code
                            args[0] = current.code
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val classIndex = 25 -
                                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                                val methodIndex = TextUtils.indexOf("", "") + 345
                                val keyChar = ((KeyEvent.getMaxKeyCode() shr 16) + 3705).toChar()
                                // These are the same arguments as in the branch above except that
                                // base is 1, so the single byte that buildName writes is one less.
                                val offset: Byte = -1
                                val half = (offset + 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    classIndex,
                                    methodIndex,
                                    keyChar,
                                    -602303692,
                                    false,
                                    buildName(offset.toShort(), half.toShort(), (half + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[pos] = mapped
                    }
                    // The output just written becomes alg for the next position.
                    alg = result[iconCompatParcelizer.ArtificialStackFrames]
                    // No statement in this loop increments ArtificialStackFrames; the holder is
                    // passed as both arguments to this third reflective call.
                    try {
                        val args = arrayOf<Any?>(iconCompatParcelizer, iconCompatParcelizer)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            val classIndex = 30 - Gravity.getAbsoluteGravity(0, 0)
                            val methodIndex = TextUtils.getTrimmedLength("") + 253
                            val minVolume = AudioTrack.getMinVolume()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                classIndex,
                                methodIndex,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                783396860,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val next = decodeCounter + 83
                decodeState = next % 128
                tmp = result
            }
            // This rotates left by tab. With len 5 and tab 2, abcde becomes cdeab, because
            // copy[0..2) moves to the end and copy[2..5) moves to the front; tab must not exceed
            // len.
            if (tab > 0) {
                val copy = CharArray(len)
                System.arraycopy(tmp, 0, copy, 0, len)
                val rest = len - tab
                System.arraycopy(copy, 0, tmp, rest, tab)
                System.arraycopy(copy, tab, tmp, 0, rest)
            }
            // Reversal runs after rotation, so swapping these two passes would change the output.
            if (reverse) {
                val reversed = CharArray(len)
                iconCompatParcelizer.ArtificialStackFrames = 0
                while (iconCompatParcelizer.ArtificialStackFrames < len) {
                    reversed[iconCompatParcelizer.ArtificialStackFrames] = tmp[len - iconCompatParcelizer.ArtificialStackFrames - 1]
                    iconCompatParcelizer.ArtificialStackFrames++
                }
                tmp = reversed
            }
            if (key > 0) {
                iconCompatParcelizer.ArtificialStackFrames = 0
                val next = decodeCounter + 75
                decodeState = next % 128
                while (iconCompatParcelizer.ArtificialStackFrames < len) {
                    // Each character is lowered by the shift from params[2], and this pass runs
                    // after reversal.
                    tmp[iconCompatParcelizer.ArtificialStackFrames] = tmp[iconCompatParcelizer.ArtificialStackFrames] - params[2]
                    iconCompatParcelizer.ArtificialStackFrames++
                }
            }
            out[0] = String(tmp)
        }

        // Builds a lookup name from the byte table, one byte per character.
        private fun buildName(offset: Short, half: Short, base: Int): String {
            // value starts at 106 minus base and becomes the first byte written.
            var value = 106 - base
            val data: ByteArray? = emptyKey
            // size is the output length, so a half of 0 yields a single byte.
            val size = half * 2 + 1
            var pos = offset + 4
            val bytes = ByteArray(size)
            var index: Int
            // emptyKey is non-null, so the else branch runs and value keeps the value computed
            // above.
            if (data == null) {
                index = 0
                value = pos + -value
            } else {
                index = 0
            }
            // Each later byte is the previous one minus the next source byte, read from data
            // starting at offset + 5.
            while (true) {
                pos++
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte straight to the same code point in 0..255, so
                    // negative bytes become characters 128..255.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val b = data!![pos]
                index = next
                value += -b
            }
        }
    }
}
