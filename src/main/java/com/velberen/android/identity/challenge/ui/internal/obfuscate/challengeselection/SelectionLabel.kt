/*
 * Builds the texts a user sees for each way of receiving an identity challenge, using string
 * resources, masked contact values and decoded text fragments. SelectionLabel stores one string
 * resource and one drawable resource per label. Each subclass supplies a short title, a detail
 * text from buildLabel, and a full text that joins the title, a decoded separator and a detail.
 * Separators, error messages and some toString results are rebuilt on every call by a private
 * decrypt routine in each subclass. That routine fetches helper methods from MethodRegistry by
 * numeric id, calls them reflectively through unwrapping and steps a fresh cipher state object. No
 * decoded text is stored in a field, so the rendering methods can be called in any order and as
 * often as needed.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.velberen.android.identity.challenge.ids.R
import com.velberen.android.identity.challenge.internal.logic.ContactPoint
import com.velberen.android.identity.challenge.internal.obfuscate.util.buildAccessibleSimSwapText
import com.velberen.android.identity.common.withDecodedReplacement
import com.velberen.android.identity.common.toAccessibleText
import guard.CharCipherState
import guard.LongCipherState
import guard.MethodRegistry
import guard.MixCipherState
import guard.PairCipherState
import guard.StreamCipherState
import java.lang.reflect.Method
import com.velberen.android.identity.challenge.implementation.R as ImplementationR
import com.velberen.gravity.icons.R as IconsR

/** Runs [block] and rethrows the cause of a failed reflective call instead of its wrapper. */
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        // Every call to a MethodRegistry helper in this file runs inside this block, so each
        // reflective failure passes through the catch below.
        block()
    } catch (e: Throwable) {
        // Method.invoke reports a failure inside the called method as an InvocationTargetException
        // whose cause is the real error, so rethrowing the cause lets callers see the original
        // exception. Every throwable is caught here, so any throwable that has a cause is replaced
        // by that cause, and a throwable without one is rethrown unchanged.
        throw e.cause ?: e
    }

/**
 * Returns 1 for positive values, 0 for both zeros and -1 otherwise. NaN fails both comparisons, so
 * it yields -1. For example, floatSign(2.5f) is 1 and floatSign(-0.0f) is 0, because -0.0f == 0.0f
 * holds.
 */
private fun floatSign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

/**
 * Sealed, so the set of label kinds is closed and a when over them can be exhaustive. The
 * constructor takes the title string resource and a drawable resource, and the subclasses read
 * these back through resId() and secondaryRes().
 */
sealed class SelectionLabel(@StringRes private val labelResId: Int, @DrawableRes private val secondaryResId: Int) {

    /**
     * Subclasses format their title from this resource. EmailLabel also passes maskedValue as a
     * format argument.
     */
    fun resId(): Int {
        return labelResId
    }

    /**
     * Returns the drawable resource given as the second constructor argument. Nothing in this file
     * reads it, so any use happens in the screens that display the label.
     */
    fun secondaryRes(): Int {
        return secondaryResId
    }

    /**
     * Gives the detail line for the label. Subclasses build it from a fixed string resource, from
     * a count-dependent resource or from a masked contact value.
     */
    abstract fun buildLabel(context: Context): CharSequence

    /**
     * Every subclass in this file returns the text of resId() here. EmailLabel formats maskedValue
     * into it and passes the result through withDecodedReplacement.
     */
    abstract fun shortLabel(context: Context): CharSequence

    /**
     * Joins the title, a separator decoded at call time and a detail. EmailListLabel,
     * PhoneListLabel and EmailLabel compute that detail inside fullLabel, with accessibility
     * variants, instead of calling buildLabel.
     */
    abstract fun fullLabel(context: Context): CharSequence

    /**
     * Single instance whose detail is a fixed string resource. Equality is by type and the hash
     * code is a constant, so every SmsLabel compares equal and hashes alike.
     */
    object SmsLabel : SelectionLabel(R.string.MediaControllerCompatCallbackStubCompat, ImplementationR.drawable.CoroutineDebuggingKt) {

        /**
         * These three keys are passed to the registry helpers or XORed with MASK to adjust table
         * offsets and lengths inside decrypt. Changing one changes every string that decrypt
         * produces.
         */
        private const val OFFSET_KEY = 691907892
        private const val LENGTH_KEY = 200541877
        private const val STEP_KEY = 905036743
        private const val MASK = 0x386a4e3d0bf406c7L
        private const val NAME_KEY = 177
        /**
         * decrypt reads encoded input from here. When this table is null, decrypt reads
         * SHORT_TABLE instead and uses 16-bit arithmetic.
         */
        private val BYTE_TABLE: ByteArray? = byteArrayOf()
        private val SHORT_TABLE: ShortArray? = null
        /**
         * decodeName adds these deltas one at a time to build the name strings handed to
         * MethodRegistry.resolve.
         */
        private val NAME_BYTES = byteArrayOf()

        override fun shortLabel(context: Context): CharSequence {
            return context.getString(resId())
        }

