/*
 * Serializes account feature update requests through one coroutine consumer, and merges
 * personalization rank ids when a request arrives while another is marked as running.
 * updateAccountFeatures wraps each call in a suspend task and sends it to an unlimited channel
 * from an IO scope. The consumer started in the init block takes tasks in turn and runs each one
 * under a mutex. processTask asks deferIfRunning, through the shared running flag, whether to
 * store the newer state in requestInfo instead of running it; otherwise it ends by calling
 * onResponse or onFailure on the IO dispatcher. Exceptions from sending or running a task are
 * logged with a prefix built by two decoding routines, which resolve their helper methods by
 * reflection.
 */
package com.velberen.credittracker.shared.data

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.accountfeatures.AccountFeatureState
import com.velberen.credittracker.shared.util.orElse
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import o.ICustomTabsCallback_Parcel
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat

object AccountFeatureHelper {

    /**
     * Snapshot of a deferred request: the state whose personalizationRankIds were already merged,
     * a rank id map, and a flag that deferIfRunning reads as "personalization applies" and ORs
     * with each later request.
     */
    data class RequestInfo(
        val state: AccountFeatureState = AccountFeatureState(),
        val rankIds: Map<String, ArrayList<String>> = emptyMap(),
        val skipPersonalization: Boolean = false
    )

    // Request state recorded while another request was running
    @Volatile
    private var requestInfo: RequestInfo? = null

    // Clears the recorded request state
    fun clearRequestInfo() {
        // The write is volatile, so the next deferIfRunning on any thread sees null and merges
        // against an empty rank id map with a false flag.
        requestInfo = null
    }

    /**
     * Holds the client from the most recent updateAccountFeatures call; each call overwrites it.
     */
    private var clientRef: RestClient? = null

    private val tag = this::class.java.simpleName
    /**
     * Held by the consumer while each task body runs, so no two task bodies run inside this lock
     * at once.
     */
    private val mutex: Mutex = Mutex()

