/*
 * Sets up a government-ID selfie flow by building a core SDK and a UI SDK from one validated
 * Builder and letting them share a logger, an analytics handler, preferences, dispatchers and a
 * coroutine scoper. Builder.build() checks the URLs and the required collaborators, fills in
 * default dispatchers, deletes a cache directory, and then calls the private constructor, whose
 * init block runs initSdks(). startGovIdSelfie() first clears any earlier session, starts the
 * scoper and checks availability, and only then initializes the core SDK and registers the result
 * callback. The companion's handleResult cancels the scoper, calls the caller back and tracks an
 * analytics page. Runtime strings come from decode helpers that call methods looked up through
 * MethodCache via invokeCached.
 */
package com.velberen.android.identity.govid.api

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.NoOpIdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.joinPageKeys
import com.velberen.android.identity.buildConfigConstants.BuildConfigConstants
import com.velberen.android.identity.buildConfigConstants.isDebugRelease
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.dispatchers.defaultDispatchers
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.extensions.createNoOpKeyPairEventHandler
import com.velberen.android.identity.extensions.internal.coroutines.CoroutineScoper
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.analytics.GovIdSelfieAnalyticsHandler
import com.velberen.android.identity.govid.core.GovIdCoreSdk
import com.velberen.android.identity.govid.ui.GovIdUiSdk
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.keepalive.NoOpKeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.smartstepup.SmartStepUpRemotes
import com.velberen.nucleus.net.NetworkStack
import decoder.CharCursor
import decoder.KeyCursor
import decoder.MethodCache
import java.io.File
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.reactive.asPublisher
import org.reactivestreams.Publisher

/**
 * Only Builder.build() can create an instance. It keeps the builder and reads its fields during
 * construction, so changing the builder after build() does not affect the SDKs already wired.
 */
