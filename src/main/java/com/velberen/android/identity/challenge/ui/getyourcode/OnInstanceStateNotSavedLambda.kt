/*
 * Runs a two-argument suspend lambda that takes a GetYourCodeViewModel.State and passes it, with
 * the captured GetYourCodeFragment.Ui, to applyUiState. Calls follow the coroutine lambda
 * protocol: invoke casts its arguments and calls invokeWithState. invokeWithState uses create to
 * build a fresh instance that holds the state, then runs invokeSuspend on that instance. The
 * lambda methods and decryptStrings advance shared companion counters modulo 128. decryptStrings
 * and decodeString rebuild the text of the exception thrown when invokeSuspend sees a label other
 * than 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")

package com.velberen.android.identity.challenge.ui.getyourcode

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Holds the Ui for the instance's whole life; create copies it into each new instance, so every
 * run applies state to the same Ui.
 */
internal class OnInstanceStateNotSavedLambda(
    private val ui: GetYourCodeFragment.Ui,
    continuation: Continuation<in OnInstanceStateNotSavedLambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), (Any?, Any?) -> Any? {

    /**
     * Only create sets this, before invokeSuspend runs; invokeSuspend casts it to
     * GetYourCodeViewModel.State, so any other value passed to create fails there with
     * ClassCastException.
     */
    private var stateArgument: Any? = null
    /**
     * Nothing shown here changes it, so invokeSuspend takes the label 0 path; any other value
     * leads to the exception branch.
     */
    private var label: Int = 0

    /**
     * Starts one run: create returns a new instance bound to state and continuation, and
     * invokeSuspend is called on it with a successful Unit result, so the throwOnFailure check
     * passes.
     */
    private fun invokeWithState(state: GetYourCodeViewModel.State, continuation: Continuation<in Unit>): Any? {
        val zero = 2 % 2
        // Shared counter update; with rotationState at 1, next is 14 and stepCounterC becomes 14,
        // and the % 128 keeps both counters within 0..127.
        val next = rotationState + 13
        stepCounterC = next % 128
        val nextParity = next % 2
        // The cast is needed because create is declared to return Continuation<Unit>, which has no
        // public invokeSuspend.
        val result = (create(state, continuation) as OnInstanceStateNotSavedLambda)
            .invokeSuspend(Result.success(Unit))
        val after = stepCounterC + 23
        rotationState = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Body of the lambda; the label 0 path returns Unit directly, so it never hands
     * COROUTINE_SUSPENDED back to its caller.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val zero = 2 % 2
        val next = rotationState + 55
        stepCounterC = next % 128
        val nextParity = next % 2
        COROUTINE_SUSPENDED
        if (label == 0) {
            val branch = rotationState + 57
            stepCounterC = branch % 128
            val branchParity = branch % 2
            // Rethrows the exception if the run was resumed with a failure, before any UI work is
            // done.
            result.throwOnFailure()
            // applyUiState takes its inputs packed into an Object array, with the Ui in slot 0 and
            // the state in slot 1, so the slot order matters.
            val args = arrayOfNulls<Any>(2)
            val state = stateArgument as GetYourCodeViewModel.State
            args[0] = ui
            args[1] = state
            applyUiState(args, 1750944259, -1750944258, System.currentTimeMillis().toInt())
            val unit = Unit
            val done = stepCounterC + 107
            rotationState = done % 128
            val doneParity = done % 2
            return unit
        }
        // A zero vector has length 0, so the sign term is 0 and messageLength comes out as 47.
        val length = PointF.length(0.0f, 0.0f)
        val messageLength = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 47
        val encoded = intArrayOf()
        val out = arrayOfNulls<Any>(1)
        // decryptStrings writes its result into out[0]; the String cast below depends on that slot
        // holding a String.
        decryptStrings(messageLength, encoded, out)
        val message = (out[0] as String).intern()
        throw IllegalStateException(message)
    }

    override fun invoke(state: Any?, completion: Any?): Any? {
        val zero = 2 % 2
        val next = stepCounterC + 39
        rotationState = next % 128
        val nextParity = next % 2
        // These casts throw ClassCastException if the caller passes anything other than a State
        // and a Continuation.
        val result = invokeWithState(state as GetYourCodeViewModel.State, completion as Continuation<in Unit>)
        val after = stepCounterC + 113
        rotationState = after % 128
        val afterParity = after % 2
        return result
    }

    /**
     * Builds the instance that actually runs: it shares ui with this one and records value for
     * invokeSuspend to read.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val zero = 2 % 2
        val lambda = OnInstanceStateNotSavedLambda(ui, completion as Continuation<in OnInstanceStateNotSavedLambda>)
        lambda.stateArgument = value
        val next = rotationState + 123
        stepCounterC = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return lambda as Continuation<Unit>
    }

    /**
     * Shared by all instances, so the counters advance across every call rather than per lambda.
     */
    companion object {
        /**
         * decodeString reads this table from index 4 - start*3 onward, and every lookup below uses
         * the byte at index 3 minus one as its key byte.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        private val encodedLength: Int = 166
        private var stepCounterA: Int = 0
        private var stepCounterB: Int = 1
        /**
         * The lambda methods write stepCounterC and rotationState in turn, while only
         * decryptStrings writes stepCounterA and stepCounterB.
         */
        private var stepCounterC: Int = 0
        private var rotationState: Int = 1
        /**
         * decryptStrings maps each entry through a reflective int-to-int call, then reads entries
         * 0 to 17 as round keys, so the table needs at least 18 entries whenever encoded is
         * non-empty.
         */
        private var keyTable: IntArray = intArrayOf()

        // Decodes an obfuscated string of the given length into out[0].
        private fun decryptStrings(length: Int, encoded: IntArray, out: Array<Any?>) {
            val zero = 2 % 2
            val stub = ICustomTabsServiceStub()
            val block = CharArray(4)
            val decoded = CharArray(encoded.size * 2)
            // Each key goes through a method fetched via MediaBrowserCompat.CoroutineDebuggingKt.
            // The first lookup uses a single id. If that yields null, the overload with extra
            // arguments and a name built by decodeString is used. The result is cast to Method and
            // invoked with a null receiver, as a static call.
            var keys: IntArray = keyTable
            if (keys != null) {
                val size = keys.size
                val unpacked = IntArray(size)
                var index = 0
                while (index < size) {
                    val step = stepCounterB + 33
                    stepCounterA = step % 128
                    if (step % 2 != 0) {
                        val key = keys[index]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                            if (method == null) {
                                val first = 15 - Color.argb(0, 0, 0, 0)
                                val second = 596 - TextUtils.lastIndexOf("", '0')
                                val marker = (MotionEvent.axisFromString("") + 54783).toChar()
                                val keyByte = (encodedBytes[3] - 1).toByte()
                                val keyByteCopy = keyByte
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first, second, marker, 1512481468, false,
                                    decodeString(keyByte.toInt(), keyByteCopy.toShort(), keyByteCopy.toInt()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions from the target in
                            // InvocationTargetException; rethrowing the cause passes the original
                            // exception to the caller.
                            throw e.cause ?: e
                        }
                        unpacked[index] = value
                        index = 0
                    } else {
                        val key = keys[index]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                            if (method == null) {
                                val first = ExpandableListView.getPackedPositionType(0L) + 15
                                val minVolume = AudioTrack.getMinVolume()
                                val second = 597 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                                val marker = (54781 - Process.getGidForName("")).toChar()
                                val keyByte = (encodedBytes[3] - 1).toByte()
                                val keyByteCopy = keyByte
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first, second, marker, 1512481468, false,
                                    decodeString(keyByte.toInt(), keyByteCopy.toShort(), keyByteCopy.toInt()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        unpacked[index] = value
                        index++
                    }
                    val after = stepCounterA + 39
                    stepCounterB = after % 128
                    val afterParity = after % 2
                }
                keys = unpacked
            }
            // roundKeys receives only the first keyCount mapped entries, where keyCount is the
            // table size after the first pass.
            val keyCount = keys.size
            val roundKeys = IntArray(keyCount)
            var tableKeys: IntArray = keyTable
            if (tableKeys != null) {
                val size = tableKeys.size
                val unpacked = IntArray(size)
                val step = stepCounterA + 113
                stepCounterB = step % 128
                val stepParity = step % 2
                // The second pass maps every table entry the same way, with no branch on the
                // counters.
                for (index in 0 until size) {
                    val key = tableKeys[index]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val first = TextUtils.getOffsetBefore("", 0) + 15
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val second = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 596
                            val marker = (View.MeasureSpec.getSize(0) + 54782).toChar()
                            val keyByte = (encodedBytes[3] - 1).toByte()
                            val keyByteCopy = keyByte
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, marker, 1512481468, false,
                                decodeString(keyByte.toInt(), keyByteCopy.toShort(), keyByteCopy.toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    unpacked[index] = value
                }
                tableKeys = unpacked
            }
            System.arraycopy(tableKeys, 0, roundKeys, 0, keyCount)
            stub.ICustomTabsCallback = 0
            // stub.ICustomTabsCallback indexes the current pair of encoded ints. No line here
            // advances it, so the loop relies on the final reflective call, which receives the
            // stub, to move it on.
            while (stub.ICustomTabsCallback < encoded.size) {
                // Each int is split into its upper 16 bits and, through toChar, its lower 16 bits;
                // 0x00010002 gives block chars 1 and 2.
                block[0] = (encoded[stub.ICustomTabsCallback] shr 16).toChar()
                block[1] = encoded[stub.ICustomTabsCallback].toChar()
                block[2] = (encoded[stub.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = encoded[stub.ICustomTabsCallback + 1].toChar()
                // Rejoins the halves into two 32-bit words; for chars 1 and 2 the left word is (1
                // shl 16) + 2 = 65538, the same int that was split.
                stub.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                stub.a = (block[2].code shl 16) + block[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // Sixteen Feistel rounds: round key round is mixed into the left word, the result
                // passes through the round function and the reflective call, and the halves swap.
                for (round in 0 until 16) {
                    stub.ArtificialStackFrames = stub.ArtificialStackFrames xor roundKeys[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(stub.ArtificialStackFrames)
                    val value = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = stub
                        args[2] = stub
                        args[1] = mixed
                        args[0] = stub
                        // The call receives the stub in slots 0, 2 and 3 and the mixed value in
                        // slot 1; its int result becomes the new right word.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            val first = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 29
                            val second = TextUtils.indexOf("", "") + 1754
                            val marker = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                            val keyByte = (encodedBytes[3] - 1).toByte()
                            val keyByteCopy = keyByte
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, marker, 240249545, false,
                                decodeString(keyByte.toInt(), keyByteCopy.toShort(), (keyByteCopy + 5).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The old right word becomes the left word, which completes this round's swap.
                    stub.ArtificialStackFrames = stub.a
                    stub.a = value
                }
                // Undoes the swap from the last round, so round keys 16 and 17 are applied to the
                // unswapped halves.
                val swap = stub.ArtificialStackFrames
                stub.ArtificialStackFrames = stub.a
                stub.a = swap
                stub.a = stub.a xor roundKeys[16]
                stub.ArtificialStackFrames = stub.ArtificialStackFrames xor roundKeys[17]
                val left = stub.ArtificialStackFrames
                val right = stub.a
                // Using ushr here and shr when splitting gives the same chars, because toChar
                // keeps only the low 16 bits.
                block[0] = (stub.ArtificialStackFrames ushr 16).toChar()
                block[1] = stub.ArtificialStackFrames.toChar()
                block[2] = (stub.a ushr 16).toChar()
                block[3] = stub.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // Each pair of ints yields four chars written from index*2, so the index must
                // advance by two per pair to avoid overlap; decoded has encoded.size * 2 slots for
                // this.
                decoded[stub.ICustomTabsCallback * 2] = block[0]
                decoded[stub.ICustomTabsCallback * 2 + 1] = block[1]
                decoded[stub.ICustomTabsCallback * 2 + 2] = block[2]
                decoded[stub.ICustomTabsCallback * 2 + 3] = block[3]
                // Runs once per pair with the stub as both arguments, and its return value is
                // ignored.
                try {
                    val args = arrayOf<Any?>(stub, stub)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        val first = 24 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        val second = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 914
                        val marker = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 51742).toChar()
                        val keyByte = (encodedBytes[3] - 1).toByte()
                        val keyByteCopy = keyByte
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, marker, 1629930826, false,
                            decodeString(keyByte.toInt(), keyByteCopy.toShort(), (keyByteCopy.toInt() or 6).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first length chars are kept, so length must not exceed decoded.size.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Builds length*3 + 1 bytes; the first is offset + 110, and each later byte is the
         * previous value minus the next table byte.
         */
        private fun decodeString(start: Int, length: Short, offset: Int): String {
            // For length 2, last is 6 and data holds 7 bytes.
            val last = length * 3
            val source = encodedBytes
            var value = offset + 110
            // index is incremented before each read, so the first byte read is at 4 - start*3.
            var index = 3 - start * 3
            val data = ByteArray(last + 1)
            var position: Int
            if (source == null) {
                value += -last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                // toByte keeps only the low 8 bits, so the running value may leave byte range
                // without affecting the stored bytes.
                data[position] = value.toByte()
                val nextPosition = position + 1
                if (position == last) {
                    // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to the
                    // char with the same unsigned value, from 0 to 255.
                    return java.lang.String(data, 0).toString()
                }
                // Because position is written before the end check, the starting value is always
                // the first byte, and exactly last + 1 bytes are written.
                index++
                value += -source[index]
                position = nextPosition
            }
        }

    }

}
