package com.velberen.credittracker.shared.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.velberen.credittracker.api.model.page.DisclaimerText
import com.velberen.credittracker.shared.util.StaticTextHelper

/**
 * Shows a disclaimer's content, one styled text view each, stacked.
 */
class DisclaimerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    var disclaimer: DisclaimerText? = null
        set(value) {
            field = value
            // Setting again replaces the views instead of appending; null leaves the view empty.
            removeAllViews()
            val helper = StaticTextHelper()
            // Content items that createStyledView returns null for are skipped.
            value?.content?.forEach { content ->
                helper.createStyledView(content, context, this, null)?.let(::addView)
            }
        }
}
