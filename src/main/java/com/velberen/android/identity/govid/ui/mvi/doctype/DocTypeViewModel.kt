package com.velberen.android.identity.govid.ui.mvi.doctype

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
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
