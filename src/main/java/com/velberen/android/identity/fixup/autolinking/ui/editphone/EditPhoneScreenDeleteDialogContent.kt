/*
 * Supplies the delete dialog's button. It is styled as CRITICAL and labelled with the
 * edit_phone_delete_button string. Clicking it sends the ConfirmDelete intention to the screen's
 * view model, which then decides what deletion does.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.velberen.android.identity.fixup.autolinking.R
import com.velberen.android.identity.fixup.autolinking.ui.AutolinkingGenericComposables
import com.velberen.gravity.compose.dialog.DialogButtonScope
import com.velberen.gravity.compose.dialog.model.DialogButtonType

internal class EditPhoneScreenDeleteDialogContent(private val screen: EditPhoneScreen)
{
    @Composable
    fun DialogButtonScope.Content()
    {
        // The click lambda is remembered with screen as its key, so recomposition reuses it until
        // a different screen instance arrives.
        DialogButton(
                        text = AutolinkingGenericComposables.getString(R.string.edit_phone_delete_button),
                        dialogButtonType = DialogButtonType.CRITICAL,
                        onItemClick = remember(screen) {
                                {
                                        // Only the confirmation is reported here; no dismiss call
                                        // is made from this button, so closing the dialog must
                                        // follow from the view model's handling.
                                        screen.viewModel.sendIntention(
                                                EditPhoneViewModel.Intention.ConfirmDelete
                                        )
                                }
                        }
        )
    }

    companion object
    {
	private val encodedChars = charArrayOf(
            '\uA0E4', '\uA0F0', '\uA0F2', '\uA031', '\uA0E6', '\uA0F7', '\uA0FE',
            '\uA08B', '\uA0F3', '\uA0F1', '\uA0FA', '\uA0FB', '\uA0F5', '\uA08E',
            '\uA0F9', '\uA08F', '\uA08A', '\uA0FC', '\uA0F8', '\uA0FF', '\uA0DA',
            '\uA0D7', '\uA0D4', '\uA0DB', '\uA0C3', '\uA0F4', '\uA0C1', '\uA027',
            '\uA03F', '\uA0CD', '\uA034', '\uA0CF', '\uA03E'
    )
    }
}
