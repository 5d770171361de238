/*
 * Turns the result of a document or selfie upload into the next screen effect. The upload
 * manager's callback dispatches an upload intention; reduce hands it to observeUpload, which sends
 * a returned command to dispatchCommand, an HTTP error to errorForHttpError and other failures to
 * errorFromThrowable. Each chosen effect then goes through showEffect, which launches a coroutine
 * that runs the server validate check and emits whatever effect that check settles on. Only
 * InitialStateAvailable changes the view state. The companion holds static helpers that hand
 * results back to the view model, plus the decoders that build its log and report text.
 */
package com.velberen.android.identity.govid.ui.mvi.processing

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.UploadImageResult
import com.velberen.android.identity.govid.common.internal.data.model.commands.Command
import com.velberen.android.identity.govid.common.internal.data.model.commands.ReasonCode
import com.velberen.android.identity.govid.common.net.HttpError
import com.velberen.android.identity.govid.common.internal.data.model.GovIdValidateResponse
import com.velberen.android.identity.govid.common.net.ids210Codes
import com.velberen.android.identity.govid.common.net.ids231Codes
import com.velberen.android.identity.govid.models.GovIdError
import com.velberen.android.identity.govid.ui.uploadimage.UploadImageManager
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpValidateResponse
import java.io.IOException
import java.lang.reflect.Method
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.CoroutineContext
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import cipher.HiddenMethods
import cipher.KeyedCipherState
import cipher.PairCipherState

/**
 * Starts from ProcessingViewState(isIdCard) and is itself a CoroutineScope, so the bare launch in
 * showEffect runs on the scope passed in here.
 */
