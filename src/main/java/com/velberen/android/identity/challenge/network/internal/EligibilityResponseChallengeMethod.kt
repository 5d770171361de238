/*
 * Models the challenge methods an eligibility response can offer. It is a sealed base that holds a
 * label and a ChallengeEndpointType, with three variants that each keep their own copies of both
 * values and override every accessor. Default identifiers and toString texts are rebuilt at run
 * time from char, long, byte or short tables by per-variant decoders. Those decoders call helper
 * methods that are looked up by integer key in a cache and are loaded with locator arguments on a
 * miss. Every accessor also advances counters modulo 128 and some branches throw on a parity, so
 * results depend on the order of earlier calls. The base class shares stateA and stateB across the
 * file, and each variant's companion keeps its own counters.
 */
package com.velberen.android.identity.challenge.network.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.features.ChallengeEndpointType
import java.lang.reflect.Method
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import runtime.CipherState
import runtime.MethodCache


// Running counters advanced on every call; some branches throw depending on their parity.
private var stateA: Int = 0
/**
 * Top-level properties initialise in order, so stateA is still 0 when seedStateB runs, and stateB
 * starts at 23.
 */
private var stateB: Int = seedStateB()

/**
 * The expression ((i1 or i2) shl 1) - (i2 xor i1) equals i1 + i2. With stateA = 0 that gives i1 =
 * 0 and i2 = 0x17, so i3 = 23 and the result is 23 % 128 = 23.
 */
private fun seedStateB(): Int {
    val i = stateA
    val i1 = i and 0x17
    val i2 = i xor 0x17 or i1
    val i3 = ((i1 or i2) shl 1) - (i2 xor i1)
    val i4 = i3 % 2
    return i3 % 128
}

// Default endpoint type for the base constructor; advances the counters and may throw.
private fun defaultMethodEndpointType(): ChallengeEndpointType {
    // Both bit expressions below reduce to stateA plus a constant: (a or b) shl 1 minus (a xor b)
    // is a + b. So i4 = stateA + 111 and i8 = stateA + 83.
    val i1 = stateA
    val i2 = (i1 or 0x6f) shl 1
    val i3 = -(i1.inv() and 0x6f or (i1 and 0x6f.inv()))
    val i4 = (i2 and i3) + (i3 or i2)
    stateB = i4 % 128
    // The throw happens only when stateA is odd. With stateA = 0, i4 is 111, which is odd, so
    // stateB becomes 111 and then 83 before Legacy is returned.
    if (i4 % 2 == 0) {
        throw NullPointerException()
    }
    val type = ChallengeEndpointType.Legacy
    val i5 = stateA
    val i6 = (i5 xor 0x53 or (i5 and 0x53)) shl 1
    val i7 = -(i5.inv() and 0x53 or (i5 and 0x53.inv()))
    val i8 = (i6 and i7) + (i7 or i6)
    stateB = i8 % 128
    val i9 = i8 % 2
    val i10 = 2 % 2
    return type
}

/**
 * The base holds label and endpointType privately. Every variant in this file passes both
 * explicitly and overrides every getter, toString, so the base default is reached only when the
 * base constructor is invoked without an endpoint type.
 */
sealed class EligibilityResponseChallengeMethod(private val label: String, private val endpointType: ChallengeEndpointType = defaultMethodEndpointType()) {
    open fun getEndpointType(): ChallengeEndpointType {
        val i = 2 % 2
        // i3 reduces to stateA or 0x35, and i4 = (stateA and 0x35) + (stateA or 0x35) = stateA +
        // 53. The method throws when that sum is even, that is, whenever stateA is odd.
        val i1 = stateA
        val i2 = i1 and 0x35
        val i3 = -(-(i1 xor 0x35 or i2))
        val i4 = (i2 and i3) + (i2 or i3)
        stateB = i4 % 128
        val i5 = i4 % 2
        val type = endpointType
        if (i5 == 0) {
            throw ArithmeticException("/ by zero")
        }
        // i8 = stateA + 103 by the same identity. The value is stored into stateB only, and stateA
        // is left unchanged.
        val i6 = i1 and 0x67
        val i7 = -(-(i1 or 0x67))
        val i8 = (i6 and i7) + (i7 or i6)
        stateB = i8 % 128
        val i9 = i8 % 2
        return type
    }

