/*
 * Defines the result of a smart step-up eligibility check as one of two subclasses: a success
 * carrying eligibility, optional metadata and a detail string, or a failure carrying error
 * information and an optional message. Each subclass gives value-style equals and hashCode over
 * its fields and a toString whose label text is not written literally but rebuilt at call time by
 * its companion's decrypt routine. The routines depend on key fields and tables set by
 * initDecryptKeys, which each companion's init runs before any decrypt call, and on static helpers
 * fetched through MethodRegistry and invoked reflectively.
 */
package com.velberen.android.identity.networking.smartstepup.data

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import runtime.DecodeState
import o.IntBox
import runtime.MethodRegistry
import java.lang.reflect.Method

/**
 * Being sealed, every subtype lives in this class, so a `when` over a response can cover Success
 * and Failure without an else branch.
 */
public sealed class SmartStepUpEligibilityResponse {
    /**
     * Holds the fields of a positive eligibility answer; only metadata may be null.
     */
    public class Success(eligibility: PolicyResponseBodyEligibility, metadata: ChallengeMetadata?, detail: String) : SmartStepUpEligibilityResponse() {
        public val eligibility: PolicyResponseBodyEligibility

        public val metadata: ChallengeMetadata?

        public val detail: String

        /**
         * Assembles the prefix label, eligibility, the metadata label, metadata, the detail label,
         * detail and a closing parenthesis. Each label comes from a separate decrypt call whose
         * key, length and start index into encryptedChars are computed from platform calls and
         * constants. A null metadata is appended as the text "null" by StringBuilder.
         */
        override fun toString(): String {
            val prefixKey = (2574 - View.resolveSizeAndState(0, 0, 0)).toChar()
            val prefixLength = View.resolveSizeAndState(0, 0, 0) + 27
            val prefixStart = ViewConfiguration.getLongPressTimeout() shr 16
            val prefix = arrayOfNulls<Any>(1)
            // decrypt returns nothing and writes the rebuilt text into prefix[0], so the
            // one-element array must exist before the call and is read only afterwards.
            decrypt(prefixKey, prefixLength, prefixStart, prefix)
            // intern() hands back the pooled canonical instance of the label, so repeated toString
            // calls share one String object for each label text.
            val builder = StringBuilder((prefix[0] as String).intern()).append(this.eligibility)
            val metadataKey = (TextUtils.indexOf("", '0', 0) + 1).toChar()
            val metadataLength = TextUtils.indexOf("", "", 0, 0) + 11
            val metadataStart = View.resolveSizeAndState(0, 0, 0) + 27
            val metadataLabel = arrayOfNulls<Any>(1)
            decrypt(metadataKey, metadataLength, metadataStart, metadataLabel)
            val builderWithMetadata = builder.append((metadataLabel[0] as String).intern()).append(this.metadata)
            val detailKey = View.getDefaultSize(0, 0).toChar()
            val detailLength = 15 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val detailStart = TextUtils.getOffsetAfter("", 0) + 38
            val detailLabel = arrayOfNulls<Any>(1)
            decrypt(detailKey, detailLength, detailStart, detailLabel)
            // The closing parenthesis is the only literal text appended, and all other text comes
            // from the labels and fields.
            return builderWithMetadata.append((detailLabel[0] as String).intern()).append(this.detail).append(')').toString()
        }

        /**
         * Combines the three fields with the usual 31 multiplier, a null metadata counting as 0.
         * With eligibility hash 1, null metadata and detail hash 2 the result is (1 * 31 + 0) * 31
         * + 2 = 963.
         */
        override fun hashCode(): Int {
            return this.detail.hashCode() + (this.eligibility.hashCode() * 31 + (this.metadata?.hashCode() ?: 0)) * 31
        }

        /**
         * Uses the same three fields as hashCode, so objects that are equal here also hash
         * equally, as the Object contract requires.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false
            val aother = other
            if (this.eligibility != aother.eligibility) return false
            if (this.metadata != aother.metadata) return false
            if (this.detail != aother.detail) return false
            return true
        }

        /**
         * Copies the constructor parameters into the read-only properties declared above; they
         * cannot change after construction.
         */
        init {
            this.eligibility = eligibility
            this.metadata = metadata
            this.detail = detail
        }

