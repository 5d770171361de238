/*
 * Models the sign-in state as one of four session classes: no account yet, challenged, needing
 * fix-ups, and authenticated. Each holds a profile, and all but the first also hold authenticated
 * values; Challenged and FixUpNeeded add a fix-up list. Equality and hashing are by value. The
 * withProfile factories build a new session with a replaced profile. Every text form comes from
 * decoding embedded tables: toText goes through the shared SessionNames decoder, and each toString
 * through its own companion decodeText. Each decoder steps through its input with methods looked
 * up via MediaBrowserCompat.CoroutineDebuggingKt and invoked reflectively. toSession maps every
 * state onto the public Session type.
 */
package com.velberen.android.identity.signin.internal.profile

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.IndexCounter
import cipher.KeyedCharDecoder
import com.velberen.android.identity.signin.AuthenticatedValues
import com.velberen.android.identity.signin.Profile
import com.velberen.android.identity.signin.Session
import com.velberen.android.identity.signin.networking.internal.LoginFixUp
import o.ICustomTabsCallbackStubProxy
import o.ICustomTabsCallback_Parcel
import o.ICustomTabsService
import o.MediaBrowserCompat
import java.lang.reflect.Method

/** Runs a reflective call and rethrows the underlying cause of a failure, or the failure itself. */
private inline fun <T> unwrapping(block: () -> T): T {
    // Used around every reflective call in this file, so an exception thrown by the invoked method
    // reaches the caller rather than a reflection wrapper around it.
    try {
        return block()
    } catch (e: Throwable) {
        // Method.invoke wraps anything the target throws in InvocationTargetException, whose cause
        // is the real exception, so the cause is rethrown. A Throwable with no cause, such as one
        // raised by the block itself, is rethrown unchanged.
        throw e.cause ?: e
    }
}

/**
 * NaN fails both comparisons and yields -1, while -0.0f compares equal to 0.0f and yields 0.
 */
private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

/**
 * Same mapping as the Float overload: NaN gives -1 and -0.0 gives 0.
 */
private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

/**
 * Checks the negative case first, so signOf(-7L) = -1, signOf(0L) = 0 and signOf(5L) = 1.
 */
private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

/** Builds a string from bytes, each byte becoming one char with a zero high byte. */
private fun bytesToName(bytes: ByteArray): String =
    String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

/** Encoded table behind [SignInSession.toText]. */
private object SessionNames {
    // Read only by lookupName below, which walks it forward from a start index.
    private val nameBytes = byteArrayOf()
    // Indexed in decode at offset + position, so a slice must fit inside this array.
    private val charTable = charArrayOf()
    // Passed unchanged to the per-char combining helper for every position, together with the
    // caller's key char.
    private const val KEY = -3227458890728685831L

