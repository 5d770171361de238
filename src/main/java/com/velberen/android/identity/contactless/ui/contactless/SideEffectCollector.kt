/*
 * Runs a two-argument suspend lambda that forwards each side effect from the contactless view
 * model, together with the fragment's UI, to ContactlessUiKt.dispatch. invoke passes the effect to
 * runEffect. runEffect calls create to get a fresh instance holding the effect in effectArgument,
 * then drives that copy's invokeSuspend directly with a successful Unit result. In label 0,
 * invokeSuspend fetches the UI through ContactlessFragment.dispatch and hands the UI and effect
 * on; otherwise it builds a message with decodeString and throws IllegalStateException. The
 * companion's counters are shared by every instance and rewritten modulo 128 on each call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.contactless.ui.contactless

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Intrinsics
import kotlin.throwOnFailure
import runtime.DecodeCursor
import runtime.ReflectionCache

/**
 * Suspend lambda that hands each side effect of the view model, together with the
 * fragment's UI, to an indirectly resolved handler.
 */
internal class SideEffectCollector(
    contactlessFragment: ContactlessFragment,
    continuation: Continuation<in SideEffectCollector>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Set only by create on the fresh copy, then read back in invokeSuspend and cast to a nullable
     * SideEffect.
     */
    var effectArgument: Any? = null
    /**
     * Only the value 0 runs the forwarding path; nothing shown here assigns another value.
     */
    var label: Int = 0
    /**
     * Passed unchanged to every copy that create makes, and wrapped in a one-element array for
     * ContactlessFragment.dispatch.
     */
    val fragment: ContactlessFragment = contactlessFragment

    /**
     * The receiver itself never runs the effect: a new collector from create carries it, so one
     * instance can serve every emission. With the starting flowSeed of 1, flowCounter becomes (1 +
     * 87) % 128 = 88.
     */
    private fun runEffect(effect: ContactlessViewModel.SideEffect?, continuation: Continuation<in Unit>): Any? {
        val zero = 2 % 2
        val next = flowSeed + 87
        flowCounter = next % 128
        val parity = next % 2
        // invokeSuspend is called directly with Result.success, so throwOnFailure passes and the
        // copy's return value, Unit on the normal path, comes back to invoke.
        val outcome = (create(effect, continuation) as SideEffectCollector).invokeSuspend(Result.success(Unit))
        val after = flowSeed + 37
        flowCounter = after % 128
        val afterParity = after % 2
        return outcome
    }

    public final override fun invokeSuspend(result: Result<Any?>): Any? {
        val zero = 2 % 2
        val next = flowCounter + 89
        flowSeed = next % 128
        val parity = next % 2
        // Stays null unless ContactlessFragment.dispatch returns a Ui; both null branches below
        // throw before it is read.
        var ui: Ui? = null
        if (parity == 0) {
            COROUTINE_SUSPENDED
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        COROUTINE_SUSPENDED
        if (label == 0) {
            // Rethrows an exception carried by result; runEffect always passes success, so this
            // matters only when the lambda is resumed from elsewhere.
            result.throwOnFailure()
            val effect = effectArgument as ContactlessViewModel.SideEffect?
            val fetchedUi = ContactlessFragment.dispatch(arrayOf<Any?>(fragment), 950118835, -950118818,
                    System.currentTimeMillis().toInt()) as Ui?
            if (fetchedUi == null) {
                // A missing Ui ends in UninitializedPropertyAccessException on either parity, so
                // the forwarding call below is reached only with a non-null Ui.
                val step = flowSeed + 21
                flowCounter = step % 128
                if (step % 2 != 0) {
                    Intrinsics.throwUninitializedPropertyAccessException("")
                    (null as Any?)!!.hashCode()
                    throw NullPointerException()
                }
                Intrinsics.throwUninitializedPropertyAccessException("")
            } else {
                ui = fetchedUi
            }
            // The array order is the Ui first, then the effect; the returned value is discarded.
            ContactlessUiKt.dispatch(arrayOf<Any?>(ui, effect), 1299781276, -1299781274,
                    System.currentTimeMillis().toInt())
            // Returns Unit rather than COROUTINE_SUSPENDED, so the lambda completes in a single
            // step.
            return Unit
        }
        // The fading edge length shifted right by 16 is 0 for any value below 65536, giving an
        // offset of 127; for example, 12 shr 16 is 0.
        val offset = 127 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val encoded = byteArrayOf()
        val out = arrayOfNulls<Any>(1)
        // The message arrives through out[0] because decodeString returns nothing; it is read as a
        // String and interned.
        decodeString(offset, null, encoded, null, out)
        val message = (out[0] as String).intern()
        throw IllegalStateException(message)
    }

    /**
     * Entry point for Function2: the untyped arguments are cast to a SideEffect and a Continuation
     * before delegating to runEffect. With the starting flowCounter of 0, flowSeed becomes 113.
     */
    public final override fun invoke(effect: Any?, continuation: Any?): Any? {
        val zero = 2 % 2
        val next = flowCounter + 113
        flowSeed = next % 128
        val parity = next % 2
        val outcome = runEffect(effect as ContactlessViewModel.SideEffect?, continuation as Continuation<in Unit>)
        if (parity == 0) {
            val crash = 97 / 0
        }
        val after = flowCounter + 125
        flowSeed = after % 128
        val afterParity = after % 2
        return outcome
    }

    /**
     * Builds the copy that runEffect runs, sharing the same fragment and storing value as the
     * effect; completion becomes the copy's continuation.
     */
    public final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val zero = 2 % 2
        val collector = SideEffectCollector(fragment, completion as Continuation<in SideEffectCollector>)
        collector.effectArgument = value
        val next = flowSeed + 73
        flowCounter = next % 128
        val parity = next % 2
        return collector as Continuation<Unit>
    }

    companion object {
        /**
         * Source bytes that decodeName adds up into a method name.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed: Int
        // Counters that only steer the opaque branches of the decoder.
        private var decodeCounter: Int
        private var decodeSeed: Int
        // Counters that only steer the opaque branches of the lambda methods.
        private var flowCounter: Int
        private var flowSeed: Int
        /**
         * The characters here pass through a reflected Int-to-Char method inside each decodeString
         * call; the transformed copy stays local, so this array is never replaced.
         */
        private var keyTable: CharArray?
        private var keySeed: Int
        /**
         * Together with useByteInput this picks the input form: bytes when useByteInput is set,
         * else ints when useCharInput is clear, else chars.
         */
        private var useCharInput: Boolean
        private var useByteInput: Boolean

        init {
            nameSeed = 18
            decodeCounter = 0
            decodeSeed = 1
            flowCounter = 0
            flowSeed = 1
            keyTable = charArrayOf()
            keySeed = 1089839118
            useCharInput = true
            useByteInput = true
        }

        // Decodes the given byte, int or char indices against the key table and stores the text in out[0].
        private fun decodeString(offset: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?, out: Array<Any?>) {
            val zero = 2 % 2
            // Holds the loop index and length; in the byte and char loops a reflected method
            // receives this cursor twice and advances the index instead of index++.
            val cursor = DecodeCursor()
            var table = keyTable
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        // The cached Method is looked up by an integer id and resolved only on a
                        // miss; the resolve arguments are computed from platform calls at that
                        // moment.
                        var method = ReflectionCache.lookup(-266190856)
                        if (method == null) {
                            val first = Color.rgb(0, 0, 0) + 16777242
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = ReflectionCache.resolve(first,
                                    (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 2199,
                                    (TextUtils.indexOf("", "", 0) + 55234).toChar(), 350973864, false, "",
                                    arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e1: Throwable) {
                        // Method.invoke wraps what the target throws, so rethrowing the cause
                        // surfaces the original exception; the wrapper is rethrown only when it
                        // has no cause.
                        val cause = e1.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e1
                    }
                    decoded[index] = charValue
                }
                table = decoded
            }
            // The integer derived from keySeed by another reflected method is subtracted from
            // every table character picked below.
            val seed = keySeed
            val intValue: Int = try {
                val args = arrayOf<Any?>(seed)
                val cached = ReflectionCache.lookup(1596886212)
                ((if (cached == null)
                    ReflectionCache.resolve((ViewConfiguration.getEdgeSlop() shr 16) + 40,
                            117 - TextUtils.lastIndexOf("", '0', 0),
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 31112).toChar(), -1142432620, false, "",
                            arrayOf<Class<*>>(Integer.TYPE)) else cached) as Method).invoke(null, *args) as Int
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            if (useByteInput) {
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val step = decodeCounter + 45
                    decodeSeed = step % 128
                    if (step % 2 == 0) {
                        // Each output char is the table entry at the adjusted byte position minus
                        // intValue.
                        decoded[cursor.index] = (table!![bytes[cursor.length % cursor.index] - offset].code
                                - intValue).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = ReflectionCache.lookup(-48914213)
                            if (method == null) {
                                val first = 34 - (ViewConfiguration.getScrollBarSize() shr 8)
                                val second = (KeyEvent.getMaxKeyCode() shr 16) + 1983
                                val third = (Gravity.getAbsoluteGravity(0, 0) + 8567).toChar()
                                val zeroByte: Byte = 0
                                val sameByte: Byte = zeroByte
                                method = ReflectionCache.resolve(first, second, third, 433909899, false,
                                        decodeName(zeroByte, sameByte.toInt(), sameByte),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e1: Throwable) {
                            val cause = e1.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e1
                        }
                    } else {
                        // Reads the bytes from the end: for length 3, index 0 reads bytes[2] and
                        // index 2 reads bytes[0], each shifted by +offset before indexing the
                        // table.
                        decoded[cursor.index] = (table!![bytes[cursor.length - 1 - cursor.index] + offset].code
                                - intValue).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = ReflectionCache.lookup(-48914213)
                            if (method == null) {
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                val first = 35 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                                val second = TextUtils.indexOf("", "", 0) + 1983
                                val third = (8567 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                                val zeroByte: Byte = 0
                                val sameByte: Byte = zeroByte
                                method = ReflectionCache.resolve(first, second, third, 433909899, false,
                                        decodeName(zeroByte, sameByte.toInt(), sameByte),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e1: Throwable) {
                            val cause = e1.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e1
                        }
                    }
                }
                // With a zero-length input the loop body never runs, and out[0] receives a
                // zero-length string.
                out[0] = String(decoded)
                return
            }
            // The int path reverses the input too, but subtracts offset, advances the index
            // locally and calls no reflected method.
            if (!useCharInput) {
                cursor.length = ints!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // For two ints, index 0 reads ints[1] and index 1 reads ints[0].
                    decoded[cursor.index] = (table!![ints[cursor.length - 1 - cursor.index] - offset].code
                            - intValue).toChar()
                    cursor.index++
                }
                out[0] = String(decoded)
                return
            }
            val step = decodeSeed + 75
            decodeCounter = step % 128
            val parity = step % 2
            cursor.length = chars!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (true) {
                if (cursor.index >= cursor.length) {
                    out[0] = String(decoded)
                    return
                }
                // Uses each char's code minus offset as the table index, again taking the input in
                // reverse order.
                decoded[cursor.index] = (table!![chars[cursor.length - 1 - cursor.index].code - offset].code
                        - intValue).toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.lookup(-48914213)
                    if (method == null) {
                        val first = View.MeasureSpec.getMode(0) + 34
                        val second = Color.red(0) + 1983
                        val third = (Color.red(0) + 8567).toChar()
                        val zeroByte: Byte = 0
                        val sameByte: Byte = zeroByte
                        method = ReflectionCache.resolve(first, second, third, 433909899, false,
                                decodeName(zeroByte, sameByte.toInt(), sameByte),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e1: Throwable) {
                    val cause = e1.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e1
                }
            }
        }

        // Builds a method name by summing successive bytes of the name table.
        private fun decodeName(offsetShift: Byte, valueShift: Int, lengthShift: Byte): String {
            // Each call shown passes three zero arguments, so the result holds one byte and last
            // is 0.
            val doubled = lengthShift * 2
            val source: ByteArray? = nameBytes
            var value = 104 - valueShift * 3
            var position = 4 - offsetShift * 3
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            // nameBytes is always non-null, so only the else branch runs; with a null source,
            // position would advance and be added to value.
            if (source == null) {
                var next = position
                next++
                index = 0
                value = position + value
                position = next
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                // With last at 0 the string is returned right after the first byte is stored,
                // before source is read.
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each later byte would be the running sum of the previous value and the next
                // source byte.
                val step = source!![position]
                index++
                position++
                value = step + value
            }
        }
    }
}
