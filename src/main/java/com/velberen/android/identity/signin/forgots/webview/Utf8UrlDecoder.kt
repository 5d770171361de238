/*
 * URL-decodes a string with java.net.URLDecoder, taking the charset name from a char cipher
 * instead of a literal. invoke hands off to the static decode. decode derives a key offset and a
 * mask from ViewConfiguration values, has decryptChars fill a one-slot out array, and passes the
 * interned result as the charset. decryptChars uses an ICustomTabsService_Parcel whose
 * CoroutineDebuggingKt field is its loop index, resolves its helper methods reflectively through
 * MediaBrowserCompat, and gets member names from buildName. The companion counters are shared by
 * every instance and are updated on each call without locking.
 */
package com.velberen.android.identity.signin.forgots.webview

import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.net.URLDecoder
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

/**
 * Instances hold no fields of their own, so every Utf8UrlDecoder reads and writes the same
 * companion counters.
 */
class Utf8UrlDecoder : (String) -> String {
    override fun invoke(p1: String): String {
        // callSeed + 99 is stored mod 128 into callCounter, which decode reads next; from the
        // initial callSeed of 1 the first call gives 100, an even sum, so decode's result is
        // returned.
        val round = callSeed + 99
        callCounter = round % 128
        if (round % 2 != 0) {
            decode(p1)
            throw NullPointerException()
        }
        val result = decode(p1)
        // By now decode has rewritten callSeed, to 41 on the first call, so this leaves
        // callCounter at 72 for the next call.
        val next = callSeed + 31
        callCounter = next % 128
        return result
    }

