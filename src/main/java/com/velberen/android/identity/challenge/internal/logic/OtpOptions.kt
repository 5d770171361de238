/*
 * Holds three boolean options and gives them value equality, a hash and a string form. isFlagA
 * reaches its field through the companion dispatch, which hands the instance to readFlagA.
 * toString joins text pieces that decodeString builds from slices of encodedChars through
 * reflectively obtained methods, then hands the builder and flagC to
 * BooleanStringBuilder.dispatch. Nearly every method also moves the shared companion counters
 * counterA and counterB modulo 128 and branches on their parity, and some odd or even outcomes
 * throw. The companion init fills the decode table before any instance method can run
 * decodeString.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.ICustomTabsService
import o.MediaBrowserCompatItemCallback

/**
 * The three flags are fixed at construction; equals, hashCode and toString read all three, while
 * isFlagA only reaches flagA through the companion.
 */
class OtpOptions(private val flagA: Boolean, private val flagB: Boolean, private val flagC: Boolean) {

    /**
     * Starting from the state left by init (counterB 56), i1 is 79, counterA becomes 79 and i2 is
     * 1, so the odd path returns flagB without reaching the division.
     */
    fun isFlagB(): Boolean {
        val i = 2 % 2
        val i1 = counterB + 23
        counterA = i1 % 128
        val i2 = i1 % 2
        val z = flagB
        if (i2 == 0) {
            val i3 = 84 / 0
        }
        return z
    }

    /**
     * After init (counterA 1), i1 is 90 so counterB becomes 90, then i4 is 179 so counterA becomes
     * 51; both updates happen before flagC is returned, and no path here throws.
     */
    fun isFlagC(): Boolean {
        val i = 2 % 2
        val i1 = counterA + 89
        counterB = i1 % 128
        val i2 = counterB
        val i3 = i1 % 2
        val z = flagC
        val i4 = i2 + 89
        counterA = i4 % 128
        val i5 = i4 % 2
        return z
    }

    fun isFlagA(): Boolean {
        // The three keys are passed on, but dispatch ignores them; the result is flagA as read by
        // readFlagA.
        return dispatch(arrayOf(this), 1551485489, -1551485489, System.identityHashCode(this)) as Boolean
    }

    override fun hashCode(): Int {
        val i = 2 % 2
        val i1 = counterB + 29
        counterA = i1 % 128
        val i2: Int
        // Both branches pass flagB and a value derived from flagA's hash to
        // BooleanIntHasher.dispatch; the odd branch multiplies by 31 and adds flagC's hash, the
        // even branch adds 12 and divides flagC's hash by the returned value.
        if (i1 % 2 == 0) {
            val args = arrayOfNulls<Any>(2)
            val hashCode = flagA.hashCode()
            val z = flagB
            val i3 = hashCode + 12
            args[0] = z
            args[1] = i3
            val intValue = BooleanIntHasher.dispatch(args, 667708388, -667708388, i3) as Int
            i2 = flagC.hashCode() / intValue
        } else {
            val args = arrayOfNulls<Any>(2)
            val hashCode = flagA.hashCode()
            val z = flagB
            val i3 = hashCode * 31
            args[0] = z
            args[1] = i3
            val intValue = BooleanIntHasher.dispatch(args, 667708388, -667708388, i3) as Int
            i2 = flagC.hashCode() + intValue
        }
        return i2
    }

    override fun toString(): String {
        val i = 2 % 2
        val args = arrayOfNulls<Any>(2)
        val minVolume = AudioTrack.getMinVolume()
        // The sign of the minimum volume is subtracted from 27, so the first piece has length 27
        // when getMinVolume() reports 0.0f.
        val i1 = 27 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        val c = View.getDefaultSize(0, 0).toChar()
        val i2 = ViewConfiguration.getFadingEdgeLength() shr 16
        val out1 = arrayOfNulls<Any>(1)
        // decodeString returns its text through the one-slot out array, which is why each call is
        // followed by a read of out1[0].
        decodeString(i1, c, i2, out1)
        val s = (out1[0] as String).intern()
        val builder = StringBuilder(s).append(flagA)
        val i3 = TextUtils.lastIndexOf("", '0') + 30
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val c1 = ((if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 15619).toChar()
        val i4 = ExpandableListView.getPackedPositionGroup(0L) + 27
        val out2 = arrayOfNulls<Any>(1)
        decodeString(i3, c1, i4, out2)
        val builder1 = builder.append((out2[0] as String).intern()).append(flagB)
        val i5 = 20 - KeyEvent.normalizeMetaState(0)
        val packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0)
        val c2 = (if (packedPositionForGroup1 < 0L) -1 else if (packedPositionForGroup1 == 0L) 0 else 1).toChar()
        val i6 = 56 - TextUtils.getTrimmedLength("")
        val out3 = arrayOfNulls<Any>(1)
        decodeString(i5, c2, i6, out3)
        args[0] = builder1.append((out3[0] as String).intern())
        args[1] = flagC
        // The builder and flagC go to BooleanStringBuilder.dispatch, whose returned String is the
        // method's result.
        val s1 = BooleanStringBuilder.dispatch(args, 150201178, -150201178, System.currentTimeMillis().toInt()) as String
        val i7 = counterA + 11
        counterB = i7 % 128
        val i8 = i7 % 2
        return s1
    }

