/*
 * Keeps the state of an image upload flow in three UploadWrapper slots and hands the work to the
 * data layer. Callers store an input string and an UploadFingerprint in a slot through
 * uploadFirstImage, uploadSecond or upload, which may then start the matching upload. Results go
 * to a single callback, and a stored latest result is replayed to a callback set later. reset
 * returns every slot, the stored result and the callback to their starting state.
 */
package com.velberen.android.identity.govid.ui.uploadimage

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.buildConfigConstants.BuildConfigConstants
import com.velberen.android.identity.buildConfigConstants.isDebugRelease
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.CroppingModeConfig
import com.velberen.android.identity.govid.common.internal.data.model.UploadFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.UploadImageResult
import com.velberen.android.identity.govid.common.internal.data.model.commands.Command
import com.velberen.android.identity.govid.common.internal.hasStepUp
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import kotlinx.coroutines.CoroutineScope

/**
 * Implements CoroutineScope by delegating to the given scope, so coroutines launched from this
 * class run in that scope's context and are cancelled with it.
 */
internal class UploadImageManagerImpl(
    private val dataLayer: DataLayer,
    private val errorHandler: ErrorHandler,
    private val dispatchers: IdentityDispatchers,
    clearResultsAfterUpload: () -> Unit = {},
    logger: IdentityLogger,
    scope: CoroutineScope,
) : UploadImageManager, CoroutineScope by scope {
    private val classLogger: ClassLogger = ClassLogger(logger)

    // Read once at construction, so later changes in the data layer are not seen by this instance.
    private val croppingConfig: CroppingModeConfig = dataLayer.getCroppingModeConfig()

    private var firstWrapper = UploadWrapper()

    private var secondWrapper = UploadWrapper()
    private var readWrapper = UploadWrapper()

    private var latestResult: Result<UploadImageResult>? = null

    private var resultCallback: ((Result<UploadImageResult>) -> Unit)? = null

    override fun reset() {
        // The lock makes replacing all five fields one step relative to any other code that locks
        // on this instance.
        synchronized(this) {
            // the log message is stored encoded
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                TextUtils.indexOf("", "", 0).toChar(),
                KeyEvent.getModifierMetaStateMask().toByte() + 53,
                ExpandableListView.getPackedPositionGroup(0L) + 233,
                decoded,
            )
            classLogger.verbose((decoded[0] as String).intern())
            // Fresh wrappers discard any input and fingerprint stored by the previous flow.
            firstWrapper = UploadWrapper()
            secondWrapper = UploadWrapper()
            readWrapper = UploadWrapper()
            latestResult = null
            // After a reset, a caller must call setResultCallback again to receive results.
            resultCallback = null
        }
    }

    override fun uploadFirstImage(
        input: String,
        fingerprint: UploadFingerprint,
    ) {
        // Unlike upload and uploadSecond, this fills readWrapper and starts a separate upload
        // path.
        readWrapper.input = input
        readWrapper.fingerprint = fingerprint
        startFirstImageUpload()
    }

    override fun uploadSecond(
        input: String,
        fingerprint: UploadFingerprint,
        upload: Boolean,
    ) {
        secondWrapper.input = input
        secondWrapper.fingerprint = fingerprint
        // With upload false the input is only stored, but clearResults still runs.
        if (upload) {
            startUpload()
        }
        clearResults(this)
    }

    override fun upload(
        input: String,
        fingerprint: UploadFingerprint,
        clearResultsOnCommand: Boolean,
    ) {
        firstWrapper.input = input
        firstWrapper.fingerprint = fingerprint
        startUpload()
        // Here the upload always starts, and clearing is the optional step, the reverse of
        // uploadSecond.
        if (clearResultsOnCommand) {
            clearResults(this)
        }
    }

    override suspend fun resendBoth() {
        val steps = dataLayer.fetchStepUpConfig()
        // When the fetched config has a step-up, the flow is marked done rather than finished with
        // true.
        if (hasStepUp(steps)) {
            notifyDone()
        } else {
            finishUpload(true)
        }
    }

    override fun setResultCallback(callback: (Result<UploadImageResult>) -> Unit) {
        resultCallback = callback
        // Replays a result that arrived before any callback was set, so a late subscriber does not
        // miss it.
        latestResult?.let {
            callback(it)
        }
    }

    // getCompleted throws IllegalStateException while the first deferred is still running, so this
    // returns true during that upload and afterwards only when its result is Result.Unexpected.
    override fun isVerifying(): Boolean =
        try {
            firstWrapper.deferred.getCompleted() is Result.Unexpected
        } catch (ex: IllegalStateException) {
            // the log message is stored encoded
            val decoded = arrayOfNulls<Any>(1)
            decodeChars(ViewConfiguration.getJumpTapTimeout() shr 16, charArrayOf(), decoded)
            classLogger.debug((decoded[0] as String).intern())
            BuildConfigConstants.isDebugRelease()
            true
        }

    companion object {
        /**
         * True only for a Verify command with no capture; a Verify with a capture, or any other
         * command, gives false.
         */
        @JvmStatic
        private fun isVerifyResult(result: UploadImageResult): Boolean =
            result.command is Command.Verify && result.command.capture == null
    }
}
