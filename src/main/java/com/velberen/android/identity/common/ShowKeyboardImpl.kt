/*
 * Shows the soft keyboard for a given view when invoked as a no-argument function, logging a
 * verbose message first. The InputMethodManager is fetched once in the constructor, using a
 * service name that decodeString writes into a one-element array; the log text comes from the same
 * routine. The companion object holds four counters (parcelIndex, proxyIndex, stepIndex,
 * altStepIndex) that every call advances modulo 128 and whose parity selects branches, so all
 * instances share and mutate them. decodeString combines a character table, a key returned by a
 * reflectively resolved method, and one of three input sources chosen by the flags useBytes and
 * useChars.
 */
package com.velberen.android.identity.common

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.InputMethodManager
import com.velberen.android.identity.logging.extensions.ClassLogger
import java.lang.reflect.Method
import java.nio.charset.Charset
import o.ICustomTabsServiceStubProxy
import o.MediaBrowserCompat

/**
 * Implements () -> Unit so callers run it with plain call syntax, e.g. showKeyboard(), without
 * knowing the concrete type.
 */
internal class ShowKeyboardImpl(private val view: View, private val logger: ClassLogger): () -> Unit {

    /**
     * Assigned exactly once in init; the cast in init throws if getSystemService returns null or
     * another type.
     */
    private val inputMethodManager: InputMethodManager

    init {
        val context: Context = view.context
        val decoded = arrayOfNulls<Any>(1)
        // getOffsetAfter on an empty string at offset 0 returns 0, so the seed here is 127, the
        // same value showSoftKeyboard computes.
        decodeString(TextUtils.getOffsetAfter("", 0) + 127, null, byteArrayOf(), null, decoded)
        // The decoded name is interned before the lookup; the lookup happens once per instance,
        // not on every invoke.
        inputMethodManager = context.getSystemService((decoded[0] as String).intern()) as InputMethodManager
    }

