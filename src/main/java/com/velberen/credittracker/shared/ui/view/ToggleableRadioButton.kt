/*
 * A radio button that a second tap can uncheck: toggle clears the whole group when the button is
 * already checked inside a RadioGroup.
 */
package com.velberen.credittracker.shared.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton

class ToggleableRadioButton : AppCompatRadioButton {
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    override fun toggle() {
        if (isChecked) {
            parent.let {
                if (it is RadioGroup) {
                    it.clearCheck()
                    isChecked = false
                    return
                }
            }
        }
        // Reached when unchecked, or when checked with a parent that is not a RadioGroup, so such
        // a button stays checked.
        isChecked = true
    }
}
