/*
 * Keeps a view state as a StateFlow by folding every dispatched intention through the subclass's
 * reduce, and passes side effects to collectors through a second channel. Intentions and effects
 * both go into unlimited channels with trySend, so callers never suspend, and failed sends are
 * logged rather than thrown. The companion builds those log messages with decodeString.
 * decodeString takes characters from a table and transforms them through reflectively obtained
 * methods, masking, rotation, reversal and a shift, and buildName accumulates bytes from a step
 * table.
 */
package com.velberen.android.identity.mvi

import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.logFlowDefault
import com.velberen.android.identity.logging.extensions.logStateFlow
import com.velberen.android.identity.mvi.internal.attachLogging
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Subclasses supply only reduce. They feed it through dispatch and send effects with emitEffect
 * from inside the class.
 */
public abstract class CommonIntentionViewModel<I, VS, DS, SE>(
    defaultValue: VS,
    val scope: CoroutineScope,
    private val logger: ClassLogger
) : MviViewModel<I, VS, SE> {

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this call
        // runs before the channels and states below exist.
        attachLogging(scope, logger)
    }

    /**
     * With UNLIMITED capacity, trySend never fails for lack of room, so a send fails only once the
     * channel is closed.
     */
    private val intentionChannel = Channel<I>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each effect to just one collector, and effects are not replayed to later
     * collectors.
     */
    private val effectChannel = Channel<SE>(Channel.UNLIMITED)

    /**
     * Called once per received intention, in arrival order, on the coroutine that collects states.
     * It should return the next state without blocking.
     */
    abstract fun reduce(oldState: VS, intention: I): VS

    /**
     * For example, with default S0 and intentions a then b, scan emits S0, then reduce(S0, a),
     * then reduce(that, b). Lazily starts collecting at the first subscriber and keeps going until
     * scope is cancelled. Intentions dispatched earlier wait in the unlimited channel and are
     * reduced then.
     */
    override val states: StateFlow<VS> = logFlowDefault(intentionChannel.receiveAsFlow(), logger)
        .scan(defaultValue) { accumulator, value ->
            reduce(accumulator, value)
        }.let { logStateFlow(it, logger) }
        .stateIn(scope, SharingStarted.Lazily, defaultValue)

    override val sideEffects: Flow<SE> = effectChannel.receiveAsFlow()

    override fun dispatch(intention: I) = intention.intention()

    /**
     * The closed check logs and returns early. The channel can still close between the check and
     * trySend, so the result is checked again.
     */
    fun I.intention() {
        if (intentionChannel.isClosedForSend) {
            logger.error(
                decodeString(intArrayOf(), false, byteArrayOf()).intern() + this@intention +
                    decodeString(intArrayOf(), true, byteArrayOf()).intern()
            )
            return
        }
        val attempt = intentionChannel.trySend(this)

        // A failed send drops the intention after logging. No exception reaches the caller.
        if (attempt.isFailure) {
            logger.error(decodeString(intArrayOf(), false, byteArrayOf()).intern() + this@intention)
        }
    }

    public fun SE.emitEffect() {

        val attempt = effectChannel.trySend(this)

        if (attempt.isFailure) {
            logger.error(decodeString(intArrayOf(), true, byteArrayOf()).intern() + this@emitEffect)
        }
    }

    private companion object {
        private const val NAME_SEED = 107
        private val NAME_TABLE: ByteArray? = byteArrayOf()
        private val ENCODED_CHARS: CharArray? = charArrayOf()

        // Rethrows the cause of a failed reflective call when there is one.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // An exception without a cause is rethrown unchanged.
                throw e.cause ?: e
            }

        /**
         * data is read as start, length, shift and rotation, in that order. The steps run as map
         * table, copy range, mask, rotate, reverse and shift, and each later step works on the
         * previous result.
         */
        private fun decodeString(data: IntArray, reverse: Boolean, mask: ByteArray?): String {
            // The cursor's ArtificialStackFrames field serves as the loop index for each pass
            // below.
            val cursor = IconCompatParcelizer()
            val start = data[0]
            val length = data[1]
            val shift = data[2]
            val rotation = data[3]
            // Each table character is replaced by the Char that the reflected one-Int method
            // returns for its code. The method comes from CoroutineDebuggingKt by a single key, or
            // by the longer argument list when that lookup returns null.
            var source: CharArray? = ENCODED_CHARS
            if (source != null) {
                val mapped = CharArray(source.size)
                for (index in source.indices) {
                    val code = source[index].code
                    mapped[index] = unwrapping {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                39 - TextUtils.lastIndexOf("", '0', 0, 0),
                                ExpandableListView.getPackedPositionGroup(0L) + 118,
                                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 31112).toChar(),
                                -1142533773, false, "", arrayOf<Class<*>>(Int::class.java)
                            )
                        (method as Method).invoke(null, code) as Char
                    }
                }
                source = mapped
            }
            var result = CharArray(length)
            // Requires start + length to be no larger than the table size.
            System.arraycopy(source, start, result, 0, length)
            if (mask != null) {
                val masked = CharArray(length)
                cursor.ArtificialStackFrames = 0
                var previous = '\u0000'
                while (cursor.ArtificialStackFrames < length) {
                    val index = cursor.ArtificialStackFrames
                    val current = result[index].code
                    val previousCode = previous.code
                    // A mask value of 1 selects one two-Int method, and any other value selects
                    // the other. Both get the current code and the previous output char, so each
                    // output depends on the one before it.
                    if (mask[index].toInt() == 1) {
                        masked[index] = unwrapping {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    36 - TextUtils.indexOf("", "", 0, 0),
                                    (Process.myTid() shr 22) + 532,
                                    Drawable.resolveOpacity(0, 0).toChar(),
                                    1183427351, false, buildName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            (method as Method).invoke(null, current, previousCode) as Char
                        }
                    } else {
                        masked[index] = unwrapping {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    25 - Process.getElapsedCpuTime().sign,
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 345,
                                    (3704 - TextUtils.indexOf("", '0', 0)).toChar(),
                                    -602303692, false,
                                    buildName(NAME_SEED and 5, (NAME_SEED and 5) - 1, (NAME_SEED and 5) - 1),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            (method as Method).invoke(null, current, previousCode) as Char
                        }
                    }
                    // The chain carries forward the masked output, not the input character.
                    previous = masked[cursor.ArtificialStackFrames]
                    // Advances the cursor to the next position.
                    unwrapping {
                        // Nothing else in this loop changes ArtificialStackFrames, so the loop
                        // ends only if this call moves it forward.
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                30 - (Process.myTid() shr 22),
                                TextUtils.lastIndexOf("", '0', 0) + 254,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                783396860, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                result = masked
            }
            // Rotates left by rotation, which must not exceed length. For example, with length 5
            // and rotation 2, "abcde" gives split 3 and becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < length) {
                    reversed[cursor.ArtificialStackFrames] = result[length - cursor.ArtificialStackFrames - 1]
                    cursor.ArtificialStackFrames++
                }
                result = reversed
            }
            // Subtracts data[2], which is the same value as shift, from every code. For example,
            // code 100 with shift 3 becomes 97.
            if (shift > 0) {
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < length) {
                    result[cursor.ArtificialStackFrames] =
                        (result[cursor.ArtificialStackFrames].code - data[2]).toChar()
                    cursor.ArtificialStackFrames++
                }
            }
            return String(result)
        }

        /**
         * The result has 1 - 2*second bytes, so second must be zero or negative. With second = -1,
         * there are 3 bytes and last is 2. The first byte is 106 - first, and reading of the table
         * starts at index 4 - 2*third.
         */
        private fun buildName(first: Int, second: Int, third: Int): String {
            var index = 4 - third * 2
            val table = NAME_TABLE
            var value = 106 - first
            val doubled = second * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            // With no table, the start value becomes last plus the original index.
            if (table == null) {
                val previous = index
                index++
                value = last + previous
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff turns negative bytes into chars 128 to 255 instead of
                    // sign-extended codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                val step = table!![index]
                index++
                value += step
            }
        }
    }
}
