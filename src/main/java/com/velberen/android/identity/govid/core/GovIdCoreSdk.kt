/*
 * Forwards each DataLayer and capture-flow call to a provider taken from Graph.createGraph(),
 * which is fetched anew on every call, so the only state this class holds is its lazy logger. A
 * Builder collects the context, networking, dispatchers, URLs and handlers and checks the two base
 * URLs in build(). It then hands itself to the private constructor, which passes it to
 * Graph.initialize; the no-argument constructor skips that step. Several getters wrap nullable
 * repo values in checkNotNull, so the matching setter must run first: setCaptureType before
 * getCaptureType, saveImage before getImageData, setPreviewArea before getDetectionArea and
 * setCropArea before getCropArea. Log and validation messages are stored encoded and rebuilt at
 * run time by the two companions' decrypt helpers.
 */
package com.velberen.android.identity.govid.core

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.NoOpIdentityAnalyticsHandler
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.errorhandler.NoOpErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.extensions.createNoOpKeyPairEventHandler
import com.velberen.android.identity.extensions.internal.coroutines.CoroutineScoper
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.govid.api.GovIdSelfieAvailability
import com.velberen.android.identity.govid.api.StepUpConfig
import com.velberen.android.identity.govid.common.internal.ClientFingerprintRepo
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.GovIdConfiguration
import com.velberen.android.identity.govid.common.internal.data.model.ImageData
import com.velberen.android.identity.govid.common.internal.data.model.ImageType
import com.velberen.android.identity.govid.common.internal.data.model.InitiateResult
import com.velberen.android.identity.govid.common.internal.data.model.Rect
import com.velberen.android.identity.govid.common.internal.data.model.Step
import com.velberen.android.identity.govid.common.internal.data.model.ValidateFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraSize
import com.velberen.android.identity.govid.common.internal.data.model.camera.CaptureType
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution
import com.velberen.android.identity.govid.common.internal.data.model.commands.Command
import com.velberen.android.identity.govid.common.internal.data.model.commands.CommandResponse
import com.velberen.android.identity.govid.core.domain.initiate.InitiateUseCaseInput
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.smartstepup.SmartStepUpRemotes
import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpValidateResponse
import com.velberen.nucleus.net.NetworkStack
import java.lang.reflect.Method
import kotlinx.coroutines.flow.Flow
import o.ICustomTabsService
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Facade over Graph: when a non-null Builder is given, it reaches Graph.initialize during
 * construction, before any method of the instance can run.
 */
internal class GovIdCoreSdk private constructor(builder: Builder?) : DataLayer {

    /**
     * Built on first use by the synthetic lambda, which receives this instance; in this class only
     * processCommand and release log through it.
     */
    private val logger by lazy(`GovIdCoreSdk$$ExternalSyntheticLambda0`(this))

    /**
     * Passes null, so the init block skips Graph.initialize and later calls use whatever the graph
     * already holds.
     */
    constructor() : this(null)

    init {
        builder?.let {
            Graph.initialize(it)
        }
    }

    /**
     * Use Cases
     */

    override suspend fun initiate(): Result<InitiateResult> {
        // The use case always gets the InitiateUseCaseInput object as its input, so every call
        // starts from the same input.
        return Graph.createGraph().provideInitiateUseCase().execute(InitiateUseCaseInput)
    }

