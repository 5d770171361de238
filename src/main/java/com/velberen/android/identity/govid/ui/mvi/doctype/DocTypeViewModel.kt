package com.velberen.android.identity.govid.ui.mvi.doctype

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.commands.Command
import com.velberen.android.identity.govid.common.internal.data.model.commands.CommandResponse
import com.velberen.android.identity.govid.common.internal.isStepUp
import com.velberen.android.identity.govid.models.GovIdError
import com.velberen.android.identity.govid.ui.mvi.processing.handle
import com.velberen.android.identity.govid.ui.mvi.processing.toGovIdError
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType

/**
 * The when has no else branch, so adding a document type will not compile until it gets an action
 * here.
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
internal class DocTypeViewModel(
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

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun reduce(oldState: DocTypeViewState, intention: DocTypeIntention): DocTypeViewState =
        when (intention) {
            DocTypeIntention.Load -> oldState.also {
                launch { dispatch(DocTypeIntention.Loaded(dataLayer.fetchDocumentTypes())) }
            }
            is DocTypeIntention.Loaded -> oldState.copy(documentTypes = intention.documentTypes)
            is DocTypeIntention.Select -> if (oldState.isSending) oldState else oldState.copy(isSending = true).also {
                launch { handleDocTypeSelected(intention.documentType) }
            }
        }

    private suspend fun handleDocTypeSelected(documentType: DocumentType) {
        analyticsHandler.track(documentType.toAnalyticAction())
        dataLayer.setDocumentType(documentType)
        val stepUpConfig = dataLayer.fetchStepUpConfig()
        val fingerprint = dataLayer.getFingerprintRepo().initiateFingerprint()
        dataLayer.processCommand(CommandResponse.GovIdSelect(stepUpConfig.secondary, fingerprint, documentType)).handle(
            { command -> onCommand(command) },
            { error -> sendError(error.errorCode.toGovIdError(error.subStatusCode, true)) },
            { e -> sendError(GovIdError.Dialog.HitASnag(AnalyticConstants.Snag.genericSnag() + e)) }
        )
    }

    private suspend fun onCommand(command: Command?) {
        when (command) {
            is Command.Verify -> DocTypeSideEffect.ShowLanding(
                command is Command.Verify.Selfie,
                dataLayer.fetchSteps(dataLayer.getDocumentType()).isStepUp()
            ).emitEffect()
            else -> sendError(GovIdError.Dialog.HitASnag(AnalyticConstants.Snag.unhandledCommandPrefix() + command?.command))
        }
    }

    private fun sendError(error: GovIdError) {
        // A failed choice can be made again.
        dispatch(DocTypeIntention.Loaded(states.value.documentTypes))
        DocTypeSideEffect.ShowError(error).emitEffect()
    }
}
