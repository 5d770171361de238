/*
 * Turns a JSON object string into a SafetyNetResult, and refuses the reverse direction by always
 * throwing from toJson. parseResult reads eight values in the SafetyNetResult constructor's order:
 * three strings, a long, a string list, two booleans and one optional string. Each key name comes
 * at run time from decodeChars, given an integer built from platform calls. decodeChars runs char
 * pairs through sixteen mixing rounds using the four companion char constants, with helper Methods
 * resolved reflectively, and keeps its pair index in an ICustomTabsCallbackStubProxy.
 */
package com.velberen.android.appauth3.signals.internal.data.serialization

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.appauth3.signals.internal.data.model.SafetyNetResult
import com.velberen.android.identity.networking.internal.JsonAdapter
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Byte table that decodeString steps through by index while building each lookup name.
 */
private val emptyBytes = byteArrayOf()

/**
 * Holds no mutable state, so one instance can serve any number of calls.
 */
class SafetyNetResultJsonAdapter : JsonAdapter<SafetyNetResult> {

    // Encoding always ends in NotImplementedError from unsupportedEncode and never returns a
    // string.
    override fun toJson(value: SafetyNetResult): String  = unsupportedEncode(value)

    override fun fromJson(json: String): SafetyNetResult  = parseResult(json)

    private fun parseResult(json: String): SafetyNetResult {
        // The JSONObject constructor throws JSONException on malformed text, and every get* below
        // throws on a missing or mistyped key, so a partial payload fails instead of producing
        // defaults.
        val rootObject = JSONObject(json)
        // Each key index comes from an expression over a platform call. For example, a thread
        // clock is never below -1, so compareTo(-1L) gives 1 and the first index is 1 + 4 = 5.
        // Only the last argument uses optString with a null default, so it alone may be absent.
        return SafetyNetResult(
            rootObject.getString(decodeChars(SystemClock.currentThreadTimeMillis().compareTo(-1L) + 4)),
            rootObject.getLong(decodeChars(10 - ExpandableListView.getPackedPositionChild(0L))),
            rootObject.getString(decodeChars(14 - TextUtils.getCapsMode("", 0, 0))),
            parseStringList(rootObject.getJSONArray(decodeChars(Process.getElapsedCpuTime().compareTo(0L) + 25))),
            rootObject.getString(decodeChars(15 - (Process.myTid() shr 22))),
            rootObject.getBoolean(decodeChars((Process.myPid() shr 22) + 15)),
            rootObject.getBoolean(decodeChars(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 14)),
            rootObject.optString(decodeChars(6 - View.resolveSize(0, 0)), null)
        )
    }

    private fun unsupportedEncode(result: SafetyNetResult): String {
        // The message comes from key(47) whenever the thread clock compares greater than -1.
        throw NotImplementedError(key(48 - SystemClock.currentThreadTimeMillis().compareTo(-1L)))
    }

    private fun parseStringList(array: JSONArray): List<String> {
        // Sized to the array length up front so the adds below never grow the list.
        val list = ArrayList<String>(array.length())
        val length = array.length()
        for (i in 0 until length) {
            // Entries are read in index order, so the list keeps the JSON order; an empty array
            // gives an empty list.
            list.add(array.getString(i))
        }
        // Returns a read-only copy rather than the mutable ArrayList.
        return list.toList()
    }

