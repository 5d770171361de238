/*
 * Converts a VerificationResponse.Success to and from a JSON object that holds one string field,
 * whose key is built at runtime by decodeString rather than written as a literal. fromJson passes
 * the text to parseSuccess, which parses it, gets the key and reads the field. toJson passes the
 * value to serializeSuccess, which puts text() under the same key and hands the object to
 * serialize. The companion's counters (stateA/stateB, stepCounterA/stepCounterB) are mutable,
 * shared by every instance and call, and stepped modulo 128 on each pass. Key decoding looks up
 * its helper methods by reflection through MediaBrowserCompat.CoroutineDebuggingKt, using
 * unscrambleString for the names.
 */
package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.network.internal.VerificationResponse
import com.velberen.android.identity.challenge.network.internal.serialize
import com.velberen.android.identity.networking.internal.JsonAdapter
import java.lang.reflect.Method
import kotlin.jvm.internal.Intrinsics
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat
import org.json.JSONObject

/**
 * JSON adapter for [VerificationResponse.Success]; the single field name is decoded at runtime.
 */
internal class VerificationResponseJsonAdapter : JsonAdapter<VerificationResponse.Success> {
    /**
     * The result comes straight from parseSuccess. The arithmetic around it only steps the shared
     * counters: starting from stateB 1, stateA becomes (1 + 97) % 128 = 98, and then stateB
     * becomes (98 + 105) % 128 = 75.
     */
    override fun fromJson(from: String): VerificationResponse.Success {
        val int = 2 % 2
        val int2 = VerificationResponseJsonAdapter.stateB + 97
        VerificationResponseJsonAdapter.stateA = int2 % 128
        val int3 = int2 % 2
        val verificationResponse = parseSuccess(from)
        val int5 = VerificationResponseJsonAdapter.stateA + 105
        VerificationResponseJsonAdapter.stateB = int5 % 128
        val int7 = int5 % 2
        return verificationResponse
    }

    /**
     * The result comes from serializeSuccess. Beforehand stateB is set to (stateA + 119) % 128,
     * and afterwards stateA is set from stateB plus 99, reduced the same way.
     */
    override fun toJson(from: VerificationResponse.Success): String {
        val int = 2 % 2
        val int2 = VerificationResponseJsonAdapter.stateA + 119
        VerificationResponseJsonAdapter.stateB = int2 % 128
        val int3 = int2 % 2
        val jSONObject = serializeSuccess(from)
        val int5 = VerificationResponseJsonAdapter.stateB + 99
        VerificationResponseJsonAdapter.stateA = int5 % 128
        if (int5 % 2 != 0) {
            val int6 = 11 / 0
        }
        return jSONObject
    }

