/*
 * Drives the web view that produces a fix-up result. The reducer turns each Intention into debug
 * logging, event reports through keyPairEventHandler, and side effects (SetupWebView,
 * JSBridgeProcessed, InvokeResultCallback, Finish), while the State object never changes. The
 * cookies for the web view are built in getCookies from the session, token and device-info
 * providers. An AtomicBoolean guards result delivery, so only the first SendResult emits the
 * callback and Finish, and back navigation is turned into a SendResult of its own. The companion
 * helpers rebuild log texts, cookie names and values from encoded data at runtime, fetching their
 * per-character steps reflectively through MethodCache by integer keys.
 */
package com.velberen.android.identity.flexiblefixup.webview

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.BlockCursor
import cipher.KeyStreamCursor
import cipher.MethodCache
import cipher.ShiftCursor
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.flexiblefixup.FixUpResult
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffectsImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.lang.reflect.Method
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.sign

/**
 * Delegating CoroutineScope to the injected scope is what lets the `launch` calls in reduce run in
 * that scope without naming it.
 */
internal class FixupBaseViewModel(
    private val urlProvider: suspend () -> IdentitySession,
    private val tokenProvider: suspend () -> String,
    private val deviceInfoProvider: suspend () -> DeviceInfo,
    identityLogger: IdentityLogger,
    scope: CoroutineScope,
    private val keyPairEventHandler: KeyPairEventHandler,
    private val webViewEvents: FixupWebViewEvents,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val jsBridgeJsonDeserializer: JSBridgeJsonDeserializer
) : StateFlowViewModelWithSideEffectsImpl<FixupBaseViewModel.State, FixupBaseViewModel.Intention, FixupBaseViewModel.SideEffect>(
    scope,
    FixupBaseViewModel::class,
    identityLogger,
    FixupBaseViewModel.State
), CoroutineScope by scope {

    /**
     * Only ever switched from false to true in this class, so once a result has gone out, every
     * later SendResult falls into the alreadySent branch for the lifetime of this instance.
     */
    private val isSendingResult = AtomicBoolean(false)

    /**
     * Handle [Intention]s based on the state
     *
     * @param state last state of the feature
     * @return state for next iteration of flow
     */
    override fun reduce(state: State, intention: Intention): State {
        // Each branch works only through side effects and events, and the incoming state is
        // returned unchanged at the end.
        when (intention) {
            is Intention.GetCookies -> {
                // getCookies suspends on the three providers, so it runs in a coroutine. reduce
                // returns before the cookies exist, and SetupWebView arrives later.
                launch {
                    // The log text is rebuilt by decodeShifted from arguments computed at runtime,
                    // then interned.
                    classLogger.debug(
                        decodeShifted(
                            Drawable.resolveOpacity(0, 0) + 297,
                            AndroidCharacter.getMirror('0').code - 44,
                            17 - SystemClock.elapsedRealtimeNanos().sign,
                            charArrayOf(),
                            false
                        ).intern()
                    )
                    // If any provider throws here, the retrieved event and the SetupWebView side
                    // effect below are both skipped.
                    val cookies = getCookies()
                    keyPairEventHandler.handle(webViewEvents.retrieved())
                    emitSideEffect(SideEffect.SetupWebView(cookies))
                }
            }

            is Intention.HandleJsBridgeResponse -> {
                // The raw response is passed as a separate argument to the logger rather than
                // joined into the message.
                classLogger.debug(
                    decodeKeyed(1 - (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf()).intern(),
                    intention.response
                )

                // The adding event is reported before parsing, so it always comes before the
                // success or failure event that parseJsBridgeResponse reports.
                keyPairEventHandler.handle(webViewEvents.adding())
                // Parse errors never leave reduce; they reach the host wrapped as Result.failure
                // inside JSBridgeProcessed.
                emitSideEffect(
                    SideEffect.JSBridgeProcessed(
                        parseJsBridgeResponse(intention.response)
                    )
                )
            }

            is Intention.SendResult -> {
                // Logged for every SendResult, duplicates included, because it comes before the
                // guard.
                classLogger.debug(decodeKeyed(1 - View.getDefaultSize(0, 0), charArrayOf()).intern())
                // The atomic check-and-set means that even two SendResult dispatches racing each
                // other deliver a result only once; the losing one takes the else branch.
                if (isSendingResult.compareAndSet(false, true)) {
                    classLogger.debug(
                        decodeKeyed(1 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf()).intern(),
                        intention.result
                    )
                    // Order matters: the success event first, then the callback carrying the
                    // result, and Finish last, so the result side effect is emitted before the one
                    // that ends the flow.
                    keyPairEventHandler.handle(webViewEvents.sentSuccessfully())
                    emitSideEffect(SideEffect.InvokeResultCallback(intention.result))
                    emitSideEffect(SideEffect.Finish)
                } else {
                    // A repeated result is only logged and reported as alreadySent; no side effect
                    // is emitted, so the host sees nothing.
                    classLogger.debug(decodeBlocks(46 - Gravity.getAbsoluteGravity(0, 0), intArrayOf()).intern())
                    keyPairEventHandler.handle(webViewEvents.alreadySent())
                }
            }

            // Back or toolbar navigation does not finish directly. It becomes an AttemptSkip
            // result with a decoded reason text, so it obeys the same one-time guard: after a real
            // result has been sent, navigating back only produces alreadySent.
            Intention.HandleBackOrToolbarNavigation -> {
                classLogger.debug(decodeKeyed(1 - KeyEvent.getDeadChar(0, 0), charArrayOf()).intern())
                // Going through sendResult dispatches a new intention, so the skip passes through
                // reduce again instead of duplicating the SendResult branch.
                sendResult(
                    FixUpResult.AttemptSkip(
                        decodeBlocks(TextUtils.lastIndexOf("", '0') + 15, intArrayOf()).intern()
                    )
                )
            }
        }
        // State is a data-less singleton, so returning it as is keeps the flow's state constant.
        return state
    }

    /**
     * Collects the cookies the web view is set up with.
     */
    private suspend fun getCookies(): Map<String, String> {
        // LinkedHashMap keeps insertion order, so SetupWebView receives the entries in the order
        // they are added below. A decoded key that repeats an earlier one would overwrite that
        // entry in place.
        val cookies = LinkedHashMap<String, String>()
        // The session is fetched once and supplies two entries. Null sessionId or accessToken
        // values become empty strings through orEmpty, so no cookie value is null.
        val session = urlProvider.invoke()
        cookies[decodeKeyed(1 - View.resolveSize(0, 0), charArrayOf()).intern()] = session.sessionId.orEmpty()
        cookies[decodeBlocks(8 - SystemClock.uptimeMillis().sign, intArrayOf()).intern()] = session.accessToken.orEmpty()
        // The token from tokenProvider is stored exactly as returned.
        cookies[decodeKeyed(-TextUtils.indexOf("", '0', 0), charArrayOf()).intern()] = tokenProvider.invoke()
        val deviceInfo = deviceInfoProvider.invoke()
        // Only the enrichedValue of the device info is put into the cookies.
        cookies[decodeBlocks(Drawable.resolveOpacity(0, 0) + 7, intArrayOf()).intern()] = deviceInfo.enrichedValue
        // A fixed entry: both its name and its value are decoded at runtime, with no provider
        // input.
        cookies[decodeBlocks(63 - AndroidCharacter.getMirror('0').code, intArrayOf()).intern()] =
            decodeKeyed(1 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf()).intern()
        // The value is the default locale's language code followed by a decoded suffix. A device
        // set to Locale.US gives "en" plus that suffix, so the value follows the device locale at
        // the moment of the call.
        cookies[decodeKeyed((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1, charArrayOf()).intern()] =
            Locale.getDefault().language +
                decodeBlocks(TextUtils.indexOf("", '0', 0, 0) + 4, intArrayOf(-1208932831, 2122073226)).intern()
        // Returns up to six entries; fewer only if decoded keys coincide.
        return cookies
    }

    /**
     * Deserializes a JsBridge response, reporting success or failure as an event.
     */
    private fun parseJsBridgeResponse(json: String): Result<Any?> {
        // Catching Throwable turns any deserializer failure, not just parse exceptions, into a
        // Result instead of letting it escape into reduce.
        return try {
            // The success event is reported only after deserialize returns, so a throwing
            // deserializer reports failure alone.
            val response: Result<Any?> = Result.success(jsBridgeJsonDeserializer.deserialize(json))
            keyPairEventHandler.handle(webViewEvents.success())
            response
        } catch (e: Throwable) {
            // The failing JSON is logged as an argument together with the exception, and the
            // exception is then kept as the Result's cause.
            classLogger.error(e, decodeKeyed(SystemClock.uptimeMillis().sign, charArrayOf()).intern(), json)
            keyPairEventHandler.handle(webViewEvents.failure())
            Result.failure(e)
        }
    }

    /**
     * Carries no data; it is also the initial state handed to the base view model.
     */
    object State

    /**
     * [Intention] available to the feature
     */
    sealed class Intention {
        /**
         * Get cookies to see webpage
         */
        data object GetCookies : Intention()

        /**
         * Handle JsBridge response from the web page
         *
         * @property response [String]
         */
        data class HandleJsBridgeResponse(val response: String) : Intention()

        /**
         * Handle toolbar or back navigation
         */
        data object HandleBackOrToolbarNavigation : Intention()

        /**
         * Send result
         *
         * @property result [FixUpResult]
         */
        data class SendResult(val result: FixUpResult) : Intention()
    }

    /**
     * One-off outputs for the host view, produced only from reduce and getCookies' coroutine.
     */
    sealed class SideEffect {
        /**
         * Emitted only from the first SendResult, right after InvokeResultCallback.
         */
        data object Finish : SideEffect()

        data class InvokeResultCallback(val result: FixUpResult) : SideEffect()

        /**
         * Holds either the deserialized value or the Throwable caught in parseJsBridgeResponse.
         */
        data class JSBridgeProcessed(val response: Result<Any?>) : SideEffect()
        /**
         * Maps cookie names to values, in the insertion order of getCookies.
         */
        data class SetupWebView(val params: Map<String, String>) : SideEffect()
    }

    /**
     * Dispatching, rather than emitting the callback directly, routes the result through reduce
     * and its isSendingResult guard.
     */
    private fun sendResult(result: FixUpResult) {
        dispatch(Intention.SendResult(result))
    }

    companion object {
        /**
         * Offset table read by methodName to step from one output byte to the next.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * Nullable. When present, decodeBlocks passes each entry through a reflectively loaded
         * transform before using it as a round key.
         */
        private val blockKeys: IntArray? = intArrayOf()
        /**
         * Mixed with a second constant to seed KeyStreamCursor.prepare, and also passed unchanged
         * as the third argument of the per-character method.
         */
        private const val KEY_SEED = -3562006553173680079L

        private val shiftMethodNameBytes = byteArrayOf()
        private const val SHIFT_METHOD_SALT = 163
        private const val SHIFT_KEY = 937157322

        /**
         * Decodes an encrypted string constant using a key stream.
         */
        private fun decodeKeyed(length: Int, chars: CharArray): String {
            // prepare returns an array whose first four chars serve as a repeating mask; the text
            // itself starts at index 4.
            val cursor = KeyStreamCursor()
            val decoded = KeyStreamCursor.prepare(KEY_SEED xor 0x2d7ad3d184ac39ceL, chars, length)
            // Starting at 4 skips the mask chars so they never end up in the output.
            cursor.index = 4
            while (cursor.index < decoded.size) {
                // offset is the character's position within the output, e.g. index 7 gives offset
                // 3.
                cursor.offset = cursor.index - 4
                val position = cursor.index
                // Each char is XORed with the mask char at index % 4; index 6, for example, uses
                // mask char 2.
                val mixed = (decoded[cursor.index].code xor decoded[cursor.index % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val seed = KEY_SEED
                // The reflective method turns (mixed, offset, seed) into the final char, which
                // overwrites the encoded one in place.
                decoded[position] = try {
                    var method = MethodCache.lookup(533475008)
                    if (method == null) {
                        method = MethodCache.load(
                            22 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (AndroidCharacter.getMirror('0').code - 48).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 1952,
                            -1974906827,
                            false,
                            methodName(40, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, seed) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in an InvocationTargetException; rethrowing its
                    // cause surfaces the real exception, or the original one when there is no
                    // cause.
                    throw e.cause ?: e
                }
                // The loop never increments cursor.index itself, so moving to the next character
                // depends on this call receiving the cursor.
                try {
                    var method = MethodCache.lookup(1815059025)
                    if (method == null) {
                        method = MethodCache.load(
                            TextUtils.indexOf("", '0') + 30,
                            Color.red(0).toChar(),
                            1529 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            -106240860,
                            false,
                            methodName(38, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four mask chars, so the result is decoded.size - 4 chars long.
            return String(decoded, 4, decoded.size - 4)
        }

        /**
         * Decodes an encrypted string constant stored as 32-bit blocks.
         */
        private fun decodeBlocks(length: Int, blocks: IntArray): String {
            // Each Int block holds two 16-bit chars, so the output buffer is twice the block
            // count.
            val cursor = BlockCursor()
            val quad = CharArray(4)
            val decoded = CharArray(blocks.size * 2)
            // Each key is passed through the same reflective transform, and the transformed copy
            // replaces the table reference.
            var keys = blockKeys
            if (keys != null) {
                val unwrapped = IntArray(keys.size)
                for (i in keys.indices) {
                    unwrapped[i] = try {
                        var method = MethodCache.lookup(428034377)
                        if (method == null) {
                            method = MethodCache.load(
                                ExpandableListView.getPackedPositionType(0L) + 24,
                                (6427 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 198,
                                -1945749572,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, keys[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                keys = unwrapped
            }
            // The key count is taken from the transformed copy; roundKeys is then filled from a
            // second transformed copy of blockKeys.
            val size = keys!!.size
            val roundKeys = IntArray(size)
            // Repeats the same per-entry transform under the same method key. Its result, not
            // `keys`, is what roundKeys receives.
            var source = blockKeys
            if (source != null) {
                val unwrapped = IntArray(source.size)
                for (i in source.indices) {
                    unwrapped[i] = try {
                        var method = MethodCache.lookup(428034377)
                        if (method == null) {
                            method = MethodCache.load(
                                ExpandableListView.getPackedPositionGroup(0L) + 24,
                                (6427 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                197 - TextUtils.indexOf("", '0', 0),
                                -1945749572,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, source[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = unwrapped
            }
            // roundKeys must hold at least 18 entries, because indices 16 and 17 are read after
            // the rounds.
            System.arraycopy(source!!, 0, roundKeys, 0, size)
            cursor.index = 0
            // Blocks are consumed in pairs (index and index + 1), and cursor.index is advanced
            // only inside the reflective call at the end of the loop body.
            while (cursor.index < blocks.size) {
                // Each Int is split into its high and low 16-bit halves, and the halves are
                // rejoined into left and right; a block 0x00410042 gives quad chars 0x0041 and
                // 0x0042 and left 0x00410042.
                quad[0] = (blocks[cursor.index] shr 16).toChar()
                quad[1] = blocks[cursor.index].toChar()
                quad[2] = (blocks[cursor.index + 1] shr 16).toChar()
                quad[3] = blocks[cursor.index + 1].toChar()
                cursor.left = (quad[0].code shl 16) + quad[1].code
                cursor.right = (quad[2].code shl 16) + quad[3].code
                // The round keys are rearranged before the rounds and again after them, so each
                // block pair sees a different key arrangement.
                BlockCursor.scramble(roundKeys)
                // Sixteen rounds: left is XORed with that round's key, mixed through
                // BlockCursor.round, a new value is computed reflectively from the cursor, and
                // then the halves shift, old right to left and the new value to right.
                for (round in 0 until 16) {
                    cursor.left = cursor.left xor roundKeys[round]
                    val mixed = BlockCursor.round(cursor.left)
                    val next = try {
                        var method = MethodCache.lookup(-1342132339)
                        if (method == null) {
                            val friction = TypedValue.complexToFloat(0)
                            method = MethodCache.load(
                                26 - KeyEvent.normalizeMetaState(0),
                                (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1).toChar(),
                                471 - ViewConfiguration.getZoomControlsTimeout().sign,
                                629526904,
                                false,
                                methodName(1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, mixed, cursor, cursor) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cursor.left = cursor.right
                    cursor.right = next
                }
                // Undoes the last round's shift, then XORs right with key 16 and left with key 17.
                val swap = cursor.left
                cursor.left = cursor.right
                cursor.right = swap
                cursor.right = cursor.right xor roundKeys[16]
                cursor.left = cursor.left xor roundKeys[17]
                // ushr fills the high bits with zeros, so a negative half still gives a 16-bit
                // char.
                quad[0] = (cursor.left ushr 16).toChar()
                quad[1] = cursor.left.toChar()
                quad[2] = (cursor.right ushr 16).toChar()
                quad[3] = cursor.right.toChar()
                BlockCursor.scramble(roundKeys)
                // The block pair starting at block i fills chars 2i to 2i + 3, so two blocks
                // become four chars.
                decoded[cursor.index * 2] = quad[0]
                decoded[cursor.index * 2 + 1] = quad[1]
                decoded[cursor.index * 2 + 2] = quad[2]
                decoded[cursor.index * 2 + 3] = quad[3]
                try {
                    var method = MethodCache.lookup(-225483324)
                    if (method == null) {
                        method = MethodCache.load(
                            Color.blue(0) + 26,
                            (10525 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            -16775344 - Color.rgb(0, 0, 0),
                            1728715569,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first `length` chars are returned, which drops any padding from the last
            // block pair.
            return String(decoded, 0, length)
        }

        /**
         * Builds the name of a reflectively loaded decoding method.
         */
        private fun methodName(first: Byte, second: Byte, third: Int): String {
            // The output has 1 - 4 * second bytes, so a second of zero gives a one-byte name.
            val count = second * 4
            val bytes = methodNameBytes
            val start = first + 66
            var value = third * 4 + 4
            val out = ByteArray(1 - count)
            val last = 0 - count
            var step: Int
            var index: Int
            var position: Int
            // With a table, the first byte is first + 66; each later byte is the previous one
            // minus the next table entry.
            if (bytes == null) {
                step = last
                index = value
                position = 0
            } else {
                out[0] = start.toByte()
                position = 1
                if (0 == last) {
                    // With the one-byte case, the name is just that first byte.
                    return String(out, Charsets.ISO_8859_1)
                }
                step = bytes[value].toInt()
                index = value
                value = start
            }
            while (true) {
                index++
                val current = position
                value += -step
                out[current] = value.toByte()
                position = current + 1
                // The loop ends after writing the byte at index `last`, which is also the last
                // slot of out.
                if (current == last) {
                    break
                }
                step = bytes[index].toInt()
            }
            // ISO_8859_1 maps each byte to one char, so the name has exactly as many chars as out
            // has bytes.
            return String(out, Charsets.ISO_8859_1)
        }

        /**
         * Decodes an encrypted string constant by shifting, rotating and optionally reversing its characters.
         */
        private fun decodeShifted(base: Int, rotation: Int, length: Int, chars: CharArray, reverse: Boolean): String {
            val cursor = ShiftCursor()
            var decoded = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // Each source char is offset by `base`, then passed through the reflective method
                // together with SHIFT_KEY, which gives the final char.
                cursor.current = chars[cursor.index]
                decoded[cursor.index] = (base + cursor.current.code).toChar()
                val position = cursor.index
                val value = decoded[position]
                decoded[position] = try {
                    var method = MethodCache.lookup(1597861499)
                    if (method == null) {
                        // The salt and salt - 1 select which name shiftMethodName builds for this
                        // transform.
                        val salt = (SHIFT_METHOD_SALT and 5).toByte()
                        val next = (salt - 1).toByte()
                        method = MethodCache.load(
                            View.resolveSizeAndState(0, 0, 0) + 26,
                            (-1 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toChar(),
                            TextUtils.lastIndexOf("", '0') + 2051,
                            -893906802,
                            false,
                            shiftMethodName(salt.toShort(), next.toShort(), next.toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, value.code, SHIFT_KEY) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // As in decodeKeyed, this reflective call receives the cursor and is what moves
                // cursor.index forward.
                try {
                    var method = MethodCache.lookup(-912511529)
                    if (method == null) {
                        method = MethodCache.load(
                            Color.green(0) + 35,
                            (TextUtils.indexOf("", "") + 54575).toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 598,
                            1545163554,
                            false,
                            shiftMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left rotation by `rotation`, which must not exceed length: with length 5 and
            // rotation 2, "abcde" becomes "cdeab", as the first two chars move to the end.
            if (rotation > 0) {
                cursor.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - cursor.rotation, cursor.rotation)
                System.arraycopy(copy, cursor.rotation, decoded, 0, length - cursor.rotation)
            }
            // Reversal happens after rotation, so the "cdeab" from the example above becomes
            // "baedc". The index is again advanced by the reflective call.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = decoded[length - cursor.index - 1]
                    try {
                        var method = MethodCache.lookup(-912511529)
                        if (method == null) {
                            method = MethodCache.load(
                                KeyEvent.normalizeMetaState(0) + 35,
                                (Drawable.resolveOpacity(0, 0) + 54575).toChar(),
                                KeyEvent.getModifierMetaStateMask().toByte() + 599,
                                1545163554,
                                false,
                                shiftMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = reversed
            }
            return String(decoded)
        }

        /**
         * Builds the name of a reflectively loaded method used by [decodeShifted].
         */
        private fun shiftMethodName(first: Short, second: Short, third: Short): String {
            // The output has 1 - 2 * second bytes and starts from 122 - 2 * first. Each following
            // byte adds the next table entry, read from index 4 - 2 * third onward.
            val count = second * 2
            val bytes = shiftMethodNameBytes
            var index = 3 - third * 2
            var value = 122 - first * 2
            val out = ByteArray(1 - count)
            val last = 0 - count
            var position: Int
            // Without a table, the start value is shifted by `last` instead.
            if (bytes == null) {
                position = 0
                value = last + value
            } else {
                position = 0
            }
            while (true) {
                index++
                out[position] = value.toByte()
                // Returns right after writing the byte at index `last`, so with second zero the
                // name is that single starting byte.
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value += bytes[index]
            }
        }
    }
}
