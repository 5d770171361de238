package com.velberen.android.identity.challenge.network.internal

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.features.ChallengeEndpointType
import runtime.CipherState
import runtime.MethodCache
import java.lang.reflect.Method

// Running counters advanced on every call; some branches throw depending on their parity.
private var stateA: Int = 0
private var stateB: Int = seedStateB()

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
    val i1 = stateA
    val i2 = (i1 or 0x6f) shl 1
    val i3 = -(i1.inv() and 0x6f or (i1 and 0x6f.inv()))
    val i4 = (i2 and i3) + (i3 or i2)
    stateB = i4 % 128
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

sealed class EligibilityResponseChallengeMethod(private val label: String, private val endpointType: ChallengeEndpointType = defaultMethodEndpointType()) {
    open fun getEndpointType(): ChallengeEndpointType {
        val i = 2 % 2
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
        val i6 = i1 and 0x67
        val i7 = -(-(i1 or 0x67))
        val i8 = (i6 and i7) + (i7 or i6)
        stateB = i8 % 128
        val i9 = i8 % 2
        return type
    }

    open fun getIdentifier(): String {
        val i = 2 % 2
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
        val i1 = stateB
        val i2 = (i1 and 0x47.inv() or (i1.inv() and 0x47)) + ((i1 and 0x47) shl 1)
        stateA = i2 % 128
        val i3 = i2 % 2
        val identifier = getIdentifier()
        val i4 = stateB + 111
        stateA = i4 % 128
        val i5 = i4 % 2
        return identifier
    }

    class Bypass(private val identifier: String = defaultIdentifier(), private val endpointType: ChallengeEndpointType = defaultEndpointType()) : EligibilityResponseChallengeMethod(identifier, endpointType) {

        override fun getEndpointType(): ChallengeEndpointType {
            val i = 2 % 2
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
            val s: String = decode(View.MeasureSpec.makeMeasureSpec(0, 0) + 11, charArrayOf()).intern()
            val sb: StringBuilder = StringBuilder(s).append(identifier)
            val s2: String = decode(View.MeasureSpec.getSize(0) + 24, charArrayOf()).intern()
            val s3: String = sb.append(s2).append(endpointType).append(')').toString()
            val i9: Int = stateD + 1
            stateC = i9 % 128
            return if (i9 % 2 == 0) s3 else throw NullPointerException()
        }

        override fun hashCode() : Int {
            val i: Int = 2 % 2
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
            return if (this === other) {
                val i7: Int = stateC + 101
                stateD = i7 % 128
                i7 % 2 != 0
            } else if (other is Bypass) {
                val other2: Bypass = other
                val identifierDiffers = identifier != other2.identifier
                if (identifierDiffers) {
                    false
                } else if (endpointType != other2.endpointType) {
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
            private val NAME_BYTES: ByteArray = byteArrayOf()
            private const val SEED: Int = 227
            private var decodeCounterA: Int = 0
            private var decodeCounterB: Int = 1
            private var stateC: Int = 0
            private var stateD: Int = 1
            private val key2: Char = '\u1b86'
            private val key3: Char = '\ubd21'
            private val key0: Char = '\uda6e'
            private val key1: Char = '\u98bf'

            private fun defaultIdentifier(): String {
                val i1: Int = stateC + 95
                stateD = i1 % 128
                val i2: Int = i1 % 2
                val size: Int = ViewConfiguration.getTouchSlop()
                return decode(6 - (size shr 8), charArrayOf()).intern()
            }

            private fun defaultEndpointType(): ChallengeEndpointType {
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
                val state = CipherState()
                val result = CharArray(chars.size)
                state.index = 0
                val pair = CharArray(2)
                val i2 = decodeCounterB + 83
                decodeCounterA = i2 % 128
                val i3 = i2 % 2
                while (state.index < chars.size) {
                    val i4 = decodeCounterA + 113
                    decodeCounterB = i4 % 128
                    val i5 = i4 % 2
                    pair[0] = chars[state.index]
                    pair[1] = chars[state.index + 1]
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        val i8 = decodeCounterB + 67
                        decodeCounterA = i8 % 128
                        val i9 = i8 % 2
                        val c = pair[1]
                        val c1 = pair[0]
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
                            throw e.cause ?: e
                        }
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
                    result[state.index] = pair[0]
                    result[state.index + 1] = pair[1]
                    // Advances the cipher state to the next pair.
                    try {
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
                return String(result, 0, length)
            }

            // Builds the name of a reflectively resolved method from NAME_BYTES.
            private fun methodName(i: Int, b: Byte, b1: Byte): String {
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
}
