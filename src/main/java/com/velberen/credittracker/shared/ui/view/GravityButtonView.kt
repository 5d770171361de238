/*
 * Builds one button from a GravityButtonComponent and sends its clicks onward. setupView either
 * reuses the MaterialButton in the component's inflated style layout, or hides that button and
 * adds a new themed MaterialButton when the component supplies a style attribute. The chosen
 * button then gets its title, padding, icon gravity, icon and click listener. A click goes to
 * handleClick, which asks ComponentViewManager to perform the link action, gives it a fallback
 * that sends an intent, and tracks an analytics tag. The intent's action string is built at
 * runtime by decodeString, which calls helpers resolved by reflection.
 */
package com.velberen.credittracker.shared.ui.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Process
import android.os.SystemClock
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.LinearLayout
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.page.gravity.button.GravityButtonComponent
import com.velberen.credittracker.api.model.page.gravity.button.GravityButtonType
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.ComponentViewManager
import com.velberen.credittracker.shared.util.ViewUtils
import com.google.android.material.button.MaterialButton
import java.lang.reflect.Method
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

class GravityButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the button picked by the latest setupView call. It stays null before that call, and
     * also when the component gives neither a style attribute nor a layout.
     */
    var button: MaterialButton? = null


    fun setupView(component: GravityButtonComponent, listener: ComponentViewListener) {
        // A null layout id means nothing is inflated and view stays null.
        val layoutResId = component.getStyleLayoutId()
        val view: View? = layoutResId?.let {
            // With attachToRoot set to true, inflate returns the root, which is this view. The
            // findViewById calls below therefore search this whole layout.
            LayoutInflater.from(context).inflate(layoutResId, this, true)
        }
        val attrId = component.getAttrId()
        var tmpButton: MaterialButton? = null

        // A style attribute takes priority: it builds a fresh button instead of reusing the
        // layout's own button.
        tmpButton = if (attrId != null) {
            if (view != null) {
                // Hides the layout's button so that only the new button shows.
                view.findViewById<MaterialButton?>(R.id.genericViewId)?.visibility = GONE
            }
            // The button is themed by wrapping the context, and attrId is passed as its default
            // style attribute, so its look comes from that theme attribute.
            val button = MaterialButton(
                    ContextThemeWrapper(context, com.velberen.gravity.primitives.R.style.styleResource),
                    null,
                    attrId)
            // The button is appended after any inflated children, so it appears below them in this
            // LinearLayout.
            addView(button)
            val buttonType = component.config?.type
            // For example, MEDIUM_AUTOMATIC_WIDTH gets WRAP_CONTENT width. Any other type,
            // including a null config, fills the parent's width.
            button.layoutParams = when (buttonType) {
                GravityButtonType.MEDIUM_AUTOMATIC_WIDTH, GravityButtonType.LARGE_AUTOMATIC_WIDTH -> {
                    LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT)
                }
                else -> {
                    LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT)
                }
            }

            button
        }
        else{
            // Without a style attribute, it reuses the inflated button and makes sure it is
            // visible. With no layout either, the result is null, and every null-safe call after
            // this does nothing.
            if(view != null) {
                view.findViewById<MaterialButton?>(R.id.genericViewId)?.apply {
                    visibility = VISIBLE
                }
            }
            else
                null
        }

        button = tmpButton

        // A null title sets the text to null.
        button?.text = component.config?.title
        button?.let {
            // The padding array may be null and is passed to ViewUtils as it is.
            with(ViewUtils) { it.setPadding(component.content?.padding?.toTypedArray()) }
        }
        // Icon gravity and icon are applied only when the component provides them. Otherwise the
        // values from the style stay.
        component.getIconGravity()?.let { iconGravity -> button?.iconGravity = iconGravity }
        component.getIcon()?.let { iconResource -> button?.setIconResource(iconResource) }
        // The listener captures component and listener, so each click uses the values given to
        // this setupView call.
        button?.setOnClickListener {
            handleClick(component, listener)
        }
    }

    companion object {
        /**
         * Byte table read by buildName. Each entry is subtracted to get the next name byte.
         */
        private val NAME_TABLE = byteArrayOf()
        private const val CIPHER_KEY_0 = '\u94ca'
        private const val CIPHER_KEY_1 = '\ub11e'
        private const val CIPHER_KEY_2 = '\ucdb9'
        private const val CIPHER_KEY_3 = '\ud89e'

        @JvmStatic
        private fun handleClick(component: GravityButtonComponent, listener: ComponentViewListener) {
            // The lambda is the fallback passed to performLinkAction. When ComponentViewManager
            // invokes it, the link is sent as an intent.
            ComponentViewManager.performLinkAction(component.linkDetails, listener) {
                sendLinkIntent(component, listener)
            }
            // Tracking runs once performLinkAction returns, whichever path that call took.
            AnalyticsWrapper.trackEvent(component.ctaOnClickAnalyticsTag)
        }

        @JvmStatic
        private fun sendLinkIntent(component: GravityButtonComponent, listener: ComponentViewListener) {
            // One-slot holder that decodeString fills with its result.
            val decoded = arrayOfNulls<Any>(1)
            decodeString(Color.rgb(0, 0, 0) + 16777242, charArrayOf(), decoded)
            // Interning makes equal action strings share one String instance.
            val action = (decoded[0] as String).intern()
            // The intent carries the decoded action, and its data URI is parsed from the
            // component's link.
            listener.onAction(ComponentAction.HandleIntent(Intent(action).apply {
                data = Uri.parse(component.linkDetails?.link)
            }))
        }

        // Decrypts the encoded chars two at a time through reflectively resolved helpers
        // and stores the first [length] decoded chars as a string in out[0].
        private fun decodeString(length: Int, encoded: CharArray, out: Array<Any?>) {
            // The cursor's field a is the read position, and a reflective helper moves it forward
            // after each block.
            val cursor = ICustomTabsCallbackStubProxy()
            val decoded = CharArray(encoded.size)
            cursor.a = 0
            val block = CharArray(2)
            while (cursor.a < encoded.size) {
                block[0] = encoded[cursor.a]
                // Chars are read in pairs, so each pass decodes one two-char block.
                block[1] = encoded[cursor.a + 1]
                var round = 0
                // The running sum starts at 58224 and drops by 40503 each round. After 16 rounds
                // it reaches 58224 - 648048 = -589824, which fits in an Int.
                var sum = 58224
                while (round < 16) {
                    val high = block[1]
                    val low = block[0]
                    // Mixes the left char with the sum and with a key-derived constant. The helper
                    // below combines this with the right char.
                    val mixed = (low.code + sum) xor
                            ((low.code shl 4) + (CIPHER_KEY_0.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shifted = low.code ushr 5
                    val first = try {
                        // The helper is looked up by key first, and a Method is built only if that
                        // lookup returns null.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val b: Byte = 1
                            val b1 = (b - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    35 - Color.green(0),
                                    695 - ((Process.getThreadPriority(0) + 20) shr 6),
                                    ((Process.myTid() shr 22) + 10528).toChar(),
                                    436327759,
                                    false,
                                    buildName(b.toShort(), b1.toShort(), b1),
                                    arrayOf<Class<*>>(
                                            Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, high.code, mixed, shifted, CIPHER_KEY_1.code) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause so that the helper's own exception surfaces, not the
                        // reflection wrapper around it.
                        throw e.cause ?: e
                    }
                    // The right half is replaced before the left half is recomputed, so the second
                    // step in each round uses the new right value.
                    block[1] = first
                    val low2 = block[0]
                    val mixed2 = (first.code + sum) xor
                            ((first.code shl 4) + (CIPHER_KEY_2.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shifted2 = first.code ushr 5
                    val second = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val b: Byte = 1
                            val b1 = (b - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    36 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                    695 - View.MeasureSpec.getSize(0),
                                    (10529 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                    436327759,
                                    false,
                                    buildName(b.toShort(), b1.toShort(), b1),
                                    arrayOf<Class<*>>(
                                            Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, low2.code, mixed2, shifted2, CIPHER_KEY_3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = second
                    sum -= 40503
                    round++
                }
                // After 16 rounds, the block is written back at the same position it was read
                // from.
                decoded[cursor.a] = block[0]
                decoded[cursor.a + 1] = block[1]
                // Advances the cursor to the next block.
                try {
                    // Advances the cursor through a helper, with the cursor passed as both
                    // arguments.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val b: Byte = 0
                        val b1 = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 24,
                                Color.alpha(0) + 1809,
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                -301187311,
                                false,
                                buildName(b.toShort(), b1.toShort(), b1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars become the result.
            out[0] = String(decoded, 0, length)
        }

        // Builds the name of a reflectively resolved helper from the name table.
        private fun buildName(s: Short, s1: Short, b: Byte): String {
            val table = NAME_TABLE
            // With b equal to 0, size is 1.
            val size = 1 - b * 3
            // The first byte is 99 - s. For s equal to 0 that is 99, and with size 1 the loop
            // returns right after writing it, without reading the table.
            var value = 99 - s
            // The index starts at 3 - 3 * s1 and moves forward one step for each byte written.
            var index = 3 - s1 * 3
            val bytes = ByteArray(size)
            var pos = 0
            while (true) {
                val next = pos + 1
                bytes[pos] = value.toByte()
                index++
                if (next == size) {
                    // This constructor sets the high byte of each char to 0, so each byte becomes
                    // one char with its value taken as unsigned.
                    return java.lang.String(bytes, 0).toString()
                }
                // Each later byte is the previous value minus the next table entry.
                value += -table[index]
                pos = next
            }
        }
    }
}
