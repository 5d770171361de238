/*
 * Defines the results a command step can return as a sealed hierarchy with five concrete classes:
 * Initiate, GovIdSelect, and the Verify subclasses Selfie, GovIdFrontImage, GovIdBackImage and
 * Passport. Each subclass hands the base a name, a PolicyInfo and a seed string, which it computes
 * while constructing, so the superclass argument list runs a private decoder. The decoders rebuild
 * text from private tables and keys, and some steps are done by helper routines. Each helper is
 * fetched through MethodLoader by a numeric id, or loaded with a descriptor that includes a
 * loaderName result, and then invoked reflectively as a static Method. The toString overrides put
 * decoded label text between field values, and any failure inside a reflective call is rethrown as
 * its underlying cause.
 */
package com.velberen.android.identity.govid.common.internal.data.model.commands

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.InitiateFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.UploadFingerprint
import o.CharCursor
import o.DeltaState
import o.KeystreamState
import o.MethodLoader
import o.PairCursor
import o.RotationState
import java.lang.reflect.Method

/**
 * The base keeps its three constructor values private and exposes them through getters. summary
 * and policy are open so subclasses can replace them with their own properties. seed is final, so
 * every subclass gets the string it passed up.
 */
sealed class CommandResponse(private val commandName: String, private val action: PolicyInfo, private val seedValue: String) {

    /**
     * Initiate and GovIdSelect override this with their own constructor property, and Verify
     * overrides it as final. Each of them passes the same value up as commandName, so the override
     * and the base value match.
     */
    open val summary: String get() = commandName

    /**
     * Only Initiate overrides this. Verify and GovIdSelect rely on this getter, which returns the
     * PolicyInfo(PolicyAction.CONTINUE_PROCESS) they build in their superclass call.
     */
    open val policy: PolicyInfo get() = action

    val seed: String get() = seedValue

    /**
     * Kotlin's default lazy builds the map once, on first access, and hands the same instance to
     * every later caller. Because summary is open, the value stored is the subclass's override as
     * read at that first access. The map has exactly one entry, and its key is the decoded string.
     */
    private val attributeMap: Map<String, String> by lazy {
        mapOf(decodeString(byteArrayOf(), true, intArrayOf()).intern() to summary)
    }

    /**
     * Returns the cached lazy map, so repeated calls return the same single-entry instance rather
     * than building a new one.
     */
    fun getAttributes(): Map<String, String> {
        return attributeMap
    }

