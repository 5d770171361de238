package com.velberen.android.identity.govid.ui.mvi.landing

import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.Step

/**
 * The landing screen's state: nothing is shown until the steps (and, outside the alternate flow,
 * the document type) are known.
 */
data class LandingViewState(
    val steps: List<Step>? = null,
    val autoCapture: Boolean = false,
    val documentType: DocumentType? = null
)
