package com.velberen.android.identity.govid.core.data.repository

import com.velberen.android.identity.common.Result
import com.velberen.android.identity.crypto.implementation.utils.ServerPublicJwk
import com.velberen.android.identity.govid.common.internal.ClientFingerprintRepo
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.InitiateResult
import com.velberen.android.identity.govid.common.internal.data.model.Step
import com.velberen.android.identity.govid.common.internal.data.model.commands.Command
import com.velberen.android.identity.govid.common.internal.data.model.commands.CommandResponse
import com.velberen.android.identity.govid.common.internal.data.model.getSteps
import com.velberen.android.identity.govid.core.data.source.CloudStore

/**
 * The session's start: initiates it through the cloud store, answers the initiate and document
 * type commands, and keeps what they hand back (the offered document types, the chosen one, the
 * server's public JWK for the image uploads).
 */
internal class InitiateRepo(
    private val cloudStore: () -> CloudStore,
    private val configurationRepo: ConfigurationRepo,
    private val fingerprintRepo: ClientFingerprintRepo,
) {
    /**
     * Filled from the last GovIdSelect command the server sent; empty before one arrives and after
     * reset.
     */
    private var documentTypes: List<DocumentType> = emptyList()
    private var documentType: DocumentType? = null
    private var jwk: ServerPublicJwk? = null

    suspend fun handleInitiateDefault(): Result<InitiateResult> =
        cloudStore().initiate(configurationRepo.isSelfieEnabled(), fingerprintRepo.initiateFingerprint())

    suspend fun handleInitiate(response: CommandResponse): Result<Command?> {
        // The chosen type is stored before sending, so it stays recorded even when the send fails.
        if (response is CommandResponse.GovIdSelect) {
            documentType = response.documentType
        }
        val result = cloudStore().sendCommandResponse(response)
        // Only an Expected result is inspected; any other result is returned unchanged and the
        // offered types keep their earlier value.
        val command = (result as? Result.Expected)?.value
        if (command is Command.GovIdSelect) {
            documentTypes = command.documentTypes
        }
        return result
    }

    fun save(jwk: ServerPublicJwk) {
        this.jwk = jwk
    }

    fun fetchJwk(): ServerPublicJwk? = jwk

    fun fetchDocumentTypes(): List<DocumentType> = documentTypes

    fun setDocumentType(documentType: DocumentType) {
        this.documentType = documentType
    }

    fun fetchDocumentType(): DocumentType? = documentType

    /** The document's sides (a passport has only a front), then the selfie when it is on. */
    fun fetchSteps(documentType: DocumentType?): List<Step> {
        // A passport keeps only the front step; any other type, null included, keeps every step of
        // getSteps.
        val sides = if (documentType == DocumentType.PassportBook) getSteps().filter { it == Step.Front } else getSteps()
        // The selfie switch is read on each call, not when the document type was chosen.
        return if (configurationRepo.isSelfieEnabled()) sides + Step.Selfie else sides
    }

    fun reset() {
        documentTypes = emptyList()
        documentType = null
        jwk = null
    }
}
