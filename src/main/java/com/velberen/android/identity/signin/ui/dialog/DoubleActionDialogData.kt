/*
 * Carries a two-button dialog's texts and button callbacks as a DialogData value; title, message
 * and the primary callback are required, everything else has a default.
 */
package com.velberen.android.identity.signin.ui.dialog

import com.velberen.alerts.api.Dismissible
import com.velberen.android.identity.signin.ui.R

class DoubleActionDialogData(
        val title: DialogText,
        val message: DialogText,
        val primaryAction: (Dismissible) -> Unit,
        val subtitle: DialogText? = null,
        val primaryText: DialogText = DialogTextRes(R.string.MediaBrowserCompatItemCallbackStubApi23),
        val secondaryAction: (Dismissible) -> Unit = { it.dismiss() },
        val cancelable: Boolean = false,
        /** The secondary button's text; without one the dialog shows no secondary button. */
        val secondaryText: DialogText? = null
) : DialogData
