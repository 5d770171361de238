/*
 * Shows a modal dialog with an illustration, two lines of text and one full-width primary button.
 * The public dialog composable stacks the content block above the button row inside a column.
 * Tapping outside or pressing back calls onDismiss, and the button calls onConfirm. Neither
 * callback closes the dialog, so the caller must stop composing it; with the default no-op
 * callbacks nothing here removes it.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.graphics.drawable.toBitmap
import com.velberen.gravity.compose.button.standardbuttons.StandardButton
import com.velberen.gravity.compose.button.utils.ButtonColor
import com.velberen.gravity.compose.button.utils.ButtonType
import com.velberen.gravity.compose.button.utils.IconPosition
import com.velberen.gravity.compose.button.utils.LoadingButtonType
import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.spot.illustrations.R
import com.velberen.gravity.spot.illustrations.SpotIllustration

/**
 * The Dialog stays on screen for as long as this composable is in composition; both callbacks only
 * report events and leave hiding it to the caller's state.
 */
@Composable
fun ItpLiteTsCsSomethingWentWrongDialog(
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
) {
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        // Order in this column fixes the layout: the illustration and text come first and the
        // button row sits below them.
        Column {
            wentWrongContent()
            queryButtonUnit(onConfirm)
        }
    }
}

@Composable
fun wentWrongContent() {
    // No bottom padding is set here, because the gap to the button comes from the text padding and
    // the button row's top padding.
    Column(
        modifier = Modifier.padding(
            start = GravityTheme.spacing.spacingMd.dp,
            top = GravityTheme.spacing.spacingSm.dp,
            end = GravityTheme.spacing.spacingMd.dp,
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(modifier = Modifier) {
            // The illustration is drawn into a 64x64 bitmap and then scaled into a square that is
            // spacingXl wide and high. Nothing remembers the bitmap, so it is rebuilt on every
            // recomposition.
            Image(
                bitmap = SpotIllustration(
                    LocalContext.current,
                    R.drawable.startActivityForResult,
                    true,
                ).toBitmap(64, 64).asImageBitmap(),
                contentDescription = stringResource(com.velberen.credittracker.R.string.DropDownListViewApi21Impl),
                modifier = Modifier.height(GravityTheme.spacing.spacingXl.dp).width(GravityTheme.spacing.spacingXl.dp),
                alignment = Alignment.Center,
            )
        }
        Row(modifier = Modifier) {
            // The test tag is read from a string resource, so a test can find this text by looking
            // up that same resource.
            Text(
                text = stringResource(com.velberen.credittracker.R.string.setQueryRefinementEnabled),
                modifier = Modifier.padding(
                    top = GravityTheme.spacing.spacingSm.dp,
                    bottom = GravityTheme.spacing.spacingLg.dp,
                ).testTag(stringResource(com.velberen.credittracker.R.string.setTabSelected)),
                style = GravityTheme.typography.textStyles.bodyLarge,
            )
        }
        Row(modifier = Modifier) {
            // The bottom padding of spacingSm plus the button row's top padding of spacingLg make
            // up the gap above the button.
            Text(
                text = stringResource(com.velberen.credittracker.R.string.setOnSearchClickListener),
                modifier = Modifier.padding(bottom = GravityTheme.spacing.spacingSm.dp),
                style = GravityTheme.typography.textStyles.bodyMedium,
            )
        }
    }
}

@Composable
fun queryButtonUnit(onConfirm: () -> Unit) {
    // The start and end padding of spacingMd match the content column, so the button lines up with
    // the text edges.
    Row(
        modifier = Modifier.padding(
            start = GravityTheme.spacing.spacingMd.dp,
            top = GravityTheme.spacing.spacingLg.dp,
            end = GravityTheme.spacing.spacingMd.dp,
            bottom = GravityTheme.spacing.spacingMd.dp,
        ),
    ) {
        // A fixed 40dp height with fillMaxWidth(1f) makes the button span the whole row between
        // its side paddings.
        StandardButton(
            onClick = onConfirm,
            modifier = Modifier.height(40.dp).fillMaxWidth(1f)
                .testTag(stringResource(com.velberen.credittracker.R.string.setQuery)),
            text = stringResource(com.velberen.credittracker.R.string.setOnQueryTextListener),
            iconPosition = IconPosition.LEADING,
            buttonType = ButtonType.PRIMARY,
            buttonColor = ButtonColor.DEFAULT,
            loadingType = LoadingButtonType(true),
        )
    }
}
