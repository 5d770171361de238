/*
 * Collects the dependencies of a ForgotsSdk through chainable setters and, in build, turns them
 * into a ForgotsSdkParams that ForgotsSdkGraphImpl uses to produce the SDK. Setters only store
 * values, and all checks happen in build. Build reads the required values in a fixed order and
 * stops at the first unset one by throwing IllegalStateException through missingValue. Three
 * values have defaults (keep-alive, theme, encryptor), and three nullable ones pass through as
 * stored. The private companion produces the text of that exception with two 16-round decoders,
 * one for pairs of chars and one for blocks of two ints, which call helper methods resolved by
 * reflection through MethodCache.
 */
package com.velberen.android.identity.signin.forgots

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import app.cash.sqldelight.db.SqlDriver

import cipher.BlockCipherState
import cipher.MethodCache
import cipher.PairCipherState

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.asErrorHandler
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.encryptor.EncryptionKeys
import com.velberen.android.identity.encryptor.Encryptor
import com.velberen.android.identity.encryptor.createEncryptor
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.gravity.GravityTheme
import com.velberen.android.identity.gravity.defaultTheme
import com.velberen.android.identity.internal.UseCaseRepo
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.keepalive.NoOpKeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.ClientProvidedProfilePersistence
import com.velberen.android.identity.signin.LegacyProfileSupport

import java.lang.reflect.Method

/**
 * Builder for [ForgotsSdk]. [build] returns the assembled [ForgotsSdk].
 */
public class ForgotsSdkBuilder {
    /**
     * Holds the application context, because setContext never stores an Activity or other
     * short-lived context; required by build.
     */
    private var context: Context? = null
    /**
     * Has a no-op default, so build never fails for lack of a keep-alive.
     */
    private var keepAlive: KeepAlive = NoOpKeepAlive()
    private var legacyProfileSupport: LegacyProfileSupport? = null
    private var encryptionKeys: EncryptionKeys? = null
    private var encryptor: Encryptor? = null
    private var analyticsHandler: IdentityAnalyticsHandler? = null
    /**
     * Suspend lambda that supplies DeviceInfo; build only checks that one was set and never calls
     * it.
     */
    private var deviceInfoProvider: (suspend () -> DeviceInfo)? = null
    private var logger: IdentityLogger? = null
    private var dispatchers: IdentityDispatchers? = null
    private var useCaseRepo: UseCaseRepo? = null
    private var keyPairEventHandler: KeyPairEventHandler? = null
    /**
     * Has a default, so build reads it without a null check.
     */
    private var theme: GravityTheme = GravityTheme.defaultTheme
    /**
     * Required by build even though it is optional in type; set through setStringTransform.
     */
    private var stringTransform: ((String) -> String)? = null
    private var clientConfig: ForgotsClientConfig? = null
    /**
     * The lambda may return null, but build requires the lambda itself to be set; build never
     * calls it.
     */
    private var sessionTokenProvider: (suspend () -> String?)? = null
    private var sqlDriver: SqlDriver? = null
    private var profilePersistence: ClientProvidedProfilePersistence? = null

    /**
     * Required by build; also the source of keys for the default encryptor when setEncryptor is
     * not called.
     */
    public fun setEncryptionKeys(encryptionKeys: EncryptionKeys): ForgotsSdkBuilder =
        apply { this.encryptionKeys = encryptionKeys }

    public fun setKeyPairEventHandler(keyPairEventHandler: KeyPairEventHandler): ForgotsSdkBuilder =
        apply { this.keyPairEventHandler = keyPairEventHandler }

    /**
     * Accepts null, which clears an earlier value; build passes this value on without a check.
     */
    public fun setProfilePersistence(persistence: ClientProvidedProfilePersistence?): ForgotsSdkBuilder =
        apply { this.profilePersistence = persistence }

    public fun setDispatchers(dispatchers: IdentityDispatchers): ForgotsSdkBuilder =
        apply { this.dispatchers = dispatchers }

