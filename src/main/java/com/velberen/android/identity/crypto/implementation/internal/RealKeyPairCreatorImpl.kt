/*
 * Creates EC and RSA key pairs through injected generator functions and reports each attempt to
 * analytics and to a timed event handler. Each public method follows one shape: generate the keys,
 * find out whether the private key sits in secure hardware (through KeyInfo, or a flag on the
 * keystore-free path), throw when the caller's flag and that result are both true, then record a
 * success event and wrap the keys in a KeyPairWrapper. An exception raised on that path is caught,
 * reported as an error event carrying the same flags, and returned as Result.failure. The
 * companion builds the exception messages through reflectively invoked helpers.
 */
package com.velberen.android.identity.crypto.implementation.internal

import android.graphics.Color
import android.os.SystemClock
import android.security.keystore.KeyInfo
import android.security.keystore.StrongBoxUnavailableException
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.crypto.analytics.CryptoAnalyticsConstants
import com.velberen.android.identity.crypto.implementation.keystore.KeyAlgorithmType
import com.velberen.android.identity.crypto.implementation.keystore.KeyPairCreator
import com.velberen.android.identity.crypto.implementation.keystore.KeyPairWrapper
import com.velberen.android.identity.crypto.implementation.utils.isInsideSecureHardware
import com.velberen.android.identity.dpop.analytics.DpopAnalyticConstants
import com.velberen.android.identity.dpop.analytics.DpopEvents
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import cipher.CharCipher
import cipher.MethodCache
import java.lang.reflect.Method
import java.security.InvalidAlgorithmParameterException
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPublicKey
import java.util.Date
import kotlin.math.sign

/**
 * The injected lambdas supply all key material. This class adds the hardware check, tracking and
 * event reporting around them, and keystore-backed keys must come from the provider named by
 * keyStoreAlias for getKeyInfo to read them.
 */