    // Works in two passes. The first pass turns each table char into a Long: one helper maps the
    // char, and a four-argument helper mixes the result with the position, KEY and the key char.
    // The second pass narrows each Long to a char. For example, length 13 with offset 0 reads
    // charTable[0] through charTable[12] and returns 13 chars.
    fun decode(key: Char, length: Int, offset: Int): String {
        // The counter is shared with the reflective helper that advances it. The loop body never
        // changes counter.index itself, so both loops end only because that helper moves the index
        // forward.
        val counter = IndexCounter()
        val values = LongArray(length)
        counter.index = 0
        while (counter.index < length) {
            // The index is copied before the helper call at the end of the step changes it, so the
            // value is stored at the slot that was read.
            val position = counter.index
            val encoded = charTable[offset + position]
            val stepped = unwrapping {
                // The one-argument lookup is tried first. Only when it yields null is the longer
                // call made, with a parameter-type array that must match what invoke passes, here
                // a single Int. The result is cast to Method and invoked with a null receiver,
                // which reflection allows only for static methods.
                val method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        TextUtils.indexOf("", "", 0) + 30,
                        771 - Color.alpha(0),
                        ((ViewConfiguration.getEdgeSlop() shr 16) + 38418).toChar(),
                        -1012313643, false, lookupName(0, -1, 1),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                (method as Method).invoke(null, encoded.code) as Long
            }
            // Mixes the mapped value with the position as a Long, the KEY constant and the key
            // char's code. The four types in the array must stay in the same order as the
            // arguments to invoke.
            val decoded = unwrapping {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        signOf(SystemClock.uptimeMillis()) + 31,
                        (ViewConfiguration.getTapTimeout() shr 16) + 192,
                        ((ViewConfiguration.getTapTimeout() shr 16) + 65160).toChar(),
                        1658801404, false, "",
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                (method as Method).invoke(null, stepped, position.toLong(), KEY, key.code) as Long
            }
            // Values are buffered as Longs because the narrowing to chars happens only in the
            // second pass.
            values[position] = decoded
            // Invoked with the same counter as both arguments and its result ignored. It is called
            // purely for its effect on counter.index, which the loop condition reads.
            unwrapping {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 17,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2183,
                        (signOf(Process.getElapsedCpuTime()) + 32848).toChar(),
                        1853807807, false, lookupName(0, -1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, counter, counter)
            }
        }
        // toInt then toChar keeps the low 16 bits, so a value of 0x10041L becomes the char 0x0041.
        val chars = CharArray(length)
        // Reset to zero so the same advancing helper can drive the second pass over the buffered
        // values.
        counter.index = 0
        while (counter.index < length) {
            chars[counter.index] = values[counter.index].toInt().toChar()
            unwrapping {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        AndroidCharacter.getMirror('0').code - 31,
                        -16775033 - Color.rgb(0, 0, 0),
                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 32849).toChar(),
                        1853807807, false, lookupName(0, -1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, counter, counter)
            }
        }
        // The result always has exactly length chars.
        return String(chars)
    }

    // Builds a name of 1 - first * 3 bytes. It starts from third * 52 + 65 and subtracts each
    // following nameBytes entry, sign-extended. Every call in this file passes first = 0, so out
    // holds one byte and the function returns before nameBytes is read.
    private fun lookupName(first: Int, second: Int, third: Int): String {
        val bytes = nameBytes
        val length = first * 3
        var value = third * 52 + 65
        var index = second + 4
        // last, computed just below, is the highest index of this array, so the loop stops right
        // after filling it.
        val out = ByteArray(1 - length)
        val last = 0 - length
        var position = -1
        while (true) {
            position++
            out[position] = value.toByte()
            index++
            if (position == last) {
                return bytesToName(out)
            }
            // A negative byte adds to the running value, because bytes sign-extend when widened to
            // Int.
            value = -bytes[index] + value
        }
    }
}

/**
 * Sealed, so the when expressions in toText and buildSession are exhaustive without an else
 * branch. A new subclass makes both fail to compile until it gets its own branch.
 */