    override fun equals(obj: Any?): Boolean {
        val i = 2 % 2
        var i1 = counterB
        val i2 = i1 + 61
        var i3 = i2 % 128
        counterA = i3
        // Only the even branch reaches the division; both branches apply the same identity check
        // first.
        if (i2 % 2 == 0) {
            val i4 = 26 / 0
            if (this === obj) {
                return true
            }
        } else if (this === obj) {
            return true
        }
        // The checks run in a fixed order: identity, type, then flagA, flagB and flagC, and the
        // first mismatch returns false.
        if (obj !is OtpOptions) {
            return false
        }
        if (flagA != obj.flagA) {
            return false
        }
        if (flagB != obj.flagB) {
            // From the post-init state, i2 is 117 so i3 is 117; adding 83 gives 200, counterB
            // becomes 72 and the even result returns false without reaching the division.
            i3 += 83
            counterB = i3 % 128
            if (i3 % 2 != 0) {
                val i4 = 87 / 0
            }
            return false
        }
        if (flagC != obj.flagC) {
            val i4 = i1 + 85
            counterA = i4 % 128
            val i5 = i4 % 2
            i1 += 79
            counterA = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        i1 += 77
        counterA = i1 % 128
        if (i1 % 2 == 0) {
            val i4 = 30 / 0
        }
        return true
    }

    companion object {
        /**
         * decodeKey is passed unchanged as the third argument to the second reflective call for
         * every character.
         */
        private var decodeKey: Long = 0L
        /**
         * lateinit, so decodeString fails if it runs before initDecodeTable assigns this array.
         */
        private lateinit var encodedChars: CharArray
        private val nameBytes = byteArrayOf()
        private val nameSeed = 190
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        /**
         * Both counters are companion state, so every instance and every call shares and advances
         * them.
         */
        private var counterB = 0
        private var counterA = 1

        init {
            // Runs before the counter step so the table is ready before any decodeString call.
            initDecodeTable()
            val i = counterA + 55
            counterB = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        private fun readFlagA(args: Array<Any?>): Any {
            val options = args[0] as OtpOptions
            val i = 2 % 2
            // counterA is read once into i1, so both counterB updates start from the same value;
            // with counterA at 1, i4 is 38 and the even path returns flagA.
            val i1 = counterA
            val i2 = i1 + 113
            counterB = i2 % 128
            val i3 = i2 % 2
            val z = options.flagA
            val i4 = i1 + 37
            counterB = i4 % 128
            if (i4 % 2 != 0) {
                throw NullPointerException()
            }
            return z
        }

        @JvmStatic
        fun dispatch(args: Array<Any?>, key1: Int, key2: Int, seed: Int): Any? {
            // key1, key2 and seed are ignored; args[0] must be an OtpOptions or the cast in
            // readFlagA throws ClassCastException.
            return readFlagA(args)
        }

        // Decodes a string from the encoded char table via reflective helpers; the result is stored in out[0].
        @JvmStatic
        private fun decodeString(i: Int, c: Char, i1: Int, out: Array<Any?>) {
            val i2 = 2 % 2
            val service = ICustomTabsService()
            // ls holds one Long per output character; i is both the output length and the number
            // of table entries read from offset i1.
            val ls = LongArray(i)
            service.a = 0
            // service.a is changed only inside the third invoked method, so the loop relies on
            // that call to advance the index and end.
            while (service.a < i) {
                val index = service.a
                // Entries i1 through i1 + i - 1 must exist in encodedChars or the read throws
                // ArrayIndexOutOfBoundsException.
                val c1 = encodedChars[i1 + index]
                val longValue: Long
                try {
                    val os1 = arrayOf<Any?>(c1.code)
                    // Each reflective step first looks up a Method by integer key and, when that
                    // gives null, gets one from MediaBrowserCompatItemCallback.a with a parameter
                    // type list matching the arguments passed to invoke.
                    var o1: Any? = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(1596767048)
                    if (o1 == null) {
                        val i3 = 40 - View.MeasureSpec.getSize(0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        o1 = MediaBrowserCompatItemCallback.a(i3,
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 59334).toChar(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 52, -894843459, false, "",
                                arrayOf<Class<*>>(Integer.TYPE))
                    }
                    longValue = (o1 as Method).invoke(null, *os1) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the cause is
                    // rethrown when present and the caller sees the underlying exception.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val l = index.toLong()
                val l1 = decodeKey
                val longValue1: Long
                try {
                    val os1 = arrayOfNulls<Any>(4)
                    os1[3] = c.code
                    os1[2] = l1
                    os1[1] = l
                    // The argument order is the first result, the character index, decodeKey and
                    // the code of c, matching the parameter types Long, Long, Long, Int.
                    os1[0] = longValue
                    var o1: Any? = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-547069756)
                    if (o1 == null) {
                        val i3 = View.combineMeasuredStates(0, 0) + 34
                        val c2 = (10886 - View.MeasureSpec.getSize(0)).toChar()
                        val i4 = TextUtils.getOffsetAfter("", 0) + 1665
                        val b: Byte = 0
                        val b1: Byte = b
                        o1 = MediaBrowserCompatItemCallback.a(i3, c2, i4, 1256267313, false,
                                decodeName(b, b1.toInt(), b1.toShort()),
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE))
                    }
                    longValue1 = (o1 as Method).invoke(null, *os1) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The per-character result is stored at its own index so the second loop can
                // convert all of them in order.
                ls[index] = longValue1
                try {
                    val os1 = arrayOf<Any?>(service, service)
                    var o1: Any? = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-884541510)
                    if (o1 == null) {
                        o1 = MediaBrowserCompatItemCallback.a(26 - View.resolveSizeAndState(0, 0, 0),
                                ExpandableListView.getPackedPositionType(0L).toChar(), Color.argb(0, 0, 0, 0) + 2175,
                                1589872975, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (o1 as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            val cs = CharArray(i)
            service.a = 0
            // The second loop converts each Long to a character by truncating it to Int and then
            // to Char, which keeps its low 16 bits.
            while (service.a < i) {
                val i3 = decodeCounterB + 59
                decodeCounterA = i3 % 128
                // On the odd path the character is stored and the index advanced, and then
                // NullPointerException is thrown, so no string is produced.
                if (i3 % 2 != 0) {
                    cs[service.a] = ls[service.a].toInt().toChar()
                    try {
                        val os1 = arrayOf<Any?>(service, service)
                        val o1: Any? = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-884541510)
                        ((if (o1 == null)
                            MediaBrowserCompatItemCallback.a((ViewConfiguration.getScrollBarSize() shr 8) + 26,
                                    Gravity.getAbsoluteGravity(0, 0).toChar(), 2175 - Color.argb(0, 0, 0, 0), 1589872975,
                                    false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        else o1) as Method).invoke(null, *os1)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    throw NullPointerException()
                }
                cs[service.a] = ls[service.a].toInt().toChar()
                try {
                    val os1 = arrayOf<Any?>(service, service)
                    var o1: Any? = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-884541510)
                    if (o1 == null) {
                        o1 = MediaBrowserCompatItemCallback.a(25 - ImageFormat.getBitsPerPixel(0),
                                Color.argb(0, 0, 0, 0).toChar(), Color.red(0) + 2175, 1589872975, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (o1 as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            val s = String(cs)
            val i3 = decodeCounterB + 33
            decodeCounterA = i3 % 128
            val i4 = i3 % 2
            // The result is written to out[0] instead of being returned; toString interns it after
            // reading.
            out[0] = s
        }

        @JvmStatic
        internal fun initDecodeTable() {
            // Both values are assigned together and must be in place before decodeString runs.
            encodedChars = charArrayOf()
            decodeKey = -3517239239169869786L
        }

        // Builds a reflective member name from the seed byte table.
        @JvmStatic
        private fun decodeName(b: Byte, i: Int, s: Short): String {
            // The output has s * 2 + 1 bytes, its first byte comes from b and the table read
            // starts at i * 2 + 4; with all-zero arguments the length is 1, so the loop returns
            // after one write without reading bs.
            val i1 = s * 2 + 1
            var i2 = 99 - b * 4
            var i3 = i * 2 + 4
            val bs = nameBytes
            val bs1 = ByteArray(i1)
            var i4: Int
            if (bs == null) {
                i4 = 0
                i2 += i1
                i3++
            } else {
                i4 = 0
            }
            // Each pass writes the running value as one byte, then adds the next table byte, so
            // every byte after the first is the previous one plus a table entry.
            while (true) {
                bs1[i4] = i2.toByte()
                if (++i4 == i1) {
                    // This String constructor sets each char to the byte value with a zero high
                    // byte, giving exactly i1 characters.
                    return java.lang.String(bs1, 0).toString()
                }
                i2 += bs[i3]
                i3++
            }
        }
    }
}
