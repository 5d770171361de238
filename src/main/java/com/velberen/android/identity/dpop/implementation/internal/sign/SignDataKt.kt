/*
 * Signs data with a private key and reports each step and the total time through the handling's
 * event handler. createSigner and createRsaSigner return lambdas that call the two ReportTimed
 * functions. Those run the signing on another thread under a 2000 ms limit and turn any failure
 * into Result.failure after emitting a timeout or error event. signTimed and signWithRsaTimed
 * start the timed event, build a Signature, emit an event after each step, stop the timer in
 * finally, then report the timed event. The algorithm names come from decryptString, which uses
 * buildMethodName and reflective lookups for its round functions.
 */
package com.velberen.android.identity.dpop.implementation.internal.sign

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.crypto.implementation.internal.ECDSASignatureConversion
import com.velberen.android.identity.dpop.analytics.DpopEvents
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import com.velberen.android.identity.events.MutableTimedEvent
import com.velberen.android.identity.events.toMutableTimedEvent
import java.lang.reflect.Method
import java.security.PrivateKey
import java.security.Signature
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.sign
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

/**
 * Key characters used in each decryptString round. The mix keys are XORed with a fixed Long and
 * masked to 16 bits before use, while the round keys go as they are to the reflective round
 * function.
 */
private val rightMixKey = '\u906a'
private val rightRoundKey = '\u9dd2'
private val leftMixKey = '\u406c'
private val leftRoundKey = '\u2586'
/**
 * Source bytes that buildMethodName subtracts from its running value.
 */
private val methodNameBytes = byteArrayOf()

/**
 * The handling is captured when the signer is created, and each call of the returned lambda builds
 * its own timed event, so one signer can be called repeatedly.
 */
internal fun createSigner(handling: KeyPairTimedEventHandling): (ByteArray, PrivateKey) -> Result<ByteArray> =
    { data, signingKey -> signAndReportTimed(data, signingKey, handling) }

internal fun createRsaSigner(handling: KeyPairTimedEventHandling): (ByteArray, PrivateKey) -> Result<ByteArray> =
    { data, signingKey -> signWithRsaAndReportTimed(data, signingKey, handling) }

private fun signAndReportTimed(
    data: ByteArray,
    signingKey: PrivateKey,
    handling: KeyPairTimedEventHandling
): Result<ByteArray> {
    // A fresh timed event for every call, which signTimed starts and stops.
    val timedEvent = DpopEvents.JwtSigning.buildEvent().toMutableTimedEvent(handling)
    return try {
        runWithTimeout {
            signTimed(data, signingKey, handling, timedEvent)
        }
    } catch (e: Exception) {
        // Exceptions thrown inside the block arrive here wrapped in ExecutionException by
        // future.get, so they take the error branch. Only the 2000 ms wait running out gives the
        // timeout event.
        when (e) {
            is TimeoutException -> handling.eventHandler().handle(DpopEvents.JwtSigning.buildTimeoutEvent(e))

            else -> handling.eventHandler().handle(DpopEvents.JwtSigning.buildErrorEvent(e))
        }
        // The exception is returned instead of rethrown, so a caller of the signer gets a Result
        // on this path.
        Result.failure(e)
    }
}

private fun signWithRsaAndReportTimed(
    data: ByteArray,
    signingKey: PrivateKey,
    handling: KeyPairTimedEventHandling
): Result<ByteArray> {
    // Same flow as signAndReportTimed, but with the JwtSigningWithRsa events so the two signers'
    // reports stay apart.
    val timedEvent = DpopEvents.JwtSigningWithRsa.buildEvent().toMutableTimedEvent(handling)
    return try {
        runWithTimeout {
            signWithRsaTimed(data, signingKey, handling, timedEvent)
        }
    } catch (e: Exception) {
        when (e) {
            is TimeoutException -> handling.eventHandler().handle(DpopEvents.JwtSigningWithRsa.buildTimeoutEvent(e))

            else -> handling.eventHandler().handle(DpopEvents.JwtSigningWithRsa.buildErrorEvent(e))
        }
        Result.failure(e)
    }
}

private fun <T> runWithTimeout(block: () -> T): T {
    // No executor is given, so the block runs on the common fork-join pool while the calling
    // thread only waits.
    val future = CompletableFuture.supplyAsync { block() }
    return try {
        future.get(2000L, TimeUnit.MILLISECONDS)
    } catch (e: Exception) {
        // The future is cancelled so a late result is discarded, then the exception is rethrown
        // for the caller to classify.
        future.cancel(true)
        throw e
    }
}

private fun signTimed(
    data: ByteArray,
    signingKey: PrivateKey,
    handling: KeyPairTimedEventHandling,
    timedEvent: MutableTimedEvent
): Result<ByteArray> {
    timedEvent.start()
    val signature = try {
        val rawSignature = Signature.getInstance(
            decryptString((ViewConfiguration.getPressedStateDuration() shr 16) + 15, charArrayOf()).intern()
        ).apply {
            // Each event is emitted only after its step returned, so the last event seen shows how
            // far signing got before a failure.
            handling.eventHandler().handle(DpopEvents.SignatureGetInstance.buildEvent())
            initSign(signingKey)
            handling.eventHandler().handle(DpopEvents.SignatureInitSign.buildEvent())
            update(data)
            handling.eventHandler().handle(DpopEvents.SignatureUpdateData.buildEvent())
        }.sign()
        // Emitted before the conversion, so it marks the signature as produced even if the
        // conversion later fails.
        handling.eventHandler().handle(DpopEvents.SignatureSign.buildEvent())

        // The raw ECDSA signature is converted before it is returned.
        ECDSASignatureConversion.convertSignature(rawSignature)
    } finally {
        // stop runs on success and on failure, but the report below is reached only on success. A
        // signing that throws stops the timer without reporting it.
        timedEvent.stop()
    }
    handling.eventHandler().handle(timedEvent)
    return signature
}

