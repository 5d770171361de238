/*
 * Wraps a bound Function0 receiver as a one-argument suspend function reference whose invocation
 * goes to OptimizelyGraph.dispatch. Building an instance computes the reference name and signature
 * through referenceName and referenceSignature, which both run decode with a shift and mask taken
 * from Android system values. decode keeps its loop index and working state in an
 * ICustomTabsService_Parcel and, for each input char, calls four helpers that MediaBrowserCompat
 * resolves reflectively. The companion counters and keys are shared by every instance, and each
 * call steps the counters without synchronization.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")

package com.velberen.android.identity.featureregistry.internal.optimizely

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

/**
 * Arity 1 matches Function1. The bound receiver is later read back as a Function0 in evaluate, and
 * the name and signature strings are decoded again for each new instance.
 */
internal class FeatureFlaggedOptimizelyRef(boundReceiver: Any?) :
    FunctionReferenceImpl(1, boundReceiver, Intrinsics.Kotlin::class.java, referenceName(), referenceSignature(), 0),
    Function1<Any?, Any?>, SuspendFunction {

    /**
     * Treats its argument as a continuation expecting a Boolean. callSeed is only read, so from
     * its start value 1 the step is 92, which is even, and the call returns evaluate's result
     * while callCounter becomes 92 % 128 = 92.
     */
    override fun invoke(p1: Any?): Any? {
        val pad = 2 % 2
        val step = callSeed + 91
        callCounter = step % 128
        val parity = step % 2
        @Suppress("UNCHECKED_CAST")
        val continuation = p1 as Continuation<Boolean>?
        if (parity != 0) {
            evaluate(continuation)
            throw NullPointerException()
        }
        return evaluate(continuation)
    }

    /**
     * Puts the bound receiver into a one-element array and passes it to OptimizelyGraph.dispatch
     * with a pair of opposite constants and the wall-clock time truncated to Int. With callSeed at
     * 1 the step is 66, so the branch that returns dispatch's result is taken.
     */
    private fun evaluate(continuation: Continuation<in Boolean>?): Any? {
        val pad = 2 % 2
        val step = callSeed + 65
        callCounter = step % 128
        val parity = step % 2
        val args = arrayOf<Any?>(receiver as Function0<*>?)
        val now = System.currentTimeMillis()
        if (parity != 0) {
            OptimizelyGraph.dispatch(args, 766891625, -766891625, now.toInt())
            throw NullPointerException()
        }
        return OptimizelyGraph.dispatch(args, 766891625, -766891625, now.toInt())
    }

    /**
     * Each call rewrites the counters modulo 128, and the three key fields feed the per-character
     * XOR in decode.
     */
    companion object {
        private val decodeTable = byteArrayOf()
        private val decodeBase = 219
        private var decodeCounter = 0
        private var decodeSeed = 1
        private var callCounter = 0
        private var callSeed = 1
        private var keyLong = -2642456613945520702L
        private var keyInt = -412632416
        private var keyChar = '\ubaa0'

        /**
         * shift is 1 minus the sign of the thread CPU time, so it is 0 for a positive time and 1
         * for zero. mask is 60353 plus the sign of the scroll friction. Interning lets equal
         * decoded names share one instance.
         */
        private fun referenceName(): String {
            val threadTime = SystemClock.currentThreadTimeMillis()
            val shift = 1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
            val input = charArrayOf()
            val friction = ViewConfiguration.getScrollFriction()
            val mask = ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 60353).toChar()
            val table = charArrayOf()
            val key = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decode(shift, input, mask, table, key, out)
            return (out[0] as java.lang.String).intern()
        }

        /**
         * resolveSize with an unspecified spec returns the requested size 0, and indexOf on an
         * empty string returns -1, so mask is char 0. The decoded string comes back through the
         * one-element out array.
         */
        private fun referenceSignature(): String {
            val shift = View.resolveSize(0, 0) + 347325122
            val input = charArrayOf()
            val mask = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
            val table = charArrayOf()
            val key = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decode(shift, input, mask, table, key, out)
            return (out[0] as java.lang.String).intern()
        }

        // Decodes the character data with helpers resolved reflectively through MediaBrowserCompat.
        private fun decode(shift: Int, input: CharArray, mask: Char, table: CharArray, key: CharArray, out: Array<Any?>) {
            val pad = 2 % 2
            // The parcel holds the loop index in CoroutineDebuggingKt and receives state from the
            // reflective helpers, and the loop reads the key char back from ArtificialStackFrames.
            val parcel = ICustomTabsService_Parcel()
            val keyLength = key.size
            // The loop rewrites entries in copies, so the caller's key and table arrays stay
            // unchanged.
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            // toChar keeps only the low 16 bits of shift, and the sum wraps within a char.
            tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
            val inputLength = input.size
            val output = CharArray(inputLength)
            parcel.CoroutineDebuggingKt = 0
            val entry = decodeSeed + 27
            decodeCounter = entry % 128
            val entryParity = entry % 2
            // Produces one output char per input char, advancing the parcel's index at the end of
            // each round.
            while (parcel.CoroutineDebuggingKt < inputLength) {
                val round = decodeCounter + 121
                decodeSeed = round % 128
                val roundParity = round % 2
                val firstIndex: Int
                val secondIndex: Int
                try {
                    val firstArgs = arrayOf<Any?>(parcel)
                    // Each helper is first fetched by id. On null it is looked up with arguments
                    // built from Android constants and the listed parameter types, then invoked
                    // statically.
                    var firstMethod = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (firstMethod == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val lookupSize = 16 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        val lookupStart = AndroidCharacter.getMirror('0').code + 2199
                        val maxVolume = AudioTrack.getMaxVolume()
                        firstMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            lookupSize, lookupStart,
                            (59294 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                            937076039, false, "", arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // firstIndex picks the table char to read. secondIndex picks the key and table
                    // slots that are rewritten at the end of the round.
                    firstIndex = (firstMethod as Method).invoke(null, *firstArgs) as Int
                    val secondArgs = arrayOf<Any?>(parcel)
                    var secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (secondMethod == null) {
                        val lookupSize = 14 - TextUtils.indexOf("", '0', 0, 0)
                        val lookupStart = TextUtils.indexOf("", '0') + 598
                        val lookupChar = (ExpandableListView.getPackedPositionGroup(0L) + 54782).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            lookupSize, lookupStart, lookupChar, 2052617870, false,
                            decodeBytes(zero.toShort(), minusOne, (minusOne + 3).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    secondIndex = (secondMethod as Method).invoke(null, *secondArgs) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the cause is
                    // rethrown to surface the helper's own exception.
                    throw e.cause ?: e
                }
                // The key slot cycles every four input chars, so keyCopy must hold at least four
                // chars or indexing fails.
                val mixedKey = keyCopy[parcel.CoroutineDebuggingKt % 4].code * 32718
                val tableChar = tableCopy[firstIndex]
                try {
                    val thirdArgs = arrayOfNulls<Any>(3)
                    thirdArgs[2] = tableChar.code
                    thirdArgs[1] = mixedKey
                    thirdArgs[0] = parcel
                    // The third helper takes the parcel, the scaled key char and the table char.
                    // Its effect reaches the loop only through the parcel's fields.
                    var thirdMethod = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (thirdMethod == null) {
                        val uptime = SystemClock.uptimeMillis()
                        val lookupSize = 20 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val lookupStart = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 800
                        val lookupChar = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        thirdMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            lookupSize, lookupStart, lookupChar, -1676170234, false,
                            decodeBytes(zero.toShort(), minusOne, (-minusOne).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (thirdMethod as Method).invoke(null, *thirdArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The fourth helper turns the scaled key char at secondIndex and the table char
                // into the replacement table char.
                val mixedIndexKey = keyCopy[secondIndex].code * 32718
                val indexChar = tableCopy[firstIndex]
                val nextChar: Char = try {
                    val fourthArgs = arrayOfNulls<Any>(2)
                    fourthArgs[1] = indexChar.code
                    fourthArgs[0] = mixedIndexKey
                    var fourthMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (fourthMethod == null) {
                        val lookupSize = Color.blue(0) + 43
                        val minVolume = AudioTrack.getMinVolume()
                        val lookupStart = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1259
                        val lookupChar = (16855 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        fourthMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            lookupSize, lookupStart, lookupChar, 1857473474, false,
                            decodeBytes(zero.toShort(), minusOne, (minusOne + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (fourthMethod as Method).invoke(null, *fourthArgs) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Rewriting both slots makes each output char depend on all earlier rounds, so
                // chars cannot be decoded on their own.
                tableCopy[secondIndex] = nextChar
                keyCopy[secondIndex] = parcel.ArtificialStackFrames
                val outIndex = parcel.CoroutineDebuggingKt
                val inputChar = input[parcel.CoroutineDebuggingKt]
                // XORs the updated key char with the input char, then with the three companion
                // keys, each first XORed with the same 64-bit constant. Only the low 16 bits
                // remain after toChar.
                output[outIndex] = (
                    (keyCopy[secondIndex].code xor inputChar.code).toLong()
                        xor (keyLong xor 0xe14dfb12e767baa0UL.toLong())
                        xor (keyInt.toLong() xor 0xe14dfb12e767baa0UL.toLong()).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0xe14dfb12e767baa0UL.toLong()).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                parcel.CoroutineDebuggingKt++
            }
            val result = String(output)
            val exit = decodeSeed + 87
            decodeCounter = exit % 128
            if (exit % 2 != 0) {
                val unused = 90 / 0
                out[0] = result
                return
            }
            // The result is handed back through out[0], not as a return value.
            out[0] = result
        }

        // Builds a string from the running sum of the table bytes.
        private fun decodeBytes(count: Short, start: Byte, offset: Int): String {
            // value starts at 69 minus offset and position at start plus 4. Each round stores
            // value's low byte, then advances position and adds table[position]. Every caller here
            // passes count 0, so last is 0, one byte is written, and the loop returns before
            // reading the table.
            val table = decodeTable
            var value = 69 - offset
            var position = start + 4
            val last = count * 3
            val bytes = ByteArray(last + 1)
            var index: Int
            if (table == null) {
                index = 0
                value = position + value
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // The hibyte constructor sets each char to (0 shl 8) or (byte and 0xff), so
                    // every char lies in 0 to 255.
                    return java.lang.String(bytes, 0).toString()
                }
                index++
                value += table[position]
            }
        }
    }
}
