package com.velberen.android.identity.fixup.autolinking.ui.contactinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velberen.android.identity.fixup.autolinking.R
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneType
import com.velberen.android.identity.fixup.autolinking.ui.AutolinkingErrorDialogs
import com.velberen.gravity.compose.button.standardbuttons.GravityPrimaryButton
import com.velberen.gravity.compose.button.standardbuttons.GravitySecondaryButton

/** The contact details screen's content (written from ContactInfoFragment). */
internal class ContactInfoScreen(private val viewModel: ContactInfoViewModel) {

    @Composable
    fun Content() {
        // Keyed on Unit, so the load runs once each time the screen enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) { viewModel.dispatch(ContactInfoViewModel.Intention.Initial) }
        val state by viewModel.states.collectAsState()
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(state.email)
            // Only the numbers the customer has are listed, in the map's order.
            state.phones.values.forEach { Text(it.phoneNumber) }
            if (state.updateFailed) {
                // The dialog's primary action retries the confirm. The secondary one only hides
                // the dialog.
                AutolinkingErrorDialogs.UpdateContactsErrorDialog(
                    onPrimaryClick = { viewModel.dispatch(ContactInfoViewModel.Intention.ConfirmClicked) },
                    onSecondaryClick = { viewModel.dispatch(ContactInfoViewModel.Intention.ErrorDismissed) },
                )
            }
            GravitySecondaryButton(
                onClick = { viewModel.dispatch(ContactInfoViewModel.Intention.EditEmailClicked) },
                text = stringResource(R.string.edit_email_label),
            )
            // One button a phone type: it edits the customer's number of that type, or adds one.
            PHONE_BUTTONS.forEach { (type, texts) ->
                GravitySecondaryButton(
                    onClick = { viewModel.dispatch(ContactInfoViewModel.Intention.EditPhoneClicked(type)) },
                    text = stringResource(if (type in state.phones) texts.first else texts.second),
                )
            }
            GravityPrimaryButton(
                onClick = { viewModel.dispatch(ContactInfoViewModel.Intention.ConfirmClicked) },
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.autolinking_contact_info_confirm),
            )
        }
    }

    /**
     * The list's order sets the order of the buttons. texts.first is shown when the customer
     * already has a number of that type, and texts.second otherwise.
     */
    private companion object {
        /** Each phone type with its edit and add texts. */
        val PHONE_BUTTONS = listOf(
            PhoneType.MOBILE to (R.string.autolinking_edit_phone_mobile to R.string.autolinking_phone_mobile),
            PhoneType.HOME to (R.string.autolinking_edit_phone_home to R.string.autolinking_phone_home),
            PhoneType.WORK to (R.string.autolinking_edit_phone_work to R.string.autolinking_phone_work),
        )
    }
}
