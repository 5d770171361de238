/*
 * Draws a full-screen error modal: a half-transparent black scrim centres a white rounded card
 * whose column stacks an illustration, a bold title, a short message and two buttons. The public
 * entry point takes two callbacks, passing the first to the primary-styled button and the second
 * to the tertiary-styled one. Each private helper renders one element with theme spacing and a
 * test tag read from string resources.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.velberen.credittracker.R
import com.velberen.gravity.compose.button.standardbuttons.StandardButton
import com.velberen.gravity.compose.button.utils.ButtonColor
import com.velberen.gravity.compose.button.utils.ButtonType
import com.velberen.gravity.compose.button.utils.IconPosition
import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.spot.illustrations.R as IllustrationsR
import com.velberen.gravity.spot.illustrations.SpotIllustration

@Composable
private fun renderDispatch() {

	// Top padding Lg and bottom Md set the gap between the illustration above and the message
	// below.
	Text(text = stringResource(R.string.itp_web_view_error_title), modifier = Modifier
		.padding(top = GravityTheme.spacing.spacingLg.dp, bottom = GravityTheme.spacing.spacingMd.dp).testTag(tag = stringResource(R.string.itp_web_view_error_title_tag)), fontWeight = FontWeight.Bold, style = GravityTheme.typography.textStyles.bodyLarge)
}

/**
 * Holds no state, so hiding the modal is up to the caller; the scrim has no click handler, so a
 * tap outside the card runs neither callback.
 */
@Composable
fun modalWithUnit(onClick: () -> Unit, onDismiss: () -> Unit) {

	// Dimmed scrim behind the modal card
	Box(modifier = Modifier
		.fillMaxSize().background(color = Color.Black.copy(alpha = 0.5f)).padding(start = 39.5.dp, end = 39.5.dp), contentAlignment = Alignment.Center) {
		// Background comes before padding, so the white rounded shape covers the padding. Size
		// comes after padding, so 296 dp is the content area and the card is wider by two Md
		// insets. The scrim's 39.5 dp side padding still bounds it on narrow screens.
		Box(modifier = Modifier
			.background(color = Color.White, shape = RoundedCornerShape(GravityTheme.spacing.spacingMd.dp))
			.padding(start = GravityTheme.spacing.spacingMd.dp, top = GravityTheme.spacing.spacingLg.dp, end = GravityTheme.spacing.spacingMd.dp, bottom = GravityTheme.spacing.spacingMd.dp)
			.size(width = 296.dp, height = 296.dp).widthIn(min = 296.dp)) {
			// The helper calls run in top-to-bottom visual order, so reordering them rearranges
			// the card.
			Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
				renderBody()
				renderDispatch()
				renderFallbackText()
				// onClick drives the filled primary button, and onDismiss drives the lighter
				// tertiary button below it.
				renderSecondaryButton(onClick = onClick)
				renderTertiaryButton(onClick = onDismiss)
			}
		}
	}
}

@Composable
private fun renderBody() {

	val context = LocalContext.current
	// The illustration is rasterised at 64 by 64 pixels on every recomposition, then scaled into a
	// spacingInset-sized square by the Image modifiers.
	val bitmap = SpotIllustration(context, IllustrationsR.drawable.error_illustration, true).toBitmap(width = 64, height = 64).asImageBitmap()
	Image(bitmap = bitmap, contentDescription = "", modifier = Modifier
		.height(GravityTheme.spacing.spacingInset.dp).width(GravityTheme.spacing.spacingInset.dp).testTag(tag = stringResource(R.string.itp_web_view_error_icon_tag)), alignment = Alignment.Center)
}

@Composable
private fun renderSecondaryButton(onClick: () -> Unit = {}) {

	// A fixed spacingJumbo height with full card width.
	StandardButton(onClick = onClick, modifier = Modifier
		.height(GravityTheme.spacing.spacingJumbo.dp).fillMaxWidth(fraction = 1.0f).testTag(tag = stringResource(R.string.itp_web_view_error_primary_button_tag)), text = stringResource(R.string.itp_web_view_error_primary_button), iconPosition = IconPosition.LEADING, buttonColor = ButtonColor.DEFAULT, buttonType = ButtonType.PRIMARY)
}

@Composable
private fun renderTertiaryButton(onClick: () -> Unit = {}) {

	// Top padding Sm keeps this button apart from the primary button above it.
	StandardButton(onClick = onClick, modifier = Modifier
		.fillMaxWidth(fraction = 1.0f).padding(top = GravityTheme.spacing.spacingSm.dp).testTag(tag = stringResource(R.string.itp_web_view_error_secondary_button_tag)), text = stringResource(R.string.itp_web_view_error_secondary_button), iconPosition = IconPosition.LEADING, buttonColor = ButtonColor.DEFAULT, buttonType = ButtonType.TERTIARY)
}

@Composable
private fun renderFallbackText() {

	// A smaller body style under the bold title, with bottom padding Md before the buttons.
	Text(text = stringResource(R.string.itp_web_view_error_message), modifier = Modifier
		.padding(bottom = GravityTheme.spacing.spacingMd.dp), style = GravityTheme.typography.textStyles.bodySmall)
}
