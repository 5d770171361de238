/*
 * Provides the entry point of a UI flow that starts an initiate screen and passes a selfie result
 * back to the caller. Building through Builder runs the constructor, whose init hands the builder
 * and the new instance to Graph.launch. setResultCallback then reads Graph.graph to record an
 * analytics start event, store the callback, start a theme fetch and open InitiateActivity.
 * sendResult later passes a result to that stored callback and calls shareResult. The private
 * decode and decodeMethodName helpers build strings through reflective methods that MethodCache
 * looks up.
 */
package com.velberen.android.identity.govid.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.CipherIndex
import cipher.MethodCache
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.NoOpIdentityAnalyticsHandler
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.extensions.internal.coroutines.CoroutineScoper
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.api.GovIdSelfieResult
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.UiLayer
import com.velberen.android.identity.govid.ui.mvi.initiate.InitiateActivity
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.keepalive.NoOpKeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import java.lang.reflect.Method
import kotlinx.coroutines.launch

/**
 * The constructor is private, so an instance comes only from Builder.build, and each construction
 * calls Graph.launch again.
 */
internal class GovIdUiSdk private constructor(private val builder: Builder) : UiLayer {

    init {
        Graph.launch(builder, this)
    }

    /**
     * The logger is lazy, so Graph.graph is read only on first use, after init has already run
     * Graph.launch.
     */
    private val logger: ClassLogger by lazy { Graph.graph.logger.classLogger(GovIdUiSdk::class) }

    fun sendResult(result: GovIdSelfieResult?) {
        // The log message is built by decode at call time.
        logger.verbose(decode(byteArrayOf(), true, intArrayOf()), result)

        // shareResult runs in both branches, and a null result only skips the callback.
        if (result == null) Graph.graph.shareResult()
        else {
            Graph.graph.selfieResultCallback?.invoke(result)
            Graph.graph.shareResult()
        }
    }

    companion object {

        /**
         * Byte deltas that decodeMethodName adds up to produce successive chars.
         */
        private val METHOD_NAME_BYTES = byteArrayOf()

        /**
         * Source chars that decode maps in full before it takes the slice given by its params.
         */
        private var CHARS = CharArray(0)

        /**
         * JvmStatic lets Java callers call this on the class without going through Companion.
         */
        @JvmStatic
        fun setResultCallback(callback: (GovIdSelfieResult) -> Unit) {
            Graph.graph.analyticsHandler.track(AnalyticConstants.Funnel.Page.start())
            // The callback is stored before the activity starts, so a result sent from the flow
            // has somewhere to go.
            Graph.graph.selfieResultCallback = callback
            // The theme fetch runs in the graph scope and is not awaited, so the activity may
            // start before it finishes.
            Graph.graph.scope.launch { Graph.graph.themeRepo.getTheme() }
            val context = Graph.graph.context
            context.startActivity(getInitiateIntent(context))
        }

        /**
         * The intent needs FLAG_ACTIVITY_NEW_TASK because it is started from a Context that is not
         * an Activity.
         */
        private fun getInitiateIntent(context: Context): Intent =
            InitiateActivity.Args()
                .createIntent(context)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Reflective cipher calls surface the exception of the invoked method instead of its wrapper.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // A throwable that has no cause is rethrown unchanged.
                throw e.cause ?: e
            }

        // Decodes a string from CHARS: params holds offset, length, shift and rotation; mask selects
        // the unmasking step per char and reverse flips the result.
        private fun decode(mask: ByteArray?, reverse: Boolean, params: IntArray): String {
            // The cursor is shared by the unmasking loop, the reflective advance step and the
            // reverse and shift loops, and each loop resets it to 0.
            val cursor = CipherIndex()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]

