/*
 * Sends an account feature state through RestClient inside a coroutine block and routes the
 * outcome. A successful response with a body goes to onResponse unless a request is pending, in
 * which case the pending one is sent instead. Any other outcome is resent through
 * AccountFeatureHelper.processTask with retryCount raised by one, until retryCount reaches 3 and
 * onFailure runs. Every branch logs a message produced by decodeString, which runs pairs of ints
 * through a 16-round Feistel-style network keyed by a table built from keyTable through static
 * methods fetched from MethodCache, and decodeName builds the names handed to MethodCache.load.
 */
package com.velberen.credittracker.shared.data

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.accountfeatures.AccountFeatureState
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope

import cipher.CipherState
import cipher.MethodCache

/**
 * These four counters are module-level state rewritten on each call; every assignment takes the
 * result modulo 128, so the values stay within 0..127.
 */
private var sequenceA = 0
private var sequenceB = 1
private var stepA = 1
private var stepB = 0

/**
 * decodeName reads its source bytes from this array, starting at position 4 - seed * 2.
 */
private val nameBytes: ByteArray? = byteArrayOf()

@Suppress("unused")
private const val NAME_SEED = 253

/**
 * decodeString maps each entry of this table through a reflectively loaded method to build its
 * round keys; its size fixes the size of lutW.
 */
private var keyTable: IntArray? = intArrayOf()

/**
 * Sends the account feature state and reports the outcome, retrying up to three times
 * before giving up.
 */
@Suppress("DEPRECATION")
internal fun processTaskAction(
    accountFeatureState: AccountFeatureState,
    onResponse: (ApiResponse<AccountFeatureState>) -> Unit,
    retryCount: Int,
    updatePersonalizationInteractions: Boolean,
    onFailure: () -> Unit
): suspend CoroutineScope.() -> Unit = {
    sequenceA = (sequenceB + 3) % 128
    runCatching {
        // Fails while the client is not initialized yet
        AccountFeatureHelper.restClient
        // Any exception here, including one from reading restClient, skips onSuccess and goes to
        // the onFailure branch below.
        RestClient.updateAccountFeatures(accountFeatureState)
    }.onSuccess { response ->
        (AccountFeatureHelper.processingFlag(arrayOfNulls<Any>(0), 1247892946, -1247892945,
            System.currentTimeMillis().toInt()) as AtomicBoolean).set(false)
        // A successful status with a null body is treated like an error and goes to the retry
        // branches.
        if (response.isSuccessful && response.body() != null) {
            val tag = AccountFeatureHelper.tag
            // This value becomes len in decodeString, which cuts the decoded text to that many
            // characters.
            val length = View.resolveSizeAndState(0, 0, 0) + 25
            val out = arrayOfNulls<Any>(1)
            decodeString(length, intArrayOf(), out)
            LogInstrumentation.d(tag, (out[0] as java.lang.String).intern())
            // The processing flag has already been reset above, so a request queued meanwhile is
            // picked up here rather than lost.
            if (AccountFeatureHelper.pendingRequest == null) {
                onResponse(
                    ApiResponse(
                        response.code(),
                        RestClient.getHeaderMessage(response),
                        RestClient.getHeaderDescription(response),
                        RestClient.getHeaderValue(response),
                        response.headers(),
                        response.body()
                    )
                )
                // This runs only on the path that delivers a response to onResponse.
                sequenceB = (sequenceA + 85) % 128
            } else {
                // A request queued while this one was running is sent now
                val info = AccountFeatureHelper.pendingRequest
                // The pending request is copied into a local so that the null check still holds
                // for the calls that follow.
                if (info != null) {
                    // The queued request restarts at retryCount 0, and its outcome goes to this
                    // call's onResponse and onFailure. The response just received is not
                    // delivered.
                    AccountFeatureHelper.processTask(
                        0,
                        info.updatePersonalizationInteractions(),
                        AccountFeatureHelper.RequestInfo.stateOf(arrayOf<Any?>(info), -292654987, 292654987,
                            System.identityHashCode(info)) as AccountFeatureState,
                        onResponse,
                        onFailure
                    )
                }
                // The pending slot is cleared after dispatch, so the same request is not sent
                // twice.
                AccountFeatureHelper.clearPendingRequest()
            }
        } else if (retryCount >= 3) {
            val tag = AccountFeatureHelper.tag
            val length = TextUtils.indexOf("", '0') + 32
            val out = arrayOfNulls<Any>(1)
            decodeString(length, intArrayOf(), out)
            LogInstrumentation.d(tag, (out[0] as java.lang.String).intern())
            onFailure()
        } else {
            val tag = AccountFeatureHelper.tag
            val length = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 31
            val out = arrayOfNulls<Any>(1)
            decodeString(length, intArrayOf(), out)
            val message = (out[0] as java.lang.String).intern()
            LogInstrumentation.d(tag, message + retryCount)
            // The same state and callbacks are reused, and only retryCount grows, which is what
            // ends the chain.
            AccountFeatureHelper.processTask(
                retryCount + 1,
                updatePersonalizationInteractions,
                accountFeatureState,
                onResponse,
                onFailure
            )
        }
    }.onFailure {
        (AccountFeatureHelper.processingFlag(arrayOfNulls<Any>(0), 1247892946, -1247892945,
            System.currentTimeMillis().toInt()) as AtomicBoolean).set(false)
        // The failure path applies the same limit as the unsuccessful-response path, so an
        // exception and a bad response each use up one retry.
        if (retryCount >= 3) {
            val tag = AccountFeatureHelper.tag
            val length = 30 - ImageFormat.getBitsPerPixel(0)
            val out = arrayOfNulls<Any>(1)
            decodeString(length, intArrayOf(), out)
            LogInstrumentation.d(tag, (out[0] as java.lang.String).intern())
            onFailure()
        } else {
            val tag = AccountFeatureHelper.tag
            val length = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 31
            val out = arrayOfNulls<Any>(1)
            decodeString(length, intArrayOf(), out)
            val message = (out[0] as java.lang.String).intern()
            LogInstrumentation.d(tag, message + retryCount)
            // This resend mirrors the one above. The pending request is not checked on failure, so
            // it waits until a later success.
            AccountFeatureHelper.processTask(
                retryCount + 1,
                updatePersonalizationInteractions,
                accountFeatureState,
                onResponse,
                onFailure
            )
        }
    }
}

