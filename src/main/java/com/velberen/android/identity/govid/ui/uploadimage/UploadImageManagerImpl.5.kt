/*
 * Runs identity-document image uploads as a coroutine scope. The first upload sends the
 * front-document image on the background dispatcher through async. It attaches the resulting
 * Deferred to the current upload wrapper, and publishes the result only when the data layer's step
 * check passes. Message digests come from an injected provider; if the algorithm is missing, the
 * failure is logged, reported to the error handler, and null is returned. Companion helpers take
 * the manager as an argument to set its busy flag or to start the step-up flow on a
 * caller-supplied continuation.
 */
package com.velberen.android.identity.govid.ui.uploadimage

import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.DataLayerKt
import com.velberen.android.identity.govid.common.internal.data.model.CroppingModeConfig
import com.velberen.android.identity.govid.common.internal.data.model.ImageType
import com.velberen.android.identity.govid.common.internal.data.model.UploadImageResult
import com.velberen.android.identity.logging.extensions.ClassLogger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Implements CoroutineScope, so the unqualified async in uploadFirstImage starts a child of this
 * manager's own coroutine context rather than of the scope field.
 */
class UploadImageManagerImpl : UploadImageManager, CoroutineScope {
    private var lastResult: Result<UploadImageResult>? = null
    private var onResult: ((Result<UploadImageResult>) -> Unit)? = null
    private val scope: CoroutineScope
    private val dataLayer: DataLayer
    private val errorHandler: ErrorHandler
    private val dispatchers: IdentityDispatchers
    /**
     * Invoked on every digest() call; digest() catches only NoSuchAlgorithmException from it, so
     * any other exception reaches the caller.
     */
    private val digestProvider: () -> MessageDigest
    private val logger: ClassLogger
    private val croppingModeConfig: CroppingModeConfig
    private var uploadWrapper: UploadWrapper
    private val bytes: ByteArray

    /**
     * Callers get the Deferred read back from the wrapper, not the local firstUpload value.
     */
    private fun uploadFirstImage(): Deferred<Result<UploadImageResult>> {
        // Runs before the wrapper is captured, so the wrapper used below is whatever resetUpload
        // leaves in uploadWrapper.
        resetUpload()
        val wrapper = uploadWrapper
        val firstUpload = async(dispatchers.background()) {
            // Reads the uploadWrapper property when the coroutine runs, not the wrapper captured
            // above.
            val result = uploadImage(uploadWrapper, ImageType.FrontDoc)
            val steps = dataLayer.getSteps()
            // The step list is fetched after the upload finishes; publishResult runs only when
            // this check returns true, otherwise the result reaches callers solely through the
            // Deferred.
            if (DataLayerKt.dispatch(
                    arrayOf<Any?>(steps), 2100708959, -2100708958,
                    System.currentTimeMillis().toInt()
                ) as Boolean
            ) {
                publishResult(result)
            }
            // The async block yields the upload result whether or not it was published.
            result
        }
        // Stores the running upload on the wrapper, then reads it back
        UploadWrapper.dispatch(
            arrayOf<Any?>(wrapper, firstUpload), 2038375560, -2038375555,
            System.identityHashCode(wrapper)
        )
        // Read again instead of reusing wrapper, so the Deferred comes from the current property
        // value.
        val current = uploadWrapper
        @Suppress("UNCHECKED_CAST")
        val deferred = UploadWrapper.dispatch(
            arrayOf<Any?>(current), -287519961, 287519962,
            System.identityHashCode(current)
        ) as Deferred<Result<UploadImageResult>>
        val i1 = branchCounter + 51
        branchState = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return deferred
    }

    /**
     * Returns null, after logging and reporting, when the provider throws
     * NoSuchAlgorithmException, so callers must handle a null digest.
     */
    private fun digest(): MessageDigest? {
        val i1 = branchCounter + 17
        branchState = i1 % 128
        val i2 = i1 % 2
        val digest: MessageDigest
        try {
            if (i2 != 0) {
                return digestProvider.invoke()
            }
            digest = digestProvider.invoke()
        } catch (e: NoSuchAlgorithmException) {
            val classLogger = logger
            val c = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
            val i3 = 37 - MotionEvent.axisFromString("")
            val i4 = SystemClock.elapsedRealtimeNanos().compareTo(0L) + 63
            // One-slot array used as an output parameter: decodeString writes the text into index
            // 0, which is then cast to String and interned.
            val logMessage = arrayOfNulls<Any>(1)
            decodeString(c, i3, i4, logMessage)
            ClassLogger.dispatch(
                arrayOf<Any?>(classLogger, e, (logMessage[0] as String).intern(), arrayOfNulls<Any>(0)),
                560303576, -560303576, System.identityHashCode(classLogger)
            )
            // Reported with a decoded code, a decoded message and the original exception as cause.
            val handler = errorHandler
            val i5 = 48 - AndroidCharacter.getMirror('0').code
            val cs = charArrayOf()
            val errorCode = arrayOfNulls<Any>(1)
            decodeChars(i5, cs, errorCode)
            val s = (errorCode[0] as String).intern()
            val c1 = (TextUtils.lastIndexOf("", '0') + 1).toChar()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val i6 = 39 - zoomControlsTimeout.compareTo(0L)
            val i7 = AndroidCharacter.getMirror('0').code + 16
            val errorMessage = arrayOfNulls<Any>(1)
            decodeString(c1, i6, i7, errorMessage)
            handler.handleError(s, message = (errorMessage[0] as String).intern(), cause = e)
            return null
        }
        val i3 = 94 / 0
        return digest
    }

    companion object {
        private val stringKey = byteArrayOf()
        private val stringKeyOffset: Int
        private var decodeIndexA = 0
        private var decodeIndexB = 0
        private var branchCounter = 0
        private var branchState = 0

        @JvmStatic
        private fun toggleBusy(impl: UploadImageManagerImpl) {
            val i1 = branchCounter + 53
            branchState = i1 % 128
            if (i1 % 2 == 0) {
                impl.setBusy(true)
            } else {
                impl.setBusy(false)
            }
            val i2 = branchCounter + 7
            branchState = i2 % 128
            if (i2 % 2 == 0) {
                val i3 = 38 / 0
            }
        }

        @JvmStatic
        private fun runStepUp(args: Array<Any?>): Any? {
            val impl = args[0] as UploadImageManagerImpl
            @Suppress("UNCHECKED_CAST")
            val continuation = args[1] as Continuation<Result<*>>
            val i1 = branchCounter + 9
            branchState = i1 % 128
            val i2 = i1 % 2
            // Starts performStepUp(null, null) directly on the caller's continuation without a
            // dispatcher. The returned value is either the finished result or COROUTINE_SUSPENDED,
            // in which case the result arrives later through that continuation.
            val o1 = suspend { impl.performStepUp(null, null) }.startCoroutineUninterceptedOrReturn(continuation)
            if (i2 == 0) {
                val i3 = 32 / 0
            }
            val i3 = branchCounter + 119
            branchState = i3 % 128
            if (i3 % 2 == 0) {
                throw NullPointerException()
            }
            return o1
        }
    }
}
