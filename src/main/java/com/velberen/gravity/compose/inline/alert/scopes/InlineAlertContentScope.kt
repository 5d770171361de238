/*
 * Renders the text of an inline alert and builds its accessibility description. The scope is
 * created with a variant, a status and an icon flag. AlertText colors the text by variant. Unless
 * the caller passes its own description, AlertText asks resolveStatusLabel to put a localized
 * status label in front of the plain text.
 */
package com.velberen.gravity.compose.inline.alert.scopes

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.LineHeightStyle

import com.velberen.gravity.compose.inline.alert.AlertStatus
import com.velberen.gravity.compose.inline.alert.AlertVariant
import com.velberen.gravity.compose.inline.alert.R
import com.velberen.gravity.compose.inline.alert.getIconColor
import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.compose.utils.extensions.setContentColor

/**
 * Internal scope for the [InlineAlert] component
 */
class InlineAlertContentScope internal constructor(
    private val variant: AlertVariant = AlertVariant.STATUS,
    private val status: AlertStatus = AlertStatus.NEUTRAL,
    private val isIconShown:Boolean = false
) {

    /**
     * Alert text for [InlineAlert] component.
     *
     * @param text The content of inline alert.
     * @param modifier the [Modifier] to be applied to this layout node.
     */
    @Composable
    fun AlertText(
        text: AnnotatedString,
        modifier: Modifier = Modifier,
        contentDescription: String? = null,
    ) {
        // The color depends only on the variant, not on the status. The same value is used for the
        // semantics and for the visible text.
        val iconColor = getIconColor(variant)

        // An explicit description replaces the whole result, so no status label is added.
        // Otherwise annotations are dropped and only the plain characters are used. For example,
        // WARNING with the icon shown turns "Low battery" into "<warning label>, Low battery".
        val accessibilityText = contentDescription ?: text.text.resolveStatusLabel(isIconShown)

        Text(
            text = text,
            modifier = modifier
                .semantics {
                    setContentColor(iconColor)
                    this.contentDescription = accessibilityText
                },
            color = iconColor,
            style = GravityTheme.typography.textStyles.bodyMedium.copy(
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.Both
                )
            )
        )
    }

    @Composable
    private fun String.resolveStatusLabel(
        shouldShowIconDescription: Boolean
    ): String {
        // With the icon hidden, no label is resolved for any status.
        val statusSemanticsText: String? = if (shouldShowIconDescription) {
            when (status) {
                AlertStatus.CRITICAL -> stringResource(R.string.alertStringResource_3c5)
                AlertStatus.WARNING -> stringResource(R.string.alertStringResource_3c8)
                AlertStatus.INFORMATIONAL -> stringResource(R.string.alertStringResource_3c7)
                AlertStatus.FAVORABLE -> stringResource(R.string.alertStringResource)
                else -> null
            }
        } else null

        // SemanticsText is set first
        return if (statusSemanticsText != null) {
            "$statusSemanticsText, ${this}"
        } else {
            // A null label, for example NEUTRAL or a hidden icon, returns the text unchanged with
            // no separator.
            this
        }
    }
}
