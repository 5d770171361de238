/*
 * A text view for form fields that shows read-only and error as drawable states and can make links
 * in its text clickable. Init reads a styled boolean into isLinkable. The read-only and error
 * setters only refresh drawable state, which onCreateDrawableState turns into the merged custom
 * states.
 */
package com.velberen.gravity.forms.elements

import android.content.Context
import android.content.res.TypedArray
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.velberen.gravity.forms.R
import com.velberen.gravity.utils.extensions.withStyledAttributes

class FormTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @JvmField var defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    //region - Read only
    internal var isReadOnly: Boolean = false
        set(value) {
            field = value
            refreshDrawableState()
        }
    //endregion

    //region - Linkable
    var isLinkable = false
        set(value) {
            field = value
            // LinkMovementMethod lets taps on link spans in the text be handled, and null removes
            // the movement method.
            movementMethod = if (value) LinkMovementMethod.getInstance() else null
        }
    //endregion

    //region - Error
    internal var isError: Boolean = false
        set(value) {
            field = value
            refreshDrawableState()
        }
    //endregion

    // READ ONLY
    private val readOnlyStateSet = intArrayOf(R.attr.formsAttrResource_a1d)
    // ERROR STATE
    private val errorStateSet = intArrayOf(R.attr.formsAttrResource_a19)

    //region - Drawable state
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Two slots are reserved because read-only and error may both be merged into the same
        // array.
        val drawableState =
            super.onCreateDrawableState(extraSpace + 2)

        if (isReadOnly) {
            View.mergeDrawableStates(drawableState, readOnlyStateSet)
        }
        if (isError) {
            View.mergeDrawableStates(drawableState, errorStateSet)
        }

        return drawableState
    }
    //endregion

    //region - Utility Functions
    private fun applyStyledAttributes(typedArray: TypedArray) {
        // The value falls back to false when the attribute is absent, and it goes through the
        // isLinkable setter, so the movement method is set as well.
        isLinkable =
            typedArray.getBoolean(R.styleable.FormTextView_isLinkable,
                false)
    }
    //endregion

    //region - Init
    init {
        // Each styled array the helper supplies is handed to applyStyledAttributes.
        withStyledAttributes(attrs, R.styleable.FormTextView) {
            applyStyledAttributes(it)
        }
    }
    //endregion

    companion object
}
