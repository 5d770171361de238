/*
 * Reads the app's ssl_pins XML resource into a map from a text value to the list of pin strings
 * that follow it. SSLPinParser opens the resource parser when it is built, and parse walks its
 * events once. A matching start tag begins a fresh pin list, text under one child tag sets the
 * current key, text under another appends a pin, and a matching end tag stores the list. Element
 * names are not written out; decodeString rebuilds each one at the moment it is compared, passing
 * table characters through helper methods obtained from MediaBrowserCompat, and methodName
 * supplies some of those helpers' names.
 */
package com.velberen.credittracker.shared.util

import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.R
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication
import o.IntBox
import o.MediaBrowserCompat
import org.xmlpull.v1.XmlPullParser
import java.lang.reflect.Method

class SSLPinParser {

    /**
     * Opened once for each instance, and parse moves this same parser forward, so a second call on
     * the same instance does not start again from the top of the file.
     */
    private val parser: XmlPullParser =
        CreditTrackerApplication.getInstance().resources.getXml(R.xml.ssl_pins)

    fun parse(): Map<String, List<String>> {
        val result = HashMap<String, List<String>>()
        var currentDomain: String? = null
        var pins = ArrayList<String>()
        var currentTag: String? = null

        // Advances once before the loop so that eventType holds the first event after the parser's
        // starting position.
        parser.next()
        var eventType = parser.eventType

        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    currentTag = parser.name

                    // The three arguments come from platform calls that give fixed results for
                    // these inputs; for instance View.MeasureSpec.getSize(0) is 0, so the length
                    // here is 7.
                    if (currentTag == decodeString(
                            (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar(),
                            7 - View.MeasureSpec.getSize(0),
                            AndroidCharacter.getMirror('0').code - 39
                        )
                    ) {
                        // A new list for each group keeps lists already stored in result from
                        // picking up later pins; if this tag never matches, every group shares one
                        // list.
                        pins = ArrayList()
                    }
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == decodeString(
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                            8 - SystemClock.elapsedRealtime().compareTo(0L),
                            9 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        )
                    ) {
                        // Stores the list under the key text seen most recently. The !! throws
                        // NullPointerException if no key text came before the first group end, and
                        // a repeated key replaces the earlier list. currentDomain is not cleared
                        // here, so a group without its own key reuses the previous one.
                        result[currentDomain!!] = pins
                    }

                    // Clearing the tag after every end tag makes text between elements, such as
                    // whitespace after a child closes, fail both TEXT checks below.
                    currentTag = null
                }
                XmlPullParser.TEXT -> {
                    // TextUtils.lastIndexOf on an empty string returns -1, so the offset argument
                    // here works out to 0.
                    if (currentTag == decodeString(
                            (Process.getGidForName("") + 1).toChar(),
                            SystemClock.uptimeMillis().compareTo(0L) + 5,
                            -1 - TextUtils.lastIndexOf("", '0', 0)
                        )
                    ) {
                        currentDomain = parser.text
                    }

                    if (currentTag == decodeString(
                            (37759 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                            ImageFormat.getBitsPerPixel(0) + 4,
                            6 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        )
                    ) {
                        val pin = parser.text
                        // Pins keep document order; no trimming or duplicate check is applied.
                        pins.add(pin)
                    }
                }
                else -> {
                }
            }

            eventType = parser.next()
        }

        return result
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 224
        private val charTable = charArrayOf()
        private const val CIPHER_KEY = -61615013972985165L

        // Decodes an obfuscated string from charTable through reflectively loaded helper methods.
        private fun decodeString(key: Char, length: Int, offset: Int): String {
            val index = IntBox()
            // codes collects one long for each output character; only the low 16 bits survive when
            // they become chars below.
            val codes = LongArray(length)
            index.value = 0
            // Nothing in this loop body changes index.value directly; the loop relies on the third
            // reflective call, which is passed index twice, to move it forward.
            while (index.value < length) {
                val position = index.value
                // offset picks where this string's characters start in charTable, and position
                // walks length entries from there.
                val packed = charTable[offset + position]

                val mixed: Long
                try {
                    // Each helper is first looked up with a single int. Only when that returns
                    // null is the longer form called with the descriptor arguments, and the result
                    // is cast to Method and invoked statically with a null receiver.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            30 - (ViewConfiguration.getScrollBarSize() shr 8),
                            770 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (TextUtils.lastIndexOf("", '0') + 38419).toChar(),
                            -1012313643,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    mixed = (method as Method).invoke(null, packed.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the helper throws in InvocationTargetException,
                    // so the cause is rethrown to surface the helper's own exception.
                    throw e.cause ?: e
                }

                val scrambled: Long
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 32,
                            192 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 65160).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    // The second step combines the first result with the character's position,
                    // CIPHER_KEY and the caller's key char, so one table entry can give different
                    // output at different positions or keys.
                    scrambled = (method as Method).invoke(
                        null, mixed, position.toLong(), CIPHER_KEY, key.code
                    ) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                codes[position] = scrambled

                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            KeyEvent.getDeadChar(0, 0) + 17,
                            2183 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (32849 - KeyEvent.normalizeMetaState(0)).toChar(),
                            1853807807,
                            false,
                            methodName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, index, index)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val chars = CharArray(length)
            index.value = 0
            while (index.value < length) {
                // Converting through toInt and then toChar keeps only the low 16 bits of each
                // long.
                chars[index.value] = codes[index.value].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            17 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            TextUtils.lastIndexOf("", '0', 0) + 2184,
                            ((KeyEvent.getMaxKeyCode() shr 16) + 32849).toChar(),
                            1853807807,
                            false,
                            methodName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, index, index)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds the name of a reflective helper method from NAME_BYTES.
        private fun methodName(offsetFactor: Int, lengthFactor: Int, valueFactor: Short): String {
            var value = 117 - valueFactor * 52
            val bytes = NAME_BYTES
            // With offsetFactor and lengthFactor both 0, as in both calls above, position starts
            // at 4 and length is 1, so the loop writes the starting value and returns before it
            // reads NAME_BYTES.
            var position = 4 - offsetFactor * 3
            val length = 1 - lengthFactor * 4
            val out = ByteArray(length)
            var count = 0
            while (true) {
                val next = count + 1
                out[count] = value.toByte()
                if (next == length) {
                    // Each byte is masked with 0xFF and widened one-to-one into a char, so values
                    // above 127 become characters in the 128 to 255 range rather than negative
                    // codes.
                    return String(CharArray(length) { (out[it].toInt() and 0xFF).toChar() })
                }
                val b = bytes[position]
                position++
                count = next
                // Each later byte is the previous one minus the next NAME_BYTES entry, so the
                // table holds differences rather than the bytes themselves.
                value = -b + value
            }
        }
    }
}
