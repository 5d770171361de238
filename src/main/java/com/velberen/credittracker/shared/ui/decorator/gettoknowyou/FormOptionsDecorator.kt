/*
 * Holds a form's option decorators together with an enabled flag, and supports value equality and
 * a text form built partly from decoded pieces. Instances come only from the two companion
 * factories: fromOptions maps raw Option models and leaves enabled at true, while createStatic
 * takes both values directly. For the text form, toString calls the private decode three times for
 * a prefix, a separator and a suffix. decode reads its source chars from companion tables set up
 * once in the companion's init block, and its per-char steps run through Method objects obtained
 * from MediaBrowserCompat.CoroutineDebuggingKt and called by reflection.
 */
package com.velberen.credittracker.shared.ui.decorator.gettoknowyou

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.api.model.page.Option
import o.IntBox
import o.MediaBrowserCompat
import java.lang.reflect.Method

class FormOptionsDecorator private constructor(
    @JvmField var enabled: Boolean = true,
    private val optionDecorators: List<FormOptionDecorator>
) {

    /**
     * Returns the held list reference itself, not a copy.
     */
    fun getOptions(): List<FormOptionDecorator> {
        return optionDecorators
    }

    override fun toString(): String {
        val flag = enabled
        val list = optionDecorators
        // A zero input gives 0.0 here, so the sign test below yields 0 as the prefix key's char
        // code.
        val quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val prefixKey = (if (quarterSeconds > 0.0) 1 else if (quarterSeconds == 0.0) 0 else -1).toChar()
        val prefixOut = arrayOfNulls<Any>(1)
        decode(prefixKey, 36 - KeyEvent.normalizeMetaState(0), View.MeasureSpec.getMode(0), prefixOut)
        // Each decoded piece comes back through the one-slot out array and is cast to String and
        // interned before appending.
        val builder = StringBuilder((prefixOut[0] as String).intern()).append(flag)
        val separatorKey = (View.resolveSizeAndState(0, 0, 0) + 56854).toChar()
        val separatorLength = java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()) + 13
        val separatorOut = arrayOfNulls<Any>(1)
        decode(separatorKey, separatorLength, 35 - ImageFormat.getBitsPerPixel(0), separatorOut)
        val builder1 = builder.append((separatorOut[0] as String).intern()).append(list)
        val suffixOut = arrayOfNulls<Any>(1)
        decode(
            (31765 - Color.red(0)).toChar(),
            1 - Color.blue(0),
            50 - (ViewConfiguration.getPressedStateDuration() shr 16),
            suffixOut
        )
        return builder1.append((suffixOut[0] as String).intern()).toString()
    }

    override fun hashCode(): Int {
        // Combines both fields with the usual 31 multiplier, so equal instances under equals below
        // give equal hashes.
        return enabled.hashCode() * 31 + optionDecorators.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FormOptionsDecorator) {
            return false
        }
        if (enabled != other.enabled) {
            return false
        }
        // List equality compares elements in order, so the same decorators in another order are
        // not equal.
        return optionDecorators == other.optionDecorators
    }

    companion object {
        /**
         * Mixed into every char in decode; assigned in initDecodeTables when the companion is
         * first initialized.
         */
        private var cipherKey: Long = 0L
        private lateinit var encodedChars: CharArray
        /**
         * Source for buildName; its byte values are summed into a running total, not copied
         * directly.
         */
        private val nameBytes = byteArrayOf()

        init {
            // Must run before any decode call, because encodedChars is lateinit and has no value
            // until this runs.
            initDecodeTables()
        }

        private fun initDecodeTables() {
            encodedChars = charArrayOf()
            cipherKey = 1693767733318849229L
        }

        // Decodes `length` chars from encodedChars starting at `offset` through reflectively loaded helpers.
        private fun decode(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // A mutable box rather than a plain Int, so the reflected call at the end of each pass
            // can receive and update the counter.
            val index = IntBox()
            val values = LongArray(length)
            index.value = 0
            // Nothing else in this loop writes index.value, so each pass relies on the third
            // reflected call to move it forward.
            while (index.value < length) {
                val position = index.value
                val encoded = encodedChars[offset + position]
                val mixed: Long
                try {
                    // The one-argument lookup is tried first; only when it returns null is the
                    // longer form with explicit parameter types used to obtain the Method.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            30 - (ViewConfiguration.getTouchSlop() shr 8),
                            ExpandableListView.getPackedPositionChild(0L) + 772,
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 38418).toChar(),
                            -1012313643, false, buildName(1, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    // Stage one maps the raw char code to a Long with a static call, so null is
                    // passed as the receiver.
                    mixed = (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception in InvocationTargetException, so its
                    // cause is rethrown to surface the real error, or the caught Throwable itself
                    // if there is no cause.
                    throw e.cause ?: e
                }
                val decoded: Long
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            31 - ImageFormat.getBitsPerPixel(0),
                            java.lang.Long.signum(packedPositionForChild) + 193,
                            (65159 - java.lang.Long.signum(packedPositionForChild1)).toChar(),
                            1658801404, false, "",
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    // Stage two combines the stage-one value with the char's position, cipherKey
                    // and the caller's key.
                    decoded = (method as Method).invoke(null, mixed, position.toLong(), cipherKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = decoded
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getTouchSlop() shr 8) + 17,
                            2183 - View.resolveSize(0, 0),
                            (View.MeasureSpec.getMode(0) + 32849).toChar(),
                            1853807807, false, buildName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, index, index)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: turns the decoded Longs into chars once every one is computed.
            val chars = CharArray(length)
            index.value = 0
            while (index.value < length) {
                // Narrowing to Int and then Char keeps only the low 16 bits of each decoded value.
                chars[index.value] = values[index.value].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            Drawable.resolveOpacity(0, 0) + 17,
                            2183 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (32849 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                            1853807807, false, buildName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, index, index)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        // Builds a method name from nameBytes; each byte is taken as an unsigned char.
        private fun buildName(seed: Short, start: Byte, count: Int): String {
            // With count 0 the loop returns at i == 0 before reading nameBytes, so the name is one
            // char with code seed * 52 + 65, for example 65 for seed 0 and 117 for seed 1.
            var value = seed * 52 + 65
            val source = nameBytes
            // Each step after the first adds the next source byte to the running value, so every
            // output char is a prefix sum.
            var sourceIndex = start * 3 + 4
            val last = count * 3
            val result = ByteArray(last + 1)
            var i = 0
            while (true) {
                result[i] = value.toByte()
                if (i == last) {
                    // Masking with 0xff treats each stored byte as unsigned before it becomes a
                    // char.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                i++
                value += source[sourceIndex]
                sourceIndex++
            }
        }

        @JvmStatic
        @JvmName(name = "fromOptions")
        fun fromOptions(optionList: List<Option>?): FormOptionsDecorator {
            // A null list gives an empty list, and enabled keeps its default of true.
            val optionDecorators = optionList?.map { FormOptionDecorator.fromOption(it) } ?: emptyList()
            return FormOptionsDecorator(optionDecorators = optionDecorators)
        }

        @JvmStatic
        @JvmName(name = "createStatic")
        fun createStatic(enabled: Boolean, optionsDecorators: List<FormOptionDecorator>): FormOptionsDecorator {
            // Keeps the given list reference as it is, so later changes to a mutable list passed
            // in show through getOptions.
            return FormOptionsDecorator(enabled, optionsDecorators)
        }
    }

}
