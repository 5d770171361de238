package com.velberen.gravity.compose.inline.alert

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velberen.gravity.compose.inline.alert.scopes.InlineAlertActionScope
import com.velberen.gravity.compose.inline.alert.scopes.InlineAlertContentScope
import com.velberen.gravity.compose.inline.alert.scopes.InlineAlertDismissActionScope
import com.velberen.gravity.compose.inline.alert.scopes.InlineAlertLeadingIconScope
import com.velberen.gravity.compose.inline.alert.scopes.InlineAlertTitleScope
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * Padding that sits above the alert content.
 */
val topPadding = 14.dp

/**
 * Padding that sits below the alert content.
 */
val bottomPadding = 14.dp

/**
 * InlineAlert component.
 *
 * @param modifier used to pass a [Modifier] into [InlineAlert]
 * @param variant used to style the [InlineAlert] to the given [AlertVariant].
 * @param status used to pass in [AlertStatus], this is used to derive the background [Color].
 * @param content Used to define the Content of [InlineAlert] in the content lambda, this is null by default
 * as there has to be some content set for the alert or it will have no reason to be composed.
 * @param icon Used to define the Icon in the leading icon slot of [InlineAlert],
 * this can be left null to use the default status icon (none for [AlertStatus.NEUTRAL]).
 * @param title Used to define the Title Content in the title slot of [InlineAlert], this can be left
 * null to not use the title slot.
 * @param action Used to define the Text Action element in the action slot of [InlineAlert],
 * this can be left null to not use the action slot.
 * @param dismissAction Used to define the Icon Action Element in the dismiss action slot of [InlineAlert],
 * this can be left null to not use the dismiss action slot.
 * @param visible Used to define whether the Alert is shown or hidden.
 *
 * The Above parameters are defined utilizing generically typed lambda that have scopes,
 * the purpose of this is to tell the developers of what can be defined here in the component composition.
 */
@Composable
fun InlineAlert(
    modifier: Modifier = Modifier,
    variant: AlertVariant = AlertVariant.STATUS,
    status: AlertStatus = AlertStatus.NEUTRAL,
    content: (@Composable InlineAlertContentScope.() -> Unit)? = null,
    icon: (@Composable InlineAlertLeadingIconScope.() -> Unit)? = null,
    title: (@Composable InlineAlertTitleScope.() -> Unit)? = null,
    action: (@Composable InlineAlertActionScope.() -> Unit)? = null,
    dismissAction: (@Composable InlineAlertDismissActionScope.() -> Unit)? = null,
    visible: Boolean = true
) {
    // Nothing is composed when content is null, so title, icon and action are never shown on their
    // own. The body lambda is passed on as it.
    content?.let {
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(
                tween(
                    durationMillis = GravityTheme.animation.duration.shortDuration,
                    easing = GravityTheme.animation.easingFunction.standardEasing
                )
            ) + expandVertically(
                tween(
                    durationMillis = GravityTheme.animation.duration.mediumDuration,
                    easing = GravityTheme.animation.easingFunction.standardEasing
                )
            ),
            exit = fadeOut(
                tween(
                    durationMillis = GravityTheme.animation.duration.shortDuration,
                    easing = GravityTheme.animation.easingFunction.accelerateEasing
                )
            ) + shrinkVertically(
                tween(
                    durationMillis = GravityTheme.animation.duration.mediumDuration,
                    easing = GravityTheme.animation.easingFunction.standardEasing
                )
            )
        ) {
            // AnimatedVisibility keeps its children composed while the exit animation runs, and
            // this check drops the alert body as soon as visible turns false.
            if (visible) {
                // The caller's modifier carries the background and shape, so modifiers passed in
                // apply to the outer container and not to the inner padded row.
                Row(
                    modifier = modifier.background(
                        color = resolveIcon(variant, status),
                        shape = GravityTheme.shapes.shapeDefault
                    )
                ) {
                    // A leading icon is shown when one is given or when the status has a default icon.
                    val hasLeadingIcon = if (icon != null) {
                        // A caller-supplied icon takes precedence over the status default, even
                        // for NEUTRAL, which has no default of its own.
                        icon(InlineAlertLeadingIconScope(status, variant))
                        true
                    } else if (status != AlertStatus.NEUTRAL) {
                        val leadingIconScope = InlineAlertLeadingIconScope(status, variant)
                        // The default icon is drawn from the same scope that supplies its image
                        // and tint, so the icon and its color always match the status and variant.
                        leadingIconScope.LeadingIcon(
                            vector = leadingIconScope.getIcon(),
                            color = leadingIconScope.getColor()
                        )
                        true
                    } else {
                        // This case is reached only when no icon is given and the status is
                        // NEUTRAL.
                        false
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = if (hasLeadingIcon) {
                                    // A leading icon already sits at the start edge, so the text
                                    // needs only the small gap. Without an icon, the medium inset
                                    // keeps the text off the alert's edge.
                                    GravityTheme.spacing.spacingMd.dp
                                } else {
                                    GravityTheme.spacing.spacingXl.dp
                                },
                                top = topPadding,
                                end = GravityTheme.spacing.spacingXl.dp,
                                bottom = bottomPadding
                            )
                    ) {
                        // Weight 1f lets the body fill the width left after the dismiss action is
                        // measured, so long text wraps instead of pushing the dismiss action off
                        // the row.
                        InlineAlertBody(
                            variant = variant,
                            status = status,
                            content = it,
                            modifier = Modifier.weight(1f),
                            title = title,
                            action = action
                        )
                        // The dismiss action sits after the weighted body, so it keeps its own
                        // width at the end of the row.
                        dismissAction?.invoke(InlineAlertDismissActionScope(variant))
                    }
                }
            }
        }
    }
}

