/*
 * Converts an InitiateChallengeRequest carrying a SmaInitiateChallengeRequest to and from JSON
 * with org.json: a root object holds the challenge type and a nested object holds the silent
 * challenge's type and opt-in flag. Serializing runs through invokeSerialize, serializeArgs and
 * serializeRequest, and parsing runs through parseRequest. Every JSON key and the flag's text come
 * from decodeString, which runs pairs of chars through reflectively resolved rounds whose method
 * names come from decodeName. The companion's counters and round keys are shared mutable state
 * that each conversion updates.
 */
package com.velberen.android.identity.silentmobileauth.networking.internal.serialization

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeRequest
import java.lang.reflect.Method
import java.util.Locale
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat
import org.json.JSONObject

internal class InitiateChallengeRequestJsonAdapter :
    JsonAdapter<InitiateChallengeRequest<SmaInitiateChallengeRequest>> {
    /**
     * Packs this adapter and the model into an array because invokeSerialize takes its inputs
     * positionally; serializeArgs expects the model at index 1.
     */
    override fun serialize(
        model: InitiateChallengeRequest<SmaInitiateChallengeRequest>
    ): String {
        return invokeSerialize(arrayOf(this, model), 1314871425, -1314871425, System.identityHashCode(this)) as String
    }

    /**
     * Advances the shared call counters around the call, each reduced by % 128 so it stays in
     * 0..127, and returns what parseRequest builds.
     */
    override fun parse(json: String): InitiateChallengeRequest<SmaInitiateChallengeRequest> {
        val start = callCounterNext + 15
        callCounter = start % 128
        val request = parseRequest(json)
        val end = callCounter + 67
        callCounterNext = end % 128
        if (end % 2 == 0) {
            throw NullPointerException()
        }
        return request
    }

    companion object {
        /**
         * Byte source for decodeName, which reads it only after writing its first byte.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        private const val decodeLength: Int = 44

        /**
         * Counter pair used only by decodeString, kept apart from the call counters below; every
         * update reduces by % 128.
         */
        private var decodeCounter = 0
        private var decodeCounterNext = 1
        private var callCounter = 0
        private var callCounterNext = 1
        /**
         * Round keys for decodeString: the first pair feeds the half-rounds that rewrite pair[1],
         * the second pair those that rewrite pair[0]. They are vars, so changing any of them
         * changes every decoded key.
         */
        private var secondRoundKey = '\ub7e1'
        private var secondRoundMix = '\u5970'
        private var firstRoundKey = '\u657e'
        private var firstRoundMix = '\u20e9'

        /**
         * Turns the opt-in flag into text; true gives the two-char string that parseRequest
         * compares against, since shifting getTapTimeout() right by 16 gives 0 for any timeout
         * under 65536.
         */
        private fun encodeFlag(value: Boolean): String {
            var counter = callCounter
            val next = counter + 75
            callCounterNext = next % 128
            if (next % 2 == 0) {
                val crash = 22 / 0
            }
            if (value) {
                counter += 43
                callCounterNext = counter % 128
                return decodeString(2 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf('\uae50', '\u610d')).intern()
            }
            // complexToFloat(0) is 0.0, so the sign term is 0 and the false branch asks for length
            // 6.
            val complexToFloat = TypedValue.complexToFloat(0)
            val length = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 6
            return decodeString(length, charArrayOf()).intern()
        }

        /**
         * Unpacks the array built by serialize; index 1 must be the request model, checked only by
         * the unchecked cast.
         */
        @Suppress("UNCHECKED_CAST")
        private fun serializeArgs(args: Array<Any?>): Any? {
            val adapter = args[0] as InitiateChallengeRequestJsonAdapter
            val model = args[1]
            val next = callCounterNext + 17
            callCounter = next % 128
            val parity = next % 2
            val json = serializeRequest(model as InitiateChallengeRequest<SmaInitiateChallengeRequest>)
            if (parity != 0) {
                val crash = 49 / 0
            }
            return json
        }

        @JvmStatic
        fun invokeSerialize(args: Array<Any?>, tag: Int, mask: Int, hash: Int): Any? {
            return serializeArgs(args)
        }

        /**
         * The nested challenge object is read first, so a body without it fails with a
         * JSONException before any other field is read.
         */
        private fun parseRequest(json: String): InitiateChallengeRequest<SmaInitiateChallengeRequest> {
            val jsonObject = JSONObject(json)
            val challengeInfo = jsonObject.getJSONObject(decodeString(26 - Process.getGidForName(""), charArrayOf()).intern())
            // AudioTrack.getMaxVolume() returns 1.0, so the sign term is 1 and the type key length
            // is 13, the same length serializeRequest writes the type under.
            val maxVolume = AudioTrack.getMaxVolume()
            val typeKeyLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 12
            val challengeType = jsonObject.getString(decodeString(typeKeyLength, charArrayOf()).intern())
            // A positive timeout gives a sign term of 1, so nameKeyLength is 16, matching the
            // inner name key serializeRequest writes.
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val nameKeyLength = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 15

            // The root type string goes through ChallengeType.getChallengeType. optString lets a
            // missing opt-in key read as false instead of throwing, and uppercasing with
            // Locale.ROOT accepts any letter case; makeMeasureSpec(0, 0) and
            // resolveSizeAndState(0, 0, 0) are both 0, so the key length is 22 and the compared
            // text has length 2, as encodeFlag writes for true.
            val request = InitiateChallengeRequest(
                challengeType = ChallengeType.getChallengeType(challengeType),
                silent = SmaInitiateChallengeRequest(
                    challengeType = challengeInfo.getString(decodeString(nameKeyLength, charArrayOf()).intern()),
                    optInForSilent = challengeInfo.optString(decodeString(22 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern())
                        .uppercase(Locale.ROOT) == decodeString(2 - View.resolveSizeAndState(0, 0, 0), charArrayOf('\uae50', '\u610d')).intern()
                )
            )
            val next = callCounter + 25
            callCounterNext = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return request
        }

        /**
         * The root object goes into args before it is filled; the array holds a reference, so
         * serializeJson sees every put made below.
         */
        private fun serializeRequest(model: InitiateChallengeRequest<SmaInitiateChallengeRequest>): String {
            val args = arrayOfNulls<Any>(1)
            val rootObject = JSONObject()
            args[0] = rootObject
            // Linux thread ids stay below 2^22, so the shift gives 0 and the type key length is
            // 13, the length parseRequest reads.
            rootObject.put(decodeString((Process.myTid() shr 22) + 13, charArrayOf()).intern(), model.challengeType)

            val innerObject = JSONObject()
            // Color.green(0) is 0, giving the name key length 16; PointF.length(0, 0) is 0, giving
            // 22 for the flag key, whose value is encodeFlag's text.
            innerObject.put(decodeString(16 - Color.green(0), charArrayOf()).intern(), model.silent.challengeType)
            val length = PointF.length(0.0f, 0.0f)
            val flagKeyLength = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 22
            innerObject.put(decodeString(flagKeyLength, charArrayOf()).intern(), encodeFlag(model.silent.optInForSilent))
            rootObject.put(decodeString(TextUtils.indexOf("", "", 0, 0) + 27, charArrayOf()).intern(), innerObject)

            val json = serializeJson(args, -259155355, 259155355, System.currentTimeMillis().toInt()) as String
            val next = callCounterNext + 71
            callCounter = next % 128
            return json
        }

        // Decodes the characters pair by pair in 16 rounds, each round step resolved reflectively.
        private fun decodeString(length: Int, chars: CharArray): String {
            // cursor.a is the index of the current pair; it starts at 0 and nothing in this method
            // changes it except the reflective call at the end of each pass.
            val cursor = ICustomTabsCallbackStubProxy()
            val result = CharArray(chars.size)
            cursor.a = 0
            val pair = CharArray(2)
            val start = decodeCounter + 21
            decodeCounterNext = start % 128

            while (cursor.a < chars.size) {
                val step = decodeCounter + 83
                decodeCounterNext = step % 128
                // delta starts at 58224 and drops by 40503 after each of the 16 rounds as Int
                // arithmetic: 17721 after round one, -22782 after round two.
                var delta = 58224
                if (step % 2 == 0) {
                    pair[0] = chars[cursor.a]
                    pair[0] = chars[cursor.a ushr 1]
                } else {
                    pair[0] = chars[cursor.a]
                    pair[1] = chars[cursor.a + 1]
                }

                var round = 0
                while (round < 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // Each half-round computes (half + delta) xor ((half shl 4) + key) and half
                    // ushr 5, and the reflectively found method combines these with the other half
                    // and the mix char to give the new other half.
                    val mixedFirst = (first.code + delta) xor
                        ((first.code shl 4) + (firstRoundKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedFirst = first.code ushr 5
                    val firstMix = firstRoundMix
                    val newSecond: Char
                    try {
                        val roundArgs = arrayOf<Any?>(second.code, mixedFirst, shiftedFirst, firstMix.code)
                        // The round method is looked up by key; when that returns null it is
                        // requested again with name parameters, a decodeName string and four int
                        // parameter types, then invoked statically.
                        var roundMethod = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (roundMethod == null) {
                            val nameStart = View.MeasureSpec.getSize(0) + 35
                            val nameLength = Color.green(0) + 695
                            val nameKey = (Color.rgb(0, 0, 0) + 16787744).toChar()
                            val low: Byte = 0
                            val high = (low + 1).toByte()
                            roundMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameStart, nameLength, nameKey, 436327759, false,
                                decodeName(low, high.toShort(), (high - 1).toByte()),
                                arrayOf(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        newSecond = (roundMethod as Method).invoke(null, *roundArgs) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps what the target throws in InvocationTargetException,
                        // so rethrowing the cause surfaces the round's own exception; other
                        // failures are rethrown unchanged.
                        throw e.cause ?: e
                    }
                    pair[1] = newSecond

                    // This half-round reads the pair[1] just written, so the two half-rounds must
                    // stay in this order.
                    val currentFirst = pair[0]
                    val mixedSecond = (newSecond.code + delta) xor
                        ((newSecond.code shl 4) + (secondRoundKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedSecond = newSecond.code ushr 5
                    val secondMix = secondRoundMix
                    val newFirst: Char
                    try {
                        val roundArgs = arrayOf<Any?>(currentFirst.code, mixedSecond, shiftedSecond, secondMix.code)
                        var roundMethod = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (roundMethod == null) {
                            val nameStart = View.combineMeasuredStates(0, 0) + 35
                            val nameLength = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 695
                            val nameKey = ((ViewConfiguration.getLongPressTimeout() shr 16) + 10528).toChar()
                            val low: Byte = 0
                            val high = (low + 1).toByte()
                            roundMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameStart, nameLength, nameKey, 436327759, false,
                                decodeName(low, high.toShort(), (high - 1).toByte()),
                                arrayOf(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        newFirst = (roundMethod as Method).invoke(null, *roundArgs) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newFirst
                    delta -= 40503
                    round++
                }

                // Both decoded chars land at the pair's own indexes before the cursor moves on.
                result[cursor.a] = pair[0]
                result[cursor.a + 1] = pair[1]
                try {
                    // The loop's end depends on this call, since it is the only step here that can
                    // change cursor.a.
                    val advanceArgs = arrayOf<Any?>(cursor, cursor)
                    var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (advanceMethod == null) {
                        val nameStart = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 25
                        val nameLength = 1809 - KeyEvent.getDeadChar(0, 0)
                        val nameKey = KeyEvent.keyCodeFromString("").toChar()
                        val low: Byte = 0
                        val same: Byte = low
                        advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameStart, nameLength, nameKey, -301187311, false,
                            decodeName(low, same.toShort(), same),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length picks how many decoded chars form the string, so it must not exceed
            // chars.size.
            return String(result, 0, length)
        }

        /**
         * Builds a string of length 1 - 2 * start by mapping each byte to a char 0..255: the first
         * byte is 99 - seed, and each later one adds source[position] for positions from offset *
         * 2 + 4 onward.
         */
        private fun decodeName(start: Byte, seed: Short, offset: Byte): String {
            val length = 1 - start * 2
            val source = encodedBytes
            var value = 99 - seed
            var position = offset * 2 + 4
            val content = ByteArray(length)
            var index = 0
            if (source == null) {
                value += length
                position++
            }
            while (true) {
                val next = index + 1
                // With start 0, as every caller here passes, length is 1, so the loop stores one
                // byte and returns before reading source.
                content[index] = value.toByte()
                if (next == length) {
                    return String(CharArray(length) { (content[it].toInt() and 0xFF).toChar() })
                }
                value += source[position]
                position++
                index = next
            }
        }
    }
}
