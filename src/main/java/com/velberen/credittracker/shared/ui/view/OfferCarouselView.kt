/*
 * Builds an offer carousel from a container component by turning its child components into views,
 * storing them in OfferCarouselCache, and then wiring a view pager, page indicator and zoom
 * transformer. Margins and background colour come from the component. If the background cannot be
 * parsed, a message string produced at runtime by the companion's decode routine is logged
 * together with the raw value. The context must be a FragmentActivity, because its fragment
 * manager backs the pager adapter.
 */
package com.velberen.credittracker.shared.ui.view

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import cipher.CipherState
import com.velberen.credittracker.api.model.page.ContainerComponent
import com.velberen.credittracker.api.model.util.ContainerViewFactory
import com.velberen.credittracker.databinding.OfferCarouselViewBinding
import com.velberen.credittracker.offer.ui.OfferCarouselCache
import com.velberen.credittracker.shared.data.adapter.OffersCarouselViewPagerAdapter
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.util.ViewUtils
import com.velberen.credittracker.shared.util.ZoomTransformer
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import o.MediaBrowserCompat
import java.lang.reflect.Method

class OfferCarouselView : LinearLayout {

    /**
     * Inflation is deferred until first access, normally the first setupView call, and it attaches
     * the inflated layout to this view as parent.
     */
    private val binding: OfferCarouselViewBinding by lazy { createBinding(this) }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    /**
     * Chains to the single-argument constructor so the view is fully constructed, then populates
     * the carousel immediately.
     */
    constructor(context: Context, component: ContainerComponent, listener: ComponentViewListener) : this(context) {
        setupView(context, component, listener)
    }

    /**
     * Views are cached before the adapter is created, so OfferCarouselCache already holds this
     * component's views when the pager is wired up.
     */
    fun setupView(context: Context, component: ContainerComponent, listener: ComponentViewListener) {
        val views = ContainerViewFactory().getComponentViews(context, component.childComponents, listener)

        binding.contentLayout.apply {
            // A null padding gives a margin of 0; otherwise the converted value is truncated to
            // Int.
            val startMargin = component.paddingStart?.let { ViewUtils.toPixels(context, it).toInt() } ?: 0
            val endMargin = component.paddingEnd?.let { ViewUtils.toPixels(context, it).toInt() } ?: 0
            (layoutParams as LayoutParams).setMargins(startMargin, 0, endMargin, 0)
            try {
                // A malformed or null background string throws here, and the catch below reports
                // it instead of letting setup fail.
                setBackgroundColor(Color.parseColor(component.background))
            } catch (ex: Exception) {
                val tag = this::class.simpleName
                val background = component.background
                val out = arrayOfNulls<Any>(1)
                val nanos = SystemClock.elapsedRealtimeNanos()
                // The computed arguments fill out[0] with the message text, which is then prefixed
                // to the raw background value in the error log.
                decode(
                    (ViewConfiguration.getTapTimeout() shr 16) + 14,
                    charArrayOf(),
                    34 - KeyEvent.keyCodeFromString(""),
                    false,
                    (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 94,
                    out
                )
                val message = (out[0] as String).intern()
                LogInstrumentation.e(tag, message + background)
            }
        }

        OfferCarouselCache.setOffers(views)

        // Throws ClassCastException if the view was created with a context that is not a
        // FragmentActivity.
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        val indicatorLayout = binding.indicatorLayout
        val viewPager = binding.pager

        viewPager.adapter = OffersCarouselViewPagerAdapter(fragmentManager, context, listener)
        // A negative margin makes neighbouring pages overlap by 16 pixels, so parts of the
        // adjacent offers stay visible.
        viewPager.pageMargin = PAGE_MARGIN
        indicatorLayout.setViewPager(viewPager)
        // Runs after the adapter and indicator are set, so the transformer is attached to a pager
        // that already has content.
        ZoomTransformer.create(viewPager)
    }

    companion object {
        private const val PAGE_MARGIN = -16

        private const val CIPHER_KEY = 1474948429

        private val NAME_TABLE = byteArrayOf()

        private fun createBinding(view: OfferCarouselView): OfferCarouselViewBinding {
            return OfferCarouselViewBinding.inflate(LayoutInflater.from(view.context), view)
        }

        /**
         * Decodes an obfuscated string into out[0]: each char is shifted, mapped through a
         * runtime-resolved cipher method, then the result is optionally rotated and reversed.
         */
        private fun decode(
            rotation: Int,
            encoded: CharArray,
            length: Int,
            reverse: Boolean,
            shift: Int,
            out: Array<Any?>
        ) {
            // The state carries the loop index, the current char and the rotation count, and it is
            // handed to the reflective calls as their arguments.
            val state = CipherState()
            var chars = CharArray(length)
            state.index = 0
            // The body never increments state.index itself, so the loop ends only because the
            // second reflective call advances it.
            while (state.index < length) {
                state.current = encoded[state.index]
                // Each char is first offset by shift; for example, shift 95 on a code of 65 gives
                // 160 before the mapping step.
                chars[state.index] = (shift + state.current.code).toChar()
                val position = state.index
                val plain = chars[position]
                val key = CIPHER_KEY
                val mapped = try {
                    val args = arrayOf<Any?>(plain.code, key)
                    // A cached Method is looked up by id, and if none is found one is resolved
                    // from computed values, a name from lookupName and two int parameter types.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val first = 69 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
                        val second = Gravity.getAbsoluteGravity(0, 0) + 1150
                        val third = (41096 - Color.green(0)).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -107704919, false,
                            lookupName(0, 1, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so rethrowing the
                    // cause surfaces the invoked method's own exception.
                    throw e.cause ?: e
                }
                chars[position] = mapped
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val first = 33 - (ViewConfiguration.getTouchSlop() shr 8)
                        val second = 2064 - TextUtils.getOffsetBefore("", 0)
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val third = ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 20751).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -108810886, false,
                            lookupName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left-rotates by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab". A
            // rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reversal writes into a fresh array, and again relies on the reflective call to
            // advance state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (method == null) {
                            @Suppress("DEPRECATION")
                            val first = 33 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val second = 2063 - TextUtils.lastIndexOf("", '0')
                            val third = (20751 - View.MeasureSpec.getSize(0)).toChar()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, -108810886, false,
                                lookupName(0, 0, 0),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // out is a one-element holder, so callers read the result from out[0].
            out[0] = String(chars)
        }

        // Builds the name of the reflectively resolved cipher method from the name table.
        private fun lookupName(first: Int, second: Int, third: Byte): String {
            // The output length is 1 - 2 * third. When third is 0, the loop returns after writing
            // the first byte and never reads the table.
            val table = NAME_TABLE
            var value = 114 - second * 2
            var tableIndex = 3 - first * 3
            val doubled = third * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            while (true) {
                // The table index is pre-incremented, so the first delta read is at 4 - first * 3.
                // Each following byte is the previous byte plus that table delta.
                tableIndex++
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to one char of the same unsigned code, so byte
                    // arithmetic carries straight into chars.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += table[tableIndex]
            }
        }
    }
}
