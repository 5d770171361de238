/*
 * Provides the traditional flow's WebView fix-up screen. The activity hands the base class a graph
 * taken from TraditionalFixUpGraph and answers every successful completion with a
 * FixUpResult.Success. Its Args type wraps the base activity's args and forwards intent creation,
 * equality and hashing to them, so two Args match exactly when their wrapped args match. Only
 * toString does more: it restores a prefix string through the companion's decode routine, then
 * appends the wrapped args and a closing parenthesis. decode resolves helper methods by
 * reflection, using decodeName to build their lookup names, and then works through the encoded
 * characters two at a time against a character grid.
 */
package com.velberen.android.identity.fixup.traditional

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.common.ActivityArgs
import com.velberen.android.identity.flexiblefixup.FixUpResult
import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewBaseActivity
import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewBaseGraph
import java.lang.reflect.Method
import o.ICustomTabsService
import o.MediaBrowserCompat

/**
 * WebView fix-up activity of the traditional flow; its [Args] wrap the base activity's args.
 */
class TraditionalFixUpWebViewActivity : FixupWebViewBaseActivity() {

    /**
     * Fetched once when the activity is constructed and returned unchanged by getGraph.
     */
    private val graph: FixupWebViewBaseGraph = TraditionalFixUpGraph.getInstance()

    /**
     * Every ActivityArgs member except toString delegates to wrapped, so intents built from this
     * Args are exactly those of the base args.
     */
    class Args(private val wrapped: FixupWebViewBaseActivity.Args) : ActivityArgs {

