/*
 * Drains a channel of camera frames through the image processor until a frame's processing returns
 * false or the channel ends, and writes debug or error log lines whose text is rebuilt at run time
 * by decrypt. decrypt maps each decodeTable entry through a reflectively resolved method, resolves
 * an integer key the same way, then reads one index array back to front, looking up the mapped
 * table at each index shifted by an offset and subtracting the key. lookupName builds the names
 * passed to those lookups from nameData, and rethrowingCause unwraps exceptions from the
 * reflective calls. The two boolean flags choose which index array decrypt reads.
 */
package com.velberen.android.identity.govid.ui.camera

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompatItemCallback

/**
 * lookupName subtracts successive bytes from here from a running value, starting at index first *
 * 2 + 4.
 */
private val nameData = byteArrayOf()
/**
 * decrypt replaces each entry with the Char returned by a reflective call to build its lookup
 * table.
 */
private val decodeTable = charArrayOf()
/**
 * Passed through a reflective call; the Int it returns is subtracted from every output char.
 */
private val decodeKey = 2080594010
/**
 * When true, decrypt reads byteIndices and returns before either other path.
 */
private val useByteIndices = true
/**
 * Checked only when useByteIndices is false: true selects charIndices, false selects intIndices.
 */
private val useCharIndices = true

/**
 * Receives frames from the channel and processes them until processing of a frame
 * signals to stop or the channel is closed.
 */
internal suspend fun ImageProcessor.runProcessing(channel: Channel<Frame>) {
    // complexToFloat(0) is 0.0f, so compareToZero yields 0 and the offset passed is 127.
    val startOffset = TypedValue.complexToFloat(0)
    logger.debug(decrypt(compareToZero(startOffset) + 127, byteArrayOf(), null, null).intern())
    try {
        // receive suspends until a frame arrives and throws ClosedReceiveChannelException once the
        // channel is closed and empty; a false result from processFrame ends the loop.
        while (processFrame(channel.receive())) {
        }
        logger.debug(
            decrypt(127 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), byteArrayOf(), null, null).intern(),
        )
    } catch (e: Exception) {
        // Exceptions end the loop and are logged here rather than propagated; closure and
        // cancellation are logged at debug level.
        when (e) {
            is ClosedReceiveChannelException,
            is CancellationException -> {
                // getTrimmedLength("") is 0, so the offset here is 127.
                logger.debug(e, decrypt(TextUtils.getTrimmedLength("") + 127, byteArrayOf(), null, null).intern(), e)
            }
            else -> {
                // Any other failure is logged at error level and then also passed to logCall.
                logger.error(e, decrypt(127 - (ViewConfiguration.getTouchSlop() shr 8), byteArrayOf(), null, null).intern())
                logCall(e)
            }
        }
    }
}

/**
 * NaN fails both comparisons, so it yields -1.
 */
