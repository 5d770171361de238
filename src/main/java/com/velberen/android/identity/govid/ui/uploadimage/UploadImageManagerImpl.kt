package com.velberen.android.identity.govid.ui.uploadimage

import android.view.ViewConfiguration
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.CroppingModeConfig
import com.velberen.android.identity.govid.common.internal.data.model.ImageType
import com.velberen.android.identity.govid.common.internal.data.model.Step
import com.velberen.android.identity.govid.common.internal.data.model.UploadFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.UploadImageResult
import com.velberen.android.identity.govid.common.internal.data.model.commands.CommandResponse
import com.velberen.android.identity.govid.common.internal.passport
import com.velberen.android.identity.govid.common.net.HttpError
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.LoggingExtensions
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
    private val logger: ClassLogger = LoggingExtensions.classLogger(logger, UploadImageManagerImpl::class)
    private val croppingConfig = CroppingModeConfig()

    private var resultCallback: ((Result<UploadImageResult>) -> Unit)? = null
    private var frontWrapper: UploadWrapper = UploadWrapper()
    private var backWrapper: UploadWrapper = UploadWrapper()
    private var selfieWrapper: UploadWrapper = UploadWrapper()

    private val emptyBuffer = ByteArray(0)

    private var lastResult: Result<UploadImageResult>? = null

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