class RealKeyPairCreatorImpl(
    private val keyStoreAlias: String,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val timedEventHandling: KeyPairTimedEventHandling,
    private val expiryDate: Date?,
    private val generateECKeyPairFromSpec: (
        setStrongBoxBacked: Boolean,
        forAttestation: Boolean,
        expiryDate: Date?
    ) -> KeyPair,
    private val generateRSAKeyPair: () -> KeyPair,
    private val generateECKeyPairWithoutKeyStore: () -> KeyPairWrapper.ECKeyPair,
) : KeyPairCreator {
    /**
     * keyStoreAlias is passed as the provider name, so lookup fails with an exception when no
     * provider has that name. Callers catch it and turn it into a failure result.
     */
    private fun getKeyInfo(privateKey: PrivateKey): KeyInfo {
        val factory: KeyFactory =
            KeyFactory.getInstance(privateKey.algorithm, keyStoreAlias)
        // Asking for a KeyInfo spec only succeeds for keys the keystore provider manages. Keys
        // from another provider make this throw, and callers report that as a generation error.
        val keyInfo: KeyInfo = factory.getKeySpec(privateKey, KeyInfo::class.java)
        return keyInfo
    }

    /**
     * Shared EC path for createKeyPairFromCache (forStorage true) and createKeyPairWithoutKeyStore
     * (forStorage false). forStorage is passed as the generator's setStrongBoxBacked argument and
     * also selects which event family is reported.
     */
    private fun createKeyPairInternal(
        forStorage: Boolean,
        expiryDate: Date?,
        isUserAuthRequired: Boolean
    ): Result<KeyPairWrapper.ECKeyPair> {
        // Declared outside the try so the catch blocks report the value reached before the
        // failure. If generation itself throws, it is still false.
        var isNotStrongBoxBacked = false
        try {
            val keyPair = generateECKeyPairFromSpec(
                forStorage,
                false,
                expiryDate
            )
            val isStrongBoxBacked = isInsideSecureHardware(getKeyInfo(keyPair.private))
            isNotStrongBoxBacked = !isStrongBoxBacked
            // Both flags true makes the success path throw on purpose. The generic catch below
            // then tracks the error and returns it as a failure, with isNotStrongBoxBacked already
            // set to false.
            if (isUserAuthRequired && isStrongBoxBacked) {
                throw Exception(decodeString(android.os.Process.myTid() shr 22, charArrayOf()).intern())
            }

            analyticsHandler.track(DpopAnalyticConstants.Dpop.KeyGenerate.trackEvent())
            val handler = timedEventHandling.eventHandler()
            // With forStorage true the event comes from KeyGenerationWithEc, otherwise from
            // KeyGenerationWithEcNoBox; both receive the same two flags.
            val event: Event = if (forStorage) {
                DpopEvents.KeyGenerationWithEc.eventFromFlags(
                    isNotStrongBoxBacked,
                    isUserAuthRequired
                )
            } else {
                DpopEvents.KeyGenerationWithEcNoBox.eventFromFlags(
                    isNotStrongBoxBacked,
                    isUserAuthRequired
                )
            }
            handler.handle(event)

            val ecKeyPair = KeyPairWrapper.ECKeyPair(
                keyPair.private,
                keyPair.public as ECPublicKey,
                isStrongBoxBacked
            )
            return Result.success(ecKeyPair)
        } catch (e: StrongBoxUnavailableException) {
            analyticsHandler.track(CryptoAnalyticsConstants.Dpop.KeyGenerate.trackError(e))
            timedEventHandling.eventHandler().handle(
                DpopEvents.KeyGenerationWithEc.eventFromException(e)
            )
            return Result.failure(e)
        } catch (e: Exception) {
            // Reached for generator failures, KeyInfo lookup failures, the deliberate throw above,
            // or a public key that is not an ECPublicKey.
            analyticsHandler.track(DpopAnalyticConstants.Dpop.KeyGenerate.trackError(e))
            val handler = timedEventHandling.eventHandler()
            val event: Event = if (forStorage) {
                DpopEvents.KeyGenerationWithEc.eventFromExceptionFlags(
                    e,
                    isNotStrongBoxBacked,
                    isUserAuthRequired
                )
            } else {
                DpopEvents.KeyGenerationWithEcNoBox.buildErrorEvent(
                    e,
                    isNotStrongBoxBacked,
                    isUserAuthRequired
                )
            }
            handler.handle(event)
            return Result.failure(e)
        }
    }

    override fun createKeyPairFromCache(
        isUserAuthRequired: Boolean
    ): Result<KeyPairWrapper.ECKeyPair> {
        return createKeyPairInternal(true, expiryDate, isUserAuthRequired)
    }

    /**
     * Same flow as the EC path, but with the RSA generator, the RSA analytics constants and a
     * single event family. The cast of the public key to RSAPublicKey fails into the catch if the
     * generator returns another key type.
     */
    override fun createRsaKeyPair(isUserAuthRequired: Boolean): Result<KeyPairWrapper.RSAKeyPair> {
        var isNotStrongBoxBacked = false
        try {
            val keyPair = generateRSAKeyPair()
            val isStrongBoxBacked = isInsideSecureHardware(getKeyInfo(keyPair.private))
            isNotStrongBoxBacked = !isStrongBoxBacked
            if (isUserAuthRequired && isStrongBoxBacked) {
                throw Exception(decodeString(-1 - MotionEvent.axisFromString(""), charArrayOf()).intern())
            }

            analyticsHandler.track(CryptoAnalyticsConstants.Dpop.KeyGenerateWithRsaAlgorithm.trackEvent())
            timedEventHandling.eventHandler()
                .handle(
                    DpopEvents.KeyGenerationWithRsa
                        .buildEvent(isNotStrongBoxBacked, isUserAuthRequired)
                )

            val rsaKeyPair = KeyPairWrapper.RSAKeyPair(
                keyPair.private,
                keyPair.public as RSAPublicKey,
                isStrongBoxBacked
            )
            return Result.success(rsaKeyPair)
        } catch (e: Exception) {
            analyticsHandler.track(CryptoAnalyticsConstants.Dpop.KeyGenerateWithRsaAlgorithm.trackError(e))
            timedEventHandling.eventHandler().handle(
                DpopEvents.KeyGenerationWithRsa
                    .buildErrorEvent(e, isNotStrongBoxBacked, isUserAuthRequired)
            )
            return Result.failure(e)
        }
    }

    override fun createKeyPairWithoutKeyStore(
        isUserAuthRequired: Boolean
    ): Result<KeyPairWrapper.ECKeyPair> {
        return createKeyPairInternal(false, expiryDate, isUserAuthRequired)
    }

    /**
     * The EC pair comes from generateECKeyPairWithoutKeyStore rather than the spec generator, so
     * no KeyInfo check runs. The pair's enabled flag takes the place of the hardware result.
     */
    override fun createEcKeyPair(userRequiresAuth: Boolean): Result<KeyPairWrapper.ECKeyPair> {
        var isNotStrongBoxBacked = false
        try {
            // This generator is never used to make keys; it only supplies the default EC
            // provider's name for the success event. getInstance can still throw here, before any
            // key is generated.
            val generator =
                KeyPairGenerator.getInstance(KeyAlgorithmType.EC.value)
            val keyPair = generateECKeyPairWithoutKeyStore()
            val provider = generator.provider.name
            val enabled = keyPair.enabled
            isNotStrongBoxBacked = !enabled
            // Both true makes the success path throw. The catch reports it with
            // isNotStrongBoxBacked already false.
            if (userRequiresAuth && enabled) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                throw Exception(decodeString(1 - elapsedRealtime.sign, charArrayOf()).intern())
            }

            analyticsHandler.track(CryptoAnalyticsConstants.Dpop.KeyGenerateWithoutKeyStore.trackEvent())

            timedEventHandling.eventHandler().handle(
                DpopEvents.KeyGenerationWithoutKeyStore.buildEvent(
                    provider,
                    isNotStrongBoxBacked,
                    userRequiresAuth
                )
            )
            return Result.success(keyPair)
        } catch (e: Exception) {
            // InvalidAlgorithmParameterException gets its own tracking call; every other exception
            // goes through the general error tracker. Both then emit the same error event.
            when (e) {
                is InvalidAlgorithmParameterException -> {
                    analyticsHandler.track(
                        CryptoAnalyticsConstants.Dpop.KeyGenerateWithoutKeyStore.trackInvalidAlgorithmError(e)
                    )
                }

                else -> {
                    analyticsHandler.track(CryptoAnalyticsConstants.Dpop.KeyGenerateWithoutKeyStore.trackError(e))
                }
            }
            timedEventHandling.eventHandler().handle(
                DpopEvents.KeyGenerationWithoutKeyStore
                    .buildErrorEvent(e, isNotStrongBoxBacked, userRequiresAuth)
            )
            return Result.failure(e)
        }
    }

    /**
     * Asks the spec generator for an attestation key without StrongBox (false, true).
     * isAttestKeyGen plays the role that isUserAuthRequired plays elsewhere, both in the throw
     * check and in the reported events.
     */
    override fun createKeyPairWrapper(isAttestKeyGen: Boolean): Result<KeyPairWrapper.ECKeyPair> {
        var isNotStrongBoxBacked = false
        try {
            val keyPair = generateECKeyPairFromSpec(false, true, expiryDate)
            val isStrongBoxBacked = isInsideSecureHardware(getKeyInfo(keyPair.private))
            isNotStrongBoxBacked = !isStrongBoxBacked
            // Both true makes the success path throw, and the catch turns it into a failure with
            // attestation error tracking.
            if (isAttestKeyGen && isStrongBoxBacked) {
                throw Exception(decodeString(-1 - TextUtils.indexOf("", '0'), charArrayOf()).intern())
            }

            analyticsHandler.track(CryptoAnalyticsConstants.Dpop.KeyGenerateWithAttestation.trackEvent())
            timedEventHandling.eventHandler().handle(
                DpopEvents.KeyGenerationEcNoBoxWithAttest
                    .buildEvent(isNotStrongBoxBacked, isAttestKeyGen)
            )
            val ecKeyPair = KeyPairWrapper.ECKeyPair(
                keyPair.private,
                keyPair.public as ECPublicKey,
                isStrongBoxBacked
            )
            return Result.success(ecKeyPair)
        } catch (ex: Exception) {
            analyticsHandler.track(CryptoAnalyticsConstants.Dpop.KeyGenerateWithAttestation.trackError(ex))
            timedEventHandling.eventHandler().handle(
                DpopEvents.KeyGenerationEcNoBoxWithAttest
                    .buildErrorEvent(ex, isNotStrongBoxBacked, isAttestKeyGen)
            )
            return Result.failure<KeyPairWrapper.ECKeyPair>(ex)
        }
    }

    private companion object {
        /**
         * Read by methodName only from index third * 3 + 4 onward, and only after the first byte
         * is written. For the arguments used here it is never indexed.
         */
        private val NAME_BYTES = byteArrayOf()
        private const val STRING_KEY = -2455191744618300254L

        // Decrypts an encoded string literal through reflectively resolved helpers
        private fun decodeString(length: Int, chars: CharArray): String {
            val cipher = CharCipher()
            // decode is given the XOR of the two constants, the char array and the length. The
            // loop below needs the result to have at least four chars, because indexes 0 to 3 act
            // as the mixing key.
            val decoded = CharCipher.decode(STRING_KEY xor -0x2815a0cf8937602L, chars, length)
            cipher.index = 4
            // The loop body never advances cipher.index itself. Each pass relies on the second
            // invoked method changing the cipher state, or the loop does not end.
            while (cipher.index < decoded.size) {
                cipher.offset = cipher.index - 4
                val position = cipher.index
                // Each char from index 4 on is XORed with one of the first four chars, picked by
                // index % 4. For example, index 9 mixes with index 1.
                val mixed = (decoded[cipher.index].code xor decoded[cipher.index % 4].code).toLong()
                val offset = cipher.offset.toLong()
                val key = STRING_KEY
                try {
                    // The method is looked up by id and resolved from the computed arguments only
                    // when lookup returns null.
                    var method = MethodCache.lookup(-2017583314)
                    if (method == null) {
                        val first = View.MeasureSpec.getMode(0) + 25
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val second = packedPositionForChild.sign + 1835
                        val marker = (38002 - Color.red(0)).toChar()
                        method = MethodCache.resolve(
                            first,
                            second,
                            marker,
                            1668763518,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // The invoked method receives the mixed value, the offset (index minus 4) and
                    // STRING_KEY, and its Char result overwrites the current position.
                    decoded[position] = (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Reflective invocation wraps exceptions, so the cause is rethrown when
                    // present. That way the exception thrown by the target method surfaces instead
                    // of the wrapper.
                    throw e.cause ?: e
                }
                try {
                    var method = MethodCache.lookup(1673083216)
                    if (method == null) {
                        val first = TextUtils.getOffsetBefore("", 0) + 31
                        val second = 436 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val marker = (elapsedRealtimeNanos.sign + 31773).toChar()
                        method = MethodCache.resolve(
                            first,
                            second,
                            marker,
                            -2022676224,
                            false,
                            methodName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cipher, cipher)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The first four chars served only as XOR keys and are dropped from the returned
            // string.
            return String(decoded, 4, decoded.size - 4)
        }

        // Builds a reflective method name from the encoded name bytes
        private fun methodName(first: Byte, second: Int, third: Short): String {
            // The output length is first * 4 + 1 bytes. Source bytes are read starting at index
            // third * 3 + 4, one per further output byte.
            var index = third * 3 + 4
            val last = first * 4
            val source = NAME_BYTES
            // The starting byte value falls by 2 for each step of second: 120 for second 0, 118
            // for second 1.
            var value = 120 - second * 2
            val result = ByteArray(last + 1)
            var position = 0
            while (true) {
                result[position] = value.toByte()
                // With first = 0, last is 0, so the method returns right after writing one byte.
                // methodName(0, 0, 0) yields the single byte 120 without reading NAME_BYTES.
                if (position == last) {
                    // With a high byte of 0, this String constructor turns each byte into the char
                    // with the same unsigned value.
                    return java.lang.String(result, 0).toString()
                }
                // Each later byte equals the previous value minus the next source byte, so the
                // bytes are the running differences of NAME_BYTES from the start value.
                value -= source[index]
                index++
                position++
            }
        }
    }
}
