/*
 * Supplies two suspend-function blocks for an identity challenge flow.
 * AvailableChallengesFlowBlock2 is used as a flow builder. It names a label logger with a string
 * from its companion's decode, then follows challengeStatusRepo.states and reduces each state to
 * an eligibility key. It drops repeated keys and emits the availableChallenges flow of the
 * EligibilityRepo fetched for the latest key. AvailableChallengesFlowBlock, when invoked, rolls
 * its companion counters, builds a string through decodeString and calls LabelLogger.dispatch.
 * Both companions keep mutable counters shared by every instance. They also resolve helper methods
 * through MediaBrowserCompat.CoroutineDebuggingKt, first by id, and build the Method only when
 * that lookup returns null.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.LabelLogger
import com.velberen.android.identity.logging.extensions.LoggingExtensions
import java.lang.reflect.Method
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import o.ICustomTabsCallback_Parcel
import o.IntBox
import o.MediaBrowserCompat

/**
 * A suspend function of one String. Its invoke never reads the text argument or the logger field.
 */
class AvailableChallengesFlowBlock(private val logger: LabelLogger) : suspend (String) -> Unit {
    override suspend fun invoke(text: String) {
        // Opaque counters: their odd/even checks guard the real path
        var step = invokeSeed + 11
        invokeMix = step % 128
        step = invokeSeed + 87
        invokeMix = step % 128
        step = invokeSeed + 43
        invokeMix = step % 128
        step = invokeMix + 25
        invokeSeed = step % 128
        if (step % 2 != 0) {
            78 / 0
        }
        // A one-slot array that serves as the out parameter; decodeString stores its result in
        // slot 0.
        val output = arrayOfNulls<Any>(1)
        // The first argument becomes c, which is passed to the second helper on every char. The
        // second is the number of chars to read from encodedChars, and the third is the start
        // offset into it.
        decodeString(
            (5518 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
            TextUtils.getTrimmedLength("") + 13,
            TextUtils.getOffsetAfter("", 0),
            output
        )
        // This cast holds only because decodeString always ends by storing a String into
        // output[0].
        val decoded = output[0] as String
        // Calls dispatch with an array that wraps one empty array, two int constants and the
        // current wall-clock time narrowed to Int.
        LabelLogger.dispatch(
            arrayOf<Any>(arrayOf<Any>()),
            1830446150,
            -1830446150,
            System.currentTimeMillis().toInt()
        )
        // Continuing the trace: 43 + 21 = 64 is even, so invokeSeed becomes 64 and no exception is
        // thrown. Next, 64 + 123 = 187 sets invokeMix to 59, and 187 is odd, so the second check
        // passes too. The last step leaves invokeMix at 93.
        step = invokeMix + 21
        invokeSeed = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        step = invokeSeed + 123
        invokeMix = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        step = invokeSeed + 29
        invokeMix = step % 128
    }

    companion object {
        /**
         * The byte table that decodeMemberName subtracts from, one entry per extra output byte.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()

        private val encodedLength: Int = 22

        /**
         * decodeSeed and decodeMix are rolled by decodeString on every char and in every pass. No
         * branch in the shown code reads them.
         */
        private var decodeSeed = 0

        private var decodeMix = 1

        /**
         * These counters persist across invoke calls, so the parity checks in invoke depend on how
         * many calls came before.
         */
        private var invokeSeed = 0

        private var invokeMix = 1

        /**
         * The source chars read by decodeString, starting at its offset argument.
         */
        private val encodedChars: CharArray = charArrayOf()

        /**
         * Passed unchanged as the third argument to the second helper for every char.
         */
        private val decodeKey: Long = 8204540834397156531L

        // Builds the name of a reflectively looked-up member from encodedBytes
        private fun decodeMemberName(b: Byte, i: Int, i1: Int): String {
            // The starting index is 4 - 2*b and the last output position is 4*i. The first byte
            // written is 52*i1 + 65, and each later byte is the previous value minus the next
            // table entry. Every call in this file passes i = 0, so last is 0: the loop writes one
            // byte and returns before reading the table.
            val bytes = encodedBytes
            var index = 4 - b * 2
            val last = i * 4
            var value = i1 * 52 + 65
            val out = ByteArray(last + 1)
            var position = 0
            if (bytes == null) {
                value -= index
                index++
            }
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    // This String constructor with a high byte of 0 turns each byte into the char
                    // whose high 8 bits are zero.
                    return java.lang.String(out, 0).toString()
                }
                val delta = bytes!![index]
                index++
                position++
                value -= delta
            }
        }

