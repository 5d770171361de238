package com.velberen.gravity.utils.elements

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.velberen.gravity.utils.extensions.bindContentDescription
import com.velberen.gravity.utils.extensions.bindTextLabel

open class TextElementImpl
/**
 * The constructor if you have a [TextView].
 */
constructor(
    val textView: TextView,
    var visibleValue: Int = View.GONE,
    /**
     * Called on text changed to determine whether the [textView] should be hidden.
     *
     * When it returns true the visibility is set to [visibleValue], otherwise to [View.VISIBLE].
     * The default never hides the view.
     */
    var visibilityPredicate: (TextElementImpl) -> Boolean = { false },
    /**
     * Called when the visible text is changed. It provides the old text and new text values.
     */
    var onTextChangedCallback: ((CharSequence?, CharSequence?) -> Unit)? = null,
    /**
     * Called when the content description is changed. It provides the old and new
     * content description values.
     */
    var onContentDescriptionChangedCallback: ((CharSequence?, CharSequence?) -> Unit)? = null,
    /**
     * Called when the hint is changed, with the old and new hint.
     */
    var onHintChangedCallback: ((CharSequence?, CharSequence?) -> Unit)? = null
) : ParcelableElement,
    TextElement {

    private constructor(
        textView: TextView,
        visibleValue: Int = View.GONE,
        visibilityPredicate: (TextElementImpl) -> Boolean = { false },
        onTextChangedCallback: ((CharSequence?, CharSequence?) -> Unit)? = null
    ) : this(textView, visibleValue, visibilityPredicate, onTextChangedCallback, null)

    final override var text: CharSequence? by textView.bindTextLabel { oldValue, newValue ->
        // Update the visibility on every text change before notifying the callback.
        textView.visibility =
                if (visibilityPredicate(this)) {
                    visibleValue
                } else {
                    View.VISIBLE
                }
        onTextChangedCallback?.invoke(oldValue, newValue)
    }

    final override var contentDescription: CharSequence? by textView.bindContentDescription { oldValue, newValue ->
        onContentDescriptionChangedCallback?.invoke(oldValue, newValue)
    }

    override var hint: CharSequence?
        get() = textView.hint
        set(value) {
            val oldValue = textView.hint
            textView.hint = value
            onHintChangedCallback?.invoke(oldValue, value)
        }

    override fun saveState(): Parcelable =
        StateParcelable(text, contentDescription)

    override fun restoreState(parcelable: Parcelable) {
        if (parcelable is StateParcelable) {
            text = parcelable.text
            contentDescription = parcelable.contentDescription2
        }
    }

    data class StateParcelable(
        val text: CharSequence?,
        val contentDescription2: CharSequence?
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            TextUtils.writeToParcel(text, parcel, flags)
            TextUtils.writeToParcel(contentDescription2, parcel, flags)
        }

        override fun describeContents(): Int = 0

        override fun toString(): String =
            "StateParcelable(ICustomTabsCallback=$text, ArtificialStackFrames=$contentDescription2)"

        companion object CREATOR : Parcelable.Creator<StateParcelable> {
            override fun createFromParcel(parcel: Parcel): StateParcelable {
                return StateParcelable(
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<StateParcelable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
