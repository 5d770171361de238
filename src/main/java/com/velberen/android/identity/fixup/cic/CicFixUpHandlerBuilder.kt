/*
 * Collects a Context, a FixupWebViewBaseGraph and a DeleteProfileUseCase through chained setters,
 * then build checks that each one is set. It passes them into CicParams, wraps that in
 * CicGraphImpl, and asks CicGraphImpl.dispatch for the handler. All three setters must run before
 * build; a missing value makes build call fail, which throws IllegalStateException. The message
 * text comes from decodeText, which turns keyTable into round keys through reflectively resolved
 * methods. It then runs sixteen rounds over pairs of ints and keeps a requested number of the
 * resulting chars.
 */
package com.velberen.android.identity.fixup.cic

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.flexiblefixup.FixUpHandler
import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewBaseGraph
import com.velberen.android.identity.persistedprofile.DeleteProfileUseCase
import runtime.CipherBlock
import runtime.MethodResolver
import java.lang.reflect.Method

internal class CicFixUpHandlerBuilder {
    /**
     * Each field stays null until its setter runs, and build treats null as missing. The setters
     * may be called in any order and repeatedly; the last value given is the one used.
     */
    private var appContext: Context? = null
    private var graph: FixupWebViewBaseGraph? = null
    private var useCase: DeleteProfileUseCase? = null

    /**
     * @param context The context passed on to [CicParams]
     */
    fun setContext(context: Context): CicFixUpHandlerBuilder {
        appContext = context
        // Returning the same instance lets the setters be chained before build.
        return this
    }

    /**
     * @param graph The [FixupWebViewBaseGraph] passed on to [CicParams]
     */
    fun setGraph(graph: FixupWebViewBaseGraph): CicFixUpHandlerBuilder {
        this.graph = graph
        return this
    }

    /**
     * @param useCase The [DeleteProfileUseCase] passed on to [CicParams]
     */
    fun setUseCase(useCase: DeleteProfileUseCase): CicFixUpHandlerBuilder {
        this.useCase = useCase
        return this
    }

    /**
     * Create the CicFixUpHandler instance
     */
    fun build(): FixUpHandler {
        // fail returns Nothing, so each elvis branch either yields a non-null value or throws. The
        // length argument here is 0 + 7 = 7, because complexToFloat(0) is 0.0f.
        val context = this.appContext ?: run {
            val complexToFloat = TypedValue.complexToFloat(0)
            val output = arrayOfNulls<Any>(1)
            decodeText(
                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 7,
                intArrayOf(),
                output
            )
            fail((output[0] as String).intern())
        }
        val graph = this.graph ?: run {
            val output = arrayOfNulls<Any>(1)
            // getDefaultSize(0, 0) returns 0 for a size of 0, so the length passed is 16.
            decodeText(View.getDefaultSize(0, 0) + 16, intArrayOf(), output)
            fail((output[0] as String).intern())
        }
        val useCase = this.useCase ?: run {
            val output = arrayOfNulls<Any>(1)
            // Color.green(0) is 0, so the length passed is 20.
            decodeText(Color.green(0) + 20, intArrayOf(), output)
            fail((output[0] as String).intern())
        }
        // The graph is passed in slot 0 of an args array together with fixed selector values and
        // its identity hash. The result is cast, so any return type other than CicFixUpHandlerImpl
        // throws ClassCastException.
        val args = arrayOfNulls<Any>(1)
        val params = CicParams(context, graph, useCase)
        val graphImpl = CicGraphImpl(params)
        args[0] = graphImpl
        return CicGraphImpl.dispatch(
            args,
            1194552501,
            -1194552500,
            System.identityHashCode(graphImpl)
        ) as CicFixUpHandlerImpl
    }

