/*
 * A LinearLayout that inflates one text view and shows a TextSpanComponent either as a plain
 * padded paragraph or as a bulleted item, picking the form from the type string given to the
 * secondary constructor. Both setup paths first call setTextStyle, which picks a text appearance
 * from the component's spanType and then applies a fixed color resource. The type and spanType
 * values are compared against strings built at runtime by decode, which walks ENCODED_CHARS with
 * an IntBox counter moved by advance and transforms each char through methods fetched reflectively
 * from MediaBrowserCompat.
 */
package com.velberen.credittracker.educationalcontent.ui.view.detailviews

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.page.group.TextSpanComponent
import com.velberen.credittracker.databinding.TextSpanViewBinding
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.ui.view.CreditWiseBulletSpan

import java.lang.reflect.Method

import o.MediaBrowserCompat
import o.IntBox

class TextSpanComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init, which runs before any secondary constructor body, so the setup methods can
     * always reach the text view.
     */
    private lateinit var binding: TextSpanViewBinding

    /**
     * Used as horizontal padding by the bullet path but as vertical padding by the plain path.
     */
    @JvmField
    var padding = resources.getDimensionPixelSize(R.dimen.write)

    /**
     * setTextStyle replaces this only when spanType matches one of its two strings; otherwise the
     * last value, or this default, is applied again.
     */
    var textStyle: Int = R.style.MediaBrowserCompatItemCallback

    @JvmField
    var startMargin = resources.getDimensionPixelSize(R.dimen.IconCompatParcelizer)

    @JvmField
    var bulletIndent = resources.getDimensionPixelSize(R.dimen.RatingCompat1)

    @JvmField
    var lineSpacing = resources.getDimensionPixelSize(R.dimen.MediaMetadataCompat1)

    init {
        binding = TextSpanViewBinding.inflate(LayoutInflater.from(context), this)
        // The view's own start and end padding both use startMargin, so the bullet path's margin
        // adds to this inset rather than replacing it.
        setPadding(startMargin, 0, startMargin, 0)
    }

    constructor(
        context: Context,
        component: TextSpanComponent,
        componentViewListener: ComponentViewListener,
        type: String?,
    ): this(context) {
        // A type matching none of the branches, null included, runs no setup, so the text view
        // keeps its inflated text and style.
        when (type) {
            decode(0, 9, 9).intern(), decode(0, 9, 0).intern() -> setupTextSpanView(component)
            decode(0, 13, 18).intern() -> setupBulletTextSpanView(component)
        }
    }

    fun setupBulletTextSpanView(component: TextSpanComponent) {
        setTextStyle(component)
        val bulletRadius =
            resources.getDimensionPixelSize(R.dimen.ICustomTabsCallbackStubProxy)
        binding.textView.apply {
            setPadding(padding, 0, padding, 0)
            // The cast holds only while the text view sits directly in this LinearLayout; other
            // params would throw ClassCastException.
            layoutParams = (binding.textView.layoutParams as LinearLayout.LayoutParams).apply {
                setMarginStart(startMargin)
            }
            val spannableString = SpannableString(component.textContentKey)
            // Flags 0 and the range from 0 to the full length put one bullet span over the entire
            // text.
            spannableString.setSpan(
                CreditWiseBulletSpan(
                    bulletRadius,
                    bulletIndent,
                    R.color.ICustomTabsCallback
                ),
                0,
                spannableString.length,
                0
            )
            // Adds lineSpacing pixels between lines and keeps the multiplier at 1, so wrapped
            // bullet lines spread by a fixed amount.
            setLineSpacing(lineSpacing.toFloat(), 1F)
            text = spannableString
        }
    }

    fun setupTextSpanView(component: TextSpanComponent) {
        setTextStyle(component)
        binding.textView.apply {
            text = component.textContentKey
            setPadding(0, padding, 0, padding)
            // Handing back the same params object still goes through setLayoutParams, which asks
            // for a new layout pass.
            layoutParams = (binding.textView.layoutParams as LinearLayout.LayoutParams)
        }
    }

    fun setTextStyle(component: TextSpanComponent) {
        when (component.spanType) {
            decode(9643, 6, 31).intern() -> textStyle = R.style.MediaDescriptionCompatApi21
            decode(63153, 7, 37).intern() -> textStyle = R.style.MediaBrowserCompatItemCallback
        }
        binding.textView.apply {
            setTextAppearance(textStyle)
            // Set after setTextAppearance so this color wins over any color the chosen style
            // carries.
            setTextColor(ContextCompat.getColor(context, R.color.MediaDescriptionCompat1))
        }
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private val ENCODED_CHARS = charArrayOf()
        private const val DECODE_KEY = -674887159905826731L

        // Rebuilds an encoded string from ENCODED_CHARS; each step is a method looked up reflectively.
        private fun decode(seed: Int, length: Int, offset: Int): String {
            val counter = IntBox()
            val values = LongArray(length)
            try {
                counter.value = 0
                while (counter.value < length) {
                    val index = counter.value
                    val encoded = ENCODED_CHARS[offset + index]
                    // A non-null cached lookup for this id skips building the method again; only
                    // on null is it rebuilt from methodName.
                    var widen = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (widen == null) {
                        val nameByte = NAME_BYTES[1]
                        val nextByte = (nameByte - 1).toByte()
                        widen = MediaBrowserCompat.CoroutineDebuggingKt(
                            30, 771, 38418.toChar(), -1012313643, false,
                            methodName(nameByte, nextByte, (-nextByte).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    // Gets the char's code as an Int and casts the reflective result to Long.
                    val widened = (widen as Method).invoke(null, encoded.code) as Long
                    var mix = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (mix == null) {
                        mix = MediaBrowserCompat.CoroutineDebuggingKt(
                            32, 192, 65160.toChar(), 1658801404, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    // Each value mixes the widened char with its index, DECODE_KEY and the
                    // caller's seed, so the same chars give different output for different seeds.
                    values[index] = (mix as Method).invoke(null, widened, index.toLong(), DECODE_KEY, seed) as Long
                    advance(counter)
                }
                val chars = CharArray(length)
                counter.value = 0
                while (counter.value < length) {
                    // toInt then toChar keeps only the low 16 bits of each mixed Long.
                    chars[counter.value] = values[counter.value].toInt().toChar()
                    advance(counter)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Reflective invoke wraps thrown errors, so the cause is rethrown to surface the
                // original failure.
                throw e.cause ?: e
            }
        }

        // Moves the counter to the next position through a reflectively looked-up method.
        private fun advance(counter: IntBox) {
            // Same cache-then-build pattern as decode; the counter goes in as both arguments.
            var step = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
            if (step == null) {
                val nameByte = NAME_BYTES[1]
                step = MediaBrowserCompat.CoroutineDebuggingKt(
                    17, 2183, 32849.toChar(), 1853807807, false,
                    methodName(nameByte, (nameByte - 1).toByte(), nameByte.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (step as Method).invoke(null, counter, counter)
        }

        // Builds a reflective method name from NAME_BYTES.
        private fun methodName(first: Byte, second: Byte, third: Int): String {
            var index = second + 4
            var current = third * 52 + 65
            val scaled = first * 3
            val source = NAME_BYTES
            // The output length is 1 minus three times the first byte, so the first byte must be
            // zero or negative for a positive size.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            while (true) {
                bytes[position] = current.toByte()
                index++
                val next = position + 1
                // The loop ends once the final slot, index size minus one, has been written.
                if (position == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each following byte is the previous one minus the next NAME_BYTES entry,
                // starting two past the second argument plus 4.
                current += -source[index]
                position = next
            }
        }
    }
}
