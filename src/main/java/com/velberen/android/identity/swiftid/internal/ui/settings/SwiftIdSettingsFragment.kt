/*
 * Builds a debug message when the fragment is created and passes it to an optional logger.
 * onCreate derives a length, a start offset and a key char from platform values, and hands them to
 * decode with a one-slot output array. decode works in two passes: first it computes one long per
 * position through static methods looked up by numeric key, then it narrows each long to a char.
 * decodeName supplies method names for those lookups. decode rewrites the companion's stateIndex
 * and nextStateIndex on every call and every loop turn, so all calls share their values.
 */
package com.velberen.android.identity.swiftid.internal.ui.settings

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.swiftid.internal.ui.base.SwiftIdSdkFragment

import java.lang.reflect.Method

import o.IntBox
import o.MediaBrowserCompat

internal class SwiftIdSettingsFragment : SwiftIdSdkFragment() {

    /**
     * Nullable, and onCreate reaches it through a safe call, so a null logger just drops the
     * message.
     */
    private var logger: ClassLogger? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        val i = 2 % 2
        // The base fragment is set up before any decoding or logging runs.
        super.onCreate(savedInstanceState)
        arrayOfNulls<Any>(1)[0] = savedInstanceState
        // Color.rgb(0, 0, 0) is opaque black, -16777216 as an Int, so the difference is 0 and c is
        // the char with code 0.
        val c = (-16777216 - Color.rgb(0, 0, 0)).toChar()
        // getDefaultSize returns the given size 0 for a 0 measure spec, so i1 is 33, the number of
        // chars decoded.
        val i1 = View.getDefaultSize(0, 0) + 33
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // This takes the sign of the timeout, so a positive timeout gives i2 = 6, the start offset
        // into encodedChars.
        val i2 = 7 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
        val s = arrayOfNulls<Any>(1)
        // decode writes its string into s[0] and rethrows any failure, so the cast below only runs
        // after it succeeds.
        decode(c, i1, i2, s)
        val text = s[0] as String?
        logger?.debug(text)
    }

    companion object {
        private val encodedLength: Int = 0x18
        private val encodedData: ByteArray = byteArrayOf()
        /**
         * Both counters are always written as (other counter + constant) % 128, so each stays
         * within 0..127.
         */
        private var stateIndex: Int  = 0
        private var nextStateIndex: Int  = 1
        /**
         * decode reads from this table starting at its j offset, so the table must hold at least j
         * + i chars.
         */
        private var encodedChars: CharArray = kotlin.CharArray(0)
        /**
         * This is passed unchanged as the third argument of each per-character mix call.
         */
        private var decodeKey: Long = 7183631612288611345L

        // Builds a string of length i from encodedChars starting at j, passing each char
        // through reflectively resolved helpers; the result is stored in out[0].
        private fun decode(c: Char, i: Int, j: Int, out: Array<Any?>) {
            // Failures from any reflective call are caught at the bottom, where the underlying
            // cause is rethrown.
            try {
                val i_1 = 2 % 2
                // The loops test counter.value, and the only call inside them that receives
                // counter is the keyed increment method, so that call must advance it or a loop
                // never ends.
                val counter = IntBox()
                // This holds one long per output char; the first pass fills it and the second
                // narrows it.
                val lArr = LongArray(i)
                counter.value = 0
                // With nextStateIndex at its starting value 1, step is 10, so stateIndex becomes
                // 10.
                var step = nextStateIndex + 9
                stateIndex = step % 128
                var parity = step % 2
                while (counter.value < i) {
                    step = nextStateIndex + 69
                    stateIndex = step % 128
                    parity = step % 2
                    val index = counter.value
                    val ch = encodedChars[j + index]

                    val seedArgs = arrayOf<Any?>(ch.code)
                    // The method is fetched by a numeric key; on null it is obtained from a longer
                    // call that carries a decodeName result and one int parameter type.
                    var seedMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (seedMethod == null) {
                        val i8 = 30 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val i9 = AndroidCharacter.getMirror('0').code + 723
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val c2 = (38417
                                - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        seedMethod = MediaBrowserCompat.CoroutineDebuggingKt(i8, i9, c2, -1012313643, false,
                                decodeName(b, b1.toShort(), b1.toInt()), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    // The null receiver makes this a static call on the char code, which returns
                    // this position's seed.
                    val seed = (seedMethod as Method).invoke(null, *seedArgs) as Long

                    val l = index.toLong()
                    val key = decodeKey
                    // The slots fill from the top down, but they end in the order seed, index,
                    // decodeKey, key char, matching the long, long, long, int types given below.
                    val mixArgs = arrayOfNulls<Any>(4)
                    mixArgs[3] = c.code
                    mixArgs[2] = key
                    mixArgs[1] = l
                    mixArgs[0] = seed
                    var mixMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (mixMethod == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val minVolume = AudioTrack.getMinVolume()
                        // PointF.length(0, 0) is 0, so the first argument is 32; the second is 192
                        // when the minimum volume is 0.
                        mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 32,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 192,
                                (65160 - View.combineMeasuredStates(0, 0)).toChar(), 1658801404, false, "",
                                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    // Only the low 16 bits of this long survive the toInt().toChar() in the second
                    // pass.
                    lArr[index] = (mixMethod as Method).invoke(null, *mixArgs) as Long

                    // Resolved reflectively; moves the counter to the next position.
                    val incArgs = arrayOf<Any?>(counter, counter)
                    var increment: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (increment == null) {
                        val i8 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 17
                        val i9 = KeyEvent.getDeadChar(0, 0) + 2183
                        val c2 = (TextUtils.indexOf("", '0') + 32850).toChar()
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        increment = MediaBrowserCompat.CoroutineDebuggingKt(i8, i9, c2, 1853807807, false,
                                decodeName(b, b1.toShort(), b1.toInt()), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (increment as Method).invoke(null, *incArgs)
                }
                val charArray = CharArray(i)
                // The counter is reset so the second pass walks the same positions, 0 to i - 1.
                counter.value = 0
                step = stateIndex + 113
                nextStateIndex = step % 128
                parity = step % 2
                while (counter.value < i)
                {
                    step = stateIndex + 121
                    nextStateIndex = step % 128
                    // Both branches store the same narrowed char and advance the counter through
                    // the same keyed method.
                    if (step % 2 == 0)
                    {
                        // Narrowing keeps the low 16 bits: a long of 0x10041 becomes the char
                        // 0x0041, 'A'.
                        charArray[counter.value] = lArr[counter.value].toInt().toChar()
                        val incArgs = arrayOf<Any?>(counter, counter)
                        var increment: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        if (increment == null) {
                            val i8 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 17
                            val i9 = 2183 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            val c1 = ((android.os.Process.myTid() shr 22) + 32849).toChar()
                            val b: Byte = 1
                            val b1 = (b - 1).toByte()
                            increment = MediaBrowserCompat.CoroutineDebuggingKt(i8, i9, c1, 1853807807, false,
                                    decodeName(b, b1.toShort(), b1.toInt()), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (increment as Method).invoke(null, *incArgs)
                        val j_ = 2 / 0
                    }
                    else
                    {
                        charArray[counter.value] = lArr[counter.value].toInt().toChar()
                        val incArgs = arrayOf<Any?>(counter, counter)
                        var increment: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        if (increment == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val i8 = 18 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                            val i9 = 2183 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val c1 = (32848 - android.os.Process.getGidForName("")).toChar()
                            val b: Byte = 1
                            val b1 = (b - 1).toByte()
                            increment = MediaBrowserCompat.CoroutineDebuggingKt(i8, i9, c1, 1853807807, false,
                                    decodeName(b, b1.toShort(), b1.toInt()), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (increment as Method).invoke(null, *incArgs)
                    }
                }
                // This is reached only after both passes finish, so on an exception out[0] is left
                // as it was.
                out[0] = String(charArray)
            } catch (e: Throwable) {
                // Method.invoke wraps errors from the called method in InvocationTargetException;
                // rethrowing the cause shows the original error, and an exception with no cause is
                // rethrown as it is.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }

        // Derives a reflective member name from encodedData.
        private fun decodeName(b: Byte, s: Short, i: Int): String {
            var i3 = i * 4 + 4
            var i2 = 117 - b * 52
            // Every call site passes s = 0, so i5 is 1 and the result is a single byte taken from
            // i2 before any byte of data is read.
            val i5 = 1 - s * 4
            val data = encodedData
            val byteArr = ByteArray(i5)
            var i_: Int
            if (data == null) {
                i2 = -i2 + i5
                i3++
                i_ = 0
            } else {
                i_ = 0
            }
            // Each turn writes i2 and returns once i5 bytes are written; otherwise the next byte
            // is i2 minus data[i3], so every byte depends on the ones before it.
            while (true) {
                val byte_ = i_ + 1
                byteArr[i_] = i2.toByte()
                if (byte_ == i5) {
                    // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to a
                    // char in 0..255.
                    return java.lang.String(byteArr, 0) as String
                }
                i2 = -data[i3] + i2
                i3++
                i_ = byte_
            }
        }
    }
}
