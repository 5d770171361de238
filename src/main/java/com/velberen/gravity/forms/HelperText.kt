/*
 * Shows a form's helper message as a text view plus a state icon, and keeps the text color, icon
 * and accessibility description in step with the helper type, error, read-only and enabled states.
 * Each state setter updates the views and then calls updateContentDescription, which prefixes a
 * state label, may add a read-only suffix and notifies the onContentChanged listener. The init
 * block reads these states from XML attributes, and each assignment runs the same setter logic.
 */
package com.velberen.gravity.forms

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.velberen.gravity.forms.elements.FormTextView
import com.velberen.gravity.icons.R as IconsR
import com.velberen.gravity.primitives.R as PrimitivesR
import com.velberen.gravity.utils.elements.TextElement
import com.velberen.gravity.utils.elements.TextElementImpl
import com.velberen.gravity.utils.elements.TintableIconElementImpl
import androidx.core.content.withStyledAttributes
import com.velberen.colors.ktx.getThemeColor
import com.velberen.gravity.compose.forms.HelperTextType

/**
 * Supporting visual indicator for a form state (error, warning, read-only, etc.), made of a text
 * and an optional state icon.
 *
 * @param context [Context]
 * @param attributeSet [AttributeSet]
 * @param defStyleAttr style attr
 *
 * @constructor instantiates a [LinearLayout]
 */
