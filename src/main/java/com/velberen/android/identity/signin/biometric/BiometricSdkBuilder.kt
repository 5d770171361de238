/*
 * Assembles a BiometricSdk from collaborators supplied through chained with-calls, and stops with
 * an IllegalStateException when any required one is missing. build checks six fields in a fixed
 * nested order and, once all are present, wires a fresh results store, prompt manager, eligibility
 * repo and fingerprint wrapper into BiometricSdkImpl. Each missing-field branch computes five
 * arguments from platform calls and passes them to decodeString, which writes a name into a
 * one-slot array. throwMissing then wraps that name between a decoded prefix and suffix.
 * decodeString reads companion-level key fields and tables, and gets its helper methods from
 * MethodResolver, which it calls reflectively.
 */
package com.velberen.android.identity.signin.biometric

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.biometric.internal.BiometricManagerWrapperImpl
import com.velberen.android.identity.signin.biometric.internal.BiometricPromptManagerImpl
import com.velberen.android.identity.signin.biometric.internal.eligibility.BiometricEligibilityRepoImpl
import com.velberen.android.identity.signin.biometric.internal.graph.BiometricSdkImpl
import java.lang.reflect.Method
import runtime.DecoderState
import runtime.MethodResolver

class BiometricSdkBuilder {

    /**
     * Each of these stays null until its with-method runs; build requires context, errorHandler,
     * logger, keyName, analyticsHandler and dispatchers to be non-null.
     */
    private var logger: IdentityLogger? = null
    private var context: Context? = null
    private var analyticsHandler: IdentityAnalyticsHandler? = null
    private var errorHandler: ErrorHandler? = null
    private var dispatchers: IdentityDispatchers? = null
    private var promptManager: BiometricPromptManager? = null
    private var keyName: KeyName? = null
    private var eligibilityRepo: BiometricEligibilityRepo? = null
    /**
     * Starts true and is passed unchanged as the last argument to BiometricSdkImpl.
     */
    private var fallbackEnabled = true

