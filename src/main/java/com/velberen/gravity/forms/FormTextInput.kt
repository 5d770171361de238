/*
 * Wraps a Material TextInputLayout inside the base form field and keeps its inner EditText, prefix
 * and suffix, leading icon and one trailing action (icon or text button) in step with the field's
 * error, status, read-only and enabled states. Construction inflates the layout, captures the
 * child views, then applies the XML attributes through the same setters used at runtime. An
 * EditText child added later is routed into the layout by addView, which then reruns refreshState.
 * Secure text is driven by isSecure and showSecureToggle: setSecure rewrites the EditText input
 * type, and updateSecureToggle swaps the trailing icon and its description. Changes a screen
 * reader could notice rebuild the layout's accessibility delegate.
 */
package com.velberen.gravity.forms

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.velberen.gravity.forms.elements.FormImageView
import com.velberen.gravity.forms.elements.FormTextView
import com.velberen.gravity.utils.elements.ButtonElementImpl
import com.velberen.gravity.utils.elements.IconElement
import com.velberen.gravity.utils.elements.IconElementImpl
import com.velberen.gravity.utils.elements.TintableIconElement
import com.velberen.gravity.utils.elements.TintableIconElementImpl
import com.velberen.gravity.utils.elements.findButtonElement
import com.velberen.gravity.utils.elements.findTintableIconElement
import com.velberen.gravity.utils.extensions.inflateView
import com.velberen.gravity.utils.extensions.setVisible
import com.velberen.gravity.utils.extensions.withStyledAttributes
import com.google.android.material.textfield.TextInputLayout

/**
 * FormTextInput is a form text field that handles the following:
 * - Input label
 * - Prefix/suffix text
 * - Input validation & error state (isError)
 * - AXS/Accessibility
 * - Secure text with an optional show/hide toggle
 */
class FormTextInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FormBaseEditText(context, attrs, defStyleAttr) {

    /**
     * True means the inner EditText carries a password variation; updateInputType reads it
     * together with showSecureToggle to pick one of three input-type rewrites.
     */
    private var isSecure: Boolean = false
    /**
     * When true, the trailing icon becomes a show/hide toggle, and once refreshState has bound the
     * click, tapping it flips isSecure.
     */
    private var showSecureToggle: Boolean = false

    private var prefixText: CharSequence? = null // Static CharSequence to display before text in text field (to left if LTR; right if RTL)
    private var prefixTextId: Int = 0
    /**
     * Spoken in place of the prefix text when non-null; updateAccessibilityDelegate falls back to
     * the visible prefix, then to an empty string.
     */
    private var prefixTextContentDescription: CharSequence? = null

    private var suffixText: CharSequence? = null // Static CharSequence to display after text in text field (to right if LTR; left if RTL)
    private var suffixTextId: Int = 0
    /**
     * Spoken in place of the suffix text when non-null; otherwise the visible suffix, possibly
     * null, is passed on.
     */
    private var suffixTextContentDescription: CharSequence? = null

    /**
     * Inserted into each show/hide announcement and into the toggle's content description; an XML
     * override is applied at the very end of applyAttributes.
     */
    private var secureToggleCd: String = this.context.getString(R.string.form_text_input_secure_toggle_cd)

    /**
     * Decides which trailing control is visible and what trailingDescription reports.
     */
    private var trailingActionButtonType: TrailingActionButtonType

    var textInputLayout: TextInputLayout
    private var statusType = TextInputStatus.NEUTRAL
    /**
     * Only CLEAR_TEXT reaches TextInputLayout as an end icon mode; see endIconMode.
     */
    private var endIconModeType = EndIconModeType.NONE

    private var startIconView: ImageView
    /**
     * Wraps the view found as startIcon; it serves as both the trailing action icon and the
     * show/hide toggle.
     */
    internal var actionIconElement: IconElementImpl

    /**
     * Holds the same object as actionIconElement, so every icon or description set through it
     * shows on the action icon.
     */
    private var endIconElement: IconElement
    internal var actionButtonElement: ButtonElementImpl // Text button
    private val leadingIconImpl: TintableIconElementImpl
    var leadingIconElement: TintableIconElement