internal sealed interface SignInSession {
    /**
     * Each branch passes decode its own key char, length and offset, all computed from framework
     * calls. intern() makes equal texts share one String instance.
     */
    fun toText(): String {
        return when (this) {
            is Authenticated -> SessionNames.decode(
                (8856 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                13 - KeyEvent.getDeadChar(0, 0),
                ViewConfiguration.getEdgeSlop() shr 16
            ).intern()
            is Challenged -> SessionNames.decode(
                Color.red(0).toChar(),
                10 - signOf(AudioTrack.getMinVolume()),
                13 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            ).intern()
            is Unauthenticated -> SessionNames.decode(
                (signOf(ViewConfiguration.getZoomControlsTimeout()) - 1).toChar(),
                Color.argb(0, 0, 0, 0) + 15,
                23 - Color.blue(0)
            ).intern()
            is FixUpNeeded -> SessionNames.decode(
                (1 - signOf(SystemClock.elapsedRealtimeNanos())).toChar(),
                signOf(SystemClock.uptimeMillis()) + 10,
                38 - View.MeasureSpec.getSize(0)
            ).intern()
        }
    }

    /**
     * The profile is optional and defaults to null. It is the only state, so equality, hashing and
     * toString all depend on it alone.
     */
    class Unauthenticated(private val profile: Profile? = null):
            SignInSession {

        /**
         * Returns the constructor value unchanged, which may be null.
         */
        fun getProfile(): Profile? = profile

        /**
         * The prefix is decoded on every call. A null profile is appended as the text "null", so
         * that case gives the decoded prefix followed by "null)".
         */
        override fun toString(): String {
            return StringBuilder(decodeText(-TextUtils.lastIndexOf("", '0'), charArrayOf()).intern())
                .append(profile).append(')').toString()
        }

        /**
         * A null profile hashes to 0, matching equals, under which two instances with null
         * profiles are equal.
         */
        override fun hashCode(): Int {
            return profile?.hashCode() ?: 0
        }

        /**
         * Matches any Unauthenticated with an equal profile, using Kotlin ==, which treats two
         * nulls as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is Unauthenticated && profile == other.profile
        }

        companion object {
            /**
             * Used twice: XORed with a second constant as the key for KeyedCharDecoder.decode, and
             * passed raw to the per-char helper.
             */
            private const val KEY = -8292568043674249993L
            private val nameBytes = byteArrayOf()

            @JvmStatic
            fun withProfile(profile: Profile?): Unauthenticated = Unauthenticated(profile)

            /** Decodes an encoded text through the reflective helpers; the first four chars are a header. */
            private fun decodeText(length: Int, encoded: CharArray): String {
                // Holds the index and offset fields that the advancing helper reads and changes.
                // The loop exits only because that helper moves state.index forward.
                val state = KeyedCharDecoder()
                // Produces the char array that the loop then rewrites in place from index 4
                // onward.
                val chars = KeyedCharDecoder.decode(KEY xor 0xfd7ea5f3076c89feUL.toLong(), encoded, length)
                // Starts past the four header chars, which are never rewritten, so every XOR below
                // uses the header as returned by the decoder.
                state.index = 4
                while (state.index < chars.size) {
                    state.offset = state.index - 4
                    val target = state.index
                    // Each char is XORed with the header char at index % 4. At index 9, for
                    // example, it is XORed with chars[1] and the offset passed on is 5.
                    val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                    val shift = state.offset.toLong()
                    chars[target] = unwrapping {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                TextUtils.lastIndexOf("", '0', 0) + 26,
                                1834 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (38002 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                1668763518, false, lookupName(-1, 0, 1),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                            )
                        (method as Method).invoke(null, mixed, shift, KEY) as Char
                    }
                    // Called only for its effect on state. Without it state.index would never
                    // change and the loop would not end.
                    unwrapping {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                31 - Color.blue(0),
                                435 - MotionEvent.axisFromString(""),
                                (signOf(Process.getElapsedCpuTime()) + 31773).toChar(),
                                -2022676224, false, lookupName(-1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, state, state)
                    }
                }
                // Drops the header, so the returned text is four chars shorter than the decoded
                // array.
                return String(chars, 4, chars.size - 4)
            }

            /**
             * Builds second * 4 + 1 bytes, starting from third * 2 + 118 and subtracting each
             * following nameBytes entry. Both calls here pass second = 0, so a single byte is
             * produced before nameBytes is read.
             */
            private fun lookupName(first: Int, second: Int, third: Int): String {
                val length = second * 4
                val bytes = nameBytes
                var value = third * 2 + 118
                var index = first + 4
                val out = ByteArray(length + 1)
                var position = -1
                while (true) {
                    position++
                    out[position] = value.toByte()
                    if (position == length) {
                        return bytesToName(out)
                    }
                    index++
                    value += -bytes[index]
                }
            }
        }
    }

