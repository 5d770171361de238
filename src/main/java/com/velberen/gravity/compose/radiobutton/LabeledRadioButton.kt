package com.velberen.gravity.compose.radiobutton

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.velberen.compose.test.tag.testTag
import com.velberen.gravity.compose.divider.DividerInset
import com.velberen.gravity.compose.divider.HorizontalDivider
import com.velberen.gravity.compose.radiobutton.scope.label.RadioButtonPrimaryLabelScope
import com.velberen.gravity.compose.radiobutton.scope.label.RadioButtonSecondaryLabelScope
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * A radio option with a primary label, an optional secondary label and an optional divider at the
 * bottom; the whole row selects the option.
 *
 * @param enabled whether this option is the chosen one: it draws the radio's selected dot
 * @param state [RadioButtonState.Inactive] turns selection off
 * @param alignment where the radio sits relative to the labels
 */
@Composable
fun LabeledRadioButton(
    primaryLabel: @Composable RadioButtonPrimaryLabelScope.() -> Unit,
    modifier: Modifier = Modifier,
    secondaryLabel: (@Composable RadioButtonSecondaryLabelScope.() -> Unit)? = null,
    enabled: Boolean = false,
    state: RadioButtonState = RadioButtonState.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit = {},
    showDivider: Boolean = false,
    alignment: RadioButtonAlignment = RadioButtonAlignment.Leading.Top,
) {
    // The outer column stacks the option row and the optional divider, so the divider is outside
    // the selectable area and takes no taps.
    Column(modifier = modifier.fillMaxWidth()) {
        // Here `enabled` is the selected flag; clickability comes from state, so an Inactive
        // option runs no onClick and shows no ripple.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .selectable(
                    selected = enabled,
                    interactionSource = interactionSource,
                    indication = ripple(),
                    enabled = state !is RadioButtonState.Inactive,
                    role = Role.RadioButton,
                    onClick = onClick
                )
                .defaultMinSize(minHeight = 56.dp)
                .testTag("grv_compose_labeled_radio_button"),
            verticalAlignment = if (alignment is RadioButtonAlignment.Trailing.Middle) {
                // Only Trailing.Middle centres the radio against the labels; every other alignment
                // pins both to the top of the row.
                Alignment.CenterVertically
            } else {
                Alignment.Top
            }
        ) {
            // The row carries the click, so the radio itself gets no onClick of its own.
            if (alignment is RadioButtonAlignment.Leading) {
                // The radio gets the row's interaction source, so both see the same press events.
                RadioButtonContent(state = state, selected = enabled, interactionSource = interactionSource)
            }
            // weight(1f) gives the labels the width the radio leaves; start padding is 0 when the
            // radio leads and spacingXl otherwise.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = if (alignment is RadioButtonAlignment.Leading) 0.dp else GravityTheme.spacing.spacingXl.dp,
                        top = GravityTheme.spacing.spacingXl.dp,
                        bottom = GravityTheme.spacing.spacingXl.dp
                    )
            ) {
                // Both label scopes get the option's state, so an Inactive option greys its text
                // as well as its radio.
                primaryLabel(RadioButtonPrimaryLabelScope(state))
                if (secondaryLabel != null) {
                    secondaryLabel(RadioButtonSecondaryLabelScope(state))
                }
            }
            // A Trailing alignment draws the radio after the labels, at the end of the row.
            if (alignment is RadioButtonAlignment.Trailing) {
                RadioButtonContent(state = state, selected = enabled, interactionSource = interactionSource)
            }
        }
        // The divider does not count towards the row's 56dp minimum height.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.testTag("grv_compose_radio_button_divider"),
                inset = DividerInset.LEADING_SMALL
            )
        }
    }
}