    open fun getIdentifier(): String {
        val i = 2 % 2
        // i2 is stateA xor 0x49 and i3 is twice their common bits, so i4 = stateA + 73. With
        // stateA = 0 the sum is 73, which is odd, so label is returned. An odd stateA makes the
        // method throw.
        val i1 = stateA
        val i2 = i1 and 0x49.inv() or (i1.inv() and 0x49)
        val i3 = (i1 and 0x49) shl 1
        val i4 = (i2 xor i3) + ((i3 and i2) shl 1)
        stateB = i4 % 128
        val i5 = i4 % 2
        val value = label
        if (i5 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    override fun toString(): String {
        val i = 2 % 2
        // This is the only method in the file that writes stateA. It first sets stateA to (stateB
        // + 71) % 128, so with stateB = 23 it becomes 94.
        val i1 = stateB
        val i2 = (i1 and 0x47.inv() or (i1.inv() and 0x47)) + ((i1 and 0x47) shl 1)
        stateA = i2 % 128
        val i3 = i2 % 2
        // The call dispatches to the variant's own getIdentifier, not the base one, so the
        // variant's counters decide whether this throws.
        val identifier = getIdentifier()
        // stateA is then overwritten with (stateB + 111) % 128. The final stateA depends only on
        // stateB, whatever the variant's getter did.
        val i4 = stateB + 111
        stateA = i4 % 128
        val i5 = i4 % 2
        return identifier
    }

    /**
     * Default arguments run left to right. From a fresh companion, defaultIdentifier sets stateD
     * to (0 + 95) % 128 = 95. defaultEndpointType then computes 95 + 43 = 138, which is even, so
     * it returns Legacy instead of throwing.
     */
    class Bypass(private val identifier: String = defaultIdentifier(), private val endpointType: ChallengeEndpointType = defaultEndpointType()) : EligibilityResponseChallengeMethod(identifier, endpointType) {

        override fun getEndpointType(): ChallengeEndpointType {
            val i = 2 % 2
            // Reads stateD but writes only stateC. It throws when stateD + 33 is odd, which means
            // whenever stateD is even. With stateD = 1 the sum is 34, and stateC ends at 36.
            val i1 = stateD
            val i2 = i1 + 33
            stateC = i2 % 128
            if (i2 % 2 != 0) {
                throw NullPointerException()
            }
            val type = endpointType
            val next = i1 + 35
            stateC = next % 128
            val i3 = next % 2
            return type
        }

        override fun getIdentifier(): String {
            var i = 2 % 2
            // Returns the identifier only when stateD + 83 is even. With stateD = 1, stateC
            // becomes 84 and stateD becomes (84 + 77) % 128 = 33. An odd stateD yields an even
            // back, so this method leaves stateD odd for the next call.
            val i1 = stateD + 83
            val back = i1 % 128
            stateC = back
            if (i1 % 2 == 0) {
                val value = identifier
                val next = back + 77
                stateD = next % 128
                val i2 = next % 2
                return value
            }
            throw NullPointerException()
        }

        override fun toString() : String {
            val i: Int = 2 % 2
            // The text is decoded prefix, identifier, decoded separator, endpoint type, then ')'.
            // The two decode calls request 11 and 24 characters, because makeMeasureSpec(0, 0) and
            // getSize(0) both evaluate to 0.
            val s: String = decode(View.MeasureSpec.makeMeasureSpec(0, 0) + 11, charArrayOf()).intern()
            val sb: StringBuilder = StringBuilder(s).append(identifier)
            val s2: String = decode(View.MeasureSpec.getSize(0) + 24, charArrayOf()).intern()
            val s3: String = sb.append(s2).append(endpointType).append(')').toString()
            // The built text is returned only when stateD + 1 is even. With stateD = 1 it returns,
            // and with an even stateD it throws.
            val i9: Int = stateD + 1
            stateC = i9 % 128
            return if (i9 % 2 == 0) s3 else throw NullPointerException()
        }

        override fun hashCode() : Int {
            val i: Int = 2 % 2
            // The combining formula is chosen by the parity of stateC + 119. From stateC = 0 the
            // sum is 119, which is odd, so the usual type hash + 31 × identifier hash is used, and
            // stateD becomes 119.
            val i10: Int = stateC + 119
            stateD = i10 % 128
            return if (i10 % 2 == 0) {
                val hash: Int = identifier.hashCode()
                endpointType.hashCode() - (hash shl 20)
            } else {
                val hash2: Int = identifier.hashCode()
                endpointType.hashCode() + hash2 * 31
            }
        }

        override fun equals(other: Any?) : Boolean {
            val i: Int = 2 % 2
            // On the same reference the result is the parity of stateC + 101. From stateC = 0 the
            // sum is 101, which is odd, so the method returns true.
            return if (this === other) {
                val i7: Int = stateC + 101
                stateD = i7 % 128
                i7 % 2 != 0
            } else if (other is Bypass) {
                val other2: Bypass = other
                // A differing identifier returns false before the endpoint types are compared,
                // without touching any counter.
                val identifierDiffers = identifier != other2.identifier
                if (identifierDiffers) {
                    false
                } else if (endpointType != other2.endpointType) {
                    // Only the endpoint-type mismatch advances stateC here. Matching fields return
                    // true without a counter step.
                    val i5: Int = stateD + 65
                    stateC = i5 % 128
                    i5 % 2
                    false
                } else {
                    true
                }
            } else {
                false
            }
        }

        companion object {
            /**
             * Source bytes for methodName. The only callers in this file request a one-byte name,
             * which returns before any element is read.
             */
            private val NAME_BYTES: ByteArray = byteArrayOf()
            private const val SEED: Int = 227
            /**
             * Counters advanced only inside decode. They never decide a branch there; each parity
             * result is computed and then discarded.
             */
            private var decodeCounterA: Int = 0
            private var decodeCounterB: Int = 1
            /**
             * stateC and stateD are shared by every Bypass instance, so the outcome of one
             * instance's getter depends on calls made on any other instance.
             */
            private var stateC: Int = 0
            private var stateD: Int = 1
            /**
             * The four key chars feed the round arithmetic in decode: key0 and key2 after an xor
             * with a long constant and truncation to a char, and key1 and key3 as a direct
             * argument to the round helper.
             */
            private val key2: Char = '\u1b86'
            private val key3: Char = '\ubd21'
            private val key0: Char = '\uda6e'
            private val key1: Char = '\u98bf'

            private fun defaultIdentifier(): String {
                // Sets stateD from stateC. The requested length is 6 minus touchSlop shr 8, which
                // stays 6 for any touch slop below 256.
                val i1: Int = stateC + 95
                stateD = i1 % 128
                val i2: Int = i1 % 2
                val size: Int = ViewConfiguration.getTouchSlop()
                return decode(6 - (size shr 8), charArrayOf()).intern()
            }

            private fun defaultEndpointType(): ChallengeEndpointType {
                // Throws when stateD + 43 is odd. With stateD = 95, as left by defaultIdentifier,
                // the sum is 138, so Legacy is returned.
                val i1: Int = stateD + 43
                stateC = i1 % 128
                if (i1 % 2 != 0) {
                    throw NullPointerException()
                }
                val type = ChallengeEndpointType.Legacy
                val i2: Int = 2 % 2
                return type
            }

            // Deciphers char pairs with 16 rounds of a TEA-like cipher whose round
            // function is looked up reflectively, then keeps the first `length` chars.
            private fun decode(length: Int, chars: CharArray): String {
                val i1 = 2 % 2
                // state.index is the cursor for chars. It is read directly here, and the helper
                // called after each pair moves it, so the outer loop ends only once that helper
                // takes the index to chars.size or beyond.
                val state = CipherState()
                val result = CharArray(chars.size)
                state.index = 0
                val pair = CharArray(2)
                val i2 = decodeCounterB + 83
                decodeCounterA = i2 % 128
                val i3 = i2 % 2
                // Input is consumed two chars at a time, reading chars[index + 1]. An odd-length
                // array would therefore index past its end on the last pair.
                while (state.index < chars.size) {
                    val i4 = decodeCounterA + 113
                    decodeCounterB = i4 % 128
                    val i5 = i4 % 2
                    pair[0] = chars[state.index]
                    pair[1] = chars[state.index + 1]
                    // sum starts at 58224 and drops by 40503 after each of the 16 rounds. After
                    // the first round it is 17721, and after the last it is 58224 − 16 × 40503 =
                    // −589824. It is an Int, so it is never truncated to a char.
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        val i8 = decodeCounterB + 67
                        decodeCounterA = i8 % 128
                        val i9 = i8 % 2
                        val c = pair[1]
                        val c1 = pair[0]
                        // For the pair (c1, c), i10 is (c1 + sum) xor ((c1 shl 4) + k), where k is
                        // key0 folded through the long constant. i11 is c1 ushr 5. The helper
                        // receives c, i10, i11 and key1 and returns the new second char.
                        val i10 = (c1.code + sum) xor
                                ((c1.code shl 4) + (key0.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                        val i11 = c1.code ushr 5
                        val c2 = key1
                        val charValue: Char = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = c2.code
                            args[2] = i11
                            args[1] = i10
                            args[0] = c.code
                            // Both halves of a round use the same cache key. On a miss they
                            // compute the same locator values by different expressions: 35 because
                            // resolveSizeAndState(0, 0, 0) is 0, 695 for a positive uptime, and
                            // the char 10528 because the shifted double-tap timeout is 0.
                            var method = MethodCache.get(-20413153)
                            if (method == null) {
                                val i12 = 35 - View.resolveSizeAndState(0, 0, 0)
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val i13 = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 694
                                val c3 = (10528 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                                val b: Byte = 0
                                val b1: Byte = (b + 1).toByte()
                                method = MethodCache.load(i12, i13, c3, 436327759, false,
                                        methodName(b.toInt(), b1, (b1 - 1).toByte()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps the helper's exception, so its cause is rethrown
                            // and callers see the helper's own failure rather than the reflection
                            // wrapper.
                            throw e.cause ?: e
                        }
                        // The second half-round uses the freshly computed pair[1] together with
                        // key2 and key3 and writes pair[0]. The order matters, because each half
                        // uses the other's newest value.
                        pair[1] = charValue
                        val c3 = pair[0]
                        val i12 = (charValue.code + sum) xor
                                ((charValue.code shl 4) + (key2.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                        val i13 = charValue.code ushr 5
                        val c4 = key3
                        val charValue1: Char = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = c4.code
                            args[2] = i13
                            args[1] = i12
                            args[0] = c3.code
                            var method = MethodCache.get(-20413153)
                            if (method == null) {
                                // This is the same locator as in the first half. The shifted
                                // key-repeat delay is 0, so it gives 35. Color.rgb(0, 0, 0) is
                                // 0xFF000000, that is −16777216, so adding 16777911 gives 695. A
                                // thread time above −1 gives 10529 − 1 = 10528.
                                val i14 = 35 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                val i15 = Color.rgb(0, 0, 0) + 16777911
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val c5 = (10529 - (if (currentThreadTimeMillis < -1L) -1
                                        else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
                                val b: Byte = 0
                                val b1: Byte = (b + 1).toByte()
                                method = MethodCache.load(i14, i15, c5, 436327759, false,
                                        methodName(b.toInt(), b1, (b1 - 1).toByte()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        pair[0] = charValue1
                        sum -= 40503
                        round++
                    }
                    // The deciphered pair is written back at the same two positions, so result has
                    // the same length as chars.
                    result[state.index] = pair[0]
                    result[state.index + 1] = pair[1]
                    // Advances the cipher state to the next pair.
                    try {
                        // The helper receives the same CipherState object in both argument slots.
                        // Its lookup name comes from methodName(0, 0, 0), a one-byte name built
                        // from 99, while the round helper uses 98.
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodCache.get(180711233)
                        if (method == null) {
                            val i8 = TextUtils.lastIndexOf("", '0', 0, 0) + 26
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val i9 = 1809 - (if (convertQuartSecToDecDegrees > 0.0) 1
                                    else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
                            val c = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodCache.load(i8, i9, c, -301187311, false,
                                    methodName(b.toInt(), b1, b1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // length must not exceed chars.size, or the String constructor throws. Any
                // deciphered chars beyond length are dropped.
                return String(result, 0, length)
            }

            // Builds the name of a reflectively resolved method from NAME_BYTES.
            private fun methodName(i: Int, b: Byte, b1: Byte): String {
                // Every call site here passes i = 0, so out has 1 − 3 × 0 = 1 byte, i4 is 0, and
                // the loop returns after writing its first byte 99 − b.
                val bytes = NAME_BYTES
                var i1 = 99 - b
                var i2 = b1 * 4 + 4
                val i3 = i * 3
                val out = ByteArray(1 - i3)
                val i4 = 0 - i3
                var i5: Int
                if (bytes == null) {
                    i1 += i4
                    i2++
                    i5 = 0
                } else {
                    i5 = 0
                }
                while (true) {
                    // The byte is written before the end test, so the last byte is never followed
                    // by a table read. For longer names each further byte is the previous value
                    // plus bytes[i2], starting at index b1 × 4 + 4.
                    out[i5] = i1.toByte()
                    val i6 = i5 + 1
                    if (i5 == i4) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    i1 += bytes[i2]
                    i2++
                    i5 = i6
                }
            }
        }
    }

    /**
     * Both defaults are computed at construction. The identifier is decoded with key 43853
     * whenever the shifted pressed-state duration is 0. The type default only advances stackDepth
     * and never throws.
     */
    class Otp (
        private val identifier: String = run {
            val key = (ViewConfiguration.getPressedStateDuration() shr 16) + 43853
            val data = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decodeString(key, data, out)
            (out[0] as String).intern()
        },
        private val type: ChallengeEndpointType = run {
            // Starting from lastState = 1, stackDepth becomes 72 and then (1 + 65) % 128 = 66.
            // Both steps read lastState, so the second overwrites the first.
            val step = lastState + 71
            stackDepth = step % 128
            val parity = step % 2
            val defaultType = ChallengeEndpointType.Legacy
            val nextStep = lastState + 65
            stackDepth = nextStep % 128
            if (nextStep % 2 == 0) {
                val zero = 2 % 2
            }
            defaultType
        }
    ) : EligibilityResponseChallengeMethod(identifier, type) {


        /** Returns the endpoint type of this method. */
        override fun getEndpointType(): ChallengeEndpointType {
            val zero = 2 % 2
            // Writes lastState from stackDepth and then stackDepth from lastState. It throws when
            // lastState + 105 is odd. From stackDepth = 66, lastState becomes 187 % 128 = 59, and
            // 59 + 105 = 164, which is even, so the type is returned and stackDepth becomes 36.
            val step = stackDepth + 121
            lastState = step % 128
            val state = lastState
            val parity = step % 2
            val challengeEndpointType = this.type
            val nextStep = state + 105
            stackDepth = nextStep % 128
            if (nextStep % 2 != 0) {
                throw NullPointerException()
            }
            return challengeEndpointType
        }


        /** Returns the challenge target identifier. */
        override fun getIdentifier(): String {
            val zero = 2 % 2
            // This getter never throws, it only steps both counters. From stackDepth = 66,
            // lastState becomes 85 and stackDepth becomes (85 + 93) % 128 = 50.
            val step = stackDepth + 19
            lastState = step % 128
            val state = lastState
            val parity = step % 2
            val str = this.identifier
            val nextStep = state + 93
            stackDepth = nextStep % 128
            val nextParity = nextStep % 2
            return str
        }


        /** Returns a description of this OTP method including its identifier and type. */
        override fun toString(): String {
            val zero = 2 % 2
            // Keys are 4441 and 14929 when the shifted scrollbar fade duration is 0 and
            // lastIndexOf on an empty text returns −1. decodeString fills the one-slot arrays,
            // which are then read back as Strings.
            val prefixKey = 4441 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val prefixData = charArrayOf()
            val prefixOut = arrayOfNulls<Any>(1)
            decodeString(prefixKey, prefixData, prefixOut)
            val prefix = (prefixOut[0] as String).intern()
            val builder = StringBuilder(prefix).append(this.identifier)
            val separatorKey = TextUtils.lastIndexOf("", '0', 0) + 14930
            val separatorData = charArrayOf()
            val separatorOut = arrayOfNulls<Any>(1)
            decodeString(separatorKey, separatorData, separatorOut)
            val description = builder.append((separatorOut[0] as String).intern()).append(this.type).append(')')
                .toString()
            // The text is built before this check. It is returned when stackDepth + 121 is odd, so
            // from stackDepth = 66 the sum is 187 and it returns.
            val step = stackDepth + 121
            lastState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return description
        }


        /** Hash on both fields — consistent with [equals]'s field-set. */
        override fun hashCode(): Int {
            val zero = 2 % 2
            // The parity of stackDepth + 85 picks the formula. From stackDepth = 66 the sum is
            // 151, which is odd, so type hash + 31 × identifier hash is used. lastState becomes 23
            // and stackDepth becomes 70.
            val step = stackDepth + 85
            lastState = step % 128
            val result: Int
            if (step % 2 == 0) {
                val identifierHash = this.identifier.hashCode()
                result = this.type.hashCode() * (identifierHash + 117)
            } else {
                val identifierHash = this.identifier.hashCode()
                result = this.type.hashCode() + identifierHash * 31
            }
            val nextStep = lastState + 47
            stackDepth = nextStep % 128
            val parity = nextStep % 2
            return result
        }

        override fun equals(annotation: Any?): Boolean {
            val zero = 2 % 2
            val matches = true
            // Same reference returns true whatever the counter step gives.
            if (this === annotation) {
                val step = lastState + 101
                stackDepth = step % 128
                val parity = step % 2
                return true
            }
            if (annotation is Otp) {
                // Fields are compared in the same order as in the other variants: identifier
                // first, then type. Only a type mismatch steps stackDepth, twice, ending at
                // (lastState + 47) % 128.
                if (this.identifier != annotation.identifier) {
                    return false
                }
                if (this.type != annotation.type) {
                    val state = lastState
                    val step = state + 89
                    stackDepth = step % 128
                    val parity = step % 2
                    val nextStep = state + 47
                    stackDepth = nextStep % 128
                    val nextParity = nextStep % 2
                    return false
                }
                return true
            }
            val step = stackDepth + 75
            lastState = step % 128
            return if (step % 2 != 0) false else matches
        }

        companion object {
            /**
             * decodeTable is the source for decodeName, and decodeKey masks every long the char
             * helper returns.
             */
            private val decodeTable = byteArrayOf()
            private val decodeSeed = 249
            /**
             * decodeCounter is only read in this file, so the step values computed in decodeString
             * are fixed at 123 and 71.
             */
            private var decodeCounter = 0
            private var decodeState = 1
            private var stackDepth = 0
            private var lastState = 1
            private var decodeKey = 4824117166711977385L

            /** Decodes an obfuscated string and stores the result in out[0]. */
            private fun decodeString(key: Int, data: CharArray, out: Array<Any?>) {
                val zero = 2 % 2
                // The parcelizer carries the key in ArtificialStackFrames and the cursor in a. It
                // is passed to both helpers, so they must see the same object; the second helper
                // is what moves a forward.
                val parcelizer = RemoteActionCompatParcelizer()
                parcelizer.ArtificialStackFrames = key
                val length = data.size
                val decoded = LongArray(length)
                parcelizer.a = 0
                // The first pass turns each input char into a long. The char code and the
                // parcelizer go to the helper, the helper's result is xored with decodeKey folded
                // through a fixed constant, and the value is stored at the cursor position.
                while (parcelizer.a < data.size) {
                    val index = parcelizer.a
                    val ch = data[parcelizer.a]
                    val value = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = parcelizer
                        args[1] = parcelizer
                        args[0] = ch.code
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(37 - View.getDefaultSize(0, 0),
                                283 - TextUtils.indexOf("", "", 0, 0),
                                Gravity.getAbsoluteGravity(0, 0).toChar(), 871061962, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            // The helper's own exception is rethrown when it is wrapped; otherwise
                            // the reflection error itself propagates.
                            throw cause
                        }
                        throw e
                    }
                    decoded[index] = value xor (decodeKey xor 0x63ac783c8156cb00L)
                    try {
                        val args = arrayOf<Any?>(parcelizer, parcelizer)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            val first = 20 - MotionEvent.axisFromString("")
                            // getThreadPriority gives −20 to 19, so priority + 20 lies in 0 to 39,
                            // and shr 6 is always 0, which gives 660. With axisFromString("")
                            // returning −1, first is 21.
                            val second = 660 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                            val third = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 23601).toChar()
                            val offsetByte: Byte = -1
                            val countByte = (offsetByte + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                decodeName(offsetByte.toShort(), countByte, countByte),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val step = decodeCounter + 123
                    decodeState = step % 128
                    val parity = step % 2
                }
                // The second pass truncates each long to an Int and then to a char. It resets the
                // cursor to 0 and relies on the same advance helper to move it.
                val chars = CharArray(length)
                parcelizer.a = 0
                while (true) {
                    if (parcelizer.a >= data.size) {
                        out[0] = String(chars)
                        return
                    }
                    // decodeCounter stays 0, so step is 71, which is odd. The branch that advances
                    // and then throws is never taken, and every char goes through the lower path.
                    val step = decodeCounter + 71
                    decodeState = step % 128
                    if (step % 2 == 0) {
                        chars[parcelizer.a] = decoded[parcelizer.a].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(parcelizer, parcelizer)
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                            if (method == null) {
                                val first = 21 - (ViewConfiguration.getTouchSlop() shr 8)
                                val second = View.resolveSizeAndState(0, 0, 0) + 660
                                val third = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 23601).toChar()
                                val offsetByte: Byte = -1
                                val countByte = (offsetByte + 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                    decodeName(offsetByte.toShort(), countByte, countByte),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        throw NullPointerException()
                    }
                    // The char is stored before the cursor is advanced, so each position is
                    // written exactly once before the out slot receives String(chars).
                    chars[parcelizer.a] = decoded[parcelizer.a].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(parcelizer, parcelizer)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val first = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 20
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val second = 660 -
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                            val third = (23600 - ImageFormat.getBitsPerPixel(0)).toChar()
                            val offsetByte: Byte = -1
                            val countByte = (offsetByte + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                decodeName(offsetByte.toShort(), countByte, countByte),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
            }

            /** Decodes an obfuscated method name from [decodeTable]. */
            private fun decodeName(offset: Short, start: Byte, count: Byte): String {
                // Every caller passes (−1, 0, 0). So value is 100, last is 0, index starts at 3,
                // and result holds a single byte.
                val table = decodeTable
                var value = 100 - start * 2
                val last = count * 4
                var index = offset + 4
                val result = ByteArray(last + 1)
                var pos: Int
                if (table == null) {
                    pos = 0
                    value = -index + value
                } else {
                    pos = 0
                }
                while (true) {
                    // The byte is stored before the end test, so with last = 0 the method returns
                    // after one byte without reading table. For longer names each next byte would
                    // be the previous value minus table[index].
                    result[pos] = value.toByte()
                    index++
                    val nextPos = pos + 1
                    if (pos == last) {
                        // This Java constructor takes a high byte of 0, so each char is just the
                        // unsigned byte value.
                        return java.lang.String(result, 0).toString()
                    }
                    val current = table[index]
                    pos = nextPos
                    value = -current + value
                }
            }
        }
    }

    /**
     * Constructor values are copied into its own fields, and all overrides use those copies. The
     * endpoint type defaults straight to Legacy without stepping any counter.
     */
    class OnDemandSms(
        identifier: String = defaultIdentifier(),
        endpointType: ChallengeEndpointType = ChallengeEndpointType.Legacy,
    ) : EligibilityResponseChallengeMethod(identifier, endpointType) {

        private val identifierValue: String = identifier
        private val endpointTypeValue: ChallengeEndpointType = endpointType

        override fun getEndpointType(): ChallengeEndpointType {
                // Throws when flowCounterB + 19 is odd. After construction with the default
                // identifier, flowCounterB is 119, so 138 is even, the type is returned, and
                // flowCounterA becomes 10.
                val next = flowCounterB + 19
                flowCounterA = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return endpointTypeValue
            }

        override fun getIdentifier(): String {
                // Never throws. The first write to flowCounterB is overwritten, so only
                // (flowCounterA + 71) % 128 remains.
                val current = flowCounterA
                val next = current + 79
                flowCounterB = next % 128
                val value = identifierValue
                val after = current + 71
                flowCounterB = after % 128
                return value
            }

        override fun toString(): String {
            // Each decode call takes six scalars: a mask byte, a start index, an addend, a seed, a
            // count key and a one-slot result array. Here they are derived from view and audio
            // constants, and the same pattern is repeated for the separator.
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val prefixMask = (122 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toByte()
            val prefixIndex = (ViewConfiguration.getTouchSlop() shr 8) - 628325701
            val maxVolume = AudioTrack.getMaxVolume()
            val prefixAddend = (3 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toShort()
            val prefixSeed = 56034633 + TextUtils.indexOf("", '0')
            val prefixCount = MotionEvent.axisFromString("") - 96
            val prefixResult = arrayOfNulls<Any>(1)
            decode(prefixMask, prefixIndex, prefixAddend, prefixSeed, prefixCount, prefixResult)
            val prefix = (prefixResult[0] as String).intern()
            val builder = StringBuilder(prefix).append(identifierValue)
            val separatorMask = (View.MeasureSpec.getSize(0) + 101).toByte()
            val separatorIndex = -628325686 + (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val separatorAddend = (View.MeasureSpec.getSize(0) + 47).toShort()
            val separatorSeed = 56034597 - Color.blue(0)
            val separatorCount = -90 - ExpandableListView.getPackedPositionChild(0L)
            val separatorResult = arrayOfNulls<Any>(1)
            decode(separatorMask, separatorIndex, separatorAddend, separatorSeed, separatorCount, separatorResult)
            val text = builder.append((separatorResult[0] as String).intern())
                .append(endpointTypeValue)
                .append(')')
                .toString()
            // The text is returned only when flowCounterA + 39 is odd. An even sum throws after
            // the whole string has been built.
            val next = flowCounterA + 39
            flowCounterB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return text
        }

        override fun hashCode(): Int {
            // The parity of flowCounterB + 23 picks the formula. With flowCounterB = 119 the sum
            // is 142, which is even, so type hash + 31 × identifier hash is used. In the odd case
            // the shift count uses only the low five bits of hash − 100.
            val next = flowCounterB + 23
            flowCounterA = next % 128
            val result: Int
            if (next % 2 != 0) {
                val hash = identifierValue.hashCode()
                result = endpointTypeValue.hashCode() ushr (hash - 100)
            } else {
                val hash = identifierValue.hashCode()
                result = endpointTypeValue.hashCode() + hash * 31
            }
            val after = flowCounterB + 35
            flowCounterA = after % 128
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                // The same reference answers with the parity of flowCounterB + 35. With
                // flowCounterB = 1 the sum is 36, so the result is true.
                val next = flowCounterB + 35
                flowCounterA = next % 128
                return next % 2 == 0
            }
            if (other !is OnDemandSms) {
                return false
            }
            if (identifierValue != other.identifierValue) {
                return false
            }
            if (endpointTypeValue != other.endpointTypeValue) {
                return false
            }
            // The counter is stepped only on a full match. The mismatch paths return earlier
            // without touching any counter.
            val next = flowCounterA + 91
            flowCounterB = next % 128
            return true
        }

        companion object {
            /**
             * shortTable and byteTable are the two possible character sources for decode. Whether
             * byteTable is null picks which one supplies lengths and chars.
             */
            private var shortTable: ShortArray? = null
            private val nameTable: ByteArray = byteArrayOf()
            private val nameSeed: Int = 15
            private var decodeCounterA = 0
            private var decodeCounterB = 1
            private var flowCounterA = 0
            private var flowCounterB = 1
            /**
             * indexKey, lengthKey and charKey are passed to the cached helpers or folded with a
             * fixed long constant before use. Changing any of them shifts every string decode
             * reads.
             */
            private var indexKey = 780630912
            private var lengthKey = 200541878
            private var charKey = -144900672
            private var byteTable: ByteArray? = byteArrayOf()

            private fun defaultIdentifier(): String {
                // From flowCounterA = 0, flowCounterB becomes 119. After decode, flowCounterA
                // becomes (119 + 47) % 128 = 38.
                val next = flowCounterA + 119
                flowCounterB = next % 128
                val mask = (84 - TextUtils.indexOf("", '0', 0)).toByte()
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val index = -628325703 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                val addend = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) - 10).toShort()
                val seed = 56034632 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val countKey = -111 - Process.getGidForName("")
                val result = arrayOfNulls<Any>(1)
                decode(mask, index, addend, seed, countKey, result)
                val identifier = (result[0] as String).intern()
                val after = flowCounterB + 47
                flowCounterA = after % 128
                return identifier
            }

            /** Rebuilds an obfuscated string from the lookup tables and stores it in result[0]. */
            private fun decode(mask: Byte, index: Int, addend: Short, seed: Int, countKey: Int, result: Array<Any?>) {
                // state carries the read position in ArtificialStackFrames, the previous char in
                // a, the current char in ICustomTabsCallbackStub, and the loop index in
                // ICustomTabsCallback. All of them are shared with the char helper.
                val state = ICustomTabsCallback_Parcel()
                val builder = StringBuilder()
                val lengthKeyValue = lengthKey
                // The first helper maps (countKey, lengthKey) to a character count. Only the
                // result −1 switches to reading the length from a table, and any other value is
                // used as the count directly.
                var count: Int = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    if (method == null) {
                        val offset = TextUtils.getOffsetAfter("", 0) + 41
                        val nameIndex = View.MeasureSpec.getSize(0) + 1218
                        val marker = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        val first: Byte = 0
                        val second = (first - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            offset, nameIndex, marker, 1993533228, false,
                            decodeName(first.toInt(), second, (second + 1).toByte().toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, countKey, lengthKeyValue) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val fromTable: Int
                if (count == -1) {
                    val next = decodeCounterA + 27
                    decodeCounterB = next % 128
                    fromTable = 1
                } else {
                    fromTable = 0
                }
                if (fromTable != 0) {
                    // Before the length is read, each byte of byteTable is passed through the
                    // single-argument helper into a fresh array of the same size.
                    var table = byteTable
                    if (table != null) {
                        val next = decodeCounterA + 71
                        decodeCounterB = next % 128
                        val length = table.size
                        val decoded = ByteArray(length)
                        var position = if (next % 2 == 0) 1 else 0
                        while (position < length) {
                            val step = decodeCounterB + 87
                            decodeCounterA = step % 128
                            if (step % 2 != 0) {
                                val value = table[position]
                                val decodedByte = try {
                                    var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                    if (method == null) {
                                        val offset = 34 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                        val complexToFloat = TypedValue.complexToFloat(0)
                                        val nameIndex = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1983
                                        val marker = (8566 - MotionEvent.axisFromString("")).toChar()
                                        val first = (nameSeed and 1).toByte()
                                        val second = (-first).toByte()
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                                            offset, nameIndex, marker, -734731147, false,
                                            decodeName(first.toInt(), second, (second + 1).toByte().toShort()),
                                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                        )
                                    }
                                    (method as Method).invoke(null, value.toInt()) as Byte
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                decoded[position] = decodedByte
                                position %= 0
                                continue
                            }
                            // In this path the converted byte is stored at the same position and
                            // the position moves forward by one.
                            val value = table[position]
                            val decodedByte = try {
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                if (method == null) {
                                    val offset = (ViewConfiguration.getLongPressTimeout() shr 16) + 34
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    val nameIndex = 1984 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                                    val marker = (View.MeasureSpec.getMode(0) + 8567).toChar()
                                    val first = (nameSeed and 1).toByte()
                                    val second = (-first).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        offset, nameIndex, marker, -734731147, false,
                                        decodeName(first.toInt(), second, (second + 1).toByte().toShort()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                    )
                                }
                                (method as Method).invoke(null, value.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = decodedByte
                            position++
                        }
                        table = decoded
                    }
                    if (table != null) {
                        // The parity of decodeCounterB + 123 picks between two length formulas.
                        // Both read byteTable at the index that the count helper maps from (index,
                        // indexKey).
                        val step = decodeCounterB + 123
                        decodeCounterA = step % 128
                        val lengthValue: Int
                        if (step % 2 != 0) {
                            val source = byteTable
                            val indexKeyValue = indexKey
                            val tableIndex = try {
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                                if (method == null) {
                                    val offset = 40 - TextUtils.lastIndexOf("", '0', 0)
                                    val nameIndex = 1217 - TextUtils.indexOf("", '0', 0)
                                    val marker = View.combineMeasuredStates(0, 0).toChar()
                                    val first: Byte = 0
                                    val second = (first - 1).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        offset, nameIndex, marker, 1993533228, false,
                                        decodeName(first.toInt(), second, (second + 1).toByte().toShort()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    )
                                }
                                (method as Method).invoke(null, index, indexKeyValue) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // lengthKey / 4065147637755807431 is 0 for any Int, so this branch
                            // subtracts nothing and the length is the low byte of the table byte
                            // times the constant.
                            lengthValue = (source!![tableIndex] * 4065147637755807431L).toInt().toByte() -
                                (lengthKey / 4065147637755807431L).toInt()
                        } else {
                            val source = byteTable
                            val indexKeyValue = indexKey
                            val tableIndex = try {
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                                if (method == null) {
                                    val offset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 41
                                    val nameIndex = 1218 - TextUtils.indexOf("", "", 0)
                                    val marker = View.MeasureSpec.getSize(0).toChar()
                                    val first: Byte = 0
                                    val second = (first - 1).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        offset, nameIndex, marker, 1993533228, false,
                                        decodeName(first.toInt(), second, (second + 1).toByte().toShort()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    )
                                }
                                (method as Method).invoke(null, index, indexKeyValue) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            lengthValue = (source!![tableIndex].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                                (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()
                        }
                        // Truncating to a byte limits count to −128 through 127. Any count of 0 or
                        // less skips decoding and leaves an empty string.
                        count = lengthValue.toByte().toInt()
                    } else {
                        // When byteTable is null the length comes from shortTable instead. It is
                        // read at index plus the folded indexKey, and the folded lengthKey is
                        // added.
                        count = ((shortTable!![index + (indexKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                            xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                            (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                    }
                }
                if (count > 0) {
                    // Reading starts at index + count − 2 plus the folded indexKey, one further
                    // when the length came from the table. The loop then walks backwards through
                    // the table, one element per char.
                    val start = index + count - 2 + (indexKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()
                    val extra: Int
                    if (fromTable != 0) {
                        val next = decodeCounterA + 101
                        decodeCounterB = next % 128
                        extra = 1
                    } else {
                        extra = 0
                    }
                    state.ArtificialStackFrames = start + extra
                    val charKeyValue = charKey
                    // The helper takes state, seed, charKey and the builder. It must leave the
                    // first char in ICustomTabsCallbackStub, which is appended straight after the
                    // call and becomes the previous char in a.
                    val appended = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                        if (method == null) {
                            val offset = 21 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            val nameIndex = 2043 - View.MeasureSpec.getSize(0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val marker = (12291 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                            val first = (nameSeed ushr 2).toByte()
                            val second = (first - 4).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                offset, nameIndex, marker, -1074284560, false,
                                decodeName(first.toInt(), second, (second + 1).toByte().toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, seed, charKeyValue, builder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (appended as StringBuilder).append(state.ICustomTabsCallbackStub)
                    state.a = state.ICustomTabsCallbackStub
                    var table = byteTable
                    if (table != null) {
                        val length = table.size
                        val decoded = ByteArray(length)
                        for (position in 0 until length) {
                            val next = decodeCounterA + 101
                            decodeCounterB = next % 128
                            decoded[position] = (table[position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        }
                        table = decoded
                    }
                    val useBytes = if (table != null) 1 else 0
                    state.ICustomTabsCallback = 1
                    // The loop adds count − 1 more chars after the first one. Each char is the
                    // previous char plus ((element + addend) xor mask). With previous 65, element
                    // 3, addend 2 and mask 0, the new char is 65 + 5 = 70, and that becomes the
                    // next previous char.
                    while (state.ICustomTabsCallback < count) {
                        val step = decodeCounterA + 53
                        decodeCounterB = step % 128
                        if (step % 2 == 0) {
                            51 / 0
                            if (useBytes != 1) {
                                val shortValue = (shortTable!![state.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                                state.ICustomTabsCallbackStub = (state.a.code + ((shortValue + addend).toShort().toInt() xor mask.toInt())).toChar()
                            } else {
                                val byteValue = (byteTable!![state.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                                state.ICustomTabsCallbackStub = (state.a.code + ((byteValue + addend).toByte().toInt() xor mask.toInt())).toChar()
                            }
                        } else if (useBytes == 0) {
                            val shortValue = (shortTable!![state.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                            state.ICustomTabsCallbackStub = (state.a.code + ((shortValue + addend).toShort().toInt() xor mask.toInt())).toChar()
                        } else {
                            val byteValue = (byteTable!![state.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            state.ICustomTabsCallbackStub = (state.a.code + ((byteValue + addend).toByte().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(state.ICustomTabsCallbackStub)
                        state.a = state.ICustomTabsCallbackStub
                        state.ICustomTabsCallback++
                        val next = decodeCounterA + 61
                        decodeCounterB = next % 128
                    }
                }
                // The result is returned through the one-slot array. When count is 0 or less the
                // builder is still empty at this point.
                result[0] = builder.toString()
            }

            /** Builds the name of a reflectively looked-up method from the name table. */
            private fun decodeName(start: Int, offset: Byte, size: Short): String {
                // Every caller passes size 0, so bytes has one element, last is 0, and nameTable
                // is never read. The single byte is start + 108: 108, 109 and 111 for the three
                // call sites, whose start values are 0, 15 and 1, and 15 ushr 2 = 3.
                val doubled = size * 2
                val source = nameTable
                var value = start + 108
                var position = offset + 4
                val bytes = ByteArray(1 - doubled)
                val last = 0 - doubled
                var written = -1
                if (source == null) {
                    value += position
                    written = -1
                }
                while (true) {
                    // written starts at −1 and is incremented first, so the first byte lands at
                    // index 0. The end test comes before the table read, so a one-byte name
                    // returns immediately.
                    written++
                    bytes[written] = value.toByte()
                    position++
                    if (written == last) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    value += source[position]
                }
            }
        }
    }
}
