/*
 * Limits continuations to EmptyCoroutineContext. The constructor accepts a null completion, or one
 * whose context is EmptyCoroutineContext, and otherwise throws IllegalArgumentException with a
 * message that decodeChars produces at run time. decodeChars turns each char into a Long through a
 * reflective helper, XORs it with a mask derived from seedKey and narrows the result back to a
 * char; decodeBytes builds the helper names from running sums over tableBytes. Companion counters,
 * updated modulo 128 on each use, steer extra branches and are shared by every instance.
 */
package kotlin.coroutines.jvm.internal

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Continuation base that only runs in [EmptyCoroutineContext]; a completion with any other
 * context is rejected with an [IllegalArgumentException].
 */
abstract class RestrictedContinuationImpl : BaseContinuationImpl {
    /**
     * The completion reaches the BaseContinuationImpl constructor before the check runs, so the
     * superclass sees it even when it is then rejected.
     */
    constructor(completion: Continuation<Any?>?) : super(completion) {
        if (completion != null) {
            // Identity comparison: only the EmptyCoroutineContext object itself passes, not any
            // other context that happens to be empty.
            if (completion.context === EmptyCoroutineContext) {
                // From the initial flowCounter of 0 the sum is 1, which is odd, so the constructor
                // returns normally.
                val next = flowCounter + 1
                flowState = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
            } else {
                // The decode key is the dead-char result plus 59009; a result of 0 gives 59009.
                val key = KeyEvent.getDeadChar(0, 0) + 59009
                val chars = charArrayOf()
                val result = arrayOfNulls<Any>(1)
                decodeChars(key, chars, result)
                val message = (result[0] as String).intern().toString()
                throw IllegalArgumentException(message)
            }
        } else {
            // A null completion is accepted, and only the counters change.
            val next = flowCounter + 37
            flowState = next % 128
        }
    }

    companion object {
         /** Encoded byte table for [decodeBytes]. */
         private val tableBytes: ByteArray = byteArrayOf()
         /** Seed value kept alongside the byte table; not read anywhere. */
         private const val BYTE_TABLE_SEED = 117
         // State counters that drive the opaque branches.
         private var decodeCounter: Int = 0
         private var decodeToggle: Int = 1
         private var flowCounter: Int = 0
         private var flowState: Int = 1
         /**
          * XORed with a fixed constant in decodeChars to form the mask that is applied to every
          * decoded Long.
          */
         private var seedKey: Long = -8221653424749299242L

        /** Decodes [charArray] into a string and stores it in charArray2[0]. */
        private fun decodeChars(i: Int, charArray: CharArray,
                                charArray2: Array<Any?>) {
            // cipherHelper carries the key (ArtificialStackFrames) and the loop position (a) and
            // is passed to each reflective helper call.
            val cipherHelper = RemoteActionCompatParcelizer()
            cipherHelper.ArtificialStackFrames = i
            val length = charArray.size
            val jArray = LongArray(length)
            cipherHelper.a = 0
            while (cipherHelper.a < charArray.size) {
                val index = cipherHelper.a
                val c = charArray[cipherHelper.a]
                // Each char code goes, together with cipherHelper twice, to a three-argument
                // reflective helper whose result is cast to Long.
                val longValue: Long = try {
                    val argValue = arrayOfNulls<Any>(3)
                    argValue[2] = cipherHelper
                    argValue[1] = cipherHelper
                    argValue[0] = c.code
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            36 - KeyEvent.getModifierMetaStateMask().toByte(),
                            282 - android.os.Process.getGidForName(""), TextUtils.indexOf("", "").toChar(),
                            871061962, false, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *argValue) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // XOR with the same mask can be undone, so applying seedKey xor the constant
                // recovers or hides the value equally.
                jArray[index] = longValue xor (seedKey xor 0x63ac783c8156cb00L)
                try {
                    val argValue = arrayOf<Any?>(cipherHelper, cipherHelper)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val nameOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 21
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val classOffset = 659 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                        val minVolume = AudioTrack.getMinVolume()
                        val keyChar = (23601 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, classOffset, keyChar,
                            -930504990, false, decodeBytes(zero.toInt(), zero.toShort(), zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *argValue)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val cArray = CharArray(length)
            cipherHelper.a = 0
            val pass = decodeToggle + 67
            decodeCounter = pass % 128
            // Second pass: each Long is narrowed to Int and then to Char, keeping the low 16 bits;
            // for example, 0x12345 becomes the char 0x2345.
            while (cipherHelper.a < charArray.size) {
                val step = decodeCounter + 91
                decodeToggle = step % 128
                if (step % 2 == 0) {
                    cArray[cipherHelper.a] = jArray[cipherHelper.a].toInt().toChar()
                    try {
                        val argValue = arrayOf<Any?>(cipherHelper, cipherHelper)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            val nameOffset = (ViewConfiguration.getLongPressTimeout() shr 16) + 21
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val classOffset = (if (elapsedRealtimeNanos < 0L) -1
                            else if (elapsedRealtimeNanos == 0L) 0 else 1) + 659
                            val keyChar = (23600 - TextUtils.lastIndexOf("", '0')).toChar()
                            val zero: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, classOffset, keyChar,
                                -930504990, false, decodeBytes(zero.toInt(), zero.toShort(), zero),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *argValue)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                cArray[cipherHelper.a] = jArray[cipherHelper.a].toInt().toChar()
                try {
                    val argValue = arrayOf<Any?>(cipherHelper, cipherHelper)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val nameOffset = 21 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val classOffset = 660 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val keyChar = (23601 - TextUtils.indexOf("", "", 0, 0)).toChar()
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, classOffset, keyChar,
                            -930504990, false, decodeBytes(zero.toInt(), zero.toShort(), zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *argValue)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The finished string is returned through charArray2[0] rather than as a return value.
            charArray2[0] = String(cArray)
        }

        /** Builds a Latin-1 string from running sums over [tableBytes]. */
        private fun decodeBytes(i: Int, s: Short, b: Byte): String {
            // Builds s*2+1 bytes: the first is 100 - 4*b, and each later byte adds the next
            // tableBytes entry, starting at index 4 - 2*i; for example, s = 2 yields five bytes.
            var tableIndex = 3 - i * 2
            val bArray = tableBytes
            var value = 100 - b * 4
            val last = s * 2
            val bArray2 = ByteArray(last + 1)
            var outIndex: Int
            if (bArray == null) {
                outIndex = 0
                value = last + value
            } else {
                outIndex = 0
            }
            while (true) {
                bArray2[outIndex] = value.toByte()
                tableIndex++
                if (outIndex == last) {
                    // Returns once index last is written, so the tableBytes entry past the final
                    // byte is never added.
                    return String(bArray2, Charsets.ISO_8859_1)
                }
                outIndex++
                value += bArray[tableIndex]
            }
        }
    }

    /**
     * Reports EmptyCoroutineContext, matching the only completion context the constructor admits;
     * each read also advances the shared counters.
     */
    override val context: CoroutineContext
        get() {
            val entry = flowState + 3
            flowCounter = entry % 128
            val context: CoroutineContext = EmptyCoroutineContext
            val exit = flowCounter + 121
            flowState = exit % 128
            return context
        }
}
