/*
 * Supplies views for text span components through the ComponentViewFactory contract: createView
 * delegates to createTextSpanView, which casts the component and builds a TextSpanComponentView
 * from the data's component, listener and label. The tag getter gets its string from the
 * companion's decryptString, which runs a 16-round block transform over pairs of 32-bit words with
 * round keys that are first mapped through reflectively loaded methods. decodeLiteral builds the
 * lookup names passed to MethodLookup.loadMethod. The companion's counters frameA, frameB,
 * decryptCount and decryptStep are shared by every instance and are each updated from the other
 * member of its pair.
 */
package com.velberen.credittracker.api.model.util.detailcomponentviewfactory

import com.velberen.credittracker.api.model.page.Component
import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.api.model.page.group.TextSpanComponent
import com.velberen.credittracker.api.model.util.ComponentViewFactory
import com.velberen.credittracker.educationalcontent.ui.view.detailviews.TextSpanComponentView
import com.velberen.credittracker.shared.ComponentData
import java.lang.reflect.Method
import kotlin.math.sign
import runtime.BlockCipherState
import runtime.MethodLookup

class TextSpanViewFactory : ComponentViewFactory<Component, View>() {

    /**
     * Each read advances frameA from frameB, then picks a branch by the parity of the sum; for
     * example frameB = 1 gives 86, so frameA becomes 86 and the else branch runs.
     */
    override val tag: String
        get() {
            val startGroups = frameB + 85
            frameA = startGroups % 128
            val whenResult: Any?
            if (startGroups % 2 != 0) {
                // Each branch decrypts two values: the first is only interned and discarded, and
                // the second is interned and returned as the tag.
                val first = arrayOfNulls<Any>(1)
                decryptString(116 / (ViewConfiguration.getFadingEdgeLength() shr 107), intArrayOf(), first)
                (first[0] as String).intern()
                val second = arrayOfNulls<Any>(1)
                decryptString(68 % (ViewConfiguration.getTapTimeout() shl 3), intArrayOf(), second)
                whenResult = second[0]
            } else {
                val first = arrayOfNulls<Any>(1)
                decryptString(19 - (ViewConfiguration.getFadingEdgeLength() shr 16), intArrayOf(), first)
                (first[0] as String).intern()
                val second = arrayOfNulls<Any>(1)
                decryptString((ViewConfiguration.getTapTimeout() shr 16) + 19, intArrayOf(), second)
                whenResult = second[0]
            }
            return (whenResult as String).intern()
        }

    /**
     * See [ComponentViewFactory.createView].
     */
    override fun createView(context: Context, data: ComponentData): View {
        // The counter update happens before the view is built, and the apply block updates frameB
        // again after it; neither update affects the returned view.
        val beforeField = frameA + 57
        frameB = beforeField % 128
        return createTextSpanView(context, data).apply {
            val startField = frameA + 123
            frameB = startField % 128
            val i = startField % 2
        }
    }

