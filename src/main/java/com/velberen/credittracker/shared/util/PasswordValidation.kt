/*
 * Checks a password against six rules and keeps each outcome as a LiveValidation in one immutable
 * holder. create runs the rule builders in a fixed order and passes their results to the
 * constructor by position, so the slot each result lands in depends on that order. Each rule wraps
 * the input in a GuardedString and reads its plain text back through Utils.reveal. Three rules
 * match whole-string regular expressions compiled once in the companion, one checks
 * case-insensitive containment of the second string, and one slides a four-character window. The
 * patterns, the sequence lists and toString's text come from the private decoders at the bottom,
 * which combine the companion's key fields with static helper methods fetched through MethodCache
 * and invoked by reflection.
 */
package com.velberen.credittracker.shared.util

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method
import java.util.LinkedList
import java.util.Locale
import java.util.regex.Pattern

import runtime.CharDecoderState
import runtime.FeistelState
import runtime.MethodCache
import runtime.StreamDecoderState

import org.teltarex.common.security.GuardedString

/**
 * Each slot defaults to LiveValidation.notValidated(). create fills the slots in this order:
 * buildLength, buildFirst, buildSecond, buildThird, buildFourth and buildSequences.
 */
class PasswordValidation(
    val validation1: LiveValidation = LiveValidation.notValidated(),
    val validation2: LiveValidation = LiveValidation.notValidated(),
    val validation3: LiveValidation = LiveValidation.notValidated(),
    val validation4: LiveValidation = LiveValidation.notValidated(),
    val validation5: LiveValidation = LiveValidation.notValidated(),
    val validation6: LiveValidation = LiveValidation.notValidated()
) {

    /**
     * True only when all six slots pass. Because && short-circuits, evaluation stops at the first
     * slot that does not pass, and slot 5 is checked right after slot 1. A default-built instance
     * holds notValidated results, so its value depends on what isPassed returns for those.
     */
    val isValid: Boolean
        get() = validation1.isPassed() && validation5.isPassed() &&
                validation2.isPassed() &&
                validation3.isPassed() && validation4.isPassed() && validation6.isPassed()

    /**
     * Alternates decoded text pieces with the six validations in slot order and ends with one more
     * piece, interning each piece. The integer arguments feed straight into decodeStream and
     * decodeBlocks, so changing any of them changes the text produced.
     */
    override fun toString(): String {
        return StringBuilder(
            decodeStream(
                (ViewConfiguration.getTouchSlop() shr 8) + 459581551,
                (TextUtils.getCapsMode("", 0, 0) + 100).toByte(),
                -32288 - signOf(ViewConfiguration.getGlobalActionKeyTimeout()),
                (Process.myPid() shr 22).toShort(),
                KeyEvent.getModifierMetaStateMask().toByte() - 1156775706
            ).intern()
        )
            .append(validation1)
            .append(
                decodeStream(
                    (ViewConfiguration.getEdgeSlop() shr 16) + 459581595,
                    (74 - Process.getGidForName("")).toByte(),
                    -32311 - TextUtils.getOffsetAfter("", 0),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toShort(),
                    -1156775743 - Color.alpha(0)
                ).intern()
            )
            .append(validation2)
            .append(decodeBlocks(26 - (ViewConfiguration.getTouchSlop() shr 8), intArrayOf()).intern())
            .append(validation3)
            .append(
                decodeStream(
                    (KeyEvent.getMaxKeyCode() shr 16) + 459581617,
                    (-44 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toByte(),
                    signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) - 32305,
                    (ViewConfiguration.getLongPressTimeout() shr 16).toShort(),
                    signOf(ExpandableListView.getPackedPositionForGroup(0)) - 1156775743
                ).intern()
            )
            .append(validation4)
            .append(decodeBlocks(40 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), intArrayOf()).intern())
            .append(validation5)
            .append(decodeBlocks(40 - signOf(ExpandableListView.getPackedPositionForChild(0, 0)), intArrayOf()).intern())
            .append(validation6)
            .append(decodeBlocks(1 - KeyEvent.getDeadChar(0, 0), intArrayOf(-150313016, -1087128550)).intern())
            .toString()
    }

    /**
     * Folds the six slots in order with the multiplier 31 and lets the Int wrap on overflow. It
     * reads the same fields as equals, so equal holders always hash alike.
     */
    override fun hashCode(): Int {
        var result = validation1.hashCode()
        result = result * 31 + validation2.hashCode()
        result = result * 31 + validation3.hashCode()
        result = result * 31 + validation4.hashCode()
        result = result * 31 + validation5.hashCode()
        result = result * 31 + validation6.hashCode()
        return result
    }

    /**
     * Equal only to another PasswordValidation whose six slots are pairwise equal by their own
     * equals. The identity check returns early and skips the field comparisons.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PasswordValidation) return false
        if (validation1 != other.validation1) return false
        if (validation2 != other.validation2) return false
        if (validation3 != other.validation3) return false
        if (validation4 != other.validation4) return false
        if (validation5 != other.validation5) return false
        if (validation6 != other.validation6) return false
        return true
    }

    companion object {

        /**
         * Values from the key fields are XORed with this 64-bit mask and then cut to Int, Short or
         * Byte, so only the low 32, 16 or 8 bits of the mask affect each result.
         */
        private val STREAM_MASK = 0xd630b6129f60ae77uL.toLong()

        /**
         * Source of the round keys for decodeBlocks. That method reads round keys 0 to 17 for
         * every block pair, so this array needs at least 18 entries whenever the block list is not
         * empty.
         */
        private val blockKeys = intArrayOf()
        private val streamOffset = 2080111066
        private val streamLengthKey = -1621045191
        private val streamSeed = -611167972
        private val streamShorts = shortArrayOf()
        /**
         * When this is non-null, decodeStream takes its counts and characters from this byte
         * table. When it is null, decodeStream reads streamShorts instead.
         */
        private val streamBytes: ByteArray? = null
        private val memberNameBytes = byteArrayOf()

        private val charKey = 937157295
        private val charNameKey = 99
        private val charNameBytes = byteArrayOf()

        /**
         * Builds every rule result eagerly, even after an earlier one fails, then passes all six
         * positionally. A null password reaches each builder as a GuardedString made with no
         * characters.
         */
        fun create(passwordVisible: String?, confirmPassword: String?): PasswordValidation {
            val validationLengthNull = buildLength(passwordVisible)

            val validationCharset = buildFirst(passwordVisible)

            val validationStrength = buildSecond(passwordVisible)

            val validationNameSurname = buildThird(passwordVisible, confirmPassword)

            val validationPatterns = buildFourth(passwordVisible)

            val validationWords = buildSequences(passwordVisible)

            return PasswordValidation(
                validationLengthNull,
                validationCharset,
                validationStrength,
                validationNameSurname,
                validationPatterns,
                validationWords
            )
        }

        /**
         * The three patterns come after the key fields declared above them in the companion
         * because their initializers call the decoders, which read those fields. Keep them below
         * those fields. CASE_INSENSITIVE makes every match ignore letter case.
         */
        private val strengthPattern: Pattern =
            Pattern.compile(decodeBlocks((KeyEvent.getMaxKeyCode() shr 16) + 23, intArrayOf()).intern(), Pattern.CASE_INSENSITIVE)

        private val lengthPattern = Pattern.compile(
            decodeStream(
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 459581523,
                (Color.alpha(0) - 55).toByte(),
                ImageFormat.getBitsPerPixel(0) - 32304,
                (KeyEvent.getMaxKeyCode() shr 16).toShort(),
                -1156775740 - signOf(ViewConfiguration.getZoomControlsTimeout())
            ).intern(),
            Pattern.CASE_INSENSITIVE
        )

        private val charsetPattern: Pattern =
            Pattern.compile(decodeBlocks(6 - Color.green(0), intArrayOf()).intern(), Pattern.CASE_INSENSITIVE)

        /**
         * Passes only for a non-empty password of 8 to 64 characters.
         */
        private fun buildLength(passwordChar: String?): LiveValidation {
            // A null password becomes an empty GuardedString. When reveal gives null, asString
            // yields an empty string, so the length counts as 0.
            val length = passwordChar.guardedString.asString.length
            var validation: LiveValidation? = LiveValidation.failed()
            // Example: 7 characters leaves the result failed, 8 and 64 characters pass, and 65
            // characters leaves it failed.
            if (!passwordChar.guardedString.isEmpty() && length >= 8 && length <= 64) {
                validation = null
            }
            // validation is null only when every bound held, so the elvis operator turns that case
            // into passed and keeps failed otherwise.
            return validation ?: LiveValidation.passed()
        }

        /**
         * True only when both strings are non-null, non-empty and equal by String equality, so
         * case matters: "Abc" and "abc" give false.
         */
        fun matchesCheck(passwordVisible: String?, confirmPassword: String?): Boolean {
            return !passwordVisible.isNullOrEmpty() && !confirmPassword.isNullOrEmpty() && passwordVisible == confirmPassword
        }

        /**
         * Fails when the password matches [charsetPattern] or is empty.
         */
        private fun buildFirst(passwordChar: String?): LiveValidation {
            // matches() needs the whole text to fit charsetPattern, not just a part of it. An
            // empty password fails whether or not the pattern would match it.
            val charset = charsetPattern.matcher(passwordChar.guardedString.asString).matches()

            if (charset || passwordChar.guardedString.isEmpty()) {
                return LiveValidation.failed()
            }

            return LiveValidation.passed()
        }

        /**
         * Fails when the password matches [strengthPattern] or is empty.
         */
        private fun buildSecond(passwordChar: String?): LiveValidation {
            // Passes only when the pattern misses the whole text and the text is non-empty. Every
            // other case falls through to failed.
            val strength: Boolean = strengthPattern.matcher(passwordChar.guardedString.asString).matches()
            if (!strength && !passwordChar.guardedString.isEmpty()) return LiveValidation.passed()
            return LiveValidation.failed()
        }

        /**
         * Fails when the password contains [confirmPassword], ignoring case.
         */
        private fun buildThird(passwordChar: String?, confirmPassword: String?): LiveValidation {
            // The else branch parses as null ?: passed(), so it always yields passed. Example: the
            // password "Secret1" with "secret" fails, while an empty or null confirmPassword
            // passes.
            return if (passwordChar.guardedString.matchesLength(confirmPassword)) {
                LiveValidation.failed()
            } else null ?: LiveValidation.passed()
        }

        /**
         * Fails when the password matches [lengthPattern].
         */
        private fun buildFourth(passwordChar: String?): LiveValidation {
            // Unlike buildFirst and buildSecond, there is no empty check here. An empty or null
            // password fails only if lengthPattern matches the empty string.
            val item = if (!lengthPattern.matcher(passwordChar.guardedString.asString).matches()) {
                null
            } else {
                LiveValidation.failed()
            }
            return item ?: LiveValidation.passed()
        }

        /**
         * Fails when four consecutive characters of the password form a known sequence.
         */
        private fun buildSequences(passwordChar: String?): LiveValidation {
            return if (passwordChar.guardedString.containsSequence()) {
                LiveValidation.failed()
            } else {
                LiveValidation.passed()
            }
        }

        /**
         * Plain text of the guarded string, or an empty string when it has none.
         */
        private val GuardedString.asString: String
            get() = Utils.reveal(this) ?: ""

        /**
         * Copies the characters into a new GuardedString. null maps to GuardedString() rather than
         * throwing, so every builder accepts null input.
         */
        private val String?.guardedString: GuardedString
            get() {
                return if (this != null) {
                    GuardedString(this.toCharArray())
                } else {
                    GuardedString()
                }
            }

        private fun GuardedString.isEmpty(): Boolean {
            return Utils.reveal(this).isNullOrEmpty()
        }

        /**
         * Returns false for a null or empty argument, or when reveal gives null, so an absent
         * second string never fails buildThird.
         */
        private fun GuardedString.matchesLength(s: String?): Boolean {
            if (s.isNullOrEmpty()) return false
            val plain = Utils.reveal(this) ?: return false
            // Both sides are lowercased with the default locale, so the result can vary with the
            // device locale for letters whose case mapping differs by language.
            return plain.lowercase(Locale.getDefault()).contains(s.lowercase(Locale.getDefault()))
        }

        // Slides a four-character window over the lowercased password.
        private fun GuardedString.containsSequence(): Boolean {
            val password = asString
            // Holds at most four lowercased characters. Once full, the window is tested and then
            // loses its oldest entry, so each test sees the next four-character run.
            val lastFour = LinkedList<Char>()
            val length = password.length
            for (index in 0 until length) {
                // A character is added only while the window holds fewer than four. The window
                // drops back to three after each test, so from index 3 on exactly one character is
                // added per index. Example: for "abcde" it tests "abcd" at index 3 and "bcde" at
                // index 4.
                if (lastFour.size < 4) {
                    lastFour.add(password.lowercase(Locale.getDefault())[index])
                }
                // Passwords shorter than four characters never fill the window, so the method
                // returns false for them.
                if (lastFour.size == 4) {
                    if (isKnownSequence(lastFour)) {
                        return true
                    }
                    lastFour.removeFirst()
                }
            }
            return false
        }

        /**
         * Joins the window into a four-character string and returns true as soon as any of the
         * four decoded texts contains it. The texts are decoded again on each call, one at a time,
         * until one of them holds a hit.
         */
        private fun isKnownSequence(lastFour: LinkedList<Char>): Boolean {
            var text = ""
            for (index in 0 until lastFour.size) {
                text += lastFour[index]
            }
            if (decodeChars(
                    TextUtils.indexOf("", '0') + 273,
                    20 - TextUtils.indexOf("", '0', 0, 0),
                    25 - TextUtils.indexOf("", "", 0, 0),
                    charArrayOf(),
                    true
                ).intern().contains(text)
            ) {
                return true
            }
            if (decodeChars(
                    (Process.myPid() shr 22) + 215,
                    8 - Color.blue(0),
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 10,
                    charArrayOf(),
                    false
                ).intern().contains(text)
            ) {
                return true
            }
            if (decodeChars(
                    272 - ((Process.getThreadPriority(0) + 20) shr 6),
                    2 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    signOf(PointF.length(0.0f, 0.0f)) + 25,
                    charArrayOf(),
                    true
                ).intern().contains(text)
            ) {
                return true
            }
            return decodeChars(
                signOf(Process.getElapsedCpuTime()) + 214,
                2 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                10 - (Process.myTid() shr 22),
                charArrayOf(),
                true
            ).intern().contains(text)
        }

        /**
         * Maps a Long to -1, 0 or 1 by its sign, turning platform values into small offsets for
         * the decoder arguments.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * NaN fails both comparisons and yields -1. Both 0.0f and -0.0f compare equal to 0.0f and
         * yield 0.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * Runs [block], rethrowing the cause of a failed reflective call when there is one.
         */
        private inline fun <T> unwrapped(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so its
                // cause is rethrown instead. Any other caught Throwable that has a cause is also
                // replaced by that cause.
                throw e.cause ?: e
            }
        }

        /**
         * Decodes [blocks] pairwise with a 16-round Feistel network keyed by [blockKeys].
         */
        private fun decodeBlocks(length: Int, blocks: IntArray): String {
            val state = FeistelState()
            val pair = CharArray(4)
            // Each pair of block Ints yields four chars, so the output holds twice as many chars
            // as there are blocks. The length argument trims it at the end and must not exceed
            // that size.
            val decoded = CharArray(blocks.size * 2)
            // The first pass over the keys only fixes the size of the round keys.
            val sizedKeys = IntArray(blockKeys.size)
            // Passes every key through the helper cached under 428034377. Only the size of this
            // array is used afterward.
            for (index in blockKeys.indices) {
                sizedKeys[index] = unwrapped {
                    // Each helper is looked up in MethodCache by a numeric id and loaded only when
                    // it is not cached yet. invoke with a null receiver means the helper is
                    // static, and unwrapped surfaces the helper's own exception.
                    val method = MethodCache.cached(428034377) ?: MethodCache.load(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 24,
                        ((ViewConfiguration.getWindowTouchSlop() shr 8) + 6427).toChar(),
                        signOf(SystemClock.elapsedRealtimeNanos()) + 197,
                        -1945749572, false, "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                    (method as Method).invoke(null, blockKeys[index]) as Int
                }
            }
            val roundKeys = IntArray(sizedKeys.size)
            val mappedKeys = IntArray(blockKeys.size)
            // Calls the same helper on the same keys a second time, and these results become the
            // round keys.
            for (index in blockKeys.indices) {
                mappedKeys[index] = unwrapped {
                    val method = MethodCache.cached(428034377) ?: MethodCache.load(
                        (KeyEvent.getMaxKeyCode() shr 16) + 24,
                        (6427 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                        198 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        -1945749572, false, "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                    (method as Method).invoke(null, blockKeys[index]) as Int
                }
            }
            // Copies sizedKeys.size entries, which equals blockKeys.size, so roundKeys becomes a
            // full copy of mappedKeys.
            System.arraycopy(mappedKeys, 0, roundKeys, 0, sizedKeys.size)
            state.index = 0
            // Each step reads blocks[index] and blocks[index + 1]. The helper at the end of the
            // body is what moves state.index on, so the loop relies on it to finish.
            while (state.index < blocks.size) {
                // Splitting each Int into high and low 16-bit chars and joining them again makes
                // left and right equal to the two block Ints.
                pair[0] = (blocks[state.index] shr 16).toChar()
                pair[1] = blocks[state.index].toChar()
                pair[2] = (blocks[state.index + 1] shr 16).toChar()
                pair[3] = blocks[state.index + 1].toChar()
                state.left = (pair[0].code shl 16) + pair[1].code
                state.right = (pair[2].code shl 16) + pair[3].code
                // permute is called on roundKeys before the rounds and again after each pair's
                // output, so moving or removing either call changes every later pair.
                FeistelState.permute(roundKeys)
                // Sixteen rounds use roundKeys[0] to [15]. In each round, left is XORed with its
                // key and mixed, the helper under -1342132339 builds the new right from the mixed
                // value, and the old right moves to left.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = FeistelState.mix(state.left)
                    val next = unwrapped {
                        val method = MethodCache.cached(-1342132339) ?: run {
                            val nameSize = memberNameBytes.size.toByte()
                            MethodCache.load(
                                26 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                (signOf(AudioTrack.getMaxVolume()) - 1).toChar(),
                                471 - signOf(Process.getElapsedCpuTime()),
                                629526904, false,
                                memberName(0, nameSize.toInt(), (nameSize - 4).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    }
                    state.left = state.right
                    state.right = next
                }
                // After the last round the halves are swapped back and then XORed with
                // roundKeys[16] and [17].
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr splits each half into unsigned high and low chars. The four chars go to
                // output positions index*2 through index*2+3.
                pair[0] = (state.left ushr 16).toChar()
                pair[1] = state.left.toChar()
                pair[2] = (state.right ushr 16).toChar()
                pair[3] = state.right.toChar()
                FeistelState.permute(roundKeys)
                decoded[state.index * 2] = pair[0]
                decoded[state.index * 2 + 1] = pair[1]
                decoded[state.index * 2 + 2] = pair[2]
                decoded[state.index * 2 + 3] = pair[3]
                // Moves the state on to the next pair of blocks.
                unwrapped {
                    val method = MethodCache.cached(-225483324) ?: MethodCache.load(
                        KeyEvent.keyCodeFromString("") + 26,
                        (10526 - signOf(Process.getElapsedCpuTime())).toChar(),
                        TextUtils.lastIndexOf("", '0') + 1873,
                        1728715569, false, memberName(0, 5, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                }
            }
            // Chars beyond length are dropped, so the last pair may carry padding.
            return String(decoded, 0, length)
        }

        /**
         * Decodes a string one character at a time from [streamShorts], or from [streamBytes] when present.
         */
        private fun decodeStream(offset: Int, mask: Byte, lengthIndex: Int, shift: Short, key: Int): String {
            val state = StreamDecoderState()
            val builder = StringBuilder()
            val lengthKey = streamLengthKey
            // The helper under -729663040 turns lengthIndex and streamLengthKey into a count. A
            // result of -1 means the count must be read from a table instead.
            var count = unwrapped {
                val method = MethodCache.cached(-729663040) ?: MethodCache.load(
                    21 - ((Process.getThreadPriority(0) + 20) shr 6),
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    Color.green(0) + 1991,
                    1090996021, false, memberName(0, 3, 0),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )
                (method as Method).invoke(null, lengthIndex, lengthKey) as Int
            }
            // fromTable is 1 only in that case, and it is later added to the starting read
            // position.
            val fromTable = if (count == -1) 1 else 0
            if (fromTable != 0) {
                // When the byte table exists, each of its bytes is first passed through the helper
                // under -427550175 into a new array.
                var bytes = streamBytes
                if (bytes != null) {
                    val encoded: ByteArray = bytes
                    val mapped = ByteArray(encoded.size)
                    for (index in encoded.indices) {
                        mapped[index] = unwrapped {
                            val method = MethodCache.cached(-427550175) ?: MethodCache.load(
                                35 - TextUtils.indexOf("", '0', 0, 0),
                                (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                                374 - signOf(AudioTrack.getMinVolume()),
                                1929471188, false, memberName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                            (method as Method).invoke(null, encoded[index].toInt()) as Byte
                        }
                    }
                    bytes = mapped
                }
                // With a byte table, the count comes from the entry the helper picks from offset
                // and streamOffset. Otherwise it comes from streamShorts at offset plus the
                // unmasked streamOffset. Both paths add the unmasked streamLengthKey and truncate
                // to the table's width.
                if (bytes != null) {
                    val offsetKey = streamOffset
                    val index = unwrapped {
                        val method = MethodCache.cached(-729663040) ?: MethodCache.load(
                            20 - TextUtils.lastIndexOf("", '0'),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            1991 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            1090996021, false, memberName(0, 3, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                        (method as Method).invoke(null, offset, offsetKey) as Int
                    }
                    count = ((streamBytes!![index].toLong() xor STREAM_MASK).toInt().toByte() +
                            (streamLengthKey.toLong() xor STREAM_MASK).toInt()).toByte().toInt()
                } else {
                    count = ((streamShorts[offset + (streamOffset.toLong() xor STREAM_MASK).toInt()].toLong() xor STREAM_MASK)
                        .toInt().toShort() + (streamLengthKey.toLong() xor STREAM_MASK).toInt()).toShort().toInt()
                }
            }
            // A count of 0 or below skips decoding and returns an empty string.
            if (count > 0) {
                // Characters are read backward from this position, one entry per further
                // character.
                state.position = offset + count - 2 + (streamOffset.toLong() xor STREAM_MASK).toInt() + fromTable
                val seed = streamSeed
                // The helper under -122676799 receives the state, key, seed and builder. The first
                // character is taken from state.current after the call and appended to the
                // StringBuilder the helper returns.
                val result = unwrapped {
                    val method = MethodCache.cached(-122676799) ?: MethodCache.load(
                        36 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        signOf(TypedValue.complexToFloat(0)).toChar(),
                        338 - TextUtils.indexOf("", "", 0),
                        1832216372, false, memberName(0, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java)
                    )
                    (method as Method).invoke(null, state, key, seed, builder)
                }
                (result as StringBuilder).append(state.current)
                // Each later character is built as a difference from the one before it, so
                // previous must hold the first character before the loop starts.
                state.previous = state.current
                var bytes = streamBytes
                if (bytes != null) {
                    val encoded: ByteArray = bytes
                    val unmasked = ByteArray(encoded.size)
                    for (index in encoded.indices) {
                        unmasked[index] = (encoded[index].toLong() xor STREAM_MASK).toInt().toByte()
                    }
                    bytes = unmasked
                }
                // useBytes only chooses whether the loop reads streamBytes or streamShorts.
                val useBytes = if (bytes != null) 1 else 0
                state.count = 1
                // Runs count - 1 times, since the first character has already been appended.
                while (state.count < count) {
                    if (useBytes == 0) {
                        val value = (streamShorts[state.position--].toLong() xor STREAM_MASK).toInt().toShort()
                        // The table value plus shift is truncated to the table's width, XORed with
                        // the sign-extended mask and added to the previous code. Example: previous
                        // 'a' (97), value 2, shift 1 and mask 0 give 97 + 3, which is 'd'.
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (streamBytes!![state.position--].toLong() xor STREAM_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        /**
         * Shifts [chars] by [offset], maps each through a helper method, then optionally rotates and reverses them.
         */
        private fun decodeChars(offset: Int, rotation: Int, length: Int, chars: CharArray, reverse: Boolean): String {
            val state = CharDecoderState()
            var decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.value = chars[state.index]
                // chars must hold at least length entries. Each entry is shifted by offset and cut
                // to 16 bits before the helper sees it.
                decoded[state.index] = (offset + state.value.code).toChar()
                val position = state.index
                val key = charKey
                // The helper under 1597861499 maps the shifted code together with charKey to the
                // final char. Its name comes from charMemberName: charNameKey and 5 is 1, which
                // becomes the base, making nameSize 0 and the index -1.
                val plain = unwrapped {
                    val method = MethodCache.cached(1597861499) ?: run {
                        val nameBase = (charNameKey and 5).toByte()
                        val nameSize = (nameBase - 1).toByte()
                        MethodCache.load(
                            26 - Gravity.getAbsoluteGravity(0, 0),
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            (ViewConfiguration.getTouchSlop() shr 8) + 2050,
                            -893906802, false,
                            charMemberName(nameBase.toInt(), nameSize.toInt(), (nameSize - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, decoded[position].code, key) as Char
                }
                decoded[position] = plain
                // Moves the state on to the next character.
                unwrapped {
                    val method = MethodCache.cached(-912511529) ?: MethodCache.load(
                        35 - Color.argb(0, 0, 0, 0),
                        (54575 - Color.blue(0)).toChar(),
                        598 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        1545163554, false, charMemberName(0, 0, -1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                }
            }
            // Rotation moves the first rotation chars to the end and must not exceed length.
            // Example: "abcde" with rotation 2 becomes "cdeab".
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc". As in the first loop, the
            // helper under -912511529 advances state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1]
                    unwrapped {
                        val method = MethodCache.cached(-912511529) ?: MethodCache.load(
                            KeyEvent.getDeadChar(0, 0) + 35,
                            (Color.argb(0, 0, 0, 0) + 54575).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 598,
                            1545163554, false, charMemberName(0, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, state)
                    }
                }
                decoded = reversed
            }
            return String(decoded)
        }

        /**
         * Builds the name of a helper method from [memberNameBytes].
         */
        private fun memberName(index: Int, base: Int, size: Int): String {
            // Produces 1 - 3 * size bytes, so size must be 0 or negative. Size 0 gives a single
            // byte, 71 - base. Size -1 gives four bytes, each after the first made by adding the
            // next source byte to the running value.
            val source = memberNameBytes
            var position = 4 - index * 4
            var value = 71 - base
            val name = ByteArray(1 - size * 3)
            val last = 0 - size * 3
            var count = 0
            while (true) {
                name[count] = value.toByte()
                // The check comes before the read, so the last byte is written without consuming
                // another source byte. Reading starts at source[4 - index * 4].
                if (count == last) {
                    return String(name, Charsets.ISO_8859_1)
                }
                count++
                val next = source[position]
                position++
                value += next
            }
        }

        /**
         * Builds the name of a helper method from [charNameBytes].
         */
        private fun charMemberName(base: Int, size: Int, index: Int): String {
            val source = charNameBytes
            // Starts at 122 - 2 * base and subtracts one source byte per further byte, for a name
            // of 1 - 2 * size bytes. position is raised before each read, so the first byte read
            // is source[index + 5]. With size 0 the name is a single byte and nothing is read.
            var value = 122 - base * 2
            var position = index + 4
            val name = ByteArray(1 - size * 2)
            val last = 0 - size * 2
            var count = 0
            while (true) {
                name[count] = value.toByte()
                if (count == last) {
                    return String(name, Charsets.ISO_8859_1)
                }
                count++
                position++
                value += -source[position]
            }
        }
    }
}