    /**
     * Returns at once; the work runs later on the consumer coroutine, so the callbacks run on an
     * IO thread, not on the caller's thread. Every task starts with retryCount 0.
     */
    @JvmStatic
    fun updateAccountFeatures(
        client: RestClient,
        updatePersonalizationInteractions: Boolean,
        accountFeatureState: AccountFeatureState,
        onResponse: (ApiResponse<AccountFeatureState>) -> Unit,
        onFailure: () -> Unit
    ) {
        clientRef = client
        // The lambda captures the arguments; nothing runs until the consumer takes it from the
        // channel.
        val task: suspend () -> Unit = {
            processTask(
                0,
                updatePersonalizationInteractions,
                accountFeatureState,
                onResponse,
                onFailure
            )
        }
        // Queue the task; the consumer started in init runs it
        scope.launch {
            try {
                // With Channel.UNLIMITED the send never waits for space. It throws only if the
                // channel is closed or this coroutine is cancelled, and the catch logs that case
                // instead of letting it reach the SupervisorJob scope.
                taskChannel.send(task)
            } catch (e: Exception) {
                val nanos = SystemClock.elapsedRealtimeNanos()
                val out = arrayOfNulls<Any>(1)
                // Builds the log prefix into out[0] from fixed numbers mixed with platform values;
                // the routine returns nothing, so the string is read back from the array.
                decryptSendLogString(
                    (Process.getGidForName("") + 88).toByte(),
                    -1654519000 - (ViewConfiguration.getTouchSlop() shr 8),
                    ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toShort(),
                    384803333 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    20 - ExpandableListView.getPackedPositionType(0L),
                    out
                )
                // The decoded prefix is interned, and the exception's toString is appended to it.
                LogInstrumentation.d(tag, (out[0] as String).intern() + e)
            }
        }
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so the consumer loop and
     * later send coroutines outlive a failure in another launch.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Tasks run in the order their sends complete. Because each send runs in its own coroutine,
     * that order need not match the order of the updateAccountFeatures calls.
     */
    private val taskChannel = Channel<suspend () -> Unit>(Channel.UNLIMITED)

    // Create an AtomicBoolean to track the running state
    private val running = AtomicBoolean(false)

    // Key material used to decode the consumer's log message
    private val channelLogNameBytes: ByteArray? = byteArrayOf()
    /**
     * decryptChannelLogString reads this twice: once to size the round key array and once as the
     * keys themselves. Each element first goes through a reflected int-to-int method.
     */
    private val channelLogKey: IntArray? = intArrayOf()

    // Key material and state used to decode the send failure log message
    private val sendLogNameBytes: ByteArray? = byteArrayOf()
    /**
     * Counters kept in 0..127 by the % 128 steps in decryptSendLogString; the parity of their sums
     * picks which branch handles each table entry.
     */
    private var sendLogStateA = 0
    private var sendLogStateB = 1
    /**
     * These two keys go, together with offset and count, into the same reflected two-int method.
     * They are also XORed with the 64-bit mask to shift table indexes and lengths.
     */
    private val sendLogOffsetKey = 1768551361
    private val sendLogLengthKey = 200541888
    /**
     * Passed with key to the reflected call that produces the first decoded character.
     */
    private val sendLogSeed = -488351607
    /**
     * When non-null, this byte table is used instead of sendLogShorts, both for the length and for
     * the characters.
     */
    private val sendLogBytes: ByteArray? = byteArrayOf()
    private val sendLogShorts: ShortArray? = null

    /**
     * The property initializers above run before this block, so scope, taskChannel and mutex
     * already exist when the consumer starts during object initialization.
     */
    init {
        // Run queued tasks one at a time
        scope.launch {
            // Iterating the channel suspends while it is empty and ends only if the channel is
            // closed.
            for (task in taskChannel) {
                // Catching inside the loop keeps one failing task from ending the loop, which
                // would stop every later task.
                try {
                    mutex.withLock {
                        task()
                    }
                } catch (e: Exception) {
                    val out = arrayOfNulls<Any>(1)
                    // The first argument is the length of the string cut from the decoded chars;
                    // the result comes back in out[0].
                    decryptChannelLogString((ViewConfiguration.getJumpTapTimeout() shr 16) + 27, intArrayOf(), out)
                    LogInstrumentation.d(tag, (out[0] as String).intern() + e)
                }
            }
        }
    }

    // Function to process tasks from the channel
    private suspend fun processTask(
        retryCount: Int,
        updatePersonalizationInteractions: Boolean,
        accountFeatureState: AccountFeatureState,
        onResponse: (ApiResponse<AccountFeatureState>) -> Unit,
        onFailure: () -> Unit
    ) {
        // If a task is running, record this one's state and skip it
        if (deferIfRunning(updatePersonalizationInteractions, accountFeatureState)) return

        // Set the flag to indicate task execution has started
        running.set(true)

        // Without the personalization flag the request carries no rank ids, so the map is emptied
        // on the caller's own state object.
        if (!updatePersonalizationInteractions) {
            accountFeatureState.personalizationRankIds = emptyMap()
        }

        withContext(Dispatchers.IO) {
            val response: ApiResponse<AccountFeatureState>? = null

            // onFailure runs only when response is null; onResponse returns Unit, so the let
            // result is never null after it runs.
            response?.let {
                onResponse(it)
            } ?: onFailure()
        }
    }

    // Returns false when no task is running. Otherwise stores the new state in requestInfo,
    // merging the personalization rank ids when either request asks for personalization, and returns true.
    private fun deferIfRunning(
        updatePersonalizationInteractions: Boolean,
        accountFeatureState: AccountFeatureState
    ): Boolean {
        if (!running.get()) return false
        // The earlier deferred flag is ORed with this request's flag, so once any deferred request
        // asked for personalization it stays true until clearRequestInfo. Stored false with new
        // true gives true; stored true with new false still gives true.
        val updatePersonalization =
            requestInfo?.skipPersonalization.orElse { false } || updatePersonalizationInteractions
        if (updatePersonalization) {
            // The stored rank ids are copied first and the new interaction lists are merged into
            // them, so stored keys keep their place and values ahead of the new ones.
            val interactions = accountFeatureState.personalizationInteractionsMap
            accountFeatureState.personalizationRankIds =
                mergeMaps(interactions, requestInfo?.rankIds ?: emptyMap())
        } else {
            accountFeatureState.personalizationRankIds = emptyMap()
        }
        // Replaces any earlier deferred request; only the newest state, with its merged ids, is
        // kept.
        requestInfo = RequestInfo(accountFeatureState, skipPersonalization = updatePersonalization)
        return true
    }

    /**
     * Constant false; it reads no state.
     */
    @JvmStatic
    fun isEnabled() = false

    /**
     * A union that keeps each element's first occurrence, since Kotlin's Set plus Set keeps
     * insertion order: [a, b] and [b, c] give [a, b, c]. Duplicates within one list are dropped
     * too, so [a, a] and [] give [a].
     */
    private fun <T> mergeAll(pathToMethodMap: List<T>, methodMap: List<T>): ArrayList<T> =
        ArrayList(pathToMethodMap.toSet() + methodMap.toSet())

    /**
     * Builds a new map from copied lists and never modifies the inputs. For example, methodMap
     * {k=[1]} and pathToMethodMap {k=[1, 2], j=[3]} give {k=[1, 2], j=[3]}, with k first because
     * methodMap keys are inserted first.
     */
    private fun <K, V> mergeMaps(
        pathToMethodMap: Map<K, List<V>>,
        methodMap: Map<K, List<V>>
    ): Map<K, ArrayList<V>> {
        val mergeLists = { existing: ArrayList<V>, extractedValue: List<V> -> mergeAll(existing, extractedValue) }
        // Sized from the two maps' counts. LinkedHashMap keeps keys in insertion order, which is
        // what makes the methodMap-first order hold.
        val result = LinkedHashMap<K, ArrayList<V>>(methodMap.size + pathToMethodMap.size)

        // Copy methodMap first.
        result.putAll(
            methodMap.mapValues { (key, value) ->
                ArrayList(value)  // Create a new ArrayList for each list
            }
        )

        // Merge each list into the existing one, or copy it when the key is new
        pathToMethodMap.forEach { (key, extractedValue) ->
            result[key] = result[key]?.let { mergeLists(it, extractedValue) } ?: ArrayList(extractedValue)
        }

        return result
    }

    // Decodes an obfuscated string from int blocks
    private fun decryptChannelLogString(resultLength: Int, data: IntArray, out: Array<Any?>) {
        // Holds the two 32-bit halves and the block counter, because the reflected helpers receive
        // this object rather than plain values.
        val state = ICustomTabsServiceStub()
        val block = CharArray(4)
        // Each int of data carries two chars, so n ints yield 2n chars before the result is cut to
        // resultLength.
        val chars = CharArray(data.size * 2)
        var sizingKey = channelLogKey
        if (sizingKey != null) {
            val transformed = IntArray(sizingKey.size)
            for (index in sizingKey.indices) {
                val value = sizingKey[index]
                transformed[index] = try {
                    // Looks up a cached Method by id. On null, the longer overload builds it from
                    // three numbers, a name from channelLogMethodName and the parameter types; the
                    // Method is then invoked statically with one int.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    if (method == null) {
                        val first = 15 - TextUtils.getOffsetBefore("", 0)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val second = 597 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        val complexToFloat1 = TypedValue.complexToFloat(0)
                        val third = (54782
                                - (if (complexToFloat1 > 0.0f) 1 else if (complexToFloat1 == 0.0f) 0 else -1)).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1512481468, false,
                            channelLogMethodName(0, 0, 0), arrayOf<Class<*>>(Integer.TYPE))
                    }
                    (method as Method).invoke(null, value) as Int
                } catch (e: Throwable) {
                    // Reflection wraps the target's exception in InvocationTargetException;
                    // rethrowing the cause lets callers see the original exception.
                    throw e.cause ?: e
                }
            }
            sizingKey = transformed
        }
        // Only the size of the transformed array is used here; roundKeys gets that same length.
        val keyLength = sizingKey!!.size
        val roundKeys = IntArray(keyLength)
        var key = channelLogKey
        if (key != null) {
            val transformed = IntArray(key.size)
            var index = 0
            while (index < key.size) {
                val value = key[index]
                transformed[index] = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            ExpandableListView.getPackedPositionType(0L) + 15,
                            596 - TextUtils.lastIndexOf("", '0', 0, 0),
                            ((ViewConfiguration.getTouchSlop() shr 8) + 54782).toChar(),
                            1512481468, false, channelLogMethodName(0, 0, 0), arrayOf<Class<*>>(Integer.TYPE))
                    }
                    (method as Method).invoke(null, value) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                index++
            }
            key = transformed
        }
        // roundKeys needs at least 18 entries, because rounds 0 to 15 and the final step read
        // indexes 0 through 17.
        System.arraycopy(key, 0, roundKeys, 0, keyLength)
        state.ICustomTabsCallback = 0
        // Reads data two ints at a time, so data must have an even length; an odd length would
        // read past the end.
        while (state.ICustomTabsCallback < data.size) {
            // Splits each int into high and low 16-bit chars and rebuilds the same int. For
            // example, 0x00120034 becomes chars 0x0012 and 0x0034, then 0x00120034 again.
            block[0] = (data[state.ICustomTabsCallback] shr 16).toChar()
            block[1] = data[state.ICustomTabsCallback].toChar()
            block[2] = (data[state.ICustomTabsCallback + 1] shr 16).toChar()
            block[3] = data[state.ICustomTabsCallback + 1].toChar()
            state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
            state.a = (block[2].code shl 16) + block[3].code
            ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
            // Each of the 16 rounds XORs the left half with that round's key and feeds it to a
            // mixing function and then a reflected combine step. The right half then moves to the
            // left, and the combined value becomes the new right half.
            for (round in 0 until 16) {
                state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[round]
                val mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
                val next = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 29,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1754,
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            240249545, false, channelLogMethodName(0, 5, 0),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, mixed, state, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.ArtificialStackFrames = state.a
                state.a = next
            }
            // Undoes the last round's swap, then XORs the right half with roundKeys[16] and the
            // left half with roundKeys[17].
            val swapped = state.ArtificialStackFrames
            state.ArtificialStackFrames = state.a
            state.a = swapped
            state.a = state.a xor roundKeys[16]
            state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[17]
            block[0] = (state.ArtificialStackFrames ushr 16).toChar()
            block[1] = state.ArtificialStackFrames.toChar()
            block[2] = (state.a ushr 16).toChar()
            block[3] = state.a.toChar()
            ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
            // The four output chars go to twice the counter onward; for a counter of 2, which
            // reads data[2] and data[3], they land in slots 4 to 7.
            chars[state.ICustomTabsCallback * 2] = block[0]
            chars[state.ICustomTabsCallback * 2 + 1] = block[1]
            chars[state.ICustomTabsCallback * 2 + 2] = block[2]
            chars[state.ICustomTabsCallback * 2 + 3] = block[3]
            // This reflected call receives the state object; the counter is changed nowhere else
            // in this loop.
            try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        View.getDefaultSize(0, 0) + 24,
                        ExpandableListView.getPackedPositionType(0L) + 914,
                        (51790 - AndroidCharacter.getMirror('0').code).toChar(),
                        1629930826, false, channelLogMethodName(0, 6, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first resultLength chars become the string; a resultLength above data.size * 2
        // would throw.
        out[0] = String(chars, 0, resultLength)
    }

    // Builds the name used to look up a decoding method
    private fun channelLogMethodName(indexSeed: Short, valueSeed: Short, lengthSeed: Short): String {
        // With all-zero seeds the loop stops on its first pass: last is 0, so the array holds one
        // byte, valueSeed + 110, and channelLogNameBytes is never read. The calls here pass
        // lengthSeed 0 with valueSeed 0, 5 and 6, giving 110, 115 and 116.
        var value = valueSeed + 110
        val scaledLength = lengthSeed * 3
        var index = 3 - indexSeed * 2
        val source = channelLogNameBytes
        val bytes = ByteArray(1 - scaledLength)
        val last = 0 - scaledLength
        var position = -1
        if (source == null) {
            value += -last
        }
        while (true) {
            index++
            position++
            bytes[position] = value.toByte()
            if (position == last) {
                // The String(bytes, hibyte) constructor builds each char from hibyte 0 and the
                // byte's low eight bits, so each byte maps to the char with the same unsigned
                // value.
                return java.lang.String(bytes, 0).toString()
            }
            // Reached only when last is above 0, which needs a negative lengthSeed; each following
            // byte subtracts the next source entry from the running value.
            value += -source!![index]
        }
    }

    // Decodes an obfuscated string from byte or short data
    private fun decryptSendLogString(seed: Byte, offset: Int, step: Short, key: Int, count: Int, out: Array<Any?>) {
        // Carries the read index, the previous char and the current char between this method and
        // the reflected helpers.
        val state = ICustomTabsCallback_Parcel()
        val builder = StringBuilder()
        val lengthKey = sendLogLengthKey
        // A reflected two-int method combines count with sendLogLengthKey; a result of -1 means
        // the length must be read from a table instead.
        var charCount = try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
            if (method == null) {
                val first = 40 - TextUtils.lastIndexOf("", '0', 0, 0)
                val second = 1218 - Color.alpha(0)
                val third = TextUtils.getTrimmedLength("").toChar()
                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1993533228, false,
                    sendLogMethodName(0, 0, 0), arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
            }
            (method as Method).invoke(null, count, lengthKey) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val useBytes: Int
        // Besides choosing useBytes, each branch advances sendLogStateB by a different step.
        if (charCount == -1) {
            sendLogStateB = (sendLogStateA + 115) % 128
            useBytes = 1
        } else {
            sendLogStateB = (sendLogStateA + 11) % 128
            useBytes = 0
        }
        if (useBytes != 0) {
            var bytes = sendLogBytes
            if (bytes != null) {
                val length = bytes.size
                val transformed = ByteArray(length)
                var index = 0
                while (index < length) {
                    val next = sendLogStateB + 83
                    sendLogStateA = next % 128
                    if (next % 2 != 0) {
                        val value = bytes[index]
                        transformed[index] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                val first = 34 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                val second = TextUtils.getTrimmedLength("") + 1983
                                val third = (Color.green(0) + 8567).toChar()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -734731147,
                                    false, sendLogMethodName(1, 0, 0), arrayOf<Class<*>>(Integer.TYPE))
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        index = index ushr 1
                        continue
                    }
                    val value = bytes[index]
                    transformed[index] = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val first = 34 - (if (packedPositionForGroup < 0L) -1
                                else if (packedPositionForGroup == 0L) 0 else 1)
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val second = 1983 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                            val third = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 8567).toChar()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -734731147,
                                false, sendLogMethodName(1, 0, 0), arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (method as Method).invoke(null, value.toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    index++
                }
                bytes = transformed
            }
            // The length comes from a table entry: the byte table when present, otherwise the
            // short table, masked and shifted by sendLogLengthKey.
            if (bytes != null) {
                val original = sendLogBytes
                val offsetKey = sendLogOffsetKey
                val index = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    if (method == null) {
                        val first = 40 - TextUtils.indexOf("", '0')
                        val second = TextUtils.indexOf("", "", 0) + 1218
                        val third = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1993533228, false,
                            sendLogMethodName(0, 0, 0), arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                    }
                    (method as Method).invoke(null, offset, offsetKey) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                charCount = ((original!![index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        + (sendLogLengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
            } else {
                charCount = ((sendLogShorts!![offset + (sendLogOffsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()]
                        .toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        + (sendLogLengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
            }
        }
        // A zero or negative length skips decoding and leaves an empty string in out[0].
        if (charCount > 0) {
            var stateB = sendLogStateB
            sendLogStateA = (stateB + 27) % 128
            // The read index starts near offset + charCount, and the branches that post-decrement
            // it read the table from the end toward the start.
            val start = offset + charCount - 2 + (sendLogOffsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()
            val extra: Int
            if (useBytes != 0) {
                extra = 1
            } else {
                stateB += 123
                sendLogStateA = stateB % 128
                extra = 0
            }
            state.ArtificialStackFrames = start + extra
            val seedValue = sendLogSeed
            // The first char comes from a reflected call given the state, key, sendLogSeed and
            // builder. It is appended and kept in state.a as the previous char.
            val first = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                if (method == null) {
                    val lookupFirst = 20 - TextUtils.indexOf("", '0', 0, 0)
                    val lookupSecond = (KeyEvent.getMaxKeyCode() shr 16) + 2043
                    val lookupThird = (12290 - View.getDefaultSize(0, 0)).toChar()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupFirst, lookupSecond, lookupThird,
                        -1074284560, false, sendLogMethodName(3, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java))
                }
                (method as Method).invoke(null, state, key, seedValue, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (first as StringBuilder).append(state.ICustomTabsCallbackStub)
            state.a = state.ICustomTabsCallbackStub.code
            var bytes = sendLogBytes
            if (bytes != null) {
                sendLogStateB = (sendLogStateA + 31) % 128
                val length = bytes.size
                val transformed = ByteArray(length)
                for (index in 0 until length) {
                    transformed[index] = (bytes[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                }
                bytes = transformed
            }
            val useBytesForChars = if (bytes != null) 1 else 0
            state.ICustomTabsCallback = 1
            // Each later char, for counter 1 up to charCount - 1, is built from one table entry,
            // step, seed and the previous char's code, so every char depends on the one before it.
            while (state.ICustomTabsCallback < charCount) {
                if (useBytesForChars != 0) {
                    val next = sendLogStateB + 3
                    sendLogStateA = next % 128
                    val value: Int
                    if (next % 2 != 0) {
                        val current = (sendLogBytes!![state.ArtificialStackFrames].toLong()
                                and 0x386a4e3d0bf406c7L).toInt().toByte()
                        value = state.a * ((current * step).toByte().toInt() xor seed.toInt())
                    } else {
                        val current = (sendLogBytes!![state.ArtificialStackFrames--].toLong()
                                xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        value = state.a + ((current + step).toByte().toInt() xor seed.toInt())
                    }
                    state.ICustomTabsCallbackStub = value.toChar()
                } else {
                    val current = (sendLogShorts!![state.ArtificialStackFrames--].toLong()
                            xor 0x386a4e3d0bf406c7L).toInt().toShort()
                    state.ICustomTabsCallbackStub =
                        (state.a + ((current + step).toShort().toInt() xor seed.toInt())).toChar()
                }
                builder.append(state.ICustomTabsCallbackStub)
                // Storing the new char's code here feeds the next iteration; the output would
                // change if this line moved above the append.
                state.a = state.ICustomTabsCallbackStub.code
                state.ICustomTabsCallback++
            }
        }
        // After decoding the builder holds charCount chars, the first plus charCount - 1 from the
        // loop; otherwise it is empty.
        out[0] = builder.toString()
    }

    // Builds the name used to look up a decoding method
    private fun sendLogMethodName(valueSeed: Int, lengthSeed: Short, indexSeed: Short): String {
        // With lengthSeed 0, last is 0 and the loop returns after storing one byte, valueSeed +
        // 108, without reading sendLogNameBytes. The calls here pass valueSeed 0, 1 and 3, giving
        // 108, 109 and 111.
        var index = 3 - indexSeed * 3
        val last = lengthSeed * 4
        val source = sendLogNameBytes
        var value = valueSeed + 108
        val bytes = ByteArray(last + 1)
        var position = 0
        if (source == null) {
            value = last + value
        }
        while (true) {
            // For a positive lengthSeed, each later byte adds the next sendLogNameBytes entry to
            // the running value, where channelLogMethodName subtracts; the array holds last + 1
            // bytes.
            bytes[position] = value.toByte()
            index++
            if (position == last) {
                return java.lang.String(bytes, 0).toString()
            }
            position++
            value += source!![index]
        }
    }

}
