/*
 * Hands out one CoroutineScope per challenge id, each backed by its own Job on a shared base
 * context, and cancels that Job once the challenges flow reports a result for the id. A scope is
 * created on the first lookup of an id, cached in a concurrent map, and returned for every later
 * lookup of that id. Completion is detected by a watcher coroutine launched inside the new scope,
 * which collects AwaitChallengeCompletionFlow until a non-null match appears. Log tags and
 * messages are built at runtime by companion helpers that transform char and byte tables through
 * static methods reached by reflection.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger

import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import o.ICustomTabsCallbackStubProxy
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Implements the function type from challenge id to scope, so callers invoke the instance
 * directly; the private constructor accepts any CoroutineContext, which becomes the base of every
 * scope.
 */
internal class ChallengeScopeProviderImpl private constructor(
    private val challenges: Flow<List<ChallengeResultWithId>>,
    private val coroutineContext: CoroutineContext,
    logger: IdentityLogger
) : (String) -> CoroutineScope {

    /**
     * Fixes the base context to dispatchers.main, so coroutines launched in the returned scopes
     * run there unless a launch overrides the context.
     */
    constructor(
        challenges: Flow<List<ChallengeResultWithId>>,
        dispatchers: IdentityDispatchers,
        logger: IdentityLogger
    ) : this(
        challenges = challenges,
        coroutineContext = dispatchers.main,
        logger = logger,
    )

    /**
     * The tag is built once per instance by decodeString, with a length taken from the touch slop
     * shifted right by 8; intern() shares one String instance per distinct tag.
     */
    private val classLogger: ClassLogger =
        logger.classLogger(decodeString((ViewConfiguration.getWindowTouchSlop() shr 8) + 22, charArrayOf()).intern())

    /**
     * A concurrent map lets invoke run on several threads. Entries are never removed here, so a
     * later call for an id gets the same scope even after its Job was cancelled.
     */
    private val scopes: ConcurrentMap<String, CoroutineScope> = ConcurrentHashMap()

    override fun invoke(challengeId: String): CoroutineScope {
        // Fast path: a cached scope is returned without creating a Job or launching a watcher.
        return scopes[challengeId] ?: let {
            // A plain Job, not a supervisor, so a failing child launched in this scope cancels the
            // Job and every other coroutine in the scope.
            val job = Job()
            // Adding the Job makes it the parent of every coroutine launched in the scope, so one
            // cancel later ends all of them.
            val jobCoroutineContext = coroutineContext + job
            val jobCoroutineScope = CoroutineScope(jobCoroutineContext)
            // Logged only on a cache miss, before the watcher is launched.
            classLogger.debug(decodeString(TextUtils.indexOf("", '0', 0, 0) + 47, charArrayOf()).intern(), challengeId)
            jobCoroutineScope.launch {
                // This debug line and the one after the wait differ only in the reversed flag
                // passed to decodeLaunchString.
                classLogger.debug(decodeLaunchString(byteArrayOf(), false, intArrayOf()).intern(), challengeId)
                // Suspends until the challenge with this id shows up in the results
                AwaitChallengeCompletionFlow(challenges, challengeId).filterNotNull().first()
                // Reached only after first() has received a matching result and stopped collecting
                // the challenges flow; the matching result itself is discarded.
                classLogger.debug(decodeLaunchString(byteArrayOf(), true, intArrayOf()).intern(), challengeId)
                // Cancelling the Job ends every coroutine callers launched in this scope. Because
                // this is the watcher's last statement, cancelling its own parent cuts off nothing
                // of its own work.
                job.cancel()
            }
            // If two threads miss the cache for the same id at once, putIfAbsent returns the scope
            // stored first, and that scope is returned instead of the one built here.
            scopes.putIfAbsent(challengeId, jobCoroutineScope) ?: jobCoroutineScope
        }
    }

    /**
     * Tables and helpers that produce the logger tag and log messages; none of them reads instance
     * state.
     */
    private companion object {
        /**
         * Read by decodeName, which subtracts each byte after the first output byte from a running
         * value.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Masked with 5 inside decodeString to derive the start, offset and count passed to
         * decodeName.
         */
        private const val NAME_SEED = 35
        /**
         * The mix keys are xored with a 64-bit constant and truncated by toChar, so only the low
         * 16 bits of the xor are added. The round keys go as ints to the reflective steps.
         */
        private const val FIRST_MIX_KEY: Char = '\u812e'
        private const val FIRST_ROUND_KEY: Char = '\uead5'
        private const val SECOND_MIX_KEY: Char = '\u1bc7'
        private const val SECOND_ROUND_KEY: Char = '\u28fa'

        /**
         * Read by decodeLaunchName, which adds each byte after the first to a running value.
         */
        private val launchNameBytes = byteArrayOf()
        /**
         * Every char of this table is mapped through a reflective call before decodeLaunchString
         * slices it.
         */
        private val launchTable = charArrayOf()

        // Runs a reflective call and rethrows the underlying cause of a failure
        private inline fun <T> reflective(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so rethrowing the cause surfaces the target's own
                // exception. A throwable with no cause is rethrown unchanged.
                throw e.cause ?: e
            }

        // Decodes an obfuscated string constant, two chars per block in 16 rounds
        private fun decodeString(length: Int, data: CharArray): String {
            // Reads data two chars at a time, so data.size must be even or the read at index + 1
            // overruns the array.
            val state = ICustomTabsCallbackStubProxy()
            val result = CharArray(data.size)
            state.a = 0
            // The pair is updated in place each round: pair[1] gets a value built from the right
            // half and a mix of the left, then pair[0] gets one built from the saved left and a
            // mix of the new right.
            val pair = CharArray(2)
            while (state.a < data.size) {
                pair[0] = data[state.a]
                pair[1] = data[state.a + 1]
                // sum is a plain Int with no 16-bit wrap. It starts at 58224 and drops by 40503
                // per round, so the sixteenth round uses 58224 - 15*40503 = -549321.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // Adds the round's sum to the left half, and its value shifted left by 4 to
                    // the key term, then xors the two, all in Int. Only the reflective result is
                    // cast back to Char.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (FIRST_MIX_KEY.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    // The unsigned shift right by 5 is passed as its own argument next to the mix.
                    val shiftedLeft = left.code ushr 5
                    val newRight = reflective {
                        // The one-argument call is tried first; only a null result leads to the
                        // longer call, which names the target through decodeName and lists four
                        // int parameters. The result is cast to Method and invoked statically with
                        // a null receiver.
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 35,
                                TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 695,
                                (View.MeasureSpec.makeMeasureSpec(0, 0) + 10528).toChar(),
                                436327759,
                                false,
                                decodeName(0, -1, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, FIRST_ROUND_KEY.code) as Char
                    }
                    // pair[1] must be written before the second half is computed, because
                    // mixedRight and shiftedRight read the new value while pair[0] is derived from
                    // the saved left.
                    pair[1] = newRight
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (SECOND_MIX_KEY.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    pair[0] = reflective {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                TypedValue.complexToFloat(0).compareTo(0.0f) + 35,
                                695 - Color.blue(0),
                                (TextUtils.getTrimmedLength("") + 10528).toChar(),
                                436327759,
                                false,
                                decodeName(0, -1, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        (method as Method).invoke(null, left.code, mixedRight, shiftedRight, SECOND_ROUND_KEY.code) as Char
                    }
                    sum -= 40503
                }
                // Output goes to the same positions as the input pair, so result has the same size
                // as data.
                result[state.a] = pair[0]
                result[state.a + 1] = pair[1]
                // After each pair, state is passed as both arguments to a static call, and the
                // while condition then reads state again; nothing else in the loop touches state.
                reflective {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                        ?: run {
                            // 35 and 5 is 1, so seed is 1, negated is -1 and count is 0, and
                            // decodeName returns a single byte without reading nameBytes.
                            val seed = (NAME_SEED and 5).toByte()
                            val negated = (-seed).toByte()
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                android.os.Process.getElapsedCpuTime().compareTo(0L) + 24,
                                TextUtils.indexOf("", '0', 0) + 1810,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                -301187311,
                                false,
                                decodeName(seed.toShort(), negated.toInt(), (negated + 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                    (method as Method).invoke(null, state, state)
                }
            }
            // Only the first length chars are kept; if length exceeds data.size, the String
            // constructor throws IndexOutOfBoundsException.
            return String(result, 0, length)
        }

        // Builds a reflective method name from the name table
        private fun decodeName(start: Short, offset: Int, count: Byte): String {
            // Produces count*3 + 1 bytes: the first is start + 98, and each later one subtracts
            // the next table byte. Because index is incremented before use, reading starts at
            // offset + 5.
            var value = start + 98
            val bytes = nameBytes
            var index = offset + 4
            val size = count * 3 + 1
            val out = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                index++
                if (next == size) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has as many chars
                    // as bytes were written.
                    return String(out, Charsets.ISO_8859_1)
                }
                // value stays an Int and is truncated only when stored, so the running total can
                // leave byte range without changing later subtractions.
                value += -bytes[index]
                position = next
            }
        }

        // Decodes an obfuscated string constant used by the launched coroutine
        private fun decodeLaunchString(flags: ByteArray?, reversed: Boolean, params: IntArray): String {
            // params needs at least four entries: offset, length, shift and rotation. The slice
            // from offset to offset + length must fit inside launchTable.
            val cursor = IconCompatParcelizer()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            val table = launchTable
            val decodedTable = CharArray(table.size)
            // The whole table, not just the slice, goes through the one-int reflective mapping
            // before the slice is copied.
            for (position in table.indices) {
                val c = table[position]
                decodedTable[position] = reflective {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 40,
                            119 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                            (31112 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            -1142533773,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    (method as Method).invoke(null, c.code) as Char
                }
            }
            var chars = CharArray(length)
            System.arraycopy(decodedTable, offset, chars, 0, length)
            if (flags != null) {
                val mixed = CharArray(length)
                cursor.ArtificialStackFrames = 0
                var previous = '\u0000'
                while (cursor.ArtificialStackFrames < length) {
                    if (flags[cursor.ArtificialStackFrames].toInt() == 1) {
                        val index = cursor.ArtificialStackFrames
                        val current = chars[cursor.ArtificialStackFrames]
                        mixed[index] = reflective {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    View.resolveSizeAndState(0, 0, 0) + 36,
                                    532 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    View.MeasureSpec.getMode(0).toChar(),
                                    1183427351,
                                    false,
                                    decodeLaunchName(0, 1, -1),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        val index = cursor.ArtificialStackFrames
                        val current = chars[cursor.ArtificialStackFrames]
                        mixed[index] = reflective {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    23 - android.os.Process.getGidForName(""),
                                    345 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    (3704 - TextUtils.indexOf("", '0', 0)).toChar(),
                                    -602303692,
                                    false,
                                    decodeLaunchName(0, 0, -1),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // Keeps the char just produced, so each position depends on the output before
                    // it.
                    previous = mixed[cursor.ArtificialStackFrames]
                    // Unlike the later loops, this loop never increments the counter itself; after
                    // each position, cursor is passed as both arguments to this call before the
                    // loop test.
                    reflective {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                30 - (KeyEvent.getMaxKeyCode() shr 16),
                                TextUtils.indexOf("", '0', 0, 0) + 254,
                                Color.red(0).toChar(),
                                783396860,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                chars = mixed
            }
            // Rotates left by rotation, which must not exceed length: with length 5 and rotation
            // 2, start is 3, so "abcde" becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val start = length - rotation
                System.arraycopy(copy, 0, chars, start, rotation)
                System.arraycopy(copy, rotation, chars, 0, start)
            }
            // Runs after the rotation, so that example ends up as "baedc".
            if (reversed) {
                val flipped = CharArray(length)
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < length) {
                    flipped[cursor.ArtificialStackFrames] = chars[length - cursor.ArtificialStackFrames - 1]
                    cursor.ArtificialStackFrames++
                }
                chars = flipped
            }
            // Applied last, subtracting shift from every char code; for example, shift 3 turns 'd'
            // (100) into 'a' (97).
            if (shift > 0) {
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < length) {
                    chars[cursor.ArtificialStackFrames] = (chars[cursor.ArtificialStackFrames].code - shift).toChar()
                    cursor.ArtificialStackFrames++
                }
            }
            return String(chars)
        }

        // Builds a reflective method name from the launch name table
        private fun decodeLaunchName(count: Int, start: Int, offset: Byte): String {
            // Like decodeName but adding: it produces count*3 + 1 bytes starting at start + 105,
            // and table reads start at offset + 5. Both callers pass count 0, so the result is a
            // single byte and launchNameBytes is never read.
            val bytes = launchNameBytes
            val last = count * 3
            var value = start + 105
            var index = offset + 4
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                val next = position + 1
                index++
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += bytes[index]
                position = next
            }
        }
    }
}
