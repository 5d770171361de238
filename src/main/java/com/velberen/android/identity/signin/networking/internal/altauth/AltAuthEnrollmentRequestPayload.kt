/*
 * Defines four request payloads for alternative sign-in enrollment, each a fixed pairing of an
 * AuthenticationMethod with a DeviceInfo, plus a string for one of them. Each nested class exposes
 * its fields through read-only properties, compares and hashes by those fields, and builds its
 * toString text from literal pieces it decodes at call time with a private decode routine in its
 * companion. The decode routines get helper methods by numeric id from MethodCache and call them
 * through reflection, loading them on a cache miss with arguments computed from platform values
 * and a name built by decodeName. Every class keeps static counters in its companion that its
 * getters, hashCode, equals and toString read and rewrite, and several of those paths throw
 * depending on the parity of the counter sums, so results can depend on the order of earlier
 * calls.
 */
package com.velberen.android.identity.signin.networking.internal.altauth

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.signin.AuthenticationMethod
import stringcipher.CharCursor
import stringcipher.DeltaState
import stringcipher.KeyedCursor
import stringcipher.MethodCache
import stringcipher.PairCipherState
import java.lang.reflect.Method

/**
 * The private constructor is visible only inside this class body, so the nested payload classes
 * below are the only subclasses that can exist.
 */
abstract class AltAuthEnrollmentRequestPayload private constructor() {

