/*
 * Builds a card header that shows a title, a subtitle and at most one action control, either an
 * image or a text button, by inflating a layout into this ConstraintLayout and wrapping the text
 * views and the image in element helpers. XML attributes are read once in init and pushed through
 * those helpers and setters. Their callbacks rebuild this view's combined content description and
 * pick which action control is visible. Enabling or disabling the view cascades to every child and
 * swaps the image tint. The title, subtitle, button text and icon states survive recreation
 * through a Parcelable SavedState.
 */
package com.velberen.gravity.card

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velberen.colors.ktx.getThemeColor
import com.velberen.gravity.primitives.R as primitivesR
import com.velberen.gravity.utils.elements.FormattedTextElement
import com.velberen.gravity.utils.elements.FormattedTextElementImpl
import com.velberen.gravity.utils.elements.TintableIconElement
import com.velberen.gravity.utils.elements.TintableIconElementImpl
import androidx.core.content.withStyledAttributes
import com.google.android.material.button.MaterialButton

/**
 * Title row of a card: a title, a subtitle and an optional action shown either as an icon or as a text button.
 *
 * The title, subtitle, their hints, the action icon (source, content description, tint) and the action
 * button (text, content description) can be set from XML attributes.
 */
@Suppress("MemberVisibilityCanBePrivate")
internal class CardTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Keeps the style attribute the constructor received.
     */
    val defStyleAttr: Int = defStyleAttr

    /**
     * Passing this as the root attaches the layout to this view, so the returned view is this
     * ConstraintLayout itself; each requireViewById below throws if its id is missing from the
     * layout.
     */
    private val inflatedView: View = inflate(context, R.layout.res32, this)
    private val titleView: TextView = inflatedView.requireViewById(R.id.res8)
    private val subTitleView: TextView = inflatedView.requireViewById(R.id.res5)
    private val titleActionButton: MaterialButton = inflatedView.requireViewById(R.id.res10)
    private val titleActionIcon: ImageView = inflatedView.requireViewById(R.id.res34)

    // Invoked when the action icon or the action button is clicked.
    private val noOp: () -> Unit = {}

    /**
     * When the element's callback reports a non-null, non-zero second value, the icon becomes the
     * visible action; null or zero leaves the current type as it is.
     */
    val titleIconImpl = TintableIconElementImpl(
        titleActionIcon,
        { _, action ->
            if (action != null && action != 0) {
                actionButtonType = ActionButtonType.ICON
            }
        },
    )
    val titleIcon: TintableIconElement = titleIconImpl

    /**
     * Each set-text hook rebuilds the combined description and forwards the new title to
     * onTitleChanged.
     */
    val titleTextImpl = FormattedTextElementImpl(
        titleView,
        isViewValid = {
            TextUtils.isEmpty(it.text)
        },
        onBeforeSetText = { _, title ->
            updateContentDescription()
            onTitleChanged?.invoke(title)
        },
        onAfterSetText = { _, title ->
            updateContentDescription()
            onTitleChanged?.invoke(title)
        },
    )

    val titleText: FormattedTextElement = titleTextImpl
    /**
     * Mirrors the title element for the subtitle and forwards changes to onSubTitleChanged
     * instead.
     */
    val subTitleTextImpl = FormattedTextElementImpl(
        subTitleView,
        isViewValid = { TextUtils.isEmpty(it.text) },
        onBeforeSetText = { _, subTitle ->
            updateContentDescription()
            onSubTitleChanged?.invoke(subTitle)
        },
        onAfterSetText = { _, subTitle ->
            updateContentDescription()
            onSubTitleChanged?.invoke(subTitle)
        },
    )
    val subTitleText: FormattedTextElement = subTitleTextImpl
    /**
     * Assigned in init, first to the theme default and then to the XML color if one is given;
     * setEnabled(true) reapplies it.
     */
    private var enabledTintColor: Int
    private val defaultTintColor: Int = getThemeColor(context, primitivesR.attr.colorIconDefault)
    private val disabledTintColor: Int = getThemeColor(context, primitivesR.attr.colorIconDisabled)

    /**
     * Null means no listener is notified.
     */
    internal var onTitleChanged: ((CharSequence?) -> Unit)? = null
    internal var onSubTitleChanged: ((CharSequence?) -> Unit)? = null

    /**
     * Rebuilds the description on change; only while this is false does a non-empty title mark the
     * title view and this view as accessibility headings.
     */
    internal var isCheckableCard: Boolean = false
        set(value) {
            field = value
            updateContentDescription()
        }

    var titleActionButtonCd: CharSequence? = null
        set(value) {
            titleActionButton.contentDescription = value
            field = value
        }

    /**
     * Non-empty text switches the action to TEXT_BUTTON; null or empty text clears the button
     * label but keeps the current type.
     */
    var titleActionButtonText: CharSequence? = null
        set(value) {
            titleActionButton.text = value
            if (!TextUtils.isEmpty(value)) {
                actionButtonType = ActionButtonType.TEXT_BUTTON
            }
            field = value
        }

    /**
     * Each value leaves at most one action control visible, NONE hides both, and labelFor is then
     * repointed to match.
     */
    var actionButtonType = ActionButtonType.NONE
        set(value) {
            field = value
            when (value) {
                ActionButtonType.TEXT_BUTTON -> {
                    titleActionButton.visibility = View.VISIBLE
                    titleActionIcon.visibility = View.GONE
                }
                ActionButtonType.ICON -> {
                    titleActionButton.visibility = View.GONE
                    titleActionIcon.visibility = View.VISIBLE
                }
                ActionButtonType.NONE -> {
                    titleActionButton.visibility = View.GONE
                    titleActionIcon.visibility = View.GONE
                }
            }
            updateLabelFor()
        }

    /**
     * Property initializers above run first in declaration order, so every view, element and color
     * exists before attribute values go through the setters here.
     */
    init {
        enabledTintColor = defaultTintColor
        val styleAttrs = R.styleable.res8
        context.withStyledAttributes(attrs, styleAttrs) {
            titleText.text = getString(R.styleable.res17)
            titleText.hint = getString(R.styleable.res16)
            subTitleText.text = getString(R.styleable.res11)
            subTitleText.hint = getString(R.styleable.res18)
            // getResourceId falls back to 0, which the icon callback ignores, so a missing icon
            // attribute does not select ICON.
            titleIcon.iconResId = (getResourceId(R.styleable.res20, 0))
            titleIcon.contentDescription = getString(R.styleable.res19)
            enabledTintColor = getColor(R.styleable.res31, defaultTintColor)
            val tintColor = enabledTintColor
            titleIconImpl.applyTint(tintColor)
            // Set after the icon, so when XML gives both an icon and button text, TEXT_BUTTON is
            // the final type.
            titleActionButtonText = getString(R.styleable.res34)
            titleActionButtonCd = getString(R.styleable.res15)
        }

        titleActionIcon.setOnClickListener {
            noOp.invoke()
        }
        titleActionButton.setOnClickListener {
            noOp.invoke()
        }
    }

    /**
     * Each part uses its content description when set, else its text; for example title "Plan" and
     * subtitle "Due today" give "Plan, Due today, ", and both empty give "".
     */
    private fun updateContentDescription() {
        val contentDescription = StringBuilder()
        val title = resolveTitleText()
        val subTitle = subTitleTextImpl.contentDescription ?: subTitleTextImpl.text ?: ""

        if (title.isNotEmpty()) {
            if (!isCheckableCard) {
                titleView.isAccessibilityHeading = true
                inflatedView.isAccessibilityHeading = true

            }
            contentDescription.append("$title, ")
        }
        if (subTitle.isNotEmpty()) {
            contentDescription.append("$subTitle, ")
        }
        this.contentDescription = contentDescription.toString()
    }

    // A custom content description takes precedence over the displayed title text.
    private fun resolveTitleText(): CharSequence {
        return titleTextImpl.contentDescription ?: titleTextImpl.text ?: ""
    }

    private fun updateLabelFor() {
        // For NONE as well as ICON the title labels the icon.
        val inputElement =
            if (actionButtonType == ActionButtonType.TEXT_BUTTON) titleActionButton.id else titleActionIcon.id
        titleView.labelFor = inputElement

    }

    /**
     * This enum is defining the type of action button visibility
     */
    internal enum class ActionButtonType {
        /**
         * hide both the action icon and the text button
         */
        NONE,

        /**
         * set the button icon to visible
         */
        ICON,

        /**
         * set the text button to visible
         */
        TEXT_BUTTON,
    }

    /**
     * Children follow the new state, and the icon switches between the XML or theme enabled tint
     * and the theme disabled tint.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        titleView.isEnabled = enabled
        subTitleView.isEnabled = enabled
        titleActionButton.isEnabled = enabled
        titleActionIcon.isEnabled = enabled

        if (enabled) {
            titleIcon.applyTint(enabledTintColor)
        } else {
            titleIcon.applyTint(disabledTintColor)
        }
    }

    /**
     * The three element states are stored as non-null Parcelables, which createFromParcel relies
     * on.
     */
    override fun onSaveInstanceState(): Parcelable {
        return SavedState(
            superState = super.onSaveInstanceState(),
            titleState = titleTextImpl.saveState(),
            subTitleState = subTitleTextImpl.saveState(),
            actionButtonText = titleActionButtonText,
            iconState = titleIconImpl.saveState(),
        )
    }

    /**
     * State not produced by this class is handed to the superclass unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        titleTextImpl.restoreState(state.titleState)
        subTitleTextImpl.restoreState(state.subTitleState)
        // Goes through the setter, so a non-empty saved text selects TEXT_BUTTON again.
        titleActionButtonText = state.actionButtonText
        titleIconImpl.restoreState(state.iconState)
    }

    /**
     * Saved state of the title, the subtitle, the action button text and the action icon
     */
    private data class SavedState(
        private val superState: Parcelable?,
        val titleState: Parcelable,
        val subTitleState: Parcelable,
        val actionButtonText: CharSequence?,
        val iconState: Parcelable,
    ) : BaseSavedState(superState) {

        /**
         * The superclass state is written here as the first entry; this write order must match the
         * read order in createFromParcel, or values land in the wrong fields.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superState, flags)
            out.writeParcelable(titleState, flags)
            out.writeParcelable(subTitleState, flags)
            TextUtils.writeToParcel(actionButtonText, out, flags)
            out.writeParcelable(iconState, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(
                        superState = source.readParcelable<Parcelable>(SavedState::class.java.classLoader),
                        titleState = source.readParcelable(SavedState::class.java.classLoader)!!,
                        subTitleState = source.readParcelable(SavedState::class.java.classLoader)!!,
                        actionButtonText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                        iconState = source.readParcelable(SavedState::class.java.classLoader)!!,
                    )
                }

                // Used by the framework when it needs a typed array of this state.
                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
