/*
 * Renders the leading icon of an inline alert, choosing both the drawable and its tint from the
 * alert's status and variant unless the caller supplies a vector. LeadingIcon first decides
 * whether anything is drawn at all. It then falls back to getIcon for the image and getColor for
 * the tint. Both helpers are composable because they read theme tokens and vector resources.
 */
package com.velberen.gravity.compose.inline.alert.scopes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.velberen.compose.test.tag.testTag
import com.velberen.gravity.compose.inline.alert.AlertStatus
import com.velberen.gravity.compose.inline.alert.AlertVariant
import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.compose.utils.extensions.setContentColor
import com.velberen.gravity.icons.R

/**
 * A scope class for contributing a leading icon to an inline alert.
 */
class InlineAlertLeadingIconScope(
    private val status: AlertStatus,
    private val variant: AlertVariant
) {

    @Composable
    fun LeadingIcon(
        modifier: Modifier = Modifier,
        vector: ImageVector? = null,
        color: Color = Color.Unspecified
    ) {
        // A neutral alert shows an icon only when one is given explicitly
        if (status != AlertStatus.NEUTRAL || vector != null) {
            Column(
                modifier = modifier.padding(start = GravityTheme.spacing.spacingXl.dp, top = GravityTheme.spacing.spacingMd.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A caller's color is applied only together with a caller's vector, so a color
                // passed without a vector is ignored in favour of the status or variant tint.
                val tintColor = if (vector == null) getColor() else color
                val icon = vector ?: getIcon()
                // Null only when no vector was given and getIcon has no drawable for the status,
                // which leaves the padded column empty.
                icon?.let {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = it,
                            contentDescription = null,
                            modifier = Modifier
                                .semantics { setContentColor(tintColor) }
                                .testTag("gcia_leading_icon"),
                            tint = tintColor
                        )
                        // Trailing gap of spacingMd inside the row, after the icon.
                        Spacer(Modifier.size(GravityTheme.spacing.spacingMd.dp))
                    }
                }
            }
        }
    }

    @Composable
    fun getColor(): Color {
        // On-image variants ignore status and always use the inverse tint, while STATUS picks a
        // tint per status.
        return when (variant) {
            AlertVariant.STATUS -> {
                when (status) {
                    AlertStatus.INFORMATIONAL -> Color(GravityTheme.colors.textAndIcon.textAndIconLink)
                    AlertStatus.FAVORABLE -> Color(GravityTheme.colors.textAndIcon.textAndIconSuccess)
                    AlertStatus.CRITICAL -> Color(GravityTheme.colors.textAndIcon.textAndIconStrong)
                    AlertStatus.WARNING -> Color(GravityTheme.colors.textAndIcon.textAndIconWarning)
                    else -> Color(GravityTheme.colors.textAndIcon.textAndIconSecondary)
                }
            }

            AlertVariant.ON_IMAGE, AlertVariant.ON_ANY_IMAGE -> {
                Color(GravityTheme.colors.textAndIcon.textAndIconInverse)
            }
        }
    }

    @Composable
    fun getIcon(): ImageVector? {
        // Depends on status only, so the same drawable appears on every variant.
        return when (status) {
            AlertStatus.INFORMATIONAL -> ImageVector.vectorResource(R.drawable.ic_informational)
            AlertStatus.FAVORABLE -> ImageVector.vectorResource(R.drawable.ic_favorable)
            // CRITICAL and WARNING share one drawable and differ only by the tint from getColor.
            AlertStatus.CRITICAL -> ImageVector.vectorResource(R.drawable.ic_alert)
            AlertStatus.WARNING -> ImageVector.vectorResource(R.drawable.ic_alert)
            else -> null
        }
    }
}
