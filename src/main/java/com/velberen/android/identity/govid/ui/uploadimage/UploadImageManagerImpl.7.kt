/*
 * Runs a selfie upload as a background job and keeps its deferred and latest outcome in mutable
 * fields. Upload work launches on the io dispatcher through this class's delegated coroutine
 * scope. A separate helper fetches the step-up config, then either passes it to a caller-supplied
 * action or logs, reports and returns an unexpected-failure result.
 */
package com.velberen.android.identity.govid.ui.uploadimage

import android.media.AudioTrack
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.api.StepUpConfig
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.CroppingModeConfig
import com.velberen.android.identity.govid.common.internal.data.model.ImageType
import com.velberen.android.identity.govid.common.internal.data.model.UploadImageResult
import com.velberen.android.identity.logging.extensions.ClassLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Because the class delegates CoroutineScope to coroutineScope, each bare async call inside it
 * uses that scope's context and lifetime.
 */
internal class UploadImageManagerImpl(
    private val coroutineScope: CoroutineScope,
    private val dataLayer: DataLayer,
    private val errorHandler: ErrorHandler,
    private val dispatchers: IdentityDispatchers,
    private val logger: ClassLogger,
    private val croppingConfig: CroppingModeConfig,
) : UploadImageManager, CoroutineScope by coroutineScope {
    private var wrapper: UploadWrapper? = null
    private var fileWrapper: UploadWrapper? = null
    private var callback: ((Result<UploadImageResult>) -> Unit)? = null

    /**
     * Written from inside the io job, so it changes only once the upload finishes.
     */
    private var result: Result<UploadImageResult>? = null
    private val keyBytes = byteArrayOf()

    // Starts a new selfie upload job, stores it in the wrapper and returns it.
    private fun uploadSelfieImage(): Deferred<Result<UploadImageResult>> {
        resetSelfieUpload()
        // resetSelfieUpload must leave fileWrapper non-null, or this !! throws before any job
        // starts.
        fileWrapper!!.deferred =
            async(dispatchers.io) {
                // The job's value is copied into result and still returned, so the deferred and
                // the field end up holding the same outcome.
                uploadImage(selfieImage, ImageType.Selfie).also { result = it }
            }
        return fileWrapper!!.deferred
    }

    private fun startImageUpload() {
        uploadImageAsync()
    }

    /**
     * Fetches the step-up config on each call, so execute never sees a stale or missing config.
     */
    private suspend fun doIfStepUpConfigIsValid(
        errMsg: String,
        execute: suspend (StepUpConfig) -> Result<*>,
    ): Result<*> {
        val stepUpConfig = dataLayer.fetchStepUpConfig()
        if (stepUpConfig == null) {
            // The message texts are stored encoded and decoded on demand.
            val logText = arrayOfNulls<Any>(1)
            // decryptString writes its output into slot 0, and the String cast below throws if
            // that slot stays null.
            decryptString(View.MeasureSpec.getMode(0), charArrayOf(), logText)
            logger.error((logText[0] as String).intern() + errMsg)

            val errorText = arrayOfNulls<Any>(1)
            decryptString(1 - AudioTrack.getMaxVolume().compareTo(0.0f), charArrayOf(), errorText)
            errorHandler.reportError((errorText[0] as String).intern(), details = errMsg)

            val exceptionText = arrayOfNulls<Any>(1)
            decryptString(ViewConfiguration.getTouchSlop() shr 8, charArrayOf(), exceptionText)
            // Returns early, so execute is skipped whenever no config exists.
            return Result.Unexpected(
                exception = Exception((exceptionText[0] as String).intern() + errMsg),
            )
        }
        return execute(stepUpConfig)
    }
}
