package com.velberen.core.ui.action

import android.view.View
import androidx.annotation.StringRes
import com.velberen.dialog.fragment.api.DialogActionClickListener

/**
 * An action shown in a dialog, labelled either by text or by a string resource.
 */
data class DialogAction private constructor(
    val label: String?,
    @StringRes val textRes: Int,
    val clickListener: View.OnClickListener?,
    val dismissDialog: Boolean,
    val loading: () -> Boolean,
    val dialogClickListener: DialogActionClickListener?
) {

    /**
     * All secondary constructors give loading a lambda that returns false and pass no label
     * when a resource id is used.
     */
    @Deprecated("No longer used")
    constructor(textRes: Int, clickListener: View.OnClickListener?) : this(label = null, textRes = textRes, clickListener = clickListener, dismissDialog = false, loading = { false }, dialogClickListener = null)

    /**
     * textRes is 0 here, so the label string is the only text this action carries.
     */
    constructor(label: String, dialogClickListener: DialogActionClickListener) : this(label = label, textRes = 0, clickListener = null, dismissDialog = false, loading = { false }, dialogClickListener = dialogClickListener)

    constructor(textRes: Int, dialogClickListener: DialogActionClickListener) : this(label = null, textRes = textRes, clickListener = null, dismissDialog = false, loading = { false }, dialogClickListener = dialogClickListener)

    /**
     * Only this constructor lets a caller choose dismissDialog; the others fix it to false.
     */
    constructor(textRes: Int, dismissDialog: Boolean, dialogClickListener: DialogActionClickListener) : this(label = null, textRes = textRes, clickListener = null, dismissDialog = dismissDialog, loading = { false }, dialogClickListener = dialogClickListener)
}
