/*
 * Holds one named login fix-up setting with a string value and an enabled flag, turns it into a
 * FixUp through FixUp.fixUpOf, and compares and hashes by all three properties. toString builds
 * its text from three labels produced by decodeInto. decodeInto takes a slice of the companion's
 * char table, passes each char through static methods fetched at runtime by reflection, and then
 * may rotate, reverse and shift the result. decodeBytes builds the name argument for some of those
 * lookups. The companion's init runs initCharTable first, so charTable is already assigned when
 * toString calls decodeInto.
 */
package com.velberen.android.identity.signin.networking.internal

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.flexiblefixup.FixUp
import com.velberen.android.identity.flexiblefixup.fixUpOf
import o.IconCompatParcelizer
import o.MediaBrowserCompat
import java.lang.reflect.Method

class LoginFixUp constructor(
    val name: String,
    @JvmField var value: String,
    @JvmField var enabled: Boolean
) {

    /**
     * Passes all three properties straight through. The return type is nullable, so callers must
     * handle a null FixUp.
     */
    fun toFixUp(): FixUp? {
        return FixUp.fixUpOf(name, value, enabled)
    }

    override fun toString(): String {
        // decodeInto returns nothing and writes its result into slot 0 of the array it is given,
        // so each label needs a single-slot array. The three calls differ in whether a byte array
        // is passed (null skips the per-char substitution pass) and in the boolean flag (true
        // reverses the result).
        val prefix = arrayOfNulls<Any>(1)
        decodeInto(byteArrayOf(), false, intArrayOf(), prefix)
        val valueLabel = arrayOfNulls<Any>(1)
        decodeInto(null, true, intArrayOf(), valueLabel)
        val enabledLabel = arrayOfNulls<Any>(1)
        decodeInto(byteArrayOf(), true, intArrayOf(), enabledLabel)
        // Joins the interned labels and the properties in this order: prefix, name, value label,
        // value, enabled label, enabled, then a closing parenthesis.
        return StringBuilder((prefix[0] as String).intern())
            .append(name)
            .append((valueLabel[0] as String).intern())
            .append(value)
            .append((enabledLabel[0] as String).intern())
            .append(enabled)
            .append(')')
            .toString()
    }

    override fun hashCode(): Int {
        val hashCode = name.hashCode()
        // Computes (name hash * 31 + value hash) * 31 + enabled hash. For example, with name hash
        // 1, value hash 2 and enabled true (Boolean hash 1231), the result is (31 + 2) * 31 + 1231
        // = 2254.
        return enabled.hashCode() + (value.hashCode() + hashCode * 31) * 31
    }

    /**
     * Compares the same three fields that hashCode uses, which keeps equal objects' hashes equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoginFixUp) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (value != other.value) {
            return false
        }
        return enabled == other.enabled
    }

    companion object {
        /**
         * Nullable. decodeInto runs its per-char mapping only when this is non-null, but then
         * dereferences the mapped copy with !!.
         */
        private var charTable: CharArray? = null

        private val encodedBytes: ByteArray = ByteArray(0)

        /**
         * Only the low three bits are used, through the `and 7` mask in decodeInto.
         */
        private val keyMask: Int = 177

        init {
            initCharTable()
        }

        private fun initCharTable() {
            charTable = CharArray(0)
        }

        // Decodes a string from the char table into dest[0], using helper methods looked up reflectively.
        private fun decodeInto(bs: ByteArray?, obfuscated: Boolean, accumulators: IntArray, dest: Array<Any?>) {
            // Its ArtificialStackFrames field serves as the loop index for every pass below and is
            // reset to 0 before each pass.
            val staging = IconCompatParcelizer()

            val operationIndex = 0
            val displacement = 1
            val skipLen = 2
            val bufLen = 3

            // accumulators needs at least four entries: start index, length, shift amount and
            // rotation count, read through the index constants above.
            var baseIdx = accumulators[operationIndex]
            var payloadLen = accumulators[displacement]
            val skipCount = accumulators[skipLen]
            val loopCount = accumulators[bufLen]

            var defaultsPool: CharArray? = this.charTable

            if (defaultsPool != null) {
                val source: CharArray = defaultsPool
                // Builds a fresh array, so charTable itself is never changed. Each char goes in as
                // its int code to a static method. The method comes from the one-argument lookup,
                // or from the seven-argument lookup when that returns null.
                defaultsPool = CharArray(source.size).also { temp ->
                    for (ix in source.indices) {
                        val raw = source[ix].code
                        temp[ix] = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 40,
                                    118 - ((Process.getThreadPriority(0) + 20) shr 6),
                                    (31112 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                    -1142533773,
                                    false,
                                    "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, raw) as Char
                        } catch (e: Throwable) {
                            // Rethrows the cause when there is one, so an exception thrown inside
                            // the invoked method surfaces instead of its reflective wrapper.
                            throw e.cause ?: e
                        }
                    }
                }
            }

            // The range must satisfy 0 <= baseIdx and baseIdx + payloadLen <= table size, or
            // copyOfRange throws.
            var spliced = defaultsPool!!.copyOfRange(baseIdx, baseIdx + payloadLen)

            // bs must hold at least payloadLen entries. An entry equal to 1 selects the first
            // two-argument method, and any other value selects the second.
            if (bs != null) {
                spliced = CharArray(payloadLen).also { replacement ->

                    staging.ArtificialStackFrames = 0
                    var previous = '\u0000'

                    while (staging.ArtificialStackFrames < payloadLen) {

                        if (bs[staging.ArtificialStackFrames].toInt() == 1) {

                            run {
                                val index = staging.ArtificialStackFrames
                                val from = spliced[staging.ArtificialStackFrames]
                                replacement[index] = try {
                                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                                    if (method == null) {
                                        val nameSeed = (keyMask and 7).toByte()
                                        val nameSize = (nameSeed - 1).toByte()
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                                            36 - KeyEvent.normalizeMetaState(0),
                                            532 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                            TextUtils.indexOf("", "", 0, 0).toChar(),
                                            1183427351,
                                            false,
                                            decodeBytes(nameSeed, nameSize.toShort(), nameSize),
                                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                        )
                                    }
                                    (method as Method).invoke(null, from.code, previous.code) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            }

                        } else {

                            run {
                                val index = staging.ArtificialStackFrames
                                val from = spliced[staging.ArtificialStackFrames]
                                replacement[index] = try {
                                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                                    if (method == null) {
                                        val minVolume = AudioTrack.getMinVolume()
                                        val nameSeed: Byte = 0
                                        val nameSize: Byte = nameSeed
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 24,
                                            345 - TextUtils.indexOf("", ""),
                                            (TextUtils.getTrimmedLength("") + 3705).toChar(),
                                            -602303692,
                                            false,
                                            decodeBytes(nameSeed, nameSize.toShort(), nameSize),
                                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                        )
                                    }
                                    (method as Method).invoke(null, from.code, previous.code) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            }
                        }

                        // Carries this output char into the next position's call.
                        previous = replacement[staging.ArtificialStackFrames]

                        // Advances staging.ArtificialStackFrames
                        try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    TextUtils.indexOf("", '0', 0, 0) + 31,
                                    252 - MotionEvent.axisFromString(""),
                                    ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                    783396860,
                                    false,
                                    "",
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, staging, staging)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                    }

                }
            }


            // Rotates left by loopCount using a temporary copy. For example, "abcde" with
            // loopCount 2 has its first two chars moved to the end, giving "cdeab".
            if (loopCount > 0) {

                defaultsPool = CharArray(payloadLen)
                System.arraycopy(spliced, 0, defaultsPool, 0, payloadLen)

                // Needs loopCount <= payloadLen; a larger count gives a negative copy length and
                // arraycopy throws.
                System.arraycopy(defaultsPool, 0, spliced, payloadLen - loopCount, loopCount)
                System.arraycopy(defaultsPool, loopCount, spliced, 0, payloadLen - loopCount)
            }

            // Reverses the chars after rotation; "cdeab" becomes "baedc". Rotation and reversal do
            // not commute, so this order matters.
            if (obfuscated) {
                spliced = CharArray(payloadLen).also { inversion ->

                    staging.ArtificialStackFrames = 0

                    while (staging.ArtificialStackFrames < payloadLen) {

                        inversion[staging.ArtificialStackFrames] = spliced[payloadLen - staging.ArtificialStackFrames - 1]

                        staging.ArtificialStackFrames = staging.ArtificialStackFrames + 1
                    }
                }
            }
            // Subtracts accumulators[2], which is the same value as skipCount, from every char
            // code. For example, 'd' (100) with 3 becomes 'a' (97).
            if (skipCount > 0) {

                run {
                    staging.ArtificialStackFrames = 0
                }
                while (staging.ArtificialStackFrames < payloadLen) {
                    spliced[staging.ArtificialStackFrames] = (spliced[staging.ArtificialStackFrames].code - accumulators[2]).toChar()


                    staging.ArtificialStackFrames = staging.ArtificialStackFrames + 1

                }
            }
            // Callers cast dest[0] back to String.
            dest[0] = String(spliced)
        }

        // Builds a method name from encodedBytes; each byte becomes one char with a zero high byte.
        private fun decodeBytes(seed: Byte, size: Short, offset: Byte): String {
            // The first output byte is seed + 105. Each later byte is the previous value minus
            // encodedBytes[searchIndex], with reading starting at offset * 4 + 4.
            var inversion = seed + 105
            var searchIndex = offset * 4 + 4
            val _reserved: ByteArray? = this.encodedBytes
            // The output holds size * 3 + 1 bytes, so size 0 returns one byte without reading
            // encodedBytes. For example, seed 2, size 1 and offset 0 give 4 bytes starting at 107,
            // followed by subtractions of encodedBytes[4], [5] and [6].
            val lastIndex = size * 3
            val decoded = ByteArray(lastIndex + 1)
            var byteCount = 0
            if (_reserved == null) {
                inversion = -inversion + lastIndex
                searchIndex++
            }
            while (true) {
                // toByte keeps only the low 8 bits, so the running value can leave the byte range
                // without error and simply wraps.
                decoded[byteCount] = inversion.toByte()
                val next = byteCount + 1
                if (byteCount == lastIndex) {
                    return String(decoded, Charsets.ISO_8859_1)
                } else {
                    inversion -= _reserved!![searchIndex]
                    searchIndex++
                    byteCount = next
                }
            }
        }

    }

}
