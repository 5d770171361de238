/*
 * Reports device details as a string map: two values come from native functions, or one value is
 * decoded in-process when the native library cannot be loaded. collect tries to load the library;
 * on UnsatisfiedLinkError it runs decodeBlock on a fixed pair of packed ints and returns a
 * one-entry map, and otherwise it fills ROOT and SULOC from the external functions a and b.
 * decodeBlock builds a key schedule from keyWords through a reflectively resolved int transform,
 * then runs each pair of input ints through 16 mixing rounds, a final swap and two key XORs. The
 * companion counters cursorA, cursorB and tagStep are shared mutable state rewritten on each call,
 * and their values feed only modulo and parity checks.
 */
package com.welrovex.mobile.android.details

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.welrovex.mobile.android.device.InfoProvider
import java.lang.reflect.Method
import java.util.LinkedHashMap
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat

class RP : InfoProvider {
    companion object {
        /**
         * Byte table that decodeString reads, subtracting its entries one by one from a running
         * value.
         */
        private val emptyKey = byteArrayOf()

        // Decodes the packed int pairs in [input] and stores the first [charCount] chars in out[0].
        // Failures of the reflectively resolved helpers are rethrown as their cause when one exists.
        private fun decodeBlock(charCount: Int, input: IntArray, out: Array<Any?>) {
            @Suppress("ConstantConditions")
            val parity = 2 % 2
            // Holds decoding state across rounds: ICustomTabsCallback is the index into input, and
            // ArtificialStackFrames and a are the left and right 32-bit halves of the current
            // block.
            val stub = ICustomTabsServiceStub()
            val block = CharArray(4)
            // Two chars per input int, because each int is split into its high and low 16-bit
            // halves.
            val output = CharArray(input.size * 2)
            // First pass: each word of keyWords is replaced by the result of the int-to-int method
            // with id -1091570964, and the results go into a fresh array, so keyWords itself is
            // left as it is.
            var keys = keyWords
            if (keys != null) {
                val keyCount = keys.size
                val transformed = IntArray(keyCount)
                for (index in 0 until keyCount) {
                    // Sets cursorA to (cursorB + 23) % 128, and the parity of the sum picks the
                    // branch. For example, cursorB = 1 gives 24, so cursorA becomes 24 and the
                    // even branch runs. Both branches call the same method id and differ only in
                    // how the lookup arguments are computed.
                    val step = cursorB + 23
                    cursorA = step % 128
                    if (step % 2 != 0) {
                        val word = keys[index]
                        val value: Int
                        try {
                            val args = arrayOf<Any?>(word)
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                            // When the lookup by id yields null, the method is resolved from the
                            // full descriptor: three computed arguments, a second id, a name built
                            // by decodeString, and a single int parameter type.
                            if (method == null) {
                                val lookupStart = 15 - TextUtils.indexOf("", "", 0, 0)
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val lookupCount = 598 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                val lookupSeed = (Color.green(0) + 54782).toChar()
                                val b = 0.toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    lookupStart, lookupCount, lookupSeed, 1512481468, false,
                                    decodeString(6.toByte(), b, b.toInt()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            // The method is invoked statically with a null receiver, and its boxed
                            // result is cast back to Int.
                            value = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // Reflection wraps an exception thrown by the target in
                            // InvocationTargetException, so its cause is rethrown to surface the
                            // original error.
                            throw e.cause ?: e
                        }
                        transformed[index] = value
                    } else {
                        val word = keys[index]
                        val value: Int
                        try {
                            val args = arrayOf<Any?>(word)
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                            if (method == null) {
                                val lookupStart = 14 - TextUtils.lastIndexOf("", '0', 0)
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val lookupCount = 597 - packedPositionForGroup.compareTo(0L)
                                val packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0)
                                val lookupSeed = (54782 - packedPositionForGroup1.compareTo(0L)).toChar()
                                val b = 0.toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    lookupStart, lookupCount, lookupSeed, 1512481468, false,
                                    decodeString(6.toByte(), b, b.toInt()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            value = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[index] = value
                    }
                }
                keys = transformed
            }
            // The schedule size comes from the transformed keys. The loop below reads
            // keySchedule[0] to [17], so at least 18 entries are required.
            val length = keys.size
            val keySchedule = IntArray(length)
            // Second pass over keyWords with the same method id. keySchedule is filled from this
            // result and not from the first pass.
            var source = keyWords
            if (source != null) {
                val sourceCount = source.size
                val transformed = IntArray(sourceCount)
                val step = cursorA + 61
                cursorB = step % 128
                val stepParity = step % 2
                var index = 0
                while (index < sourceCount) {
                    val innerStep = cursorB + 89
                    cursorA = innerStep % 128
                    if (innerStep % 2 != 0) {
                        val word = source[index]
                        val value: Int
                        try {
                            val args = arrayOf<Any?>(word)
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                            if (method == null) {
                                val lookupStart = Color.green(0) + 15
                                val lookupCount = Gravity.getAbsoluteGravity(0, 0) + 597
                                val lookupSeed = (54782 - View.getDefaultSize(0, 0)).toChar()
                                val b = 0.toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    lookupStart, lookupCount, lookupSeed, 1512481468, false,
                                    decodeString(6.toByte(), b, b.toInt()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            value = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[index] = value
                    } else {
                        val word = source[index]
                        val value: Int
                        try {
                            val args = arrayOf<Any?>(word)
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val lookupStart = 16 - uptimeMillis.compareTo(0L)
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val lookupCount = 598 - elapsedRealtimeNanos.compareTo(0L)
                                val lookupSeed = (54782 - TextUtils.getOffsetBefore("", 0)).toChar()
                                val b = 0.toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    lookupStart, lookupCount, lookupSeed, 1512481468, false,
                                    decodeString(6.toByte(), b, b.toInt()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            value = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[index] = value
                        index++
                    }
                }
                source = transformed
            }
            // Both passes produce arrays as long as keyWords, so this copies the whole second
            // result.
            System.arraycopy(source, 0, keySchedule, 0, length)
            // The block index restarts at 0 and is read at i and i + 1, so input must have an even
            // length. The index is not advanced within this method's own statements, and the call
            // at the end of each block receives stub.
            stub.ICustomTabsCallback = 0
            while (stub.ICustomTabsCallback < input.size) {
                val step = cursorB + 121
                cursorA = step % 128
                val stepParity = step % 2
                // Splits input[i] and input[i + 1] into four 16-bit chars. For example, 0x00010002
                // gives block[0] = 1 and block[1] = 2, and the reassembly below gives (1 shl 16) +
                // 2 = 0x00010002 again, so each half keeps its original bits.
                block[0] = (input[stub.ICustomTabsCallback] shr 16).toChar()
                block[1] = input[stub.ICustomTabsCallback].toChar()
                block[2] = (input[stub.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = input[stub.ICustomTabsCallback + 1].toChar()
                stub.ArtificialStackFrames = (block[0].toInt() shl 16) + block[1].toInt()
                stub.a = (block[2].toInt() shl 16) + block[3].toInt()
                // The same helper is called on the schedule before the rounds and again after the
                // block is written out. Its return value is discarded.
                ICustomTabsServiceStub.ICustomTabsCallback(keySchedule)
                // Each round XORs the left half with keySchedule[round], passes it through the
                // helper, and combines the result with stub in the method with id -359089511. The
                // old right half then becomes the left half, and the returned value becomes the
                // new right half. Rounds 0 to 15 use keySchedule[0] to [15].
                for (round in 0 until 16) {
                    stub.ArtificialStackFrames = stub.ArtificialStackFrames xor keySchedule[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(stub.ArtificialStackFrames)
                    val value: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = stub
                        args[2] = stub
                        args[1] = mixed
                        args[0] = stub
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            val lookupStart = TextUtils.indexOf("", '0', 0, 0) + 30
                            val lookupCount = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1754
                            val lookupSeed = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                            val b = 1.toByte()
                            val b1 = (b - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                lookupStart, lookupCount, lookupSeed, 240249545, false,
                                decodeString(b, b1, b1.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    stub.ArtificialStackFrames = stub.a
                    stub.a = value
                }
                // Undoes the swap from the sixteenth round. Then the right half is XORed with
                // keySchedule[16] and the left half with keySchedule[17].
                val swapped = stub.ArtificialStackFrames
                stub.ArtificialStackFrames = stub.a
                stub.a = swapped
                stub.a = stub.a xor keySchedule[16]
                stub.ArtificialStackFrames = stub.ArtificialStackFrames xor keySchedule[17]
                val left = stub.ArtificialStackFrames
                val right = stub.a
                // ushr takes the high 16 bits without sign extension, and toChar keeps the low 16
                // bits.
                block[0] = (stub.ArtificialStackFrames ushr 16).toChar()
                block[1] = stub.ArtificialStackFrames.toChar()
                block[2] = (stub.a ushr 16).toChar()
                block[3] = stub.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(keySchedule)
                // The chars are written at index * 2, so the two ints at index i and i + 1 fill
                // output positions 2i to 2i + 3.
                output[stub.ICustomTabsCallback * 2] = block[0]
                output[stub.ICustomTabsCallback * 2 + 1] = block[1]
                output[stub.ICustomTabsCallback * 2 + 2] = block[2]
                output[stub.ICustomTabsCallback * 2 + 3] = block[3]
                // After each block, stub is passed twice to the method with id -2047896294.
                try {
                    val args = arrayOf<Any?>(stub, stub)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        val lookupStart = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 24
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val lookupCount = packedPositionForGroup.compareTo(0L) + 914
                        val lookupSeed = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 51742).toChar()
                        val b = 0.toByte()
                        val b1 = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            lookupStart, lookupCount, lookupSeed, 1629930826, false,
                            decodeString(b, b1, b1.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first charCount chars are kept, so charCount must not exceed input.size *
            // 2.
            out[0] = String(output, 0, charCount)
        }

        /**
         * Builds bytes from a running value that starts at 116 - base. After each byte it
         * subtracts key entries, starting from index 4 - start * 4, and it stops once index
         * reaches -2 * count. With count 0 the array holds one byte, and the loop returns on its
         * first pass without reading key.
         */
        private fun decodeString(base: Byte, start: Byte, count: Int): String {
            var current = 116 - base
            val key = emptyKey
            val doubled = count * 2
            var keyIndex = 3 - start * 4
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (key == null) {
                index = 0
                current += -last
            } else {
                index = 0
            }
            while (true) {
                result[index] = current.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value, from 0
                    // to 255.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                keyIndex++
                current += -key[keyIndex]
            }
        }

        private val keyMask = 218
        /**
         * Rolling counters: each update stores (other counter + constant) % 128, so the values
         * stay in 0..127.
         */
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        /**
         * tagIndex is only read in the shown code, while label and collect overwrite tagStep.
         */
        private var tagIndex: Int = 0
        private var tagStep: Int = 1
        /**
         * Source words for both schedule passes, and its length fixes the schedule size.
         */
        private val keyWords: IntArray = intArrayOf()
    }


    /**
     * Updates tagStep twice and returns an empty string. With tagIndex = 0, the first sum is 31
     * (odd, so tagStep = 31) and the second is 75 (odd, so tagStep = 75), so neither even branch
     * runs.
     */
    override val label: String get() {
        val parity = 2 % 2
        var counter = tagIndex
        val firstStep = counter + 31
        tagStep = firstStep % 128
        if (firstStep % 2 == 0) {
            @Suppress("ConstantConditions") val fault = 58 / 0
        }
        counter += 75
        tagStep = counter % 128
        if (counter % 2 == 0) {
            @Suppress("ConstantConditions") val fault = 48 / 0
        }
        return ""
    }


    override fun collect(context: Context): Map<String, String> {
        @Suppress("ConstantConditions")
        val parity = 2 % 2
        // LinkedHashMap keeps insertion order, so ROOT comes before SULOC in the returned map.
        val details = LinkedHashMap<String, String>()
        try {
            // Only UnsatisfiedLinkError is caught here, and any other throwable from loading
            // propagates to the caller.
            System.loadLibrary("")
        } catch (e: UnsatisfiedLinkError) {
            // Without the native library only a single decoded entry is reported.
            val out = arrayOfNulls<Any>(1)
            decodeBlock(
                SystemClock.uptimeMillis().compareTo(0L),
                intArrayOf(-471717496, 812161743),
                out
            )
            details.put(
                "",
                (out[0] as String).intern()
            )
            return details
        }
        // a and b are native, so they are only reached after the library has loaded, and calling
        // them without it would throw UnsatisfiedLinkError.
        details.put("ROOT", a())
        details.put("SULOC", b())
        // Advances tagStep by (tagIndex + 111) % 128. The parity is computed but not used.
        val step = tagIndex + 111
        tagStep = step % 128
        val stepParity = step % 2
        return details
    }

    /**
     * Implemented in the native library loaded in collect.
     */
    private external fun a(): String

    private external fun b(): String
}
