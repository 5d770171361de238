/*
 * Wraps a string as a key name that is compared and hashed by its value, and builds a shared
 * DEFAULT whose value comes from decodeString during class initialization. decodeString turns each
 * input character into a long through a reflectively resolved Method, masks it with stubKey, and
 * then narrows every long back to a char. toString uses the same routine to build a prefix for the
 * wrapped value. The members advance the companion counters state, guardState, sequenceA and
 * sequenceB modulo 128, and stubKey must be set before any decode runs.
 */
package com.velberen.android.identity.signin.biometric

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import runtime.CipherState
import runtime.ReflectionCache

class KeyName(private val value: String) {
    /**
     * Returns value unchanged; each read first sets state to (guardState + 13) mod 128 and then to
     * (guardState + 89) mod 128.
     */
    val name: String
        get() {
            val i = 2 % 2
            val i2 = guardState + 13
            state = i2 % 128
            val i3 = i2 % 2
            val s = value
            val i4 = guardState + 89
            state = i4 % 128
            if (i4 % 2 != 0) {
                val i5 = 90 / 0
            }
            return s
        }

    override fun toString(): String {
        val i = 2 % 2
        // Builds the prefix by running decodeString with a computed key and an empty input array;
        // the result comes back in os[0] and is interned.
        val i1 = KeyEvent.normalizeMetaState(0) + 60737
        val cs = charArrayOf()
        val os = arrayOfNulls<Any>(1)
        decodeString(i1, cs, os)
        val stringBuilderSb = (os[0] as String).intern()
        // Appends value and a closing parenthesis after the decoded prefix, so the output has the
        // form prefix + value + ')'.
        return StringBuilder(stringBuilderSb).apply {
            append(value)
            append(')')
        }.toString().also {
            val i3 = guardState + 53
            state = i3 % 128
            val i4 = i3 % 2
        }
    }