internal class ProcessingViewModel(
    scope: CoroutineScope,
    identityLogger: IdentityLogger,
    private val errorHandler: ErrorHandler,
    private val uploadImageManager: UploadImageManager,
    private val dataLayer: DataLayer,
    isIdCard: Boolean
) : IntentionViewModel<ProcessingIntention, ProcessingViewState, ProcessingSideEffect>(
    ProcessingViewState(isIdCard),
    scope,
    identityLogger,
    ProcessingViewModel::class
), CoroutineScope {
    private val logger: ClassLogger =
        identityLogger.classLogger(ProcessingViewModel::class)

    init {
        // Registered once at construction, so every result the upload manager delivers from then
        // on reaches this view model, and the manager keeps a reference to it.
        uploadImageManager.setCallback { result: Result<UploadImageResult> ->
            `ProcessingViewModel$$ExternalSyntheticLambda0`(this)(result)
        }
    }

    /**
     * Borrowing the scope's context makes each launched validate job a child of that scope, so it
     * is cancelled when the scope is.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Picks the retake screen for the capture type; it is the answer for both HTTP 404 and HTTP
     * 413.
     */
    private fun errorForProcessingType(type: ProcessingType): GovIdError = when (type) {
        ProcessingType.Selfie -> GovIdError.Fullscreen.RetakeSelfie
        ProcessingType.Passport -> GovIdError.Fullscreen.RetakePassport
        ProcessingType.FrontAndBack -> GovIdError.Fullscreen.RetakeBoth
    }

    /**
     * The first matching branch wins, so order matters. ConnectException is a SocketException and
     * must be tested first to give Connectivity rather than Timeout, and both socket checks must
     * come before the broader IOException. It returns null for anything unmatched so that the
     * caller can try the cause instead.
     */
    private fun errorFromException(e: Throwable): GovIdError? {
        return when {
            e is SecurityException -> {
                val errorMessage = AnalyticConstants.Snag.exitSnag()
                GovIdError.Fullscreen.TerminalErrorForceExit(
                    errorMessage
                )
            }
            // The two message checks use ?. with == true, so a throwable with a null message skips
            // them instead of throwing.
            e is ConnectException || e is UnknownHostException ||
                e.message?.contains(
                    decodeString(43313 - (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf()).intern()
                ) == true ||
                e.message?.contains(
                    decodePairString(
                        scrollFrictionSign() + 16,
                        (SystemClock.elapsedRealtimeNanos().sign + 5).toByte(),
                        charArrayOf()
                    ).intern()
                ) == true -> {
                GovIdError.Dialog.Connectivity
            }
            e is SocketTimeoutException -> GovIdError.Dialog.Timeout(
                false
            )
            e is SocketException -> {
                GovIdError.Dialog.Timeout(false)
            }
            e is IOException -> {
                GovIdError.Dialog.Connectivity
            }
            else -> null
        }
    }

    /**
     * Returns the sign of the platform scroll friction as 1, 0 or -1; it is added to the length
     * passed to decodePairString below.
     */
    private fun scrollFrictionSign(): Int {
        val friction = ViewConfiguration.getScrollFriction()
        return if (friction > 0f) 1 else if (friction == 0f) 0 else -1
    }

    /**
     * The only two command kinds that dispatchCommand accepts while the state is a selfie flow.
     */
    private fun isSelfieOrValidate(command: Command): Boolean =
        command is Command.Verify.Selfie || command is Command.Validate

    /**
     * Calls validate with the stored fingerprint and the selfie flag, then picks the effect. A
     * Success whose payload value equals the decoded string keeps defaultSideEffect, and any other
     * Success value becomes the could-not-verify error for the type. A Failure becomes ShowError
     * from its code, with a non-numeric sub-code becoming null, and a thrown failure is mapped by
     * errorFromThrowable. Because every effect passes through here, a failed check replaces even a
     * retake or success effect.
     */
    private suspend fun getValidateSideEffect(
        defaultSideEffect: ProcessingSideEffect,
        state: ProcessingViewState
    ): ProcessingSideEffect =
        dataLayer.validate(
            dataLayer.getFingerprintRepo().getValidateFingerprint(),
            state.isSelfie()
        ).fold(
            onSuccess = { data ->
                when (data) {
                    is SmartStepUpValidateResponse.Success ->
                        if ((data.data.payload() as GovIdValidateResponse).getValue() ==
                            decodeString(51816 - TextUtils.indexOf("", '0'), charArrayOf()).intern()
                        ) {
                            defaultSideEffect
                        } else {
                            errorFromProcessingState(state)
                        }
                    is SmartStepUpValidateResponse.Failure -> ProcessingSideEffect.ShowError(
                        data.code.toGovIdError(
                            data.errorInformation.code().toIntOrNull(),
                            false
                        ), true
                    )
                    // No answer to check: the flow goes on as it would after a passed check.
                    null -> defaultSideEffect
                }
            },
            onFailure = { e -> ProcessingSideEffect.ShowError(errorFromThrowable(e), true) }
        )

    /**
     * Passport and Selfie get their own errors, and every other type falls back to the ID card
     * error.
     */
    private fun errorFromProcessingState(state: ProcessingViewState): ProcessingSideEffect {
        val err = when (state.type()) {
            ProcessingType.Passport -> GovIdError.Fullscreen.CouldNotVerifyPassport
            ProcessingType.Selfie -> GovIdError.Fullscreen.CouldNotVerifySelfie
            else -> GovIdError.Fullscreen.CouldNotVerifyIdCard
        }
        return ProcessingSideEffect.ShowError(err)
    }

    /**
     * A selfie flow accepts only a selfie verify or a validate command; anything else is logged
     * and ends in a terminal error before the reason code is read. Otherwise the reason code and
     * the command kind choose the effect. For example, a Validate with PASSED leads to
     * showScreenState, while a passport Verify with PASSED fails the command-kind check and is
     * reported.
     */
    private fun dispatchCommand(command: Command, state: ProcessingViewState) {
        if (state.isSelfie() && !isSelfieOrValidate(command)) {
            logger.verbose(
                decodeString(17317 - TextUtils.indexOf("", "", 0, 0), charArrayOf()).intern(),
                command
            )
            logAndShowCommandError(command, state)
            return
        }

        when (command.reasonCode) {
            // With no reason code, only a selfie verify moves on, to the selfie screen.
            null -> if (command is Command.Verify.Selfie) {
                    showEffect(ProcessingSideEffect.ShowSelfieScreen, state)
            } else {
                    logAndShowCommandError(command, state)
            }
            // A recapture is honoured only for passport or selfie verifies; any other command kind
            // is reported and ends the flow.
            ReasonCode.RECAPTURE -> if (command is Command.Verify.Passport) {
                    showRetakePassportOrFront(true, state)
            } else if (command is Command.Verify.Selfie) {
                    showRetakeSelfieError(state)
            } else {
                    logAndShowCommandError(command, state)
            }
            // FAILED and PASSED share a branch so the Validate check is made once; only then does
            // the code decide between the screen state and a could-not-verify error.
            ReasonCode.FAILED,
            ReasonCode.PASSED -> if (command is Command.Validate) {
                    if (command.reasonCode == ReasonCode.PASSED) {
                        showScreenState(state)
                    } else {
                        val err = when (state.type()) {
                            ProcessingType.Passport -> GovIdError.Fullscreen.CouldNotVerifyPassport
                            ProcessingType.Selfie -> GovIdError.Fullscreen.CouldNotVerifySelfie
                            else -> GovIdError.Fullscreen.CouldNotVerifyIdCard
                        }
                        showEffect(ProcessingSideEffect.ShowError(err), state)
                    }
            } else {
                    logAndShowCommandError(command, state)
            }
            // FORCE_EXIT ends the flow for any command kind, with the force-exit snag text as the
            // label.
            ReasonCode.FORCE_EXIT -> {
                val errorMessage = AnalyticConstants.Snag.forceExitSnag()
                showError(
                    GovIdError.Fullscreen.TerminalErrorForceExit(
                        errorMessage
                    ), state
                )
            }
            ReasonCode.RETRY -> {
                val errorMessage = AnalyticConstants.Snag.hitASnag()
                showError(
                    GovIdError.Dialog.HitASnag(
                        errorMessage
                    ), state
                )
            }
            ReasonCode.TIMEOUT -> showError(GovIdError.Dialog.Timeout(false), state)
            // An expired document uses its own passport text; every other type uses the generic
            // one.
            ReasonCode.EXPIRED_ID -> if (state.type() == ProcessingType.Passport) {
                showError(GovIdError.Fullscreen.DocExpiredPassport, state)
            } else {
                showError(GovIdError.Fullscreen.DocExpired, state)
            }
            ReasonCode.TOO_MANY_ATTEMPTS -> showError(GovIdError.Fullscreen.TooManyAttempts, state)
            // A front recapture on a passport verify shows the passport retake, since a passport
            // has no separate front.
            ReasonCode.RECAPTURE_FRONT -> showRetakePassportOrFront(
                command is Command.Verify.Passport,
                state
            )
            ReasonCode.RECAPTURE_BACK ->
                showRetakeBackError(state)
            ReasonCode.RECAPTURE_BOTH -> showError(GovIdError.Fullscreen.RetakeBoth, state)
        }
    }

    /**
     * isSuccess picks between showing the success screen and exiting straight away; either one
     * still waits on the validate check in showEffect.
     */
    private fun showScreenState(state: ProcessingViewState) {
        showEffect(
            if (state.isSuccess()) ProcessingSideEffect.ShowSuccess else ProcessingSideEffect.ExitSuccess,
            state
        )
    }

    /**
     * For 409 the sub-status decides, and the first match wins, so a code in the ids210Codes set
     * is treated as a retake even if a literal below would also match it. For example, 409 with
     * 200039 gives TooManyAttempts. An unknown sub-status is logged and reported, then shown as
     * HitASnag labelled "409". Codes other than 404, 409 and 413 go through toGovIdError with the
     * sub-status.
     */
    private fun errorForHttpError(e: HttpError, type: ProcessingType): GovIdError {
        return when (e.errorCode) {
            404 -> errorForProcessingType(type)
            409 -> when (e.subStatusCode) {
                in ids210Codes() -> when (type) {
                    is ProcessingType.Passport -> GovIdError.Fullscreen.RetakePassport
                    is ProcessingType.Selfie -> GovIdError.Fullscreen.RetakeSelfie
                    else -> if (uploadImageManager.shouldRetakeBoth()) {
                        GovIdError.Fullscreen.RetakeBoth
                    } else {
                        GovIdError.Fullscreen.RetakeBack409
                    }
                }
                220038 -> GovIdError.Fullscreen.TerminalErrorForceExit(e.errorCode.toString())
                200039 -> GovIdError.Fullscreen.TooManyAttempts
                in ids231Codes() -> GovIdError.Fullscreen.TooManyAttempts
                200040 -> GovIdError.Fullscreen.ExpiredReferenceId
                else -> {
                    logger.verbose(
                        decodeString(32503 - View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern(),
                        e.subStatusCode
                    )
                    // The report message is a decoded prefix followed by the sub-status, so
                    // reports for different unknown codes can be told apart.
                    val message = decodeString(54492 - Process.getGidForName(""), charArrayOf()).intern() +
                        e.subStatusCode
                    errorHandler.reportDefault(
                        decodePairString(
                            21 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            ((ViewConfiguration.getTapTimeout() shr 16) + 90).toByte(),
                            charArrayOf()
                        ).intern(),
                        message = message
                    )
                    GovIdError.Dialog.HitASnag(
                        e.errorCode.toString()
                    )
                }
            }
            413 -> errorForProcessingType(type)
            else -> e.errorCode.toGovIdError(e.subStatusCode, false)
        }
    }

    /**
     * Returns at once. The effect is emitted only after validate returns, so effects from several
     * calls may arrive in the order their checks finish, not the order they were asked for.
     */
    private fun showEffect(effect: ProcessingSideEffect, state: ProcessingViewState) {
        launch { getValidateSideEffect(effect, state).emitEffect() }
    }

    /**
     * Upload and validate intentions start async work and return the same state object, so a
     * consumer sees no state change for them. Validate and RetryValidate are handled the same way.
     */
    override fun reduce(
        state: ProcessingViewState,
        intention: ProcessingIntention
    ): ProcessingViewState {
        when (intention) {
            is ProcessingIntention.InitialStateAvailable -> {
                return state.withValues(intention.type, intention.pagesRemaining)
            }
            is ProcessingIntention.UploadResultAvailable -> {
                observeUpload(intention.result, state)
                return state
            }
            is ProcessingIntention.Validate, is ProcessingIntention.RetryValidate -> {
                showScreenState(state)
                return state
            }
        }
    }

    /**
     * The first handler gets the successful upload value, the second an HttpError that is mapped
     * with the current capture type, and the third any other failure. The state captured here is
     * the one passed on to the later effect.
     */
    private fun observeUpload(
        result: Result<UploadImageResult>,
        state: ProcessingViewState
    ): Unit = result.handle(
            { result -> `ProcessingViewModel$$ExternalSyntheticLambda1`(this, state)(result) },
        { e -> showError(errorForHttpError(e, state.type()), state) },
        { e -> `ProcessingViewModel$$ExternalSyntheticLambda3`(this, state)(e) }
    )

    /**
     * Logs and reports the unexpected command, then ends the flow. The terminal label is the
     * command snag text plus the reason code; a null reason code appears as "null" through the
     * string template.
     */
    private fun logAndShowCommandError(command: Command, state: ProcessingViewState) {
        logger.verbose(
            decodeString(58831 - (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf()).intern(),
            command
        )
        val message = decodeString(7349 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf()).intern() + command
        errorHandler.reportDefault(
            decodePairString(
                20 - TextUtils.lastIndexOf("", '0', 0, 0),
                (90 - ExpandableListView.getPackedPositionForGroup(0).sign).toByte(),
                charArrayOf()
            ).intern(),
            message = message
        )
        showError(
            GovIdError.Fullscreen.TerminalErrorForceExit(
                "${AnalyticConstants.Snag.commandSnag()}${command.reasonCode}"
            ), state
        )
    }

    private fun showError(error: GovIdError, state: ProcessingViewState) {
        showEffect(ProcessingSideEffect.ShowError(error), state)
    }

    private fun showRetakeSelfieError(state: ProcessingViewState) {
        showEffect(ProcessingSideEffect.ShowError(GovIdError.Fullscreen.RetakeSelfie), state)
    }

    private fun showRetakeBackError(state: ProcessingViewState) {
        showEffect(ProcessingSideEffect.ShowError(GovIdError.Fullscreen.RetakeBack2nd), state)
    }

    private fun showRetakePassportOrFront(passport: Boolean, state: ProcessingViewState) {
        val err = if (passport) {
            GovIdError.Fullscreen.RetakePassport
        } else {
            GovIdError.Fullscreen.RetakeFront1st
        }
        showEffect(ProcessingSideEffect.ShowError(err), state)
    }

    /**
     * Tries the throwable itself, then only its direct cause, one level deep. For example, an
     * IOException wrapped in another exception still gives Connectivity and is not reported. Only
     * when neither matches is the error logged, reported and shown as HitASnag, labelled with the
     * generic snag text plus the throwable's toString().
     */
    private fun errorFromThrowable(e: Throwable): GovIdError {
        var error = errorFromException(e)

        if (error == null) {
            error = e.cause?.let { errorFromException(it) }

            if (error == null) {
                error = GovIdError.Dialog.HitASnag(
                    "${AnalyticConstants.Snag.genericSnag()}$e"
                )
                logger.error(
                    e,
                    decodeString(ExpandableListView.getPackedPositionType(0L) + 53591, charArrayOf()).intern()
                )
                errorHandler.reportDefault(
                    decodePairString(
                        20 - TextUtils.lastIndexOf("", '0', 0, 0),
                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 90).toByte(),
                        charArrayOf()
                    ).intern(),
                    message = decodeString(Color.argb(0, 0, 0, 0) + 53591, charArrayOf()).intern(),
                    throwable = e
                )
            }
        }

        return error
    }

    /**
     * Static entry points take the view model as a parameter, so they can reach its private
     * members from outside an instance.
     */
    internal companion object {
        /**
         * XORed with a second constant to form the mask applied to every value decodeString
         * produces.
         */
        private const val STRING_KEY = 2461517079662231837L

        /**
         * The cast is unchecked, so a Result with another payload type passes here and fails only
         * later, when its value is used as an UploadImageResult.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun forwardUploadResult(viewModel: ProcessingViewModel, result: Result<*>) =
            viewModel.dispatch(ProcessingIntention.UploadResultAvailable(result as Result<UploadImageResult>))

        /**
         * Passes the command carried by the upload result, together with the state the caller
         * captured, straight into the reason-code routing.
         */
        @JvmStatic
        fun onUploadResult(viewModel: ProcessingViewModel, state: ProcessingViewState, result: UploadImageResult) =
            viewModel.dispatchCommand(result.getCommand(), state)

        /** The upload's other failures, keyed like the view model's forwarders; args: view model, state, throwable. */
        @JvmStatic
        fun reportThrowable(args: Array<Any?>, key: Int, keyCheck: Int, seed: Int) {
            // An array shorter than three or holding the wrong types throws here, before any error
            // is shown.
            val viewModel = args[0] as ProcessingViewModel
            viewModel.showError(viewModel.errorFromThrowable(args[2] as Throwable), args[1] as ProcessingViewState)
        }
        /**
         * Characters of the square lookup table for decodePairString; each one goes through
         * mapChar before use.
         */
        private val PAIR_TABLE = charArrayOf()
        /**
         * Mapped through mapChar to give the side length of the square table.
         */
        private const val PAIR_WIDTH = '\ucfce'
        /**
         * Byte steps read by hiddenMethodName when it builds names longer than one character.
         */
        private val NAME_DATA = byteArrayOf()
        /**
         * Masked with 0x18 or 3 to choose the arguments for the names built in mapChar and
         * decodePairString.
         */
        private const val NAME_SEED = 174

        // Rethrows the underlying cause of a failed reflective call.
        private inline fun <T> unwrapCause(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Decodes a string stored as keyed characters, each mapped through a hidden method.
        private fun decodeString(key: Int, data: CharArray): String {
            val state = KeyedCipherState()
            state.key = key
            val length = data.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < data.size) {
                // The index is saved before the hidden call because that call receives the state,
                // so the value is stored at the position it was read from.
                val index = state.index
                val c = data[state.index]
                val value = unwrapCause {
                    // A cached method is reused; the load call runs only when nothing is cached
                    // under that id.
                    val method = HiddenMethods.cached(-685635174)
                        ?: HiddenMethods.load(
                            37 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            283 - TextUtils.getTrimmedLength(""),
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            871061962,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, c.code, state, state) as Long
                }
                values[index] = value xor (STRING_KEY xor 0x63ac783c8156cb00L)
                // Each loop here ends only because advance moves state.index forward; nothing else
                // in this method changes it.
                advance(state)
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < data.size) {
                chars[state.index] = values[state.index].toInt().toChar()
                advance(state)
            }
            return String(chars)
        }

        // Moves the keyed decoder to its next position.
        private fun advance(state: KeyedCipherState) {
            unwrapCause {
                val method = HiddenMethods.cached(742444722)
                    ?: HiddenMethods.load(
                        21 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 660,
                        (ExpandableListView.getPackedPositionGroup(0L) + 23601).toChar(),
                        -930504990,
                        false,
                        hiddenMethodName(21, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, state, state)
            }
        }

        // Maps a single character through a hidden method.
        private fun mapChar(value: Char): Char = unwrapCause {
            val method = HiddenMethods.cached(-1302920988)
                ?: HiddenMethods.load(
                    TextUtils.indexOf("", '0') + 42,
                    1217 - ExpandableListView.getPackedPositionChild(0L),
                    (Process.myPid() shr 22).toChar(),
                    1453215924,
                    false,
                    hiddenMethodName((NAME_SEED and 0x18).toShort(), 0, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            (method as Method).invoke(null, value.code) as Char
        }

        // Decodes a string stored as character pairs looked up in a square table.
        private fun decodePairString(length: Int, shift: Byte, data: CharArray): String {
            val state = PairCipherState()
            val source = PAIR_TABLE
            val table = CharArray(source.size)
            for (position in source.indices) {
                table[position] = mapChar(source[position])
            }
            val width = mapChar(PAIR_WIDTH).code
            val out = CharArray(length)
            val pairedLength: Int
            // For odd lengths the last character has no partner; for example, length 5 pairs
            // positions 0 to 3 and shifts position 4 alone.
            if (length % 2 != 0) {
                pairedLength = length - 1
                out[pairedLength] = (data[pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.position = 0
                while (state.position < pairedLength) {
                    state.first = data[state.position]
                    state.second = data[state.position + 1]
                    if (state.first == state.second) {
                        out[state.position] = (state.first.code - shift).toChar()
                        out[state.position + 1] = (state.second.code - shift).toChar()
                    } else {
                        // The row and column fields read below are not set anywhere else in this
                        // method, so they come from this hidden call.
                        val column = unwrapCause {
                            val method = HiddenMethods.cached(655524774)
                                ?: HiddenMethods.load(
                                    24 - ViewConfiguration.getZoomControlsTimeout().sign,
                                    Color.rgb(0, 0, 0) + 16779142,
                                    (4344 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                    -1009003530,
                                    false,
                                    hiddenMethodName(
                                        (NAME_SEED and 3).toShort(),
                                        ((NAME_SEED and 3) - 2).toShort(),
                                        (NAME_SEED and 3) - 2
                                    ),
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
                        }
                        // When the returned column matches column2, a second hidden method gives
                        // the first index, while the second is taken directly from row2 and
                        // column2.
                        if (column == state.column2) {
                            val firstIndex = unwrapCause {
                                val method = HiddenMethods.cached(41266691)
                                    ?: HiddenMethods.load(
                                        68 - TextUtils.indexOf("", "", 0),
                                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1150,
                                        (View.resolveSize(0, 0) + 41096).toChar(),
                                        -423821741,
                                        false,
                                        hiddenMethodName(0, 0, 0),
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
                            }
                            val secondIndex = state.row2 * width + state.column2
                            out[state.position] = table[firstIndex]
                            out[state.position + 1] = table[secondIndex]
                        } else if (state.row1 == state.row2) {
                            // Same row: both columns step one left, with wrapping; with width 5,
                            // column 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.column1 = (state.column1 + width - 1) % width
                            state.column2 = (state.column2 + width - 1) % width
                            val firstIndex = state.row1 * width + state.column1
                            val secondIndex = state.row2 * width + state.column2
                            out[state.position] = table[firstIndex]
                            out[state.position + 1] = table[secondIndex]
                        } else {
                            // Rectangle case: each character keeps its row and takes the other's
                            // column; with width 5, rows 1 and 3 and columns 2 and 0 give indexes
                            // 1*5+0 = 5 and 3*5+2 = 17.
                            val firstIndex = state.row1 * width + state.column2
                            val secondIndex = state.row2 * width + state.column1
                            out[state.position] = table[firstIndex]
                            out[state.position + 1] = table[secondIndex]
                        }
                    }
                    state.position += 2
                }
            }
            for (position in 0 until length) {
                // Runs over the full length, so the unpaired last character is XORed too.
                out[position] = (out[position].code xor 0x359a).toChar()
            }
            return String(out)
        }

        // Builds the name of a hidden method from the name data.
        private fun hiddenMethodName(first: Short, second: Short, count: Int): String {
            val last = count * 3
            val data = NAME_DATA
            var value = 121 - first
            var position = second * 2 + 4
            val bytes = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff turns each byte into a character code from 0 to 255, so
                    // negative byte values don't become large characters.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val b = data[position]
                position++
                value -= b
            }
        }
    }
}
