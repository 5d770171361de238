/*
 * A Material checkbox that adds a Boolean error flag and a NORMAL or MIXED state, both read from
 * XML attributes when it is built. Both are exposed as extra drawable states through
 * onCreateDrawableState, and each setter calls refreshDrawableState so that hook runs again.
 * Assigning checkBoxState also rebuilds the content description, notifies onCheckBoxStateChange
 * and applies the mixed drawable. A checked-state listener keeps the description current, and
 * SavedState parcels both values so restoreState can reapply them through their setters.
 */
package com.velberen.gravity.selectors

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.core.content.withStyledAttributes
import com.google.android.material.checkbox.MaterialCheckBox

class Checkbox @JvmOverloads internal constructor(context: Context, attrs: AttributeSet?) : MaterialCheckBox(context, attrs) {
    /**
     * The JVM getter is renamed because a Boolean getError() would clash with the getError()
     * inherited from TextView.
     */
    @get:JvmName("getError_2")
    var error = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    /**
     * Called with the new state on every checkBoxState assignment, including the one made in
     * restoreState, after the content description has been rebuilt.
     */
    internal var onCheckBoxStateChange: ((state: CheckBoxState) -> Unit)? = null
    private val errorState = intArrayOf(R.attr.attribute)

    private val mixedStateSet = intArrayOf(R.attr.mixedStateAttr)
    /**
     * Prefix added to the content description only when the box is checked and in MIXED state.
     */
    private var mixedDescription = resources.getString(R.string.mixedStateDescription)

    /**
     * This updates the checkbox state and the content description on the checkBox.
     * (if it's checked it appends in the content description of checkbox mixed state)
     */
    var checkBoxState: CheckBoxState = CheckBoxState.NORMAL
        set(state) {
            field = state
            // The description is rebuilt before the listener runs, so the listener already sees
            // the new text.
            updateContentDescription()
            this.onCheckBoxStateChange?.invoke(state)
            // The same drawable is applied for both states. What differs is the drawable state
            // that refreshDrawableState makes onCreateDrawableState recompute.
            setButtonDrawable(R.drawable.ic_checkbox_mixed)
            refreshDrawableState()
        }

    init {
        context.withStyledAttributes(attrs, R.styleable.Checkbox) {
            with(this@Checkbox) {
                error = getBoolean(R.styleable.Checkbox_error, false)
                // The integer attribute indexes the enum entries, so 0 gives NORMAL and 1 gives
                // MIXED. Any other value throws ArrayIndexOutOfBoundsException.
                checkBoxState = CheckBoxState.entries.toTypedArray()[getInt(R.styleable.styleableGroup, 0)]
                updateContentDescription()
                // Refresh the content description whenever the box notifies this listener
                addOnCheckedStateChangedListener { box, _ ->
                    updateDescription(this, box)
                }
            }
        }
    }

    /**
     * Adds dynamic styling for the main checkbox
     */
    public override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Two spare slots are reserved, one for errorState and one for mixedStateSet.
        // mergeDrawableStates writes into the given array and does not grow it.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if (error) {
            mergeDrawableStates(drawableState, errorState)
        }

        if (checkBoxState == CheckBoxState.MIXED) {
            mergeDrawableStates(drawableState, mixedStateSet)
        }

        return drawableState
    }

    override fun onSaveInstanceState(): Parcelable? {
        return createSavedState()
    }

    private fun createSavedState(): SavedState {
        // The parent's state is wrapped so the superclass can restore its own fields from
        // savedState.superState.
        val superState = super.onSaveInstanceState()
        return SavedState(superState, error, checkBoxState)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        restoreState(state)
    }

    private fun restoreState(savedState: Parcelable?) {
        // State not produced by createSavedState goes to the superclass unchanged.
        if (savedState !is SavedState) {
            super.onRestoreInstanceState(savedState)
            return
        }
        // The parent is restored first, so isChecked is current when the checkBoxState setter
        // rebuilds the description.
        super.onRestoreInstanceState(savedState.superState)
        error = savedState.error
        checkBoxState = savedState.checkBoxState
    }

    private fun updateContentDescription() {
        contentDescription = buildString {
            // For example, checked and MIXED with text "Accept" gives the mixed prefix, then ",
            // Accept". Unchecked gives just "Accept".
            if (isChecked && checkBoxState == CheckBoxState.MIXED) append("$mixedDescription, ")
            append("$text")
        }
    }

    /**
     * Parcel layout: the parent state, then error as an int of 1 or 0, then the enum name.
     * createFromParcel reads them back in the same order.
     */
    class SavedState(
        private val parentState: Parcelable?,
        val error: Boolean,
        val checkBoxState: CheckBoxState
    ) : BaseSavedState(parentState), Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(parentState, flags)
            out.writeInt(if (error) 1 else 0)
            out.writeString(checkBoxState.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    val superState: Parcelable? = parcel.readParcelable(SavedState::class.java.classLoader)
                    val error = parcel.readInt() != 0
                    // valueOf throws if the stored name matches no entry, and !! throws if the
                    // string is null.
                    return SavedState(superState, error, CheckBoxState.valueOf(parcel.readString()!!))
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    enum class CheckBoxState { NORMAL, MIXED }

    companion object {
        /**
         * Runs on each checked-state change, so the mixed prefix follows isChecked.
         */
        private fun updateDescription(checkbox: Checkbox, box: MaterialCheckBox) {
            checkbox.updateContentDescription()
        }
    }
}