    /**
     * Creates and initializes a new text span view.
     *
     * @param context The context to use for view creation.
     * @param data The data to use for view initialization
     *
     * @return     an initialized instance of [TextSpanComponentView].
     */
    fun createTextSpanView(
        context: Context,
        data: ComponentData
    ): TextSpanComponentView {
        // The component must be a TextSpanComponent, or the cast below throws ClassCastException
        // before any view is created.
        val component = data.component
        val viewListener = data.listener
        val viewKey = data.label
        val txtSpanComponent = component as TextSpanComponent
        val `object` = TextSpanComponentView(
            context,
            txtSpanComponent,
            viewListener,
            viewKey
        )
        // Running (frameA + 63) % 128 keeps frameB in the range 0 to 127, like every other counter
        // update here.
        val innerStart = frameA + 63
        frameB = innerStart % 128
        val i = innerStart % 2
        return `object`
    }
    companion object {

        /**
         * Builds a lookup name by accumulating the negated deltas stored in [SOURCE].
         */
        private fun decodeLiteral(length: Byte, offset: Int, previous: Short): String {
            // acc is the read position in SOURCE and errors is the running byte value; each output
            // byte is the current value, after which the next SOURCE byte is subtracted from it.
            var acc = 4 - offset * 3
            var errors = previous + 110
            val source = SOURCE
            // The result always has length * 2 + 1 bytes, and ISO-8859-1 maps each byte to exactly
            // one character.
            val out = ByteArray(length * 2 + 1)
            var i = -1
            if (source == null) {
                acc++
                errors += -(length * 2)
            }
            do {
                out[++i] = errors.toByte()
                // With length 0 this check succeeds on the first pass, so only the starting value
                // (previous + 110) is written and SOURCE is never read.
                if (i == length * 2) {
                    return String(out, Charsets.ISO_8859_1)
                }
                errors += -source!![acc++]
            } while (true)
        }

        /**
         * Decrypts the given 32-bit words with a 16-round block cipher keyed by [key]
         * and stores the first [length] characters of the result in out[0].
         */
        private fun decryptString(length: Int, data: IntArray, out: Array<Any?>) {
            // data is consumed two words at a time, so its size must be even, or data[state.index
            // + 1] goes out of bounds.
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // Each key word is replaced by the Int returned from a reflectively loaded
            // one-argument method; the method is cached under an id and loaded only on a cache
            // miss.
            var firstKey = key
            if (firstKey != null) {
                val counter = decryptStep + 71
                decryptCount = counter % 128
                val size = firstKey.size
                val words = IntArray(size)
                for (index in 0 until size) {
                    val word = firstKey[index]
                    val value = try {
                        val arguments = arrayOf<Any?>(word)
                        var method = MethodLookup.getCachedMethod(-1091570964)
                        if (method == null) {
                            method = MethodLookup.loadMethod(
                                16 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                                597 - (ViewConfiguration.getScrollBarSize() shr 8),
                                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 54782).toChar(),
                                1512481468,
                                false,
                                decodeLiteral(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *arguments) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so the cause
                        // is rethrown to surface the original exception.
                        throw e.cause ?: e
                    }
                    words[index] = value
                }
                firstKey = words
            }
            // This first mapped copy only supplies the key length; the round keys come from the
            // second mapping below.
            val keyLength = firstKey!!.size
            // roundKeys must hold at least 18 entries, because indices 0 to 15 are used in the
            // rounds and 16 and 17 are used afterwards.
            val roundKeys = IntArray(keyLength)
            var secondKey = key
            if (secondKey != null) {
                val size = secondKey.size
                val words = IntArray(size)
                for (index in 0 until size) {
                    val counter = decryptCount + 63
                    decryptStep = counter % 128
                    val word = secondKey[index]
                    val value = try {
                        val arguments = arrayOf<Any?>(word)
                        var method = MethodLookup.getCachedMethod(-1091570964)
                        if (method == null) {
                            method = MethodLookup.loadMethod(
                                SystemClock.elapsedRealtimeNanos().sign + 14,
                                597 - TextUtils.getOffsetBefore("", 0),
                                (54782 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                1512481468,
                                false,
                                decodeLiteral(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *arguments) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    words[index] = value
                }
                secondKey = words
            }
            // The mapped key is copied into roundKeys, and transformKey can then rewrite that copy
            // in place without changing key.
            System.arraycopy(secondKey, 0, roundKeys, 0, keyLength)
            state.index = 0
            while (state.index < data.size) {
                val counter = decryptCount + 25
                decryptStep = counter % 128
                // Each pair of words is split into four 16-bit chars, which are then recombined
                // into the left and right halves.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // transformKey runs on roundKeys both before and after every block, so the keys
                // used for one block depend on all the blocks processed before it.
                BlockCipherState.transformKey(roundKeys)
                // Each round XORs the left half with that round's key, mixes it with
                // roundFunction, and obtains the new right half from a reflected method that
                // receives the state and the mixed value.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next = try {
                        val arguments = arrayOf<Any?>(state, mixed, state, state)
                        var method = MethodLookup.getCachedMethod(-359089511)
                        if (method == null) {
                            method = MethodLookup.loadMethod(
                                KeyEvent.getDeadChar(0, 0) + 29,
                                1755 - SystemClock.uptimeMillis().sign,
                                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                240249545,
                                false,
                                decodeLiteral(0, 0, 5),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *arguments) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // The swap undoes the half exchange from the last round, and the final two keys
                // are then XORed into the halves.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.transformKey(roundKeys)
                // Output chars go to state.index * 2 onwards, so a step of two words per block
                // fills four chars each time: index 0 writes chars 0 to 3, and index 2 writes
                // chars 4 to 7.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // The loop body never changes state.index itself, so moving to the next pair
                // depends on the calls that receive state, such as this one.
                try {
                    val arguments = arrayOf<Any?>(state, state)
                    var method = MethodLookup.getCachedMethod(-2047896294)
                    if (method == null) {
                        method = MethodLookup.loadMethod(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 25,
                            914 - TextUtils.getCapsMode("", 0, 0),
                            (51742 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                            1629930826,
                            false,
                            decodeLiteral(0, 0, 6),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the result are kept, so length must not exceed
            // chars.size, which is twice the number of data words.
            out[0] = String(chars, 0, length)
        }

        internal fun initKey() {
            // key is replaced with a fresh array here, and decryptString reads it on every call.
            key = intArrayOf()
        }

        private val SOURCE: ByteArray? = byteArrayOf()

        private var decryptCount = 0

        private var decryptStep = 1

        private var frameA = 0

        private var frameB = 1

        private var key: IntArray? = null

        /**
         * init runs when the companion is first used; with frameA at 0 the counter is 109, which
         * is odd, so frameB becomes 109 and no exception is thrown.
         */
        init {
            initKey()
            val counter = frameA + 109
            frameB = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
