/*
 * Represents three kinds of analytics event (page views, actions and errors) as subclasses of one
 * sealed class. Each event carries a type string, a page and a metadata map, and can be written to
 * and rebuilt from an Android Parcel. Each subclass builds its type string and the fixed parts of
 * its toString text at run time, using a private decode routine in its companion that looks up
 * helper methods through MediaBrowserCompat.CoroutineDebuggingKt and calls them by reflection. The
 * companion's init block sets the key fields that decode reads, and it runs when the companion is
 * first used, before decode is reached. Parcelling and equality both leave the metadata map out,
 * so a parcelled event comes back with an empty map.
 */
package com.velberen.android.identity.analytics.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import cipher.CharCipherState
import cipher.MixCipherState
import cipher.StreamCipherState
import java.lang.reflect.Method
import kotlin.math.sign
import o.MediaBrowserCompat

/**
 * The type string is fixed per subclass by the value each subclass passes to this constructor.
 * getPage returns the event's page, and getPages returns its metadata map keyed by JsonKey, so
 * callers can read both without knowing which subclass they hold.
 */
sealed class IdentityAnalytic constructor(val type: String) {

    abstract fun getPage(): String
    abstract fun getPages(): Map<IdentityAnalyticMetadata.JsonKey, IdentityAnalyticMetadata>

