/*
 * Keeps a ChallengeFlowRepo's flow state current from an actor's message channel. runActor starts
 * from the repo's current flowState value, folds each incoming Change into it with applyChange,
 * and writes the result back after every message. The companion holds a static routine that turns
 * a slice of a char table into a String. For each char it looks up helper methods by numeric id
 * through MediaBrowserCompatItemCallback, invokes them reflectively, and returns the text through
 * an output array. The companion's counters are static, so every instance shares them, and both
 * runActor and decryptString update them.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.LabelLogger
import com.velberen.android.identity.logging.extensions.labelLogger

import java.lang.reflect.Method

import kotlinx.coroutines.channels.ActorScope

import o.ICustomTabsService
import o.MediaBrowserCompatItemCallback

/**
 * Pairs the logger with the repo whose flowState the actor updates. runActor needs an ActorScope
 * receiver, so it can only be called where one is available, such as inside an actor builder
 * block.
 */
@Suppress("SameParameterValue", "unused")
internal class ChallengeFlowRepoActorLambda(
    private val logger: IdentityLogger,
    private val repo: ChallengeFlowRepo
) {

    /**
     * Runs until the channel is closed and drained, handling one message at a time in arrival
     * order.
     */
    suspend fun ActorScope<ChallengeFlowRepo.ChallengeFlow.Change>.runActor() {
        actorCounterSeed = (actorCounter + 39) % 128
        if (actorCounterSeed % 2 == 0) {
            throw NullPointerException()
        }
        val labelLogger = labelLogger(logger, ChallengeFlowRepo::class)
        // Each later message builds on this local copy rather than re-reading flowState. A value
        // written to flowState by other code between messages is therefore overwritten by the next
        // fold.
        var state = repo.flowState.value
        for (message in channel) {
            actorCounter = (actorCounterSeed + 109) % 128
            LabelLogger.dispatch(arrayOf<Any>(arrayOf<Any>()), 182158314, -182158314, System.currentTimeMillis().toInt())
            state = applyChange(state, message)
            // Publishing after each message lets observers see every intermediate state, not just
            // the final one.
            repo.flowState.value = state
            actorCounter = (actorCounterSeed + 65) % 128
        }
    }

    private companion object {
        // Scrambling counters; they only feed each other.
        private var actorCounter = 0
        private var actorCounterSeed = 1
        private var decodeCounter = 0
        private var decodeCounterSeed = 1
        /**
         * Passed as the mix key to the second helper for every char and not reassigned in this
         * code.
         */
        private var seed = -781232108176394887L
        private val keyBase = 46
        /**
         * Read only by decodeBytes, starting at index startIndex * 3 + 4.
         */
        private val keyTable: ByteArray = byteArrayOf()
        /**
         * decryptString reads it from offset up to offset + length - 1, so that range must exist
         * or the read throws ArrayIndexOutOfBoundsException.
         */
        private val charTable: CharArray = charArrayOf()

        // Decodes `length` chars of the char table starting at `offset` through reflectively loaded helpers.
        private fun decryptString(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            // cursor.a is the loop index. Nothing in this loop increments it directly, so the loop
            // depends on the reflective helper invoked at the end of each pass to move it forward.
            val cursor = ICustomTabsService()
            // Holds one Long per output char. The second loop narrows these to chars.
            val decoded = LongArray(length)
            cursor.a = 0
            while (cursor.a < length) {
                decodeCounterSeed = (decodeCounter + 37) % 128
                val index = cursor.a
                val encoded = charTable[offset + index]
                val mixed = try {
                    // A cached Method is fetched by id. When that yields null, one is built with
                    // MediaBrowserCompatItemCallback.a from computed arguments and a single Int
                    // parameter type.
                    var method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(1596767048)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = MediaBrowserCompatItemCallback.a(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 40,
                            (59334 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 53,
                            -894843459, false, "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception instead of the
                    // wrapper.
                    throw e.cause ?: e
                }
                val position = index.toLong()
                val mixKey = seed
                val result = try {
                    var method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-547069756)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val zero: Byte = 0
                        // decodeBytes(0, 0, 0) gives size 1 and value 99, so it returns a single
                        // char with code 99 and reads nothing from keyTable.
                        method = MediaBrowserCompatItemCallback.a(
                            34 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            (10886 - View.MeasureSpec.getMode(0)).toChar(),
                            1665 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            1256267313, false, decodeBytes(zero.toInt(), zero.toShort(), zero),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, position, mixKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = result
                try {
                    var method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-884541510)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MediaBrowserCompatItemCallback.a(
                            27 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            Color.red(0).toChar(),
                            2174 - Process.getGidForName(""),
                            1589872975, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    // Advances the cursor.
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Each Long is narrowed to Int and then to Char, keeping only the low 16 bits.
            val charArray = CharArray(length)
            // The cursor must be reset here because the first loop left it at length.
            cursor.a = 0
            while (cursor.a < length) {
                charArray[cursor.a] = decoded[cursor.a].toInt().toChar()
                try {
                    var method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-884541510)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = MediaBrowserCompatItemCallback.a(
                            TextUtils.getCapsMode("", 0, 0) + 26,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                            (Process.myPid() shr 22) + 2175,
                            1589872975, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeCounter = (decodeCounterSeed + 67) % 128
            }
            val text = String(charArray)
            decodeCounter = (decodeCounterSeed + 111) % 128
            if (decodeCounter % 2 != 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val trap = 88 / 0
                out[0] = text
                return
            }
            // The function returns Unit, so the caller must pass an array with at least one slot
            // and read the text from out[0].
            out[0] = text
        }

        /**
         * Builds a string of byteCount * 2 + 1 chars. The first char is length * 2 + 99 truncated
         * to a byte, and each later one subtracts the next keyTable entry from a running total.
         * keyTable must hold at least startIndex * 3 + 4 + byteCount * 2 entries.
         */
        private fun decodeBytes(length: Int, startIndex: Short, byteCount: Byte): String {
            val table = keyTable
            val size = byteCount * 2 + 1
            var value = length * 2 + 99
            var tableIndex = startIndex * 3 + 4
            val result = ByteArray(size)
            var resultIndex = 0

            // Writing the first byte before the loop means a size of 1 skips the loop entirely, so
            // keyTable is never read.
            result[resultIndex++] = value.toByte()
            if (resultIndex != size) {
                while (true) {
                    // value is an Int, so the running total does not wrap at byte range. Only the
                    // stored copy is truncated, for example 300 is stored as 44.
                    value -= table[tableIndex]
                    tableIndex++
                    result[resultIndex++] = value.toByte()
                    if (resultIndex == size) {
                        break
                    }
                }
            }

            // Each byte becomes one char with a zero high byte.
            return String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
        }
    }
}
