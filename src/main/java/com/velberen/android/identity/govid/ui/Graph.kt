/*
 * Wires the identity-capture UI together from a GovIdUiSdk.Builder: the builder's context, data
 * layer, analytics handler, logger, preferences, dispatchers and scoper become properties, and the
 * camera helpers are built from them. launch stores a new Graph in the companion's graph field, so
 * launch must run before graph is read. Detectors, readers and loaders are lazy and shared within
 * one Graph instance, while the frame analyzers and image processors are getters that build new
 * objects on every access. The face, barcode and text readers fall back to no-op versions when
 * their construction throws, and shareResult tears the capture state down before replacing the
 * graph.
 */
package com.velberen.android.identity.govid.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.asErrorHandler
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.extensions.internal.coroutines.CoroutineScoper
import com.velberen.android.identity.govid.api.GovIdSelfieResult
import com.velberen.android.identity.govid.common.internal.ClientFingerprintRepo
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.ui.camera.FrameAnalyzer
import com.velberen.android.identity.govid.ui.camera.ImageProcessor
import com.velberen.android.identity.govid.ui.camera.ImageUtils
import com.velberen.android.identity.govid.ui.camera.ImageUtilsImpl
import com.velberen.android.identity.govid.ui.camera.LightDetector
import com.velberen.android.identity.govid.ui.camera.MotionDetector
import com.velberen.android.identity.govid.ui.camera.OpenCvImageUtils
import com.velberen.android.identity.govid.ui.camera.document.AlgorithmTuner
import com.velberen.android.identity.govid.ui.camera.document.CornerDetector
import com.velberen.android.identity.govid.ui.camera.document.CornerDetectorImpl
import com.velberen.android.identity.govid.ui.camera.document.DocFeedbackHelper
import com.velberen.android.identity.govid.ui.camera.document.DocFrameAnalyzerImpl
import com.velberen.android.identity.govid.ui.camera.document.DocFrameResultHistoryAnalyzer
import com.velberen.android.identity.govid.ui.camera.document.DocNoOpFrameAnalyzer
import com.velberen.android.identity.govid.ui.camera.document.IdCardDetector
import com.velberen.android.identity.govid.ui.camera.document.IdCardDetectorImpl
import com.velberen.android.identity.govid.ui.camera.document.barcode.BarcodeReader
import com.velberen.android.identity.govid.ui.camera.document.barcode.MLKitBarcodeReader
import com.velberen.android.identity.govid.ui.camera.document.barcode.NoOpBarcodeReader
import com.velberen.android.identity.govid.ui.camera.document.ocr.MLKitTextReader
import com.velberen.android.identity.govid.ui.camera.document.ocr.NoOpTextReader
import com.velberen.android.identity.govid.ui.camera.document.ocr.TextReader
import com.velberen.android.identity.govid.ui.camera.selfie.FaceDetector
import com.velberen.android.identity.govid.ui.camera.selfie.MLKitFaceDetector
import com.velberen.android.identity.govid.ui.camera.selfie.NoOpFaceDetector
import com.velberen.android.identity.govid.ui.camera.selfie.SelfieFeedbackHelper
import com.velberen.android.identity.govid.ui.camera.selfie.SelfieFrameAnalyzerImpl
import com.velberen.android.identity.govid.ui.camera.selfie.SelfieFrameResultHistoryAnalyzer
import com.velberen.android.identity.govid.ui.camera.selfie.SelfieNoOpFrameAnalyzer
import com.velberen.android.identity.govid.ui.uploadimage.UploadImageManager
import com.velberen.android.identity.govid.ui.uploadimage.UploadImageManagerImpl
import com.velberen.android.identity.govid.ui.utils.MLKitLoader
import com.velberen.android.identity.govid.ui.utils.OpenCvLoader
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import decoding.DecoderMethods
import decoding.DecoderState
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope

/**
 * The constructor is private, so instances come only from create; onSelfieResult turns a decoded
 * action string into the Intent that shareResult broadcasts.
 */
