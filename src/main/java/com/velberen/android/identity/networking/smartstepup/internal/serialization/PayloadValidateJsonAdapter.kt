/*
 * Converts a PayloadValidate to and from a JSON object that holds an array of additional reference
 * ids and one nested request object. Reading runs through parsePayload: the object is parsed, each
 * array element goes through idResolver, and the nested object is handed to JsonObjectEncoder with
 * requestAdapter. Writing runs through serializeValidate, which serializes each id and the request
 * with the same two adapters and nests them as objects. The JSON key names are never written out;
 * they are built at run time by the companion's decode, and both directions use keys derived from
 * the same base numbers (52081 for the array, 52973 for the request).
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.Color
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.AdditionalReferenceId
import com.velberen.android.identity.networking.smartstepup.data.ValidateRequest
import com.velberen.android.identity.networking.smartstepup.data.toPrettyString
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Method

internal class PayloadValidateJsonAdapter<T>(
    private val referenceIdAdapter: JsonAdapter<AdditionalReferenceId>,
    private val requestAdapter: JsonAdapter<ValidateRequest<T>>,
    logger: IdentityLogger
): JsonAdapter<PayloadValidate<T>> {

    /**
     * Wraps the id adapter in runCatching so a malformed id becomes a failed Result instead of an
     * exception, which lets parsePayload skip that id and keep parsing the rest.
     */
    private val idResolver: (String) -> Result<AdditionalReferenceId> = {
        runCatching { referenceIdAdapter.fromJson(it) }
    }

    private val logger: ClassLogger = logger.classLogger(PayloadInitiateJsonAdapter::class)

    private companion object {
        val nameTable = byteArrayOf()
        const val cipherKey = 6236023905156321815L

        // Rebuilds an obfuscated string from its key and character data.
        fun decode(key: Int, chars: CharArray): String {
            // This one state object is passed into every reflective call: field a is the loop
            // position and ArtificialStackFrames carries the key.
            val state = RemoteActionCompatParcelizer()
            state.ArtificialStackFrames = key
            val length = chars.size
            val mixed = LongArray(length)
            state.a = 0
            // Neither loop changes state.a in its own body, so each loop ends only if the
            // reflective call that takes state as its arguments moves state.a forward.
            while (state.a < chars.size) {
                val index = state.a
                val c = chars[state.a]
                val value = try {
                    // The method is first looked up by a numeric id; only when that lookup returns
                    // null is it resolved from the computed arguments and parameter types.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            37 - (ViewConfiguration.getTouchSlop() shr 8),
                            283 - (ViewConfiguration.getScrollBarSize() shr 8),
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            871061962, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflective invoke wraps failures in an InvocationTargetException; rethrowing
                    // its cause surfaces the real error, and the exception itself is rethrown when
                    // there is no cause.
                    throw e.cause ?: e
                }
                // Each Long returned for a character is xored with the mask before it is stored at
                // the same index.
                mixed[index] = value xor (cipherKey xor 0x63ac783c8156cb00L)
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            21 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (KeyEvent.getMaxKeyCode() shr 16) + 660,
                            (Gravity.getAbsoluteGravity(0, 0) + 23601).toChar(),
                            -930504990, false, decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass turns each masked Long into a character by truncating it to Int and
            // then to Char, so only the low 16 bits survive.
            val out = CharArray(length)
            state.a = 0
            while (state.a < chars.size) {
                out[state.a] = mixed[state.a].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            22 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                            660 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (23602 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                            -930504990, false, decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(out)
        }

        // Rebuilds the name of a reflectively resolved method.
        fun decodeName(s: Short, s1: Short, b: Byte): String {
            // The output has s * 2 + 1 bytes and its first byte comes from s1; for example
            // decodeName(0, 0, 0) gives size 1, value 100 and index 3, writes that single byte and
            // returns at once without reading nameTable.
            var value = 100 - s1 * 3
            var index = 3 - b * 4
            val table = nameTable
            val size = s * 2 + 1
            val out = ByteArray(size)
            var pos = 0
            if (table == null) {
                value = -value + size
            }
            while (true) {
                val next = pos + 1
                out[pos] = value.toByte()
                index++
                if (next == size) {
                    return java.lang.String(out, 0).toString()
                }
                // Each later byte is the previous value minus the next table entry; index is
                // incremented before it is read, so the first entry read is at 3 - b * 4 + 1.
                value = -table[index] + value
                pos = next
            }
        }
    }

    /**
     * Throws from org.json if the array or the request object is missing, but never because of a
     * single bad id.
     */
    private fun parsePayload(json: String): PayloadValidate<T> {
        val jsonObj: JSONObject = JsonObjectParser.parseObject(
            json,
            decode(KeyEvent.getModifierMetaStateMask().toByte() + 5780, charArrayOf()).intern(),
            json
        )
        val idArray = jsonObj.getJSONArray(decode(52081 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf()).intern())
        val ids = mutableListOf<AdditionalReferenceId>()
        // Copies the JSONArray elements into a list so each one can be turned into text with
        // toString and passed to idResolver.
        val idJsons = List<Any>(idArray.length()) { index -> idArray[index] }
        // Ids that fail to parse are logged and dropped, so the resulting list keeps the array's
        // order but can be shorter than the array.
        idJsons.map { idResolver(it.toString()) }.forEach { result ->
            result.onSuccess { ids.add(it) }.onFailure {
                logger.error(
                    it,
                    decode(49463 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf()).intern()
                )
            }
        }
        val requestJson = jsonObj.getJSONObject(decode(Color.alpha(0) + 52973, charArrayOf()).intern())

        // The encoder's result is cast without a check to the adapter's type parameter.
        val validateRequest: ValidateRequest<T> = JsonObjectEncoder.encode(
            requestJson,
            decode((ViewConfiguration.getJumpTapTimeout() shr 16) + 24677, charArrayOf()).intern(),
            requestAdapter
        ) as ValidateRequest<T>

        return PayloadValidate(ids, validateRequest)
    }

    private fun serializeValidate(payload: PayloadValidate<T>): String {
        val idArray = JSONArray()
        // Each id is serialized to text and then reparsed into a JSONObject so that it nests as an
        // object and not as a quoted string; the JSONObject constructor throws if the adapter's
        // output is not an object.
        payload.ids().forEach { requestId ->
            JSONObject(referenceIdAdapter.toJson(requestId))
                .let { idArray.put(it) }
        }
        val jsonRequest = requestAdapter.toJson(payload.request()).let { JSONObject(it) }
        return JSONObject().apply {
            // Only the sign of the packed position for group 0 is used, as an offset of -1, 0 or 1
            // on the array key's base number.
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            put(
                decode((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 52081, charArrayOf()).intern(),
                idArray
            )
            put(decode(52973 - (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf()).intern(), jsonRequest)
        }.toPrettyString()
    }

    /**
     * Delegates to serializeValidate, which pretty-prints the finished object.
     */
    override fun toJson(value: PayloadValidate<T>): String {
        return serializeValidate(value)
    }

    /**
     * Delegates to parsePayload; ids that fail to parse are left out of the result instead of
     * failing the whole call.
     */
    override fun fromJson(json: String): PayloadValidate<T> {
        return parsePayload(json)
    }

}