        override fun fullLabel(context: Context): CharSequence {
            // Decoded on every call. intern() makes repeated calls return the same pooled String
            // instance instead of a new copy.
            val separator = decrypt(
                (View.MeasureSpec.getMode(0) - 55).toByte(),
                floatSign(TypedValue.complexToFraction(0, 0.0f, 0.0f)) - 583642099,
                (TextUtils.lastIndexOf("", '0') + 113).toShort(),
                -1040565458 + TextUtils.indexOf("", "", 0),
                -115 - floatSign(TypedValue.complexToFloat(0))
            ).intern()
            // The detail comes from buildLabel, so a change to that resource also changes the full
            // text.
            return "${labelText(context)}$separator${buildLabel(context)}"
        }

        override fun buildLabel(context: Context): CharSequence {
            // Fixed detail resource; the label's contact value plays no part here.
            return context.getString(R.string.MediaControllerCompatPlaybackInfo)
        }

        private fun labelText(context: Context): String {
            return context.getString(resId())
        }

        /**
         * The text is decoded on each call instead of being kept in a field.
         */
        override fun toString(): String {
            return decrypt(
                (-57 - (ViewConfiguration.getPressedStateDuration() shr 16)).toByte(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) - 583642097,
                (100 - TextUtils.indexOf("", "")).toShort(),
                -1040565419 - SystemClock.elapsedRealtime().compareTo(0L),
                View.MeasureSpec.getMode(0) - 115
            ).intern()
        }

        /**
         * Constant hash, consistent with equals below, which treats every SmsLabel as equal.
         */
        override fun hashCode(): Int {
            return -1327402688
        }

