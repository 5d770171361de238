/*
 * Shows a modal bottom sheet that stacks an illustration, a header string, caller-supplied body
 * text, a full-width primary button and a bottom spacer, in that order. The same dismissAction
 * goes to the sheet's onDismissRequest and to the button's onClick, so dismissing the sheet and
 * tapping the button run one callback. The sheet opens fully expanded because
 * skipPartiallyExpanded is true. CancellationCompleteBottomSheetLambda9 decides which state
 * changes the sheet accepts. The child composables share no state and read their spacing and
 * typography from GravityTheme.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap

import com.velberen.gravity.compose.button.standardbuttons.StandardButton
import com.velberen.gravity.compose.button.utils.ButtonColor
import com.velberen.gravity.compose.button.utils.ButtonType
import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.spot.illustrations.R
import com.velberen.gravity.spot.illustrations.SpotIllustration

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CancellationCompleteBottomSheet(
    title: String, dismissAction: () -> Unit = {}
) {
    // The sheet may not be swiped into the hidden state
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true,
        confirmValueChange = CancellationCompleteBottomSheetLambda9())
    // Wrapping in MaterialTheme with no arguments gives the sheet Material3's default colors,
    // shapes and typography.
    MaterialTheme {
        ModalBottomSheet(
            onDismissRequest = dismissAction,
            sheetState = sheetState
        ) {
            // The sheet's content lays its children out in a column, so the order of these calls
            // sets their top-to-bottom order.
            illustration()
            headerText()
            bodyText(title)
            primaryButton(dismissAction)
            spacerBox()
        }
    }
}

@Composable
fun spacerBox() {
    // Height comes before padding, so the Box is spacingXl tall in total and the top padding only
    // shrinks its empty content. If spacingXl were 32 and spacingSm 8, the Box would still be 32
    // tall.
    Box(modifier = Modifier
        .height(GravityTheme.spacing.spacingXl.dp)
        .fillMaxWidth(1F)
        .padding(0.dp,
            GravityTheme.spacing.spacingSm.dp,
            0.dp,
            0.dp))
}

@Composable
fun illustration() {

    val contextLocal = LocalContext.current
    // The drawable is rendered to a 64 by 64 pixel bitmap and then drawn at the inset size set
    // below.
    val sharedIcon = SpotIllustration(contextLocal,
                                      R.drawable.ComponentActivityExternalSyntheticLambda5,
                                      true).toBitmap(64, 64).asImageBitmap()
    val dialogTitle: String = stringResource(id = com.velberen.credittracker.R.string.DialogTitle)
    // Padding comes before the size modifiers, so the space this image takes is spacingInset wide
    // and spacingInset plus spacingLg tall.
    androidx.compose.foundation.Image(bitmap = sharedIcon,
        modifier = Modifier.padding(0.dp, 0.dp, 0.dp,
            GravityTheme.spacing.spacingLg.dp).height(GravityTheme.spacing.spacingInset.dp
        ).width(GravityTheme.spacing.spacingInset.dp),
        alignment = Alignment.Center,
        contentDescription = dialogTitle)

}

@Composable
fun headerText() {
    // Header
    Text(
        text = stringResource(id = com.velberen.credittracker.R.string.DecorContentParent),
        modifier = Modifier.padding(0.dp,0.dp,0.dp,GravityTheme.spacing.spacingLg.dp),
        style = GravityTheme.typography.textStyles.titleMedium
    )
}

@Composable
fun bodyText(text: String) {
    Column {
        Text(
            text = text,
            modifier = Modifier.padding(0.dp,0.dp,0.dp,GravityTheme.spacing.spacingMd.dp),
            style = GravityTheme.typography.textStyles.bodyMedium
        )
    }
}

@Composable
fun primaryButton(
    onClick: () -> Unit = {}
) {
    // The string-resource test tag lets UI tests find this button. Width is filled before padding,
    // so the bottom padding sits inside the full-width bounds.
    StandardButton(
        onClick = onClick,
        modifier = Modifier
            .testTag(stringResource(id = com.velberen.credittracker.R.string.ForwardingListenerTriggerLongPress))
            .fillMaxWidth(1F)
            .padding(0.dp,0.dp,0.dp,GravityTheme.spacing.spacingMd.dp),
        text = stringResource(id = com.velberen.credittracker.R.string.setBaselineAlignedChildIndex),
        buttonType = ButtonType.PRIMARY,
        buttonColor = ButtonColor.DEFAULT)
}

// The sheet's state check: every state but the hidden one is accepted.
@OptIn(ExperimentalMaterial3Api::class)
internal fun isSheetValueAllowed(value: SheetValue): Boolean = value != SheetValue.Hidden
