/*
 * Collects the ten dependencies of the silent mobile auth SDK through chained setters and, in
 * build(), turns them into the SDK object. Each setter stores its argument in a nullable field and
 * returns the same builder, so calls can be chained in any order and a repeated call keeps only
 * the last value. build() checks every field in declaration order, throws an IllegalStateException
 * on the first one still null, and otherwise packs all ten into SilentMobileAuthGlobalGraphParams,
 * builds a SilentMobileAuthGlobalGraphWithSdk from them and returns that graph's
 * silentMobileAuthSdk. The exception messages are built at runtime by decodeShifted and
 * decodeMixed, which call helpers looked up through ReflectiveMethods.
 */
package com.velberen.android.identity.silentmobileauth.implementation

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.SmaEnvironment
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.smartstepup.SmartStepUpRemotes
import com.velberen.android.identity.silentmobileauth.implementation.internal.SilentMobileAuthGlobalGraphWithSdk
import com.velberen.android.identity.silentmobileauth.sdk.SilentMobileAuthSdk
import com.velberen.android.identity.silentmobileauth.sdk.SilentMobileAuthSdkBuilder

import java.lang.reflect.Method

import kotlin.jvm.functions.Function0

import cipher.MixCipherState
import cipher.ReflectiveMethods
import cipher.ShiftCipherState

/**
 * @see com.velberen.android.identity.silentmobileauth.sdk.SilentMobileAuthSdkBuilder
 */
internal class SilentMobileAuthSdkBuilderImpl : SilentMobileAuthSdkBuilder {

    /**
     * Every field starts null and is only ever assigned by its setter; build() requires all ten to
     * be non-null and never clears them, so a second build() call reuses the same dependencies to
     * create a new graph.
     */
    private var context: Context? = null
    private var remotes: SmartStepUpRemotes? = null
    private var dispatchers: IdentityDispatchers? = null
    private var keyPairEventHandler: KeyPairEventHandler? = null
    private var analyticsHandler: IdentityAnalyticsHandler? = null
    private var auditAnalyticsHandler: IdentityAnalyticsHandler? = null
    private var logger: IdentityLogger? = null
    private var featureRegistry: IdentityFeatureRegistry? = null
    private var tokenProvider: Function0<String>? = null
    private var smaEnvironment: SmaEnvironment? = null

    /**
     * This setter has no override modifier, so it is not a member of SilentMobileAuthSdkBuilder;
     * callers must hold this implementation type to supply the context, and build() fails without
     * it.
     */
    fun setContext(context: Context): SilentMobileAuthSdkBuilder = this.also { this.context = context }

    override fun setRemotes(remotes: SmartStepUpRemotes): SilentMobileAuthSdkBuilder = this.also { this.remotes = remotes }

    override fun setDispatchers(dispatchers: IdentityDispatchers): SilentMobileAuthSdkBuilder = this.also { this.dispatchers = dispatchers }

    override fun setKeyPairEventHandler(keyPairEventHandler: KeyPairEventHandler): SilentMobileAuthSdkBuilder = this.also { this.keyPairEventHandler = keyPairEventHandler }

    override fun setAnalyticsHandler(analyticsHandler: IdentityAnalyticsHandler): SilentMobileAuthSdkBuilder = this.also { this.analyticsHandler = analyticsHandler }

    /**
     * The auditLog argument goes into auditAnalyticsHandler, which is a separate field from
     * analyticsHandler even though both have the same type.
     */
    override fun setAuditAnalyticsHandler(auditLog: IdentityAnalyticsHandler): SilentMobileAuthSdkBuilder = this.also { this.auditAnalyticsHandler = auditLog }

    override fun setLogger(logger: IdentityLogger): SilentMobileAuthSdkBuilder = this.also { this.logger = logger }

    override fun setFeatureRegistry(featureRegistry: IdentityFeatureRegistry): SilentMobileAuthSdkBuilder = this.also { this.featureRegistry = featureRegistry }

    /**
     * The provider is only stored here and later handed to the params object; build() never
     * invokes it.
     */
    override fun setTokenProvider(tokenProvider: Function0<String>): SilentMobileAuthSdkBuilder = this.also { this.tokenProvider = tokenProvider }

