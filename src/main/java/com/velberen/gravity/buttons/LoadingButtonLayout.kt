package com.velberen.gravity.buttons

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.widget.TextViewCompat
import cipher.DecodeState
import cipher.MethodRegistry
import com.velberen.colors.ktx.getThemeColor
import com.velberen.gravity.utils.extensions.withStyledAttributes
import com.velberen.ui.utils.MathUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import java.lang.reflect.Method

/**
 * When supplied with a [MaterialButton] or [FloatingActionButton], it allows for the set of it
 * into a loading state.
 *
 * When loading state is set to true, a progress indicator will be displayed over the button.
 * When set back to false, the progress indicator will disappear and the button will return to
 * its normal state.
 *
 * To turn this button on, wrap your either Material button or a Floating Action Button  with
 * [LoadingButtonLayout]. You can then use the [setLoading] method or [isLoading] to turn on the
 * loading state.
 *
 * ```
 * <com.velberen.gravity.buttons.LoadingButtonLayout
 *  ...
 *      <com.google.android.material.button.MaterialButton
 *          ...
 *      />
 *
 * <com.velberen.gravity.buttons.LoadingButtonLayout
 *  ...
 *      <com.google.android.material.floatingactionbutton.FloatingActionButton
 *          ...
 *      />
 * ```
 *
 * Note that this layout assumes that there is only one view and doesn't compensate for layout
 * issues caused by having more than one child.
 *
 * @param context in which layout is being created
 * @param attrs associated with class
 * @param defStyleAttr extra attributes
 */
class LoadingButtonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Default contentDescription to be used for the target view
     */
    private var contentDescriptionText: CharSequence = ""

    /**
     * Label to be used when concatenating contentDescription when loading is true
     */
    private lateinit var labelText: String

    /**
     * Hint announced for accessibility when loading starts
     */
    private lateinit var hintText: String

    /**
     * Fallback tint color resolved from the theme
     */
    private var defaultTint: Int = 0

    /**
     * Set of animators for loading state
     */
    private var animatorSet: AnimatorSet = AnimatorSet()

    /**
     * The original button's text color
     */
    var originalTextColor: Int = Color.BLACK

    /**
     * The progress indicator, which animates while loading
     */
    private lateinit var progressIndicator: CircularProgressIndicator

    /**
     * Animates the width or height of the button to a smaller size, providing room for the
     * progress indicator.  Used only with [ExtendedFloatingActionButton]s
     */
    private var sizeAnimator: ValueAnimator? = null

    /**
     * Animates the alpha of the target's text and icon colors while fading in the progress
     * indicator
     */
    private var fadeAnimator: ValueAnimator? = null

    /**
     * The target view.  Can only be a [MaterialButton] or [FloatingActionButton]
     */
    private var buttonView: View? = null

    /**
     * Controls whether the loading state is active or not
     */
    var isLoading: Boolean = false
        set(loading) {
            if (field != loading) {
                applyLoadingState(loading)
                field = loading
                if (loading) {
                    announceForAccessibility("$hintText, $labelText")
                }
                updateContentDescription()
                buttonView?.isClickable = !loading
            }
        }

    /**
     * Whether the attached view is an [ExtendedFloatingActionButton], which determines whether the
     * size animator is applied as well.
     */
    private var extendedFab = false

    /**
     * Setup label and hint text for content description.  Inflates [R.layout.loading_button_layout],
     * extracts the progress indicator, and sets attributes from XML file.
     */

    init {
        labelText = context.resources.getString(R.string.res2)
        hintText = context.resources.getString(R.string.res3)
        defaultTint = getThemeColor(
            context,
            com.velberen.gravity.primitives.R.attr.colorPrimaryContrastTint
        )
        View.inflate(context, R.layout.res2, this)
        progressIndicator = findViewById(R.id.res3)!!
        progressIndicator.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO

        // extract attrs from XML and apply to LoadingButtonLayout
        withStyledAttributes(attrs, R.styleable.res3) {
            isLoading = it.getBoolean(R.styleable.res2, false)
        }
    }

    private fun applyLoadingState(loading: Boolean) {
        animatorSet.apply {
            playTogether(pendingAnimators())
            if (!loading) {
                reverse()
            } else {
                start()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        buttonView?.let {
            sizeAnimator = createSizeAnimator(it)
        }
    }

    private fun updateContentDescription() {
        val view = buttonView ?: return
        view.contentDescription = if (!isLoading) contentDescriptionText.toString()
        else {
            val separator = arrayOfNulls<Any>(1)
            decodeString(Color.green(0) + 127, null, byteArrayOf(-127), null, separator)
            StringBuilder()
                .append(labelText)
                .append((separator[0] as String).intern())
                .append(contentDescriptionText)
                .toString()
        }
    }

    /**
     * Adds a view to the loading button.
     *
     * Only a [MaterialButton] or [FloatingActionButton] target, or the
     * [CircularProgressIndicator] with id progress, is added; any other child is dropped.
     *
     * @param child view to be added
     * @param index position in the view tree to be added
     * @param params of the view to be added
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child is MaterialButton || child is FloatingActionButton) {
            super.addView(child, 0, params)
            contentDescriptionText = when (child) {
                is com.google.android.material.button.MaterialButton ->
                    child.contentDescription ?: child.text ?: ""
                else -> child.contentDescription ?: ""
            }
            attachTargetView(child)
        }
        // The progress indicator is always inserted at index 0, regardless of where it appears in
        // the XML.
        else if (child.id == R.id.res3) {
            super.addView(child, 0, params)
        }
        if (child is ExtendedFloatingActionButton) {
            extendedFab = true
        }
    }

    /**
     * Stores the target view, captures its text color for the progress indicator and sets up
     * the fade animator.
     */
    private fun attachTargetView(view: View) {
        buttonView = view
        originalTextColor = when (view) {
            is MaterialButton -> view.currentTextColor
            is FloatingActionButton -> view.imageTintList?.getColorForState(
                view.drawableState,
                defaultTint
            ) ?: defaultTint
            else -> defaultTint
        }
        progressIndicator.indeterminateDrawable?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(originalTextColor, BlendModeCompat.SRC_IN)
        createFadeAnimator(view)
    }

    /**
     * Set up animator that represents the move of the text color to indicator color during the
     * loading transition.
     *
     * @param view loading state to be applied to
     */
    private fun createFadeAnimator(view: View) {
        fadeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(updateColorFrame(this@LoadingButtonLayout, this, view))
        }
        updateContentDescription()
    }

    private fun setButtonTextAppearance(appearance: Int) {
        (buttonView as? TextView)?.let { TextViewCompat.setTextAppearance(it, appearance) }
    }

    /**
     * Creates the [ValueAnimator] that represents the change in the width of the
     * [ExtendedFloatingActionButton] (EFAB) when the floating action start and stop animating. The
     * EFAB will shrink in either width or height on the start of the loading and increase back to
     * original size on the end. Only applies to width or height depending on the original width or
     * height respectively.
     * This control the frame animation that is constantly updating the frame of the loading
     * animation, starting with start value (the larger of the view's width and height) and end
     * value (the smaller of the two).
     */
    private fun createSizeAnimator(view: View): ValueAnimator {
        val smallSize = Integer.min(view.measuredWidth, view.measuredHeight)
        val largeSize = Integer.max(view.measuredWidth, view.measuredHeight)
        val modifyWidth = view.measuredWidth == largeSize
        return ValueAnimator.ofInt(largeSize, smallSize).apply {
            duration = 333
            interpolator = AccelerateDecelerateInterpolator()
            doOnStart {
                setButtonTextAppearance(0)
            }
            doOnEnd {
                setButtonTextAppearance(1)
            }
            addUpdateListener(updateSize(view, modifyWidth))
        }
    }

    private fun pendingAnimators(): List<ValueAnimator> {
        val animators = mutableListOf<ValueAnimator>()
        fadeAnimator?.let { animators.add(it) }
        sizeAnimator?.let { if (extendedFab) animators.add(it) }
        return animators
    }

    /**
     * Insures that contents of container can drawn outside container's original bounds, mainly
     * drawn when the progress indicator is drawn outside of target button
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (childCount != 0) {
            (parent as? ViewGroup)?.clipChildren = false
        }
        if (isLoading && fadeAnimator?.isRunning != true) {
            fadeAnimator?.start()
        }
    }

    private fun updateColorFrame(
        layout: LoadingButtonLayout,
        animator: ValueAnimator,
        view: View
    ): ValueAnimator.AnimatorUpdateListener {
        return ValueAnimator.AnimatorUpdateListener {
            val alpha = Color.alpha(layout.originalTextColor)
            val red = Color.red(layout.originalTextColor)
            val green = Color.green(layout.originalTextColor)
            val blue = Color.blue(layout.originalTextColor)
            val modifiedAlpha = MathUtils.interpolateInt(alpha, animator.animatedFraction)
            // Generate a temporary color filter containing the current values in order to insure that
            // the progress indicator's icon colors and the button's text and icon colors match
            val colorTemp = Color.argb(modifiedAlpha, red, green, blue)
            val colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                colorTemp, BlendModeCompat.SRC_IN
            )
            when (view) {
                is MaterialButton -> view.apply {
                    setTextColor(colorTemp)
                    icon?.colorFilter = colorFilter
                    compoundDrawables.forEach { it?.colorFilter = colorFilter }
                }
                is FloatingActionButton -> view.drawable.colorFilter = colorFilter
            }
            layout.progressIndicator.apply {
                // Keep the progress indicator hidden for the first tenth of the animation
                visibility =
                    if (animator.animatedFraction < 0.1f) View.GONE else {
                        // Raise the indicator one unit above the target button's elevation so it
                        // is drawn on top of it
                        elevation = view.elevation + 1f
                        View.VISIBLE
                    }
                this.alpha = animator.animatedFraction
            }
        }
    }
}

/**
 * Update the [ValueAnimator] that represents the change in width or height of the
 * [ExtendedFloatingActionButton] (EFAB) when the floating action start and stop animating. The
 * EFAB will shrink in either width or height on the start of the loading and increase back to
 * original size on the end.
 * This control the frame animation that is constantly updating the frame of the loading
 * animation, applying the animated value to the width or the height of the view.
 */
private fun updateSize(
    view: View,
    modifyWidth: Boolean
): ValueAnimator.AnimatorUpdateListener {
    return ValueAnimator.AnimatorUpdateListener {
        val modifiedValue = it.animatedValue as Int
        view.layoutParams.apply {
            if (modifyWidth) {
                width = modifiedValue
            } else {
                height = modifiedValue
            }
            view.layoutParams = this
        }
    }
}

private val cipherTable: CharArray = charArrayOf('\ua0d0')
private val cipherKey = 1089839152
private val decodeFromChars = true
private val decodeFromBytes = true
private val nameTable: ByteArray = byteArrayOf()

/**
 * Decodes an obfuscated string and stores it in the first slot of [out].
 */
private fun decodeString(
    offset: Int,
    ints: IntArray?,
    bytes: ByteArray?,
    chars: CharArray?,
    out: Array<Any?>
) {
    val state = DecodeState()
    var table = cipherTable
    if (table != null) {
        val length = table.size
        val mapped = CharArray(length)
        for (index in 0 until length) {
            val character = table[index]
            val mappedChar = try {
                val args = arrayOf<Any?>(character.code)
                var method = MethodRegistry.get(-266190856)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val first = java.lang.Long.signum(uptimeMillis) + 25
                    val second = ExpandableListView.getPackedPositionGroup(0L) + 2200
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    method = MethodRegistry.load(
                        first,
                        second,
                        (55233 - java.lang.Long.signum(packedPosition)).toChar(),
                        350973864,
                        false,
                        "",
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            mapped[index] = mappedChar
        }
        table = mapped
    }
    val key = cipherKey
    val keyValue = try {
        val args = arrayOf<Any?>(key)
        val cached = MethodRegistry.get(1596886212)
        ((cached ?: MethodRegistry.load(
            40 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            View.resolveSizeAndState(0, 0, 0) + 118,
            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 31112).toChar(),
            -1142432620,
            false,
            "",
            arrayOf<Class<*>>(Integer.TYPE)
        )) as Method).invoke(null, *args) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    if (decodeFromBytes) {
        state.length = bytes!!.size
        val result = CharArray(state.length)
        state.position = 0
        while (state.position < state.length) {
            result[state.position] =
                (table[bytes[state.length - 1 - state.position] + offset].code - keyValue).toChar()
            try {
                val args = arrayOf<Any?>(state, state)
                var method = MethodRegistry.get(-48914213)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val first = 35 - java.lang.Long.signum(uptimeMillis)
                    val second = ExpandableListView.getPackedPositionGroup(0L) + 1983
                    val third = (8567 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                    val zero: Byte = 0
                    method = MethodRegistry.load(
                        first,
                        second,
                        third,
                        433909899,
                        false,
                        decodeName(zero, zero, zero),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(result)
        return
    }
    if (decodeFromChars) {
        state.length = chars!!.size
        val result = CharArray(state.length)
        state.position = 0
        while (state.position < state.length) {
            result[state.position] =
                (table[chars[state.length - 1 - state.position].code - offset].code - keyValue).toChar()
            try {
                val args = arrayOf<Any?>(state, state)
                var method = MethodRegistry.get(-48914213)
                if (method == null) {
                    val first = 34 - Color.alpha(0)
                    val second = 1982 - TextUtils.indexOf("", '0', 0, 0)
                    val third = ((ViewConfiguration.getTouchSlop() shr 8) + 8567).toChar()
                    val zero: Byte = 0
                    method = MethodRegistry.load(
                        first,
                        second,
                        third,
                        433909899,
                        false,
                        decodeName(zero, zero, zero),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(result)
        return
    }
    state.length = ints!!.size
    val result = CharArray(state.length)
    state.position = 0
    while (state.position < state.length) {
        result[state.position] =
            (table[ints[state.length - 1 - state.position] - offset].code - keyValue).toChar()
        state.position++
    }
    out[0] = String(result)
}

/**
 * Builds the reflective lookup name used by [decodeString].
 */
private fun decodeName(lengthSeed: Byte, valueSeed: Byte, indexSeed: Byte): String {
    var index = 3 - indexSeed * 3
    var value = valueSeed * 4 + 104
    val scaled = lengthSeed * 4
    val source = nameTable
    val result = ByteArray(1 - scaled)
    val last = 0 - scaled
    var position = -1
    if (source == null) {
        value = index + -last
    }
    while (true) {
        position++
        index++
        result[position] = value.toByte()
        if (position == last) {
            return String(result, Charsets.ISO_8859_1)
        }
        value += -source[index]
    }
}