    /**
     * Each of the five decode arguments is an Android call with a fixed input plus a constant. For
     * example, Color.alpha(0) is 0, so the shift argument is 98. The decoded result is interned
     * and becomes the shared type of every Page.
     */
    data class Page constructor(
        private val page: String,
        private val metadata: Map<IdentityAnalyticMetadata.JsonKey, IdentityAnalyticMetadata> = emptyMap()
    ) : IdentityAnalytic(
        decode(
            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 56).toByte(),
            833921842 - MotionEvent.axisFromString(""),
            (Color.alpha(0) + 98).toShort(),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 1632468285,
            TextUtils.getOffsetAfter("", 0) - 83
        ).intern()
    ), Parcelable {

        // Reads only the page, so metadata falls back to the empty default. The !! throws
        // NullPointerException if the parcel holds a null string at that position.
        constructor(parcel: Parcel) : this(parcel.readString()!!)

        override fun getPage(): String = page
        override fun getPages(): Map<IdentityAnalyticMetadata.JsonKey, IdentityAnalyticMetadata> =
            metadata

        // Only the page takes part in equality; metadata is not parcelled
        override fun equals(other: Any?): Boolean = other is Page && other.getPage() == getPage()

        // Hashes the page alone, matching equals, so two Pages that differ only in metadata land
        // in the same hash bucket and compare equal.
        override fun hashCode(): Int = getPage().hashCode()

        // Decodes the prefix and the separator on every call. intern returns one canonical String
        // for equal results, so repeated calls share the same instance for the fixed text; page,
        // metadata and the closing parenthesis are appended as they are.
        override fun toString(): String =
            decode(
                (-79 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toByte(),
                KeyEvent.getDeadChar(0, 0) + 833921848,
                (AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } - 111).toShort(),
                -1632468288 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                ViewConfiguration.getZoomControlsTimeout().sign - 84
            ).intern() + page +
                decode(
                    (80 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }).toByte(),
                    833921858 + ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                    (Color.green(0) - 47).toShort(),
                    Drawable.resolveOpacity(0, 0) - 1632468324,
                    Color.rgb(0, 0, 0) + 16777133
                ).intern() + metadata + ')'

        // Writes the page alone, and the parcel constructor reads exactly one string back. Adding
        // a field here means reading it there in the same order.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(getPage())
        }

        override fun describeContents(): Int = 0

        // Android locates a Parcelable's creator through a static field named CREATOR, so the
        // companion is given that name. It also holds the key state that decode uses.
        companion object CREATOR : Parcelable.Creator<Page> {
            /**
             * Read by methodName as the source of later name bytes. With a count of 0, methodName
             * returns before it indexes into this array.
             */
            private val nameBytes = byteArrayOf()
            private var offsetKey: Int = 0
            private var lengthKey: Int = 0
            private var seedKey: Int = 0
            /**
             * Starts as null and is replaced with an empty array by initCipherKeys. shortTable is
             * never assigned in this companion, so decode's choice between the two tables depends
             * on byteTable.
             */
            private var byteTable: ByteArray? = null
            private var shortTable: ShortArray? = null

            /**
             * Runs once when the companion is first loaded. Page's constructor calls decode, so
             * the keys are in place before the first type string is decoded.
             */
            init {
                initCipherKeys()
            }

            /**
             * The values are stored masked: decode xors offsetKey and lengthKey with its xorMask
             * before using them as numbers. The function is internal, so code in the same module
             * can call it again to reset the keys.
             */
            internal fun initCipherKeys() {
                offsetKey = -977315318
                lengthKey = 200541845
                seedKey = 1790540631
                byteTable = byteArrayOf()
            }

            override fun createFromParcel(parcel: Parcel): Page = Page(parcel)

            override fun newArray(size: Int): Array<Page?> = arrayOfNulls(size)

            // Decodes an obfuscated string with the help of methods looked up at run time
            private fun decode(xorKey: Byte, offset: Int, shift: Short, seed: Int, lengthCode: Int): String {
                // Every stored key and table entry is xored with this mask before use. A Long xor
                // followed by toInt or toByte keeps only the low bits.
                val xorMask = 0x386a4e3d0bf406c7L
                try {
                    // Holds position, current, previous and count. These are shared between this
                    // loop and the reflective helpers, which read and set them.
                    val state = StreamCipherState()
                    val builder = StringBuilder()
                    val key = lengthKey
                    // A null from the one-argument lookup is treated as a miss. The code then
                    // falls back to the seven-argument form, which gets a name built by methodName
                    // and the parameter types the helper must have.
                    var lengthMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    if (lengthMethod == null) {
                        lengthMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.getTrimmedLength("") + 41,
                            1218 - (android.os.Process.myTid() shr 22),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            1993533228,
                            false,
                            methodName(0, 3, 0),
                            arrayOf<Class<*>>(java.lang.Integer.TYPE, java.lang.Integer.TYPE)
                        )
                    }
                    // The helper maps lengthCode and the stored key to the string's length. A
                    // result of -1 means the real length is stored in a table and must be read
                    // from there.
                    var length = (lengthMethod as Method).invoke(null, lengthCode, key) as Int
                    val fromTable = if (length == -1) 1 else 0
                    if (fromTable != 0) {
                        var table = byteTable
                        if (table != null) {
                            val copy = ByteArray(table.size)
                            var index = 0
                            while (index < table.size) {
                                var byteMethod = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                if (byteMethod == null) {
                                    byteMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                        (ViewConfiguration.getEdgeSlop() shr 16) + 34,
                                        1982 - TextUtils.indexOf("", '0'),
                                        (8566 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                        -734731147,
                                        false,
                                        methodName(0, 2, 0),
                                        arrayOf<Class<*>>(java.lang.Integer.TYPE)
                                    )
                                }
                                // Converts each table byte through a one-Int helper and casts the
                                // boxed result back to Byte. A result of another type would fail
                                // at this cast with a ClassCastException.
                                copy[index] = (byteMethod as Method).invoke(null, table[index].toInt()) as Byte
                                index++
                            }
                            table = copy
                        }
                        if (table != null) {
                            val rawTable = byteTable
                            val tableOffset = offsetKey
                            var indexMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                            if (indexMethod == null) {
                                indexMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                    41 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    Drawable.resolveOpacity(0, 0) + 1218,
                                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                    1993533228,
                                    false,
                                    methodName(0, 3, 0),
                                    arrayOf<Class<*>>(java.lang.Integer.TYPE, java.lang.Integer.TYPE)
                                )
                            }
                            // Turns offset and the stored offsetKey into an index into byteTable,
                            // using the same two-Int helper that produced the length.
                            val tableIndex = (indexMethod as Method).invoke(null, offset, tableOffset) as Int
                            // The unmasked table byte and the unmasked lengthKey are added and
                            // truncated to a byte. For example, 100 + 50 gives 150, which wraps to
                            // -106 and then fails the length > 0 test below.
                            length = ((rawTable!![tableIndex].toLong() xor xorMask).toInt().toByte() +
                                (lengthKey.toLong() xor xorMask).toInt()).toByte().toInt()
                        } else {
                            length = ((shortTable!![offset + (offsetKey.toLong() xor xorMask).toInt()].toLong() xor xorMask)
                                .toInt().toShort() + (lengthKey.toLong() xor xorMask).toInt()).toShort().toInt()
                        }
                    }
                    // A zero or negative length skips decoding, and the method returns an empty
                    // string.
                    if (length > 0) {
                        // Decoding starts at the end of the encoded run and walks backwards. For
                        // example, with offset 10, length 5 and an unmasked offsetKey of 3, start
                        // is 16, and it becomes 17 on the table path.
                        val start = offset + length - 2 + (offsetKey.toLong() xor xorMask).toInt()
                        val extra = if (fromTable != 0) 1 else 0
                        state.position = start + extra
                        val seedValue = seedKey
                        // The helper receives the state, both seeds and the builder, and must
                        // leave the first character in state.current. Its return value is cast to
                        // StringBuilder before that character is appended.
                        var firstMethod = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                        if (firstMethod == null) {
                            firstMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                21 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                2043 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                (12338 - AndroidCharacter.getMirror('0').code).toChar(),
                                -1074284560,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, java.lang.Integer.TYPE, java.lang.Integer.TYPE, Any::class.java)
                            )
                        }
                        ((firstMethod as Method).invoke(null, state, seed, seedValue, builder) as StringBuilder)
                            .append(state.current)
                        // Each following character is computed from the one before it, so previous
                        // has to be set before the loop begins.
                        state.previous = state.current
                        var table = byteTable
                        if (table != null) {
                            val copy = ByteArray(table.size)
                            for (index in 0 until table.size) {
                                copy[index] = (table[index].toLong() xor xorMask).toInt().toByte()
                            }
                            table = copy
                        }
                        // useTable is 1 whenever byteTable is non-null, which is the case after
                        // initCipherKeys. In that case the loop reads bytes rather than shorts.
                        val useTable = if (table != null) 1 else 0
                        state.count = 1
                        // count starts at 1 because the first character was already produced, so
                        // the loop adds exactly length - 1 more.
                        while (state.count < length) {
                            if (useTable != 0) {
                                // position is read and then decremented, so successive characters
                                // come from lower indices.
                                val value = (byteTable!![state.position--].toLong() xor xorMask).toInt().toByte()
                                // Each character is the previous code plus ((value + shift)
                                // truncated, xor xorKey). For example, with previous 'A' (65),
                                // value + shift of 7 and xorKey 2, 7 xor 2 is 5, giving 'F' (70).
                                state.current =
                                    (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                            } else {
                                val value = (shortTable!![state.position--].toLong() xor xorMask).toInt().toShort()
                                state.current =
                                    (state.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                            }
                            builder.append(state.current)
                            state.previous = state.current
                            state.count++
                        }
                    }
                    return builder.toString()
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause passes the helper's own exception to the caller, and an
                    // exception with no cause is rethrown unchanged.
                    throw e.cause ?: e
                }
            }

            // Builds the name of a method to look up
            private fun methodName(count: Int, start: Int, seed: Int): String {
                // Emits last + 1 bytes starting from 111 - start, and each later byte subtracts
                // one entry of nameBytes. With count 0, the loop stores one byte and returns:
                // methodName(0, 3, 0) gives a single byte of 108.
                val bytes = nameBytes
                val last = count * 4
                var value = 111 - start
                var index = 3 - seed * 4
                val out = ByteArray(last + 1)
                var outIndex = 0
                if (bytes == null) {
                    value = index + -last
                }
                while (true) {
                    out[outIndex] = value.toByte()
                    index++
                    if (outIndex == last) {
                        // ISO_8859_1 maps each byte to the char with the same code, so the name's
                        // characters equal the stored bytes.
                        return String(out, Charsets.ISO_8859_1)
                    }
                    outIndex++
                    value += -bytes[index]
                }
            }
        }
    }

    /**
     * action is public while page and metadata are private. The metadata default means most
     * callers pass only action and page.
     */
    data class Action(
        val action: String,
        private val page: String,
        private val metadata: Map<IdentityAnalyticMetadata.JsonKey, IdentityAnalyticMetadata> = emptyMap()
    ) : IdentityAnalytic(decode(-MotionEvent.axisFromString(""), charArrayOf()).intern()), Parcelable {

        /**
         * Reads action and then page, the same order writeToParcel uses. Metadata defaults to an
         * empty map.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

        override fun getPage(): String = page
        override fun getPages(): Map<IdentityAnalyticMetadata.JsonKey, IdentityAnalyticMetadata> =
            metadata

        // Metadata takes no part in equality and is not parcelled
        override fun equals(other: Any?): Boolean =
            other is Action && other.action == action && other.getPage() == getPage()

        /**
         * Uses the common 31-multiplier combination over the same two fields that equals compares,
         * which keeps hashing consistent with equality.
         */
        override fun hashCode(): Int = action.hashCode() * 31 + getPage().hashCode()

        /**
         * Three fixed pieces are decoded and interned around action, page and metadata, and the
         * text ends with a literal closing parenthesis.
         */
        override fun toString(): String =
            decode(1 - Gravity.getAbsoluteGravity(0, 0), charArrayOf()).intern() + action +
                decode(1 - (android.os.Process.myPid() shr 22), charArrayOf()).intern() + page +
                decode(-TextUtils.indexOf("", '0', 0, 0), charArrayOf()).intern() + metadata + ')'

        /**
         * The write order must stay action first and then page, because the parcel constructor
         * reads the two strings back by position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(action)
            parcel.writeString(getPage())
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Action> {
            private val nameBytes = byteArrayOf()
            /**
             * Stored masked: decode xors it with a constant before passing it to
             * CharCipherState.expand, and it passes it unchanged to the per-character helper.
             */
            private var cipherKey: Long = 0L

            init {
                initCipherKey()
            }

            internal fun initCipherKey() {
                cipherKey = -6733145046874521397L
            }

            override fun createFromParcel(parcel: Parcel): Action = Action(parcel)

            override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)

            // Decodes an obfuscated string with the help of methods looked up at run time
            private fun decode(offset: Int, chars: CharArray): String {
                try {
                    val state = CharCipherState()
                    // expand produces the working array from the unmasked key, the input chars and
                    // the offset. Its first four cells serve as the key for everything after them.
                    val decoded = CharCipherState.expand(cipherKey xor 0xfd7ea5f3076c89feuL.toLong(), chars, offset)
                    // Starting at 4 leaves the four key cells unchanged. They are left out of the
                    // returned string.
                    state.position = 4
                    while (state.position < decoded.size) {
                        state.keyIndex = state.position - 4
                        val position = state.position
                        // Cells repeat over the four key slots. For example, position 9 is xored
                        // with decoded[1], and its keyIndex is 5.
                        val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                        val keyIndex = state.keyIndex.toLong()
                        val key = cipherKey
                        var charMethod = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                        if (charMethod == null) {
                            charMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                SystemClock.elapsedRealtime().sign + 24,
                                1834 - (android.os.Process.myPid() shr 22),
                                (38002 - TextUtils.indexOf("", "", 0)).toChar(),
                                1668763518,
                                false,
                                methodName(-1, 0, 1),
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                            )
                        }
                        // The helper takes the mixed value, the key index and the stored key as
                        // Longs, and returns the decoded Char, which overwrites the cell in place.
                        decoded[position] = (charMethod as Method).invoke(null, mixed, keyIndex, key) as Char
                        // Nothing in the loop body changes state.position directly, so the loop
                        // ends only because this two-argument step helper, called with the state
                        // twice, advances it.
                        var stepMethod = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                        if (stepMethod == null) {
                            stepMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                31 - (ViewConfiguration.getTouchSlop() shr 8),
                                436 - TextUtils.getTrimmedLength(""),
                                (31774 - AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }).toChar(),
                                -2022676224,
                                false,
                                methodName(-1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (stepMethod as Method).invoke(null, state, state)
                    }
                    // Drops the four key cells, so a working array of size n yields a string of n
                    // - 4 characters.
                    return String(decoded, 4, decoded.size - 4)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Builds the name of a method to look up
            private fun methodName(start: Int, count: Int, seed: Int): String {
                // Emits last + 1 bytes starting at seed * 2 + 118, adding nameBytes entries after
                // the first. With count 0 it returns one byte: 120 for seed 1 and 118 for seed 0.
                var index = start + 4
                val bytes = nameBytes
                val last = count * 4
                var value = seed * 2 + 118
                val out = ByteArray(last + 1)
                var outIndex = 0
                if (bytes == null) {
                    value = index + value
                }
                while (true) {
                    index++
                    out[outIndex] = value.toByte()
                    if (outIndex == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    val next = bytes[index]
                    outIndex++
                    value = next + value
                }
            }
        }
    }

    /**
     * page defaults to an empty string, so an Error built without one reports "" from getPage.
     * developerMessage and throwable may be null.
     */
    data class Error(
        val error: String,
        val developerMessage: String? = null,
        val throwable: Throwable? = null,
        private val page: String = "",
        private val metadata: Map<IdentityAnalyticMetadata.JsonKey, IdentityAnalyticMetadata> = emptyMap()
    ) : IdentityAnalytic(
        decode(
            -975462988 - TextUtils.indexOf("", '0', 0, 0),
            charArrayOf(),
            (SystemClock.elapsedRealtime().sign + 36165).toChar(),
            charArrayOf(),
            charArrayOf()
        ).intern()
    ), Parcelable {

        /**
         * The reads follow writeToParcel's order. readString returns null for developerMessage
         * when none was written, while error and page must be non-null or the !! throws.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readSerializable() as Throwable?,
            parcel.readString()!!
        )

        override fun getPage(): String = page
        override fun getPages(): Map<IdentityAnalyticMetadata.JsonKey, IdentityAnalyticMetadata> =
            metadata

        // Throwable and metadata take no part in equality
        override fun equals(other: Any?): Boolean =
            other is Error && other.error == error && other.developerMessage == developerMessage &&
                other.getPage() == getPage()

        /**
         * A null developerMessage contributes 0. Throwable is left out, in line with equals, so
         * equal errors always hash alike.
         */
        override fun hashCode(): Int =
            (error.hashCode() * 31 + (developerMessage?.hashCode() ?: 0)) * 31 + getPage().hashCode()

        /**
         * Five fixed pieces are decoded and interned, one before each of error, developerMessage,
         * throwable, page and metadata. A null message or throwable is appended as the text null.
         */
        override fun toString(): String =
            decode(
                Drawable.resolveOpacity(0, 0),
                charArrayOf(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern() + error +
                decode(
                    -76970584 - (ViewConfiguration.getTouchSlop() shr 8),
                    charArrayOf(),
                    ((ViewConfiguration.getTapTimeout() shr 16) + 16950).toChar(),
                    charArrayOf(),
                    charArrayOf()
                ).intern() + developerMessage +
                decode(
                    ViewConfiguration.getJumpTapTimeout() shr 16,
                    charArrayOf(),
                    Drawable.resolveOpacity(0, 0).toChar(),
                    charArrayOf(),
                    charArrayOf()
                ).intern() + throwable +
                decode(
                    -576667220 - ImageFormat.getBitsPerPixel(0),
                    charArrayOf(),
                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                    charArrayOf(),
                    charArrayOf()
                ).intern() + page +
                decode(
                    SystemClock.elapsedRealtime().sign + 1980433683,
                    charArrayOf(),
                    View.resolveSize(0, 0).toChar(),
                    charArrayOf(),
                    charArrayOf()
                ).intern() + metadata + ')'

        /**
         * Unlike equals, the parcel includes the throwable, through Java serialization. The slot
         * order must match the constructor's four reads.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(error)
            parcel.writeString(developerMessage)
            parcel.writeSerializable(throwable)
            parcel.writeString(getPage())
        }

        override fun describeContents(): Int = 0

        /**
         * Holds three masked keys. decode unmasks each of them with its own xorMask and folds all
         * of them into every output character.
         */
        companion object CREATOR : Parcelable.Creator<Error> {
            private val nameBytes = byteArrayOf()
            private var cipherKey: Long = 0L
            private var cipherSeed: Int = 0
            private var cipherChar: Char = '\u0000'

            init {
                initCipherKeys()
            }

            /**
             * Sets all three key fields together. decode reads them on every character, so all
             * three have to be set before the first Error is built.
             */
            internal fun initCipherKeys() {
                cipherKey = -2211835783358727520L
                cipherSeed = -2055076500
                cipherChar = '\ubaa0'
            }

            override fun createFromParcel(parcel: Parcel): Error = Error(parcel)

            override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)

            // Decodes an obfuscated string with the help of methods looked up at run time
            private fun decode(offset: Int, text: CharArray, mask: Char, keyChars: CharArray, seedChars: CharArray): String {
                // Each stored key is xored with this mask at the point of use. cipherSeed and
                // cipherChar are also truncated to Int and Char at that point.
                val xorMask = 0xe14dfb12e767baa0uL.toLong()
                try {
                    val state = MixCipherState()
                    // decode writes into working copies of the two arrays, so the caller's arrays
                    // stay unchanged between calls.
                    val seeds = CharArray(seedChars.size)
                    val keys = CharArray(keyChars.size)
                    System.arraycopy(seedChars, 0, seeds, 0, seedChars.size)
                    System.arraycopy(keyChars, 0, keys, 0, keyChars.size)
                    // Only seeds[0] and keys[2] are adjusted from the arguments, so mask and
                    // offset affect output only through those two cells.
                    seeds[0] = (seeds[0].code xor mask.code).toChar()
                    keys[2] = (keys[2].code + offset).toChar()
                    val output = CharArray(text.size)
                    // state.index is both the loop counter and the slot in the output array. The
                    // helpers receive the state and may read it.
                    state.index = 0
                    while (state.index < text.size) {
                        var keyIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                        if (keyIndexMethod == null) {
                            keyIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                TextUtils.lastIndexOf("", '0', 0) + 17,
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 2247,
                                (View.MeasureSpec.getMode(0) + 59293).toChar(),
                                937076039,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        // Both index helpers take the state alone. Their Int results select which
                        // key is read and which seed is replaced on this step.
                        val keyIndex = (keyIndexMethod as Method).invoke(null, state) as Int
                        var seedIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                        if (seedIndexMethod == null) {
                            seedIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                TextUtils.indexOf("", '0', 0, 0) + 16,
                                597 - View.resolveSize(0, 0),
                                ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 54782).toChar(),
                                2052617870,
                                false,
                                methodName(0, 2, 0),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        val seedIndex = (seedIndexMethod as Method).invoke(null, state) as Int
                        // Picks the seed cyclically by index % 4 and scales it by 32718 before the
                        // mix helper combines it with the key char.
                        val scaledSeed = seeds[state.index % 4].code * 32718
                        val keyChar = keys[keyIndex]
                        var mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                        if (mixMethod == null) {
                            mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 19,
                                801 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                TextUtils.getTrimmedLength("").toChar(),
                                -1676170234,
                                false,
                                methodName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, java.lang.Integer.TYPE, java.lang.Integer.TYPE)
                            )
                        }
                        (mixMethod as Method).invoke(null, state, scaledSeed, keyChar.code)
                        // Scales the seed chosen by seedIndex in the same way, and the char helper
                        // turns it together with the key into a replacement key for that slot.
                        val scaledNext = seeds[seedIndex].code * 32718
                        val nextKey = keys[keyIndex]
                        var charMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                        if (charMethod == null) {
                            charMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 43,
                                1259 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (16855 - Color.alpha(0)).toChar(),
                                1857473474,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(java.lang.Integer.TYPE, java.lang.Integer.TYPE)
                            )
                        }
                        keys[seedIndex] = (charMethod as Method).invoke(null, scaledNext, nextKey.code) as Char
                        // The mix helper leaves its result in state.value, which replaces the seed
                        // and feeds the output character below.
                        seeds[seedIndex] = state.value
                        val outIndex = state.index
                        val textChar = text[state.index]
                        // Xor is its own inverse, so the same seed and keys applied twice restore
                        // the input character. The Long result keeps only its low 16 bits through
                        // toInt().toChar().
                        output[outIndex] = (seeds[seedIndex].code.toLong() xor textChar.code.toLong()
                            xor (cipherKey xor xorMask)
                            xor (cipherSeed.toLong() xor xorMask).toInt().toLong()
                            xor (cipherChar.code.toLong() xor xorMask).toInt().toChar().code.toLong()).toInt().toChar()
                        state.index++
                    }
                    return String(output)
                } catch (e: Throwable) {
                    // Unwraps the InvocationTargetException that reflection adds around a helper's
                    // failure, so the caller sees the helper's own exception.
                    throw e.cause ?: e
                }
            }

            // Builds the name of a method to look up
            private fun methodName(count: Int, start: Int, seed: Int): String {
                // Output length is 1 - count * 3, and the first byte is 69 - start. With count 0
                // the name is one byte: 67, 68 and 69 for start values 2, 1 and 0.
                var value = 69 - start
                val bytes = nameBytes
                val length = 1 - count * 3
                var index = 3 - seed * 2
                val out = ByteArray(length)
                var outIndex = 0
                if (bytes == null) {
                    value += -index
                }
                while (true) {
                    out[outIndex] = value.toByte()
                    index++
                    if (++outIndex == length) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    value += -bytes[index]
                }
            }
        }
    }
}
