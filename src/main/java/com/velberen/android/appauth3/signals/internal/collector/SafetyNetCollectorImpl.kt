/*
 * Collects a SafetyNet attestation result as one suspending call that resumes exactly once with a
 * success or failure signal. When Google Play services reports SUCCESS, it sends 16 secure random
 * bytes and a provided nonce string to the attestation client. It then parses the returned JWS
 * payload through the JSON adapter into a Success signal. A failed task becomes a Failure: ERROR
 * with a status code for ApiException, EXCEPTION otherwise. When services are unavailable, it
 * resumes with an EXCEPTION failure whose message text comes from the companion's block decoder.
 */
package com.velberen.android.appauth3.signals.internal.collector

import android.content.Context
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.appauth3.signals.Signal
import com.velberen.android.appauth3.signals.internal.data.model.Jws
import com.velberen.android.appauth3.signals.internal.data.model.SafetyNetResult
import com.velberen.android.appauth3.signals.internal.data.serialization.SafetyNetFailureMessageFormatter
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.safetynet.SafetyNetClient
import java.lang.reflect.Method
import java.security.SecureRandom
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

/**
 * Dependencies arrive as function providers, so each collection obtains the availability checker
 * and client at the moment it runs rather than at construction.
 */
internal class SafetyNetCollectorImpl(
    private val context: Context,
    private val random: SecureRandom,
    private val nonceProvider: () -> String,
    private val failureFormatter: SafetyNetFailureMessageFormatter,
    private val availabilityProvider: () -> GoogleApiAvailability,
    private val clientProvider: () -> SafetyNetClient,
    private val jsonAdapter: JsonAdapter<SafetyNetResult>,
    logger: IdentityLogger
) : SignalCollector<Signal.SafetyNet> {

    private val logger: ClassLogger = logger.classLogger(SafetyNetCollectorImpl::class)

    /**
     * Function reference to the private invoke, letting callers run a collection without invoke
     * itself being visible.
     */
    val actual: suspend () -> Signal.SafetyNet = ::invoke

    /**
     * The coroutine stays suspended until one path calls resume; each branch below resumes exactly
     * once, since a second resume on the same continuation throws IllegalStateException.
     */
    private suspend fun invoke() = suspendCoroutine<Signal.SafetyNet> {

        val availability = availabilityProvider()

        // Only ConnectionResult.SUCCESS counts; any other status, including update required or
        // disabled, takes the failure branch.
        if (isServiceAvailable()) {

            // 16 random bytes passed to the attestation call
            val samples = ByteArray(16)
            random.nextBytes(samples)

            val client = clientProvider()

            // The signal is produced from the task callbacks, so the coroutine resumes only when
            // one of these listeners fires.
            client.attest(samples, nonceProvider())
                .addOnSuccessListener { response ->

                    // Parse JWS value
                    val jws = Jws.parse(response.jwsResult)

                    // Parse JWS payload
                    val json = jws.payload

                    // The payload JSON maps onto SafetyNetResult, whose integrity flags,
                    // certificate chain, nonce and package name are copied into the signal.
                    val result = jsonAdapter.fromJson(json)

                    val signal = Signal.SafetyNet.Success(
                        jws = response.jwsResult,
                        basicIntegrity = result.basicIntegrity,
                        ctsProfileMatch = result.ctsProfileMatch,
                        certificateChain = result.certificateChain,
                        nonce = result.nonce,
                        apkPackageName = result.apkPackageName
                    )

                    it.resume(signal)
                }
                .addOnFailureListener { exception ->

                    val message = failureFormatter.formatThrowable(exception)

                    // SafetyNet failure signal to return back to the caller
                    val signal = when (exception) {
                        is ApiException -> {
                            // ApiException exposes a status code, which is the only case where the
                            // failure carries a code.
                            Signal.SafetyNet.Failure(
                                status = Signal.SafetyNet.Failure.Status.ERROR,
                                code = exception.statusCode,
                                rawErrorMessage = message
                            )
                        }
                        else -> {
                            Signal.SafetyNet.Failure(
                                status = Signal.SafetyNet.Failure.Status.EXCEPTION,
                                rawErrorMessage = message
                            )
                        }
                    }

                    it.resume(signal)
                }
        } else {
            val decoded = arrayOfNulls<Any>(1)
            // The requested length is the fading edge length shifted right 16 bits plus 41; the
            // decoder writes a String of that many chars into slot 0 of the one-element array.
            decrypt((ViewConfiguration.getFadingEdgeLength() shr 16) + 41, charArrayOf(), decoded)

            it.resume(
                Signal.SafetyNet.Failure(
                    status = Signal.SafetyNet.Failure.Status.EXCEPTION,
                    rawErrorMessage = failureFormatter.formatMessage((decoded[0] as String).intern())
                )
            )
        }
    }

    private fun isServiceAvailable(): Boolean {
        val availability = availabilityProvider()
        // Asks the freshly provided availability instance about this context on every call.
        val result = availability.isGooglePlayServicesAvailable(context)

        return result == ConnectionResult.SUCCESS
    }

    companion object {
        private val NAME_DATA = byteArrayOf()
        private const val NAME_SEED = 95
        /**
         * Each round key is XORed with the same 64-bit constant and truncated to a 16-bit char
         * before entering its round mix.
         */
        private const val LEFT_ROUND_KEY = '\uae9d'
        private const val LEFT_ROUND_EXTRA_KEY = '\u8801'
        private const val RIGHT_ROUND_KEY = '\u8090'
        private const val RIGHT_ROUND_EXTRA_KEY = '\u8840'

        // Decodes an encoded char block pair by pair in 16 rounds; each round step and the
        // cursor advance run through reflectively loaded helpers.
        private fun decrypt(length: Int, data: CharArray, out: Array<Any?>) {
            val cursor = ICustomTabsCallbackStubProxy()
            val decoded = CharArray(data.size)
            cursor.a = 0
            val block = CharArray(2)
            // Input is consumed two chars per step, so an odd-length array would fail when reading
            // data[cursor.a + 1].
            while (cursor.a < data.size) {
                block[0] = data[cursor.a]
                block[1] = data[cursor.a + 1]
                // The round sum starts at 58224 and drops by 40503 after each of the 16 rounds, so
                // every round mixes with a different value.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The right half's mix combines the left half plus the sum with the left half
                    // shifted left 4 plus the decoded right key.
                    val rightMix = (left.code + sum) xor
                        ((left.code shl 4) + (RIGHT_ROUND_KEY.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val rightShift = left.code ushr 5
                    val newRight = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = RIGHT_ROUND_EXTRA_KEY.code
                        args[2] = rightShift
                        args[1] = rightMix
                        args[0] = right.code
                        // When lookup by the first key returns null, the longer call with a built
                        // name and four int parameter types is used instead. Its result is cast to
                        // Method and invoked statically with the four boxed args.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                36 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                                (Process.myTid() shr 22) + 695,
                                (10528 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                436327759,
                                false,
                                buildName(b, b1.toInt(), (b1 + 1).toByte()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps thrown errors; rethrowing the cause surfaces the
                        // helper's own exception rather than the wrapper.
                        throw e.cause ?: e
                    }
                    // The right half is stored before the left mix is computed, because the left
                    // step reads the new right value, not the old one.
                    block[1] = newRight
                    val currentLeft = block[0]
                    // Mirrors the right step with the new right half as input and the left round
                    // key in place of the right one.
                    val leftMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (LEFT_ROUND_KEY.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val leftShift = newRight.code ushr 5
                    val newLeft = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = LEFT_ROUND_EXTRA_KEY.code
                        args[2] = leftShift
                        args[1] = leftMix
                        args[0] = currentLeft.code
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            // The sign of the converted degree value plus 35 forms the first
                            // argument, matching the 35 the right step uses for a positive
                            // timeout.
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 35,
                                695 - TextUtils.indexOf("", "", 0),
                                (TextUtils.getOffsetBefore("", 0) + 10528).toChar(),
                                436327759,
                                false,
                                buildName(b, b1.toInt(), (b1 + 1).toByte()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Both halves are now updated for this round, and the next round reads them
                    // from block again.
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // After all 16 rounds the pair is written to the same positions it was read from.
                decoded[cursor.a] = block[0]
                decoded[cursor.a + 1] = block[1]
                try {
                    // The same cursor object is passed as both arguments to the helper invoked
                    // after each pair.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        val b = (NAME_SEED and 1).toByte()
                        val b1 = (-b).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            24 - TextUtils.lastIndexOf("", '0', 0),
                            TextUtils.getOffsetBefore("", 0) + 1809,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            -301187311,
                            false,
                            buildName(b, b1.toInt(), (b1 + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the decoded buffer become the result, so length must
            // not exceed the buffer size.
            out[0] = String(decoded, 0, length)
        }

        // Builds a helper name from the seed bytes, one char per byte.
        private fun buildName(b: Byte, i: Int, b1: Byte): String {
            // The byte array has 1 - 3*b1 slots, and the loop writes positions 0 through last =
            // -3*b1. With b1 = 0, as every call here passes, the array holds one byte: value 98 is
            // written once and the method returns without reading NAME_DATA.
            var index = i + 4
            val data: ByteArray? = NAME_DATA
            var value = b + 98
            val scaled = b1 * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (data == null) {
                position = 0
                value += last
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    // Each byte is masked with 0xFF so it maps to a char in the 0 to 255 range
                    // instead of a negative value.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                position++
                value += data!![index]
            }
        }
    }
}
