/*
 * Keeps one OptimizelySessionGraph per session key and tracks which one is current, switching as
 * auth status and key values arrive. The constructor stores a graph for initialGraphKey. It then
 * joins the auth status flow with the key flow in the given scope and passes each resulting
 * GraphKey to graphFor, which reuses or builds the graph and updates currentGraphKey. graphFor and
 * currentGraph both lock the manager, so the current key and its map entry change together and are
 * read together. GraphKey turns its three fields into the string used as the map key, and the
 * companions' decoding routines build log texts, error texts and some key text at runtime through
 * helper methods fetched via ReflectionCache.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import decoder.LongCipherState
import decoder.ReflectionCache
import decoder.ShortCipherState
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Internal holder of per-session and per-pre/post-auth [OptimizelySessionGraph] instances.
 *
 * Keyed by [GraphKey], which is derived from the combination of [AuthStatus] and session identifier.
 * A new graph is selected whenever the auth status or the key flow emits a key with a different
 * [GraphKey.sessionId].
 *
 * ## Concurrency
 * [graphs] is a [ConcurrentHashMap] populated by [graphFor] while holding the lock on this
 * manager, so the existence check and the factory call happen together. [currentGraph] holds the
 * same lock during its read so it sees a consistent `(currentGraphKey, graphs[currentGraphKey])` pair.
 */
