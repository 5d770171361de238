/*
 * Shows one tappable link row that logs an analytics event and then opens an activity for the
 * link's URI, using an intent action that decodeInts builds at run time. A row is built from a
 * LinkComponent through the two-argument constructor, which binds the label, tag and click
 * listener, then sets start padding and a fixed id. A tap flows from the listener through
 * handleClick and performClick to decodeInts. decodeInts runs a 16-round cipher over pairs of
 * chars and gets the method for each round step reflectively, naming it with decodeText. The
 * counters in the companion object are static, so every instance shares them.
 */
package com.velberen.credittracker.educationalcontent.ui.view.detailviews

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Process
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.page.group.LinkComponent
import com.velberen.credittracker.databinding.LinkComponentViewBinding
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat
import java.lang.reflect.Method

class LinkComponentView : RelativeLayout {

    /**
     * Passing this as the root attaches the inflated views to the row as soon as the superclass
     * constructor returns, so binding.textView already exists when any constructor body calls
     * setupLinkView.
     */
    private val binding = LinkComponentViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The one- and two-argument constructors both pass on to the three-argument one, so every path
     * reaches super with a default attribute set and style.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * setPadding overwrites any padding that came from attributes and keeps only a start inset.
     * Every row built this way gets the same view id, link_component_view.
     */
    constructor(context: Context, link: LinkComponent) : this(context) {
        setupLinkView(link)
        setPadding(
            resources.getDimensionPixelSize(R.dimen.link_component_padding_start),
            0,
            0,
            0
        )
        setId(R.id.link_component_view)
    }

    fun setupLinkView(link: LinkComponent) {
        // The label shows textContentKey as it stands, and the tag holds the same key.
        binding.textView.text = link.textContentKey
        tag = link.textContentKey

        // The listener captures this link, so calling setupLinkView again replaces the label, the
        // tag and the click target, and the last link bound wins.
        setOnClickListener {
            // Inside this lambda, this is the row itself, so handleClick gets both the link and a
            // view whose context can start an activity.
            handleClick(link, this)
        }
        callState = (callCounter + 21) % 128
    }

