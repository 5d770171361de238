/*
 * Shows a Compose error dialog for a failed contacts update, with an error illustration, title,
 * message and two side-by-side buttons. It keeps no state and only forwards each button's click to
 * a callback from the caller.
 */
package com.velberen.android.identity.fixup.autolinking.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import com.velberen.android.identity.fixup.autolinking.R
import com.velberen.gravity.compose.dialog.Dialog
import com.velberen.gravity.compose.dialog.model.DialogActionsOrientation
import com.velberen.gravity.compose.dialog.model.DialogIcon
import com.velberen.gravity.spot.illustrations.R as IllustrationsR
import com.velberen.gravity.spot.illustrations.SpotIllustration

internal object AutolinkingErrorDialogs {
    /**
     * This function keeps no visibility flag, so showing and hiding the dialog rest with the
     * caller's callbacks.
     */
    @Composable
    fun UpdateContactsErrorDialog(
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit
    ) {
        // The secondary action fills the negative slot and the primary action fills the positive
        // slot.
        Dialog(
            icon = DialogIcon(SpotIllustration(LocalContext.current, IllustrationsR.drawable.error_illustration)),
            title = stringResource(id = R.string.update_contacts_error_title),
            description = buildAnnotatedString {
                // The description takes an annotated string, so the plain resource text is wrapped
                // without any styling.
                append(stringResource(id = R.string.update_contacts_error_message))
            },
            orientation = DialogActionsOrientation.HORIZONTAL,
            negative = {
                DialogButton(
                    text = stringResource(id = R.string.update_contacts_error_secondary_action),
                    onClick = onSecondaryClick
                )
            },
            positive = {
                DialogButton(
                    text = stringResource(id = R.string.update_contacts_error_primary_action),
                    onClick = onPrimaryClick
                )
            }
        )
    }
}
