/*
 * Collects the dependencies of the silent mobile authentication vendor SDK through chained setters
 * and, on build, wires them into one object graph. Each setter stores its argument in a nullable
 * field and returns the same builder, so calls may come in any order and a later call replaces an
 * earlier one. buildSdk requires every field; the first null one ends the build with an
 * IllegalStateException whose message is computed by the companion's string routines. The non-null
 * values are packed into SilentMobileAuthGraphParams, and one timed key-pair handler and one prove
 * object are then shared by ModularSmaImpl and the returned SilentMobileAuthVendorSdkImpl.
 */
package com.velberen.android.identity.silentmobileauth.vendor

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.SmaEnvironment
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import com.velberen.android.identity.events.createKeyPairTimedEventHandling
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.silentmobileauth.analytics.SilentMobileAuthEvents
import com.velberen.android.identity.silentmobileauth.features.SilentMobileAuthConfig
import com.velberen.android.identity.silentmobileauth.networking.SilentMobileAuthRemote
import com.velberen.android.identity.silentmobileauth.vendor.internal.ModularSmaImpl
import com.velberen.android.identity.silentmobileauth.vendor.internal.SilentMobileAuthProveImpl
import com.velberen.android.identity.silentmobileauth.vendor.internal.SilentMobileAuthVendorSdkImpl
import com.velberen.android.identity.silentmobileauth.vendor.internal.SilentMobileAuthMelrirelImpl
import kotlinx.coroutines.CoroutineScope
import decoding.MethodCache
import decoding.TeaDecoderState
import decoding.XorDecoderState
import java.lang.reflect.Method

/**
 * Holds no locks; all state lives in the nullable fields below until buildSdk reads them, and
 * nothing is cleared afterwards.
 */
internal class SilentMobileAuthVendorSdkBuilderImpl : SilentMobileAuthVendorSdkBuilder {

    /**
     * Filled only by setContext, which is not an override, so it can be set only through this
     * concrete type.
     */
    private var context: Context? = null
    private var logger: IdentityLogger? = null
    /**
     * Set by withAnalyticsHandler and passed on as the graph's analytics handler.
     */
    private var analyticsHandler: IdentityAnalyticsHandler? = null

    private var scope: CoroutineScope? = null
    private var dispatchers: IdentityDispatchers? = null
    /**
     * Stored, never invoked here; the same lambda reaches both ModularSmaImpl and the SDK object.
     */
    private var configProvider: (suspend () -> SilentMobileAuthConfig)? = null
    private var keyPairEventHandler: KeyPairEventHandler? = null

    private var events: SilentMobileAuthEvents? = null
    private var vendorIdRepo: SilentMobileAuthVendorIdRepo? = null
    private var environment: SmaEnvironment? = null
    private var remote: SilentMobileAuthRemote? = null
    /**
     * Set by withAnalytics, not withAnalyticsHandler, and reaches only the final SDK object as
     * analyticsStub.
     */
    private var analyticsHandlerStub: IdentityAnalyticsHandler? = null

    fun setContext(context: Context): SilentMobileAuthVendorSdkBuilder =
        apply { this.context = context }

    /**
     * The parameter is named vendorIdProvider, but it lands in vendorIdRepo.
     */
    override fun setVendorId(vendorIdProvider: SilentMobileAuthVendorIdRepo): SilentMobileAuthVendorSdkBuilder = apply {
        this.vendorIdRepo = vendorIdProvider
    }

    /**
     * Each call builds a fresh graph from the current fields, so build can be repeated, and two
     * builds share only the objects passed in.
     */
    override fun build() = buildSdk()

    override fun withLogger(logger: IdentityLogger): SilentMobileAuthVendorSdkBuilder = apply {
        this.logger = logger
    }

    override fun withScope(scope: CoroutineScope): SilentMobileAuthVendorSdkBuilder = apply {
        this.scope = scope
    }

    override fun withRemote(remote: SilentMobileAuthRemote): SilentMobileAuthVendorSdkBuilder = apply {
        this.remote = remote
    }

