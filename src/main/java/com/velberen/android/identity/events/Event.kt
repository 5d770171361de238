/*
 * Models an event as a name and a map of named attributes, each attribute being one of three
 * sealed variants that wrap a Throwable, a String or a Long. Each variant returns its wrapped
 * value from a getter and bases equals and hashCode on that value, so two attributes of the same
 * variant compare equal when their values do. Its toString runs a private decoding routine to
 * build a text prefix, then appends the value and ')'. Those routines fetch helper methods by
 * numeric key from MethodRegistry, resolving them on a miss, and pass a small mutable state object
 * between calls. Companion counters are shared by all instances and read and written without
 * locking.
 */
package com.velberen.android.identity.events

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import runtime.BlockState
import runtime.CipherState
import runtime.MethodRegistry
import runtime.RotationState

/**
 * An event made of a name and its attributes
 */
interface Event {

    /**
     * The name of the event
     * @return String
     */
    val name: String

    /**
     * The list of attributes associated with the event
     * @return Map mapping attribute names to their associated [Attribute]s
     */
    val attributes: Map<String, Attribute>

    /**
     * Represents an attribute of an [Event]
     */
    sealed class Attribute {

        /**
         * Attribute holding a [Throwable]
         * @property throwable the source [Throwable]
         */
        class Exception(private val throwable: Throwable) : Attribute() {

            /**
             * Retrieve the source Throwable
             * @return the source [Throwable]
             */
            fun getCause(): Throwable {
                val i = 2 % 2
                // Advances the shared counter pair: flagA becomes (flagB + 79) mod 128, so from
                // the initial flagB of 1 it is 80. Both counters start small and this class only
                // ever adds positive amounts, so they stay within 0..127.
                val i1 = flagB + 79
                flagA = i1 % 128
                if (i1 % 2 != 0) {
                    throw NullPointerException()
                }
                // Returns the same Throwable instance that was passed to the constructor; no copy
                // is made.
                return throwable
            }

            /**
             * Produces a decoded prefix, then the throwable's own text, then a closing
             * parenthesis.
             */
            override fun toString(): String {
                val i = 2 % 2
                // Passed as the first argument to decodeChars, where it is added to the third
                // table char; the key repeat delay is a small millisecond count, so shifting it
                // right by 16 gives 0.
                val i1 = ViewConfiguration.getKeyRepeatDelay() shr 16
                val cs = CharArray(0)
                // Color.blue(0) is 0, so c is the char with code 62597, which decodeChars XORs
                // into the first key char.
                val c = (62597 - Color.blue(0)).toChar()
                val cs1 = CharArray(0)
                val cs2 = CharArray(0)
                // decodeChars returns nothing; it writes the decoded string into slot 0 of this
                // one-element array.
                val os = arrayOfNulls<Any?>(1)
                decodeChars(i1, cs, c, cs1, cs2, os)
                // intern() returns the pooled instance equal to the decoded text, so repeated
                // calls share one String object.
                val s = (os[0] as String).intern()
                // StringBuilder.append(Any) uses the throwable's toString(), which for Throwable
                // is its class name plus message unless a subclass overrides it.
                val s1 = StringBuilder(s).append(throwable).append(')').toString()
                val i2 = flagB + 9
                flagA = i2 % 128
                if (i2 % 2 != 0) {
                    throw NullPointerException()
                }
                return s1
            }

            /**
             * The result is the wrapped throwable's hashCode, which matches equals because equals
             * compares those same throwables; the counter updates around it do not change the
             * returned value.
             */
            override fun hashCode(): Int {
                val i = 2 % 2
                val i1 = flagA + 31
                flagB = i1 % 128
                val i2 = i1 % 2
                val e = throwable
                if (i2 == 0) {
                    e.hashCode()
                    throw NullPointerException()
                }
                val hashCode = e.hashCode()
                val i3 = flagA + 45
                flagB = i3 % 128
                val i4 = i3 % 2
                return hashCode
            }

            /**
             * Equal when other is the same object, or another attribute of this variant whose
             * throwable is equal.
             */
            override fun equals(other: Any?): Boolean {
                val i = 2 % 2
                val i1 = flagB + 45
                var i2 = i1 % 128
                flagA = i2
                if (i1 % 2 != 0) {
                    val i3 = 99 / 0
                }
                // Identity short-circuit before any type or value check.
                if (this === other) {
                    i2 += 17
                    flagB = i2 % 128
                    if (i2 % 2 == 0) {
                        throw NullPointerException()
                    }
                    return true
                }
                // Inside this class body the name Exception refers to this nested attribute class,
                // not kotlin.Exception, because a class's own name takes precedence there; null
                // and every other type give false.
                if (other !is Exception) {
                    return false
                }
                // Kotlin != calls equals, so two distinct throwables count as equal only if their
                // class overrides equals; Throwable itself compares by identity.
                if (this.throwable != other.throwable) {
                    val i3 = flagA + 15
                    flagB = i3 % 128
                    val i4 = i3 % 2
                    return false
                }
                return true
            }