    override suspend fun processCommand(cr: CommandResponse): Result<Command?> {
        // The use case result is logged together with the incoming response and then returned
        // unchanged, so logging never alters what the caller receives.
        val result = Graph.createGraph().provideCommandResponseUseCase().execute(cr)
        // complexToFloat(0) is 0f, so the sign expression below gives 0 and the key byte is 16;
        // getMirror('0') returns '0' because it has no mirror form, so the length argument is 83
        // minus 48, which is 35.
        val complexToFloat = TypedValue.complexToFloat(0)
        logger.verbose(
            decrypt(
                83 - AndroidCharacter.getMirror('0').code,
                ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 16).toByte(),
                charArrayOf()
            ).intern(),
            cr,
            result
        )
        return result
    }

    override fun reset() {
        // Clears only the repository; configuration in the configuration repo is cleared
        // separately by resetConfiguration.
        Graph.createGraph().provideRepository().reset()
    }

    suspend fun isCameraAvailable(): Boolean {
        return Graph.createGraph().provideConfigurationRepo().isCameraAvailable()
    }

    /*
    Configuration
     */

    override suspend fun initialize() {
        // Stores the fetched configuration in the configuration repo; isReady and isInitialized
        // read isConfigured from that same repo.
        Graph.createGraph().provideConfigurationRepo().fetchConfiguration()
    }

    /**
     * Gives the same answer as isReady, in suspend form.
     */
    override suspend fun isInitialized(): Boolean = isReady()

    override fun isReady(): Boolean = Graph.createGraph().provideConfigurationRepo().isConfigured()

    override fun isCaptureEnabled(): Boolean = Graph.createGraph().provideConfigurationRepo().isCaptureEnabled()

    /**
     * setFlashEnabled, setManualCapture and setAutoCapture write straight to the configuration
     * repo and keep no copy here, so the repo holds the only value.
     */
    override fun setFlashEnabled(enabled: Boolean) = Graph.createGraph().provideConfigurationRepo().setFlashEnabled(enabled)

    override fun setManualCapture(enabled: Boolean) = Graph.createGraph().provideConfigurationRepo().setManualCapture(enabled)

    override fun setAutoCapture(enabled: Boolean) = Graph.createGraph().provideConfigurationRepo().setAutoCapture(enabled)

    /**
     * The bytes go to the cloud store unchanged, and its Result<String> is returned as is.
     */
    override suspend fun encrypt(input: ByteArray): Result<String> = Graph.createGraph().provideCloudStore().encrypt(input)

    fun isSelfieEnabled(): Boolean {
        return Graph.createGraph().provideConfigurationRepo().isSelfieEnabled()
    }

    fun isUploadEnabled(): Boolean {
        return Graph.createGraph().provideConfigurationRepo().isUploadEnabled()
    }

    fun setUploadEnabled(upload: Boolean) {
        Graph.createGraph().provideConfigurationRepo().setUploadEnabled(upload)
    }

    /**
     * Writes through setCaptureEnabled, the flag that isCaptureEnabled reads back.
     */
    override fun setEnabled(enabled: Boolean) {
        Graph.createGraph().provideConfigurationRepo().setCaptureEnabled(enabled)
    }

    override fun getConfiguration(): GovIdConfiguration? {
        // A null from the configuration repo is returned as is, so callers must handle the case
        // where no configuration is stored.
        return getGovIdConfiguration()
    }

    private fun getGovIdConfiguration(): GovIdConfiguration? {
        return Graph.createGraph().provideConfigurationRepo().getConfiguration()
    }

    fun setSelfieEnabled(value: Boolean) {
        Graph.createGraph().provideConfigurationRepo().setSelfieEnabled(value)
    }

    fun setStepUpConfig(stepUpConfig: StepUpConfig) {
        Graph.createGraph().provideConfigurationRepo().setStepUpConfig(stepUpConfig)
    }

    fun resetConfiguration() {
        Graph.createGraph().provideConfigurationRepo().resetConfiguration()
    }

    fun release() {
        // getBitsPerPixel(0) returns -1 for the unknown format, which makes the length 8;
        // getOffsetBefore on an empty string at offset 0 returns 0, which makes the key 90.
        logger.verbose(
            decrypt(
                7 - ImageFormat.getBitsPerPixel(0),
                (90 - TextUtils.getOffsetBefore("", 0)).toByte(),
                charArrayOf()
            ).intern()
        )
        // Every other method also goes through Graph.createGraph(), so calls made after this reach
        // whatever graph that returns next.
        Graph.createGraph().release()
    }

    /*
    Initiate
     */
    override suspend fun fetchSteps(documentType: DocumentType?): List<Step> {
        // documentType may be null and is forwarded to the initiate repo unchanged.
        return Graph.createGraph().provideInitiateRepo().fetchSteps(documentType)
    }

    override suspend fun fetchDocumentTypes(): List<DocumentType> {
        return Graph.createGraph().provideInitiateRepo().fetchDocumentTypes()
    }

    override fun setDocumentType(documentType: DocumentType) {
        Graph.createGraph().provideInitiateRepo().setDocumentType(documentType)
    }

    /*
    Selfie Capture
     */
    fun observeSelfieAvailability(): Flow<GovIdSelfieAvailability> {
        // Returns the repository's Flow directly, so starting and cancelling collection is up to
        // the caller.
        return Graph.createGraph().provideRepository().observeSelfieAvailability()
    }

    override suspend fun fetchStepUpConfig(): StepUpConfig {
        return Graph.createGraph().provideConfigurationRepo().fetchStepUpConfig()
    }

    override suspend fun getDocumentType(): DocumentType? {
        return Graph.createGraph().provideInitiateRepo().fetchDocumentType()
    }

    /**
     * Same result as getDocumentType, read from the initiate repo.
     */
    override suspend fun loadDocumentType(): DocumentType? = getDocumentType()

    override fun setCaptureType(captureType: CaptureType) {
        Graph.createGraph().provideCaptureStateRepo().updateCaptureType(captureType)
    }

    override fun getCaptureType(): CaptureType {
        // checkNotNull throws IllegalStateException while the capture-state repo's captureType is
        // null, so setCaptureType must run before this.
        return checkNotNull(Graph.createGraph().provideCaptureStateRepo().captureType)
    }

    override fun getCameraSize(documentType: DocumentType): CameraSize? {
        // Only PassportBook maps to Fullscreen and every other type maps to MaxResolution, so the
        // result is never null even though the return type allows it.
        return when {
            documentType == DocumentType.PassportBook -> {
                CameraSize.Fullscreen
            }
            else -> CameraSize.MaxResolution
        }
    }

    override fun getResolution(): Resolution {
        return Graph.createGraph().provideRepository().getResolution()
    }

    override fun setResolution(resolution: Resolution) {
        Graph.createGraph().provideRepository().setResolution(resolution)
    }

    override suspend fun uploadJpeg(byteArray: ByteArray): Result<String> {
        // When the camera is reported unavailable, the stored images are cleared before the
        // upload; the bytes are uploaded in either case.
        if (!isCameraAvailable()) {
            Graph.createGraph().provideRepository().clearImages()
        }
        return Graph.createGraph().provideCloudStore().uploadJpeg(byteArray)
    }

    override fun getImageData(side: String): ImageData {
        // Throws IllegalStateException when nothing was saved under this side key, so saveImage
        // with the same side must come first.
        return checkNotNull(Graph.createGraph().provideRepository().getImage(side))
    }

    override fun saveImage(side: String, bitmap: Bitmap, imageType: ImageType, rotation: Int) {
        Graph.createGraph().provideRepository().saveImage(side, bitmap, imageType, rotation)
    }

    override fun getFingerprintRepo(): ClientFingerprintRepo {
        return Graph.createGraph().provideClientFingerprintRepo()
    }

    override suspend fun validate(
        validate: ValidateFingerprint,
        refresh: Boolean
    ): kotlin.Result<SmartStepUpValidateResponse?> {
        // Returns kotlin.Result rather than the SDK Result used by the other calls here, and
        // refresh is passed to the cloud store unchanged.
        return Graph.createGraph().provideCloudStore().validate(validate, refresh)
    }

    /**
     * Reads the selfie-state repo's preview rect, the value setPreviewArea writes; it throws
     * IllegalStateException while that rect is null.
     */
    override fun getDetectionArea() = checkNotNull(Graph.createGraph().provideSelfieStateRepo().getPreviewRect())

    /**
     * Reads the bitmap rect that setCropArea writes; it throws IllegalStateException while that
     * rect is null.
     */
    override fun getCropArea() = checkNotNull(Graph.createGraph().provideSelfieStateRepo().getBitmapRect())

    override fun setCropArea(rect: Rect) = Graph.createGraph().provideSelfieStateRepo().setBitmapRect(rect)

    override fun setPreviewArea(rect: Rect) = Graph.createGraph().provideSelfieStateRepo().setPreviewRect(rect)

    /**
     * Fluent builder in which each setter stores one value and returns the builder. The lateinit
     * fields have no default, so their getters throw UninitializedPropertyAccessException until
     * the matching setter runs. The torch flag, logger, handlers and error handler fall back to
     * false or NoOp defaults.
     */
    class Builder {

        private lateinit var context: Context

        private lateinit var dispatchers: IdentityDispatchers

        private lateinit var networkStack: NetworkStack

        private lateinit var coroutineScoper: CoroutineScoper

        private lateinit var dpopSdk: DpopSdk

        private lateinit var smartStepUpRemotes: SmartStepUpRemotes

        private lateinit var preferences: SharedPreferences

        private lateinit var baseUrl: String
        private lateinit var uploadBaseUrl: String
        private lateinit var featureRegistry: IdentityFeatureRegistry

        fun setContext(context: Context): Builder {
            // Stores the application context instead of the one passed in, so an Activity handed
            // here is not kept alive by the builder.
            this.context = context.applicationContext
            return this
        }

        fun setTorchEnabled(enabled: Boolean): Builder {
            this.torchEnabled = enabled
            return this
        }

        fun setNetworkStack(networkStack: NetworkStack): Builder {
            this.networkStack = networkStack
            return this
        }

        fun setDispatchers(dispatchers: IdentityDispatchers): Builder {
            this.dispatchers = dispatchers
            return this
        }

        fun setLogger(logger: IdentityLogger): Builder {
            this.identityLogger = logger
            return this
        }

        fun setBaseUrl(baseUrl: String): Builder {
            this.baseUrl = baseUrl
            return this
        }

        fun setUploadBaseUrl(uploadBaseUrl: String): Builder {
            this.uploadBaseUrl = uploadBaseUrl
            return this
        }

        fun setCoroutineScoper(coroutineScoper: CoroutineScoper): Builder {
            this.coroutineScoper = coroutineScoper
            return this
        }

        fun setSmartStepUpRemotes(smartStepUpRemotes: SmartStepUpRemotes): Builder {
            this.smartStepUpRemotes = smartStepUpRemotes
            return this
        }

        fun setPreferences(preferences: SharedPreferences): Builder {
            this.preferences = preferences
            return this
        }

        fun setDpopSdk(dpopSdk: DpopSdk): Builder {
            this.dpopSdk = dpopSdk
            return this
        }

        fun setAnalyticsHandler(analyticsHandler: IdentityAnalyticsHandler): Builder {
            this.analyticsHandler = analyticsHandler
            return this
        }

        fun setFeatureRegistry(
            featureRegistry: IdentityFeatureRegistry
        ): Builder {
            this.featureRegistry = featureRegistry
            return this
        }

        fun getFeatureRegistry(): IdentityFeatureRegistry = featureRegistry

        fun getContext() = context

        fun getNetworkStack() = networkStack

        fun getDispatchers(): IdentityDispatchers = dispatchers

        fun getCoroutineScoper(): CoroutineScoper = coroutineScoper

        fun getSmartStepUpRemotes(): SmartStepUpRemotes = smartStepUpRemotes

        fun getPreferences(): SharedPreferences = preferences

        fun getBaseUrl(): String = baseUrl

        fun getUploadBaseUrl(): String = uploadBaseUrl

        fun isTorchEnabled() = this.torchEnabled

        // Public var with no fluent setter; callers assign it directly, and it defaults to
        // NoOpErrorHandler.
        var errorHandler: ErrorHandler = NoOpErrorHandler()

        private var torchEnabled: Boolean = false

        private var identityLogger: IdentityLogger =
            NoOpIdentityLogger()
        private var keyPairEventHandler: KeyPairEventHandler =
            createNoOpKeyPairEventHandler()

        fun setKeyPairEventHandler(
            keyEventHandler: KeyPairEventHandler
        ) = this.apply {
            this.keyPairEventHandler = keyEventHandler
        }

        fun getLogger() = identityLogger

        private var analyticsHandler: IdentityAnalyticsHandler =
            NoOpIdentityAnalyticsHandler()

        fun getAnalyticsHandler(): IdentityAnalyticsHandler {
            return analyticsHandler
        }

        fun getKeyPairEventHandler() = keyPairEventHandler

        fun getDpopSdk(): DpopSdk = dpopSdk

        // Checks only the two URLs; the other lateinit values are not checked here and throw when
        // their getters are first read.
        fun build(): GovIdCoreSdk {
            val url = getBaseUrl()
            // last() throws NoSuchElementException on an empty URL before require can run; a URL
            // without a trailing slash fails with IllegalArgumentException, and the lazy message
            // block is decoded only in that case.
            require(url.last() == '/') {
                // getScrollDefaultDelay() returns a small value in milliseconds, so shifting it
                // right by 16 gives 0 and the seed is 25793.
                decrypt((ViewConfiguration.getScrollDefaultDelay() shr 16) + 25793, charArrayOf()).intern()
            }
            val uploadUrl = getUploadBaseUrl()
            require(uploadUrl.last() == '/') {
                // getMaxVolume() returns 1.0f, so the sign term is 1 and the seed is 53987.
                val maxVolume = AudioTrack.getMaxVolume()
                decrypt(
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 53986,
                    charArrayOf()
                ).intern()
            }

            // The constructor's init block passes this builder to Graph.initialize.
            return GovIdCoreSdk(this)
        }

        companion object {
            private val NAME_BYTES = byteArrayOf()
            /**
             * XORed with a second constant on every character, so one fixed 64-bit mask is applied
             * to each keystream value.
             */
            private const val STREAM_KEY = -5829887835742304210L

            // Decodes an encoded message: each char goes through a seeded keystream and an XOR mask.
            private fun decrypt(seed: Int, data: CharArray): String {
                // The seed is kept in this state object, and the object is passed as both object
                // arguments to each reflective call below.
                val state = RemoteActionCompatParcelizer()
                state.ArtificialStackFrames = seed
                val length = data.size
                val values = LongArray(length)
                state.a = 0
                // Nothing in this function changes state.a inside the loop, so the loop ends only
                // if the second reflective call changes it.
                while (state.a < data.size) {
                    val index = state.a
                    val dataChar = data[state.a]
                    val value = try {
                        // The lookup is tried first with a single int; only when that returns null
                        // does the elvis branch repeat it with full arguments and an (Int, Any,
                        // Any) parameter list. complexToFraction(0, 0f, 0f) is 0f, so the first of
                        // those arguments works out to 37.
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174) ?: run {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                37 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 283,
                                KeyEvent.keyCodeFromString("").toChar(),
                                871061962,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, dataChar.code, state, state) as Long
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown exception in InvocationTargetException, so
                        // rethrowing the cause lets callers see the original exception; the
                        // wrapper is rethrown only when it has no cause.
                        throw e.cause ?: e
                    }
                    values[index] = value xor (STREAM_KEY xor 0x63ac783c8156cb00L)
                    try {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                21 - View.combineMeasuredStates(0, 0),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 660,
                                (View.getDefaultSize(0, 0) + 23601).toChar(),
                                -930504990,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // toInt().toChar() keeps only the low 16 bits of each value, so for example
                // 0x12345 becomes char 0x2345.
                val chars = CharArray(length)
                // Reset to 0 for the second pass, which again depends on the reflective call to
                // move state.a forward.
                state.a = 0
                while (state.a < data.size) {
                    chars[state.a] = values[state.a].toInt().toChar()
                    try {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                20 - TextUtils.lastIndexOf("", '0', 0),
                                660 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                (23601 - KeyEvent.keyCodeFromString("")).toChar(),
                                -930504990,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(chars)
            }

            // Builds the name of a reflectively looked-up method from NAME_BYTES.
            private fun methodName(base: Int, count: Short, start: Short): String {
                // With count 0, last is 0, so the loop stores the start value once and returns at
                // index 0 without reading NAME_BYTES; methodName(0, 0, 0) therefore gives a
                // one-character string with code 100. For a larger count, position moves forward
                // before each read, and each byte read is subtracted from the running value.
                val last = count * 3
                var value = base * 3 + 100
                var position = 3 - start * 2
                val bytes = ByteArray(last + 1)
                var index = 0
                while (true) {
                    bytes[index] = value.toByte()
                    if (index == last) {
                        // Masking with 0xff turns byte values from 128 to 255 back into chars 128
                        // to 255 instead of sign-extended negative numbers.
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    }
                    position++
                    index++
                    value -= NAME_BYTES[position]
                }
            }
        }
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()

        /** The core SDK's class logger, on the graph's logger. */
        fun sdkLogger(sdk: GovIdCoreSdk): ClassLogger = Graph.createGraph().provideLogger().classLogger(GovIdCoreSdk::class)
        private val cipherTable: CharArray? = charArrayOf()
        /**
         * Mapped through the same reflective Int-to-Char method as the table; the resulting code
         * is the width used for the row and column index arithmetic in decrypt.
         */
        private const val CIPHER_KEY = '\ucfcc'

        // Decodes an encoded message: char pairs are looked up in a square table, then XOR-masked.
        private fun decrypt(length: Int, key: Byte, data: CharArray): String {
            val state = ICustomTabsService()
            var table = cipherTable
            // Each table character is mapped into a new array and cipherTable itself is never
            // replaced, so this mapping runs again on every call.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    val tableChar = table[index]
                    mapped[index] = try {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                SystemClock.elapsedRealtime().compareTo(0L) + 40,
                                Process.getElapsedCpuTime().compareTo(0L) + 1217,
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                1453215924,
                                false,
                                methodName(0, 0, NAME_BYTES.size),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        (method as Method).invoke(null, tableChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            // Maps CIPHER_KEY's code to a char whose code becomes the table width.
            val width = try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988) ?: run {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        TextUtils.indexOf("", "") + 41,
                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 1218,
                        Drawable.resolveOpacity(0, 0).toChar(),
                        1453215924,
                        false,
                        methodName(0, 0, NAME_BYTES.size),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, CIPHER_KEY.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }.code
            val result = CharArray(length)
            val pairLength: Int
            // For an odd length, the last character has no partner and is only shifted down by
            // key; for example, length 5 gives pairs at 0-1 and 2-3, and position 4 is handled
            // here.
            if (length % 2 != 0) {
                pairLength = length - 1
                result[pairLength] = (data[pairLength].code - key).toChar()
            } else {
                pairLength = length
            }
            // A length of 0 or 1 leaves pairLength below 2, so the pair loop is skipped and only
            // the final XOR applies.
            if (pairLength > 1) {
                state.ICustomTabsCallbackStub = 0
                while (state.ICustomTabsCallbackStub < pairLength) {
                    state.CoroutineDebuggingKt = data[state.ICustomTabsCallbackStub]
                    state.ICustomTabsCallback = data[state.ICustomTabsCallbackStub + 1]
                    // Equal characters in a pair are only shifted down by key and never touch the
                    // table.
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        result[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - key).toChar()
                        result[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - key).toChar()
                    } else {
                        // The reflective call receives the state object and the width several
                        // times and returns an int that decides which of the three index rules
                        // below applies.
                        val firstColumn = try {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    ExpandableListView.getPackedPositionGroup(0L) + 23,
                                    1925 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    (4345 - Color.red(0)).toChar(),
                                    -1009003530,
                                    false,
                                    methodName(0, 0, 1),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            (method as Method).invoke(
                                null, state, state, width, state, state, width, state, state, width,
                                state, state, width, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (firstColumn == state.ICustomTabsService) {
                            // Indexes into the table are row times width plus column; with width
                            // 5, row 2 and column 3 give index 13.
                            val firstIndex = try {
                                val method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 69,
                                        1149 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                                        (41096 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                        -423821741,
                                        false,
                                        methodName(0, 0, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                (method as Method).invoke(
                                    null, state, state, width, width, state, state, width, width, state,
                                    width, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService
                            result[state.ICustomTabsCallbackStub] = table!![firstIndex]
                            result[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        } else if (state.a == state.ArtificialStackFrames) {
                            state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + width - 1) % width
                            state.ICustomTabsService = (state.ICustomTabsService + width - 1) % width
                            val firstIndex = state.a * width + state.ICustomTabsCallbackStubProxy
                            val secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService
                            result[state.ICustomTabsCallbackStub] = table!![firstIndex]
                            result[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        } else {
                            // Uses the same two column values as the branch above but in swapped
                            // order: the first character takes ICustomTabsService and the second
                            // takes ICustomTabsCallbackStubProxy.
                            val firstIndex = state.a * width + state.ICustomTabsService
                            val secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsCallbackStubProxy
                            result[state.ICustomTabsCallbackStub] = table!![firstIndex]
                            result[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        }
                    }
                    // Moves to the next pair; the loop condition compares against pairLength, so
                    // the odd trailing character set earlier is never overwritten.
                    state.ICustomTabsCallbackStub += 2
                }
            }
            for (index in 0 until length) {
                // The XOR with 0x359a covers every position, including equal pairs and the odd
                // trailing character.
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            return String(result)
        }

        // Builds the name of a reflectively looked-up method from NAME_BYTES.
        private fun methodName(count: Int, start: Int, base: Int): String {
            // With count 0 the loop returns after storing only the start value, so the result is
            // one character with code 121 minus twice base; for example, base 1 gives code 119.
            var value = 121 - base * 2
            var position = start * 4 + 4
            val last = count * 2
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                // toByte() keeps only the low 8 bits of the running value, so a sum above 127 or
                // below -128 wraps around.
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val step = NAME_BYTES[position]
                index++
                position++
                value += step
            }
        }
    }

    /**
     * Reads the flag that setAutoCapture writes to the same configuration repo.
     */
    override fun isAutoCaptureEnabled(): Boolean = Graph.createGraph().provideConfigurationRepo().isAutoCaptureEnabled()
}
