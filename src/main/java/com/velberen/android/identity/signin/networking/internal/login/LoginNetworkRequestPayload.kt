/*
 * Holds the values sent with a login request (device info, SDK info, authentication method,
 * credentials, an optional token and a mutable note) and exposes them through getters, equality,
 * hashing and a text form. The getters and value methods read private backing fields and advance
 * two counters in the companion, flowCounter and flowState, whose parity decides whether a branch
 * throws or returns. toString builds its labels with a character decoder in the companion, which
 * loads its helper steps reflectively through MethodCache and caches them by integer id. equals
 * goes through a static dispatch into equalsImpl.
 */
package com.velberen.android.identity.signin.networking.internal.login

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.deviceinfo.MobileSdkInfo
import com.velberen.android.identity.dpop.implementation.internal.header.DpopHeaderRequestPayload
import com.velberen.android.identity.signin.AuthenticationMethod
import com.velberen.android.identity.signin.internal.profile.Credentials

import java.lang.reflect.Method

import support.CipherState
import support.MethodCache

/**
 * Request payload for the login call.
 */
class LoginNetworkRequestPayload(
    deviceInfo: DeviceInfo,
    sdkInfo: MobileSdkInfo,
    authenticationChallenge: AuthenticationMethod,
    credentials: Credentials,
    token_: String? = null,
    note: String? = null
) : DpopHeaderRequestPayload(sdkInfo, credentials) {

    /**
     * Backing fields read by the getters, toString, hashCode and equalsImpl. The getters wrap them
     * with counter updates, while the other three read them directly, so equality and hashing
     * depend on these fields.
     */
    private val deviceInfoValue: DeviceInfo = deviceInfo
    private val sdkInfoValue: MobileSdkInfo = sdkInfo
    private val authenticationChallengeValue: AuthenticationMethod = authenticationChallenge
    private val credentialsValue: Credentials = credentials
    private val tokenValue: String? = token_

    /**
     * Mutable and exposed as a plain Java field. Because note takes part in equals and hashCode,
     * changing it after the object is stored in a hash-based collection changes its hash.
     */
    @JvmField
    var note: String? = note

    val deviceInfo: DeviceInfo
        get() {
            // With the starting counters (flowCounter 0), entry is 55 and exit is 49, so flowState
            // ends at 49 and the odd exit returns the device info; an even exit takes the throwing
            // branch.
            val counter = flowCounter
            val entry = counter + 55
            flowState = entry % 128
            val info = deviceInfoValue
            val exit = counter + 49
            flowState = exit % 128
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
            return info
        }

    /**
     * Overrides the superclass value with this instance's own field, which holds the constructor
     * argument that was also passed to the superclass.
     */
    override val credentials: Credentials
        get() {
            val entry = flowState + 73
            var next = entry % 128
            flowCounter = next
            // An odd entry throws before the field is read. For example, flowState 49 gives entry
            // 122, which is even, so flowCounter becomes 122 and the code continues.
            if (entry % 2 != 0) {
                throw NullPointerException()
            }
            val result = credentialsValue
            // next continues from entry modulo 128: 122 + 47 = 169, so flowState becomes 41 and
            // the odd value returns the credentials.
            next += 47
            flowState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

    val authenticationChallenge: AuthenticationMethod
        get() {
            val entry = flowCounter + 53
            flowState = entry % 128
            // Parity is taken from the sum before the modulo, and an even sum throws
            // ArithmeticException instead of returning the method.
            val parity = entry % 2
            val method = authenticationChallengeValue
            if (parity == 0) {
                throw ArithmeticException("/ by zero")
            }
            return method
        }

    override val mobileSdkInfo: MobileSdkInfo
        get() {
            // Only flowState is written here; an odd sum returns the SDK info stored at
            // construction.
            val entry = flowCounter + 89
            flowState = entry % 128
            if (entry % 2 == 0) {
                throw NullPointerException()
            }
            return sdkInfoValue
        }

    val token_: String?
        get() {
            val counter = flowCounter
            // Both writes use the counter read on entry, so the second overwrites the first and
            // flowState ends as (flowCounter + 29) % 128. This getter has no throwing branch and
            // may return null.
            flowState = (counter + 11) % 128
            val token = tokenValue
            flowState = (counter + 29) % 128
            return token
        }

    /**
     * Builds label-value pairs in the order device info, SDK info, authentication method,
     * credentials, token and note, then closes with ')'. Each label comes from a decode call that
     * writes its string into a one-element array, which is cast to String and interned.
     */
    override fun toString(): String {
        // The first decode argument becomes the shift added to the table copy and the third the
        // mask XORed into the seed copy. Both are computed from platform calls on each invocation.
        val maxVolume = AudioTrack.getMaxVolume()
        val origin = PointF.length(0.0f, 0.0f)
        val first = arrayOfNulls<Any>(1)
        decode(
            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1,
            charArrayOf(),
            (if (origin > 0.0f) 1 else if (origin == 0.0f) 0 else -1).toChar(),
            charArrayOf(),
            charArrayOf(),
            first
        )
        // Backing fields are appended directly rather than through the getters, so building the
        // text does not run the getters' counter branches.
        val builder = StringBuilder((first[0] as String).intern()).append(deviceInfoValue)

        val second = arrayOfNulls<Any>(1)
        decode(
            TextUtils.indexOf("", "", 0),
            charArrayOf(),
            (59361 - Drawable.resolveOpacity(0, 0)).toChar(),
            charArrayOf(),
            charArrayOf(),
            second
        )
        builder.append((second[0] as String).intern()).append(sdkInfoValue)

        val scrollFriction = ViewConfiguration.getScrollFriction()
        val third = arrayOfNulls<Any>(1)
        decode(
            1848862279 - View.getDefaultSize(0, 0),
            charArrayOf(),
            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
            charArrayOf(),
            charArrayOf(),
            third
        )
        builder.append((third[0] as String).intern()).append(authenticationChallengeValue)

        val elapsed = SystemClock.elapsedRealtimeNanos()
        val fourth = arrayOfNulls<Any>(1)
        decode(
            android.os.Process.myTid() shr 22,
            charArrayOf(),
            (11678 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar(),
            charArrayOf(),
            charArrayOf(),
            fourth
        )
        builder.append((fourth[0] as String).intern()).append(credentialsValue)

        val fifth = arrayOfNulls<Any>(1)
        decode(
            AndroidCharacter.getMirror('0').code - 48,
            charArrayOf(),
            (64497 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
            charArrayOf(),
            charArrayOf(),
            fifth
        )
        // StringBuilder.append writes a null token or note as the text null.
        builder.append((fifth[0] as String).intern()).append(tokenValue)

        val complex = TypedValue.complexToFloat(0)
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val sixth = arrayOfNulls<Any>(1)
        decode(
            if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1,
            charArrayOf(),
            ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toChar(),
            charArrayOf(),
            charArrayOf(),
            sixth
        )
        val text = builder.append((sixth[0] as String).intern()).append(note).append(')').toString()

        // After the text is built, flowCounter is advanced from flowState, and an odd step throws
        // instead of returning it.
        val step = flowState + 75
        flowCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Combines the six fields with the multiplier 31, with device info weighted highest. If the
     * device hash is 1 and every other part is 0, the result is 31^5 = 28629151.
     */
    override fun hashCode(): Int {
        val deviceHash = deviceInfoValue.hashCode()
        val sdkHash = sdkInfoValue.hashCode()
        val methodHash = authenticationChallengeValue.hashCode()
        val credentialsHash = credentialsValue.hashCode()
        val token = tokenValue
        val tokenHash: Int
        if (token == null) {
            val step = flowCounter + 71
            flowState = step % 128
            tokenHash = if (step % 2 == 0) 1 else 0
        } else {
            tokenHash = token.hashCode()
        }
        val currentNote = note
        // A null note contributes 0.
        val result = ((credentialsHash + (methodHash + (sdkHash + deviceHash * 31) * 31) * 31) * 31 + tokenHash) * 31 +
            (currentNote?.hashCode() ?: 0)
        // flowCounter is advanced from flowState before returning, and an odd step throws instead.
        val step = flowState + 35
        flowCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Passes this and the other object to dispatch. The key, check and identity-hash arguments are
     * ignored there, so the result comes from equalsImpl alone, cast to Boolean.
     */
    override fun equals(other: Any?): Boolean =
        dispatch(arrayOf<Any?>(this, other), 1751948000, -1751948000, System.identityHashCode(this)) as Boolean

    /**
     * State here is static, so the counters are shared by every instance and advance whichever
     * instance's methods run.
     */
    companion object {
        /**
         * Byte table read by decodeName as successive differences.
         */
        private val nameBytes = byteArrayOf()
        private val nameKey = 64

        // Counters advanced by the string decoder.
        private var cipherCounter = 0
        private var cipherStep = 1

        // Counters advanced by the accessors; their parity selects the throwing branches.
        private var flowCounter = 0
        private var flowState = 1

        /**
         * decode combines these with a fixed long to form the three masks it XORs into each output
         * character.
         */
        private val cipherLongKey = 581936293860888679L
        private val cipherIntKey = -412632416
        private val cipherCharKey = '\ubaa0'

        /**
         * Only args is used; key, check and seed do not affect the result.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, seed: Int): Any = equalsImpl(args)

        /**
         * Expects args[0] to be this payload and args[1] the other object, and returns a Boolean
         * as Any.
         */
        @JvmStatic
        private fun equalsImpl(args: Array<Any?>): Any {
            val notEqual = false
            val payload = args[0] as LoginNetworkRequestPayload
            val equal = true
            val other = args[1]
            // The same reference counts as equal without comparing fields.
            if (payload === other) {
                val step = flowCounter + 57
                flowState = step % 128
                return equal
            }
            // Any other type, including null, is unequal.
            if (other !is LoginNetworkRequestPayload) {
                val step = flowState + 33
                flowCounter = step % 128
                return notEqual
            }
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (payload.deviceInfoValue != other.deviceInfoValue) {
                return notEqual
            }
            if (payload.sdkInfoValue != other.sdkInfoValue) {
                return notEqual
            }
            // The authentication method is compared by reference, not with equals, so two distinct
            // but equal method objects make the payloads unequal.
            if (payload.authenticationChallengeValue !== other.authenticationChallengeValue) {
                return notEqual
            }
            if (payload.credentialsValue != other.credentialsValue) {
                return notEqual
            }
            if (payload.tokenValue != other.tokenValue) {
                return notEqual
            }
            // note is compared last. On a mismatch, an even counter step throws
            // ArithmeticException; otherwise false is returned.
            if (payload.note != other.note) {
                val step = flowCounter + 1
                flowState = step % 128
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return notEqual
            }
            return equal
        }

        /**
         * Decodes an obfuscated string into out[0]; the helper methods it needs are resolved reflectively.
         */
        @JvmStatic
        private fun decode(
            shift: Int,
            encoded: CharArray,
            mask: Char,
            table: CharArray,
            seed: CharArray,
            out: Array<Any?>
        ) {
            // state carries the running index and the value produced by the update step; the
            // reflective helpers read and change it.
            val state = CipherState()
            // The seed and table are copied so the caller's arrays are not changed by the
            // per-character updates.
            val seedCopy = CharArray(seed.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(seed, 0, seedCopy, 0, seed.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // mask is XORed into the first seed character and shift is added to the third table
            // character before decoding starts, so one encoded input decodes differently under a
            // different mask or shift.
            seedCopy[0] = (seedCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift).toChar()
            val decoded = CharArray(encoded.size)
            state.index = 0
            val entry = cipherStep + 43
            cipherCounter = entry % 128
            // Produces one output character per encoded character; state.index serves as both the
            // loop counter and the output position.
            while (state.index < encoded.size) {
                val round = cipherCounter + 119
                cipherStep = round % 128

                // firstIndex and secondIndex come from two one-argument helpers applied to state.
                // firstIndex picks a table character and secondIndex picks a seed slot.
                val firstIndex = try {
                    // Each helper is looked up by integer id in MethodCache and loaded only on a
                    // miss, so later characters and later decode calls reuse the same Method.
                    var readFirst = MethodCache.lookup(-753666793)
                    if (readFirst == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        readFirst = MethodCache.load(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 16,
                            2247 - Color.blue(0),
                            ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 59292).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (readFirst as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the helper in
                    // InvocationTargetException, so the cause is rethrown to surface the helper's
                    // own exception.
                    throw e.cause ?: e
                }

                val secondIndex = try {
                    var readSecond = MethodCache.lookup(-1634654498)
                    if (readSecond == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val low: Byte = 0
                        val high: Byte = low
                        readSecond = MethodCache.load(
                            15 - (android.os.Process.myTid() shr 22),
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 596,
                            (View.MeasureSpec.getMode(0) + 54782).toChar(),
                            2052617870,
                            false,
                            decodeName(low, high, high),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (readSecond as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The seed slot for the current position modulo 4 is scaled by 32718 and passed
                // with the table character to the update helper, which writes into state.
                val mixed = seedCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[firstIndex]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = mixed
                    args[0] = state
                    var update = MethodCache.lookup(2027879510)
                    if (update == null) {
                        val low: Byte = 0
                        val high = (low + 1).toByte()
                        update = MethodCache.load(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 19,
                            android.os.Process.getGidForName("") + 802,
                            View.MeasureSpec.getMode(0).toChar(),
                            -1676170234,
                            false,
                            decodeName(low, high, (high - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (update as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The combine helper takes the scaled seed at secondIndex and the same table
                // character, and returns the replacement table character.
                val mixedAgain = seedCopy[secondIndex].code * 32718
                val tableCharAgain = tableCopy[firstIndex]
                val combined = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = tableCharAgain.code
                    args[0] = mixedAgain
                    var combine = MethodCache.lookup(-1971348590)
                    if (combine == null) {
                        val origin = PointF.length(0.0f, 0.0f)
                        val low: Byte = 0
                        val high = (low + 2).toByte()
                        combine = MethodCache.load(
                            43 - (android.os.Process.myTid() shr 22),
                            Color.green(0) + 1259,
                            ((if (origin > 0.0f) 1 else if (origin == 0.0f) 0 else -1) + 16855).toChar(),
                            1857473474,
                            false,
                            decodeName(low, high, (high - 2).toByte()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (combine as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Writing back into the copies makes each later character depend on those before
                // it.
                tableCopy[secondIndex] = combined
                // state.value, set by the update helper, becomes the seed character that keys this
                // output character.
                seedCopy[secondIndex] = state.value
                val position = state.index
                val encodedChar = encoded[state.index]
                // The masks depend only on constants, so they are the same for every character and
                // every call.
                val longMask = cipherLongKey xor -0x1eb204ed18984560L
                val intMask = (cipherIntKey.toLong() xor -0x1eb204ed18984560L).toInt()
                val charMask = (cipherCharKey.code.toLong() xor -0x1eb204ed18984560L).toInt().toChar()
                // Output character = updated seed character XOR encoded character XOR the three
                // masks, narrowed through Int to Char.
                decoded[position] = (seedCopy[secondIndex].code.toLong() xor encodedChar.code.toLong() xor longMask xor
                    intMask.toLong() xor charMask.code.toLong()).toInt().toChar()
                state.index++
            }
            // The result is handed back through out[0] rather than a return value, and callers
            // cast it to String.
            out[0] = String(decoded)
        }

        /**
         * Builds a method name from the name byte table.
         */
        @JvmStatic
        private fun decodeName(offset: Byte, base: Byte, count: Byte): String {
            // Builds a byte string one byte at a time. The first byte is base + 67, and each
            // further byte is the previous one minus the next table byte, read forward from index
            // 3 - offset * 3 + 1.
            val source = nameBytes
            var position = 3 - offset * 3
            // count sets the length to count * 3 + 1, so count 0 yields one byte without reading
            // the table.
            val length = count * 3 + 1
            var current = base + 67
            val result = ByteArray(length)
            var written: Int
            if (source == null) {
                current = -current + length
                written = 0
            } else {
                written = 0
            }
            while (true) {
                position++
                val next = written + 1
                // Bytes are narrowed with toByte and decoded as ISO-8859-1, so each byte maps to
                // one character.
                result[written] = current.toByte()
                // The check after each write ends the loop at exactly length bytes.
                if (next == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                current = -source[position] + current
                written = next
            }
        }
    }
}
