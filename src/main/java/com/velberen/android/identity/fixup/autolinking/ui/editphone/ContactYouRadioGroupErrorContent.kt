/*
 * Shows an error message for a radio-button group only while hasError is true. The message is the
 * ErrorLabel string resource, and the text is marked as a polite live region so that accessibility
 * services announce it as soon as it appears.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import com.velberen.android.identity.fixup.autolinking.R
import com.velberen.android.identity.fixup.autolinking.ui.AutolinkingGenericComposables
import com.velberen.gravity.compose.radiobutton.scope.error.RadioButtonGroupErrorScope

@Composable
fun RadioButtonGroupErrorScope.ContactYouRadioGroupErrorContent(hasError: Boolean) {
    // check for error and if so, set error message
    if (hasError) {
        val accessibleErrorText = AutolinkingGenericComposables.stringResource(R.string.ErrorLabel)
        ErrorText(accessibleErrorText, Modifier.semantics {
            announceError()
        })
    }
}

/**
 * Polite mode queues the announcement behind any speech already in progress rather than
 * interrupting it.
 */
private fun SemanticsPropertyReceiver.announceError() {
    liveRegion = LiveRegionMode.Polite
}
