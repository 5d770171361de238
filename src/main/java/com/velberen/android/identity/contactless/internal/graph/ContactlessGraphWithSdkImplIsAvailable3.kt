/*
 * Works out a ContactlessAvailability from two flags as a three-argument suspend lambda. invoke
 * casts its arguments to the NFC flag, the failure flag and the continuation. createAndRun copies
 * them into a new instance and runs invokeSuspend once, which returns the verdict without
 * suspending. The companion counters are shared by every instance and call, and each is set as
 * (another counter plus a constant) % 128, so they stay in 0..127. A label other than 0 throws an
 * IllegalStateException whose message decodeInto builds, using names from decodeName, the key
 * table keyD and a sixteen-round Feistel loop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.contactless.internal.graph

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.contactless.ContactlessAvailability
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat

/**
 * Arity 3 matches the three parameters invoke unpacks, and the continuation goes to SuspendLambda
 * so results reach the caller's coroutine.
 */
internal class ContactlessGraphWithSdkImplIsAvailable3(continuation: Continuation<Any?>?) :
    SuspendLambda(3, continuation), Function3<Any?, Any?, Any?, Any?> {


    /**
     * Set by createAndRun before invokeSuspend reads it; when false the answer is NO_NFC whatever
     * prestoFailed holds.
     */
    private var nfcAvailable = false
    /**
     * Checked only after nfcAvailable, so it yields PRESTO_FAILURE only when NFC is present.
     */
    private var prestoFailed = false
    /**
     * Coroutine state; only 0 leads to an availability result, any other value reaches the
     * throwing branch.
     */
    private var label = 0


    companion object {
        /**
         * Byte source for decodeName, read from index offsetSeed + 5 onwards.
         */
        private val encodedBytes = byteArrayOf()

        private val seedValue = 223

        /**
         * cursorA and cursorB advance each other inside decodeInto.
         */
        private var cursorA = 0
        private var cursorB = 1
        /**
         * flagA and flagB advance each other across invoke, createAndRun and invokeSuspend.
         */
        private var flagA = 1
        private var flagB = 0
        /**
         * Key table for decodeInto; a null value would make lazyKey!! throw a
         * NullPointerException.
         */
        private var keyD: IntArray? = intArrayOf()

        @Suppress("UNCHECKED_CAST")
        private fun createAndRun(
            nfcAvailable: Boolean,
            prestoFailed: Boolean,
            continuation: Continuation<in ContactlessAvailability>?
        ): Any? {

            // A new instance per call keeps each call's flags and label apart, while the companion
            // counters remain shared.
            val instance = ContactlessGraphWithSdkImplIsAvailable3(continuation as Continuation<Any?>?)
            instance.nfcAvailable = nfcAvailable
            instance.prestoFailed = prestoFailed
            // Because invokeSuspend returns an enum constant and not the suspension marker, the
            // verdict comes straight back to invoke.
            val result = instance.invokeSuspend(Result.success(Unit))
            flagA = (flagB + 89) % 128
            return result
        }

        // Decodes keyInts two ints per step into a string of the given length
        private fun decodeInto(length: Int, keyInts: IntArray, outArray: Array<Any?>) {
            // cipher holds the working state: ICustomTabsCallback indexes keyInts,
            // ArtificialStackFrames and a are the left and right 32-bit halves.
            val cipher = ICustomTabsServiceStub()
            val blockA = CharArray(4)
            // Two chars per input int, because each int is split into its high and low 16 bits.
            val outChars = CharArray(keyInts.size * 2)
            var lazyKey: IntArray? = keyD
            // First pass: keyD entries go through the reflective Int-to-Int method into tempArray,
            // and afterwards lazyKey serves only as the size for roundKeys and the copy.
            if (lazyKey != null) {
                val step = cursorA + 29
                cursorB = step % 128
                val tempArray = IntArray(lazyKey.size)
                var idx = if (step % 2 == 0) 1 else 0
                while (idx < lazyKey.size) {
                    val transformed: Int
                    try {
                        val args = arrayOf<Any?>(lazyKey[idx])
                        // The transform method is resolved once and cached
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val nameLength = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 15
                            val nameOffset = TextUtils.indexOf("", "") + 597
                            val nameKey = (TextUtils.lastIndexOf("", '0') + 54783).toChar()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameLength, nameOffset, nameKey, 1512481468, false,
                                decodeName(-1, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        // The method is static, hence the null receiver.
                        transformed = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Rethrowing the cause removes the reflection wrapper, so callers see the
                        // underlying exception; a Throwable with no cause is rethrown unchanged.
                        throw e.cause ?: e
                    }
                    tempArray[idx] = transformed
                    idx++
                }
                lazyKey = tempArray
            }
            val roundKeys = IntArray(lazyKey!!.size)
            var sourceKey: IntArray? = keyD
            // Second pass transforms every keyD entry from index 0, and these values become the
            // round keys.
            if (sourceKey != null) {
                val rawKeys = IntArray(sourceKey.size)
                cursorB = (cursorA + 57) % 128
                for (idx in rawKeys.indices) {
                    cursorB = (cursorA + 43) % 128
                    val transformed: Int
                    try {
                        val args = arrayOf<Any?>(sourceKey[idx])
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val nameLength = 15 - (KeyEvent.getMaxKeyCode() shr 16)
                            val nameOffset = 597 - TextUtils.getOffsetAfter("", 0)
                            val nameKey = (54782 - TextUtils.indexOf("", "")).toChar()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameLength, nameOffset, nameKey, 1512481468, false,
                                decodeName(-1, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        transformed = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    rawKeys[idx] = transformed
                }
                sourceKey = rawKeys
            }
            // roundKeys receives the first lazyKey.size transformed keys; the rounds below read
            // indexes 0 to 17, so at least 18 are required.
            System.arraycopy(sourceKey, 0, roundKeys, 0, lazyKey.size)
            cipher.ICustomTabsCallback = 0
            cursorA = (cursorB + 9) % 128
            // Each pass consumes two ints of keyInts, so an even size is needed for index + 1 to
            // exist; after the reset to 0 no assignment in this method changes
            // cipher.ICustomTabsCallback.
            while (cipher.ICustomTabsCallback < keyInts.size) {
                cursorA = (cursorB + 61) % 128
                // Splitting then recombining keeps the value: for 0x00410042, blockA[0] is 0x0041,
                // blockA[1] is 0x0042, and (0x41 shl 16) + 0x42 gives 0x00410042 again as the left
                // half.
                blockA[0] = (keyInts[cipher.ICustomTabsCallback] shr 16).toChar()
                blockA[1] = (keyInts[cipher.ICustomTabsCallback] shr 0).toChar()
                blockA[2] = (keyInts[cipher.ICustomTabsCallback + 1] shr 16).toChar()
                blockA[3] = (keyInts[cipher.ICustomTabsCallback + 1] shr 0).toChar()
                cipher.ArtificialStackFrames = (blockA[0].code shl 16) + blockA[1].code
                cipher.a = (blockA[2].code shl 16) + blockA[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                var round = 0
                // In each of the sixteen rounds the left half is xored with roundKeys[round] and
                // passed through ICustomTabsCallback; the reflective call gets the state and that
                // mixed value, its result becomes the new right half and the old right half
                // becomes the left.
                while (round < 16) {
                    cipher.ArtificialStackFrames = cipher.ArtificialStackFrames xor roundKeys[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(cipher.ArtificialStackFrames)
                    val roundResult: Int
                    try {
                        val args = arrayOf<Any?>(cipher, mixed, cipher, cipher)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val nameLength = 30 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
                            val nameOffset = 1754 - (ViewConfiguration.getTapTimeout() shr 16)
                            val nameKey = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameLength, nameOffset, nameKey, 240249545, false,
                                decodeName(-1, 5, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        roundResult = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cipher.ArtificialStackFrames = cipher.a
                    cipher.a = roundResult
                    round++
                    cursorA = (cursorB + 5) % 128
                }
                // Swapping back undoes the last round's exchange before the final xor with
                // roundKeys[16] and roundKeys[17].
                val swapTemp = cipher.ArtificialStackFrames
                cipher.ArtificialStackFrames = cipher.a
                cipher.a = swapTemp
                cipher.a = cipher.a xor roundKeys[16]
                cipher.ArtificialStackFrames = cipher.ArtificialStackFrames xor roundKeys[17]
                // Each half is split back into two 16-bit chars, high part first.
                blockA[0] = (cipher.ArtificialStackFrames ushr 16).toChar()
                blockA[1] = (cipher.ArtificialStackFrames ushr 0).toChar()
                blockA[2] = (cipher.a ushr 16).toChar()
                blockA[3] = (cipher.a ushr 0).toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // Ints i and i + 1 fill chars 2i to 2i + 3, which matches outChars' size of
                // keyInts.size * 2.
                outChars[cipher.ICustomTabsCallback * 2] = blockA[0]
                outChars[cipher.ICustomTabsCallback * 2 + 1] = blockA[1]
                outChars[cipher.ICustomTabsCallback * 2 + 2] = blockA[2]
                outChars[cipher.ICustomTabsCallback * 2 + 3] = blockA[3]
                try {
                    val args = arrayOf<Any?>(cipher, cipher)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val nameLength = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 24
                        val nameOffset = TextUtils.indexOf("", '0', 0) + 915
                        val nameKey = (51742 - Color.red(0)).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameLength, nameOffset, nameKey, 1629930826, false,
                            decodeName(-1, 6, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed keyInts.size * 2, or the String constructor throws; a shorter
            // length drops trailing chars.
            outArray[0] = String(outChars, 0, length)
        }

        private fun decodeName(offsetSeed: Int, valueSeed: Int, lengthSeed: Int): String {
            // With lengthSeed 0 the length is 1, so only the seeded value is written and the loop
            // returns before encodedBytes is read; lengthSeed -2 would give 9 bytes.
            var index = offsetSeed + 4
            var value = valueSeed + 110
            val length = 1 - lengthSeed * 4
            val bytes: ByteArray? = encodedBytes
            val out = ByteArray(length)
            var pos = 0
            if (bytes == null) {
                value = -value + length
            }
            while (true) {
                val next = pos + 1
                out[pos] = value.toByte()
                index++
                if (next == length) {
                    // Every byte becomes the char with the same low byte and a zero high byte
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value minus the next encodedBytes entry, so the
                // table holds running differences.
                value = -bytes!![index] + value
                pos = next
            }
        }
    }

    /**
     * The casts throw unless the caller passes two Booleans and a Continuation or null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        flagB = (flagA + 117) % 128
        val result = createAndRun(p1 as Boolean, p2 as Boolean, p3 as Continuation<in ContactlessAvailability>?)
        flagA = (flagB + 67) % 128
        return result
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            val step = flagB + 31
            flagA = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            // The order of checks sets precedence: nfcAvailable false with prestoFailed true gives
            // NO_NFC, and only both flags favourable give AVAILABLE.
            return when {
                !nfcAvailable -> {
                    val next = flagB + 41
                    flagA = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    ContactlessAvailability.NO_NFC
                }
                prestoFailed -> {
                    val next = flagB + 85
                    flagA = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    ContactlessAvailability.PRESTO_FAILURE
                }
                else -> ContactlessAvailability.AVAILABLE
            }
        }
        // The message comes from decodeInto and is interned before the exception wraps it.
        throw run {
            val out = arrayOfNulls<Any>(1)
            decodeInto((ViewConfiguration.getTapTimeout() shr 16) + 47, intArrayOf(), out)
            IllegalStateException((out[0] as String).intern())
        }
    }
}