        // Decodes i chars of encodedChars starting at offset into output[0]
        private fun decodeString(c: Char, i: Int, offset: Int, output: Array<Any?>) {
            // A mutable box, so that the reflective helper can advance the loop index through a
            // reference.
            val counter = IntBox()
            val mixed = LongArray(i)
            counter.value = 0
            // First pass: each char of encodedChars is put through two helpers. The first takes
            // the char code, and the second takes that result, the index, decodeKey and c. The
            // Long result is stored in mixed.
            var step = decodeSeed + 99
            decodeMix = step % 128
            while (counter.value < i) {
                step = decodeMix + 119
                decodeSeed = step % 128
                val index = counter.value
                val ch = encodedChars[offset + index]
                val first = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            30 - CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 },
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 772,
                            (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 38417).toChar(),
                            -1012313643,
                            false,
                            decodeMemberName(b, b1.toInt(), b1 + 1),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, ch.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the helper, so the wrapped cause is
                    // rethrown. The wrapper is thrown only when there is no cause.
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            Color.red(0) + 32,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 192,
                            (65160 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>>(
                                java.lang.Long.TYPE,
                                java.lang.Long.TYPE,
                                java.lang.Long.TYPE,
                                Integer.TYPE
                            )
                        )
                    }
                    (method as Method).invoke(null, first, index.toLong(), decodeKey, c.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The loop body never changes counter.value directly. The call below receives the
                // box twice, and only that call moves the loop forward.
                mixed[index] = second
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            Color.green(0) + 17,
                            2183 - TextUtils.getOffsetBefore("", 0),
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 32849).toChar(),
                            1853807807,
                            false,
                            decodeMemberName(b, b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: each mixed Long is narrowed to its low 16 bits to form one char. The
            // same box-advancing helper is called again, after counter has been reset to 0.
            val chars = CharArray(i)
            counter.value = 0
            while (counter.value < i) {
                step = decodeSeed + 103
                decodeMix = step % 128
                chars[counter.value] = mixed[counter.value].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            ExpandableListView.getPackedPositionChild(0L) + 18,
                            TextUtils.indexOf("", "", 0, 0) + 2183,
                            (32850 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                            1853807807,
                            false,
                            decodeMemberName(b, b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Delivers the result through the caller's array instead of returning it.
            output[0] = String(chars)
        }
    }
}

/**
 * Flow-builder block that emits [AvailableChallenges] by following the states of the
 * [ChallengeStatusRepo] and switching to the [EligibilityRepo] returned by `getEligibilityRepo`.
 */
internal class AvailableChallengesFlowBlock2(
    private val logger: IdentityLogger,
    private val challengeStatusRepo: ChallengeStatusRepo,
    private val getEligibilityRepo: suspend (String) -> EligibilityRepo,
): suspend (FlowCollector<AvailableChallenges>) -> Unit {

    /**
     * flatMapLatest is an experimental coroutines API, so this opt-in is needed for it to compile.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(collector: FlowCollector<AvailableChallenges>) {
        // The logger's label comes from decode and is interned, so repeated calls share one String
        // instance.
        val labelLogger: LabelLogger = LoggingExtensions.labelLogger(
            logger,
            decode(
                (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toByte(),
                -496165963 - TextUtils.indexOf("", '0', 0, 0),
                (Process.myPid() shr 22).toShort(),
                (Process.myTid() shr 22) - 287668428,
                SystemClock.currentThreadTimeMillis().compareTo(-1L) - 53,
            ).intern(),
        )

        // distinctUntilChanged stops a repeated key from restarting the inner flow. flatMapLatest
        // cancels the previous repo's flow as soon as a new key arrives. For example, with keys A,
        // A, B, getEligibilityRepo runs once for A. Then A's challenges stop and only B's are
        // emitted.
        val availableChallenges = challengeStatusRepo.states
            .map { state -> state.challengeStatus }
            .map { status -> status.eligibilityKey }
            .distinctUntilChanged()
            .onEach { key -> labelLogger.debug(key) }
            .flatMapLatest { key -> getEligibilityRepo(key).availableChallenges }
            .onEach { challenges -> labelLogger.debug(challenges.toString()) }

        // Suspends while the combined flow runs. It returns only when that flow completes, or
        // leaves early if the collecting coroutine is cancelled or an upstream stage throws.
        collector.emitAll(availableChallenges)
    }

    private companion object {
        /**
         * The key constants are stored masked. Each use XORs them with MASK to get the working
         * value.
         */
        private const val MASK = 0x386a4e3d0bf406c7L
        private const val OFFSET_KEY = 375841470
        private const val LENGTH_KEY = 200541940
        private const val CHAR_KEY = 449937354

        private val encodedBytes: ByteArray? = byteArrayOf()
        private val encodedShorts: ShortArray? = null
        private val methodNameBytes: ByteArray? = byteArrayOf()

        /**
         * decodeState and decodeRound persist between decode calls. In useBytes, their parity
         * picks whether the byte or the short table is read.
         */
        private var decodeState = 0
        private var decodeRound = 1

        // Reflective failures are rethrown as their cause when there is one.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                // Inline, so the wrapped block runs in the caller's frame. Exceptions from
                // Method.invoke are unwrapped the same way as in the first class.
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        /**
         * Builds a string one char at a time. state holds four things. ArtificialStackFrames is a
         * read cursor that is post-decremented, so tables are read backwards. a is the previous
         * char, ICustomTabsCallbackStub is the current char, and ICustomTabsCallback is the loop
         * index.
         */
        fun decode(key: Byte, offset: Int, shift: Short, seed: Int, lengthSeed: Int): String {
            val state = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            // A helper maps lengthSeed and LENGTH_KEY to the length. A result of -1 means the
            // length has to be read from a table instead.
            var length = unwrapping {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        89 - AndroidCharacter.getMirror('0').code,
                        1218 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                        1993533228,
                        false,
                        methodName(0, 0, 3),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                    )
                (method as Method).invoke(null, lengthSeed, LENGTH_KEY) as Int
            }

            // lengthMissing is 1 only when the table path was taken. It is later added to the
            // start cursor.
            val lengthMissing: Int
            if (length == -1) {
                decodeRound = (decodeState + 49) % 128
                lengthMissing = 1
            } else {
                lengthMissing = 0
            }

            if (lengthMissing != 0) {
                val source = encodedBytes
                // The transformed copy is checked only for null. That makes the table choice below
                // depend on whether encodedBytes is non-null.
                val bytes: ByteArray? = if (source != null) {
                    val size = source.size
                    val transformed = ByteArray(size)
                    for (index in 0 until size) {
                        val value = source[index]
                        transformed[index] = unwrapping {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    View.getDefaultSize(0, 0) + 34,
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1983,
                                    (8567 - Drawable.resolveOpacity(0, 0)).toChar(),
                                    -734731147,
                                    false,
                                    methodName(0, 0, 2),
                                    arrayOf<Class<*>>(Integer.TYPE),
                                )
                            (method as Method).invoke(null, value.toInt()) as Byte
                        }
                    }
                    transformed
                } else {
                    null
                }

                // Both table paths unmask the entry and add the unmasked LENGTH_KEY. Narrowing to
                // Byte or Short then sign-extends the sum, so the length can come out zero or
                // negative.
                length = if (bytes != null) {
                    decodeState = (decodeRound + 59) % 128
                    val table = encodedBytes!!
                    val index = unwrapping {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 40,
                                1218 - (Process.myTid() shr 22),
                                (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                                1993533228,
                                false,
                                methodName(0, 0, 3),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                            )
                        (method as Method).invoke(null, offset, OFFSET_KEY) as Int
                    }
                    ((table[index].toLong() xor MASK).toInt().toByte() + (LENGTH_KEY.toLong() xor MASK).toInt())
                        .toByte().toInt()
                } else {
                    ((encodedShorts!![offset + (OFFSET_KEY.toLong() xor MASK).toInt()].toLong() xor MASK)
                        .toInt().toShort() + (LENGTH_KEY.toLong() xor MASK).toInt())
                        .toShort().toInt()
                }
            }

            // When the length is zero or negative, nothing is appended and decode returns an empty
            // string.
            if (length > 0) {
                decodeState = (decodeRound + 29) % 128
                // The start cursor is offset + length - 2, plus the unmasked OFFSET_KEY and
                // lengthMissing. It moves down once for each char that follows.
                state.ArtificialStackFrames = offset + length - 2 + (OFFSET_KEY.toLong() xor MASK).toInt() + lengthMissing
                // The helper gets state, seed, CHAR_KEY and the builder, and returns the builder.
                // The char left in ICustomTabsCallbackStub is appended as the first char and
                // becomes the base for the next one.
                val output = unwrapping {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            (KeyEvent.getMaxKeyCode() shr 16) + 21,
                            2043 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (KeyEvent.normalizeMetaState(0) + 12290).toChar(),
                            -1074284560,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java),
                        )
                    (method as Method).invoke(null, state, seed, CHAR_KEY, builder)
                }
                (output as StringBuilder).append(state.ICustomTabsCallbackStub)
                state.a = state.ICustomTabsCallbackStub