            /**
             * Builds the lookup string passed to [MethodRegistry.resolve]
             */
            private fun decodeText(i: Int, s: Short, s1: Short): String {
                // Builds a byte array of length 1 - 3*s1 whose first byte is 69 - i and whose each
                // later byte is the previous one minus decodeTable[k], k starting at 3*s + 4.
                // Every call in this class passes s1 = 0, so there is one byte, the loop returns
                // on its first pass and decodeTable is not read.
                val bs = decodeTable
                val i1 = s1 * 3
                var i2 = 69 - i
                var i3 = s * 3 + 4
                // A negative s1 lengthens the result: s1 = 0 gives one byte and s1 = -1 gives
                // four.
                val bs1 = ByteArray(1 - i1)
                val i4 = 0 - i1
                var i5: Int
                if (bs == null) {
                    i2 += -i3
                    i3++
                    i5 = 0
                } else {
                    i5 = 0
                }
                while (true) {
                    bs1[i5] = i2.toByte()
                    // i4 = -3*s1 is the last index, so the loop stops after exactly 1 - 3*s1
                    // bytes.
                    if (i5 == i4) {
                        // The String(byte[], hibyte) constructor makes each char from one byte
                        // with the given high byte, here 0, so no charset is involved.
                        return java.lang.String(bs1, 0).toString()
                    }
                    i5++
                    i2 += -bs[i3]
                    i3++
                }
            }

            /**
             * State shared by every Exception attribute: getCause, toString, hashCode and equals
             * update flagA and flagB, and decodeChars updates counterA and counterB.
             */
            companion object {
                /**
                 * Zero-length table; decodeText reads it only when asked for more than one byte,
                 * which no call in this class does.
                 */
                private val decodeTable = ByteArray(
                    0
                )
                /**
                 * Only its low three bits are used: 209 and 7 is 1, which becomes the b argument
                 * for the third registry lookup.
                 */
                private val keySeed: Int =
                    209
                /**
                 * Each counter is written as (other counter + k) mod 128.
                 */
                private var counterA = 0
                private var counterB = 1
                private var flagA = 0
                private var flagB = 1
                /**
                 * Each of these three seeds is XORed with the same 64-bit constant in decodeChars
                 * and mixed into every output char.
                 */
                private var longSeed = 451777877866513934L
                private var intSeed = -412632416
                private var mask = '\uBAA0'
            }

