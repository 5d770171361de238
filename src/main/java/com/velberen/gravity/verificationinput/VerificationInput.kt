/*
 * Draws an EditText as a row of boxes, one per character, for entering a code of four to eight
 * characters. The superclass renders its text at size 0 and onDraw never calls super, so the boxes
 * and characters come from cached geometry instead. That geometry flows onSizeChanged →
 * setWidthAndHeights → buildFieldRects → updateDrawing, and onDraw paints it. A TextWatcher keeps
 * the selection on one box, refreshes the drawing, fires onInputCompleteCallback when the code is
 * full and announces the state for accessibility. Error text and its alignment live in a
 * VerificationInputView attached through setVerificationInputViewParent.
 */
package com.velberen.gravity.verificationinput

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import com.velberen.colors.ktx.getThemeColor
import com.velberen.gravity.utils.extensions.withStyledAttributes
import com.velberen.gravity.verificationinput.coordinates.TextCoordinate
import com.velberen.gravity.verificationinput.textAlignment.VerificationInputTextAlignment
import com.velberen.gravity.verificationinput.utils.MinFloatDelegate
import com.velberen.gravity.verificationinput.utils.lengthOrZero
import com.velberen.gravity.verificationinput.utils.toStringOrEmpty
import o.IntBox
import o.MediaBrowserCompat
import java.lang.reflect.Method
import kotlin.math.min

/**
 * defStyleAttr defaults to the verificationInputStyle theme attribute, so a theme can style every
 * instance when no explicit style is passed.
 */
