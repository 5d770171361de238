/*
 * Implements BiometricSdk by sending eligibility and prompt calls to eligibilityRepo and
 * promptManager, and cipher, encryption and key work to collaborators that are built lazily. Each
 * lazy collaborator picks its implementation once, from the hardware value: when that value is
 * BiometricHardware.Unavailable the NonEligible variants are used, otherwise the biometric ones.
 * The encryptor depends on the cipher provider and key manager, the cipher provider on the key
 * manager, and all of them on the hardware lazy, so the first call that needs any of them builds
 * that chain in dependency order. Analytics events pass through an interceptor-wrapped handler
 * that runs on a main-dispatcher scope. The companion holds the factory functions the lazies use
 * and the string and method-name decoding helpers.
 */
package com.velberen.android.identity.signin.biometric.internal.graph

import com.velberen.android.identity.crypto.implementation.keystore.KeyStoreAlias
import android.content.Intent
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.ExpandableListView
import androidx.fragment.app.FragmentActivity
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.toInterceptorBuilder
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.encryptor.Base64Jvm
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.biometric.BiometricEligibilityRepo
import com.velberen.android.identity.signin.biometric.BiometricHardware
import com.velberen.android.identity.signin.biometric.BiometricPromptConfig
import com.velberen.android.identity.signin.biometric.BiometricPromptManager
import com.velberen.android.identity.signin.biometric.BiometricPromptResult
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.biometric.CipherResult
import com.velberen.android.identity.signin.biometric.FingerprintManagerWrapper
import com.velberen.android.identity.signin.biometric.HasRegisteredBiometricsResult
import com.velberen.android.identity.signin.biometric.KeyName
import com.velberen.android.identity.signin.biometric.internal.BiometricCipherProvider
import com.velberen.android.identity.signin.biometric.internal.BiometricEncryptor
import com.velberen.android.identity.signin.biometric.internal.BiometricEncryptorImpl
import com.velberen.android.identity.signin.biometric.internal.BiometricIntentUtil
import com.velberen.android.identity.signin.biometric.internal.CipherProvider
import com.velberen.android.identity.signin.biometric.internal.KeyPairGenerationChecker
import com.velberen.android.identity.signin.biometric.internal.NonEligibleBiometricEncryptor
import com.velberen.android.identity.signin.biometric.internal.NonEligibleCipherProvider
import com.velberen.android.identity.signin.biometric.internal.NonEligibleKeyManager
import com.velberen.android.identity.signin.biometric.internal.keymanager.BiometricKeyManager
import com.velberen.android.identity.signin.biometric.internal.keymanager.KeyManager
import com.velberen.android.identity.signin.impl.internal.analytics.SignInAnalyticsHandler
import com.velberen.android.identity.signin.internal.analytics.signInAnalyticInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import runtime.DecodeState
import runtime.MethodResolver
import java.lang.reflect.Method
import java.security.KeyStore
import javax.crypto.Cipher

/**
 * keyName, logger, privilegedSignApiPackage and isEnabledIssueWorkaround are plain constructor
 * parameters, not properties; they reach the collaborators only because the lazy initializers
 * capture them when the instance is constructed.
 */
