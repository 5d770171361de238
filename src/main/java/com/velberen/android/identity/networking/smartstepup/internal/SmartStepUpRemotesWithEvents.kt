/*
 * Wraps a SmartStepUpRemotes so that calls can be timed and reported as events through
 * KeyPairTimedEventHandling. validateRemote and eligibilityRemote each hand this wrapper to a
 * remote class, which gives that class access to trackResult and the wrapped remotes.
 * initiateChallengeRemote passes straight through to the wrapped remotes and records no event.
 * trackResult builds its event from strings produced at run time by decodeString. decodeString
 * reads the companion's table and width, which initTable sets in the companion init block.
 */
package com.velberen.android.identity.networking.smartstepup.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import com.velberen.android.identity.events.extensions.ResultDataForEvent
import com.velberen.android.identity.events.extensions.setResultData
import com.velberen.android.identity.events.extensions.setRequiredValue
import com.velberen.android.identity.events.extensions.setStringAttribute
import com.velberen.android.identity.events.extensions.toImmutableEvent
import com.velberen.android.identity.events.mutableEventOf
import com.velberen.android.identity.events.toMutableTimedEvent
import com.velberen.android.identity.networking.smartstepup.SmartStepUpEligibilityRemote
import com.velberen.android.identity.networking.smartstepup.SmartStepUpInitiateChallengeRemote
import com.velberen.android.identity.networking.smartstepup.SmartStepUpRemotes
import com.velberen.android.identity.networking.smartstepup.SmartStepUpValidateRemote
import java.lang.reflect.Method
import o.ICustomTabsService
import o.MediaBrowserCompat

/**
 * remotes is internal, so it is visible across the module, while timedEventHandling stays private
 * to this class.
 */
