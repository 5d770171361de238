/*
 * Supplies a view for Accordion components: createView wraps a ComposeView whose content renders
 * the given ComponentData through RenderComponent, and the tag getter returns a string built at
 * run time by decodeString. decodeString works on copies of its key and table arrays. For each
 * input char it resolves helper methods through MethodCache, invokes them reflectively on a shared
 * DecoderState, and xors the result with the companion keys. Those keys come from initKeys, which
 * the companion's init block runs. Several counter pairs advance modulo 128 as the getter, the
 * factory and the decoder run, and they live in the companion, so all instances share them.
 */
package com.velberen.credittracker.api.model.util

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import codec.DecoderState
import codec.MethodCache
import com.velberen.credittracker.api.model.page.Accordion
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.components.RenderComponent
import java.lang.reflect.Method

class AccordionViewFactory : ComponentViewFactory<Accordion, View>() {

    /**
     * Each read decodes again rather than caching. It runs two decodes and returns the second
     * result interned, so equal tags come back as the same String reference.
     */
    override val tag: String
        get() {
            // The counters start at 0 or 1 and only grow by positive amounts before the % 128, so
            // they stay in 0..127.
            val step = flowSeed + 117
            flowCounter = step % 128
            // The first decoded value is only produced, never used
            val checked = arrayOfNulls<Any>(1)
            decodeString(
                Process.getElapsedCpuTime().compareTo(0L) - 1,
                charArrayOf(),
                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                charArrayOf(),
                charArrayOf(),
                checked
            )
            (checked[0] as String).intern()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                Process.myTid() shr 22,
                charArrayOf(),
                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                charArrayOf(),
                charArrayOf(),
                decoded
            )
            val result = (decoded[0] as String).intern()
            val next = flowCounter + 49
            flowSeed = next % 128
            return result
        }

    override fun createView(context: Context, componentData: ComponentData): View {
        val view = ComposeView(context).apply {
            // The composition is disposed when the lifecycle owner of the view tree is destroyed,
            // not merely when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // This lambda runs on every composition and recomposition, so the counter updates
            // inside it repeat each time the content is recomposed.
            setContent {
                // Worked example: with contentCounter at 0, contentSeed becomes 111.
                // contentCounter then becomes (111 + 113) % 128 = 96, and contentSeed becomes (96
                // + 99) % 128 = 67.
                contentSeed = (contentCounter + 111) % 128
                ExpandableListView.getPackedPositionChild(0L)
                Color.rgb(0, 0, 0)
                ViewConfiguration.getMaximumFlingVelocity()
                RenderComponent(data = componentData)
                contentCounter = (contentSeed + 113) % 128
                contentSeed = (contentCounter + 99) % 128
            }
        }
        val step = flowCounter + 37
        flowSeed = step % 128
        return view
    }

    companion object {
        private var charKey: Char = '\u0000'
        private var intKey: Int = 0
        private var longKey: Long = 0L
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 97
        private var decodeCounter = 0
        private var decodeSeed = 1
        private var flowCounter = 0
        private var flowSeed = 1
        private var contentCounter = 0
        private var contentSeed = 1

        init {
            initKeys()
            // The property initializers above run before this block, so flowSeed holds 1 here.
            // Step is therefore 46, flowCounter becomes 46, and 46 % 2 is 0, so the throw is not
            // reached on class load.
            val step = flowSeed + 45
            flowCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * These three values feed the xor in every decoded char, so this call has to come before
         * any decodeString call, which the init block ensures.
         */
        private fun initKeys() {
            longKey = 3847696092806591978L
            intKey = -412632416
            charKey = '\ubaa0'
        }

        // Decodes the input characters with the copied key and table arrays; the
        // per-character steps are looked up reflectively and cached
        private fun decodeString(
            offset: Int,
            input: CharArray,
            mask: Char,
            table: CharArray,
            keys: CharArray,
            result: Array<Any?>
        ) {
            // The same state object is passed to the two index helpers and to the advance call.
            // The loop reads its index and currentChar.
            val state = DecoderState()
            val keysLength = keys.size
            // Copies keep the caller's arrays unchanged, since the loop writes into both. Slots 0
            // and 2 are touched before the loop, so keys needs at least one char and table at
            // least three.
            val keyCopy = CharArray(keysLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keys, 0, keyCopy, 0, keysLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val inputLength = input.size
            val output = CharArray(inputLength)
            state.index = 0
            // With empty input the body never runs, no helper is resolved, and the result is an
            // empty string.
            while (state.index < inputLength) {
                val step = decodeCounter + 33
                decodeSeed = step % 128

                val tableIndex: Int
                val keyIndex: Int
                try {
                    // MethodCache.load is only called when find returns null for the given id. The
                    // same pattern repeats for each helper below.
                    var first = MethodCache.find(-753666793)
                    if (first == null) {
                        first = MethodCache.load(
                            16 - View.MeasureSpec.getSize(0),
                            2247 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (59293 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // Invoking with a null receiver requires the resolved method to be static. Its
                    // Int result picks the table slot read twice in this iteration.
                    tableIndex = (first as Method).invoke(null, state) as Int
                    var second = MethodCache.find(-1634654498)
                    if (second == null) {
                        val start = 14 - TextUtils.indexOf("", '0', 0, 0)
                        val position = 597 - (Process.myTid() shr 22)
                        val seed = (54782 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                        val high = 0.toByte()
                        val low = high
                        second = MethodCache.load(
                            start,
                            position,
                            seed,
                            2052617870,
                            false,
                            decodeName(high.toShort(), low, low.toInt()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    keyIndex = (second as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps the callee's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the callee's own exception, and e itself is
                    // rethrown when there is no cause.
                    throw e.cause ?: e
                }

                // The key slot cycles through 0..3, so inputs longer than three chars need at
                // least four keys; for example, index 5 reads keyCopy[1].
                val scaledKey = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    // The argument order must match the parameter types passed to load: the state
                    // object, then two ints.
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = scaledKey
                    args[0] = state
                    var advance = MethodCache.find(2027879510)
                    if (advance == null) {
                        val start = 18 - TextUtils.lastIndexOf("", '0')
                        val position = TextUtils.indexOf("", '0', 0, 0) + 802
                        val seed = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                        val high = (NAME_SEED and 7).toByte()
                        val low = (high - 1).toByte()
                        advance = MethodCache.load(
                            start,
                            position,
                            seed,
                            -1676170234,
                            false,
                            decodeName(high.toShort(), low, low.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // This second lookup uses keyIndex's key char with the same table slot, and the
                // mixed char it yields is written back below.
                val scaledEntry = keyCopy[keyIndex].code * 32718
                val entryChar = tableCopy[tableIndex]
                val mixedChar: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = entryChar.code
                    args[0] = scaledEntry
                    var mix = MethodCache.find(-1971348590)
                    if (mix == null) {
                        val start = 43 - ((Process.getThreadPriority(0) + 20) shr 6)
                        val position = 1259 - Gravity.getAbsoluteGravity(0, 0)
                        val seed = (16855 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                        val high = 2.toByte()
                        val low = (high - 2).toByte()
                        mix = MethodCache.load(
                            start,
                            position,
                            seed,
                            1857473474,
                            false,
                            decodeName(high.toShort(), low, low.toInt()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    mixedChar = (mix as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // These writes change the arrays that later iterations read, so the output of each
                // char depends on all earlier ones.
                tableCopy[keyIndex] = mixedChar
                keyCopy[keyIndex] = state.currentChar
                val position = state.index
                val inputChar = input[state.index]
                // The input char is xored with the updated key char and the three companion keys,
                // each first xored with one constant. The intKey term is cut to 32 bits and the
                // charKey term to 16 bits before widening. The final toInt().toChar() keeps only
                // the low 16 bits of the 64-bit result.
                val mixed = keyCopy[keyIndex].code.toLong() xor
                    inputChar.code.toLong() xor
                    (longKey xor 0xe14dfb12e767baa0uL.toLong()) xor
                    (intKey.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toLong() xor
                    (charKey.code.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toChar().code.toLong()
                output[position] = mixed.toInt().toChar()
                state.index++
            }
            val decoded = String(output)
            val step = decodeSeed + 85
            decodeCounter = step % 128
            // The string is handed back through this one-element array, and callers cast result[0]
            // to String.
            result[0] = decoded
        }

        // Builds a method name from the name bytes for the reflective lookups
        private fun decodeName(start: Short, length: Byte, offset: Int): String {
            // The output holds 1 - length * 4 bytes, so length 0 gives one byte and length -1
            // gives five. The loop writes value, stops once position reaches last, and otherwise
            // subtracts the next nameBytes entry from value. Every call in this class passes
            // length 0, so a single byte derived from start is produced and nameBytes is never
            // read.
            val bytes = nameBytes
            val count = length * 4
            var value = start + 67
            var index = 3 - offset * 3
            val out = ByteArray(1 - count)
            val last = 0 - count
            var position: Int
            if (bytes == null) {
                value += -index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                out[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // This constructor takes 0 as the high byte, so each char's value equals its
                    // byte's low 8 bits.
                    return java.lang.String(out, 0).toString()
                }
                index++
                value += -bytes!![index]
                position = next
            }
        }
    }
}