    companion object {

        private val seedValue: Int = 106

        private var decodeCounter: Int = 0

        private var decodeState: Int = 1

        private var callCounter: Int = 0

        private var callState: Int = 1

        /**
         * keyPrimary and keyC are XOR-ed with a 64-bit mask and cut down to a Char inside the
         * round mix. keyB and keyD go straight to the reflective call as its fourth argument.
         */
        private val keyPrimary: Char = '\ub40d'

        private val keyB: Char = '\u793e'

        private val keyC: Char = '\u7fe7'

        private val keyD: Char = '\ua723'

        private val encodedBytes = byteArrayOf()

        // Builds the name of a reflectively resolved method from encodedBytes.
        private fun decodeText(s: Int, n: Short, b: Short): String {
            // The output length comes from b, the read position from n and the first byte from s.
            // Each later byte is the previous value minus the next byte of encodedBytes.
            val bArr = encodedBytes
            // With b = 0, as every caller in decodeInts passes, length is 1 and the loop returns
            // after writing the first byte, so encodedBytes is never indexed.
            val length = 1 - b * 3
            var index = n + 4
            var value = 99 - s
            val out = ByteArray(length)
            val pos = 0
            if (bArr == null) {
                value = index + -length
            }
            var position = pos
            while (true) {
                index++
                val next = position + 1
                out[position] = value.toByte()
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = bArr[index]
                position = next
                value += -step
            }
        }

        /**
         * handleClick is the public entry point from the listener, and performClick does the work.
         */
        @JvmStatic
        fun handleClick(component: LinkComponent, view: LinkComponentView) {
            callState = (callCounter + 29) % 128
            performClick(component, view)
            callState = (callCounter + 91) % 128
        }

        @JvmStatic
        private fun performClick(component: LinkComponent, view: LinkComponentView) {
            // The analytics event is sent before startActivity, so it is recorded even when
            // launching the intent throws.
            AnalyticsWrapper.trackEvent(component.ctaOnClickAnalyticsTag)
            val decoded = arrayOfNulls<Any>(1)
            // View.getDefaultSize(0, 0) returns its size argument 0 under an unspecified measure
            // spec, so decodeInts is asked for a string of length 26.
            decodeInts(View.getDefaultSize(0, 0) + 26, charArrayOf(), decoded)
            view.context.startActivity(
                Intent((decoded[0] as String).intern()).apply {
                    data = Uri.parse(component.link)
                }
            )
            callState = (callCounter + 97) % 128
        }

        // Decodes an obfuscated string into objArr[0]; the cipher rounds run through reflectively resolved methods.
        @JvmStatic
        private fun decodeInts(i: Int, input: CharArray, objArr: Array<Any?>) {
            // proxy.a indexes both input and cArr. Each outer pass enciphers one pair of chars and
            // writes the pair back at the same positions.
            val proxy = ICustomTabsCallbackStubProxy()
            val cArr = CharArray(input.size)
            proxy.a = 0
            val cArr2 = CharArray(2)
            while (proxy.a < input.size) {
                val counter = decodeCounter + 39
                decodeState = counter % 128
                // sum starts at 58224 and drops by 40503 after each round, so it reaches -589824
                // after the sixteenth.
                var sum = 58224
                var round: Int
                if (counter % 2 == 0) {
                    cArr2[0] = input[proxy.a]
                    cArr2[0] = input[proxy.a shr 1]
                    round = 1
                } else {
                    cArr2[0] = input[proxy.a]
                    cArr2[1] = input[proxy.a + 1]
                    round = 0
                }
                // Each round first replaces the right char using the left one, then replaces the
                // left char using the new right one.
                while (round < 16) {
                    val right = cArr2[1]
                    val left = cArr2[0]
                    // The left char plus sum is XOR-ed with the left char shifted left by 4 plus
                    // the masked keyC. The reflective call combines this with the right char, the
                    // left char shifted right by 5 and keyD.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (keyC.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val newRight = try {
                        // The one-argument lookup returns a cached method or null. On null, the
                        // seven-argument overload is called with a name from decodeText and four
                        // Int parameter types, and the result is cast to Method.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val b: Byte = 1
                            val b1 = (-b).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                Color.rgb(0, 0, 0) + 16777251,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 695,
                                (10528 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                                436327759,
                                false,
                                decodeText(b.toInt(), b1.toShort(), (b1 + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, keyD.code) as Char
                    } catch (e: Throwable) {
                        // Throwing the cause unwraps the InvocationTargetException from
                        // Method.invoke, so the caller sees the exception the invoked method
                        // threw.
                        throw e.cause ?: e
                    }
                    cArr2[1] = newRight
                    val currentLeft = cArr2[0]
                    // This mirrors the first half-round, using the new right char, keyPrimary in
                    // the shift term and keyB as the fourth argument.
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (keyPrimary.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val b: Byte = 1
                            val b1 = (-b).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                35 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                Process.getGidForName("") + 696,
                                (10528 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                436327759,
                                false,
                                decodeText(b.toInt(), b1.toShort(), (b1 + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, keyB.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cArr2[0] = newLeft
                    sum -= 40503
                    round++
                }
                cArr[proxy.a] = cArr2[0]
                cArr[proxy.a + 1] = cArr2[1]
                try {
                    // A different lookup key and a method that takes two Any parameters. It is
                    // invoked with proxy twice after each pair is stored.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            25 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            TextUtils.indexOf("", "", 0) + 1809,
                            Color.alpha(0).toChar(),
                            -301187311,
                            false,
                            decodeText(b.toInt(), b1.toShort(), (b1 + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, proxy, proxy)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val counterAfter = decodeCounter + 21
                decodeState = counterAfter % 128
            }
            // Only the first i chars of cArr go into the result, which is returned through
            // objArr[0] instead of as a return value.
            objArr[0] = String(cArr, 0, i)
        }
    }
}
