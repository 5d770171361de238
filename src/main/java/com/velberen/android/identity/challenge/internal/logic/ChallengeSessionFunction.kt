/*
 * Wraps the suspending getSession member of a ChallengeSessionRepo as a one-argument function
 * reference, so that calling it with a continuation starts that coroutine and returns its result.
 * When an instance is built, decode produces the reference's name and signature strings. Decode
 * gets its length and its first character from helper methods that MethodCache looks up by integer
 * id and that are then invoked reflectively. It builds the remaining characters from the sizeKey
 * or sizeTable data. The companion counter pairs shiftTarget/shiftDelta and
 * decodeTarget/decodeDelta are plain static fields shared by every instance and call. Each call
 * steps them modulo 128, and their parity picks the branch taken.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.internal.logic

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.internal.ChallengeSession
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import support.DecodeState
import support.MethodCache

/**
 * The receiver must be a ChallengeSessionRepo, because sessionIdFor casts it to one.
 * functionName() and signatureName() are evaluated as superclass constructor arguments, so every
 * construction runs decode twice. The arity passed is 1, matching the single continuation
 * parameter.
 */
internal class ChallengeSessionFunction(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, ChallengeSessionRepo::class.java, functionName(), signatureName(), 0),
    Function1<Continuation<ChallengeSession>, Any?>, SuspendFunction {

    /**
     * Advances the shared shift counters and hands the continuation to sessionIdFor. With
     * shiftTarget at its initial 0, step is 125, which is odd, so control reaches the call at the
     * second sessionIdFor site.
     */
    override fun invoke(continuation: Continuation<ChallengeSession>): Any? {
        val ignored = 2 % 2
        val step = shiftTarget + 125
        shiftDelta = step % 128
        val parity = step % 2
        if (parity == 0) {
            this.sessionIdFor(continuation)
            throw NullPointerException()
        }
        // The value is either the ChallengeSession itself or the coroutine-suspended marker, and
        // it is returned unchanged so the caller's state machine can tell the two apart.
        val session = this.sessionIdFor(continuation)
        val nextStep = shiftDelta + 63
        shiftTarget = nextStep % 128
        val nextParity = nextStep % 2
        return session
    }

    /**
     * Returns whatever starting getSession yields. Starting from shiftTarget 0, step is 75, which
     * is odd.
     */
    fun sessionIdFor(continuation: Continuation<ChallengeSession>): Any? {
        val ignored = 2 % 2
        val step = shiftTarget + 75
        shiftDelta = step % 128
        val parity = step % 2
        // startCoroutineUninterceptedOrReturn runs getSession on the current thread with the
        // caller's continuation. If getSession suspends, it returns the suspended marker and later
        // resumes that continuation directly, without a dispatcher. A receiver that is not a
        // ChallengeSessionRepo fails here with ClassCastException.
        val session = (this.receiver as ChallengeSessionRepo)::getSession.startCoroutineUninterceptedOrReturn(continuation)
        if (parity == 0) {
            val failure = 40 / 0
        }
        val nextStep = shiftTarget + 67
        shiftDelta = nextStep % 128
        val nextParity = nextStep % 2
        return session
    }

    companion object {
        /**
         * Short table that decode reads when sizeKey is null. Indexes into it are offset by
         * indexKey combined with the long mask.
         */
        private var sizeTable: ShortArray? = null
        private val nameBytes = byteArrayOf()
        private val nameSeed = 58
        private var decodeTarget = 0
        private var decodeDelta = 1
        private var shiftTarget = 0
        private var shiftDelta = 1
        /**
         * indexKey, offsetKey and charKey are never used raw: before serving as index offsets,
         * length adjustments or helper arguments, each is combined with the fixed long mask or
         * passed to a helper.
         */
        private var indexKey = -782852586
        private var offsetKey = 200541870
        private var charKey = -927726729
        private var sizeKey: ByteArray? = byteArrayOf()

        /**
         * Writes a decoded string into out[0], which acts as an output parameter. First a helper
         * called with (probe, offsetKey) gives a length. A result of -1 instead sends decode to
         * read the length from sizeKey or sizeTable. When the length is positive, another helper
         * yields the first character. Each later character is the previous character plus a masked
         * table entry, read from state.index downward.
         */
        private fun decode(mask: Byte, start: Int, offset: Short, seed: Int, probe: Int, out: Array<Any?>) {
            val ignored = 2 % 2
            val state = DecodeState()
            val builder = StringBuilder()
            val seedKey = offsetKey
            var length: Int
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = seedKey
                args[0] = probe
                // The cached Method is reused when present, so loadMethod and its platform-derived
                // arguments are only evaluated on a cache miss.
                var method: Any? = MethodCache.findMethod(-1843677316)
                if (method == null) {
                    val first = (Process.myTid() shr 22) + 41
                    val second = ((Process.getThreadPriority(0) + 20) shr 6) + 1218
                    val symbol = KeyEvent.keyCodeFromString("").toChar()
                    val zero: Byte = 0
                    val copy: Byte = zero
                    method = MethodCache.loadMethod(first, second, symbol, 1993533228, false,
                        buildName(zero.toInt(), copy.toShort(), copy.toInt()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                }
                // The helper is static, so it is invoked with a null receiver, and its boxed
                // result is cast straight to Int.
                length = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps the helper's own exception in InvocationTargetException.
                // Rethrowing the cause lets the helper's exception surface; when there is no
                // cause, the original throwable is rethrown.
                throw e.cause ?: e
            }
            val adjust: Int
            // -1 is the only value that sets adjust to 1 and routes the length through the table
            // lookup below. Any other value is used as the length directly, with adjust 0.
            if (length == -1) {
                val step = decodeDelta + 113
                decodeTarget = step % 128
                val parity = step % 2
                adjust = 1
            } else {
                adjust = 0
            }
            if (adjust != 0) {
                val step = decodeTarget + 61
                decodeDelta = step % 128
                val parity = step % 2
                var key: ByteArray? = sizeKey
                // Replaces each byte of a local copy through helper 821933093. The sizeKey field
                // itself is left unchanged, and the byte-table branch below still indexes the
                // field.
                if (key != null) {
                    val size = key.size
                    val decoded = ByteArray(size)
                    for (position in 0 until size) {
                        val raw = key[position]
                        val byteValue: Byte
                        try {
                            val args = arrayOf<Any?>(raw.toInt())
                            var method: Any? = MethodCache.findMethod(821933093)
                            if (method == null) {
                                val first = ExpandableListView.getPackedPositionType(0L) + 34
                                val second = 1983 - (ViewConfiguration.getScrollBarSize() shr 8)
                                val symbol = (8566 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                                val zero: Byte = 0
                                val copy: Byte = zero
                                method = MethodCache.loadMethod(first, second, symbol, -734731147, false,
                                    buildName(zero.toInt(), copy.toShort(), (copy + 1).toByte().toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            }
                            byteValue = (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = byteValue
                    }
                    key = decoded
                }
                // A non-null key selects the byte-table path. Otherwise the length comes from
                // sizeTable at start plus the masked indexKey.
                if (key != null) {
                    val keyStep = decodeDelta + 35
                    decodeTarget = keyStep % 128
                    val lead: Byte
                    val shiftValue: Long
                    if (keyStep % 2 != 0) {
                        val table = sizeKey
                        val tableKey = indexKey
                        val tableIndex: Int
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = tableKey
                            args[0] = start
                            var method: Any? = MethodCache.findMethod(-1843677316)
                            if (method == null) {
                                val first = 41 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                val second = (Process.myTid() shr 22) + 1218
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val symbol = (1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar()
                                val zero: Byte = 0
                                val copy: Byte = zero
                                method = MethodCache.loadMethod(first, second, symbol, 1993533228, false,
                                    buildName(zero.toInt(), copy.toShort(), copy.toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            // Both branches index sizeKey with a position returned by the helper
                            // for (start, indexKey). They differ only in combining the entry and
                            // offsetKey with the mask by or/and versus xor.
                            tableIndex = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        lead = (table!![tableIndex].toLong() or 0x386a4e3d0bf406c7L).toInt().toByte()
                        shiftValue = offsetKey.toLong() and 0x386a4e3d0bf406c7L
                    } else {
                        val table = sizeKey
                        val tableKey = indexKey
                        val tableIndex: Int
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = tableKey
                            args[0] = start
                            var method: Any? = MethodCache.findMethod(-1843677316)
                            if (method == null) {
                                val first = 41 - TextUtils.indexOf("", "", 0)
                                val second = 1218 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                val symbol = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                                val zero: Byte = 0
                                val copy: Byte = zero
                                method = MethodCache.loadMethod(first, second, symbol, 1993533228, false,
                                    buildName(zero.toInt(), copy.toShort(), copy.toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            tableIndex = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        lead = (table!![tableIndex].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        shiftValue = offsetKey.toLong() xor 0x386a4e3d0bf406c7L
                    }
                    // The sum is truncated to a signed byte, so this path yields lengths from -128
                    // to 127. For example, a lead of 5 and a shiftValue whose low int is 3 give 8.
                    length = (lead + shiftValue.toInt()).toByte().toInt()
                } else {
                    // The table entry is truncated to a short and added to the masked offsetKey,
                    // and the total is truncated again, so the length stays within the short
                    // range.
                    length = ((sizeTable!![start + (indexKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                            xor 0x386a4e3d0bf406c7L).toInt().toShort()
                            + (offsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or below skips all character work, so out[0] receives an empty
            // string.
            if (length > 0) {
                // state.index marks where backward reading starts. It is start + length - 2 plus
                // the masked indexKey, plus 1 when the length came from the table path.
                state.index = start + length - 2 + (indexKey.toLong() xor 0x386a4e3d0bf406c7L).toInt() + adjust
                val firstCharKey = charKey
                val appended: Any?
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = firstCharKey
                    args[1] = seed
                    args[0] = state
                    var method: Any? = MethodCache.findMethod(1530849184)
                    if (method == null) {
                        val first = ((Process.getThreadPriority(0) + 20) shr 6) + 21
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val second = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 2042
                        val symbol = (12290 - TextUtils.getTrimmedLength("")).toChar()
                        val zero: Byte = 0
                        val copy: Byte = zero
                        method = MethodCache.loadMethod(first, second, symbol, -1074284560, false,
                            buildName(zero.toInt(), copy.toShort(), (copy + 3).toByte().toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java))
                    }
                    // The helper receives state, seed, charKey and the builder, and returns the
                    // builder. It must leave the first character in state.current, which is
                    // appended next.
                    appended = (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                // secondChar carries the previous character forward, because each later character
                // is computed as an offset from it.
                state.secondChar = state.current
                // A masked copy of sizeKey is built here, but afterwards only whether it is null
                // matters (hasKey). The reads in the loop go to the sizeKey field.
                var key: ByteArray? = sizeKey
                if (key != null) {
                    val step = decodeTarget + 123
                    decodeDelta = step % 128
                    val size: Int
                    val decoded: ByteArray
                    if (step % 2 == 0) {
                        size = key.size
                        decoded = ByteArray(size)
                    } else {
                        size = key.size
                        decoded = ByteArray(size)
                    }
                    var position = 0
                    while (position < size) {
                        val loopStep = decodeDelta + 55
                        decodeTarget = loopStep % 128
                        if (loopStep % 2 != 0) {
                            decoded[position] = (key[position].toLong() and 0x386a4e3d0bf406c7L).toInt().toByte()
                            continue
                        }
                        decoded[position] = (key[position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        position++
                    }
                    key = decoded
                }
                val hasKey = if (key != null) 1 else 0
                state.count = 1
                // count starts at 1 because the helper supplied the first character, so a length
                // of 3 runs two iterations and yields three characters.
                while (state.count < length) {
                    if (hasKey != 0) {
                        val step = decodeTarget + 25
                        decodeDelta = step % 128
                        val parity = step % 2
                        val raw = (sizeKey!![state.index--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        // The entry plus offset is truncated to a byte before the xor with mask.
                        // For example, previous 'a' (97), entry 2, offset 0 and mask 0 give 99,
                        // 'c'.
                        state.current = (state.secondChar.code + ((raw + offset).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val raw = (sizeTable!![state.index--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        state.current = (state.secondChar.code + ((raw + offset).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.secondChar = state.current
                    state.count++
                }
            }
            // out[0] is always written, even when no character was produced.
            out[0] = builder.toString()
        }

        /**
         * Takes no input. Every decode argument is computed from platform queries, and intern
         * returns the canonical String instance for the decoded text.
         */
        private fun functionName(): String {
            val mask = Color.red(0).toByte()
            val start = 626878255 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val offset = (ViewConfiguration.getLongPressTimeout() shr 16).toShort()
            val seed = 1019214520 + TextUtils.lastIndexOf("", '0')
            val probe = (ViewConfiguration.getDoubleTapTimeout() shr 16) - 95
            val out = arrayOfNulls<Any>(1)
            decode(mask, start, offset, seed, probe, out)
            return (out[0] as String).intern()
        }

        /**
         * Works like functionName with different decode arguments. The result becomes the
         * reference's signature string.
         */
        private fun signatureName(): String {
            val mask = TextUtils.getOffsetBefore("", 0).toByte()
            val start = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 626878264
            val offset = (Process.getGidForName("") + 1).toShort()
            val seed = View.MeasureSpec.makeMeasureSpec(0, 0) + 1019214519
            val probe = -43 - View.resolveSizeAndState(0, 0, 0)
            val out = arrayOfNulls<Any>(1)
            decode(mask, start, offset, seed, probe, out)
            return (out[0] as String).intern()
        }

        /**
         * Builds length * 2 + 1 bytes as a running sum: the first byte is seed + 108, and each
         * later byte adds nameBytes[position], starting at start * 3 + 4. Every caller here passes
         * length 0, so the loop writes one byte and returns without reading nameBytes. The bytes
         * are read as ISO-8859-1, one character per byte.
         */
        private fun buildName(length: Int, start: Short, seed: Int): String {
            var current = seed + 108
            val source = nameBytes
            val last = length * 2
            var position = start * 3 + 4
            val result = ByteArray(last + 1)
            var index: Int
            if (source == null) {
                var next = position
                next++
                index = 0
                current = position + current
                position = next
            } else {
                index = 0
            }
            while (true) {
                result[index] = current.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val value = source[position]
                position++
                current = value + current
            }
        }
    }
}
