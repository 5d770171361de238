/*
 * Builds the Optimizely-backed feature registry and exposes it through getFeatureRegistry.
 * Construction happens in three init blocks plus one property initializer, and Kotlin runs them in
 * textual order. A coroutine logs the builder's enabled check, and a timed event manager is built
 * from the handler. FeatureFlaggedOptimizely is then built around a lazily provided wrapper.
 * Finally it is wrapped in an OptimizelyFeatureRegistry that delegates to the given registry and
 * is synced with the repo and the logged-in status. A private companion turns stored char data
 * into the log message through table mapping, chained per-character reflective calls, rotation,
 * reversal and shifting.
 */
package com.velberen.android.identity.featureregistry.internal.optimizely

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.analytics.common.internal.FeatureStatusRepo
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.createTimedEventHandling
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.featureregistry.internal.IsLoggedInProviderForFeatureRegistry
import com.velberen.android.identity.featureregistry.internal.syncWith
import com.velberen.android.identity.featureregistry.optimizely.OptimizelyWrapper
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.log
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Constructor parameters are not kept as fields; they live on only through the objects the init
 * blocks build from them. timeProvider defaults to null and is passed unchanged to
 * createTimedEventHandling.
 */
internal class OptimizelyGraph(
    scope: CoroutineScope,
    optimizelyProvider: () -> OptimizelyWrapper,
    logger: IdentityLogger,
    handler: KeyPairEventHandler,
    builderIsOptimizelyEnabled: suspend () -> Boolean,
    registryProvider: IsLoggedInProviderForFeatureRegistry,
    registry: IdentityFeatureRegistry,
    source: StoreFeatureSource,
    repo: FeatureStatusRepo,
    timeProvider: (() -> Long)? = null,
) {

    /**
     * This is the logger for the Optimizely Graph
     */
    private val logger: ClassLogger = logger.log(OptimizelyGraph::class)

    /**
     * This is the Internal Feature Flagged Implementation of Optimizely
     */
    val featureFlaggedOptimizely: FeatureFlaggedOptimizely

    /**
     * This is the Registry, where Optimizely is wrapped and synced with the feature status repo
     * and the logged-in status
     */
    private val optimizelyFeatureRegistry: IdentityFeatureRegistry

    /**
     * This is the Timed Event Handler handed to the Optimizely Feature Registry.
     */
    private val timedEventManager: RetrieveFeatureFlagsTimedEventManager

    /**
     * Logs the result of the builder's isOptimizelyEnabled check in the given [CoroutineScope]
     * and creates the timed event manager from the [KeyPairEventHandler].
     */
    init {
        // The launch returns at once, so this log line may be written after construction has
        // finished. builderIsOptimizelyEnabled is a suspend function, which is why it is called
        // inside the coroutine. Its result is only logged; the graph's own enabled answer comes
        // from isOptimizelyEnabledFn.
        scope.launch {
            // Qualified with this@OptimizelyGraph because the bare name logger inside an init
            // block refers to the IdentityLogger constructor parameter, not the ClassLogger
            // property.
            val classLogger = this@OptimizelyGraph.logger
            // decode returns nothing and writes its String into slot 0 of this one-element array
            // instead.
            val decoded = arrayOfNulls<Any>(1)
            decode(byteArrayOf(), true, intArrayOf(), decoded)
            // The cast assumes decode filled slot 0; intern gives back the canonical String
            // instance.
            classLogger.info((decoded[0] as String).intern(), builderIsOptimizelyEnabled())
        }
        // Assigned in the first init block so it is already set when the third block passes it to
        // OptimizelyFeatureRegistry. The logger here is the raw IdentityLogger parameter.
        timedEventManager = retrieveFeatureFlagsTimedEventManager(createTimedEventHandling(handler, logger, timeProvider))
    }

    /**
     * Reports Optimizely as enabled to the feature flagged Optimizely and the registry
     */
    val isOptimizelyEnabledFn: () -> Boolean = { true }

    /**
     * This block must stay below the isOptimizelyEnabledFn declaration. The bound reference
     * isOptimizelyEnabledFn::invoke reads the property when it is created, and the property would
     * still be unset if this block came first.
     */
    init {
        // logger is again the constructor parameter. The wrapper provider comes from
        // provideOptimizelyLazily with the same scope, so the OptimizelyWrapper factory is not
        // called here directly.
        featureFlaggedOptimizely =
            FeatureFlaggedOptimizely(
                isEnabledProvider = isOptimizelyEnabledFn::invoke,
                wrapperProvider = provideOptimizelyLazily(scope, optimizelyProvider),
                logger = logger,
            )
    }

    /**
     * This is the Registry that utilizes FeatureFlagging.
     * It has been wrapped with [OptimizelyFeatureRegistry], then synced with the
     * [FeatureStatusRepo] and the logged-in status.
     */
    init {
        // Depends on featureFlaggedOptimizely and timedEventManager from the earlier blocks.
        // featureFlagCheck uses the same function as the wrapper's isEnabledProvider, so both
        // layers get the same always-true answer. syncWith(repo) is applied first, and
        // syncLoggedInStatus is applied to its result.
        optimizelyFeatureRegistry = OptimizelyFeatureRegistry(
            scope = scope,
            wrapper = featureFlaggedOptimizely,
            featureFlagCheck = isOptimizelyEnabledFn::invoke,
            eventHandler = handler,
            timedEventManager = timedEventManager,
            storeFeatureSource = source,
            delegate = registry,
            logger = logger,
        ).syncWith(repo).syncLoggedInStatus(scope, registryProvider)
    }

    /**
     * This is the [IdentityFeatureRegistry] built by this graph. It is
     * the [OptimizelyFeatureRegistry] synced with the feature status repo and the logged-in status
     */
    fun getFeatureRegistry(): IdentityFeatureRegistry = optimizelyFeatureRegistry

    /**
     * Decoder for the strings this graph keeps in encoded form
     */
    private companion object {
        /**
         * Read only by decodeName as the byte source it subtracts from.
         */
        private val keyBytes: ByteArray? = byteArrayOf()
        private const val keySeed = 143
        /**
         * counterA and counterB are plain vars shared by all decode calls, with no locking. decode
         * rewrites them on several paths, so their values carry over from one call to the next and
         * choose branches by parity.
         */
        private var counterA = 0
        private var counterB = 1
        private val charTable: CharArray? = charArrayOf()

        /**
         * params holds offset, length, shift and rotation at indices 0 to 3. The steps are:
         * optionally remap the whole char table, copy the slice [offset, offset+length), then
         * chain-transform, rotate, reverse and shift it. The result is stored in out[0].
         */
        private fun decode(bytes: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            val cursor = IconCompatParcelizer()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            try {
                // When the table is present, every char is first passed through a reflective
                // method that takes one int and returns a Char, and the slice is then cut from
                // that mapped copy.
                if (table != null) {
                    val mapped = CharArray(table.size)
                    for (index in table.indices) {
                        // A lookup by numeric id comes first; the longer call with a
                        // parameter-type array is made only when that lookup returns null.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                39 - ImageFormat.getBitsPerPixel(0),
                                118 - TextUtils.getTrimmedLength(""),
                                (31112 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                -1142533773,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        mapped[index] = (method as Method).invoke(null, table[index].code) as Char
                    }
                    table = mapped
                }
                var chars = CharArray(length)
                // The slice must fit inside the table, meaning offset + length must not exceed its
                // size, or arraycopy throws.
                System.arraycopy(table!!, offset, chars, 0, length)
                // bytes is read as a per-position flag: a value of 1 picks one reflective method
                // and any other value picks the second. Each output char is computed from the
                // input char and the previous output char, so positions must be processed in
                // order.
                if (bytes != null) {
                    val step = counterA + 13
                    counterB = step % 128
                    val decoded: CharArray
                    var previous: Char
                    if (step % 2 == 0) {
                        decoded = CharArray(length)
                        cursor.ArtificialStackFrames = 1
                        previous = '\u0001'
                    } else {
                        decoded = CharArray(length)
                        cursor.ArtificialStackFrames = 0
                        previous = '\u0000'
                    }
                    while (cursor.ArtificialStackFrames < length) {
                        if (bytes[cursor.ArtificialStackFrames].toInt() == 1) {
                            val position = cursor.ArtificialStackFrames
                            val current = chars[cursor.ArtificialStackFrames]
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val first = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 36
                                val second = Color.blue(0) + 532
                                val third = Color.green(0).toChar()
                                val nameSeed: Byte = 0
                                val nameStart: Byte = nameSeed
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first,
                                    second,
                                    third,
                                    1183427351,
                                    false,
                                    decodeName(nameSeed.toInt(), nameStart, nameStart.toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            decoded[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                        } else {
                            val position = cursor.ArtificialStackFrames
                            val current = chars[cursor.ArtificialStackFrames]
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val first = 23 - KeyEvent.getModifierMetaStateMask().toByte()
                                val second = 345 - Color.green(0)
                                val third = (3704 - TextUtils.lastIndexOf("", '0')).toChar()
                                val nameSeed = (keySeed and 1).toByte()
                                val nameStart = (nameSeed - 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first,
                                    second,
                                    third,
                                    -602303692,
                                    false,
                                    decodeName(nameSeed.toInt(), nameStart, nameStart.toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            decoded[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                        // Carries the char just produced into the next position's call, which is
                        // what makes the transform a chain.
                        previous = decoded[cursor.ArtificialStackFrames]
                        // No other statement in this loop changes ArtificialStackFrames. The loop
                        // can end only because this reflective call, which receives the cursor
                        // object, moves it forward.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                31 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                253 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                View.MeasureSpec.getMode(0).toChar(),
                                783396860,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                    // From here on the chained result replaces the plain slice.
                    chars = decoded
                }
                // The parity of counterB + 57 picks the branch. In the even branch this is a left
                // rotation by rotation places: length 5 and rotation 2 turn "abcde" into "cdeab".
                if (rotation > 0) {
                    val step = counterB + 57
                    counterA = step % 128
                    if (step % 2 != 0) {
                        val copy = CharArray(length)
                        System.arraycopy(chars, 0, copy, 0, length)
                        System.arraycopy(copy, 1, chars, length shr rotation, rotation)
                        System.arraycopy(copy, rotation, chars, 0, length + rotation)
                    } else {
                        val copy = CharArray(length)
                        System.arraycopy(chars, 0, copy, 0, length)
                        val split = length - rotation
                        System.arraycopy(copy, 0, chars, split, rotation)
                        System.arraycopy(copy, rotation, chars, 0, split)
                    }
                }
                // Reverses the whole slice end to end. counterA is updated on each step, but the
                // result does not depend on it.
                if (reverse) {
                    val reversed = CharArray(length)
                    cursor.ArtificialStackFrames = 0
                    while (cursor.ArtificialStackFrames < length) {
                        reversed[cursor.ArtificialStackFrames] = chars[length - cursor.ArtificialStackFrames - 1]
                        cursor.ArtificialStackFrames++
                        val step = counterB + 19
                        counterA = step % 128
                    }
                    chars = reversed
                }
                // On an odd step a char is lowered by params[2] and the cursor moves on by one.
                if (shift > 0) {
                    cursor.ArtificialStackFrames = 0
                    while (cursor.ArtificialStackFrames < length) {
                        val step = counterA + 57
                        counterB = step % 128
                        val next: Int
                        if (step % 2 == 0) {
                            chars[cursor.ArtificialStackFrames] =
                                (chars[cursor.ArtificialStackFrames].code * params[3]).toChar()
                            next = cursor.ArtificialStackFrames shl 1
                        } else {
                            chars[cursor.ArtificialStackFrames] = chars[cursor.ArtificialStackFrames] - params[2]
                            next = cursor.ArtificialStackFrames + 1
                        }
                        cursor.ArtificialStackFrames = next
                    }
                }
                // Only the final char array becomes the String; no intermediate result is kept.
                out[0] = String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps failures of the invoked code in InvocationTargetException.
                // Rethrowing the cause brings out the underlying throwable, and e itself is thrown
                // when there is no cause.
                throw e.cause ?: e
            }
        }

        /**
         * Produces 1 - 2*count bytes read as ISO-8859-1. The first byte is 106 - seed, and each
         * later byte subtracts the next key byte, starting at index start*3 + 4. count must be 0
         * or negative, because any positive count makes the array size negative. Both callers pass
         * a count of 0, which yields one byte before the key is read.
         */
        private fun decodeName(seed: Int, start: Byte, count: Short): String {
            val doubled = count * 2
            val key = keyBytes
            var value = 106 - seed
            var index = start * 3 + 4
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            // With a null key, value and index are adjusted once up front. Only a count of 0 then
            // returns before the loop reaches key!!.
            if (key == null) {
                value += -index
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                // last equals -2*count, the final index of result. For example, count -2 gives 5
                // bytes, and the method returns after position 4 without reading the key again.
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += -key!![index]
                index++
                position = next
            }
        }
    }
}