class HelperText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    @JvmField var defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private var inflatedView: View = inflate(context, R.layout.formsLayoutResource_121, this)

    /**
     * Looked up in the inflated layout, so it needs inflatedView to be assigned first;
     * requireViewById throws if the id is not found.
     */
    private val formTextView: FormTextView = inflatedView.requireViewById(R.id.formsIdResource_3b0)

    /**
     * These labels are read once at construction and become the spoken prefixes or suffix that
     * buildLabel and updateContentDescription add.
     */
    private val errorLabel: String = resources.getString(R.string.formsStringResource)
    private val favorableLabel: String = resources.getString(R.string.formsStringResource_50e)
    private val warningLabel: String = resources.getString(R.string.formsStringResource_525)
    private val informationalLabel: String = resources.getString(R.string.formsStringResource_51a)
    private val readOnlyLabel: String = resources.getString(R.string.formsStringResource_521)

    /**
     * The predicate checks whether the text is null or empty. Both callbacks call
     * updateContentDescription, so a text or description change also rebuilds the view's label and
     * fires onContentChanged.
     */
    val textElement: TextElement = TextElementImpl(formTextView, visibilityPredicate = {
        it.text.isNullOrEmpty()
    }, onTextChangedCallback = { _, _ ->
        updateContentDescription()
    }, onContentDescriptionChangedCallback = { _, _ ->
        updateContentDescription()
    })

    private var iconView: ImageView = inflatedView.requireViewById(R.id.formsIdResource_3af)

    private val tintableIcon: TintableIconElementImpl = TintableIconElementImpl(iconView)

    /**
     * Changing the type refreshes the icon's visibility and drawable, the text color and the
     * description.
     */
    var helperTextType = HelperTextType.NEUTRAL
        set(value) {
            field = value
            updateIconVisibility()
            updateIconResource()
            updateTextColor()
            updateContentDescription()
        }

    /**
     * Only isError and the type affect icon visibility here; the drawable is not reloaded, so a
     * NEUTRAL error shows the ic_alert icon set by updateIconResource.
     */
    var isError: Boolean = false
        set(value) {
            field = value
            formTextView.isError = value
            updateTextColor()
            updateIconVisibility()

            // An explicit content description on the text view takes precedence over its text.
            var description = formTextView.contentDescription
            if (description == null) {
                description = formTextView.text
            }
            // The announcement is made only when the new value is true and there is something to
            // say, using the error-prefixed text; updateContentDescription then replaces
            // contentDescription again and may add the read-only suffix.
            if (isError && !description.isNullOrEmpty()) {
                contentDescription = "$errorLabel: $description"
                announceForAccessibility(contentDescription)
            }

            updateContentDescription()
        }

    /**
     * Runs at the end of every updateContentDescription call; it does nothing until
     * setOnContentChanged is called.
     */
    private var onContentChanged: () -> Unit = {}

    /**
     * Whether to set the element to a readOnly state.
     */
    var isReadOnly: Boolean = false
        set(value) {
            field = value
            formTextView.isReadOnly = value
            updateTextColor()
            updateContentDescription()
        }

    /**
     * When true, the read-only suffix is left out of this view's description.
     */
    internal var hasFormParent: Boolean = false

    init {
        // Start as a horizontal linearlayout
        orientation = HORIZONTAL

        context.withStyledAttributes(attributeSet, R.styleable.formsStyleable_a12) {
            textElement.text = getString(R.styleable.formsStyleableIndex1First)
            textElement.hint = getString(R.styleable.formsStyleableIndex2First)
            // The integer is used as an index into HelperTextType.entries, so it must lie in 0
            // until entries.size.
            val type = getInt(R.styleable.formsStyleableIndex3First, 0)
            helperTextType = HelperTextType.entries[type]
            isEnabled = getBoolean(R.styleable.formsStyleableIndex0Fourth, true)
            isError = getBoolean(R.styleable.formsStyleableIndex4First, false)
            isReadOnly = getBoolean(R.styleable.formsStyleableIndex5First, false)
        }
    }

    /**
     * The icon is hidden only in the plain state: the type is NEUTRAL and there is no error.
     */
    private fun updateIconVisibility() {
        if (helperTextType == HelperTextType.NEUTRAL && !isError) {
            iconView.visibility = View.GONE
        } else {
            iconView.visibility = View.VISIBLE
        }
    }

    /**
     * WARNING and NEUTRAL both use the alert icon.
     */
    private fun updateIconResource() {
        val iconRes = when (helperTextType) {
            HelperTextType.FAVORABLE -> IconsR.drawable.ic_favorable
            HelperTextType.INFORMATIONAL -> IconsR.drawable.ic_informational
            else -> IconsR.drawable.ic_alert
        }

        iconView.setImageResource(iconRes)
    }

    /**
     * Precedence is error, then disabled, then type. For example, a disabled WARNING with isError
     * true gets textColorError. The same color tints the icon.
     */
    private fun updateTextColor() {
        val textColorAttributeId = when {
            isError -> PrimitivesR.attr.textColorError
            !isEnabled -> PrimitivesR.attr.textColorDisabled
            else -> when (helperTextType) {
                HelperTextType.WARNING -> PrimitivesR.attr.textColorWarning
                HelperTextType.FAVORABLE -> PrimitivesR.attr.textColorFavorable
                HelperTextType.INFORMATIONAL -> PrimitivesR.attr.textColorInformational
                HelperTextType.NEUTRAL -> PrimitivesR.attr.textColorDefault
            }
        }

        val textColor = getThemeColor(context, textColorAttributeId)
        formTextView.setTextColor(textColor)
        tintableIcon.applyTint(textColor)
    }

    /**
     * Also refreshes the color, since disabled beats the type color but not the error color.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        formTextView.isEnabled = enabled
        iconView.isEnabled = enabled
        updateTextColor()
        updateContentDescription()
    }

    fun setOnContentChanged(onContentChanged: () -> Unit) {
        this.onContentChanged = onContentChanged
    }

    fun setLinkMovementMethod() {
        formTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Example: with text "Too short", type WARNING, read-only and no form parent, the description
     * becomes warningLabel + ": Too short, " + readOnlyLabel.
     */
    private fun updateContentDescription() {
        var description = formTextView.contentDescription
        if (description == null) {
            description = formTextView.text
            if (description == null) {
                description = ""
            }
        }
        if (isReadOnly && !hasFormParent) {
            description = "$description, $readOnlyLabel"
        }
        contentDescription = buildLabel(description)
        onContentChanged()
    }

    /**
     * An error overrides the type label. NEUTRAL returns the description without a prefix.
     */
    private fun buildLabel(description: CharSequence): CharSequence {
        return if (isError) {
            "$errorLabel: $description"
        } else {
            when (helperTextType) {
                HelperTextType.FAVORABLE -> "$favorableLabel: $description"
                HelperTextType.WARNING -> "$warningLabel: $description"
                HelperTextType.INFORMATIONAL -> "$informationalLabel: $description"
                HelperTextType.NEUTRAL -> description
            }
        }
    }
}