internal class SessionGraphManager(
    private val graphFactory: (OptimizelySessionGraph.Params) -> OptimizelySessionGraph,
    private val params: OptimizelySessionGraph.Params,
    private val sessionIdProvider: () -> String,
    authStatusFlow: Flow<AuthStatus>,
    graphKeyFlow: Flow<String>,
    scope: CoroutineScope,
    logger: IdentityLogger,
) {

    // Logger tagged with this class
    private val logClassLogger: ClassLogger = logger.classLogger(SessionGraphManager::class)

    /**
     * Starts as initialGraphKey, whose graph the init block stores. Only graphFor replaces it, and
     * only while holding the manager's lock; currentGraph reads it under the same lock.
     */
    private var currentGraphKey: GraphKey = initialGraphKey

    /**
     * Keyed by GraphKey.sessionId rather than by GraphKey itself, so two keys that render the same
     * string share one graph. For example, a post-auth key with secondary value abc and id x is
     * stored under POST_AUTH-abc-x.
     */
    private val graphs: ConcurrentHashMap<String, OptimizelySessionGraph> = ConcurrentHashMap()

    /**
     * Runs after the property initializers above, so the logger and currentGraphKey are ready. The
     * initial graph is stored before the flows are launched, so currentGraph succeeds even before
     * both flows have emitted.
     */
    init {
        // Logs the initial key's map string with a message text produced by decodeString.
        logClassLogger.verbose(
            decodeString(20477 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf()).intern(),
            currentGraphKey.sessionId
        )
        // Seed the graphs map with the initial graph
        graphs[currentGraphKey.sessionId] = graphFactory(params.copy(graphKey = currentGraphKey))

        // Combine the auth status with the key flow so that a change of either selects the matching graph.
        authStatusFlow
            .distinctUntilChanged()
            .map { status ->
                status to when (status) {
                    // Pre-auth keys carry no secondary value. GraphKey.sessionId then renders the
                    // null as the text null, giving strings such as PRE_AUTH-null-<id>.
                    AuthStatus.PRE_AUTH -> null
                    // The provider is called once per distinct auth status emission, not for each
                    // key flow emission, so a post-auth secondary value stays fixed until the
                    // status changes again. combine emits only after both flows have produced a
                    // value, and then pairs the latest value of each.
                    AuthStatus.POST_AUTH -> sessionIdProvider()
                }
            }
            .combine(graphKeyFlow.distinctUntilChanged()) { (status, secondaryValue), id ->
                GraphKey(id, status, secondaryValue)
            }
            .onEach { graphKey -> graphFor(graphKey) }
            .launchIn(scope)
    }

    /**
     * Makes [graphKey] current and returns its graph, creating it if none is stored for it yet.
     */
    private fun graphFor(graphKey: GraphKey): OptimizelySessionGraph = synchronized(this) {
        // If the sessionId passed in changed create or get the graph for it
        if (currentGraphKey.sessionId != graphKey.sessionId) {
            // Set before the lookup so that, once the lock is released, currentGraph sees the new
            // key together with its stored graph.
            currentGraphKey = graphKey

            // Only create a new OptimizelySessionGraph if none is stored for this key
            var newGraphCreated = false
            // getOrPut runs the factory only when no graph is stored under this string, and the
            // flag records whether it ran so the two outcomes are logged differently. Because the
            // whole block holds the manager's lock, two keys with the same string cannot both
            // build a graph here.
            val newGraph = graphs.getOrPut(graphKey.sessionId) {
                // A new OptimizelySessionGraph is created and placed in the graph map
                logClassLogger.verbose(
                    decodeString(Drawable.resolveOpacity(0, 0) + 20477, charArrayOf()).intern(),
                    graphKey.sessionId
                )
                // The new graph receives params with graphKey replaced by the key it was built
                // for.
                graphFactory(params.copy(graphKey = graphKey)).also {
                    newGraphCreated = true
                }
            }
            // Reached when the string was stored earlier, for example when the key flow returns to
            // a session id that was already seen under the same status and secondary value.
            if (!newGraphCreated) {
                // An existing OptimizelySessionGraph was found in the graph map
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                logClassLogger.verbose(
                    decodeString(
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 13103,
                        charArrayOf()
                    ).intern(),
                    graphKey.sessionId
                )
            }
            // The returned graph is the one now stored under the new current key.
            newGraph
        }

        // The sessionId passed in does not have a changed graph, no new graph created
        else {
            // The new key has the same map string as the current one. currentGraphKey keeps its
            // earlier GraphKey object even if the new key differs in fields, such as null versus
            // the text null as secondary value, because both render the same string.
            logClassLogger.verbose(
                decodeString(AndroidCharacter.getMirror('0').code + 38545, charArrayOf()).intern(),
                graphKey.sessionId
            )
            // Calls currentGraph while already holding the lock. JVM monitors are reentrant, so
            // the nested synchronized block does not block.
            currentGraph()
        }
    }

    /**
     * Get the current graph (pre-auth or post-auth). Throws if no graph is stored for the current key.
     */
    fun currentGraph(): OptimizelySessionGraph = synchronized(this) {
        // Read once so the lookup and the error message use the same key.
        val key = currentGraphKey

        // A missing entry raises IllegalStateException through error. The message joins decoded
        // text with the key's toString and all stored map strings, then trims surrounding
        // whitespace.
        graphs[key.sessionId] ?: error(
            (decodeString(15073 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf()).intern() +
                key +
                decodeString(View.MeasureSpec.getMode(0) + 62683, charArrayOf()).intern() +
                graphs.keys.joinToString(
                    decodeString(
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 27967,
                        charArrayOf('\uc710')
                    ).intern()
                ) +
                decodeString(TextUtils.lastIndexOf("", '0') + 7902, charArrayOf()).intern()).trim()
        )
    }

/**
 * Uniquely identifies a graph by [status], the [secondaryValue] within that status and
 * [sessionIdValue].
 */
internal class GraphKey(
    val sessionIdValue: String,
    val status: AuthStatus,
    /** The discriminator within [status]; a blank value is replaced in [sessionId]. */
    val secondaryValue: String?,
) {
    /** Map key combining status, secondary value and session id. */
    val sessionId: String = "${status.name}-${
        secondaryValue?.ifBlank {
            decodeKeyString(
                ((ViewConfiguration.getTouchSlop() shr 8) - 30).toByte(),
                1770505965 - Color.alpha(0),
                (80 - TextUtils.lastIndexOf("", '0', 0)).toShort(),
                1112440026 + TextUtils.lastIndexOf("", '0', 0),
                (ViewConfiguration.getDoubleTapTimeout() shr 16) - 93
            ).intern()
        }
    }-$sessionIdValue"

    /**
     * Renders the three fields between decoded labels and closes with a parenthesis.
     * currentGraph's error message uses this text, while map lookups use sessionId instead.
     */
    override fun toString(): String {
        // Each label comes from decodeKeyString with its own argument set; intern returns the
        // pooled instance on repeated calls.
        val prefix = decodeKeyString(
            (57 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte(),
            1770505967 + java.lang.Long.signum(SystemClock.elapsedRealtime()),
            (25 - TextUtils.indexOf("", '0')).toShort(),
            1112439986 - TextUtils.getTrimmedLength(""),
            -85 - (ViewConfiguration.getTouchSlop() shr 8)
        ).intern()
        val statusLabel = decodeKeyString(
            (77 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(),
            (ViewConfiguration.getLongPressTimeout() shr 16) + 1770505979,
            (ExpandableListView.getPackedPositionType(0L) + 93).toShort(),
            1112439959 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            (ViewConfiguration.getTouchSlop() shr 8) - 84
        ).intern()
        // Only the sign of this value is used, to pick one of three amounts added to the first
        // decodeKeyString argument.
        val maxVolume = AudioTrack.getMaxVolume()
        val secondaryLabel = decodeKeyString(
            ((if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) - 49).toByte(),
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1770505991,
            (77 - Drawable.resolveOpacity(0, 0)).toShort(),
            java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()) + 1112439958,
            -87 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        ).intern()
        // A null secondary value is rendered as null here, as it is in sessionId.
        return "$prefix$sessionIdValue$statusLabel$status$secondaryLabel$secondaryValue)"
    }

    /**
     * Compares the three fields, not sessionId. So GraphKey(x, POST_AUTH, null) and GraphKey(x,
     * POST_AUTH, "null") are unequal, although both map to POST_AUTH-null-x.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GraphKey) return false
        return sessionIdValue == other.sessionIdValue &&
            status == other.status &&
            secondaryValue == other.secondaryValue
    }

    /**
     * Combines the same three fields as equals with the usual multiplier 31, a null secondary
     * value contributing 0, so equal keys hash equally.
     */
    override fun hashCode(): Int {
        var result = sessionIdValue.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (secondaryValue?.hashCode() ?: 0)
        return result
    }

    /**
     * Tables and seeds read only by decodeKeyString and keyMethodName.
     */
    companion object {
        /**
         * Applied by xor to table entries and to cipherOffset and cipherLengthKey before they are
         * used as numbers.
         */
        private const val XOR_MASK = 0x386a4e3d0bf406c7L
        /**
         * An empty array, not null, so keyMethodName skips its null-source adjustment.
         */
        private val keyNameBytes: ByteArray? = byteArrayOf()
        /**
         * Null, so decodeKeyString takes its byte-table branches whenever cipherBytes is non-null.
         */
        private val cipherShorts: ShortArray? = null
        private val cipherBytes: ByteArray? = byteArrayOf()
        private val cipherOffset = -1651753004
        private val cipherLengthKey = 200541862
        private val cipherStepKey = -1236957870

        // Decodes an obfuscated string from the cipher tables.
        private fun decodeKeyString(mask: Byte, offset: Int, shift: Short, stepSeed: Int, lengthSeed: Int): String {
            // Holds the read position, the last character produced and the running count while
            // decodeKeyString works; the step helper also receives it.
            val state = ShortCipherState()
            val builder = StringBuilder()
            val lengthKey = cipherLengthKey
            // Asks a helper method for the output length from lengthSeed and cipherLengthKey. The
            // helper is found by ReflectionCache.find, or else loaded by ReflectionCache.load.
            var length = try {
                val lengthMethod = (ReflectionCache.find(-1843677316) ?: ReflectionCache.load(
                    TextUtils.indexOf("", '0', 0) + 42,
                    ExpandableListView.getPackedPositionType(0L) + 1218,
                    (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                    1993533228, false, keyMethodName(0, -1, 3),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java),
                )) as Method
                lengthMethod.invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                // Reflective calls wrap the helper's own exception in InvocationTargetException.
                // Rethrowing its cause lets callers see the original failure, and the same pattern
                // recurs for every helper call below.
                throw e.cause ?: e
            }
            // A length of -1 means the real length must be read from a table entry instead.
            val fromTable = length == -1
            if (fromTable) {
                var table = cipherBytes
                if (table != null) {
                    // Builds a copy of the table with each entry passed through another
                    // reflectively loaded helper.
                    val converted = ByteArray(table.size)
                    for (position in table.indices) {
                        converted[position] = try {
                            val byteMethod = (ReflectionCache.find(821933093) ?: ReflectionCache.load(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 34,
                                View.combineMeasuredStates(0, 0) + 1983,
                                (ExpandableListView.getPackedPositionChild(0L) + 8568).toChar(),
                                -734731147, false, keyMethodName(0, -1, 2),
                                arrayOf<Class<*>>(Int::class.java),
                            )) as Method
                            byteMethod.invoke(null, table[position].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = converted
                }
                // The entry index comes from a helper applied to offset and cipherOffset. The
                // entry is xored with XOR_MASK, the unmasked cipherLengthKey is added, and the sum
                // is truncated to a byte. The short-table branch does the same with a directly
                // computed index.
                length = if (table != null) {
                    val tableIndex = try {
                        val indexMethod = (ReflectionCache.find(-1843677316) ?: run {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            ReflectionCache.load(
                                41 - ExpandableListView.getPackedPositionGroup(0L),
                                1219 - java.lang.Long.signum(uptimeMillis),
                                (MotionEvent.axisFromString("") + 1).toChar(),
                                1993533228, false, keyMethodName(0, -1, 3),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java),
                            )
                        }) as Method
                        indexMethod.invoke(null, offset, cipherOffset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((cipherBytes!![tableIndex].toLong() xor XOR_MASK).toInt().toByte() +
                        (cipherLengthKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    ((cipherShorts!![offset + (cipherOffset.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (cipherLengthKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less appends nothing.
            if (length > 0) {
                // The read position starts at the far end of this string's slice of the table, one
                // step further when the length came from a table entry, because characters are
                // read backwards.
                state.position = offset + length - 2 + (cipherOffset.toLong() xor XOR_MASK).toInt() +
                    (if (fromTable) 1 else 0)
                val stepKey = cipherStepKey
                val appended = try {
                    val stepMethod = (ReflectionCache.find(1530849184) ?: run {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        ReflectionCache.load(
                            20 - TextUtils.indexOf("", '0', 0),
                            2043 - (Process.myPid() shr 22),
                            (java.lang.Long.signum(elapsedRealtimeNanos) + 12289).toChar(),
                            -1074284560, false, keyMethodName(0, -1, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java),
                        )
                    }) as Method
                    // The step helper receives the state, the builder and two seeds, and returns
                    // the builder. state.current is then appended as the first character.
                    stepMethod.invoke(null, state, stepSeed, stepKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var table = cipherBytes
                if (table != null) {
                    val converted = ByteArray(table.size)
                    for (position in table.indices) {
                        converted[position] = (table[position].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    table = converted
                }
                // Chooses between the byte and short tables depending on whether cipherBytes is
                // null.
                val useBytes = table != null
                // One character is already in the builder, so the count starts at 1 and the loop
                // adds length minus 1 more.
                state.count = 1
                while (state.count < length) {
                    if (useBytes) {
                        val value = (cipherBytes!![state.position--].toLong() xor XOR_MASK).toInt().toByte()
                        // Each character is the previous one plus the unmasked entry after adding
                        // shift and xoring with mask, so characters form a running sum. A wrong
                        // entry therefore shifts every later character.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (cipherShorts!![state.position--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Holds exactly length characters when length is positive.
            return builder.toString()
        }

        // Builds the name of a reflectively loaded helper method.
        private fun keyMethodName(lengthSeed: Byte, offsetSeed: Short, valueSeed: Int): String {
            // The output has lengthSeed*2+1 bytes. Every call here passes 0, giving a single byte
            // computed from valueSeed alone, so source is never indexed.
            val length = lengthSeed * 2 + 1
            var value = 111 - valueSeed
            val source = keyNameBytes
            var position = offsetSeed + 4
            val bytes = ByteArray(length)
            var index = 0
            if (source == null) {
                value = -position + value
            }
            // Each later byte is the previous value minus the next source byte, read forward from
            // offsetSeed+5.
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to one character, so the name has exactly length
                    // characters.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                val delta = source!![position]
                index = next
                value = -delta + value
            }
        }
    }
}

    /**
     * Holds initialGraphKey and the helpers that build log and error texts for the manager.
     */
    companion object {
        /**
         * Combined by xor with a second constant and applied to every value the transform helper
         * returns.
         */
        private const val CIPHER_KEY = 8720259709530934298L
        /**
         * Empty rather than null, so methodName skips its null-source adjustment.
         */
        private val nameBytes: ByteArray? = byteArrayOf()

        /** Key of the graph created when a manager starts. */
        val initialGraphKey: GraphKey = GraphKey(
            decodeString((ViewConfiguration.getEdgeSlop() shr 16) + 37483, charArrayOf()).intern(),
            AuthStatus.PRE_AUTH,
            null
        )

        // Decodes an obfuscated string from its encoded characters.
        private fun decodeString(seed: Int, chars: CharArray): String {
            // Carries the seed and index shared with the transform and advance helpers.
            val state = LongCipherState()
            state.seed = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // The loop never changes state.index itself. It moves on only because the advance
            // helper updates the state passed to it.
            while (state.index < chars.size) {
                val index = state.index
                val c = chars[state.index]
                try {
                    val transform = (ReflectionCache.find(-685635174) ?: run {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        ReflectionCache.load(
                            37 - TextUtils.indexOf("", "", 0),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 283,
                            (1 - java.lang.Long.signum(zoomControlsTimeout)).toChar(),
                            871061962, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java),
                        )
                    }) as Method
                    // Each character's transform result is xored with both constants before being
                    // stored.
                    values[index] = (transform.invoke(null, c.code, state, state) as Long) xor
                        (CIPHER_KEY xor 0x63ac783c8156cb00L)
                    val advance = (ReflectionCache.find(742444722) ?: run {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        ReflectionCache.load(
                            21 - java.lang.Long.signum(packedPositionForGroup),
                            660 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (23601 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            -930504990, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }) as Method
                    advance.invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass turns each stored Long into a character by keeping its low 16 bits,
            // again relying on the advance helper to step state.index.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    val advance = (ReflectionCache.find(742444722) ?: run {
                        val minVolume = AudioTrack.getMinVolume()
                        ReflectionCache.load(
                            21 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1),
                            View.MeasureSpec.getMode(0) + 660,
                            (23601 - KeyEvent.normalizeMetaState(0)).toChar(),
                            -930504990, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }) as Method
                    advance.invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result always has as many characters as the input array.
            return String(result)
        }

        // Builds the name of a reflectively loaded helper method.
        private fun methodName(lengthSeed: Short, offsetSeed: Int, valueSeed: Short): String {
            // With all seeds 0, as in every call here, the array has one byte and the loop returns
            // after writing it, before source is read.
            var value = valueSeed * 3 + 100
            var position = 3 - offsetSeed * 2
            val doubled = lengthSeed * 2
            val source = nameBytes
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            if (source == null) {
                index = -1
                value = -position + last
            }
            while (true) {
                index++
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each further byte would subtract the next source byte from the previous value.
                value = -source!![position] + value
            }
        }
    }
}
