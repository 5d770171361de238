package com.velberen.gravity.compose.error.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velberen.gravity.compose.dialog.Dialog
import com.velberen.gravity.compose.error.dialog.model.ErrorDialogType
import com.velberen.gravity.compose.error.dialog.utils.resolveAnnotatedMessage
import com.velberen.gravity.compose.error.dialog.utils.resolveTitle

/**
 * The design system's error dialog: title and message come from the error type.
 *
 * @param onRetry when given, the dialog offers "Try again", which calls it
 * @param isCancelable when true, a "Close" button and a tap outside call [onDismiss]; when false
 * the dialog only closes through its main button
 */
@Composable
fun ErrorDialog(
    errorType: ErrorDialogType,
    onDismiss: () -> Unit,
    isCancelable: Boolean = true,
    onRetry: (() -> Unit)? = null,
) {
    val retry = onRetry
    // Dismiss requests reach onDismiss only when cancelable. A non-cancelable dialog with onRetry
    // can then be left only through retrying.
    Dialog(
        title = resolveTitle(errorType),
        description = resolveAnnotatedMessage(errorType),
        positive = {
            if (retry != null) {
                // The main button calls onRetry alone, not onDismiss, so the caller decides
                // whether the dialog closes.
                DialogButton(text = stringResource(R.string.gravity_error_dialog_retry), onClick = retry)
            } else {
                DialogButton(text = stringResource(R.string.gravity_error_dialog_close), onClick = onDismiss)
            }
        },
        negative = if (retry != null && isCancelable) {
            { DialogButton(text = stringResource(R.string.gravity_error_dialog_close), onClick = onDismiss) }
        } else {
            // There is no second button without a retry, because Close is already the main one, or
            // when the dialog is not cancelable.
            null
        },
        onDismiss = { if (isCancelable) onDismiss() },
    )
}
