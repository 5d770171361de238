/*
 * Starts the government ID flow when the Initiate intention arrives and turns each outcome into a
 * GovIdError, a side effect or follow-up command processing. reduce keeps the state as it is and
 * launches a data-layer call whose result goes through handle to three handler objects, each built
 * with this view model. process hands a Command.Initiate and its attempt count to InitiateProcess
 * in a new coroutine. Thrown errors are matched in a fixed order: first a connectivity or timeout
 * check on the throwable, then the same check on its cause, then a logged and reported snag
 * dialog. Text for logs, reports and message matching is produced at run time by decrypt, which
 * writes into a one-slot array and updates counters shared by every instance.
 */
package com.velberen.android.identity.govid.ui.mvi.initiate

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.GovIdConfiguration
import com.velberen.android.identity.govid.common.internal.data.model.commands.Command
import com.velberen.android.identity.govid.common.net.HttpError
import com.velberen.android.identity.govid.models.GovIdError
import com.velberen.android.identity.govid.ui.mvi.processing.handle
import com.velberen.android.identity.govid.ui.mvi.processing.toGovIdError
import com.velberen.android.identity.govid.ui.utils.MLKitLoader
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat
import java.io.IOException
import java.lang.reflect.Method
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.CoroutineContext

/**
 * Handles initiate command and converts to State changes and SideEffects
 */
