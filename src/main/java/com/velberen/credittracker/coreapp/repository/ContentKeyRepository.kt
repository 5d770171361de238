/*
 * Fetches a map of string content from a RestClient on a background coroutine, then either stores
 * it in the application or reports a failure, and ends by clearing the client's content call. In
 * every outcome a sticky ApiContentStickyEvent is posted and a log entry is written through
 * AuthenticationManager. The log tag, the messages and the event payloads all come from the
 * private decode routine. decode reads its five seed arguments together with the companion's key
 * fields and tables, and it resolves helper methods reflectively through MethodResolver, using
 * names built by literal. The companion init must run initKeys before it computes cipherKey,
 * because decode depends on those fields, and all instances share that companion state.
 */
package com.velberen.credittracker.coreapp.repository

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager
import com.velberen.credittracker.shared.util.NewRelicAppEvent
import com.velberen.credittracker.shared.util.NewRelicUtils
import com.velberen.credittracker.shared.util.event.ApiContentStickyEvent
import com.velberen.credittracker.shared.util.handleResponse
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import decoder.DecoderState
import decoder.MethodResolver
import java.lang.reflect.Method
import java.util.HashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import retrofit2.awaitResponse

class ContentKeyRepository(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    companion object  {
        /**
         * Every table entry, and keyOffset and lengthKey, is XORed with this 64-bit constant and
         * then truncated, so only its low bits survive in an Int, Short or Byte result.
         */
        private const val XOR_KEY: Long = 0x386a4e3d0bf406c7L
        /**
         * Read only as baseOffset and 7, which for 33 gives 1.
         */
        private const val baseOffset: Int = 33
        /**
         * Read by literal only after its first byte is produced; with rot 0 the loop exits before
         * any pool access.
         */
        private val encodedPool: ByteArray? = byteArrayOf()
        /**
         * These keys are mutable companion state set by initKeys, so every decode call in every
         * instance reads the same values.
         */
        private var keyOffset: Int = 0
        private var lengthKey: Int = 0
        private var resolverKey: Int = 0
        private var byteTable: ByteArray? = null
        /**
         * Read only when byteTable is null, in the short-table branches of decode.
         */
        private var shortTable: ShortArray? = null

        /**
         * Computed once during companion initialisation and used as the log tag for both
         * LogInstrumentation.d calls.
         */
        @JvmStatic
        val cipherKey: String

        /**
         * initKeys must come first, since decode reads lengthKey, keyOffset, resolverKey and
         * byteTable; without it those would still hold 0 or null.
         */
        init {
            initKeys()
            cipherKey = decode(
                PointF.length(0f, 0f).compareTo(0f).toByte(),
                View.resolveSizeAndState(0, 0, 0) + 557869049,
                (1 - AudioTrack.getMaxVolume().compareTo(0f)).toShort(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1532455617,
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 117
            ).intern()
        }

        /**
         * Sets byteTable to a non-null empty array, so decode takes its byte-table branches rather
         * than reading shortTable.
         */
        internal fun initKeys() {
            keyOffset = -716464448
            lengthKey = 200541875
            resolverKey = -1352887483
            byteTable = byteArrayOf()
        }

        /**
         * Posts the sticky event before logging the exception, so subscribers are notified even if
         * logging throws; EventBus delivers a sticky event to subscribers that register later as
         * well.
         */
        @JvmStatic
        fun handleApiContentCallError() {
            val event = ApiContentStickyEvent(
                decode(
                    (ViewConfiguration.getTouchSlop() shr 8).toByte(),
                    557869192 + ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                    (-1 - MotionEvent.axisFromString("")).toShort(),
                    TextUtils.getOffsetBefore("", 0) + 1532455615,
                    -116 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
                ).intern()
            )
            EventBus.getDefault().postSticky(event)
            AuthenticationManager.getInstance().logException(
                RuntimeException(
                    decode(
                        (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toByte(),
                        TextUtils.indexOf("", "", 0, 0) + 557869238,
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toShort(),
                        View.resolveSize(0, 0) + 1532455615,
                        Color.green(0) - 117
                    ).intern()
                )
            )
        }

        // Decodes an encoded string literal from its seeds.
        private fun decode(mask: Byte, start: Int, addend: Short, seed: Int, lengthSeed: Int): String {
            // Carries index, position, current and previous between decode and the reflectively
            // resolved step method.
            val state = DecoderState()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            var length: Int
            try {
                val args = arrayOf<Any?>(lengthSeed, lengthKeyValue)
                // The id is looked up first and resolution happens only on a miss; the same id and
                // signature are used again for the index lookup, so both calls reach one two-Int
                // method.
                var method: Any? = MethodResolver.cached(-1843677316)
                if (method == null) {
                    val nameLength = Drawable.resolveOpacity(0, 0) + 41
                    val nameOffset = (ViewConfiguration.getLongPressTimeout() shr 16) + 1218
                    val nameKey = TextUtils.indexOf("", "", 0).toChar()
                    val first: Byte = 0
                    val second = (first - 1).toByte()
                    // Here first is 0 and second is -1, so rot is 0 and literal returns a one-byte
                    // name computed as 0 + 108.
                    method = MethodResolver.resolve(
                        nameLength, nameOffset, nameKey, 1993533228, false,
                        literal(first, second.toInt(), (second + 1).toByte()),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                }
                // A null receiver means the resolved method must be static; its Int result is the
                // string length, or -1 to request that the length be read from a table.
                length = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Rethrows the cause of the reflective wrapper, so callers see the original
                // exception instead of InvocationTargetException.
                throw e.cause ?: e
            }
            // fromTable is 1 exactly when length is -1, and (fromTable xor 1) == 0 holds only in
            // that case.
            val fromTable = if (length == -1) 1 else 0
            if ((fromTable xor 1) == 0) {
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    // Each byte goes through the resolved one-Int method, and the results land in
                    // a new array of the same size.
                    for (index in table.indices) {
                        val value = table[index]
                        val decodedValue: Byte
                        try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method: Any? = MethodResolver.cached(821933093)
                            if (method == null) {
                                val nameLength = TextUtils.indexOf("", "") + 34
                                val nameOffset = 1983 - View.resolveSizeAndState(0, 0, 0)
                                val nameKey = (TextUtils.lastIndexOf("", '0', 0, 0) + 8568).toChar()
                                // Because baseOffset and 7 is 1, first is 1, second is -1 and rot
                                // is 0, which again gives a one-byte name.
                                val first = (baseOffset and 7).toByte()
                                val second = (-first).toByte()
                                method = MethodResolver.resolve(
                                    nameLength, nameOffset, nameKey, -734731147, false,
                                    literal(first, second.toInt(), (second + 1).toByte()),
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            decodedValue = (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedValue
                    }
                    table = decoded
                }
                // Only the null check uses table; the byte read that follows comes from byteTable.
                if (table != null) {
                    val source = byteTable
                    val keyOffsetValue = keyOffset
                    val index: Int
                    try {
                        val args = arrayOf<Any?>(start, keyOffsetValue)
                        var method: Any? = MethodResolver.cached(-1843677316)
                        if (method == null) {
                            val nameLength = AudioTrack.getMinVolume().compareTo(0f) + 41
                            val nameOffset = (ViewConfiguration.getScrollBarSize() shr 8) + 1218
                            val nameKey = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                            val first: Byte = 0
                            val second = (first - 1).toByte()
                            method = MethodResolver.resolve(
                                nameLength, nameOffset, nameKey, 1993533228, false,
                                literal(first, second.toInt(), (second + 1).toByte()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        index = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length is the table byte XOR the key, taken as a byte, plus lengthKey
                    // XOR the key, then truncated to a byte, so it falls in -128..127 and a
                    // non-positive result yields an empty string.
                    length = ((source!![index].toLong() xor XOR_KEY).toInt().toByte()
                            + (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // The short-table variant offsets start by the decoded keyOffset and truncates
                    // to Short, so it has a wider range.
                    length = ((shortTable!![start + (keyOffset.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // This is the starting table index, which the loop decrements so the table is read
                // backwards; fromTable adds 1 when the length itself came from the table.
                state.index = start + length - 2 + (keyOffset.toLong() xor XOR_KEY).toInt() + fromTable
                val resolverKeyValue = resolverKey
                val result: Any?
                try {
                    // The step method receives the state and the builder; whatever state.current
                    // holds once it returns is appended to the builder it returned, as the first
                    // character.
                    val args = arrayOf<Any?>(state, seed, resolverKeyValue, builder)
                    var method: Any? = MethodResolver.cached(1530849184)
                    if (method == null) {
                        val nameLength = Gravity.getAbsoluteGravity(0, 0) + 21
                        val nameOffset = AndroidCharacter.getMirror('0').code + 1995
                        val nameKey = (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 12289).toChar()
                        val first: Byte = 3
                        val second = (first - 4).toByte()
                        method = MethodResolver.resolve(
                            nameLength, nameOffset, nameKey, -1074284560, false,
                            literal(first, second.toInt(), (second + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        )
                    }
                    result = (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = decoded
                }
                // hasTable is 1 whenever byteTable is non-null, whatever its contents are.
                val hasTable = if (table != null) 1 else 0
                state.position = 1
                // Position starts at 1, so the loop adds length - 1 characters after the first
                // one, giving length characters in total.
                while (state.position < length) {
                    if (hasTable != 0) {
                        val value = (byteTable!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        // Each character is the previous code plus ((value + addend) truncated xor
                        // mask); for example previous 100, value + addend 5 and mask 0 give code
                        // 105.
                        state.current = (state.previous.code + ((value + addend).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + addend).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            return builder.toString()
        }

        // Builds the name of a reflectively resolved method from the encoded pool.
        private fun literal(seed: Byte, key: Int, rot: Byte): String {
            // The array size is 1 - rot*3, so rot 0 gives 1 byte and rot -1 gives 4.
            val res = ByteArray((1 - rot * 3))
            val pool = encodedPool
            var i = 0
            var j = key + 4
            var k = seed + 108
            // With a null pool the first byte becomes j - k instead of seed + 108.
            if (pool == null) {
                k = -k + j
            }
            while (true) {
                res[i] = k.toByte()

                i++

                if (i == res.size)

                    break
                // j is advanced before the read, so the first pool index used is key + 5, and each
                // later byte is the previous byte minus that pool value.
                j++
                k -= pool!![j].toInt()
            }

            // ISO_8859_1 maps each byte to exactly one character with code 0 to 255.
            return String(res, Charsets.ISO_8859_1)
        }
    }

    /**
     * The handler evaluates the throwable and discards it, so an exception escaping
     * processApiContent ends here without being logged or rethrown.
     */
    private val exceptionHandler =
        CoroutineExceptionHandler { _, throwable -> (throwable) }

    /**
     * Returns immediately, because the coroutine runs on GlobalScope, which is not tied to any
     * lifecycle; the injected dispatcher, IO by default, decides where the request runs.
     */
    fun fetchApiContent(restClient: RestClient) {
        GlobalScope.launch(dispatcher + exceptionHandler) {
            processApiContent(restClient)
        }
    }

    /**
     * The result of RestClient.dispatch is cast unchecked, so a Call of another element type would
     * only fail later, when the body is used.
     */
    suspend fun processApiContent(restClient: RestClient) {
        @Suppress("UNCHECKED_CAST")
        val call = RestClient.dispatch(
            arrayOf<Any?>(restClient), -1492688377, 1492688379, System.identityHashCode(restClient)
        ) as Call<HashMap<String, String>>
        // awaitResponse suspends until the call completes and throws on a transport failure; in
        // that case none of the handlers run and clearGeneralContentCall is skipped.
        val response = call.awaitResponse()
        // Three handlers are passed; the first two receive the response and the third takes none,
        // and which one runs is decided by handleResponse.
        response.handleResponse(
            { processBody(it) },
            { handleApiContentCallFailure(it) },
            { handleApiContentCallError() }
        )

        // Reached only when the handler that ran returned normally.
        restClient.clearGeneralContentCall()

    }

    /**
     * Logs the status code first, then records one analytics event chosen by code: 200 counts as
     * empty content, while any other code records the failure event name with a decoded suffix and
     * the code appended.
     */
    suspend fun handleApiContentCallFailure(r: Response<HashMap<String, String>>) {
        val code = r.code()
        LogInstrumentation.d(
            cipherKey,
            decode(
                Gravity.getAbsoluteGravity(0, 0).toByte(),
                557869158 - Gravity.getAbsoluteGravity(0, 0),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toShort(),
                Color.rgb(0, 0, 0) + 1549232831,
                ExpandableListView.getPackedPositionGroup(0L) - 117
            ).intern() + code
        )

        if (r.code() == 200) {
            NewRelicUtils.recordEvent(NewRelicAppEvent.CONTENT_FETCH_EMPTY)
        }
        else {
            val value = NewRelicAppEvent.CONTENT_FETCH_FAILURE.name
            val failureCode = r.code()
            NewRelicUtils.recordEventName(
                value + decode(
                    (1 - AudioTrack.getMaxVolume().compareTo(0f)).toByte(),
                    557869193 + ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                    (SystemClock.uptimeMillis().compareTo(0L) - 1).toShort(),
                    1532455608 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    View.resolveSize(0, 0) - 117
                ).intern() + failureCode
            )
        }

        withContext(Dispatchers.Main) {
        }

        // Like the error path, it posts the sticky event before logging the exception.
        val event = ApiContentStickyEvent(
            decode(
                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toByte(),
                TextUtils.indexOf("", '0') + 557869194,
                Color.alpha(0).toShort(),
                1532455615 - TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 117
            ).intern()
        )
        EventBus.getDefault().postSticky(event)

        AuthenticationManager.getInstance()
            .logException(
                RuntimeException(
                    decode(
                        PointF.length(0f, 0f).compareTo(0f).toByte(),
                        557869212 - Color.green(0),
                        (KeyEvent.getMaxKeyCode() shr 16).toShort(),
                        TextUtils.indexOf("", "") + 1532455615,
                        -118 - ImageFormat.getBitsPerPixel(0)
                    ).intern()
                )
            )
    }

    /**
     * Records success, clears the stored content, saves the new body, and only then posts the
     * sticky event, so subscribers run after the new content is stored.
     */
    private fun processBody(r: Response<HashMap<String, String>>) {
        NewRelicUtils.recordEvent(NewRelicAppEvent.CONTENT_FETCH_SUCCESS)
        LogInstrumentation.d(
            cipherKey,
            decode(
                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toByte(),
                557869069 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toShort(),
                1532455615 - (ViewConfiguration.getTouchSlop() shr 8),
                -117 - TextUtils.indexOf("", "", 0)
            ).intern()
        )
        // Clearing must come before saving; reversing the two would erase the content that was
        // just fetched.
        CreditTrackerApplication.getInstance().clearApiContent()
        CreditTrackerApplication.getInstance().saveApiContent(r.body())

        val event = ApiContentStickyEvent(
            decode(
                View.resolveSize(0, 0).toByte(),
                557869091 - MotionEvent.axisFromString(""),
                AudioTrack.getMinVolume().compareTo(0f).toShort(),
                View.combineMeasuredStates(0, 0) + 1532455615,
                -117 - Color.red(0)
            ).intern()
        )
        EventBus.getDefault().postSticky(event)

        AuthenticationManager.getInstance()
            .log(
                decode(
                    AudioTrack.getMinVolume().compareTo(0f).toByte(),
                    557869092 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    (ViewConfiguration.getFadingEdgeLength() shr 16).toShort(),
                    Color.argb(0, 0, 0, 0) + 1532455615,
                    -117 - View.combineMeasuredStates(0, 0)
                ).intern()
            )
    }
}
