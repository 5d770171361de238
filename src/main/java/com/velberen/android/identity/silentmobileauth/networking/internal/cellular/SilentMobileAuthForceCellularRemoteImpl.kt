/*
 * Obtains the IP address that a server reports for this device over a cellular connection that is
 * requested on purpose. The public getCellularIpAddress asks the provider for a cellular network
 * within a timeout and times that request as an analytics event. It then builds a stack bound to
 * that network, sends a prebuilt GET request, and checks the response body as an IP address. The
 * order is fixed: request the network, stop the timer, record and hand off the event, fetch the
 * address, then release the network. Every URL, log message and attribute text is produced at
 * runtime by the companion's decoding helpers rather than written as a literal.
 */
package com.velberen.android.identity.silentmobileauth.networking.internal.cellular

import com.velberen.android.identity.logging.extensions.classLogger
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.InetAddresses
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.challenge.SmaEnvironment
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import com.velberen.android.identity.events.MutableTimedEvent
import com.velberen.android.identity.events.MutableTimedEventTimer
import com.velberen.android.identity.events.extensions.recordResult
import com.velberen.android.identity.events.toMutableTimedEvent
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.networking.SimpleStack
import com.velberen.android.identity.networking.SimpleStackBuilder
import com.velberen.android.identity.networking.internal.SimpleResponse
import com.velberen.android.identity.networking.internal.SimplerRequest
import com.velberen.android.identity.silentmobileauth.analytics.SilentMobileAuthEvents
import com.velberen.nucleus.net.NetworkStack

import java.lang.reflect.Method

import kotlinx.coroutines.withContext

import decoding.DecoderCursor
import decoding.DecoderIndex
import o.MediaBrowserCompat

/**
 * The constructor is private, so only code inside this class can create instances. ipValidator and
 * stackBuilder have defaults that can be replaced. environment and logger are not kept as
 * properties; they are used only during initialisation, to pick url and to build the class logger.
 */