@Composable
fun InlineAlertBody(
    variant: AlertVariant,
    status: AlertStatus,
    content: @Composable InlineAlertContentScope.() -> Unit,
    modifier: Modifier = Modifier,
    title: (@Composable InlineAlertTitleScope.() -> Unit)? = null,
    action: (@Composable InlineAlertActionScope.() -> Unit)? = null,
) {
    // Title, content and action stack top to bottom in this order. A slot that is null takes no
    // space.
    Column(
        modifier = modifier.padding(top = GravityTheme.spacing.spacingMd.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        title?.invoke(InlineAlertTitleScope(variant))
        InlineAlertContentScope(
            variant = variant,
            status = status,
            isIconShown = resolveStatusLabel(status)
        ).content()
        action?.invoke(InlineAlertActionScope(variant))
    }
}

/**
 * The status label is shown for every status except NEUTRAL. This mirrors the leading icon rule,
 * where NEUTRAL is the only status with no default icon.
 */
private fun resolveStatusLabel(status: AlertStatus) = (status == AlertStatus.FAVORABLE
                || status == AlertStatus.CRITICAL
                || status == AlertStatus.WARNING
                || status == AlertStatus.INFORMATIONAL)

/**
 * Get's the icon color for variant.
 *
 * @param variant the variant to be utilized by the icon.
 */
@Composable
fun getIconColor(variant: AlertVariant): Color =
    when (variant) {
        // ON_IMAGE and ON_ANY_IMAGE share the onImage icon color. Every other variant uses the
        // default icon color.
        AlertVariant.ON_IMAGE -> GravityTheme.colors.icon.onImage
        AlertVariant.ON_ANY_IMAGE -> GravityTheme.colors.icon.onImage
        else -> GravityTheme.colors.icon.default
    }


/**
 * Gets the background color for the given variant and status.
 */
@Composable
fun resolveIcon(
    variant: AlertVariant,
    status: AlertStatus
): Color {
    // Image variants take their background from the variant alone and ignore status. Only STATUS
    // picks a per-status color.
    return when (variant) {
        AlertVariant.ON_IMAGE -> Color(GravityTheme.colors.background.backgroundOverlay)
        AlertVariant.ON_ANY_IMAGE -> Color(GravityTheme.colors.background.backgroundScrim)
        AlertVariant.STATUS -> {
            when (status) {
                AlertStatus.FAVORABLE -> Color(GravityTheme.colors.background.backgroundSuccess)
                AlertStatus.CRITICAL -> Color(GravityTheme.colors.background.backgroundError)
                AlertStatus.WARNING -> Color(GravityTheme.colors.background.backgroundWarning)
                AlertStatus.INFORMATIONAL -> Color(GravityTheme.colors.background.backgroundInfo)
                AlertStatus.NEUTRAL -> Color(GravityTheme.colors.background.backgroundNeutral)
            }
        }
    }
}
