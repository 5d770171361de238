/*
 * A base form field wraps an EditText that a subclass binds, and keeps that field's length filter,
 * its "count/max" counter label, its text colors and its enabled state in step with maxTextCount
 * and with the read-only and enabled flags. Once setTextField binds a field, each text change
 * refreshes the counter, may make an accessibility announcement and calls the subclass's
 * updateMaxLength hook. The hasCounter and maxTextCount setters re-run the same updates. The
 * separator in the counter label is built at runtime by a companion routine that maps characters
 * through methods it looks up by reflection.
 */
package com.velberen.gravity.forms

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ExpandableListView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.velberen.colors.ktx.getThemeColor
import com.velberen.gravity.utils.elements.TextElementImpl
import com.velberen.gravity.utils.elements.findTextElement
import com.velberen.ui.utils.AccessibilityUtils

import java.lang.reflect.Method

import decoder.DecoderState
import o.MediaBrowserCompat

abstract class FormBaseEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FormBaseView(context, attrs, defStyleAttr) {
    /**
     * Setting this re-runs updateCounter straight away, so turning it off hides the counter text
     * view at once.
     */
    var hasCounter = false
        set(value) {
            field = value
            this.updateCounter()
        }

    /**
     * Determines how many characters this view can have before completion.
     * The counter text will automatically update.
     *
     * When displaying counter text use [getCounterText]
     */
    var maxTextCount: Int = 32
        set(textLength) {
            // The filter is replaced first, then the label and the subclass hook follow. For
            // example, if the limit is set to 10 while the field holds 4 characters, the label
            // reads 4, the separator, then 10.
            field = textLength
            updateFilters()
            updateCounter()
            updateMaxLength()
        }

    /**
     * This is null until setTextField runs, which is why every use goes through a safe call.
     */
    private var counterEditText: EditText? = null
    /**
     * While the form is read-only, this theme color is used for both the text and the hint. It is
     * also the last fallback in currentTextColor.
     */
    protected val iconColor: Int = getThemeColor(
        context,
        com.velberen.gravity.primitives.R.attr.readOnlyTextColor
    )
    /**
     * Editable fields take their text color from this state list, and disabledColors below
     * supplies their hint color.
     */
    protected val enabledColors: ColorStateList? = ContextCompat.getColorStateList(context, R.color.formsColorResource)
    private val disabledColors: ColorStateList? = ContextCompat.getColorStateList(context, R.color.formsColorResource_2f2)
    /**
     * The counter element is looked up once, when the view is constructed.
     */
    private val counterElement: TextElementImpl = findTextElement(R.id.formsIdResource_3a6)

    /**
     * The click action is added only if accessibility is on when the view is constructed.
     */
    init {
        if (AccessibilityUtils.isAccessibilityEnabled(getContainerView().context)) {
            setAccessibilityAction()
        }
    }

