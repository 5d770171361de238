/*
 * Answers feature-flag and custom-value queries by asking the Optimizely wrapper and a delegate
 * registry at the same time in the given scope, then keeping the Optimizely answer unless it is
 * null and using the delegate's answer otherwise. Once both answers are in, each query logs a
 * verbose message, reports the winning source to StoreFeatureSource, runs the featureFlagCheck
 * suspend lambda and may post an event through the KeyPairEventHandler. The log messages are built
 * at run time by a companion decoder that maps indices through a character table and subtracts a
 * key, with helper methods obtained as reflective Method objects. reset only forwards to the
 * delegate.
 */
package com.velberen.android.identity.featureregistry.internal.optimizely

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.constants
import com.velberen.android.identity.featureRegistry.events.Optimizely
import com.velberen.android.identity.featureRegistry.events.getFeatureRegistry
import com.velberen.android.identity.featureregistry.CustomFeature
import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.featureregistry.optimizely.OptimizelyWrapper
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.log
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import o.ICustomTabsServiceStubProxy
import o.MediaBrowserCompat

/**
 * Core feature subsystem module that bridges the IdentityFeatureRegistry to Optimizely Android SDK
 */
internal class OptimizelyFeatureRegistry(
    private val scope: CoroutineScope,
    private val wrapper: OptimizelyWrapper,
    private val featureFlagCheck: suspend () -> Boolean,
    private val eventHandler: KeyPairEventHandler,
    private val timedEventManager: RetrieveFeatureFlagsTimedEventManager,
    private val storeFeatureSource: StoreFeatureSource,
    private val delegate: IdentityFeatureRegistry,
    logger: IdentityLogger
) : IdentityFeatureRegistry {

    /**
     * Shared by every instance: decode reads charTable, charKey, reverseChars and useBytes on each
     * call and keeps nothing between calls.
     */
    companion object {
        // Lookup table, key and flags used to decode the obfuscated strings of this class
        private var charTable: CharArray? = charArrayOf()
        /**
         * charKey is not subtracted as is; it is passed to a reflective helper, and that helper's
         * Int result becomes the key used in decode.
         */
        private var charKey = 1089839339
        private var reverseChars = true
        /**
         * With useBytes true, decode takes the bytes branch and ignores its ints and chars
         * arguments; reverseChars matters only when useBytes is false.
         */
        private var useBytes = true
        private val nameBytes: ByteArray? = byteArrayOf()

        /**
         * Decodes an obfuscated string from the given index source; the name of each
         * helper method is resolved reflectively on first use.
         */
        private fun decode(offset: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?): String {
            // cursor holds the output length in a and the loop position in ICustomTabsCallback, so
            // the reflective helpers can be handed the loop state.
            val cursor = ICustomTabsServiceStubProxy()
            var table = charTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                // Each table entry is replaced by the Char a reflective helper returns for its
                // code; the result lives only in the local table, so the remapping is redone on
                // every call.
                for (index in 0 until length) {
                    val code = table[index]
                    mapped[index] = try {
                        // The one-argument lookup is tried first, and the seven-argument form runs
                        // only when it returns null; for example, Color.red(0) is 0, so its first
                        // argument is 26.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val pointLength = PointF.length(0.0f, 0.0f)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                Color.red(0) + 26,
                                currentThreadTimeMillis.compareTo(-1L) + 2199,
                                ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 55234).toChar(),
                                350973864, false, "", arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, code.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException,
                        // so rethrowing the cause surfaces the helper's own exception to the
                        // caller.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            // The key is resolved the same way, by the one-argument lookup with a seven-argument
            // fallback, and is then subtracted from every mapped char below.
            val key: Int = try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        40 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        117 - TextUtils.lastIndexOf("", '0'),
                        (31112 - Color.red(0)).toChar(),
                        -1142432620, false, "", arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, charKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (!useBytes) {
                if (reverseChars) {
                    cursor.a = chars!!.size
                    val result = CharArray(cursor.a)
                    cursor.ICustomTabsCallback = 0
                    while (cursor.ICustomTabsCallback < cursor.a) {
                        result[cursor.ICustomTabsCallback] =
                            (table!![chars[cursor.a - 1 - cursor.ICustomTabsCallback].code - offset].code - key).toChar()
                        // In this branch the loop position is left to the helper invoked with
                        // cursor; the ints branch below advances it inline.
                        try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 33,
                                    packedPositionForChild.compareTo(0L) + 1984,
                                    (8568 - elapsedCpuTime.compareTo(0L)).toChar(),
                                    433909899, false, buildName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    return String(result)
                }
                // Same reversed mapping over Int indices, with no reflective helper inside the
                // loop.
                cursor.a = ints!!.size
                val result = CharArray(cursor.a)
                cursor.ICustomTabsCallback = 0
                while (cursor.ICustomTabsCallback < cursor.a) {
                    result[cursor.ICustomTabsCallback] =
                        (table!![ints[cursor.a - 1 - cursor.ICustomTabsCallback] - offset].code - key).toChar()
                    cursor.ICustomTabsCallback = cursor.ICustomTabsCallback + 1
                }
                return String(result)
            }
            cursor.a = bytes!!.size
            val result = CharArray(cursor.a)
            cursor.ICustomTabsCallback = 0
            while (cursor.ICustomTabsCallback < cursor.a) {
                result[cursor.ICustomTabsCallback] =
                    (table!![bytes[cursor.a - 1 - cursor.ICustomTabsCallback] + offset].code - key).toChar()
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            34 - (ViewConfiguration.getTapTimeout() shr 16),
                            1983 - ExpandableListView.getPackedPositionGroup(0L),
                            (8567 - Color.red(0)).toChar(),
                            433909899, false, buildName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        // Builds the name of a reflectively resolved helper method
        private fun buildName(first: Byte, second: Int, third: Byte): String {
            val source = nameBytes
            // The arguments scale the starting point: length is first*4+1, the start value is
            // 104-third*3 and the read position is second*4+4.
            val length = first * 4 + 1
            var value = 104 - third * 3
            var index = second * 4 + 4
            val out = ByteArray(length)
            // A null source changes the starting value to length + index.
            if (source == null) {
                value = length + index
                index++
            }
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                // With every argument 0 the length is 1, so one byte is written and the function
                // returns before reading source.
                if (next == length) {
                    // Masking with 0xFF turns bytes 128 to 255 into chars instead of negative
                    // codes.
                    return String(CharArray(length) { (out[it].toInt() and 0xFF).toChar() })
                }
                // Each byte is a running sum of the previous value plus the next source byte,
                // wrapped into a byte by toByte when it is stored.
                value += source!![index]
                index++
                position = next
            }
        }
    }

    /**
     * The given logger is tagged with this class, and all verbose output from the queries goes
     * through it.
     */
    private val logger = logger.log(OptimizelyFeatureRegistry::class)

    /**
     * Get a feature from registry using provided key
     * @param feature Feature which is wrapper over key
     */
    override suspend fun isFeatureEnabled(feature: Feature): Boolean {
        // Both async calls start before either is awaited, so the two sources run in parallel;
        // await rethrows a failure from either call, so one failing source fails the whole query
        // instead of falling back.
        val deferredOptimizelyFeature =
            scope.async { wrapper.isEnabled(feature) }
        val deferredDelegateFeature = scope.async { delegate.isFeatureEnabled(feature) }

        // Make sure that both calls return first before returning final
        // decision to user
        val a = deferredOptimizelyFeature.await()
        val b = deferredDelegateFeature.await()
        // Only null falls through to the delegate: if Optimizely says false and the delegate says
        // true, the result is false.
        val finalResult = a ?: b

        // The reported source depends only on whether Optimizely returned null, not on which value
        // the delegate gave.
        val (source, msg) = if (a == null) {
            // For any edge slop below 65536 the shift gives 0, so the offset is 127.
            StoreFeatureSource.Source.DEFAULT to
                decode(127 - (ViewConfiguration.getEdgeSlop() shr 16), null, byteArrayOf(), null).intern()
        } else {
            // Thread priorities run from -20 to 19, so adding 20 and shifting right by 6 gives 0
            // and the offset is 127.
            StoreFeatureSource.Source.OPTIMIZELY to
                decode(((Process.getThreadPriority(0) + 20) shr 6) + 127, null, byteArrayOf(), null).intern()
        }

        logger.verbose(
            msg,
            arrayOf(feature.name)
        )

        storeFeatureSource.reportSource(feature.name, source)
        // The flag check runs on every query, after both answers are in, and its suspension delays
        // the return.
        val ffcallResult = featureFlagCheck()
        // The raw Optimizely value is passed, not finalResult, so the event logic can tell a
        // missing answer from a false one.
        dispatchOptimizelyEvent(eventHandler, feature.name, a, ffcallResult)
        return finalResult
    }

    /**
     * Get a customized feature from registry using provided key
     * @param customFeature Feature which is wrapper over key
     */
    override suspend fun <T> get(customFeature: CustomFeature<T>): T {
        val deferredOptimizelyFeature =
            scope.async { wrapper.getValue(customFeature) }
        // Same parallel lookup as isFeatureEnabled, applied to a typed custom value.
        val deferredDelegateFeature = scope.async { delegate.get(customFeature) }

        // Make sure that both calls return first before returning final
        // decision to user
        val a = deferredOptimizelyFeature.await()
        val b = deferredDelegateFeature.await()
        // A null from the wrapper falls back to the delegate's T, even when the delegate's value
        // is itself null.
        val finalResult = a ?: b

        val (source, msg) = if (a == null) {
            // makeMeasureSpec(0, 0) is 0, so the offset is 127, as in the feature path.
            StoreFeatureSource.Source.DEFAULT to
                decode(View.MeasureSpec.makeMeasureSpec(0, 0) + 127, null, byteArrayOf(), null).intern()
        } else {
            // The trimmed length of an empty string is 0, which again gives an offset of 127.
            StoreFeatureSource.Source.OPTIMIZELY to
                decode(127 - TextUtils.getTrimmedLength(""), null, byteArrayOf(), null).intern()
        }

        logger.verbose(
            msg,
            arrayOf(customFeature.name)
        )

        storeFeatureSource.reportSource(customFeature.name, source)
        val ffcallResult = featureFlagCheck()
        // As with boolean features, the event decision uses the Optimizely value before any
        // fallback.
        dispatchOptimizelyEvent(eventHandler, customFeature.name, a, ffcallResult)
        return finalResult
    }

    /**
     * Resets the delegate registry
     */
    override fun reset() {
        // Only the delegate is reset; the wrapper and the recorded feature sources are left
        // unchanged.
        delegate.reset()
    }

    // Sends the Optimizely event when the feature flag call is enabled and Optimizely gave no value
    private fun dispatchOptimizelyEvent(
        eventHandler: KeyPairEventHandler,
        featureName: String,
        optimizelyValue: Any?,
        ffCallEnabled: Boolean
    ) {
        // No event is sent when the check is false, whatever Optimizely returned.
        if (!ffCallEnabled) {
            return
        }
        // With the check true, an event is sent only when Optimizely had no value: for example, an
        // Optimizely false sends nothing.
        if (optimizelyValue == null) {
            eventHandler.handle(Event.constants().getFeatureRegistry().Optimizely.createMessageEvent(featureName))
        }
    }

}