    override fun setSmaEnvironment(smaEnvironment: SmaEnvironment): SilentMobileAuthSdkBuilder = this.also { this.smaEnvironment = smaEnvironment }

    /**
     * Checks run in field order and stop at the first null, so only the first missing dependency
     * is reported per call.
     */
    override fun build(): SilentMobileAuthSdk {
        // The right side of the Elvis operator runs only when the field is null, so the message is
        // decoded only on failure; because throwIllegalState returns Nothing, the local is
        // smart-cast to the non-null type.
        val context = context ?: throwIllegalState(
            decodeShifted(
                -16777096 - Color.rgb(0, 0, 0),
                KeyEvent.keyCodeFromString("") + 5,
                7 - TextUtils.getTrimmedLength(""),
                charArrayOf(),
                true
            ).intern()
        )
        val remotes = remotes ?: throwIllegalState(
            decodeShifted(
                signOf(AudioTrack.getMaxVolume()) + 114,
                15 - View.resolveSize(0, 0),
                signOf(AudioTrack.getMinVolume()) + 18,
                charArrayOf(),
                false
            ).intern()
        )
        // This message, like the ones for auditAnalyticsHandler, tokenProvider and smaEnvironment,
        // comes from decodeMixed instead of decodeShifted.
        val dispatchers = dispatchers ?: throwIllegalState(
            decodeMixed(
                charArrayOf(),
                -1160148756 - Process.getGidForName(""),
                charArrayOf(),
                signOf(TypedValue.complexToFloat(0)).toChar(),
                charArrayOf()
            ).intern()
        )
        val keyPairEventHandler = keyPairEventHandler ?: throwIllegalState(
            decodeShifted(
                Color.green(0) + 112,
                16 - TextUtils.lastIndexOf("", '0', 0),
                ExpandableListView.getPackedPositionGroup(0L) + 19,
                charArrayOf(),
                true
            ).intern()
        )
        val analyticsHandler = analyticsHandler ?: throwIllegalState(
            decodeShifted(
                114 - (Process.myTid() shr 22),
                8 - signOf(AudioTrack.getMaxVolume()),
                16 - (Process.myPid() shr 22),
                charArrayOf(),
                false
            ).intern()
        )
        val auditAnalyticsHandler = auditAnalyticsHandler ?: throwIllegalState(
            decodeMixed(
                charArrayOf(),
                ViewConfiguration.getEdgeSlop() shr 16,
                charArrayOf(),
                (AndroidCharacter.getMirror('0').code - 48).toChar(),
                charArrayOf()
            ).intern()
        )
        val logger = logger ?: throwIllegalState(
            decodeShifted(
                signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 116,
                TextUtils.indexOf("", '0', 0) + 3,
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                charArrayOf(),
                true
            ).intern()
        )
        val featureRegistry = featureRegistry ?: throwIllegalState(
            decodeShifted(
                Process.getGidForName("") + 118,
                1 - TextUtils.getOffsetBefore("", 0),
                TextUtils.indexOf("", "", 0) + 15,
                charArrayOf(),
                false
            ).intern()
        )
        val tokenProvider = tokenProvider ?: throwIllegalState(
            decodeMixed(
                charArrayOf(),
                Gravity.getAbsoluteGravity(0, 0) - 1148601450,
                charArrayOf(),
                (TextUtils.indexOf("", "", 0, 0) + 44039).toChar(),
                charArrayOf()
            ).intern()
        )
        val smaEnvironment = smaEnvironment ?: throwIllegalState(
            decodeMixed(
                charArrayOf(),
                signOf(ExpandableListView.getPackedPositionForGroup(0)),
                charArrayOf(),
                (35197 - Color.argb(0, 0, 0, 0)).toChar(),
                charArrayOf()
            ).intern()
        )

        // Arguments are passed by position, and analyticsHandler and auditAnalyticsHandler share a
        // type, so swapping them here would still compile; the order must match the params
        // constructor.
        val params = SilentMobileAuthGlobalGraphParams(
            context,
            remotes,
            dispatchers,
            keyPairEventHandler,
            analyticsHandler,
            auditAnalyticsHandler,
            logger,
            featureRegistry,
            tokenProvider,
            smaEnvironment
        )

        // A new graph is created on every build() call, and the returned SDK is whatever that
        // graph exposes.
        val graph = SilentMobileAuthGlobalGraphWithSdk(params)

        return graph.silentMobileAuthSdk
    }

