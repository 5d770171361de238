/*
 * Reads and updates ChallengeStatusRepo state: the current challenge id, result lookup, ending a
 * started challenge, and turning state flows into started states or booleans. endChallengeState
 * requires a Started state, returns an Idle state with one result entry added, and calls the
 * challenge's callback only for a non-null result. Its log and error texts come from decodeString,
 * which rewrites characters through methods looked up by id, falling back to names built by
 * buildName from NAME_BYTES.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.logging.extensions.ClassLogger
import decoder.StringCursor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import o.MediaBrowserCompat
import java.lang.reflect.Method

private const val STRING_KEY = -5941642384374991651L

private val NAME_BYTES = byteArrayOf()

internal fun ChallengeStatusRepo.resultsFlow() = results
/**
 * Suspends until states emits once and reads only that first value; gives null while Idle.
 */
internal suspend fun ChallengeStatusRepo.getCurrentChallengeId() = states.first().run { startedState.currentChallengeId() }
/**
 * Linear search in list order, so with duplicate ids the earliest entry wins; null when nothing
 * matches.
 */
internal fun ChallengeStatusRepo.State.findResultById(id: String) = results.find { it.challengeId == id }
internal fun ChallengeStatusRepo.StartedState.currentChallengeId(): String? = when (this) {
    ChallengeStatusRepo.StartedState.Idle -> null
    is ChallengeStatusRepo.StartedState.Started -> challengeId
}

internal fun ChallengeStatusRepo.State.endChallengeState(
    log: ClassLogger,
    result: ChallengeResult?
): ChallengeStatusRepo.State {
    val state = this.startedState

    when (state) {
        // error throws IllegalStateException; the message ends with this state's string form.
        ChallengeStatusRepo.StartedState.Idle -> error(decodeString(1 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf()).intern() + this)
        is ChallengeStatusRepo.StartedState.Started -> {
            if (result != null) {
                // The key is the sign of the maximum volume: 1 when positive, 0 when zero, -1
                // otherwise.
                log.verbose(decodeString(AudioTrack.getMaxVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }, charArrayOf()).intern(), state.challengeId)
                // The callback runs before the new state is built, so an exception from it
                // propagates and no Idle state is returned.
                state.resultCallback.invoke(result)
            } else {
                log.verbose(decodeString((Process.getThreadPriority(0) + 20 shr 6) + 1, charArrayOf()).intern(), state.challengeId)
            }

            // The entry keeps the challenge id even when result is null, so ending without a
            // result still leaves a record.
            return ChallengeStatusRepo.State.copyWithState(
                ChallengeStatusRepo.StartedState.Idle,
                results = results.plus(ChallengeResultWithId(state.challengeId, result))
            )
        }
    }
}

internal val Flow<ChallengeStatusRepo.State>.mapStartedStates get() = map { it.startedState }
/**
 * Emits true only for a Started state whose params are non-null, and false for Idle or null
 * params.
 */
internal val Flow<ChallengeStatusRepo.StartedState>.wasStableSmsRequested get() =
    map { s ->
        when (s) {
            ChallengeStatusRepo.StartedState.Idle -> null
            is ChallengeStatusRepo.StartedState.Started -> s.params
        }
    }.map { it != null }

// Decodes an obfuscated string literal; the cipher steps are looked up reflectively.
private fun decodeString(key: Int, data: CharArray): String {
    val cursor = StringCursor()
    // The prepared array carries a four-character prefix: the loop starts at index 4 and the
    // return drops it.
    val chars = StringCursor.prepare(STRING_KEY xor 0xfd7ea5f3076c89feUL.toLong(), data, key)
    cursor.position = 4
    while (cursor.position < chars.size) {
        cursor.offset = cursor.position - 4
        val index = cursor.position
        // Each character is XORed with the prefix character at position % 4; at position 6, offset
        // is 2 and chars[6] is mixed with chars[2].
        val mixed = (chars[cursor.position].code xor chars[cursor.position % 4].code).toLong()
        val offset = cursor.offset.toLong()
        try {
            var step: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
            // Null means no method is registered under the id, so it is resolved from a built name
            // with three long parameters.
            if (step == null) {
                val first: Byte = 0
                val second = (first + 1).toByte()
                step = MediaBrowserCompat.CoroutineDebuggingKt(
                    25 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    TextUtils.indexOf("", '0', 0, 0) + 1835,
                    (TextUtils.lastIndexOf("", '0', 0) + 38003).toChar(),
                    1668763518,
                    false,
                    buildName(first.toInt(), second.toShort(), (second - 1).toByte()),
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                )
            }
            chars[index] = (step as Method).invoke(null, mixed, offset, STRING_KEY) as Char

            var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
            if (advance == null) {
                val first: Byte = 0
                val second = first
                advance = MediaBrowserCompat.CoroutineDebuggingKt(
                    Color.green(0) + 31,
                    436 - ExpandableListView.getPackedPositionType(0L),
                    (31773 - MotionEvent.axisFromString("")).toChar(),
                    -2022676224,
                    false,
                    buildName(first.toInt(), second.toShort(), second),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            // Reflective failures arrive wrapped, so the cause is rethrown to keep the underlying
            // exception.
            throw e.cause ?: e
        }
    }
    return String(chars, 4, chars.size - 4)
}

// Builds a reflective method name from the byte table; each byte becomes one character.
private fun buildName(seed: Int, start: Short, length: Byte): String {
    val source = NAME_BYTES
    // Each character's value is the previous one minus the next source byte; the first is start *
    // 2 + 118.
    var value = start * 2 + 118
    // With seed 0, start 1 and length 2, size is 9, the first value is 120, and bytes are read
    // from source indices 4 to 11.
    val size = length * 4 + 1
    var index = seed * 3 + 4
    val bytes = ByteArray(size)
    bytes[0] = value.toByte()
    var count = 1
    while (count < size) {
        value -= source[index]
        index++
        bytes[count] = value.toByte()
        count++
    }
    // Masking with 0xff maps negative bytes to 128..255, so each byte yields one char in 0..255.
    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
}

/** The id of the challenge in progress, or null while none is. */
internal fun activeChallengeId(status: ChallengeStatusRepo.StartedState): String? = status.currentChallengeId()

/** Ends a challenge with its result, as [ChallengeStatusRepo.endChallenge] does. */
internal typealias EndChallenge = (challengeId: String, result: ChallengeResult) -> Unit

/** The result of the challenge args[1] in the state args[0], or null while it has none. */
internal fun getStartChallenge(args: Array<Any?>, selector: Int, offset: Int, stamp: Int): Any? =
    (args[0] as ChallengeStatusRepo.State).findResultById(args[1] as String)

/** The status of the repo's state: whether a challenge is in progress (Started) or not (Idle). */
internal fun ChallengeStatusRepo.State.toStatusString(): String = startedState.javaClass.simpleName
