package com.velberen.gravity.card

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A block of card content: a Card lays it out in its content column, under the title.
 */
open class CardContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