            /**
             * Decodes the given encoded chars into os[0]
             */
            private fun decodeChars(
                i: Int,
                cs: CharArray,
                c: Char,
                cs1: CharArray,
                cs2: CharArray,
                os: Array<Any?>
            ) {
                // Works on copies of the two key arrays. For each char of cs, two registry methods
                // return indices into the copies, a third is handed state with a key char and a
                // table char, and a fourth returns a replacement char. That char and state.output
                // are written back at the second index, and the output char is their XOR with the
                // input char and three derived seeds.
                val i1 = 2 % 2
                val state = CipherState()
                val length = cs2.size
                val cArr = CharArray(length)
                val length1 = cs1.size
                val cArr2 = CharArray(length1)
                // Copying leaves the caller's cs1 and cs2 unchanged while the loop overwrites
                // entries.
                System.arraycopy(cs2, 0, cArr, 0, length)
                System.arraycopy(cs1, 0, cArr2, 0, length1)
                // Seeds the key: the first key char is XORed with c, then the third table char is
                // offset by i.
                cArr[0] = (cArr[0].code xor c.code).toChar()
                cArr2[2] = (cArr2[2].code + i.toChar().code).toChar()
                val length2 = cs.size
                val cArr3 = CharArray(length2)
                // state.index drives the loop and travels inside state to every registry call.
                state.index = 0
                val i2 = counterB + 13
                counterA = i2 % 128
                val i3 = i2 % 2
                // One output char is produced per input char, so the result has cs.size chars.
                while (state.index < length2) {
                    val i4 = counterB + 115
                    counterA = i4 % 128
                    val i5 = i4 % 2
                    val intValue: Int
                    val intValue2: Int
                    try {
                        val os1 = arrayOf<Any?>(state)
                        // lookup returns the Method cached under this key, or null; only then is
                        // resolve called, with arguments computed from platform calls that are
                        // given constant inputs.
                        var o1 = MethodRegistry.lookup(-753666793)
                        if (o1 == null) {
                            // makeMeasureSpec(0, 0) is 0, so i6 is 16; getMaxVolume() returns
                            // 1.0f, so the second argument is 2247.
                            val i6 = 16 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            o1 = MethodRegistry.resolve(
                                i6,
                                2248 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                (59293 - View.MeasureSpec.getMode(0)).toChar(),
                                937076039,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        // invoke(null, ...) calls a static method; the boxed Int it returns is the
                        // first index into the table copy.
                        intValue = (o1 as Method).invoke(null, *os1) as Int
                        val os2 = arrayOf<Any?>(state)
                        var o2 = MethodRegistry.lookup(-1634654498)
                        if (o2 == null) {
                            val i6 = KeyEvent.normalizeMetaState(0) + 15
                            val minVolume = AudioTrack.getMinVolume()
                            val i7 = 597 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val c1 = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 54781).toChar()
                            val b: Byte = 2
                            val b1 = (b - 2).toByte()
                            o2 = MethodRegistry.resolve(
                                i6,
                                i7,
                                c1,
                                2052617870,
                                false,
                                decodeText(b.toInt(), b1.toShort(), b1.toShort()),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        // Second index, used both to pick a key char and as the slot written back
                        // at the end of the iteration.
                        intValue2 = (o2 as Method).invoke(null, *os2) as Int
                    } catch (th: Throwable) {
                        // Reflection wraps the target's exception in InvocationTargetException, so
                        // its cause is rethrown to surface the original error; any other failure
                        // is rethrown unchanged.
                        val cause = th.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw th
                    }
                    // cArr is indexed modulo 4, so the key copy needs at least four chars; at
                    // index 6 this reads slot 2.
                    val i6 = cArr[state.index % 4].code * 32718
                    val c1 = cArr2[intValue]
                    try {
                        val os1 = arrayOfNulls<Any>(3)
                        os1[2] = c1.code
                        os1[1] = i6
                        os1[0] = state
                        var o1 = MethodRegistry.lookup(2027879510)
                        if (o1 == null) {
                            // Color.rgb(0, 0, 0) is opaque black, -16777216, so i7 is 19;
                            // Color.green(0) is 0, so i8 is 801.
                            val i7 = -16777197 - Color.rgb(0, 0, 0)
                            val i8 = 801 - Color.green(0)
                            // Thread CPU time is never below zero, so the comparison yields 1 and
                            // c2 is the char with code 0.
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val c2 = ((if (currentThreadTimeMillis < -1L) -1
                            else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toChar()
                            // 209 and 7 is 1, so b is 1 and b1 is 0, and decodeText returns a
                            // one-byte string.
                            val b = (keySeed and 7).toByte()
                            val b1 = (b - 1).toByte()
                            o1 = MethodRegistry.resolve(
                                i7,
                                i8,
                                c2,
                                -1676170234,
                                false,
                                decodeText(b.toInt(), b1.toShort(), b1.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (o1 as Method).invoke(null, *os1)
                    } catch (th: Throwable) {
                        val cause = th.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw th
                    }
                    // Same 32718 multiplier as above, but here the key char comes from the second
                    // index instead of index mod 4.
                    val i7 = cArr[intValue2].code * 32718
                    val c2 = cArr2[intValue]
                    val charValue: Char
                    try {
                        val os1 = arrayOfNulls<Any>(2)
                        os1[1] = c2.code
                        os1[0] = i7
                        var o1 = MethodRegistry.lookup(-1971348590)
                        if (o1 == null) {
                            val i8 = 43 - Color.blue(0)
                            val i9 = 1259 - Gravity.getAbsoluteGravity(0, 0)
                            val c3 = (16855 - TextUtils.getCapsMode("", 0, 0)).toChar()
                            val b: Byte = 0
                            val b1 = b
                            o1 = MethodRegistry.resolve(
                                i8,
                                i9,
                                c3,
                                1857473474,
                                false,
                                decodeText(b.toInt(), b1.toShort(), b1.toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        // The boxed Char returned here becomes the new table entry at the second
                        // index.
                        charValue = (o1 as Method).invoke(null, *os1) as Char
                    } catch (th: Throwable) {
                        val cause = th.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw th
                    }
                    cArr2[intValue2] = charValue
                    // state.output is read only after the registry calls that received state have
                    // run.
                    cArr[intValue2] = state.output
                    val i8 = state.index
                    val c3 = cs[state.index]
                    // Mixes the updated key char, the input char and three seeds, each XORed with
                    // the same 64-bit constant. intSeed's term is cut to 32 bits and mask's to 16
                    // bits first, and the final toInt().toChar() keeps only the low 16 bits of the
                    // whole XOR.
                    cArr3[i8] = (cArr[intValue2].code.toLong() xor c3.code.toLong() xor
                            (longSeed xor 0xE14DFB12E767BAA0uL.toLong()) xor
                            (intSeed.toLong() xor 0xE14DFB12E767BAA0uL.toLong()).toInt().toLong() xor
                            (mask.code.toLong() xor 0xE14DFB12E767BAA0uL.toLong()).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    // Advances to the next input char.
                    state.index++
                    val i9 = counterB + 121
                    counterA = i9 % 128
                    val i10 = i9 % 2
                }
                // String(CharArray) copies the chars, so cArr3 is not shared with the result.
                val str = String(cArr3)
                val i4 = counterA + 23
                counterB = i4 % 128
                val i5 = i4 % 2
                // The caller reads slot 0 and casts it to String.
                os[0] = str
            }
        }

        /**
         * A simple [String] attribute
         * @property text the underlying [String]
         */
        class StringAttribute(private val text: String) : Attribute() {

            /**
             * Returns the underlying [String]
             * @return String
             */
            fun getValue(): String {
                val i = 2 % 2
                // stateB becomes (stateA + 67) mod 128; from the initial stateA of 0 the sum is
                // 67, which is odd, so the text is returned.
                val i1 = stateA + 67
                stateB = i1 % 128
                return if (i1 % 2 != 0) {
                    this.text
                } else {
                    throw NullPointerException()
                }
            }

            /**
             * Produces a decoded prefix, then the wrapped text, then ')'.
             */
            override fun toString(): String {
                val i = 2 % 2
                // Color.red(0) is 0, so i1 is 22, the number of decoded chars that decodeChars
                // keeps.
                val i1 = 22 - Color.red(0)
                val cs = CharArray(0)
                val os = arrayOfNulls<Any?>(1)
                // decodeChars writes its result into os[0].
                decodeChars(i1, cs, os)
                val s = (os[0] as String).intern()
                val str = StringBuilder(s)
                    .append(this.text)
                    .append(')')
                    .toString()
                val i2 = stateB + 31
                stateA = i2 % 128
                if (i2 % 2 != 0) {
                    val i3 = 83 / 0
                }
                return str
            }

            /**
             * String.hashCode depends only on the characters, which matches equals.
             */
            override fun hashCode(): Int {
                val i = 2 % 2
                val i1 = stateB + 89
                stateA = i1 % 128
                val i2 = i1 % 2
                val s = this.text
                if (i2 != 0) {
                    s.hashCode()
                    throw NullPointerException()
                }
                val hashCode = s.hashCode()
                val i3 = stateA + 95
                stateB = i3 % 128
                if (i3 % 2 == 0) {
                    val i4 = 31 / 0
                }
                return hashCode
            }

            /**
             * Equal when other is the same object, or a StringAttribute whose text has the same
             * characters.
             */
            override fun equals(other: Any?): Boolean {
                val i = 2 % 2
                if (this === other) {
                    return true
                }
                // Null and every other type end here with false.
                if (!(other is StringAttribute)) {
                    val i1 = stateB + 87
                    stateA = i1 % 128
                    return false
                }
                // == on Strings compares contents, not identity.
                if (this.text == other.text) {
                    val i2 = stateA + 89
                    stateB = i2 % 128
                    return true
                }
                val i3 = stateB + 77
                stateA = i3 % 128
                return false
            }

            /**
             * Decodes the given encoded chars, two at a time, into os[0]
             */
            private fun decodeChars(i: Int, cs: CharArray, os: Array<Any?>) {
                // Treats cs as consecutive pairs and runs each pair through 16 rounds. Each round
                // first replaces the second char, then the first, each time with a char from a
                // registry method fed the other char, a round constant and key values. Finished
                // pairs fill cArr, and the first i chars become the result.
                val z = 2 % 2
                val proxy = BlockState()
                val cArr = CharArray(cs.size)
                proxy.value = 0
                val cArr2 = CharArray(2)
                // The loop body never changes proxy.value itself and reads cs at value + 1, so cs
                // is expected to hold whole pairs.
                while (proxy.value < cs.size) {
                    cArr2[0] = cs[proxy.value]
                    cArr2[1] = cs[proxy.value + 1]
                    // Round constant: it starts at 58224 and drops by 40503 each round, giving
                    // 17721 after one round and -589824 after all 16.
                    var i2 = 58224
                    var i3 = 0
                    while (i3 < 16) {
                        val i4 = counterB + 111
                        counterA = i4 % 128
                        val i5 = i4 % 2
                        val c = cArr2[1]
                        val c1 = cArr2[0]
                        // Computes (first + round) xor ((first shl 4) + k), where k is keyC XORed
                        // with a fixed constant and cut to 16 bits. This value, first ushr 5 and
                        // keyD feed the registry call that replaces the second char.
                        val i6 = (c1.code + i2) xor
                                ((c1.code shl 4) + (keyC.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                        val i7 = c1.code ushr 5
                        val a = keyD
                        val charValue: Char
                        try {
                            val os1 = arrayOfNulls<Any>(4)
                            os1[3] = a.code
                            os1[2] = i7
                            os1[1] = i6
                            os1[0] = c.code
                            var o1 = MethodRegistry.lookup(-20413153)
                            if (o1 == null) {
                                // The highest key code is far below 65536 and the scroll bar size
                                // below 256, so both shifts give 0 and the arguments are 35 and
                                // 695, the same values the other resolve for this key computes.
                                val i8 = (KeyEvent.getMaxKeyCode() shr 16) + 35
                                val i9 = (ViewConfiguration.getScrollBarSize() shr 8) + 695
                                val c2 = (10527 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                                // b and the second argument are 0 and the third is -1, so
                                // decodeText builds a one-byte string without reading decodeTable.
                                val b: Byte = 0
                                val b1 = b
                                o1 = MethodRegistry.resolve(
                                    i8,
                                    i9,
                                    c2,
                                    436327759,
                                    false,
                                    decodeText(b, b1.toInt(), (b1 - 1).toByte()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                                )
                            }
                            charValue = (o1 as Method).invoke(null, *os1) as Char
                        } catch (th: Throwable) {
                            val cause = th.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw th
                        }
                        // The second char is replaced before the first is recomputed, so the first
                        // char's update uses the new second char.
                        cArr2[1] = charValue
                        val c2 = cArr2[0]
                        // Same shape as the step above, but built from the new second char with
                        // keyA, and keyB passed to the call.
                        val i8 = (charValue.code + i2) xor
                                ((charValue.code shl 4) + (keyA.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                        val i9 = charValue.code ushr 5
                        val c3 = keyB
                        val charValue1: Char
                        try {
                            val os1 = arrayOfNulls<Any>(4)
                            os1[3] = c3.code
                            os1[2] = i9
                            os1[1] = i8
                            os1[0] = c2.code
                            var o1 = MethodRegistry.lookup(-20413153)
                            if (o1 == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                // getMaxVolume() returns 1.0f, so this is 35; the long-press
                                // timeout shifted by 16 is 0, giving 695.
                                val i10 = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 34
                                val i11 = (ViewConfiguration.getLongPressTimeout() shr 16) + 695
                                val c4 = (Color.blue(0) + 10528).toChar()
                                val b: Byte = 0
                                val b1 = b
                                o1 = MethodRegistry.resolve(
                                    i10,
                                    i11,
                                    c4,
                                    436327759,
                                    false,
                                    decodeText(b, b1.toInt(), (b1 - 1).toByte()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                                )
                            }
                            charValue1 = (o1 as Method).invoke(null, *os1) as Char
                        } catch (th: Throwable) {
                            val cause = th.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw th
                        }
                        cArr2[0] = charValue1
                        // Moves to the next round constant; after 16 rounds the pair is final.
                        i2 -= 40503
                        i3++
                    }
                    // The finished pair is stored at the same positions it was read from.
                    cArr[proxy.value] = cArr2[0]
                    cArr[proxy.value + 1] = cArr2[1]
                    try {
                        // Receives proxy twice; nothing else in the loop changes proxy.value, so
                        // this call is what moves on to the next pair.
                        val os1 = arrayOf<Any?>(proxy, proxy)
                        var o1 = MethodRegistry.lookup(180711233)
                        if (o1 == null) {
                            val i4 = 24 - ImageFormat.getBitsPerPixel(0)
                            // TextUtils.indexOf("", "", 0) is 0, so i5 is 1809.
                            val i5 = 1809 - TextUtils.indexOf("", "", 0)
                            val c = (android.os.Process.getGidForName("") + 1).toChar()
                            val b: Byte = 1
                            val b1 = (b - 1).toByte()
                            o1 = MethodRegistry.resolve(
                                i4,
                                i5,
                                c,
                                -301187311,
                                false,
                                decodeText(b, b1.toInt(), (b1 - 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (o1 as Method).invoke(null, *os1)
                    } catch (th: Throwable) {
                        val cause = th.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw th
                    }
                }
                // Keeps only the first i decoded chars, so i must not exceed cs.size; toString
                // passes 22.
                val str = String(cArr, 0, i)
                val i2 = counterA + 3
                counterB = i2 % 128
                if (i2 % 2 == 0) {
                    val i3 = 12 / 0
                    os[0] = str
                    return
                }
                // The result is handed back through os[0].
                os[0] = str
            }

            /**
             * Builds the lookup string passed to [MethodRegistry.resolve]
             */
            private fun decodeText(b: Byte, i: Int, b1: Byte): String {
                // Builds a byte array of length 2*i + 1 whose first byte is b + 98; each later
                // byte adds decodeTable[k] to the previous one, with k starting at b1 + 5. Every
                // call here passes i = 0, so one byte is produced and decodeTable is not read.
                val bs = decodeTable
                var i1 = b + 98
                val i2 = i * 2
                var i3 = b1 + 4
                val bs1 = ByteArray(i2 + 1)
                var i4: Int
                if (bs == null) {
                    i1 += i3
                    i4 = 0
                } else {
                    i4 = 0
                }
                while (true) {
                    // i3 is incremented before the exit check, so the first table read, if any, is
                    // at b1 + 5.
                    i3++
                    bs1[i4] = i1.toByte()
                    val i5 = i4 + 1
                    // Stops once index 2*i has been written.
                    if (i4 == i2) {
                        return java.lang.String(bs1, 0).toString()
                    }
                    i1 = bs[i3] + i1
                    i4 = i5
                }
            }

            /**
             * Shared by every StringAttribute: decodeChars advances counterA and counterB, and the
             * public methods advance stateA and stateB.
             */
            companion object {
                private val decodeTable = ByteArray(
                    0
                )
                private val keySeed: Int =
                    186
                private var counterA = 0
                private var counterB = 1
                private var stateA = 0
                private var stateB = 1
                /**
                 * Round keys: keyA and keyC are XORed with a 64-bit constant and cut to 16 bits
                 * before use, while keyB and keyD go to the registry call as plain char codes.
                 */
                private var keyA = '\uD576'
                private var keyB = '\u0C6F'
                private var keyC = '\u36FA'
                private var

                        keyD = '\uA1ED'
            }
        }

        /**
         * A [Long] attribute
         * @property timestamp the underlying [Long] value
         */
        class Metric(private val timestamp: Long) : Attribute() {

            /**
             * Extracts the [Long] value
             * @return Long value
             */
            fun getValue(): Long {
                val i = 2 % 2
                // Reads stateA once; both updates use this snapshot, so stateB ends as (stateA +
                // 87) mod 128, which is 87 from the initial stateA of 0.
                val i1 = stateA
                val i2 = i1 + 77
                stateB = i2 % 128
                val i3 = i2 % 2
                // Returns the Long given to the constructor; toString, hashCode and equals read
                // the same field.
                val a = this.timestamp
                val i4 = i1 + 87
                stateB = i4 % 128
                val i5 = i4 % 2
                return a
            }

            /**
             * Produces a decoded prefix, then the Long in decimal, then ')'.
             */
            override fun toString(): String {
                val i = 2 % 2
                // Color.rgb(0, 0, 0) is -16777216, so i1 is 13, used as the rotation amount.
                val i1 = Color.rgb(0, 0, 0) + 16777229
                val cs = CharArray(0)
                // Linux process IDs stay below 2^22, so the shift gives 0 and i2 is 13, the number
                // of chars decoded.
                val i2 = (android.os.Process.myPid() shr 22) + 13
                // The key repeat timeout is a few hundred milliseconds, so the shift gives 0 and
                // i3 is 231, the offset added to each input char.
                val i3 = 231 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                val os = arrayOfNulls<Any?>(1)
                // With length 13 and rotation 13, the rotation step leaves every char where it
                // was; true requests the reversal.
                decodeChars(i1, cs, i2, true, i3, os)
                val s = (os[0] as String).intern()
                // append(Long) writes the value in decimal, so 42 adds "42".
                val str = StringBuilder(s).append(this.timestamp).append(')').toString()
                val i4 = stateA + 9
                stateB = i4 % 128
                val i5 = i4 % 2
                return str
            }

            /**
             * Long.hashCode() is (value xor (value ushr 32)).toInt(), so 5 hashes to 5, and values
             * that are equal under equals hash alike.
             */
            override fun hashCode(): Int {
                val i = 2 % 2
                val i1 = stateA + 87
                stateB = i1 % 128
                val i2 = i1 % 2
                val hashCode = this.timestamp.hashCode()
                val i3 = stateA + 17
                stateB = i3 % 128
                val i4 = i3 % 2
                return hashCode
            }

            /**
             * Equal when other is the same object, or a Metric holding the same Long.
             */
            override fun equals(other: Any?): Boolean {
                val i = 2 % 2
                var i1 = stateA
                val i2 = i1 + 121
                stateB = i2 % 128
                val i3 = i2 % 2
                if (this === other) {
                    return true
                }
                // Null and non-Metric values skip to the false return below.
                if (other is Metric) {
                    if (this.timestamp != other.timestamp) {
                        return false
                    }
                    i1 += 75
                    stateB = i1 % 128
                    if (i1 % 2 == 0) {
                        val i4 = 57 / 0
                    }
                    return true
                }
                i1 += 123
                stateB = i1 % 128
                val i4 = i1 % 2
                return false
            }

            /**
             * Decodes the given encoded chars into os[0], optionally rotating and reversing them
             */
            private fun decodeChars(
                i: Int,
                cs: CharArray,
                i1: Int,
                z: Boolean,
                i2: Int,
                os: Array<Any?>
            ) {
                // Builds i1 chars: each input char is shifted by i2 and passed with seed to a
                // registry method whose returned char replaces it. The array is then rotated left
                // by i when i is positive and reversed when z is true.
                val i3 = 2 % 2
                val state = RotationState()
                var cArr = CharArray(i1)
                state.index = 0
                // The loop body never changes state.index; the registry call that receives state
                // twice after each char is what moves it on.
                while (state.index < i1) {
                    val i4 = counterA + 115
                    counterB = i4 % 128
                    val i5 = i4 % 2
                    state.current = cs[state.index]
                    // Char arithmetic wraps at 16 bits: an input code of 65500 with offset 231
                    // gives 195.
                    cArr[state.index] = (i2 + state.current.code).toChar()
                    val a = state.index
                    val c = cArr[a]
                    // seed is passed unchanged as the second int argument of every per-char call.
                    val i6 = seed
                    val charValue: Char
                    try {
                        val os1 = arrayOfNulls<Any>(2)
                        os1[1] = i6
                        os1[0] = c.code
                        var o1 = MethodRegistry.lookup(492690937)
                        if (o1 == null) {
                            val i7 = Color.green(0) + 68
                            val i8 = 1150 - Gravity.getAbsoluteGravity(0, 0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val c1 = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                    + 41095).toChar()
                            // All three arguments to decodeText are 0, so it makes a one-byte
                            // string without reading decodeTable.
                            val b: Byte = 0
                            val b1 = b
                            o1 = MethodRegistry.resolve(
                                i7,
                                i8,
                                c1,
                                -107704919,
                                false,
                                decodeText(b.toShort(), b1, b1.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        charValue = (o1 as Method).invoke(null, *os1) as Char
                    } catch (th: Throwable) {
                        val cause = th.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw th
                    }
                    cArr[a] = charValue
                    try {
                        val os1 = arrayOf<Any?>(state, state)
                        var o1 = MethodRegistry.lookup(491453738)
                        if (o1 == null) {
                            val i7 = ExpandableListView.getPackedPositionType(0L) + 33
                            val i8 = 2064 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val c1 = ((ViewConfiguration.getTouchSlop() shr 8) + 20751).toChar()
                            // 151 and 1 is 1, so b is 1 and b1 is 0, which again gives a one-byte
                            // string.
                            val b = (keySeed and 1).toByte()
                            val b1 = (b - 1).toByte()
                            o1 = MethodRegistry.resolve(
                                i7,
                                i8,
                                c1,
                                -108810886,
                                false,
                                decodeText(b.toShort(), b1, b1.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (o1 as Method).invoke(null, *os1)
                    } catch (th: Throwable) {
                        val cause = th.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw th
                    }
                }
                // Rotates left by i: with i1 = 5 and i = 2, "abcde" becomes "cdeab". i must not
                // exceed i1, because a larger value gives arraycopy a negative length and it
                // throws.
                if (i > 0) {
                    state.rotation = i
                    // The two copies below read from this snapshot because they overwrite cArr in
                    // place.
                    val cArr2 = CharArray(i1)
                    System.arraycopy(cArr, 0, cArr2, 0, i1)
                    System.arraycopy(cArr2, 0, cArr, i1 - state.rotation, state.rotation)
                    System.arraycopy(cArr2, state.rotation, cArr, 0, i1 - state.rotation)
                }
                // Reverses into a fresh array, reusing state.index as the position.
                if (z) {
                    val i4 = counterB + 107
                    counterA = i4 % 128
                    val i5 = i4 % 2
                    val cArr2 = CharArray(i1)
                    state.index = 0
                    val i6 = counterA + 29
                    counterB = i6 % 128
                    val i7 = i6 % 2
                    // As in the first loop, the registry call with state is what advances
                    // state.index.
                    while (state.index < i1) {
                        val i8 = counterB + 5
                        counterA = i8 % 128
                        if (i8 % 2 != 0) {
                            cArr2[state.index] = cArr[(i1 shr state.index) % 0]
                            try {
                                val os1 = arrayOf<Any?>(state, state)
                                var o1 = MethodRegistry.lookup(491453738)
                                if (o1 == null) {
                                    val i9 = 33 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                    val i10 = 2064 - (KeyEvent.getMaxKeyCode() shr 16)
                                    val c = (TextUtils.lastIndexOf("", '0') + 20752).toChar()
                                    val b = (keySeed and 1).toByte()
                                    val b1 = (b - 1).toByte()
                                    o1 = MethodRegistry.resolve(
                                        i9,
                                        i10,
                                        c,
                                        -108810886,
                                        false,
                                        decodeText(b.toShort(), b1, b1.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (o1 as Method).invoke(null, *os1)
                            } catch (th: Throwable) {
                                val cause = th.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw th
                            }
                        } else {
                            // Reads from the mirrored position, so "cdeab" becomes "baedc".
                            cArr2[state.index] = cArr[i1 - state.index - 1]
                            try {
                                val os1 = arrayOf<Any?>(state, state)
                                var o1 = MethodRegistry.lookup(491453738)
                                if (o1 == null) {
                                    val length = PointF.length(0.0f, 0.0f)
                                    val i9 = 33 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                                    val i10 = 2064 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                                    val c = (20750 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                                    val b = (keySeed and 1).toByte()
                                    val b1 = (b - 1).toByte()
                                    o1 = MethodRegistry.resolve(
                                        i9,
                                        i10,
                                        c,
                                        -108810886,
                                        false,
                                        decodeText(b.toShort(), b1, b1.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (o1 as Method).invoke(null, *os1)
                            } catch (th: Throwable) {
                                val cause = th.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw th
                            }
                        }
                    }
                    // The reversed copy replaces cArr only when z is true.
                    cArr = cArr2
                }
                // The result is handed back through os[0].
                os[0] = String(cArr)
            }

            /**
             * Builds the lookup string passed to [MethodRegistry.resolve]
             */
            private fun decodeText(
                s: Short,
                b: Byte,
                i: Int
            ): String {
                // Builds a byte array of length 1 - 2*b whose first byte is 2*s + 112; each later
                // byte adds decodeTable[k] to the previous one, with k starting at 4 - 2*i. Both
                // callers pass b = 0, so one byte is produced and decodeTable is not read.
                val i1 = b * 2
                var i2 = 3 - i * 2
                var i3 = s * 2 + 112
                val bs = decodeTable
                val bs1 = ByteArray(1 - i1)
                val i4 = 0 - i1
                var i5: Int
                if (bs == null) {
                    i3 += i2
                    i5 = 0
                } else {
                    i5 = 0
                }
                while (true) {
                    bs1[i5] = i3.toByte()
                    if (i5 == i4) {
                        return java.lang.String(bs1, 0).toString()
                    }
                    i5++
                    i2++
                    i3 = bs[i2] + i3
                }
            }

            /**
             * Shared by every Metric: decodeChars advances counterA and counterB, and the public
             * methods write stateB.
             */
            companion object {
                private val decodeTable = ByteArray(
                    0
                )
                /**
                 * Only bit 0 is used; 151 and 1 is 1.
                 */
                private val keySeed: Int =
                    151
                private var counterA = 0
                private var counterB = 1
                private var stateA = 0
                private var stateB = 1
                /**
                 * Passed to every per-char registry call in decodeChars.
                 */
                private var seed = 1474948552
            }
        }
    }

    companion object {
        private var cursor = 1
        private var cursor2 = 0

        /**
         * Runs once, when the companion is initialized, and only sets cursor2.
         */
        init {
            val a = cursor
            // (a and not 47) or (not a and 47) is a xor 47; with cursor at 1 this is 46.
            val i = a and 47.inv() or (a.inv() and 47)
            // Twice the bits that a and 47 share, here 2.
            val i1 = -(-((a and 47) shl 1))
            // Uses x + y = 2(x or y) - (x xor y), so i2 is a + 47: (46 or 2) is 46, doubled to 92,
            // minus (46 xor 2 = 44) gives 48.
            val i2 = ((i or i1) shl 1) - (i1 xor i)
            // cursor2 becomes 48 mod 128, which is 48.
            cursor2 = i2 % 128
            if (i2 % 2 != 0) {
                val i3 = 32 / 0
            }
        }
    }
}
