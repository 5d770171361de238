/*
 * Hosts the identity fix-up web view on a window flagged FLAG_SECURE and turns its success,
 * failure and cancel outcomes into FixUpResult values, reporting each one to a
 * CicJsBridgeResponseHandler. Each outcome first builds a debug log message at run time with
 * decodeString. That routine runs 16 rounds over two-char blocks, with round steps looked up
 * through MediaBrowserCompat.CoroutineDebuggingKt and invoked by reflection. Args.toString builds
 * its prefix the same way through decodePrefix. Graph dependencies come from CicGraph.graph
 * through graph(), and logger and responseHandler are built lazily, so the graph must be ready
 * before the first outcome call.
 */
package com.velberen.android.identity.fixup.cic

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.ExpandableListView
import com.velberen.android.identity.buildConfigConstants.BuildConfigConstants
import com.velberen.android.identity.buildConfigConstants.isDebugRelease
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.common.ActivityArgs
import com.velberen.android.identity.common.ProfileUtils
import com.velberen.android.identity.fixup.cic.analytics.CicEvents
import com.velberen.android.identity.flexiblefixup.FixUpResult
import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewBaseActivity
import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewBaseGraph
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import java.lang.reflect.Method
import o.ICustomTabsCallbackStubProxy
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

class CicWebViewActivity : FixupWebViewBaseActivity() {

    private val logger: ClassLogger by lazy {
        createLogger()
    }

    /**
     * The same instance is handed to the response handler when it is created, so both refer to one
     * CicEvents object.
     */
    private val cicEvents: CicEvents = CicEvents()

    /**
     * Lazy, so the graph's logger, key pair event handler and delete-profile use case are read the
     * first time an outcome method needs them, not when the activity is instantiated.
     */
    private val responseHandler: CicJsBridgeResponseHandler by lazy {
        CicJsBridgeResponseHandler(
            graph().logger,
            graph().keyPairEventHandler,
            cicEvents,
            graph().deleteProfileUseCase
        )
    }

    private val profileUtils = ProfileUtils()

    /**
     * Loads the current session and hashes its nonce with ProfileUtils when it is present, then
     * logs both ids and lets the response handler build the result; a null nonce gives a null
     * fixUpSuccessId, which is passed on unchanged.
     */
    override suspend fun processSuccess(subId: String): FixUpResult {
        val session: IdentitySession = graph().loadSession.invoke()
        val fixUpSuccessId: String? = session.nonce?.let { profileUtils.hash(it) }
        val out = arrayOfNulls<Any>(1)
        // The requested length is the running application's targetSdkVersion plus 20, read through
        // ActivityThread.currentApplication by reflection.
        decodeString(
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion + 20,
            charArrayOf(),
            out
        )
        // intern() returns the pooled copy of the message, so repeated calls share one String
        // instance.
        logger.debug((out[0] as String).intern(), fixUpSuccessId, subId)
        return responseHandler.processSuccess(subId, fixUpSuccessId)
    }

    override fun getGraph(): FixupWebViewBaseGraph = graph()

    /**
     * Logs the outcome, sends the failure event and only then asks the base class for the result,
     * so the event always precedes building the base result.
     */
    override fun processFailure(): FixUpResult {
        val out = arrayOfNulls<Any>(1)
        // The length here is targetSdkVersion minus 19, read the same reflective way as in
        // processSuccess.
        decodeString(
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 19,
            charArrayOf(),
            out
        )
        logger.debug((out[0] as String).intern())
        responseHandler.sendFailedEvent()
        return super.processFailure()
    }

    /**
     * Follows the same order as processFailure, but sends the profile event before returning the
     * base cancel result.
     */
    override fun processCancel(): FixUpResult {
        val out = arrayOfNulls<Any>(1)
        // AudioTrack.getMinVolume() returns 0.0f, so compareTo(0f) is 0 and the requested length
        // is 16.
        decodeString(AudioTrack.getMinVolume().compareTo(0f) + 16, charArrayOf(), out)
        logger.debug((out[0] as String).intern())
        responseHandler.sendProfileEvent()
        return super.processCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BuildConfigConstants.isDebugRelease()
        // The flag is added before super.onCreate, so the window is already marked when the base
        // class runs its own setup; it keeps the content out of screenshots and non-secure
        // displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
    }