    private companion object {
        /**
         * loaderName reads this table by position to step each byte after the first.
         */
        private val nameTable = byteArrayOf()
        /**
         * This table is nullable. decodeString maps it through a helper routine only when it is
         * non-null, and otherwise copies from the reference as it stands.
         */
        private val charTable: CharArray? = charArrayOf()

        // Decodes an obfuscated string constant from the shared character table.
        fun decodeString(mask: ByteArray?, reverse: Boolean, layout: IntArray): String {
            // The masked loop never increments cursor.index itself. It relies on the routine
            // invoked with (cursor, cursor) at the end of each pass to move the index forward, so
            // that routine is what lets the loop end.
            val cursor = CharCursor()
            // layout must hold at least four ints, read in this order: offset, length, shift and
            // rotation. The output is always exactly length chars taken from position offset of
            // the source.
            val offset = layout[0]
            val length = layout[1]
            val shift = layout[2]
            val rotation = layout[3]
            val table = charTable
            var source = table
            // Each table char is passed on its own to a one-argument routine, and the mapped copy
            // becomes the source. The field itself is left untouched, so every call starts from
            // the same stored table.
            if (table != null) {
                val mapped = CharArray(table.size)
                var i = 0
                while (i < table.size) {
                    mapped[i] = try {
                        // lookup returns an already resolved object for the id or null. Only on
                        // null does load run, with the size, char, id, flag, name and
                        // parameter-type descriptor. Either way the result is cast to Method and
                        // invoked with a null receiver, which means a static method.
                        val method = MethodLoader.lookup(1596916003)
                            ?: MethodLoader.load(View.getDefaultSize(0, 0) + 40,
                                117 - KeyEvent.getModifierMetaStateMask().toByte(),
                                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 31112).toChar(), -1142533773,
                                false, "", arrayOf<Class<*>>(Int::class.java))
                        (method as Method).invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps an exception thrown by the target in
                        // InvocationTargetException, so rethrowing the cause surfaces the
                        // routine's own exception. When there is no cause, the caught throwable
                        // itself is rethrown.
                        throw e.cause ?: e
                    }
                    i++
                }
                source = mapped
            }
            // This copy needs offset + length to be no larger than the source size. It also fixes
            // the working length for every later step.
            var chars = CharArray(length)
            System.arraycopy(source, offset, chars, 0, length)
            // The mask picks, position by position, which of two two-argument routines combines
            // the current char with the previously decoded char. A 1 selects the first routine and
            // any other value selects the second, and the mask must be at least length long.
            if (mask != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                // The first position is combined with the zero char because nothing has been
                // decoded before it.
                var previous = '\u0000'
                while (cursor.index < length) {
                    if (mask[cursor.index].toInt() == 1) {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        decoded[position] = try {
                            val method = MethodLoader.lookup(-1572799673)
                                ?: MethodLoader.load(35 - ExpandableListView.getPackedPositionChild(0L),
                                    532 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    Gravity.getAbsoluteGravity(0, 0).toChar(), 1183427351, false,
                                    loaderName(0, 1, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        decoded[position] = try {
                            val method = MethodLoader.lookup(953205604)
                                ?: MethodLoader.load(View.resolveSizeAndState(0, 0, 0) + 24,
                                    345 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 3706).toChar(),
                                    -602303692, false, loaderName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The chain carries the decoded char, not the raw one, so every output depends
                    // on all earlier outputs. Changing one position therefore changes everything
                    // after it.
                    previous = decoded[cursor.index]
                    try {
                        val method = MethodLoader.lookup(-898039892)
                            ?: MethodLoader.load(Color.red(0) + 30, SystemClock.elapsedRealtime().compareTo(0L) + 252,
                                TextUtils.indexOf("", "", 0).toChar(), 783396860, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // This rotates left by rotation and needs rotation to be at most length. For example,
            // with "abcde" and rotation 2, split is 3, the first two chars move to indices 3 and
            // 4, and indices 2 to 4 move to the front, giving "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, and the order matters: rotating "abcde" by 2 and then
            // reversing gives "baedc", while reversing first gives "cbaed".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // This subtracts layout[2], the same value as shift, from every code, and toChar keeps
            // the low 16 bits. For example, 'd' (100) with shift 3 becomes 'a' (97).
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = (chars[cursor.index].code - layout[2]).toChar()
                    cursor.index++
                }
            }
            return String(chars)
        }

        // Builds the method name handed to the reflective loader.
        fun loaderName(start: Byte, base: Byte, span: Int): String {
            val scaled = span * 4
            var position = 4 - start * 2
            var value = base + 105
            // span must be zero or negative for this array size to be positive. Any positive span
            // makes ByteArray throw on a negative size.
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            while (true) {
                out[index] = value.toByte()
                val next = index + 1
                // The end test comes before the table read, so the last byte is written without
                // consuming an entry. An n-byte name reads exactly n - 1 entries.
                if (index == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so each
                    // byte becomes exactly one char.
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = nameTable[position]
                position++
                value += step
                index = next
            }
        }
    }

    /**
     * A data class, so its generated equals, hashCode and copy use only summary, fingerprint,
     * policy and payload. The seed is computed in the superclass argument list and is not part of
     * equality. policy is overridden here, so the base getter is replaced by this property.
     */
    data class Initiate(override val summary: String, val fingerprint: InitiateFingerprint, override val policy: PolicyInfo, val payload: String) :
        CommandResponse(summary, policy, decodeText(charArrayOf(),
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(), charArrayOf(),
            1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), charArrayOf()).intern()) {

        /**
         * Builds the string by putting four decoded label fragments between summary, fingerprint,
         * policy and payload, then a closing parenthesis. intern returns the pooled canonical
         * instance of each fragment.
         */
        override fun toString(): String {
            return StringBuilder(decodeText(charArrayOf(), (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                charArrayOf(), 999577168 + TextUtils.getTrimmedLength(""), charArrayOf()).intern())
                .append(summary)
                .append(decodeText(charArrayOf(), (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar(),
                    charArrayOf(), TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f), charArrayOf()).intern())
                .append(fingerprint)
                .append(decodeText(charArrayOf(), (AudioTrack.getMaxVolume().compareTo(0.0f) + 23545).toChar(),
                    charArrayOf(), 2050579248 - (Process.myTid() shr 22), charArrayOf()).intern())
                .append(policy)
                .append(decodeText(charArrayOf(), (41389 - TextUtils.getTrimmedLength("")).toChar(),
                    charArrayOf(), 1 - AudioTrack.getMaxVolume().compareTo(0.0f), charArrayOf()).intern())
                .append(payload)
                .append(')')
                .toString()
        }

        private companion object {
            /**
             * This constant and the two that follow are each folded with STREAM_MASK when a char
             * is decoded. Their low 16 bits are what reach the output.
             */
            private const val STREAM_KEY = -2211835783358727520L
            private const val INT_KEY = -412632416
            private const val CHAR_KEY = '\u9e8b'
            private const val STREAM_MASK = -0x1eb204ed18984560L
            private val nameTable = byteArrayOf()

            // Decodes an obfuscated string constant with a keyed stream.
            fun decodeText(encoded: CharArray, seedChar: Char, values: CharArray, valueShift: Int, keys: CharArray): String {
                val state = KeystreamState()
                val keyCount = keys.size
                val mixedKeys = CharArray(keyCount)
                val valueCount = values.size
                val mixedValues = CharArray(valueCount)
                System.arraycopy(keys, 0, mixedKeys, 0, keyCount)
                System.arraycopy(values, 0, mixedValues, 0, valueCount)
                // seedChar is XORed into the first key only, so two calls that differ only in
                // seedChar diverge from the very first char onward.
                mixedKeys[0] = (mixedKeys[0].code xor seedChar.code).toChar()
                // Converting valueShift to Char keeps its low 16 bits, so for example 65537 adds 1
                // to values[2].
                mixedValues[2] = (mixedValues[2].code + valueShift.toChar().code).toChar()
                val length = encoded.size
                val decoded = CharArray(length)
                state.index = 0
                // state.index is advanced only by the increment at the end of the loop. The
                // routines receive state and may change its other fields.
                while (state.index < length) {
                    // Both index routines read the shared state and return indices into
                    // mixedValues and mixedKeys. Those indices must be in range for the arrays,
                    // which are the same size as values and keys.
                    val valueIndex = try {
                        val method = MethodLoader.lookup(-753666793)
                            ?: MethodLoader.load(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 16,
                                2248 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                                (59293 - Gravity.getAbsoluteGravity(0, 0)).toChar(), 937076039, false, "",
                                arrayOf<Class<*>>(Any::class.java))
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val keyIndex = try {
                        val method = MethodLoader.lookup(-1634654498)
                            ?: MethodLoader.load(14 - TextUtils.lastIndexOf("", '0', 0, 0),
                                645 - AndroidCharacter.getMirror('0').code,
                                (TextUtils.indexOf("", "", 0) + 54782).toChar(), 2052617870, false,
                                loaderName(0, 0, 0), arrayOf<Class<*>>(Any::class.java))
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The multiplier is applied to one of the first four keys, cycling by
                    // position, before the result is passed to the routine that updates state.
                    val mixed = mixedKeys[state.index % 4].code * 32718
                    val value = mixedValues[valueIndex]
                    try {
                        val method = MethodLoader.lookup(2027879510)
                            ?: MethodLoader.load(19 - TextUtils.indexOf("", ""), 800 - Process.getGidForName(""),
                                (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(), -1676170234, false,
                                loaderName(0, 1, 0), arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                        (method as Method).invoke(null, state, mixed, value.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // This product uses the key at keyIndex rather than the cyclic one. The
                    // routine's result overwrites mixedValues[keyIndex], so later positions see
                    // the updated table.
                    val product = mixedKeys[keyIndex].code * 32718
                    val nextValue = mixedValues[valueIndex]
                    mixedValues[keyIndex] = try {
                        val method = MethodLoader.lookup(-1971348590)
                            ?: MethodLoader.load(43 - TextUtils.getOffsetBefore("", 0),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1259,
                                (16855 - KeyEvent.normalizeMetaState(0)).toChar(), 1857473474, false,
                                loaderName(0, 2, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        (method as Method).invoke(null, product, nextValue.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // state.value is read here, after the routines that were given state have run.
                    // It becomes the new key at keyIndex and is also the value XORed into the
                    // output char just below.
                    mixedKeys[keyIndex] = state.value
                    val position = state.index
                    val current = encoded[state.index]
                    // The output is the key at keyIndex XOR the encoded char XOR three folded
                    // constants. The int term keeps the low 32 bits, the char term keeps the low
                    // 16 bits, and the final toInt().toChar() keeps the low 16 bits of the whole
                    // result.
                    decoded[position] = ((mixedKeys[keyIndex].code xor current.code).toLong() xor
                            (STREAM_KEY xor STREAM_MASK) xor
                            (INT_KEY.toLong() xor STREAM_MASK).toInt().toLong() xor
                            (CHAR_KEY.code.toLong() xor STREAM_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index++
                }
                return String(decoded)
            }

            // Builds the method name handed to the reflective loader.
            fun loaderName(start: Short, base: Short, span: Byte): String {
                val scaled = span * 3
                var value = base + 67
                var position = 3 - start * 2
                val out = ByteArray(1 - scaled)
                val last = 0 - scaled
                var index = -1
                while (true) {
                    index++
                    position++
                    out[index] = value.toByte()
                    // The end test runs right after the write, so the table entry for a byte is
                    // consumed only when another byte follows it.
                    if (index == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    value = -nameTable[position] + value
                }
            }
        }
    }

    /**
     * All four subclasses share the fixed CONTINUE_PROCESS policy and differ only in the seed they
     * compute. summary is final here, so no subclass can replace it. This is not a data class, so
     * equality and hashing are written out below.
     */
    sealed class Verify(final override val summary: String,
                        val fingerprint: UploadFingerprint,
                        val key: String,
                        val flag: Boolean,
                        seed: String) : CommandResponse(summary, PolicyInfo(PolicyAction.CONTINUE_PROCESS), seed) {

        /**
         * The check is is Verify, not a comparison of runtime classes. Two different subclasses
         * therefore compare equal when all six values match, including seed.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Verify) {
                if (other.seed == seed && other.summary == summary &&
                    other.fingerprint == fingerprint && other.policy == policy &&
                    other.key == key && other.flag == flag) {
                    return true
                }
            }
            return false
        }

        /**
         * Hashes the same six values in the same order as equals, using the usual 31-multiplier
         * chain, so equal objects hash equally. The flag term is Boolean's hash, 1231 for true and
         * 1237 for false.
         */
        override fun hashCode(): Int {
            var result = seed.hashCode()
            result = result * 31 + summary.hashCode()
            result = result * 31 + fingerprint.hashCode()
            result = result * 31 + policy.hashCode()
            result = result * 31 + key.hashCode()
            result = result * 31 + flag.hashCode()
            return result
        }

        /**
         * Starts with the runtime simple class name, such as Selfie or Passport, then decoded
         * labels placed before seed, summary, fingerprint, policy, key and flag, and ends with a
         * closing parenthesis.
         */
        override fun toString(): String {
            return StringBuilder().append(javaClass.simpleName)
                .append(decodeText((ViewConfiguration.getPressedStateDuration() shr 16) + 94111141,
                    ExpandableListView.getPackedPositionGroup(0L).toShort(), -2068491654 - TextUtils.indexOf("", ""),
                    Color.green(0).toByte(), -29 - (ViewConfiguration.getWindowTouchSlop() shr 8)).intern())
                .append(seed)
                .append(decodeText(94111151 - TextUtils.lastIndexOf("", '0', 0),
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toShort(), -2068491650 - Color.blue(0),
                    (TextUtils.indexOf("", '0') + 1).toByte(),
                    TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) - 29).intern())
                .append(summary)
                .append(decodeText(Color.blue(0) + 94111179, (-1 - TextUtils.lastIndexOf("", '0', 0)).toShort(),
                    TextUtils.lastIndexOf("", '0') - 2068491649, (ViewConfiguration.getFadingEdgeLength() shr 16).toByte(),
                    -29 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).intern())
                .append(fingerprint)
                .append(decodeText(SystemClock.currentThreadTimeMillis().compareTo(-1L) + 94111199,
                    (ViewConfiguration.getTouchSlop() shr 8).toShort(),
                    -2068491650 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    (ViewConfiguration.getPressedStateDuration() shr 16).toByte(),
                    View.resolveSizeAndState(0, 0, 0) - 29).intern())
                .append(policy)
                .append(decodeText(SystemClock.currentThreadTimeMillis().compareTo(-1L) + 94111213,
                    View.resolveSize(0, 0).toShort(), TextUtils.getOffsetBefore("", 0) - 2068491650,
                    CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toByte(),
                    -29 - Drawable.resolveOpacity(0, 0)).intern())
                .append(key)
                .append(decodeText(((Process.getThreadPriority(0) + 20) shr 6) + 94111224,
                    KeyEvent.getDeadChar(0, 0).toShort(), -2068491650 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                    AudioTrack.getMinVolume().compareTo(0.0f).toByte(),
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 30).intern())
                .append(flag)
                .append(')')
                .toString()
        }

        private companion object {
            /**
             * OFFSET_KEY, LENGTH_KEY and CHAR_KEY are either passed to helper routines or folded
             * with TABLE_MASK. The folded result is truncated to Int, so only the low 32 bits of
             * each XOR are used.
             */
            private const val OFFSET_KEY = -241697636
            private const val LENGTH_KEY = 200541915
            private const val CHAR_KEY = 1891543913
            private const val TABLE_MASK = 0x386a4e3d0bf406c7L
            private val nameTable = byteArrayOf()
            /**
             * byteTable is non-null and shortTable is null, so both the length lookup and the
             * character loop take the byte branches.
             */
            private val byteTable: ByteArray? = byteArrayOf()
            private val shortTable: ShortArray? = null

            // Decodes an obfuscated string constant from delta-encoded tables.
            fun decodeText(offset: Int, delta: Short, start: Int, mask: Byte, count: Int): String {
                val state = DeltaState()
                val builder = StringBuilder()
                var length = try {
                    val method = MethodLoader.lookup(-1843677316)
                        ?: MethodLoader.load(40 - Process.getGidForName(""),
                            1218 - AudioTrack.getMinVolume().compareTo(0.0f),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), 1993533228, false,
                            loaderName(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    (method as Method).invoke(null, count, LENGTH_KEY) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // fromTable also adds 1 to the starting position below, which skips past the slot
                // that holds the stored length.
                val fromTable = length == -1
                if (fromTable) {
                    val table = byteTable
                    var decodedTable = table
                    if (table != null) {
                        val mapped = ByteArray(table.size)
                        var i = 0
                        while (i < table.size) {
                            mapped[i] = try {
                                val method = MethodLoader.lookup(821933093)
                                    ?: MethodLoader.load(34 - TextUtils.indexOf("", "", 0, 0),
                                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 1983,
                                        (8567 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(), -734731147, false,
                                        loaderName(1, 0, 0), arrayOf<Class<*>>(Int::class.java))
                                (method as Method).invoke(null, table[i].toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            i++
                        }
                        decodedTable = mapped
                    }
                    // In the byte branch the length is the low 8 bits of the masked entry plus the
                    // masked LENGTH_KEY. It therefore ranges from -128 to 127, and anything that
                    // is not positive produces no characters.
                    length = if (decodedTable != null) {
                        // The index comes from the routine given offset and OFFSET_KEY, and that
                        // index must fall inside byteTable.
                        val index = try {
                            val method = MethodLoader.lookup(-1843677316)
                                ?: MethodLoader.load(KeyEvent.normalizeMetaState(0) + 41,
                                    1218 - TextUtils.getTrimmedLength(""),
                                    (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar(), 1993533228, false,
                                    loaderName(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            (method as Method).invoke(null, offset, OFFSET_KEY) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        ((byteTable!![index].toLong() xor TABLE_MASK).toInt().toByte() +
                                (LENGTH_KEY.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                    } else {
                        ((shortTable!![offset + (OFFSET_KEY.toLong() xor TABLE_MASK).toInt()].toLong() xor
                                TABLE_MASK).toInt().toShort() +
                                (LENGTH_KEY.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                    }
                }
                // When length is zero or negative, nothing is appended and the method returns an
                // empty builder's content.
                if (length > 0) {
                    // The start is the last slot of the run. Every later read uses position--, so
                    // the characters are rebuilt from the end of the run toward its beginning.
                    state.position = offset + length - 2 + (OFFSET_KEY.toLong() xor TABLE_MASK).toInt() +
                            (if (fromTable) 1 else 0)
                    // This routine receives the state, start, CHAR_KEY and the builder. Its return
                    // value is cast back to StringBuilder, and state.current, as it stands after
                    // the call, is appended as the first char.
                    val result = try {
                        val method = MethodLoader.lookup(1530849184)
                            ?: MethodLoader.load(ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 20,
                                2043 - Color.argb(0, 0, 0, 0),
                                (12289 - ExpandableListView.getPackedPositionChild(0L)).toChar(), -1074284560, false,
                                loaderName(3, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                        (method as Method).invoke(null, state, start, CHAR_KEY, builder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (result as StringBuilder).append(state.current)
                    state.previous = state.current
                    var table = byteTable
                    if (table != null) {
                        val copy = ByteArray(table.size)
                        for (i in table.indices) {
                            copy[i] = (table[i].toLong() xor TABLE_MASK).toInt().toByte()
                        }
                        table = copy
                    }
                    // Only whether table is null matters here. The loop below reads byteTable and
                    // masks each entry itself.
                    val useBytes = table != null
                    state.count = 1
                    // This adds length - 1 more chars. For example, with previous 'a' (97), a
                    // masked entry of 5, delta 0 and mask 0, the next char is 'f' (102). Because
                    // bytes are signed, an entry of -3 gives '^' (94) instead.
                    while (state.count < length) {
                        if (useBytes) {
                            // The entry is re-masked with TABLE_MASK, then delta is added and the
                            // sum is cut to a byte before mask is XORed in, so every step fits in
                            // a signed byte.
                            val value = (byteTable!![state.position--].toLong() xor TABLE_MASK).toInt().toByte()
                            state.current = (state.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (shortTable!![state.position--].toLong() xor TABLE_MASK).toInt().toShort()
                            state.current = (state.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.count++
                    }
                }
                return builder.toString()
            }

            // Builds the method name handed to the reflective loader.
            fun loaderName(base: Short, start: Int, span: Int): String {
                var value = base + 108
                var position = 3 - start * 4
                val last = span * 4
                val out = ByteArray(last + 1)
                var index = 0
                while (true) {
                    position++
                    out[index] = value.toByte()
                    if (index == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    index++
                    value += -nameTable[position]
                }
            }
        }

        /**
         * Passes its arguments straight to Verify. The seed comes from the pair decoder below,
         * whose length argument sets how many decoded chars are kept.
         */
        class Selfie(name: String, fingerprint: UploadFingerprint, key: String, flag: Boolean) :
            Verify(name, fingerprint, key, flag, decodeText(13 - ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern()) {

            private companion object {
                /**
                 * The shift keys are folded with BLOCK_MASK and cut to 16 bits before being added
                 * to shifted halves. The mix keys go to the helper routine unchanged.
                 */
                private const val SECOND_SHIFT_KEY = '\ueccd'
                private const val SECOND_MIX_KEY = '\u152f'
                private const val FIRST_SHIFT_KEY = '\u1065'
                private const val FIRST_MIX_KEY = '\u2a79'
                private const val BLOCK_MASK = 0x234a556318e91bf6L
                private val nameTable = byteArrayOf()

                // Decodes an obfuscated string constant two characters at a time.
                fun decodeText(length: Int, encoded: CharArray): String {
                    val cursor = PairCursor()
                    val decoded = CharArray(encoded.size)
                    cursor.index = 0
                    val block = CharArray(2)
                    while (cursor.index < encoded.size) {
                        block[0] = encoded[cursor.index]
                        block[1] = encoded[cursor.index + 1]
                        // sum starts at 58224 and drops by 40503 each round. After 16 rounds it
                        // reaches -589824, which stays well inside Int range.
                        var sum = 58224
                        var round = 0
                        while (round < 16) {
                            val right = block[1]
                            val left = block[0]
                            // Each value is left plus sum, XORed with left shifted up by four plus
                            // the 16-bit folded key. Together with left shifted down by five and
                            // the mix key, this is what the routine receives to produce the new
                            // right half.
                            val mixedLeft = (left.code + sum) xor
                                    ((left.code shl 4) + (FIRST_SHIFT_KEY.code.toLong() xor BLOCK_MASK).toInt().toChar().code)
                            val shiftedLeft = left.code ushr 5
                            val newRight = try {
                                val method = MethodLoader.lookup(-20413153)
                                    ?: MethodLoader.load(36 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 695,
                                        (10528 - (Process.myPid() shr 22)).toChar(), 436327759, false,
                                        loaderName((-1).toByte(), 0, 0),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                                (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, FIRST_MIX_KEY.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // The new right half is stored before the second half-round, so that
                            // step mixes with the updated value rather than the original.
                            block[1] = newRight
                            val currentLeft = block[0]
                            val mixedRight = (newRight.code + sum) xor
                                    ((newRight.code shl 4) + (SECOND_SHIFT_KEY.code.toLong() xor BLOCK_MASK).toInt().toChar().code)
                            val shiftedRight = newRight.code ushr 5
                            block[0] = try {
                                val method = MethodLoader.lookup(-20413153)
                                    ?: MethodLoader.load(36 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                                        (ViewConfiguration.getTouchSlop() shr 8) + 695,
                                        (10529 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                                        436327759, false, loaderName((-1).toByte(), 0, 0),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                                (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, SECOND_MIX_KEY.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            sum -= 40503
                            round++
                        }
                        decoded[cursor.index] = block[0]
                        decoded[cursor.index + 1] = block[1]
                        // Only this routine advances cursor.index, presumably by two per pair, and
                        // the loop has no other increment.
                        try {
                            val method = MethodLoader.lookup(180711233)
                                ?: MethodLoader.load(View.MeasureSpec.makeMeasureSpec(0, 0) + 25,
                                    1808 - TextUtils.indexOf("", '0', 0), (Process.getGidForName("") + 1).toChar(),
                                    -301187311, false, loaderName((-1).toByte(), 0, 1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Chars past length are dropped, which lets a shorter text sit inside the
                    // padded even-sized block data.
                    return String(decoded, 0, length)
                }

                // Builds the method name handed to the reflective loader.
                fun loaderName(start: Byte, span: Short, base: Byte): String {
                    var position = start + 4
                    var value = base + 98
                    val last = span * 3
                    val out = ByteArray(last + 1)
                    var index = -1
                    while (true) {
                        index++
                        out[index] = value.toByte()
                        position++
                        if (index == last) {
                            return String(out, Charsets.ISO_8859_1)
                        }
                        value += -nameTable[position]
                    }
                }
            }
        }

        /**
         * The seed comes from the table decoder, called with layout intArrayOf(), reverse false,
         * and a fifteen-entry mask that chooses the combining routine per position.
         */
        class GovIdFrontImage(name: String, fingerprint: UploadFingerprint, key: String, flag: Boolean) :
            Verify(name, fingerprint, key, flag,
                decodeText(intArrayOf(), false, byteArrayOf(1, 1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1)).intern()) {

            private companion object {
                /**
                 * NAME_SEED and 1 equals 1, so the name built below is loaderName(1, 0, 0). Its
                 * span is 0, so it yields one char with code 106.
                 */
                private const val NAME_SEED = 87
                private val nameTable = byteArrayOf()
                private val charTable: CharArray? = charArrayOf()

                // Decodes an obfuscated string constant from the character table.
                fun decodeText(layout: IntArray, reverse: Boolean, mask: ByteArray?): String {
                    val cursor = CharCursor()
                    val offset = layout[0]
                    val length = layout[1]
                    val shift = layout[2]
                    val rotation = layout[3]
                    val table = charTable
                    var source = table
                    if (table != null) {
                        val mapped = CharArray(table.size)
                        for (i in table.indices) {
                            mapped[i] = try {
                                val method = MethodLoader.lookup(1596916003)
                                    ?: MethodLoader.load(TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 40,
                                        118 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                        (31112 - View.getDefaultSize(0, 0)).toChar(), -1142533773, false, "",
                                        arrayOf<Class<*>>(Int::class.java))
                                (method as Method).invoke(null, table[i].code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        source = mapped
                    }
                    var chars = CharArray(length)
                    System.arraycopy(source, offset, chars, 0, length)
                    if (mask != null) {
                        val decoded = CharArray(length)
                        cursor.index = 0
                        var previous = '\u0000'
                        // As in the base decoder, only the routine invoked with (cursor, cursor)
                        // moves cursor.index forward.
                        while (cursor.index < length) {
                            if (mask[cursor.index].toInt() == 1) {
                                val position = cursor.index
                                val current = chars[cursor.index]
                                decoded[position] = try {
                                    val method = MethodLoader.lookup(-1572799673)
                                        ?: MethodLoader.load(36 - (ViewConfiguration.getTouchSlop() shr 8),
                                            AudioTrack.getMaxVolume().compareTo(0.0f) + 531,
                                            (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                                            1183427351, false,
                                            loaderName((NAME_SEED and 1).toShort(), ((NAME_SEED and 1) - 1).toShort(),
                                                ((NAME_SEED and 1) - 1).toByte()),
                                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                                    (method as Method).invoke(null, current.code, previous.code) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            } else {
                                val position = cursor.index
                                val current = chars[cursor.index]
                                decoded[position] = try {
                                    val method = MethodLoader.lookup(953205604)
                                        ?: MethodLoader.load(TextUtils.getOffsetBefore("", 0) + 24,
                                            344 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            (3705 - KeyEvent.getDeadChar(0, 0)).toChar(), -602303692, false,
                                            loaderName(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                                    (method as Method).invoke(null, current.code, previous.code) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            }
                            // The next position is combined with this decoded char, so outputs
                            // depend on everything decoded before them.
                            previous = decoded[cursor.index]
                            try {
                                val method = MethodLoader.lookup(-898039892)
                                    ?: MethodLoader.load((ViewConfiguration.getFadingEdgeLength() shr 16) + 30,
                                        254 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                                        (Process.myTid() shr 22).toChar(), 783396860, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                (method as Method).invoke(null, cursor, cursor)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        chars = decoded
                    }
                    // This rotates left by rotation, which must be at most length. For example,
                    // "abcd" with rotation 1 becomes "bcda".
                    if (rotation > 0) {
                        val copy = CharArray(length)
                        System.arraycopy(chars, 0, copy, 0, length)
                        val split = length - rotation
                        System.arraycopy(copy, 0, chars, split, rotation)
                        System.arraycopy(copy, rotation, chars, 0, split)
                    }
                    if (reverse) {
                        val reversed = CharArray(length)
                        cursor.index = 0
                        while (cursor.index < length) {
                            reversed[cursor.index] = chars[length - cursor.index - 1]
                            cursor.index++
                        }
                        chars = reversed
                    }
                    // For example, with shift 2, code 99 becomes 97. toChar keeps the low 16 bits
                    // if the subtraction goes negative.
                    if (shift > 0) {
                        cursor.index = 0
                        while (cursor.index < length) {
                            chars[cursor.index] = (chars[cursor.index].code - layout[2]).toChar()
                            cursor.index++
                        }
                    }
                    return String(chars)
                }

                // Builds the method name handed to the reflective loader.
                fun loaderName(base: Short, span: Short, start: Byte): String {
                    val last = span * 3
                    var position = 3 - start * 2
                    var value = base + 105
                    val out = ByteArray(last + 1)
                    var index = 0
                    while (true) {
                        out[index] = value.toByte()
                        val next = index + 1
                        if (index == last) {
                            return String(out, Charsets.ISO_8859_1)
                        }
                        position++
                        value += nameTable[position]
                        index = next
                    }
                }
            }
        }

        /**
         * Its pair decoder has the same structure as Selfie's but uses different key constants.
         * The length argument sets how many decoded chars become the seed.
         */
        class GovIdBackImage(name: String, fingerprint: UploadFingerprint, key: String, flag: Boolean) :
            Verify(name, fingerprint, key, flag,
                decodeText(15 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf()).intern()) {

            private companion object {
                /**
                 * NAME_SEED and 1 equals 1, so the round routine's name is loaderName(1, 0, 0),
                 * one char with code 98. loaderName(0, 0, 0), used for the cursor routine, gives
                 * code 99.
                 */
                private const val NAME_SEED = 143
                private const val SECOND_SHIFT_KEY = '\uffeb'
                private const val SECOND_MIX_KEY = '\u323f'
                private const val FIRST_SHIFT_KEY = '\u0fae'
                private const val FIRST_MIX_KEY = '\u4523'
                private const val BLOCK_MASK = 0x234a556318e91bf6L
                private val nameTable = byteArrayOf()

                // Decodes an obfuscated string constant two characters at a time.
                fun decodeText(length: Int, encoded: CharArray): String {
                    val cursor = PairCursor()
                    val decoded = CharArray(encoded.size)
                    cursor.index = 0
                    val block = CharArray(2)
                    while (cursor.index < encoded.size) {
                        block[0] = encoded[cursor.index]
                        block[1] = encoded[cursor.index + 1]
                        var sum = 58224
                        var round = 0
                        while (round < 16) {
                            val right = block[1]
                            val left = block[0]
                            val mixedLeft = (left.code + sum) xor
                                    ((left.code shl 4) + (FIRST_SHIFT_KEY.code.toLong() xor BLOCK_MASK).toInt().toChar().code)
                            val shiftedLeft = left.code ushr 5
                            val newRight = try {
                                val method = MethodLoader.lookup(-20413153)
                                    ?: MethodLoader.load(36 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                        TextUtils.getOffsetAfter("", 0) + 695,
                                        ((ViewConfiguration.getLongPressTimeout() shr 16) + 10528).toChar(), 436327759,
                                        false,
                                        loaderName(NAME_SEED and 1, ((NAME_SEED and 1) - 1).toByte(),
                                            ((NAME_SEED and 1) - 1).toShort()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                                (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, FIRST_MIX_KEY.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            block[1] = newRight
                            val currentLeft = block[0]
                            val mixedRight = (newRight.code + sum) xor
                                    ((newRight.code shl 4) + (SECOND_SHIFT_KEY.code.toLong() xor BLOCK_MASK).toInt().toChar().code)
                            val shiftedRight = newRight.code ushr 5
                            block[0] = try {
                                val method = MethodLoader.lookup(-20413153)
                                    ?: MethodLoader.load(-16777181 - Color.rgb(0, 0, 0),
                                        696 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                                        (10528 - View.getDefaultSize(0, 0)).toChar(), 436327759, false,
                                        loaderName(NAME_SEED and 1, ((NAME_SEED and 1) - 1).toByte(),
                                            ((NAME_SEED and 1) - 1).toShort()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                                (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, SECOND_MIX_KEY.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            sum -= 40503
                            round++
                        }
                        decoded[cursor.index] = block[0]
                        decoded[cursor.index + 1] = block[1]
                        try {
                            val method = MethodLoader.lookup(180711233)
                                ?: MethodLoader.load(SystemClock.uptimeMillis().compareTo(0L) + 24,
                                    AudioTrack.getMaxVolume().compareTo(0.0f) + 1808,
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(), -301187311, false,
                                    loaderName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    return String(decoded, 0, length)
                }

                // Builds the method name handed to the reflective loader.
                fun loaderName(base: Int, span: Byte, start: Short): String {
                    val last = span * 4
                    var value = 99 - base
                    var position = 4 - start * 2
                    val out = ByteArray(last + 1)
                    var index = 0
                    while (true) {
                        out[index] = value.toByte()
                        if (index == last) {
                            return String(out, Charsets.ISO_8859_1)
                        }
                        index++
                        value = -nameTable[position] + value
                        position++
                    }
                }
            }
        }

        /**
         * The seed comes from a delta decoder that matches Verify's, except that its parameters
         * are ordered delta, offset, count, mask, start. Its keys differ from Verify's, while
         * TABLE_MASK is the same.
         */
        class Passport(name: String, fingerprint: UploadFingerprint, key: String, flag: Boolean) :
            Verify(name, fingerprint, key, flag, decodeText((-1 - MotionEvent.axisFromString("")).toShort(),
                -673656724 + (ViewConfiguration.getEdgeSlop() shr 16), TextUtils.indexOf("", "", 0, 0) - 15,
                (1 - SystemClock.elapsedRealtime().compareTo(0L)).toByte(), -726336233 - Color.blue(0)).intern()) {

            private companion object {
                private const val OFFSET_KEY = 601041235
                private const val LENGTH_KEY = 200541897
                private const val CHAR_KEY = 549389822
                private const val TABLE_MASK = 0x386a4e3d0bf406c7L
                private val nameTable = byteArrayOf()
                private val byteTable: ByteArray? = byteArrayOf()
                private val shortTable: ShortArray? = null

                // Decodes an obfuscated string constant from delta-encoded tables.
                fun decodeText(delta: Short, offset: Int, count: Int, mask: Byte, start: Int): String {
                    val state = DeltaState()
                    val builder = StringBuilder()
                    var length = try {
                        val method = MethodLoader.lookup(-1843677316)
                            ?: MethodLoader.load(41 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                1218 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar(), 1993533228, false,
                                loaderName(0, 3, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        (method as Method).invoke(null, count, LENGTH_KEY) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val fromTable = length == -1
                    if (fromTable) {
                        val table = byteTable
                        var decodedTable = table
                        if (table != null) {
                            val mapped = ByteArray(table.size)
                            for (i in table.indices) {
                                mapped[i] = try {
                                    val method = MethodLoader.lookup(821933093)
                                        ?: MethodLoader.load(34 - View.MeasureSpec.getMode(0),
                                            1983 - (Process.myTid() shr 22),
                                            (((Process.getThreadPriority(0) + 20) shr 6) + 8567).toChar(), -734731147,
                                            false, loaderName(0, 2, 0), arrayOf<Class<*>>(Int::class.java))
                                    (method as Method).invoke(null, table[i].toInt()) as Byte
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            }
                            decodedTable = mapped
                        }
                        // The stored length is the low 8 bits of the masked entry plus the masked
                        // LENGTH_KEY. A value that is not positive skips the character loop.
                        length = if (decodedTable != null) {
                            val index = try {
                                val method = MethodLoader.lookup(-1843677316)
                                    ?: MethodLoader.load(40 - TextUtils.indexOf("", '0'),
                                        1218 - Gravity.getAbsoluteGravity(0, 0), (TextUtils.indexOf("", '0') + 1).toChar(),
                                        1993533228, false, loaderName(0, 3, 0),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                                (method as Method).invoke(null, offset, OFFSET_KEY) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            ((byteTable!![index].toLong() xor TABLE_MASK).toInt().toByte() +
                                    (LENGTH_KEY.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                        } else {
                            ((shortTable!![offset + (OFFSET_KEY.toLong() xor TABLE_MASK).toInt()].toLong() xor
                                    TABLE_MASK).toInt().toShort() +
                                    (LENGTH_KEY.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                        }
                    }
                    if (length > 0) {
                        // The start is the last slot of the run, plus one when the length came
                        // from the table. Later reads walk downward with position--.
                        state.position = offset + length - 2 + (OFFSET_KEY.toLong() xor TABLE_MASK).toInt() +
                                (if (fromTable) 1 else 0)
                        val result = try {
                            val method = MethodLoader.lookup(1530849184)
                                ?: MethodLoader.load(TextUtils.getCapsMode("", 0, 0) + 21,
                                    AudioTrack.getMaxVolume().compareTo(0.0f) + 2042,
                                    (View.MeasureSpec.makeMeasureSpec(0, 0) + 12290).toChar(), -1074284560, false,
                                    loaderName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                            (method as Method).invoke(null, state, start, CHAR_KEY, builder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        (result as StringBuilder).append(state.current)
                        state.previous = state.current
                        var table = byteTable
                        if (table != null) {
                            val copy = ByteArray(table.size)
                            for (i in table.indices) {
                                copy[i] = (table[i].toLong() xor TABLE_MASK).toInt().toByte()
                            }
                            table = copy
                        }
                        val useBytes = table != null
                        state.count = 1
                        // For example, with previous 'A' (65), a masked entry of 1, delta 1 and
                        // mask 0, the next char is 'C' (67).
                        while (state.count < length) {
                            if (useBytes) {
                                val value = (byteTable!![state.position--].toLong() xor TABLE_MASK).toInt().toByte()
                                state.current = (state.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                            } else {
                                val value = (shortTable!![state.position--].toLong() xor TABLE_MASK).toInt().toShort()
                                state.current = (state.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                            }
                            builder.append(state.current)
                            state.previous = state.current
                            state.count++
                        }
                    }
                    return builder.toString()
                }

                // Builds the method name handed to the reflective loader.
                fun loaderName(start: Short, base: Int, span: Byte): String {
                    var position = 3 - start * 4
                    var value = 111 - base
                    val scaled = span * 4
                    val out = ByteArray(1 - scaled)
                    val last = 0 - scaled
                    var index = 0
                    while (true) {
                        out[index] = value.toByte()
                        position++
                        if (index == last) {
                            return String(out, Charsets.ISO_8859_1)
                        }
                        index++
                        value = -nameTable[position] + value
                    }
                }
            }
        }

    }

    /**
     * A data class, so its generated equals and hashCode cover summary, fingerprint and
     * documentType only. The fixed policy and the seed are computed in the superclass call and are
     * not compared.
     */
    data class GovIdSelect(override val summary: String, val fingerprint: InitiateFingerprint, val documentType: DocumentType) :
        CommandResponse(summary, PolicyInfo(PolicyAction.CONTINUE_PROCESS), decodeText(charArrayOf(),
            TextUtils.indexOf("", '0') + 13, false, AudioTrack.getMaxVolume().compareTo(0.0f) + 11,
            134 - SystemClock.uptimeMillis().compareTo(0L)).intern()) {

        /**
         * Puts three decoded labels before summary, fingerprint and documentType, and ends with a
         * closing parenthesis.
         */
        override fun toString(): String {
            return StringBuilder(decodeText(charArrayOf(), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 36, true,
                TextUtils.indexOf("", "") + 27, 155 - Color.green(0)).intern())
                .append(summary)
                .append(decodeText(charArrayOf(), View.getDefaultSize(0, 0) + 20, false, Color.argb(0, 0, 0, 0) + 10,
                    TextUtils.lastIndexOf("", '0', 0, 0) + 154).intern())
                .append(fingerprint)
                .append(decodeText(charArrayOf(), TextUtils.indexOf("", "") + 23, false,
                    3 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    154 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).intern())
                .append(documentType)
                .append(')')
                .toString()
        }

        private companion object {
            /**
             * NAME_SEED and 3 equals 1, so the per-char routine's name is loaderName(1, 0, 0), one
             * char with code 112.
             */
            private const val NAME_SEED = 141
            private const val TEXT_KEY = 1474948470
            private val nameTable = byteArrayOf()

            // Decodes an obfuscated string constant by offsetting, rotating and optionally reversing it.
            fun decodeText(encoded: CharArray, length: Int, reverse: Boolean, rotation: Int, offset: Int): String {
                val state = RotationState()
                var chars = CharArray(length)
                state.index = 0
                // state.index is advanced only by the routine invoked with (state, state). The
                // same holds in the reverse loop below.
                while (state.index < length) {
                    state.current = encoded[state.index]
                    chars[state.index] = (offset + state.current.code).toChar()
                    val position = state.index
                    val current = chars[position]
                    chars[position] = try {
                        val method = MethodLoader.lookup(492690937)
                            ?: MethodLoader.load((ViewConfiguration.getDoubleTapTimeout() shr 16) + 68,
                                View.getDefaultSize(0, 0) + 1150, (AndroidCharacter.getMirror('0').code + 41048).toChar(),
                                -107704919, false,
                                loaderName((NAME_SEED and 3).toByte(), ((NAME_SEED and 3) - 1).toByte(),
                                    ((NAME_SEED and 3) - 1).toByte()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        (method as Method).invoke(null, current.code, TEXT_KEY) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    try {
                        val method = MethodLoader.lookup(491453738)
                            ?: MethodLoader.load(32 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                                2064 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (AndroidCharacter.getMirror('0').code + 20703).toChar(), -108810886, false,
                                loaderName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // state.rotation records the amount before the left rotation. For example, length
                // 4 with rotation 3 turns "wxyz" into "zwxy".
                if (rotation > 0) {
                    state.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                    System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = chars[length - state.index - 1]
                        try {
                            val method = MethodLoader.lookup(491453738)
                                ?: MethodLoader.load((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 33,
                                    2064 - KeyEvent.normalizeMetaState(0), (Color.rgb(0, 0, 0) + 16797967).toChar(),
                                    -108810886, false, loaderName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = reversed
                }
                return String(chars)
            }

            // Builds the method name handed to the reflective loader.
            fun loaderName(start: Byte, span: Byte, offset: Byte): String {
                var position = 3 - offset * 3
                val scaled = span * 2
                var value = 114 - start * 2
                val out = ByteArray(1 - scaled)
                val last = 0 - scaled
                var index = 0
                while (true) {
                    out[index] = value.toByte()
                    position++
                    if (index == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    index++
                    value += -nameTable[position]
                }
            }
        }
    }
}
