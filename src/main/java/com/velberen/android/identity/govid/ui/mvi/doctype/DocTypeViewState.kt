package com.velberen.android.identity.govid.ui.mvi.doctype

import com.velberen.android.identity.govid.common.internal.data.model.DocumentType

/** The document types offered, and whether a choice is being sent to the server. */
data class DocTypeViewState(
    val documentTypes: List<DocumentType> = emptyList(),
    val isSending: Boolean = false
)