internal class InitiateViewModel(
    private val coroutineScope: CoroutineScope,
    commonLogger: IdentityLogger,
    internal val analyticsHandler: IdentityAnalyticsHandler,
    private val errorHandler: ErrorHandler,
    internal val dataLayer: DataLayer,
    private val mlKitLoader: MLKitLoader
) :
    IntentionViewModel<InitiateIntention, InitiateViewState, InitiateSideEffect>(
        InitiateViewState,
        coroutineScope,
        commonLogger,
        InitiateViewModel::class
    ),
    CoroutineScope {
    /**
     * Built once, on first read, by the provider passed to lazy. Kotlin's default lazy is
     * synchronized, so concurrent first reads still create a single logger.
     */
    internal val classLogger: ClassLogger by lazy(LoggerProvider(commonLogger, this))

    /**
     * lazy caches the first value, so a configuration that the data layer replaces later is not
     * seen by this view model.
     */
    private val configuration: GovIdConfiguration by lazy(ConfigurationProvider(this))
    /**
     * Also cached on first read. initiate reads it on every run, but the value never changes after
     * that first read.
     */
    private val featureFlag: Boolean by lazy(HasConfigFlagProvider(this))

    /**
     * Delegating to the injected scope means every launch in this class runs in that scope and is
     * cancelled with it.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext


    /**
     * As an expression on the intention type, this when must cover every InitiateIntention. A new
     * intention subtype will not compile until it gets a branch here.
     */
    override fun reduce(previousState: InitiateViewState, intention: InitiateIntention) =
        when (intention) {
            is InitiateIntention.Initiate -> {
                // The state comes back unchanged. Each Initiate intention starts another request,
                // and duplicates are not filtered out.
                previousState.also {
                    // Runs for its side effect only. The Job it returns is dropped, so nothing
                    // here waits for it or cancels it.
                    initiate()
                }
            }
        }

    /**
     * Runs asynchronously, so reduce returns before the data layer answers.
     */
    private fun initiate() =
        launch {
            classLogger.debug("initiateFlow() featureFlag=$featureFlag")
            // Set before the network call, so the loader's readiness is updated even when initiate
            // later fails.
            mlKitLoader.setReady(featureFlag)
            // handle sends the data layer's outcome to one of the three handlers. Each gets this
            // view model so it can call back into it.
            dataLayer.initiate().handle(ResultHandler(this@InitiateViewModel), HttpErrorHandler(this@InitiateViewModel), FailureHandler(this@InitiateViewModel))
        }

    /**
     * attempt starts at 1 when omitted. Each call launches its own coroutine, so repeated calls
     * can overlap.
     */
    internal fun process(command: Command.Initiate, attempt: Int = 1) {
        launch {
            // Logging the view model's identity helps tell instances apart when several attempts
            // interleave.
            classLogger.debug("processInitiate() run:${this@InitiateViewModel} command=$command attempt=$attempt")
            // InitiateProcess receives the launched coroutine's scope, not the view model's own
            // scope.
            InitiateProcess(this@InitiateViewModel, command, attempt).process(this)
        }
    }

    /** Hands [sideEffect] to the screen. */
    internal fun postSideEffect(sideEffect: InitiateSideEffect) = sideEffect.emitEffect()

    /**
     * Gives other classes in the module access to this class's private mapping from Throwable to
     * GovIdError.
     */
    internal fun mapError(e: Throwable): GovIdError = e.toGovIdError()

    /**
     * Only one level of cause is checked. For example, a RuntimeException wrapping an
     * UnknownHostException maps to Connectivity through the cause. A wrapper two levels deep falls
     * through to snagError.
     */
    private fun Throwable.toGovIdError(): GovIdError =
        connectivityError() ?: cause?.connectivityError() ?: snagError(this)

    // Logs and reports the failure, then falls back to the generic "hit a snag" dialog
    private fun snagError(e: Throwable?): GovIdError {
        // The run block decodes the log message into out[0], then casts it to String and interns
        // it.
        classLogger.error(this, run {
            val out = arrayOfNulls<Any>(1)
            decrypt(
                (KeyEvent.normalizeMetaState(0) + 125).toByte(),
                -1193731306 + TextUtils.lastIndexOf("", '0', 0, 0),
                (TextUtils.indexOf("", "", 0) + 26).toShort(),
                AndroidCharacter.getMirror('0').code + 1163288687,
                (ViewConfiguration.getScrollBarSize() shr 8) - 36,
                out
            )
            (out[0] as String).intern()
        })
        // Two decoded strings and the throwable are reported. Every decrypt argument is a literal
        // adjusted by a platform call result.
        errorHandler.reportDefault(
            run {
                val complexToFloat = TypedValue.complexToFloat(0)
                val minVolume = AudioTrack.getMinVolume()
                val out = arrayOfNulls<Any>(1)
                // The nested if yields 1, 0 or -1 from the sign of complexToFloat, and that value
                // is subtracted from 117.
                decrypt(
                    (117 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toByte(),
                    -1193731279 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    (-69 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toShort(),
                    1163288759 - Process.getElapsedCpuTime().compareTo(0L),
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) - 52,
                    out
                )
                (out[0] as String).intern()
            },
            message = run {
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val out = arrayOfNulls<Any>(1)
                decrypt(
                    (125 - (KeyEvent.getMaxKeyCode() shr 16)).toByte(),
                    -1193731307 - Color.red(0),
                    (26 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toShort(),
                    1163288735 + (Process.myTid() shr 22),
                    -36 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                    out
                )
                (out[0] as String).intern()
            },
            throwable = e
        )
        // Kotlin concatenation turns a null e into the text "null", so the description always has
        // something appended.
        return GovIdError.Dialog.HitASnag(AnalyticConstants.Snag.description + e?.toString())
    }

    /**
     * Helpers that need no instance state, plus counters shared by every InitiateViewModel. Each
     * decrypt call reads and rewrites these counters.
     */
    internal companion object {
        /**
         * Every value XORed with this key is narrowed afterwards with toInt().toByte() or
         * toShort(), so only its low bits affect the result.
         */
        private const val XOR_KEY = 0x386a4e3d0bf406c7L

        /**
         * Read with !! on the short-table path, so it must be non-null whenever that path runs.
         */
        private var keyShorts: ShortArray? = null
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Kept in 0..127 by the % 128 on every update. Its parity, read at the useBytes step,
         * chooses which table the loop reads.
         */
        private var evenCounter = 0
        private var oddCounter = 1
        private val offsetKey = 1288889315
        private val lengthKey = 200541830
        private val seedKey = -1319265932
        private val keyBytes: ByteArray? = byteArrayOf()

        /**
         * Falls back to a default-constructed configuration when the data layer returns null, so
         * callers never receive null.
         */
        fun getConfiguration(model: InitiateViewModel): GovIdConfiguration =
            model.dataLayer.getConfiguration() ?: GovIdConfiguration()

        /**
         * Reads the configuration through the instance's lazy property. Calling this can therefore
         * trigger the first configuration load.
         */
        fun hasConfigFlag(model: InitiateViewModel): Boolean = model.configuration.getTextReadConfig().readPhotoId

        /**
         * The logger is tagged with the runtime class of model, which may be a subclass.
         */
        fun createLogger(logger: IdentityLogger, model: InitiateViewModel): ClassLogger = logger.classLogger(model::class)

        /**
         * Front and back images both map to IdCard, Passport maps to PassportBook, and Selfie maps
         * to null. Because the when has no else branch, a new Verify subtype will not compile
         * until it is mapped here.
         */
        fun documentTypeOf(verify: Command.Verify): DocumentType? =
            when (verify) {
                is Command.Verify.GovIdFrontImage,
                is Command.Verify.GovIdBackImage -> DocumentType.IdCard
                is Command.Verify.Passport -> DocumentType.PassportBook
                is Command.Verify.Selfie -> null
            }

        /**
         * Hands errorCode and subStatusCode to the imported toGovIdError with a fixed true flag.
         */
        private fun HttpError.govIdError(): GovIdError =
            errorCode.toGovIdError(subStatusCode, true)

        fun mapHttpError(error: HttpError): GovIdError = error.govIdError()

        /** A command that a step-up flow can't go on with: it ends the flow. */
        fun requiresForceExit(command: Command?): Boolean = command != null && !command.commandAllowed()

        /**
         * The caller handles null first. For example, Selfie gives false here, so
         * requiresForceExit is true; GovIdSelect gives true, so it is false.
         */
        private fun Command.commandAllowed() =
            this is Command.GovIdSelect || (this is Command.Verify && this !is Command.Verify.Selfie)

        /**
         * Branch order matters. ConnectException is a SocketException, but the first branch
         * catches it, so it maps to Connectivity and not Timeout.
         */
        private fun Throwable.connectivityError(): GovIdError? =
            when {
                // Connection and host-lookup failures become the connectivity dialog before the
                // message is examined.
                this is ConnectException || this is UnknownHostException -> GovIdError.Dialog.Connectivity
                // A null message makes the elvis yield false, so that branch is skipped. contains
                // is case-sensitive.
                message?.contains(run {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val out = arrayOfNulls<Any>(1)
                    decrypt(
                        (47 - Drawable.resolveOpacity(0, 0)).toByte(),
                        -1193731364 - Color.red(0),
                        (TextUtils.indexOf("", '0', 0, 0) - 24).toShort(),
                        1163288739 - globalActionKeyTimeout.compareTo(0L),
                        -43 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        out
                    )
                    (out[0] as String).intern()
                }) ?: false -> GovIdError.Dialog.Connectivity
                // A second decoded substring is checked the same way and also maps to
                // Connectivity.
                message?.contains(run {
                    val out = arrayOfNulls<Any>(1)
                    decrypt(
                        (View.MeasureSpec.getMode(0) + 95).toByte(),
                        ExpandableListView.getPackedPositionChild(0L) - 1193731342,
                        (-93 - KeyEvent.normalizeMetaState(0)).toShort(),
                        KeyEvent.normalizeMetaState(0) + 1163288723,
                        -49 - ExpandableListView.getPackedPositionChild(0L),
                        out
                    )
                    (out[0] as String).intern()
                }) ?: false -> GovIdError.Dialog.Connectivity
                // Both types are IOExceptions, so this branch must stay ahead of the IOException
                // branch below to produce Timeout(true).
                this is SocketTimeoutException || this is SocketException -> GovIdError.Dialog.Timeout(true)
                else -> when (this) {
                    is IOException -> GovIdError.Dialog.Connectivity
                    is IllegalStateException -> {
                        // Uses the exception's own message, or a decoded fallback text when the
                        // message is null.
                        GovIdError.Fullscreen.TerminalErrorForceExit(
                            message
                                ?: run {
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val out = arrayOfNulls<Any>(1)
                                    decrypt(
                                        ((ViewConfiguration.getWindowTouchSlop() shr 8) - 47).toByte(),
                                        -1193731326 - SystemClock.elapsedRealtime().compareTo(0L),
                                        (-93 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toShort(),
                                        1163288725 - MotionEvent.axisFromString(""),
                                        View.getDefaultSize(0, 0) - 44,
                                        out
                                    )
                                    (out[0] as String).intern()
                                }
                        )
                    }
                    else -> null
                }
            }

        // Decodes an obfuscated string and stores it in out[0]
        private fun decrypt(xorKey: Byte, start: Int, shift: Short, seed: Int, size: Int, out: Array<Any?>) {
            // The parcel's fields carry the read index, loop counter and current character across
            // the steps below.
            val parcel = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            val sizeKey = lengthKey
            // The length comes from a static method resolved by numeric id, or built from a name
            // and parameter types. It is then invoked with size and lengthKey.
            var length: Int = try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val b1: Byte = 0
                    val b2: Byte = b1
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        40 - TextUtils.indexOf("", '0'),
                        1218 - View.resolveSize(0, 0),
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                        1993533228,
                        false,
                        methodName(b1.toShort(), b2, (b2 - 1).toByte().toShort()),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, size, sizeKey) as Int
            } catch (e: Throwable) {
                // Rethrowing the cause lets callers see the underlying exception instead of the
                // reflection wrapper.
                throw e.cause ?: e
            }
            // A length of -1 means the length must be read from one of the tables.
            val fromBytes = if (length == -1) 1 else 0
            if (fromBytes != 0) {
                // Each byte is passed through a reflectively found one-int method into a new
                // array. Every step also updates evenCounter.
                var bytes = keyBytes
                if (bytes != null) {
                    val count = bytes.size
                    val decoded = ByteArray(count)
                    var index = 0
                    while (index < count) {
                        val value = bytes[index]
                        val converted: Byte = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                val distance = PointF.length(0.0f, 0.0f)
                                val b2: Byte = 1
                                val b3 = (b2 - 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    34 - View.MeasureSpec.getSize(0),
                                    1983 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (8567 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)).toChar(),
                                    -734731147,
                                    false,
                                    methodName(b2.toShort(), b3, (b3 - 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = converted
                        index++
                        evenCounter = (oddCounter + 21) % 128
                    }
                    bytes = decoded
                }
                // With a byte table, the position comes from another reflective call. Otherwise
                // the length is read from keyShorts at start plus the XOR-decoded offsetKey.
                if (bytes != null) {
                    val source = keyBytes
                    val offset = offsetKey
                    val position: Int = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (method == null) {
                            val distance = PointF.length(0.0f, 0.0f)
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val b1: Byte = 0
                            val b2: Byte = b1
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 41,
                                Drawable.resolveOpacity(0, 0) + 1218,
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                                1993533228,
                                false,
                                methodName(b1.toShort(), b2, (b2 - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, start, offset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The sum is truncated to a byte, so this length lies in -128..127. A value of
                    // 0 or less skips decoding, and out[0] becomes an empty string.
                    length = ((source!![position].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    length = ((keyShorts!![start + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // The read index starts at the far end of the entry range and counts down, so
                // table entries are read in reverse. The byte path starts one position further
                // along.
                val index = start + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt()
                val extra: Int
                if (fromBytes != 0) {
                    evenCounter = (oddCounter + 87) % 128
                    extra = 1
                } else {
                    extra = 0
                }
                parcel.ArtificialStackFrames = index + extra
                val seedValue = seedKey
                // The reflective call fills the first character into the parcel. Its result must
                // be a StringBuilder, or the cast below throws ClassCastException.
                val result: Any? = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val minVolume = AudioTrack.getMinVolume()
                        val b1: Byte = 3
                        val b2 = (b1 - 3).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 20,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 2043,
                            (12289 - TextUtils.indexOf("", '0', 0)).toChar(),
                            -1074284560,
                            false,
                            methodName(b1.toShort(), b2, (b2 - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, parcel, seed, seedValue, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                parcel.a = parcel.ICustomTabsCallbackStub
                // This XOR-decoded copy only decides, through its null check, whether the byte
                // path is possible. The loop below still reads keyBytes and XORs each entry
                // itself.
                var bytes = keyBytes
                if (bytes != null) {
                    val count = bytes.size
                    val decoded = ByteArray(count)
                    for (position in 0 until count) {
                        decoded[position] = (bytes[position].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes: Int
                if (bytes != null) {
                    // Example: evenCounter 0 gives next 11, which sets oddCounter to 11 and picks
                    // the byte table. The final update then sets evenCounter to 108.
                    val next = evenCounter + 11
                    oddCounter = next % 128
                    useBytes = if (next % 2 != 0) 1 else 0
                } else {
                    useBytes = 0
                }
                // Starts at 1 because one character is already appended, so a length of 5 adds 4
                // more in the loop.
                parcel.ICustomTabsCallback = 1
                while (parcel.ICustomTabsCallback < length) {
                    if (useBytes != 0) {
                        // Reads the current entry and moves the index down one. The XOR-decoded
                        // entry plus shift is truncated and XORed with xorKey, then added to form
                        // the next character.
                        val b1 = (keyBytes!![parcel.ArtificialStackFrames--].toLong() xor XOR_KEY).toInt().toByte()
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((b1 + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val s1 = (keyShorts!![parcel.ArtificialStackFrames--].toLong() xor XOR_KEY).toInt().toShort()
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((s1 + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    parcel.ICustomTabsCallback++
                }
            }
            // Callers intern the cast result, so repeated decodes of the same text share a single
            // String instance.
            val decoded = builder.toString()
            evenCounter = (oddCounter + 97) % 128
            out[0] = decoded
        }

        // Builds the name of a reflectively looked up decoder method
        private fun methodName(base: Short, count: Byte, start: Short): String {
            val source = nameBytes
            var position = start + 4
            var value = base + 108
            val doubled = count * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            // Both branches set index to 0. Only value changes, when no name table exists.
            if (source == null) {
                value = -value + position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // position is advanced before any read, so the first table entry used is start +
                // 5.
                position++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value = -source!![position] + value
            }
        }
    }
}
