/*
 * Shows the failure screen of a number check inside a challenge flow. The fragment inflates its
 * layout, builds a NumberCheckFailedViewBinder over the views, and sends every state the view
 * model emits to the binder on the view's coroutine scope. Button taps, toolbar navigation and
 * dimmer dismissal go back to the same view model as Intention values, so states flow one way and
 * user actions flow the other. The challenge id travels in a Bundle written by
 * NumberCheckFailedArgs and is read lazily once arguments exist. The bundle keys, the tag and the
 * bullet marker are built at run time by private decoder routines that fetch helper methods
 * through ReflectionCache and share working values through state objects.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.velberen.android.identity.challenge.implementation.R
import com.velberen.android.identity.challenge.ids.R as IdsR
import com.velberen.android.identity.challenge.internal.obfuscate.util.PhoneNumberFormatter
import com.velberen.android.identity.challenge.internal.obfuscate.util.buildAccessibleSimSwapText
import com.velberen.android.identity.challenge.ui.internal.obfuscate.base.ChallengeFragment
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.BottomSheetDimmer
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel.Intention
import com.velberen.android.identity.extensions.internal.coroutines.job
import com.velberen.android.identity.formatBullets
import com.velberen.android.identity.internal.FragmentArgs
import com.velberen.android.identity.setOnClickIfNotAlreadySet
import com.velberen.colors.ktx.applyStatusBarColor
import com.velberen.gravity.icons.R as IconsR
import com.velberen.gravity.spot.illustrations.R as IllustrationsR
import com.velberen.gravity.spot.illustrations.SpotIllustration
import com.velberen.ui.utils.ViewAccessibilityUtils
import guard.FeistelState
import guard.GridCipherState
import guard.LongCipherState
import guard.ReflectionCache
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NumberCheckFailedFragment : ChallengeFragment() {

    /**
     * Lazy so that requireArguments runs only on first use, after the framework has attached the
     * Bundle; calling it earlier throws IllegalStateException. The parsed args are then reused by
     * every args() call.
     */
    private val argsLazy: Lazy<NumberCheckFailedArgs> = lazy { NumberCheckFailedArgs.argsFor(requireArguments()) }

    /**
     * Create the view for this fragment, using the arguments given to it.
     */
    override fun onCreateView(
        scope: CoroutineScope,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs the base class's view setup before this layout is inflated; the base result is not
        // used, only the layout inflated below is returned.
        super.onCreateView(scope, inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would give the view a parent twice.
        val view = inflater.inflate(R.layout.write, container, false)
        return view
    }

    /**
     * Setup the ViewModel and Binder here, then kick off the Rendering.
     */
    override fun onViewCreated(scope: CoroutineScope, view: View, savedInstanceState: Bundle?) {
        // A new binder is made for each created view; its init block wires the click listeners,
        // fills the toolbar and attaches the dimmer before any state arrives.
        val binder = NumberCheckFailedViewBinder(view, scope)
        // launchIn ties collection to scope, so states stop reaching the binder once that scope is
        // cancelled; each emission is handed to showFailure in order.
        viewModel().states.onEach { binder.showFailure(it) }.launchIn(scope)
    }

    /**
     * Called from onViewCreated and from every click handler; it invokes the factory each time
     * with the challenge id, so whether callers share one view model instance depends on that
     * factory.
     */
    private fun viewModel(): NumberCheckFailedViewModel {
        // The factory is a function value taking the challenge id and returning the view model.
        val factory = ChallengeFragment.components().numberCheckFailedViewModelFactory
        return factory(args().challengeId)
    }

    /**
     * Forces argsLazy, so the first call parses the arguments Bundle and later calls return that
     * same object.
     */
    private fun args(): NumberCheckFailedArgs {
        return argsLazy.value
    }

    companion object {
        /**
         * Source bytes that blockMethodName walks to build helper method names; it is read only
         * when a name longer than one byte is asked for.
         */
        private val blockNameBytes = byteArrayOf()
        /**
         * Masked to get blockMethodName arguments: 127 and 6 gives 6, 127 and 1 gives 1.
         */
        private const val blockNameSeed = 127
        /**
         * Key material for decodeBlocks; it is nullable, and each entry goes through a reflected
         * helper before use, while this array itself is left unchanged.
         */
        private val blockKeys: IntArray? = intArrayOf()

        /**
         * Decodes the obfuscated string held in [data] and stores it in `out[0]`.
         */
        private fun decodeBlocks(count: Int, data: IntArray, out: Array<Any?>) {
            // One mutable state object carries index, left and right through the loop and is
            // passed to the reflected helpers, so they read and write the same fields this method
            // uses.
            val state = FeistelState()
            val block = CharArray(4)
            // Each Int in data holds two 16-bit chars, so the output buffer is twice the length of
            // data.
            val chars = CharArray(data.size * 2)
            // First pass: every key is mapped through the one-int helper; if
            // ReflectionCache.cached has nothing for the id, the method is fetched with
            // ReflectionCache.load using arguments computed from platform calls and constants.
            var keys = blockKeys
            if (keys != null) {
                val size = keys.size
                val converted = IntArray(size)
                for (i in 0 until size) {
                    val key = keys[i]
                    converted[i] = try {
                        val args = arrayOf<Any?>(key)
                        var method = ReflectionCache.cached(-1091570964)
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val first = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 16
                            val second = TextUtils.lastIndexOf("", '0') + 598
                            val third = (54782 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                            val seed = (blockNameSeed and 6).toByte()
                            val zero: Byte = 0
                            method = ReflectionCache.load(
                                first, second, third, 1512481468, false,
                                blockMethodName(seed.toInt(), zero.toInt(), zero.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException;
                        // rethrowing its cause hands callers the helper's own exception, falling
                        // back to the caught one when no cause exists.
                        throw e.cause ?: e
                    }
                }
                // keys now points at the converted copy; blockKeys keeps its original values.
                keys = converted
            }
            // Requires blockKeys to be non-null, since keys!! throws a NullPointerException
            // otherwise; the schedule is sized from the converted keys.
            val length = keys!!.size
            val schedule = IntArray(length)
            // A second, independent conversion of the same blockKeys through the same helper id;
            // its result is what gets copied into schedule.
            var fresh = blockKeys
            if (fresh != null) {
                val size = fresh.size
                val converted = IntArray(size)
                for (i in 0 until size) {
                    val key = fresh[i]
                    converted[i] = try {
                        val args = arrayOf<Any?>(key)
                        var method = ReflectionCache.cached(-1091570964)
                        if (method == null) {
                            val first = (Process.myPid() shr 22) + 15
                            val second = 597 - (ViewConfiguration.getTouchSlop() shr 8)
                            val third = (54782 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                            val seed = (blockNameSeed and 6).toByte()
                            val zero: Byte = 0
                            method = ReflectionCache.load(
                                first, second, third, 1512481468, false,
                                blockMethodName(seed.toInt(), zero.toInt(), zero.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                fresh = converted
            }
            // Copies length entries into schedule; the rounds below read indexes 0 to 17, so the
            // converted keys must hold at least 18 values.
            System.arraycopy(fresh, 0, schedule, 0, length)
            // Each block consumes data[index] and data[index + 1], so data must have an even size
            // or the read at index + 1 goes out of bounds.
            state.index = 0
            // state.index is not advanced in this loop body by this code; ending the loop depends
            // on the helper called at the end of each pass moving it forward.
            while (state.index < data.size) {
                // Splits two Ints into four 16-bit chars: the high half comes from shr 16 and the
                // low half from toChar, which keeps the low 16 bits. For example 0x00410042 gives
                // 0x0041 and 0x0042.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Joining the halves again gives back the original Int, since high shl 16 plus the
                // unsigned low half equals data[index]; left and right are the two 32-bit halves
                // of one block.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // schedule goes through FeistelState.reverse here, before the rounds, and again
                // after the block's output is built, so every block makes two calls on it.
                FeistelState.reverse(schedule)
                // Sixteen rounds: left is mixed with the round's schedule entry, passed through
                // FeistelState.round, and the helper's Int becomes the new right while the old
                // right becomes left.
                for (round in 0 until 16) {
                    state.left = state.left xor schedule[round]
                    val mixed = FeistelState.round(state.left)
                    // The helper gets the shared state plus the mixed value, so it can combine
                    // that value with state.right; its Int result is used directly as the next
                    // right half.
                    val next = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method = ReflectionCache.cached(-359089511)
                        if (method == null) {
                            val first = 29 - View.getDefaultSize(0, 0)
                            val elapsed = SystemClock.elapsedRealtime()
                            val second = (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 1753
                            val third = TextUtils.getOffsetAfter("", 0).toChar()
                            val seed = (blockNameSeed and 1).toByte()
                            val lowered = (seed - 1).toByte()
                            method = ReflectionCache.load(
                                first, second, third, 240249545, false,
                                blockMethodName(seed.toInt(), lowered.toInt(), lowered.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap made in the last round, then mixes in schedule[16] and
                // schedule[17], the two entries left after the sixteen round keys.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor schedule[16]
                state.left = state.left xor schedule[17]
                // ushr is used here and shr above, but toChar keeps only the low 16 bits, so both
                // produce the same chars for a given value.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                FeistelState.reverse(schedule)
                // Four chars land at index * 2 through index * 2 + 3; with an even data size the
                // last block ends exactly at the end of chars.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // Called after the block is written; it receives the shared state and is what the
                // loop relies on to advance index.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.cached(-2047896294)
                    if (method == null) {
                        val friction = ViewConfiguration.getScrollFriction()
                        val first = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 23
                        val second = 914 - (ViewConfiguration.getTouchSlop() shr 8)
                        val third = (TextUtils.getOffsetBefore("", 0) + 51742).toChar()
                        val zero: Byte = 0
                        method = ReflectionCache.load(
                            first, second, third, 1629930826, false,
                            blockMethodName(zero.toInt(), zero.toInt(), zero.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first count chars form the result, so trailing chars of the last block are
            // dropped. Two Ints give four chars, and a count of 1 keeps just the first; count must
            // not exceed data.size * 2.
            out[0] = String(chars, 0, count)
        }

        /**
         * Builds a byte string of third * 4 + 1 bytes. The first byte is 116 - first, each later
         * byte subtracts the next source byte starting at second * 3 + 4, and with third 0 only
         * one byte is made and source is never read.
         */
        private fun blockMethodName(first: Int, second: Int, third: Short): String {
            val source = blockNameBytes
            var value = 116 - first
            val last = third * 4
            var position = second * 3 + 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // The String(bytes, hibyte) constructor with hibyte 0 maps each byte to the
                    // char with the same unsigned value, 0 to 255, with no charset decoding.
                    return java.lang.String(bytes, 0).toString()
                }
                val current = source[position]
                index++
                position++
                value += -current
            }
        }
    }

    /**
     * Concrete implementation of [FragmentArgs] for the
     * [NumberCheckFailedFragment] implementation.
     */
    class NumberCheckFailedArgs(val challengeId: String) : FragmentArgs {
        /**
         * Computed once per instance in init from decodeGrid and returned by the tag property.
         */
        private val idKey: String

        /**
         * Runs on every construction, including inside argsFor, so each instance decodes its key
         * again rather than sharing a stored one.
         */
        init {
            val friction = ViewConfiguration.getScrollFriction()
            val out = arrayOfNulls<Any>(1)
            decodeGrid(
                Gravity.getAbsoluteGravity(0, 0) + 28,
                ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 31).toByte(),
                charArrayOf(),
                out
            )
            // intern makes equal decoded keys share one String instance across instances.
            idKey = (out[0] as java.lang.String).intern()
        }

        /**
         * [NumberCheckFailedArgs] companion object for construction utilities.
         */
        companion object {
            /**
             * Nullable lookup grid for decodeGrid; each char goes through a reflected helper
             * before use, and the pair lookups below need it non-null and large enough for every
             * computed index.
             */
            private val gridTable: CharArray? = charArrayOf()
            /**
             * Turned into the grid width by the same one-int helper used for the table, so the
             * width used in indexing is the helper's output, not this raw value.
             */
            private const val gridWidth = '\ucfcc'
            /**
             * Source bytes for gridMethodName; its size also feeds one of the generated name
             * arguments.
             */
            private val gridNameBytes = byteArrayOf()
            /**
             * Source bytes for streamMethodName, read only for names longer than one byte.
             */
            private val streamNameBytes = byteArrayOf()
            /**
             * XORed together with another constant and each helper result in decodeStream; since
             * XOR is its own inverse, the two constants act as one fixed mask.
             */
            private const val streamMask = -8842697457478724593L

            /**
             * Returns an [NumberCheckFailedArgs] instance containing the appropriate
             * data from the provided [Bundle].
             */
            fun argsFor(bundle: Bundle): NumberCheckFailedArgs {
                // Decodes the key with decodeStream and reads the challenge id stored under it.
                // The !! throws if the Bundle has no string there. bundle() builds its key with
                // decodeGrid instead, so a round trip works only when both decoders produce the
                // same text.
                val out = arrayOfNulls<Any>(1)
                decodeStream(39079 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf(), out)
                return NumberCheckFailedArgs(
                    bundle.getString((out[0] as java.lang.String).intern())!!
                )
            }

            /**
             * Decodes the obfuscated string held in [data] and stores it in `out[0]`.
             */
            private fun decodeGrid(length: Int, shift: Byte, data: CharArray, out: Array<Any?>) {
                // state holds index, the current pair and the pair's row and column fields. The
                // row and column fields are read below without being set here, so they come from
                // the helper at the column lookup, which receives state.
                val state = GridCipherState()
                // The table is converted char by char through the helper into a fresh array;
                // gridTable itself is not modified.
                var table = gridTable
                if (table != null) {
                    val size = table.size
                    val converted = CharArray(size)
                    for (i in 0 until size) {
                        val c = table[i]
                        converted[i] = try {
                            val args = arrayOf<Any?>(c.code)
                            var method = ReflectionCache.cached(-1302920988)
                            if (method == null) {
                                val uptime = SystemClock.uptimeMillis()
                                val first = 42 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                                val second = 1217 - Process.getGidForName("")
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val third = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                                method = ReflectionCache.load(
                                    first, second, third, 1453215924, false,
                                    gridMethodName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = converted
                }
                // The width is fetched through the same helper id as the table chars and is used
                // for every row * width + column index and for the column wraparound.
                val width = try {
                    val args = arrayOf<Any?>(gridWidth.code)
                    var method = ReflectionCache.cached(-1302920988)
                    if (method == null) {
                        val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 41
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val second = 1218 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val third = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                        method = ReflectionCache.load(
                            first, second, third, 1453215924, false,
                            gridMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // An odd length leaves a last char with no partner; it is only shifted down. For
                // length 5, end is 4, result[4] = data[4] - shift, and pairs (0,1) and (2,3) go
                // through the grid.
                val result = CharArray(length)
                val end: Int
                if (length % 2 != 0) {
                    end = length - 1
                    result[end] = (data[end].code - shift).toChar()
                } else {
                    end = length
                }
                // With fewer than two chars before end there is no pair, so the grid and the
                // helpers are never used; length 1 gives end 0.
                if (end > 1) {
                    state.index = 0
                    while (state.index < end) {
                        state.first = data[state.index]
                        state.second = data[state.index + 1]
                        // A pair of equal chars is not looked up in the grid; both chars are just
                        // shifted down by shift.
                        if (state.first == state.second) {
                            result[state.index] = (state.first.code - shift).toChar()
                            result[state.index + 1] = (state.second.code - shift).toChar()
                        } else {
                            // The helper takes state and width repeatedly; when its result equals
                            // state.secondColumn the pair is handled as sharing a column,
                            // otherwise the row comparison below decides.
                            val column = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, state, state, width.code, state,
                                    state, width.code, state, state, width.code, state
                                )
                                var method = ReflectionCache.cached(655524774)
                                if (method == null) {
                                    val first = 23 - Drawable.resolveOpacity(0, 0)
                                    val minVolume = AudioTrack.getMinVolume()
                                    val second = 1926 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                                    val third = (View.MeasureSpec.getSize(0) + 4345).toChar()
                                    method = ReflectionCache.load(
                                        first, second, third, -1009003530, false,
                                        gridMethodName(0, 3, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Same-column case: the first index comes from another helper, while
                            // the second is computed directly from state.secondRow and
                            // state.secondColumn as the helpers left them.
                            if (column == state.secondColumn) {
                                val firstIndex = try {
                                    val args = arrayOf<Any?>(
                                        state, state, width.code, width.code, state, state,
                                        width.code, width.code, state, width.code, state
                                    )
                                    var method = ReflectionCache.cached(41266691)
                                    if (method == null) {
                                        val first = 67 - TextUtils.indexOf("", '0', 0)
                                        val second = Process.getGidForName("") + 1151
                                        val cpuTime = Process.getElapsedCpuTime()
                                        val third = ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 41095).toChar()
                                        val size = gridNameBytes.size.toByte()
                                        method = ReflectionCache.load(
                                            first, second, third, -423821741, false,
                                            gridMethodName(0, size.toInt(), (size - 4).toByte().toInt()),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                                Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                                Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                                Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                            )
                                        )
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // Grid index is row * width + column; with width 5, row 2 and
                                // column 3 give 13.
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                // table!! requires gridTable to be non-null whenever a pair of
                                // unequal chars occurs.
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                // Same-row case moves each column one step left with wraparound;
                                // adding width first keeps the remainder non-negative. With width
                                // 5, column 0 becomes 4 and column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                val firstIndex = state.firstRow * width.code + state.firstColumn
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            } else {
                                // Rectangle case: each char keeps its own row and takes the other
                                // char's column. With width 5, rows 1 and 3 and columns 0 and 4
                                // give indexes 9 and 15, the way a Playfair pair decode swaps
                                // corners.
                                val firstIndex = state.firstRow * width.code + state.secondColumn
                                val secondIndex = state.secondRow * width.code + state.firstColumn
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            }
                        }
                        // Moves to the next pair; end is even, so the loop never reads past the
                        // last complete pair.
                        state.index += 2
                    }
                }
                // Every output char, including the shifted odd char and equal pairs, is XORed with
                // the same constant after the grid step.
                for (i in 0 until length) {
                    result[i] = (result[i].code xor 0x359a).toChar()
                }
                out[0] = String(result)
            }

            /**
             * Builds third * 4 + 1 bytes: the first byte is second * 2 + 113 and each later byte
             * subtracts the next source byte, starting at 4 - first * 2. With third 0 only one
             * byte is made and source is not read.
             */
            private fun gridMethodName(first: Int, second: Int, third: Int): String {
                // At the third lookup third is gridNameBytes.size - 4 after a toByte, which wraps
                // above 127; a size of 200 becomes -56 and gives a negative array size.
                val size = third * 4 + 1
                val source = gridNameBytes
                var position = 4 - first * 2
                var value = second * 2 + 113
                val bytes = ByteArray(size)
                var index = 0
                while (true) {
                    val next = index + 1
                    bytes[index] = value.toByte()
                    if (next == size) {
                        return java.lang.String(bytes, 0).toString()
                    }
                    val current = source[position]
                    position++
                    index = next
                    value = -current + value
                }
            }

            /**
             * Decodes the obfuscated string held in [data] and stores it in `out[0]`.
             */
            private fun decodeStream(key: Int, data: CharArray, out: Array<Any?>) {
                // state carries seed and index into both reflected helpers, so they can read the
                // key and move the position.
                val state = LongCipherState()
                // The key is handed to the helpers only through state.seed; it is not used
                // directly in this method.
                state.seed = key
                // An empty data array skips both loops and yields an empty string.
                val length = data.size
                val values = LongArray(length)
                state.index = 0
                // state.index is not incremented here by this code; the loop ends only if the
                // helper called at the end of each pass moves it forward.
                while (state.index < data.size) {
                    // Captured before state is handed to the helpers, so the decoded value is
                    // stored at the index its char was read from, whatever the helpers do to
                    // state.index.
                    val position = state.index
                    val c = data[state.index]
                    val decoded = try {
                        val args = arrayOf<Any?>(c.code, state, state)
                        var method = ReflectionCache.cached(-685635174)
                        if (method == null) {
                            val first = Color.rgb(0, 0, 0) + 16777253
                            val minVolume = AudioTrack.getMinVolume()
                            method = ReflectionCache.load(
                                first,
                                283 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                View.MeasureSpec.getMode(0).toChar(), 871061962, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The helper's Long is XORed with two constants; the low 16 bits of the result
                    // become the output char in the second pass.
                    values[position] = 0x63ac783c8156cb00L xor streamMask xor decoded
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.cached(742444722)
                        if (method == null) {
                            val first = View.MeasureSpec.getMode(0) + 21
                            val second = (ViewConfiguration.getTapTimeout() shr 16) + 660
                            val third = ((ViewConfiguration.getPressedStateDuration() shr 16) + 23601).toChar()
                            method = ReflectionCache.load(
                                first, second, third, -930504990, false,
                                streamMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Second pass: state.index is reset so the same advancing helper walks the values
                // again, converting each Long to a char.
                val chars = CharArray(length)
                state.index = 0
                while (state.index < data.size) {
                    // toInt then toChar keeps only the low 16 bits of each Long.
                    chars[state.index] = values[state.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.cached(742444722)
                        if (method == null) {
                            val first = 21 - Gravity.getAbsoluteGravity(0, 0)
                            val second = 660 - (KeyEvent.getMaxKeyCode() shr 16)
                            val third = (ExpandableListView.getPackedPositionChild(0L) + 23602).toChar()
                            method = ReflectionCache.load(
                                first, second, third, -930504990, false,
                                streamMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(chars)
            }

            /**
             * Builds 1 - 2 * third bytes, so third must be 0 or negative; third -1 gives 3 bytes.
             * The first byte is first * 3 + 100 and each later byte adds the next source byte,
             * starting at 4 - second * 4.
             */
            private fun streamMethodName(first: Int, second: Int, third: Int): String {
                val doubled = third * 2
                val source = streamNameBytes
                var value = first * 3 + 100
                var position = 4 - second * 4
                val bytes = ByteArray(1 - doubled)
                val last = 0 - doubled
                // index starts at -1 and is incremented before each write, so the first byte lands
                // at 0 and the loop returns once index reaches last.
                var index = -1
                while (true) {
                    index++
                    bytes[index] = value.toByte()
                    if (index == last) {
                        return java.lang.String(bytes, 0).toString()
                    }
                    val current = source[position]
                    position++
                    value = current + value
                }
            }
        }

        /**
         * Return an instance of [NumberCheckFailedFragment] containing the
         * arguments for this class instance.
         */
        override fun createFragment(): Fragment {
            // Delegates to toFragment, so both entry points produce a fragment carrying the same
            // Bundle.
            return toFragment()
        }

        /**
         * Return the key held by this instance.
         */
        override val tag: String
            get() = idKey

        /**
         * Return an instance of [NumberCheckFailedFragment] containing the
         * arguments for this class instance.
         */
        fun toFragment(): NumberCheckFailedFragment {
            // The fragment gets its Bundle before it is returned; argsLazy in that fragment reads
            // it back on first use.
            return NumberCheckFailedFragment().also { fragment ->
                fragment.arguments = bundle()
            }
        }

        /**
         * Return a [Bundle] instance representing this [NumberCheckFailedArgs]
         */
        private fun bundle(): Bundle {
            // A fresh Bundle holds only the challenge id, under a key decoded here with
            // decodeGrid; argsFor must resolve the same key to read it back.
            return Bundle().also { bundle ->
                val maxVolume = AudioTrack.getMaxVolume()
                val out = arrayOfNulls<Any>(1)
                decodeGrid(
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 15,
                    (21 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte(),
                    charArrayOf(),
                    out
                )
                // intern makes the key the same instance as any other interned copy of that text;
                // Bundle lookup still compares keys by equality.
                bundle.putString((out[0] as java.lang.String).intern(), challengeId)
            }
        }
    }

    /**
     * Concrete implementation of [NumberCheckFailedView] that binds the view provided to it
     * with behaviors used to render this user interface.
     */
    inner class NumberCheckFailedViewBinder(view: View, scope: CoroutineScope) : NumberCheckFailedView {

        /**
         * [Toolbar] instance at [R.id.MediaMetadataCompat1].
         */
        private val toolbar: Toolbar = view.findViewById<Toolbar>(R.id.MediaMetadataCompat1)!!.also {
            // Runs once when the binder is constructed, tinting the status bar for this screen and
            // preparing the toolbar for accessibility services.
            applyStatusBarColor(it)
            ViewAccessibilityUtils.makeToolbarAccessible(it)
        }
        /**
         * [ImageView] instance at [R.id.IMediaSessionStubProxy].
         */
        private val illustration = view.findViewById<ImageView>(R.id.IMediaSessionStubProxy)!!
        /**
         * [TextView] instance at [R.id.MediaControllerCompatCallbackMessageHandler].
         */
        private val message = view.findViewById<TextView>(R.id.MediaControllerCompatCallbackMessageHandler)!!
        /**
         * [Button] instance at [R.id.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver].
         */
        private val primaryButton = view.findViewById<Button>(R.id.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver)!!
        /**
         * [Button] instance at [R.id.MediaControllerCompatCallbackStubApi21].
         */
        private val secondaryButton: Button = view.findViewById(R.id.MediaControllerCompatCallbackStubApi21)!!
        /**
         * [Button] instance at [R.id.IMediaControllerCallbackStub].
         */
        private val tertiaryButton: Button = view.findViewById(R.id.IMediaControllerCallbackStub)!!
        /**
         * [Button] instance at [R.id.MediaControllerCompatMediaControllerImplApi21ExtraCallback].
         */
        private val quaternaryButton: Button = view.findViewById(R.id.MediaControllerCompatMediaControllerImplApi21ExtraCallback)!!
        /**
         * [Button] instance at [R.id.MediaControllerCompatCallback].
         */
        private val quinaryButton: Button = view.findViewById(R.id.MediaControllerCompatCallback)!!
        /**
         * [TextView] instance at [R.id.MediaControllerCompat].
         */
        private val messageSecondary = view.findViewById<TextView>(R.id.MediaControllerCompat)!!
        /**
         * [TextView] instance at [R.id.IMediaSession].
         */
        private val messageTertiary: TextView = view.findViewById(R.id.IMediaSession)!!
        /**
         * Divider instance at [R.id.MediaDescriptionCompatBuilder] in the hosting activity.
         */
        private val divider: View = requireActivity().findViewById(R.id.MediaDescriptionCompatBuilder)!!
        /**
         * Divider instance at [R.id.RemoteActionCompatParcelizer] in the hosting activity.
         */
        private val divider2: View = requireActivity().findViewById(R.id.RemoteActionCompatParcelizer)!!
        /**
         * Helper that shows and hides the overlay between [divider] and [divider2].
         */
        private val dimmer: BottomSheetDimmer = BottomSheetDimmer(
            divider,
            divider2,
            fragmentScopes.viewLifecycleScope.job,
            onDismiss = { viewModel().process(Intention.Close) }
        )

        /**
         * Runs after all fields are set, so the buttons, toolbar and dimmer all exist before
         * listeners and text are applied.
         */
        init {
            // Each button sends one Intention to the view model: quaternary sends Confirm(false),
            // quinary sends Switch, secondary and tertiary both send Proceed, and primary sends
            // Close, as do the toolbar navigation and the dimmer's dismissal.
            quaternaryButton.setOnClickIfNotAlreadySet { viewModel().process(Intention.Confirm(false)) }
            quinaryButton.setOnClickIfNotAlreadySet { viewModel().process(Intention.Switch) }
            secondaryButton.setOnClickIfNotAlreadySet { viewModel().process(Intention.Proceed) }
            tertiaryButton.setOnClickIfNotAlreadySet { viewModel().process(Intention.Proceed) }
            primaryButton.setOnClickIfNotAlreadySet { viewModel().process(Intention.Close) }
            // With no context attached the illustration keeps whatever the layout gives it.
            context?.let { context ->
                illustration.setImageDrawable(
                    SpotIllustration(
                        context,
                        IllustrationsR.drawable.startActivityForResult,
                        true
                    )
                )
            }
            // The bullet marker comes from decodeBlocks; the two Ints form one block of four
            // chars, and the count argument keeps only the leading part of it.
            val bulletOut = arrayOfNulls<Any>(1)
            decodeBlocks(
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1,
                intArrayOf(-1449799869, -848833279),
                bulletOut
            )
            // formatBullets works on the text the layout already gave messageTertiary, inserting
            // the decoded marker.
            messageTertiary.text = messageTertiary.text.formatBullets((bulletOut[0] as java.lang.String).intern())
            // The title string is used three times: as the title, as the start of the content
            // description, and as a format argument of the navigation description.
            val title = getString(IdsR.string.PlaybackStateCompatApi21)
            toolbar.apply {
                setTitle(title)
                setContentDescription("$title ${getString(IdsR.string.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver)}")
                setNavigationContentDescription(getString(IdsR.string.ICustomTabsCallback, title))
                setNavigationIcon(IconsR.drawable.ArtificialStackFrames)
                setNavigationOnClickListener { viewModel().process(Intention.Close) }
            }
            // The dimmer was built with the view lifecycle job and is attached here to the scope
            // the binder was given.
            dimmer.attach(scope)
        }

        /**
         * Show [quinaryButton] in place of [quaternaryButton] when [visible], and apply
         * the visibility to [tertiaryButton] or [secondaryButton] depending on [alternate].
         */
        override fun setActionState(visible: Boolean, alternate: Boolean) {
            // Only visible = true swaps quinaryButton in for quaternaryButton; visible = false
            // leaves both as they were.
            if (visible) {
                quinaryButton.visibility = View.VISIBLE
                quaternaryButton.visibility = View.GONE
            }
            val visibility = if (visible) View.VISIBLE else View.GONE
            // alternate picks which button gets the visibility, and the other is left untouched.
            // For example, (true, false) shows quinary, hides quaternary, shows secondary and
            // leaves tertiary as is.
            if (alternate) {
                tertiaryButton.visibility = visibility
                return
            }
            secondaryButton.visibility = visibility
        }

        /**
         * Pick which text resource [message] shows.
         */
        override fun setLoading(primary: Boolean) {
            // Only message's text changes; no other view or visibility is touched.
            if (primary) {
                message.setText(IdsR.string.MediaSessionCompatApi21)
                return
            }
            message.setText(IdsR.string.ParcelableVolumeInfo1)
        }

        /**
         * Set the [primaryButton] visibility to [visible].
         */
        override fun setRetryVisible(visible: Boolean) {
            // GONE, not INVISIBLE, so the button takes no space in the layout while hidden.
            if (visible) {
                primaryButton.visibility = View.VISIBLE
            } else {
                primaryButton.visibility = View.GONE
            }
        }

        /**
         * Show or hide the [dimmer] overlay, announcing the toolbar when it is shown.
         */
        override fun setActionVisible(visible: Boolean) {
            // Four cases: hidden and showing hides the dimmer; hidden and not showing does
            // nothing; visible and already showing does nothing; only visible and not showing
            // reaches show().
            if (!visible || dimmer.isShowing()) {
                if (!visible && dimmer.isShowing()) {
                    dimmer.hide()
                }
                return
            }
            dimmer.show()
            // The announcement happens only when the dimmer goes from hidden to shown, so repeated
            // visible states do not repeat it.
            toolbar.announceForAccessibility(toolbar.contentDescription)
        }

        /**
         * Set the [messageSecondary] content to the formatted [text].
         */
        override fun showMessage(text: String) {
            // Equality of the current CharSequence with text decides whether the spannable and its
            // content description are rebuilt; equal text leaves both as they are.
            if (messageSecondary.text != text) {
                val spannable = PhoneNumberFormatter.buildAccessibleText(text)
                messageSecondary.text = spannable
                val description = messageSecondary.context.getString(IdsR.string.RatingCompat1)
                // The content description is built from the formatted spannable and a localized
                // description, so screen readers get text built for reading aloud rather than the
                // raw digits.
                val content = spannable.buildAccessibleSimSwapText(description)
                messageSecondary.contentDescription = content
            }
        }
    }
}