        /**
         * Holds state shared by every Success instance: the key and character table read by
         * decrypt, and the byte table read by decodeName.
         */
        public companion object {
            private val nameBytes = byteArrayOf()
            /**
             * Mixed into each character by the second reflective helper in decrypt; it keeps its
             * initial 0 until initDecryptKeys runs.
             */
            private var charKey = 0L
            /**
             * The source table that decrypt indexes from start to start + length - 1; a range past
             * its end makes the read throw ArrayIndexOutOfBoundsException.
             */
            private var encryptedChars: CharArray = charArrayOf()

            /**
             * Runs when the companion is first initialised, so charKey and encryptedChars are set
             * before toString can reach decrypt.
             */
            init {
                initDecryptKeys()
            }

            /**
             * Resets both decrypt inputs; it is internal, so code in the same module can run it
             * again, and the next decrypt call then uses the reset values.
             */
            internal fun initDecryptKeys() {
                encryptedChars = charArrayOf()
                charKey = -584827236795452533L
            }

            // Rebuilds a protected string through reflective helpers; the result is stored in out[0].
            private fun decrypt(key: Char, length: Int, start: Int, out: Array<Any?>) {
                // The loop counter is kept inside an IntBox rather than a local so that the
                // reflective helper below can receive and update it.
                val box = IntBox()
                // Holds one Long per output character until the second loop narrows them to chars.
                val values = LongArray(length)
                box.value = 0
                // box.value changes only inside the third reflective call, so this loop ends only
                // through that helper's effect on the box.
                while (box.value < length) {
                    val index = box.value
                    // Reads the table entry for this position; start is the offset of the string
                    // within encryptedChars.
                    val encrypted = encryptedChars[start + index]
                    // Turns the table character's code into a Long. The helper comes from
                    // MethodRegistry.find by id, with MethodRegistry.load called only when find
                    // yields null, and it is invoked with a null receiver, as a static method is.
                    val decoded = try {
                        var method = MethodRegistry.find(660603269)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val nameSeed = (-1).toByte()
                            val nameFactor = (nameSeed + 1).toByte()
                            method = MethodRegistry.load(
                                29 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 770,
                                (View.MeasureSpec.makeMeasureSpec(0, 0) + 38418).toChar(),
                                -1012313643, false,
                                decodeName(nameSeed, nameFactor, nameFactor.toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, encrypted.code) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps what the target throws in an
                        // InvocationTargetException, so rethrowing the cause lets callers see the
                        // helper's own exception instead of the wrapper.
                        throw e.cause ?: e
                    }
                    // Combines the decoded value with the character index, charKey and the key
                    // char's code, so the same table character can give different output depending
                    // on its position and on the key.
                    val mixed = try {
                        var method = MethodRegistry.find(-2045371220)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            method = MethodRegistry.load(
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 32,
                                ExpandableListView.getPackedPositionChild(0L) + 193,
                                (KeyEvent.getDeadChar(0, 0) + 65160).toChar(),
                                1658801404, false, "",
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, decoded, index.toLong(), charKey, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Stored at index, the position read before the helper calls, so a helper
                    // advancing box cannot move the write slot.
                    values[index] = mixed
                    // Passes box as both arguments to a helper looked up by the same id as in the
                    // second loop; this is the only step that moves the loop forward.
                    try {
                        var method = MethodRegistry.find(-1967682321)
                        if (method == null) {
                            val nameSeed = (-1).toByte()
                            val nameFactor = (-nameSeed).toByte()
                            method = MethodRegistry.load(
                                TextUtils.indexOf("", '0', 0) + 18,
                                TextUtils.indexOf("", "", 0) + 2183,
                                (32849 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                1853807807, false,
                                decodeName(nameSeed, nameFactor, nameFactor - 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, box, box)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The second pass reuses box as its counter, so it is reset to 0 first and again
                // depends on the reflective helper to advance it.
                val chars = CharArray(length)
                box.value = 0
                while (box.value < length) {
                    // Narrowing to Int and then Char keeps only the low 16 bits: a value of
                    // 0x10041 becomes 65601 and then the char with code 65.
                    chars[box.value] = values[box.value].toInt().toChar()
                    try {
                        var method = MethodRegistry.find(-1967682321)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val nameSeed = (-1).toByte()
                            val nameFactor = (-nameSeed).toByte()
                            method = MethodRegistry.load(
                                17 - (Process.getThreadPriority(0) + 20 shr 6),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2183,
                                ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 32849).toChar(),
                                1853807807, false,
                                decodeName(nameSeed, nameFactor, nameFactor - 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, box, box)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Exactly length chars are written, so the output has that length however large
                // the mixed values were.
                out[0] = String(chars)
            }

            // Builds the names used for the reflective lookups.
            private fun decodeName(seed: Byte, factor: Byte, lengthFactor: Int): String {
                // The first byte written is 117 - factor * 52, and each later byte is the previous
                // value minus the next nameBytes entry.
                var value = 117 - factor * 52
                // Output size grows in steps of three: lengthFactor 0 gives one byte and
                // lengthFactor 2 gives seven.
                val length = lengthFactor * 3 + 1
                // The reading position starts at seed + 4 and moves one step for every byte
                // written, before the next entry is read.
                var position = seed + 4
                val source = nameBytes
                val result = ByteArray(length)
                var count = 0
                while (true) {
                    val next = count + 1
                    // Only the low 8 bits of the running value are kept, so a value that has gone
                    // past 255 or below 0 wraps around.
                    result[count] = value.toByte()
                    position++
                    if (next == length) {
                        // ISO_8859_1 maps each byte to one char with the same code, so the name
                        // has exactly length characters.
                        return String(result, Charsets.ISO_8859_1)
                    }
                    // Only reached while more bytes remain, so a one-byte result never reads
                    // nameBytes.
                    value += -source[position]
                    count = next
                }
            }
        }
    }

    /**
     * Holds a negative answer; errorInformation is required and errorMessage may be null.
     */
    public class Failure(errorInformation: ErrorInformation, errorMessage: String?) : SmartStepUpEligibilityResponse() {
        public val errorInformation: ErrorInformation

        public val errorMessage: String?

        override fun toString(): String {
            // The prefix inputs to decrypt come from platform calls and constants rather than
            // literals; the last argument feeds the first length computation.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val prefixMask = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 125).toByte()
            val prefixOffset = -1980739482 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val prefixDelta = (63 - TextUtils.lastIndexOf("", '0')).toShort()
            val prefixSeed = (ViewConfiguration.getScrollBarSize() shr 8) + 1608891625
            val prefixLengthSeed = TextUtils.getOffsetBefore("", 0) + 5
            val prefix = arrayOfNulls<Any>(1)
            // Fills prefix[0] with the label placed before errorInformation in the output.
            decrypt(prefixMask, prefixOffset, prefixDelta, prefixSeed, prefixLengthSeed, prefix)
            val builder = StringBuilder((prefix[0] as String).intern()).append(this.errorInformation)
            val separatorMask = (-34 - TextUtils.indexOf("", '0', 0, 0)).toByte()
            val separatorOffset = (ViewConfiguration.getScrollBarSize() shr 8) - 1980739458
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val separatorDelta = (-35 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toShort()
            val separatorSeed = ExpandableListView.getPackedPositionChild(0L) + 1608891600
            val separatorLengthSeed = (ViewConfiguration.getTapTimeout() shr 16) - 5
            val separator = arrayOfNulls<Any>(1)
            // A second decrypt call with its own arguments produces the label placed between
            // errorInformation and errorMessage.
            decrypt(separatorMask, separatorOffset, separatorDelta, separatorSeed, separatorLengthSeed, separator)
            // A null errorMessage is appended as the text "null", and the closing parenthesis
            // finishes the text.
            return builder.append((separator[0] as String).intern()).append(this.errorMessage).append(')').toString()
        }

        /**
         * With errorInformation hash 2 and a null message the result is 2 * 31 + 0 = 62.
         */
        override fun hashCode(): Int {
            return this.errorInformation.hashCode() * 31 + (this.errorMessage?.hashCode() ?: 0)
        }

        /**
         * Compares the same two fields hashCode uses, keeping the two methods consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false
            val aother = other
            if (this.errorInformation != aother.errorInformation) return false
            if (this.errorMessage != aother.errorMessage) return false
            return true
        }

        /**
         * Assigns the read-only properties once, at construction.
         */
        init {
            this.errorInformation = errorInformation
            this.errorMessage = errorMessage
        }

        /**
         * Holds the keys and tables shared by every Failure instance; decrypt and decodeName read
         * them, and initDecryptKeys sets the keys.
         */
        public companion object {
            private const val NAME_SEED = 17
            /**
             * Values are XORed with this mask and then narrowed, so only the low bits that fit the
             * target type take effect.
             */
            private const val KEY_MASK = 0x386a4e3d0bf406c7L
            private val nameBytes = byteArrayOf()
            /**
             * After XOR with KEY_MASK it is added to offset to pick table positions, both in the
             * short-table length read and in the start position.
             */
            private var indexKey = 0
            private var lengthKey = 0
            private var seedKey = 0
            /**
             * When non-null, decrypt reads byte entries; when null it reads encryptedShorts, so
             * which table is used depends on this being set.
             */
            private var encryptedBytes: ByteArray? = null
            private var encryptedShorts: ShortArray? = null

            /**
             * Runs initDecryptKeys on first use of the companion, before any toString can call
             * decrypt.
             */
            init {
                initDecryptKeys()
            }

            /**
             * Sets the three integer keys and the byte table; encryptedShorts is not touched here.
             */
            internal fun initDecryptKeys() {
                indexKey = 2113644893
                lengthKey = 200541907
                seedKey = -1410447974
                encryptedBytes = byteArrayOf()
            }

            // Rebuilds a protected string through reflective helpers; the result is stored in out[0].
            private fun decrypt(mask: Byte, offset: Int, delta: Short, seed: Int, lengthSeed: Int, out: Array<Any?>) {
                // The DecodeState carries the read position, the character count and the current
                // and previous characters between the reflective helper and the loop below.
                val state = DecodeState()
                val builder = StringBuilder()
                // The first length comes from a reflective helper applied to lengthSeed and
                // lengthKey; a result of -1 selects the table-based length read below.
                var length = try {
                    var method = MethodRegistry.find(-1843677316)
                    if (method == null) {
                        val nameSeed = 0.toByte()
                        val nameOffset = nameSeed
                        method = MethodRegistry.load(
                            AndroidCharacter.getMirror('0').code - 7,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 1218,
                            View.combineMeasuredStates(0, 0).toChar(),
                            1993533228, false,
                            decodeName(nameSeed.toShort(), nameOffset.toInt(), nameOffset),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, lengthSeed, lengthKey) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The flag is kept as 0 or 1 because it is later added to the start position,
                // moving the start one entry up when the -1 path was taken.
                val lengthFlag = if (length == -1) 1 else 0
                if (lengthFlag != 0) {
                    // Builds a copy of the byte table with each entry passed through a reflective
                    // helper; the table field itself is left unchanged.
                    var bytes = encryptedBytes
                    if (bytes != null) {
                        val size = bytes.size
                        val transformed = ByteArray(size)
                        for (index in 0 until size) {
                            val value = bytes[index]
                            transformed[index] = try {
                                var method = MethodRegistry.find(821933093)
                                if (method == null) {
                                    val axisOffset = MotionEvent.axisFromString("") + 35
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val nameSeed = (NAME_SEED and 7).toByte()
                                    val nameOffset = (nameSeed - 1).toByte()
                                    method = MethodRegistry.load(
                                        axisOffset,
                                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1982,
                                        (8566 - TextUtils.lastIndexOf("", '0')).toChar(),
                                        -734731147, false,
                                        decodeName(nameSeed.toShort(), nameOffset.toInt(), nameOffset),
                                        arrayOf<Class<*>>(Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, value.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        bytes = transformed
                    }
                    // Reads the real length from a table entry: a byte entry gives a value in
                    // -128..127 and a short entry a value in -32768..32767, because of the final
                    // narrowing.
                    length = if (bytes != null) {
                        val source = encryptedBytes
                        // The byte-table index comes from a reflective helper applied to offset
                        // and indexKey, the same id used for the first length.
                        val index = try {
                            var method = MethodRegistry.find(-1843677316)
                            if (method == null) {
                                val resolvedOffset = 41 - View.resolveSize(0, 0)
                                val pressOffset = (ViewConfiguration.getLongPressTimeout() shr 16) + 1218
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val nameSeed = 0.toByte()
                                val nameOffset = nameSeed
                                method = MethodRegistry.load(
                                    resolvedOffset, pressOffset,
                                    (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                                    1993533228, false,
                                    decodeName(nameSeed.toShort(), nameOffset.toInt(), nameOffset),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, offset, indexKey) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        ((source!![index].toLong() xor KEY_MASK).toInt().toByte() + (lengthKey.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                    } else {
                        ((encryptedShorts!![offset + (indexKey.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK).toInt().toShort()
                                + (lengthKey.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                    }
                }
                // A length of zero or less skips all decoding, leaving builder empty so out[0]
                // becomes an empty string.
                if (length > 0) {
                    // The start is the highest position to read, since the loop below reads
                    // entries at decreasing positions.
                    state.position = offset + length - 2 + (indexKey.toLong() xor KEY_MASK).toInt() + lengthFlag
                    // A reflective helper given the state, seed, seedKey and builder supplies the
                    // first character; its return value is used as a StringBuilder.
                    val result = try {
                        var method = MethodRegistry.find(1530849184)
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val threadOffset = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 20
                            val indexOffset = 2042 - TextUtils.lastIndexOf("", '0', 0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val nameSeed = 3.toByte()
                            val nameOffset = (nameSeed - 3).toByte()
                            method = MethodRegistry.load(
                                threadOffset, indexOffset,
                                (12291 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                -1074284560, false,
                                decodeName(nameSeed.toShort(), nameOffset.toInt(), nameOffset),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, seed, seedKey, builder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (result as StringBuilder).append(state.currentChar)
                    // Each later character is built from the one before it, so the chain starts
                    // from this first character.
                    state.previousChar = state.currentChar
                    var bytes = encryptedBytes
                    if (bytes != null) {
                        val size = bytes.size
                        val unmasked = ByteArray(size)
                        for (index in 0 until size) {
                            unmasked[index] = (bytes[index].toLong() xor KEY_MASK).toInt().toByte()
                        }
                        bytes = unmasked
                    }
                    // Records whether encryptedBytes was non-null; the loop then reads bytes or
                    // shorts for every character.
                    val useBytes = if (bytes != null) 1 else 0
                    // The count starts at 1 because the first character is already in builder, so
                    // the loop adds length - 1 more.
                    state.count = 1
                    while (state.count < length) {
                        if (useBytes == 0) {
                            // Each character is the previous code plus ((entry + delta) narrowed,
                            // XOR mask). With previous code 100, entry 5, delta 3 and mask 0 the
                            // new code is 100 + (8 xor 0) = 108.
                            val value = (encryptedShorts!![state.position--].toLong() xor KEY_MASK).toInt().toShort()
                            state.currentChar = (state.previousChar.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (encryptedBytes!![state.position--].toLong() xor KEY_MASK).toInt().toByte()
                            // The byte path narrows entry + delta to a byte before the XOR, so the
                            // sum wraps in -128..127 instead of -32768..32767.
                            state.currentChar = (state.previousChar.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(state.currentChar)
                        state.previousChar = state.currentChar
                        state.count++
                    }
                }
                // Always writes a result, even when no characters were decoded.
                out[0] = builder.toString()
            }

            // Builds the names used for the reflective lookups.
            private fun decodeName(seed: Short, lengthFactor: Int, offset: Byte): String {
                // The first byte is seed + 108, and each later byte subtracts the next nameBytes
                // entry from the running value.
                var value = seed + 108
                // Output size is 1 - lengthFactor * 4, so 0 gives one byte, -1 gives five, and a
                // positive factor gives a size below 1.
                val length = 1 - lengthFactor * 4
                // Reading starts at offset * 3 + 4; unlike Success.decodeName, the position
                // advances only when an entry is read.
                var position = offset * 3 + 4
                val source = nameBytes
                val result = ByteArray(length)
                var count = 0
                while (true) {
                    val next = count + 1
                    result[count] = value.toByte()
                    // The check comes before any table read, so a one-byte name never touches
                    // nameBytes.
                    if (next == length) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    // Reads the entry and then moves the position, so consecutive bytes use
                    // consecutive entries from the start position.
                    val current = source[position]
                    position++
                    value = -current + value
                    count = next
                }
            }
        }
    }
}