        /**
         * Matching by type rather than by identity keeps any second SmsLabel instance equal to the
         * first.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is SmsLabel
        }

        /** Decodes a protected string constant. */
        private fun decrypt(mask: Byte, start: Int, addend: Short, seed: Int, lengthCode: Int): String {
            // A fresh state per call, so concurrent or nested decodes never share position or
            // previous-character values.
            val state = StreamCipherState()
            val builder = StringBuilder()
            // The helper receives lengthCode and LENGTH_KEY and must return an Int; any other
            // return type makes the cast throw ClassCastException.
            var count = unwrapping {
                // Uses the cached helper when MethodRegistry.find knows this id. Otherwise
                // MethodRegistry.resolve builds it from constants, a decodeName result and the
                // parameter types. The null receiver given to invoke means the helper is static.
                val method = MethodRegistry.find(-1843677316)
                    ?: MethodRegistry.resolve(
                        41 - (Process.myTid() shr 22),
                        1217 - ExpandableListView.getPackedPositionChild(0L),
                        (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                        1993533228, false, decodeName(0, 0, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                (method as Method).invoke(null, lengthCode, LENGTH_KEY) as Int
            }
            // Records whether the count came from the tables. The flag is also added to the start
            // position below, so table-derived counts start one entry further along.
            val fromTable = if (count == -1) 1 else 0
            if (fromTable != 0) {
                // Each byte is passed through a one-argument helper into a new array. Only whether
                // the table is null decides the branch that follows; the index read below uses
                // BYTE_TABLE directly.
                var table = BYTE_TABLE
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (i in table.indices) {
                        val value = table[i]
                        decoded[i] = unwrapping {
                            // NAME_KEY and 7 is 1, because 177 ends in binary 001, so nameFirst is
                            // 1 and nameSecond is 0. With a second argument of 0, decodeName
                            // returns a one-byte name without reading NAME_BYTES.
                            val nameFirst = (NAME_KEY and 7).toByte()
                            val nameSecond = (nameFirst - 1).toByte()
                            val method = MethodRegistry.find(821933093)
                                ?: MethodRegistry.resolve(
                                    34 - View.combineMeasuredStates(0, 0),
                                    1983 - (KeyEvent.getMaxKeyCode() shr 16),
                                    (8567 - View.resolveSize(0, 0)).toChar(),
                                    -734731147, false,
                                    decodeName(nameFirst.toInt(), nameSecond.toInt(), nameSecond.toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            (method as Method).invoke(null, value.toInt()) as Byte
                        }
                    }
                    // Only this local variable is replaced; BYTE_TABLE itself keeps its original
                    // contents.
                    table = decoded
                }
                // A byte table gives a count in the signed byte range -128..127, and the short
                // table gives one in the short range. Any count of zero or below ends decoding
                // with an empty result.
                count = if (table != null) {
                    val source = BYTE_TABLE!!
                    val index = unwrapping {
                        val method = MethodRegistry.find(-1843677316)
                            ?: MethodRegistry.resolve(
                                40 - TextUtils.indexOf("", '0', 0, 0),
                                1218 - View.getDefaultSize(0, 0),
                                Color.green(0).toChar(),
                                1993533228, false, decodeName(0, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        (method as Method).invoke(null, start, OFFSET_KEY) as Int
                    }
                    ((source[index].toLong() xor MASK).toInt().toByte() + (LENGTH_KEY.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    ((SHORT_TABLE!![start + (OFFSET_KEY.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort()
                            + (LENGTH_KEY.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // Non-positive counts skip all decoding, and the builder is returned empty.
            if (count > 0) {
                // The start position lies count - 2 entries past start, plus the OFFSET_KEY
                // correction and the table flag, because the loop below reads the table from high
                // index to low.
                state.position = start + count - 2 + (OFFSET_KEY.toLong() xor MASK).toInt() + fromTable
                // The helper receives the state, seed, STEP_KEY and the shared builder. Its result
                // is treated as a StringBuilder, and state.current is appended to it as the first
                // character.
                val result = unwrapping {
                    val method = MethodRegistry.find(1530849184)
                        ?: MethodRegistry.resolve(
                            SystemClock.elapsedRealtime().compareTo(0L) + 20,
                            2044 - SystemClock.elapsedRealtime().compareTo(0L),
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 12290).toChar(),
                            -1074284560, false, decodeName(3, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                        )
                    (method as Method).invoke(null, state, seed, STEP_KEY, builder)
                }
                (result as StringBuilder).append(state.current)
                // The delta chain starts from the first character, so every later character
                // depends on all the earlier ones.
                state.previous = state.current
                // This copy is used only to decide between the byte and short paths below. The
                // values are read again from BYTE_TABLE inside the loop.
                var table = BYTE_TABLE
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (i in table.indices) {
                        decoded[i] = (table[i].toLong() xor MASK).toInt().toByte()
                    }
                    table = decoded
                }
                val fromBytes = table != null
                // Starts at 1 because the first character has already been appended.
                state.count = 1
                while (state.count < count) {
                    if (fromBytes) {
                        // The post-decrement walks the table backwards. The unmasked value is
                        // truncated to a byte before the addend is applied.
                        val value = (BYTE_TABLE!![state.position--].toLong() xor MASK).toInt().toByte()
                        // Example with made-up values: previous 'a' (97), value + addend = 5 and
                        // mask = 1 give 5 xor 1 = 4, so the new character is 'e' (101).
                        state.current = (state.previous.code + ((value + addend).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // The same step in 16-bit arithmetic, so large deltas are not wrapped to a
                        // byte.
                        val value = (SHORT_TABLE!![state.position--].toLong() xor MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + addend).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Returns the builder, which holds all count characters, or nothing when count was not
            // positive.
            return builder.toString()
        }

        /**
         * Builds a byte string whose first byte is first + 108. Each later byte adds the next
         * NAME_BYTES entry, starting at index third * 3 + 4.
         */
        private fun decodeName(first: Int, second: Int, third: Short): String {
            var index = third * 3 + 4
            var value = first + 108
            val scaled = second * 3
            // The length is 1 - 3 * second, so a second argument of 0 yields one byte and
            // NAME_BYTES is never read. A second argument of -1 yields four bytes.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one character, so the string length
                    // equals the byte count.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                val next = NAME_BYTES[index]
                index++
                value += next
            }
        }
    }

    /**
     * Wraps a list of email contact points. The detail text depends on how many there are, and
     * equality and hashing follow the list's contents.
     */
    class EmailListLabel(private val emails: List<ContactPoint.Email>) : SelectionLabel(R.string.IMediaControllerCallbackStubProxy, IconsR.drawable.MediaBrowserCompat) {

        /**
         * Assigned once in init from the list size. It is a plural or singular format resource,
         * and fullLabel and buildLabel format it.
         */
        @StringRes
        private val textResId: Int

        init {

            when {

                // An empty list is rejected at construction with IllegalArgumentException, so
                // every instance holds at least one email.
                emails.isEmpty() -> throw IllegalArgumentException(
                    decrypt(
                        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 65,
                        floatSign(TypedValue.complexToFloat(0)) + 62
                    ).intern()
                )

                // With one address, the resource takes that address's masked value as a format
                // argument.
                emails.size == 1 -> textResId = R.string.MediaMetadataCompatApi21

                // With two or more addresses, the resource is used without arguments and no
                // address is shown.
                emails.size >= 2 -> textResId = R.string.MediaMetadataCompat1

                else -> throw IllegalStateException(
                    decrypt(
                        (KeyEvent.normalizeMetaState(0) + 19624).toChar(),
                        63 - floatSign(AudioTrack.getMaxVolume()),
                        View.MeasureSpec.makeMeasureSpec(0, 0)
                    ).intern() + emails.size
                )
            }
        }

        /**
         * The title is the plain resource text and does not depend on the emails.
         */
        override fun shortLabel(context: Context): CharSequence {
            return labelText(context)
        }

        /**
         * Must make the same size-based choice as init so that the format arguments match
         * textResId. With one email the masked value fills the resource's placeholder.
         */
        override fun buildLabel(context: Context): CharSequence {
            return when {

                emails.size == 1 -> context.getString(textResId, emails.first().maskedValue)

                emails.size >= 2 -> context.getString(textResId)

                else -> throw IllegalStateException(
                    decrypt(
                        (19625 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                        Color.rgb(0, 0, 0) + 16777278,
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
                    ).intern() + emails.size
                )
            }
        }

        private fun labelText(context: Context): String {
            return context.getString(resId())
        }

        /**
         * Repeats buildLabel's size-based choice inline, so a change to one branch must be made in
         * both places.
         */
        override fun fullLabel(context: Context): CharSequence {
            val title = labelText(context)
            val detail = when {

                emails.size == 1 -> context.getString(textResId, emails.first().maskedValue)

                emails.size >= 2 -> context.getString(textResId)

                else -> throw IllegalStateException(
                    decrypt(
                        (TextUtils.getOffsetAfter("", 0) + 19624).toChar(),
                        62 - Color.red(0),
                        Color.argb(0, 0, 0, 0)
                    ).intern() + emails.size
                )
            }
            // The separator is decoded on each call and placed between the title and the detail.
            val separator = decrypt(
                (floatSign(ViewConfiguration.getScrollFriction()) - 1).toChar(),
                (ViewConfiguration.getScrollBarSize() shr 8) + 2,
                Color.red(0) + 127
            ).intern()
            // The result is title, then separator, then detail, with no whitespace beyond what the
            // decoded separator contains.
            return "$title$separator$detail"
        }

        /**
         * The list renders as bracketed, comma-separated elements, so two emails give the decoded
         * prefix, then [first, second], then ')'.
         */
        override fun toString(): String {
            val prefix = decrypt(
                (39958 - TextUtils.indexOf("", "")).toChar(),
                22 - TextUtils.lastIndexOf("", '0', 0),
                129 - Color.red(0)
            ).intern()
            return StringBuilder(prefix).append(emails).append(')').toString()
        }

        /**
         * Follows List.hashCode, so labels with equal lists in the same order hash alike, as
         * equals requires.
         */
        override fun hashCode(): Int {
            return emails.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is EmailListLabel) {
                return false
            }
            // List equality compares element by element in order, so the same emails in a
            // different order are not equal.
            return emails == other.emails
        }

        private companion object {
            /**
             * Passed to the mixing helper for every character, so every decoded string depends on
             * it.
             */
            private const val KEY = -1387942662180532268L
            /**
             * decrypt reads characters from offset to offset + length - 1, so that slice must lie
             * inside this array.
             */
            private val ENCRYPTED = charArrayOf()
            private val NAME_BYTES = byteArrayOf()

            /** Decodes a protected string constant. */
            private fun decrypt(mixChar: Char, length: Int, offset: Int): String {
                val state = LongCipherState()
                val values = LongArray(length)
                state.index = 0
                // Neither loop increments state.index here; the step helper called at the end of
                // each iteration advances it.
                while (state.index < length) {
                    val index = state.index
                    val source = ENCRYPTED[offset + index]
                    val expanded = unwrapping {
                        val method = MethodRegistry.find(660603269)
                            ?: MethodRegistry.resolve(
                                29 - MotionEvent.axisFromString(""),
                                771 - TextUtils.indexOf("", "", 0, 0),
                                (TextUtils.lastIndexOf("", '0') + 38419).toChar(),
                                -1012313643, false, decodeName(0, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        (method as Method).invoke(null, source.code) as Long
                    }
                    // The mix depends on the character's position, so identical source characters
                    // at different indices decode differently.
                    values[index] = unwrapping {
                        val method = MethodRegistry.find(-2045371220)
                            ?: MethodRegistry.resolve(
                                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 31,
                                Process.getElapsedCpuTime().compareTo(0L) + 191,
                                (TextUtils.indexOf("", '0', 0, 0) + 65161).toChar(),
                                1658801404, false, "",
                                arrayOf<Class<*>?>(
                                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        (method as Method).invoke(null, expanded, index.toLong(), KEY, mixChar.code) as Long
                    }
                    unwrapping {
                        val method = MethodRegistry.find(-1967682321)
                            ?: MethodRegistry.resolve(
                                17 - Color.alpha(0),
                                TextUtils.lastIndexOf("", '0', 0) + 2184,
                                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 32849).toChar(),
                                1853807807, false, decodeName(0, 0, 1),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, state, state)
                    }
                }
                val chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // toInt().toChar() keeps only the low 16 bits. For example, 0x10041L becomes
                    // 65601, whose low 16 bits are 65, giving 'A'.
                    chars[state.index] = values[state.index].toInt().toChar()
                    unwrapping {
                        val method = MethodRegistry.find(-1967682321)
                            ?: MethodRegistry.resolve(
                                TextUtils.indexOf("", "", 0, 0) + 17,
                                2183 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                (32849 - floatSign(TypedValue.complexToFraction(0, 0.0f, 0.0f))).toChar(),
                                1853807807, false, decodeName(0, 0, 1),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, state, state)
                    }
                }
                // The length of the result always equals the length argument.
                return String(chars)
            }

            /**
             * The first byte is 117 - third * 52, and the length is first * 4 + 1. Each later byte
             * subtracts the next NAME_BYTES entry, starting at index 4 - second * 2.
             */
            private fun decodeName(first: Byte, second: Byte, third: Byte): String {
                var value = 117 - third * 52
                var index = 4 - second * 2
                val last = first * 4
                val bytes = ByteArray(last + 1)
                var position = 0
                while (true) {
                    bytes[position] = value.toByte()
                    if (position == last) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    val next = NAME_BYTES[index]
                    position++
                    index++
                    value += -next
                }
            }
        }
    }

    /**
     * Holds the phone contact points and two flags. The flags decide which are listed and whether
     * an extra option is offered, and the detail text is chosen by the eligible count.
     */
    class PhoneListLabel(val onlyEligible: Boolean, val includeAll: Boolean, contactPoints: List<ContactPoint.Phone.Eligible>) : SelectionLabel(R.string.IMediaSessionStub, IconsR.drawable.MediaBrowserCompatItemCallback) {

        /**
         * Keeps a phone only when onlyEligible is true and that phone is eligible. With
         * onlyEligible false the list is always empty, whatever contactPoints holds.
         */
        private val eligibleList: List<ContactPoint.Phone.Eligible> = contactPoints.filterTo(ArrayList()) { onlyEligible && it.isEligible }
        /**
         * Non-null only for exactly one eligible phone, because only then is a specific masked
         * number shown.
         */
        private val singleEligible: ContactPoint.Phone.Eligible? = if (eligibleList.size == 1) eligibleList[0] else null

        @StringRes
        private fun resIdForCount() = when {
            eligibleList.count() > 1 && includeAll -> R.string.IMediaControllerCallback
            eligibleList.count() == 1 && includeAll -> R.string.MediaControllerCompatCallbackStubApi21
            eligibleList.count() > 1 -> R.string.IMediaSessionStubProxy
            eligibleList.count() == 1 -> R.string.MediaControllerCompatCallbackMessageHandler
            includeAll -> R.string.IMediaControllerCallbackStub
            else -> throw IllegalStateException(decrypt(byteArrayOf(), true, intArrayOf()).intern())
        }

        private fun labelText(context: Context): String {
            return context.getString(resId())
        }

        /**
         * The title does not depend on the phones or the flags.
         */
        override fun shortLabel(context: Context): CharSequence {
            return labelText(context)
        }

        override fun fullLabel(context: Context): CharSequence {
            val title = labelText(context)
            // Empty unless exactly one phone is eligible, so plural resources get an empty format
            // argument.
            val mask = singleEligible?.maskedPhoneNumber ?: ""
            // The masked number passes through buildAccessibleSimSwapText together with a second
            // resource string. The result is used as the format argument of the count-dependent
            // resource.
            val detail = context.getString(resIdForCount(), mask.buildAccessibleSimSwapText(context.getString(R.string.RatingCompat1)))
            return title + decrypt(byteArrayOf(1, 0), true, intArrayOf()).intern() + detail
        }

        /**
         * String.format ignores surplus arguments, so resources without a placeholder render
         * unchanged when number is passed.
         */
        override fun buildLabel(context: Context): CharSequence {
            val number = singleEligible?.maskedPhoneNumber ?: ""
            return context.getString(resIdForCount(), number)
        }

        private companion object {
            private val ENCRYPTED: CharArray? = charArrayOf()
            private val NAME_BYTES = byteArrayOf()

            /** Decodes a protected string constant. */
            private fun decrypt(mask: ByteArray?, reverse: Boolean, layout: IntArray): String {
                val state = MixCipherState()
                val start = layout[0]
                val length = layout[1]
                val shift = layout[2]
                val rotation = layout[3]
                // When ENCRYPTED is null, the raw null reaches System.arraycopy below.
                var source = ENCRYPTED
                if (source != null) {
                    val decoded = CharArray(source.size)
                    for (i in source.indices) {
                        val value = source[i]
                        decoded[i] = unwrapping {
                            val method = MethodRegistry.find(1596916003)
                                ?: MethodRegistry.resolve(
                                    40 - (KeyEvent.getMaxKeyCode() shr 16),
                                    View.getDefaultSize(0, 0) + 118,
                                    (TextUtils.indexOf("", "", 0) + 31112).toChar(),
                                    -1142533773, false, "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            (method as Method).invoke(null, value.code) as Char
                        }
                    }
                    source = decoded
                }
                var chars = CharArray(length)
                // Copies length characters from start, so start + length must not exceed the
                // source size or arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(source, start, chars, 0, length)
                if (mask != null) {
                    val mixed = CharArray(length)
                    state.index = 0
                    var previous = '\u0000'
                    while (state.index < length) {
                        val index = state.index
                        val current = chars[state.index]
                        // A mask byte of 1 selects the first helper and any other value selects
                        // the second. Both receive the current character and the previous mixed
                        // output.
                        if (mask[state.index] == 1.toByte()) {
                            mixed[index] = unwrapping {
                                val method = MethodRegistry.find(-1572799673)
                                    ?: MethodRegistry.resolve(
                                        Process.getGidForName("") + 37,
                                        532 - KeyEvent.getDeadChar(0, 0),
                                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                        1183427351, false, decodeName(0, 0, 0),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    )
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            }
                        } else {
                            mixed[index] = unwrapping {
                                val method = MethodRegistry.find(953205604)
                                    ?: MethodRegistry.resolve(
                                        23 - TextUtils.indexOf("", '0', 0),
                                        KeyEvent.normalizeMetaState(0) + 345,
                                        (KeyEvent.normalizeMetaState(0) + 3705).toChar(),
                                        -602303692, false, decodeName(0, 1, 0),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    )
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            }
                        }
                        // The chain uses the mixed output rather than the input, so each character
                        // depends on all earlier results.
                        previous = mixed[state.index]
                        // This helper advances state.index; the loop never increments it directly.
                        unwrapping {
                            val method = MethodRegistry.find(-898039892)
                                ?: MethodRegistry.resolve(
                                    View.resolveSizeAndState(0, 0, 0) + 30,
                                    253 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    KeyEvent.getDeadChar(0, 0).toChar(),
                                    783396860, false, "",
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                )
                            (method as Method).invoke(null, state, state)
                        }
                    }
                    chars = mixed
                }
                // Rotates left by rotation. For example, "abcde" with rotation 2 gives split 3, so
                // "ab" moves to the end and "cde" to the front, producing "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reversal runs after rotation, so swapping these two steps changes the output.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = chars[length - state.index - 1]
                        state.index++
                    }
                    chars = reversed
                }
                // Subtracts layout[2], the same value as shift, from every code. For example, a
                // shift of 3 turns 'd' into 'a'.
                if (shift > 0) {
                    state.index = 0
                    while (state.index < length) {
                        chars[state.index] = (chars[state.index].code - layout[2]).toChar()
                        state.index++
                    }
                }
                return String(chars)
            }

            /**
             * The first byte is 106 - second, and the length is 1 - first * 3. Each later byte
             * adds the next NAME_BYTES entry, starting at index 4 - third * 4.
             */
            private fun decodeName(first: Short, second: Short, third: Int): String {
                var index = 4 - third * 4
                var value = 106 - second
                val scaled = first * 3
                val bytes = ByteArray(1 - scaled)
                val last = 0 - scaled
                var position = 0
                while (true) {
                    bytes[position] = value.toByte()
                    if (position == last) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    position++
                    value += NAME_BYTES[index]
                    index++
                }
            }
        }
    }

    /**
     * Shows one masked email address with a detail string. It overrides neither equals nor
     * hashCode, so two instances with equal values are still distinct.
     */
    class EmailLabel(val maskedValue: String, val detail: String) : SelectionLabel(R.string.IMediaSession, IconsR.drawable.RatingCompat1) {

        /**
         * Two-argument format resource used by formatLabel, taking the value and then the detail.
         */
        @StringRes
        private val resString: Int = R.string.MediaMetadataCompat

        private fun labelText(context: Context): String {
            // maskedValue fills the title's format placeholder before the replacement step.
            return context.getString(resId(), maskedValue).withDecodedReplacement()
        }

        override fun shortLabel(context: Context): CharSequence {
            return labelText(context)
        }

        /**
         * Uses the accessible form of detail only in the full text; buildLabel passes detail
         * unchanged.
         */
        override fun fullLabel(context: Context): CharSequence {
            val title = labelText(context)
            val formatted = formatLabel(context, maskedValue, toAccessibleText(detail))
            return "$title${decrypt(Color.red(0), charArrayOf()).intern()}$formatted"
        }

        override fun buildLabel(context: Context): CharSequence {
            return formatLabel(context, maskedValue, detail)
        }

        /**
         * When value is not empty the formatted text is used as is. When it is empty, every
         * occurrence of a decoded fragment is removed from the formatted text before the
         * replacement step.
         */
        private fun formatLabel(context: Context, value: String, detail: String): String {
            return if (value.isNotEmpty()) {
                context.getString(resString, value, detail).withDecodedReplacement()
            } else {
                val text = context.getString(resString, value, detail)
                val separator = decrypt(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), charArrayOf()).intern()
                text.replace(separator, "").withDecodedReplacement()
            }
        }

        private companion object {
            private const val KEY = -8248122798295367998L
            private val NAME_BYTES = byteArrayOf()

            /** Decodes a protected string constant. */
            private fun decrypt(variant: Int, encrypted: CharArray): String {
                val state = CharCipherState()
                val chars = CharCipherState.expand(KEY xor 0xfd7ea5f3076c89feUL.toLong(), encrypted, variant)
                // Starts after the four key characters. For example, an expanded array of 7
                // characters yields 3 output characters, using key slots 0, 1 and 2.
                state.position = 4
                while (state.position < chars.size) {
                    // The offset counts from the first payload character, so the helper sees 0, 1,
                    // 2 and so on.
                    state.offset = state.position - 4
                    val index = state.position
                    val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                    val offset = state.offset.toLong()
                    chars[index] = unwrapping {
                        val method = MethodRegistry.find(-2017583314)
                            ?: MethodRegistry.resolve(
                                KeyEvent.keyCodeFromString("") + 25,
                                Color.rgb(0, 0, 0) + 16779050,
                                (38002 - Color.blue(0)).toChar(),
                                1668763518, false, decodeName(0, 0, -1),
                                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                            )
                        (method as Method).invoke(null, mixed, offset, KEY) as Char
                    }
                    // This helper advances state.position; the loop never increments it directly.
                    unwrapping {
                        val method = MethodRegistry.find(1673083216)
                            ?: MethodRegistry.resolve(
                                31 - floatSign(AudioTrack.getMinVolume()),
                                Drawable.resolveOpacity(0, 0) + 436,
                                (SystemClock.elapsedRealtime().compareTo(0L) + 31773).toChar(),
                                -2022676224, false, decodeName(0, 1, -1),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, state, state)
                    }
                }
                return String(chars, 4, chars.size - 4)
            }

            /**
             * index is incremented before each read, so the first NAME_BYTES entry read is at
             * third + 5. The first byte is 120 - second * 2, and each later byte subtracts its
             * entry.
             */
            private fun decodeName(first: Byte, second: Byte, third: Byte): String {
                var index = third + 4
                var value = 120 - second * 2
                val last = first * 4
                val bytes = ByteArray(last + 1)
                var position = 0
                while (true) {
                    bytes[position] = value.toByte()
                    index++
                    if (position == last) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    val next = NAME_BYTES[index]
                    position++
                    value = -next + value
                }
            }
        }
    }

    /**
     * Single instance with a fixed detail resource. Equality is by type and the hash code is
     * constant, the same scheme SmsLabel uses.
     */
    object FallbackLabel : SelectionLabel(R.string.MediaControllerCompat, IconsR.drawable.MediaBrowserCompatMediaItem) {

        /**
         * XORed with a shared constant before expand and passed to the character helper, so this
         * object's strings decode only with this key.
         */
        private const val KEY = 997417558039286853L
        private val NAME_BYTES = byteArrayOf()

        override fun shortLabel(context: Context): CharSequence {
            return labelText(context)
        }

        private fun labelText(context: Context): String {
            return context.getString(resId())
        }

        override fun fullLabel(context: Context): CharSequence {
            val title = labelText(context)
            // The separator is decoded on each call from the variant value and the encrypted
            // characters.
            val separator = decrypt(-MotionEvent.axisFromString(""), charArrayOf()).intern()
            return "$title$separator${buildLabel(context)}"
        }

        override fun buildLabel(context: Context): CharSequence {
            return context.getString(R.string.MediaControllerCompatCallback)
        }

        /**
         * Decoded on each call instead of being stored.
         */
        override fun toString(): String {
            return decrypt((ViewConfiguration.getJumpTapTimeout() shr 16) + 1, charArrayOf()).intern()
        }

        /**
         * Constant hash, consistent with the type-based equals below.
         */
        override fun hashCode(): Int {
            return -1380697069
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is FallbackLabel
        }

        /** Decodes a protected string constant. */
        private fun decrypt(variant: Int, encrypted: CharArray): String {
            val state = CharCipherState()
            val chars = CharCipherState.expand(KEY xor 0xfd7ea5f3076c89feUL.toLong(), encrypted, variant)
            state.position = 4
            while (state.position < chars.size) {
                state.offset = state.position - 4
                val index = state.position
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                chars[index] = unwrapping {
                    val method = MethodRegistry.find(-2017583314)
                        ?: MethodRegistry.resolve(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 25,
                            ((Process.getThreadPriority(0) + 20) shr 6) + 1834,
                            (Color.alpha(0) + 38002).toChar(),
                            1668763518, false, decodeName(0, -1, 1),
                            arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        )
                    (method as Method).invoke(null, mixed, offset, KEY) as Char
                }
                unwrapping {
                    val method = MethodRegistry.find(1673083216)
                        ?: MethodRegistry.resolve(
                            30 - ImageFormat.getBitsPerPixel(0),
                            floatSign(ViewConfiguration.getScrollFriction()) + 435,
                            (31774 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            -2022676224, false, decodeName(0, -1, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                }
            }
            return String(chars, 4, chars.size - 4)
        }

        /**
         * Pre-increments position from -1, so the first byte goes to index 0. The first byte is
         * third * 2 + 118, and each later byte adds a NAME_BYTES entry read after index is
         * incremented from second + 4.
         */
        private fun decodeName(first: Int, second: Int, third: Short): String {
            var index = second + 4
            var value = third * 2 + 118
            val last = first * 4
            val bytes = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += NAME_BYTES[index]
            }
        }
    }

    /**
     * Label built entirely from the resources passed to the constructor: the title comes from
     * labelRes, the detail from secondary, and icon is the drawable. It overrides neither equals
     * nor hashCode, so instances compare by identity.
     */
    class TextResourceLabel(@StringRes val labelRes: Int, @StringRes val secondary: Int, @DrawableRes val icon: Int, val text: String) : SelectionLabel(labelRes, icon) {
        override fun shortLabel(context: Context): CharSequence {
            return context.getString(resId())
        }

        private fun labelText(context: Context): String {
            return context.getString(resId())
        }

        override fun fullLabel(context: Context): CharSequence {
            val title = labelText(context)
            // decrypt returns the first length characters of the decoded pair block.
            val separator = decrypt((ViewConfiguration.getTapTimeout() shr 16) + 2, charArrayOf('\u7a38', '\ua6a0')).intern()
            return "$title$separator${buildLabel(context)}"
        }

        override fun buildLabel(context: Context): CharSequence {
            // The detail is the secondary resource text with no format arguments.
            return context.getString(secondary)
        }

        private companion object {
            /**
             * Each add key is XORed with MASK and truncated to 16 bits before it is used in the
             * round mix.
             */
            private const val MASK = 0x234a556318e91bf6L
            private const val SECOND_ADD_KEY = '\u4542'
            private const val SECOND_KEY = '\u35c3'
            private const val FIRST_ADD_KEY = '\ub428'
            private const val FIRST_KEY = '\u8916'
            private val NAME_BYTES = byteArrayOf()

            /** Decodes a protected string constant, two characters per block. */
            private fun decrypt(length: Int, encrypted: CharArray): String {
                val state = PairCipherState()
                val out = CharArray(encrypted.size)
                state.index = 0
                val pair = CharArray(2)
                while (state.index < encrypted.size) {
                    pair[0] = encrypted[state.index]
                    pair[1] = encrypted[state.index + 1]
                    // The sum starts at 58224 and drops by 40503 after each round. After round 1
                    // it is 17721, after round 2 it is -22782, and after all 16 rounds it is
                    // -589824, which stays within Int range.
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        val right = pair[1]
                        val left = pair[0]
                        // Each character code is at most 65535, so shifting it left by 4 cannot
                        // overflow an Int.
                        val firstMix = (left.code + sum) xor ((left.code shl 4) + (FIRST_ADD_KEY.code.toLong() xor MASK).toInt().toChar().code)
                        val firstShift = left.code ushr 5
                        val newRight = unwrapping {
                            val method = MethodRegistry.find(-20413153)
                                ?: MethodRegistry.resolve(
                                    floatSign(AudioTrack.getMaxVolume()) + 34,
                                    695 - KeyEvent.getDeadChar(0, 0),
                                    (10528 - Color.red(0)).toChar(),
                                    436327759, false, decodeName(0, 0, 0),
                                    arrayOf<Class<*>?>(
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                    )
                                )
                            (method as Method).invoke(null, right.code, firstMix, firstShift, FIRST_KEY.code) as Char
                        }
                        // The new right character must be stored before the second half of the
                        // round, because that half reads it.
                        pair[1] = newRight
                        val currentLeft = pair[0]
                        val secondMix = (newRight.code + sum) xor ((newRight.code shl 4) + (SECOND_ADD_KEY.code.toLong() xor MASK).toInt().toChar().code)
                        val secondShift = newRight.code ushr 5
                        val newLeft = unwrapping {
                            val method = MethodRegistry.find(-20413153)
                                ?: MethodRegistry.resolve(
                                    ((Process.getThreadPriority(0) + 20) shr 6) + 35,
                                    695 - floatSign(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                                    ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 10528).toChar(),
                                    436327759, false, decodeName(0, 0, 0),
                                    arrayOf<Class<*>?>(
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                    )
                                )
                            (method as Method).invoke(null, currentLeft.code, secondMix, secondShift, SECOND_KEY.code) as Char
                        }
                        pair[0] = newLeft
                        sum -= 40503
                        round++
                    }
                    // Writes the finished pair to the same positions it was read from, so the
                    // output keeps the block order.
                    out[state.index] = pair[0]
                    out[state.index + 1] = pair[1]
                    // This helper advances state.index past the pair; the loop never increments it
                    // directly.
                    unwrapping {
                        val method = MethodRegistry.find(180711233)
                            ?: MethodRegistry.resolve(
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 25,
                                (ViewConfiguration.getEdgeSlop() shr 16) + 1809,
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                -301187311, false, decodeName(0, 1, 0),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, state, state)
                    }
                }
                return String(out, 0, length)
            }

            /**
             * The length is first * 3 + 1 and the first byte is second + 98. index is incremented
             * before each read, so the first NAME_BYTES entry read is at 4 - third * 4.
             */
            private fun decodeName(first: Byte, second: Short, third: Int): String {
                var value = second + 98
                var index = 3 - third * 4
                val size = first * 3 + 1
                val bytes = ByteArray(size)
                var position = 0
                while (true) {
                    val next = position + 1
                    bytes[position] = value.toByte()
                    index++
                    if (next == size) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    value += NAME_BYTES[index]
                    position = next
                }
            }
        }
    }
}