    override fun invoke() {
        // The sum is reduced modulo 128 into parcelIndex, so the shared counters stay within
        // 0..127 after their first update.
        val step = proxyIndex + 99
        parcelIndex = step % 128
        val branch = step % 2
        showSoftKeyboard()
        if (branch != 0) {
            83 / 0
        }
        val next = parcelIndex + 115
        proxyIndex = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Logs, focuses the view, then asks the input method to show itself for that view.
     */
    private fun showSoftKeyboard() {
        val step = proxyIndex + 103
        parcelIndex = step % 128
        val decoded = arrayOfNulls<Any>(1)
        // getTapTimeout returns a small millisecond value well below 65536, so shifting it right
        // by 16 yields 0 and the seed is 127.
        decodeString(127 - (ViewConfiguration.getTapTimeout() shr 16), null, byteArrayOf(), null, decoded)
        logger.verbose((decoded[0] as String).intern())
        // showSoftInput acts on the view the input method is currently serving, so focus is
        // requested first.
        view.requestFocus()
        // Flags 0 requests a plain show with neither SHOW_IMPLICIT nor SHOW_FORCED; the boolean
        // result is ignored.
        inputMethodManager.showSoftInput(view,0)
        val next = parcelIndex + 125
        proxyIndex = next % 128
        if (next % 2 == 0) {
            9 / 0
        }
    }

    companion object {

        /** Builds a string from the embedded byte table, one byte per character. */
        private fun decodeChunk(size:Int, seed:Short, base:Int):String {
            // Each output byte after the first is the running value minus the next table byte; x
            // is advanced before each read so reads start at index 4 - base*4.
            val dataBytes = emptyBytes
            var x = 3-(base*4)
            var result:Int = (seed*3)+104
            var index = 0
            // The output has size*2+1 bytes; with size 0, as at every shown call site, it holds
            // only the initial value and the loop never reads dataBytes.
            val byteArray = ByteArray((size*2)+1)
            if(dataBytes == null)result = -byteArray.size+(x)
            while(index != byteArray.size){
                byteArray[index++] = result.toByte()
                x++
                if(index != byteArray.size)result += -(dataBytes[x])
            }
            return String(byteArray, Charset.forName(String(byteArrayOf(73, 83, 79, 45, 56, 56, 53, 57, 45, 49))))
        }

        private const val decodeSeed = 225

        private const val decodeKey = 1089839464
        /**
         * Shared, unsynchronized counters: each update stores a sum modulo 128, and its parity
         * chooses start positions and index formulas in the loops below.
         */
        private var stepIndex = 0
        private var altStepIndex = 1
        private var parcelIndex = 0
        private var proxyIndex = 1

        /**
         * Both flags start true (59 > 45 here and 78 > 46 below), so decodeString takes the
         * byte-array branch unless something reassigns them.
         */
        private var useChars = 37+22>17+33-5
        private var useBytes = 55+23>19+32-5

        /**
         * Empty table read by decodeChunk; with size 0 it is never indexed.
         */
        private val emptyBytes = byteArrayOf()

        /**
         * Starts empty, so the table-rewriting loop in decodeString makes no iterations unless
         * this is reassigned.
         */
        private var charTable = charArrayOf()

        /** Decodes an obfuscated string from one of the given sources and stores it in result[0]. */
        private fun decodeString(
            seed: Int,
            bytePool: IntArray?,
            bytes: ByteArray,
            chars: CharArray?,
            result: Array<Any?>
        ) {
            // The loop length and cursor are kept in fields a and ICustomTabsCallback of this
            // object because the reflectively invoked method receives it; the byte and char loops
            // never increment the cursor themselves.
            val local = ICustomTabsServiceStubProxy()
            var table = charTable

            if (table != null) {
                val step = stepIndex + 21
                altStepIndex = step % 128
                val newCharTable = CharArray(table.size)
                // The parity of the stepped counter decides whether rewriting starts at index 0 or
                // 1, so position 0 of newCharTable can stay as the default char.
                var position = if (step % 2 == 0) 1 else 0

                while (position < table.size) {
                    val encodedChar = table[position]
                    val decodedChar = try {
                        // The method is looked up by an int key and, if that returns null, by the
                        // longer overload; it is invoked statically with each char's code and its
                        // result cast to Char.
                        val decodeCharMethod = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                MotionEvent.axisFromString("") + 27,
                                2200 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (55234 - Color.alpha(0)).toChar(),
                                350973864,
                                false,
                                "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        (decodeCharMethod as Method).invoke(null, encodedChar.code) as Char
                    } catch (throwable: Throwable) {
                        // Method.invoke wraps exceptions in InvocationTargetException, so the
                        // cause is rethrown to surface the original error.
                        throw throwable.cause ?: throwable
                    }
                    newCharTable[position] = decodedChar
                    position++
                }

                // Only the local copy is replaced; charTable keeps its contents, so every call
                // repeats this work.
                table = newCharTable
            }

            // The key is produced once per call and then subtracted from every table character in
            // the byte and char branches.
            val time = try {
                val decodeKeyMethod = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        40 - (ViewConfiguration.getScrollBarSize() shr 8),
                        117 - KeyEvent.getModifierMetaStateMask().toByte(),
                        (TextUtils.getTrimmedLength("") + 31112).toChar(),
                        -1142432620,
                        false,
                        "",
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                (decodeKeyMethod as Method).invoke(null, decodeKey) as Int
            } catch (throwable: Throwable) {
                throw throwable.cause ?: throwable
            }

            if (useBytes) {
                val step = stepIndex + 67
                altStepIndex = step % 128
                local.a = bytes.size
                val newCharArray = CharArray(local.a)
                // As with the table loop, the counter parity chooses whether the cursor starts at
                // 0 or 1.
                local.ICustomTabsCallback = if (step % 2 == 0) 1 else 0

                while (local.ICustomTabsCallback < local.a) {
                    val branchStep = stepIndex + 109
                    altStepIndex = branchStep % 128
                    if (branchStep % 2 == 0) {
                        newCharArray[local.ICustomTabsCallback] =
                            (table[bytes[local.a shl local.ICustomTabsCallback].toInt() shr seed].code - time).toChar()
                        try {
                            val advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    34 - View.resolveSize(0, 0),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1983,
                                    ((KeyEvent.getMaxKeyCode() shr 16) + 8567).toChar(),
                                    433909899,
                                    false,
                                    decodeChunk(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            (advanceMethod as Method).invoke(null, local, local)
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                    } else {
                        // Reads bytes from the end: with bytes of size 3 and cursor 0 it uses
                        // bytes[2] + seed as the table index, then subtracts the key.
                        newCharArray[local.ICustomTabsCallback] =
                            (table[bytes[local.a - 1 - local.ICustomTabsCallback] + seed].code - time).toChar()
                        try {
                            val advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    34 - KeyEvent.getDeadChar(0, 0),
                                    TextUtils.indexOf("", '0') + 1984,
                                    (8566 - MotionEvent.axisFromString("")).toChar(),
                                    433909899,
                                    false,
                                    decodeChunk(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            (advanceMethod as Method).invoke(null, local, local)
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                    }
                }

                result[0] = String(newCharArray)
            } else if (useChars) {
                val step = altStepIndex + 43
                stepIndex = step % 128
                // chars must be non-null on this branch; the !! throws NullPointerException
                // otherwise.
                local.a = chars!!.size
                val newCharArray = CharArray(local.a)
                local.ICustomTabsCallback = 0

                while (local.ICustomTabsCallback < local.a) {
                    newCharArray[local.ICustomTabsCallback] =
                        (table[chars[local.a - 1 - local.ICustomTabsCallback].code - seed].code - time).toChar()
                    try {
                        val advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                            ?: run {
                                // The signum of the process CPU time is added to 1982, so a
                                // positive time gives 1983 as the second argument.
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                MediaBrowserCompat.CoroutineDebuggingKt(
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 34,
                                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1982,
                                    (8567 - (Process.myTid() shr 22)).toChar(),
                                    433909899,
                                    false,
                                    decodeChunk(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                        (advanceMethod as Method).invoke(null, local, local)
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                }

                result[0] = String(newCharArray)
            } else {
                // bytePool must be non-null on this branch, which runs only when both flags are
                // false.
                local.a = bytePool!!.size
                val newCharArray = CharArray(local.a)
                local.ICustomTabsCallback = 0

                while (local.ICustomTabsCallback < local.a) {
                    val step = stepIndex + 107
                    altStepIndex = step % 128
                    val nextIndex: Int
                    if (step % 2 == 0) {
                        newCharArray[local.ICustomTabsCallback] =
                            (table[bytePool[local.a - local.ICustomTabsCallback] shl seed].code % time).toChar()
                        nextIndex = local.ICustomTabsCallback
                    } else {
                        newCharArray[local.ICustomTabsCallback] =
                            (table[bytePool[local.a - 1 - local.ICustomTabsCallback] - seed].code - time).toChar()
                        // Only this branch advances the cursor by one; the loop ends when it
                        // reaches local.a.
                        nextIndex = local.ICustomTabsCallback + 1
                    }
                    // The cursor is written back to local so the while condition sees the updated
                    // value.
                    local.ICustomTabsCallback = nextIndex
                }

                result[0] = String(newCharArray)
            }
        }

    }
}
