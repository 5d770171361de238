/*
 * Implements UploadImageManager as a CoroutineScope whose coroutine context, job cancellation and
 * suspend file-id lookup all pass an argument array, two integer constants and a hash to
 * dispatchCall, then cast whatever comes back. The companion holds shared counters (flowState,
 * flowSeed, callState, callSeed) that several methods advance modulo 128 and branch on by parity,
 * so earlier calls decide which branch later calls take. Two string decoders rebuild text from
 * char input by fetching helper methods from MethodCache under an integer key and calling resolve
 * when the lookup returns null, using names built by decodeMethodName, then invoking them
 * statically by reflection. Each decoder returns its string through element 0 of the array passed
 * in, and rethrows the cause of any wrapped reflection failure.
 */
package com.velberen.android.identity.govid.ui.uploadimage

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.CroppingModeConfig
import com.velberen.android.identity.govid.common.internal.data.model.ImageData
import com.velberen.android.identity.govid.common.internal.data.model.ImageType
import com.velberen.android.identity.govid.common.internal.data.model.UploadImageResult
import java.lang.reflect.Method
import java.security.MessageDigest
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import o.IntBox
import runtime.MethodCache
import runtime.Permuter

/**
 * Each override and getFileId puts this instance first in the Any? array given to dispatchCall,
 * and passes System.identityHashCode(this) as the last argument.
 */
class UploadImageManagerImpl : UploadImageManager, CoroutineScope {

    /**
     * coroutineContextHandler reads coroutineContext from this scope, so this field is where the
     * manager's context comes from on that path.
     */
    private val scope: CoroutineScope
    private val dataLayer: DataLayer
    private val dispatchers: IdentityDispatchers
    private val croppingConfig: CroppingModeConfig
    /**
     * Nullable and starts as null; nothing shown here assigns it.
     */
    private var uploadWrapper: UploadWrapper? = null
    private val bytes: ByteArray

    /**
     * A ClassCastException is thrown if dispatchCall returns something other than a
     * CoroutineContext; coroutineContextHandler expects this same one-element array shape, with
     * the instance at index 0.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatchCall(
            arrayOf<Any?>(this), -1461500275, 1461500278,
            System.identityHashCode(this)
        ) as CoroutineContext

    /**
     * The value dispatchCall returns is discarded, so cancellation is observed only through its
     * side effects.
     */
    override fun cancelJobs() {
        dispatchCall(arrayOf<Any?>(this), 280519865, -280519859, System.identityHashCode(this))
    }

    /**
     * The continuation goes last in the argument array, and whatever dispatchCall returns becomes
     * this block's value: by the suspendCoroutineUninterceptedOrReturn contract that is either the
     * Result itself or COROUTINE_SUSPENDED, in which case the caller resumes only when the
     * continuation is resumed.
     */
    private suspend fun getFileId(
        fileIdInfo: FileIdInfo?,
        imageData: ImageData,
        imageType: ImageType
    ): Result<FileIdInfo> = suspendCoroutineUninterceptedOrReturn { continuation ->
        dispatchCall(
            arrayOf(this, fileIdInfo, imageData, imageType, continuation), -775073212, 775073217,
            System.identityHashCode(this)
        )
    }

