/*
 * An image view for form fields that marks read-only in its drawable state and in its
 * accessibility description. The read-only setter refreshes drawable state and rebuilds the
 * description from the first description it remembers. When read-only is turned on, the setter
 * also disables the view.
 */
package com.velberen.gravity.forms.elements

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.velberen.gravity.forms.R

class FormImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @JvmField var defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    //region - Read only
    internal var isReadOnly: Boolean = false
        set(value) {
            field = value
            refreshDrawableState()
            // For example, an original description "Photo" becomes "Photo, " plus the read-only
            // text, and turning read-only off restores "Photo", so repeated toggles never stack
            // the suffix.
            val description = if (value)
                "$originalContentDescription, $readOnlyText"
            else originalContentDescription
            contentDescription = description
            // This only acts while the view is enabled, so clearing read-only does not re-enable a
            // view that is already disabled.
            if (this.isEnabled) this.isEnabled = !value
        }
    //endregion

    //region - Init
    private val readOnlyStateSet = intArrayOf(R.attr.formsAttrResource_a1d)
    private val readOnlyText: String = resources.getString(R.string.formReadOnlyDescription)
    //endregion

    //region - Read-only state
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the single read-only state.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        if (isReadOnly) {
            mergeDrawableStates(drawableState, readOnlyStateSet)
        }

        return drawableState
    }
    //endregion

    //region - Content Description
    private var originalContentDescription: CharSequence? = null

    override fun setContentDescription(contentDescription: CharSequence?) {
        val originalContentDescription: CharSequence? = this.originalContentDescription
        // The first non-empty description is recorded, and the composed description from the
        // read-only setter does not replace it.
        if (originalContentDescription == null || originalContentDescription.isEmpty())
            this.originalContentDescription = contentDescription
        super.setContentDescription(contentDescription)
    }
    //endregion

    companion object
}