internal class Graph private constructor(
    private val builder: GovIdUiSdk.Builder,
    val sdk: GovIdUiSdk,
    private val onSelfieResult: (str: String) -> Intent,
) {

    companion object {

        /**
         * Reading this before the first launch throws UninitializedPropertyAccessException; each
         * launch replaces the previous instance.
         */
        lateinit var graph: Graph
            private set

        /**
         * Used only in decode, where it is XORed with a second constant to form the mask applied
         * to every decoded value.
         */
        private const val STRING_KEY = 7622447436913062558L

        private const val MINIMUM_PROCESSING_TIME_MS = 2000L

        /**
         * Read by methodName only when its count argument is above zero.
         */
        private val NAME_BYTES = byteArrayOf()

        /**
         * Every graph built here uses a plain Intent(action) as its result factory.
         */
        fun launch(
            builder: GovIdUiSdk.Builder,
            sdk: GovIdUiSdk
        ) {
            create(builder, sdk) { createIntent(it) }
        }

        private fun create(
            builder: GovIdUiSdk.Builder,
            sdk: GovIdUiSdk,
            onSelfieResult: (str: String) -> Intent
        ) {
            graph = Graph(
                builder = builder,
                sdk = sdk,
                onSelfieResult = onSelfieResult,
            )
        }

        private fun createIntent(action: String): Intent = Intent(action)

        /**
         * The static factories below take the graph explicitly, so each call builds a new object
         * from that graph's shared dependencies.
         */
        @JvmStatic
        fun getMotionDetector(graph: Graph): MotionDetector = MotionDetector(graph.context)

        @JvmStatic
        fun getUploadImageManager(graph: Graph): UploadImageManagerImpl = with(graph) {
            UploadImageManagerImpl(
                dataLayer,
                errorHandler = errorHandler,
                dispatchers = dispatchers,
                logger = logger,
                scope = scope,
            )
        }

        @JvmStatic
        fun getFaceDetector(graph: Graph): FaceDetector = with(graph) {
            // Catching Throwable rather than Exception also covers errors raised while the
            // detector's classes load, so capture can go on without face detection.
            try {
                MLKitFaceDetector(openCvImageUtils, errorHandler, dataLayer, logger)
            } catch (t: Throwable) {
                val minVolume = AudioTrack.getMinVolume()
                // The decode key depends on the sign of AudioTrack.getMinVolume(); for example a
                // minimum volume of exactly 0.0 gives 0 + 62653 = 62653.
                logger.classLogger(Graph::class).error(
                    t,
                    decode(
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 62653,
                        charArrayOf()
                    ).intern()
                )
                // From here on, faceDetector holds a no-op detector for the rest of this graph's
                // life, since the lazy property caches the first result.
                NoOpFaceDetector()
            }
        }

        /**
         * Returns a new tuner on each call; the graph keeps one through the lazy algorithmTuner,
         * which the corner detector, image utils and document analyzer all share.
         */
        @JvmStatic
        fun getTuner(): AlgorithmTuner = AlgorithmTuner()

        @JvmStatic
        fun getCornerDetector(graph: Graph): CornerDetectorImpl = CornerDetectorImpl(graph.algorithmTuner)

        @JvmStatic
        fun getBarcodeReader(graph: Graph): BarcodeReader = with(graph) {
            try {
                MLKitBarcodeReader(openCvImageUtils, errorHandler, logger)
            } catch (t: Throwable) {
                logger.classLogger(Graph::class).error(
                    t,
                    decode(14148 - MotionEvent.axisFromString(""), charArrayOf()).intern()
                )
                // Document capture keeps running without barcode reading when the ML Kit reader
                // cannot be built.
                NoOpBarcodeReader()
            }
        }

        @JvmStatic
        fun getLightDetector(graph: Graph): LightDetector = LightDetector(graph.context, graph.logger)

        @JvmStatic
        fun getOpenCvImageUtils(graph: Graph): OpenCvImageUtils =
            OpenCvImageUtils(graph.openCvLoader, errorHandler = graph.errorHandler, logger = graph.logger)

        // Decodes an encoded string literal through the reflectively resolved decoder methods.
        private fun decode(key: Int, encoded: CharArray): String {
            // One DecoderState carries both the key and the running index between this method and
            // the reflected calls.
            val state = DecoderState()
            state.key = key
            val length = encoded.size
            val values = LongArray(length)
            state.index = 0
            // Nothing in this loop body other than the reflected calls changes state.index, so the
            // loop ends only when the advance call moves it to encoded.size.
            while (state.index < encoded.size) {
                val index = state.index
                val c = encoded[state.index]
                val value = try {
                    val args = arrayOf<Any?>(c.code, state, state)
                    // The cached lookup runs first, and DecoderMethods.resolve is called only when
                    // nothing is cached under this id.
                    var transform = DecoderMethods.cached(-685635174)
                    if (transform == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        transform = DecoderMethods.resolve(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 37,
                            284 - zoomControlsTimeout.compareTo(0L),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            871061962,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                    }
                    (transform as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                    // surfaces the decoder's own exception instead.
                    throw e.cause ?: e
                }
                // The index is taken before the advance call, so each value lands in the slot of
                // the character it came from.
                values[index] = value xor (STRING_KEY xor 0x63ac783c8156cb00L)
                try {
                    val args = arrayOf<Any?>(state, state)
                    var advance = DecoderMethods.cached(742444722)
                    if (advance == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        advance = DecoderMethods.resolve(
                            20 - TextUtils.indexOf("", '0', 0),
                            661 - elapsedRealtimeNanos.compareTo(0L),
                            (23601 - KeyEvent.normalizeMetaState(0)).toChar(),
                            -930504990,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass starts again from index zero and only narrows each stored long to a
            // char, keeping its low 16 bits.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var advance = DecoderMethods.cached(742444722)
                    if (advance == null) {
                        // Uses the same cache id as the first pass, so once the first pass has
                        // cached the advance method this resolve is skipped.
                        advance = DecoderMethods.resolve(
                            (android.os.Process.myPid() shr 22) + 21,
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 660,
                            (TextUtils.indexOf("", '0', 0) + 23602).toChar(),
                            -930504990,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds the name of a decoder method from NAME_BYTES.
        private fun methodName(first: Short, count: Byte, offset: Short): String {
            // The result has count * 4 + 1 bytes; with count 0, as in every call here, the loop
            // stores one byte and returns before reading NAME_BYTES.
            val last = count * 4
            val source = NAME_BYTES
            var sourceIndex = 4 - offset * 4
            // Each later byte is the previous one plus the next NAME_BYTES entry, so the table
            // holds differences, not the characters themselves.
            var value = first * 2 + 100
            val bytes = ByteArray(last + 1)
            var i = -1
            while (true) {
                i++
                bytes[i] = value.toByte()
                if (i == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255 instead of letting
                    // negative bytes sign-extend.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += source[sourceIndex]
                sourceIndex++
            }
        }
    }

    /**
     * Cleared by shareResult, and a rebuilt graph starts with it null, so callers must register
     * again after each result.
     */
    var selfieResultCallback: ((GovIdSelfieResult) -> Unit)? = null

    // Releases the capture state, broadcasts the result intent to this app and rebuilds the graph.
    fun shareResult() {

        // Steps run in this order so that uploads and data are cleared and OpenCV resources
        // released before the result goes out and the graph is replaced.
        uploadImageManager.clear()

        dataLayer.reset()
        openCvImageUtils.release()
        val minVolume = AudioTrack.getMinVolume()
        val intent = onSelfieResult(
            decode(
                54401 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                charArrayOf()
            ).intern()
        )
        // Setting the package limits delivery of the broadcast to receivers inside this app.
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
        selfieResultCallback = null

        // The new graph replaces the companion's graph, so this instance's lazy members are not
        // used by later readers of Graph.graph.
        launch(builder, sdk)
    }

    val context: Context =
        builder.context

    val dataLayer: DataLayer =
        builder.dataLayer

    val analyticsHandler: IdentityAnalyticsHandler =
        builder.analyticsHandler

    /**
     * Errors go through the same analytics handler that the builder supplied, adapted by
     * asErrorHandler.
     */
    val errorHandler: ErrorHandler =
        builder.analyticsHandler.asErrorHandler()

    val preferences: SharedPreferences =
        builder.sharedPreferences

    val logger: IdentityLogger =
        builder.logger

    val keepAlive: KeepAlive =
        builder.keepAlive

    /** The least time the processing screen shows, so that its animation is seen (milliseconds). */
    val minimumProcessingTime: Long = MINIMUM_PROCESSING_TIME_MS

    val themeRepo: GravityThemeRepo =
        builder.gravityThemeRepo

    /**
     * The lambda's result is cast on first access, so a value of another type fails with
     * ClassCastException there, not at construction.
     */
    private val motionDetector by lazy { GraphLambda13(this)() as MotionDetector }

    val mlKitLoader by lazy {
        MLKitLoader(context, analyticsHandler, errorHandler, logger = logger)
    }

    val uploadImageManager: UploadImageManager by lazy { GraphLambda10(this)() as UploadImageManager }

    /**
     * Like the other ML Kit readers, a construction failure is logged and replaced by a no-op
     * reader that is then cached.
     */
    private val textReader: TextReader by lazy {
        try {
            MLKitTextReader(openCvImageUtils, errorHandler, logger, dataLayer)
        } catch (t: Throwable) {
            logger.classLogger(Graph::class).error(
                t,
                decode(6469 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf()).intern()
            )
            NoOpTextReader()
        }
    }

    val faceDetector: FaceDetector by lazy { GraphLambda4(this)() as FaceDetector }

    /**
     * Shared by cornerDetector, imageUtils and every document analyzer, so tuning changes made
     * through one are seen by the others.
     */
    private val algorithmTuner by lazy { GraphLambda12()() as AlgorithmTuner }

    private val cornerDetector: CornerDetector by lazy { GraphLambda5(this)() as CornerDetector }

    private val barcodeReader: BarcodeReader by lazy { GraphLambda2(this)() as BarcodeReader }

    private val idCardDetector: IdCardDetector by lazy {
        IdCardDetectorImpl(cornerDetector, errorHandler)
    }

    val lightDetector: LightDetector by lazy { GraphLambda1(this)() as LightDetector }

    val openCvLoader: OpenCvLoader by lazy {
        OpenCvLoader(errorHandler, logger)
    }

    private val openCvImageUtils: OpenCvImageUtils by lazy { GraphLambda7(this)() as OpenCvImageUtils }

    /**
     * frameAnalyzer and selfieFrameAnalyzer are read once here, on first access, so whether OpenCV
     * had loaded at that moment fixes which analyzers these utils keep.
     */
    val imageUtils: ImageUtils by lazy {
        ImageUtilsImpl(
            scope,
            dataLayer,
            frameAnalyzer,
            selfieFrameAnalyzer,
            openCvImageUtils,
            algorithmTuner,
            dispatchers,
            logger = logger,
        )
    }

    // region XXX Graph components related to Document capture

    private val frameAnalyzer: FrameAnalyzer
        get() = if (openCvLoader.isLoaded()) {
            // Built again on every read of frameAnalyzer, each with a new feedback helper and
            // result history, so no history carries over between instances.
            DocFrameAnalyzerImpl(
                DocFeedbackHelper(
                    motionDetector,
                    DocFrameResultHistoryAnalyzer(logger),
                    dataLayer,
                    analyticsHandler,
                    logger
                ),
                dataLayer.getFingerprintRepo(),
                idCardDetector,
                cornerDetector,
                barcodeReader,
                textReader,
                lightDetector,
                algorithmTuner,
                dataLayer,
                openCvImageUtils,
                scope,
                errorHandler,
                logger,
            )
        } else {
            // Chosen when OpenCV has not loaded, which lets the screen run without the
            // OpenCV-based detectors.
            DocNoOpFrameAnalyzer(dataLayer)
        }

    /**
     * Every read makes a new processor around a new analyzer, so callers should keep the instance
     * they get rather than read this property again.
     */
    val imageProcessor: ImageProcessor
        get() = ImageProcessor(
            frameAnalyzer,
            logger = logger,
            dispatchers = dispatchers,
            scope = scope,
        )

    // endregion

    // region XXX Graph components related to Selfie capture
    private val fingerprintRepoLazy: Lazy<ClientFingerprintRepo> = lazy { dataLayer.getFingerprintRepo() }
    /**
     * Cached once per graph, whereas the analyzers below call dataLayer.getFingerprintRepo()
     * directly each time they are built.
     */
    val fingerprintRepo: ClientFingerprintRepo get() = fingerprintRepoLazy.value

    val dispatchers: IdentityDispatchers = builder.dispatchers
    private val coroutineScoper: CoroutineScoper = builder.scoper
    /**
     * A getter, so each read asks the scoper again rather than holding one scope in this graph.
     */
    val scope: CoroutineScope get() = coroutineScoper.getScope()

    /**
     * Mirrors frameAnalyzer: a working selfie analyzer when OpenCV has loaded, otherwise a no-op
     * one, rebuilt on every read.
     */
    private val selfieFrameAnalyzer: FrameAnalyzer
        get() = if (openCvLoader.isLoaded()) {
            SelfieFrameAnalyzerImpl(
                faceDetector,
                dataLayer.getFingerprintRepo(),
                dataLayer,
                scope,
                SelfieFeedbackHelper(
                    motionDetector,
                    SelfieFrameResultHistoryAnalyzer(dataLayer, logger),
                    dataLayer,
                    analyticsHandler,
                    logger
                ),
                lightDetector,
                openCvImageUtils,
                errorHandler,
                logger,
            )
        } else {
            SelfieNoOpFrameAnalyzer()
        }

    /**
     * Like imageProcessor, every read creates a separate processor with its own selfie analyzer.
     */
    val selfieImageProcessor: ImageProcessor
        get() = ImageProcessor(
            selfieFrameAnalyzer,
            logger = logger,
            dispatchers = dispatchers,
            scope = scope,
        )
    // endregion
}
