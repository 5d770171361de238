/*
 * Builds a Compose error dialog for a cancellation that failed: an illustration, a title, a
 * description and one confirm button. showCancellationDialog opens the Dialog, stacks a fixed
 * white backdrop and a column, and fills the column with dialogContent and then actionButton. The
 * caller's onConfirm reaches only the button, and onDismiss reaches only the Dialog's dismiss
 * request. The two flags never reach the Dialog itself; they only choose which description string
 * dialogContent shows.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.graphics.drawable.toBitmap
import com.velberen.credittracker.R
import com.velberen.credittracker.alert.util.ItpUtils
import com.velberen.gravity.compose.button.standardbuttons.StandardButton
import com.velberen.gravity.compose.button.utils.ButtonColor
import com.velberen.gravity.compose.button.utils.ButtonType
import com.velberen.gravity.compose.button.utils.IconPosition
import com.velberen.gravity.compose.button.utils.LoadingButtonType
import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.spot.illustrations.SpotIllustration

/**
 * Shows the dialog; dismissible and alternateText are passed straight to dialogContent, and both
 * callbacks default to doing nothing.
 */
@Composable
fun showCancellationDialog(
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
    dismissible: Boolean,
    alternateText: Boolean
) {
    // Any dismiss request, such as a back press or an outside tap, calls onDismiss whatever the
    // value of dismissible, because the flag does not reach the Dialog.
    Dialog(onDismissRequest = onDismiss) {
        // Empty backdrop laid out beneath the column
        Box(
            modifier = Modifier
                .size(width = 320.dp, height = 316.dp)
                .background(Color.White)
        )
        // The Column is emitted after the Box, so it draws over the backdrop. It is not sized to
        // that Box, so the white area stays 320 by 316 dp whatever height the content takes.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            dialogContent(dismissible, alternateText)
            // Emitted after the content, so the button sits at the bottom of the column.
            actionButton(onConfirm)
        }
    }
}

@Composable
fun actionButton(onClick: () -> Unit) {
    // The top padding is the small step while the other sides use the large one, which keeps the
    // button close to the description text above it.
    Row(
        modifier = Modifier.padding(
            start = GravityTheme.spacing.spacingLg.dp,
            top = GravityTheme.spacing.spacingSm.dp,
            end = GravityTheme.spacing.spacingLg.dp,
            bottom = GravityTheme.spacing.spacingLg.dp
        ),
        horizontalArrangement = Arrangement.Center
    ) {
        val buttonText = stringResource(R.string.cancellation_error_button)
        // Fills the row's width at a fixed 40 dp height, and the button's click handler is the
        // caller's onConfirm.
        StandardButton(
            onClick = onClick,
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth()
                .testTag(stringResource(R.string.cancellation_error_button_test_tag)),
            text = buttonText,
            iconPosition = IconPosition.LEADING,
            buttonColor = ButtonColor.DEFAULT,
            buttonType = ButtonType.PRIMARY,
            loadingType = LoadingButtonType(true)
        )
    }
}

@Composable
fun dialogContent(dismissible: Boolean, alternateText: Boolean) {
    ItpUtils.canAccess()

    Column(
        modifier = Modifier.padding(
            start = GravityTheme.spacing.spacingLg.dp,
            top = GravityTheme.spacing.spacingMd.dp,
            end = GravityTheme.spacing.spacingLg.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(horizontalArrangement = Arrangement.Center) {
            val context = LocalContext.current
            // The drawable is rendered to a 64 by 64 pixel bitmap and then drawn at the theme's
            // inset size in dp, so it is scaled to fit that box.
            val image = SpotIllustration(context, R.drawable.spot_info_circle, true).toBitmap(64, 64).asImageBitmap()
            Image(
                bitmap = image,
                contentDescription = stringResource(R.string.cancellation_error_illustration_description),
                modifier = Modifier
                    .height(GravityTheme.spacing.spacingInset.dp)
                    .width(GravityTheme.spacing.spacingInset.dp),
                alignment = Alignment.Center
            )
        }

        Row(horizontalArrangement = Arrangement.Center) {
            // The title sits between medium top padding and small bottom padding, and also gets a
            // resource-based test tag.
            val titleTestModifier = Modifier
                .padding(top = GravityTheme.spacing.spacingMd.dp, bottom = GravityTheme.spacing.spacingSm.dp)
                .testTag(stringResource(R.string.cancellation_error_title_test_tag))
            val titleText = stringResource(R.string.cancellation_error_title)
            Text(
                text = titleText,
                modifier = titleTestModifier,
                style = GravityTheme.typography.textStyles.titleMedium
            )
        }

        Row(horizontalArrangement = Arrangement.Center) {
            val descriptionModifier = Modifier.padding(bottom = GravityTheme.spacing.spacingMd.dp)
            val descriptionStyle = GravityTheme.typography.textStyles.bodyMedium
            // The secondary message is shown only when dismissible without the alternate text
            val descriptionText = if (dismissible) {
                if (alternateText) {
                    stringResource(R.string.cancellation_error_message)
                } else {
                    stringResource(R.string.cancellation_error_secondary_message)
                }
            } else {
                stringResource(R.string.cancellation_error_message)
            }
            Text(
                text = descriptionText,
                modifier = descriptionModifier,
                style = descriptionStyle
            )
        }
    }
}
