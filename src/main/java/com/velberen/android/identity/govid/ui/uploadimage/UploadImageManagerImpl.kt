package com.velberen.android.identity.govid.ui.uploadimage

import android.view.ViewConfiguration
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.ImageType
import com.velberen.android.identity.govid.common.internal.data.model.Step
import com.velberen.android.identity.govid.common.internal.data.model.UploadFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.UploadImageResult
import com.velberen.android.identity.govid.common.internal.data.model.camera.CaptureType
import com.velberen.android.identity.govid.common.internal.data.model.commands.Command
import com.velberen.android.identity.govid.common.internal.data.model.commands.CommandResponse
import com.velberen.android.identity.govid.common.internal.passport
import com.velberen.android.identity.govid.common.net.HttpError
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import java.io.IOException
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class UploadImageManagerImpl private constructor(
    dataLayer: DataLayer,
    errorHandler: ErrorHandler,
    private val dispatchers: IdentityDispatchers,
    private val messageDigestProvider: () -> MessageDigest,
    logger: IdentityLogger,
    sessionScope: CoroutineScope
) : UploadImageManager, CoroutineScope {

    private val scope: CoroutineScope = sessionScope
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    private val dataLayer = dataLayer
    private val errorHandler = errorHandler
    private val logger: ClassLogger = logger.classLogger(UploadImageManagerImpl::class)

    private var resultCallback: ((Result<UploadImageResult>) -> Unit)? = null
    private var frontWrapper: UploadWrapper = UploadWrapper()
    private var backWrapper: UploadWrapper = UploadWrapper()
    private var selfieWrapper: UploadWrapper = UploadWrapper()

    private val emptyBuffer = ByteArray(0)

    private var lastResult: Result<UploadImageResult>? = null

    /**
     * The manager as the capture graph builds it; the digest that keys an image's file id goes by an
     * algorithm name that the SDK keeps among its hidden strings.
     */
    internal constructor(
        dataLayer: DataLayer,
        errorHandler: ErrorHandler,
        dispatchers: IdentityDispatchers,
        logger: IdentityLogger,
        scope: CoroutineScope,
    ) : this(dataLayer, errorHandler, dispatchers, { digestByHiddenName() }, logger, scope)

    override fun setCallback(callback: (result: Result<UploadImageResult>) -> Unit) {
        synchronized(this) {
            resultCallback = callback
            // A result that came in before the callback was set is handed on at once.
            lastResult?.let(callback)
        }
    }

    override fun isUploading(): Boolean = wrappers().any { it.deferred?.isActive == true }

    override suspend fun awaitUploads() {
        wrappers().mapNotNull { it.deferred }.forEach { it.join() }
    }

    override fun submitUpload(imagePath: String, fingerprint: UploadFingerprint, retry: Boolean) {
        startUpload(imagePath, fingerprint, retry, emptyList())
    }

    /** Uploads the image once the uploads already running are done. */
    override fun enqueueUpload(imagePath: String, fingerprint: UploadFingerprint, retry: Boolean) {
        startUpload(imagePath, fingerprint, retry, wrappers().mapNotNull { it.deferred })
    }

    override fun uploadImage(imagePath: String, fingerprint: UploadFingerprint) {
        submitUpload(imagePath, fingerprint, false)
    }

    override fun retry() {
        listOf(frontWrapper to ImageType.FrontDoc, backWrapper to ImageType.BackDoc, selfieWrapper to ImageType.Selfie)
            .filter { (wrapper, _) -> wrapper.failed() }
            .forEach { (wrapper, type) -> launchUpload(wrapper, type, true, emptyList()) }
    }

    override fun shouldRetakeBoth(): Boolean = frontWrapper.failed()

    override fun cancel() {
        wrappers().forEach { it.deferred?.cancel() }
    }

    override fun clear() {
        synchronized(this) {
            cancel()
            frontWrapper = UploadWrapper()
            backWrapper = UploadWrapper()
            selfieWrapper = UploadWrapper()
            lastResult = null
            resultCallback = null
        }
    }

    private fun wrappers(): List<UploadWrapper> = listOf(frontWrapper, backWrapper, selfieWrapper)

    // The image being captured: the back of the document, the selfie, else the front.
    private fun imageType(): ImageType = when (dataLayer.getCaptureType()) {
        CaptureType.DocBack -> ImageType.BackDoc
        CaptureType.Selfie -> ImageType.Selfie
        else -> ImageType.FrontDoc
    }

    private fun startUpload(imagePath: String, fingerprint: UploadFingerprint, retry: Boolean, after: List<Job>) {
        val type = imageType()
        val wrapper = when (type) {
            is ImageType.FrontDoc -> frontWrapper
            is ImageType.BackDoc -> backWrapper
            is ImageType.Selfie -> selfieWrapper
        }
        wrapper.imagePath = imagePath
        wrapper.fingerprint = fingerprint
        launchUpload(wrapper, type, retry, after)
    }

    private fun launchUpload(wrapper: UploadWrapper, type: ImageType, retry: Boolean, after: List<Job>) {
        wrapper.deferred = async(dispatchers.io) {
            after.forEach { it.join() }
            var result = upload(wrapper, type)
            // A retried upload gets one more try after a failure that may pass (network, server).
            if (retry && result is Result.Unexpected && isRetryable(result.error)) {
                result = upload(wrapper, type)
            }
            setFinalResult(result)
            result
        }
    }

    // Sends the image (or reuses the file id it already got) and then the command response naming
    // it; the command the server answers with is the upload's result.
    private suspend fun upload(wrapper: UploadWrapper, type: ImageType): Result<UploadImageResult> = try {
        val stepUpConfig = dataLayer.fetchStepUpConfig()
        val bytes = dataLayer.getImageData(wrapper.imagePath!!).bytes
        when (val fileId = getFileIdInfo(wrapper.fileIdInfo, bytes)) {
            is Result.Unexpected -> fileId
            is Result.Expected -> {
                wrapper.fileIdInfo = fileId.value
                val response = buildCommandResponse(
                    fileId.value.fileId, type, stepUpConfig.secondary, wrapper.fingerprint!!, false,
                    dataLayer.fetchSteps()
                )
                when (val command = dataLayer.processCommand(response)) {
                    is Result.Unexpected -> command
                    is Result.Expected -> command.value?.let { Result.Expected(UploadImageResult(it)) }
                        ?: Result.Unexpected(IllegalStateException(UploadImageManagerImpl::class.java.simpleName))
                }
            }
        }
    } catch (e: Exception) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        Result.Unexpected(e)
    }

    // The file id is reused only while it belongs to the same image content.
    private suspend fun getFileIdInfo(info: FileIdInfo?, bytes: ByteArray): Result<FileIdInfo> {
        val key = hashBytes(bytes)
        if (key != null && key == info?.checksum) return Result.Expected(info)
        return when (val result = dataLayer.uploadJpeg(bytes)) {
            is Result.Expected -> Result.Expected(FileIdInfo(key, result.value))
            is Result.Unexpected -> result
        }
    }

    private fun setFinalResult(result: Result<UploadImageResult>) {
        synchronized(this) {
            lastResult = result
            launch(dispatchers.main) { resultCallback?.invoke(result) }
        }
    }

    // The digest, or null (and the failure reported) when the device has no such algorithm.
    private fun createDigest(): MessageDigest? = try {
        messageDigestProvider()
    } catch (e: NoSuchAlgorithmException) {
        errorHandler.reportDefault(UploadImageManagerImpl::class.java.simpleName, throwable = e)
        null
    }

    /** One image's upload: the image, its fingerprint, the file id it got and the running upload. */
    class UploadWrapper {
        /** The image was sent and its upload ended without the server's next command. */
        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        fun failed(): Boolean = imagePath != null &&
            deferred?.let { it.isCompleted && !it.isCancelled && it.getCompleted() is Result.Unexpected } == true

        var imagePath: String? = null
        var fingerprint: UploadFingerprint? = null
        var fileIdInfo: FileIdInfo? = null
        var deferred: Deferred<Result<UploadImageResult>>? = null
    }

    /** The file id the server gave an image, with the checksum of the bytes it was given for. */
    class FileIdInfo(val checksum: String?, val fileId: String)

    // Digests the bytes and joins the formatted digest bytes; null when no digest is available.
    private fun hashBytes(bytes: ByteArray): String? {
        val digest = createDigest() ?: return null
        return digest.digest(bytes)?.joinToString(separator = "") { formatByte(it) }
    }

    companion object {

        // Tables used by the string decoder.
        private val nameTable = byteArrayOf()
        private const val NAME_SEED = 194
        private var encodedChars = charArrayOf()
        private var decodeKey = -7474391802620143892L
        private var decodeMask = -55359216746381492L

        private fun isVerifyResult(result: UploadImageResult): Boolean = result.getCommand() is Command.Verify

        // Network failures: the host unknown or unreachable, the connection dropped or timed out.
        private fun isNetworkError(e: Throwable): Boolean = e is IOException

        // Stand-in for the class's own string decoder, which is not in the source: like the support
        // stand-ins it decodes nothing and says so.
        private fun decode(length: Int, chars: CharArray, out: Array<Any?>) {
            throw IllegalStateException("UploadImageManagerImpl: the string decoder is not in the source")
        }

        // The digest by its algorithm name, one of the hidden strings.
        private fun digestByHiddenName(): MessageDigest {
            val name = arrayOfNulls<Any>(1)
            decode(7, charArrayOf(), name)
            return MessageDigest.getInstance((name[0] as String).intern())
        }

        private fun isVerifyResult(result: Result<UploadImageResult>): Boolean {
            return when (result) {
                is Result.Expected -> isVerifyResult(result.value)
                is Result.Unexpected -> false
            }
        }

        private fun formatByte(byte: Byte): CharSequence {
            val decoded = arrayOfNulls<Any>(1)
            decode(ViewConfiguration.getFadingEdgeLength() shr 16, charArrayOf(), decoded)
            return (decoded[0] as String).intern().format(byte)
        }

        private fun isRetryable(e: Throwable): Boolean {
            if (isNetworkError(e)) return true

            val cause = e.cause
            if (cause != null && isNetworkError(cause)) return true

            if (e is HttpError) {
                if (e.errorCode <= 201) return true
                if (e.errorCode >= 500) return true
            }

            return false
        }

        private fun buildCommandResponse(
            documentType: String,
            imageType: ImageType,
            jwtToken: String,
            requestedFingerprint: UploadFingerprint,
            isFlowV3: Boolean,
            steps: List<Step>,
        ): CommandResponse {
            return when (imageType) {
                is ImageType.FrontDoc -> if (steps.passport) CommandResponse.Verify.Passport(jwtToken, requestedFingerprint, documentType, isFlowV3) else CommandResponse.Verify.GovIdFrontImage(jwtToken, requestedFingerprint, documentType, isFlowV3)
                is ImageType.BackDoc -> CommandResponse.Verify.GovIdBackImage(jwtToken, requestedFingerprint, documentType, isFlowV3)
                is ImageType.Selfie -> CommandResponse.Verify.Selfie(jwtToken, requestedFingerprint, documentType, isFlowV3)
            }
        }
    }
}
