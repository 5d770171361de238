/*
 * Draws a form field's border by swapping its background drawable when selection, enabled,
 * read-only or status changes, and shows error and read-only as extra drawable states. The three
 * internal setters and the overridden setSelected and setEnabled each call updateBackground. The
 * internal setters also call refreshDrawableState, so onCreateDrawableState runs again and merges
 * the custom state arrays.
 */
package com.velberen.gravity.forms.elements

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.velberen.gravity.forms.R
import com.velberen.gravity.forms.TextInputStatus

/**
 * Border of a form field. Its background follows the selected, enabled, read-only and
 * [TextInputStatus] state, and it adds error and read-only states to its drawable state.
 */
class FormBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @JvmField var defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    //region - Read only
    internal var isReadOnly: Boolean = false
        set(value) {
            field = value
            updateBackground()
            refreshDrawableState()
        }
    //endregion

    //region - Validation
    internal var isError: Boolean = false
        set(value) {
            field = value
            updateBackground()
            refreshDrawableState()
        }
    //endregion

    @Suppress("JoinDeclarationAndAssignment")
    private val errorStateSet: IntArray
    /**
     * Assigned in the init block below, which is why the declaration is kept apart from the
     * assignment.
     */
    private val readOnlyStateSet: IntArray

    //region - Form Status
    internal var formStatus: TextInputStatus = TextInputStatus.NEUTRAL
        set(value) {
            field = value
            updateBackground()
            refreshDrawableState()
        }
    //endregion

    // region - Error and read-only states
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Two extra slots are reserved because mergeDrawableStates writes into free space in this
        // array, and the error and read-only states can both be merged at once.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if (isError) {
            mergeDrawableStates(drawableState, errorStateSet)
        }

        if (isReadOnly) {
            View.mergeDrawableStates(drawableState, readOnlyStateSet)
        }

        return drawableState
    }
    //endregion

    //region - Init
    init {
        errorStateSet = intArrayOf(R.attr.formsAttrResource_a19)
        readOnlyStateSet = intArrayOf(R.attr.formsAttrResource_a1d)
    }
    //endregion

    //region - Selection state
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateBackground()
    }
    //endregion

    //region - Enabled state
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateBackground()
    }
    //endregion

    //region - Utils

    private fun updateBackground() {
        // The choice reads only isSelected, isReadOnly, isEnabled and formStatus, so isError never
        // changes the drawable and shows only through drawable state. For example, selected,
        // enabled, not read-only and WARNING gives formSelectedWarningBorder, while read-only or
        // disabled gives a neutral border whatever the status.
        background =
            (if (isSelected) {
                ContextCompat.getDrawable(
                    context,
                    if (isReadOnly || !isEnabled) R.drawable.formSelectedNeutralBorder else {
                        // NEUTRAL and any other status fall through to the neutral border.
                        when (formStatus) {
                            TextInputStatus.FAVORABLE -> R.drawable.formSelectedFavorableBorder
                            TextInputStatus.WARNING -> R.drawable.formSelectedWarningBorder
                            else -> R.drawable.formSelectedNeutralBorder
                        }
                    }
                )
            } else {
                ContextCompat.getDrawable(
                    context,
                    if (isReadOnly || !isEnabled) R.drawable.formNeutralBorder else {
                        when (formStatus) {
                            TextInputStatus.FAVORABLE -> R.drawable.formFavorableBorder
                            TextInputStatus.WARNING -> R.drawable.formWarningBorder
                            else -> R.drawable.formNeutralBorder
                        }
                    }
                )
            })
    }
    //endregion

    companion object
}
