/*
 * Wraps another ComponentViewListener, may log an analytics event for an action, and then forwards
 * the action to the wrapped listener. For HandleIntent actions it uses the component's click tag.
 * If there is no click tag, it builds one from the presented tag by replacing one decoded string
 * with another, and sends the result to AnalyticsWrapper.trackEvent. The companion's decrypt turns
 * character arrays into strings. It runs a per-character loop whose steps are helper methods
 * looked up through MediaBrowserCompat and called by reflection. buildName builds those lookup
 * names. Analytics repository requests go straight to the wrapped listener.
 */
package com.velberen.credittracker.shared.ui.components

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.credittracker.api.model.page.TrackableViewComponent
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import java.lang.reflect.Method
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

internal class TrackableClickListener(
    private val viewComponent: TrackableViewComponent,
    private val listener: ComponentViewListener,
) : ComponentViewListener {

    /**
     * Tracking runs before delegation, so an exception from decrypt or trackEvent keeps the action
     * from reaching the wrapped listener.
     */
    override fun onAction(componentAction: ComponentAction) {
        // Only HandleIntent actions are tracked; every other action skips straight to the
        // delegation below.
        if (componentAction is ComponentAction.HandleIntent) {
            var ctaOnClickAnalyticsTag = viewComponent.ctaOnClickAnalyticsTag
            // An explicit click tag always wins; the presented tag is consulted only when the
            // click tag is null.
            if (ctaOnClickAnalyticsTag == null) {
                val presentedAnalyticsTag = viewComponent.presentedAnalyticsTag
                ctaOnClickAnalyticsTag = if (presentedAnalyticsTag != null) {
                    // Derive the click tag from the presented tag
                    val oldValue = arrayOfNulls<Any>(1)
                    // decrypt returns nothing and writes its string into oldValue[0], which is why
                    // a one-slot array is passed and read back.
                    decrypt(
                        TextUtils.getCapsMode("", 0, 0) + 813664538,
                        charArrayOf(),
                        (8334 - TextUtils.indexOf("", "")).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        oldValue,
                    )
                    // The result is interned, so equal tag fragments share one String instance.
                    val oldText = (oldValue[0] as String).intern()
                    val newValue = arrayOfNulls<Any>(1)
                    decrypt(
                        Color.red(0),
                        charArrayOf(),
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 38463).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        newValue,
                    )
                    // String.replace swaps every occurrence; if the presented tag does not contain
                    // oldText, the tag is tracked unchanged.
                    presentedAnalyticsTag.replace(oldText, (newValue[0] as String).intern())
                } else {
                    // With neither tag present, no event is sent, but the action is still
                    // forwarded.
                    null
                }
            }
            if (ctaOnClickAnalyticsTag != null) {
                AnalyticsWrapper.trackEvent(ctaOnClickAnalyticsTag)
            }
        }
        listener.onAction(componentAction)
    }

    override fun getAnalyticsRepository(): AnalyticsRepository {
        return listener.getAnalyticsRepository()
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        /**
         * Masked with 0xb in decrypt to give a buildName start: 214 and 0xb is 2.
         */
        private const val NAME_SEED = 214
        /**
         * Each of these three keys is XORed with the same long constant inside decrypt before
         * being folded into every decoded character.
         */
        private const val CIPHER_LONG_KEY = -2211835783358727520L
        private const val CIPHER_INT_KEY = -412632416
        private const val CIPHER_CHAR_KEY = '\uafcd'

        /** Decodes [encoded] with the given key material and stores the resulting string in result[0]. */
        private fun decrypt(
            offset: Int,
            encoded: CharArray,
            mask: Char,
            tableSource: CharArray,
            stateSource: CharArray,
            result: Array<Any?>,
        ) {
            // The parcel carries the loop position in CoroutineDebuggingKt and a per-step char in
            // ArtificialStackFrames; the reflective helpers receive it as an argument.
            val parcel = ICustomTabsService_Parcel()
            val stateLength = stateSource.size
            val state = CharArray(stateLength)
            val tableLength = tableSource.size
            val table = CharArray(tableLength)
            // Working copies are modified (state[0] and table[2] right away, more inside the
            // loop), so the caller's arrays stay untouched.
            System.arraycopy(stateSource, 0, state, 0, stateLength)
            System.arraycopy(tableSource, 0, table, 0, tableLength)
            state[0] = (state[0].code xor mask.code).toChar()
            table[2] = (table[2].code + offset).toChar()
            val encodedLength = encoded.size
            val decoded = CharArray(encodedLength)
            parcel.CoroutineDebuggingKt = 0
            // One iteration per encoded char. The counter lives in the parcel so the helpers that
            // receive the parcel can read it.
            while (parcel.CoroutineDebuggingKt < encodedLength) {
                val tableIndex = try {
                    val args = arrayOf<Any?>(parcel)
                    // The cached lookup by id is tried first; only on null is the method resolved
                    // from its full description. The same pattern repeats for each helper below.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            15 - TextUtils.indexOf("", '0'),
                            MotionEvent.axisFromString("") + 2248,
                            (59293 - Color.blue(0)).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the helper's own exception, or the original
                    // one if there is no cause.
                    throw e.cause ?: e
                }
                val nextIndex = try {
                    val args = arrayOf<Any?>(parcel)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (method == null) {
                        val methodIndex = 15 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val methodOffset = 597 - View.MeasureSpec.getMode(0)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val methodKey = (54783
                            - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                        val nameStart = (NAME_SEED and 0xb).toByte()
                        val nameSize = (nameStart - 2).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            methodIndex,
                            methodOffset,
                            methodKey,
                            2052617870,
                            false,
                            buildName(nameStart.toShort(), nameSize, nameSize),
                            arrayOf<Class<*>?>(Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The position modulo 4 cycles through state[0..3], so state needs at least four
                // chars when encoded is non-empty; for example, position 5 reads state[1].
                val stateProduct = state[parcel.CoroutineDebuggingKt % 4].code * 32718
                val tableChar = table[tableIndex]
                // The return value is ignored. The call receives the parcel, whose
                // ArtificialStackFrames field is read further down.
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = stateProduct
                    args[0] = parcel
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (method == null) {
                        val methodIndex = 19 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val methodOffset = (android.os.Process.myPid() shr 22) + 801
                        val methodKey = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        val nameStart: Byte = 1
                        val nameSize = (nameStart - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            methodIndex,
                            methodOffset,
                            methodKey,
                            -1676170234,
                            false,
                            buildName(nameStart.toShort(), nameSize, nameSize),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextProduct = state[nextIndex].code * 32718
                // table is re-read at the same tableIndex after the previous helper call, not at
                // nextIndex.
                val nextTableChar = table[tableIndex]
                val charValue = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = nextTableChar.code
                    args[0] = nextProduct
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (method == null) {
                        val methodIndex = 43 - Color.blue(0)
                        val methodOffset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1259
                        val methodKey = (16855 - KeyEvent.keyCodeFromString("")).toChar()
                        val nameStart: Byte = 0
                        val nameSize: Byte = nameStart
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            methodIndex,
                            methodOffset,
                            methodKey,
                            1857473474,
                            false,
                            buildName(nameStart.toShort(), nameSize, nameSize),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both arrays are updated at nextIndex so later iterations see the new table char
                // and parcel state char.
                table[nextIndex] = charValue
                state[nextIndex] = parcel.ArtificialStackFrames
                val position = parcel.CoroutineDebuggingKt
                val encodedChar = encoded[parcel.CoroutineDebuggingKt]
                // Mixes the updated state char, the encoded char and the three key-derived values.
                // The final toInt().toChar() keeps only the low 16 bits.
                decoded[position] = ((state[nextIndex].code xor encodedChar.code).toLong()
                    xor (CIPHER_LONG_KEY xor -0x1eb204ed18984560L)
                    xor (CIPHER_INT_KEY.toLong() xor -0x1eb204ed18984560L).toInt().toLong()
                    xor (CIPHER_CHAR_KEY.code.toLong() xor -0x1eb204ed18984560L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Advancing the shared counter is what ends the loop and moves the position the
                // helpers see.
                parcel.CoroutineDebuggingKt++
            }
            // The result is delivered through the caller's array, matching how onAction reads it.
            result[0] = String(decoded)
        }

        /** Builds a lookup name from [NAME_BYTES]. */
        private fun buildName(start: Short, index: Byte, size: Byte): String {
            // The first output byte is 69 minus start. length is size*2+1 and reading starts at
            // NAME_BYTES[index*2+4].
            var current = 69 - start
            val length = size * 2 + 1
            var position = index * 2 + 4
            val source = NAME_BYTES
            val out = ByteArray(length)
            var count: Int
            if (source == null) {
                current = length + current
                position++
                count = 0
            } else {
                count = 0
            }
            // Each pass stores current, then returns once length bytes are filled. NAME_BYTES is
            // read only when another byte is needed, so size 0 never touches it. For example,
            // start 1 and size 0 give length 1 and the single byte 68.
            while (true) {
                val next = count + 1
                out[count] = current.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // length.
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each following byte is the previous one plus the next NAME_BYTES entry; the sum
                // is truncated to a byte when stored.
                current += source[position]
                position++
                count = next
            }
        }
    }
}
