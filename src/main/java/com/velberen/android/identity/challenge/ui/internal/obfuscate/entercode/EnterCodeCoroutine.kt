// SuspendLambda and its members are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat

/**
 * Prints a prefix string, decoded at run time, followed by the string handed to this two-argument
 * suspend lambda. invoke casts its arguments and calls create, which makes a fresh instance and
 * stores the first argument in input. invoke then calls invokeSuspend directly; it runs once at
 * label 0, never suspends and returns Unit. Both the prefix and the error text come from
 * decryptString, which puts its result in a one-element array. decryptString locates helper
 * methods by reflection and takes their names from decodeString.
 */
internal class EnterCodeCoroutine(continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Set only by create and cast to String in invokeSuspend, so a non-String argument fails
     * there.
     */
    private var input: Any? = null

    /**
     * Nothing shown changes it from 0; any other value sends invokeSuspend to the throw, because
     * the body has no resume point.
     */
    private var label: Int = 0

    public override fun invokeSuspend(o: Result<Any?>): Any? {
        if (label != 0) {
            val message = arrayOfNulls<Any>(1)
            // TextUtils.lastIndexOf finds nothing in an empty string and returns -1, so the
            // requested length is 46 - (-1) = 47.
            decryptString(46 - TextUtils.lastIndexOf("", '0', 0, 0), intArrayOf(), message)
            throw IllegalStateException((message[0] as String).intern())
        }
        // Rethrows a failure carried in the result before any work is done.
        o.getOrThrow()
        val value = this.input as String
        val prefix = arrayOfNulls<Any>(1)
        // normalizeMetaState(0) yields 0, so the prefix is cut to 14 characters.
        decryptString(14 + KeyEvent.normalizeMetaState(0), intArrayOf(), prefix)
        println((prefix[0] as String).intern() + value)
        return Unit
    }

    /**
     * Each call builds a new instance, so input and label are never shared between invocations.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val enterCodeCoroutine = EnterCodeCoroutine(continuation as Continuation<Any?>)
        enterCodeCoroutine.input = value
        return enterCodeCoroutine as Continuation<Unit>
    }


    /**
     * Skips the suspend machinery and resumes the new instance at once with a successful Unit
     * result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as String, p2 as Continuation<*>) as EnterCodeCoroutine).invokeSuspend(Result.success(Unit))
    }

    companion object {
        private val encodedBytes: ByteArray? = byteArrayOf()

        private var cipherKeys: IntArray? = intArrayOf()

        // Decrypts pairs of packed 32-bit words with 16 Feistel rounds; the text goes into out[0].
        private fun decryptString(length: Int, data: IntArray, out: Array<Any?>) {
            // In this function the state object holds the word cursor in ICustomTabsCallback and
            // the two 32-bit block halves in ArtificialStackFrames and a.
            val state = ICustomTabsServiceStub()
            val block = CharArray(4)
            // Each int supplies two 16-bit chars, so an int pair yields four output chars.
            val chars = CharArray(data.size * 2)
            var keys = cipherKeys
            // Each key goes through a reflected static method that takes an int. A cached lookup
            // by id is tried first, and the name parts are built only when it returns null.
            if (keys != null) {
                val mapped = IntArray(keys.size)
                for (index in keys.indices) {
                    mapped[index] = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val nameStart = 14 - TextUtils.lastIndexOf("", '0', 0, 0)
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            // The sign term is 1 while the clock reads positive, which gives a
                            // name length of 597.
                            val nameLength = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 596
                            val nameKey = (54782 - View.MeasureSpec.getMode(0)).toChar()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameLength, nameKey, 1512481468, false,
                                decodeString(-1, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, keys[index]) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps failures in InvocationTargetException; rethrowing the
                        // cause surfaces the original exception.
                        throw e.cause ?: e
                    }
                }
                keys = mapped
            }
            // size comes from the first mapped array, but the keys copied below come from a second
            // mapping of cipherKeys.
            val size = keys!!.size
            val roundKeys = IntArray(size)
            var source = cipherKeys
            if (source != null) {
                val mapped = IntArray(source.size)
                for (index in source.indices) {
                    mapped[index] = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            // With the usual positive scroll friction this is 16 - 1 = 15, and
                            // getDeadChar(0, 0) in the next line returns 0.
                            val nameStart = 16 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                            val nameLength = KeyEvent.getDeadChar(0, 0) + 597
                            val nameKey = (Gravity.getAbsoluteGravity(0, 0) + 54782).toChar()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameLength, nameKey, 1512481468, false,
                                decodeString(-1, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, source[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            // Needs at least 18 entries, because the rounds use indices 0 to 15 and the final step
            // uses 16 and 17.
            System.arraycopy(source, 0, roundKeys, 0, size)
            state.ICustomTabsCallback = 0
            // The cursor is not advanced in this loop's own code; each pass reads data at the
            // cursor and the cursor plus one.
            while (state.ICustomTabsCallback < data.size) {
                block[0] = (data[state.ICustomTabsCallback] shr 16).toChar()
                block[1] = data[state.ICustomTabsCallback].toChar()
                block[2] = (data[state.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = data[state.ICustomTabsCallback + 1].toChar()
                // Rejoins the high and low chars. For example, 0x00010002 splits into chars 1 and
                // 2 and rebuilds to 0x00010002.
                state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                state.a = (block[2].code shl 16) + block[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // Each round XORs the left half with its round key, mixes it, passes it with the
                // state to a reflected method, and swaps the halves.
                for (round in 0 until 16) {
                    state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
                    val next = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            val nameStart = 29 - Color.red(0)
                            val nameLength = View.MeasureSpec.getSize(0) + 1754
                            val nameKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameLength, nameKey, 240249545, false,
                                decodeString(-1, 0, 5),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.ArtificialStackFrames = state.a
                    state.a = next
                }
                // Undoes the last round's swap, then XORs the halves with the two remaining keys.
                val swap = state.ArtificialStackFrames
                state.ArtificialStackFrames = state.a
                state.a = swap
                state.a = state.a xor roundKeys[16]
                state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[17]
                // ushr keeps the top half unsigned, so negative words still split into two valid
                // 16-bit chars.
                block[0] = (state.ArtificialStackFrames ushr 16).toChar()
                block[1] = state.ArtificialStackFrames.toChar()
                block[2] = (state.a ushr 16).toChar()
                block[3] = state.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                chars[state.ICustomTabsCallback * 2] = block[0]
                chars[state.ICustomTabsCallback * 2 + 1] = block[1]
                chars[state.ICustomTabsCallback * 2 + 2] = block[2]
                chars[state.ICustomTabsCallback * 2 + 3] = block[3]
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val nameStart = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 23
                        val nameLength = 914 - Gravity.getAbsoluteGravity(0, 0)
                        val nameKey = (Color.rgb(0, 0, 0) + 16828958).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameLength, nameKey, 1629930826, false,
                            decodeString(-1, 0, 6), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars become the result, so length must not exceed chars.size.
            out[0] = String(chars, 0, length)
        }

        // Builds a name from encodedBytes as a running sum starting at shift + 110.
        private fun decodeString(start: Int, amount: Short, shift: Byte): String {
            // Reading starts at encodedBytes[start + 5], because index is incremented before each
            // read.
            var index = start + 4
            val input = encodedBytes
            var offset = shift + 110
            // The output has amount * 4 + 1 bytes. With amount 0 the loop returns after its first
            // write, so no byte of encodedBytes is read.
            val last = amount * 4
            val output = ByteArray(last + 1)
            var position = 0
            // A null table only changes the start value; a later read through input!! would still
            // throw.
            if (input == null) {
                offset = index + offset
            }
            while (true) {
                output[position] = offset.toByte()
                index++
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name length equals the
                    // byte count.
                    return String(output, Charsets.ISO_8859_1)
                }
                position++
                offset = input!![index] + offset
            }
        }

    }
}