    override fun hashCode(): Int {
        val i = 2 % 2
        val i2 = guardState + 33
        state = i2 % 128
        val i3 = i2 % 2
        // Hashes only value, which matches equals, since equals also compares only value.
        return value.hashCode().also {
            if (i3 != 0) {
                val i4 = 9 / 0
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        val i = 2 % 2
        val i2 = state + 7
        val i3 = i2 % 128
        guardState = i3
        if (i2 % 2 == 0) {
            (null as Any).hashCode()
            throw NullPointerException()
        }
        if (this === other) {
            val i4 = i3 + 115
            state = i4 % 128
            val i6 = i4 % 2
            return true
        }
        // Null and non-KeyName arguments return false here, because an is check fails for null.
        if (other !is KeyName) {
            val i5 = state + 87
            guardState = i5 % 128
            val i6 = i5 % 2
            return false
        }
        // Otherwise equality is plain String equality on the two wrapped values.
        return value == other.value
    }

    companion object {
        /**
         * Mask material for decodeString, read for every decoded character, so it must be set
         * before the first decode.
         */
        private var stubKey: Long = 0L
        private val encodedData: ByteArray = byteArrayOf()
        private val encodingSeed: Int
        private var sequenceA: Int
        private var sequenceB: Int
        private var state: Int
        private var guardState: Int

        /**
         * Companion initializers run in textual order, so this block sets the counters and calls
         * initStubKey before DEFAULT is built. If DEFAULT moved above it, decoding would run with
         * stubKey still 0.
         */
        init {
            encodingSeed = 43
            sequenceA = 0
            sequenceB = 1
            state = 0
            guardState = 1
            initStubKey()
        }

        /**
         * Shared instance whose value comes from defaultName when the class is initialized.
         */
        @JvmField
        val DEFAULT = KeyName(defaultName())

        init {
            val i1 = guardState + 9
            state = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        internal fun initStubKey() {
            stubKey = 7912894816494979710L
        }

        private fun defaultName(): String {
            // Runs decodeString with a computed key and an empty input array, then interns the
            // result so equal decoded strings share one instance.
            val i = 7517 - Drawable.resolveOpacity(0, 0)
            val cs = charArrayOf()
            val os = arrayOfNulls<Any>(1)
            decodeString(i, cs, os)
            return (os[0] as String).intern()
        }

        // Decodes the given characters through reflectively resolved helpers and stores the result in os[0].
        private fun decodeString(i: Int, cs: CharArray, os: Array<Any?>) {
            val i1 = 2 % 2
            val cipher = CipherState()
            cipher.key = i
            // jArr holds one long per input character. With an empty cs both loops are skipped and
            // os[0] becomes an empty string.
            val length = cs.size
            val jArr = LongArray(length)
            cipher.index = 0
            // The loop has no increment of its own; cipher.index changes only through the cipher
            // object passed to the reflective calls.
            while (cipher.index < cs.size) {
                val i2 = cipher.index
                val c = cs[cipher.index]
                try {
                    val os2 = arrayOfNulls<Any>(3)
                    os2[2] = cipher
                    os2[1] = cipher
                    os2[0] = c.code
                    // Looks up a cached Method and resolves it on a miss. It takes an int and two
                    // objects and is invoked statically with the character code and the cipher
                    // twice.
                    var o1: Any? = ReflectionCache.lookup(-685635174)
                    if (o1 == null) {
                        o1 = ReflectionCache.resolve(
                            37 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (android.os.Process.myPid() shr 22) + 283,
                            Color.argb(0, 0, 0, 0).toChar(),
                            871061962,
                            false,
                            "",
                            arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                        )
                    }
                    val longValue = (o1 as Method).invoke(null, *os2) as Long
                    // Masks the returned long with stubKey combined with a fixed constant, so a
                    // different stubKey changes every decoded character.
                    jArr[i2] = longValue xor (stubKey xor 0x63ac783c8156cb00L)
                    val os3 = arrayOf<Any?>(cipher, cipher)
                    var o2: Any? = ReflectionCache.lookup(742444722)
                    if (o2 == null) {
                        val i3 = 20 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val i4 = TextUtils.getOffsetAfter("", 0) + 660
                        val c1 = ((ViewConfiguration.getLongPressTimeout() shr 16) + 23601).toChar()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        o2 = ReflectionCache.resolve(
                            i3, i4, c1, -930504990, false,
                            decodeText(b, b1, b1), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (o2 as Method).invoke(null, *os3)
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException.
                    // Rethrowing the cause surfaces the original exception, and a throwable
                    // without a cause is rethrown as is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The second pass resets cipher.index and narrows each long to a char, keeping its low
            // 16 bits. For example, 0x10041L becomes 0x10041 as an Int and 0x0041 as a Char.
            val cArr = CharArray(length)
            cipher.index = 0
            val i2 = sequenceB + 45
            sequenceA = i2 % 128
            if (i2 % 2 != 0) {
                val i3 = 5 % 2
            }
            while (cipher.index < cs.size) {
                val i3 = sequenceA + 59
                sequenceB = i3 % 128
                if (i3 % 2 == 0) {
                    cArr[cipher.index] = jArr[cipher.index].toInt().toChar()
                    try {
                        val os3 = arrayOf<Any?>(cipher, cipher)
                        var o1: Any? = ReflectionCache.lookup(742444722)
                        if (o1 == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val i4 = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 20
                            val i5 = Color.blue(0) + 660
                            val c = (23601 - View.combineMeasuredStates(0, 0)).toChar()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            o1 = ReflectionCache.resolve(
                                i4, i5, c, -930504990, false,
                                decodeText(b, b1, b1), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (o1 as Method).invoke(null, *os3)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    throw NullPointerException()
                }
                // Normal path: stores the narrowed character, then calls the same two-argument
                // helper used after each character of the first pass.
                cArr[cipher.index] = jArr[cipher.index].toInt().toChar()
                try {
                    val os3 = arrayOf<Any?>(cipher, cipher)
                    var o1: Any? = ReflectionCache.lookup(742444722)
                    if (o1 == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val i4 = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 21
                        val i5 = 708 - AndroidCharacter.getMirror('0').code
                        val c = (23601 - TextUtils.getOffsetAfter("", 0)).toChar()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        o1 = ReflectionCache.resolve(
                            i4, i5, c, -930504990, false,
                            decodeText(b, b1, b1), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (o1 as Method).invoke(null, *os3)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            os[0] = String(cArr)
        }

        private fun decodeText(b: Byte, b2: Byte, b3: Byte): String {
            val bArr = encodedData
            // Output length is 1 - 2 * b2, and the first byte comes from b3 alone. Each later byte
            // subtracts the next encodedData entry, starting at index b + 5, from the previous
            // value. With the callers' arguments (b = -1, b2 = b3 = 0) the length is one, so the
            // method returns before reading encodedData.
            var i = b3 * 2 + 100
            var i4 = b + 4
            val i6 = 1 - b2 * 2
            val bArr2 = ByteArray(i6)
            var i3 = 0
            while (true) {
                i4++
                val i7 = i3 + 1
                bArr2[i3] = i.toByte()
                if (i7 == i6) {
                    return String(bArr2, Charsets.ISO_8859_1)
                }
                val b4 = bArr[i4]
                i3 = i7
                i = -b4 + i
            }
        }
    }
}