    public fun setClientConfig(config: ForgotsClientConfig): ForgotsSdkBuilder =
        apply { this.clientConfig = config }

    /**
     * Provide the host's identity session token. Required by [build].
     */
    public fun setSessionTokenProvider(provider: suspend () -> String?): ForgotsSdkBuilder =
        apply { this.sessionTokenProvider = provider }

    public fun setAnalyticsHandler(analyticsHandler: IdentityAnalyticsHandler): ForgotsSdkBuilder =
        apply { this.analyticsHandler = analyticsHandler }

    /**
     * Resolves each required value or throws, derives the defaults, and hands one ForgotsSdkParams
     * to the graph; the builder can be reused, and each call builds from its current fields.
     */
    public fun build(): ForgotsSdk {
        // Required values are checked in this order, so with both dispatchers and context unset
        // only dispatchers is reported. Because missingValue returns Nothing, each elvis yields a
        // non-null local.
        val dispatchers = this.dispatchers
            ?: missingValue(decryptPairs((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 11, charArrayOf()).intern())
        val context = this.context
            ?: missingValue(decryptPairs((ViewConfiguration.getWindowTouchSlop() shr 8) + 10, charArrayOf()).intern())
        val encryptionKeys = this.encryptionKeys
            ?: missingValue(decryptPairs(TextUtils.lastIndexOf("", '0') + 11, charArrayOf()).intern())
        val logger = this.logger
            ?: missingValue(decryptBlocks(6 - (ViewConfiguration.getTapTimeout() shr 16), intArrayOf()).intern())
        val analyticsHandler = this.analyticsHandler
            ?: missingValue(decryptPairs(15 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()).intern())
        val useCaseRepo = this.useCaseRepo
            ?: missingValue(decryptBlocks(View.MeasureSpec.makeMeasureSpec(0, 0) + 11, intArrayOf()).intern())
        val keyPairEventHandler = this.keyPairEventHandler
            ?: missingValue(decryptPairs(20 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf()).intern())
        // The default encryptor needs dispatchers, logger and encryptionKeys, which is why those
        // three are resolved above this line; a set encryptor skips the default.
        val encryptor = this.encryptor ?: createDefaultEncryptor(dispatchers, logger, encryptionKeys)
        val stringTransform = this.stringTransform
            ?: missingValue(decryptPairs(32 - ViewConfiguration.getScrollFriction().compareTo(0.0f), charArrayOf()).intern())
        // Theme and keepAlive are never null, so they are copied without an elvis.
        val theme = this.theme
        val deviceInfoProvider = this.deviceInfoProvider
            ?: missingValue(decryptBlocks(19 - AudioTrack.getMaxVolume().compareTo(0.0f), intArrayOf()).intern())
        val clientConfig = this.clientConfig
            ?: missingValue(decryptPairs(TextUtils.indexOf("", '0', 0) + 20, charArrayOf()).intern())
        val sessionTokenProvider = this.sessionTokenProvider
            ?: missingValue(decryptPairs(Color.rgb(0, 0, 0) + 16777228, charArrayOf()).intern())
        // The unnamed null argument binds by its position among the named ones, so reordering
        // these arguments or the ForgotsSdkParams constructor changes which parameter receives
        // null.
        val params =
            ForgotsSdkParams(
                context = context,
                keepAlive = keepAlive,
                encryptionKeys = encryptionKeys,
                encryptor = encryptor,
                analyticsHandler = analyticsHandler,
                deviceInfoProvider = deviceInfoProvider,
                logger = logger,
                dispatchers = dispatchers,
                useCaseRepo = useCaseRepo,
                keyPairEventHandler = keyPairEventHandler,
                theme = theme,
                stringTransform = stringTransform,
                clientConfig = clientConfig,
                sessionTokenProvider = sessionTokenProvider,
                sqlDriver = sqlDriver,
                legacyProfileSupport = legacyProfileSupport,
                profilePersistence = profilePersistence,
                null,
                errorHandler = createDefaultErrorHandler(analyticsHandler),
            )
        // A new ForgotsSdkGraphImpl is created on every build, and the SDK is taken from it at
        // once.
        return ForgotsSdkGraphImpl(params).getSdk()
    }

    /**
     * The keys lambda captures the already resolved encryptionKeys, so later setter calls on the
     * builder do not reach an encryptor that has already been built.
     */
    private fun createDefaultEncryptor(
        dispatchers: IdentityDispatchers,
        logger: IdentityLogger,
        encryptionKeys: EncryptionKeys,
    ): Encryptor =
        createEncryptor(dispatchers, logger) { encryptionKeys }

    /**
     * Derived from the required analytics handler; the builder has no setter for an error handler.
     */
    private fun createDefaultErrorHandler(analyticsHandler: IdentityAnalyticsHandler): ErrorHandler =
        analyticsHandler.asErrorHandler()

    /**
     * Optional; defaults to [NoOpKeepAlive] (no keep-alive).
     */
    public fun setKeepAlive(keepAlive: KeepAlive): ForgotsSdkBuilder =
        apply { this.keepAlive = keepAlive }

    /**
     * When this is set, build uses the encryptor as is and never calls createDefaultEncryptor.
     */
    public fun setEncryptor(encryptor: Encryptor): ForgotsSdkBuilder = apply { this.encryptor = encryptor }

    public fun setLegacyProfileSupport(legacyProfileSupport: LegacyProfileSupport?): ForgotsSdkBuilder =
        apply { this.legacyProfileSupport = legacyProfileSupport }

    public fun setStringTransform(stringTransform: (String) -> String): ForgotsSdkBuilder =
        apply { this.stringTransform = stringTransform }

    /**
     * An Application is stored directly, and any other Context is replaced by its
     * applicationContext. For example, passing an Activity stores the Application it belongs to.
     */
    public fun setContext(context: Context): ForgotsSdkBuilder =
        apply { this.context = if (context is Application) context else context.applicationContext }

    public fun setDeviceInfoProvider(deviceInfoProvider: (suspend () -> DeviceInfo)): ForgotsSdkBuilder =
        apply { this.deviceInfoProvider = deviceInfoProvider }

    /**
     * Accepts null, but logger is required, so setLogger(null) makes a later build throw unless
     * another logger is set first.
     */
    public fun setLogger(logger: IdentityLogger?): ForgotsSdkBuilder = apply { this.logger = logger }

    public fun setUseCaseRepo(useCaseRepo: UseCaseRepo): ForgotsSdkBuilder = apply { this.useCaseRepo = useCaseRepo }

    /** Optional; defaults to the default [GravityTheme]. */
    public fun setTheme(theme: GravityTheme): ForgotsSdkBuilder = apply { this.theme = theme }

    /**
     * Holds the constants and decoders that produce the text passed to and built by missingValue;
     * nothing here reads builder state.
     */
    private companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 109
        /**
         * Xored with PAIR_KEY_0 and PAIR_KEY_2; after toInt().toChar(), only the low 16 bits of
         * each result remain as a round key.
         */
        private const val PAIR_MASK = -0x15de7e6668b6f6cfL
        private const val PAIR_KEY_0 = '\u51f3'
        private const val PAIR_KEY_1 = '\u9c94'
        private const val PAIR_KEY_2 = '\uc509'
        private const val PAIR_KEY_3 = '\uff3d'
        /**
         * Each entry passes through a reflectively resolved Int-to-Int method in decryptBlocks
         * before use.
         */
        private val BLOCK_KEYS = intArrayOf()

        /** Throws the error reported when a required builder value is missing. */
        private fun missingValue(name: String): Nothing {
            // The prefix comes from two chars, a single pair, so it takes one iteration of the
            // decryptPairs loop.
            val prefix = decryptPairs(
                android.os.Process.getElapsedCpuTime().compareTo(0L),
                charArrayOf('\u1d1a', '\u5214'),
            ).intern()
            // The message is the prefix, then the caller's name, then a separately decoded suffix.
            val message = StringBuilder(prefix).append(name)
                .append(decryptBlocks(18 - (ViewConfiguration.getJumpTapTimeout() shr 16), intArrayOf()).intern())
                .toString()
            throw IllegalStateException(message)
        }

        /** Decodes an encoded string stored as pairs of chars; the result has [length] chars. */
        private fun decryptPairs(length: Int, data: CharArray): String {
            // state.index is the position of the current pair; the reflective call at the end of
            // the loop receives this state and is what moves it.
            val state = PairCipherState()
            val result = CharArray(data.size)
            state.index = 0
            val pair = CharArray(2)
            // Each iteration reads data[index] and data[index + 1] together, so data needs an even
            // length.
            while (state.index < data.size) {
                pair[0] = data[state.index]
                pair[1] = data[state.index + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so round two
                // uses 17721 and round three uses -22782; it enters the mix of both halves.
                var sum = 58224
                for (round in 0 until 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // Combines the first half plus sum with the first half shifted left by 4 plus
                    // the derived key, xoring the two; the result is one input to the second
                    // half's update.
                    val mixed = (first.code + sum) xor
                        ((first.code shl 4) + (PAIR_KEY_0.code.toLong() xor PAIR_MASK).toInt().toChar().code)
                    // ushr drops the low 5 bits, so for example a code of 0x00E0 gives 7.
                    val shifted = first.code ushr 5
                    // The cached Method is looked up by id and resolved only on a miss. It is
                    // invoked with a null receiver, takes four ints and returns the new second
                    // half.
                    val updatedSecond = try {
                        var method: Any? = MethodCache.lookup(-1948964367)
                        if (method == null) {
                            method = MethodCache.resolve(
                                29 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                ((ViewConfiguration.getScrollBarSize() shr 8) + 26731).toChar(),
                                KeyEvent.normalizeMetaState(0) + 309,
                                508581636,
                                false,
                                lookupName(0, -1, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, second.code, mixed, shifted, PAIR_KEY_1.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a target's exception in InvocationTargetException,
                        // and rethrowing the cause lets the original exception escape; every
                        // reflective call here does the same.
                        throw e.cause ?: e
                    }
                    // The second half is written back before the first half is updated, so the
                    // update below mixes in the new second half.
                    pair[1] = updatedSecond
                    val current = pair[0]
                    val mixedSecond = (updatedSecond.code + sum) xor
                        ((updatedSecond.code shl 4) + (PAIR_KEY_2.code.toLong() xor PAIR_MASK).toInt().toChar().code)
                    val shiftedSecond = updatedSecond.code ushr 5
                    val updatedFirst = try {
                        var method: Any? = MethodCache.lookup(-1948964367)
                        if (method == null) {
                            method = MethodCache.resolve(
                                29 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                (26731 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                                309 - TextUtils.getOffsetBefore("", 0),
                                508581636,
                                false,
                                lookupName(0, -1, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, current.code, mixedSecond, shiftedSecond, PAIR_KEY_3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = updatedFirst
                    sum -= 40503
                }
                // Both halves are stored only after all 16 rounds, at the positions they were read
                // from.
                result[state.index] = pair[0]
                result[state.index + 1] = pair[1]
                // This call gets the state as both arguments; the while loop ends only once
                // state.index has been moved to data.size or beyond.
                try {
                    var method: Any? = MethodCache.lookup(874229177)
                    if (method == null) {
                        method = MethodCache.resolve(
                            TextUtils.indexOf("", '0', 0, 0) + 43,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            Color.alpha(0) + 156,
                            -1583426740,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed data.size.
            return String(result, 0, length)
        }

        /** Decodes an encoded string stored as blocks of two ints; the result has [length] chars. */
        private fun decryptBlocks(length: Int, data: IntArray): String {
            // state.left and state.right hold the two 32-bit halves of the current block;
            // state.index is the position in data.
            val state = BlockCipherState()
            val block = CharArray(4)
            // Each int holds two chars, so n ints yield 2n chars.
            val result = CharArray(data.size * 2)
            val sourceKeys = BLOCK_KEYS
            // decodedKeys supplies keyCount; the keys actually used come from the second decoding
            // below.
            val decodedKeys = IntArray(sourceKeys.size)
            for (position in sourceKeys.indices) {
                decodedKeys[position] = try {
                    var method: Any? = MethodCache.lookup(428034377)
                    if (method == null) {
                        method = MethodCache.resolve(
                            24 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (6427 - (android.os.Process.myTid() shr 22)).toChar(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 198,
                            -1945749572,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, sourceKeys[position]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val keyCount = decodedKeys.size
            val roundKeys = IntArray(keyCount)
            val copiedKeys = BLOCK_KEYS
            val decodedCopy = IntArray(copiedKeys.size)
            for (position in copiedKeys.indices) {
                decodedCopy[position] = try {
                    var method: Any? = MethodCache.lookup(428034377)
                    if (method == null) {
                        method = MethodCache.resolve(
                            Color.alpha(0) + 24,
                            (6426 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            199 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                            -1945749572,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, copiedKeys[position]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The rounds and final xors read roundKeys[0] to roundKeys[17], so BLOCK_KEYS must
            // hold at least 18 entries.
            System.arraycopy(decodedCopy, 0, roundKeys, 0, keyCount)
            state.index = 0
            while (state.index < data.size) {
                // Each int is split into its high and low 16 bits; for example, 0x00410042 gives
                // chars 0x0041 and 0x0042. Two ints form one block.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Reassembling the four chars gives back the two original ints as the left and
                // right halves.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reverseKeys runs before the rounds and again after the final xors, so each block
                // is processed between the same pair of calls on the shared roundKeys array.
                BlockCipherState.reverseKeys(roundKeys)
                // Each round xors the left half with the next key and passes it to the reflective
                // round function; the old right half moves left, and the call's result becomes the
                // new right half.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val roundInput = BlockCipherState.roundValue(state.left)
                    val output = try {
                        var method: Any? = MethodCache.lookup(-1342132339)
                        if (method == null) {
                            method = MethodCache.resolve(
                                25 - TextUtils.indexOf("", '0', 0, 0),
                                Color.alpha(0).toChar(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 470,
                                629526904,
                                false,
                                lookupName(NAME_SEED ushr 1, -1, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, state, roundInput, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = output
                }
                // This swap undoes the last round's exchange before the final xors with
                // roundKeys[16] and roundKeys[17].
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // Unpacking mirrors the packing above: the high 16 bits come first, then the low
                // 16 bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.reverseKeys(roundKeys)
                // Output starts at index*2 because each int yields two chars.
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]
                // As in decryptPairs, the loop ends only once this call has moved state.index to
                // data.size or beyond.
                try {
                    var method: Any? = MethodCache.lookup(-225483324)
                    if (method == null) {
                        method = MethodCache.resolve(
                            26 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (10525 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1872,
                            1728715569,
                            false,
                            lookupName(55, -1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed data.size * 2.
            return String(result, 0, length)
        }

        /** Builds the name of a reflectively resolved method from [NAME_BYTES]. */
        private fun lookupName(seed: Int, offset: Int, count: Int): String {
            val source = NAME_BYTES
            // Every call in this file passes count 0, so the byte array has one byte and the loop
            // returns after its first write. The name is then one char from 121 - seed, and
            // NAME_BYTES is not read.
            var value = 121 - seed
            var index = offset + 4
            val scaled = count * 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                // The loop ends when position reaches last. Masking with 0xff makes bytes above
                // 127 become chars 128 to 255 rather than negative codes.
                if (position == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                value += -source[index]
            }
        }
    }
}
