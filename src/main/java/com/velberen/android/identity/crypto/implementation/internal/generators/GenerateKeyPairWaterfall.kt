/*
 * Builds a lambda that produces a key pair by trying a fixed sequence of creation strategies,
 * where each later strategy runs only if the attempt before it failed. createWaterfallLambda wraps
 * the whole run in one timed event, createWaterfallRunner defers the work, and runWaterfall calls
 * each KeyPairCreator method inside its own nested timed event. Each attempt uses an alias built
 * by decodeString, and the previous alias is passed to deleteKey before every retry. decodeString
 * assembles strings from a character table using reflectively looked-up methods followed by
 * rotation, reversal and shift steps, and decodeBytesToString supplies extra arguments for some of
 * those lookups. The file-level flag reportedServices stops provider reporting after the first run
 * that sees it false.
 */
package com.velberen.android.identity.crypto.implementation.internal.generators

import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.crypto.implementation.keystore.KeyPairCreator
import com.velberen.android.identity.crypto.implementation.keystore.KeyPairWrapper
import com.velberen.android.identity.crypto.implementation.utils.deleteKey
import com.velberen.android.identity.crypto.implementation.utils.supportedProviders
import com.velberen.android.identity.crypto.implementation.utils.supportedServiceProviders
import com.velberen.android.identity.crypto.implementation.utils.withTimedEvent as fetchKeyEntry
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import com.velberen.android.identity.events.extensions.ResultDataForEvent
import o.IconCompatParcelizer
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Set to true after the first run reports providers, so later runs skip that reporting; it is a
 * plain var with no synchronization.
 */
private var reportedServices = false
/**
 * Byte source for decodeBytesToString, which reads it starting at index 4 - third * 3.
 */
private val encodedBytes = byteArrayOf()
/**
 * decodeString maps a local copy of this table and never assigns back, so every call remaps it
 * from the start.
 */
private var charTable: CharArray = charArrayOf()

// All waterfall steps, in the order they are tried.
private val allSteps = listOf(
    WaterfallSteps.UP_TO_GENERATE_EC,
    WaterfallSteps.UP_TO_GENERATE_EC_NO_BOX_WITH_ATTEST,
    WaterfallSteps.UP_TO_GENERATE_EC_NO_BOX,
    WaterfallSteps.UP_TO_GENERATE_RSA,
    WaterfallSteps.UP_TO_GENERATE_EC_NO_KEYSTORE
)

/**
 * Turns an attempt's Result into event data: Success when there is no exception, otherwise
 * UnknownFailure carrying the exception's cause (possibly null) rather than the exception itself.
 */
private val toEventDataFn: (Result<KeyPairWrapper>) -> ResultDataForEvent = { kp: Result<KeyPairWrapper> ->
    val error = kp.exceptionOrNull()
    if (error == null) ResultDataForEvent.Success else ResultDataForEvent.UnknownFailure(error.cause)
}

/**
 * Nothing runs until the returned lambda is invoked. By default every step is selected and prompts
 * are disallowed. The outer timed event covers the whole waterfall, and each attempt inside
 * runWaterfall is recorded as its own nested event.
 */
fun createWaterfallLambda(
    keyPairCreator: () -> KeyPairCreator,
    timedEvent: KeyPairTimedEventHandling,
    waterfallSteps: List<WaterfallSteps> = allSteps,
    allowPrompts: Boolean = false
): () -> Result<KeyPairWrapper> {
    return {
        // The outer event name comes from decodeString with null flags, so the per-character
        // chained pass is skipped. The inline mapper behaves the same as toEventDataFn.
        fetchKeyEntry(decodeString(null, true, intArrayOf()).intern(), timedEvent, { kp: Result<KeyPairWrapper> ->
            val error = kp.exceptionOrNull()
            if (error == null) ResultDataForEvent.Success else ResultDataForEvent.UnknownFailure(error.cause)
        }) {
            // A new runner is built on every invocation, so runWaterfall calls the keyPairCreator
            // factory again on each run.
            createWaterfallRunner(keyPairCreator, timedEvent, waterfallSteps, allowPrompts).invoke()
        }
    }
}

private fun createWaterfallRunner(keyPairCreator: () -> KeyPairCreator, timedEvent: KeyPairTimedEventHandling, waterfallSteps: List<WaterfallSteps>, allowPrompts: Boolean): () -> Result<KeyPairWrapper> {
    return {
        runWaterfall(keyPairCreator, timedEvent, waterfallSteps, allowPrompts)
    }
}

