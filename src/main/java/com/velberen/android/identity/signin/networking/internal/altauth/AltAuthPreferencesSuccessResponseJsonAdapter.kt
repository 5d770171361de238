/*
 * Turns a JSON response string into an AltAuthPreferencesResponseBody: it reads a nested object,
 * then a preferences object inside it, a required string and an optional array whose entries each
 * become an AltAuthMethodEnrollment. No JSON key appears literally; each one is produced at
 * runtime by decode, which writes the resulting string into a one-element array that parse reads
 * back and interns. decode maps a char table through a reflectively resolved method, runs a
 * pairwise grid substitution over the input, then XORs every char with a fixed mask. decodeName
 * builds the names used when resolving those methods from nameBytes.
 */
package com.velberen.android.identity.signin.networking.internal.altauth

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.signin.AuthenticationMethod
import java.lang.reflect.Method
import runtime.DecoderState
import runtime.MethodCache
import org.json.JSONObject

class AltAuthPreferencesSuccessResponseJsonAdapter : JsonAdapter<Any> {
    /**
     * The cast throws ClassCastException for any object that is not an
     * AltAuthPreferencesResponseBody.
     */
    override fun toJson(`object`: Any): String = toJsonString(`object` as AltAuthPreferencesResponseBody)

    /**
     * Exceptions from parse, such as a JSONException for a missing required key, reach the caller
     * unchanged.
     */
    override fun fromJson(json: String): Any = parse(json)