class BiometricSdkImpl(
    private val errorHandler: ErrorHandler,
    private val fingerprintManager: FingerprintManagerWrapper,
    private val eligibilityRepo: BiometricEligibilityRepo,
    private val promptManager: BiometricPromptManager,
    keyName: KeyName,
    logger: IdentityLogger,
    privilegedSignApiPackage: Int,
    analyticsHandler: IdentityAnalyticsHandler,
    dispatchers: IdentityDispatchers,
    isEnabledIssueWorkaround: Boolean,
) : BiometricSdk {

    /**
     * One scope on the main dispatcher is shared by the interceptor builder and
     * SignInAnalyticsHandler, so analytics work from both runs on the main thread.
     */
    private val scope = CoroutineScope(dispatchers.main)

    /**
     * The interceptor's argument is produced at construction by decodeString and interned;
     * TextUtils.getOffsetBefore on empty text at offset 0 returns 0, so the requested length is 5.
     */
    private val analytics: IdentityAnalyticsHandler = analyticsHandler
        .toInterceptorBuilder(scope)
        .addInterceptor(
            signInAnalyticInterceptor(
                decodeString(5 - TextUtils.getOffsetBefore("", 0), charArrayOf()).intern()
            )
        )
        .build()

    /**
     * Built on the intercepted handler rather than the raw analyticsHandler, so sign-in events
     * also pass through the added interceptor.
     */
    private val signInAnalytics = SignInAnalyticsHandler(
        scope = scope,
        baseAnalyticsHandler = analytics
    )

    /**
     * Kotlin's lazy defaults to synchronized mode, so the hardware value is computed once per
     * instance, even if several threads ask for it at the same time.
     */
    private val hardwareLazy: Lazy<BiometricHardware> = lazy(BiometricSdkImplExternalSyntheticLambda0(this))

    /**
     * Every factory in the companion reads hardware through this accessor, so all collaborators
     * see the same value, fixed at first access.
     */
    private fun currentHardware(): BiometricHardware {
        return hardwareLazy.value
    }

    /**
     * Stores the package argument in the lambda now, but builds the intent util only on the first
     * enrollIntent call.
     */
    private val intentUtilLazy: Lazy<BiometricIntentUtil> = lazy(BiometricSdkImplExternalSyntheticLambda2(privilegedSignApiPackage, this))

    /**
     * The key manager must exist before the cipher provider or encryptor can be built, because
     * both factories take it from here.
     */
    private val keyManagerLazy: Lazy<KeyManager> = lazy(BiometricSdkImplExternalSyntheticLambda3(this, keyName, logger, isEnabledIssueWorkaround))

    private fun keyManager(): KeyManager {
        return keyManagerLazy.value
    }

    /**
     * Built from the memoized hardware and the key manager; createCipher, decryption and the
     * eligible path of hasRegisteredBiometrics all share this one instance.
     */
    private val cipherProviderLazy: Lazy<CipherProvider> = lazy(BiometricSdkImplExternalSyntheticLambda4(this))

    private fun cipherProvider(): CipherProvider {
        return cipherProviderLazy.value
    }

    /**
     * The encryptor receives the same cipher provider and key manager instances that the SDK
     * methods use directly.
     */
    private val encryptorLazy: Lazy<BiometricEncryptor> = lazy(BiometricSdkImplExternalSyntheticLambda5(this, logger))

    private fun encryptor(): BiometricEncryptor {
        return encryptorLazy.value
    }

    private fun intentUtil(): BiometricIntentUtil {
        return intentUtilLazy.value
    }

    /**
     * An ineligible repo returns NoRegisteredBiometrics before any lazy is touched. Otherwise the
     * checker receives lambdas, so it decides whether and when a cipher is created or hardware
     * availability is queried.
     */
    override suspend fun hasRegisteredBiometrics(): HasRegisteredBiometricsResult {
        if (eligibilityRepo.isEligible().not()) {
            return HasRegisteredBiometricsResult.NotRegistered.NoRegisteredBiometrics
        }

        return KeyPairGenerationChecker.checkKeyPairGeneration(
            { cipherProvider().getEncryptionCipher() },
            { fingerprintManager.isHardwareAvailable() },
            currentHardware(),
            errorHandler,
            signInAnalytics
        )
    }

    /**
     * isEligible is checked first, and && skips the prompt manager query when it is false.
     */
    override fun canAuthenticate(): Boolean {
        return eligibilityRepo.isEligible() && promptManager.isAvailable()
    }

    override fun authenticate(
        activity: FragmentActivity,
        cipher: Cipher,
        config: BiometricPromptConfig,
        requestKey: String
    ) {
        // Only starts the prompt; outcomes for this requestKey arrive through observeResults, so
        // callers should collect that flow using the same key.
        promptManager.authenticate(
            activity = activity,
            config = config,
            cipher = cipher,
            requestKey = requestKey
        )
    }

    override fun hardware(): BiometricHardware {
        return currentHardware()
    }

    override suspend fun createCipher(): CipherResult {
        return cipherProvider().getEncryptionCipher()
    }

    /**
     * The cipher is initialised with the plaintext before encryptText runs, and both steps use the
     * same lazily built encryptor. An Expected null value becomes an empty string, while an
     * Unexpected result rethrows its error to the caller.
     */
    override suspend fun encrypt(cipher: Cipher, plainText: String): String {
        encryptor().initCipher(cipher, plainText)
        return when (val result = encryptor().encryptText(plainText)) {
            is Result.Expected -> {
                result.value.orEmpty()
            }
            is Result.Unexpected -> {
                throw result.error
            }
        }
    }

    override suspend fun loadKey(alias: String): String? {
        // A KeyStore must be loaded before it can be queried; load(null) opens the provider named
        // by KeyStoreAlias.ANDROID_KEYSTORE without a password stream.
        val keyStore = KeyStore.getInstance(KeyStoreAlias.ANDROID_KEYSTORE.value).apply { load(null) }
        // Returns null when no certificate is stored under alias, or when any step of the chain is
        // null; otherwise returns the Base64 of the public key's encoded bytes. The key manager is
        // not involved here.
        return keyStore.getCertificate(alias)?.publicKey?.encoded?.let { Base64Jvm.encode(it) }
    }

    override suspend fun decryption(): CipherResult {
        return cipherProvider().getDecryptionCipher()
    }

    /**
     * Three cases return null: an encryptor that is not BiometricEncryptorImpl (for example the
     * NonEligible one chosen for unavailable hardware), a null cipher, or an Unexpected result.
     * For example, a null cipher makes result null, and the else branch returns null.
     */
    override suspend fun decryptToken(cipher: Cipher?, encryptedToken: String): String? {
        val encryptor = encryptor() as? BiometricEncryptorImpl ?: return null
        return when (val result = cipher?.let { encryptor.decrypt(it, encryptedToken) }) {
            is Result.Expected -> {
                result.value
            }
            else -> {
                null
            }
        }
    }

    override fun enrollIntent(): Intent {
        // The intent util is built on first call with the package value and hardware captured
        // earlier.
        return intentUtil().buildIntent()
    }

    override fun observeResults(requestKey: String): Flow<BiometricPromptResult> {
        // Results are keyed by requestKey, so a flow observes only the prompt started with the
        // matching key.
        return promptManager.resultsFor(requestKey)
    }

    companion object {
        // The lazies' initializers (BiometricSdkImplExternalSyntheticLambda0/2/3/4/5) run these.
        fun resolveHardware(sdk: BiometricSdkImpl): BiometricHardware = sdk.eligibilityRepo.hardware()

        /**
         * Reads hardware through the SDK's memoized accessor, so the intent util uses the same
         * hardware value as every other collaborator.
         */
        internal fun createIntentUtil(privilegedSignApiPackage: Int, sdk: BiometricSdkImpl): BiometricIntentUtil =
            BiometricIntentUtil(
                privilegedSignApiPackage,
                sdk.currentHardware()
            )

        /**
         * Unavailable hardware gets a NonEligibleKeyManager, which receives none of the key
         * parameters; any other hardware value gets a BiometricKeyManager.
         */
        internal fun createForKey(sdk: BiometricSdkImpl, keyName: KeyName, logger: IdentityLogger, isEnabledIssueWorkaround: Boolean): KeyManager =
            if (sdk.currentHardware() is BiometricHardware.Unavailable) {
                NonEligibleKeyManager()
            } else {
                BiometricKeyManager(
                    keyName,
                    logger,
                    sdk.errorHandler,
                    isEnabledIssueWorkaround,
                )
            }

        /**
         * The provider receives sdk::currentHardware rather than a value, so it can read the
         * memoized hardware whenever it needs to. Building it forces the key manager lazy.
         */
        internal fun cipherProviderOf(sdk: BiometricSdkImpl): CipherProvider =
            if (sdk.currentHardware() is BiometricHardware.Unavailable) {
                NonEligibleCipherProvider()
            } else {
                BiometricCipherProvider(
                    sdk.keyManager(),
                    sdk.errorHandler,
                    sdk.signInAnalytics,
                    sdk::currentHardware
                )
            }

        /**
         * On the eligible path this forces the cipher provider and key manager lazies, so the
         * encryptor shares their instances.
         */
        internal fun createEncryptor(sdk: BiometricSdkImpl, logger: IdentityLogger): BiometricEncryptor =
            if (sdk.currentHardware() is BiometricHardware.Unavailable) {
                NonEligibleBiometricEncryptor(
                    errorHandler = sdk.errorHandler,
                )
            } else {
                BiometricEncryptorImpl(
                    cipherProvider = sdk.cipherProvider(),
                    keyManager = sdk.keyManager(),
                    errorHandler = sdk.errorHandler,
                    identityLogger = logger
                )
            }

        /** The keyed look-up: the two keys add up to the member asked for; args hold the sdk (and logger). */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyCheck: Int, seed: Int): Any? = when (key + keyCheck) {
            // Only the sum matters, so key 1 with keyCheck 1, or 3 with -1, both reach
            // createEncryptor. Any other sum throws an IllegalArgumentException whose message is
            // the sum.
            2 -> createEncryptor(args[0] as BiometricSdkImpl, args[1] as IdentityLogger)
            else -> throw IllegalArgumentException((key + keyCheck).toString())
        }

        /**
         * decodeName reads this table; it is nullable, and decodeName has a separate branch for a
         * null table.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Only its low bit is used, through NAME_SEED and 1, to form the seed and step given to
         * decodeName.
         */
        private const val NAME_SEED = 239
        /**
         * The two shift keys are XORed with a long constant and truncated to a char before being
         * added in decodeString's mixing step; the two mix keys are passed as the fourth argument
         * of the resolved method.
         */
        private val secondRoundShiftKey = '\ue486'
        private val secondRoundMixKey = '\u2659'
        private val firstRoundShiftKey = '\u8551'
        private val firstRoundMixKey = '\u5027'

        /**
         * Decodes an obfuscated string literal: each character pair runs through 16 rounds
         * whose steps are resolved reflectively.
         */
        private fun decodeString(length: Int, encoded: CharArray): String {
            // The loop never advances state.index itself; its progress depends on the method
            // invoked with state after each pair.
            val state = DecodeState()
            // Pairs are read at index and index + 1, so encoded must have an even length.
            val decoded = CharArray(encoded.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < encoded.size) {
                pair[0] = encoded[state.index]
                pair[1] = encoded[state.index + 1]
                // sum starts at 58224 for each pair and drops by 40503 per round. After one round
                // it is 17721, and after 16 rounds it is 58224 - 648048 = -589824.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val high = pair[1]
                    val low = pair[0]
                    // The high half comes from the low char: (low + sum) XOR ((low shl 4) + key
                    // char), with low ushr 5 as a separate argument.
                    val mixedHigh = (low.code + sum) xor ((low.code shl 4) +
                        (firstRoundShiftKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedHigh = low.code ushr 5
                    val newHigh = try {
                        // The method is resolved only when the cache under this id misses. When
                        // uptime and max volume are both positive, the arguments are 35, 695 and
                        // the char 10528, the same values the second half computes.
                        var method = MethodResolver.cached(-20413153)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val uptimeSign = if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1
                            val maxVolume = AudioTrack.getMaxVolume()
                            val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                            val seedBit = (NAME_SEED and 1).toByte()
                            val seedStep = (seedBit - 1).toByte()
                            method = MethodResolver.resolve(
                                36 - uptimeSign,
                                695 - TextUtils.getOffsetBefore("", 0),
                                (volumeSign + 10527).toChar(),
                                436327759,
                                false,
                                decodeName(seedBit, seedStep, (seedStep - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, high.code, mixedHigh, shiftedHigh, firstRoundMixKey.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // exception.
                        throw e.cause ?: e
                    }
                    // The new high char is stored before the low half is computed, so the second
                    // step mixes from the updated value.
                    pair[1] = newHigh
                    val oldLow = pair[0]
                    // This mirrors the first step: it mixes newHigh with the same sum and the
                    // second shift key, then passes oldLow as the value to transform.
                    val mixedLow = (newHigh.code + sum) xor ((newHigh.code shl 4) +
                        (secondRoundShiftKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedLow = newHigh.code ushr 5
                    val newLow = try {
                        var method = MethodResolver.cached(-20413153)
                        if (method == null) {
                            val seedBit = (NAME_SEED and 1).toByte()
                            val seedStep = (seedBit - 1).toByte()
                            method = MethodResolver.resolve(
                                TextUtils.getOffsetBefore("", 0) + 35,
                                ExpandableListView.getPackedPositionType(0L) + 695,
                                (KeyEvent.getDeadChar(0, 0) + 10528).toChar(),
                                436327759,
                                false,
                                decodeName(seedBit, seedStep, (seedStep - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, oldLow.code, mixedLow, shiftedLow, secondRoundMixKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLow
                    sum -= 40503
                    round++
                }
                // Only the result after all 16 rounds is written out; intermediate values stay in
                // pair.
                decoded[state.index] = pair[0]
                decoded[state.index + 1] = pair[1]
                try {
                    // Uses a separate cache id from the round function, and is invoked with state
                    // as both arguments.
                    var method = MethodResolver.cached(180711233)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val maxVolumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                        val metaOffset = KeyEvent.normalizeMetaState(0) + 1809
                        val minVolume = AudioTrack.getMinVolume()
                        val minVolumeSign = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
                        val zero = 0.toByte()
                        method = MethodResolver.resolve(
                            maxVolumeSign + 24,
                            metaOffset,
                            minVolumeSign.toChar(),
                            -301187311,
                            false,
                            decodeName(zero, zero, (zero - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed encoded.size, or the String constructor throws; characters
            // beyond length are dropped.
            return String(decoded, 0, length)
        }

        /** Builds the name of a reflectively resolved method from [nameBytes]. */
        private fun decodeName(seed: Byte, step: Byte, start: Int): String {
            // The output length is 1 - 3 * step. With step -1 it is 4 bytes, lastIndex is 3, and
            // the table is read at start + 5, start + 6 and start + 7.
            val table = nameBytes
            val scaledStep = step * 3
            var value = 99 - seed
            var tableIndex = start + 4
            val bytes = ByteArray(1 - scaledStep)
            val lastIndex = 0 - scaledStep
            var position: Int
            // Both branches start at position 0; with a null table only the starting value is
            // shifted, by lastIndex.
            if (table == null) {
                position = 0
                value = lastIndex + value
            } else {
                position = 0
            }
            while (true) {
                // tableIndex is advanced before each use, so the first table read is at start + 5.
                tableIndex++
                bytes[position] = value.toByte()
                if (position == lastIndex) {
                    // high byte 0: every byte maps to its unsigned char value
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                position++
                value += table!![tableIndex]
            }
        }
    }

}
