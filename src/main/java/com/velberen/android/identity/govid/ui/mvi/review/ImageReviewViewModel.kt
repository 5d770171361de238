/*
 * Drives the review screen for a captured identity document image, keeping its state in an MVI
 * reducer. On construction a coroutine stores whether upload is enabled, optionally waits,
 * analyzes the image and then feeds a Settled intention back into reduce. reduce turns each
 * intention into a state copy, and for load errors, retakes and submits it also sends side effects
 * from inside the reduction. A submit picks one of three upload calls on UploadImageManager and
 * then one of two follow-up screens. The companion object builds the text of the empty-path error
 * log at runtime through reflectively resolved helper methods.
 */
package com.velberen.android.identity.govid.ui.mvi.review

import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.UploadFingerprint
import com.velberen.android.identity.govid.ui.camera.ImageUtils
import com.velberen.android.identity.govid.ui.uploadimage.UploadImageManager
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.log
import com.velberen.android.identity.mvi.IntentionViewModel
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import runtime.CipherState
import runtime.MethodCache

/**
 * The initial state comes straight from the launch arguments, and later intentions only set the
 * settle, document, crop and error fields, so the image path, side and capture flags stay as
 * launched.
 */
internal class ImageReviewViewModel(
    private val uploadImageManager: UploadImageManager,
    private val imageUtils: ImageUtils,
    private val dataLayer: DataLayer,
    enableSettleDelay: Boolean = true,
    launchArgs: ImageReviewActivity.Args,
    scope: CoroutineScope,
    baseLogger: IdentityLogger,
) : IntentionViewModel<ImageReviewViewState, ImageReviewIntention>(
    ImageReviewViewState(
        imageFile = launchArgs.imagePathFile,
        side = launchArgs.side,
        croppingImageFeatureEnabled = launchArgs.enableCroppingImageFeatureFlag,
        isAMSupported = launchArgs.useBioFallback,
        recapture = launchArgs.recapture,
        isPassportMrzCapture = launchArgs.isPassportMrzCapture
    ),
    scope,
    baseLogger,
    ImageReviewViewModel::class
), CoroutineScope by scope {

    /**
     * Created on first use; only the empty-path branch of SubmitImage logs through it.
     */
    private val logger by lazy { baseLogger.log(ImageReviewViewModel::class) }

    /**
     * Read once at construction, so init, RetakeImage and SubmitImage all use this same object for
     * the upload flag and the fingerprint.
     */
    private val fingerprintRepo = dataLayer.captureType

    init {
        // The upload flag is stored before the delay and analysis, and Settled is sent only after
        // analyze's result is awaited, so isSettled turns true after the image work ends; a null
        // from analyze means nothing to wait for.
        scope.launch {
            fingerprintRepo.setUploadEnabled(isUploadEnabled(launchArgs.isPassportMrzCapture))
            if (enableSettleDelay) {
                delay(IMAGE_REVIEW_SETTLE_DELAY)
            }
            imageUtils.analyze(launchArgs.imagePathFile)?.await()
            sendIntention(ImageReviewIntention.Settled)
        }
    }

    /**
     * Passport MRZ captures read the flagged setting and all others the default one; reduce never
     * changes isPassportMrzCapture, so init and RetakeImage ask with the same value.
     */
    private fun isUploadEnabled(flag: Boolean): Boolean =
        if (flag) dataLayer.isFlaggedUploadEnabled() else dataLayer.isDefaultUploadEnabled()

    override fun reduce(
        state: ImageReviewViewState,
        intention: ImageReviewIntention
    ): ImageReviewViewState = when (intention) {
        is ImageReviewIntention.Settled -> state.copy(
            isSettled = true
        )

        is ImageReviewIntention.InitialStateAvailable -> state.copy(
            isPassportBook = intention.documentType == DocumentType.PassportBook,
            steps = intention.steps,
        )

        is ImageReviewIntention.ImageCropResult -> state.copy(
            cropResult = intention.result,
        )

        is ImageReviewIntention.ImageResult -> {
            // A load error only triggers a one-off side effect, and showError is cleared in both
            // cases.
            if (intention.error) {
                sendSideEffect(ImageReviewSideEffect.ShowImageLoadError)
            }
            state.copy(
                showError = false
            )
        }

        is ImageReviewIntention.RetakeImage -> {
            // The flag is reset before the retake side effect goes out; the state itself is
            // returned unchanged.
            fingerprintRepo.resetUploadEnabled(isUploadEnabled(state.isPassportMrzCapture))
            sendSideEffect(
                ImageReviewSideEffect.RetakeImage(
                    state.recapture,
                    state.side,
                    state.isPassportMrzCapture,
                    state.croppingImageFeatureEnabled
                )
            )
            state
        }

        is ImageReviewIntention.SubmitImage -> {
            // An empty path uploads nothing and opens no next screen; it only logs an error.
            if (state.imageFile.isNotEmpty()) {
                val uploadFingerprint: UploadFingerprint = fingerprintRepo.capture
                // The AM check wins over recapture: with isAMSupported and recapture both true the
                // AM transaction runs, and only the two non-AM calls get the cropping flag.
                if (state.isAMSupported) {
                    uploadImageManager.uploadImageAMTransaction(
                        state.imageFile,
                        uploadFingerprint
                    )
                } else if (state.recapture) {
                    uploadImageManager.recaptureImageTransaction(
                        state.imageFile,
                        uploadFingerprint,
                        state.croppingImageFeatureEnabled
                    )
                } else {
                    uploadImageManager.uploadImage(
                        state.imageFile,
                        uploadFingerprint,
                        state.croppingImageFeatureEnabled
                    )
                }
                // All four conditions are needed: recapture and MRZ true with cropping and AM
                // false shows the capture-back screen, while the same case with cropping true
                // shows the processing screen.
                if (state.recapture
                    && state.isPassportMrzCapture
                    && !state.croppingImageFeatureEnabled
                    && !state.isAMSupported
                ) {
                    sendSideEffect(ImageReviewSideEffect.ShowCaptureBackScreen)
                } else {
                    sendSideEffect(ImageReviewSideEffect.ShowProcessingScreen(state.isProcessingFlag))
                }
            } else {
                logger.error(decryptString(39, 119, charArrayOf()))
            }
            state
        }

    }

    companion object {

        /**
         * Delay before the image is loaded when the settle delay is enabled.
         */
        private const val IMAGE_REVIEW_SETTLE_DELAY = 1_000L // 1 Sec

        private val CIPHER_TABLE = charArrayOf()
        private const val CIPHER_KEY = '\ucfcf'
        private val NAME_BYTES = byteArrayOf()

        // Looks up a hidden static method (resolving it on a cache miss) and calls it,
        // rethrowing the underlying cause of any failure.
        private fun callHidden(id: Int, args: Array<out Any?>, resolve: () -> Any?): Any? =
            try {
                ((MethodCache.lookup(id) ?: resolve()) as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException;
                // taking the cause rethrows the target's own exception, and e itself is rethrown
                // when it has no cause.
                throw e.cause ?: e
            }

        /**
         * Passes the character's code as an int to a reflectively resolved method and casts the
         * result back to Char; decryptString runs every table entry and the key through it on each
         * call.
         */
        private fun transformChar(value: Char): Char =
            callHidden(-1302920988, arrayOf(value.code)) {
                MethodCache.resolve(
                    41, 1218, '\u0000', 1453215924, false, methodName(0, 0, 0),
                    arrayOf(Int::class.javaPrimitiveType)
                )
            } as Char

        // Decodes an encoded string by pairs over a character table.
        private fun decryptString(length: Int, offset: Byte, data: CharArray): String {
            val state = CipherState()
            val sourceTable = CIPHER_TABLE
            val table = CharArray(sourceTable.size) { position -> transformChar(sourceTable[position]) }
            val key = transformChar(CIPHER_KEY)
            // keyCode is the row width of table, so a position is row * keyCode + column; for
            // example row 2, column 3 with keyCode 5 gives 13.
            val keyCode = key.code
            val result = CharArray(length)
            val pairedLength: Int
            // An odd length leaves the last character without a partner, so it is only shifted by
            // offset; length 39 gives 38 paired characters plus result[38] = data[38] - offset.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (data[pairedLength].code - offset).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = data[state.index]
                    state.second = data[state.index + 1]
                    // Identical pairs skip the table and are only shifted by offset, like the odd
                    // tail.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - offset).toChar()
                        result[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        // The rows and columns of state read below are never assigned in this
                        // method before use, so their values come from CipherState and the hidden
                        // calls that receive state.
                        val column = callHidden(
                            655524774,
                            arrayOf(
                                state, state, keyCode, state, state, keyCode,
                                state, state, keyCode, state, state, keyCode, state
                            )
                        ) {
                            MethodCache.resolve(
                                23, 1926, 4345.toChar(), -1009003530, false, methodName(0, 0, 3),
                                arrayOf(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                            )
                        } as Int
                        // On a match the first position comes from another hidden call, while the
                        // second is computed directly from rowSecond and colSecond.
                        if (column == state.colSecond) {
                            val firstPosition = callHidden(
                                41266691,
                                arrayOf(
                                    state, state, keyCode, keyCode, state, state,
                                    keyCode, keyCode, state, keyCode, state
                                )
                            ) {
                                MethodCache.resolve(
                                    68, 1150, 41096.toChar(), -423821741, false,
                                    methodName(0, 0, NAME_BYTES.size.toShort()),
                                    arrayOf(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                )
                            } as Int
                            val secondPosition = state.rowSecond * keyCode + state.colSecond
                            result[state.index] = table[firstPosition]
                            result[state.index + 1] = table[secondPosition]
                        } else if (state.rowFirst == state.rowSecond) {
                            // Same row: both columns move one step left with wrap-around, so with
                            // keyCode 5 column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes
                            // 2.
                            state.colFirst = (state.colFirst + keyCode - 1) % keyCode
                            state.colSecond = (state.colSecond + keyCode - 1) % keyCode
                            val firstPosition = state.rowFirst * keyCode + state.colFirst
                            val secondPosition = state.rowSecond * keyCode + state.colSecond
                            result[state.index] = table[firstPosition]
                            result[state.index + 1] = table[secondPosition]
                        } else {
                            // Different rows: each character keeps its row and takes the other's
                            // column, so with keyCode 5 the cells (1,0) and (3,2) map to positions
                            // 7 and 15.
                            val firstPosition = state.rowFirst * keyCode + state.colSecond
                            val secondPosition = state.rowSecond * keyCode + state.colFirst
                            result[state.index] = table[firstPosition]
                            result[state.index + 1] = table[secondPosition]
                        }
                    }
                    state.index += 2
                }
            }
            for (position in 0 until length) {
                // Every character, including shifted pairs and the odd tail, gets the same final
                // xor with 0x359a.
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            return String(result)
        }

        // Builds the name of a hidden method from the name bytes.
        private fun methodName(count: Int, start: Byte, seed: Short): String {
            // start sets where NAME_BYTES is read: the first entry used is at 4 - start * 2.
            var position = 3 - start * 2
            val last = count * 2
            var value = seed * 2 + 113
            val bytes = ByteArray(last + 1)
            var index = 0
            // Writes count * 2 + 1 bytes, each one the previous value minus the next NAME_BYTES
            // entry; with count 0, as in each call here, it writes only seed * 2 + 113 and returns
            // before NAME_BYTES is read.
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one character, so the name has count *
                    // 2 + 1 characters.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value -= NAME_BYTES[position]
            }
        }
    }
}