    companion object {
        // Step values that decodeName adds one by one to build each char of a name.
        private val nameBytes = byteArrayOf()
        // Every char here is passed through a reflected method, and the results form the grid that
        // decode looks up by row and column.
        private val encodedTable = charArrayOf()
        // Sent through the same reflected method as the table, and the returned char's code
        // becomes the grid width.
        private const val encodedWidth = '\u26fe'

        @JvmStatic
        fun parse(json: String): AltAuthPreferencesResponseBody {
            val jsonObject = JSONObject(json)
            val dataKey = arrayOfNulls<Any>(1)
            decode((115 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte(), View.resolveSizeAndState(0, 0, 0) + 14, charArrayOf(), dataKey)
            // getJSONObject throws when the key is missing, so a response without this object
            // fails the whole parse.
            val dataObject = jsonObject.getJSONObject((dataKey[0] as String).intern())
            val preferencesKey = arrayOfNulls<Any>(1)
            decode((98 - View.MeasureSpec.getMode(0)).toByte(), View.getDefaultSize(0, 0) + 11, charArrayOf(), preferencesKey)
            val preferencesObject = dataObject.getJSONObject((preferencesKey[0] as String).intern())
            val valueKey = arrayOfNulls<Any>(1)
            decode(((ViewConfiguration.getTouchSlop() shr 8) + 37).toByte(), MotionEvent.axisFromString("") + 16, charArrayOf(), valueKey)
            val preferenceValue = preferencesObject.getString((valueKey[0] as String).intern())
            val arrayKey = arrayOfNulls<Any>(1)
            decode((TextUtils.indexOf("", '0') + 117).toByte(), 20 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(), arrayKey)
            // optJSONArray returns null rather than throwing when the key is absent or not an
            // array, which the null check below relies on.
            val altAuthPrimaryPhoneVerificationMethod = preferencesObject.optJSONArray((arrayKey[0] as String).intern())
            val altAuthMethodEnrollment = ArrayList<AltAuthMethodEnrollment>()
            // A missing array yields an empty enrollment list instead of an error.
            if (altAuthPrimaryPhoneVerificationMethod != null) {
                val length = altAuthPrimaryPhoneVerificationMethod.length()
                for (i8 in 0 until length) {
                    val jsonObject2 = altAuthPrimaryPhoneVerificationMethod.getJSONObject(i8)
                    val authMethodKey = arrayOfNulls<Any>(1)
                    decode((TextUtils.indexOf("", '0') + 111).toByte(), 6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf(), authMethodKey)
                    val authMethod = jsonObject2.getString((authMethodKey[0] as String).intern())
                    val apiMethodKey = arrayOfNulls<Any>(1)
                    decode((72 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(), View.MeasureSpec.getSize(0) + 16, charArrayOf(), apiMethodKey)
                    val apiMethod = jsonObject2.getString((apiMethodKey[0] as String).intern())
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val methodNameKey = arrayOfNulls<Any>(1)
                    decode(((ViewConfiguration.getEdgeSlop() shr 16) + 38).toByte(), 34 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1), charArrayOf(), methodNameKey)
                    // Unlike the two getString calls above, optString returns an empty string when
                    // this key is absent, so only this field is optional per entry.
                    val methodName = jsonObject2.optString((methodNameKey[0] as String).intern())
                    // Looks up the authentication method; the result is not used.
                    AuthenticationMethod.fromValue(authMethod)
                    // The constructor order is auth method, method name, API method, which differs
                    // from the order the values were read in.
                    altAuthMethodEnrollment.add(AltAuthMethodEnrollment(authMethod, methodName, apiMethod))
                }
            }
            return AltAuthPreferencesResponseBody(preferenceValue, altAuthMethodEnrollment)
        }

        // This adapter writes no JSON for the response body.
        private fun toJsonString(body: AltAuthPreferencesResponseBody): String = ""

        // Decodes a key string: a table-based pair cipher followed by an XOR mask.
        private fun decode(key: Byte, length: Int, encoded: CharArray, out: Array<Any?>) {
            val state = DecoderState()
            var table = encodedTable
            val mapped = CharArray(table.size)
            for (j in table.indices) {
                mapped[j] = try {
                    // A null from the cache is what triggers the full resolve below, so resolution
                    // happens only while nothing is cached under this id.
                    var method: Any? = MethodCache.cached(-1303040152)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        method = MethodCache.resolve(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 41,
                            ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 60272).toChar(),
                            961 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            667963805,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, table[j].code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so rethrowing the cause surfaces the original
                    // exception to the caller.
                    throw e.cause ?: e
                }
            }
            // From here on, grid lookups read the mapped chars rather than the raw table.
            table = mapped
            val width = try {
                var method: Any? = MethodCache.cached(-1303040152)
                if (method == null) {
                    method = MethodCache.resolve(
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 41,
                        ((ViewConfiguration.getLongPressTimeout() shr 16) + 60273).toChar(),
                        961 - TextUtils.getOffsetAfter("", 0),
                        667963805,
                        false,
                        decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                ((method as Method).invoke(null, encodedWidth.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Sized by length, not by encoded.size; decode reads encoded at indices up to length
            // minus one.
            val result = CharArray(length)
            val limit: Int
            // With an odd length the last char has no partner, so it is handled alone: for length
            // 7, limit is 6, result[6] is encoded[6] minus key, and pairs cover indices 0 through
            // 5.
            if (length % 2 != 0) {
                limit = length - 1
                result[limit] = (encoded[limit].code - key).toChar()
            } else {
                limit = length
            }
            // A length of 0 or 1 gives a limit of at most 0, so the pair loop never runs.
            if (limit > 1) {
                state.index = 0
                while (state.index < limit) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // An identical pair skips the grid and each char is shifted down by key
                    // individually.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - key).toChar()
                        result[state.index + 1] = (state.second.code - key).toChar()
                    } else {
                        val column = try {
                            var method: Any? = MethodCache.cached(1318008602)
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                method = MethodCache.resolve(
                                    TextUtils.indexOf("", "", 0, 0) + 28,
                                    Color.alpha(0).toChar(),
                                    (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 932,
                                    -620082705,
                                    false,
                                    decodeName(0, 5, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType!!, Any::class.java
                                    )
                                )
                            }
                            // The arguments interleave state and width in exactly the order of the
                            // thirteen parameter types declared in resolve.
                            val args = arrayOf<Any?>(state, state, width, state, state, width, state, state, width, state, state, width, state)
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Only the same-row branch assigns the row and column fields in this
                        // method; every other read of them sees values already present in state.
                        if (column == state.secondColumn) {
                            val tableIndex = try {
                                var method: Any? = MethodCache.cached(-1161230839)
                                if (method == null) {
                                    val size = nameBytes.size.toByte()
                                    method = MethodCache.resolve(
                                        30 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                        ((ViewConfiguration.getWindowTouchSlop() shr 8) + 58468).toChar(),
                                        568 - Color.green(0),
                                        793540860,
                                        false,
                                        decodeName(0, size.toInt(), (size - 4).toByte().toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Any::class.java
                                        )
                                    )
                                }
                                // These eleven arguments follow the eleven parameter types passed
                                // to resolve, with width filling each primitive int slot.
                                val args = arrayOf<Any?>(state, state, width, width, state, state, width, width, state, width, state)
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // The grid is row-major, so with width 5, row 2 and column 3 give
                            // index 13.
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table[tableIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Each column moves one step left and wraps around: with width 5,
                            // column 0 becomes (0 + 5 - 1) % 5 = 4, and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Each char takes its own row with the other char's column: with width
                            // 5, first at (1,0) and second at (3,2) give indices 7 and 15.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Pairs never overlap, because the index advances by two.
                    state.index += 2
                }
            }
            for (j in 0 until length) {
                // The mask applies to every position, including an odd trailing char; XOR with the
                // same value twice restores the original.
                result[j] = (result[j].code xor 0x359a).toChar()
            }
            // The result goes into out[0] because decode returns nothing, and callers cast that
            // slot to String.
            out[0] = String(result)
        }

        // Builds a reflective method name from nameBytes; each byte becomes the low byte of a char.
        private fun decodeName(offset: Short, start: Int, size: Int): String {
            val bytes = nameBytes
            // A size of 0 gives one char and returns at once without reading nameBytes; a size of
            // -4 gives 1 + 8 = 9 chars.
            val length = 1 - size * 2
            // The first char's code is start plus 109, and each later char's code is the previous
            // one plus the next step byte.
            var value = start + 109
            // With offset 0, reading starts at nameBytes[4], and each step moves forward by one.
            var index = 4 - offset * 3
            val result = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    // Masking with 0xff keeps a negative byte from sign-extending, so byte -1
                    // becomes char 255 rather than a large value.
                    return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
                }
                val step = bytes[index]
                index++
                position = next
                value += step
            }
        }
    }
}
