package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

class ContactYouRadioGroupSemanticsLambda(private val stateKey: Boolean) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // The live region is set only when enabled; when disabled, no live-region mode is set, so
        // changes are not announced politely.
        if (stateKey) {
            semanticsPropertyReceiver.liveRegion = LiveRegionMode.Polite
        }
    }
}
