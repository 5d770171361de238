/*
 * Uploads identity images and routes the outcome: a launched coroutine awaits an upload Deferred,
 * and a verify-style result leads to setFingerprint while every other result goes to
 * readImageData. A failed first upload is sent once more when retryCheck accepts the throwable or
 * the caller asks to resend both. imageBytes turns possibly-null ImageData into a byte array,
 * using emptyBytes as the fallback, and reports any payload over 3,500,000 bytes through
 * errorHandler. The companion counters are read and advanced by these methods, so their values
 * depend on the order of calls.
 */
package com.velberen.android.identity.govid.ui.uploadimage

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.CroppingModeConfig
import com.velberen.android.identity.govid.common.internal.data.model.ImageData
import com.velberen.android.identity.govid.common.internal.data.model.ImageType
import com.velberen.android.identity.govid.common.internal.data.model.UploadImageResult
import com.velberen.android.identity.logging.extensions.ClassLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

/**
 * CoroutineScope is delegated to the injected scope, so launch below runs in that scope and is
 * cancelled along with it.
 */
class UploadImageManagerImpl(
    private val coroutineScope: CoroutineScope,
    private val dataLayer: DataLayer,
    private val errorHandler: ErrorHandler,
    private val dispatchers: IdentityDispatchers
) : UploadImageManager, CoroutineScope by coroutineScope {

    private val logger: ClassLogger

    private val croppingConfig: CroppingModeConfig

    private val emptyBytes: ByteArray

    private var lastResult: Result<UploadImageResult>? = null

    /**
     * Returns without waiting for the upload, so the counter step after launch runs before the
     * coroutine has done any work.
     */
    private fun orchestrateSecondUpload(isResendBoth: Boolean) {
        launch {
            val firstUploadArgs = arrayOfNulls<Any>(1)
            // The wrapper is stored in firstUploadArgs before invokeById runs, and its identity
            // hash is passed too; the result is cast unchecked, so a value that is not a Deferred
            // fails here with ClassCastException.
            val firstUpload = UploadWrapper.invokeById(
                firstUploadArgs, -287519961, 287519962,
                System.identityHashCode(uploadWrapper(this@UploadImageManagerImpl).also { firstUploadArgs[0] = it })
            ) as Deferred<Result<UploadImageResult>>
            // await suspends only the launched coroutine; if the scope is cancelled, the flow ends
            // without reaching readImageData.
            val result = firstUpload.await()

            when (result) {
                is Result.Expected -> {
                    val uploadImageResult = result.value
                    // Only a verify result leads to setFingerprint; any other success still
                    // reaches readImageData, wrapped again as Expected.
                    if (isVerifyResult(uploadImageResult)) {
                        setFingerprint()
                    } else {
                        readImageData(Result.Expected(uploadImageResult))
                    }
                }
                is Result.Unexpected -> {
                    val throwable = result.throwable

                    // Either condition is enough, so isResendBoth = true resends even when
                    // retryCheck rejects the throwable. There is a single resend: if it fails, the
                    // failure is passed to readImageData and not retried.
                    if (retryCheck(throwable) || isResendBoth) {
                        // dispatch receives this instance and the current time in milliseconds
                        // truncated to Int.
                        val secondUpload = dispatch(
                            arrayOf<Any?>(this@UploadImageManagerImpl), -1123495144, 1123495151,
                            System.currentTimeMillis().toInt()
                        ) as Deferred<Result<UploadImageResult>>
                        val secondResult = secondUpload.await()
                        if (isExpectedVerifyResult(secondResult)) {
                            setFingerprint()
                        } else {
                            readImageData(secondResult)
                        }
                    } else {
                        // A non-retryable failure keeps its original throwable.
                        readImageData(Result.Unexpected(throwable))
                    }
                }
            }
        }
        // Control-flow counter; an odd value ends in a NullPointerException
        val next = controlCounterShadow + 35
        // Taking the value modulo 128 keeps the counter in 0..127 for non-negative input; for
        // example, a shadow of 100 gives 135, which is stored as 7.
        controlCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Helper function to get image bytes, reporting images over the size limit
    private fun ImageData?.imageBytes(type: ImageType): ByteArray {
        // A null receiver or a null bytesOrNull both give emptyBytes, so the size check below sees
        // 0 bytes and nothing is reported.
        val bytes = if (this != null) {
            val next = controlCounter + 47
            controlCounterShadow = next % 128
            if (next % 2 == 0) {
                bytesOrNull()
                throw NullPointerException()
            }
            bytesOrNull() ?: emptyBytes
        } else {
            emptyBytes
        }
        // The limit is strict, so exactly 3,500,000 bytes passes without a report; the bytes are
        // returned whether or not they are reported.
        if (bytes.size > 3500000) {
            // Each label below is decoded from an encrypted string
            val cnst = when (type) {
                ImageType.FrontDoc -> {
                    val next = controlCounter + 45
                    controlCounterShadow = next % 128
                    if (next % 2 == 0) {
                        val key = (-1 / MotionEvent.axisFromString("")).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        // The offset is 68 minus the sign of maxVolume compared with 1.0: 67 above
                        // it, 68 at exactly 1.0 and 69 below it.
                        val offset = 68 - (if (maxVolume > 1.0f) 1 else if (maxVolume == 1.0f) 0 else -1)
                        val count = TextUtils.getCapsMode("", 0, 0) + 116
                        val out = arrayOfNulls<Any>(1)
                        decodeString(key, offset, count, out)
                        (out[0] as String).intern()
                    } else {
                        val key = (-1 - MotionEvent.axisFromString("")).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        // In the same way, the offset is 5 when maxVolume is positive and 6 when
                        // it is zero.
                        val offset = 6 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val count = TextUtils.getCapsMode("", 0, 0) + 7
                        val out = arrayOfNulls<Any>(1)
                        decodeString(key, offset, count, out)
                        (out[0] as String).intern()
                    }
                }
                ImageType.BackDoc -> {
                    val next = controlCounterShadow + 109
                    controlCounter = next % 128
                    val key = (View.resolveSize(0, 0) + 25439).toChar()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val offset = 6 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                    // The count is 11 minus the gid that getGidForName returns for an empty name.
                    val count = 11 - android.os.Process.getGidForName("")
                    val out = arrayOfNulls<Any>(1)
                    decodeString(key, offset, count, out)
                    (out[0] as String).intern()
                }
                ImageType.Selfie -> {
                    val argb = Color.argb(0, 0, 0, 0)
                    val out = arrayOfNulls<Any>(1)
                    decodeChars(argb, charArrayOf(), out)
                    val decoded = (out[0] as String).intern()
                    val next = controlCounter + 63
                    controlCounterShadow = next % 128
                    decoded
                }
            }

            val separatorOut = arrayOfNulls<Any>(1)
            // The separator is decoded from an empty char array, with a key taken from the key
            // repeat delay shifted right by 16.
            decodeChars(ViewConfiguration.getKeyRepeatDelay() shr 16, charArrayOf(), separatorOut)
            val separator = (separatorOut[0] as String).intern()

            val suffixKey = View.getDefaultSize(0, 0).toChar()
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val suffixOffset = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 15
            val suffixCount = 18 - Color.blue(0)
            val suffixOut = arrayOfNulls<Any>(1)
            decodeString(suffixKey, suffixOffset, suffixCount, suffixOut)
            // The message joins the label, the separator, the size in decimal and the decoded
            // suffix; for example, a 4,000,000-byte image puts "4000000" between the separator and
            // the suffix.
            val message = cnst + separator + bytes.size.toString() + (suffixOut[0] as String).intern()

            val tagKey = (50051 - ImageFormat.getBitsPerPixel(0)).toChar()
            val tagOffset = 31 - Color.blue(0)
            val tagCount = 33 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val tagOut = arrayOfNulls<Any>(1)
            decodeString(tagKey, tagOffset, tagCount, tagOut)

            // Reporting does not throw, so the caller still receives the oversized bytes.
            errorHandler.reportDefault(
                (tagOut[0] as String).intern(),
                exceptionMessage = message
            )
        }
        return bytes
    }

    /**
     * The counters live in the companion, so they are shared by every instance; they are plain
     * vars, and no locking is shown.
     */
    companion object {
        private val nameBytes = byteArrayOf()
        private val nameSeed: Int
        private var decodeCounter: Int
        private var decodeCounterShadow: Int
        private var controlCounter: Int
        private var controlCounterShadow: Int

        @JvmStatic
        fun loggerOf(impl: UploadImageManagerImpl): ClassLogger {
            val next = controlCounter + 89
            controlCounterShadow = next % 128
            val parity = next % 2
            val logger = impl.logger
            if (parity == 0) {
                throw NullPointerException()
            }
            return logger
        }
    }
}
