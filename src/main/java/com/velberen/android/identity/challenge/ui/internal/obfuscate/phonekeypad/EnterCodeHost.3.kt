/*
 * Declares EnterCodeHost, an IntentionViewModel that is also a CoroutineScope, built from a parent
 * scope, two callbacks, a suspend check and a Flow of AvailableChallenges. Its coroutine context
 * is taken from the parent scope. A companion object holds counters and flags shared by the
 * context getter and by two string routines. decryptString first maps a character table through
 * methods obtained by lookup calls, then picks characters from that table by index.
 * decodeKeyString builds the short string passed to those lookups, and three static accessors cast
 * the results of reflectiveCall to a callback or handler type.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.internal.logic.AvailableChallenges
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel
import com.velberen.android.identity.mvi.IntentionViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import o.ICustomTabsServiceStubProxy
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Constructor arguments are kept as private properties; of these, the shown body reads only scope,
 * through the coroutineContext override.
 */
internal class EnterCodeHost(
    private val scope: CoroutineScope,
    private val onSelected: (ChallengeViewModel.SelectionState) -> Unit,
    private val onNumberCheckFailed: (NumberCheckFailedViewModel.NumberCheckFailure) -> Unit,
    private val enabledCheck: suspend () -> Boolean,
    private val challenges: Flow<AvailableChallenges>
) : IntentionViewModel(), CoroutineScope {

    /**
     * Returns the parent scope's context, so coroutines started on the host run with that scope's
     * job and dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() {
            val counter = searchCallbackIndex + 37
            // Both counters are always stored modulo 128, so they stay in 0..127; for example,
            // searchCallbackIndex 0 gives counter 37, and mediaItemIndex becomes 37.
            mediaItemIndex = counter % 128
            if (counter % 2 != 0) {
                scope.coroutineContext
                throw NullPointerException()
            }
            val context = scope.coroutineContext
            val next = mediaItemIndex + 121
            searchCallbackIndex = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return context
        }

    companion object {
        /**
         * Read by decodeKeyString only when it needs more than one output byte. It is a non-null
         * val, so that routine's null branch is not taken.
         */
        private val encodedBytes2: ByteArray? = ByteArray(0)
        /**
         * Rotating counters that the decryptString loops write, always reduced modulo 128.
         */
        private var rotatingIndexA = 0
        private var rotatingIndexB = 0
        private var searchCallbackIndex = 0
        private var mediaItemIndex = 0

        /**
         * Passed to the reflective call that yields the per-character offset in decryptString.
         */
        private var customActionIndex = 0
        /**
         * Character table that decryptString maps and indexes. It is null until assigned, and
         * while it is null the mapping step is skipped.
         */
        private var encodedChars: CharArray? = null
        /**
         * The two flags choose decryptString's path: searchResultFlag is checked first, then
         * itemCallbackFlag; if neither is set, the index-array path runs.
         */
        private var itemCallbackFlag = false
        private var searchResultFlag = false

        // Rebuilds a string from the shared character table, picking characters through one of
        // the given index arrays; the result is stored in out[0].
        private fun decryptString(originOffset: Int, expectedIndices: IntArray?, encodedBytes: ByteArray?, chars: CharArray?, out: Array<Any?>) {
            // The proxy carries the loop state: a holds the output length and ICustomTabsCallback
            // holds the current position. The same proxy is passed twice to the reflective call
            // made after each character.
            val proxy = ICustomTabsServiceStubProxy()
            var table = encodedChars
            // When a table exists, each of its characters is passed through a reflectively invoked
            // static method that takes an int, and the results fill a new buffer of the same
            // length.
            if (table != null) {
                val length = table.size
                val charBuffer = CharArray(length)
                for (index in 0 until length) {
                    // For example, rotatingIndexB 17 gives 128, so rotatingIndexA becomes 0.
                    val counter = rotatingIndexB + 111
                    rotatingIndexA = counter % 128
                    val charCode = table[index].code
                    val decoded = try {
                        // The Method comes from a lookup by id. If that returns null, a second
                        // call with the full argument set is made. The result is cast to Method
                        // and invoked statically, with null as the receiver.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                Color.green(0) + 26,
                                2200 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (55233 - Process.getGidForName("")).toChar(),
                                350973864,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, charCode) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the original
                        // exception, and the throwable itself is rethrown when there is no cause.
                        throw e.cause ?: e
                    }
                    charBuffer[index] = decoded
                }
                // Only the local reference changes. encodedChars keeps its contents, so every call
                // maps the table again.
                table = charBuffer
            }

            // This offset is subtracted from, or shifted out of, the code of each character picked
            // from the table, depending on the branch.
            val offset = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        Color.argb(0, 0, 0, 0) + 40,
                        View.MeasureSpec.getSize(0) + 118,
                        (31112 - View.getDefaultSize(0, 0)).toChar(),
                        -1142432620,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, customActionIndex) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // This path requires a non-null encodedBytes; if it is null, the !! below throws
            // before any output is built.
            if (searchResultFlag) {
                val counter = rotatingIndexA + 53
                rotatingIndexB = counter % 128
                proxy.a = encodedBytes!!.size
                val charBuffer = CharArray(proxy.a)
                proxy.ICustomTabsCallback = 0
                // The output is stored and the method returns only when the position held in the
                // proxy reaches the length.
                while (true) {
                    if (proxy.ICustomTabsCallback >= proxy.a) {
                        out[0] = String(charBuffer)
                        return
                    }
                    val step = rotatingIndexA + 91
                    rotatingIndexB = step % 128
                    // The parity of step picks the branch. For example, rotatingIndexA 37 gives
                    // 128, which is even, and also sets rotatingIndexB to 0.
                    if (step % 2 == 0) {
                        charBuffer[proxy.ICustomTabsCallback] =
                            (table!![encodedBytes[proxy.a - proxy.ICustomTabsCallback].toInt() shr originOffset].code shr offset).toChar()
                        try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    33 - ExpandableListView.getPackedPositionChild(0L),
                                    TextUtils.indexOf("", "", 0, 0) + 1983,
                                    ((ViewConfiguration.getJumpTapTimeout() shr 16) + 8567).toChar(),
                                    433909899,
                                    false,
                                    decodeKeyString(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, proxy, proxy)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Bytes are read from the end: for a length of 4, position 0 reads
                        // encodedBytes[3]. The byte plus originOffset indexes the table, and
                        // offset is subtracted from the character found.
                        charBuffer[proxy.ICustomTabsCallback] =
                            (table!![encodedBytes[proxy.a - 1 - proxy.ICustomTabsCallback] + originOffset].code - offset).toChar()
                        try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    34 - (Process.myTid() shr 22),
                                    1983 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    (8567 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                    433909899,
                                    false,
                                    decodeKeyString(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, proxy, proxy)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
            }

            // Reached only when searchResultFlag is false. It requires a non-null chars array, and
            // otherwise the !! throws.
            if (itemCallbackFlag) {
                proxy.a = chars!!.size
                val charBuffer = CharArray(proxy.a)
                proxy.ICustomTabsCallback = 0
                while (proxy.ICustomTabsCallback < proxy.a) {
                    val step = rotatingIndexB + 13
                    rotatingIndexA = step % 128
                    if (step % 2 != 0) {
                        charBuffer[proxy.ICustomTabsCallback] =
                            (table!![chars[proxy.a + proxy.ICustomTabsCallback].code shl originOffset].code ushr offset).toChar()
                        try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    35 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                    View.MeasureSpec.getMode(0) + 1983,
                                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 8567).toChar(),
                                    433909899,
                                    false,
                                    decodeKeyString(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, proxy, proxy)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // This mirrors the byte path but works on the char array: the character at
                        // index a-1-position, minus originOffset, indexes the table, and offset is
                        // subtracted from the result.
                        charBuffer[proxy.ICustomTabsCallback] =
                            (table!![chars[proxy.a - 1 - proxy.ICustomTabsCallback].code - originOffset].code - offset).toChar()
                        try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    34 - View.resolveSizeAndState(0, 0, 0),
                                    View.MeasureSpec.getMode(0) + 1983,
                                    (8615 - AndroidCharacter.getMirror('0').code).toChar(),
                                    433909899,
                                    false,
                                    decodeKeyString(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, proxy, proxy)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The result is written to out[0] rather than returned, so callers pass a
                // one-element array and read it back.
                out[0] = String(charBuffer)
                return
            }

            // This is the fallback path when neither flag is set, and expectedIndices must then be
            // non-null.
            proxy.a = expectedIndices!!.size
            val charBuffer = CharArray(proxy.a)
            proxy.ICustomTabsCallback = 0
            while (proxy.ICustomTabsCallback < proxy.a) {
                // Indices are read in reverse. With expectedIndices [5, 9, 2], originOffset 1 and
                // offset 0, the buffer receives table[1], table[8] and table[4] in that order.
                charBuffer[proxy.ICustomTabsCallback] =
                    (table!![expectedIndices[proxy.a - 1 - proxy.ICustomTabsCallback] - originOffset].code - offset).toChar()
                proxy.ICustomTabsCallback++
                val step = rotatingIndexB + 105
                // The counter update has no effect on the characters chosen here.
                rotatingIndexA = step % 128
            }
            out[0] = String(charBuffer)
        }

        /**
         * Each accessor passes the host in a one-element array, together with its own pair of int
         * constants and the current time truncated to Int, and casts whatever reflectiveCall
         * returns. A ClassCastException follows if the returned value is not of the expected type.
         */
        @JvmStatic
        fun getSelectionCallback(
            h1: EnterCodeHost
        ): Function2<String, Boolean, Unit> {
            return reflectiveCall(arrayOf<Any?>(h1), -180919739, 180919740, System.currentTimeMillis().toInt()) as Function2<String, Boolean, Unit>
        }

        @JvmStatic
        fun getNumberCheckCallback(
            h1: EnterCodeHost
        ): Function1<NumberCheckFailedViewModel.NumberCheckFailure, Unit> {
            return reflectiveCall(arrayOf<Any?>(h1), 1820525825, -1820525823, System.currentTimeMillis().toInt()) as Function1<NumberCheckFailedViewModel.NumberCheckFailure, Unit>
        }

        @JvmStatic
        fun getAnalyticsHandler(
            h1: EnterCodeHost
        ): IdentityAnalyticsHandler {
            return reflectiveCall(arrayOf<Any?>(h1), 226239729, -226239729, System.currentTimeMillis().toInt()) as IdentityAnalyticsHandler
        }

        // Builds the lookup key from the key bytes, starting at a value derived from the arguments
        private fun decodeKeyString(key: Int, b1: Byte, b2: Byte): String {
            // Output length is b2*3+1, and the reading index and starting value are both derived
            // from the arguments. With all three arguments 0, the length is 1, the index is 4 and
            // the value is 104.
            val length = b2 * 3 + 1
            var index = 4 - b1 * 2
            var value = 104 - key * 2
            val source = encodedBytes2
            val result = ByteArray(length)
            var position: Int
            if (source == null) {
                value = index + -value
                index++
                position = 0
            } else {
                position = 0
            }
            // Each step writes the current value and stops once length bytes are written. For the
            // (0, 0, 0) arguments used in decryptString, it returns after the first byte, before
            // reading from source.
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    // The String(byte[], hibyte) constructor makes each character from the high
                    // byte shifted left by 8, combined with the unsigned byte. With 0 as the high
                    // byte, each character equals its byte taken from 0 to 255.
                    return java.lang.String(result, 0).toString()
                }
                // Each further output byte is the starting value minus the running sum of the
                // source bytes read so far, and the reading index rises by one per byte.
                value += -source!![index]
                index++
                position = next
            }
        }
    }

    /**
     * Root of the keypad state hierarchy. Being sealed, its direct subclasses must be declared in
     * the same package and module.
     */
    sealed class KeypadState
}
