/*
 * Queues UDO events as serialized JSON, groups them into batches capped by event count and byte
 * size, and POSTs each batch to the configured URL, retrying failures with exponential backoff.
 * addEvent serializes under the events lock and then either flushes at once when the count limit
 * is reached or re-arms a one-shot timer coroutine that flushes after batchTimeoutMs. flushPending
 * runs buildBatches and hands each batch to sendBatch. The events list is the shared state, and
 * each path here that changes it holds that list's monitor. The companion builds a one-entry
 * header map once, passing its key and value through a reflective character transform.
 */
package com.velberen.onetag.utils

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.nucleus.net.NetworkStack
import com.velberen.onetag.config.OneTagConfig
import com.velberen.onetag.generated.UDO
import com.velberen.onetag.network.OneTagRequestImpl
import java.lang.reflect.Method
import java.net.URI
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import o.DecodeState
import o.MediaBrowserCompat

/**
 * With the defaults, a batch holds at most 50 events and 524288 bytes, the timer waits 100 ms, and
 * a failed batch is retried up to 3 times.
 */
internal class OneTagEventStore(
    private val config: OneTagConfig,
    private val maxBatchBytes: Int = 524288,
    private val maxEventsPerBatch: Int = 50,
    private val batchTimeoutMs: Long = 100L,
    private val maxRetries: Int = 3
) {
    private val payloadGenerator = PayloadGenerator(config)

    /**
     * Pending events not yet taken into a batch; every access in this class synchronizes on this
     * list.
     */
    val events = mutableListOf<SerializedEvent>()
    /**
     * The SupervisorJob keeps one failed timer or retry coroutine from cancelling the others, and
     * the empty handler discards their exceptions without reporting them.
     */
    private val scope =
        CoroutineScope(SupervisorJob() + config.dispatcher + CoroutineExceptionHandler { _, _ -> })
    /**
     * The current debounce timer, if any; only the most recently started one is kept.
     */
    private var flushJob: Job? = null

    /**
     * Returns true and the number of events sent when this add reached the count limit, and false
     * and 0 when the event only waits for the timer. Calling flushPending while holding the lock
     * is allowed because JVM monitors are reentrant.
     */
    fun addEvent(udo: UDO): Pair<Boolean, Int> = synchronized(events) {
        payloadGenerator.populate(udo)
        val code = payloadGenerator.toJson(udo)
        val data = code.toByteArray(Charsets.UTF_8).size

        events.add(SerializedEvent(code, data))

        if (events.size >= maxEventsPerBatch) {
            cancelFlushTimer()
            return true to flushPending()
        }

        // Each add restarts the countdown, so a steady stream of events below the count limit
        // pushes the flush later each time.
        startFlushTimer()
        return false to 0
    }

    /**
     * The coroutine takes the events lock only after the delay, so it cannot flush events while an
     * add is still in progress.
     */
    private fun startFlushTimer() {
        flushJob?.cancel()
        flushJob = scope.launch {
            delay(batchTimeoutMs)
            synchronized(events) {
                flushPending()
            }
        }
    }

    private fun cancelFlushTimer() {
        flushJob?.cancel()
        flushJob = null
    }

    /**
     * Sends everything pending, split into as many batches as the limits require, and returns the
     * event count handed to the network rather than the count the server accepted.
     */
    fun flushPending(): Int = synchronized(events) {
        cancelFlushTimer()

        var flushed = 0
        val batches = buildBatches()

        for (b in batches) {
            flushed += sendBatch(b)
        }
        return flushed
    }

    /**
     * A batch is closed before adding an event when it is non-empty and either already holds
     * maxEventsPerBatch events or would pass maxBatchBytes. With the defaults and sizes 300000,
     * 300000 and 600000, the second event overflows so [e1] is closed, the third overflows so [e2]
     * is closed, and [e3] forms a batch of its own.
     */
    private fun buildBatches(): List<List<SerializedEvent>> {
        val batches = mutableListOf<List<SerializedEvent>>()
        var buffer = mutableListOf<SerializedEvent>()
        var bytes = 0

        for (e in events) {
            val largeEvent = e.code > maxBatchBytes
            val batchWouldOverflow = buffer.isNotEmpty() &&
                    (buffer.size >= maxEventsPerBatch || bytes + e.code > maxBatchBytes)

            if (batchWouldOverflow) {
                batches.add(buffer.toList())
                buffer = mutableListOf()
                bytes = 0
            }

            // An event over the byte cap is only reported to metrics; it still goes out, alone in
            // its batch unless it comes first into an empty buffer.
            if (largeEvent) config.metrics.record(
                "onetag_android_payload_batch",
                "A UDO event larger than $maxBatchBytes bytes will be sent to Potomac.",
            )

            buffer.add(e)
            bytes += e.code
        }
        // Keeps the final partial batch; with no pending events the result is empty and nothing is
        // sent.
        if (buffer.isNotEmpty()) batches.add(buffer.toList())
        return batches
    }

    /**
     * Events leave the pending list before the request is made, so a failed send never puts them
     * back in the queue; only sendWithRetry resends them.
     */
    private fun sendBatch(batch: List<SerializedEvent>): Int {
        events.removeAll(batch)

        val unscrambled = unscrambleBatch(batch)
        val req = OneTagRequestImpl(
            methodName = "POST",
            url = URI(config.urlWrapper.buildUrl()),
            headerMap = metricsHeaders,
            bodyBytes = unscrambled.toByteArray(Charsets.UTF_8)
        )
        // The request is asynchronous, so this returns before any response arrives.
        sendWithRetry(req, batch.size, 0)
        return batch.size
    }

    private fun unscrambleBatch(list: List<SerializedEvent>): String {
        return PayloadGenerator.buildPayload(list.map { it.data })
    }

    /**
     * retryAttempt starts at 0, so a batch is attempted at most maxRetries + 1 times, always
     * reusing the same request object.
     */
    private fun sendWithRetry(request: OneTagRequestImpl, eventCount: Int, retryAttempt: Int) {
        config.network.performRequest(request, object : NetworkStack.ResponseListener() {
            override fun onResponse(response: NetworkStack.Response) {
                // no-op
            }

            override fun onFailure(e: NetworkStack.RequestException?, failedRequest: NetworkStack.Request?) {
                // A failure reported with a null exception is neither retried nor recorded.
                e?.let {
                    val body = failedRequest.toString()
                    config.metrics.recordError(it, "onetag_android_potomac_network", body)
                    if (retryAttempt < maxRetries) {
                        // The delay doubles with each attempt: 1000, 2000 and 4000 ms for attempts
                        // 0, 1 and 2.
                        val delayMs = (1L shl retryAttempt) * 1000L
                        scope.launch {
                            delay(delayMs)
                            sendWithRetry(request, eventCount, retryAttempt + 1)
                        }
                    } else config.metrics.record(
                        "onetag_android_payload_batch",
                        "Dropping $eventCount events after $maxRetries failed retries.",
                    )
                }
            }
        })
    }

    companion object {
        private const val keyMask = 1474948385
        private val keyBytes = byteArrayOf()

        @JvmField
        var metricsHeaders: Map<String, Any> = run {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val keyOut = arrayOfNulls<Any>(1)
            unscramble(
                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 12,
                charArrayOf(),
                12 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                false,
                209 - ExpandableListView.getPackedPositionType(0L),
                keyOut
            )
            // intern makes equal header strings share one instance.
            val key = (keyOut[0] as String).intern()
            val valueOut = arrayOfNulls<Any>(1)
            unscramble(
                4 - TextUtils.lastIndexOf("", '0', 0, 0),
                charArrayOf(),
                TextUtils.indexOf("", '0') + 17,
                false,
                (Process.myTid() shr 22) + 213,
                valueOut
            )
            mapOf(key to (valueOut[0] as String).intern())
        }

        // Decodes an obfuscated string into out[0] with helpers loaded through reflection.
        private fun unscramble(shift: Int, chars: CharArray, length: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
            // Each character of chars is shifted by offset, passed through a reflectively loaded
            // method together with keyMask, and stored back into result.
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            // The loop body never increments state.index itself, so the loop relies on the second
            // reflective call to advance it.
            while (state.index < length) {
                state.current = chars[state.index]
                result[state.index] = (offset + state.current.code).toChar()
                val index = state.index
                val c = result[index]
                val decoded = try {
                    // The first lookup by a single id is tried first; only when it returns null is
                    // the method resolved from the full argument set.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val zero = PointF.length(0.0f, 0.0f)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (zero > 0.0f) 1 else if (zero == 0.0f) 0 else -1) + 68,
                            TextUtils.getCapsMode("", 0, 0) + 1150,
                            (41096 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                            -107704919,
                            false,
                            unscrambleText(1, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, c.code, keyMask) as Char
                } catch (e: Throwable) {
                    // Reflective invoke wraps the target's exception, so the cause is rethrown
                    // when present.
                    throw e.cause ?: e
                }
                result[index] = decoded
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.indexOf("", "") + 33,
                            2065 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            (20751 - Color.argb(0, 0, 0, 0)).toChar(),
                            -108810886,
                            false,
                            unscrambleText(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates result left by shift: for length 5 and shift 2, "abcde" becomes "cdeab".
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Writes the characters in reverse order into a new array, which then replaces result.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (method == null) {
                            val zero = PointF.length(0.0f, 0.0f)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (zero > 0.0f) 1 else if (zero == 0.0f) 0 else -1) + 33,
                                Drawable.resolveOpacity(0, 0) + 2064,
                                (Color.green(0) + 20751).toChar(),
                                -108810886,
                                false,
                                unscrambleText(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            out[0] = String(result)
        }

        // Derives a lookup string from keyBytes.
        private fun unscrambleText(t: Short, s: Byte, u: Short): String {
            // Writes fill bytes, each one reduced by the next keyBytes entry. With u of 0, fill is
            // 1, so the loop writes one byte and stops before it reads keyBytes.
            var skip = 4 - s * 3
            val fill = u * 4 + 1
            var r = 114 - t * 2
            val out = ByteArray(fill)
            var copy = 0
            while (true) {
                out[copy] = r.toByte()
                if (++copy == fill) break
                r += -keyBytes[skip]
                skip++
            }
            // ISO-8859-1 maps each byte to exactly one character, so the string length equals
            // fill.
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
