/*
 * Collects message and throwable pairs from any thread and reports them to Crashlytics from one
 * background thread. log and dispatch only add to an unbounded queue, so callers never wait on
 * reporting, and nothing is sent until startConsumer has started the consumer. The consumer blocks
 * on the queue and records each pair as a single RuntimeException. When interrupted, it logs an
 * error built by decrypt and rethrows, which ends the thread. decrypt derives each output char
 * from key, table and data arrays, using methods resolved by id through MethodCache and a shared
 * CipherState.
 */
package com.velberen.credittracker.shared.util

import android.graphics.Color
import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.CipherState
import cipher.MethodCache
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.lang.reflect.Method
import java.util.concurrent.LinkedBlockingQueue

// Facade that queues exceptions and reports them to Crashlytics from a background consumer thread.
object ExceptionLogger {
    /**
     * The queue has no capacity bound, so offer in log does not wait. Pairs logged before
     * startConsumer runs stay here until the consumer drains them.
     */
    private val queue = LinkedBlockingQueue<Pair<String, Throwable>>()

    private val tag: String = this::class.java.simpleName

    /**
     * There is one thread for the life of the process, and a Java Thread can be started only once,
     * so startConsumer checks isAlive first.
     */
    private val consumerThread = Thread(Consumer(queue))

    @JvmStatic // Java accessible
    fun startConsumer() {
        if(!consumerThread.isAlive)
            consumerThread.start()
    }

    /**
     * log returns the Boolean from offer. The report itself goes out later, on the consumer
     * thread.
     */
    @JvmStatic // Java accessible
    fun log(message: String, throwable: Throwable) = queue.offer(message to throwable)

    /** log under its dispatch form: args[0] is the message, args[1] the throwable. */
    @JvmStatic
    fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any = log(args[0] as String, args[1] as Throwable)

    /**
     * Runs forever: take blocks until a pair arrives. The pair goes to Crashlytics as one
     * RuntimeException, with the logged text as its message and the logged throwable as its cause,
     * so both appear in a single report.
     */
    private class Consumer(private val queue: LinkedBlockingQueue<Pair<String, Throwable>>): Runnable {
        override fun run() {
            while (true) {
                try {
                    val (message, throwable) = queue.take()
                    FirebaseCrashlytics.getInstance().recordException(RuntimeException(message, throwable))
                } catch (ex: InterruptedException) {
                    // An interrupt is the only exit from the loop. It logs a decoded message as an
                    // error and rethrows. The sign of quartSec, as -1, 0 or 1, is subtracted from
                    // the seed.
                    val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val message = decrypt(
                        2002831853 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1),
                        charArrayOf(),
                        Color.blue(0).toChar(),
                        charArrayOf(),
                        charArrayOf()
                    )
                    LogInstrumentation.e(tag, message.intern())
                    throw ex
                }
            }
        }

