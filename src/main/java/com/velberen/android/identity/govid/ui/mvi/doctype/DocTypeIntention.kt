package com.velberen.android.identity.govid.ui.mvi.doctype

import com.velberen.android.identity.govid.common.internal.data.model.DocumentType

/** What the document type screen asks of its view model. */
sealed class DocTypeIntention {

    /** The screen opened: load the document types the flow offers. */
    object Load : DocTypeIntention()

    /** The document types are known. */
    data class Loaded(val documentTypes: List<DocumentType>) : DocTypeIntention()

    /** The user picked [documentType]. */
    data class Select(val documentType: DocumentType) : DocTypeIntention()
}