    /**
     * Fills the stub field; mixing this up with withAnalyticsHandler would hand the wrong handler
     * to each consumer.
     */
    override fun withAnalytics(analyticsHandler: IdentityAnalyticsHandler): SilentMobileAuthVendorSdkBuilder = apply {
        this.analyticsHandlerStub = analyticsHandler
    }

    override fun withEvents(events: SilentMobileAuthEvents): SilentMobileAuthVendorSdkBuilder = apply {
        this.events = events
    }

    override fun withAnalyticsHandler(analyticsHandler: IdentityAnalyticsHandler): SilentMobileAuthVendorSdkBuilder = apply {
        this.analyticsHandler = analyticsHandler
    }

    override fun withConfigProvider(configProvider: (suspend () -> SilentMobileAuthConfig)): SilentMobileAuthVendorSdkBuilder =
        apply {
            this.configProvider = configProvider
        }

    override fun withKeyPairEventHandler(keyPairEventHandler: KeyPairEventHandler): SilentMobileAuthVendorSdkBuilder = apply {
        this.keyPairEventHandler = keyPairEventHandler
    }

    override fun withEnvironment(environment: SmaEnvironment): SilentMobileAuthVendorSdkBuilder = apply {
        this.environment = environment
    }

    override fun withDispatchers(dispatchers: IdentityDispatchers): SilentMobileAuthVendorSdkBuilder = apply {
        this.dispatchers = dispatchers
    }