                val source = encodedBytes
                // As above, this masked copy is used only to test for null.
                val masked: ByteArray? = if (source != null) {
                    decodeState = (decodeRound + 95) % 128
                    val size = source.size
                    val result = ByteArray(size)
                    for (index in 0 until size) {
                        result[index] = (source[index].toLong() xor MASK).toInt().toByte()
                    }
                    decodeRound = (decodeState + 71) % 128
                    result
                } else {
                    null
                }

                // Bytes are read only when the table exists and step is even. For example,
                // decodeRound 1 gives step 36, which is even, so the byte table is used. Otherwise
                // the short table is read.
                val useBytes: Boolean
                if (masked != null) {
                    val step = decodeRound + 35
                    decodeState = step % 128
                    useBytes = step % 2 == 0
                } else {
                    useBytes = false
                }

                // The index starts at 1 because one char is already in the builder, so the loop
                // adds length - 1 more chars. Each new char is the previous char plus ((entry +
                // shift), narrowed, XOR key). Errors therefore carry into every later char. toChar
                // wraps the sum to 16 bits.
                state.ICustomTabsCallback = 1
                while (state.ICustomTabsCallback < length) {
                    if (useBytes) {
                        decodeRound = (decodeState + 21) % 128
                        val value = (encodedBytes!![state.ArtificialStackFrames--].toLong() xor MASK).toInt().toByte()
                        state.ICustomTabsCallbackStub =
                            (state.a.code + ((value + shift).toByte().toInt() xor key.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.ArtificialStackFrames--].toLong() xor MASK).toInt().toShort()
                        state.ICustomTabsCallbackStub =
                            (state.a.code + ((value + shift).toShort().toInt() xor key.toInt())).toChar()
                    }
                    builder.append(state.ICustomTabsCallbackStub)
                    state.a = state.ICustomTabsCallbackStub
                    state.ICustomTabsCallback++
                }
            }
            // Holds the first char followed by each char the loop added, in order.
            return builder.toString()
        }

        // Builds the name of a reflectively resolved helper method.
        private fun methodName(start: Short, half: Int, base: Int): String {
            // The index starts at 4 - 3*start, the first byte is 111 - base, and the last position
            // is -2*half. Every call in this file passes half = 0. Each result is therefore one
            // byte derived from base alone, and the table is never read.
            var index = 4 - start * 3
            var value = 111 - base
            val source = methodNameBytes
            val doubled = half * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            if (source == null) {
                val previous = index
                position = 0
                index++
                value = previous + -last
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to the char with the same code, from 0 to 255.
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                val delta = source!![index]
                index++
                value += -delta
            }
        }
    }
}
