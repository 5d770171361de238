/*
 * Holds four strings as a value object whose equality, hashing and text form are built from all
 * four. Reading any value or calling equals, hashCode or toString also advances two counters held
 * in the companion object and shared by every instance. The second value is read through a static
 * dispatcher that takes the request inside an argument array. toString gets its four label strings
 * from decodeInto, which turns a seed and a char array into a string through reflectively resolved
 * methods, one character per step. decodeInto resolves one of those methods by a name that
 * decodeString builds from a byte table.
 */
package com.velberen.android.identity.challenge.network.internal

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import java.lang.reflect.Method

/**
 * Two requests are equal only when all four strings match, so hashCode also mixes in all four.
 */
class SendPinOnDemandSmsRequest(private val firstValue: String,
                                private val secondValue: String,
                                private val thirdValue: String,
                                private val fourthValue: String) {
    /**
     * Returns the first value and moves the shared counters on; with indexA at 0, indexB becomes
     * 11 and indexA becomes 54.
     */
    fun getFirst(): String {
        val i = 2 % 2
        val i1 = indexA + 11
        indexB = i1 % 128
        val i2 = indexB
        val i3 = i1 % 2
        val s = firstValue
        val i4 = i2 + 43
        indexA = i4 % 128
        if (i4 % 2 != 0) {
            val i5 = 37 / 0
        }
        return s
    }

    fun getSecond(): String {
        // Passes this as the only array element; dispatchSecond ignores the three ints, and the
        // result is cast back to String.
        return dispatchSecond(arrayOf<Any?>(this), -1510139258, 1510139258, System.identityHashCode(this)) as String
    }

    /**
     * Returns the third value; indexB is set twice, so only the second write, (indexA + 73) % 128,
     * remains.
     */
    fun getThird(): String {
        val i = 2 % 2
        val i1 = indexA
        val i2 = i1 + 43
        indexB = i2 % 128
        val i3 = i2 % 2
        val s = thirdValue
        val i4 = i1 + 73
        indexB = i4 % 128
        if (i4 % 2 == 0) {
            val i5 = 50 / 0
        }
        return s
    }

    /**
     * Returns the fourth value; both writes derive indexA from the same starting indexB, so the
     * later one, (indexB + 81) % 128, remains.
     */
    fun getFourth(): String {
        val i = 2 % 2
        val i1 = indexB
        val i2 = i1 + 15
        indexA = i2 % 128
        val i3 = i2 % 2
        val s = fourthValue
        val i4 = i1 + 81
        indexA = i4 % 128
        if (i4 % 2 != 0) {
            throw NullPointerException()
        }
        return s
    }

    override fun hashCode(): Int {
        val i = 2 % 2
        val i1 = indexB + 113
        indexA = i1 % 128
        val i2 = i1 % 2
        // Starts from the first value's hash times 31, feeds it with the second and then the third
        // value through StringIntHasher, and adds the fourth value's hash to the result.
        val hashCode = firstValue.hashCode()
        val s = secondValue
        val i3 = hashCode * 31
        val intValue = StringIntHasher.dispatch(arrayOf<Any?>(s, i3), -555845646, 555845646, i3) as Int
        val intValue1 = StringIntHasher.dispatch(arrayOf<Any?>(thirdValue, intValue), -555845646, 555845646, intValue) as Int
        val i4 = fourthValue.hashCode() + intValue1
        val i5 = indexA + 61
        indexB = i5 % 128
        val i6 = i5 % 2
        return i4
    }

    override fun toString(): String {
        val i = 2 % 2
        // Each label is produced by passing a seed and a char array to decodeInto, which stores
        // the text in slot 0 of a one-element array; the text is then interned and appended before
        // the matching value.
        val i1 = 7699 - ExpandableListView.getPackedPositionType(0L)
        val cs = charArrayOf()
        val os = arrayOfNulls<Any>(1)
        decodeInto(i1, cs, os)
        val s = (os[0] as String).intern()
        val builder = StringBuilder(s).append(firstValue)
        val i2 = 17539 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val cs1 = charArrayOf()
        val os1 = arrayOfNulls<Any>(1)
        decodeInto(i2, cs1, os1)
        val builder1 = builder.append((os1[0] as String).intern()).append(secondValue)
        val i3 = View.MeasureSpec.getMode(0) + 41201
        val cs2 = charArrayOf()
        val os2 = arrayOfNulls<Any>(1)
        decodeInto(i3, cs2, os2)
        val builder2 = builder1.append((os2[0] as String).intern()).append(thirdValue)
        val i4 = 31627 - Color.green(0)
        val cs3 = charArrayOf()
        val os3 = arrayOfNulls<Any>(1)
        decodeInto(i4, cs3, os3)
        // The fourth label and value come last, followed by a closing parenthesis.
        val s1 = builder2.append((os3[0] as String).intern()).append(fourthValue).append(')').toString()
        val i5 = indexB + 21
        indexA = i5 % 128
        if (i5 % 2 != 0) {
            throw NullPointerException()
        }
        return s1
    }

    override fun equals(other: Any?): Boolean {
        val i = 2 % 2
        // The same instance is equal at once, and anything that is not this type is never equal.
        if (this === other) {
            return true
        }
        if (other !is SendPinOnDemandSmsRequest) {
            return false
        }
        val request = other
        // Fields are compared in order and the first mismatch returns false without checking the
        // rest.
        if (firstValue != request.firstValue) {
            val i1 = indexA + 17
            indexB = i1 % 128
            val i2 = i1 % 2
            return false
        }
        if (secondValue != request.secondValue) {
            val i1 = indexB + 81
            indexA = i1 % 128
            val i2 = indexA
            val i3 = i1 % 2
            val i4 = i2 + 49
            indexB = i4 % 128
            val i5 = i4 % 2
            return false
        }
        if (thirdValue != request.thirdValue) {
            return false
        }
        if (fourthValue != request.fourthValue) {
            return false
        }
        val i1 = indexB + 87
        indexA = i1 % 128
        val i2 = i1 % 2
        return true
    }

    companion object {
        /**
         * Byte table read by decodeString, where each entry is subtracted from the running byte.
         */
        private val encodedBytes = byteArrayOf()
        private const val SEED = 78
        /**
         * Counters updated only by decodeInto.
         */
        private var decodeCountA = 0
        private var decodeCountB = 1
        /**
         * Counters updated by the getters, equals, hashCode, toString and readSecond; they are
         * shared by all instances and always kept in 0..127 by the modulo.
         */
        private var indexA = 0
        private var indexB = 1
        /**
         * Combined with another constant to form the mask that decodeInto applies to each value
         * from its first reflective call.
         */
        private val keyMask = 3476815044931356612L

        // Entry point taking the request as the first element of the argument array.
        @JvmStatic
        fun dispatchSecond(args: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            // The three int arguments do not affect the result; only the array is used.
            return readSecond(args)
        }

        private fun readSecond(args: Array<Any?>): Any? {
            // The first element must be a SendPinOnDemandSmsRequest, or the cast throws
            // ClassCastException.
            val request = args[0] as SendPinOnDemandSmsRequest
            val i = 2 % 2
            val i1 = indexA + 73
            indexB = i1 % 128
            val i2 = i1 % 2
            val s = request.secondValue
            if (i2 == 0) {
                throw NullPointerException()
            }
            return s
        }

        // Builds a method name from the encoded byte table.
        private fun decodeString(paramShort1: Short, paramShort2: Short, paramShort3: Short): String {
            // The output holds paramShort3 * 3 + 1 bytes; for paramShort3 = 0 that is one byte and
            // the loop returns at once.
            val s = paramShort3 * 3
            val arrayOfByte = ByteArray(s + 1)
            // The first byte is 100 - paramShort2 * 3, and each later byte is the previous one
            // minus the next table entry.
            var b = 100 - paramShort2 * 3
            // The table position starts at 3 - paramShort1 * 2 and moves forward by one before
            // each read.
            var i = 3 - paramShort1 * 2
            val bytes = encodedBytes
            var index: Int
            if (bytes == null) {
                index = 0
                b += -s
            } else {
                index = 0
            }
            while (true) {
                arrayOfByte[index] = b.toByte()
                if (index == s) {
                    // The result is built from the bytes with a high byte of 0 for each char.
                    return java.lang.String(arrayOfByte, 0).toString()
                }
                i += 1
                index += 1
                b += -bytes[i]
            }
        }

        // Decodes the given chars through reflectively resolved helpers and stores the result in the first slot.
        private fun decodeInto(paramInt: Int, paramArrayOfChar: CharArray, paramArrayOfObject: Array<Any?>) {
            val i1 = 2 % 2
            val remoteActionCompatParcelizer = RemoteActionCompatParcelizer()
            // The seed is stored in the shared holder before any reflective call, so the invoked
            // methods can read it.
            remoteActionCompatParcelizer.ArtificialStackFrames = paramInt
            val length = paramArrayOfChar.size
            val arrayOfLong = LongArray(length)
            remoteActionCompatParcelizer.a = 0
            // The loop runs until the holder's position reaches the input length, so an empty char
            // array skips both passes and yields an empty string.
            while (remoteActionCompatParcelizer.a < paramArrayOfChar.size) {
                val size: Int = remoteActionCompatParcelizer.a
                val c = paramArrayOfChar[remoteActionCompatParcelizer.a]
                val l: Long = try {
                    val args = arrayOf<Any?>(c.code, remoteActionCompatParcelizer, remoteActionCompatParcelizer)
                    // A cached method is looked up by id first; only when none is found is it
                    // resolved from the given arguments and parameter types.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(37 - Color.red(0),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 284, (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                871061962, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps errors thrown by the invoked method, so the cause is
                    // rethrown when present to surface the original exception.
                    throw e.cause ?: e
                }
                // Each reflective result is masked with keyMask xor a second constant before it is
                // stored at the current position.
                arrayOfLong[size] = l xor (keyMask xor 0x63ac783c8156cb00L)
                try {
                    val args = arrayOf<Any?>(remoteActionCompatParcelizer, remoteActionCompatParcelizer)
                    // This second call is given only the holder, twice, and its return value is
                    // not used.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val i2 = (if (convertQuartSecToDecDegrees > 0.0) 1
                                  else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 21
                        val i3 = TextUtils.getOffsetBefore("", 0) + 660
                        val c1 = (23601 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                        val b: Byte = 0
                        val b1 = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i2, i3, c1, -930504990, false,
                                decodeString(b.toShort(), b1.toShort(), b1.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A second pass turns each stored long into a char by keeping its low bits, then calls
            // the same holder method again.
            val arrayOfChar = CharArray(length)
            remoteActionCompatParcelizer.a = 0
            val i2 = decodeCountA + 21
            decodeCountB = i2 % 128
            val i3 = i2 % 2
            while (remoteActionCompatParcelizer.a < paramArrayOfChar.size) {
                val i4 = decodeCountB + 73
                decodeCountA = i4 % 128
                val i5 = i4 % 2
                arrayOfChar[remoteActionCompatParcelizer.a] = arrayOfLong[remoteActionCompatParcelizer.a].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(remoteActionCompatParcelizer, remoteActionCompatParcelizer)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val i6 = 21 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val i7 = 660 - TextUtils.indexOf("", "", 0)
                        val c = (23601 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                        val b: Byte = 0
                        val b1 = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c, -930504990, false,
                                decodeString(b.toShort(), b1.toShort(), b1.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is handed back through the caller's array rather than returned.
            paramArrayOfObject[0] = String(arrayOfChar)
        }
    }
}