    /**
     * Keys and the byte table used by the decoding and name-building helpers below; they are
     * constant for every call.
     */
    companion object {
        private const val SHIFT_KEY = 937157126
        private const val MIX_KEY = 5962274665487402547L
        private const val MIX_INT_KEY = 610746453
        private const val MIX_CHAR_KEY = '\u4055'
        private val NAME_BYTES = byteArrayOf()

        /** Throws an [IllegalStateException] whose message is [prefix] followed by a decoded suffix. */
        private fun throwIllegalState(prefix: String): Nothing {
            // The suffix is decoded anew each time this is called, and the prefix comes from the
            // caller, so every missing-field message shares the same ending.
            val suffix = decodeShifted(
                101 - TextUtils.lastIndexOf("", '0', 0, 0),
                TextUtils.getOffsetBefore("", 0) + 17,
                16 - TextUtils.indexOf("", '0'),
                charArrayOf(),
                false
            ).intern()
            throw IllegalStateException(prefix + suffix)
        }

        /**
         * A NaN argument fails both comparisons and therefore yields -1.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        /**
         * The Long overload tests the negative case first, but the result matches the
         * floating-point versions: -1, 0 or 1.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /** Runs a reflective step and rethrows the underlying cause of any failure. */
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                // Method.invoke wraps an exception thrown by the target in an
                // InvocationTargetException, so rethrowing the cause surfaces the helper's own
                // exception; a throwable with no cause is rethrown unchanged.
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        /**
         * Decodes [data] by offsetting each character with [base], transforming it reflectively,
         * rotating the result by [rotation] and optionally reversing it.
         */
        private fun decodeShifted(base: Int, rotation: Int, length: Int, data: CharArray, reverse: Boolean): String {
            // The state object carries the current index and character between this loop and the
            // reflective helpers.
            val state = ShiftCipherState()
            var decoded = CharArray(length)
            state.index = 0
            // The loop body never increments state.index itself, so each step advances only
            // through the helper invoked with (state, state) below.
            while (state.index < length) {
                state.current = data[state.index]
                // Each input character is first offset by base, then replaced by the Char the
                // two-int helper returns for it and SHIFT_KEY.
                decoded[state.index] = (base + state.current.code).toChar()
                val position = state.index
                val shiftedChar = decoded[position]
                val transformed = unwrapped {
                    // A method is taken from the cache by its id and resolved only when the cache
                    // has none for that id.
                    val method = ReflectiveMethods.cached(1597861499)
                        ?: ReflectiveMethods.resolve(
                            KeyEvent.normalizeMetaState(0) + 26,
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            2050 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            -893906802,
                            false,
                            methodName(12, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    (method as Method).invoke(null, shiftedChar.code, SHIFT_KEY) as Char
                }
                decoded[position] = transformed
                unwrapped {
                    val method = ReflectiveMethods.cached(-912511529)
                        ?: ReflectiveMethods.resolve(
                            View.combineMeasuredStates(0, 0) + 35,
                            (54575 - (Process.myTid() shr 22)).toChar(),
                            signOf(ViewConfiguration.getGlobalActionKeyTimeout()) + 597,
                            1545163554,
                            false,
                            methodName(14, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                }
            }
            // Rotates left by rotation positions: with length 5 and rotation 2, "abcde" becomes
            // "cdeab" because copy[2..5) goes to the front and copy[0..2) to the end; rotation
            // must not exceed length for the copies to stay in bounds.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
            }
            // Reversal writes decoded[length - 1 - i] into reversed[i], so "cdeab" becomes
            // "baedc"; the index is again advanced by the reflective helper, not by the loop.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1]
                    unwrapped {
                        val method = ReflectiveMethods.cached(-912511529)
                            ?: ReflectiveMethods.resolve(
                                36 - signOf(ViewConfiguration.getScrollFriction()),
                                (TextUtils.getOffsetAfter("", 0) + 54575).toChar(),
                                TextUtils.indexOf("", "", 0, 0) + 598,
                                1545163554,
                                false,
                                methodName(14, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, state, state)
                    }
                }
                decoded = reversed
            }
            return String(decoded)
        }

        /**
         * Decodes [data] by mixing each character with a key stream derived from [key] and [table]
         * through reflective steps.
         */
        private fun decodeMixed(data: CharArray, tableShift: Int, key: CharArray, keyMask: Char, table: CharArray): String {
            // Key and table are copied first so the caller's arrays are never modified; the key
            // needs at least four elements for index % 4 and the table at least three for the
            // tableShift adjustment.
            val state = MixCipherState()
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            tableCopy[2] = tableCopy[2] + tableShift
            val decoded = CharArray(data.size)
            state.index = 0
            while (state.index < data.size) {
                // The two helpers read the state and return the indices used below: first selects
                // a table entry, second selects both a key and a table entry.
                val first = unwrapped {
                    val method = ReflectiveMethods.cached(-191625897)
                        ?: ReflectiveMethods.resolve(
                            108 - AndroidCharacter.getMirror('0').code,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 1408,
                            1628535714,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    (method as Method).invoke(null, state) as Int
                }
                val second = unwrapped {
                    val method = ReflectiveMethods.cached(694307626)
                        ?: ReflectiveMethods.resolve(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 41,
                            (Process.getGidForName("") + 5446).toChar(),
                            1489 - signOf(ViewConfiguration.getScrollFriction()),
                            -1125698081,
                            false,
                            methodName(2, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    (method as Method).invoke(null, state) as Int
                }
                val keyProduct = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                // This helper's return value is discarded, so its effect reaches the loop only
                // through the state, whose mixed field is read a few lines later.
                unwrapped {
                    val method = ReflectiveMethods.cached(-1554994236)
                        ?: ReflectiveMethods.resolve(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 32,
                            (View.getDefaultSize(0, 0) + 18189).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 20,
                            919983409,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    (method as Method).invoke(null, state, keyProduct, tableChar.code)
                }
                val secondProduct = keyCopy[second].code * 32718
                // tableCopy has not changed since tableChar was read, so secondChar holds the same
                // value as tableChar.
                val secondChar = tableCopy[first]
                val combined = unwrapped {
                    val method = ReflectiveMethods.cached(-565855552)
                        ?: ReflectiveMethods.resolve(
                            TextUtils.indexOf("", '0') + 22,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1898,
                            1270924341,
                            false,
                            methodName(3, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    (method as Method).invoke(null, secondProduct, secondChar.code) as Char
                }
                // Writing the results back into the table and the key makes each later character
                // depend on the ones already decoded.
                tableCopy[second] = combined
                keyCopy[second] = state.mixed
                val position = state.index
                val dataChar = data[state.index]
                // Only keyCopy[second] xor dataChar changes from one character to the next; the
                // three constant terms are the same for every character.
                val mixed = (keyCopy[second].code xor dataChar.code).toLong() xor
                    (MIX_KEY xor 0x7362222b24674055L) xor
                    (MIX_INT_KEY.toLong() xor 0x7362222b24674055L).toInt().toLong() xor
                    (MIX_CHAR_KEY.code.toLong() xor 0x7362222b24674055L).toInt().toChar().code.toLong()
                // Narrowing to Int and then to Char keeps only the low 16 bits of the mixed value.
                decoded[position] = mixed.toInt().toChar()
                state.index++
            }
            return String(decoded)
        }

        /** Builds the name of a reflectively resolved method. */
        private fun methodName(seed: Short, extra: Byte, offset: Int): String {
            // With offset 0, index starts at 4, and value starts at seed + 108.
            var index = offset * 4 + 4
            var value = seed + 108
            val bytes = NAME_BYTES
            // With extra 0 the size is 1, so the loop stores one byte and returns on its first
            // pass without reading NAME_BYTES; for seed 12 that byte is 120.
            val size = 1 - extra * 2
            val out = ByteArray(size)
            var count = 0
            // NAME_BYTES is a non-null val, so this branch never runs.
            if (bytes == null) {
                value = index + -value
                index++
            }
            while (true) {
                out[count] = value.toByte()
                if (++count == size) {
                    // Each byte is masked with 0xff, so it maps to a character from 0 to 255
                    // rather than being sign-extended.
                    return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
                }
                // For longer names, each following byte is the previous value minus the next table
                // entry, read from index 4 onward.
                value += -bytes[index]
                index++
            }
        }
    }

}
