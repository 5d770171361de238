/*
 * Holds the current stage of a verification-code challenge as a StateFlow and changes it only
 * through messages. Callers post Change values with send or reset. A single actor coroutine on the
 * supplied scope takes them one at a time in arrival order, computes the next ChallengeFlow from
 * the current value and writes it to the state flow, so transitions never interleave. A collector
 * started in init logs every published state, using decodeStateLabel for the null state, and reset
 * logs through decodeLabel. The companion's decoding helpers find reflective methods in
 * MethodTable by numeric id and keep counters that every instance shares.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.internal.obfuscate.util.phone.CountryCode
import com.velberen.android.identity.challenge.ui.getyourcode.ContactPointWithPinAuthToken
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.logging.extensions.labelLogger
import decoder.Cursor
import decoder.MethodTable
import decoder.SeededCursor
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * This is a custom Flux/Mvi store
 */

internal class ChallengeFlowRepo(
    private val coroutineScope: CoroutineScope,
    logger: IdentityLogger,
) : Resettable, CoroutineScope by coroutineScope {

    /**
     * These are the possible states besides null, which means nothing has been sent yet. Both are
     * data classes, so equal values compare equal and StateFlow does not emit them again.
     */
    internal sealed class ChallengeFlow {
        /**
         * The code went to a contact point already on file. A NewPinAuthToken change replaces only
         * the pinAuthToken inside it.
         */
        data class KnownDestination(val contactPoint: ContactPointWithPinAuthToken) : ChallengeFlow()
        /**
         * The code went to a number the user typed. From this state only SentToNewPhoneNumber or
         * Reset is accepted, because the other two changes throw.
         */
        data class NewPhoneNumber(
            val countryCode: CountryCode,
            val phoneNumber: String,
            val contactPointText: String?
        ): ChallengeFlow()

        /**
         * These are messages handled by the actor loop. The sender never applies them directly.
         */
        internal sealed class Change {
            data class NewPinAuthToken(val token: String): Change()

            data class SentTo(val contactPoint: ContactPointWithPinAuthToken) : Change()
            data class SentToNewPhoneNumber(
                val countryCode: CountryCode,
                val phoneNumber: String,
                val contactPointText: String?
            ): Change()

            /**
             * Returns the store to initialFlow, which is null.
             */
            object Reset : Change()
        }
    }

    /**
     * Starts at initialFlow and is written only from the actor loop, which keeps a single writer.
     */
    private val _flow = MutableStateFlow(initialFlow)
    /**
     * Exposed as plain Flow so collectors see states without setting them. A new collector first
     * receives the current value.
     */
    val flow: Flow<ChallengeFlow?>
        get() = _flow

    /**
     * Does not suspend. With an UNLIMITED channel, trySend does not fail for lack of capacity,
     * only once the actor's channel is closed. The result is ignored, so such a change is dropped
     * silently.
     */
    fun send(change: ChallengeFlow.Change) {
        changes.trySend(change)
    }

    /**
     * Queues Reset behind any changes already sent, so those are still applied first. The function
     * never actually suspends.
     */
    override suspend fun reset() {
        classLogger.debug(decodeLabel(38083 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf()).intern())
        changes.trySend(ChallengeFlow.Change.Reset)
    }

    private val labelLogger = logger.labelLogger(ChallengeFlowRepo::class)
    private val classLogger = logger.classLogger(ChallengeFlowRepo::class)

    // Use an actor as a method to synchronize state changes
    private val changes = actor<ChallengeFlow.Change>(capacity =  Channel.UNLIMITED) {
        // Iterating the actor's channel finishes one change before taking the next, so each
        // transition reads the state that the previous one left.
        for (change in this) {
            labelLogger.log("Changing ChallengeFlow from $change")
            val next = when (change) {
                // For example, null plus SentTo(cp) gives KnownDestination(cp). Then
                // NewPinAuthToken("t") gives KnownDestination with cp's pinAuthToken set to "t".
                // SentToNewPhoneNumber replaces any state without a check. A throw in any branch
                // ends the actor coroutine, and no later change is applied after that.
                ChallengeFlow.Change.Reset -> initialFlow
                is ChallengeFlow.Change.NewPinAuthToken -> when (val flow = _flow.value) {
                    is ChallengeFlow.KnownDestination -> ChallengeFlow.KnownDestination(
                        flow.contactPoint.copy(pinAuthToken = change.token)
                    )
                    is ChallengeFlow.NewPhoneNumber, null -> throw IllegalStateException("Asked for new pin auth and not sent number yet")
                }
                is ChallengeFlow.Change.SentTo -> when (_flow.value) {
                    is ChallengeFlow.KnownDestination, null -> ChallengeFlow.KnownDestination(change.contactPoint)
                    is ChallengeFlow.NewPhoneNumber -> throw IllegalStateException("Sent to known destination instead of new number which user entered")
                }
                is ChallengeFlow.Change.SentToNewPhoneNumber -> ChallengeFlow.NewPhoneNumber(change.countryCode,
                    change.phoneNumber, change.contactPointText)
            }
            // This logs before the assignment below, so the previous state has not yet been
            // replaced.
            labelLogger.log("Shifted to $next from $_flow")
            // StateFlow conflates equal values: Reset while the state is already null reaches no
            // collector.
            _flow.value = next
        }
    }

    /**
     * Launched in the delegated scope, so logging lasts as long as coroutineScope. Because
     * StateFlow replays its current value, the initial null is logged too.
     */
    init {
        flow.onEach { state ->
            val message = if (state == null) {
                // The null state has no toString of its own, so its label comes from the
                // state-table decoder.
                decodeStateLabel(
                    KeyEvent.getModifierMetaStateMask().toByte() + 5,
                    (TextUtils.indexOf("", "", 0, 0) + 53402).toChar(),
                    -1 - MotionEvent.axisFromString("")
                )
            } else {
                state.toString()
            }
            labelLogger.log(message)
        }.launchIn(this)
    }

    /**
     * These members exist once per process and are shared by every ChallengeFlowRepo instance and
     * every call.
     */
    private companion object {
        /** No destination yet: no code has been sent. */
        private val initialFlow: ChallengeFlow? = null

        /**
         * Only methodName reads this, starting at an index derived from its offset argument.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Each loop step in decodeLabel writes (branchSeed + 15) % 128 or (branchSeed + 101) % 128
         * here. With branchSeed 1 these are 16 and 102.
         */
        private var branchCounter = 0
        /**
         * An odd branchSeed makes step even in decodeLabel, which selects the XOR key mix. An even
         * branchSeed selects the AND mix.
         */
        private var branchSeed = 1
        /**
         * decodeLabel combines this with a constant: on one path it is added and the sum is ANDed
         * with each value, on the other it is XORed in.
         */
        private var labelKey = -1911287223214268402L

        /**
         * stateMethodName reads this starting at index offset + 5.
         */
        private val stateNameBytes = byteArrayOf()
        private var stateBranchCounter = 0
        /**
         * Each decodeStateLabel call updates this at its end. Starting from 1, the loop sets
         * stateBranchCounter to 112 and the seed becomes 115. The next call gives 98 and then 101.
         * If a call decodes no characters, the counter keeps its old value, for example 0, and the
         * seed becomes 3.
         */
        private var stateBranchSeed = 1
        /**
         * decodeStateLabel reads indices offset through offset + length - 1. A range past the end
         * throws ArrayIndexOutOfBoundsException.
         */
        private val stateTable = charArrayOf()
        /**
         * Passed unchanged as the seed argument for every character decodeStateLabel handles.
         */
        private var stateKey = -6550049120665673198L

        // Runs a reflective step and rethrows the underlying cause of a failure
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a failure in InvocationTargetException, and throwing its
                // cause surfaces the original exception. Any other throwable that has a cause is
                // also replaced by that cause.
                throw e.cause ?: e
            }

        // Same as the deprecated String(bytes, 0): every byte becomes a char with a zero high byte
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        // Decodes an encoded log text; the reflective calls transform each character and advance the cursor
        private fun decodeLabel(seed: Int, encoded: CharArray): String {
            // The cursor is seeded once per call. Both passes reuse it, with position reset to 0
            // between them.
            val state = SeededCursor()
            state.seed = seed
            val length = encoded.size
            val values = LongArray(length)
            state.position = 0
            // Nothing in this loop changes state.position directly. It ends only because the
            // method invoked with the cursor moves the position forward, so that call must not be
            // removed.
            while (state.position < encoded.size) {
                val step = branchSeed + 15
                branchCounter = step % 128
                val index = state.position
                val c = encoded[state.position]
                if (step % 2 != 0) {
                    val value = unwrapped {
                        // Each reflective step asks MethodTable by id first and resolves only when
                        // nothing comes back. Both branches use id 2141442286, so both must
                        // resolve to the same (int, Object, Object) method returning Long.
                        var method = MethodTable.lookup(2141442286)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            method = MethodTable.resolve(
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 19,
                                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 61756).toChar(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 674,
                                -366563813, false, methodName(0, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code, state, state) as Long
                    }
                    // This path ANDs the result with labelKey plus a constant. The other branch
                    // XORs it with labelKey XORed with a constant.
                    values[index] = value and (labelKey + -4924009305973202997L)
                    unwrapped {
                        var method = MethodTable.lookup(-1318404086)
                        if (method == null) {
                            // View.MeasureSpec.getMode(0) is 0, so the first argument is 34. This
                            // matches the other branch, where TextUtils.indexOf("", "") is also 0.
                            method = MethodTable.resolve(
                                34 - View.MeasureSpec.getMode(0),
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                MotionEvent.axisFromString("") + 93, 619691775, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    }
                } else {
                    val value = unwrapped {
                        var method = MethodTable.lookup(2141442286)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = MethodTable.resolve(
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 19,
                                (ExpandableListView.getPackedPositionGroup(0L) + 61756).toChar(),
                                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 675,
                                -366563813, false, methodName(0, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code, state, state) as Long
                    }
                    values[index] = value xor (labelKey xor -0x4455986011402035L)
                    unwrapped {
                        var method = MethodTable.lookup(-1318404086)
                        if (method == null) {
                            method = MethodTable.resolve(
                                34 - TextUtils.indexOf("", ""),
                                View.MeasureSpec.getSize(0).toChar(),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 92, 619691775, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
            }
            // The second pass turns each stored long into a char.
            val chars = CharArray(length)
            state.position = 0
            while (state.position < encoded.size) {
                chars[state.position] = values[state.position].toInt().toChar()
                unwrapped {
                    var method = MethodTable.lookup(-1318404086)
                    if (method == null) {
                        val length1 = PointF.length(0.0f, 0.0f)
                        method = MethodTable.resolve(
                            ImageFormat.getBitsPerPixel(0) + 35,
                            (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1).toChar(),
                            92 - (ViewConfiguration.getFadingEdgeLength() shr 16), 619691775, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                }
                // This recomputes branchCounter without touching branchSeed, so the key path
                // chosen stays the same between calls.
                val step = branchSeed + 101
                branchCounter = step % 128
            }
            return String(chars)
        }

        // Builds the lookup name passed to the method table
        private fun methodName(offset: Int, base: Int, size: Int): String {
            // The output has 1 - size * 4 bytes, so size must be 0 or negative, and last is the
            // final index.
            var value = base * 4 + 117
            var index = 4 - offset * 2
            val table: ByteArray? = nameBytes
            val scaled = size * 4
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            if (table == null) {
                val previous = index
                index++
                value = previous + last
            }
            var position = 0
            while (true) {
                // Each byte after the first is the previous value plus the next table byte, cut to
                // 8 bits by toByte.
                out[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // With arguments (0, 0, 0), the array has one slot and this returns on the
                    // first pass, before any table byte is read.
                    return asciiString(out)
                }
                value += table!![index]
                index++
                position = next
            }
        }

        // Decodes an encoded text from the state table; the reflective calls mix each character with the key
        private fun decodeStateLabel(length: Int, key: Char, offset: Int): String {
            // A negative length makes LongArray throw NegativeArraySizeException before anything
            // is read.
            val cursor = Cursor()
            val values = LongArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                val index = cursor.position
                val c = stateTable[offset + index]
                // Each character goes through two reflective calls. The first mixes its code
                // alone, and the second combines that result with its index, stateKey and the key
                // char.
                val mixed = unwrapped {
                    var method = MethodTable.lookup(1596767048)
                    if (method == null) {
                        method = MethodTable.resolve(
                            View.MeasureSpec.getMode(0) + 40,
                            (59335 - Color.red(0)).toChar(),
                            TextUtils.getTrimmedLength("") + 52, -894843459, false, "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, c.code) as Long
                }
                val position = index.toLong()
                val seed = stateKey
                val value = unwrapped {
                    var method = MethodTable.lookup(-547069756)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodTable.resolve(
                            34 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (10886 - View.getDefaultSize(0, 0)).toChar(),
                            1666 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            1256267313, false, stateMethodName(0, 0, -1),
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, mixed, position, seed, key.code) as Long
                }
                values[index] = value
                // As in decodeLabel, the loop ends only because this call advances
                // cursor.position.
                unwrapped {
                    var method = MethodTable.lookup(-884541510)
                    if (method == null) {
                        // TextUtils.indexOf("", "") is 0, which gives 26. This matches 26 -
                        // Color.argb(0, 0, 0, 0) used for the same id in the second pass.
                        method = MethodTable.resolve(
                            26 - TextUtils.indexOf("", ""),
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 2176, 1589872975, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            val chars = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                // Only the low 16 bits of each long survive the conversion to char.
                chars[cursor.position] = values[cursor.position].toInt().toChar()
                unwrapped {
                    var method = MethodTable.lookup(-884541510)
                    if (method == null) {
                        method = MethodTable.resolve(
                            26 - Color.argb(0, 0, 0, 0),
                            Color.argb(0, 0, 0, 0).toChar(),
                            2175 - ExpandableListView.getPackedPositionType(0L), 1589872975, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                }
                val step = stateBranchSeed + 111
                stateBranchCounter = step % 128
            }
            val text = String(chars)
            // The seed moves on once per call, after all characters are done, using the last
            // counter value from the loop.
            val step = stateBranchCounter + 3
            stateBranchSeed = step % 128
            return text
        }

        // Builds the lookup name passed to the method table for the state text
        private fun stateMethodName(base: Int, size: Int, offset: Int): String {
            // The output has 1 - size * 3 bytes. Because index is incremented before each read,
            // offset -1 first reads stateNameBytes[4].
            var value = base * 2 + 99
            val scaled = size * 3
            val table: ByteArray? = stateNameBytes
            var index = offset + 4
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            if (table == null) {
                value = last + index
            }
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    // With arguments (0, 0, -1), this returns a one-byte string on the first pass,
                    // before the table is read.
                    return asciiString(out)
                }
                index++
                position++
                value += table!![index]
            }
        }
    }
}