    /**
     * Intent creation, equality and hashing all delegate to wrapped, so two Args are equal exactly
     * when their wrapped values are.
     */
    class Args(private val wrapped: FixupWebViewBaseActivity.Args) : ActivityArgs {

        override fun createIntent(context: Context): Intent = wrapped.createIntent(context)

        override fun toString(): String {
            val out = arrayOfNulls<Any>(1)
            // Color.rgb(0, 0, 0) is opaque black, -16777216, so the shift is 0, and
            // Gravity.getAbsoluteGravity(0, 0) is 0, so the key char is 45760.
            decodePrefix(
                -16777216 - Color.rgb(0, 0, 0),
                charArrayOf(),
                (Gravity.getAbsoluteGravity(0, 0) + 45760).toChar(),
                charArrayOf(),
                charArrayOf(),
                out
            )
            val prefix = (out[0] as String).intern()
            // The result is the decoded prefix, then the wrapped Args' own toString, then a
            // closing parenthesis.
            return StringBuilder(prefix).append(wrapped).append(')').toString()
        }

        /**
         * The hash agrees with equals because both use only wrapped.
         */
        override fun hashCode(): Int = wrapped.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Only another Args can be equal; a bare FixupWebViewBaseActivity.Args holding the
            // same content is not.
            if (other !is Args) {
                return false
            }
            return wrapped == other.wrapped
        }

