/*
 * Runs one suspendable step that passes a TransactionalSignIn to the shared dispatch entry and
 * returns the TransactionalIdentitySession it yields, following the create, invoke and
 * invokeSuspend protocol of a Kotlin suspend lambda. invoke goes through invokeCreated, which
 * builds a fresh copy with create and starts it by calling invokeSuspend with a Unit result.
 * invokeSuspend keeps its progress in label: on 0 it dispatches, and on 1 it returns the value it
 * was resumed with. Any other label raises an exception whose text is produced by decodeString.
 * decodeString works character by character through helpers resolved via MethodCache, using key
 * fields shared in the companion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.internal.dispatch
import com.velberen.android.identity.signin.transactional.TransactionalSignIn
import com.velberen.android.identity.signin.transactional.internal.TransactionalIdentitySession
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import runtime.DecodeState
import runtime.MethodCache

/**
 * Suspend block that opens a [TransactionalIdentitySession] for [transactionalSignIn].
 */
internal class IdentitySdkBuilderBuild2(private val transactionalSignIn: TransactionalSignIn, completion: Continuation<Any?>?) : SuspendLambda(1, completion), Function1<Continuation<TransactionalIdentitySession>, Any?> {
    /**
     * Resumption state read by invokeSuspend: 0 means not started, 1 means dispatch has been
     * called and the next resumption carries its result, and any other value ends in
     * IllegalStateException.
     */
    var label = 0

    /**
     * Builds a new instance around the same transactionalSignIn and the given continuation, so
     * each invocation starts with its own label at 0 and does not share this instance's state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val zero = 2 % 2
        val created = IdentitySdkBuilderBuild2(transactionalSignIn, completion as Continuation<Any?>)
        val step = flowCounterNext + 113
        flowCounter = step % 128
        val parity = step % 2
        return created as Continuation<Unit>
    }

    /**
     * Entry point for callers; its return is either the session or COROUTINE_SUSPENDED, and the
     * latter means the session will be delivered later through the completion continuation.
     */
    override fun invoke(completion: Continuation<TransactionalIdentitySession>): Any? {
        val zero = 2 % 2
        val step = flowCounterNext + 31
        flowCounter = step % 128
        val parity = step % 2
        val outcome = this.invokeCreated(completion)
        if (parity != 0) {
            val trap = 55 / 0
        }
        val nextStep = flowCounterNext + 17
        flowCounter = nextStep % 128
        val nextParity = nextStep % 2
        return outcome
    }