    companion object {
        /**
         * Read at index 3 to derive the offsets given to decodeMethodName, which also walks this
         * table forward from a computed start index.
         */
        private val nameBytes = byteArrayOf()
        /**
         * flowState and flowSeed are each recomputed from the other plus a constant, modulo 128,
         * so once both start in 0..127 they stay in that range; for example flowSeed 0 plus 95
         * gives flowState 95, odd parity.
         */
        private var flowState = 0
        private var flowSeed = 0
        /**
         * callState and callSeed follow the same scheme as the flow pair but are advanced only by
         * coroutineContextHandler, newDigest and decodedName.
         */
        private var callState = 0
        private var callSeed = 0
        /**
         * Must be non-null before decodeFromTable runs, because it is read with !! and would throw
         * NullPointerException otherwise.
         */
        private var encodedChars: CharArray? = null
        /**
         * Passed as the third argument of the second per-char helper in decodeFromTable.
         */
        private var charKey = 0L
        /**
         * XORed with a fixed constant to key Permuter.permute, and also passed unchanged with
         * every char to the first helper in decodePermuted.
         */
        private var stringKey = 0L

        // Decodes a string by permuting the input chars and resolving each one through reflected helpers.
        @JvmStatic
        private fun decodePermuted(i: Int, cs: CharArray, os: Array<Any?>) {
            val i1 = 2 % 2
            val permuter = Permuter()
            // The first four chars of the permuted array act as a rolling key: each later char is
            // XORed with the key char at index % 4, so index 5 pairs with cs1[1] and index 8 with
            // cs1[0].
            val cs1 = Permuter.permute(stringKey xor 0xfd7ea5f3076c89feUL.toLong(), cs, i)
            permuter.index = 4
            val i2 = flowSeed + 95
            flowState = i2 % 128
            val i3 = i2 % 2
            try {
                while (permuter.index < cs1.size) {
                    val i4 = flowSeed + 25
                    flowState = i4 % 128
                    val i5 = i4 % 2
                    // outIndex is the char's position in the output string, so index 4 maps to
                    // output position 0.
                    permuter.outIndex = permuter.index - 4
                    val i6 = permuter.index
                    val l = (cs1[permuter.index].code xor cs1[permuter.index % 4].code).toLong()
                    val l1 = permuter.outIndex.toLong()
                    val l2 = stringKey
                    var os1: Array<Any?> = arrayOfNulls(3)
                    os1[2] = l2
                    os1[1] = l1
                    os1[0] = l
                    var o1: Any? = MethodCache.lookup(-2017583314)
                    if (o1 == null) {
                        val i7 = 25 - View.combineMeasuredStates(0, 0)
                        val i8 = 1833 - TextUtils.indexOf("", '0')
                        val c = (38002 - TextUtils.getOffsetAfter("", 0)).toChar()
                        val b = (-nameBytes[3]).toByte()
                        val b1 = (b + 1).toByte()
                        o1 = MethodCache.resolve(
                            i7, i8, c, 1668763518, false,
                            decodeMethodName(b.toShort(), b1.toInt(), b1),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    val charValue = (o1 as Method).invoke(null, *os1) as Char
                    cs1[i6] = charValue
                    // This helper gets the permuter as both arguments and is the only step that
                    // can change permuter.index, since nothing else in the loop advances it.
                    os1 = arrayOf(permuter, permuter)
                    o1 = MethodCache.lookup(1673083216)
                    if (o1 == null) {
                        val i7 = (android.os.Process.myPid() shr 22) + 31
                        val i8 = (ViewConfiguration.getTouchSlop() shr 8) + 436
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val c = (31775 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                        val b = (-nameBytes[3]).toByte()
                        val b1 = (b + 3).toByte()
                        o1 = MethodCache.resolve(
                            i7, i8, c, -2022676224, false,
                            decodeMethodName(b.toShort(), b1.toInt(), (b1 - 2).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (o1 as Method).invoke(null, *os1)
                }
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so
                // rethrowing the cause surfaces the helper's own exception; other throwables with
                // no cause are rethrown as they are.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // The result skips the four key chars, so a 10-char permuted array gives a 6-char
            // string; an array shorter than 4 would make the length negative and throw.
            os[0] = String(cs1, 4, cs1.size - 4)
        }

        // Decodes a string from the encoded char table, one char at a time through reflected helpers.
        @JvmStatic
        private fun decodeFromTable(c: Char, i: Int, i1: Int, os: Array<Any?>) {
            val i2 = 2 % 2
            val box = IntBox()
            // One long per output char; i is both the output length and the number of encodedChars
            // entries read.
            val ls = LongArray(i)
            box.value = 0
            val i3 = flowState + 73
            flowSeed = i3 % 128
            val i4 = i3 % 2
            try {
                while (box.value < i) {
                    val i5 = flowSeed + 113
                    flowState = i5 % 128
                    // Only the source index differs between the branches: odd parity reads
                    // encodedChars[i1 shr i6], even reads encodedChars[i1 + i6]. With i1 = 8 and
                    // i6 = 2 that is index 2 versus index 10; the helper calls that follow are
                    // identical.
                    if (i5 % 2 != 0) {
                        val i6 = box.value
                        val c1 = encodedChars!![i1 shr i6]
                        var os1: Array<Any?> = arrayOf(c1.code)
                        var o1: Any? = MethodCache.lookup(660603269)
                        if (o1 == null) {
                            val i7 = Gravity.getAbsoluteGravity(0, 0) + 30
                            val i8 = 771 - Color.blue(0)
                            val c2 = ((ViewConfiguration.getScrollBarSize() shr 8) + 38418).toChar()
                            val b = (-nameBytes[3]).toByte()
                            val b1 = (b + 4).toByte()
                            o1 = MethodCache.resolve(
                                i7, i8, c2, -1012313643, false,
                                decodeMethodName(b.toShort(), b1.toInt(), (b1 - 3).toByte()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        // The first helper maps the raw char code to a long, which becomes the
                        // first argument of the combining helper along with the position, charKey
                        // and c.
                        val longValue = (o1 as Method).invoke(null, *os1) as Long
                        val l = i6.toLong()
                        val l1 = charKey
                        os1 = arrayOfNulls(4)
                        os1[3] = c.code
                        os1[2] = l1
                        os1[1] = l
                        os1[0] = longValue
                        o1 = MethodCache.lookup(-2045371220)
                        if (o1 == null) {
                            o1 = MethodCache.resolve(
                                (KeyEvent.getMaxKeyCode() shr 16) + 32,
                                192 - TextUtils.getCapsMode("", 0, 0),
                                (View.MeasureSpec.getSize(0) + 65160).toChar(), 1658801404, false, "",
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                            )
                        }
                        val longValue1 = (o1 as Method).invoke(null, *os1) as Long
                        // Stored at the captured position i6, so the slot matches the encodedChars
                        // entry just read even if the next call moves box.value.
                        ls[i6] = longValue1
                        // box is passed as both arguments, and this call is the only step in the
                        // loop that can change box.value, so the loop ends only if this helper
                        // advances it.
                        os1 = arrayOf(box, box)
                        o1 = MethodCache.lookup(-1967682321)
                        if (o1 == null) {
                            val i7 = 16 - TextUtils.indexOf("", '0')
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val i8 = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 2182
                            val c2 = ((ViewConfiguration.getTouchSlop() shr 8) + 32849).toChar()
                            val b = nameBytes[3]
                            val b1 = (-b).toByte()
                            o1 = MethodCache.resolve(
                                i7, i8, c2, 1853807807, false,
                                decodeMethodName(b1.toShort(), b1.toInt() and 0x37, (b - 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (o1 as Method).invoke(null, *os1)
                    } else {
                        val i6 = box.value
                        val c1 = encodedChars!![i1 + i6]
                        var os1: Array<Any?> = arrayOf(c1.code)
                        var o1: Any? = MethodCache.lookup(660603269)
                        if (o1 == null) {
                            val i7 = 30 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val i8 = (ViewConfiguration.getPressedStateDuration() shr 16) + 771
                            val c2 = (38418 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                            val b = (-nameBytes[3]).toByte()
                            val b1 = (b + 4).toByte()
                            o1 = MethodCache.resolve(
                                i7, i8, c2, -1012313643, false,
                                decodeMethodName(b.toShort(), b1.toInt(), (b1 - 3).toByte()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        val longValue = (o1 as Method).invoke(null, *os1) as Long
                        val l = i6.toLong()
                        val l1 = charKey
                        os1 = arrayOfNulls(4)
                        os1[3] = c.code
                        os1[2] = l1
                        os1[1] = l
                        os1[0] = longValue
                        o1 = MethodCache.lookup(-2045371220)
                        if (o1 == null) {
                            o1 = MethodCache.resolve(
                                32 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                Color.green(0) + 192,
                                (65160 - View.resolveSize(0, 0)).toChar(), 1658801404, false, "",
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                            )
                        }
                        val longValue1 = (o1 as Method).invoke(null, *os1) as Long
                        ls[i6] = longValue1
                        os1 = arrayOf(box, box)
                        o1 = MethodCache.lookup(-1967682321)
                        if (o1 == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val i7 = 17 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                            val i8 = 2183 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val c2 = (32849 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                            val b = nameBytes[3]
                            val b1 = (-b).toByte()
                            o1 = MethodCache.resolve(
                                i7, i8, c2, 1853807807, false,
                                decodeMethodName(b1.toShort(), b1.toInt() and 0x37, (b - 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (o1 as Method).invoke(null, *os1)
                    }
                    // After each char, flowSeed is recomputed from flowState, which changes the
                    // parity the next iteration tests.
                    val i6 = flowState + 97
                    flowSeed = i6 % 128
                    val i7 = i6 % 2
                }
                // Second pass: each long becomes a char by truncating to Int and then to Char,
                // which keeps the low 16 bits, so 0x10041L becomes 65601 and then 'A'.
                val cs = CharArray(i)
                box.value = 0
                val i5 = flowState + 7
                flowSeed = i5 % 128
                val i6 = i5 % 2
                while (box.value < i) {
                    val i7 = flowSeed + 89
                    flowState = i7 % 128
                    if (i7 % 2 != 0) {
                        cs[box.value] = ls[box.value].toInt().toChar()
                        val os1: Array<Any?> = arrayOf(box, box)
                        var o1: Any? = MethodCache.lookup(-1967682321)
                        if (o1 == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val i8 = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 16
                            val i9 = 2183 - TextUtils.indexOf("", "", 0)
                            val length = PointF.length(0.0f, 0.0f)
                            val c1 = (32849 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar()
                            val b = nameBytes[3]
                            val b1 = (-b).toByte()
                            o1 = MethodCache.resolve(
                                i8, i9, c1, 1853807807, false,
                                decodeMethodName(b1.toShort(), b1.toInt() and 0x37, (b - 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (o1 as Method).invoke(null, *os1)
                        val i8 = 8 / 0
                        continue
                    }
                    // Same narrowing as the odd branch; the box, box helper again decides whether
                    // box.value reaches i and ends the loop.
                    cs[box.value] = ls[box.value].toInt().toChar()
                    val os1: Array<Any?> = arrayOf(box, box)
                    var o1: Any? = MethodCache.lookup(-1967682321)
                    if (o1 == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val i8 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 17
                        val i9 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2183
                        val c1 = (View.resolveSize(0, 0) + 32849).toChar()
                        val b = nameBytes[3]
                        val b1 = (-b).toByte()
                        o1 = MethodCache.resolve(
                            i8, i9, c1, 1853807807, false,
                            decodeMethodName(b1.toShort(), b1.toInt() and 0x37, (b - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (o1 as Method).invoke(null, *os1)
                }
                // The finished chars go back through os[0], since the function itself returns
                // Unit.
                os[0] = String(cs)
            } catch (e: Throwable) {
                // Unwraps a reflection failure the same way decodePermuted does, so callers see
                // the helper's own exception.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }

        /**
         * Casts os[0] to UploadImageManagerImpl, which throws ClassCastException for any other
         * type, and returns that instance's scope.coroutineContext after advancing callState from
         * callSeed + 103.
         */
        @JvmStatic
        private fun coroutineContextHandler(os: Array<Any?>): Any? {
            val impl = os[0] as UploadImageManagerImpl
            val i = 2 % 2
            val i1 = callSeed + 103
            callState = i1 % 128
            val i2 = i1 % 2
            val scope = impl.scope
            if (i2 != 0) {
                scope.coroutineContext
                throw NullPointerException()
            }
            return scope.coroutineContext
        }

        /**
         * Unlike the instance dispatches, this passes the current time truncated to Int as the
         * last argument instead of an identity hash, and casts the result to Boolean.
         */
        @JvmStatic
        private fun isSuccess(result: Result<UploadImageResult>): Boolean {
            return dispatchCall(
                arrayOf<Any?>(result), 1502656158, -1502656156,
                System.currentTimeMillis().toInt()
            ) as Boolean
        }

        /**
         * Uses the same current-time argument as isSuccess; a ClassCastException is thrown if
         * dispatchCall returns something other than a Boolean.
         */
        @JvmStatic
        private fun isCancellation(e: Throwable): Boolean {
            return dispatchCall(
                arrayOf<Any?>(e), 282673250, -282673250,
                System.currentTimeMillis().toInt()
            ) as Boolean
        }

        /**
         * Returns the MessageDigest from createDigest, advancing callState from callSeed + 67
         * before the call and callSeed from callState + 107 after it.
         */
        @JvmStatic
        fun newDigest(): MessageDigest {
            val i = 2 % 2
            val i1 = callSeed + 67
            callState = i1 % 128
            if (i1 % 2 != 0) {
                createDigest()
                throw NullPointerException()
            }
            val digest = createDigest()
            val i2 = callState + 107
            callSeed = i2 % 128
            val i3 = i2 % 2
            return digest
        }

        /**
         * Delegates to decodeName(b), first advancing callSeed from callState + 39.
         */
        @JvmStatic
        fun decodedName(b: Byte): CharSequence {
            val i = 2 % 2
            val i1 = callState + 39
            callSeed = i1 % 128
            val i2 = i1 % 2
            val sequence = decodeName(b)
            if (i2 == 0) {
                val i3 = 88 / 0
            }
            return sequence
        }

        // Builds a reflected method name from the name byte table.
        @JvmStatic
        private fun decodeMethodName(s: Short, i: Int, b: Byte): String {
            val i1 = b * 3
            var i2 = 120 - i
            var i3 = s + 4
            val bs = nameBytes
            val bs1 = ByteArray(1 - i1)
            val i4 = 0 - i1
            var i5: Int
            if (bs == null) {
                i5 = 0
                i2 = i3 + -i4
            } else {
                i5 = 0
            }
            while (true) {
                // i3 is incremented before every read, which is why the first read lands on s + 5
                // rather than s + 4.
                i3++
                bs1[i5] = i2.toByte()
                val i6 = i5 + 1
                // The loop stops right after writing position i4 = -3 * b, the last slot of bs1,
                // so the table is read one time fewer than the number of bytes written.
                if (i5 == i4) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars
                    // as bs1 has bytes.
                    return String(bs1, Charsets.ISO_8859_1)
                }
                val b1 = bs[i3]
                i5 = i6
                // Table entries are subtracted with Int arithmetic and only narrowed by toByte on
                // the next write, so the running value can leave the byte range in between without
                // losing its low 8 bits.
                i2 += -b1
            }
        }
    }
}