    /**
     * Every field here is static state shared across all adapter instances, so concurrent calls
     * read and write the same counters.
     */
    companion object {
        private val emptyBytes: ByteArray = byteArrayOf()
        /**
         * keyThree and keyOne are XORed with a 64-bit constant and truncated to Char before they
         * are mixed into a half of the pair; keyFour and keyTwo are passed unchanged as the fourth
         * argument of the reflective round call.
         */
        private var keyOne: Char = '\u815c'
        private var keyTwo: Char = '\uded9'
        /**
         * Used only to derive the byte arguments for unscrambleString: b = 6 - 5 = 1 and b1 = b -
         * 1 = 0.
         */
        private val offsetBase: Int = 6
        /**
         * stateA and stateB start at 0 and 1, and each update takes them modulo 128, so after
         * their first update they stay in 0..127.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * These are the counters that decodeString steps, in the same modulo-128 way as stateA and
         * stateB.
         */
        private var stepCounterA: Int = 0
        private var keyFour: Char = '\u06b8'
        private var keyThree: Char = '\ub625'
        private var stepCounterB: Int = 1

        /**
         * Decodes [defaultText] pairwise over 16 rounds per pair and stores the first [call]
         * characters of the result in `className[0]`.
         */
        private fun decodeString(call: Int, defaultText: CharArray, className: Array<Any?>) {
            val int = 2 % 2
            // cArr.valueOf is the read position into defaultText. Nothing in the loop body changes
            // it except the reflective call at the end of each pass, so the loop only makes
            // progress through that call.
            val cArr = ICustomTabsCallbackStubProxy()
            // Each pass writes two slots, valueOf and valueOf + 1, so the output has the same
            // length as the input.
            val decoded = CharArray(defaultText.size)
            cArr.valueOf = 0
            val charArray = CharArray(2)
            while (cArr.valueOf < defaultText.size) {
                val int2 = VerificationResponseJsonAdapter.stepCounterB + 107
                VerificationResponseJsonAdapter.stepCounterA = int2 % 128
                // The branch is chosen by the parity of stepCounterB + 107. With the initial
                // stepCounterB of 1 this gives 108, which is even, so the else branch loads both
                // characters of the pair.
                if (int2 % 2 != 0) {
                    charArray[1] = defaultText[cArr.valueOf]
                    charArray[1] = defaultText[cArr.valueOf]
                } else {
                    charArray[0] = defaultText[cArr.valueOf]
                    charArray[1] = defaultText[cArr.valueOf + 1]
                }
                val int15 = VerificationResponseJsonAdapter.stepCounterA + 3
                VerificationResponseJsonAdapter.stepCounterB = int15 % 128
                val int16 = int15 % 2
                // i4 is the round value. It starts at 58224 and drops by 40503 after each round,
                // so after the first round it is 17721, and it goes negative after that.
                var i4 = 58224
                var i5 = 0
                while (i5 < 16) {
                    val int4 = VerificationResponseJsonAdapter.stepCounterB + 89
                    VerificationResponseJsonAdapter.stepCounterA = int4 % 128
                    val int5 = int4 % 2
                    val c = charArray[1]
                    val c1 = charArray[0]
                    // charAt3 mixes the first half with i4 and the keyThree-derived value, and
                    // charAt4 is that half shifted right by 5. Together with the second half and
                    // keyFour, these become the four int arguments of the round method, whose Char
                    // result replaces charArray[1].
                    val charAt3 = (c1.code + i4) xor ((c1.code shl 4) +
                            (VerificationResponseJsonAdapter.keyThree.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val charAt4 = c1.code ushr 5
                    val c2 = VerificationResponseJsonAdapter.keyFour
                    val charAt: Char = try {
                        val objArr3 = arrayOfNulls<Any>(4)
                        objArr3[3] = c2.code
                        objArr3[2] = charAt4
                        objArr3[1] = charAt3
                        objArr3[0] = c.code
                        // CoroutineDebuggingKt(-20413153) returns a cached Method or null. When it
                        // is null, the Method is built from three computed values, a constant, a
                        // name from unscrambleString, and four int parameter types.
                        var methodCache2: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (methodCache2 == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val i11 = 35 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            val i12 = TextUtils.getOffsetBefore("", 0) + 695
                            val c3 = (KeyEvent.keyCodeFromString("") + 10528).toChar()
                            val b = (offsetBase - 5).toByte()
                            val b1 = (b - 1).toByte()
                            methodCache2 = MediaBrowserCompat.CoroutineDebuggingKt(
                                i11, i12, c3, 436327759, false,
                                unscrambleString(b.toShort(), b1.toInt(), b1.toInt()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (methodCache2 as Method).invoke(null, *objArr3) as Char
                    } catch (th: Throwable) {
                        // Method.invoke wraps an exception thrown inside the target in
                        // InvocationTargetException, so its cause is rethrown. Errors that have no
                        // cause are rethrown unchanged.
                        val cause = th.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw th
                    }
                    // The second half is updated before the first half is mixed, so charAt5 uses
                    // the new value. Swapping these steps would change every output character.
                    charArray[1] = charAt
                    val c3 = charArray[0]
                    // This mirrors the first step, using keyOne and keyTwo; the result replaces
                    // charArray[0].
                    val charAt5 = (charAt.code + i4) xor ((charAt.code shl 4) +
                            (VerificationResponseJsonAdapter.keyOne.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val charAt6 = charAt.code ushr 5
                    val c4 = VerificationResponseJsonAdapter.keyTwo
                    val charAt2: Char = try {
                        val objArr5 = arrayOfNulls<Any>(4)
                        objArr5[3] = c4.code
                        objArr5[2] = charAt6
                        objArr5[1] = charAt5
                        objArr5[0] = c3.code
                        var methodCache6: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (methodCache6 == null) {
                            val i13 = 35 - TextUtils.getTrimmedLength("")
                            val i14 = MotionEvent.axisFromString("") + 696
                            val c5 = ((ViewConfiguration.getPressedStateDuration() shr 16) + 10528).toChar()
                            val b = (offsetBase - 5).toByte()
                            val b1 = (b - 1).toByte()
                            methodCache6 = MediaBrowserCompat.CoroutineDebuggingKt(
                                i13, i14, c5, 436327759, false,
                                unscrambleString(b.toShort(), b1.toInt(), b1.toInt()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (methodCache6 as Method).invoke(null, *objArr5) as Char
                    } catch (th2: Throwable) {
                        val cause = th2.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw th2
                    }
                    charArray[0] = charAt2
                    // Both halves have now been updated for this round, so the round value moves
                    // on before the next one of the 16.
                    i4 -= 40503
                    i5++
                }
                // The pair is stored only after all 16 rounds are done.
                decoded[cArr.valueOf] = charArray[0]
                decoded[cArr.valueOf + 1] = charArray[1]
                try {
                    // This call takes cArr as both of its two Object arguments, and its return
                    // value is ignored. It is the only step that can move valueOf to the next
                    // pair.
                    val objArr11 = arrayOf<Any?>(cArr, cArr)
                    var methodCache8: Any? = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (methodCache8 == null) {
                        val i7 = (ViewConfiguration.getTapTimeout() shr 16) + 25
                        val i8 = Color.blue(0) + 1809
                        val c = (TextUtils.indexOf("", '0', 0) + 1).toChar()
                        val b = 0.toByte()
                        val b1 = b
                        methodCache8 = MediaBrowserCompat.CoroutineDebuggingKt(
                            i7, i8, c, -301187311, false,
                            unscrambleString(b.toShort(), b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (methodCache8 as Method).invoke(null, *objArr11)
                } catch (th3: Throwable) {
                    val cause = th3.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw th3
                }
            }
            // call must not exceed decoded.size, or the String constructor throws
            // IndexOutOfBoundsException. Both callers pass 22, adjusted by a platform-derived
            // term.
            val str = String(decoded, 0, call)
            val int17 = VerificationResponseJsonAdapter.stepCounterA + 9
            VerificationResponseJsonAdapter.stepCounterB = int17 % 128
            if (int17 % 2 == 0) {
                throw NullPointerException()
            }
            // The function returns Unit, so the string is handed back through the one-element
            // array, and callers cast it to String.
            className[0] = str
        }

        /**
         * Both JSONObject(jsonString) and getString throw JSONException: the first for malformed
         * text, the second when the decoded key is absent.
         */
        private fun parseSuccess(jsonString: String): VerificationResponse.Success {
            val int = 2 % 2
            // A null argument fails here with an exception carrying an empty parameter name,
            // before any parsing happens.
            Intrinsics.checkNotNullParameter(jsonString, "")
            val jSONObject = JSONObject(jsonString)
            val call = TextUtils.getCapsMode("", 0, 0) + 22
            val chars = charArrayOf()
            val className = arrayOfNulls<Any>(1)
            decodeString(call, chars, className)
            // The decoded key is interned and then used for the single field read, which becomes
            // the Success text.
            val str = jSONObject.getString((className[0] as String).intern())
            Intrinsics.checkNotNull(str as Any)
            val verificationResponse = VerificationResponse.Success(str)
            // This updates stateA from stateB, in the same way the adapter methods do.
            val int2 = VerificationResponseJsonAdapter.stateB + 87
            VerificationResponseJsonAdapter.stateA = int2 % 128
            if (int2 % 2 != 0) {
                throw NullPointerException()
            }
            return verificationResponse
        }

        /**
         * The JSONObject is put into a one-element array before it is filled. serialize receives
         * that array, so the key put below ends up in what it receives.
         */
        private fun serializeSuccess(from: VerificationResponse.Success): String {
            val int = 2 % 2
            Intrinsics.checkNotNullParameter(from, "")
            val objArr = arrayOfNulls<Any>(1)
            val jSONObject = JSONObject()
            objArr[0] = jSONObject
            // The length is 22 minus the pressed-state duration shifted right by 16, matching the
            // 22-based length in parseSuccess.
            val call = 22 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val chars = charArrayOf()
            val className = arrayOfNulls<Any>(1)
            decodeString(call, chars, className)
            // The same decoded key as in parseSuccess is used here, so text written by this method
            // can be read back by fromJson.
            jSONObject.put((className[0] as String).intern(), from.text())
            // The two constants and the current time, truncated to Int, are passed with the array.
            // The result is cast to String, which throws ClassCastException if serialize returns
            // anything else.
            val responseJson = serialize(objArr, 571741040, -571741040, System.currentTimeMillis().toInt()) as String
            // This updates stateB from stateA modulo 128 before returning.
            val int2 = VerificationResponseJsonAdapter.stateA + 117
            VerificationResponseJsonAdapter.stateB = int2 % 128
            if (int2 % 2 == 0) {
                val int3 = 74 / 0
            }
            return responseJson
        }

        /**
         * The first byte is 99 - offset, and the output holds length * 4 + 1 bytes. With length 0,
         * as in every call here, the loop stores that one byte and returns a one-character string
         * before it reads emptyBytes.
         */
        private fun unscrambleString(offset: Short, shift: Int, length: Int): String {
            var i2 = 99 - offset
            val i3 = length * 4
            var i4 = 3 - shift * 4
            val bs = emptyBytes
            val bs1 = ByteArray(i3 + 1)
            var i5 = -1
            if (bs == null) {
                i2 += -i3
            }
            while (true) {
                i5++
                bs1[i5] = i2.toByte()
                if (i5 == i3) {
                    // each byte becomes one char with a zero high byte
                    return String(bs1, Charsets.ISO_8859_1)
                }
                // Each further byte subtracts the next entry of bs from the running value,
                // starting at index 4 - shift * 4.
                i4++
                i2 += -bs[i4]
            }
        }
    }
}
