/*
 * Hosts a VerificationInput together with an error row (a LinearLayoutCompat holding the error
 * text and an icon) and keeps them linked. The overridden addView captures each part as it
 * arrives, whether from the inflated layout or added later, then constrains the error row under
 * the input. setError drives the error text, the row's visibility and the input's border colors.
 * An error set before the input exists stays in the text view and is reapplied when the input is
 * added.
 */
package com.velberen.gravity.verificationinput

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.velberen.gravity.utils.extensions.withStyledAttributes
import com.velberen.gravity.verificationinput.textAlignment.VerificationInputTextAlignment
import com.google.android.material.textview.MaterialTextView

class VerificationInputView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? =null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, set, defStyleAttr) {

    /**
     * Readable by anyone but assigned only inside the module, normally by addView.
     */
    var verificationInputComponent : VerificationInput? = null
        internal set
    internal var verificationInputError: MaterialTextView? = null

    internal var errorTextContainer : LinearLayoutCompat? = null
    internal var verificationInputIcon : ImageView? = null


    /**
     * Gravity reaches the container only if it has already been captured; otherwise only the value
     * is stored.
     */
    internal var errorAlignment: VerificationInputTextAlignment = VerificationInputTextAlignment.LEFT
        set(value) {
            errorTextContainer?.setGravity( when(value) {
                VerificationInputTextAlignment.LEFT -> Gravity.LEFT
                VerificationInputTextAlignment.CENTER -> Gravity.CENTER
            })
            field = value
        }

    init {
        if (id == NO_ID) {
            id = generateViewId()
        }
        // Replaces any layout params with MATCH_PARENT in both directions.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        inflate(context, R.layout.verification_input_view, this)
        withStyledAttributes(
            set = set,
            attrs = R.styleable.VerificationInputView,
        ) {
            applyAttributes(
                it
            )

        }

    }


    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        when (child) {
            is VerificationInput -> {
                // The reference is kept before super.addView so later calls in this branch can
                // reach the input.
                verificationInputComponent = child
                super.addView(child, params)
                child.setVerificationInputViewParent(this)
                // The input needs an id because alignErrorToInput constrains the error row to it.
                if (child.id == NO_ID) {
                    child.id = generateViewId()
                }
                // Re-runs the stored error text so the new input's border colors match the current
                // error state.
                setError(verificationInputError?.text)
            }

            is LinearLayoutCompat -> {
                errorTextContainer = child
                verificationInputError = child.findViewById(R.id.verification_input_error)
                verificationInputIcon = child.findViewById(R.id.verification_input_icon)
                super.addView(child, params)
            }

            else -> super.addView(child, params)
        }
        // Runs after every child so the constraints are set as soon as both the input and the
        // error row exist; until then it does nothing.
        alignErrorToInput()

    }
    fun alignErrorToInput() {
        verificationInputComponent?.let { input ->
            errorTextContainer?.let { errorText ->
                (errorText.layoutParams as LayoutParams).apply {
                    startToStart = input.id
                    endToEnd = input.id
                    topToBottom = input.id
                }
            }
        }
    }

    /**
     * Null or "" counts as no error: the row is hidden and the borders go back to focusColor and
     * defaultColor. Any non-empty text uses errorColor for both focused and unfocused borders.
     */
    fun setError(text: CharSequence?) {
        val hasText = text?.isNotEmpty() == true
        verificationInputError?.text = text
        errorTextContainer?.isVisible = hasText

        verificationInputComponent?.let { input ->
            if (!hasText) {
                input.borderFocusedColor = input.focusColor
                input.borderUnfocusedColor = input.defaultColor
            } else {
                input.borderFocusedColor = input.errorColor
                input.borderUnfocusedColor = input.errorColor
            }
        }

        // Accessibility announcement
        announceForAccessibility(text)
    }

    /**
     * Returns the [verificationInputError] text, or an empty string if error text is null.
     */
    fun getErrorText() = verificationInputError?.text?.toString().orEmpty()

    fun setErrorAlignment(alignment: VerificationInputTextAlignment) {
        errorAlignment = alignment
    }

    private fun applyAttributes(it: TypedArray) {

        // A missing errorText attribute yields null, so the error row starts hidden.
        setError(it.getString(R.styleable.VerificationInputView_errorText))

        // Error alignment
        setErrorAlignment(
            VerificationInputTextAlignment.fromInt(
                it.getInt(R.styleable.VerificationInputView_errorAlignment, 0)
            )
        )

    }

}