    /**
     * The with-calls may come in any order, but every required field must be set first. The checks
     * run from context inward to dispatchers, so when several fields are missing, the exception
     * reports the outermost one, for example context before logger.
     */
    fun build(): BiometricSdk {
        context?.let { ctx ->
            errorHandler?.let { errorHandler ->
                logger?.let { logger ->
                    keyName?.let { keyName ->
                        analyticsHandler?.let { analyticsHandler ->
                            dispatchers?.let { dispatchers ->
                                val resultsStore = BiometricPromptResultsStore()
                                val promptManager = BiometricPromptManagerImpl(logger, errorHandler, resultsStore)
                                // The eligibility repo gets the package manager, a biometric
                                // manager wrapper built from the same application context, the
                                // running SDK level and the analytics handler.
                                val packageManager: PackageManager = ctx.packageManager
                                val biometricManager = BiometricManagerWrapperImpl(ctx)
                                val eligibilityRepo = BiometricEligibilityRepoImpl(
                                    packageManager,
                                    biometricManager,
                                    Build.VERSION.SDK_INT,
                                    analyticsHandler
                                )
                                val fingerprintManager = FingerprintManagerWrapper(ctx)
                                // The SDK level is passed again here, so the SDK and the
                                // eligibility repo are built against the same platform version.
                                return BiometricSdkImpl(
                                    errorHandler,
                                    fingerprintManager,
                                    eligibilityRepo,
                                    promptManager,
                                    keyName,
                                    logger,
                                    Build.VERSION.SDK_INT,
                                    analyticsHandler,
                                    dispatchers,
                                    fallbackEnabled,
                                )
                            } ?: run {
                                // Reached only when dispatchers is null. The five arguments come
                                // from platform calls and constants, and every missing-field
                                // branch uses a different set, so each branch produces its own
                                // name for throwMissing.
                                val flags = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toByte()
                                val start = 1941897768 - View.combineMeasuredStates(0, 0)
                                val shift = (-76 - Color.green(0)).toShort()
                                val appendArg = 1525185147 - Color.red(0)
                                val lengthArg = View.resolveSizeAndState(0, 0, 0) - 86
                                // This one-slot array is an output parameter; decodeString stores
                                // its String result in slot 0.
                                val name = arrayOfNulls<Any>(1)
                                decodeString(flags, start, shift, appendArg, lengthArg, name)
                                // throwMissing returns Nothing, so this run block never yields a
                                // value and the elvis branch type-checks against the BiometricSdk
                                // return.
                                throwMissing((name[0] as String).intern())
                            }
                        } ?: run {
                            // Reached only when analyticsHandler is null; the pattern is the same
                            // as the dispatchers branch, with its own arguments.
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val flags = (packedPositionForChild.compareTo(0L) + 1).toByte()
                            val start = (ViewConfiguration.getTouchSlop() shr 8) + 1941897778
                            val shift = ((ViewConfiguration.getEdgeSlop() shr 16) + 49).toShort()
                            val minVolume = AudioTrack.getMinVolume()
                            val appendArg =
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1525185144
                            val lengthArg = -81 - (ViewConfiguration.getTapTimeout() shr 16)
                            val name = arrayOfNulls<Any>(1)
                            decodeString(flags, start, shift, appendArg, lengthArg, name)
                            throwMissing((name[0] as String).intern())
                        }
                    } ?: run {
                        // Reached only when keyName is null.
                        val flags = ExpandableListView.getPackedPositionGroup(0L).toByte()
                        val start = TextUtils.getCapsMode("", 0, 0) + 1941897793
                        val shift = ((ViewConfiguration.getDoubleTapTimeout() shr 16) - 84).toShort()
                        val appendArg = 1525185154 - KeyEvent.normalizeMetaState(0)
                        val lengthArg = Color.rgb(0, 0, 0) + 16777126
                        val name = arrayOfNulls<Any>(1)
                        decodeString(flags, start, shift, appendArg, lengthArg, name)
                        throwMissing((name[0] as String).intern())
                    }
                } ?: run {
                    // Reached only when logger is null.
                    val flags = TextUtils.indexOf("", "", 0).toByte()
                    val start = 1941897799 - TextUtils.indexOf("", "", 0, 0)
                    val shift = (62 - TextUtils.indexOf("", "", 0, 0)).toShort()
                    val appendArg = View.MeasureSpec.makeMeasureSpec(0, 0) + 1525185155
                    val lengthArg = TextUtils.indexOf("", "", 0, 0) - 91
                    val name = arrayOfNulls<Any>(1)
                    decodeString(flags, start, shift, appendArg, lengthArg, name)
                    throwMissing((name[0] as String).intern())
                }
            } ?: run {
                // Reached only when errorHandler is null.
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val flags = (zoomControlsTimeout.compareTo(0L) - 1).toByte()
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val start = elapsedRealtimeNanos.compareTo(0L) + 1941897803
                val shift = (116 - ImageFormat.getBitsPerPixel(0)).toShort()
                val appendArg = TextUtils.getCapsMode("", 0, 0) + 1525185148
                val lengthArg = -86 - TextUtils.lastIndexOf("", '0', 0)
                val name = arrayOfNulls<Any>(1)
                decodeString(flags, start, shift, appendArg, lengthArg, name)
                throwMissing((name[0] as String).intern())
            }
        } ?: run {
            // Reached only when context is null. withContext is the sole setter, so this means
            // withContext was never called.
            val flags = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toByte()
            val start = 1941897815 - TextUtils.indexOf("", "", 0, 0)
            val shift = (TextUtils.getCapsMode("", 0, 0) + 14).toShort()
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val appendArg = elapsedCpuTime.compareTo(0L) + 1525185143
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val lengthArg = zoomControlsTimeout.compareTo(0L) - 88
            val name = arrayOfNulls<Any>(1)
            decodeString(flags, start, shift, appendArg, lengthArg, name)
            throwMissing((name[0] as String).intern())
        }
    }

    /**
     * Like every with-method here, this uses apply to return the builder for chaining; a second
     * call replaces the earlier value.
     */
    fun withDispatchers(dispatchers: IdentityDispatchers) =
        apply { this.dispatchers = dispatchers }

    fun withLogger(logger: IdentityLogger) =
        apply { this.logger = logger }

    /**
     * An Application is stored as it is, and any other Context is swapped for its application
     * context, so the built SDK never holds a short-lived Context such as an Activity.
     */
    fun withContext(context: Context) =
        apply { this.context = if (context is Application) context else context.applicationContext }

    fun withAnalyticsHandler(analyticsHandler: IdentityAnalyticsHandler) =
        apply { this.analyticsHandler = analyticsHandler }