    /**
     * The result parameter is Unit when started by invokeCreated, or the value delivered when
     * dispatch resumes this continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val zero = 2 % 2
        val step = flowCounter + 83
        flowCounterNext = step % 128
        val parity = step % 2
        val suspended = COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            val nextStep = flowCounterNext + 29
            flowCounter = nextStep % 128
            val nextParity = nextStep % 2
            // State 1 is reached only after an earlier suspension; getOrThrow returns the session
            // that came with the resumption or rethrows the failure that came with it.
            if (state == 1) {
                return result.getOrThrow()
            }
            // A label other than 0 or 1 is an illegal state, so decodeString fills message[0] with
            // the text for the exception.
            val message = arrayOfNulls<Any>(1)
            decodeString(
                -570773180 - View.MeasureSpec.getMode(0),
                charArrayOf(),
                (AndroidCharacter.getMirror('0').code - 48).toChar(),
                charArrayOf(),
                charArrayOf(),
                message
            )
            // intern hands back the pooled instance of the decoded text before it becomes the
            // exception message.
            throw IllegalStateException((message[0] as String).intern())
        }
        // On a fresh start the incoming value is only checked: a failed start is rethrown here,
        // and a successful Unit is discarded.
        result.getOrThrow()
        val arguments = arrayOfNulls<Any>(2)
        arguments[0] = transactionalSignIn
        // label becomes 1 before dispatch is called, so if the call suspends and later resumes
        // this continuation, invokeSuspend returns the result instead of dispatching a second
        // time.
        this.label = 1
        // Passing this as the last argument gives dispatch the continuation it can resume later.
        arguments[1] = this
        val outcome = dispatch(arguments, 720690256, -720690255, System.currentTimeMillis().toInt())
        // Returning the marker tells the caller that no value is ready yet; the session arrives
        // later through the state-1 branch.
        if (outcome === suspended) {
            val nextStep = flowCounter + 7
            flowCounterNext = nextStep % 128
            val nextParity = nextStep % 2
            return suspended
        }
        return outcome
    }

    /**
     * create copies this lambda around the caller's continuation, and invokeSuspend with
     * Result.success(Unit) starts that copy at label 0.
     */
    private fun invokeCreated(continuation: Continuation<TransactionalIdentitySession>): Any? {
        val zero = 2 % 2
        val step = flowCounter + 43
        flowCounterNext = step % 128
        val parity = step % 2
        val outcome = (this.create(continuation) as IdentitySdkBuilderBuild2).invokeSuspend(Result.success(Unit))
        val nextStep = flowCounterNext + 43
        flowCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            val trap = 60 / 0
        }
        return outcome
    }

    /**
     * Shared by every instance: the counters, the key fields read by decodeString and the byte
     * table read by decodeName.
     */
    companion object {
        private val lookupBytes = byteArrayOf()
        private const val seedByte = 165
        private var decodeCounter = 0
        private var decodeCounterNext = 1
        private var flowCounter = 0
        private var flowCounterNext = 1
        /**
         * decodeString XORs these three key fields into every output character, each one first
         * XORed with the same constant.
         */
        private var xorKeyLong = -8349834328617121856L
        private var xorKeyInt = -412632416
        private var xorKeyChar = '\ubaa0'

        /**
         * Rebuilds an obfuscated string through reflectively resolved helpers and stores it in out[0].
         */
        private fun decodeString(seed: Int, encoded: CharArray, mask: Char, keyTable: CharArray, keyBlock: CharArray, out: Array<Any?>) {
            val zero = 2 % 2
            // DecodeState carries the loop index between the reflective helpers, each of which
            // receives it as an argument, and it is where the loop later reads current.
            val state = DecodeState()
            val blockLength = keyBlock.size
            val block = CharArray(blockLength)
            val tableLength = keyTable.size
            val table = CharArray(tableLength)
            // keyBlock and keyTable are copied first, so the per-call changes made below never
            // touch the caller's arrays.
            System.arraycopy(keyBlock, 0, block, 0, blockLength)
            System.arraycopy(keyTable, 0, table, 0, tableLength)
            // XORing block[0] with mask and shifting table[2] by seed means the same key arrays
            // give different output for different mask and seed values.
            block[0] = (block[0].code xor mask.code).toChar()
            table[2] = (table[2].code + seed).toChar()
            val length = encoded.size
            val decoded = CharArray(length)
            state.index = 0
            // One pass per encoded character, with state.index as the position; the index is
            // advanced at the end of each pass.
            while (state.index < length) {
                val step = decodeCounter + 5
                decodeCounterNext = step % 128
                val parity = step % 2
                val tableIndex = try {
                    // Each helper Method is looked up in MethodCache first and resolved only on a
                    // miss, so later passes and later calls reuse the same Method.
                    var method: Any? = MethodCache.cached(-753666793)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MethodCache.resolve(
                            (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 15,
                            2247 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (59293 - View.MeasureSpec.getSize(0)).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by a helper in
                    // InvocationTargetException; rethrowing its cause surfaces the helper's own
                    // exception, and the throwable itself is rethrown when it has no cause.
                    throw e.cause ?: e
                }
                val blockIndex = try {
                    var method: Any? = MethodCache.cached(-1634654498)
                    if (method == null) {
                        val argCount = 15 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val offset = 597 - Drawable.resolveOpacity(0, 0)
                        val key = (Color.alpha(0) + 54782).toChar()
                        val nameByte = (-lookupBytes[3]).toByte()
                        val nextByte = (nameByte + 1).toByte()
                        method = MethodCache.resolve(
                            argCount,
                            offset,
                            key,
                            2052617870,
                            false,
                            decodeName(nameByte.toShort(), nextByte.toShort(), nextByte),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // state.index % 4 cycles through block positions 0 to 3, so once the encoded text
                // reaches four characters, block must hold at least four entries.
                val scrambled = block[state.index % 4].code * 32718
                val tableChar = table[tableIndex]
                try {
                    // The value this helper returns is not used; it receives the same DecodeState
                    // from which block later takes state.current.
                    var method: Any? = MethodCache.cached(2027879510)
                    if (method == null) {
                        val argCount = ExpandableListView.getPackedPositionGroup(0L) + 19
                        val offset = 801 - View.resolveSize(0, 0)
                        val key = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        val nameByte = lookupBytes[3]
                        val negated = (-nameByte).toByte()
                        method = MethodCache.resolve(
                            argCount,
                            offset,
                            key,
                            -1676170234,
                            false,
                            decodeName(negated.toShort(), (negated + 1).toByte().toShort(), nameByte),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, scrambled, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed = block[blockIndex].code * 32718
                val mixedChar = table[tableIndex]
                // The char returned here, computed from mixed and a table entry, replaces the
                // table slot at blockIndex.
                val replacement = try {
                    var method: Any? = MethodCache.cached(-1971348590)
                    if (method == null) {
                        val argCount = TextUtils.indexOf("", '0', 0, 0) + 44
                        val offset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1259
                        val key = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 16855).toChar()
                        val nameByte = (-lookupBytes[3]).toByte()
                        val nextByte = (nameByte + 1).toByte()
                        method = MethodCache.resolve(
                            argCount,
                            offset,
                            key,
                            1857473474,
                            false,
                            decodeName(nameByte.toShort(), nextByte.toShort(), (nextByte + 2).toByte()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, mixedChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table and block entries at blockIndex are overwritten on every pass, so the
                // keys used for later characters depend on earlier passes.
                table[blockIndex] = replacement
                block[blockIndex] = state.current
                val position = state.index
                val source = encoded[state.index]
                // 0xe14dfb12e767baa0 is the mask applied to each key before mixing
                decoded[position] = ((block[blockIndex].code xor source.code).toLong()
                        xor (xorKeyLong xor 0xe14dfb12e767baa0uL.toLong())
                        xor (xorKeyInt.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toLong()
                        xor (xorKeyChar.code.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
                val nextStep = decodeCounterNext + 5
                decodeCounter = nextStep % 128
                val nextParity = nextStep % 2
            }
            // The function returns Unit, so the decoded characters reach the caller through
            // out[0].
            out[0] = String(decoded)
        }

        /**
         * Builds a name from [lookupBytes] as a running sum starting at [base].
         */
        private fun decodeName(start: Short, count: Short, base: Byte): String {
            // The output is 1 - 2*count bytes long, so count must be zero or negative; for
            // example, count -2 gives doubled -4, a 5-byte array and last 4.
            val doubled = count * 2
            // The first byte is base + 67, and each later byte adds the next source entry; toByte
            // keeps only the low 8 bits, so sums outside the byte range wrap.
            var value = base + 67
            val source = lookupBytes
            // The first read is at start + 5, because position is incremented before each read.
            var position = start + 4
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (source == null) {
                index = 0
                value = position + last
            } else {
                index = 0
            }
            // Each pass stores the current value and then stops once index equals last; for a
            // 5-byte array, indices 0 to 4 are written and four deltas are added.
            while (true) {
                position++
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // java.lang.String(bytes, 0) uses 0 as the high byte of every char, so each
                    // output char carries the byte's low 8 bits.
                    return java.lang.String(bytes, 0).toString()
                }
                val delta = source[position]
                index = next
                value += delta
            }
        }
    }
}
