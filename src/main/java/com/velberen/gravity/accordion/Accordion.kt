/*
 * Expandable container view: a clickable title row shows or hides a content area that receives the
 * children added to the accordion, with an optional horizontal divider. The init block inflates
 * the layout and looks up the title, content and divider views. It then applies the XML attributes
 * through the property setters, so each setter's side effects run during construction. setEnabled
 * and addView keep the enabled state of the title and content children matched to the accordion's
 * own state. The title, expanded flag, divider type and title element state are saved and restored
 * through SavedState.
 */
package com.velberen.gravity.accordion

import android.animation.LayoutTransition
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.velberen.gravity.utils.elements.FormattedTextElement
import androidx.core.content.withStyledAttributes
import com.velberen.gravity.utils.extensions.resolveResourceId

/**
 * Accordion widget
 * @param context [Context] in which we are inflating view
 * @param attrs [AttributeSet] provides XML attributes for view
 */
class Accordion @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, private val defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Indicates whether or not accordion is expanded
     */
    var isExpanded: Boolean = false
        set(value) {
            field = value
            // A new LayoutTransition enabling only the change type for this direction is installed
            // before visibility changes, so neighbouring views animate as the content appears or
            // disappears.
            with(contentLayout) {
                if (value) {
                    layoutTransition = LayoutTransition().apply {
                        enableTransitionType(LayoutTransition.CHANGE_APPEARING)
                    }
                    visibility = View.VISIBLE
                } else {
                    layoutTransition = LayoutTransition().apply {
                        enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
                    }
                    visibility = View.GONE
                }
            }

            // Passes the state on to the title view so its display agrees with the content area.
            titleView.isExpanded = value
        }

    /**
     * Root returned by inflate; since the layout is inflated with this as root, it is the
     * Accordion itself, which is why the divider setter can cast it to ConstraintLayout.
     */
    internal var view: View
    private val titleView: AccordionTitleView
    private val contentLayout: FrameLayout
    private val divider: View
    /**
     * Pixel offset for START_TITLE dividers, read once from a dimension resource in init.
     */
    private var dividerMargin: Int
    /**
     * Prefixes for the accessibility announcement made on each title click.
     */
    private var expandedLabel: String
    private var collapsedLabel: String

    /**
     * Callback invoked with the new expanded state after the title is clicked
     */
    var onExpandedChange: (Boolean) -> Unit = { }

    /**
     * [FormattedTextElement] for title
     */
    val titleElement: FormattedTextElement

    /**
     * Specified horizontal divider location behind accordion, defaults to [DividerType.NONE]
     */
    var dividerType: DividerType = DividerType.NONE
        set(value) {
            field = value
            when (value) {
                // NONE only hides the divider; whatever start constraint it last had stays in
                // place.
                DividerType.NONE -> divider.visibility = View.GONE
                else -> {
                    // Clones the current constraints, changes only the divider's start connection
                    // and applies them back, leaving every other constraint as it was.
                    val layoutView = view as ConstraintLayout
                    val constraints = ConstraintSet()
                    constraints.clone(layoutView)
                    when (value) {
                        DividerType.START_PARENT -> {
                            constraints.connect(
                                R.id.res32,
                                ConstraintSet.START,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.START,
                                0
                            )
                        }
                        else -> {
                            constraints.connect(
                                R.id.res32,
                                ConstraintSet.START,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.START,
                                dividerMargin
                            )
                        }
                    }
                    constraints.applyTo(layoutView)
                    divider.visibility = View.VISIBLE
                }
            }
        }

    /**
     * Title displayed on the accordion view toggle
     */
    var title: CharSequence?
        get() = titleView.title
        set(value) {
            titleView.title = value
        }

    override fun setAccessibilityHeading(isHeading: Boolean) {
        // May be called before the title view is set
        titleView?.setAccessibilityHeading(isHeading)
    }

    // Children go into the content layout once it exists; during inflation they are added directly
    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        // Only a call with both a child and params goes to the content area; any other call is
        // passed to the single-argument overload, which ignores a null child.
        if (params != null && child != null) {
            // The child copies the accordion's current enabled state, so a child added to a
            // disabled accordion also starts disabled.
            contentLayout?.run { addView(child, params).also { child.isEnabled = this@Accordion.isEnabled } } ?: run {
                super.addView(child, params)
            }
        } else addView(child)
    }

    override fun addView(child: View?) {
        child?.let {
            contentLayout?.run { addView(child).also { child.isEnabled = this@Accordion.isEnabled } } ?: run {
                super.addView(child)
            }
        }
    }

    /**
     * Reaches the title and each child currently in the content area; children added later take
     * the state in addView.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        titleView.isEnabled = enabled
        for (i in 0 until contentLayout.childCount) { contentLayout.getChildAt(i).isEnabled = enabled }
    }

    override fun onSaveInstanceState(): Parcelable {
        return createSavedState()
    }

    /**
     * Bundles the parent state with the accordion's own values so the view can be rebuilt after
     * recreation.
     */
    private fun createSavedState(): SavedState {
        return SavedState(
            parentState = super.onSaveInstanceState(),
            title = title,
            isExpanded = isExpanded,
            dividerType = dividerType,
            titleViewState = titleView.titleElementImpl.saveState()
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        restoreSavedState(state)
    }

    /**
     * Anything that is not a SavedState goes to the superclass unchanged; otherwise the values
     * pass through the property setters, so restoring re-runs the visibility, divider constraint
     * and title updates.
     */
    private fun restoreSavedState(state: Parcelable?) {
        (state as? SavedState)?.also { savedState ->
            super.onRestoreInstanceState(savedState.superState)
            title = savedState.title
            isExpanded = savedState.isExpanded
            dividerType = savedState.dividerType
            titleView.titleElementImpl.restoreState(savedState.titleViewState)
        } ?: super.onRestoreInstanceState(state)
    }

    /**
     * Specified horizontal divider location behind accordion title
     */
    enum class DividerType {
        /**
         * No divider behind accordion title
         */
        NONE,

        /**
         * Divider starts at the start of the parent
         */
        START_PARENT,

        /**
         * Divider starts at the start of the parent, offset by the divider margin
         */
        START_TITLE
    }

    /**
     * writeToParcel and Creator.createFromParcel must keep the same field order: parent state,
     * title, expanded flag, divider name, title element state.
     */
    internal data class SavedState internal constructor(
        private val parentState: Parcelable?,
        val title: CharSequence?,
        val isExpanded: Boolean,
        val dividerType: DividerType,
        val titleViewState: Parcelable
    ) : BaseSavedState(parentState) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeParcelable(parentState, flags)
                TextUtils.writeToParcel(title, parcel, flags)
                // The Boolean is written as 1 or 0, and reading treats any nonzero value as true.
                writeInt(if (isExpanded) 1 else 0)
                // The divider type is stored by its enum name, so valueOf throws when reading a
                // name that no longer matches a constant.
                writeString(dividerType.name)
                writeParcelable(titleViewState, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }

        class Creator : Parcelable.Creator<SavedState> {
            override fun newArray(p0: Int): Array<SavedState?> {
                return arrayOfNulls(p0)
            }

            override fun createFromParcel(parcel: Parcel): SavedState {
                return parcel.run {
                    // Nested parcelables are read with this class's loader, in the order
                    // writeToParcel wrote them.
                    val parentState: Parcelable? = readParcelable(SavedState::class.java.classLoader)
                    val title: CharSequence? = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this)
                    val isExpanded = readInt() != 0
                    val dividerType = DividerType.valueOf(readString()!!)
                    val titleViewState: Parcelable? = readParcelable(SavedState::class.java.classLoader)
                    // The title element state must be present; a null read here throws.
                    SavedState(parentState, title, isExpanded, dividerType, titleViewState!!)
                }
            }
        }
    }

    init {
        // Attaches the layout's views to this Accordion; each requireViewById below throws if its
        // id is missing from the layout.
        view = inflate(context, R.layout.res3, this)
        titleView = view.requireViewById(R.id.res3)
        contentLayout = view.requireViewById(R.id.res2)
        divider = view.requireViewById(R.id.res32)
        dividerMargin = view.resources.getDimensionPixelSize(com.velberen.gravity.primitives.R.dimen.divider_margin)
        expandedLabel = resources.getString(R.string.res35)
        collapsedLabel = resources.getString(R.string.res32)
        // Gives callers the title view's element so they can style the title through the
        // accordion.
        titleElement = titleView.titleElement

        // The theme's titleTextStyle is the fallback text style when the XML gives none.
        val titleStyle = context.resolveResourceId(androidx.appcompat.R.attr.titleTextStyle)

        // Attributes go through the setters and take effect at once; dividerType needs view and
        // dividerMargin, which is why those are assigned first.
        context.withStyledAttributes(attrs, R.styleable.res1) {
            title = getString(R.styleable.res5)
            isExpanded = getBoolean(R.styleable.Accordion_expanded, false)
            // The integer indexes DividerType by declaration order: 0 is NONE, 1 is START_PARENT,
            // 2 is START_TITLE; any value outside that range throws.
            dividerType = DividerType.values()[getInt(R.styleable.res2, 0)]
            titleView.titleElement.run {
                setTextStyle(getResourceId(R.styleable.res4, titleStyle))
                setHintStyle(getResourceId(R.styleable.Accordion_hintTextStyle, 0))
            }
            // Each click flips the state and announces the matching label before the title, for
            // example "Expanded, Details" for a title of Details. It then calls onExpandedChange
            // with the new value.
            titleView.setOnClickListener {
                isExpanded = !isExpanded
                if (isExpanded) {
                    announceForAccessibility("$expandedLabel, $title")
                } else {
                    announceForAccessibility("$collapsedLabel, $title")
                }

                onExpandedChange(isExpanded)
            }
            // Enabled defaults to true; setting it last passes the state to the title and to any
            // children already in the content area.
            isEnabled = getBoolean(R.styleable.res7, true)
            setAccessibilityHeading(getBoolean(R.styleable.res6, false))
        }
    }
}
