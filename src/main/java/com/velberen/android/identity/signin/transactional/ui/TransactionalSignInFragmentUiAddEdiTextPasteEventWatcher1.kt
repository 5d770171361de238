package com.velberen.android.identity.signin.transactional.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.velberen.android.identity.signin.ui.R

/**
 * Watches one EditText and reports paste-like insertions to the view model, only for the password
 * field.
 */
class TransactionalSignInFragmentUiAddEdiTextPasteEventWatcher1(
    private val text: EditText,
    private val ui: TransactionalSignInFragment.Ui
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No - op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // More than two characters inserted at once in the password field is treated as a paste
        if (count > 2 && text.id == R.id.password_field) {
            ui.viewModel.send(TransactionalSignInViewModel.Intention.PasswordFieldTextPasted)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // No - op
    }
}