    fun withErrorHandler(errorHandler: ErrorHandler) =
        apply { this.errorHandler = errorHandler }

    /**
     * @param keyName the key name for the feature referenced
     * @return this builder instance
     */
    fun withKeyName(keyName: KeyName) =
        apply { this.keyName = keyName }

    companion object {
        /**
         * Values are XORed with this mask as Long and then narrowed with toInt, toByte or toShort,
         * so only the low bits of the mask reach each result.
         */
        private const val XOR_MASK = 0x386a4e3d0bf406c7L
        /**
         * Read only by decodeName.
         */
        private val NAME_DATA = byteArrayOf()
        private const val NAME_SEED = 10
        /**
         * These fields are shared by every decodeString call. encryptedShorts is read only on the
         * paths taken when encryptedBytes is null.
         */
        private var encryptedShorts: ShortArray? = null
        private var indexKey = -2018182354
        private var lengthKey = 200541862
        private var appendKey = -1360821458
        private var encryptedBytes: ByteArray? = byteArrayOf()

        // Builds the message "<decoded prefix><name><decoded suffix>" and throws it.
        private fun throwMissing(name: String): Nothing {
            // The prefix arguments are computed the same way as in build's branches, and the
            // decoded prefix goes in front of the name.
            val prefixFlags = (ViewConfiguration.getKeyRepeatDelay() shr 16).toByte()
            val prefixStart = 1941897751 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val prefixShift = (TextUtils.indexOf("", "", 0) + 96).toShort()
            val complexToFloat = TypedValue.complexToFloat(0)
            val prefixAppendArg =
                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1525185143
            val prefixLengthArg = (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 96
            val prefix = arrayOfNulls<Any>(1)
            decodeString(prefixFlags, prefixStart, prefixShift, prefixAppendArg, prefixLengthArg, prefix)
            val builder = StringBuilder((prefix[0] as String).intern()).append(name)
            // A second decodeString call produces the suffix that is appended after the name.
            val suffixFlags = View.MeasureSpec.getMode(0).toByte()
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val suffixStart = 1941897750 - packedPositionForChild.compareTo(0L)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val suffixShift = (45 - elapsedRealtime.compareTo(0L)).toShort()
            val suffixAppendArg = TextUtils.getOffsetAfter("", 0) + 1525185143
            val suffixLengthArg = Color.blue(0) - 79
            val suffix = arrayOfNulls<Any>(1)
            decodeString(suffixFlags, suffixStart, suffixShift, suffixAppendArg, suffixLengthArg, suffix)
            val message = builder.append((suffix[0] as String).intern()).toString()
            throw IllegalStateException(message)
        }

        /**
         * The length comes from a resolved two-int method applied to lengthArg and lengthKey. A
         * result of -1 means the length is read from a table instead. When the length is positive,
         * the first character comes from another resolved method, and each later character is
         * built from the previous one. The decoded text goes into out[0], and a length of zero or
         * less yields an empty string.
         */
        private fun decodeString(
            flags: Byte,
            start: Int,
            shift: Short,
            appendArg: Int,
            lengthArg: Int,
            out: Array<Any?>
        ) {
            val state = DecoderState()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            var length = try {
                val method = MethodResolver.cached(-1843677316) ?: run {
                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val first = 41 - (if (convertQuartSecToDecDegrees > 0.0) 1
                    else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
                    val second = 1217 - TextUtils.indexOf("", '0', 0, 0)
                    val key = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                    val seed = 3.toByte()
                    val size = (seed - 3).toByte()
                    MethodResolver.resolve(
                        first, second, key, 1993533228, false,
                        decodeName(seed.toShort(), size, size.toInt()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, lengthArg, lengthKeyValue) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException, so
                // rethrowing the cause surfaces the target's own exception to the caller.
                throw e.cause ?: e
            }
            // -1 is the sentinel for reading the length from a table entry instead of using the
            // computed value.
            val fromTable = length == -1
            if (fromTable) {
                // Each byte is passed through a resolved one-int method into a new array, and
                // encryptedBytes itself stays unchanged.
                var bytes = encryptedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        val value = bytes[i]
                        decoded[i] = try {
                            val method = MethodResolver.cached(821933093) ?: run {
                                val first = View.MeasureSpec.getSize(0) + 34
                                val second = (ViewConfiguration.getJumpTapTimeout() shr 16) + 1983
                                val key = (View.MeasureSpec.getMode(0) + 8567).toChar()
                                val seed = (NAME_SEED ushr 2).toByte()
                                val size = (seed - 2).toByte()
                                MethodResolver.resolve(
                                    first, second, key, -734731147, false,
                                    decodeName(seed.toShort(), size, size.toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                // bytes is null only when encryptedBytes is null, which sends the length lookup to
                // encryptedShorts.
                if (bytes != null) {
                    val table = encryptedBytes
                    val indexKeyValue = indexKey
                    // The table position comes from start and indexKey through the same two-int
                    // method used for the length.
                    val position = try {
                        val method = MethodResolver.cached(-1843677316) ?: run {
                            val first = 41 - View.getDefaultSize(0, 0)
                            val second = ExpandableListView.getPackedPositionChild(0L) + 1219
                            val key = Color.alpha(0).toChar()
                            val seed = 3.toByte()
                            val size = (seed - 3).toByte()
                            MethodResolver.resolve(
                                first, second, key, 1993533228, false,
                                decodeName(seed.toShort(), size, size.toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, start, indexKeyValue) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table entry is unmasked and added to the unmasked lengthKey, then
                    // narrowed with toByte, so the length falls in -128..127.
                    length = ((table!![position].toLong() xor XOR_MASK).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    // This path indexes encryptedShorts at start plus the unmasked indexKey, and
                    // narrowing with toShort keeps the length within the short range.
                    length = ((encryptedShorts!![start + (indexKey.toLong() xor XOR_MASK).toInt()].toLong()
                            xor XOR_MASK).toInt().toShort() +
                            (lengthKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // When the length is zero or negative, the builder stays empty and out[0] becomes "".
            if (length > 0) {
                // base is where the backward walk starts; when the length came from the table, the
                // start moves one entry further.
                val base = start + length - 2 + (indexKey.toLong() xor XOR_MASK).toInt()
                state.index = base + if (fromTable) 1 else 0
                val appendKeyValue = appendKey
                // The resolved four-argument method receives the shared state, appendArg,
                // appendKey and the builder.
                val appended = try {
                    val method = MethodResolver.cached(1530849184) ?: run {
                        val first = 21 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val second = 2043 - TextUtils.indexOf("", "", 0, 0)
                        val key = (12290 - TextUtils.getOffsetBefore("", 0)).toChar()
                        val seed = 0.toByte()
                        val size = seed
                        MethodResolver.resolve(
                            first, second, key, -1074284560, false,
                            decodeName(seed.toShort(), size, size.toInt()),
                            arrayOf<Class<*>?>(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, state, appendArg, appendKeyValue, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                // A masked copy is made only to test for null. The loop below reads and unmasks
                // encryptedBytes directly.
                var bytes = encryptedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        decoded[i] = (bytes[i].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = bytes != null
                // The counter starts at 1 because one character is already appended, so the loop
                // adds length - 1 more characters.
                state.counter = 1
                while (state.counter < length) {
                    if (useBytes) {
                        // The post-decrement walks the table from high index to low, one entry per
                        // character.
                        val value = (encryptedBytes!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                        state.current =
                            (state.previous.code + ((value + shift).toByte().toInt() xor flags.toInt())).toChar()
                    } else {
                        val value = (encryptedShorts!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current =
                            (state.previous.code + ((value + shift).toShort().toInt() xor flags.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            out[0] = builder.toString()
        }

        /**
         * The result is a run of bytes that starts at 111 - seed and adds successive data entries
         * until index reaches last. Its length is 1 - 4 * lengthArg, and every call shown passes a
         * lengthArg of zero, so the loop returns a single byte on its first pass without reading
         * data.
         */
        private fun decodeName(seed: Short, lengthArg: Byte, offsetArg: Int): String {
            var value = 111 - seed
            val count = lengthArg * 4
            val data: ByteArray? = NAME_DATA
            var offset = 3 - offsetArg * 2
            val result = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            // When data is null, offset is folded into the starting value before the loop.
            if (data == null) {
                value += offset
            }
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // The java.lang.String(byte[], hibyte) constructor turns each byte into a char
                    // whose high byte is zero.
                    return java.lang.String(result, 0).toString()
                }
                offset++
                value += data!![offset]
                index = next
            }
        }
    }
}
