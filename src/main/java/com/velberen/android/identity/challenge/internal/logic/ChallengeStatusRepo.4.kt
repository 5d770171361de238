/*
 * Holds a challenge status repository that acts as a CoroutineScope over its injected scope. Six
 * of its operations are routed through a single dispatch call keyed by integer pairs: starting a
 * challenge, reading results, logging a failure, posting a result, naming a started state and
 * building a handler. Its companion decodes text at runtime in two ways: a char scheme seeded by
 * four leading chars, and a 16-round block scheme over packed ints. Both fetch helper methods
 * through MethodCache and invoke them reflectively. The companion counter pairs are rewritten on
 * each call, and Intention is the sealed message type sent through the intentions channel.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.internal.StartChallengeParams
import com.velberen.android.identity.errorhandler.ErrorHandler
import guard.CipherState
import guard.DecodeCursor
import guard.MethodCache
import java.lang.reflect.Method
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

/**
 * Serves both as a two-argument function object and as a coroutine scope whose context is taken
 * from scope.
 */
class ChallengeStatusRepo : Function2<Any?, Any?, Any?>, CoroutineScope {
    /**
     * Source of coroutineContext, so coroutines started on this repo run in this scope's context.
     */
    private val scope: CoroutineScope
    private val stringProvider: () -> String
    private val authenticatorTypeRepoFactory: (String) -> ChallengeAuthenticatorTypeRepo
    private val lazyValue: Lazy<*>
    /**
     * Send-only view of the Intention channel: this class can send through it but not receive.
     */
    private val intentions: SendChannel<Intention>