internal class SmartStepUpRemotesWithEvents(
    private val timedEventHandling: KeyPairTimedEventHandling,
    internal val remotes: SmartStepUpRemotes
) : SmartStepUpRemotes {

    // Times the call, attaches its result to the event and hands the event on for tracking.
    internal suspend fun <T> trackResult(
        event: String,
        token: String?,
        eventData: (Result<T>) -> ResultDataForEvent,
        block: suspend () -> Result<T>
    ): Result<T> {
        // The plain event named by the caller is made immutable and then timed below, so
        // attributes added after that conversion go onto timedEvent, not baseEvent.
        val baseEvent = mutableEventOf(event)
        // decodeString hands back its String through this one-slot array, and the caller reads
        // slot 0 once it returns.
        val keyPairName = arrayOfNulls<Any>(1)
        // offset is subtracted from each char code during decoding, and length sets the size of
        // the output.
        decodeString(
            KeyEvent.getModifierMetaStateMask().toByte() + 10,
            (Color.rgb(0, 0, 0) + 16777314).toByte(),
            charArrayOf(),
            keyPairName
        )
        // intern() returns the canonical String instance for this text, so repeated calls pass the
        // same instance as the required value.
        baseEvent.setRequiredValue((keyPairName[0] as String).intern())
        // setRequiredValue has to come before this conversion, because baseEvent is not used again
        // afterwards.
        val timedEvent = baseEvent.toImmutableEvent().toMutableTimedEvent(timedEventHandling)
        // With a null token the attribute is left off entirely, and no empty value is recorded.
        if (token != null) {
            val tokenKey = arrayOfNulls<Any>(1)
            decodeString(
                13 - (ViewConfiguration.getTapTimeout() shr 16),
                (114 - View.getDefaultSize(0, 0)).toByte(),
                charArrayOf(),
                tokenKey
            )
            timedEvent.setStringAttribute((tokenKey[0] as String).intern(), token)
        }
        // Only block() is timed, since the decoding above runs before start.
        timedEvent.start()
        // If block throws, including on coroutine cancellation, the timer is stopped and the
        // exception is rethrown, but no result data is set and the event never reaches the
        // handler. A failed Result that block returns normally is not thrown, so it takes the
        // reporting path below.
        val result = try {
            block()
        } catch (e: Throwable) {
            timedEvent.stop()
            throw e
        }
        timedEvent.stop()
        // eventData receives the same Result that is returned, so it can map success and failure
        // to different result data.
        timedEvent.setResultData(eventData(result))
        // The event is reported before result is returned, so an exception from the handler would
        // propagate in place of result.
        timedEventHandling.eventHandler().handle(timedEvent)
        return result
    }

    /**
     * Each call builds a new ValidateRemote around this wrapper, and no instance is cached.
     */
    override fun validateRemote(): SmartStepUpValidateRemote = ValidateRemote(this)
    /**
     * Each call builds a new EligibilityRemote around this wrapper, and no instance is cached.
     */
    override fun eligibilityRemote(): SmartStepUpEligibilityRemote = EligibilityRemote(this)
    /**
     * Delegation forwards every interface method to the remote that the wrapped remotes return at
     * the time of this call, with no timing or events.
     */
    override fun initiateChallengeRemote(): SmartStepUpInitiateChallengeRemote =
        object : SmartStepUpInitiateChallengeRemote by remotes.initiateChallengeRemote() {}

    companion object {
        private val nameBytes = byteArrayOf()
        /**
         * Set by initTable. While it is null, decodeString skips the table-mapping step.
         */
        private var substitutionTable: CharArray? = null
        /**
         * Held as a char. decodeString maps it through a reflected method and uses the resulting
         * char code as the row width.
         */
        private var tableWidth = 0.toChar()

        init {
            // Runs first in init, so the table and width are set before the rest of the companion
            // initializer.
            initTable()
            AudioTrack.getMinVolume()
            View.MeasureSpec.getSize(0)
            ViewConfiguration.getGlobalActionKeyTimeout()
            ViewConfiguration.getPressedStateDuration()
            ExpandableListView.getPackedPositionType(0L)
            TextUtils.getOffsetAfter("", 0)
            TextUtils.indexOf("", "", 0, 0)
            ViewConfiguration.getJumpTapTimeout()
        }

        private fun initTable() {
            substitutionTable = charArrayOf()
            tableWidth = '\ucfcf'
        }

        // Decodes an encoded string and stores it in out[0].
        private fun decodeString(length: Int, offset: Byte, encoded: CharArray, out: Array<Any?>) {
            // This scratch holder is used by the pair loop. It carries the current index and the
            // two chars of the pair, and the branches read its other fields after it has been
            // passed to the reflected methods.
            val state = ICustomTabsService()
            var table = substitutionTable
            // Each table entry is replaced by the char that a reflected static method returns for
            // its code. The mapped copy is local, so substitutionTable itself is never modified.
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                for (index in 0 until size) {
                    val c = table[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        // When the single-argument lookup returns null, the code falls back to the
                        // multi-argument form. Either result is cast to Method and invoked with a
                        // null receiver, which only works for a static method.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getEdgeSlop() shr 16) + 41,
                                1218 - Drawable.resolveOpacity(0, 0),
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                1453215924,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps any thrown exception in InvocationTargetException.
                        // Rethrowing its cause surfaces the original exception, and an exception
                        // without a cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    decodedTable[index] = charValue
                }
                table = decodedTable
            }
            val key = tableWidth
            val keyValue = try {
                val args = arrayOf<Any?>(key.code)
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        40 - KeyEvent.getModifierMetaStateMask().toByte(),
                        1217 - Process.getGidForName(""),
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                        1453215924,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // width is the row length used below to turn a row and a column into a flat table
            // index.
            val width = keyValue.code
            val decoded = CharArray(length)
            val pairEnd: Int
            // An odd length leaves one char without a partner, so that last char is shifted back
            // by offset on its own and the pair loop stops before it. For example, length 5 gives
            // pairEnd 4, so pairs (0,1) and (2,3) are decoded and index 4 is handled alone.
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = (encoded[pairEnd].code - offset).toChar()
            } else {
                pairEnd = length
            }
            // The pair loop runs only when there is at least one full pair. With pairEnd 0,
            // decoded holds only the odd tail, if there is one.
            if (pairEnd > 1) {
                state.ICustomTabsCallbackStub = 0
                while (state.ICustomTabsCallbackStub < pairEnd) {
                    state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub]
                    state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub + 1]
                    // When the two chars of a pair are equal, the table is not consulted and each
                    // char is simply shifted back by offset.
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        decoded[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - offset).toChar()
                        decoded[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - offset).toChar()
                    } else {
                        // The reflected call receives state and width and returns an int. That int
                        // is compared with state.ICustomTabsService to choose one of three ways of
                        // reading the pair from the table.
                        val position = try {
                            val args = arrayOf<Any?>(
                                state, state, width, state, state, width, state,
                                state, width, state, state, width, state
                            )
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    23 - View.MeasureSpec.getSize(0),
                                    1926 - ((Process.getThreadPriority(0) + 20) shr 6),
                                    (Color.rgb(0, 0, 0) + 16781561).toChar(),
                                    -1009003530,
                                    false,
                                    methodName(0, 0, 3),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // On a match, another reflected call supplies the first index, and the
                        // second index is row ArtificialStackFrames at column ICustomTabsService.
                        if (position == state.ICustomTabsService) {
                            val first = try {
                                val args = arrayOf<Any?>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                )
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    val threadTime = SystemClock.currentThreadTimeMillis()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 67,
                                        Color.blue(0) + 1150,
                                        (41097 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                                        -423821741,
                                        false,
                                        methodName(0, 0, nameBytes.size.toByte().toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // A flat index is row * width + column. For example, with width 5, row
                            // 2 and column 3, the index is 13.
                            val second = state.ArtificialStackFrames * width + state.ICustomTabsService
                            decoded[state.ICustomTabsCallbackStub] = table!![first]
                            decoded[state.ICustomTabsCallbackStub + 1] = table!![second]
                        } else if (state.a == state.ArtificialStackFrames) {
                            // Both columns step back by one and wrap around. Adding width - 1
                            // before the modulo keeps the result non-negative: with width 5 and
                            // column 0, (0 + 4) % 5 = 4.
                            state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + width - 1) % width
                            state.ICustomTabsService = (state.ICustomTabsService + width - 1) % width
                            val first = state.a * width + state.ICustomTabsCallbackStubProxy
                            val second = state.ArtificialStackFrames * width + state.ICustomTabsService
                            decoded[state.ICustomTabsCallbackStub] = table!![first]
                            decoded[state.ICustomTabsCallbackStub + 1] = table!![second]
                        } else {
                            // The rows keep their order, but the two columns are exchanged
                            // compared with the previous branch.
                            val first = state.a * width + state.ICustomTabsService
                            val second = state.ArtificialStackFrames * width + state.ICustomTabsCallbackStubProxy
                            decoded[state.ICustomTabsCallbackStub] = table!![first]
                            decoded[state.ICustomTabsCallbackStub + 1] = table!![second]
                        }
                    }
                    // The index advances by two, so each iteration consumes exactly one pair.
                    state.ICustomTabsCallbackStub += 2
                }
            }
            // As the last step, every char is XORed with 0x359a, including the odd tail and equal
            // pairs. So the values written above are all pre-XOR chars.
            var index = 0
            while (index < length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
                index++
            }
            // The only output goes into out[0], which the caller reads and casts.
            out[0] = String(decoded)
        }

        // Builds the name of the method looked up by reflection.
        private fun methodName(first: Int, second: Int, third: Int): String {
            // The buffer holds last + 1 bytes. The first byte is value itself, and each later byte
            // subtracts the next nameBytes entry, starting at index first * 3 + 4. When second is
            // 0, last is 0, so the loop stores one byte and breaks before nameBytes is ever read.
            val last = second * 2
            var value = third * 2 + 113
            var index = first * 3 + 4
            val buffer = ByteArray(last + 1)
            var position = 0
            while (true) {
                buffer[position] = value.toByte()
                if (position == last) {
                    break
                }
                position++
                value -= nameBytes[index]
                index++
            }
            // Each byte becomes the char with the same low eight bits.
            return String(buffer, Charsets.ISO_8859_1)
        }
    }
}