    /**
     * Enrollment payload holding a method, device info and an extra string; it is the only payload
     * here that carries a third field and folds it into equality, hashing and text.
     */
    class SureswipeEnrollmentPayload(
        authenticationMethod: AuthenticationMethod,
        deviceInfo: DeviceInfo,
        stringValue: String
    ) : AltAuthEnrollmentRequestPayload() {

        /**
         * Constructor parameters are copied into private fields so that the public properties can
         * be computed getters instead of backing fields.
         */
        private val method = authenticationMethod
        private val info = deviceInfo
        private val text = stringValue

        /**
         * Returns the stored method, but first rewrites branchToggle twice from branchSeed and
         * throws NullPointerException when branchSeed + 9 is even. Starting from branchSeed 0,
         * both sums are 9, which is odd, so the method is returned; branchSeed itself is never
         * changed here.
         */
        val authenticationMethod: AuthenticationMethod
            get() {
                val current = branchSeed
                val next = current + 9
                branchToggle = next % 128
                val result = method
                val after = current + 9
                branchToggle = after % 128
                if (after % 2 == 0) {
                    throw NullPointerException()
                }
                return result
            }

        /**
         * Throws NullPointerException if branchSeed + 49 is even, then adds 109 and stores the
         * result modulo 128 back into branchSeed, throwing again if that sum is odd. From
         * branchSeed 0: next is 49 (odd, passes), toggle becomes 49 + 109 = 158, branchSeed
         * becomes 30, and 158 is even, so the device info is returned.
         */
        val deviceInfo: DeviceInfo
            get() {
                val next = branchSeed + 49
                var toggle = next % 128
                branchToggle = toggle
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                val result = info
                toggle += 109
                branchSeed = toggle % 128
                if (toggle % 2 != 0) {
                    throw NullPointerException()
                }
                return result
            }

        /**
         * Routes through the static readStringValue with this object wrapped in a one-element
         * array; only args[0] is read there, so the three integer arguments do not affect the
         * result.
         */
        val stringValue: String
            get() = readStringValue(arrayOf(this), -1869287602, 1869287602, System.identityHashCode(this)) as String

        /**
         * Assembles prefix + method + separator + info + separator + text + closing parenthesis,
         * where each literal piece comes from one decode call whose five arguments are computed
         * from KeyEvent, ViewConfiguration, TextUtils and similar platform calls.
         */
        override fun toString(): String {
            val firstMask = (67 - KeyEvent.getModifierMetaStateMask().toByte()).toByte()
            val firstStart = 1172694882 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val firstDelta = (ViewConfiguration.getTapTimeout() shr 16).toShort()
            val firstAppend = 1383567615 + (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val firstLength = -9 - TextUtils.indexOf("", "", 0, 0)
            val first = arrayOfNulls<Any>(1)
            // decode writes its string into slot 0 of the array passed last, so the array must
            // have at least one slot before the call.
            decode(firstMask, firstStart, firstDelta, firstAppend, firstLength, first)
            // Interning maps equal decoded pieces to one shared String instance for the life of
            // the process.
            val prefix = (first[0] as String).intern()
            val builder = StringBuilder(prefix).append(method)
            // The second piece uses its own mask, start, delta, append and length values, so each
            // piece is read from a different region of the encoded data.
            val secondMask = (-3 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte()
            val secondStart = 1172694929 - MotionEvent.axisFromString("")
            val secondDelta = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toShort()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val secondAppend = 1383567577 -
                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            val secondLength = -9 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val second = arrayOfNulls<Any>(1)
            decode(secondMask, secondStart, secondDelta, secondAppend, secondLength, second)
            // The device info is appended with its own toString between the second and third
            // decoded pieces.
            val withInfo = builder.append((second[0] as String).intern()).append(info)
            val thirdMask = (-104 - TextUtils.indexOf("", '0', 0, 0)).toByte()
            val thirdStart = Drawable.resolveOpacity(0, 0) + 1172694943
            val thirdDelta = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toShort()
            val thirdAppend = (ViewConfiguration.getWindowTouchSlop() shr 8) + 1383567576
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val thirdLength =
                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) - 8
            val third = arrayOfNulls<Any>(1)
            decode(thirdMask, thirdStart, thirdDelta, thirdAppend, thirdLength, third)
            // The string value goes last, just before the closing parenthesis, matching the order
            // in which the three fields are compared in equals.
            val result = withInfo.append((third[0] as String).intern()).append(text).append(')').toString()
            // After the text is built, branchSeed is reset from branchToggle + 31 modulo 128, so
            // calling toString changes what later getter calls see.
            val next = branchToggle + 31
            branchSeed = next % 128
            return result
        }

        /**
         * Combines the three field hashes with the usual 31 multiplier: for method hash 2, info
         * hash 3 and text hash 5 the result is (3 + 2 * 31) * 31 + 5 = 2020. Equal payloads under
         * equals give equal results, since the same three fields feed both.
         */
        override fun hashCode(): Int {
            val next = branchSeed + 35
            branchToggle = next % 128
            val methodHash = method.hashCode()
            val infoHash = info.hashCode()
            val result = text.hashCode() + (infoHash + methodHash * 31) * 31
            val after = branchSeed + 45
            branchToggle = after % 128
            // Throws NullPointerException when branchSeed + 45 is even; with branchSeed 0 the sum
            // is 45, so the hash is returned.
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Returns true for the same instance, false for any other type, then checks method, info
         * and text in that order and stops at the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val next = branchSeed + 83
                branchToggle = next % 128
                return true
            }
            if (other !is AltAuthEnrollmentRequestPayload.SureswipeEnrollmentPayload) {
                val next = branchSeed + 5
                branchToggle = next % 128
                return false
            }
            // The methods are compared by reference identity, not by equals, so two distinct but
            // equal AuthenticationMethod objects make the payloads unequal.
            if (method !== other.method) {
                val next = branchToggle + 57
                branchSeed = next % 128
                return false
            }
            // Device info and text use structural equality, so separately built but equal values
            // still match.
            if (info != other.info) {
                val next = branchSeed + 1
                branchToggle = next % 128
                return false
            }
            if (text != other.text) {
                return false
            }
            return true
        }

        companion object {
            /**
             * Fallback source of encoded 16-bit values; decode reads it only when cipherBytes is
             * null.
             */
            private var encodedShorts: ShortArray? = null
            /**
             * Table of byte steps that decodeName walks to build helper method names.
             */
            private val encodedBytes: kotlin.ByteArray = byteArrayOf()
            private val encodedLength: Int = 224

            // Opaque branch counters
            private var decodeSeed = 0
            private var decodeToggle = 1
            /**
             * branchSeed and branchToggle are static, so every instance of this class and every
             * caller shares and rewrites the same two values.
             */
            private var branchSeed = 0
            private var branchToggle = 1

            /**
             * These three keys are combined with a 64-bit constant through toLong, xor and toInt,
             * which leaves the key xor the constant's low 32 bits; offsetKey shifts read
             * positions, lengthKey adjusts lengths and appendKey is passed to the append helper.
             */
            private var offsetKey = -1309794727
            private var lengthKey = 200541903
            private var appendKey = -1501795949
            /**
             * Primary encoded source; when it is non-null decode reads bytes from it, otherwise
             * from encodedShorts.
             */
            private var cipherBytes: kotlin.ByteArray = byteArrayOf()

            /**
             * Static accessor that takes the payload from args[0] and returns its text; it updates
             * branchToggle twice from branchSeed but never throws.
             */
            @JvmStatic
            fun readStringValue(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
                val payload = args[0] as SureswipeEnrollmentPayload
                val current = branchSeed
                val next = current + 87
                branchToggle = next % 128
                val result = payload.text
                val after = current + 33
                branchToggle = after % 128
                return result
            }

            // Decodes an obfuscated string literal into out[0].
            private fun decode(mask: Byte, start: Int, delta: Short, appendArg: Int, lengthArg: Int, out: Array<Any?>) {
                // Builds one string by first getting a character count, then writing characters in
                // reverse source order where each new character is the previous one plus a decoded
                // difference. DeltaState carries the read index, the loop counter and the current
                // and previous characters between steps.
                val state = DeltaState()
                val builder = StringBuilder()
                val key = lengthKey
                // The count comes from a helper called with lengthArg and lengthKey; a result of
                // -1 means the count must instead be read from the encoded data below.
                var count: Int = try {
                    // Each helper is fetched from MethodCache by a fixed id; on a miss it is
                    // loaded by MethodCache.loadMethod with computed numbers, a character, a name
                    // from decodeName and the parameter types the call will use, and later calls
                    // reuse the cached Method.
                    var target = MethodCache.getCachedMethod(-1843677316)
                    if (target == null) {
                        val first = Gravity.getAbsoluteGravity(0, 0) + 41
                        val second = TextUtils.lastIndexOf("", '0', 0, 0) + 1219
                        val c = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        val b1 = (-encodedBytes[1]).toByte()
                        val b2 = (b1 + 1).toByte()
                        target = MethodCache.loadMethod(first, second, c, 1993533228, false,
                            decodeName(b1, b2.toShort(), b2.toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (target as Method).invoke(null, lengthArg, key) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException,
                    // so rethrowing the cause surfaces the helper's own exception; if there is no
                    // cause, the wrapper itself is thrown.
                    throw e.cause ?: e
                }
                val flag: Int
                // flag records whether the count was read from the data; it is added to the
                // starting index below, so the data-read case starts one position further along.
                if (count == -1) {
                    val next = decodeToggle + 83
                    decodeSeed = next % 128
                    flag = 1
                } else {
                    flag = 0
                }
                if (flag != 0) {
                    // Every byte of cipherBytes is passed through a one-argument helper into a new
                    // array; the helper is looked up once per byte but after the first miss comes
                    // from the cache.
                    var bytes: kotlin.ByteArray? = cipherBytes
                    if (bytes != null) {
                        val size = bytes.size
                        val decoded = kotlin.ByteArray(size)
                        for (index in 0 until size) {
                            val b1 = bytes[index]
                            val value = try {
                                var target = MethodCache.getCachedMethod(821933093)
                                if (target == null) {
                                    val first = 34 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    val second = 1984 -
                                        (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                                    val c = (Color.rgb(0, 0, 0) + 16785783).toChar()
                                    val b2 = encodedBytes[1]
                                    val b3 = b2
                                    target = MethodCache.loadMethod(first, second, c, -734731147, false,
                                        decodeName((-b2).toByte(), b3.toShort(), (b3 - 1).toByte().toShort()),
                                        arrayOf<Class<*>>(Int::class.java))
                                }
                                (target as Method).invoke(null, b1.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = value
                        }
                        bytes = decoded
                    }
                    if (bytes != null) {
                        val source = cipherBytes
                        val offset = offsetKey
                        // The position of the length byte is computed by the same two-integer
                        // helper used for the count, this time with start and offsetKey.
                        val index = try {
                            var target = MethodCache.getCachedMethod(-1843677316)
                            if (target == null) {
                                val first = 41 - Color.green(0)
                                val second = View.MeasureSpec.makeMeasureSpec(0, 0) + 1218
                                val c = View.resolveSize(0, 0).toChar()
                                val b1 = (-encodedBytes[1]).toByte()
                                val b2 = (b1 + 1).toByte()
                                target = MethodCache.loadMethod(first, second, c, 1993533228, false,
                                    decodeName(b1, b2.toShort(), b2.toShort()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (target as Method).invoke(null, start, offset) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The stored byte is xored with the constant, narrowed to a byte, and
                        // added to the adjusted lengthKey, then narrowed again, so the count
                        // always ends in the range -128 to 127.
                        count = ((source[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                            (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                    } else {
                        // Without bytes, the count comes from encodedShorts at start plus the
                        // adjusted offsetKey, decoded the same way but narrowed to a 16-bit value.
                        count = ((encodedShorts!![start + (offsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()]
                            .toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                            (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                    }
                }
                // A count of zero or less skips all decoding and leaves the builder empty, so
                // out[0] receives an empty string.
                if (count > 0) {
                    // Reading starts at the last character of the span and moves backward: for
                    // start 10, count 5, an adjusted offset of 0 and flag 1, sourceIndex is 10 + 5
                    // - 2 + 0 + 1 = 14.
                    state.sourceIndex = start + count - 2 + (offsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt() + flag
                    val appendValue = appendKey
                    // The append helper gets the state, appendArg, appendKey and the builder, and
                    // returns a StringBuilder to which state.current is appended as it stands
                    // after the call; that character seeds the difference chain below.
                    val appended = try {
                        var target = MethodCache.getCachedMethod(1530849184)
                        if (target == null) {
                            val first = 21 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val second = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) +
                                2044
                            val c = (KeyEvent.getModifierMetaStateMask().toByte() + 12291).toChar()
                            val b1 = (-encodedBytes[1]).toByte()
                            val b2 = (b1 + 4).toByte()
                            target = MethodCache.loadMethod(first, second, c, -1074284560, false,
                                decodeName(b1, b2.toShort(), (b2 - 3).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                        }
                        (target as Method).invoke(null, state, appendArg, appendValue, builder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (appended as StringBuilder).append(state.current)
                    state.previous = state.current
                    // The xored copy is built only when cipherBytes is non-null; after this point
                    // only that null check decides the source, and the loop reads cipherBytes
                    // directly.
                    var bytes: kotlin.ByteArray? = cipherBytes
                    if (bytes != null) {
                        val next = decodeToggle + 49
                        decodeSeed = next % 128
                        val size = bytes.size
                        val decoded = kotlin.ByteArray(size)
                        for (index in 0 until size) {
                            decoded[index] = (bytes[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        }
                        bytes = decoded
                    }
                    val useBytes = if (bytes != null) 1 else 0
                    // The counter starts at 1 because the first character has already been
                    // appended above.
                    state.count = 1
                    while (state.count < count) {
                        val next = decodeToggle + 113
                        decodeSeed = next % 128
                        // Throws NullPointerException when decodeToggle + 113 is odd; decodeToggle
                        // is not changed inside the loop, so the outcome is the same on every
                        // pass, and starting from decodeToggle 1 the sum is 114, so the loop runs.
                        if (next % 2 != 0) {
                            throw NullPointerException()
                        }
                        if (useBytes != 0) {
                            // Each character is the previous one plus the decoded step: if the
                            // previous character is 'a' (97) and (b + delta) xor mask gives 2, the
                            // new character is 'c' (99). sourceIndex is decremented after the
                            // read.
                            val b1 = (cipherBytes[state.sourceIndex--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            state.current = (state.previous.code + ((b1 + delta).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val s1 = (encodedShorts!![state.sourceIndex--].toLong() xor 0x386a4e3d0bf406c7L).toInt()
                                .toShort()
                            state.current = (state.previous.code + ((s1 + delta).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.count++
                    }
                }
                // out[0] is written on every path that reaches here, including the empty case.
                out[0] = builder.toString()
            }

            /**
             * Produces last + 1 bytes as a running sum: the first byte is s + 108, and each later
             * byte adds the next encodedBytes entry after index b + 4. With s1 = 1 the result has
             * 4 bytes.
             */
            private fun decodeName(b: Byte, s: Short, s1: Short): String {
                val last = s1 * 3
                var value = s + 108
                var index = b + 4
                val bs = encodedBytes
                val result = kotlin.ByteArray(last + 1)
                var position: Int
                if (bs == null) {
                    position = 0
                    value = index + value
                } else {
                    position = 0
                }
                while (true) {
                    index++
                    result[position] = value.toByte()
                    val nextPosition = position + 1
                    if (position == last) {
                        // The java.lang.String(byte[], int) constructor with hibyte 0 turns each
                        // byte into a char whose high byte is zero, so no charset decoding takes
                        // place.
                        return java.lang.String(result, 0).toString()
                    }
                    val b1 = bs[index]
                    position = nextPosition
                    value = b1 + value
                }
            }
        }
    }

    /**
     * Enrollment payload with only a method and device info, compared, hashed and printed with
     * those two fields.
     */
    class SureswipeDeviceEnrollmentPayload(
        authenticationMethod: AuthenticationMethod,
        deviceInfo: DeviceInfo
    ) : AltAuthEnrollmentRequestPayload() {

        private val method = authenticationMethod
        private val info = deviceInfo

        /**
         * From branchSeed 0: next is 63 (odd, no NullPointerException), toggle becomes 63 + 81 =
         * 144, branchSeed becomes 16, and 144 is even, so the info is returned. An odd toggle sum
         * throws ArithmeticException carrying the "/ by zero" message without any division taking
         * place.
         */
        val deviceInfo: DeviceInfo
            get() {
                val next = branchSeed + 63
                var toggle = next % 128
                branchToggle = toggle
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                val result = info
                toggle += 81
                branchSeed = toggle % 128
                if (toggle % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return result
            }

        /**
         * Throws ArithmeticException when branchSeed + 47 is even, that is whenever branchSeed is
         * odd; from branchSeed 0 the sum is 47 and the method is returned.
         */
        val authenticationMethod: AuthenticationMethod
            get() {
                val next = branchSeed + 47
                branchToggle = next % 128
                val result = method
                if (next % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return result
            }

        /**
         * Text is prefix + method + separator + info + closing parenthesis; both pieces come from
         * decode with an empty character array and a length derived from platform calls.
         */
        override fun toString(): String {
            val firstLength = 1 - KeyEvent.keyCodeFromString("")
            val first = arrayOfNulls<Any>(1)
            decode(firstLength, charArrayOf(), first)
            val prefix = (first[0] as String).intern()
            val builder = StringBuilder(prefix).append(method)
            val secondLength = Color.alpha(0) + 1
            val second = arrayOfNulls<Any>(1)
            decode(secondLength, charArrayOf(), second)
            val result = builder.append((second[0] as String).intern()).append(info).append(')').toString()
            // Like the other toString methods, this resets branchSeed from branchToggle, here with
            // an offset of 69.
            val next = branchToggle + 69
            branchSeed = next % 128
            return result
        }

        /**
         * Hash is info hash plus 31 times method hash: method hash 2 and info hash 3 give 3 + 62 =
         * 65. This path never throws.
         */
        override fun hashCode(): Int {
            val next = branchSeed + 95
            branchToggle = next % 128
            val methodHash = method.hashCode()
            val result = info.hashCode() + methodHash * 31
            val after = branchToggle + 91
            branchSeed = after % 128
            return result
        }

        /**
         * For the same instance, branchSeed and branchToggle are both rewritten before returning
         * true. From branchToggle 1: next is 94, branchSeed becomes 94, after is 185, branchToggle
         * becomes 57, and 185 is odd, so true is returned.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val next = branchToggle + 93
                val seed = next % 128
                branchSeed = seed
                val after = seed + 91
                branchToggle = after % 128
                if (after % 2 == 0) {
                    throw NullPointerException()
                }
                return true
            }
            if (other !is AltAuthEnrollmentRequestPayload.SureswipeDeviceEnrollmentPayload) {
                return false
            }
            // Methods are compared by reference identity, so equal but distinct
            // AuthenticationMethod objects make the payloads unequal.
            if (method !== other.method) {
                return false
            }
            if (info != other.info) {
                val next = branchSeed + 111
                branchToggle = next % 128
                return false
            }
            return true
        }

        companion object {
            private val encodedBytes: kotlin.ByteArray = byteArrayOf()
            private val encodedLength: Int = 133

            // Opaque branch counters
            private var decodeSeed = 0
            private var decodeToggle = 1
            private var branchSeed = 0
            private var branchToggle = 1

            /**
             * Key value that is xored with a second constant before being passed to
             * KeyedCursor.expand, and passed unchanged to the per-character helper.
             */
            private var cipherKey = 6589326805473849705L

            // Decodes an obfuscated string literal into out[0].
            private fun decode(length: Int, data: CharArray, out: Array<Any?>) {
                // Expands the key and input into a character array whose first four characters act
                // as a repeating key for the rest, replaces each later character with a helper's
                // result, and returns everything after the first four.
                val cursor = KeyedCursor()
                val chars = KeyedCursor.expand(cipherKey xor 0xfd7ea5f3076c89feuL.toLong(), data, length)
                // Indexes 0 to 3 are never overwritten; the loop starts at 4 and keyIndex counts
                // from 0 relative to that start.
                cursor.index = 4
                while (cursor.index < chars.size) {
                    cursor.keyIndex = cursor.index - 4
                    val position = cursor.index
                    // Each character is xored with one of the four key characters in turn: index 4
                    // uses index 0, index 5 uses index 1, and index 8 wraps back to index 0.
                    val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                    val keyIndex = cursor.keyIndex.toLong()
                    val key = cipherKey
                    // The three-long helper receives the xored value, the relative index and
                    // cipherKey, and its returned char replaces the character at the current
                    // position.
                    val value = try {
                        var target = MethodCache.getCachedMethod(-2017583314)
                        if (target == null) {
                            val first = Color.red(0) + 25
                            val second = (KeyEvent.getMaxKeyCode() shr 16) + 1834
                            val c = (38002 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            target = MethodCache.loadMethod(first, second, c, 1668763518, false,
                                decodeName(b, b1.toShort(), b1),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                        }
                        (target as Method).invoke(null, mixed, keyIndex, key) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    chars[position] = value
                    // This helper receives the cursor twice; nothing else in the loop changes
                    // cursor.index, so the loop ends only through the helper's effect on the
                    // cursor.
                    try {
                        var target = MethodCache.getCachedMethod(1673083216)
                        if (target == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val first = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 30
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val second = 437 -
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                            val c = (31774 - Color.red(0)).toChar()
                            val b = (3 and encodedLength).toByte()
                            val b1 = (b - 1).toByte()
                            target = MethodCache.loadMethod(first, second, c, -2022676224, false,
                                decodeName(b, b1.toShort(), b1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (target as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val next = decodeSeed + 61
                    decodeToggle = next % 128
                }
                // The result skips the four key characters; an expanded array of exactly four
                // characters yields an empty string.
                val text = String(chars, 4, chars.size - 4)
                val next = decodeToggle + 29
                decodeSeed = next % 128
                // Throws NullPointerException when decodeToggle + 29 is odd. After at least one
                // pass, decodeToggle is (decodeSeed + 61) % 128, which is 61 with decodeSeed 0, so
                // next is 90 and the string is stored.
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                out[0] = text
            }

            /**
             * Builds a name of 1 - b1 * 4 bytes as a running sum starting at 120 - b * 2. For b1 =
             * 0 the size is 1, so one byte is written and the method returns before reading
             * encodedBytes.
             */
            private fun decodeName(b: Byte, s: Short, b1: Byte): String {
                var index = 3 - s * 4
                val bs = encodedBytes
                val size = 1 - b1 * 4
                var value = 120 - b * 2
                val result = kotlin.ByteArray(size)
                var position: Int
                if (bs == null) {
                    value = index + size
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    val nextPosition = position + 1
                    result[position] = value.toByte()
                    index++
                    if (nextPosition == size) {
                        return java.lang.String(result, 0).toString()
                    }
                    value += bs[index]
                    position = nextPosition
                }
            }
        }
    }

    /**
     * Enrollment payload with a method and device info, using a grid-based pair decoding for its
     * text.
     */
    class LlaDeviceEnrollmentPayload(
        authenticationMethod: AuthenticationMethod,
        deviceInfo: DeviceInfo
    ) : AltAuthEnrollmentRequestPayload() {

        private val method = authenticationMethod
        private val info = deviceInfo

        /**
         * Both parity checks use odd offsets (49 and 83) from the same branchSeed, so this getter
         * throws NullPointerException exactly when branchSeed is odd and returns the method when
         * it is even, as it is at 0.
         */
        val authenticationMethod: AuthenticationMethod
            get() {
                val current = branchSeed
                val next = current + 49
                branchToggle = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                val result = method
                val after = current + 83
                branchToggle = after % 128
                if (after % 2 == 0) {
                    throw NullPointerException()
                }
                return result
            }

        /**
         * Same pattern with offsets 19 and 77: the getter throws when branchSeed is odd and
         * returns the info when it is even.
         */
        val deviceInfo: DeviceInfo
            get() {
                val current = branchSeed
                val next = current + 19
                branchToggle = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                val result = info
                val after = current + 77
                branchToggle = after % 128
                if (after % 2 == 0) {
                    throw NullPointerException()
                }
                return result
            }

        /**
         * branchSeed is first set from branchToggle + 79. From branchToggle 1 it becomes 80, then
         * after is 89, which is odd, so the hash is returned; it throws when branchToggle + 79
         * modulo 128 is odd.
         */
        override fun hashCode(): Int {
            val next = branchToggle + 79
            branchSeed = next % 128
            val methodHash = method.hashCode()
            val result = info.hashCode() + methodHash * 31
            val after = branchSeed + 9
            branchToggle = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Text is prefix + method + separator + info + closing parenthesis; each piece's length
         * and offset are computed from TypedValue, View and ViewConfiguration calls.
         */
        override fun toString(): String {
            val complexToFloat = TypedValue.complexToFloat(0)
            val firstLength = 48 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val firstOffset = (View.MeasureSpec.makeMeasureSpec(0, 0) + 59).toByte()
            val first = arrayOfNulls<Any>(1)
            decode(firstLength, firstOffset, charArrayOf(), first)
            val prefix = (first[0] as String).intern()
            val builder = StringBuilder(prefix).append(method)
            val secondLength = 13 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val secondOffset = ((ViewConfiguration.getScrollBarSize() shr 8) + 13).toByte()
            val second = arrayOfNulls<Any>(1)
            decode(secondLength, secondOffset, charArrayOf(), second)
            val result = builder.append((second[0] as String).intern()).append(info).append(')').toString()
            val next = branchToggle + 17
            branchSeed = next % 128
            return result
        }

        /**
         * Checks identity, type, method reference and info equality in turn. For a wrong type, it
         * throws when branchToggle + 17 is odd; from branchToggle 1 the sum is 18, so false is
         * returned.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val next = branchSeed + 93
                branchToggle = next % 128
                return true
            }
            if (other !is AltAuthEnrollmentRequestPayload.LlaDeviceEnrollmentPayload) {
                val next = branchToggle + 17
                branchSeed = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return false
            }
            // Method identity, not equals, is required for a match.
            if (method !== other.method) {
                return false
            }
            if (info == other.info) {
                return true
            }
            val next = branchToggle + 101
            branchSeed = next % 128
            return false
        }

        companion object {
            private val encodedBytes: kotlin.ByteArray = byteArrayOf()
            private val encodedLength: Int = 228

            // Opaque branch counters
            private var decodeSeed = 0
            private var decodeToggle = 1
            private var branchSeed = 0
            private var branchToggle = 1

            /**
             * Character grid used for the pair lookups; decode maps each cell through a helper
             * before use.
             */
            private var alphabet: CharArray = charArrayOf()
            /**
             * Encoded grid width; the same one-argument helper that maps the grid cells turns it
             * into the actual row width.
             */
            private var encodedWidth: Char = '\ucfcc'

            // Decodes an obfuscated string literal into out[0].
            private fun decode(length: Int, offset: Byte, data: CharArray, out: Array<Any?>) {
                // Builds the output in two passes: pairs of input characters are mapped through
                // the grid and a trailing odd character is shifted by offset, then every character
                // is xored with one constant. PairCipherState holds the current position, the pair
                // and the rows and columns for the lookups.
                val state = PairCipherState()
                var grid: CharArray? = alphabet
                // Each grid cell is mapped through the cached one-argument helper into a fresh
                // array, so the stored alphabet stays unchanged.
                if (grid != null) {
                    val next = decodeToggle + 81
                    decodeSeed = next % 128
                    val size = grid.size
                    val decoded = CharArray(size)
                    for (index in 0 until size) {
                        val c = grid[index]
                        val value = try {
                            var target = MethodCache.getCachedMethod(-1302920988)
                            if (target == null) {
                                val first = (ViewConfiguration.getFadingEdgeLength() shr 16) + 41
                                val second = 1217 - TextUtils.indexOf("", '0', 0, 0)
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val c1 = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1)
                                    .toChar()
                                val b1: Byte = -1
                                val b2 = (b1 + 1).toByte()
                                target = MethodCache.loadMethod(first, second, c1, 1453215924, false,
                                    decodeName(b1.toShort(), b2.toShort(), b2.toInt()),
                                    arrayOf<Class<*>>(Int::class.java))
                            }
                            (target as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    grid = decoded
                }
                val widthKey = encodedWidth
                val width = try {
                    var target = MethodCache.getCachedMethod(-1302920988)
                    if (target == null) {
                        val first = View.MeasureSpec.getSize(0) + 41
                        val second = 1218 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val c1 = (Color.rgb(0, 0, 0) + 16777216).toChar()
                        val b1: Byte = -1
                        val b2 = (b1 + 1).toByte()
                        target = MethodCache.loadMethod(first, second, c1, 1453215924, false,
                            decodeName(b1.toShort(), b2.toShort(), b2.toInt()),
                            arrayOf<Class<*>>(Int::class.java))
                    }
                    (target as Method).invoke(null, widthKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // For an odd length the last character is handled alone: with length 5, pairEnd is
                // 4 and result[4] is data[4] minus offset, while indexes 0 to 3 are decoded as two
                // pairs.
                val result = CharArray(length)
                val pairEnd: Int
                if (length % 2 != 0) {
                    pairEnd = length - 1
                    result[pairEnd] = (data[pairEnd].code - offset).toChar()
                } else {
                    pairEnd = length
                }
                // With fewer than two characters to pair, the pair loop is skipped and only the
                // final xor pass runs.
                if (pairEnd > 1) {
                    val next = decodeSeed + 19
                    decodeToggle = next % 128
                    state.position = 0
                    while (state.position < pairEnd) {
                        val step = decodeToggle + 49
                        decodeSeed = step % 128
                        // Both branches load the same pair, so the parity of step changes only the
                        // counters, not the pair read.
                        if (step % 2 != 0) {
                            state.first = data[state.position]
                            state.second = data[state.position + 1]
                        } else {
                            state.first = data[state.position]
                            state.second = data[state.position + 1]
                        }
                        // A pair of identical characters skips the grid and is only shifted down
                        // by offset.
                        if (state.first == state.second) {
                            result[state.position] = (state.first.code - offset).toChar()
                            result[state.position + 1] = (state.second.code - offset).toChar()
                        } else {
                            // The thirteen-argument helper receives the state and the width
                            // repeatedly and returns a column; the row and column fields read in
                            // the three cases below come from state after this call.
                            val column = try {
                                var target = MethodCache.getCachedMethod(655524774)
                                if (target == null) {
                                    val first = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 23
                                    val second = (ViewConfiguration.getEdgeSlop() shr 16) + 1926
                                    val c1 = (TextUtils.getCapsMode("", 0, 0) + 4345).toChar()
                                    val b1: Byte = -1
                                    val b2 = (b1 + 1).toByte()
                                    target = MethodCache.loadMethod(first, second, c1, -1009003530, false,
                                        decodeName(b1.toShort(), b2.toShort(), (b2 + 3).toByte().toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                            Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                            Int::class.java, Any::class.java))
                                }
                                (target as Method).invoke(null, state, state, width.code, state, state, width.code,
                                    state, state, width.code, state, state, width.code, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // When the returned column equals secondColumn, the first character's
                            // grid index comes from a further helper and the second's is computed
                            // directly.
                            if (column == state.secondColumn) {
                                val firstIndex = try {
                                    var target = MethodCache.getCachedMethod(41266691)
                                    if (target == null) {
                                        val first = 67 - MotionEvent.axisFromString("")
                                        val second = 1150 - Color.green(0)
                                        val c1 = (41096 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                                        val b1: Byte = -1
                                        target = MethodCache.loadMethod(first, second, c1, -423821741, false,
                                            decodeName(b1.toShort(), (b1 + 1).toByte().toShort(),
                                                encodedBytes.size.toByte().toInt()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                                Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                                Int::class.java, Any::class.java, Int::class.java, Any::class.java))
                                    }
                                    (target as Method).invoke(null, state, state, width.code, width.code, state, state,
                                        width.code, width.code, state, width.code, state) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // Grid index is row * width + column: for width 5, row 2 and
                                // column 3 the index is 13.
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                result[state.position] = grid!![firstIndex]
                                result[state.position + 1] = grid[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                // Pairs in the same row move one column left with wraparound: for
                                // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4, and column 3
                                // becomes 2.
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                val firstIndex = state.firstRow * width.code + state.firstColumn
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                result[state.position] = grid!![firstIndex]
                                result[state.position + 1] = grid[secondIndex]
                            } else {
                                // Otherwise the two characters keep their rows and swap columns,
                                // taking the opposite corners of their rectangle in the grid.
                                val firstIndex = state.firstRow * width.code + state.secondColumn
                                val secondIndex = state.secondRow * width.code + state.firstColumn
                                result[state.position] = grid!![firstIndex]
                                result[state.position + 1] = grid[secondIndex]
                                val after = decodeToggle + 65
                                decodeSeed = after % 128
                            }
                        }
                        // Positions advance two at a time, so pairEnd must be even, which the
                        // odd-length handling above ensures.
                        state.position += 2
                    }
                }
                var index = 0
                while (index < length) {
                    // Every output character, paired or not, is xored with the same constant as
                    // the final step.
                    result[index] = (result[index].code xor 0x359a).toChar()
                    index++
                    val next = decodeSeed + 21
                    decodeToggle = next % 128
                }
                out[0] = String(result)
            }

            /**
             * Builds s1 * 3 + 1 bytes as a running sum starting at i * 2 + 113, adding
             * encodedBytes entries after index s + 4. With s1 = 0 the result is a single byte and
             * encodedBytes is not read.
             */
            private fun decodeName(s: Short, s1: Short, i: Int): String {
                val size = s1 * 3 + 1
                var value = i * 2 + 113
                val bs = encodedBytes
                var index = s + 4
                val result = kotlin.ByteArray(size)
                var position: Int
                if (bs == null) {
                    value = size + value
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    val nextPosition = position + 1
                    index++
                    result[position] = value.toByte()
                    if (nextPosition == size) {
                        return java.lang.String(result, 0).toString()
                    }
                    value += bs[index]
                    position = nextPosition
                }
            }
        }
    }

    /**
     * Enrollment payload with a method and device info whose text pieces come from a windowed,
     * rotated, reversed and shifted character copy.
     */
    class BiometricEnrollmentPayload(
        authenticationMethod: AuthenticationMethod,
        deviceInfo: DeviceInfo
    ) : AltAuthEnrollmentRequestPayload() {

        private val method = authenticationMethod
        private val info = deviceInfo

        /**
         * From branchToggle 1: branchSeed becomes 42, then (1 + 57) % 128 = 58, which is even, so
         * the info is returned. The getter throws when branchToggle + 57 is odd, meaning when
         * branchToggle is even.
         */
        val deviceInfo: DeviceInfo
            get() {
                val current = branchToggle
                val next = current + 41
                branchSeed = next % 128
                val result = info
                val after = current + 57
                branchSeed = after % 128
                if (after % 2 != 0) {
                    throw NullPointerException()
                }
                return result
            }

        /**
         * Throws when branchToggle + 11 is odd. From branchToggle 1: next is 12, the method is
         * read, and branchToggle becomes 57; an odd branchToggle always gives an even next and is
         * left odd again, so repeated calls alone keep passing.
         */
        val authenticationMethod: AuthenticationMethod
            get() {
                val next = branchToggle + 11
                var seed = next % 128
                branchSeed = seed
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                val result = method
                seed += 45
                branchToggle = seed % 128
                return result
            }

        /**
         * Text is prefix + method + separator + info + closing parenthesis, built from two decode
         * calls; afterwards it throws when branchToggle + 79 is odd, and from branchToggle 1 the
         * sum is 80.
         */
        override fun toString(): String {
            val first = arrayOfNulls<Any>(1)
            decode(byteArrayOf(), true, intArrayOf(), first)
            val prefix = (first[0] as String).intern()
            val builder = StringBuilder(prefix).append(method)
            val second = arrayOfNulls<Any>(1)
            decode(byteArrayOf(), true, intArrayOf(), second)
            val result = builder.append((second[0] as String).intern()).append(info).append(')').toString()
            val next = branchToggle + 79
            branchSeed = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Picks the formula by the parity of branchSeed + 27. From branchSeed 0 the sum is 27,
         * which is odd, so the result is info hash plus 31 times method hash, for example 3 + 2 *
         * 31 = 65.
         */
        override fun hashCode(): Int {
            val next = branchSeed + 27
            branchToggle = next % 128
            val parity = next % 2
            val methodHash = method.hashCode()
            val infoHash = info.hashCode()
            return if (parity == 0) infoHash * (methodHash ushr 106) else infoHash + methodHash * 31
        }

        /**
         * For the same instance it throws when branchSeed + 99 is even; from branchSeed 0 the sum
         * is 99 and true is returned. Other objects are compared by type, method identity and info
         * equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val next = branchSeed + 99
                branchToggle = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return true
            }
            if (other !is AltAuthEnrollmentRequestPayload.BiometricEnrollmentPayload) {
                val next = branchToggle + 121
                branchSeed = next % 128
                return false
            }
            if (method !== other.method) {
                return false
            }
            if (info != other.info) {
                return false
            }
            return true
        }

        companion object {
            private val encodedBytes: kotlin.ByteArray = byteArrayOf()
            private val encodedLength: Int = 60

            // Opaque branch counters
            private var decodeSeed = 0
            private var decodeToggle = 1
            private var branchSeed = 0
            private var branchToggle = 1

            /**
             * Character source from which decode copies its window of length params[1] starting at
             * params[0].
             */
            private var encodedChars: CharArray = charArrayOf()

            // Decodes an obfuscated string literal into out[0].
            private fun decode(flags: kotlin.ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
                // Runs up to five stages in a fixed order: map every source character, copy a
                // window, optionally chain each character with the previous output, rotate left,
                // reverse, and subtract a shift. The order matters, since rotation and reversal
                // act on the already mixed characters.
                val cursor = CharCursor()
                // params must have at least four entries: start index, window length, shift and
                // rotation count.
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var source: CharArray? = encodedChars
                // Each source character is mapped through a cached one-argument helper into a new
                // array before the window is copied.
                if (source != null) {
                    val size = source.size
                    val decoded = CharArray(size)
                    for (index in 0 until size) {
                        val c = source[index]
                        val value = try {
                            var target = MethodCache.getCachedMethod(1596916003)
                            if (target == null) {
                                target = MethodCache.loadMethod((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 40,
                                    View.MeasureSpec.getMode(0) + 118,
                                    (31112 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                                    -1142533773, false, "", arrayOf<Class<*>>(Int::class.java))
                            }
                            (target as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    source = decoded
                }
                var chars = CharArray(length)
                // System.arraycopy throws if start + length runs past the mapped source.
                System.arraycopy(source, start, chars, 0, length)
                // When flags is given, each character is combined with the previous output
                // character by one of two helpers: the first when flags[i] is 1, the other for
                // every other value. The first character is paired with the zero character.
                if (flags != null) {
                    val mixed = CharArray(length)
                    cursor.index = 0
                    val next = decodeSeed + 61
                    decodeToggle = next % 128
                    var previous = '\u0000'
                    while (cursor.index < length) {
                        if (flags[cursor.index] == 1.toByte()) {
                            val position = cursor.index
                            val current = chars[cursor.index]
                            val value = try {
                                var target = MethodCache.getCachedMethod(-1572799673)
                                if (target == null) {
                                    val first = ExpandableListView.getPackedPositionGroup(0L) + 36
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val second = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) +
                                        531
                                    val c2 = (-16777216 - Color.rgb(0, 0, 0)).toChar()
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    target = MethodCache.loadMethod(first, second, c2, 1183427351, false,
                                        decodeName(b.toShort(), b1.toInt(), b1.toShort()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                                }
                                (target as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mixed[position] = value
                        } else {
                            val position = cursor.index
                            val current = chars[cursor.index]
                            val value = try {
                                var target = MethodCache.getCachedMethod(953205604)
                                if (target == null) {
                                    val pointLength = PointF.length(0.0f, 0.0f)
                                    val first = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 24
                                    val second = Color.alpha(0) + 345
                                    val c2 = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 3705).toChar()
                                    val b: Byte = 0
                                    val b1 = (b + 1).toByte()
                                    target = MethodCache.loadMethod(first, second, c2, -602303692, false,
                                        decodeName(b.toShort(), b1.toInt(), (b1 - 1).toByte().toShort()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                                }
                                (target as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mixed[position] = value
                        }
                        // The output just produced, not the input, becomes the partner for the
                        // next character, so each result depends on every earlier one.
                        previous = mixed[cursor.index]
                        // This helper receives the cursor twice; nothing else in the loop changes
                        // cursor.index.
                        try {
                            var target = MethodCache.getCachedMethod(-898039892)
                            if (target == null) {
                                val first = (ViewConfiguration.getEdgeSlop() shr 16) + 30
                                val second = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 253
                                val pointLength = PointF.length(0.0f, 0.0f)
                                target = MethodCache.loadMethod(first, second,
                                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                    783396860, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (target as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = mixed
                }
                // Rotates left by rotation positions: with length 5 and rotation 2, "abcde"
                // becomes "cdeab", since the first two characters move to the end and the
                // remaining three move to the front.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // When step is odd each output index takes the mirrored input character, so "abc"
                // becomes "cba"; step comes from decodeSeed, which this loop does not change.
                if (reverse) {
                    val next = decodeToggle + 75
                    decodeSeed = next % 128
                    val reversed = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < length) {
                        val step = decodeSeed + 79
                        decodeToggle = step % 128
                        val nextIndex: Int
                        if (step % 2 == 0) {
                            reversed[cursor.index] = chars[(cursor.index * length) ushr 1]
                            nextIndex = cursor.index
                        } else {
                            reversed[cursor.index] = chars[length - cursor.index - 1]
                            nextIndex = cursor.index + 1
                        }
                        cursor.index = nextIndex
                    }
                    chars = reversed
                }
                // Every character is lowered by params[2], the same value held in shift; a shift
                // of 1 turns 'd' into 'c'.
                if (shift > 0) {
                    val next = decodeToggle + 97
                    decodeSeed = next % 128
                    cursor.index = 0
                    while (cursor.index < length) {
                        chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
                        cursor.index++
                    }
                }
                // The final characters become the string in slot 0 of out.
                out[0] = String(chars)
            }

            /**
             * Builds s * 2 + 1 bytes, starting at 106 - i and subtracting each encodedBytes entry
             * after index 3 - s1 * 4. With s = 0 the method writes a single byte and returns
             * before reading encodedBytes.
             */
            private fun decodeName(s: Short, i: Int, s1: Short): String {
                var index = 3 - s1 * 4
                var value = 106 - i
                val bs = encodedBytes
                val last = s * 2
                val result = kotlin.ByteArray(last + 1)
                var position = -1
                if (bs == null) {
                    value = last + -index
                    position = -1
                }
                while (true) {
                    position++
                    result[position] = value.toByte()
                    if (position == last) {
                        return java.lang.String(result, 0).toString()
                    }
                    index++
                    value += -bs[index]
                }
            }
        }
    }
}
