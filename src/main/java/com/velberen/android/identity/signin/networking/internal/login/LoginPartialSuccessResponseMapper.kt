/*
 * Turns the status string of a login response body into one `LoginResult.PartialSuccess` variant,
 * passing the challenge status on to `ChallengeResponseMapper`. The temporary-password branches
 * and the fallback branch each build a string with `decode`, which writes into a one-slot output
 * array. The temporary-password branches wrap the string in a URI for a help action, and the
 * fallback branch wraps it in an `IOException`. `decode` copies a slice of a shared character
 * table, remaps each character through methods obtained from `MethodCache` and invoked
 * reflectively, then may rotate, reverse and shift the result. The companion's counters and tables
 * are shared by all instances and rewritten on each mapping or decoding.
 */
package com.velberen.android.identity.signin.networking.internal.login

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.networking.internal.EApiErrorAction
import com.velberen.android.identity.signin.networking.internal.LoginResult
import java.io.IOException
import java.lang.reflect.Method
import java.net.URI
import runtime.DecodeState
import runtime.MethodCache

/**
 * Holds no state of its own beyond the injected challenge mapper; everything else lives in the
 * companion object.
 */
internal class LoginPartialSuccessResponseMapper(
    private val challengeResponseMapper: ChallengeResponseMapper
) {
    fun toPartialSuccess(
        response: LoginNetworkResponseBody,
        clientId: String,
        userId: String,
        transactionId: String?
    ): LoginResult.PartialSuccess {
        // The status is compared against each `LoginStatus` value's string; a status matching none
        // of them falls through to the `else` branch rather than throwing.
        return when (response.status) {
            LoginStatus.CHALLENGE.status -> {
                // Adding to the seed and taking `% 128` keeps `mapCounter` in 0..127 while the
                // seed stays non-negative.
                mapCounter = (mapCounterSeed + 19) % 128
                challengeResponseMapper.mapChallenge(response, transactionId, userId, clientId)
            }
            LoginStatus.TEMPPWD.status -> {
                // Holds one entry per output character; in `decode`, an entry of 1 selects one
                // character transform and any other value selects the other.
                val flags = byteArrayOf(
                    0, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 1, 0, 1, 0, 1, 1, 1, 1,
                    1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 1, 1, 1
                )
                val params = intArrayOf()
                // `decode` returns nothing and instead stores its string in slot 0, so the array
                // needs exactly one slot.
                val out = arrayOfNulls<Any>(1)
                decode(flags, false, params, out)
                // `URI.create` throws `IllegalArgumentException` if the decoded text is not valid
                // URI syntax; `intern` returns the pooled instance of the string.
                val uri = URI.create((out[0] as String).intern())
                LoginResult.PartialSuccess.TemporaryPassword(EApiErrorAction.HelpUrl(uri), transactionId)
            }
            LoginStatus.TEMPPWD_CHALLENGE.status -> {
                // Uses the same flag table, parameters and reverse setting as the `TEMPPWD`
                // branch.
                val flags = byteArrayOf(
                    0, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 1, 0, 1, 0, 1, 1, 1, 1,
                    1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 1, 1, 1
                )
                val params = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(flags, false, params, out)
                val uri = URI.create((out[0] as String).intern())
                val challenge = LoginResult.PartialSuccess.TemporaryPasswordChallenge(EApiErrorAction.HelpUrl(uri), transactionId)
                mapCounter = (mapCounterSeed + 115) % 128
                challenge
            }
            LoginStatus.MFA_HA.status -> {
                val mfaHa = LoginResult.PartialSuccess.MfaHa(transactionId)
                mapCounter = (mapCounterSeed + 47) % 128
                mfaHa
            }
            // Unlike the `MFA_HA` branch, this one leaves `mapCounter` unchanged.
            LoginStatus.TEMPPWD_MFA_HA.status -> LoginResult.PartialSuccess.TemporaryPasswordMfaHa(transactionId)
            else -> {
                // Passes an empty flag table with `reverse` set to true, so the text is read back
                // to front before any shift is applied.
                val flags = byteArrayOf()
                val params = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(flags, true, params, out)
                val message = (out[0] as String).intern()
                // The unmatched status becomes a `PartialSuccess` carrying an exception instead of
                // a thrown error, so callers still receive the transaction id.
                LoginResult.PartialSuccess.UnknownLoginStatusCode(IOException(message), transactionId)
            }
        }
    }

    companion object {
        private val encodedBytes: ByteArray = byteArrayOf()
        private val encodedLength: Int = 130
        /**
         * Reassigned only by `decode`, whose results are taken modulo 128 and so stay in 0..127.
         */
        private var decodeEntryCounter = 0
        private var decodeExitCounter = 1
        private var mapCounterSeed = 0
        private var mapCounter = 1
        /**
         * When non-null, `decode` remaps every character of this table before slicing it; the
         * table itself is never replaced, because only a local copy is reassigned.
         */
        private var encodedChars: CharArray? = charArrayOf()

        // Decodes an encoded string described by params (offset, length, shift, rotation) into out[0]
        @JvmStatic
        private fun decode(flags: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            // The same `DecodeState` holds the loop index for the flag, reverse and shift passes,
            // and it is handed to a reflective call.
            val state = DecodeState()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var chars = encodedChars
            if (chars != null) {
                decodeEntryCounter = (decodeExitCounter + 59) % 128
                val size = chars.size
                val mapped = CharArray(size)
                // Each character code is passed to a reflectively invoked static method, and the
                // char it returns is stored at the same position.
                for (k in 0 until size) {
                    val c = chars[k]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        var method: Any? = MethodCache.lookup(1596916003)
                        if (method == null) {
                            method = MethodCache.load(
                                40 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                118 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (31112 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(), -1142533773, false, "",
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // `Method.invoke` wraps exceptions thrown by the target, so rethrowing the
                        // cause surfaces the callee's own exception.
                        throw e.cause ?: e
                    }
                    mapped[k] = charValue
                }
                chars = mapped
            }
            var result = CharArray(length)
            // Takes `length` characters starting at `offset` from the remapped table; the slice
            // must lie within the table or `arraycopy` throws.
            System.arraycopy(chars, offset, result, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                state.index = 0
                // Each position is transformed together with the previously decoded character, so
                // output depends on order; the first position is paired with code 0.
                var previous = '\u0000'
                while (true) {
                    if (state.index >= length) {
                        result = decoded
                        break
                    }
                    if (flags[state.index] == 1.toByte()) {
                        val position = state.index
                        val current = result[state.index]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            // Argument order is current character first, then the previous decoded
                            // one.
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MethodCache.lookup(-1572799673)
                            if (method == null) {
                                val first = View.resolveSize(0, 0) + 36
                                val second = AndroidCharacter.getMirror('0').code + 484
                                val key = TextUtils.getCapsMode("", 0, 0).toChar()
                                val b = (encodedBytes[1] - 1).toByte()
                                val b1 = b
                                method = MethodCache.load(
                                    first, second, key, 1183427351, false,
                                    decodeName(b, b1.toShort(), b1), arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            // Returns the char for this position; a 1 flag and a non-1 flag use
                            // different cached methods, with identical argument shapes.
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = charValue
                    } else {
                        val position = state.index
                        val current = result[state.index]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MethodCache.lookup(953205604)
                            if (method == null) {
                                val first = 23 - TextUtils.indexOf("", '0')
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val second = 344 -
                                    (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                                val key = (Color.argb(0, 0, 0, 0) + 3705).toChar()
                                val b = encodedBytes[1]
                                val b1 = (b - 1).toByte()
                                method = MethodCache.load(
                                    first, second, key, -602303692, false,
                                    decodeName(b1, b1.toShort(), b), arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = charValue
                    }
                    // The freshly decoded character becomes the `previous` input for the next
                    // position.
                    previous = decoded[state.index]
                    try {
                        // The loop body never increments `state.index` itself, so the loop
                        // advances and ends only through this call, which receives the state
                        // object twice.
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodCache.lookup(-898039892)
                        if (method == null) {
                            method = MethodCache.load(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 30,
                                TextUtils.getOffsetAfter("", 0) + 253,
                                (-1 - android.os.Process.getGidForName("")).toChar(), 783396860, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            var next = 0
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // Rotates left by `rotation`: with length 5 and rotation 2, `split` is 3, so
                // "abcde" becomes "cdeab".
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Position i takes the character at length - i - 1, so "abc" becomes "cba"; this runs
            // after rotation and before the shift.
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    state.index = next
                    if (state.index >= length) {
                        break
                    }
                    reversed[state.index] = result[length - state.index - 1]
                    next = state.index + 1
                }
                result = reversed
            }
            if (shift > 0) {
                var k = 0
                while (true) {
                    state.index = k
                    if (state.index >= length) {
                        break
                    }
                    // Subtracts the same shift from every character code, for example 'd' with a
                    // shift of 3 becomes 'a'.
                    result[state.index] = result[state.index] - params[2]
                    k = state.index + 1
                }
            }
            val decodedString = String(result)
            // Derived from the entry counter, which is only updated when `encodedChars` is
            // non-null.
            decodeExitCounter = (decodeEntryCounter + 3) % 128
            out[0] = decodedString
        }

        // Builds a method name from the running sums of encodedBytes
        @JvmStatic
        private fun decodeName(b: Byte, s: Short, b1: Byte): String {
            // Reads from the shared byte table, starting at index s * 2 + 4, and emits `b * 3 + 1`
            // bytes.
            val source = encodedBytes
            val length = b * 3 + 1
            var index = s * 2 + 4
            // The first output byte is 106 - b1; each later byte adds the next table entry to the
            // previous value.
            var value = 106 - b1
            val result = ByteArray(length)
            var position: Int
            // When no table is present, the starting value becomes index + length and the read
            // position moves forward by one.
            if (source == null) {
                var start = index
                start++
                position = 0
                value = index + length
                index = start
            } else {
                position = 0
            }
            // Example with b = 1: length is 4, so the loop writes the start value plus three
            // running sums and then returns.
            while (true) {
                val nextPosition = position + 1
                // `toByte` keeps only the low 8 bits, so running sums outside -128..127 wrap
                // around.
                result[position] = value.toByte()
                if (nextPosition == length) {
                    // ISO-8859-1 maps each byte to exactly one character, so the string has
                    // `length` characters.
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = source[index]
                index++
                position = nextPosition
                value = delta + value
            }
        }
    }
}