        companion object {
            /**
             * Supplies the running-sum steps read by decodeName; its size also feeds one name
             * computation in decode.
             */
            private val nameBytes = byteArrayOf()
            /**
             * Grid read by decode at indexes of the form multiple of width plus offset; each call
             * translates it into a local copy and never writes back.
             */
            private var charTable: CharArray? = charArrayOf()
            /**
             * Passed through the same reflective helper as the table characters; the translated
             * value serves as grid stride and as modulus.
             */
            private var gridWidth = '\ucfc9'

            /**
             * Restores an encoded string into out[0]. The character table and the grid width are
             * first translated through reflectively resolved helpers, then the input is decoded
             * pair by pair and every character is xor-ed with a fixed mask.
             */
            private fun decode(length: Int, offset: Byte, encoded: CharArray, out: Array<Any?>) {
                // Holds the pair cursor ICustomTabsCallbackStub and the fields the branches below
                // compare and index with; the same object is passed many times to the reflective
                // helpers.
                val state = ICustomTabsService()
                var table = charTable
                if (table != null) {
                    val size = table.size
                    val translated = CharArray(size)
                    for (index in 0 until size) {
                        val original = table[index]
                        val value = try {
                            val args = arrayOf<Any?>(original.code)
                            // The single-argument lookup is tried first; only when it yields null
                            // is the overload taking a name and parameter types called to obtain
                            // the Method.
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                            if (method == null) {
                                // Both platform calls receive zero input and return 0, so these
                                // arguments reduce to fixed values.
                                val nameStart = Color.blue(0) + 41
                                val nameLength = View.MeasureSpec.getSize(0) + 1218
                                val uptimeMillis = SystemClock.uptimeMillis()
                                // For any positive uptime the sign expression is 1, so the marker
                                // is the char with code 0.
                                val marker = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar()
                                val first: Byte = 0
                                val second = (first - 1).toByte()
                                // decodeName receives halfLength 0 here (second is -1, plus one),
                                // so it returns a one-character name without reading nameBytes.
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameLength, marker, 1453215924, false,
                                    decodeName(first.toShort(), second.toInt(), (second + 1).toByte()), arrayOf<Class<*>>(Integer.TYPE))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps an exception thrown by the target in
                            // InvocationTargetException; rethrowing its cause surfaces the
                            // helper's own exception, while errors with no cause are rethrown as
                            // they are.
                            throw e.cause ?: e
                        }
                        translated[index] = value
                    }
                    // Only the local reference changes; charTable keeps its contents, so every
                    // call translates from the same source.
                    table = translated
                }
                val key = gridWidth
                val width = try {
                    val args = arrayOf<Any?>(key.code)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                    if (method == null) {
                        val nameStart = ExpandableListView.getPackedPositionGroup(0L) + 41
                        val nameLength = 1218 - View.resolveSize(0, 0)
                        val marker = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        val first: Byte = 0
                        val second = (first - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameLength, marker, 1453215924, false,
                            decodeName(first.toShort(), second.toInt(), (second + 1).toByte()), arrayOf<Class<*>>(Integer.TYPE))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // An odd length leaves one unpaired character: for length 7, pairedLength is 6 and
                // result[6] is encoded[6] shifted down by offset.
                val result = CharArray(length)
                val pairedLength: Int
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    result[pairedLength] = (encoded[pairedLength].code - offset).toChar()
                } else {
                    pairedLength = length
                }
                // Lengths 0 and 1 skip pair processing and go straight to the mask step.
                if (pairedLength > 1) {
                    state.ICustomTabsCallbackStub = 0
                    while (state.ICustomTabsCallbackStub < pairedLength) {
                        state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub]
                        state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub + 1]
                        // A pair of identical characters bypasses the grid: each is only shifted
                        // down by offset.
                        if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                            result[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - offset).toChar()
                            result[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - offset).toChar()
                        } else {
                            val firstIndex = try {
                                // These thirteen arguments must line up one for one with the
                                // parameter type array below, or invoke throws
                                // IllegalArgumentException.
                                val args = arrayOf<Any?>(state, state, width.code, state, state, width.code, state,
                                    state, width.code, state, state, width.code, state)
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                                if (method == null) {
                                    val nameStart = 23 - Color.red(0)
                                    val nameLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1926
                                    val marker = (4345 - View.MeasureSpec.getSize(0)).toChar()
                                    // first 3 and second -1 again give halfLength 0, so this name
                                    // is also a single character, derived from start 3.
                                    val first: Byte = 3
                                    val second = (first - 4).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameLength, marker, -1009003530, false,
                                        decodeName(first.toShort(), second.toInt(), (second + 1).toByte()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                            Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Equality with state.ICustomTabsService selects the branch whose
                            // second character comes from cell ArtificialStackFrames times width
                            // plus ICustomTabsService.
                            if (firstIndex == state.ICustomTabsService) {
                                val sameColumnIndex = try {
                                    val args = arrayOf<Any?>(state, state, width.code, width.code, state, state,
                                        width.code, width.code, state, width.code, state)
                                    var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                    if (method == null) {
                                        val nameStart = TextUtils.indexOf("", "", 0, 0) + 68
                                        val minVolume = AudioTrack.getMinVolume()
                                        val nameLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1150
                                        val marker = (41096 - Color.green(0)).toChar()
                                        // Here the name depends on the size of nameBytes:
                                        // halfLength becomes that size minus 4.
                                        val first = nameBytes.size.toByte()
                                        val second = (first - 5).toByte()
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameLength, marker, -423821741, false,
                                            decodeName(first.toShort(), second.toInt(), (second + 1).toByte()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                                Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                                Integer.TYPE, Any::class.java))
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // With width 5, ArtificialStackFrames 2 and ICustomTabsService 3,
                                // this index is 2 * 5 + 3 = 13.
                                val secondIndex = state.ArtificialStackFrames * width.code + state.ICustomTabsService
                                result[state.ICustomTabsCallbackStub] = table!![sameColumnIndex]
                                result[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                            } else if (state.a == state.ArtificialStackFrames) {
                                // Adding width - 1 instead of subtracting 1 keeps the result
                                // non-negative: with width 5, offset 0 becomes 4 and offset 3
                                // becomes 2.
                                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + width.code - 1) % width.code
                                state.ICustomTabsService = (state.ICustomTabsService + width.code - 1) % width.code
                                val firstCell = state.a * width.code + state.ICustomTabsCallbackStubProxy
                                val secondCell = state.ArtificialStackFrames * width.code + state.ICustomTabsService
                                result[state.ICustomTabsCallbackStub] = table!![firstCell]
                                result[state.ICustomTabsCallbackStub + 1] = table[secondCell]
                            } else {
                                // Otherwise the offsets are exchanged across the pair: the first
                                // character takes ICustomTabsService and the second takes
                                // ICustomTabsCallbackStubProxy.
                                val firstCell = state.a * width.code + state.ICustomTabsService
                                val secondCell = state.ArtificialStackFrames * width.code + state.ICustomTabsCallbackStubProxy
                                result[state.ICustomTabsCallbackStub] = table!![firstCell]
                                result[state.ICustomTabsCallbackStub + 1] = table[secondCell]
                            }
                        }
                        // Stepping by two keeps pairs disjoint; for an odd length the loop stops
                        // before the trailing character, which was set earlier.
                        state.ICustomTabsCallbackStub += 2
                    }
                }
                for (index in 0 until length) {
                    // The mask covers every position, including pass-through pairs and an odd
                    // trailing character, and runs after all grid lookups.
                    result[index] = (result[index].code xor 0x359a).toChar()
                }
                // decode returns Unit, so callers pass a one-slot array and read the string from
                // slot 0.
                out[0] = String(result)
            }

            /** Builds a lookup name from running sums over [nameBytes]. */
            private fun decodeName(start: Short, offset: Int, halfLength: Byte): String {
                // index is incremented before each read, so the first step added is
                // nameBytes[offset + 5].
                var index = offset + 4
                // For non-negative halfLength the length is odd and at least 1: halfLength 2 gives
                // 5 bytes.
                val length = halfLength * 2 + 1
                var value = start * 2 + 113
                val source = nameBytes
                val bytes = ByteArray(length)
                var position: Int
                if (source == null) {
                    value += length
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    index++
                    val next = position + 1
                    // Only the low eight bits are kept, so a running value of 300 is stored as 44;
                    // ISO-8859-1 then maps each byte to the char with the same code.
                    bytes[position] = value.toByte()
                    // The check comes after the write and before the next read, so length bytes
                    // are written and length - 1 steps are read.
                    if (next == length) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    value += source[index]
                    position = next
                }
            }
        }

        override fun toString(): String {
            val out = arrayOfNulls<Any>(1)
            decode(14 - View.resolveSizeAndState(0, 0, 0), (TextUtils.indexOf("", '0') + 80).toByte(), charArrayOf(), out)
            // intern returns the pooled instance of the decoded prefix; the wrapped args' own
            // toString and a closing parenthesis follow it.
            return (out[0] as String).intern().plus(wrapped).plus(')')
        }

        // Agrees with equals, which also compares only wrapped, so equal Args always hash alike.
        override fun hashCode(): Int {
            return wrapped.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Objects of any other type, including a bare FixupWebViewBaseActivity.Args, never
            // equal this wrapper, even one equal to wrapped.
            if (other is Args) {
                if (wrapped != other.wrapped) {
                    return false
                }
                return true
            }
            return false
        }

        override fun createIntent(context: Context): Intent {
            return wrapped.createIntent(context)
        }
    }

    /**
     * Returns the instance captured at construction, so every call on one activity sees the same
     * graph.
     */
    override fun getGraph(): FixupWebViewBaseGraph = graph

    /**
     * The string argument is ignored; each success yields a new FixUpResult.Success built with no
     * arguments.
     */
    override suspend fun processSuccess(bytes: String): FixUpResult = FixUpResult.Success()
}