// Each selected step is only tried while the previous attempts have failed; the alias of a failed attempt is removed first.
private fun runWaterfall(keyPairCreator: () -> KeyPairCreator, timedEvent: KeyPairTimedEventHandling, waterfallSteps: List<WaterfallSteps>, allowPrompts: Boolean): Result<KeyPairWrapper> {
    // The same event handler receives both provider reports.
    val event = timedEvent.eventHandler()
    if (!reportedServices) {
        supportedServiceProviders(event)
        supportedProviders(event)
        reportedServices = true
    }

    // take(15) keeps at most the first 15 characters of every decoded alias.
    var alias = decodeString(byteArrayOf(1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 1), true, intArrayOf())
        .intern().take(15)
    // One creator instance serves every attempt within this run.
    val creator = keyPairCreator()
    var result: Result<KeyPairWrapper> =
        fetchKeyEntry(alias, timedEvent, toEventDataFn) {
            creator.createKeyPairFromCache(allowPrompts)
        }

    // Steps are checked by membership, not by position, so the order of waterfallSteps has no
    // effect and the sequence below stays fixed.
    val tryEcNoBoxWithAttest = waterfallSteps.contains(WaterfallSteps.UP_TO_GENERATE_EC_NO_BOX_WITH_ATTEST)
    if (result.exceptionOrNull() != null && tryEcNoBoxWithAttest) {
        // The failed attempt's alias is passed to deleteKey before a new alias is chosen.
        deleteKey(alias)
        alias = decodeString(byteArrayOf(), true, intArrayOf()).intern().take(15)
        result =
            fetchKeyEntry(alias, timedEvent, toEventDataFn) {
                creator.createKeyPairWrapper(allowPrompts)
            }
    }

    val tryEcNoBox = waterfallSteps.contains(WaterfallSteps.UP_TO_GENERATE_EC_NO_BOX)
    // This step runs whenever the result is still a failure, even if the attest step was not
    // selected. For example, with steps [UP_TO_GENERATE_EC_NO_BOX] and a failed cached attempt,
    // the attest block is skipped and this block deletes the first alias.
    if (result.exceptionOrNull() != null && tryEcNoBox) {
        deleteKey(alias)
        alias = decodeString(byteArrayOf(1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 0, 1, 1, 1), false, intArrayOf())
            .intern().take(15)
        result =
            fetchKeyEntry(alias, timedEvent, toEventDataFn) {
                creator.createKeyPairWithoutKeyStore(allowPrompts)
            }
    }

    val tryRsa = waterfallSteps.contains(WaterfallSteps.UP_TO_GENERATE_RSA)
    if (result.exceptionOrNull() != null && tryRsa) {
        deleteKey(alias)
        alias = decodeString(byteArrayOf(1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0), false, intArrayOf())
            .intern().take(15)
        result =
            fetchKeyEntry(alias, timedEvent, toEventDataFn) {
                creator.createRsaKeyPair(allowPrompts)
            }
    }

    val tryEcNoKeystore = waterfallSteps.contains(WaterfallSteps.UP_TO_GENERATE_EC_NO_KEYSTORE)
    if (result.exceptionOrNull() != null && tryEcNoKeystore) {
        deleteKey(alias)
        alias = decodeString(byteArrayOf(1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1), false, intArrayOf())
            .intern().take(15)
        result =
            fetchKeyEntry(alias, timedEvent, toEventDataFn) {
                creator.createEcKeyPair(allowPrompts)
            }
    }

    // The alias is kept only when an attempt succeeds. If every selected attempt failed, the last
    // alias is deleted and the last failure is returned. For example, with an empty step list and
    // a failed cached attempt, the first alias is deleted and that failure is returned.
    result.exceptionOrNull()?.let {
        deleteKey(alias)
        result = Result.failure(it)
    }
    return result
}

@Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private fun decodeBytesToString(first: Short, second: Short, third: Short): String {
    // Produces a byte array of length 1 - first * 2. The first byte is 106 - second, and each
    // following byte is the previous one minus the next source byte. With first = 0, as in both
    // calls here, lastIndex is 0, so the loop stops after one byte and source is never read.
    var sourceIndex = 4 - third * 3
    val lastIndex = 0 - first * 2
    val source = encodedBytes
    var value = 106 - second
    val bytes = ByteArray(1 - first * 2)
    var index = 0
    while (true) {
        bytes[index] = value.toByte()
        if (index == lastIndex) {
            break
        }
        index++
        value -= source[sourceIndex]
        sourceIndex++
    }
    // The deprecated String(byte[], hibyte) constructor builds each char from a high byte of 0 and
    // the byte's unsigned low 8 bits.
    return java.lang.String(bytes, 0).toString()
}

