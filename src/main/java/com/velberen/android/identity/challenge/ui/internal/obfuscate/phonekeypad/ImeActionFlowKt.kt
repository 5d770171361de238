package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.velberen.android.identity.extensions.internal.coroutines.editorActionsFlow
import kotlinx.coroutines.flow.Flow

/**
 * Returns a flow that listens for IME send actions on an EditText.
 */
fun EditText.imeActionFlow(
    enabledCheck: () -> Boolean
): Flow<Unit> {
    imeOptions = EditorInfo.IME_ACTION_SEND
    return ImeActionUnitFlow(
        ImeActionFlow(editorActionsFlow(), enabledCheck)
    )
}
