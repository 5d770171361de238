/*
 * Wraps a Button as a text element and a ButtonElement, passing the constructor's onClick to the
 * button's bindOnClick delegate.
 */
package com.velberen.gravity.utils.elements

import android.view.View
import android.widget.Button
import com.velberen.gravity.utils.extensions.bindOnClick

internal class ButtonElementImpl(
    val button: Button,
    onClick: ((View) -> Unit)? = null
) : TextElementImpl(textView = button), ButtonElement {

    private var _onClick: ((View) -> Unit)? by button.bindOnClick(onClick)
}