/**
 * params supplies offset, length, shift and rotation, in that order. When flags is given, it needs
 * at least length entries. Steps run in a fixed order: table mapping, slice, chained pass,
 * rotation, reversal, shift.
 */
private fun decodeString(flags: ByteArray?, shouldReverse: Boolean, params: IntArray): String {
    val cursor = IconCompatParcelizer()
    val offset = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]

    // Each table char is mapped through a static method obtained from
    // MediaBrowserCompat.CoroutineDebuggingKt. If the single-argument lookup returns null, the
    // lookup is retried with a longer argument list.
    var table = charTable
    val mappedTable = CharArray(table.size)
    for (index in table.indices) {
        val current = table[index]
        mappedTable[index] = try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
            if (method == null) {
                val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 40
                val second = TextUtils.getCapsMode("", 0, 0) + 118
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    first,
                    second,
                    (31113 - zoomControlsTimeout.compareTo(0L)).toChar(),
                    -1142533773,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, current.code) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps thrown exceptions in InvocationTargetException, so the cause is
            // rethrown to surface the underlying error.
            throw e.cause ?: e
        }
    }
    table = mappedTable

    var charArray = CharArray(length)
    // Keeps the slice [offset, offset + length) of the mapped table.
    System.arraycopy(table, offset, charArray, 0, length)

    if (flags != null) {
        val decoded = CharArray(length)
        cursor.ArtificialStackFrames = 0
        var previous = '\u0000'
        while (cursor.ArtificialStackFrames < length) {
            if (flags[cursor.ArtificialStackFrames].toInt() == 1) {
                val position = cursor.ArtificialStackFrames
                val current = charArray[cursor.ArtificialStackFrames]
                decoded[position] = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            36 - KeyEvent.getDeadChar(0, 0),
                            532 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (Process.getGidForName("") + 1).toChar(),
                            1183427351,
                            false,
                            decodeBytesToString(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                val position = cursor.ArtificialStackFrames
                val current = charArray[cursor.ArtificialStackFrames]
                decoded[position] = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                    if (method == null) {
                        val first = 23 - TextUtils.indexOf("", '0', 0, 0)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val second = 346 - elapsedRealtimeNanos.compareTo(0L)
                        val third = (3705 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first,
                            second,
                            third,
                            -602303692,
                            false,
                            decodeBytesToString(0, 1, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The chain carries forward the decoded output, not the input char.
            previous = decoded[cursor.ArtificialStackFrames]
            // Advances the cursor position
            try {
                // Nothing else in this loop changes cursor.ArtificialStackFrames, so the loop ends
                // only if this reflective call, which receives the cursor as both arguments,
                // advances it.
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        TextUtils.getCapsMode("", 0, 0) + 30,
                        253 - Drawable.resolveOpacity(0, 0),
                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                        783396860,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        charArray = decoded
    }

    // Left rotation by rotation places, which needs rotation ≤ length. For example, with length 5
    // and rotation 2, "abcde" gives split 3, chars 0..1 move to positions 3..4 and chars 2..4 to
    // 0..2, producing "cdeab".
    if (rotation > 0) {
        val tmpCharArray = CharArray(length)
        System.arraycopy(charArray, 0, tmpCharArray, 0, length)
        val split = length - rotation
        System.arraycopy(tmpCharArray, 0, charArray, split, rotation)
        System.arraycopy(tmpCharArray, rotation, charArray, 0, split)
    }

    // Reversal runs after rotation, so swapping these two steps would change the result whenever
    // rotation is nonzero.
    if (shouldReverse) {
        val reversed = CharArray(length)
        cursor.ArtificialStackFrames = 0
        while (cursor.ArtificialStackFrames < length) {
            reversed[cursor.ArtificialStackFrames] = charArray[length - cursor.ArtificialStackFrames - 1]
            cursor.ArtificialStackFrames++
        }
        charArray = reversed
    }

    if (shift > 0) {
        cursor.ArtificialStackFrames = 0
        while (cursor.ArtificialStackFrames < length) {
            // Subtracts shift from each char code; a negative code wraps modulo 65536 when
            // converted by toChar.
            charArray[cursor.ArtificialStackFrames] = (charArray[cursor.ArtificialStackFrames].code - shift).toChar()
            cursor.ArtificialStackFrames++
        }
    }

    return String(charArray)
}