    companion object {
        private val NAME_DATA = byteArrayOf()
        private const val NAME_SEED = 184
        private var cipherCounter = 0
        private var cipherSeed = 1
        private var callCounter = 0
        private var callSeed = 1
        /**
         * Key material folded into every output char by decryptChars; there each field is first
         * xored with the same 64-bit constant.
         */
        private var keyLong = -3026962016689107692L
        private var keyInt = -412632416
        private var keyChar = '\ubaa0'

        @JvmStatic
        fun decode(s: String): String {
            val round = callCounter + 79
            callSeed = round % 128
            // Both values shift a ViewConfiguration timeout right by 16, so any timeout below
            // 65536 ms adds nothing, leaving keyOffset at 130796832 and mask at char 11228.
            val keyOffset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 130796832
            val mask = (11228 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
            // the charset name is produced by the char cipher below
            val out = arrayOfNulls<Any>(1)
            // decryptChars reports through the out array, not a return value, so the cast below
            // fails with an exception unless slot 0 holds a String.
            decryptChars(keyOffset, CharArray(0), mask, CharArray(0), CharArray(0), out)
            // URLDecoder.decode with a named charset throws UnsupportedEncodingException for a
            // name the platform does not know; intern() makes equal names share one String
            // instance.
            val decoded = URLDecoder.decode(s, (out[0] as String).intern())
            // On the first call callCounter is 100, so next is 169, which is odd; the decoded text
            // is returned and callSeed becomes 41.
            val next = callCounter + 69
            callSeed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return decoded
        }

        /**
         * Runs a per-char stream cipher: seed and table are copied so the caller's arrays are left
         * as they are, the copies are keyed with mask and keyOffset, and each data char is xored
         * with an evolving state char and key-derived terms. seed must be non-empty and table must
         * hold at least three chars, or the keying steps throw ArrayIndexOutOfBoundsException.
         */
        private fun decryptChars(keyOffset: Int, data: CharArray, mask: Char, table: CharArray, seed: CharArray, out: Array<Any?>) {
            val parcel = ICustomTabsService_Parcel()
            val state = seed.copyOf()
            val mixTable = table.copyOf()
            state[0] = (state[0].code xor mask.code).toChar()
            mixTable[2] = (mixTable[2].code + keyOffset).toChar()
            val result = CharArray(data.size)
            // The parcel's CoroutineDebuggingKt field serves as the loop index, and the same
            // parcel is passed to each reflective helper.
            parcel.CoroutineDebuggingKt = 0
            while (parcel.CoroutineDebuggingKt < data.size) {
                val round = cipherSeed + 29
                cipherCounter = round % 128
                val first = try {
                    // A lookup by numeric id; on a null result the method is resolved through the
                    // longer overload with computed arguments, then cast to Method and invoked
                    // statically with the parcel, and its Int picks the mixTable slot.
                    var firstIndex = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (firstIndex == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        firstIndex = MediaBrowserCompat.CoroutineDebuggingKt(
                            16 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                            2247 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (TextUtils.indexOf("", '0') + 59294).toChar(), 937076039, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (firstIndex as Method).invoke(null, parcel) as Int
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the original error; failures with no cause,
                    // such as a bad cast, are rethrown unchanged.
                    throw e.cause ?: e
                }
                val second = try {
                    var secondIndex = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (secondIndex == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        // Each comparison collapses a platform result to -1, 0 or 1; 0
                        // quarter-seconds converts to 0.0 degrees and a zero vector has length 0,
                        // so lookupLength is 15 and lookupKey is char 54782.
                        val lookupLength = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 15
                        val lookupOffset = 596 - TextUtils.indexOf("", '0', 0)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val lookupKey = ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 54782).toChar()
                        val nameStart: Byte = 2
                        // nameShift is 0, so buildName gets zero for both shift and offset here,
                        // as at every call site in this class.
                        val nameShift = (nameStart - 2).toByte()
                        secondIndex = MediaBrowserCompat.CoroutineDebuggingKt(
                            lookupLength, lookupOffset, lookupKey, 2052617870, false,
                            buildName(nameStart.toInt(), nameShift.toInt(), nameShift.toInt()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (secondIndex as Method).invoke(null, parcel) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The state char is taken at index mod 4, so state needs at least four chars once
                // the loop runs.
                val product = state[parcel.CoroutineDebuggingKt % 4].code * 32718
                val tableChar = mixTable[first]
                try {
                    // The step method's return value is ignored, so its effect can reach this loop
                    // only through the parcel it receives.
                    var step = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (step == null) {
                        val lookupLength = View.combineMeasuredStates(0, 0) + 19
                        val lookupOffset = 801 - ExpandableListView.getPackedPositionGroup(0L)
                        val lookupKey = View.MeasureSpec.getMode(0).toChar()
                        val nameStart: Byte = 1
                        val nameShift = (nameStart - 1).toByte()
                        step = MediaBrowserCompat.CoroutineDebuggingKt(
                            lookupLength, lookupOffset, lookupKey, -1676170234, false,
                            buildName(nameStart.toInt(), nameShift.toInt(), nameShift.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (step as Method).invoke(null, parcel, product, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mix method's Char replaces mixTable[second], so later passes read a table
                // altered by earlier ones.
                val secondProduct = state[second].code * 32718
                val secondTableChar = mixTable[first]
                val mixed = try {
                    var mix = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (mix == null) {
                        val lookupLength = TextUtils.indexOf("", '0', 0) + 44
                        val lookupOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1259
                        val lookupKey = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 16855).toChar()
                        val nameStart: Byte = 0
                        val nameShift = nameStart
                        mix = MediaBrowserCompat.CoroutineDebuggingKt(
                            lookupLength, lookupOffset, lookupKey, 1857473474, false,
                            buildName(nameStart.toInt(), nameShift.toInt(), nameShift.toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (mix as Method).invoke(null, secondProduct, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mixTable[second] = mixed
                // This method never assigns ArtificialStackFrames itself; the value read is
                // whatever the parcel holds after the helper calls, and this new state char is the
                // one xored into the output.
                state[second] = parcel.ArtificialStackFrames
                val position = parcel.CoroutineDebuggingKt
                val dataChar = data[parcel.CoroutineDebuggingKt]
                // The Int and Char key terms are narrowed with toInt and toChar before widening
                // back to Long, so only their low 32 or 16 bits survive, and the final
                // toInt().toChar() keeps the low 16 bits of the whole xor.
                result[position] = (state[second].code.toLong() xor dataChar.code.toLong()
                        xor (keyLong xor -0x1eb204ed18984560L)
                        xor (keyInt.toLong() xor -0x1eb204ed18984560L).toInt().toLong()
                        xor (keyChar.code.toLong() xor -0x1eb204ed18984560L).toInt().toChar().code.toLong()).toInt().toChar()
                // The index is advanced only here, so the loop runs data.size times unless a
                // helper also changes the field.
                parcel.CoroutineDebuggingKt++
            }
            val decrypted = String(result)
            val finalRound = cipherSeed + 115
            cipherCounter = finalRound % 128
            out[0] = decrypted
        }

        // builds a short member name for the reflective lookups
        private fun buildName(start: Int, shift: Int, offset: Int): String {
            // The first byte is 69 - start, and later bytes add NAME_DATA steps; with shift 0 the
            // array has one slot and last is 0, so the loop returns after the first write without
            // reading NAME_DATA.
            var value = 69 - start
            val source = NAME_DATA
            var index = 3 - offset * 2
            val doubled = shift * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val step = source[index]
                position++
                value += step
            }
        }
    }
}