internal class SilentMobileAuthForceCellularRemoteImpl private constructor(
    private val provider:           SilentMobileAuthCellularNetworkProvider,
    private val ipValidator:        (String) -> Boolean = { InetAddresses.isNumericAddress(it) },
    private val timedEventHandling: KeyPairTimedEventHandling,
    private val events:             SilentMobileAuthEvents,
    private val dispatchers:        IdentityDispatchers,
    environment:                    SmaEnvironment,
    logger:                         IdentityLogger,
    private val stackBuilder:       () -> SimpleStackBuilder = { SimpleStack.builder() },
) : SilentMobileAuthForceCellularRemote {
    companion object {
        /**
         * A zero-length key shared by decodeMethodName and decodeLambdaMethodName. Those helpers
         * return normally only when the first byte they write is also the last one, because any
         * later step reads from this array.
         */
        private val EMPTY_BYTES = byteArrayOf()
        /**
         * Source characters that decodeString reads at offset + position; it is a var, so its
         * contents are set outside the shown decode calls.
         */
        private var charTable = charArrayOf()
        /**
         * Passed unchanged into every per-character mix call in decodeString.
         */
        private var keySeed = -236316732332824649L
        private const val LAMBDA_KEY = 1474948477
        private const val LAMBDA_NAME_SEED = 73

        /**
         * Three-way sign used to build decode arguments. For example, 2.5f gives 1 and 0.0f gives
         * 0. -0.0f also gives 0 because it compares equal to 0.0f, and NaN fails both tests and
         * gives -1.
         */
        private fun signum(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Decodes an obfuscated string from the char table through reflectively resolved helpers.
        private fun decodeString(key: Char, length: Int, offset: Int): String {
            try {
                // Works in two passes over a shared DecoderIndex. Its position is advanced by a
                // reflected call, not by ++, so both loops end only because that call moves
                // position forward.
                val index = DecoderIndex()
                val values = LongArray(length)
                index.position = 0
                while (index.position < length) {
                    val position = index.position
                    val encoded = charTable[offset + position]
                    // Each helper is first looked up by a numeric id. If the lookup returns null,
                    // the seven-argument overload is called with a parameter-type list, and the
                    // result is used as a java.lang.reflect.Method.
                    var expandMethod = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (expandMethod == null) {
                        expandMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            30 - View.resolveSizeAndState(0, 0, 0),
                            772 - SystemClock.elapsedRealtime().compareTo(0L),
                            (38419 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                            -1012313643,
                            false,
                            decodeMethodName(0, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                        )
                    }
                    // A null receiver means a static invoke; the char code is passed boxed as an
                    // Int, and the result is cast to Long.
                    val expanded = (expandMethod as Method).invoke(null, encoded.code) as Long
                    var mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (mixMethod == null) {
                        mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            32 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            191 - TextUtils.indexOf("", '0', 0),
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 65160).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            ),
                        )
                    }
                    // Combines the expanded value with the position, keySeed and the caller's key,
                    // so the same encoded character decodes differently at different positions.
                    values[position] =
                        (mixMethod as Method).invoke(null, expanded, position.toLong(), keySeed, key.code) as Long
                    var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (advanceMethod == null) {
                        advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            17 - (KeyEvent.getMaxKeyCode() shr 16),
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 2184,
                            (32849 - TextUtils.getOffsetAfter("", 0)).toChar(),
                            1853807807,
                            false,
                            decodeMethodName(0, 1, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                        )
                    }
                    // Advances index.position
                    (advanceMethod as Method).invoke(null, index, index)
                }
                // The second pass narrows each Long with toInt().toChar(), keeping only the low 16
                // bits. For example, 0x10041L becomes the char 0x0041.
                val chars = CharArray(length)
                index.position = 0
                while (index.position < length) {
                    chars[index.position] = values[index.position].toInt().toChar()
                    var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (advanceMethod == null) {
                        advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            17 - View.resolveSize(0, 0),
                            2183 - Color.argb(0, 0, 0, 0),
                            (TextUtils.lastIndexOf("", '0') + 32850).toChar(),
                            1853807807,
                            false,
                            decodeMethodName(0, 1, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                        )
                    }
                    (advanceMethod as Method).invoke(null, index, index)
                }
                // Interning makes equal decoded strings share one canonical instance.
                return String(chars).intern()
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the callee in
                // InvocationTargetException. Rethrowing the cause passes on the original failure,
                // and a Throwable with no cause is rethrown as it is.
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string used inside the request coroutine.
        private fun decodeLambdaString(rotation: Int, chars: CharArray, length: Int, reverse: Boolean, base: Int): String {
            try {
                // The cursor holds the index, the current character and the rotation amount across
                // all three stages: shift, rotate and reverse.
                val cursor = DecoderCursor()
                var decoded = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    cursor.current = chars[cursor.index]
                    // Each character is first shifted by base, then replaced by the reflected char
                    // step, which also receives LAMBDA_KEY.
                    decoded[cursor.index] = (base + cursor.current.code).toChar()
                    val position = cursor.index
                    // The name argument uses LAMBDA_NAME_SEED and 7; 73 is binary 1001001, so its
                    // low three bits give 1.
                    var charMethod = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (charMethod == null) {
                        charMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            68 - signum(TypedValue.complexToFloat(0)),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 1150,
                            (KeyEvent.keyCodeFromString("") + 41096).toChar(),
                            -107704919,
                            false,
                            decodeLambdaMethodName((LAMBDA_NAME_SEED and 7).toByte(), 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                        )
                    }
                    decoded[position] = (charMethod as Method).invoke(null, decoded[position].code, LAMBDA_KEY) as Char
                    var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (advanceMethod == null) {
                        advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            32 - ExpandableListView.getPackedPositionChild(0L),
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 2063,
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 20751).toChar(),
                            -108810886,
                            false,
                            decodeLambdaMethodName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                        )
                    }
                    // Advances cursor.index
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }
                // Left rotation by rotation places; this needs rotation <= length. For example,
                // "abcde" with rotation 2 becomes "cdeab": the first two characters move to the
                // end and the rest shift to the front.
                if (rotation > 0) {
                    cursor.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(decoded, 0, copy, 0, length)
                    System.arraycopy(copy, 0, decoded, length - cursor.rotation, cursor.rotation)
                    System.arraycopy(copy, cursor.rotation, decoded, 0, length - cursor.rotation)
                }
                // Reversal runs after rotation, so continuing the example, "cdeab" becomes
                // "baedc".
                if (reverse) {
                    val reversed = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < length) {
                        reversed[cursor.index] = decoded[length - cursor.index - 1]
                        var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (advanceMethod == null) {
                            advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                33 - (Process.myTid() shr 22),
                                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 2064,
                                (20751 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                -108810886,
                                false,
                                decodeLambdaMethodName(0, 0, 0),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                            )
                        }
                        (advanceMethod as Method).invoke(null, cursor, cursor)
                    }
                    // The reversed copy replaces decoded, so the interned result reflects both
                    // optional stages.
                    decoded = reversed
                }
                return String(decoded).intern()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun decodeMethodName(n: Byte, seed: Int, start: Int): String {
            // The output holds n * 3 + 1 bytes. Each loop writes the current value and returns
            // once idx reaches last; otherwise the next value is the previous one minus key[pos].
            // With n = 0, last is 0, so one byte is written and the key is never read.
            val last = n * 3
            val key = EMPTY_BYTES
            var value = 117 - seed * 52
            var pos = 3 - start * 4
            val out = ByteArray(last + 1)
            var idx = 0
            while (true) {
                out[idx] = value.toByte()
                pos++
                if (idx == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    return String(out, Charsets.ISO_8859_1)
                }
                idx++
                value = -key[pos] + value
            }
        }

        /**
         * Same scheme as decodeMethodName, but here last is count * 4, the start value depends on
         * n, and pos advances after each key read instead of before.
         */
        private fun decodeLambdaMethodName(n: Byte, seed: Int, count: Short): String {
            val key = EMPTY_BYTES
            var value = 114 - n * 2
            val last = count * 4
            var pos = seed * 3 + 4
            val out = ByteArray(last + 1)
            var idx = 0
            while (true) {
                out[idx] = value.toByte()
                if (idx == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                idx++
                value = -key[pos] + value
                pos++
            }
        }
    }

    // A logger scoped to this class, used for every verbose and throwable log below.
    private val logger: ClassLogger = logger.classLogger(SilentMobileAuthForceCellularRemoteImpl::class)
    // Chosen once at construction from the environment, with one decoded string per branch. It
    // serves as the stack's base URL and as the prefix of the logged request description.
    private val url: String = when (environment) {
        SmaEnvironment.QA -> decodeString(
            (25886 - (Process.myTid() shr 22)).toChar(),
            View.MeasureSpec.getMode(0) + 41,
            Drawable.resolveOpacity(0, 0) + 38,
        )
        SmaEnvironment.PROD -> decodeString(
            (TextUtils.lastIndexOf("", '0', 0) + 46817).toChar(),
            TextUtils.getTrimmedLength("") + 38,
            View.MeasureSpec.getMode(0),
        )
    }
    // The single GET request, built once and reused for every lookup; its own URL is decoded
    // separately from url.
    private val request: SimplerRequest = SimplerRequest.builder().url(url = decodeString(
        (64684 - ExpandableListView.getPackedPositionType(0L)).toChar(),
        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 19,
        TextUtils.getTrimmedLength("") + 79,
    )).get().build()

    // A new stack is built for each lookup and bound to the given network stack, so the request
    // travels over the network the provider returned.
    private fun createStack(network: NetworkStack): SimpleStack {
        return stackBuilder()
            .networkStack(network)
            .baseUrl(url)
            .build()
    }

    private suspend fun getCellularIpAddress(stack: SimpleStack): Result<String> {
        // The request, logging and result mapping all run on dispatchers.main.
        return withContext(dispatchers.main) {
            // requestDescription is used only as the argument of the verbose log that follows.
            val requestDescription = url + decodeLambdaString(
                TextUtils.indexOf("", "", 0) + 8,
                charArrayOf(),
                19 - signum(TypedValue.complexToFloat(0)),
                true,
                151 - Color.red(0),
            )
            logger.verbose(
                decodeLambdaString(
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 45,
                    charArrayOf(),
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 49,
                    true,
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 142,
                ),
                requestDescription,
            )
            // Maps every outcome to a Result so that this method does not throw for request
            // failures. A Complete response with a usable body gives success, an Error response
            // gives failure carrying its error, and a thrown exception gives failure.
            val ipResult: Result<String> = try {
                when (val response = stack.execute(request)) {
                    is SimpleResponse.Complete -> {
                        val ipAddress = response.body.text
                        if (ipAddress != null && ipAddress.isNotEmpty() && ipValidator(ipAddress)) {
                            Result.success(ipAddress)
                        } else {
                            Result.failure(Exception(decodeLambdaString(
                                33 - Process.getElapsedCpuTime().compareTo(0L),
                                charArrayOf(),
                                TextUtils.getTrimmedLength("") + 42,
                                true,
                                141 - signum(TypedValue.complexToFloat(0)),
                            ) + ipAddress))
                        }
                    }
                    is SimpleResponse.Error -> Result.failure(response.error)
                }
            } catch (e: Throwable) {
                // Any Throwable from execute is logged together with a decoded message, then
                // returned as a failure instead of being propagated.
                logger.logThrowable(
                    e,
                    decodeLambdaString(
                        SystemClock.elapsedRealtimeNanos().compareTo(0L) + 27,
                        charArrayOf(),
                        30 - SystemClock.elapsedRealtime().compareTo(0L),
                        false,
                        145 - Color.argb(0, 0, 0, 0),
                    ),
                )
                Result.failure(e)
            }
            // The final Result is logged whether it is a success or a failure.
            logger.verbose(
                decodeLambdaString(
                    6 - Drawable.resolveOpacity(0, 0),
                    charArrayOf(),
                    25 - Color.blue(0),
                    true,
                    Color.blue(0) + 142,
                ),
                ipResult,
            )
            ipResult
        }
    }

    // Callers receive failure either when no cellular network is obtained or when the address
    // lookup fails. Exceptions thrown by provider.requestNetwork propagate after the timer is
    // stopped.
    override suspend fun getCellularIpAddress(timeoutInMilliSec: Long, isWiFi: Boolean): Result<String> {
        logger.verbose(
            decodeString(
                (2383 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                signum(PointF.length(0.0f, 0.0f)) + 63,
                146 - SystemClock.elapsedRealtime().compareTo(0L),
            )
        )
        // The same object serves as both the event and its timer, so start, stop and recordResult
        // all act on one instance.
        val requestTimedEvent: MutableTimedEvent =
            events.createEventFromDecoded().toMutableTimedEvent(timedEventHandling)
        val requestTimedEventTimer: MutableTimedEventTimer = requestTimedEvent
        requestTimedEventTimer.start()
        // If the network request throws, the timer is still stopped before rethrowing, but on that
        // path no result is recorded and the event is not handed off.
        val result: CellularNetworkResult = try {
            provider.requestNetwork(timeoutInMilliSec)
        } catch (e: Throwable) {
            requestTimedEventTimer.stop()
            throw e
        }
        requestTimedEventTimer.stop()
        // The provider's result is recorded on the event through its toEventValue conversion.
        requestTimedEvent.recordResult(result.toEventValue())
        // isWiFi only selects which decoded text becomes the attribute value; the network is
        // requested the same way in both cases.
        val networkType = if (isWiFi) {
            decodeString(
                (View.MeasureSpec.getMode(0) + 46209).toChar(),
                18 - Process.getElapsedCpuTime().compareTo(0L),
                208 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            )
        } else {
            decodeString(
                (52337 - AndroidCharacter.getMirror('0').code).toChar(),
                12 - (ViewConfiguration.getScrollBarSize() shr 8),
                AndroidCharacter.getMirror('0').code + 177,
            )
        }
        requestTimedEvent.addAttribute(
            key = decodeString(
                (53964 - Color.green(0)).toChar(),
                5 - ImageFormat.getBitsPerPixel(0),
                237 - (KeyEvent.getMaxKeyCode() shr 16),
            ),
            attribute = Event.Attribute.StringAttribute(networkType),
        )
        // The event is handed off before the address lookup, so its timing covers only obtaining
        // the network.
        timedEventHandling.eventHandler().handle(timedEvent = requestTimedEvent)
        // Unavailable returns its error as a failure without building a stack or sending a
        // request.
        return when (result) {
            is CellularNetworkResult.Unavailable -> Result.failure(result.error)
            is CellularNetworkResult.Connected -> {
                val ipAddress = getCellularIpAddress(
                    stack = createStack(network = result.networkStack)
                )
                logger.verbose(
                    decodeString(
                        KeyEvent.getDeadChar(0, 0).toChar(),
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 33,
                        243 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    ),
                    ipAddress,
                )
                // The network is released only after the lookup and its log, and the lookup's
                // Result is returned unchanged.
                result.releaseNetwork()
                ipAddress
            }
        }
    }
}