/**
 * Writes the first len characters of the decoded data into out[0]. data is read as pairs of ints,
 * each pair giving four chars, so decoded has data.size * 2 slots and len must not exceed that, or
 * the String constructor throws.
 */
@Suppress("DEPRECATION")
private fun decodeString(
    len: Int,
    data: IntArray,
    out: Array<Any?>
) {
    val ctx = CipherState()
    val block = CharArray(4)
    val decoded = CharArray(data.size * 2)
    var keys = keyTable
    if (keys != null) {
        val length = keys.size
        val mapped = IntArray(length)
        for (idx in 0 until length) {
            val value = keys[idx]
            val result: Int
            try {
                val args = arrayOf<Any?>(value)
                // The cached method is reused when present; otherwise MethodCache.load builds it
                // from the three values below and a name from decodeName.
                var method: Any? = MethodCache.lookup(-1091570964)
                if (method == null) {
                    val first = View.getDefaultSize(0, 0) + 15
                    val second = 597 - View.getDefaultSize(0, 0)
                    val marker = (54781 - TextUtils.indexOf("", '0')).toChar()
                    val seed: Byte = 0
                    val shift: Byte = seed
                    method = MethodCache.load(first, second, marker, 1512481468, false,
                        decodeName(seed.toInt(), shift.toShort(), shift.toShort()), arrayOf<Class<*>>(Int::class.java))
                }
                // The method is invoked with a null receiver, so it must be static. Its Int result
                // replaces the table entry.
                result = (method as Method).invoke(null, *args) as Int
            } catch (t: Throwable) {
                // Rethrowing the cause removes the InvocationTargetException wrapper that
                // reflection adds, so callers see the method's own exception.
                throw t.cause ?: t
            }
            mapped[idx] = result
        }
        stepA = (stepB + 55) % 128
        keys = mapped
    }
    // keys supplies only the length of lutW. The values copied in come from the second mapping of
    // keyTable below.
    val length = keys!!.size
    val lutW = IntArray(length)
    var source = keyTable
    if (source != null) {
        val sourceLength = source.size
        val mapped = IntArray(sourceLength)
        for (idx in 0 until sourceLength) {
            val value = source[idx]
            val result: Int
            try {
                val args = arrayOf<Any?>(value)
                var method: Any? = MethodCache.lookup(-1091570964)
                if (method == null) {
                    val first = 15 - (KeyEvent.getMaxKeyCode() shr 16)
                    val second = 597 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    val marker = (54782 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                    val seed: Byte = 0
                    val shift: Byte = seed
                    method = MethodCache.load(first, second, marker, 1512481468, false,
                        decodeName(seed.toInt(), shift.toShort(), shift.toShort()), arrayOf<Class<*>>(Int::class.java))
                }
                result = (method as Method).invoke(null, *args) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            mapped[idx] = result
        }
        source = mapped
    }
    // lutW must end up with at least 18 entries: indexes 0..15 feed the rounds and 16 and 17 feed
    // the final xors.
    System.arraycopy(source, 0, lutW, 0, length)
    ctx.index = 0
    stepA = (stepB + 79) % 128
    while (ctx.index < data.size) {
        stepB = (stepA + 81) % 128
        // Each int is split into its high and low 16 bits and joined again. For example,
        // 0x12345678 gives chars 0x1234 and 0x5678, so left becomes 0x12345678 and keyC becomes
        // the next int unchanged.
        block[0] = (data[ctx.index] shr 16).toChar()
        block[1] = data[ctx.index].toChar()
        block[2] = (data[ctx.index + 1] shr 16).toChar()
        block[3] = data[ctx.index + 1].toChar()
        ctx.left = (block[0].code shl 16) + block[1].code
        ctx.keyC = (block[2].code shl 16) + block[3].code
        CipherState.expandKey(lutW)

        var round = 0
        while (round < 16) {
            val check = stepB + 99
            stepA = check % 128
            // check is even only when stepB is odd. In that case, after one round, round jumps by
            // 31, which ends the loop.
            if (check % 2 == 0) {
                ctx.left = ctx.left xor lutW[round]
                val mixed = CipherState.mix(ctx.left)
                val next: Int
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = ctx
                    args[2] = ctx
                    args[1] = mixed
                    args[0] = ctx
                    var method: Any? = MethodCache.lookup(-359089511)
                    if (method == null) {
                        val first = -16777187 - Color.rgb(0, 0, 0)
                        val second = 1754 - (ViewConfiguration.getEdgeSlop() shr 16)
                        val marker = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                        val seed: Byte = 0
                        val shift = (seed + 5).toByte()
                        method = MethodCache.load(first, second, marker, 240249545, false,
                            decodeName(seed.toInt(), shift.toShort(), (shift - 5).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                    }
                    next = (method as Method).invoke(null, *args) as Int
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                ctx.left = ctx.keyC
                ctx.keyC = next
                round += 31
                continue
            }
            // Each round xors left with that round's key, mixes it, gets the new right half from
            // the reflective call, and swaps the halves.
            ctx.left = ctx.left xor lutW[round]
            val mixed = CipherState.mix(ctx.left)
            val next: Int
            try {
                val args = arrayOfNulls<Any>(4)
                args[3] = ctx
                args[2] = ctx
                args[1] = mixed
                args[0] = ctx
                var method: Any? = MethodCache.lookup(-359089511)
                if (method == null) {
                    val first = 29 - View.resolveSizeAndState(0, 0, 0)
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val second = 1754 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                    val marker = (Process.myPid() shr 22).toChar()
                    val seed: Byte = 0
                    val shift = (seed + 5).toByte()
                    method = MethodCache.load(first, second, marker, 240249545, false,
                        decodeName(seed.toInt(), shift.toShort(), (shift - 5).toByte().toShort()),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                }
                next = (method as Method).invoke(null, *args) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            ctx.left = ctx.keyC
            ctx.keyC = next
            round++
        }

        // Swapping back undoes the swap left by the last round before the two closing key xors.
        val last = ctx.left
        ctx.left = ctx.keyC
        ctx.keyC = last
        ctx.keyC = ctx.keyC xor lutW[16]
        ctx.left = ctx.left xor lutW[17]

        // ushr keeps the sign bit out of the high half, so each char holds exactly 16 bits of the
        // result.
        block[0] = (ctx.left ushr 16).toChar()
        block[1] = ctx.left.toChar()
        block[2] = (ctx.keyC ushr 16).toChar()
        block[3] = ctx.keyC.toChar()
        CipherState.expandKey(lutW)

        // Position ctx.index * 2 holds because every int yields two chars, so the four chars of
        // one pair fill slots 2i to 2i + 3.
        decoded[ctx.index * 2] = block[0]
        decoded[ctx.index * 2 + 1] = block[1]
        decoded[ctx.index * 2 + 2] = block[2]
        decoded[ctx.index * 2 + 3] = block[3]

        // Moves the cipher state on to the next block
        try {
            val args = arrayOf<Any?>(ctx, ctx)
            // Nothing else in this loop changes ctx.index, so the while condition depends on this
            // call moving it forward.
            var method: Any? = MethodCache.lookup(-2047896294)
            if (method == null) {
                val first = TextUtils.indexOf("", "") + 24
                val second = 915 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
                val marker = ((Process.myTid() shr 22) + 51742).toChar()
                val seed: Byte = 0
                method = MethodCache.load(first, second, marker, 1629930826, false,
                    decodeName(seed.toInt(), (seed.toInt() or 6).toByte().toShort(), seed.toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *args)
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
        stepB = (stepA + 123) % 128
    }

    // Only the first len chars are kept; any slots beyond them are dropped.
    out[0] = String(decoded, 0, len)
}

/**
 * Builds a string one byte per step. The first byte is offset + 110, and each later byte subtracts
 * the next nameBytes entry from the running value. With count -1, scaledCount is -3, so result has
 * 4 slots and last is 3, reading three source bytes. With count 0 it stores one byte and returns
 * without reading source.
 */
private fun decodeName(seed: Int, offset: Short, count: Short): String {
    var position = 4 - seed * 2
    val scaledCount = count * 3
    val source = nameBytes
    var value = offset + 110
    val result = ByteArray(1 - scaledCount)
    val last = 0 - scaledCount
    var index = -1
    // With no source array, the start value is lowered by position and position advances by one
    // before the loop.
    if (source == null) {
        var next = position
        next++
        index = -1
        value = -position + value
        position = next
    }
    while (true) {
        index++
        result[index] = value.toByte()
        // The loop returns once index reaches last, which is scaledCount negated, so the number of
        // source reads equals that value.
        if (index == last) {
            // Each byte becomes one char with a zero high byte
            return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
        }
        val b = source!![position]
        position++
        value = -b + value
    }
}