    /**
     * Runs on taps of the action icon and the text button.
     */
    private var endIconClickAction: () -> Unit = {} // Click action for the trailing icon and text button

    // Backup default values for our state list colors, if we ever need/want to change the current state text color.
    private val defaultTextColor: ColorStateList

    /**
     * CLEAR_TEXT uses the layout's built-in clear icon; SHOW_HIDE is served by this class's own
     * toggle and maps to no layout icon.
     */
    enum class EndIconModeType {
        NONE,
        CLEAR_TEXT,
        SHOW_HIDE
    }

    /**
     * Ordinal order matters: the XML integer indexes entries, so 0 is NONE, 1 ICON_BUTTON and 2
     * TEXT_BUTTON.
     */
    enum class TrailingActionButtonType {
        NONE,
        ICON_BUTTON,
        TEXT_BUTTON
    }

    init {
        // Inflate Text Input Layout
        (rootView() as ViewGroup).inflateView(R.layout.form_text_input)
        // Captured right after inflation, before any attribute is applied, as a single color for
        // every state; read-only fields draw prefix and suffix with it.
        defaultTextColor = ColorStateList.valueOf(currentTextColor)

        // Set the text input layout
        textInputLayout = rootView().requireViewById(R.id.form_text_input_layout)
        // Save the current content descriptions & ids
        prefixTextId = textInputLayout.prefixTextView.id
        prefixTextContentDescription = textInputLayout.prefixTextView.contentDescription
        suffixTextId = textInputLayout.suffixTextView.id
        suffixTextContentDescription = textInputLayout.suffixTextView.contentDescription

        // Grab Trailing Action (Start/End Icons)
        startIconView = requireViewById(R.id.startIcon)
        actionIconElement = IconElementImpl(startIconView)
        endIconElement = actionIconElement
        actionButtonElement = findButtonElement(R.id.action_button)
        trailingActionButtonType = TrailingActionButtonType.NONE

        // Grab Leading Icon
        leadingIconImpl = findTintableIconElement(R.id.leading_icon)
        leadingIconElement = leadingIconImpl

        // Runs only after every view reference above is assigned, since the setters it calls touch
        // the layout, icons and button; an EditText declared as an XML child arrives later through
        // addView, which reapplies the secure input type.
        withStyledAttributes(attrs, R.styleable.form_TextInput) { array ->
            applyAttributes(array)
        }

        // Tapping anywhere on the container moves focus to the input.
        rootView().setOnClickListener { requestInputFocus() }
        // Set after applyAttributes, so it replaces the onTrailingClick binding that refreshState
        // made there; until the next refreshState, such as when an EditText child is added, a tap
        // runs only endIconClickAction.
        actionIconElement.imageView.setOnClickListener { onActionIconClick() }
        actionButtonElement.button.setOnClickListener { onActionButtonClick() }
        // Label, helper and description changes each rebuild the accessibility delegate so the
        // spoken summary stays current.
        fieldLabel().setOnContentUpdatedListener { updateAccessibilityDelegate() }
        helperTextView().setOnContentChanged { updateAccessibilityDelegate() }
        descriptionTextView().setOnContentChanged { updateAccessibilityDelegate() }

        // Keep the container itself out of the accessibility tree
        rootView().importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    fun getPrefixText(): CharSequence? {
        return prefixText
    }

    fun setPrefixText(prefixText: CharSequence?) {
        // Kept here for the getter and also pushed to the layout, which renders it beside the
        // text.
        this.prefixText = prefixText
        textInputLayout.prefixText = prefixText
    }

    fun getPrefixTextId(): Int {
        return prefixTextId
    }

    fun setPrefixTextId(prefixTextId: Int) {
        this.prefixTextId = prefixTextId
    }

    fun getPrefixTextContentDescription(): CharSequence? {
        return this.prefixTextContentDescription
    }

    fun setPrefixTextContentDescription(prefixTextContentDescription: CharSequence?) {
        this.prefixTextContentDescription = prefixTextContentDescription
        // Rebuilds the delegate at once so the new description is what gets spoken.
        updateAccessibilityDelegate()
    }

    fun getSuffixText(): CharSequence? {
        return suffixText
    }

    fun setSuffixText(suffixText: CharSequence?) {
        this.suffixText = suffixText
        textInputLayout.suffixText = suffixText
    }

    fun getSuffixTextId(): Int {
        return suffixTextId
    }

    fun setSuffixTextId(suffixTextId: Int) {
        this.suffixTextId = suffixTextId
    }

    fun getSuffixTextContentDescription(): CharSequence? {
        return this.suffixTextContentDescription
    }

    fun setSuffixTextContentDescription(suffixTextContentDescription: CharSequence?) {
        this.suffixTextContentDescription = suffixTextContentDescription
        updateAccessibilityDelegate()
    }

    fun getSecureToggleCd(): String {
        return this.secureToggleCd
    }

    fun setSecureToggleCd(secureToggleCd: String) {
        this.secureToggleCd = secureToggleCd
    }

    fun getStatusType(): TextInputStatus = statusType

    fun setStatusType(type: TextInputStatus) {
        // Stored here for the getter and forwarded to the base formStatus; the status description
        // is announced on every call, even when the status is unchanged.
        statusType = type
        super.formStatus = type
        announceForAccessibility(statusDescription())
    }

    fun getEndIconModeType(): EndIconModeType = endIconModeType

    fun setEndIconModeType(type: EndIconModeType) {
        endIconModeType = type
        // Pushes the mapped layout mode first, so refreshState then rebinds the trailing click and
        // retints the end icon against it.
        textInputLayout.setEndIconMode(endIconMode())
        refreshState()
    }

    override var isError: Boolean
        get() = super.isError
        set(error) {
            // Announces the status description each time true is assigned, including repeats;
            // false is silent.
            super.isError = error
            if (error) announceForAccessibility(statusDescription())
        }

    fun getEndIconElement(): IconElement {
        return endIconElement
    }

    fun getTrailingActionButtonType(): TrailingActionButtonType = trailingActionButtonType

    fun setTrailingActionButtonType(type: TrailingActionButtonType) {
        trailingActionButtonType = type
        // For ICON_BUTTON or TEXT_BUTTON exactly one trailing control is visible, for NONE
        // neither.
        actionButtonElement.button.setVisible(type == TrailingActionButtonType.TEXT_BUTTON)
        actionIconElement.imageView.setVisible(type == TrailingActionButtonType.ICON_BUTTON)
    }

    fun isSecure(): Boolean = isSecure

    fun setSecure(secure: Boolean) {
        isSecure = secure
        // Rewrites the input type, rebuilds the accessibility delegate and refreshes the toggle
        // icon.
        updateSecureInputType()
    }

    fun getShowSecureToggle(): Boolean = showSecureToggle

    fun setShowSecureToggle(show: Boolean) {
        // Setting the same value again never re-announces or refreshes.
        if (showSecureToggle == show) return
        // Turning the toggle off clears the shared icon first; otherwise updateSecureToggle would
        // still find the visibility icon and turn the toggle back on.
        if (showSecureToggle && !show) {
            endIconElement.iconResId = 0
            setTrailingActionButtonType(TrailingActionButtonType.NONE)
        }
        showSecureToggle = show
        // Turning the toggle on always starts in the hidden (secure) state.
        if (show) setSecure(true)
        refreshState()
    }

    override var isReadOnly: Boolean
        get() = super.isReadOnly
        set(readOnly) {
            super.isReadOnly = readOnly

            // Propagate the read-only state to the counter, leading icon and action icon.
            (getCounterElement().textView as FormTextView).isReadOnly = readOnly
            (leadingIconImpl.imageView as FormImageView).isReadOnly = readOnly
            (actionIconElement.imageView as FormImageView).isReadOnly = readOnly

            // Only turning read-only on changes the layout's enabled flag here; colors and enabled
            // state below are recomputed either way.
            if (readOnly) textInputLayout.isEnabled = false

            updateTextColors()
            updateEnabledState()
        }

    // Applies the styled attributes declared in xml.
    private fun applyAttributes(array: TypedArray) {
        leadingIconElement.iconResId = array.getResourceId(R.styleable.form_TextInput_leadingIcon, 0)
        fieldLabel().text = array.getString(R.styleable.form_TextInput_label) ?: ""
        // Any non-empty string marks the label optional, whatever its text.
        fieldLabel().isOptional = !array.getString(R.styleable.form_TextInput_optional).isNullOrEmpty()
        helperTextView().textElement.text = array.getString(R.styleable.form_TextInput_helperText)
        descriptionTextView().textElement.text = array.getString(R.styleable.form_TextInput_descriptionText)
        // Defaults to 32 when the attribute is absent.
        maxTextCount = array.getInt(R.styleable.form_TextInput_maxTextCount, 32)
        actionIconElement.iconResId = array.getResourceId(R.styleable.form_TextInput_actionIcon, 0)
        setActionButtonCd(array.getString(R.styleable.form_TextInput_actionButtonCd))
        actionButtonElement.text = array.getString(R.styleable.form_TextInput_actionButtonText)
        // The XML integer indexes entries directly, so a value outside 0..2 throws.
        setTrailingActionButtonType(
            TrailingActionButtonType.entries.toTypedArray()[array.getInt(R.styleable.form_TextInput_trailingActionButtonType, 0)]
        )
        hasCounter = array.getBoolean(R.styleable.form_TextInput_hasCounter, false)
        isError = array.getBoolean(R.styleable.form_TextInput_isError, false)
        isSelected = array.getBoolean(R.styleable.form_TextInput_isSelected, false)
        isEnabled = array.getBoolean(R.styleable.form_TextInput_isEnabled, true)
        // Applied after isEnabled, so setEnabled(true) re-enabling the layout runs first and
        // read-only can then disable it.
        isReadOnly = array.getBoolean(R.styleable.form_TextInput_isReadOnly, false)
        setSuffixText(array.getString(R.styleable.form_TextInput_suffixText))
        setPrefixText(array.getString(R.styleable.form_TextInput_prefixText))
        // The integer indexes TextInputStatus.entries, so it must be a valid ordinal.
        setStatusType(TextInputStatus.entries[array.getInt(R.styleable.form_TextInput_statusType, 0)])
        setEndIconModeType(
            EndIconModeType.entries.toTypedArray()[array.getInt(R.styleable.form_TextInput_endIconMode, 0)]
        )
        // Must run after setEndIconModeType, because SHOW_HIDE read back from endIconModeType also
        // turns the toggle on.
        setShowSecureToggle(
            showSecureToggle ||
                array.getBoolean(R.styleable.form_TextInput_showSecureToggle, false) ||
                endIconModeType == EndIconModeType.SHOW_HIDE
        )
        // A shown toggle forces secure, so the field starts hidden; for example showSecureToggle
        // true with isSecure false still gives setSecure(true).
        setSecure(array.getBoolean(R.styleable.form_TextInput_isSecure, false) || showSecureToggle)
        suppressErrorsWhenInactive = array.getBoolean(R.styleable.form_TextInput_suppressErrorsWhenInactive, true)
        // Applied last, so announcements and the toggle description produced by the calls above
        // still use the string resource default until updateSecureToggle next runs.
        array.getString(R.styleable.form_TextInput_secureToggleCd)?.let { secureToggleCd = it }
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        // If there is a request to add a childView of EditText,
        // we should first add the view to the text layout.
        if (child is EditText) {
            // The EditText takes the current enabled state, is bound by the base and placed inside
            // the layout; then end icon mode, secure input type, tint and accessibility are
            // reapplied now that a field exists.
            textInputLayout.isEnabled = isEnabled
            child.isEnabled = isEnabled
            bindEditText(child)
            textInputLayout.addView(child)
            textInputLayout.setEndIconMode(endIconMode())
            refreshState()
            updateAccessibilityDelegate()
        } else {
            // Every other child, including the inflated layout, goes to the base.
            super.addView(child, params)
        }
    }

    /**
     * Resets the action button icon and action button to the default state.
     */
    fun resetActionButton() {
        // Undoes read-only and disabled on the icon and button but leaves their visibility and
        // trailingActionButtonType unchanged.
        val imageView = actionIconElement.imageView as FormImageView
        imageView.isReadOnly = false
        imageView.isEnabled = true
        actionButtonElement.button.isEnabled = true
    }

    /**
     * Updates the content description of the action icon and the action button.
     */
    fun setActionButtonCd(contentDescription: String?) {
        // A null or empty value leaves both existing descriptions untouched.
        if (contentDescription?.isNotEmpty() == true) {
            actionIconElement.contentDescription = contentDescription
            actionButtonElement.button.contentDescription = contentDescription
        }
    }

    override fun updateEnabledState() {
        // Only when enabled: read-only keeps the container and text button disabled while the
        // field itself stays enabled; the base then applies its own rules.
        if (isEnabled) {
            rootView().isEnabled = !isReadOnly
            actionButtonElement.button.isEnabled = !isReadOnly
        }
        super.updateEnabledState()
    }

    fun setEndIconClickAction(clickAction: () -> Unit) {
        endIconClickAction = clickAction
    }

    override fun setEnabled(enabled: Boolean) {
        // Children are updated and text colors recomputed before the base records the new state.
        textInputLayout.isEnabled = enabled

        leadingIconImpl.imageView.isEnabled = enabled
        actionIconElement.imageView.isEnabled = enabled
        actionButtonElement.button.isEnabled = enabled

        updateTextColors()
        super.setEnabled(enabled)
    }

    // Rebuilds the text input layout accessibility delegate.
    private fun updateAccessibilityDelegate() {
        // Built fresh from current values each time rather than updated in place, so it must be
        // rebuilt after any value it reads changes.
        textInputLayout.setTextInputAccessibilityDelegate(
            TextInputAccessibilityDelegate(
                textInputLayout = textInputLayout,
                prefix = prefixTextContentDescription ?: textInputLayout.prefixText ?: "",
                label = fieldLabel().contentDescription?.toString(),
                helperText = helperTextView().contentDescription,
                errorText = statusDescription(),
                suffixText = suffixTextContentDescription ?: textInputLayout.suffixText,
                placeholderText = hintText,
                endIconDescription = trailingDescription(),
                startIconDescription = leadingDescription(),
                isError = isError,
            ),
        )
    }

    private fun endIconMode(): Int {
        val clearText = endIconModeType == EndIconModeType.CLEAR_TEXT
        // Example: CLEAR_TEXT gives END_ICON_CLEAR_TEXT; NONE and SHOW_HIDE both give
        // END_ICON_NONE.
        return if (clearText) TextInputLayout.END_ICON_CLEAR_TEXT else TextInputLayout.END_ICON_NONE
    }

    // Refreshes the field state and refreshes the cursor position.
    private fun updateSecureInputType() {
        // The cursor position is read before the input type changes and restored after, so
        // toggling visibility does not move the cursor.
        val selection = innerEditText()?.selectionStart
        innerEditText()?.let { editText ->
            val typeface = editText.typeface
            updateInputType()
            // Changing the input type can replace the typeface, for example with monospace for
            // passwords, so the typeface read just before is set back.
            editText.setTypeface(typeface, Typeface.NORMAL)
        }
        if (selection != null) {
            innerEditText()?.setSelection(selection)
        }
        updateAccessibilityDelegate()
        updateSecureToggle()
    }

    private fun updateSecureToggle() {
        // A text button takes precedence: with TEXT_BUTTON set, the toggle icon is neither shown
        // nor updated.
        if (showSecureToggle && trailingActionButtonType != TrailingActionButtonType.TEXT_BUTTON) {
            setTrailingActionButtonType(TrailingActionButtonType.ICON_BUTTON)
            if (isSecure) {
                announceForAccessibility(
                    context.getString(
                        R.string.form_text_input_secure_announcement,
                        secureToggleCd
                    )
                )
                // Secure shows ic_visibility_16, not secure shows ic_visibility_off_16, each with
                // a matching announcement and description built from secureToggleCd.
                endIconElement.iconResId = com.velberen.gravity.icons.R.drawable.ic_visibility_16
                endIconElement.contentDescription = (
                    context.getString(
                        R.string.form_text_input_secure_toggle_cd_enabled,
                        secureToggleCd
                    )
                )
            } else {
                announceForAccessibility(
                    context.getString(
                        R.string.form_text_input_unsecure_announcement,
                        secureToggleCd
                    )
                )
                endIconElement.iconResId = com.velberen.gravity.icons.R.drawable.ic_visibility_off_16
                endIconElement.contentDescription = (
                    context.getString(
                        R.string.form_text_input_secure_toggle_cd_disabled,
                        secureToggleCd
                    )
                )
            }
        }

        // Turn the secure toggle back on while the end icon still shows the secure toggle icon
        if (!showSecureToggle && endIconElement.iconResId == com.velberen.gravity.icons.R.drawable.ic_visibility_16) {
            setShowSecureToggle(true)
        }
    }

    // Refreshes the input mode.
    private fun updateInputType() {
        innerEditText()?.apply {
            val type: Int = inputType
            val textType: Int = type and InputType.TYPE_MASK_CLASS
            val flags: Int = type and InputType.TYPE_MASK_FLAGS
            // varType keeps class and flags but drops the variation, so each branch below adds at
            // most one; example: textPassword 0x81 gives textType 0x1, flags 0, varType 0x1.
            val varType: Int = textType or flags
            // The three checks are mutually exclusive; classes other than text and number pass
            // through every branch unchanged.
            if (isSecure) {
                applySecureInputType(textType, varType)
            }
            if (!isSecure && showSecureToggle) {
                applyToggleInputType(textType, varType)
            }
            if (!isSecure && !showSecureToggle) {
                applyPlainInputType(textType, varType)
            }
        }
    }

    // The following sets the flag type for the text in the input field
    private fun applySecureInputType(textType: Int, varType: Int) {
        innerEditText()?.apply {
            when (textType) {
                InputType.TYPE_CLASS_TEXT -> inputType =
                    varType or InputType.TYPE_TEXT_VARIATION_PASSWORD

                InputType.TYPE_CLASS_NUMBER -> inputType =
                    varType or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            }
        }
    }

    // Sets the visible password flag type for the text in the input field while the secure toggle is shown and security is off
    private fun applyToggleInputType(textType: Int, varType: Int) {
        innerEditText()?.apply {
            when (textType) {
                // OR-ing both variations yields the visible-password variation, since 0x80 or 0x90
                // is 0x90; from varType 0x1 the result is 0x91.
                InputType.TYPE_CLASS_TEXT -> inputType = varType or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD or
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

                // Number fields drop the password variation and show plainly.
                InputType.TYPE_CLASS_NUMBER -> inputType = varType
            }
        }
    }

    // Sets the flag type for the text in the input field when text field is default (toggle off, security off)/non-password
    private fun applyPlainInputType(textType: Int, varType: Int) {
        innerEditText()?.apply {
            when (textType) {
                // Both classes only lose their variation; for example 0x81 becomes 0x1.
                InputType.TYPE_CLASS_TEXT -> inputType = varType
                InputType.TYPE_CLASS_NUMBER -> inputType = varType
            }
        }
    }

    fun setLeadingIconWithDrawable(drawable: Drawable) {
        // The pixel dimension is truncated to an Int and used for both sides, so the drawable is
        // rasterized to a square bitmap.
        val dimension = this.resources.getDimension(com.velberen.gravity.icons.R.dimen.form_navigation_size).toInt()
        val drawableIcon = drawable.toBitmap(width = dimension, height = dimension)
        leadingIconImpl.imageView.setImageBitmap(drawableIcon)
        leadingIconImpl.imageView.setVisibility(View.VISIBLE)
    }

    // Sets the Drawable to the action icon ImageView.
    fun setActionIconWithDrawable(drawable: Drawable) {
        val actionDimension = this.resources.getDimension(com.velberen.gravity.icons.R.dimen.form_navigation_size).toInt()
        val drawableActionIcon = drawable.toBitmap(width = actionDimension, height = actionDimension)
        // Same square rasterizing as the leading icon; the bitmap replaces any icon set through
        // actionIconElement.
        actionIconElement.imageView.setImageBitmap(drawableActionIcon)
        actionIconElement.imageView.setVisibility(View.VISIBLE)
    }

    fun setFormInputLayoutBoxBackgroundMode(boxBackgroundMode: Int) {
        textInputLayout.boxBackgroundMode = boxBackgroundMode
    }

    fun setFormInputLayoutBackground(colorStateList: ColorStateList) {
        textInputLayout.backgroundTintList = colorStateList
    }

    // Handles state refresh & interaction
    override fun refreshState() {
        // Order: the trailing click is rebound, a hidden password input type is turned into secure
        // mode, the input type and toggle are recomputed, then the end icon is tinted from the
        // final isSecure.
        bindTrailingClick()
        autoSecureIfPassword()
        updateSecureInputType()
        updateEndIconTint()
    }

    private fun bindTrailingClick() {
        actionIconElement.imageView.setOnClickListener { onTrailingClick() }
    }

    private fun onTrailingClick() {
        endIconClickAction()
        // With the toggle shown, each tap flips isSecure after the caller's action has run.
        if (showSecureToggle) setSecure(!isSecure)
    }

    private fun autoSecureIfPassword() {
        innerEditText()?.apply {
            // Example: 0x81 has the 0x80 bit but not all of 0x90, so it is secured; 0x91 has both
            // and stays a visible password; a number password, 0x12, lacks 0x80 and is untouched.
            val type = inputType

            // Is the field a visible password?
            val notNormalText = (type and InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

            // Does the field carry the password variation?
            val isPassword = (type and InputType.TYPE_TEXT_VARIATION_PASSWORD) == InputType.TYPE_TEXT_VARIATION_PASSWORD

            // A hidden password field is treated as secure text
            if (isPassword && !notNormalText) {
                setSecure(true)
            }
        }
    }

    private fun onActionIconClick() {
        endIconClickAction()
    }

    private fun onActionButtonClick() {
        endIconClickAction()
    }

    private fun updateEndIconTint() {
        // Tints the layout's own end icon, such as the clear-text icon, not the action icon.
        textInputLayout.setEndIconTintList(
            ContextCompat.getColorStateList(
                textInputLayout.context,
                if (isSecure) R.color.monolingual_colorAccent else R.color.monolingual_primaryTextColor
            )
        )
    }

    override fun updateTextColors() {
        // Prefix and suffix colors follow the text color; read-only fields use the default text color.
        if (isReadOnly) {
            textInputLayout.setSuffixTextColor(defaultTextColor)
            textInputLayout.setPrefixTextColor(defaultTextColor)
        } else {
            // Reapply the existing color state list to textInputLayout's prefix and suffix
            currentTextColorStateList()?.let { colorStateList ->
                textInputLayout.setSuffixTextColor(colorStateList)
                textInputLayout.setPrefixTextColor(colorStateList)
            }
        }

        // The base updates its own colors after prefix and suffix are set.
        super.updateTextColors()
    }

    // The leading icon's and the trailing action's descriptions, as the accessibility delegate reads them
    private fun leadingDescription(): CharSequence? = leadingIconElement.contentDescription

    /**
     * For TEXT_BUTTON the button's visible text is reported, not its content description.
     */
    private fun trailingDescription(): CharSequence? = when (trailingActionButtonType) {
        TrailingActionButtonType.ICON_BUTTON -> actionIconElement.contentDescription
        TrailingActionButtonType.TEXT_BUTTON -> actionButtonElement.button.text
        TrailingActionButtonType.NONE -> null
    }

    // The members the built form base asks of its field
    override fun getContainerView(): View = rootView()

    /**
     * Falls back to the layout until an EditText child has been added.
     */
    override fun getFieldView(): View = innerEditText() ?: textInputLayout

    override fun getReadOnlyText(): CharSequence? = context.getString(R.string.formReadOnlyDescription)

    /**
     * The hint doubles as the text reported for the disabled state.
     */
    override fun getDisabledText(): CharSequence? = textInputLayout.hint

    override fun updateMaxLength() {
        // Keeps the layout counter's limit equal to maxTextCount.
        textInputLayout.counterMaxLength = maxTextCount
    }
}
