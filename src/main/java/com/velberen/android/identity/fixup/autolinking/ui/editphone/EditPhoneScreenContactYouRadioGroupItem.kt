/*
 * Renders one radio button of the Contact You group. Its state comes from
 * EditPhoneScreen.contactYouRadioState(selected), and it is shown as critical only when
 * tcpaConsent is false. A click sends HasTcpaConsent(has = false) to the screen's view model. The
 * semantics lambda goes through setLiveRegion and marks the button as a live region only when
 * enabled is true.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.ICustomTabsCallbackStub
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

import com.velberen.gravity.compose.radiobutton.scope.RadioButtonGroupContentScope

/**
 * Radio button of the Contact You radio group.
 */
internal class EditPhoneScreenContactYouRadioGroupItem(
        private val screen: EditPhoneScreen,
        private val selected: Boolean,
        private var tcpaConsent: Boolean?,
        private val enabled: Boolean
) {

    @Composable
    fun RadioButtonGroupContentScope.Content() {
        val state = EditPhoneScreen.contactYouRadioState(selected)

        // Only an explicitly declined consent counts; a missing answer does not
        val disabled = tcpaConsent?.not() == true
        // Keyed on enabled, so the semantics lambda is rebuilt only when enabled changes and
        // otherwise survives recomposition.
        val onContentDescription = remember(enabled) {
            { semanticsReceiver: SemanticsPropertyReceiver -> setLiveRegion(enabled, semanticsReceiver) }
        }
        val semanticsModifier = Modifier.ICustomTabsCallbackStub(onContentDescription)
        // The click handler is remembered per screen and calls onTcpaDenied, so every click
        // reports declined consent whatever the current selection is.
        RadioButton(
                header = `ComposableSingletons$EditPhoneScreenKt`.lambda2,
                modifier = semanticsModifier,
                helper = HelperContactYouRadioGroup(tcpaConsent = tcpaConsent),
                isCritical = disabled,
                state = state,
                onItemClick = remember(screen) {
                    { onTcpaDenied(screen) }
                }
        )
    }

    companion object {
        @JvmStatic
        fun setLiveRegion(b: Boolean, semanticsReceiver: SemanticsPropertyReceiver) {
            // When b is false the receiver is left untouched, so no live region is set at all.
            if (b) {
                semanticsReceiver.liveRegion = LiveRegionMode.Companion.ICustomTabsCallbackStub()
            }
        }

        @JvmStatic
        fun onTcpaDenied(screen: EditPhoneScreen) {
            screen.viewModel.sendIntention(EditPhoneViewModel.Intention.HasTcpaConsent(has = false))
        }
    }
}
