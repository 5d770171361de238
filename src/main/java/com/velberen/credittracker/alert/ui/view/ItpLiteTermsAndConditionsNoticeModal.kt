/*
 * Renders a full-screen modal notice: a dimmed scrim with a fixed-width white card that holds an
 * illustration, a heading, an explanation and one OK button. TermsAndConditionsNoticeModal builds
 * the scrim and the card, then stacks NoticeContent above showDismissButton in a single Column.
 * Tapping the scrim does nothing, so the button is the only way out, and it just calls the
 * caller's onDismiss. The modal never hides itself; the caller has to stop composing it. Each
 * element gets a test tag read from string resources so UI tests can find it.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import com.velberen.gravity.compose.button.utils.LoadingButtonType
import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.spot.illustrations.SpotIllustration

/**
 * onDismiss defaults to an empty lambda, so a caller that leaves it out gets an OK button that
 * does nothing visible, and the modal stays up.
 */
@Composable
fun TermsAndConditionsNoticeModal(
    onDismiss: () -> Unit = {},
) {
    // The outer Box fills the screen with black at 50% alpha and centres the card; indication =
    // null stops the consuming click from drawing a ripple across the scrim.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            // Consumes taps on the scrim so they do not reach the content underneath
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            ),
        contentAlignment = Alignment.Center
    ) {
        // The card's width is fixed at 358 dp instead of filling the screen, and its corner radius
        // comes from the theme's medium spacing token, so changing that token also reshapes the
        // card.
        Box(
            modifier = Modifier
                .background(Color.White, shape = RoundedCornerShape(GravityTheme.spacing.spacingMd.dp))
                .width(358.dp)
        ) {
            // Content comes first and the button second; the button Row has no top padding, so the
            // gap between them comes only from the content's bottom padding.
            Column {
                NoticeContent()
                showDismissButton(onDismiss = onDismiss)
            }
        }
    }
}

/**
 * The top padding uses the large token while the sides and bottom use the small one, which leaves
 * extra room above the illustration.
 */
@Composable
private fun NoticeContent() {
    Column(
        modifier = Modifier.padding(
            start = GravityTheme.spacing.spacingSm.dp,
            top = GravityTheme.spacing.spacingLg.dp,
            end = GravityTheme.spacing.spacingSm.dp,
            bottom = GravityTheme.spacing.spacingSm.dp
        )
    ) {
        Row {
            // Nothing here is remembered, so the drawable is rasterised to a 64x64 pixel bitmap on
            // every recomposition; it is then drawn in a square sized by the extra-large spacing
            // token, so the bitmap is scaled whenever that size differs from 64 pixels.
            val context = LocalContext.current
            // Spot illustration drawable from the gravity illustrations library
            val bitmap = SpotIllustration(context, 2131232440, true)
                .toBitmap(64, 64)
                .asImageBitmap()
            Image(
                bitmap = bitmap,
                contentDescription = "",
                modifier = Modifier
                    .height(GravityTheme.spacing.spacingXl.dp)
                    .width(GravityTheme.spacing.spacingXl.dp)
                    .testTag(stringResource(id = R.string.terms_notice_image_test_tag)),
                alignment = Alignment.Center
            )
        }
        // The heading has extra-large padding above and medium below, which separates it from both
        // the illustration and the body text.
        Row {
            Text(
                stringResource(id = R.string.alert_opt_in_heading_text),
                modifier = Modifier
                    .padding(top = GravityTheme.spacing.spacingXl.dp, bottom = GravityTheme.spacing.spacingMd.dp)
                    .testTag(stringResource(id = R.string.terms_notice_title_test_tag)),
                fontWeight = FontWeight.Bold,
                style = GravityTheme.typography.textStyles.headingLarge
            )
        }
        Row {
            Text(
                stringResource(id = R.string.alert_opt_in_explanation_text),
                modifier = Modifier
                    .testTag(stringResource(id = R.string.terms_notice_body_test_tag)),
                style = GravityTheme.typography.textStyles.bodyMedium
            )
        }
    }
}

/**
 * This is a composable that always emits the button; it does not decide whether the button should
 * be shown.
 */
@Composable
private fun showDismissButton(onDismiss: () -> Unit) {
    Row(
        modifier = Modifier.padding(
            start = GravityTheme.spacing.spacingSm.dp,
            end = GravityTheme.spacing.spacingSm.dp,
            bottom = GravityTheme.spacing.spacingSm.dp
        )
    ) {
        // The button is 40 dp tall and fills the width of the padded row, and a click goes
        // straight to onDismiss with no other action.
        StandardButton(
            onClick = onDismiss,
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth(1f)
                .testTag(stringResource(id = R.string.terms_notice_button_test_tag)),
            text = stringResource(id = R.string.ok),
            iconPosition = IconPosition.LEADING,
            buttonColor = ButtonColor.DEFAULT,
            loadingType = LoadingButtonType(true),
            buttonType = ButtonType.PRIMARY,
        )
    }
}