        companion object {
            private val STEP_METHOD_NAME_TABLE = byteArrayOf()
            private const val STEP_METHOD_NAME_SEED = 194
            private const val PREFIX_KEY_LONG = -2211835783358727520L
            private const val PREFIX_KEY_INT = -2107060458
            private const val PREFIX_KEY_CHAR = '\ubaa0'
            private val PREFIX_KEY_MASK = 0xe14dfb12e767baa0uL.toLong()

            // Decodes an encrypted string; each step is done by helpers resolved through reflection.
            private fun decodePrefix(
                shift: Int,
                encoded: CharArray,
                key: Char,
                table: CharArray,
                seed: CharArray,
                out: Array<Any?>
            ) {
                // The loop keeps its position in state.CoroutineDebuggingKt and passes the same
                // state object to the helpers; after they run it reads the next key char from
                // state.ArtificialStackFrames.
                val state = ICustomTabsService_Parcel()
                val keyLength = seed.size
                val keys = CharArray(keyLength)
                val tableLength = table.size
                val values = CharArray(tableLength)
                // The seed and table are copied, so the caller's arrays are left untouched while
                // keys and values are rewritten.
                System.arraycopy(seed, 0, keys, 0, keyLength)
                System.arraycopy(table, 0, values, 0, tableLength)
                // Before the loop the first key char is mixed with key, and the third table char
                // is raised by shift; a shift of 0 leaves it unchanged.
                keys[0] = (keys[0].code xor key.code).toChar()
                values[2] = (values[2].code + shift.toChar().code).toChar()
                val decodedLength = encoded.size
                val decoded = CharArray(decodedLength)
                state.CoroutineDebuggingKt = 0
                // Each pass produces one output char, and the position is advanced only at the
                // end, so every helper in a pass sees the same position.
                while (state.CoroutineDebuggingKt < decodedLength) {
                    val first = try {
                        // A non-null lookup result is reused; only a null result triggers
                        // resolution through the seven-argument overload, whose result is cast to
                        // Method and invoked as a static call.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                16 - (ViewConfiguration.getEdgeSlop() shr 16),
                                2247 - KeyEvent.getDeadChar(0, 0),
                                ((ViewConfiguration.getPressedStateDuration() shr 16) + 59293).toChar(),
                                937076039,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException,
                        // so rethrowing the cause surfaces the helper's own exception.
                        throw e.cause ?: e
                    }
                    val second = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                        if (method == null) {
                            val base: Byte = 0
                            val start = (base - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                15 - Color.blue(0),
                                TextUtils.indexOf("", "", 0, 0) + 597,
                                (54782 - Color.green(0)).toChar(),
                                2052617870,
                                false,
                                stepMethodName(base, start.toInt(), start + 1),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The key char is picked by position modulo 4, so positions 0, 4 and 8 all use
                    // keys[0] and position 5 uses keys[1].
                    val scaledKey = keys[state.CoroutineDebuggingKt % 4].code * 32718
                    val firstValue = values[first]
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                        if (method == null) {
                            val base: Byte = 1
                            val start = (-base).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                TextUtils.indexOf("", "") + 19,
                                801 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                -1676170234,
                                false,
                                stepMethodName(base, start.toInt(), start + 1),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, scaledKey, firstValue.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val scaledSecond = keys[second].code * 32718
                    val secondValue = values[first]
                    val mixed = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            // 194 and 0xf is 2, so start is -1 and the length is 0, as in the
                            // other two steps; stepMethodName then returns a one-byte name without
                            // reading STEP_METHOD_NAME_TABLE.
                            val base = (STEP_METHOD_NAME_SEED and 0xf).toByte()
                            val start = (base - 3).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                44 - zoomControlsTimeout.compareTo(0L),
                                1259 - KeyEvent.normalizeMetaState(0),
                                (16855 - Color.green(0)).toChar(),
                                1857473474,
                                false,
                                stepMethodName(base, start.toInt(), start + 1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, scaledSecond, secondValue.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The mixed char replaces values[second] and the next key char replaces
                    // keys[second], so each later position decodes with tables changed by every
                    // earlier one.
                    values[second] = mixed
                    keys[second] = state.ArtificialStackFrames
                    val position = state.CoroutineDebuggingKt
                    val encodedChar = encoded[state.CoroutineDebuggingKt]
                    // The encoded char is XORed with the updated key char and with a constant
                    // built from the three PREFIX_KEY values, each first XORed with
                    // PREFIX_KEY_MASK; toInt().toChar() then keeps the low 16 bits.
                    decoded[position] = ((keys[second].code xor encodedChar.code).toLong()
                        xor (PREFIX_KEY_LONG xor PREFIX_KEY_MASK)
                        xor (PREFIX_KEY_INT.toLong() xor PREFIX_KEY_MASK).toInt().toLong()
                        xor (PREFIX_KEY_CHAR.code.toLong() xor PREFIX_KEY_MASK).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    state.CoroutineDebuggingKt++
                }
                // An empty encoded array skips the loop and yields an empty string.
                out[0] = String(decoded)
            }

            // Builds the name of a reflectively resolved helper method.
            private fun stepMethodName(base: Byte, start: Int, length: Int): String {
                // A name has length * 4 + 1 bytes. The first byte is base + 67, and each later
                // byte adds the next table entry, starting at index start + 5.
                val last = length * 4
                val table = STEP_METHOD_NAME_TABLE
                var value = base + 67
                var index = start + 4
                val bytes = ByteArray(last + 1)
                var position = 0
                while (true) {
                    bytes[position] = value.toByte()
                    val next = position + 1
                    // The byte is written before this check, so a length of 0 returns one byte and
                    // never indexes the table.
                    if (position == last) {
                        // ISO_8859_1 maps each byte to the char with the same unsigned value, so
                        // the string has exactly as many chars as bytes.
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    index++
                    value += table[index]
                    position = next
                }
            }
        }
    }

    companion object {
        private val ROUND_METHOD_NAME_TABLE = byteArrayOf()
        private const val ROUND_METHOD_NAME_SEED = 81
        private const val ROUND_KEY_SECOND = '\u4725'
        private const val ROUND_ARG_SECOND = '\ub03c'
        private const val ROUND_KEY_FIRST = '\ud694'
        private const val ROUND_ARG_FIRST = '\u65e6'
        private const val ROUND_KEY_MASK = 0x234a556318e91bf6L

        /**
         * Reads the graph's logger, so it must only run once CicGraph.graph is available; the lazy
         * logger property defers it until first use.
         */
        private fun createLogger(): ClassLogger =
            graph().logger.classLogger(CicWebViewActivity::class)

        /**
         * Each call reads CicGraph.graph again rather than caching it in the activity.
         */
        private fun graph(): CicGraph = CicGraph.graph

        // Decodes an encrypted string in two-char blocks, 16 rounds each; the round steps are resolved through reflection.
        private fun decodeString(length: Int, encoded: CharArray, out: Array<Any?>) {
            // state.a is both the read and the write position. The loop never advances it; the
            // only call that receives state after each block is the reflective helper at the end.
            val state = ICustomTabsCallbackStubProxy()
            val decoded = CharArray(encoded.size)
            state.a = 0
            val block = CharArray(2)
            // Each block reads encoded[state.a] and encoded[state.a + 1], so encoded must have an
            // even length.
            while (state.a < encoded.size) {
                block[0] = encoded[state.a]
                block[1] = encoded[state.a + 1]
                // sum is reset for each block and drops by 40503 after every round. It becomes
                // 17721 after round 0 and ends at 58224 - 648048 = -589824.
                var sum = 58224
                for (round in 0 until 16) {
                    val high = block[1]
                    val low = block[0]
                    // The low half is mixed with sum and with itself shifted left by 4, plus
                    // ROUND_KEY_FIRST XORed with ROUND_KEY_MASK and cut to 16 bits. The right
                    // shift by 5 is passed separately; a low char of 65 gives 2.
                    val mixedLow = (low.code + sum) xor
                        ((low.code shl 4) + (ROUND_KEY_FIRST.code.toLong() xor ROUND_KEY_MASK).toInt().toChar().code)
                    val shiftedLow = low.code ushr 5
                    // The helper returns the new high half. It is stored before the low half is
                    // updated, so the second step already sees it.
                    val newHigh = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val seed: Byte = 0
                            val offset: Byte = seed
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                35 - KeyEvent.getDeadChar(0, 0),
                                694 - MotionEvent.axisFromString(""),
                                (View.MeasureSpec.getSize(0) + 10528).toChar(),
                                436327759,
                                false,
                                roundMethodName(seed.toShort(), offset, offset),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, high.code, mixedLow, shiftedLow, ROUND_ARG_FIRST.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newHigh
                    val current = block[0]
                    val mixedHigh = (newHigh.code + sum) xor
                        ((newHigh.code shl 4) + (ROUND_KEY_SECOND.code.toLong() xor ROUND_KEY_MASK).toInt().toChar().code)
                    val shiftedHigh = newHigh.code ushr 5
                    val newLow = try {
                        // This uses the same lookup id as the first step, so once resolved, one
                        // helper serves both halves; only the arguments differ, with
                        // ROUND_ARG_SECOND taking the place of ROUND_ARG_FIRST.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val seed: Byte = 0
                            val offset: Byte = seed
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                35 - PointF.length(0f, 0f).compareTo(0f),
                                695 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                (ExpandableListView.getPackedPositionType(0L) + 10528).toChar(),
                                436327759,
                                false,
                                roundMethodName(seed.toShort(), offset, offset),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, current.code, mixedHigh, shiftedHigh, ROUND_ARG_SECOND.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Storing the new low half completes a round, so both halves change in every
                    // one of the 16 rounds.
                    block[0] = newLow
                    sum -= 40503
                }
                // The finished block is written back at the same position it was read from.
                decoded[state.a] = block[0]
                decoded[state.a + 1] = block[1]
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        // 81 and 7 is 1, so the seed is 1 and the offset 0; like the two round
                        // lookups, roundMethodName gets length 0 here.
                        val seed = (ROUND_METHOD_NAME_SEED and 7).toByte()
                        val offset = (seed - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 25,
                            1809 - View.combineMeasuredStates(0, 0),
                            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                            -301187311,
                            false,
                            roundMethodName(seed.toShort(), offset, offset),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the decoded array become the result.
            out[0] = String(decoded, 0, length)
        }

        // Builds the name of a reflectively resolved round helper.
        private fun roundMethodName(seed: Short, length: Byte, offset: Byte): String {
            // The index starts at 3 - offset * 2 and rises by one per byte; each later byte
            // subtracts the table entry at that index from the previous value.
            var index = 3 - offset * 2
            var value = seed + 98
            // A length of 0 makes last 0, so the first byte, seed + 98, is returned before the
            // table is read; all three callers pass length 0.
            val last = length * 2
            val table = ROUND_METHOD_NAME_TABLE
            val bytes = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = -table[index] + value
            }
        }
    }
}