private fun signWithRsaTimed(
    data: ByteArray,
    signingKey: PrivateKey,
    handling: KeyPairTimedEventHandling,
    timedEvent: MutableTimedEvent
): Result<ByteArray> {
    timedEvent.start()
    val signature = try {
        Signature.getInstance(
            decryptString((ViewConfiguration.getScrollDefaultDelay() shr 16) + 13, charArrayOf()).intern()
        ).apply {
            handling.eventHandler().handle(DpopEvents.SignatureGetInstance.buildEvent())
            initSign(signingKey)
            handling.eventHandler().handle(DpopEvents.SignatureInitSign.buildEvent())
            update(data)
            handling.eventHandler().handle(DpopEvents.SignatureUpdateData.buildEvent())
        }.sign()
    } finally {
        timedEvent.stop()
    }
    // Unlike signTimed, this event is emitted after the timer stops, and the raw bytes are
    // returned without conversion.
    handling.eventHandler().handle(DpopEvents.SignatureSign.buildEvent())
    handling.eventHandler().handle(timedEvent)
    return Result.success(signature)
}

// Decodes an encoded string constant pair by pair in 16 rounds; the round functions are resolved reflectively.
private fun decryptString(length: Int, encoded: CharArray): String {
    // The loop reads pairs at this object's index field but never changes that field itself, so
    // progress relies on the reflective call made after each pair.
    val position = ICustomTabsCallbackStubProxy()
    val decoded = CharArray(encoded.size)
    position.a = 0
    val pair = CharArray(2)
    while (position.a < encoded.size) {
        pair[0] = encoded[position.a]
        pair[1] = encoded[position.a + 1]
        // sum starts at 58224 and drops by 40503 after every round, so the second round uses 17721
        // and later rounds go negative.
        var sum = 58224
        for (round in 0 until 16) {
            val right = pair[1]
            val left = pair[0]
            // The right half is updated from the left half first, then the left half from the new
            // right, so each half is rewritten once per round.
            val rightMix = (left.code + sum) xor
                ((left.code shl 4) + ((rightMixKey.code.toLong() xor 0x234a556318e91bf6L).toInt() and 0xffff))
            val rightArgs = arrayOf<Any>(right.code, rightMix, left.code ushr 5, rightRoundKey.code)
            val newRight = try {
                // A single-argument lookup is tried first. Only when it yields null is the longer
                // overload called, with the name from buildMethodName and four Int parameter
                // types.
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        35 - Color.red(0),
                        (KeyEvent.getMaxKeyCode() shr 16) + 695,
                        (10529 - zoomControlsTimeout.sign).toChar(),
                        436327759,
                        false,
                        buildMethodName(1, 0, -1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *rightArgs) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException, so the underlying
                // cause is rethrown when present.
                throw e.cause ?: e
            }
            pair[1] = newRight
            val leftMix = (newRight.code + sum) xor
                ((newRight.code shl 4) + ((leftMixKey.code.toLong() xor 0x234a556318e91bf6L).toInt() and 0xffff))
            val leftArgs = arrayOf<Any>(pair[0].code, leftMix, newRight.code ushr 5, leftRoundKey.code)
            val newLeft = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                if (method == null) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        35 - packedPositionForGroup.sign,
                        695 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (10528 - KeyEvent.normalizeMetaState(0)).toChar(),
                        436327759,
                        false,
                        buildMethodName(1, 0, -1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *leftArgs) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            pair[0] = newLeft
            sum -= 40503
        }
        // After 16 rounds the pair is written back at the same offset, so the output has the same
        // length as the input.
        decoded[position.a] = pair[0]
        decoded[position.a + 1] = pair[1]
        try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    25 - View.combineMeasuredStates(0, 0),
                    1809 - ExpandableListView.getPackedPositionType(0L),
                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                    -301187311,
                    false,
                    buildMethodName(0, 0, -1),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, position, position)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length characters are kept, so length must not exceed the decoded size.
    return String(decoded, 0, length)
}

// Builds the name used for the reflective lookups above.
private fun buildMethodName(seed: Int, length: Int, offset: Int): String {
    // Reading starts at offset + 5, because index is incremented before each read.
    var index = offset + 4
    var value = 99 - seed
    val source = methodNameBytes
    val size = length * 4
    val result = ByteArray(size + 1)
    var position = 0
    // The first byte is 99 - seed, and each later byte is the previous value minus the next source
    // byte. For example, seed 1 starts at 98, and a source byte of 3 then gives 95. With length L
    // the result has 4L + 1 bytes.
    result[position] = value.toByte()
    while (position != size) {
        index++
        value = -source[index] + value
        position++
        result[position] = value.toByte()
    }
    // Each byte is masked with 0xff, so values above 127 become chars 128 to 255 rather than
    // negative codes.
    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
}
