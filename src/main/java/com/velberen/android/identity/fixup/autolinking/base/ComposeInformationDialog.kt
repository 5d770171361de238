/*
 * Shows a plain-text information dialog with a primary button, an optional secondary button, and a
 * dismiss callback supplied by the caller.
 */
package com.velberen.android.identity.fixup.autolinking.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString
import com.velberen.gravity.compose.dialog.Dialog

/**
 * Unless onDismiss is passed, dismissing the dialog runs an empty lambda and does nothing else.
 */
@Composable
fun ComposeInformationDialog(
    title: String,
    message: String,
    primaryButtonText: String,
    primaryOnClick: () -> Unit,
    secondaryButtonText: String? = null,
    secondaryOnClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit) = {}
) {
    // The message goes into an AnnotatedString with no spans, so it carries no styling.
    Dialog(
        title = title,
        description = buildAnnotatedString { append(message) },
        positive = { DialogButton(text = primaryButtonText, onClick = primaryOnClick) },
        negative = {
            // The secondary button is only shown when both its text and action are given.
            if (secondaryButtonText != null && secondaryOnClick != null) {
                DialogButton(text = secondaryButtonText, onClick = secondaryOnClick)
            }
        },
        onDismiss = onDismiss
    )
}
