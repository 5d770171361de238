/*
 * A Material radio button that adds a Boolean error flag, read from XML, and shows it as an extra
 * drawable state. The init block applies a tint list and a left padding taken from resources
 * before it reads the attribute. Setting error calls refreshDrawableState, and
 * onCreateDrawableState then merges errorState into the result. SavedState stores the flag with
 * the parent's state, and restoreState reapplies it through the setter so the drawable refreshes.
 */
package com.velberen.gravity.selectors

import android.content.Context
import android.content.res.TypedArray
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import com.google.android.material.radiobutton.MaterialRadioButton

class RadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : MaterialRadioButton(context, attrs) {
    @get:JvmName("getError_2")
    var error = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    private val errorState = intArrayOf(R.attr.attribute)

    init {
        // The tint is resolved against the view's theme, so themed colour references in the state
        // list resolve.
        buttonTintList = resources.getColorStateList(R.color.radioButtonTint, context.theme)
        // Padding is set on the left only, and the top, right and bottom are reset to zero.
        @Suppress("MagicNumber")
        setPadding(resources.getDimensionPixelSize(com.velberen.gravity.primitives.R.dimen.radioButtonPadding), 0, 0, 0)
        var typedArray: TypedArray? = null
        // The finally block recycles the TypedArray even if reading the attribute throws. If
        // obtainStyledAttributes itself throws, typedArray stays null and nothing is recycled.
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadioButton, 0, 0).apply {
                error = getBoolean(R.styleable.RadioButton_error, false)
            }
        } finally {
            typedArray?.recycle()
        }
    }

    /**
     * Adds dynamic styling for the radio button
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One spare slot is reserved for errorState, because mergeDrawableStates does not grow the
        // array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (error) {
            mergeDrawableStates(drawableState, errorState)
        }

        return drawableState
    }

    override fun onSaveInstanceState(): Parcelable? {
        return createSavedState()
    }

    private fun createSavedState(): SavedState {
        val superState = super.onSaveInstanceState()
        return SavedState(superState, error)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        restoreState(state)
    }

    private fun restoreState(savedState: Parcelable?) {
        if (savedState !is SavedState) {
            super.onRestoreInstanceState(savedState)
            return
        }
        // Assigning through the setter refreshes the drawable state after the restore.
        super.onRestoreInstanceState(savedState.superState)
        error = savedState.error
    }


    /**
     * Parcel layout: the parent state, then error as 1 or 0, read back in that order by
     * createFromParcel.
     */
    class SavedState
    internal constructor(
        private val parentState: Parcelable?,
        val error: Boolean
    ) : BaseSavedState(parentState), Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(parentState, flags)
            out.writeInt(if (error) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    val superState: Parcelable? = parcel.readParcelable(SavedState::class.java.classLoader)
                    val error = parcel.readInt() != 0
                    return SavedState(superState, error)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