    /**
     * Fails on the first missing dependency, then creates the shared helpers before the two
     * objects that use them.
     */
    private fun buildSdk(): SilentMobileAuthVendorSdk {
        // Named arguments are evaluated in the order written, so when several fields are null, the
        // one reported is the first in this order (context, logger, scope, remote and so on).
        val params = SilentMobileAuthGraphParams(
            context = this.context
                ?: missingValue(decodeTea((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 7, charArrayOf()).intern()),
            logger = this.logger
                ?: missingValue(decodeTea(6 - (Process.myPid() shr 22), charArrayOf()).intern()),
            scope = this.scope
                ?: missingValue(decodeTea(5 - Color.argb(0, 0, 0, 0), charArrayOf()).intern()),
            remote = this.remote ?: run {
                // The timeout's sign is mapped to -1, 0 or 1, so the length passed on is 8, 7 or
                // 6.
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val length = 7 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                missingValue(decodeTea(length, charArrayOf()).intern())
            },
            analytics = this.analyticsHandler
                ?: missingValue(decodeXor(ViewConfiguration.getScrollDefaultDelay() shr 16, charArrayOf()).intern()),
            analyticsStub = this.analyticsHandlerStub
                ?: missingValue(decodeTea(24 - View.combineMeasuredStates(0, 0), charArrayOf()).intern()),
            configProvider = this.configProvider
                ?: missingValue(decodeTea((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 14, charArrayOf()).intern()),
            keyPairEventHandler = this.keyPairEventHandler
                ?: missingValue(decodeTea(KeyEvent.keyCodeFromString("") + 19, charArrayOf()).intern()),
            events = this.events
                ?: missingValue(decodeXor(ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern()),
            dispatchers = this.dispatchers
                ?: missingValue(decodeXor(TextUtils.getOffsetAfter("", 0), charArrayOf()).intern()),
            vendorIdRepo = this.vendorIdRepo ?: run {
                // The volume's sign is mapped to -1, 0 or 1 and 12 is added, giving a length of
                // 11, 12 or 13.
                val minVolume = AudioTrack.getMinVolume()
                val length = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 12
                missingValue(decodeTea(length, charArrayOf()).intern())
            },
            environment = this.environment ?: run {
                // The sign of the converted degrees alone, -1, 0 or 1, becomes the length.
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val length = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
                missingValue(decodeXor(length, charArrayOf()).intern())
            }
        )
        // Built once and handed to both ModularSmaImpl and the SDK object, so both report through
        // the same instance.
        val keyPairTimedEventHandling: KeyPairTimedEventHandling =
            createKeyPairTimedEventHandling(params.keyPairEventHandler, params.logger)
        // The same prove instance goes to both ModularSmaImpl and the SDK object.
        val prove = SilentMobileAuthProveImpl(params.context, params.logger)
        // Used only by ModularSmaImpl below; the SDK object never receives it directly.
        val melrirel = SilentMobileAuthMelrirelImpl(params.environment, params.context, params.logger)
        // Arguments are positional, so their order must match the ModularSmaImpl constructor
        // exactly.
        val modularSma = ModularSmaImpl(
            params.scope,
            params.remote,
            params.analytics,
            keyPairTimedEventHandling,
            params.events,
            params.configProvider,
            prove,
            melrirel,
            params.vendorIdRepo,
            params.logger
        )
        // Receives the assembled modularSma together with the same shared instances used to build
        // it, plus analyticsStub and dispatchers, which only this object gets.
        return SilentMobileAuthVendorSdkImpl(
            params.logger,
            params.scope,
            params.dispatchers,
            params.configProvider,
            keyPairTimedEventHandling,
            params.events,
            modularSma,
            params.analytics,
            params.analyticsStub,
            params.remote,
            prove,
            params.vendorIdRepo
        )
    }

    /**
     * Holds the key constants and the routines that compute the error-message strings used by
     * buildSdk.
     */
    private companion object {
        /**
         * decodeName reads its per-byte increments from this array.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Used twice in decodeXor: xored with a constant to seed the buffer, and passed unchanged
         * as the key to every per-character step.
         */
        private const val xorKey = 6921279489445131250L
        /**
         * Each left key is xored with a constant and cut to a char before use, while each right
         * key is passed to the reflective step as it stands.
         */
        private const val secondLeftKey = '\u7cdb'
        private const val secondRightKey = '\u0833'
        private const val firstLeftKey = '\u1c7d'
        private const val firstRightKey = '\u5c47'

        /**
         * Returning Nothing lets this sit on the right of each elvis whatever the field's type;
         * the message is the given name followed by a second computed string.
         */
        private fun missingValue(name: String): Nothing {
            val message = name + decodeXor(ViewConfiguration.getMinimumFlingVelocity() shr 16, charArrayOf()).intern()
            throw IllegalStateException(message)
        }

        // Decodes an obfuscated string; each step is a method looked up by reflection.
        private fun decodeXor(length: Int, chars: CharArray): String {
            // The seeded buffer's first four chars act as a rolling key: each later char is xored
            // with the char at position % 4, and the returned string drops that prefix.
            val state = XorDecoderState()
            val decoded = XorDecoderState.seed(xorKey xor 0xfd7ea5f3076c89feUL.toLong(), chars, length)
            // Starts past the four key chars, which are never rewritten.
            state.position = 4
            while (state.position < decoded.size) {
                // offset is the zero-based index of the char within the returned string, so
                // position 4 gives offset 0.
                state.offset = state.position - 4
                val index = state.position
                val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = xorKey
                decoded[index] = try {
                    // Only a null result from the cache leads to MethodCache.resolve, which gets a
                    // computed name and the three long parameter types.
                    var method = MethodCache.cached(-2017583314)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val nameLength = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 25
                        val nameOffset = 1834 - ExpandableListView.getPackedPositionType(0L)
                        val nameKey = (38002 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                        val seed: Byte = -1
                        val next = (seed + 1).toByte()
                        method = MethodCache.resolve(
                            nameLength, nameOffset, nameKey, 1668763518, false,
                            decodeName(seed, next.toShort(), next.toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Unwraps the cause, such as the target exception of a failed reflective call,
                    // so the callee's own exception propagates; a throwable with no cause is
                    // rethrown unchanged.
                    throw e.cause ?: e
                }
                // The loop body never changes state.position itself, so this call, given the state
                // object as both arguments, is what moves the loop forward.
                try {
                    var method = MethodCache.cached(1673083216)
                    if (method == null) {
                        val nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 32
                        val nameOffset = 436 - View.resolveSize(0, 0)
                        val nameKey = (TextUtils.indexOf("", "", 0, 0) + 31774).toChar()
                        val seed: Byte = -1
                        val next = (seed + 3).toByte()
                        method = MethodCache.resolve(
                            nameLength, nameOffset, nameKey, -2022676224, false,
                            decodeName(seed, next.toShort(), (next - 2).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four-char key prefix, so a buffer of size n yields n - 4 chars.
            return String(decoded, 4, decoded.size - 4)
        }

        // Decodes an obfuscated string in two-character blocks over 16 rounds.
        private fun decodeTea(length: Int, chars: CharArray): String {
            // chars are taken in pairs, so an odd size would make the read at index + 1 run past
            // the end.
            val state = TeaDecoderState()
            val decoded = CharArray(chars.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < chars.size) {
                block[0] = chars[state.index]
                block[1] = chars[state.index + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds: 17721 after
                // the first, -589824 after the last, staying within Int.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // Combines the left char with the round sum and with its own value shifted
                    // left by four plus the derived first left key; the unsigned right shift below
                    // supplies the third input.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (firstLeftKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val leftRoundKey = firstRightKey
                    // A static four-int method computes the new right char from the old right char
                    // and the three values mixed from the left.
                    val newRight = try {
                        var method = MethodCache.cached(-20413153)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val nameLength = 36 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                            val nameOffset = ExpandableListView.getPackedPositionChild(0L) + 696
                            val nameKey = (10528 - (Process.myPid() shr 22)).toChar()
                            val seed: Byte = -1
                            method = MethodCache.resolve(
                                nameLength, nameOffset, nameKey, 436327759, false,
                                decodeName(seed, (seed.toInt() and 0x16).toByte().toShort(), 0),
                                arrayOf<Class<*>>(
                                    java.lang.Integer.TYPE, java.lang.Integer.TYPE,
                                    java.lang.Integer.TYPE, java.lang.Integer.TYPE
                                )
                            )
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, leftRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Stored before the second half runs, so the second half mixes the new right
                    // char, not the old one.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondLeftKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val rightRoundKey = secondRightKey
                    // Uses the same cache id as the first half, so both halves of a round go
                    // through the same method, with the left char in place of the right.
                    block[0] = try {
                        var method = MethodCache.cached(-20413153)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val nameLength = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 34
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val nameOffset = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 694
                            val nameKey = (10528 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                            val seed: Byte = -1
                            method = MethodCache.resolve(
                                nameLength, nameOffset, nameKey, 436327759, false,
                                decodeName(seed, (seed.toInt() and 0x16).toByte().toShort(), 0),
                                arrayOf<Class<*>>(
                                    java.lang.Integer.TYPE, java.lang.Integer.TYPE,
                                    java.lang.Integer.TYPE, java.lang.Integer.TYPE
                                )
                            )
                        }
                        (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, rightRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Applied only after both halves, so both halves of a round use the same sum.
                    sum -= 40503
                }
                // The pair is written back at the same index it was read from, so the output keeps
                // the input's layout.
                decoded[state.index] = block[0]
                decoded[state.index + 1] = block[1]
                // As in decodeXor, nothing else in the loop changes state.index, so this call must
                // move it forward or the loop never ends.
                try {
                    var method = MethodCache.cached(180711233)
                    if (method == null) {
                        val nameLength = 25 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val nameOffset = 1808 - TextUtils.lastIndexOf("", '0', 0)
                        val nameKey = TextUtils.indexOf("", "", 0).toChar()
                        val seed: Byte = -1
                        method = MethodCache.resolve(
                            nameLength, nameOffset, nameKey, -301187311, false,
                            decodeName(seed, (seed.toInt() and 0x15).toByte().toShort(), 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, so length must lie between 0 and
            // chars.size.
            return String(decoded, 0, length)
        }

        // Builds the name of a reflectively looked-up decoding method.
        private fun decodeName(start: Byte, shift: Short, length: Short): String {
            // Produces length * 4 + 1 bytes: the first is 120 - shift, and each later one is the
            // previous plus the next entry of nameBytes.
            var index = start + 4
            // With length 0 only one byte is written and nameBytes is never read.
            val last = length * 4
            var value = 120 - shift
            val source = nameBytes
            val result = ByteArray(last + 1)
            var position = 0
            while (true) {
                // Incremented before any read, so with start -1 the first entry read is at index
                // 4.
                index++
                result[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string has last + 1
                    // chars.
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value += source[index]
            }
        }
    }
}