    companion object {
        private const val seed: Int = 138
        private val emptyBytes: ByteArray = byteArrayOf()
        /**
         * keyTable must be non-null when decodeText runs, because the table!! step throws
         * otherwise. Its length sets the number of round keys, and the block loop reads indices 16
         * and 17.
         */
        private var keyTable: IntArray? = intArrayOf()

        /**
         * Expects the builder and a [DeleteProfileUseCase]; sets the use case and returns the builder.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, identity: Int): Any =
            (args[0] as CicFixUpHandlerBuilder).setUseCase(args[1] as DeleteProfileUseCase)

        /**
         * Reads words two ints at a time and turns each pair into four chars in cellList. It then
         * stores the first bundle chars in out[0]. words must have even length, since base + 1 is
         * read. bundle must not exceed words.size * 2, or the String constructor throws.
         */
        private fun decodeText(bundle: Int, words: IntArray, out: Array<Any?>) {
            val ctx = CipherBlock()
            val ptrB = CharArray(4)
            val cellList = CharArray(words.size * 2)

            // The key table is decoded twice: once for its size, once for the round keys.
            var table = keyTable
            if (table != null) {
                val buffer = IntArray(table.size)
                var index = 0
                while (index < table.size) {
                    val currentKey = table[index]
                    buffer[index] = try {
                        // The transforming method is looked up in the cache first. It is resolved
                        // only on a miss, with a single int parameter.
                        var method = MethodResolver.cached(-1091570964)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = MethodResolver.resolve(
                                15 - (ViewConfiguration.getTapTimeout() shr 16),
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 596,
                                (View.combineMeasuredStates(0, 0) + 54782).toChar(),
                                1512481468,
                                false,
                                decodeString(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, currentKey) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps thrown exceptions in InvocationTargetException, so the
                        // cause is rethrown to surface the original exception.
                        throw e.cause ?: e
                    }
                    index++
                }
                table = buffer
            }
            // When keyTable is non-null, this holds the transformed copy. Only its size is used
            // further on, to size round and bound the copy.
            val resultTable: IntArray = table!!

            val round = IntArray(resultTable.size)

            var workingTable = keyTable
            if (workingTable != null) {
                val expandedKeys = IntArray(workingTable.size)
                var pos = 0
                while (pos < workingTable.size) {
                    val k = workingTable[pos]
                    expandedKeys[pos] = try {
                        var method = MethodResolver.cached(-1091570964)
                        if (method == null) {
                            method = MethodResolver.resolve(
                                15 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (Process.myPid() shr 22) + 597,
                                ((Process.myPid() shr 22) + 54782).toChar(),
                                1512481468,
                                false,
                                decodeString(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, k) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pos++
                }
                workingTable = expandedKeys
            }
            // Both passes start from the same keyTable, so workingTable has at least
            // resultTable.size entries for the copy.
            System.arraycopy(workingTable, 0, round, 0, resultTable.size)

            ctx.position = 0
            while (ctx.position < words.size) {
                val base = ctx.position

                // Each int is split into a high and a low 16-bit char and rebuilt exactly. For
                // example, 0x00010002 gives chars 1 and 2 and reassembles to 0x00010002 in left.
                ptrB[0] = (words[base] shr 16).toChar()
                ptrB[1] = words[base].toChar()
                ptrB[2] = (words[base + 1] shr 16).toChar()
                ptrB[3] = words[base + 1].toChar()

                ctx.left = (ptrB[0].code shl 16) + ptrB[1].code
                ctx.right = (ptrB[2].code shl 16) + ptrB[3].code
                CipherBlock.updateKeys(round)

                // Each round XORs left with key j, feeds it through roundFunction and combines it
                // with reflective method s into the new right. The old right becomes left.
                for (j in 0..15) {
                    ctx.left = ctx.left xor round[j]
                    val k0 = CipherBlock.roundFunction(ctx.left)
                    val kk1 = try {
                        var s = MethodResolver.cached(-359089511)
                        if (s == null) {
                            s = MethodResolver.resolve(
                                29 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (KeyEvent.getMaxKeyCode() shr 16) + 1754,
                                Color.red(0).toChar(),
                                240249545,
                                false,
                                decodeString(5, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (s as Method).invoke(null, ctx, k0, ctx, ctx) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ctx.left = ctx.right
                    ctx.right = kk1
                }

                // Undoes the swap left by the last round before the final two keys are applied.
                val swVal = ctx.left
                ctx.left = ctx.right
                ctx.right = swVal

                ctx.right = ctx.right xor round[16]
                ctx.left = ctx.left xor round[17]

                ptrB[0] = (ctx.left ushr 16).toChar()
                ptrB[1] = ctx.left.toChar()
                ptrB[2] = (ctx.right ushr 16).toChar()
                ptrB[3] = ctx.right.toChar()

                CipherBlock.updateKeys(round)

                // Block position p fills chars 2p to 2p+3, so the two ints at p become four chars.
                // The array ends up twice the length of words.
                cellList[ctx.position * 2] = ptrB[0]
                cellList[(ctx.position * 2) + 1] = ptrB[1]
                cellList[(ctx.position * 2) + 2] = ptrB[2]
                cellList[(ctx.position * 2) + 3] = ptrB[3]

                // The loop never advances ctx.position itself. Progress depends on the
                // reflectively invoked methods, which receive ctx.
                try {
                    var cc = MethodResolver.cached(-2047896294)
                    if (cc == null) {
                        cc = MethodResolver.resolve(
                            TextUtils.getCapsMode("", 0, 0) + 24,
                            ((Process.getThreadPriority(0) + 20) shr 6) + 914,
                            (Color.rgb(0, 0, 0) + 16828958).toChar(),
                            1629930826,
                            false,
                            decodeString(6, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (cc as Method).invoke(null, ctx, ctx)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            out[0] = String(cellList, 0, bundle)
        }

        /**
         * Builds 1 - count * 4 bytes. The first byte is base + 110, and each later byte subtracts
         * emptyBytes[decVal] from the running value. With count 0 the loop returns after one byte,
         * so emptyBytes is never indexed.
         */
        private fun decodeString(base: Short, count: Byte, offset: Byte): String {
            val arr = emptyBytes
            val negLen = count * 4
            val firstVal = base + 110
            var decVal = offset * 3 + 4

            val outSize = 1 - negLen
            val outArr = ByteArray(outSize)
            val endVal = 0 - negLen
            var pos = 0
            var acc = firstVal
            while (true) {
                outArr[pos] = acc.toByte()
                val nextPos = pos.inc()
                // Each byte maps to the char of the same value.
                if (pos == endVal) return String(outArr, Charsets.ISO_8859_1)
                acc = -arr[decVal] + acc
                decVal++
                pos = nextPos
            }
        }

        /**
         * Places the message between a prefix and a suffix made by decodeText and throws the
         * result. The Nothing return type is what lets build use fail inside elvis branches.
         */
        private fun fail(message: String): Nothing {
            val prefix = 1 + (ViewConfiguration.getFadingEdgeLength() shr 16)
            val fragment = intArrayOf(628218224, -319233353)
            val output = arrayOfNulls<Any>(1)
            decodeText(prefix, fragment, output)
            val tag = (output[0] as String).intern()
            val sb = StringBuilder(tag)
            sb.append(message)
            // currentThreadTimeMillis is never below 0, so compareTo(-1) gives 1 and the suffix
            // length is 18.
            val suffixLen = 17 + (SystemClock.currentThreadTimeMillis()).compareTo(-1)
            val frag2 = IntArray(0)
            val ref = arrayOfNulls<Any>(1)
            decodeText(suffixLen, frag2, ref)
            sb.append((ref[0] as String).intern())
            throw IllegalStateException(sb.toString())
        }
    }
}
