package com.velberen.credittracker.alert.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velberen.credittracker.R

/**
 * The identity-protection terms promotion: accepting sends the acceptance, dismissing closes it.
 */
@Composable
fun ItpTCPromotionModal(
    onDismiss: () -> Unit,
    onAccept: () -> Unit,
) {
    // Tapping outside or pressing back goes through onDismissRequest, so it runs the same
    // onDismiss as the dismiss button. Only the confirm button runs onAccept.
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = ComposableSingletonsItpTCPromotionModalKt.readIcon,
        title = { Text(stringResource(R.string.itp_tc_promotion_title)) },
        text = { Text(stringResource(R.string.itp_tc_promotion_body)) },
        confirmButton = {
            TextButton(onClick = onAccept) { Text(stringResource(R.string.itp_tc_promotion_accept)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.itp_tc_promotion_dismiss)) }
        },
    )
}
