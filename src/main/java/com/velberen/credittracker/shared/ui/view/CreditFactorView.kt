/*
 * Shows a credit-factor row and reacts to taps on it. setupView stores the component, fills three
 * frames of a lazily inflated binding with text views for the title, subtitle and grade, stretches
 * the grade view, and installs a click listener. A click builds an Intent whose data is the stored
 * link, hands it to the listener as a HandleIntent action and records the click tag, while present
 * reports the screen tag. The companion builds strings from character and byte tables through
 * methods resolved by reflection.
 */
package com.velberen.credittracker.shared.ui.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.velberen.credittracker.api.model.page.CreditFactorComponent
import com.velberen.credittracker.databinding.CreditFactorComponentViewBinding
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.BFFComponentManagerImpl
import java.lang.reflect.Method
import o.IconCompatParcelizer
import o.MediaBrowserCompat

class CreditFactorView : ConstraintLayout, Presentable {

    /**
     * Inflated on first access with this view as parent, so the frames are attached here; later
     * reads return the same binding.
     */
    private val layoutChild: CreditFactorComponentViewBinding by lazy {
        CreditFactorComponentViewBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor (context: Context) : this(context, null)

    constructor (context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor (context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Set only by setupView; until then it stays null, and every reader goes through a safe call.
     */
    private var component: CreditFactorComponent? = null

    /**
     * bindChildren has to run first, because layoutParamsForChild reads child zero of
     * contentFrame, which exists only once a view was added there.
     */
    fun setupView(creditFactorComponent: CreditFactorComponent, componentViewListener: ComponentViewListener) = with(creditFactorComponent) {
        component = creditFactorComponent
        bindChildren()
        layoutParamsForChild()
        setClickListener(componentViewListener)
    }

    private fun setClickListener(componentViewListener: ComponentViewListener) {
        // setOnClickListener replaces any earlier listener, so only the listener from the latest
        // setupView receives clicks.
        setOnClickListener { handleClick(componentViewListener) }
    }

    private fun handleClick(componentViewListener: ComponentViewListener) {
        // The action comes from decodeString, and the URI is parsed from the stored link at click
        // time, so it follows the latest setupView.
        val actionView = Intent(decodeString(byteArrayOf(), false, intArrayOf()).intern())
            .apply {
                data = Uri.parse(this@CreditFactorView.component?.link)
            }
        componentViewListener.onAction(ComponentAction.HandleIntent(actionView))
        val ctaOnClickAnalyticsTag = component?.ctaOnClickAnalyticsTag
        // A repository with a non-empty tag gets trackAction; also returns the repository, so the
        // elvis branch is skipped. Otherwise trackEvent runs. Example: tag "" with a repository
        // present makes takeIf yield null, so trackEvent("") is called.
        componentViewListener.analyticsRepository?.takeIf { !ctaOnClickAnalyticsTag.isNullOrEmpty() }
            ?.also { it.trackAction(ctaOnClickAnalyticsTag!!) }
            ?: AnalyticsWrapper.trackEvent(ctaOnClickAnalyticsTag)
    }

    private fun bindChildren() = with(layoutChild) {
        // The texts are map keys, so equal values collapse into one entry with the later frame.
        // Example: title and subtitle both null leave only rightFrame in the map, and leftFrame
        // gets no view.
        mapOf(
            component?.title to leftFrame,
            component?.subtitle to rightFrame,
            component?.grade to contentFrame
        ).forEach { (content, contentFrame) ->
            contentFrame.addView(BFFComponentManagerImpl.createTextView(content, context))
        }
        // Nothing in the binding takes this name, so it sets the description of this view.
        contentDescription = component?.accessibilityLabel
    }

    private fun CreditFactorView.layoutParamsForChild() {
        // Fills the frame and centres the text vertically; index zero is the view bindChildren
        // added.
        layoutChild.contentFrame.getChildAt(ROOT_CHILD_INDEX).layoutParams =
            FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
    }

    override fun present() {
        // Sends the presented tag as the screen name; before setupView that tag is null.
        AnalyticsWrapper.trackScreenName(component?.presentedAnalyticsTag)
    }

    /**
     * Full width and content height, given as LinearLayout parameters.
     */
    override fun layoutParams() = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

    companion object {
        private const val ROOT_CHILD_INDEX = 0

        // Encoded tables read by decodeString and decodeName.
        private val encodedChars = charArrayOf()
        private val nameBytes = byteArrayOf()

        /** Rethrows the underlying cause when a reflective decoder step fails. */
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Reflective invoke wraps what the target throws, so the cause is rethrown to
                // surface it; a throwable with no cause is rethrown as is.
                throw e.cause ?: e
            }

        /** Decodes a string from the encoded char table using the given flags and parameters. */
        private fun decodeString(flags: ByteArray?, reverse: Boolean, params: IntArray): String {
            // Its ArtificialStackFrames field serves as the loop index; each stage resets it to
            // zero before its pass.
            val cursor = IconCompatParcelizer()
            // params carries, in order, the start offset within the table, the count, the shift
            // and the rotation.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // Every table char is mapped through a single-int method before any slice is taken.
            val table = CharArray(encodedChars.size)
            for (i in encodedChars.indices) {
                table[i] = unwrapping {
                    // The single-key lookup is tried first, and the longer lookup runs only when
                    // it yields null.
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            View.resolveSize(0, 0) + 40,
                            118 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (31112 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                            -1142533773, false, "", arrayOf<Class<*>>(Integer.TYPE)
                        )
                    (method as Method).invoke(null, encodedChars[i].code) as Char
                }
            }
            var chars = CharArray(length)
            // Takes length chars starting at offset; offset 2 and length 3 copy table[2], table[3]
            // and table[4].
            System.arraycopy(table, offset, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                cursor.ArtificialStackFrames = 0
                var previous = '\u0000'
                while (cursor.ArtificialStackFrames < length) {
                    val index = cursor.ArtificialStackFrames
                    val current = chars[index]
                    if (flags[index] == 1.toByte()) {
                        decoded[index] = unwrapping {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    36 - TextUtils.getTrimmedLength(""),
                                    532 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                    1183427351, false, decodeName(0, 0, 0),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        decoded[index] = unwrapping {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val timeout = ViewConfiguration.getZoomControlsTimeout()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 23,
                                    344 - TextUtils.lastIndexOf("", '0', 0),
                                    (View.combineMeasuredStates(0, 0) + 3705).toChar(),
                                    -602303692, false, decodeName(0, 0, 1),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // Read before the reflective step, because that step moves the cursor to the
                    // next position.
                    previous = decoded[cursor.ArtificialStackFrames]
                    // The reflective step advances the cursor.
                    unwrapping {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val floatValue = TypedValue.complexToFloat(0)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                KeyEvent.getModifierMetaStateMask().toByte() + 31,
                                253 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1).toChar(),
                                783396860, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                // From here on, the stages work on the decoded chars instead of the raw slice.
                chars = decoded
            }
            // Rotates left by rotation: length 5 and rotation 2 give split 3, turning abcde into
            // cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Swaps order end to end, so abc becomes cba.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < length) {
                    reversed[cursor.ArtificialStackFrames] = chars[length - cursor.ArtificialStackFrames - 1]
                    cursor.ArtificialStackFrames++
                }
                chars = reversed
            }
            // Subtracts shift from every char code; shift 1 turns 'b' into 'a'. The order is
            // slice, flags, rotation, reverse and then shift.
            if (shift > 0) {
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < length) {
                    chars[cursor.ArtificialStackFrames] = chars[cursor.ArtificialStackFrames] - shift
                    cursor.ArtificialStackFrames++
                }
            }
            return String(chars)
        }

        /** Builds a reflective method name from the encoded name table. */
        private fun decodeName(seed: Int, size: Byte, base: Short): String {
            // Output holds size*2+1 bytes: size 0 gives one byte, size 2 gives five.
            val length = size * 2 + 1
            // index starts at 3-3*seed and is raised before each read, so the first table byte
            // used is at 4-3*seed. Each byte is added to the running value, so the table holds
            // differences between successive output bytes.
            var index = 3 - seed * 3
            // With seed 0, size 0 and base 0 the only byte is 106, and the loop returns before
            // reading nameBytes.
            var value = 106 - base
            val out = ByteArray(length)
            var position = 0
            while (true) {
                out[position++] = value.toByte()
                index++
                if (position == length) {
                    // Masking with 0xff maps each byte to 0..255, so negative bytes become high
                    // chars instead of sign-extending.
                    return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                }
                value += nameBytes[index]
            }
        }
    }

}