    /**
     * Each call attaches a new watcher and focus listener to the given field and then syncs all
     * derived state from the current properties.
     */
    protected fun setTextField(field: EditText?) {
        counterEditText = field
        counterEditText?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // This order matters: the label is refreshed before the announcement, and the
                // subclass hook runs last.
                override fun afterTextChanged(editable: Editable?) {
                    this@FormBaseEditText.updateCounter()
                    this@FormBaseEditText.announceCount()
                    this@FormBaseEditText.updateMaxLength()
                }
            })

            // The whole form is marked selected while the field has focus. When focus leaves, the
            // cursor goes back to the start.
            onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                this@FormBaseEditText.onFocusChanged(this@FormBaseEditText, view, hasFocus)
            }

            // This block can only make a read-only field unfocusable. Nothing here turns focus
            // back on.
            if (isReadOnly) {
                isFocusable = !isReadOnly
            }

            // This step brings a newly bound field in line with the current limit, counter, colors
            // and enabled state.
            updateFilters()
            updateCounter()
            updateTextColors()
            updateEnabledState()
            updateMaxLength()
        }
    }

    /**
     * The cast holds because this listener is only registered on the bound EditText.
     */
    private fun onFocusChanged(formBaseEditText: FormBaseEditText, view: View, hasFocus: Boolean) {
        formBaseEditText.isSelected = hasFocus
        if (!hasFocus) {
            (view as EditText).setSelection(0)
        }
    }

    /**
     * Any existing LengthFilter is dropped and a new one is appended, while other filters are
     * kept. For example, [AllCaps, LengthFilter(32)] with a limit of 10 becomes [AllCaps,
     * LengthFilter(10)], so repeated calls never stack limits.
     */
    private fun updateFilters() {
        counterEditText?.let { editText ->
            editText.filters = editText.filters.filterNot { it is InputFilter.LengthFilter }
                .plus(InputFilter.LengthFilter(maxTextCount)).toTypedArray()
        }
    }

    /**
     * Accessibility services report this view as an EditText.
     */
    override fun getAccessibilityClassName(): CharSequence? {
        return EditText::class.java.name
    }

    /**
     * The field and the counter are updated before super.setEnabled. Text colors depend only on
     * isReadOnly, so the order does not change them.
     */
    override fun setEnabled(enabled: Boolean) {
        counterEditText?.isEnabled = enabled
        getCounterElement().textView.isEnabled = enabled
        this.updateTextColors()
        super.setEnabled(enabled)
    }

    /**
     * This returns the formatted count and maximum, or null when the counter is off. If no field
     * is bound, the count is 0.
     */
    fun getCounterText(): String? {
        return if (hasCounter) {
            val textCount = counterEditText?.text?.length ?: 0
            resources.getString(R.string.formsStringResource_50c, textCount, maxTextCount)
        } else {
            null
        }
    }

    /**
     * This returns the read-only text only while the form is read-only.
     */
    protected fun getFocusedHint(): CharSequence? {
        return if (isReadOnly) {
            getReadOnlyText()
        } else {
            null
        }
    }

    /**
     * This returns the disabled text only while the form is disabled.
     */
    protected fun getHintValue(): CharSequence? {
        return if (!isEnabled) {
            this.getDisabledText()
        } else {
            null
        }
    }

    protected fun getContentDescriptionValue(): CharSequence? {
        return getFieldView().contentDescription
    }

    /**
     * A read-only field uses a single color for both text and hint. Otherwise, the state lists let
     * the color follow the field's state.
     */
    protected open fun updateTextColors() {
        if (isReadOnly) {
            counterEditText?.setTextColor(iconColor)
            counterEditText?.setHintTextColor(iconColor)
        } else {
            counterEditText?.setTextColor(enabledColors)
            counterEditText?.setHintTextColor(disabledColors)
        }
    }

    /**
     * A disabled form is left as setEnabled put it. An enabled form keeps its field and container
     * disabled while it is read-only.
     */
    protected open fun updateEnabledState() {
        if (!isEnabled) {
            return
        }
        counterEditText?.isEnabled = !isReadOnly
        getContainerView().isEnabled = !isReadOnly
    }

    protected fun getCounterElement(): TextElementImpl {
        return counterElement
    }

    /**
     * Focus is requested first so the keyboard opens for the field. Flag 0 means a plain, explicit
     * request.
     */
    protected fun requestInputFocus() {
        counterEditText?.requestFocus()

        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(counterEditText, 0)
    }

    /**
     * This relabels the click action for accessibility services and makes a click anywhere on the
     * form move focus to the field and show the keyboard.
     */
    internal fun setAccessibilityAction() {
        ViewCompat.replaceAccessibilityAction(
            this,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
            resources.getString(R.string.formsStringResource_50a),
            null
        )

        setOnClickListener {
            requestInputFocus()
        }
    }

    /**
     * When the counter is on, the label is the current length, then the decoded separator, then
     * maxTextCount. When it is off, the counter text view is set to GONE.
     */
    private fun updateCounter() {
        if (hasCounter) {
            val textCount = counterEditText?.text?.length ?: 0
            val separatorLength = MotionEvent.axisFromString("") + 4
            val separatorRotation = 1 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val separatorOffset = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 73
            // decodeString fills this single slot, and the cast on the next line expects a String
            // to be there.
            val decoded = arrayOfNulls<Any>(1)
            decodeString(charArrayOf(), separatorLength, true, separatorRotation, separatorOffset, decoded)
            counterElement.text = "$textCount${(decoded[0] as String).intern()}$maxTextCount"
        } else {
            getCounterElement().textView.visibility = View.GONE
        }
    }

    // Announces the limit when it is reached, and the remaining characters at 90% and 50% of it
    private fun announceCount() {
        // At exactly the limit, the limit message is read out. Otherwise, an announcement is made
        // only when the length lands exactly on the 90% or 50% mark. With a limit of 32, those
        // marks are 28 (28.8 truncated), which announces 4 remaining, and 16, which announces 16
        // remaining. A paste that jumps past a mark announces nothing.
        val length = counterEditText?.length() ?: 0
        val remaining = maxTextCount - length
        if (maxTextCount == length) {
            announceForAccessibility(context.getString(R.string.formsStringResource_50b, maxTextCount))
            return
        }
        if (!isNearMax() && !isHalfMax()) {
            return
        }
        announceForAccessibility(
            context.resources.getQuantityString(R.plurals.formsPluralsResource, remaining, remaining)
        )
    }

    /**
     * The 90% mark is truncated to an integer, so a limit of 15 gives 13.
     */
    private fun isNearMax(): Boolean = (counterEditText?.length() ?: 0) == (maxTextCount * 0.9).toInt()

    /**
     * Integer division is used here, so a limit of 15 gives 7.
     */
    private fun isHalfMax(): Boolean = (counterEditText?.length() ?: 0) == maxTextCount / 2

    /**
     * This returns the same field as innerEditText and is null before binding.
     */
    protected fun getCounterFieldView(): EditText? = counterEditText

    /** The view that holds the field; it is enabled only while the form is not read-only. */
    protected abstract fun getContainerView(): View

    /** The field whose content description the form reads. */
    protected abstract fun getFieldView(): View

    /** The hint shown while the form is read-only. */
    protected abstract fun getReadOnlyText(): CharSequence?

    /** The hint shown while the form is disabled. */
    protected abstract fun getDisabledText(): CharSequence?

    /** Applies maxTextCount to the field after its text or limit changes. */
    protected abstract fun updateMaxLength()

    // The members FormTextInput builds on: its container, label and helpers, field and status
    protected fun rootView(): View = containerFrame

    protected fun fieldLabel() = fieldLabel

    protected fun helperTextView() = primaryHelper

    protected fun descriptionTextView() = secondaryHelper

    protected fun innerEditText(): EditText? = counterEditText

    protected fun bindEditText(field: EditText) = setTextField(field)

    /**
     * The color comes from the bound field first, then from the default of enabledColors, then
     * from iconColor.
     */
    protected val currentTextColor: Int
        get() = counterEditText?.currentTextColor ?: enabledColors?.defaultColor ?: iconColor

    protected fun currentTextColorStateList(): ColorStateList? = counterEditText?.textColors

    /** What the form's status says: the error or status helper's text while one shows, else nothing. */
    protected fun statusDescription(): String =
        if (isError || formStatus != TextInputStatus.NEUTRAL) errorHelperText.text?.toString().orEmpty() else ""

    companion object {
        private val decodeKeyData = byteArrayOf()
        private const val DECODE_BASE = 230
        private const val DECODE_KEY = 1474948459

        // Decodes an encoded string into result[0]: each char is shifted by offset and passed through
        // a reflectively loaded transform, then the chars are rotated and optionally reversed.
        private fun decodeString(
            encoded: CharArray,
            length: Int,
            reverse: Boolean,
            rotation: Int,
            offset: Int,
            result: Array<Any?>
        ) {
            // For each index, the character is offset + encoded[index] and is then replaced by the
            // Char that the looked-up transform returns for (code, DECODE_KEY). The caller must
            // pass at least length encoded characters and a result array with one or more slots.
            val state = DecoderState()
            var decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = encoded[state.index]
                decoded[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val value = decoded[position]
                val transformed = try {
                    val args = arrayOf<Any?>(value.code, DECODE_KEY)
                    // The lookup is tried first. Only when it returns null is the method built
                    // from the parameters that follow.
                    var transform = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (transform == null) {
                        val first = TextUtils.indexOf("", "", 0) + 68
                        val second = TextUtils.getTrimmedLength("") + 1150
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val marker = (41097 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        transform = MediaBrowserCompat.CoroutineDebuggingKt(
                            first,
                            second,
                            marker,
                            -107704919,
                            false,
                            decodeKeyString(b.toShort(), b1.toShort(), b1.toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (transform as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // A failure inside the reflective call is rethrown as its underlying cause
                    // when there is one.
                    throw e.cause ?: e
                }
                decoded[position] = transformed
                // Steps the decoder state to the next character
                try {
                    val args = arrayOf<Any?>(state, state)
                    var step = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (step == null) {
                        val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 33
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val second = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 2063
                        val marker = (Color.alpha(0) + 20751).toChar()
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        step = MediaBrowserCompat.CoroutineDebuggingKt(
                            first,
                            second,
                            marker,
                            -108810886,
                            false,
                            decodeKeyString(b.toShort(), b1.toShort(), (b1 - 1).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (step as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This rotates left by rotation, which must not exceed length. For example, "abcde"
            // with a rotation of 2 becomes "cdeab".
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
            }
            // Position i takes the character from position length - 1 - i, so "cdeab" becomes
            // "baedc". As in the first loop, the step call must advance state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var step = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (step == null) {
                            val first = ExpandableListView.getPackedPositionGroup(0L) + 33
                            val second = 2064 - Color.red(0)
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val marker =
                                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 20750).toChar()
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            step = MediaBrowserCompat.CoroutineDebuggingKt(
                                first,
                                second,
                                marker,
                                -108810886,
                                false,
                                decodeKeyString(b.toShort(), b1.toShort(), (b1 - 1).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (step as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = reversed
            }
            // The finished characters become the String that the caller reads from result[0].
            result[0] = String(decoded)
        }

        // Builds a lookup name from the running differences stored in decodeKeyData
        private fun decodeKeyString(first: Short, second: Short, third: Short): String {
            // The first byte is second * 2 + 112, and each later byte is the previous value minus
            // the next entry of the table. Reading starts just after index 3 - first * 2, and the
            // output is third * 2 + 1 bytes long.
            val data = decodeKeyData
            var value = second * 2 + 112
            val size = third * 2 + 1
            var position = 3 - first * 2
            val bytes = ByteArray(size)
            var index: Int
            if (data == null) {
                index = 0
                value = -position + value
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                position++
                if (next == size) {
                    // The hibyte constructor turns each byte into a char whose high byte is 0.
                    return java.lang.String(bytes, 0).toString()
                }
                val b = data[position]
                index = next
                value = -b + value
            }
        }
    }
}