    companion object {
        /**
         * keyC and keyA feed the shift-add terms in decodeChars, while keyD and keyB are passed as
         * the last argument of the two reflective calls.
         */
        private const val keyA = '\uae69'
        private const val keyB = '\u1d41'
        private const val keyC = '\u0db4'
        private const val keyD = '\u8362'

        // Decodes an encoded string of the given length; each pair of chars goes through
        // 16 rounds of reflectively resolved mixing steps.
        private fun decodeChars(i: Int): String {
            val chars = CharArray(0)
            val charArray = CharArray(chars.size)
            val proxy = ICustomTabsCallbackStubProxy()
            proxy.a = 0
            val tmp = CharArray(2)
            // The loop condition reads proxy.a, and the m3 call at the end of each pass, which
            // receives proxy, is the only step inside the loop that can change it.
            while (proxy.a < chars.size) {
                tmp[0] = chars[proxy.a]
                tmp[1] = chars[proxy.a + 1]
                // The round term starts at 58224 and drops by 40503 each round, so the second
                // round uses 17721.
                var i2 = 58224
                for (i3 in 0..15) {
                    val second = tmp[1].code
                    val first = tmp[0].code
                    val mixedFirst = (first + i2) xor ((first shl 4) + ((keyC.code.toLong() xor 0x234a556318e91bf6L).toInt() and 65535))
                    val newSecond = try {
                        // The result is cast to a Method with four int parameters. If the
                        // one-argument lookup yields null, the longer overload is called with a
                        // name from decodeString.
                        val m1 = MediaBrowserCompat.CoroutineDebuggingKt(-20413153) ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            36 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            694 - TextUtils.indexOf("", '0'),
                            (10528 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                            436327759, false, decodeString(0, 0, 1),
                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                        (m1 as Method).invoke(null, second, mixedFirst, first ushr 5, keyD.code) as Char
                    } catch (e: Throwable) {
                        // Rethrows the wrapped cause of a failed reflective call, or the throwable
                        // itself when it has no cause.
                        throw e.cause ?: e
                    }
                    // The second char is updated before mixedSecond is computed, so the second
                    // half of the round works on the new value; keep still holds the old first
                    // char.
                    tmp[1] = newSecond
                    val keep = tmp[0].code
                    val mixedSecond = (newSecond.code + i2) xor ((newSecond.code shl 4) + ((keyA.code.toLong() xor 0x234a556318e91bf6L).toInt() and 65535))
                    val newFirst = try {
                        val m2 = MediaBrowserCompat.CoroutineDebuggingKt(-20413153) ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            35 - Color.green(0),
                            SystemClock.uptimeMillis().compareTo(0L) + 694,
                            (10528 - (Process.myPid() shr 22)).toChar(),
                            436327759, false, decodeString(0, 0, 1),
                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                        (m2 as Method).invoke(null, keep, mixedSecond, newSecond.code ushr 5, keyB.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    tmp[0] = newFirst
                    i2 -= 40503
                }
                // The mixed pair is written back to the same index it was read from.
                charArray[proxy.a] = tmp[0]
                charArray[proxy.a + 1] = tmp[1]
                try {
                    val m3 = MediaBrowserCompat.CoroutineDebuggingKt(180711233) ?: run {
                        // The sign of the converted degrees becomes the char 1, 0 or -1 passed to
                        // the lookup.
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            25 - View.combineMeasuredStates(0, 0), 1808 - TextUtils.lastIndexOf("", '0', 0),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(), -301187311, false, decodeString(0, 0, 0),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (m3 as Method).invoke(null, proxy, proxy)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first i chars are kept, and interning lets repeated keys share one String
            // instance.
            return String(charArray, 0, i).intern()
        }

        // Builds a short lookup name from the byte table.
        private fun decodeString(len: Byte, start: Short, step: Int): String {
            val bytes = emptyBytes
            var relative = 99 - step
            var mark = 3 - start * 3
            // Output length is 2 * len + 1, so with len 0 the buffer holds one byte: 99 - step is
            // stored and the string returns before the table is read.
            val size = len * 2 + 1
            val buffer = ByteArray(size)
            var position = 0
            while (true) {
                mark++
                buffer[position] = relative.toByte()
                // ISO_8859_1 maps each byte to exactly one char.
                if (++position == size) return String(buffer, Charsets.ISO_8859_1)
                // Each next byte is the previous value minus the table byte at mark.
                relative = -bytes[mark] + relative
            }
        }

        private fun key(seed: Int): String {
            return decodeChars(seed)
        }
    }
}
