package com.velberen.android.identity.stylable.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

/**
 * The identity SDK's text view, as its layouts and bindings use it: a [MaterialTextView] inflated
 * from XML or built in code.
 */
class IdentityTextView : MaterialTextView {

    /**
     * Used when the view is built in code.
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
