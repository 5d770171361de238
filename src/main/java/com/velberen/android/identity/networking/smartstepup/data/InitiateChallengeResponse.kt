/*
 * Pairs a ChallengeType with a challenge-specific payload of generic type T, with equality and
 * hashing based on both fields. toString builds its text from two strings produced by the private
 * decode routine, followed by the type, the payload and a closing parenthesis. decode takes a
 * slice of the companion's char table and maps each char through reflectively obtained methods. It
 * then optionally chains per-position transforms, rotates, reverses and subtracts from the char
 * codes, writing the string into a one-element output array. decodeString builds an ISO-8859-1
 * string from a seed by repeatedly subtracting entries of lookupBytes.
 */
package com.velberen.android.identity.networking.smartstepup.data

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Result of initiating a smart step-up challenge.
 * @property challengeType [ChallengeType] The type of challenge that the consumer should be presented.
 * @property value The challenge-specific payload.
 */
class InitiateChallengeResponse<T>(
    val challengeType: ChallengeType,
    val value: T
) {

    /**
     * The type's hash times 31 plus the payload's hash, with a null payload counting as 0, so
     * equal objects hash alike; for example, a type hash of 2 and a payload hash of 5 give 67.
     */
    override fun hashCode(): Int {
        return challengeType.hashCode() * 31 + (value?.hashCode() ?: 0)
    }

    /**
     * T is erased at runtime, so the check uses a star projection; responses with different type
     * arguments compare by their contents alone.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is InitiateChallengeResponse<*>) {
            false
        } else if (challengeType != other.challengeType) {
            false
        } else {
            // Kotlin's == is null-safe, so two null payloads are equal.
            value == other.value
        }
    }

    override fun toString(): String {
        // decode returns nothing and places its result in slot 0, so the cast below depends on
        // decode having filled that slot.
        val prefix = arrayOfNulls<Any>(1)
        decode(byteArrayOf(), false, intArrayOf(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(challengeType)
        val separator = arrayOfNulls<Any>(1)
        // Passing true makes decode reverse the chars after any rotation.
        decode(byteArrayOf(0, 0, 0, 1, 1, 1, 1, 0, 1, 0, 0), true, intArrayOf(), separator)
        return builder.append((separator[0] as String).intern()).append(value).append(')').toString()
    }

    private companion object {
        private val lookupBytes: ByteArray? = byteArrayOf()
        private val chars: CharArray? = charArrayOf()

        /**
         * Builds a string by starting at a seed value and repeatedly subtracting bytes of [lookupBytes].
         */
        private fun decodeString(msb: Int, lsb: Int, offset: Byte): String {
            // The first output byte is lsb + 105, and each later byte is the previous one minus
            // the next table entry.
            var current = lsb + 105
            val bytes = lookupBytes
            var index = offset * 3 + 4
            // The output length is 1 - 3 * msb, so msb = 0 gives a single byte and msb = -1 gives
            // four.
            val size = 1 - msb * 3
            val result = ByteArray(size)
            // Without a table, the seed is recomputed from the size and the start index.
            if (bytes == null) {
                current = size + -index
                index++
            }
            var position = 0
            while (true) {
                val next = position + 1
                result[position] = current.toByte()
                // The length check comes before the next table read, so the last byte written
                // consumes no table entry.
                if (next == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Kotlin bytes are signed, so table entries of 128 or more add to the running
                // value instead of subtracting.
                current += -bytes!![index]
                index++
                position = next
            }
        }

        /**
         * Decodes a slice of [chars] into output[0]: maps each char through looked-up methods,
         * optionally transforms it per [encoded], rotates, optionally reverses and shifts the char codes down.
         */
        private fun decode(
            encoded: ByteArray?, decrypt: Boolean, settings: IntArray, output: Array<Any?>
        ) {
            // The field ArtificialStackFrames of this object serves as the loop counter for each
            // pass below.
            val extract = IconCompatParcelizer()
            // settings must hold at least four ints: source start, slice length, amount to
            // subtract and rotation count.
            val start = settings[0]
            val look = settings[1]
            val subtract = settings[2]
            val shift = settings[3]
            var source = chars
            if (source != null) {
                val mapped = CharArray(source.size)
                for (idx in source.indices) {
                    mapped[idx] = try {
                        val length = PointF.length(0.0f, 0.0f)
                        // The Method comes from MediaBrowserCompat.CoroutineDebuggingKt with a
                        // single int and, if that yields null, from a longer argument list. It is
                        // invoked statically on each char code.
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                39 - TextUtils.lastIndexOf("", '0', 0, 0),
                                118 - (Process.myTid() shr 22),
                                ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 31112).toChar(),
                                -1142533773,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        (method as Method).invoke(null, source[idx].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures in InvocationTargetException, so the
                        // underlying cause is rethrown when there is one.
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }

            var enc = CharArray(look)
            // start + look must not exceed the table length, or arraycopy throws.
            System.arraycopy(source, start, enc, 0, look)
            if (encoded != null) {
                val encWork = CharArray(look)
                extract.ArtificialStackFrames = 0
                var encIndex = '\u0000'
                while (extract.ArtificialStackFrames < look) {
                    val position = extract.ArtificialStackFrames
                    val current = enc[extract.ArtificialStackFrames]
                    if (encoded[extract.ArtificialStackFrames].toInt() == 1) {
                        encWork[position] = try {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    36 - (KeyEvent.getMaxKeyCode() shr 16),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 532,
                                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                    1183427351,
                                    false,
                                    decodeString(0, 1, 0),
                                    arrayOf<Class<*>>(
                                        Int::class.javaPrimitiveType!!,
                                        Int::class.javaPrimitiveType!!
                                    )
                                )
                            (method as Method).invoke(null, current.code, encIndex.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        encWork[position] = try {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    TextUtils.indexOf("", "", 0, 0) + 24,
                                    ExpandableListView.getPackedPositionType(0L) + 345,
                                    (Color.red(0) + 3705).toChar(),
                                    -602303692,
                                    false,
                                    decodeString(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Int::class.javaPrimitiveType!!,
                                        Int::class.javaPrimitiveType!!
                                    )
                                )
                            (method as Method).invoke(null, current.code, encIndex.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Each output char feeds the transform of the next position, so the positions
                    // must be handled in order.
                    encIndex = encWork[extract.ArtificialStackFrames]
                    // Nothing else in this loop changes the counter, so this call, which receives
                    // extract, controls how the loop advances.
                    try {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                78 - AndroidCharacter.getMirror('0').code,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 253,
                                KeyEvent.keyCodeFromString("").toChar(),
                                783396860,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, extract, extract)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                enc = encWork
            }
            // Rotates left by shift positions: with look 5 and shift 2, positions 0..4 holding a b
            // c d e become c d e a b. shift must not exceed look.
            if (shift > 0) {
                val cloned = CharArray(look)
                System.arraycopy(enc, 0, cloned, 0, look)
                System.arraycopy(cloned, 0, enc, look - shift, shift)
                System.arraycopy(cloned, shift, enc, 0, look - shift)
            }
            // The reversal copies into a fresh array because reversing in place would overwrite
            // chars not yet read.
            if (decrypt) {
                val cloned = CharArray(look)
                extract.ArtificialStackFrames = 0
                while (extract.ArtificialStackFrames < look) {
                    cloned[extract.ArtificialStackFrames] = enc[look - extract.ArtificialStackFrames - 1]
                    extract.ArtificialStackFrames = extract.ArtificialStackFrames + 1
                }
                enc = cloned
            }
            if (subtract > 0) {
                extract.ArtificialStackFrames = 0
                while (extract.ArtificialStackFrames < look) {
                    // Reads the amount again from settings[2], the same value as subtract; for
                    // example, a code of 104 with subtract 3 becomes 101.
                    enc[extract.ArtificialStackFrames] = (enc[extract.ArtificialStackFrames].code - settings[2]).toChar()
                    extract.ArtificialStackFrames++
                }
            }
            // The caller takes the string from output[0].
            output[0] = String(enc)
        }
    }
}