        private companion object {
            // Byte table and seed used to decode reflectively looked-up method names.
            private val nameBytes: ByteArray = byteArrayOf()
            private const val NAME_SEED = 162

            private const val KEY_LONG = -5035806284060945137L
            private const val KEY_INT = -412632416
            private const val KEY_CHAR = '\ubaa0'
            private const val KEY_MASK = -0x1eb204ed18984560L

            // Decodes an obfuscated string, running each cipher step through reflectively resolved methods.
            fun decrypt(seed: Int, data: CharArray, salt: Char, table: CharArray, keys: CharArray): String {
                // Each call gets a fresh state. Its index walks through data and is passed to the
                // reflective steps. The copies leave the caller's key and table arrays unchanged.
                val state = CipherState()
                val keyCopy = keys.copyOf()
                val tableCopy = table.copyOf()
                // Before any step runs, the salt is XOR-ed into the first key char and the seed is
                // added to the third table char.
                keyCopy[0] = (keyCopy[0].code xor salt.code).toChar()
                tableCopy[2] = (tableCopy[2].code + seed).toChar()
                val output = CharArray(data.size)
                state.index = 0
                while (state.index < data.size) {
                    val first = try {
                        // Each step method is looked up by id in MethodCache and resolved only on
                        // a miss. invoke wraps thrown errors, so the catch rethrows the cause when
                        // there is one.
                        var firstMethod = MethodCache.cached(-753666793)
                        if (firstMethod == null) {
                            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            firstMethod = MethodCache.resolve(
                                16 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1),
                                2246 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (59292 - TextUtils.lastIndexOf("", '0')).toChar(),
                                937076039,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (firstMethod as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val second = try {
                        var secondMethod = MethodCache.cached(-1634654498)
                        if (secondMethod == null) {
                            // NAME_SEED and 0xf gives 2, and minus 2 gives 0, so decodeName
                            // receives an offset and length of 0.
                            val nameStart = (NAME_SEED and 0xf).toByte()
                            val nameEnd = (nameStart - 2).toByte()
                            secondMethod = MethodCache.resolve(
                                -16777201 - Color.rgb(0, 0, 0),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 597,
                                (View.resolveSizeAndState(0, 0, 0) + 54782).toChar(),
                                2052617870,
                                false,
                                decodeName(nameStart.toShort(), nameEnd.toInt(), nameEnd.toInt()),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (secondMethod as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The key position cycles over the first four entries. For example, at index
                    // 5, 5 % 4 = 1 picks keyCopy[1].
                    val mixed = keyCopy[state.index % 4].code * 32718
                    val tableChar = tableCopy[first]
                    // The step's return value is discarded. The loop afterwards reads state.value
                    // from the same state object the step was given.
                    try {
                        var stepMethod = MethodCache.cached(2027879510)
                        if (stepMethod == null) {
                            val length = PointF.length(0.0f, 0.0f)
                            val nameStart: Byte = 1
                            val nameEnd = (nameStart - 1).toByte()
                            stepMethod = MethodCache.resolve(
                                19 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                                TextUtils.getTrimmedLength("") + 801,
                                View.combineMeasuredStates(0, 0).toChar(),
                                -1676170234,
                                false,
                                decodeName(nameStart.toShort(), nameEnd.toInt(), nameEnd.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (stepMethod as Method).invoke(null, state, mixed, tableChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The result of the char method overwrites tableCopy[second], so later
                    // iterations read the updated table.
                    val mixedNext = keyCopy[second].code * 32718
                    val tableNext = tableCopy[first]
                    val nextChar = try {
                        var charMethod = MethodCache.cached(-1971348590)
                        if (charMethod == null) {
                            val nameByte: Byte = 0
                            charMethod = MethodCache.resolve(
                                43 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                1258 - TextUtils.indexOf("", '0', 0),
                                (16855 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                1857473474,
                                false,
                                decodeName(nameByte.toShort(), nameByte.toInt(), nameByte.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (charMethod as Method).invoke(null, mixedNext, tableNext.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    tableCopy[second] = nextChar
                    // state.value replaces the key char at second before that char feeds this
                    // position's output.
                    keyCopy[second] = state.value
                    val index = state.index
                    val dataChar = data[state.index]
                    // The output char is the low 16 bits of an XOR of the new key char, the input
                    // char, and three terms formed from the KEY_* constants with KEY_MASK. The
                    // output is as long as data.
                    output[index] = (keyCopy[second].code.toLong()
                            xor dataChar.code.toLong()
                            xor (KEY_LONG xor KEY_MASK)
                            xor (KEY_INT.toLong() xor KEY_MASK).toInt().toLong()
                            xor (KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index++
                }
                return String(output)
            }

            /**
             * Builds bytes as a running sum: the first is 69 - start, and each next one adds the
             * nameBytes entry at position. The result size comes from length times 4. With length
             * 0 the array holds one byte, and the loop returns at i = 0 without reading nameBytes.
             */
            private fun decodeName(start: Short, offset: Int, length: Int): String {
                val count = length * 4
                var position = offset * 2 + 4
                val bytes = nameBytes
                var current = 69 - start
                val result = ByteArray(1 - count)
                val last = 0 - count
                var i = -1
                if (bytes == null) {
                    current = last + position
                    position++
                    i = -1
                }
                while (true) {
                    i++
                    result[i] = current.toByte()
                    if (i == last) {
                        // The hibyte constructor widens each byte to a char whose high byte is 0.
                        return java.lang.String(result, 0).toString()
                    }
                    current += bytes[position]
                    position++
                }
            }
        }
    }
}