            val source = CHARS
            val mapped = CharArray(source.size)
            for (i in source.indices) {
                val current = source[i]
                mapped[i] = unwrapping {
                    // The cache is tried by key first, and only on a miss is the method resolved
                    // from arguments built from platform calls.
                    val method = MethodCache.cached(1596916003) ?: run {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        MethodCache.resolve(
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 39,
                            TextUtils.getOffsetBefore("", 0) + 118,
                            (ExpandableListView.getPackedPositionType(0L) + 31112).toChar(),
                            -1142533773,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, current.code) as Char
                }
            }

            var chars = CharArray(length)
            // offset plus length must fit inside CHARS, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(mapped, offset, chars, 0, length)

            if (mask != null) {
                val unmasked = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val index = cursor.index
                    val current = chars[cursor.index]
                    if (mask[cursor.index] == 1.toByte()) {
                        unmasked[index] = unwrapping {
                            val method = MethodCache.cached(-1572799673) ?: MethodCache.resolve(
                                36 - ((Process.getThreadPriority(0) + 20) shr 6),
                                ImageFormat.getBitsPerPixel(0) + 533,
                                View.combineMeasuredStates(0, 0).toChar(),
                                1183427351,
                                false,
                                decodeMethodName(-1, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        unmasked[index] = unwrapping {
                            val method = MethodCache.cached(953205604) ?: MethodCache.resolve(
                                TextUtils.indexOf("", '0') + 25,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 345,
                                (View.MeasureSpec.getSize(0) + 3705).toChar(),
                                -602303692,
                                false,
                                decodeMethodName(-1, 1, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // previous takes the output char, not the input char, which chains each step
                    // to the one before it.
                    previous = unmasked[cursor.index]
                    // Advances cursor.index
                    unwrapping {
                        // Nothing else in the loop changes cursor.index, so the while loop ends
                        // only because this reflective call moves it forward.
                        val method = MethodCache.cached(-898039892) ?: run {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            MethodCache.resolve(
                                30 - KeyEvent.keyCodeFromString(""),
                                Color.rgb(0, 0, 0) + 16777469,
                                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                                783396860,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                chars = unmasked
            }

            // This rotates the chars left by rotation, which must not exceed length. For example,
            // with length 5 and rotation 2, split is 3 and "abcde" becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            // The reverse copies from the end backwards, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }

            // The shift lowers each char code by params[2], the same value as shift, so with a
            // shift of 3 'd' becomes 'a'.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - params[2]
                    cursor.index++
                }
            }

            return String(chars)
        }

        // Builds the name of a cipher method from METHOD_NAME_BYTES.
        private fun decodeMethodName(start: Int, base: Int, count: Byte): String {
            // position is incremented before each read, so the first delta comes from data[start +
            // 5], and out[k] equals 106 - base plus the deltas up to data[start + 4 + k].
            var position = start + 4
            val data = METHOD_NAME_BYTES
            var value = 106 - base
            val lastIndex = -count * 4
            // The output holds 1 - count * 4 bytes and lastIndex is its final index, so a count of
            // 0 yields one char and never reads data.
            val out = ByteArray(1 - count * 4)
            var index = 0
            while (true) {
                position++
                out[index] = value.toByte()
                if (index == lastIndex) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                index++
                value += data[position]
            }
        }
    }

    /**
     * Each setter is private, so values change only through the fluent methods below. The lateinit
     * fields must be set before they are read, or reading them throws
     * UninitializedPropertyAccessException. Analytics, logger and keepAlive default to no-op
     * implementations.
     */
    class Builder {
        lateinit var context: Context
            private set
        lateinit var dataLayer: DataLayer
            private set
        var analyticsHandler: IdentityAnalyticsHandler = NoOpIdentityAnalyticsHandler()
            private set
        var logger: IdentityLogger = NoOpIdentityLogger()
            private set
        var keepAlive: KeepAlive = NoOpKeepAlive()
            private set
        lateinit var gravityThemeRepo: GravityThemeRepo
            private set
        lateinit var dispatchers: IdentityDispatchers
            private set
        lateinit var scoper: CoroutineScoper
            private set
        lateinit var sharedPreferences: SharedPreferences
            private set

        /**
         * Only the application context is kept, so the builder does not hold on to an Activity.
         */
        fun context(context: Context) = apply { this.context = context.applicationContext }
        fun dataLayer(dataLayer: DataLayer) = apply { this.dataLayer = dataLayer }
        fun analyticsHandler(handler: IdentityAnalyticsHandler) =
            apply { analyticsHandler = handler }

        fun logger(logger: IdentityLogger) = apply { this.logger = logger }
        fun keepAlive(keepAlive: KeepAlive) = apply { this.keepAlive = keepAlive }
        fun gravityThemeRepo(gravityThemeRepo: GravityThemeRepo) =
            apply { this.gravityThemeRepo = gravityThemeRepo }

        fun dispatchers(dispatchers: IdentityDispatchers) =
            apply { this.dispatchers = dispatchers }

        fun scoper(scoper: CoroutineScoper) = apply { this.scoper = scoper }
        fun sharedPreferences(sharedPreferences: SharedPreferences) =
            apply { this.sharedPreferences = sharedPreferences }

        /**
         * Building runs the init block, and with it Graph.launch, every time build is called.
         */
        fun build(): GovIdUiSdk = GovIdUiSdk(this)

    }
}
