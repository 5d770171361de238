/*
 * Drives the document type screen. Load fetches the list on a coroutine and feeds it back as
 * Loaded. Select stores the choice, sends it to the server and turns the reply into a side effect.
 * isSending blocks a second Select until the pending one ends. The error paths in this class go
 * through sendError, which clears that flag and then shows the error.
 */
package com.velberen.android.identity.govid.ui.mvi.doctype

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.commands.Command
import com.velberen.android.identity.govid.common.internal.data.model.commands.CommandResponse
import com.velberen.android.identity.govid.common.internal.isStepUp
import com.velberen.android.identity.govid.models.GovIdError
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.govid.common.net.HttpError
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.govid.ui.mvi.processing.toGovIdError
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType

/**
 * The when has no else, so a new DocumentType value fails to compile until it is mapped to an
 * analytics action here.
 */
fun DocumentType.toAnalyticAction(): IdentityAnalytic.Action {
    return when (this) {
        DocumentType.IdCard -> AnalyticConstants.DocType.Action.forIdCard()
        DocumentType.PassportBook -> AnalyticConstants.DocType.Action.forPassportBook()
    }
}

/**
 * Loads the document types the flow offers and sends the one the user picks to the server; the
 * server's next command decides where the flow goes.
 */
class DocTypeViewModel internal constructor(
    scope: CoroutineScope,
    logger: IdentityLogger,
    private val dataLayer: DataLayer,
    private val analyticsHandler: IdentityAnalyticsHandler
) : IntentionViewModel<DocTypeIntention, DocTypeViewState, DocTypeSideEffect>(
    DocTypeViewState(),
    scope,
    logger,
    DocTypeViewModel::class
), CoroutineScope {

    private val classLogger: ClassLogger by lazy { DocTypeViewModelLambda0(logger, this)() as ClassLogger }

    /**
     * Delegating to the scope makes each launch in this class a coroutine of the scope passed in.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun reduce(oldState: DocTypeViewState, intention: DocTypeIntention): DocTypeViewState =
        when (intention) {
            // The state is returned unchanged at once, and the fetched list arrives later as a
            // separate Loaded intention.
            DocTypeIntention.Load -> oldState.also {
                launch { dispatch(DocTypeIntention.Loaded(dataLayer.fetchDocumentTypes())) }
            }
            is DocTypeIntention.Loaded -> oldState.copy(documentTypes = intention.documentTypes, isSending = false)
            is DocTypeIntention.Select -> if (oldState.isSending) oldState else oldState.copy(isSending = true).also {
                launch { handleDocTypeSelected(intention.documentType) }
            }
        }

    /**
     * The steps run in order: track, store the type, fetch the step-up config and a fingerprint,
     * then send GovIdSelect with both. An Expected null value becomes a snag with the bare prefix,
     * and Unexpected errors are split into HTTP errors and everything else.
     */
    private suspend fun handleDocTypeSelected(documentType: DocumentType) {
        analyticsHandler.track(documentType.toAnalyticAction())
        dataLayer.setDocumentType(documentType)
        val stepUpConfig = dataLayer.fetchStepUpConfig()
        val fingerprint = dataLayer.getFingerprintRepo().initiateFingerprint()
        when (val result = dataLayer.processCommand(CommandResponse.GovIdSelect(stepUpConfig.secondary, fingerprint, documentType))) {
            is Result.Expected -> result.value?.let { DocTypeViewModelLambda1(this)(it) }
                ?: sendError(GovIdError.Dialog.HitASnag(AnalyticConstants.Snag.unhandledCommandPrefix()))
            is Result.Unexpected -> (result.error as? HttpError)?.let { DocTypeViewModelLambda2(this)(it) }
                ?: DocTypeViewModelLambda3(this)(result.error)
        }
    }

    // The server's next command: a capture opens the landing screen, anything else can't go on.
    private fun handleCommand(command: Command) {
        classLogger.verbose(command)
        when (command) {
            is Command.Verify -> launch {
                // The landing is told whether the command is a selfie capture and whether the
                // steps for the stored document type count as step-up.
                DocTypeSideEffect.ShowLanding(
                    command is Command.Verify.Selfie,
                    dataLayer.fetchSteps(dataLayer.getDocumentType()).isStepUp()
                ).emitEffect()
            }
            else -> sendError(GovIdError.Dialog.HitASnag(AnalyticConstants.Snag.unhandledCommandPrefix() + command.command))
        }
    }

    /**
     * Dispatching Loaded with the unchanged list keeps documentTypes as they are and only resets
     * isSending to false before the error effect goes out.
     */
    private fun sendError(error: GovIdError) {
        // A failed choice can be made again.
        dispatch(DocTypeIntention.Loaded(states.value.documentTypes))
        DocTypeSideEffect.ShowError(error).emitEffect()
    }

    companion object {
        @JvmStatic
        fun createState(logger: IdentityLogger, model: DocTypeViewModel): ClassLogger = logger.classLogger(model::class)

        @JvmStatic
        fun onCommand(model: DocTypeViewModel, command: Command) = model.handleCommand(command)

        /**
         * Logs the HTTP error, then builds the shown error from its code and sub-status code.
         */
        @JvmStatic
        fun onHttpError(model: DocTypeViewModel, error: HttpError) {
            model.classLogger.verbose(error)
            model.sendError(error.errorCode.toGovIdError(error.subStatusCode, true))
        }

        @JvmStatic
        fun onFailure(model: DocTypeViewModel, e: Throwable) {
            model.classLogger.error(e, e.javaClass.simpleName)
            model.sendError(GovIdError.Dialog.HitASnag(AnalyticConstants.Snag.genericSnag() + e))
        }
    }
}