public class GovIdSdkImpl private constructor(
    private val builder: Builder,
) : GovIdSdk {

    /**
     * Assigned in initSdks() after coreSdk, because the UI builder takes the core SDK as its data
     * layer.
     */
    private lateinit var uiSdk: GovIdUiSdk

    /**
     * Assigned first in initSdks(). Any read before that, such as the capture lambda below firing
     * early, throws UninitializedPropertyAccessException.
     */
    private lateinit var coreSdk: GovIdCoreSdk

    /**
     * Property initializers run before the init block, so this handler already exists when
     * initSdks() hands it to both SDKs. The capture check is a lambda so that coreSdk is read only
     * when the handler calls it, not while it is being built. The caller's handler from the
     * builder is wrapped here.
     */
    private val analyticsHandler: IdentityAnalyticsHandler = GovIdSelfieAnalyticsHandler(
        { coreSdk.isCaptureEnabled() },
        builder.analyticsHandler,
        DataLayerProvider(this),
        builder.dispatchers!!.io,
        builder.keyPairEventHandler,
    )

    /**
     * One scoper on the io dispatcher is shared by both SDKs. startGovIdSelfie() starts it and the
     * companion's handleResult cancels it. The !! holds because build() always sets dispatchers
     * before calling the constructor.
     */
    private var scoper: CoroutineScoper = CoroutineScoper(builder.dispatchers!!.io)

    init {
        // Runs after analyticsHandler and scoper are initialized, since Kotlin runs initializers
        // and init blocks in the order they are declared.
        initSdks()
    }

    /**
     * Exposes the core availability flow as a Reactive Streams Publisher for callers outside
     * coroutines. Each subscriber collects the flow separately.
     */
    public fun getPages(): Publisher<GovIdSelfieAvailability> {
        return coreSdk.observeSelfieAvailability().asPublisher()
    }

    /**
     * Suspends until the availability flow emits its first value, then reads only
     * isSelfieCaptureAvailable from that value.
     */
    private suspend fun canUserEnterGovId(): Boolean {
        return coreSdk.observeSelfieAvailability().first().isSelfieCaptureAvailable
    }

    /**
     * Builds the core SDK first and the UI SDK second, because the UI builder needs the finished
     * core SDK as its dataLayer. Both get the same logger, analytics handler, preferences, scoper
     * and dispatchers.
     */
    private fun initSdks() {
        checkBuildConfig()
        val context = builder.context
        // When the app's FLAG_DEBUGGABLE bit is clear, the caller's logger is replaced by a no-op,
        // so SDK logs appear only in debuggable builds.
        val logger: IdentityLogger = if (context.isNotDebuggable()) {
            NoOpIdentityLogger()
        } else {
            builder.logger
        }
        // The preferences file name is the package name plus a suffix produced by decode(). Mode 0
        // is Context.MODE_PRIVATE.
        val sharedPreferences =
            context.getSharedPreferences(
                context.packageName + decode(
                    TextUtils.getCapsMode("", 0, 0),
                    charArrayOf(),
                    (52582 - ViewConfiguration.getGlobalActionKeyTimeout().sign).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                ).intern(),
                0,
            )
        // featureRegistry and smartStepUpRemotes are non-null here because build() required them.
        // networkStack, dpopSdk, baseUrl and secondaryBaseUrl are lateinit, so reading any of them
        // throws if its setter was never called.
        coreSdk = GovIdCoreSdk.Builder()
            .setContext(
                builder.context,
            )
            .setNetworkStack(
                builder.networkStack,
            )
            .setBaseUrl(
                builder.baseUrl,
            )
            .setUploadBaseUrl(
                builder.secondaryBaseUrl,
            )
            .setLogger(
                logger,
            )
            .setAnalyticsHandler(analyticsHandler)
            .setKeyPairEventHandler(
                builder.keyPairEventHandler,
            )
            .setPreferences(
                sharedPreferences,
            )
            .setFeatureRegistry(
                builder.featureRegistry!!,
            )
            .setCoroutineScoper(
                scoper,
            )
            .setDispatchers(
                builder.dispatchers!!,
            )
            .setSmartStepUpRemotes(
                builder.smartStepUpRemotes!!,
            )
            .setDpopSdk(
                builder.dpopSdk,
            )
            .build()
        val uiBuilder: GovIdUiSdk.Builder = GovIdUiSdk.Builder()
            .context(
                builder.context,
            )
            .dataLayer(coreSdk)
            .logger(logger)
            .analyticsHandler(analyticsHandler)
            .sharedPreferences(sharedPreferences)
        // Without a caller-supplied keepAlive the UI SDK gets a NoOpKeepAlive. themeRepo!! is
        // backed by build()'s require check.
        uiSdk = uiBuilder.keepAlive(
            builder.keepAlive ?: NoOpKeepAlive(),
        )
            .scoper(
                scoper,
            )
            .dispatchers(
                builder.dispatchers!!,
            )
            .gravityThemeRepo(
                builder.themeRepo!!,
            )
            .build()
    }

    /** Reads the context and the build configuration; both values are left unused. */
    private fun checkBuildConfig() {
        builder.context
        BuildConfigConstants.isDebugRelease()
    }

    /**
     * Resets the core SDK before passing the result to the UI SDK. Each step is skipped when its
     * field has not been assigned yet. A null result is passed through to uiSdk.sendResult as it
     * is.
     */
    private fun handleResult(
        result: GovIdSelfieResult?,
    ) {
        if (::coreSdk.isInitialized) {
            coreSdk.reset()
        }
        if (::uiSdk.isInitialized) {
            uiSdk.sendResult(result)
        }
    }

    /**
     * Calls must go in this order: clear the previous session, start the scoper, check
     * availability, then configure and initialize the core SDK. The result callback is registered
     * only on the success path.
     */
    public suspend fun startGovIdSelfie(
        stepUpConfig: StepUpConfig,
        debugModeEnabled: Boolean,
        onResult: (result: GovIdSelfieResult) -> Unit,
    ) {
        // Wraps the caller's onResult together with this instance, so results reach the caller
        // through that handler rather than directly.
        val resultHandler: (GovIdSelfieResult) -> Unit = SelfieResultHandler(this, onResult)
        // Passing null resets the core SDK and gives the UI SDK a null result before the new
        // session starts.
        handleResult(null)
        scoper.start()
        // The availability check is skipped in debug mode.
        if (debugModeEnabled || canUserEnterGovId()) {
            // The step-up config is handed to the core SDK before initialize() is called.
            coreSdk.setStepUpConfig(stepUpConfig)
            coreSdk.initialize()
            GovIdUiSdk.setResultCallback(resultHandler)
        } else {
            // When capture is unavailable, the wrapped handler is called at once with
            // RateLimitReached and the core SDK is never initialized.
            resultHandler(GovIdSelfieResult.Failure.RateLimitReached)
        }
    }

    /**
     * Goes through the private handleResult, which resets the core SDK and sends ClientAppCanceled
     * to the UI SDK. It does not cancel the scoper or track a page itself.
     */
    fun finish() {
        handleResult(GovIdSelfieResult.Failure.ClientAppCanceled)
    }

    /**
     * fileFactory turns a path string into a File. It is used only by clearCache(), so tests can
     * swap in their own File creation.
     */
    public class Builder private constructor(
        private val fileFactory: (String) -> File,
    ) {
        public constructor() : this(BuilderFileProvider())

        /**
         * Left null unless the caller sets it. build() fills it with defaultDispatchers() and
         * writes that value back to this builder, so a second build() reuses the same instance.
         */
        public var dispatchers: IdentityDispatchers? = null
            private set
        public lateinit var dpopSdk: DpopSdk
            private set
        public lateinit var context: Context
            private set
        public var hasDebug: Boolean = false
            private set
        public var keepAlive: KeepAlive? = null
            private set
        public var themeRepo: GravityThemeRepo? = null
            private set
        public var featureRegistry: IdentityFeatureRegistry? = null
            private set
        public var smartStepUpRemotes: SmartStepUpRemotes? = null
            private set
        public lateinit var networkStack: NetworkStack
            private set
        public lateinit var secondaryBaseUrl: String
            private set
        public lateinit var baseUrl: String
            private set
        public var analyticsHandler: IdentityAnalyticsHandler = NoOpIdentityAnalyticsHandler()
            private set
        public var keyPairEventHandler: KeyPairEventHandler = createNoOpKeyPairEventHandler()
            private set
        public var logger: IdentityLogger = NoOpIdentityLogger()
            private set

        public fun build(): GovIdSdkImpl {
            // Both URLs must end in '/'. An empty string makes last() throw
            // NoSuchElementException, and an unset lateinit throws
            // UninitializedPropertyAccessException. The message lambda runs only when a check
            // fails, so decoding costs nothing on the normal path.
            require(baseUrl.last() == '/') {
                decodeMessage(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 13,
                    charArrayOf(),
                    27 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    false,
                    floatSign(TypedValue.complexToFloat(0)) + 165,
                ).intern()
            }

            require(secondaryBaseUrl.last() == '/') {
                decodeMessage(
                    Color.rgb(0, 0, 0) + 16777244,
                    charArrayOf(),
                    Drawable.resolveOpacity(0, 0) + 28,
                    true,
                    ExpandableListView.getPackedPositionForGroup(0).sign + 168,
                ).intern()
            }

            // featureRegistry, smartStepUpRemotes and themeRepo are the nullable collaborators
            // that initSdks() dereferences with !!. These checks turn a missing one into an
            // IllegalArgumentException at build time.
            require(featureRegistry != null) {
                decodeMessage(
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 46,
                    charArrayOf(),
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 49,
                    true,
                    178 - (ViewConfiguration.getPressedStateDuration() shr 16),
                ).intern()
            }

            require(smartStepUpRemotes != null) {
                decodeMessage(
                    12 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    charArrayOf(),
                    52 - floatSign(TypedValue.complexToFloat(0)),
                    true,
                    ViewConfiguration.getGlobalActionKeyTimeout().sign + 177,
                ).intern()
            }

            require(themeRepo != null) {
                decodeMessage(
                    21 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                    charArrayOf(),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 50,
                    true,
                    178 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                ).intern()
            }

            // Uses the caller's logger as given, even in non-debuggable apps, unlike the gated
            // logger chosen in initSdks().
            val classLogger = logger.classLogger(Builder::class)
            if (dispatchers == null) {
                dispatchers = defaultDispatchers()
                // Logs a decoded message with the simple class name of the chosen default
                // dispatchers as its argument.
                classLogger.verbose(
                    decodeMessage(
                        48 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        charArrayOf(),
                        floatSign(ViewConfiguration.getScrollFriction()) + 51,
                        true,
                        175 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    ).intern(),
                    dispatchers!!.javaClass.simpleName,
                )
            }

            // Runs on every build(), before the SDK is constructed. It requires context to be set.
            clearCache(context)
            return GovIdSdkImpl(this)
        }

        /**
         * Every setter replaces the current value and returns this same builder for chaining. The
         * properties have private setters, so these methods are the only way to change them from
         * outside.
         */
        public fun themeRepo(themeRepo: GravityThemeRepo): Builder {
            this.themeRepo = themeRepo
            return this
        }

        public fun keepAlive(keepAlive: KeepAlive): Builder {
            this.keepAlive = keepAlive
            return this
        }

        public fun smartStepUpRemotes(smartStepUpRemotes: SmartStepUpRemotes): Builder {
            this.smartStepUpRemotes = smartStepUpRemotes
            return this
        }

        public fun secondaryBaseUrl(secondaryBaseUrl: String): Builder {
            this.secondaryBaseUrl = secondaryBaseUrl
            return this
        }

        public fun keyPairEventHandler(keyPairEventHandler: KeyPairEventHandler): Builder {
            this.keyPairEventHandler = keyPairEventHandler
            return this
        }

        public fun logger(logger: IdentityLogger): Builder {
            this.logger = logger
            return this
        }

        public fun analyticsHandler(
            analyticsHandler: IdentityAnalyticsHandler,
        ): Builder {
            this.analyticsHandler = analyticsHandler
            return this
        }

        public fun dpopSdk(dpopSdk: DpopSdk): Builder {
            this.dpopSdk = dpopSdk
            return this
        }

        public fun hasDebug(hasDebug: Boolean): Builder {
            this.hasDebug = hasDebug
            return this
        }

        public fun dispatchers(
            dispatchers: IdentityDispatchers,
        ): Builder {
            this.dispatchers = dispatchers
            return this
        }

        public fun featureRegistry(featureRegistry: IdentityFeatureRegistry): Builder {
            this.featureRegistry = featureRegistry
            return this
        }

        public fun baseUrl(
            baseUrl: String,
        ): Builder {
            this.baseUrl = baseUrl
            return this
        }

        public fun networkStack(networkStack: NetworkStack): Builder {
            this.networkStack = networkStack
            return this
        }

        public fun context(context: Context): Builder {
            this.context = context
            return this
        }

        /**
         * Deletes a file below the cache dir, if it exists.
         */
        private fun clearCache(context: Context) {
            // The path is the absolute cache directory followed directly by a decoded suffix,
            // joined by plain string concatenation.
            val cacheDir = fileFactory(
                context.cacheDir.absoluteFile.toString() + decodeMessage(
                    KeyEvent.normalizeMetaState(0) + 6,
                    charArrayOf(),
                    6 - TextUtils.getCapsMode("", 0, 0),
                    true,
                    178 - KeyEvent.getDeadChar(0, 0),
                ).intern(),
            )
            if (cacheDir.exists()) {
                // The Boolean result of deleteRecursively() is ignored, so a partial delete does
                // not stop build().
                cacheDir.deleteRecursively()
            }
        }

        internal companion object {
            /**
             * Read only by decodeLookupName() when count is above zero.
             */
            private val builderLookupBytes = byteArrayOf()

            /** The file at [name]. */
            fun cacheFile(name: String): File = File(name)

            /**
             * Passed as the second int argument to the cached method that rewrites each char in
             * decodeMessage().
             */
            private const val DECODE_KEY = 1474948382

            /** Decodes an obfuscated message string. */
            private fun decodeMessage(shift: Int, data: CharArray, length: Int, reverse: Boolean, offset: Int): String {
                // length sets the output size, and offset is added to each input char before the
                // cached rewrite. A positive shift rotates the result left by that many places,
                // and reverse then flips it. data must hold at least length chars.
                val cursor = CharCursor()
                var chars = CharArray(length)
                cursor.index = 0
                // cursor.index is never incremented in this loop itself. It only advances through
                // the second cached call, which receives the cursor, so the loop ends only if that
                // call moves it forward.
                while (cursor.index < length) {
                    cursor.current = data[cursor.index]
                    chars[cursor.index] = (offset + cursor.current.code).toChar()
                    val index = cursor.index
                    val c = chars[index]
                    // The char is replaced by whatever the cached two-int method returns for its
                    // code and DECODE_KEY. The load lambda runs only when MethodCache.find misses
                    // for the key.
                    chars[index] = invokeCached(
                        492690937,
                        {
                            MethodCache.load(
                                68 - floatSign(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                                MotionEvent.axisFromString("") + 1151,
                                (View.resolveSize(0, 0) + 41096).toChar(),
                                -107704919,
                                false,
                                decodeLookupName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                            )
                        },
                        c.code,
                        DECODE_KEY,
                    ) as Char
                    invokeCached(
                        491453738,
                        {
                            MethodCache.load(
                                33 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                ExpandableListView.getPackedPositionGroup(0L) + 2064,
                                (20752 - ViewConfiguration.getGlobalActionKeyTimeout().sign).toChar(),
                                -108810886,
                                false,
                                decodeLookupName(1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        },
                        cursor,
                        cursor,
                    )
                }
                // Rotates left by shift: the first shift chars move to the end and the rest move
                // to the front. For example, "abcde" with shift 2 becomes "cdeab". shift must not
                // exceed length, or arraycopy throws IndexOutOfBoundsException.
                if (shift > 0) {
                    cursor.shift = shift
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift)
                    System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift)
                }
                // Fills reversed from the end of chars. As in the first loop, the index advances
                // only through the cached call that takes the cursor.
                if (reverse) {
                    val reversed = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < length) {
                        reversed[cursor.index] = chars[length - cursor.index - 1]
                        invokeCached(
                            491453738,
                            {
                                MethodCache.load(
                                    32 - TextUtils.indexOf("", '0', 0, 0),
                                    (Process.myTid() shr 22) + 2064,
                                    (20751 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                    -108810886,
                                    false,
                                    decodeLookupName(1, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                                )
                            },
                            cursor,
                            cursor,
                        )
                    }
                    // Replaces the working array, which is why chars is a var.
                    chars = reversed
                }
                return String(chars)
            }

            /** Builds the name of a helper method from the lookup bytes. */
            private fun decodeLookupName(start: Int, position: Int, count: Int): String {
                val last = count * 2
                var value = start * 2 + 112
                var offset = position * 3 + 4
                val bytes = ByteArray(last + 1)
                var index = -1
                while (true) {
                    // index starts at -1 and is incremented before the write, so the first byte
                    // lands at slot 0.
                    index++
                    bytes[index] = value.toByte()
                    if (index == last) {
                        return asciiString(bytes)
                    }
                    value += builderLookupBytes[offset]
                    offset++
                }
            }
        }
    }

    internal companion object {
        /**
         * Read by decodeLookupName() from offset 4 - position * 4 onward when count is above zero.
         */
        private val lookupBytes = byteArrayOf()

        /** The SDK's data layer, its core SDK. */
        fun dataLayerFor(sdk: GovIdSdkImpl): DataLayer = sdk.coreSdk

        /** Hands [result] to the caller's [callback] once the SDK's work is cancelled, then reports its page. */
        fun handleResult(sdk: GovIdSdkImpl, callback: (GovIdSelfieResult) -> Unit, result: GovIdSelfieResult) {
            sdk.scoper.cancel()
            callback(result)
            sdk.analyticsHandler.track(result.pageFor())
        }

        private const val LOOKUP_SEED = 117

        /**
         * Each of the three key constants is XORed with DECODE_MASK in decode(). The int and char
         * terms are then cut to their low 32 and 16 bits.
         */
        private const val DECODE_KEY_LONG = -2211835783358727520L

        private const val DECODE_KEY_INT = -412632416

        private const val DECODE_KEY_CHAR = '\u8f25'

        /**
         * The unsigned literal is converted with its bits kept, so the resulting Long is negative.
         */
        private val DECODE_MASK = 0xe14dfb12e767baa0uL.toLong()

        /** True when the app is not built as debuggable. */
        private fun Context.isNotDebuggable(): Boolean =
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0

        /**
         * Maps every result variant to one analytics page. For Unexpected, the page key is joined
         * with the throwable's simple class name, followed by a decoded prefix and the message
         * when the message is non-null.
         */
        private fun GovIdSelfieResult.pageFor(): IdentityAnalytic.Page {
            return when (this) {
                is GovIdSelfieResult.Success -> AnalyticConstants.Funnel.Result.Page.successPage()
                GovIdSelfieResult.Failure.UserCanceled -> AnalyticConstants.Funnel.Result.Page.userCanceledPage()
                GovIdSelfieResult.Failure.ClientAppCanceled -> AnalyticConstants.Funnel.Result.Page.clientAppCanceledPage()
                GovIdSelfieResult.Failure.RateLimitReached -> AnalyticConstants.Funnel.Result.Page.rateLimitPage()
                is GovIdSelfieResult.Failure.Unexpected -> {
                    // With a null message, details is empty and only the class name is added. For
                    // example, an IllegalStateException without a message contributes just
                    // "IllegalStateException".
                    val details = throwable.message?.let {
                        decode(
                            -1605828280 - Color.argb(0, 0, 0, 0),
                            charArrayOf('\uc280'),
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 48577).toChar(),
                            charArrayOf(),
                            charArrayOf(),
                        ).intern() + it
                    } ?: ""
                    joinPageKeys(AnalyticConstants.Funnel.Result.Page.unexpectedPage(), throwable.javaClass.simpleName + details)
                }
                GovIdSelfieResult.Failure.Handled.FailedValidation -> AnalyticConstants.Funnel.Result.Page.failedValidationPage()
                GovIdSelfieResult.Failure.Handled.InsufficientHardware -> AnalyticConstants.Funnel.Result.Page.insufficientHardwarePage()
                GovIdSelfieResult.Failure.Handled.TerminalErrorForceExit -> AnalyticConstants.Funnel.Result.Page.terminalErrorPage()
                GovIdSelfieResult.Failure.Handled.ExpiredReferenceId -> AnalyticConstants.Funnel.Result.Page.expiredReferencePage()
                GovIdSelfieResult.Failure.Handled.ExpiredToken -> AnalyticConstants.Funnel.Result.Page.expiredTokenPage()
                GovIdSelfieResult.Failure.Handled.ExpiredPolicyProcessId -> AnalyticConstants.Funnel.Result.Page.expiredPolicyPage()
            }
        }

        /** Decodes an obfuscated string. */
        private fun decode(seed: Int, data: CharArray, key: Char, table: CharArray, state: CharArray): String {
            // state needs at least one char for work[0] and at least four once data has four or
            // more chars, because work is read at cursor.index % 4. table needs at least three
            // entries for keys[2]. Both arrays are copied, so the caller's arrays stay unchanged.
            val cursor = KeyCursor()
            val work = state.copyOf()
            val keys = table.copyOf()
            work[0] = (work[0].code xor key.code).toChar()
            keys[2] = keys[2] + seed
            val decoded = CharArray(data.size)
            cursor.index = 0
            while (cursor.index < data.size) {
                // first and second come from cached calls that read the cursor. They are used as
                // indexes into keys and work, so they must stay within those arrays.
                val first = invokeCached(
                    -753666793,
                    {
                        MethodCache.load(
                            KeyEvent.getDeadChar(0, 0) + 16,
                            2247 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (Process.getElapsedCpuTime().sign + 59292).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    },
                    cursor,
                ) as Int
                val second = invokeCached(
                    -1634654498,
                    {
                        MethodCache.load(
                            TextUtils.indexOf("", '0') + 16,
                            floatSign(TypedValue.complexToFloat(0)) + 597,
                            (54782 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                            2052617870,
                            false,
                            decodeLookupName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    },
                    cursor,
                ) as Int
                // Passes the cursor, the mixed work value and keys[first] to a cached
                // three-argument method. Its return value is discarded, and cursor.value, read a
                // few lines below, is never set by this function itself.
                invokeCached(
                    2027879510,
                    {
                        // LOOKUP_SEED and 3 is 1, so b is 1 and b1 is 0. The call therefore
                        // becomes decodeLookupName(1, 0, 0), which yields a single byte of value
                        // 68 without reading lookupBytes.
                        val b = (LOOKUP_SEED and 3).toByte()
                        val b1 = (b - 1).toByte()
                        MethodCache.load(
                            19 - doubleSign(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                            -16776415 - Color.rgb(0, 0, 0),
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                            -1676170234,
                            false,
                            decodeLookupName(b.toInt(), b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                        )
                    },
                    cursor,
                    work[cursor.index % 4].code * 32718,
                    keys[first].code,
                )
                // The char returned for work[second] and keys[first] is stored into keys[second],
                // so later rounds see the updated key table.
                val swapped = invokeCached(
                    -1971348590,
                    {
                        val b = (lookupBytes[0] - 1).toByte()
                        val b1 = (b - 2).toByte()
                        MethodCache.load(
                            43 - floatSign(TypedValue.complexToFloat(0)),
                            1259 - ExpandableListView.getPackedPositionForGroup(0).sign,
                            (16855 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            1857473474,
                            false,
                            decodeLookupName(b.toInt(), b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                        )
                    },
                    work[second].code * 32718,
                    keys[first].code,
                ) as Char
                keys[second] = swapped
                work[second] = cursor.value
                val position = cursor.index
                val c = data[cursor.index]
                // The output char is work[second] XOR the input char XOR the three masked key
                // terms. The final toInt().toChar() keeps only the low 16 bits.
                decoded[position] = (
                    work[second].code.toLong() xor
                        c.code.toLong() xor
                        (DECODE_KEY_LONG xor DECODE_MASK) xor
                        (DECODE_KEY_INT.toLong() xor DECODE_MASK).toInt().toLong() xor
                        (DECODE_KEY_CHAR.code.toLong() xor DECODE_MASK).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                // Unlike decodeMessage(), this loop increments cursor.index itself.
                cursor.index++
            }
            return String(decoded)
        }

        /** Builds the name of a helper method from the lookup bytes. */
        private fun decodeLookupName(start: Int, position: Int, count: Int): String {
            // Writes count * 3 + 1 bytes, starting from start + 67. Each later byte adds the next
            // lookupBytes entry, starting at offset 4 - position * 4. With count 0 only the first
            // byte is written and the table is never read.
            val last = count * 3
            var value = start + 67
            var offset = 4 - position * 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return asciiString(bytes)
                }
                index++
                value += lookupBytes[offset]
                offset++
            }
        }
    }
}

/** Calls a cached helper method, loading it first when needed, and rethrows the cause of a failed call. */
private fun invokeCached(key: Int, load: () -> Any?, vararg args: Any?): Any? {
    try {
        // When the cache misses, the loaded method is used for this call only. Storing it is left
        // to MethodCache. The method is static, since invoke gets a null receiver.
        val method = (MethodCache.find(key) ?: load()) as Method
        return method.invoke(null, *args)
    } catch (e: Throwable) {
        // Method.invoke wraps errors from the target in InvocationTargetException, and unwrapping
        // it here rethrows the target's own exception. An error without a cause, such as a failed
        // cast, is rethrown as it is.
        throw e.cause ?: e
    }
}

/** Turns each byte into the char with that low byte and a zero high byte. */
private fun asciiString(bytes: ByteArray): String =
    String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

/**
 * NaN fails both comparisons and yields -1. Both 0.0f and -0.0f yield 0.
 */
private fun floatSign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

/**
 * Works the same as floatSign for Double: NaN gives -1 and either signed zero gives 0.
 */
private fun doubleSign(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1