    companion object {
        private val cipherTable = byteArrayOf()
        // cipherCounter and cipherSeed are rewritten alternately by both decoders and shared by
        // every decode call. Each new value is a non-negative sum modulo 128, so starting from 0
        // both stay within 0 to 127.
        private var cipherCounter = 0
        private var cipherSeed = 0
        // callCounter and callSeed follow the same modulo-128 rule, updated by errorHandlerFor and
        // coroutineContext.
        private var callCounter = 0
        private var callSeed = 0
        // Must be non-null before decodeIntArray runs and must hold at least 18 entries, since the
        // rounds read entries 0 to 15 and the tail reads 16 and 17.
        private var cipherKeys: IntArray? = null
        // Masked for unscramble and also passed as the third argument of each per-char helper
        // call.
        private var charKey: Long = 0L

        // Decodes a char-encoded string; the first four chars only seed the decoding.
        @JvmStatic
        private fun decodeChars(variant: Int, encoded: CharArray, result: Array<Any?>) {
            val unusedRemainder = 2 % 2
            val cursor = DecodeCursor()
            // The returned array's first four chars act only as a seed for the chars after them.
            val chars = DecodeCursor.unscramble(charKey xor 0xfd7ea5f3076c89feuL.toLong(), encoded, variant)
            cursor.position = 4
            // Decodes in place from index 4; with 10 chars, indices 4 to 9 are decoded and the
            // result has 6 chars.
            while (cursor.position < chars.size) {
                val step = cipherSeed + 17
                cipherCounter = step % 128
                val stepParity = step % 2
                cursor.offset = cursor.position - 4
                val target = cursor.position
                // Each char is first XORed with the seed char at position % 4, e.g. position 6
                // uses chars[2], and offset counts from 0 at position 4.
                val mixed = (chars[cursor.position].code xor chars[cursor.position % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val key = charKey
                val decodedChar = try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    // Helpers are cached under an int key. On a miss, MethodCache.load builds the
                    // helper from platform-derived arguments, a short name from decodeString and
                    // the parameter types. The result is then invoked statically with a null
                    // receiver.
                    var method: Any? = MethodCache.lookup(-2017583314)
                    if (method == null) {
                        val start = 25 - KeyEvent.keyCodeFromString("")
                        val span = 1834 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val seed = (((Process.getThreadPriority(0) + 20) shr 6) + 38002).toChar()
                        val zero: Byte = 0
                        val width: Byte = zero
                        method = MethodCache.load(start, span, seed, 1668763518, false,
                                decodeString(zero, width, width.toInt()),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exceptions in InvocationTargetException, so
                    // rethrowing the cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                chars[target] = decodedChar
                // This helper receives the cursor after each char. Nothing else in this loop
                // changes cursor.position, so the loop advances only through this call.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = MethodCache.lookup(1673083216)
                    if (method == null) {
                        val start = KeyEvent.normalizeMetaState(0) + 31
                        val span = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 436
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val seed = (31775 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                        val zero: Byte = 0
                        val width = (zero + 2).toByte()
                        method = MethodCache.load(start, span, seed, -2022676224, false,
                                decodeString(zero, width, (width - 2).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four seed chars.
            val text = String(chars, 4, chars.size - 4)
            val endStep = cipherSeed + 91
            cipherCounter = endStep % 128
            val endParity = endStep % 2
            // The result goes out through result[0], so callers pass an array with at least one
            // slot.
            result[0] = text
        }

        // Decodes a string packed two chars per int with a 16-round block cipher.
        @JvmStatic
        private fun decodeIntArray(length: Int, encoded: IntArray, result: Array<Any?>) {
            val unusedRemainder = 2 % 2
            val state = CipherState()
            val block = CharArray(4)
            val decoded = CharArray(encoded.size * 2)
            var keys = cipherKeys
            // When cipherKeys is set, each entry is run through a reflected Int-to-Int helper into
            // a fresh array, leaving cipherKeys itself unchanged.
            if (keys != null) {
                val step = cipherCounter + 13
                cipherSeed = step % 128
                val stepParity = step % 2
                val keyCount = keys.size
                val unpacked = IntArray(keyCount)
                for (index in 0 until keyCount) {
                    val loopStep = cipherSeed + 97
                    cipherCounter = loopStep % 128
                    val loopParity = loopStep % 2
                    val key = keys[index]
                    val keyValue = try {
                        val args = arrayOf<Any?>(key)
                        var method: Any? = MethodCache.lookup(-1091570964)
                        if (method == null) {
                            val start = TextUtils.getOffsetBefore("", 0) + 15
                            val span = 596 - TextUtils.indexOf("", '0', 0, 0)
                            val seed = (54782 - Color.argb(0, 0, 0, 0)).toChar()
                            val zero: Byte = 0
                            method = MethodCache.load(start, span, seed, 1512481468, false,
                                    decodeString(zero, (zero.toInt() or 0xa).toByte(), zero.toInt()),
                                    arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    unpacked[index] = keyValue
                }
                val endStep = cipherCounter + 123
                cipherSeed = endStep % 128
                val endParity = endStep % 2
                keys = unpacked
            }
            // keys!! throws NullPointerException when cipherKeys is null, and keys is otherwise
            // used here only for its size.
            val keyCount = keys!!.size
            val expanded = IntArray(keyCount)
            // cipherKeys is transformed again the same way, and expanded gets a copy, so the
            // per-block permutes act on expanded and not on cipherKeys.
            var copied = cipherKeys
            if (copied != null) {
                val copiedCount = copied.size
                val unpacked = IntArray(copiedCount)
                for (index in 0 until copiedCount) {
                    val key = copied[index]
                    val keyValue = try {
                        val args = arrayOf<Any?>(key)
                        var method: Any? = MethodCache.lookup(-1091570964)
                        if (method == null) {
                            val start = 15 - (KeyEvent.getMaxKeyCode() shr 16)
                            val span = 597 - (ViewConfiguration.getTouchSlop() shr 8)
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val seed = (54783 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
                            val zero: Byte = 0
                            method = MethodCache.load(start, span, seed, 1512481468, false,
                                    decodeString(zero, (zero.toInt() or 0xa).toByte(), zero.toInt()),
                                    arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    unpacked[index] = keyValue
                }
                copied = unpacked
            }
            System.arraycopy(copied, 0, expanded, 0, keyCount)
            state.index = 0
            // Each block reads encoded[index] and encoded[index + 1]. state.index changes only
            // through the calls that receive state.
            while (state.index < encoded.size) {
                // Splitting an int into 16-bit halves and rejoining them rebuilds it unchanged.
                // For example, 0x00410042 becomes chars 0x0041 and 0x0042, and keyB is 0x00410042
                // again.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                state.keyB = (block[0].code shl 16) + block[1].code
                state.keyC = (block[2].code shl 16) + block[3].code
                // CipherState.permute runs on expanded once before the rounds and once after each
                // block, so the key order each block sees depends on the blocks before it.
                CipherState.permute(expanded)
                var round = 0
                // Each round XORs the left half with expanded[round] and passes mix of it to a
                // helper. The old right half then becomes the left, and the helper's result
                // becomes the right.
                while (round < 16) {
                    val roundStep = cipherCounter + 27
                    cipherSeed = roundStep % 128
                    val roundParity = roundStep % 2
                    state.keyB = state.keyB xor expanded[round]
                    val mixed = CipherState.mix(state.keyB)
                    val next = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method: Any? = MethodCache.lookup(-359089511)
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val start = 30 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                            val span = 1754 - Drawable.resolveOpacity(0, 0)
                            val seed = TextUtils.indexOf("", "", 0).toChar()
                            val zero: Byte = 0
                            val width = (zero + 5).toByte()
                            method = MethodCache.load(start, span, seed, 240249545, false,
                                    decodeString(zero, width, (width - 5).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.keyB = state.keyC
                    state.keyC = next
                    round++
                    val tailStep = cipherCounter + 37
                    cipherSeed = tailStep % 128
                    if (tailStep % 2 == 0) {
                        val unusedTail = 3 % 3
                    }
                }
                // Undoes the last round's shift of halves, then XORs in expanded[16] and
                // expanded[17].
                val swap = state.keyB
                state.keyB = state.keyC
                state.keyC = swap
                state.keyC = state.keyC xor expanded[16]
                state.keyB = state.keyB xor expanded[17]
                val left = state.keyB
                val right = state.keyC
                // ushr keeps the high halves unsigned before they become chars.
                block[0] = (state.keyB ushr 16).toChar()
                block[1] = state.keyB.toChar()
                block[2] = (state.keyC ushr 16).toChar()
                block[3] = state.keyC.toChar()
                CipherState.permute(expanded)
                // The block at index i fills decoded[2i] to decoded[2i + 3], so two ints give four
                // chars.
                decoded[state.index * 2] = block[0]
                decoded[state.index * 2 + 1] = block[1]
                decoded[state.index * 2 + 2] = block[2]
                decoded[state.index * 2 + 3] = block[3]
                // This helper receives state after the block's chars are stored.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodCache.lookup(-2047896294)
                    if (method == null) {
                        val start = 24 - TextUtils.getTrimmedLength("")
                        val span = Color.green(0) + 914
                        val seed = (51742 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                        val width = cipherTable.size.toByte()
                        method = MethodCache.load(start, span, seed, 1629930826, false,
                                decodeString(0.toByte(), width, (width - 4).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length trims the output: 4 ints decode to 8 chars, and length 7 keeps the first 7. A
            // length above encoded.size * 2 makes the String constructor throw.
            result[0] = String(decoded, 0, length)
        }

        @JvmStatic
        private fun StartedState.label(): String {
            // The cast throws ClassCastException if dispatch returns anything other than a String.
            return dispatch(arrayOf<Any?>(this), -1565068986, 1565068988,
                    System.currentTimeMillis().toInt()) as String
        }

        @JvmStatic
        fun handlerOf(repo: ChallengeStatusRepo): Function2<*, *, *> {
            // Passes the repo as the only argument and casts the dispatch result to a two-argument
            // function.
            return dispatch(arrayOf<Any?>(repo), 1831804947, -1831804947,
                    System.currentTimeMillis().toInt()) as Function2<*, *, *>
        }

        @JvmStatic
        fun errorHandlerFor(function: Function0<*>): ErrorHandler {
            val unusedRemainder = 2 % 2
            val step = callCounter + 69
            callSeed = step % 128
            val stepParity = step % 2
            // The handler is returned exactly as createErrorHandler built it; only the call
            // counters change around it.
            val handler = createErrorHandler(function)
            val endStep = callSeed + 43
            callCounter = endStep % 128
            val endParity = endStep % 2
            return handler
        }

        // Rebuilds a short name from the byte table by running differences.
        @JvmStatic
        private fun decodeString(count: Byte, start: Byte, offset: Int): String {
            // Reading starts at table index 4 - 3 * offset with value 120 - start, and the output
            // holds count * 3 + 1 bytes.
            var index = 4 - offset * 3
            var value = 120 - start
            val last = count * 3
            val table: ByteArray? = cipherTable
            val out = ByteArray(last + 1)
            var position: Int
            if (table == null) {
                val previous = index
                index++
                value = -value + previous
                position = 0
            } else {
                position = 0
            }
            // Each step emits value as a byte, then subtracts the next table byte. With count 0,
            // as in every call in this file, last is 0, so one byte is emitted and the table is
            // never read.
            while (true) {
                out[position] = value.toByte()
                val nextPosition = position + 1
                if (position == last) {
                    // ISO-8859-1 maps each byte to the char with the same low eight bits
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = table!![index]
                index++
                value = -delta + value
                position = nextPosition
            }
        }
    }

    /**
     * If dispatch returns COROUTINE_SUSPENDED, the caller stays suspended until the continuation
     * passed in args is resumed. Any other return value becomes the result at once.
     */
    suspend fun startChallenge(params: StartChallengeParams, onStarted: (ChallengeResult) -> Unit): String =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            dispatch(arrayOf<Any?>(this, params, onStarted, continuation), -1841343115, 1841343120,
                    System.identityHashCode(this))
        }

    override val coroutineContext: CoroutineContext
        get() {
            val unusedRemainder = 2 % 2
            val step = callSeed + 19
            callCounter = step % 128
            val stepParity = step % 2
            val context = scope.coroutineContext
            val endStep = callCounter + 45
            callSeed = endStep % 128
            val endParity = endStep % 2
            return context
        }

    @Suppress("UNCHECKED_CAST")
    fun results(): Flow<List<ChallengeResultWithId>> {
        // The cast is unchecked; only later use of the elements would reveal a wrong element type.
        return dispatch(arrayOf<Any?>(this), -155258489, 155258492,
                System.identityHashCode(this)) as Flow<List<ChallengeResultWithId>>
    }

    private fun logFailure(category: String, tag: String, message: String, error: Throwable) {
        // All arguments are forwarded in order, with this first.
        dispatch(arrayOf<Any?>(this, category, tag, message, error), -316024953, 316024954,
                System.identityHashCode(this))
    }

    private fun postResult(result: ChallengeResult) {
        // Forwards this and the result to dispatch.
        dispatch(arrayOf<Any?>(this, result), 1159456018, -1159456014, System.identityHashCode(this))
    }

    sealed class Intention {
        /**
         * Returns javaClass.simpleName, so each Intention subclass prints its own class name.
         */
        override fun toString(): String {
            val unusedRemainder = 2 % 2
            val state = toStringState
            val masked = state and 0x45
            // The mask arithmetic works out to next = state + 0x45, so from the initial state 1,
            // next is 70.
            val merged = -(-((state xor 0x45) or masked))
            val next = ((masked or merged) shl 1) - (merged xor masked)
            toStringCounter = next % 128
            val nextParity = next % 2
            val simpleName = javaClass.simpleName
            val counter = toStringCounter
            val low = counter and 0x37
            val combined = (counter xor 0x37) or low
            // total works out to counter + 0x37, so 70 gives 125, which becomes the new
            // toStringState.
            val total = (low and combined) + (combined or low)
            toStringState = total % 128
            if (total % 2 == 0) {
                val trap = 71 / 0
            }
            return simpleName
        }

        companion object {
            /**
             * These counters are shared by every Intention instance and subclass, so each toString
             * call moves the same pair.
             */
            private var toStringState: Int = 1
            private var toStringCounter: Int = 0
        }
    }
}
