/*
 * Holds two caller-supplied ints and two fixed ids, and overrides equals, hashCode and toString
 * over them. The companion object supplies counters that all three overrides read and rewrite:
 * equals writes stateIndexB, which hashCode then reads to pick its branch. toString gets its
 * separator text from decodeString, which runs two passes over a char array and reaches helper
 * methods only through MediaBrowserCompat.CoroutineDebuggingKt and Method.invoke. decodeString
 * must fill out[0] before toString reads it, or the String cast fails.
 */
package com.velberen.android.identity.stylable.views.internal.params

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Holds four resource ids. Only the first two come from the caller; the last two
 * constructor arguments are ignored and both ids are fixed.
 */
class IdentityViewsParamsRadioButton(
    @JvmField val factorRadioButtonsStyle: Int,
    @JvmField val factorRadioButtonStyle: Int,
    baseStyle: Int,
    style: Int
) {
    /**
     * The constructor's baseStyle value never reaches this field, so it holds the same value in
     * every instance and can never make two objects compare unequal.
     */
    @JvmField
    val baseStyleId: Int = 2131100736

    /**
     * The constructor's style argument is likewise dropped, so the final comparison in equals is
     * true whenever it is reached.
     */
    @JvmField
    val styleId: Int = 2131100735

    /**
     * The branch depends on shared state rather than on the fields alone. With stateIndexB at its
     * start value 1, i1 is 56, which is even, so the else branch runs, multiplying by 31 and
     * adding.
     */
    override fun hashCode(): Int {
        val zero = 2 % 2
        val i1 = stateIndexB + 55
        stateIndex = i1 % 128
        val result: Int
        if (i1 % 2 != 0) {
            val outerArgs = arrayOfNulls<Any>(2)
            val innerArgs = arrayOfNulls<Any>(2)
            val hashCode = Integer.hashCode(factorRadioButtonsStyle)
            val second = factorRadioButtonStyle
            innerArgs[0] = second
            innerArgs[1] = hashCode shl 87
            // Whatever DispatchHelper.dispatch returns is cast to Int, so a non-Int result throws
            // ClassCastException here.
            val combined = DispatchHelper.dispatch(innerArgs, 1725125638, -1725125638, second) as Int
            val third = baseStyleId
            outerArgs[0] = third
            outerArgs[1] = combined
            val combined2 = DispatchHelper.dispatch(outerArgs, 1725125638, -1725125638, third) as Int
            // This branch subtracts the combined value, while the even branch adds it.
            result = Integer.hashCode(styleId) - combined2
        } else {
            val outerArgs = arrayOfNulls<Any>(2)
            val innerArgs = arrayOfNulls<Any>(2)
            val hashCode = Integer.hashCode(factorRadioButtonsStyle)
            val second = factorRadioButtonStyle
            innerArgs[0] = second
            innerArgs[1] = hashCode * 31
            val combined = DispatchHelper.dispatch(innerArgs, 1725125638, -1725125638, second) as Int
            val third = baseStyleId
            outerArgs[0] = third
            outerArgs[1] = combined
            val combined2 = DispatchHelper.dispatch(outerArgs, 1725125638, -1725125638, third) as Int
            result = Integer.hashCode(styleId) + combined2
        }
        // This updates only stateIndex; the result is already fixed and does not change.
        val i3 = stateIndexB + 27
        stateIndex = i3 % 128
        val parity = i3 % 2
        return result
    }

    /**
     * Builds the fields in a fixed order, factorRadioButtonsStyle, factorRadioButtonStyle,
     * baseStyleId, styleId, each preceded by a decoded piece of text and closed with ')'.
     */
    override fun toString(): String {
        val zero = 2 % 2
        val key0 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 31957
        val chars0 = charArrayOf()
        val out0 = arrayOfNulls<Any>(1)
        decodeString(key0, chars0, out0)
        // intern() returns the pooled instance of the decoded text, so repeated calls share one
        // String object.
        val prefix = (out0[0] as String).intern()
        val builder = StringBuilder(prefix).append(factorRadioButtonsStyle)
        val key1 = 21881 - KeyEvent.normalizeMetaState(0)
        val chars1 = charArrayOf()
        val out1 = arrayOfNulls<Any>(1)
        decodeString(key1, chars1, out1)
        val builder1 = builder.append((out1[0] as String).intern()).append(factorRadioButtonStyle)
        // getMirror('0') returns '0' itself, code 48, so this key comes to 13063.
        val key2 = AndroidCharacter.getMirror('0').code + 13015
        val chars2 = charArrayOf()
        val out2 = arrayOfNulls<Any>(1)
        decodeString(key2, chars2, out2)
        val builder2 = builder1.append((out2[0] as String).intern()).append(baseStyleId)
        val key3 = 15859 - View.resolveSize(0, 0)
        val chars3 = charArrayOf()
        val out3 = arrayOfNulls<Any>(1)
        decodeString(key3, chars3, out3)
        val text = builder2.append((out3[0] as String).intern()).append(styleId).append(')').toString()
        val i5 = stateIndexB + 61
        stateIndex = i5 % 128
        val parity = i5 % 2
        return text
    }

    /**
     * Writes stateIndexB before any comparison, so every call, even an identity match, changes
     * which branch the next hashCode takes.
     */
    override fun equals(other: Any?): Boolean {
        val zero = 2 % 2
        val i1 = stateIndex + 107
        var i2 = i1 % 128
        stateIndexB = i2
        val parity = i1 % 2
        val z = true
        if (this === other) {
            return true
        }
        // A null argument also fails this check, so equals(null) returns false.
        if (other !is IdentityViewsParamsRadioButton) {
            i2 += 103
            stateIndex = i2 % 128
            val parity2 = i2 % 2
            return false
        }
        if (factorRadioButtonsStyle != other.factorRadioButtonsStyle) {
            i2 += 39
            stateIndex = i2 % 128
            return if (i2 % 2 == 0) false else z
        }
        // This return leaves stateIndex unchanged, unlike the neighbouring branches.
        if (factorRadioButtonStyle != other.factorRadioButtonStyle) {
            return false
        }
        if (baseStyleId != other.baseStyleId) {
            i2 += 89
            stateIndex = i2 % 128
            return i2 % 2 != 0
        }
        // Fields are compared in declaration order, and the first mismatch decides the result.
        return styleId == other.styleId
    }

    companion object {

        private val decodeTable: ByteArray = byteArrayOf()
        private val decodeSeed: Int = 161
        /**
         * All four counters are rewritten as a non-negative sum modulo 128, so they stay in
         * 0..127.
         */
        private var callCounterA: Int = 0
        private var callCounterB: Int = 1
        private var stateIndex: Int = 0
        private var stateIndexB: Int = 1
        /**
         * Only ever combined with a second constant by XOR before it is applied to each decoded
         * long.
         */
        private var decodeKey: Long = 4419026322176297693L

        /**
         * Decodes [encoded] with [key] through reflectively resolved helpers and
         * stores the resulting string in out[0].
         */
        private fun decodeString(key: Int, encoded: CharArray, out: Array<Any?>) {
            val zero = 2 % 2
            // A new parcelizer is created on each call, so no per-call value carries over between
            // decodes; the key is stored on it before the helpers are invoked.
            val parcelizer = RemoteActionCompatParcelizer()
            parcelizer.ArtificialStackFrames = key
            val length = encoded.size
            // Sized to the input, so an empty array makes neither loop run.
            val decoded = LongArray(length)
            parcelizer.a = 0
            val counter = callCounterA + 89
            callCounterB = counter % 128
            val parity = counter % 2
            try {
                // The loop body never writes parcelizer.a itself; ending the loop relies on the
                // invoked advance method.
                while (parcelizer.a < encoded.size) {
                    val index = parcelizer.a
                    val c = encoded[parcelizer.a]
                    val decodeArgs = arrayOfNulls<Any>(3)
                    decodeArgs[2] = parcelizer
                    decodeArgs[1] = parcelizer
                    decodeArgs[0] = c.code
                    // The cached lookup by id comes first; the longer overload, with a parameter
                    // list of (int, Object, Object), is used only when it returns null.
                    var decodeMethod = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (decodeMethod == null) {
                        val arg0 = 36 - android.os.Process.getGidForName("")
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        decodeMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            arg0,
                            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 284,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                            871061962, false, "",
                            arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                        )
                    }
                    // Invoked with a null receiver, so the resolved method must be static; its
                    // result is cast to Long.
                    val longValue = (decodeMethod as Method).invoke(null, *decodeArgs) as Long
                    decoded[index] = longValue xor (decodeKey xor 0x63ac783c8156cb00L)
                    // The parcelizer is passed twice, matching the (Object, Object) signature
                    // requested below.
                    val advanceArgs = arrayOf<Any?>(parcelizer, parcelizer)
                    var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (advanceMethod == null) {
                        val arg0 = 21 - TextUtils.getTrimmedLength("")
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val arg1 = 661 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                        val arg2 = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 23601).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            arg0, arg1, arg2, -930504990, false,
                            decodeChars(b.toShort(), b1, b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, *advanceArgs)
                }
                // The second pass needs the first to have filled every slot of decoded.
                val chars = CharArray(length)
                // Reset before the second pass, since the first pass leaves it at its end point.
                parcelizer.a = 0
                while (parcelizer.a < encoded.size) {
                    val i4 = callCounterB + 113
                    callCounterA = i4 % 128
                    if (i4 % 2 != 0) {
                        // toInt().toChar() keeps only the low 16 bits, e.g. 0x10041 becomes char
                        // 0x0041.
                        chars[parcelizer.a] = decoded[parcelizer.a].toInt().toChar()
                        val advanceArgs = arrayOf<Any?>(parcelizer, parcelizer)
                        var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (advanceMethod == null) {
                            val arg0 = 21 - (ViewConfiguration.getTouchSlop() shr 8)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val arg1 = 661 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            val arg2 = (View.MeasureSpec.getSize(0) + 23601).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                arg0, arg1, arg2, -930504990, false,
                                decodeChars(b.toShort(), b1, b1.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advanceMethod as Method).invoke(null, *advanceArgs)
                        throw NullPointerException()
                    }
                    // On the even branch each char is stored and the position advanced, the same
                    // steps as the first pass.
                    chars[parcelizer.a] = decoded[parcelizer.a].toInt().toChar()
                    val advanceArgs = arrayOf<Any?>(parcelizer, parcelizer)
                    var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (advanceMethod == null) {
                        val arg0 = TextUtils.indexOf("", "", 0) + 21
                        val arg1 = TextUtils.getTrimmedLength("") + 660
                        val arg2 = (-16753615 - Color.rgb(0, 0, 0)).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            arg0, arg1, arg2, -930504990, false,
                            decodeChars(b.toShort(), b1, b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, *advanceArgs)
                }
                // out[0] is written only after both passes finish; if anything throws, the
                // caller's out array keeps its null.
                out[0] = String(chars)
            } catch (e: Throwable) {
                // Reflection wraps the real failure; rethrow the underlying cause when present.
                throw e.cause ?: e
            }
        }

        /**
         * Writes 1 - 2b bytes. The first byte is 3i + 100, and each later byte subtracts the next
         * table entry, starting at index 3s + 4. With s, b and i all 0, one byte is written and
         * the method returns before reading the table. A b of 1 or more makes the array size
         * negative and throws NegativeArraySizeException.
         */
        private fun decodeChars(s: Short, b: Byte, i: Int): String {
            var value = i * 3 + 100
            val table = decodeTable
            var tableIndex = s * 3 + 4
            val doubled = b * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            if (table == null) {
                position = 0
                value += -last
                tableIndex++
            } else {
                position = 0
            }
            while (true) {
                // toByte() keeps the low 8 bits, so 300 is stored as 44.
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += -table[tableIndex]
                tableIndex++
            }
        }
    }
}