    /**
     * Holds authenticated values, a profile and an optional fix-up list. All three take part in
     * equals and hashCode.
     */
    class Challenged(
        private val values: AuthenticatedValues,
        private val profile: Profile,
        private val fixUps: List<LoginFixUp>? = null
    ) : SignInSession {

        fun getValues(): AuthenticatedValues = values

        fun getProfile(): Profile = profile

        /**
         * Returns null when no fix-up list was given, since that is the constructor default.
         */
        fun getFixUps(): List<LoginFixUp>? = fixUps

        /**
         * Joins decoded separators with the three fields, ending in ')'. Each separator call has
         * its own length and offset byte. A null fix-up list appears as "null".
         */
        override fun toString(): String {
            return StringBuilder(decodeText(30 - TextUtils.lastIndexOf("", '0'),
                (32 - TextUtils.getOffsetBefore("", 0)).toByte(), charArrayOf()).intern())
                .append(values)
                .append(decodeText(9 - TextUtils.indexOf("", '0'),
                    (113 - (ViewConfiguration.getTouchSlop() shr 8)).toByte(), charArrayOf()).intern())
                .append(profile)
                .append(decodeText(10 - signOf(ViewConfiguration.getScrollFriction()),
                    ((ViewConfiguration.getTouchSlop() shr 8) + 38).toByte(), charArrayOf()).intern())
                .append(fixUps).append(')').toString()
        }

        /**
         * Combines the three fields with multiplier 31, giving a null list 0. Two sessions equal
         * under equals therefore hash alike.
         */
        override fun hashCode(): Int {
            var result = values.hashCode()
            result = 31 * result + profile.hashCode()
            result = 31 * result + (fixUps?.hashCode() ?: 0)
            return result
        }

        /**
         * Compares the fix-up lists with List.equals, so different list instances with equal
         * elements in the same order still match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Challenged) return false
            if (values != other.values) return false
            if (profile != other.profile) return false
            if (fixUps != other.fixUps) return false
            return true
        }

        companion object {
            /**
             * Read only by lookupName below.
             */
            private val nameBytes = byteArrayOf()
            /**
             * Nullable. When null, decodeText skips the table-mapping pass, and the table lookups
             * later rely on the !! assertions.
             */
            private val charTable: CharArray? = charArrayOf()
            /**
             * Mapped through the one-argument helper into the key char. Its code serves as the row
             * width and modulus in the pair step.
             */
            private const val TABLE_KEY = '\ucfcf'

            /**
             * Keeps the values and the same fix-up list reference, replacing only the profile. The
             * list itself is not copied.
             */
            @JvmStatic
            fun withProfile(session: Challenged, profile: Profile): Challenged =
                create(session.values, profile, session.fixUps)

            private fun create(values: AuthenticatedValues, profile: Profile, fixUps: List<LoginFixUp>?): Challenged =
                Challenged(values, profile, fixUps)

            /** Decodes an encoded text pair by pair through the reflective helpers. */
            private fun decodeText(length: Int, offset: Byte, encoded: CharArray): String {
                // Carries the current pair's chars and position on fields of a helper-visible
                // object. The reflective helpers receive it and the branches below read its fields
                // after those calls.
                val state = ICustomTabsService()
                var table = charTable
                // When the table exists, every entry is mapped through the helper into a fresh
                // array. That array is used for lookups, and charTable itself is left unchanged.
                if (table != null) {
                    val decoded = CharArray(table.size)
                    var position = 0
                    while (position < table.size) {
                        val source = table[position]
                        decoded[position] = unwrapping {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    TextUtils.lastIndexOf("", '0', 0) + 42,
                                    TextUtils.getOffsetAfter("", 0) + 1218,
                                    (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                                    1453215924, false,
                                    lookupName(0, nameBytes.size.toByte().toInt(), (nameBytes.size.toByte() - 4).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            (method as Method).invoke(null, source.code) as Char
                        }
                        position++
                    }
                    table = decoded
                }
                // Its code is the width of one table row. For key code 5, for example, the entry
                // at row 2 and column 3 sits at index 2 * 5 + 3 = 13.
                val key = unwrapping {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 41,
                            Color.alpha(0) + 1218,
                            View.getDefaultSize(0, 0).toChar(),
                            1453215924, false,
                            lookupName(0, nameBytes.size.toByte().toInt(), (nameBytes.size.toByte() - 4).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    (method as Method).invoke(null, TABLE_KEY.code) as Char
                }
                val chars = CharArray(length)
                val pairedLength: Int
                // An odd length leaves one unpaired char, which is decoded alone by subtracting
                // offset. For length 9, chars[8] = encoded[8] - offset and pairs cover indices 0
                // through 7.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    chars[pairedLength] = (encoded[pairedLength].code - offset).toChar()
                } else {
                    pairedLength = length
                }
                // With fewer than two paired chars no pair exists, and only the odd char and the
                // final XOR apply.
                if (pairedLength > 1) {
                    state.ICustomTabsCallbackStub = 0
                    while (state.ICustomTabsCallbackStub < pairedLength) {
                        state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub]
                        state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub + 1]
                        // A pair of identical chars is only shifted down by offset, with no table
                        // lookup.
                        if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                            chars[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - offset).toChar()
                            chars[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - offset).toChar()
                        } else {
                            // The helper gets state and the key code several times, in the exact
                            // order of the Class array. Its Int result is compared with
                            // state.ICustomTabsService to choose one of three cases.
                            val first = unwrapping {
                                val method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                        signOf(ViewConfiguration.getGlobalActionKeyTimeout()) + 22,
                                        1926 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                        (4345 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                        -1009003530, false, lookupName(0, 1, 0),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                            Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                            Int::class.java, Any::class.java)
                                    )
                                (method as Method).invoke(null, state, state, key.code, state, state, key.code,
                                    state, state, key.code, state, state, key.code, state) as Int
                            }
                            if (first == state.ICustomTabsService) {
                                val firstIndex = unwrapping {
                                    val method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                            (KeyEvent.getMaxKeyCode() shr 16) + 68,
                                            View.getDefaultSize(0, 0) + 1150,
                                            (41096 - signOf(ExpandableListView.getPackedPositionForGroup(0))).toChar(),
                                            -423821741, false, lookupName(0, 0, 0),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                                Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                                Int::class.java, Any::class.java, Int::class.java, Any::class.java)
                                        )
                                    (method as Method).invoke(null, state, state, key.code, key.code, state, state,
                                        key.code, key.code, state, key.code, state) as Int
                                }
                                // The second char comes from row ArtificialStackFrames and column
                                // ICustomTabsService, both read from state.
                                val secondIndex = state.ArtificialStackFrames * key.code + state.ICustomTabsService
                                chars[state.ICustomTabsCallbackStub] = table!![firstIndex]
                                chars[state.ICustomTabsCallbackStub + 1] = table!![secondIndex]
                            } else if (state.a == state.ArtificialStackFrames) {
                                // Steps the column back by one with wrap-around. With key code 5,
                                // column 0 becomes (0 + 5 - 1) % 5 = 4, the last column. Adding
                                // key.code first keeps the value from going negative.
                                state.ICustomTabsCallbackStubProxy =
                                    (state.ICustomTabsCallbackStubProxy + key.code - 1) % key.code
                                // Shifted by the same rule, so both chars move one column left
                                // within their rows.
                                state.ICustomTabsService = (state.ICustomTabsService + key.code - 1) % key.code
                                val firstIndex = state.a * key.code + state.ICustomTabsCallbackStubProxy
                                val secondIndex = state.ArtificialStackFrames * key.code + state.ICustomTabsService
                                chars[state.ICustomTabsCallbackStub] = table!![firstIndex]
                                chars[state.ICustomTabsCallbackStub + 1] = table!![secondIndex]
                            } else {
                                // In this case the two columns are swapped: the first char takes
                                // ICustomTabsService and the second takes
                                // ICustomTabsCallbackStubProxy.
                                val firstIndex = state.a * key.code + state.ICustomTabsService
                                val secondIndex = state.ArtificialStackFrames * key.code +
                                        state.ICustomTabsCallbackStubProxy
                                chars[state.ICustomTabsCallbackStub] = table!![firstIndex]
                                chars[state.ICustomTabsCallbackStub + 1] = table!![secondIndex]
                            }
                        }
                        // Advances one whole pair. pairedLength is even, so index + 1 never passes
                        // the last paired slot.
                        state.ICustomTabsCallbackStub += 2
                    }
                }
                // Applied to all length chars, including the odd trailing char and identical
                // pairs, after every other step.
                var position = 0
                while (position < length) {
                    chars[position] = (chars[position].code xor 0x359a).toChar()
                    position++
                }
                return String(chars)
            }

            /**
             * Builds first * 3 + 1 bytes, starting from 121 - second * 2 and adding each following
             * nameBytes entry. Every call here passes first = 0, so one byte is returned without
             * reading nameBytes.
             */
            private fun lookupName(first: Int, second: Int, third: Int): String {
                var index = 4 - third * 2
                var value = 121 - second * 2
                val length = first * 3
                val bytes = nameBytes
                val out = ByteArray(length + 1)
                var position = 0
                while (true) {
                    out[position] = value.toByte()
                    if (position == length) {
                        return bytesToName(out)
                    }
                    position++
                    value += bytes[index]
                    index++
                }
            }
        }
    }

    /**
     * Like Challenged but with a required fix-up list. All three fields take part in equals and
     * hashCode.
     */
    class FixUpNeeded(private val values: AuthenticatedValues,
                      private val profile: Profile,
                      private var fixUps: List<LoginFixUp>) : SignInSession {

        fun getValues(): AuthenticatedValues = values
        fun getProfile(): Profile = profile

        /**
         * Joins three decoded separators with the fields, ending in ')'. The fix-up list is
         * rendered by its own toString.
         */
        override fun toString(): String {
            return StringBuilder(decodeText((ViewConfiguration.getLongPressTimeout() shr 16) + 32, charArrayOf()).intern())
                .append(values)
                .append(decodeText((ViewConfiguration.getWindowTouchSlop() shr 8) + 10, charArrayOf()).intern())
                .append(profile)
                .append(decodeText(10 - signOf(ViewConfiguration.getZoomControlsTimeout()), charArrayOf()).intern())
                .append(fixUps).append(')').toString()
        }

        /**
         * The list is non-null here, so its hash is used directly, with no null case.
         */
        override fun hashCode(): Int {
            var result = values.hashCode()
            result = 31 * result + profile.hashCode()
            result = 31 * result + fixUps.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FixUpNeeded) return false
            if (values != other.values) return false
            if (profile != other.profile) return false
            if (fixUps != other.fixUps) return false
            return true
        }

        companion object {
            /**
             * XORed with each round key before narrowing. toInt keeps the low 32 bits and toChar
             * the low 16, so only the low 16 bits of the result count.
             */
            private const val MASK = 0x234a556318e91bf6L
            private val nameBytes = byteArrayOf()
            /**
             * The second-round key and extra value mix into the left half. The first-round pair
             * below mixes into the right half.
             */
            private const val SECOND_ROUND_KEY = '\ue80d'
            private const val SECOND_ROUND_EXTRA = '\u9d5e'
            private const val FIRST_ROUND_KEY = '\u2e41'
            private const val FIRST_ROUND_EXTRA = '\u7c6f'

            /**
             * Keeps the values and the same fix-up list reference, replacing only the profile.
             */
            @JvmStatic
            fun withProfile(session: FixUpNeeded, profile: Profile): FixUpNeeded =
                create(session.values, profile, session.fixUps)

            private fun create(values: AuthenticatedValues, profile: Profile, fixUps: List<LoginFixUp>): FixUpNeeded =
                FixUpNeeded(values, profile, fixUps)

            /** Decodes an encoded text in char pairs, sixteen rounds per pair, through the reflective helpers. */
            private fun decodeText(length: Int, encoded: CharArray): String {
                // The loop reads encoded[state.a] and encoded[state.a + 1], so encoded must have
                // an even size. state.a changes only through the helper called after each pair.
                val state = ICustomTabsCallbackStubProxy()
                val chars = CharArray(encoded.size)
                state.a = 0
                val pair = CharArray(2)
                while (state.a < encoded.size) {
                    // Reset for every pair, so each pair goes through the same schedule of 16
                    // rounds.
                    var sum = 58224
                    pair[0] = encoded[state.a]
                    pair[1] = encoded[state.a + 1]
                    var round = 0
                    while (round < 16) {
                        val right = pair[1]
                        val left = pair[0]
                        // Mixes left with sum, XORed with left shifted four bits and added to the
                        // derived round key. left ushr 5 is passed separately to the helper.
                        val mixed = (left.code + sum) xor
                                ((left.code shl 4) + (FIRST_ROUND_KEY.code.toLong() xor MASK).toInt().toChar().code)
                        val shifted = left.code ushr 5
                        // Produces the new right char from the old right char, both mixes and the
                        // first-round extra.
                        val newRight = unwrapping {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    35 - ((Process.getThreadPriority(0) + 20) shr 6),
                                    695 - View.MeasureSpec.getMode(0),
                                    (TextUtils.getTrimmedLength("") + 10528).toChar(),
                                    436327759, false, lookupName(-1, 1, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                                )
                            (method as Method).invoke(null, right.code, mixed, shifted, FIRST_ROUND_EXTRA.code) as Char
                        }
                        // Stored before the second half of the round, because that half mixes the
                        // new right value, not the old one.
                        pair[1] = newRight
                        val currentLeft = pair[0]
                        val mixedRight = (newRight.code + sum) xor
                                ((newRight.code shl 4) + (SECOND_ROUND_KEY.code.toLong() xor MASK).toInt().toChar().code)
                        val shiftedRight = newRight.code ushr 5
                        val newLeft = unwrapping {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    35 - signOf(ExpandableListView.getPackedPositionForGroup(0)),
                                    696 - signOf(ViewConfiguration.getScrollFriction()),
                                    (signOf(TypedValue.complexToFloat(0)) + 10528).toChar(),
                                    436327759, false, lookupName(-1, 1, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                                )
                            (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight,
                                SECOND_ROUND_EXTRA.code) as Char
                        }
                        // The left half is updated from the new right. Then sum drops by a fixed
                        // step, so each later round uses a different sum.
                        pair[0] = newLeft
                        sum -= 40503
                        round++
                    }
                    // Stored at the pair's original slots, so the output keeps the input's order.
                    chars[state.a] = pair[0]
                    chars[state.a + 1] = pair[1]
                    // Called for its effect on state only. It moves the pair position on so the
                    // outer loop can end.
                    unwrapping {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 25,
                                signOf(Process.getElapsedCpuTime()) + 1808,
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                -301187311, false, lookupName(-1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, state, state)
                    }
                }
                // chars is sized to the input, but only the first length chars are returned. This
                // lets an even-sized input carry an odd-length text.
                return String(chars, 0, length)
            }

            /**
             * Builds 1 - third * 4 bytes, starting from 99 - second and adding each following
             * nameBytes entry. Every call passes third = 0, so one byte is returned before
             * nameBytes is read.
             */
            private fun lookupName(first: Int, second: Int, third: Int): String {
                val bytes = nameBytes
                var index = first + 4
                val length = third * 4
                var value = 99 - second
                val out = ByteArray(1 - length)
                val last = 0 - length
                var position = 0
                while (true) {
                    index++
                    out[position] = value.toByte()
                    if (position == last) {
                        return bytesToName(out)
                    }
                    position++
                    value = bytes[index] + value
                }
            }
        }
    }

    /**
     * Holds authenticated values and a profile. There is no fix-up list, and equality covers both
     * fields.
     */
    class Authenticated(
        private val values: AuthenticatedValues,
        private val profile: Profile,
    ) : SignInSession {

        fun getValues(): AuthenticatedValues = values
        fun getProfile(): Profile = profile

        /**
         * Joins a decoded prefix, the values, a decoded separator and the profile, ending in ')'.
         * Each decodeText call gets five arguments computed from framework calls.
         */
        override fun toString(): String {
            return StringBuilder(decodeText(
                (TextUtils.lastIndexOf("", '0') + 1).toByte(),
                Color.green(0) + 1876531449,
                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toShort(),
                1568432285 - Color.red(0),
                MotionEvent.axisFromString("") - 30
            ).intern()).append(values).append(decodeText(
                signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)).toByte(),
                1876531482 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toShort(),
                1568432264 - signOf(ExpandableListView.getPackedPositionForGroup(0)),
                (ViewConfiguration.getEdgeSlop() shr 16) - 55
            ).intern()).append(profile).append(')').toString()
        }

        /**
         * Uses the same 31-multiplier combination as the other classes, so sessions that are equal
         * hash alike.
         */
        override fun hashCode(): Int = 31 * values.hashCode() + profile.hashCode()
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is Authenticated && values == other.values && profile == other.profile
        }

        companion object {
            /**
             * XORed with the keys and with each table entry before use. The XOR result is narrowed
             * to Int, then to Byte or Short.
             */
            private const val MASK = 0x386a4e3d0bf406c7L
            private val nameBytes = byteArrayOf()
            /**
             * Read only in the short-based branches, which run when byteTable is null.
             */
            private val shortTable: ShortArray? = null
            /**
             * XORed with MASK, this is added to start to locate the text's entries in the table.
             */
            private const val OFFSET_KEY = -1680711232
            private const val LENGTH_KEY = 200541830
            private const val FIRST_CHAR_KEY = -1451779741
            private val byteTable: ByteArray? = byteArrayOf()

            /**
             * Keeps the existing values and replaces only the profile.
             */
            @JvmStatic
            fun withProfile(session: Authenticated, profile: Profile): Authenticated =
                create(session.values, profile)

            private fun create(values: AuthenticatedValues, profile: Profile): Authenticated =
                Authenticated(values, profile)

            /** Decodes an encoded text by walking the table backwards through the reflective helpers. */
            private fun decodeText(mask: Byte, start: Int, shift: Short, seed: Int, lengthSeed: Int): String {
                // Fields on this object carry the previous char, the current char, the loop count
                // and the table position between steps, and the first-char helper reads it.
                val parcel = ICustomTabsCallback_Parcel()
                val builder = StringBuilder()
                // Mixes lengthSeed with LENGTH_KEY into the number of chars to produce, unless the
                // helper returns -1.
                var count = unwrapping {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 41,
                            (ViewConfiguration.getEdgeSlop() shr 16) + 1218,
                            Color.argb(0, 0, 0, 0).toChar(),
                            1993533228, false, lookupName(0, 0, 3),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    (method as Method).invoke(null, lengthSeed, LENGTH_KEY) as Int
                }
                // A count of -1 means the length is read from the table instead.
                val fromTable = count == -1
                // When the table exists, its entries are mapped through the one-argument helper
                // into a fresh array. The null check on that array decides whether the count comes
                // from byte or short entries.
                if (fromTable) {
                    var table = byteTable
                    if (table != null) {
                        val decoded = ByteArray(table.size)
                        for (index in table.indices) {
                            val source = table[index]
                            decoded[index] = unwrapping {
                                val method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                        34 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                        signOf(AudioTrack.getMaxVolume()) + 1982,
                                        (8568 - signOf(SystemClock.elapsedRealtimeNanos())).toChar(),
                                        -734731147, false, lookupName(0, 0, 2),
                                        arrayOf<Class<*>>(Int::class.java)
                                    )
                                (method as Method).invoke(null, source.toInt()) as Byte
                            }
                        }
                        table = decoded
                    }
                    // A byte entry XORed with MASK is added to the masked LENGTH_KEY and narrowed
                    // to a byte, so the count lies in -128..127. The short branch gives
                    // -32768..32767.
                    count = if (table != null) {
                        val index = unwrapping {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    42 - signOf(ViewConfiguration.getScrollFriction()),
                                    View.combineMeasuredStates(0, 0) + 1218,
                                    View.MeasureSpec.getSize(0).toChar(),
                                    1993533228, false, lookupName(0, 0, 3),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            (method as Method).invoke(null, start, OFFSET_KEY) as Int
                        }
                        ((byteTable!![index].toLong() xor MASK).toInt().toByte() +
                                (LENGTH_KEY.toLong() xor MASK).toInt()).toByte().toInt()
                    } else {
                        ((shortTable!![start + (OFFSET_KEY.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() +
                                (LENGTH_KEY.toLong() xor MASK).toInt()).toShort().toInt()
                    }
                }
                // A zero or negative count skips decoding, and the method returns an empty string.
                if (count > 0) {
                    // The starting index is the last entry of the text, and the loop reads
                    // backwards with post-decrement. Reading from the table shifts this start one
                    // entry further.
                    parcel.ArtificialStackFrames = start + count - 2 + (OFFSET_KEY.toLong() xor MASK).toInt() +
                            (if (fromTable) 1 else 0)
                    // The helper gets the parcel, seed, FIRST_CHAR_KEY and builder. Its result is
                    // cast to StringBuilder, and the current char is appended to that builder.
                    val first = unwrapping {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 21,
                                AndroidCharacter.getMirror('0').code + 1995,
                                (Color.blue(0) + 12290).toChar(),
                                -1074284560, false, lookupName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, parcel, seed, FIRST_CHAR_KEY, builder)
                    }
                    (first as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    // When byteTable exists, its fromBytes check picks the byte-based step for
                    // every later char.
                    var table = byteTable
                    if (table != null) {
                        val unmasked = ByteArray(table.size)
                        for (index in table.indices) {
                            unmasked[index] = (table[index].toLong() xor MASK).toInt().toByte()
                        }
                        table = unmasked
                    }
                    val fromBytes = table != null
                    parcel.ICustomTabsCallback = 1
                    // Starts at 1 because the first char is already appended, so the builder ends
                    // with count chars. For a count of 3, the loop runs twice.
                    while (parcel.ICustomTabsCallback < count) {
                        if (fromBytes) {
                            val next = (byteTable!![parcel.ArtificialStackFrames--].toLong() xor MASK).toInt().toByte()
                            // Each char is the previous char's code plus (next + shift, narrowed)
                            // XOR mask. With previous code 100, next + shift = 5 and mask 0, the
                            // new code is 105.
                            parcel.ICustomTabsCallbackStub =
                                (parcel.a.code + ((next + shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val next = (shortTable!![parcel.ArtificialStackFrames--].toLong() xor MASK).toInt().toShort()
                            parcel.ICustomTabsCallbackStub =
                                (parcel.a.code + ((next + shift).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        // The new char becomes the base that the next step adds to.
                        builder.append(parcel.ICustomTabsCallbackStub)
                        parcel.a = parcel.ICustomTabsCallbackStub
                        parcel.ICustomTabsCallback++
                    }
                }
                return builder.toString()
            }

            /**
             * Builds first * 3 + 1 bytes, starting from 111 - third and adding each following
             * nameBytes entry. Every call passes first = 0, so a single byte is returned before
             * nameBytes is read.
             */
            private fun lookupName(first: Int, second: Int, third: Int): String {
                val length = first * 3
                var index = 3 - second * 4
                var value = 111 - third
                val bytes = nameBytes
                val out = ByteArray(length + 1)
                var position = -1
                while (true) {
                    position++
                    index++
                    out[position] = value.toByte()
                    if (position == length) {
                        return bytesToName(out)
                    }
                    value += bytes[index]
                }
            }
        }
    }
}

/**
 * Converts [SignInSession] to a [Session].
 */
private fun SignInSession.buildSession(): Session {
    // Challenged and FixUpNeeded both become Session.Challenged, and their fix-up lists are not
    // carried over. An Unauthenticated session passes its profile on, which may be null.
    return when (this) {
        is SignInSession.Authenticated -> Session.Authenticated(getValues(), getProfile())
        is SignInSession.Challenged -> Session.Challenged(getValues(), getProfile())
        is SignInSession.FixUpNeeded -> Session.Challenged(getValues(), getProfile())
        is SignInSession.Unauthenticated -> Session.Unauthenticated(getProfile())
    }
}

/**
 * Converts [SignInSession] to a [Session].
 */
internal fun SignInSession.toSession(): Session = buildSession()
