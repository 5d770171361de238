package com.velberen.gravity.compose.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.velberen.compose.test.tag.testTag
import com.velberen.gravity.compose.button.utils.ripple.NoRippleInteractionSource
import com.velberen.gravity.compose.card.scopes.CardColumnScope
import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.compose.utils.extensions.setContentColor

/**
 * A card is a styled container that holds a certain amount of information and a “call to action”.
 * It is meant for the presentation of preview data and tailored engagement strategies like data
 * provision, offers or rewards.
 *
 * @param modifier - Apply Modifier here
 * @param containerColor - Background color of the card
 * @param decoration - Decoration of the card, [Decoration.NONE] and [Decoration.BORDER] drop the theme
 * elevation, [Decoration.BORDER] also draws a border
 * @param radius - Corner radius of the card
 * @param position - Position of stripe
 * @param color - Color of colored stripe
 * @param enabled - by default this is [true], the colored stripe is only shown in color when enabled,
 * if used as non-interactive and would like to display card without colored stripe set this to [false]
 * @param elevated - [true] card will be displayed elevated while it is [enabled], by default this is [false]
 * @param clickable - [true] exposes the [elevated] state as selected to accessibility services,
 * by default this is [false]
 * @param onClick - Called when the card is clicked
 * @param content - Display the corresponding content inside card
 */
@Composable
fun Card(
    modifier: Modifier = Modifier,
    containerColor: Color = Color(GravityTheme.colors.background.backgroundCard),
    decoration: Decoration = Decoration.BORDER,
    radius: CornerRadius = CornerRadius.Medium,
    position: StripePosition = StripePosition.NONE,
    color: StripeColor = StripeColor.Default,
    enabled: Boolean = true,
    elevated: Boolean = false,
    clickable: Boolean = false,
    onClick: (() -> Unit)? = null,
    content: @Composable CardColumnScope.() -> Unit
) {

    // The selected state is exposed only when the card is clickable or elevated. Otherwise no
    // selected semantics are added, so non-interactive cards are not announced as unselected.
    var cardModifier = modifier.semantics {
        if (clickable || elevated) {
            selected = elevated
        }
    }

    val density = LocalDensity.current

    /**
     * Elevation from the theme, only kept for decorations other than NONE and BORDER
     */
    var elevation = GravityTheme.elevation.elevationCard

    /**
     * Height of the LEFT stripe, taken from the card once it has been laid out
     */
    var stripeHeight by remember { mutableStateOf(0.dp) }

    /**
     *  Determine radius type
     */
    val cardRadius = cornerShape(radius)

    // NONE and BORDER drop the theme elevation, so for them the shadow below and the container
    // elevation both use 0.dp. Only other decorations keep the theme's card elevation.
    if (decoration == Decoration.NONE || decoration == Decoration.BORDER) {
        elevation = 0.dp
    }

    // When elevated and enabled, the shadow is drawn here with the focus spot color. cardElevation
    // then returns 0.dp as the default, so the two elevations don't stack.
    if (elevated && enabled) {
        cardModifier = cardModifier.shadow(
            elevation = elevation,
            shape = cardRadius,
            spotColor = Color(GravityTheme.colors.borderColors.borderFocus)
        )
    }

    /**
     * Card is elevated based on provided elevated values
     */
    val cardElevation: CardElevation = cardElevation(elevated, elevation, enabled)

    /**
     *  Border is based on Decoration value
     */
    val cardBorder: BorderStroke? = cardBorder(decoration, enabled, elevated)

    // copy keeps the rest of Material's default colors, such as the disabled ones, and replaces
    // only the container and content colors.
    val cardColors = CardDefaults.cardColors().copy(
        containerColor = containerColor,
        contentColor = Color(GravityTheme.colors.textAndIcon.textAndIconDefault)
    )

    /**
     * [onClick] will change the interaction state
     */
    val interactionSource: MutableInteractionSource = cardInteractionSource(onClick)

    // onClick is always passed a non-null lambda, so the Material card is always clickable. With a
    // null onClick, a click does nothing, and the ripple is suppressed by the interaction source.
    androidx.compose.material3.Card(
        onClick = { onClick?.invoke() },
        modifier = cardModifier.onGloballyPositioned { coordinates ->
            // Measure the stripe only once, when it is shown on the LEFT
            if (position == StripePosition.LEFT && stripeHeight == 0.dp) {
                // The height is recorded only while stripeHeight is still 0.dp, so later changes
                // to the card's height do not resize the LEFT stripe. Writing this state
                // recomposes the card, and the stripe is then drawn at the measured height.
                stripeHeight = with(density) { coordinates.size.height.toDp() }
            }
        },
        enabled = enabled,
        shape = cardRadius,
        colors = cardColors,
        elevation = cardElevation,
        border = cardBorder,
        interactionSource = interactionSource
    ) {
        Box {
            Column {
                content(CardColumnScope(this, enabled))
            }
            // The Stripe is placed after the Column inside the Box, so it is drawn over the
            // content at the top-start corner instead of taking layout space.
            Stripe(color, position, enabled, stripeHeight)
        }
    }
}

