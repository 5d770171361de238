/*
 * Builds a selectable row out of a radio button, a main text element, an optional divider and a
 * stack of sub-label views, all inflated into this ConstraintLayout. XML attributes are read once
 * in init and pushed through the public property setters, so styled and programmatic setup share
 * the same code path. Changes to checked state, error, text, hint or labels all end in
 * updateContentDescription, which rebuilds one spoken description for the whole row. The radio
 * button's placement is changed at runtime by rewriting ConstraintSet anchors. All configurable
 * state round-trips through the nested SavedState parcel.
 */
package com.velberen.gravity.selectors

import android.content.Context
import android.content.res.TypedArray
import android.os.Parcel
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import com.velberen.gravity.utils.elements.TextElement
import com.velberen.gravity.utils.elements.TextElementImpl
import androidx.core.content.withStyledAttributes
import com.velberen.gravity.utils.elements.findTextElementWithCallbacks
import com.velberen.spannables.ktx.linkify

class ExtraLabelRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Order matters here. Both the XML attribute integer and the saved int are used as indexes
     * into values(), so 0 means LEFT_TOP and 2 means RIGHT_MIDDLE, and any other value throws.
     */
    enum class RadioButtonPosition {
        LEFT_TOP,
        RIGHT_TOP,
        RIGHT_MIDDLE
    }

    private val root = inflate(context, R.layout.layoutResource1, this)
    private val labelContainer: LinearLayout = root.requireViewById(R.id.viewId)
    private val divider: View = root.requireViewById(R.id.viewId4)
    private val spacer: Space = root.requireViewById(R.id.viewId1)

    /**
     * Used as the spacer height whenever the label count is not exactly one. It is also reused as
     * the margin around the main text in every constraint layout below.
     */
    private val labelSpacerHeight =
        resources.getDimensionPixelSize(com.velberen.gravity.primitives.R.dimen.labelSpacerHeight)
    private val spacerHeightSingle =
        root.resources.getDimensionPixelSize(R.dimen.dimension1)
    private val edgeMargin = root.resources.getDimensionPixelSize(R.dimen.dimension2)
    private val innerMargin = root.resources.getDimensionPixelSize(R.dimen.dimension3)
    private val labelTopMargin = root.resources.getDimensionPixelSize(R.dimen.dimension4)
    private val errorDescription: String = resources.getString(R.string.stringResource2)

    val radioButton: RadioButton = root.requireViewById(R.id.viewId3)
    /**
     * Text changes and hint changes both rebuild the content description, so what accessibility
     * reads follows the visible label.
     */
    val textElementImpl = findTextElementWithCallbacks(
        R.id.viewId2,
        onTextChanged = { _, _ -> onTextChanged(this) },
        onHintChanged = { _, _ -> onLabelsChanged(this) }
    )
    val textElement: TextElement = textElementImpl

    private var onClickCallback: ((View) -> Unit)? = null

    var error: Boolean = false
        set(value) {
            field = value
            radioButton.error = value
            updateContentDescription()
        }

    /**
     * The getter always reads the radio button. The backing field only holds the last value
     * assigned here and does not follow user taps.
     */
    var isChecked: Boolean = false
        get() = radioButton.isChecked
        set(value) {
            field = value
            radioButton.isChecked = value
        }

    var subLabelStyle: Int = R.style.styleResource1
    /**
     * Each assignment discards every existing label view and builds one view per entry, in list
     * order. A null or empty list leaves the container with no children.
     */
    var labelList: List<SubLabel>? = null
        set(value) {
            field = value
            labelContainer.removeAllViews()
            value?.forEach(::addLabel)
            updateContentDescription()
        }

    var showDivider: Boolean = false
        set(value) {
            field = value
            // GONE rather than INVISIBLE, so a hidden divider takes up no space.
            divider.visibility = if (value) View.VISIBLE else View.GONE
        }

    var radioButtonPosition: RadioButtonPosition = RadioButtonPosition.LEFT_TOP
        set(value) {
            field = value
            val layout = root as ConstraintLayout
            val constraints = ConstraintSet()
            // Starts from the current constraints, so views not touched below keep their layout.
            constraints.clone(layout)
            // Stale anchors must be removed first. Going from LEFT_TOP to RIGHT_TOP without this,
            // the radio button would keep its START link and gain an END link, and would then sit
            // centered horizontally.
            clearConstraints(constraints)

            when (value) {
                RadioButtonPosition.LEFT_TOP -> applyLeftTopConstraints(constraints)
                RadioButtonPosition.RIGHT_TOP -> applyRightTopConstraints(constraints)
                else -> applyRightMiddleConstraints(constraints)
            }
            constraints.applyTo(layout)
        }

    init {

        // This runs after every property initializer above, so the setters it triggers can already
        // use the views, dimensions and text element.
        context.withStyledAttributes(attrs, R.styleable.styleableArray2) {
            applyStyledAttributes(this@ExtraLabelRadioButton, this)
        }
        // Covers check changes from any source, including the toggle done in onClick, so the
        // description stays in sync.
        radioButton.setOnCheckedChangeListener { _, _ ->
            checkedChanged(this)
        }
        // A tap anywhere on the row, not only on the radio button, goes through onClick.
        setOnClickListener { onClick(this, it) }
    }

    fun setOnClickCallback(callback: (View) -> Unit) {
        this.onClickCallback = callback
    }

    /**
     * Replaces all existing labels with exactly one.
     */
    fun setLabelSubText(first: String, second: String?) {
        labelList = listOf(SubLabel(first, second))
    }

    /**
     * Enabled state is pushed down to every child that exists now. Labels created later copy it in
     * createLabelView.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        radioButton.isEnabled = enabled
        textElementImpl.textView.isEnabled = enabled
        (0 until labelContainer.childCount).forEach { labelContainer.getChildAt(it).isEnabled = enabled }
    }

    override fun onSaveInstanceState(): Parcelable = saveState()
    override fun onRestoreInstanceState(state: Parcelable?) = restoreState(state)

    private fun addLabel(label: SubLabel) {
        addLabelView(createLabelView(label))
        updateSpacerHeight()
    }

    private fun addLabelView(textView: TextView) {
        labelContainer.visibility = View.VISIBLE
        labelContainer.addView(textView)
    }

    private fun createLabelView(label: SubLabel): TextView {
        return TextView(context, null, 0, subLabelStyle).apply {
            // The url falls back to empty when linkInfo has no url. LinkMovementMethod is what
            // lets clickable spans in a TextView receive taps.
            if (label.linkInfo != null) {
                val labelText = label.text
                val url = label.linkInfo?.url.orEmpty()
                val action = label.linkInfo?.clickAction
                text = labelText?.linkify(url, onClick = action)
                movementMethod = LinkMovementMethod.getInstance()
                setLinkTextColor(ContextCompat.getColor(context, R.color.colorResource))
            } else {
                text = label.text
            }
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = labelTopMargin
            }
            isEnabled = this@ExtraLabelRadioButton.isEnabled
            // A subtitle replaces the visible text for accessibility. updateContentDescription
            // uses the same preference.
            label.subtitle?.let {
                contentDescription = it
            }
        }
    }

    private fun updateSpacerHeight() {
        // The height is recomputed after every add. Adding two labels first sets
        // spacerHeightSingle, then labelSpacerHeight once the second child is in.
        spacer.minimumHeight =
            if (labelContainer.childCount == 1) spacerHeightSingle else labelSpacerHeight
    }

    /**
     * Each part ends with the separator, including the last one. For example, unchecked, no error,
     * text "Alpha" and one label "B" with no subtitle gives the unchecked string followed by ",
     * Alpha, B, ". Empty text is skipped, and the hint is used only when the text is null.
     */
    private fun updateContentDescription() {
        val separator = ", "
        val sb = StringBuilder()

        val text: CharSequence = textElementImpl.text ?: textElementImpl.hint ?: ""

        if (radioButton.isChecked) {
            sb.append(resources.getString(R.string.stringResource) + separator)
        } else {
            sb.append(resources.getString(R.string.stringResource1) + separator)
        }

        if (error) {
            sb.append(errorDescription + separator)
        }

        if (text.isNotEmpty()) {
            sb.append("$text$separator")
        }

        labelList?.forEach {
            val subLabelText = if (it.subtitle != null) it.subtitle else it.text
            if (!subLabelText.isNullOrEmpty()) {
                sb.append(subLabelText + separator)
            }
        }

        contentDescription = sb.toString()
    }

    private fun saveState(): SavedState {
        // An empty list is stored as null, so it restores as null rather than as an empty list.
        val list = labelList?.takeIf { it.isNotEmpty() }?.let { ArrayList(it) }

        return SavedState(
            super.onSaveInstanceState(),
            radioButton.onSaveInstanceState()!!,
            textElementImpl.saveState(),
            error,
            showDivider,
            radioButtonPosition.ordinal,
            list
        )
    }

    private fun restoreState(state: Parcelable?) {

        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // Posting defers the radio button's own state until after the synchronous restore
            // steps below have run.
            radioButton.post { restoreRadioButtonState(this, state) }

            textElementImpl.restoreState(state.textElementState)
            error = state.error2
            showDivider = state.showDivider
            // Restored by ordinal, matching the ordinal written in saveState.
            radioButtonPosition = RadioButtonPosition.values()[state.radioButtonPosition]
            labelList = state.labelList

            labelContainer.removeAllViews()
            labelList?.forEach(::addLabel)

        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * The radio button sits at the top start. The main text is anchored to the parent on both
     * sides, offset from the start by innerMargin so it clears the button.
     */
    private fun applyLeftTopConstraints(constraints: ConstraintSet) {
        constraints.connect(radioButton.id, START, PARENT_ID, START, edgeMargin)
        constraints.connect(radioButton.id, TOP, PARENT_ID, TOP, edgeMargin)

        constraints.connect(R.id.viewId2, START, PARENT_ID, START, innerMargin)
        constraints.connect(R.id.viewId2, END, PARENT_ID, END, labelSpacerHeight)
        constraints.connect(R.id.viewId2, TOP, PARENT_ID, TOP, labelSpacerHeight)
    }

    /**
     * The radio button sits at the top end. The main text fills the space between the parent start
     * and the button.
     */
    private fun applyRightTopConstraints(constraints: ConstraintSet) {
        constraints.connect(radioButton.id, END, PARENT_ID, END, edgeMargin)
        constraints.connect(radioButton.id, TOP, PARENT_ID, TOP, edgeMargin)

        constraints.connect(R.id.viewId2, END, radioButton.id, START, labelSpacerHeight)
        constraints.connect(R.id.viewId2, START, PARENT_ID, START, labelSpacerHeight)
        constraints.connect(R.id.viewId2, TOP, PARENT_ID, TOP, labelSpacerHeight)
    }

    /**
     * Anchoring the button's top to the main text and its bottom to the label container centers it
     * vertically across the text and labels together.
     */
    private fun applyRightMiddleConstraints(constraints: ConstraintSet) {
        constraints.connect(radioButton.id, END, PARENT_ID, END, edgeMargin)
        constraints.connect(radioButton.id, BOTTOM, labelContainer.id, BOTTOM, 0)
        constraints.connect(radioButton.id, TOP, R.id.viewId2, TOP, 0)

        constraints.connect(R.id.viewId2, END, radioButton.id, START, labelSpacerHeight)
        constraints.connect(R.id.viewId2, START, PARENT_ID, START, labelSpacerHeight)
        constraints.connect(R.id.viewId2, TOP, PARENT_ID, TOP, labelSpacerHeight)
    }

    private fun clearConstraints(constraints: ConstraintSet) {
        constraints.clear(radioButton.id, START)
        constraints.clear(radioButton.id, END)
        constraints.clear(radioButton.id, TOP)
        constraints.clear(radioButton.id, BOTTOM)

        constraints.clear(R.id.viewId2, START)
        constraints.clear(R.id.viewId2, END)
        constraints.clear(R.id.viewId2, TOP)
    }

    companion object {

        private fun onTextChanged(button: ExtraLabelRadioButton) {
            button.updateContentDescription()
        }

        private fun onLabelsChanged(button: ExtraLabelRadioButton) {
            button.updateContentDescription()
        }

        private fun checkedChanged(button: ExtraLabelRadioButton) {
            button.updateContentDescription()
        }

        /**
         * The click toggles rather than only checks, so tapping a checked row unchecks it. The
         * caller's callback runs after the new state and description are in place, and it receives
         * the clicked view.
         */
        private fun onClick(button: ExtraLabelRadioButton, it: View) {
            with(button.radioButton) {
                isChecked = !isChecked
            }
            button.updateContentDescription()
            button.onClickCallback?.invoke(it)
        }

        /**
         * The state argument must be a SavedState, because it is cast without a check.
         */
        private fun restoreRadioButtonState(button: ExtraLabelRadioButton, state: Parcelable?) {
            button.radioButton.onRestoreInstanceState((state as SavedState).radioButtonState)
        }

        private fun applyStyledAttributes(button: ExtraLabelRadioButton, array: TypedArray) {
            array.apply {
                button.radioButtonPosition =
                    RadioButtonPosition.values()[getInt(R.styleable.styleable5, 0)]
                button.error = getBoolean(R.styleable.styleable4, false)
                button.textElementImpl.textView.text = getString(R.styleable.write)

                val labels = ArrayList<SubLabel>()
                getString(R.styleable.styleable6)?.let {
                    labels.add(SubLabel(it, null))
                }
                getString(R.styleable.styleable7)?.let {
                    labels.add(SubLabel(it, null))
                }
                button.showDivider = getBoolean(R.styleable.styleable1, false)
                button.apply {
                    isEnabled = getBoolean(R.styleable.styleable2, true)
                }
                button.labelList = labels
                button.clipChildren = false
                // The background comes from the theme's selectableItemBackground, which gives the
                // whole row press feedback.
                button.minHeight = resources.getDimensionPixelSize(R.dimen.dimension)
                val typedValue = TypedValue()
                button.context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    typedValue,
                    true
                )
                button.setBackgroundResource(typedValue.resourceId)
            }
        }
    }

    /**
     * The parent state goes to BaseSavedState. The fields are written and read in one fixed order,
     * so writeToParcel and createFromParcel must change together.
     */
    data class SavedState(
        val parentState: Parcelable?,
        val radioButtonState: Parcelable,
        val textElementState: Parcelable,
        val error2: Boolean,
        val showDivider: Boolean,
        val radioButtonPosition: Int,
        val labelList: ArrayList<SubLabel>?
    ) : BaseSavedState(parentState) {
        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {

                    val pS = source.readParcelable<Parcelable?>(SavedState::class.java.classLoader)
                    val rS = source.readParcelable<Parcelable>(SavedState::class.java.classLoader)!!
                    val tS = source.readParcelable<Parcelable>(SavedState::class.java.classLoader)!!
                    val error = source.readInt() != 0
                    val show = source.readInt() != 0
                    val position = source.readInt()
                    // A flag comes first: 0 means a null list, and 1 means a size follows, then
                    // that many SubLabel records. For example, two labels read as 1, 2, label,
                    // label.
                    val list = if (source.readInt() != 0) {
                        val lblListSize = source.readInt()
                        ArrayList<SubLabel>(lblListSize).apply {
                            repeat((1..lblListSize).count()) {
                                this.add(SubLabel.CREATOR.createFromParcel(source))
                            }
                        }
                    } else {
                        null
                    }

                    return SavedState(pS, rS, tS, error, show, position, list)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The three parcelables come first, then the two booleans as 0/1 ints, then the position
         * ordinal, and finally the optional label list.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(parentState, flags)
            out.writeParcelable(radioButtonState, flags)
            out.writeParcelable(textElementState, flags)
            out.writeInt(if (error2) 1 else 0)
            out.writeInt(if (showDivider) 1 else 0)
            out.writeInt(radioButtonPosition)

            if (labelList == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(labelList.size)
                labelList.forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }
    }
}
