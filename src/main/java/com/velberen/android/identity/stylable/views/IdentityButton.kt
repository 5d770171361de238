package com.velberen.android.identity.stylable.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * The identity SDK's button, as its layouts and bindings use it: a [MaterialButton] inflated from
 * XML or built in code.
 */
class IdentityButton : MaterialButton {

    /**
     * Used when the button is built in code.
     */
    constructor(context: Context) : super(context)

    /**
     * The layout inflater calls this one, so inflating from XML needs it.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Used when a style attribute is passed in.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
