/*
 * Runs the VFP step as a two-argument suspend lambda. On first entry it picks the prover matching
 * the InitiateResult.Success subtype, Prove or Melrirel, records the branch in label, and calls
 * that prover's runVfp with this object as continuation. An immediate VfpResult is returned at
 * once; otherwise COROUTINE_SUSPENDED is passed up, and the later resume returns the delivered
 * value. Any other label builds an error message through decodeChars, which rebuilds a string from
 * stored chars through reflectively loaded per-char functions, then rotates, reverses and shifts
 * it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.silentmobileauth.vendor.internal

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.silentmobileauth.networking.model.InitiateResult
import decode.DecodeCursor
import decode.MethodCache
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class VfpResultCoroutine(
    private val initiateResult: InitiateResult.Success,
    private val impl: ModularSmaImpl,
    private val timeoutMs: Int,
    private val isCanceled: () -> Boolean,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not started; 1 and 2 mean a runVfp call from the Prove or the Melrirel branch is
     * pending, so the next invokeSuspend returns its result.
     */
    internal var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Casts the arguments to their real types and starts a fresh instance; p1 only reaches
        // create, which ignores it.
        return runCoroutine(p1 as () -> Boolean, p2 as Continuation<Any?>)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> return when (val initiateResult = initiateResult) {
                is InitiateResult.Success.Prove -> {
                    val prove = ModularSmaImpl.provideProve(impl)
                    // label is set before the call, so that if runVfp suspends, the resume lands
                    // in case 1.
                    label = 1
                    // The suspend function is called directly with this lambda as its continuation.
                    val r = (prove::runVfp as (String, Int, () -> Boolean, Continuation<VfpResult>) -> Any?)(
                        initiateResult.token,
                        timeoutMs,
                        isCanceled,
                        this as Continuation<VfpResult>
                    )
                    // Compares by identity with COROUTINE_SUSPENDED: a suspension is passed up
                    // unchanged, while a finished call's value is returned as the VfpResult.
                    return if (r === suspended) suspended else r as VfpResult
                }
                is InitiateResult.Success.Melrirel -> {
                    // The provider's return value is cast to SilentMobileAuthMelrirel, so any
                    // other type throws ClassCastException here.
                    val melrirel = ModularSmaImpl.provideMelrirel(
                        arrayOf<Any?>(impl),
                        1444777217,
                        -1444777217,
                        System.currentTimeMillis().toInt()
                    ) as SilentMobileAuthMelrirel
                    // Label 2 marks the Melrirel branch, so a resume returns through case 2.
                    label = 2
                    val r = (melrirel::runVfp as (String, Int, () -> Boolean, Continuation<VfpResult>) -> Any?)(
                        initiateResult.token,
                        timeoutMs,
                        isCanceled,
                        this as Continuation<VfpResult>
                    )
                    return if (r === suspended) suspended else r as VfpResult
                }
            }
            // On resume, the value that runVfp handed back becomes this coroutine's result.
            1 -> return result.value as VfpResult
            2 -> {
                return result.value as VfpResult
            }
            else -> {
                // Any other label is one this class never sets, so it throws IllegalStateException
                // with a message that decodeChars writes into strArr[0].
                val strArr = arrayOfNulls<Any>(1)
                decodeChars(ByteArray(0), wantReverse = true, IntArray(0), strArr)
                throw IllegalStateException((strArr[0] as String).intern())
            }
        }
    }

    private fun runCoroutine(p1: () -> Boolean, p2: Continuation<Any?>): Any? {
        // create copies the constructor state into a new instance, and starting it with Unit runs
        // case 0.
        return (create(p1, p2) as VfpResultCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Writes a string into out[0]. indices holds offset, count, shift and rotation. It takes count
     * transformed chars from offset; if bytes is given, it passes each char with the previous
     * output char to one of two reflective functions; then it rotates, optionally reverses and
     * lowers each char by shift.
     */
    private fun decodeChars(bytes: ByteArray?, wantReverse: Boolean, indices: IntArray, out: Array<Any?>) {
        val cursor = DecodeCursor()
        val offset = indices[0]
        val count = indices[1]
        val shift = indices[2]
        val rotation = indices[3]
        // Each stored char first goes through a reflectively loaded transform.
        val source = CharArray(encodedChars.size)
        // Maps every stored char through a one-argument int function taken from MethodCache, which
        // is loaded only when the lookup returns null.
        for (idxLocal in encodedChars.indices) {
            source[idxLocal] = try {
                val args = arrayOf<Any?>(encodedChars[idxLocal].code)
                val method = MethodCache.lookup(1596916003) ?: run {
                    // These load arguments are worked out from platform values at call time and
                    // are used only on a cache miss.
                    val priorityPart = 40 - (android.os.Process.getThreadPriority(0) + 20 shr 6)
                    val delayPart = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 118
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    MethodCache.load(
                        priorityPart,
                        delayPart,
                        (31113 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                        -1142533773,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Reflective invocation wraps any thrown exception, so the cause is rethrown to
                // surface the real error; the same pattern repeats below.
                throw e.cause ?: e
            }
        }
        var stringBuf = CharArray(count)
        // Takes the window starting at offset; for example, offset 2 and count 3 copy source[2],
        // source[3] and source[4].
        System.arraycopy(source, offset, stringBuf, 0, count)
        if (bytes != null) {
            val nextStringBuf = CharArray(count)
            cursor.index = 0
            // previous starts as the null char and then carries the last output char, so each
            // output depends on the one before it.
            var previous = '\u0000'
            while (cursor.index < count) {
                // bytes flags each position: 1 picks one two-argument function and any other value
                // picks the other; both receive the current char and previous.
                if (bytes[cursor.index] == 1.toByte()) {
                    val position = cursor.index
                    val current = stringBuf[cursor.index]
                    nextStringBuf[position] = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        val method = MethodCache.lookup(-1572799673) ?: run {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val volumePart = 37 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            val indexPart = 531 - TextUtils.indexOf("", '0')
                            val offsetChar = TextUtils.getOffsetAfter("", 0).toChar()
                            val seed = encodedBytes[1]
                            val nameSeed = seed
                            MethodCache.load(
                                volumePart,
                                indexPart,
                                offsetChar,
                                1183427351,
                                false,
                                decodeString(nameSeed, (nameSeed - 1).toByte().toInt(), (-seed).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = cursor.index
                    val current = stringBuf[cursor.index]
                    nextStringBuf[position] = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        val method = MethodCache.lookup(953205604) ?: run {
                            val deadCharPart = 24 - KeyEvent.getDeadChar(0, 0)
                            val measurePart = 345 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val positionChar = (3704
                                    - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar()
                            val seed = encodedBytes[1]
                            val nameSeed = (seed - 1).toByte()
                            MethodCache.load(
                                deadCharPart,
                                measurePart,
                                positionChar,
                                -602303692,
                                false,
                                decodeString(nameSeed, nameSeed.toInt(), (-seed).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // previous takes the transformed char, not the input char.
                previous = nextStringBuf[cursor.index]
                // Advances the cursor.
                try {
                    // The cursor object is passed to the loaded function; the loop relies on it to
                    // move cursor.index forward, because nothing else in the loop changes the
                    // index.
                    val args = arrayOf<Any?>(cursor, cursor)
                    val method = MethodCache.lookup(-898039892) ?: MethodCache.load(
                        30 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 254,
                        Color.green(0).toChar(),
                        783396860,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The transformed buffer replaces stringBuf only after the whole pass, so reads in the
            // loop always see the untransformed chars.
            stringBuf = nextStringBuf
        }
        if (rotation > 0) {
            val nextStringBuf = CharArray(count)
            System.arraycopy(stringBuf, 0, nextStringBuf, 0, count)
            // Rotates left by rotation: with count 5 and rotation 2, "abcde" becomes "cdeab", the
            // first two chars moving to the end.
            System.arraycopy(nextStringBuf, 0, stringBuf, count - rotation, rotation)
            System.arraycopy(nextStringBuf, rotation, stringBuf, 0, count - rotation)
        }
        if (wantReverse) {
            val nextStringBuf = CharArray(count)
            cursor.index = 0
            while (cursor.index < count) {
                // Reads from the far end, so "cdeab" becomes "baedc".
                nextStringBuf[cursor.index] = stringBuf[count - cursor.index - 1]
                cursor.index++
            }
            stringBuf = nextStringBuf
        }
        if (shift > 0) {
            cursor.index = 0
            while (cursor.index < count) {
                // Subtracts the shift from each char code, so shift 1 turns 'b' into 'a';
                // indices[2] is the same value as shift.
                stringBuf[cursor.index] = (stringBuf[cursor.index].code - indices[2]).toChar()
                cursor.index++
            }
        }
        out[0] = String(stringBuf)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(p1: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Passes the same initiate result, impl, timeout and cancel check with the new completion,
        // so each run has its own label.
        return VfpResultCoroutine(initiateResult, impl, timeoutMs, isCanceled, completion as Continuation<Any?>) as Continuation<Unit>
    }

    companion object {
        private val encodedChars: CharArray = CharArray(0)
        private val encodedBytes: ByteArray = ByteArray(0)

        /**
         * Builds a Latin-1 string of 1 - 2 * lengthLocal bytes, so lengthLocal -1 gives 3 bytes.
         * The first byte is paddingLocal + 105, and each later byte adds the next encodedBytes
         * entry, reading from index indexLocal + 5 onward.
         */
        private fun decodeString(paddingLocal: Byte, lengthLocal: Int, indexLocal: Short): String {
            val outLocal = 1 - (lengthLocal * 2)
            var idxPtr = indexLocal + 4
            var ptr = paddingLocal + 105
            val byteArray = ByteArray(outLocal)
            var outPtr = 0
            while (true) {
                idxPtr++
                byteArray[outPtr] = ptr.toByte()
                // Stops as soon as outLocal bytes are written, before reading another encodedBytes
                // entry.
                if (++outPtr == outLocal) {
                    return String(byteArray, Charsets.ISO_8859_1)
                }
                // ptr is an Int, so the running sum is cut to a byte only when it is stored.
                ptr = (ptr + encodedBytes[idxPtr])
            }
        }
    }
}
