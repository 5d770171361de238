/*
 * Builds a collapsible accordion in Compose: a clickable header row with a rotating chevron, an
 * animated body below it, and an optional divider. Accordion paints the background and provides an
 * AccordionState built from expanded and enabled to the header and body. It then hands the header
 * row to AccordionWrapper and the body to AccordionContent. Expansion is not stored here: the
 * caller holds expanded and changes it in onClick. The chevron angle and the body's visibility
 * both animate toward that value using the theme's medium duration and standard easing.
 */
package com.velberen.gravity.compose.accordion

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.velberen.gravity.compose.accordion.model.AccordionState
import com.velberen.gravity.compose.accordion.model.LocalAccordionState
import com.velberen.gravity.compose.divider.DividerInset
import com.velberen.gravity.compose.divider.HorizontalDivider
import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.icons.R

/**
 * Stateless about expansion, since the parameter is read fresh on every recomposition. The default
 * interactionSource is remembered per call site, so pressed and ripple state survive
 * recomposition.
 */
@Composable
fun Accordion(
    header: @Composable BoxScope.() -> Unit,
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isHeading: Boolean = false,
    dividerType: DividerType = DividerType.START_PARENT,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable BoxScope.() -> Unit,
) {
    // The background switches to the theme's disabled color when enabled is false, so the whole
    // block, body included, looks disabled.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .background(
                    if (enabled) Color(GravityTheme.colors.background.backgroundDefault) else Color(GravityTheme.colors.background.backgroundDisabled),
                )
                .semantics { selectableGroup() },
    ) {
        Column {
            // A new AccordionState is built on each recomposition, so any header or body
            // composable reading LocalAccordionState sees the current expanded and enabled values.
            CompositionLocalProvider(LocalAccordionState provides AccordionState(expanded, enabled)) {
                AccordionWrapper(header, expanded, enabled, onClick, isHeading, verticalAlignment, interactionSource)
                AccordionContent(expanded, content)
            }
        }
        // The divider sits outside the CompositionLocalProvider, so it does not receive the
        // AccordionState.
        AccordionDivider(dividerType)
    }
}

@Composable
fun AccordionWrapper(
    content: @Composable BoxScope.() -> Unit,
    expanded: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    isHeading: Boolean,
    verticalAlignment: Alignment.Vertical,
    interactionSource: MutableInteractionSource,
) {
    val rippleColor = Color(GravityTheme.colors.background.backgroundPressed)
    // When enabled is false, clickable ignores taps but the row still renders. mergeDescendants
    // folds the header text and chevron into one accessibility node that carries the button role
    // and the flags from applyItemSemantics.
    Row(
        modifier =
        Modifier
            .wrapContentSize()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = { rippleColor }),
                enabled = enabled,
                role = Role.Button,
                onClick = onClick,
            )
            .semantics(mergeDescendants = true) { applyItemSemantics(enabled, isHeading) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the header all the width the chevron leaves free, pushing the chevron
        // to the end edge. align(Top) overrides the row's CenterVertically for the header only.
        Box(
            modifier = Modifier.weight(1f).align(Alignment.Top),
            contentAlignment = Alignment.CenterStart,
        ) { content() }

        // The verticalAlignment parameter reaches only the chevron; the header is always
        // top-aligned.
        AccordionChevron(expanded, enabled, verticalAlignment)
    }
}

private fun SemanticsPropertyReceiver.applyItemSemantics(
    enabled: Boolean,
    isHeading: Boolean,
) {
    // Each flag is added only when needed, so an enabled, non-heading row gets neither.
    if (!enabled) {
        this.disabled()
    }
    if (isHeading) {
        this.heading()
    }
}

/**
 * An animated Chevron used to indicate accordion open/closed status.
 */
@Composable
private fun RowScope.AccordionChevron(
    expanded: Boolean,
    enabled: Boolean,
    verticalAlignment: Alignment.Vertical,
) {
    // Targets 180 degrees when expanded and 0 when collapsed. Toggling mid-animation retargets
    // from the current angle, so a half-turned chevron at 90 degrees reverses back toward 0
    // without jumping.
    val rotation by
        animateFloatAsState(
            targetValue = if (expanded) 180f else 0f,
            animationSpec =
                tween(
                    durationMillis = GravityTheme.animation.duration.mediumDuration,
                    easing = GravityTheme.animation.easingFunction.standardEasing,
                ),
            label = "",
        )
    // The null contentDescription keeps the chevron out of spoken text. Start padding is 0 because
    // the weighted header Box sits directly before it.
    Image(
        painter = painterResource(id = R.drawable.chevron),
        contentDescription = null,
        modifier =
            Modifier
                .align(verticalAlignment)
                .padding(
                    start = 0.dp,
                    top = GravityTheme.spacing.spacingXl.dp,
                    end = GravityTheme.spacing.spacingXl.dp,
                    bottom = GravityTheme.spacing.spacingXl.dp,
                )
                .rotate(rotation),
        colorFilter = ColorFilter.tint(chevronColor(enabled)),
    )
}

@Composable
fun AccordionContent(
    expanded: Boolean,
    content: @Composable BoxScope.() -> Unit,
) {
    // These theme values are read on each composition. The remembered specs below have no keys,
    // though, so they keep the values from the first composition.
    val duration = GravityTheme.animation.duration.mediumDuration
    val easing = GravityTheme.animation.easingFunction.standardEasing
    val fadeSpec =
        remember { tween<Float>(
            durationMillis = duration,
            easing = easing,
        ) }
    val sizeSpec =
        remember { tween<IntSize>(
            durationMillis = duration,
            easing = easing,
        ) }
    // Enter and exit use the same duration, so fade and size change finish together. The body
    // grows from and shrinks toward its vertical center.
    AnimatedVisibility(
        visible = expanded,
        enter = fadeIn(fadeSpec) + expandVertically(sizeSpec, expandFrom = Alignment.CenterVertically),
        exit = shrinkVertically(sizeSpec, shrinkTowards = Alignment.CenterVertically) + fadeOut(fadeSpec),
    ) {
        // No top padding is applied because the header row sits directly above the body.
        Box(
            modifier =
                Modifier
                    .padding(horizontal = GravityTheme.spacing.spacingXl.dp)
                    .padding(bottom = GravityTheme.spacing.spacingXl.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            content()
        }
    }
}

/**
 * Picks the chevron tint: the theme's default icon color when enabled, its disabled icon color
 * otherwise.
 */
@Composable
private fun chevronColor(enabled: Boolean): Color {
    return if (enabled) Color(GravityTheme.colors.textAndIcon.textAndIconDefault) else Color(GravityTheme.colors.textAndIcon.textAndIconDisabled)
}

/**
 * Displays a divider based on the specified [dividerType].
 */
@Composable
private fun AccordionDivider(dividerType: DividerType) {
    // Only START_PARENT and START_TITLE draw a divider; any other DividerType value draws nothing.
    // NONE spans the full width, while LEADING_SMALL is inset at the leading edge.
    when (dividerType) {
        DividerType.START_PARENT ->
            HorizontalDivider(inset = DividerInset.NONE)
        DividerType.START_TITLE ->
            HorizontalDivider(inset = DividerInset.LEADING_SMALL)
        else -> {}
    }
}