/**
 * Determines which [MutableInteractionSource] to use depending on whether there is a click action
 */
@Composable
private fun cardInteractionSource(onClick: (() -> Unit)?): MutableInteractionSource {
    // Without a click action, the no-ripple source keeps press feedback from showing on a card
    // that does nothing.
    return if (onClick != null) {
        remember { MutableInteractionSource() }
    } else {
        remember { NoRippleInteractionSource() }
    }
}

/**
 * The default elevation is 0.dp when the card is [elevated] and [enabled], the shadow is drawn by
 * the modifier then
 */
@Composable
private fun cardElevation(elevated: Boolean, elevation: Dp, enabled: Boolean): CardElevation {
    // For example, elevated = true and enabled = true gives 0.dp because the modifier shadow takes
    // over. Elevated with enabled = false falls back to the passed elevation, which is 0.dp for
    // NONE and BORDER.
    val defaultElevation = when {
        elevated && enabled -> 0.dp
        else -> elevation
    }
    return CardDefaults.cardElevation(
        defaultElevation = defaultElevation,
        draggedElevation = GravityTheme.elevation.elevationHigh
    )
}

/**
 * If [decoration] is [Decoration.BORDER] then add stroke
 */
@Composable
private fun cardBorder(
    decoration: Decoration,
    enabled: Boolean,
    elevated: Boolean
): BorderStroke? {
    val borderWidth = GravityTheme.border.borderWidthThin
    // The elevated-and-enabled case must be checked first. Otherwise the plain BORDER branch would
    // always match and the focus border color would never be used.
    return when {
        (decoration == Decoration.BORDER && elevated && enabled) -> {
            BorderStroke(borderWidth, Color(GravityTheme.colors.borderColors.borderFocus))
        }
        (decoration == Decoration.BORDER) -> {
            BorderStroke(borderWidth, Color(GravityTheme.colors.borderColors.borderDefault))
        }
        else -> {
            // Decorations other than BORDER get no stroke.
            null
        }
    }
}

/**
 * Draw a colored-stripe
 */
@Composable
private fun Stripe(color: StripeColor, position: StripePosition, enabled: Boolean, height: Dp) {
    // NONE, and any other position, draws no stripe.
    when (position) {
        StripePosition.TOP -> HorizontalStripe(color, enabled)
        StripePosition.LEFT -> VerticalStripe(color, height, enabled)
        else -> {}
    }
}

/**
 * Fill in the color of vertical stripe
 */
@Composable
private fun VerticalStripe(color: StripeColor, height: Dp, enabled: Boolean) {
    // The width matches the thickness, so the divider's box is exactly as wide as the line it
    // draws.
    val thickness = 4.dp
    val stripeColor = color.getColor(enabled)
    VerticalDivider(
        modifier = Modifier
            .testTag("grv_card_vertical_stripe")
            .semantics { setContentColor(stripeColor) }
            .height(height)
            .width(thickness),
        thickness = thickness,
        color = stripeColor
    )
}

/**
 * Fill in the color of horizontal stripe
 */
@Composable
private fun HorizontalStripe(color: StripeColor, enabled: Boolean) {
    // The height matches the thickness, so the divider's box is exactly as tall as the line it
    // draws.
    val thickness = 4.dp
    val stripeColor = color.getColor(enabled)
    HorizontalDivider(
        modifier = Modifier
            .semantics { setContentColor(stripeColor) }
            .testTag("grv_card_horizontal_stripe")
            .fillMaxWidth()
            .height(thickness),
        thickness = thickness,
        color = stripeColor
    )
}

/**
 * Get the color based on [StripeColor] values
 * If it is disabled state then assign it to disabled
 */
@Composable
private fun StripeColor.getColor(enabled: Boolean): Color {
    // The disabled state overrides every StripeColor, including Custom, so a disabled card always
    // shows the neutral disabled stripe.
    if (!enabled) { return Color(GravityTheme.colors.background.backgroundDisabled) }
    return when (this) {
        is StripeColor.Default -> Color(GravityTheme.colors.brand.brandPrimary)
        is StripeColor.Informational -> Color(GravityTheme.colors.background.backgroundInfo)
        is StripeColor.Warning -> Color(GravityTheme.colors.background.backgroundWarning)
        is StripeColor.Critical -> Color(GravityTheme.colors.background.backgroundError)
        is StripeColor.Favorable -> Color(GravityTheme.colors.background.backgroundSuccess)
        is StripeColor.Custom -> Color(this.color)
    }
}