private fun compareToZero(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

private fun compareToZero(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

/**
 * Failures inside reflective calls are rethrown as their underlying cause when there is one.
 */
private inline fun <T> rethrowingCause(block: () -> T): T {
    // Method.invoke wraps a thrown exception in InvocationTargetException, so the cause is
    // rethrown; a failure without a cause, such as a failed cast, is rethrown as is.
    try {
        return block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

/**
 * Decodes an obfuscated string: the char table and key are first resolved through reflection,
 * then the given indices are read in reverse order and shifted by the offset.
 */
private fun decrypt(offset: Int, byteIndices: ByteArray?, intIndices: IntArray?, charIndices: CharArray?): String {
    // state carries the loop bounds: CoroutineDebuggingKt holds the output length and
    // ICustomTabsCallback the current position.
    val state = ICustomTabsCallback_Parcel()
    val table = CharArray(decodeTable.size)
    for (i in decodeTable.indices) {
        table[i] = rethrowingCause {
            // When ICustomTabsCallbackStub returns null for this id, the method comes from a(...)
            // with a name built by lookupName.
            var method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(1692488487)
            if (method == null) {
                val zero: Byte = 0
                method = MediaBrowserCompatItemCallback.a(
                    TextUtils.getOffsetAfter("", 0) + 17,
                    (64253 - Color.red(0)).toChar(),
                    1974 - TextUtils.getOffsetBefore("", 0),
                    -245092910,
                    false,
                    lookupName(zero.toInt(), zero, zero),
                    arrayOf<Class<*>>(Int::class.java),
                )
            }
            (method as Method).invoke(null, decodeTable[i].code) as Char
        }
    }
    val key = rethrowingCause {
        var method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(822141630)
        if (method == null) {
            val zero: Byte = 0
            method = MediaBrowserCompatItemCallback.a(
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 34,
                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                1838 - TextUtils.getOffsetBefore("", 0),
                -1534747573,
                false,
                lookupName(zero.toInt(), zero, (zero + 1).toByte()),
                arrayOf<Class<*>>(Int::class.java),
            )
        }
        (method as Method).invoke(null, decodeKey) as Int
    }
    if (useByteIndices) {
        // Throws NullPointerException if byteIndices is null while this path is selected.
        val indices = byteIndices!!
        state.CoroutineDebuggingKt = indices.size
        val out = CharArray(state.CoroutineDebuggingKt)
        state.ICustomTabsCallback = 0
        // The loop has no increment of its own; the position changes only through the reflective
        // call that receives state.
        while (state.ICustomTabsCallback < state.CoroutineDebuggingKt) {
            out[state.ICustomTabsCallback] =
                (table[indices[state.CoroutineDebuggingKt - 1 - state.ICustomTabsCallback] + offset].code - key).toChar()
            rethrowingCause {
                var method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(26935733)
                if (method == null) {
                    val cpuTime = Process.getElapsedCpuTime()
                    val friction = ViewConfiguration.getScrollFriction()
                    val minVolume = AudioTrack.getMinVolume()
                    method = MediaBrowserCompatItemCallback.a(
                        compareToZero(cpuTime) + 41,
                        (1 - compareToZero(friction)).toChar(),
                        156 - compareToZero(minVolume),
                        -1809940672,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
                (method as Method).invoke(null, state, state)
            }
        }
        return String(out)
    }
    // Unlike the byte path, this path subtracts the offset and advances the position itself.
    if (!useCharIndices) {
        val indices = intIndices!!
        state.CoroutineDebuggingKt = indices.size
        val out = CharArray(state.CoroutineDebuggingKt)
        state.ICustomTabsCallback = 0
        while (state.ICustomTabsCallback < state.CoroutineDebuggingKt) {
            out[state.ICustomTabsCallback] =
                (table[indices[state.CoroutineDebuggingKt - 1 - state.ICustomTabsCallback] - offset].code - key).toChar()
            state.ICustomTabsCallback++
        }
        return String(out)
    }
    // Throws NullPointerException if charIndices is null; each char's code minus the offset is the
    // table index.
    val indices = charIndices!!
    state.CoroutineDebuggingKt = indices.size
    val out = CharArray(state.CoroutineDebuggingKt)
    state.ICustomTabsCallback = 0
    while (state.ICustomTabsCallback < state.CoroutineDebuggingKt) {
        out[state.ICustomTabsCallback] =
            (table[indices[state.CoroutineDebuggingKt - 1 - state.ICustomTabsCallback].code - offset].code - key).toChar()
        rethrowingCause {
            var method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(26935733)
            if (method == null) {
                method = MediaBrowserCompatItemCallback.a(
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 42,
                    Drawable.resolveOpacity(0, 0).toChar(),
                    156 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    -1809940672,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                )
            }
            (method as Method).invoke(null, state, state)
        }
    }
    return String(out)
}

/**
 * Builds the name used for a reflective lookup from the name data.
 */
private fun lookupName(first: Int, second: Byte, third: Byte): String {
    // With the zero arguments decrypt passes, index is 4, length is 1 and value is 112, or 116
    // when third is 1.
    var index = first * 2 + 4
    // A positive second makes length negative and ByteArray throws; with length 1 the loop never
    // runs and nameData is not read.
    val length = 1 - second * 3
    var value = third * 4 + 112
    val out = ByteArray(length)
    var position = 0
    out[position++] = value.toByte()
    while (position != length) {
        // Each later byte is the previous one minus the next nameData byte.
        value -= nameData[index].toInt()
        index++
        out[position++] = value.toByte()
    }
    // Each byte becomes one char with a zero high byte.
    return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
}
