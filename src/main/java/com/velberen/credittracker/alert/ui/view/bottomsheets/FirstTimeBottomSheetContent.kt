package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velberen.credittracker.R
import com.velberen.gravity.compose.button.standardbuttons.StandardButton
import com.velberen.gravity.compose.button.utils.ButtonColor
import com.velberen.gravity.compose.button.utils.ButtonType
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * The first-time experience sheet's content: its icon, a heading and a message introducing
 * identity protection, and the button that dismisses the sheet.
 */
@Composable
fun FirstTimeBottomSheetContent(onDismiss: () -> Unit = {}) {
    // The column has no top padding. The title's top padding is what separates it from the icon.
    Column(
        modifier = Modifier.padding(
            start = GravityTheme.spacing.spacingLg.dp,
            end = GravityTheme.spacing.spacingLg.dp,
            bottom = GravityTheme.spacing.spacingMd.dp
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        iconContent()
        Text(
            text = stringResource(R.string.first_time_experience_title),
            modifier = Modifier.padding(top = GravityTheme.spacing.spacingMd.dp, bottom = GravityTheme.spacing.spacingSm.dp),
            style = GravityTheme.typography.textStyles.titleMedium
        )
        Text(
            text = stringResource(R.string.first_time_experience_message),
            modifier = Modifier.padding(bottom = GravityTheme.spacing.spacingLg.dp),
            style = GravityTheme.typography.textStyles.bodyMedium
        )
        // With the default onDismiss, the button does nothing. A caller must pass an action for
        // the button to close the sheet.
        StandardButton(
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.first_time_experience_button),
            buttonType = ButtonType.PRIMARY,
            buttonColor = ButtonColor.DEFAULT
        )
    }
}
