/*
 * Forwards each edit of the watched field to YourInformationActivity.onAddressChanged with the
 * field's full current text, not only the changed range; the before and after hooks do nothing.
 */
package com.velberen.credittracker.preference.ui

import android.text.Editable
import android.text.TextWatcher

class PopulateAddressTextWatcher(private val activity: YourInformationActivity) : TextWatcher {
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        activity.onAddressChanged(charSequence)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
