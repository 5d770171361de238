/*
 * Converts a smart step-up eligibility request to and from JSON, handing the nested eligibility
 * value to an injected adapter in both directions. toJson serializes the eligibility, reparses it
 * into a JSONObject, nests it under a key built by decryptString and passes the wrapper to
 * serializeDispatch. parseRequest reads the nested object back under another built key and passes
 * it, a second built string and the adapter to JsonObjectEncoder. All key strings are rebuilt on
 * each call by decryptString, which resolves its per-character helpers through
 * MediaBrowserCompat.CoroutineDebuggingKt and builds member names with decodeName.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.serializeDispatch
import o.IntBox
import o.MediaBrowserCompat
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * The only instance state is the injected eligibility adapter, which toJson and parseRequest both
 * reuse.
 */
class SmartStepUpEligibilityRequestJsonAdapter(
    private val eligibilityAdapter: JsonAdapter<PolicyParametersEligibility>
): JsonAdapter<SmartStepUpEligibilityRequest> {

    override fun toJson(t: SmartStepUpEligibilityRequest): String {
        // The eligibility is serialized by the injected adapter and then reparsed, so its output
        // must be a JSON object string or the JSONObject constructor throws JSONException.
        val stringResult = eligibilityAdapter.toJson(t.eligibility)
        val eligibility = JSONObject(stringResult)
        val args = arrayOfNulls<Any>(1)
        val object1 = JSONObject()
        args[0] = object1
        val keyChar = (Color.rgb(0, 0, 0) + 16777216).toChar()
        val length = KeyEvent.keyCodeFromString("") + 16
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // Maps the sign of the degree value to -1, 0 or 1; an input of 0 gives 0.0 degrees, so the
        // offset is 0.
        val offset = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
        object1.put(decryptString(keyChar, length, offset).intern(), eligibility)
        // The request is passed as a one-element array together with two constants that sum to
        // zero and the current time truncated to Int, and the result is cast to String.
        return serializeDispatch(args, 1627107733, -1627107733, System.currentTimeMillis().toInt()) as String
    }

    override fun fromJson(data: String): SmartStepUpEligibilityRequest {
        return parseRequest(data)
    }

    /**
     * Needs a JSON object holding a nested object under the first built key; if that key is
     * absent, getJSONObject throws JSONException.
     */
    private fun parseRequest(data: String): SmartStepUpEligibilityRequest {
        val args = arrayOfNulls<Any>(3)
        val json = JSONObject(data)
        val firstKeyChar = ExpandableListView.getPackedPositionType(0L).toChar()
        val firstLength = KeyEvent.keyCodeFromString("") + 16
        val firstOffset = KeyEvent.keyCodeFromString("")
        args[0] = json.getJSONObject(decryptString(firstKeyChar, firstLength, firstOffset).intern())
        val adapter = eligibilityAdapter
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // elapsedRealtime counts time since boot, so its sign term is 1 on a running device,
        // giving char 2291.
        val secondKeyChar = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 2290).toChar()
        // The max key code and the double-tap timeout both fit under 65536, so each shift yields
        // 0, making the length 13 and the offset 16.
        val secondLength = (KeyEvent.getMaxKeyCode() shr 16) + 13
        val secondOffset = 16 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        args[1] = decryptString(secondKeyChar, secondLength, secondOffset).intern()
        args[2] = adapter
        // The nested object, the second string and the adapter are passed as-is, and the result is
        // cast to PolicyParametersEligibility, so a different result type throws
        // ClassCastException.
        val eligibility = JsonObjectEncoder.encode(args[0] as JSONObject, args[1] as String, args[2] as JsonAdapter<*>) as PolicyParametersEligibility
        return SmartStepUpEligibilityRequest(eligibility)
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private const val nameSeed = 69
        private val encodedChars = charArrayOf()
        private const val stringKey = -114419681920117952L

        // Decodes an obfuscated string from encodedChars using reflectively loaded helpers.
        private fun decryptString(key: Char, length: Int, offset: Int): String {
            // counter is boxed because the reflective step call receives it as an object and is
            // the only code in the loop that can move counter.value.
            val counter = IntBox()
            val values = LongArray(length)
            counter.value = 0
            // Nothing in this loop body changes counter.value, so the loop ends only if the step
            // call advances it.
            while (counter.value < length) {
                val index = counter.value
                val encoded = encodedChars[offset + index]
                val mixed = try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        val nameLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 30
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        // CPU time is positive once the process has run, so the sign term is 1 and
                        // the offset is 771.
                        val nameOffset = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 770
                        val nameKey = (38418 - Color.alpha(0)).toChar()
                        // nameSeed 69 and 3 is 1, so decodeName gets seed 1 with length and offset
                        // 0.
                        val b = (nameSeed and 3).toByte()
                        val b1 = (b - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameLength, nameOffset, nameKey, -1012313643, false,
                            decodeName(b.toInt(), b1.toShort(), b1.toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                    // cause is rethrown to let callers see the original exception.
                    throw e.cause ?: e
                }
                val decoded = try {
                    val args = arrayOfNulls<Any>(4)
                    // Argument order matches the Long, Long, Long, Int parameter list: mixed
                    // value, index, stringKey, then the key char code.
                    args[3] = key.code
                    args[2] = stringKey
                    args[1] = index.toLong()
                    args[0] = mixed
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            KeyEvent.getDeadChar(0, 0) + 32,
                            191 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (65160 - Color.blue(0)).toChar(),
                            1658801404, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = decoded
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val nameLength = (ViewConfiguration.getTapTimeout() shr 16) + 17
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        // Thread CPU time is never below 0, so this evaluates to 1 + 2182 = 2183,
                        // the same offset computed for the second loop.
                        val nameOffset = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 2182
                        val nameKey = (32849 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                        val b: Byte = 0
                        val b1 = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameLength, nameOffset, nameKey, 1853807807, false,
                            decodeName(b.toInt(), b1.toShort(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            counter.value = 0
            while (counter.value < length) {
                // Only the low 16 bits of each decoded Long survive the Int-to-Char conversion.
                chars[counter.value] = values[counter.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        // lastIndexOf on an empty string returns -1, so this length is 17, and the
                        // offset and key below also equal those of the first loop's lookup.
                        val nameLength = TextUtils.lastIndexOf("", '0') + 18
                        val nameOffset = ((Process.getThreadPriority(0) + 20) shr 6) + 2183
                        val nameKey = (TextUtils.indexOf("", '0', 0) + 32850).toChar()
                        val b: Byte = 0
                        val b1 = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameLength, nameOffset, nameKey, 1853807807, false,
                            decodeName(b.toInt(), b1.toShort(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds a reflective member name from nameBytes.
        private fun decodeName(seed: Int, length: Short, offset: Int): String {
            // With length 0, out holds one byte: seed * 52 + 65 is written and returned before
            // nameBytes is read, so the empty table is never indexed.
            val doubled = length * 2
            var index = 3 - offset * 4
            val bytes = nameBytes
            var value = seed * 52 + 65
            // A negative length gives 1 - 2 * length bytes, each built by adding the next
            // nameBytes delta to the previous value, starting at index 4 - offset * 4.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var pos = 0
            while (true) {
                index++
                out[pos] = value.toByte()
                val next = pos + 1
                // The check runs after each write and before the next delta is read, so the final
                // byte needs no extra table entry.
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += bytes[index]
                pos = next
            }
        }
    }
}
