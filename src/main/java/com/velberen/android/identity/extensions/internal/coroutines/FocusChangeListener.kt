/*
 * Forwards each focus change of a view into a producer scope as a Boolean through sendFocus; the
 * view argument itself is not used.
 */
package com.velberen.android.identity.extensions.internal.coroutines

import android.view.View
import kotlinx.coroutines.channels.ProducerScope

internal class FocusChangeListener(
    private val focusState: ProducerScope<Boolean>
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        focusState.sendFocus(hasFocus)
    }
}