class VerificationInput @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.verificationInputStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Null until setVerificationInputViewParent is called; while null, setError, setErrorAlignment
     * and the error alignment calls do nothing, and getError returns an empty string.
     */
    private var verificationView: VerificationInputView? = null

    /**
     * Size used to draw characters; setTextSize stores the requested size here and hands 0 to the
     * superclass.
     */
    internal var drawTextSize = 0f

    val defaultColor = getThemeColor(context, com.velberen.gravity.primitives.R.attr.colorBorderDefault)
    val focusColor = getThemeColor(context, com.velberen.gravity.primitives.R.attr.colorBorderFocused)
    val errorColor = getThemeColor(context, com.velberen.gravity.primitives.R.attr.colorBorderError)
    private var disabledColor = getThemeColor(context, com.velberen.gravity.primitives.R.attr.colorBorderDisabled)

    private var fillColor = getThemeColor(context, com.velberen.gravity.primitives.R.attr.colorFillDisabled)
    private var disabledTextColor = getThemeColor(context, com.velberen.gravity.primitives.R.attr.colorTextDisabled)
    /**
     * Border colors for the selected box and for the other enabled boxes, read by
     * updateOutlinePaint on every draw.
     */
    internal var borderFocusedColor = focusColor
    internal var borderUnfocusedColor = defaultColor

    private val fieldSpacing = resources.getDimensionPixelSize(R.dimen.fieldSpacing)
    private val padding = resources.getDimensionPixelSize(R.dimen.padding).toFloat()
    private val textHeight = resources.getDimensionPixelSize(R.dimen.textHeight).toFloat()

    private val passwordLineHeight =
        resources.getDimensionPixelSize(R.dimen.passwordLineHeight).toFloat()

    private val passwordTextSize =
        resources.getDimensionPixelSize(R.dimen.passwordTextSize).toFloat()

    private val strokeWidthFocused =
        resources.getDimensionPixelSize(R.dimen.strokeWidthFocused).toFloat()

    private val defaultFieldWidth = resources.getDimensionPixelSize(R.dimen.defaultFieldWidth)
    private val defaultFieldHeight = resources.getDimensionPixelSize(R.dimen.defaultFieldHeight)
    private val cornerRadius = resources.getDimensionPixelSize(R.dimen.cornerRadius).toFloat()

    /**
     * Recomputed by setWidthAndHeights as the view width divided by numberOfFields.
     */
    internal var fieldWidth: Float by MinFloatDelegate(1f, 1f)
    internal var fieldHeight: Float by MinFloatDelegate(1f, 1f)
    /**
     * Box width minus fieldSpacing, which leaves a gap between neighbouring boxes.
     */
    private var fieldDrawnWidth: Float by MinFloatDelegate(1f, 1f)

    /**
     * Receives the full text from the watcher once inputLength reaches numberOfFields with the
     * caret at the end; the default does nothing.
     */
    internal var onInputCompleteCallback: (String) -> Unit = { }

    /**
     * onDraw only reads these two lists, so any change to text or size must pass through
     * buildFieldRects or updateDrawing before the next draw.
     */
    internal var fieldRectList = listOf<RectF>()
    internal var textDrawingList = listOf<TextCoordinate>()

    private val emptyDescription = context.resources.getString(R.string.emptyDescription)
    private val filledDescription = context.resources.getString(R.string.filledDescription)
    private val entryDescription = context.resources.getString(R.string.entryDescription)
    var talkBackPrefix: String = context.getString(R.string.talkBackPrefix)

    var numberOfFields: Int = 6
        set(value) {
            // Clamped to 4..8: 10 becomes 8 and 2 becomes 4.
            field = when {
                value < 4 -> 4
                value > 8 -> 8
                else -> value
            }
            // Drops any existing LengthFilter but keeps the other filters, so the editor accepts
            // at most numberOfFields characters.
            val affix = filters.filterNot { it.javaClass == InputFilter.LengthFilter::class.java }
            filters = (affix + InputFilter.LengthFilter(numberOfFields)).toTypedArray()
            // Truncates the current text to the new count: seven characters with numberOfFields
            // set to 6 keep the first six.
            val editedText: String? = text?.subSequence(0, numberOfFields.coerceAtMost(text.lengthOrZero()))?.toString()

            val ss = SpannableStringBuilder(editedText)
            // Assigning the text runs the watcher when it is installed, refreshing selection and
            // drawing.
            text = ss

            invalidate()
        }

    /**
     * Runs before textDrawPaint, fillPaint and outlinePaint are initialised, because Kotlin runs
     * initialisers in declaration order; nothing called here touches those paints except through
     * safe calls.
     */
    init {
        withStyledAttributes(attrs, R.styleable.VerificationInput) { array ->
            numberOfFields = array.getInt(R.styleable.VerificationInput_numberOfFields, 6)
        }
        // Passes the current textSize through the override, which stores it in drawTextSize and
        // zeroes the superclass size.
        setTextSize(textSize)
        addWatchers()
    }

    /**
     * Created after the first init block, so createTextPaint reads drawTextSize and inputType as
     * they stand at that point.
     */
    internal var textDrawPaint: TextPaint? = createTextPaint()
    private var fillPaint: Paint = createFillPaint()
    /**
     * createOutlinePaint calls updateOutlinePaint while this property is still null, so that call
     * changes nothing; the stroke width and color are first set in onDraw.
     */
    internal var outlinePaint: Paint? = createOutlinePaint()

    init {
        // IME_FLAG_NO_EXTRACT_UI stops the keyboard from opening its full-screen editor, which
        // would show the raw text instead of the boxes.
        imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
    }

    /**
     * Routes errors to the parent view instead of EditText's own error popup.
     */
    override fun setError(error: CharSequence?) {
        verificationView?.setError(error)
    }

    override fun getError(): CharSequence? {
        return errorText()
    }

    private fun errorText(): String = verificationView?.getErrorText() ?: ""

    fun setErrorAlignment(errorAlignment: VerificationInputTextAlignment) {
        verificationView?.setErrorAlignment(errorAlignment)
    }

    internal fun setVerificationInputViewParent(parent: VerificationInputView) {
        verificationView = parent
    }

    /**
     * Either the text or the number password variation counts, which switches drawing to
     * passwordTextSize and passwordLineHeight and makes accessibility report fields as filled
     * instead of reading characters.
     */
    private fun isPasswordInput(): Boolean =
        (inputType and InputType.TYPE_TEXT_VARIATION_PASSWORD) == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
            (inputType and InputType.TYPE_NUMBER_VARIATION_PASSWORD) == InputType.TYPE_NUMBER_VARIATION_PASSWORD

    /**
     * Selects one character rather than placing a caret: index 2 in a six-character text selects
     * 2..3. An index at or past the end becomes a caret at the end, so 9 becomes 6, and negatives
     * become 0.
     */
    override fun setSelection(index: Int) {
        val selection = index.coerceIn(0, text.lengthOrZero())
        if (selection < text.lengthOrZero()) {
            setSelection(selection, selection + 1)
        } else {
            super.setSelection(selection)
        }
    }

    override fun setSelection(start: Int, stop: Int) {
        // Both ends are clamped into the text, and stop is never before start.
        val s = start.coerceIn(0, text.lengthOrZero())
        super.setSelection(s, stop.coerceIn(s, text.lengthOrZero()))
    }

    /**
     * Lets the superclass handle the touch first, then replaces its cursor placement with the box
     * under the touch x.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val handled = if (event != null) super.onTouchEvent(event) else false
        event?.let { setSelection(indexAt(it.x)) }
        return handled
    }

    override fun onDraw(canvas: Canvas) {
        // The box whose index equals selectionStart gets the focused stroke and color while the
        // view has focus; every other box gets the unfocused style.
        fieldRectList.withIndex().map { (index, rect) ->
            updateOutlinePaint(index == selectionStart && hasFocus())
            // Disabled boxes get a filled background under the outline.
            if (!isEnabled) {
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint)
            }
            outlinePaint?.let { canvas.drawRoundRect(rect, cornerRadius, cornerRadius, it) }
        }

        // Characters are drawn after all boxes so they sit on top of the outlines.
        textDrawingList.forEach { coord ->
            textDrawPaint?.let {
                canvas.drawText(coord.text, coord.x, coord.y, it)
            }
        }
    }

    fun updateDrawing() {
        // For password input each character is compared with ' ': a space becomes the string from
        // decodeString and any other character becomes empty, and the results are joined.
        val text: String = if (isPasswordInput()) {
            // Password input draws a replacement for each character instead of the character itself
            this.text.toStringOrEmpty()
                .map { if (it == ' ') decodeString('\u0000', 1, 0).intern() else "" }
                .joinToString(separator = "")
        } else {
            this.text.toStringOrEmpty()
        }
        val list = text.indices.map {
            // Uses the same left edge as buildFieldRects so each character lines up with its box:
            // with fieldWidth 50, padding 2 and fieldDrawnWidth 42, index 1 spans 54..96, and a
            // 10-pixel glyph is centred at x 70.
            val rectLeft = it * fieldWidth + padding * 2f
            val rectRight = fieldDrawnWidth + rectLeft
            val textWidth = textDrawPaint?.measureText(text, it, it + 1) ?: 0f
            val midWidth = (rectLeft + rectRight - textWidth) / 2f
            val textVerticalSize = if (isPasswordInput()) passwordTextSize else drawTextSize

            val lineSize = if (isPasswordInput()) passwordLineHeight else textHeight
            val verticalMid = height / 2f + textVerticalSize / 2f - lineSize / 2f

            TextCoordinate(midWidth, verticalMid, text[it].toString())
        }
        textDrawingList = list
    }

    private fun buildFieldRects() {
        // Builds one rectangle per field whatever the text length; each spans from padding down to
        // fieldHeight.
        fieldRectList = (0 until numberOfFields).map {
            val rectLeft = it * fieldWidth + padding * 2f
            RectF(
                rectLeft, padding, fieldDrawnWidth + rectLeft, fieldHeight
            )
        }

        // Character positions depend on the new widths, so they are recomputed right after the
        // boxes.
        updateDrawing()
    }

    override fun setTextSize(size: Float) {
        drawTextSize = size
        // A superclass size of 0 keeps EditText's own text out of sight while drawTextSize drives
        // the custom drawing.
        super.setTextSize(0f)
    }

    override fun setTypeface(tf: Typeface?) {
        // Keeps the drawing paint and the superclass typeface in step.
        textDrawPaint?.typeface = tf
        super.setTypeface(tf)
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the text color is switched here; boxes read isEnabled during onDraw.
        textDrawPaint?.color = if (enabled) currentTextColor else disabledTextColor
        return super.setEnabled(enabled)
    }

    /**
     * Reads font features, typeface, colors and sizes once, at creation.
     */
    private fun createTextPaint(): TextPaint {
        val paint = TextPaint()
        paint.fontFeatureSettings = fontFeatureSettings
        paint.typeface = typeface
        paint.color = if (isEnabled) currentTextColor else disabledTextColor
        paint.textSize = if (isPasswordInput()) passwordTextSize else drawTextSize
        return paint
    }

    private fun createFillPaint(): Paint = Paint().apply {
        style = Paint.Style.FILL
        color = fillColor
    }

    private fun createOutlinePaint(): Paint = Paint().apply {
        style = Paint.Style.STROKE
        updateOutlinePaint(false)
    }

    private fun updateOutlinePaint(isFocused: Boolean) {
        // The selected box uses strokeWidthFocused; the others use padding as their stroke width.
        outlinePaint?.strokeWidth = if (isFocused) strokeWidthFocused else padding
        outlinePaint?.color = when {
            isEnabled && isFocused -> borderFocusedColor
            isEnabled -> borderUnfocusedColor
            else -> disabledColor
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilds box and character geometry from the new size, then realigns the parent's error
        // text.
        setWidthAndHeights()
        verificationView?.alignErrorToInput()
    }

    /**
     * Defaults to the current size but accepts explicit values. A width of 300 with six fields
     * gives fieldWidth 50. fieldHeight is the height minus padding, but never less than the
     * smaller of drawTextSize and the view's own width (not useWidth): height 60, padding 4 and
     * text size 40 give 56.
     */
    internal fun setWidthAndHeights(useWidth: Float = width.toFloat(), useHeight: Float = height.toFloat()) {
        fieldWidth = useWidth / numberOfFields
        fieldHeight = (useHeight - padding).coerceAtLeast(min(drawTextSize.toInt(), width).toFloat())
        fieldDrawnWidth = fieldWidth - fieldSpacing
        buildFieldRects()
    }

    /**
     * Skips super.onMeasure; the size comes from the field count and default dimensions.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
        verificationView?.alignErrorToInput()
    }

    private fun measureWidth(widthMeasureSpec: Int): Int {
        val size = View.MeasureSpec.getSize(widthMeasureSpec)
        val parentWidth = (parent as View?)?.measuredWidth ?: Int.MAX_VALUE
        // AT_MOST caps the default total at the given size and UNSPECIFIED uses the default. In
        // other modes the spec size is taken as one field's width, so 300 with six fields and
        // spacing 8 gives 1840 before the parent cap.
        val desiredWidth = when (View.MeasureSpec.getMode(widthMeasureSpec)) {
            View.MeasureSpec.AT_MOST -> min(defaultTotalWidth(), size)
            View.MeasureSpec.UNSPECIFIED -> defaultTotalWidth()
            else -> totalWidth(size)
        }
        // Never wider than the parent
        return View.resolveSize(desiredWidth, 0).coerceAtMost(parentWidth)
    }

    private fun measureHeight(heightMeasureSpec: Int): Int {
        val size = View.MeasureSpec.getSize(heightMeasureSpec)
        // Same mode handling as the width, except that an exact size is used directly.
        val desiredHeight = when (View.MeasureSpec.getMode(heightMeasureSpec)) {
            View.MeasureSpec.AT_MOST -> min(defaultFieldHeight, size)
            View.MeasureSpec.UNSPECIFIED -> defaultFieldHeight
            else -> size
        }
        return View.resolveSize(desiredHeight, 0)
    }

    /**
     * For example, defaultFieldWidth 40 with six fields and spacing 8 gives 240 + 40 = 280.
     */
    private fun defaultTotalWidth(): Int = totalWidth(defaultFieldWidth)

    // Width of all fields plus the spacing between them
    private fun totalWidth(singleFieldWidth: Int): Int =
        singleFieldWidth * numberOfFields + (numberOfFields - 1) * fieldSpacing

    /**
     * Box under x, capped at the text length so a tap past the last character lands at the end: x
     * 130 with fieldWidth 50 gives 2. Padding is not subtracted.
     */
    private fun indexAt(xPos: Float): Int = min((xPos / fieldWidth).toInt(), text.lengthOrZero())

    private fun addWatchers() {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Re-applies the selection so the caret becomes a one-character selection, or
                // stays at the end when the text is fully typed.
                setSelection(selectionEnd)
                updateDrawing()

                // Completion needs a full count and the caret at the end, so editing a middle box
                // of a full code does not fire the callback.
                if (inputLength(s) == numberOfFields && s != null) {
                    if (selectionStart == s.length) {
                        onInputCompleteCallback.invoke(s.toStringOrEmpty())
                    }
                }

                // Announces on every text change, not only on completion.
                s?.let { announceForAccessibility(buildAccessibilityDescription(it)) }
            }
        })

        // Returning true from handleKeyEvent consumes the key before EditText sees it.
        setOnKeyListener { _, _, event ->
            handleKeyEvent(event)
        }
    }

    /**
     * Starts with talkBackPrefix. While selectionStart is inside the fields, it adds the position
     * and the current field's state: six fields with the caret at 2 give position 3 of 6. Past the
     * last field, it adds the whole entered content instead.
     */
    fun buildAccessibilityDescription(s: Editable): String {
        val description = StringBuilder()

        description.append("$talkBackPrefix, ")

        if (selectionStart < numberOfFields) {
            val position = context.resources.run {
                getString(R.string.fieldPosition, selectionStart + 1, numberOfFields)
            }
            description.append("$position, ")
        } else {
            description.append(buildAccessibilityText(true))
        }

        if (selectionStart < numberOfFields) {
            description.append("${describeCurrent(s)}, ")
        }

        return description.toString()
    }

    /**
     * Appends the decodeString result after the formatted error, or returns an empty string when
     * there is no error.
     */
    private fun errorDescription(): String = if (errorText().isNotEmpty()) {
        "${context.getString(R.string.errorPrefix, errorText())}" + decodeString('\u0000', 1, 0).intern()
    } else {
        ""
    }

    private fun describeCurrent(s: Editable): String {
        // A field holding a character reports filledDescription for password input and the
        // character otherwise; a caret at or past the end reports emptyDescription.
        if (s.length > 0 && s.length > selectionStart) {
            if (isPasswordInput()) {
                return filledDescription
            }
            return context.resources.getString(R.string.characterDescription, s[selectionStart].toString())
        }
        return emptyDescription
    }

    private fun buildAccessibilityText(isAdd: Boolean): String {
        val detail = StringBuilder()

        // Plain input joins the characters with the decodeString result and ends with ", ";
        // password input never exposes characters.
        if (!isPasswordInput()) {
            val readableNumber = text.toString().toCharArray()
                .joinToString(separator = decodeString('\u0000', 1, 0).intern())
            detail.append("$readableNumber, ")
        } else {
            detail.append(repeatEntries(isAdd))
        }

        return detail.toString()
    }

    /**
     * With isAdd, returns one entryDescription per character, each followed by ", ", so three
     * characters give three entries; without isAdd it returns an empty string.
     */
    private fun repeatEntries(isAdd: Boolean): String {
        var accessibilityBase = ""
        text?.let { editable ->
            repeat(editable.length) {
                accessibilityBase = if (isAdd) {
                    "$accessibilityBase$entryDescription, "
                } else {
                    "$accessibilityBase"
                }
            }
        }
        return accessibilityBase
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        val currentText: CharSequence? = text
        // Only non-empty text is described, and password text contributes an empty readable part
        // because isAdd is false here.
        if (!currentText.isNullOrEmpty() && info != null) {
            val error = errorDescription()
            val readable = buildAccessibilityText(false)
            info.text = readable + errorDescription()
            // Password input allows numberOfFields plus the error length. Other input doubles the
            // field count, so six fields and a 10-character error give 22.
            info.maxTextLength = if (isPasswordInput()) {
                numberOfFields + error.length
            } else {
                numberOfFields * 2 + error.length
            }
        }
    }

    internal fun handleKeyEvent(event: KeyEvent): Boolean {
        val key = event.keyCode
        // Only ACTION_DOWN is handled; key releases return false.
        if (event.action == KeyEvent.ACTION_DOWN) {
            // DEL before the last character overwrites in place with the decodeString result
            // instead of deleting, so the text length and later boxes stay put. If the current
            // character already equals that string and is not first, the previous one is
            // overwritten and selected.
            if (selectionStart < text.lengthOrZero() - 1 && key == KeyEvent.KEYCODE_DEL) {
                var selectIndex = selectionStart
                val current = text?.get(selectIndex).toString()

                if (current == decodeString('\u0000', 1, 0).intern() && selectIndex > 0) {
                    selectIndex--
                }
                val ss = SpannableStringBuilder(
                    text?.replaceRange(selectIndex, selectIndex + 1, decodeString('\u0000', 1, 0).intern())
                )
                text = ss
                setSelection(selectIndex)
                return true
            }
            // The arrow keys move one box. Enter, centre and DEL on the last character return
            // false, so EditText handles them normally.
            return when (key) {
                KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_DPAD_UP_LEFT -> {
                    setSelection(selectionStart - 1)
                    true
                }
                KeyEvent.KEYCODE_DPAD_RIGHT,
                KeyEvent.KEYCODE_DPAD_UP_RIGHT -> {
                    setSelection(selectionStart + 1)
                    true
                }
                KeyEvent.KEYCODE_ENTER,
                KeyEvent.KEYCODE_NUMPAD_ENTER,
                KeyEvent.KEYCODE_DPAD_CENTER,
                KeyEvent.KEYCODE_DEL -> false
                else -> {
                    // Any other key is consumed only when the text is full and the caret is at the
                    // end, which blocks input past the last box.
                    return text.lengthOrZero() >= numberOfFields && selectionStart == text.lengthOrZero()
                }
            }
        }
        return false
    }

    fun inputLength(s: Editable?): Int {
        // Only an inputType exactly equal to TYPE_CLASS_NUMBER removes occurrences of the
        // decodeString result before counting, so the values handleKeyEvent writes in place are
        // left out of the completion count.
        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            return s.toStringOrEmpty().replace(decodeString('\u0000', 1, 0).intern(), "").length
        }
        return s.lengthOrZero()
    }

    private companion object {
        private val ENCODED_CHARS = charArrayOf('\u3352')
        private const val DECODE_KEY = 6045234767639371762L
        private val NAME_TABLE = byteArrayOf()

        // Decodes a string from ENCODED_CHARS using the reflective helpers resolved through MediaBrowserCompat
        private fun decodeString(key: Char, length: Int, offset: Int): String {
            // Makes two passes of length steps. The first turns each char of ENCODED_CHARS,
            // starting at offset, into a Long through two reflected static calls; the second
            // narrows each Long to a Char. The counter moves only through the reflected step
            // method.
            val counter = IntBox()
            val values = LongArray(length)
            counter.value = 0
            while (counter.value < length) {
                val index = counter.value
                val encoded = ENCODED_CHARS[offset + index]
                val mixed = invokeStatic(charValueMethod(), encoded.code) as Long
                values[index] = invokeStatic(keyMixMethod(), mixed, index.toLong(), DECODE_KEY, key.code) as Long
                invokeStatic(counterStepMethod(), counter, counter)
            }
            val chars = CharArray(length)
            counter.value = 0
            while (counter.value < length) {
                chars[counter.value] = values[counter.value].toInt().toChar()
                invokeStatic(counterStepMethod(), counter, counter)
            }
            return String(chars)
        }

        /**
         * Each getter tries the single-Int lookup first and falls back to the longer overload with
         * the listed parameter types; if both return null, the cast to Method throws.
         */
        private fun charValueMethod(): Method =
            (MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                    30, 771, 38418.toChar(), -1012313643, false,
                    decodeName(0, 0, 0), arrayOf<Class<*>>(Integer.TYPE)
                )) as Method

        private fun keyMixMethod(): Method =
            (MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                    32, 192, 65160.toChar(), 1658801404, false, "",
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                )) as Method

        private fun counterStepMethod(): Method =
            (MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                    17, 2183, 32849.toChar(), 1853807807, false,
                    decodeName(1, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )) as Method

        // Rethrows the original failure of the invoked method
        private fun invokeStatic(method: Method, vararg args: Any?): Any? =
            try {
                // A null receiver targets a static method.
                method.invoke(null, *args)
            } catch (e: Throwable) {
                // InvocationTargetException carries the invoked method's exception as its cause;
                // failures without a cause are rethrown unchanged.
                throw e.cause ?: e
            }

        private fun decodeName(base: Byte, start: Short, end: Short): String {
            var value = 117 - base * 52
            val table: ByteArray? = NAME_TABLE
            val scaledStart = start * 3
            var position = end * 3 + 4
            // Every call here passes start 0, so out holds one byte and the loop returns right
            // after writing it, without indexing NAME_TABLE.
            val out = ByteArray(1 - scaledStart)
            val last = 0 - scaledStart
            var index = -1
            if (table == null) {
                position++
                value += last
            }
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value += table!![position]
                position++
            }
        }
    }
}
