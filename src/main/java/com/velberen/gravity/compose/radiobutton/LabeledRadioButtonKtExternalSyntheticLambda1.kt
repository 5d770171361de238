/*
 * Holds every argument of a LabeledRadioButton call so the composition can run it again later
 * through restartLabeledRadioButton.
 */
package com.velberen.gravity.compose.radiobutton

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Composition callback that forwards the captured LabeledRadioButton arguments.
class LabeledRadioButtonKtExternalSyntheticLambda1(
    private val label: @Composable RowScope.() -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val description: @Composable RowScope.() -> Unit,
    private val state: RadioButtonState,
    private val alignment: RadioButtonAlignment,
    private val showDivider: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The force value passed in is not forwarded. Instead, the captured changed and default flags
     * go to restartLabeledRadioButton, so a rerun reuses the flags recorded when this instance was
     * created. The composer is passed last.
     */
    override fun invoke(composer: Composer, force: Int): Unit {
        return restartLabeledRadioButton(
            label, modifier, enabled, interactionSource, description, state, alignment, showDivider,
            onClick, changed, default, composer
        )
    }
}
