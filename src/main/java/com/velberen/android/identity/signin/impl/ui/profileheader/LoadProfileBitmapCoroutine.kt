/*
 * Runs a suspend block that loads a Bitmap from localImageFilename through the ImageUtils object
 * obtained from ProfileHeaderFragment.Ui.dispatch on ui. invoke goes through runFrom, which builds
 * a fresh instance with create and calls its invokeSuspend with a success Unit. Because that body
 * has no suspension point, the bitmap comes back directly. invokeSuspend throws
 * IllegalStateException, with a message from decodeString, for any label other than 0. The
 * counters and decoding fields in the companion are shared by all instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.signin.impl.ui.profileheader

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.signin.impl.ui.internal.ImageUtils
import decoder.DecodeState
import decoder.MethodCache
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * create copies ui and localImageFilename into each new instance, so every run loads the same
 * file.
 */
internal class LoadProfileBitmapCoroutine(
        private val ui: ProfileHeaderFragment.Ui,
        private val localImageFilename: String,
        continuation: Continuation<*>
) : SuspendLambda(2, continuation as Continuation<Any?>), Function2<Any?, Any?, Any?> {

    /**
     * stateIndexB becomes (stateIndexA+53) mod 128. For example, 0 gives 53, which is odd, so
     * runFrom's result is returned, and stateIndexA is then set to (53+103) mod 128 = 28.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val counter = stateIndexA + 53
        stateIndexB = counter % 128
        val parity = counter % 2
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<Bitmap>
        if (parity == 0) {
            runFrom(scope, completion)
            throw NullPointerException()
        }
        val result = runFrom(scope, completion)
        val next = stateIndexB + 103
        stateIndexA = next % 128
        return result
    }

    /**
     * The value argument is ignored. With stateIndexB at 1, the counter is 48, which is even, so
     * the new instance is returned.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = LoadProfileBitmapCoroutine(ui, localImageFilename, completion)
        val counter = stateIndexB + 47
        stateIndexA = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return coroutine as Continuation<Unit>
    }

    /**
     * The body has a single state. At label 0 it first rethrows any failure held in result, then
     * loads and returns the bitmap synchronously.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val counter = stateIndexB + 67
        stateIndexA = counter % 128
        COROUTINE_SUSPENDED
        if (label == 0) {
            result.getOrThrow()
            // dispatch receives ui in a one-element array, a fixed pair of ints and the current
            // time as Int. Its result is cast to ImageUtils before loadImage is called with the
            // filename.
            val bitmap = (ProfileHeaderFragment.Ui.dispatch(arrayOf<Any?>(ui), 916387631, -916387613,
                    System.currentTimeMillis().toInt()) as ImageUtils)
                    .loadImage(localImageFilename)
            val next = stateIndexA + 95
            stateIndexB = next % 128
            return bitmap
        }
        // This is reached for any label other than 0. The message built by decodeString is
        // interned and becomes the exception text.
        val out = arrayOfNulls<Any>(1)
        decodeString(TextUtils.indexOf("", ""), charArrayOf(), out)
        throw IllegalStateException((out[0] as String).intern())
    }

    /**
     * The call runs a fresh instance from create rather than this one. Its invokeSuspend return
     * value, the loaded bitmap, is passed back unchanged when the counter check passes.
     */
    private fun runFrom(scope: CoroutineScope, continuation: Continuation<Bitmap>): Any? {
        val counter = stateIndexB + 109
        stateIndexA = counter % 128
        val result = (create(scope, continuation) as LoadProfileBitmapCoroutine)
                .invokeSuspend(Result.success(Unit))
        val next = stateIndexB + 81
        stateIndexA = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    /**
     * Shared by all instances. cipherKey, cipherMask and cipherTable feed decodeString and
     * buildString, and the four counters are stepped modulo 128.
     */
    companion object {
        private val cipherMask = 208
        private var cipherKey = 701711779215196182L
        private var stateIndexA = 0
        private var stateIndexB = 1
        private var dispatchCounterA = 0
        private var dispatchCounterB = 1
        private val cipherTable = byteArrayOf()

        // Builds a helper name from the byte table
        private fun buildString(b: Int, b1: Int, b2: Byte): String {
            // The output has 1 - b2*4 bytes, so b2 must be 0 or negative. The first byte is
            // b1*2+118, and each later byte adds the next table entry, starting at index b+5
            // because pos is incremented before each write. For example, b2 = -1 gives 5 bytes
            // built from entries b+5 through b+8.
            var pos = b + 4
            val table = cipherTable
            val scaled = b2 * 4
            var cb = b1 * 2 + 118
            val decoded = ByteArray(1 - scaled)
            val last = 0 - scaled
            var i: Int
            if (table == null) {
                i = 0
                cb = last + cb
            } else {
                i = 0
            }
            while (true) {
                pos++
                decoded[i] = cb.toByte()
                if (i == last) {
                    return String(decoded, StandardCharsets.ISO_8859_1)
                }
                i++
                cb += table[pos]
            }
        }

        // Decodes an encoded string into objArr[0], using reflectively resolved helpers per character
        private fun decodeString(i: Int, charArray: CharArray, objArr: Array<Any?>) {
            // This uses the same scheme as the sibling decoder. The first four characters of
            // permute's output are xor keys, and each position from 4 onward is replaced with the
            // Char returned by the first helper.
            val fastCharArray = DecodeState()
            val decodeCiphertext = DecodeState.permute(cipherKey xor 0xfd7ea5f3076c89feUL.toLong(), charArray, i)
            fastCharArray.index = 4
            val counter = dispatchCounterB + 1
            dispatchCounterA = counter % 128
            while (fastCharArray.index < decodeCiphertext.size) {
                val step = dispatchCounterB + 73
                dispatchCounterA = step % 128
                fastCharArray.offset = fastCharArray.index - 4
                val ix = fastCharArray.index
                // The xor partner is chosen by index mod 4; for example, index 9 pairs with
                // position 1. The offset passed to the helper is index-4.
                val mixed = (decodeCiphertext[fastCharArray.index].code xor
                        decodeCiphertext[fastCharArray.index % 4].code).toLong()
                val offset = fastCharArray.offset.toLong()
                val key = cipherKey
                val decodedChar = try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    var method = MethodCache.getCached(-2017583314)
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val first = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 25
                        val second = 1833 - ExpandableListView.getPackedPositionChild(0L)
                        val marker = (38002 - TextUtils.indexOf("", "", 0, 0)).toChar()
                        // The name arguments come from cipherTable[1]. This branch runs only on a
                        // cache miss, so once MethodCache returns a method for this id, the table
                        // is not read here.
                        val b = cipherTable[1]
                        val b1 = b
                        method = MethodCache.lookupMethod(first, second, marker, 1668763518, false,
                                buildString((-b).toByte().toInt(), b1.toInt(), (b1 - 1).toByte()),
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // The cause is rethrown because Method.invoke wraps a helper's exception in
                    // InvocationTargetException.
                    throw e.cause ?: e
                }
                decodeCiphertext[ix] = decodedChar
                try {
                    val obj = arrayOf<Any?>(fastCharArray, fastCharArray)
                    // This helper gets the DecodeState twice, and its return value is unused.
                    // Since the loop body never changes index itself, the loop only advances if
                    // this call updates the state.
                    var method = MethodCache.getCached(1673083216)
                    if (method == null) {
                        val first = (ViewConfiguration.getWindowTouchSlop() shr 8) + 31
                        val second = (ViewConfiguration.getTapTimeout() shr 16) + 436
                        val marker = (31774 - Color.green(0)).toChar()
                        val b = (-cipherTable[1]).toByte()
                        val b1 = (b + 1).toByte()
                        method = MethodCache.lookupMethod(first, second, marker, -2022676224, false,
                                buildString(b.toInt(), b1.toInt(), b1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *obj)
                } catch (e: Throwable) {
                    // The same unwrapping applies, so the second helper's own exception reaches
                    // the caller.
                    throw e.cause ?: e
                }
            }
            // Drops the four key characters, so a permute result of n characters gives an n-4
            // character string.
            objArr[0] = String(decodeCiphertext, 4, decodeCiphertext.size - 4)
        }
    }

    /**
     * The state-machine position checked in invokeSuspend. Any value other than 0 leads to the
     * IllegalStateException branch.
     */
    var label: Int = 0

}
