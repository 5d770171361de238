/*
 * Enrolls a profile in fingerprint sign-in. The flow logs and tracks the start, fires an
 * enrollment event, and asks the remote for a biometric enrollment. It then encrypts the returned
 * token with the caller's Cipher through the biometric SDK and saves the encrypted value as the
 * profile's preferred fingerprint method. Non-success remote results pass through unchanged, while
 * a missing token or failed encryption becomes an UnknownError. Log and error texts come from a
 * block-decoding routine in the companion object, whose per-block steps are fetched and invoked by
 * reflection.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import javax.crypto.Cipher
import com.velberen.android.identity.logging.extensions.classLogger
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.impl.PersistedProfileAuthMethodUseCase
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import com.velberen.android.identity.signin.networking.internal.AltAuthEnrollmentRemote
import com.velberen.android.identity.signin.networking.internal.altauth.AltAuthEnrollmentResult

import java.lang.reflect.Method
import kotlin.math.sign

import cipher.CipherState
import o.MediaBrowserCompat

internal class FingerprintAuthEnrollmentUseCase(
    identityLogger: IdentityLogger,
    private val biometricSdk: BiometricSdk,
    private val enrollmentRemote: AltAuthEnrollmentRemote,
    private val errorHandler: ErrorHandler,
    persistedProfileManager: PersistedProfileManager,
    private val keyPairEventHandler: KeyPairEventHandler,
    private val signInEvents: SignInEvents,
    private val analyticsHandler: IdentityAnalyticsHandler
) {
    private val classLogger = identityLogger.classLogger(FingerprintAuthEnrollmentUseCase::class)
    /**
     * Built from the constructor's manager, error handler and logger, so saving the preferred
     * method reports errors through the same handler and logger as this class.
     */
    private val persistedProfileAuthMethodUseCase =
        PersistedProfileAuthMethodUseCase(
            persistedProfileManager,
            errorHandler,
            identityLogger
        )

    /**
     * Steps run in a fixed order: tracking and the event fire before the network call, and the
     * profile is only updated after both the token check and encryption succeed.
     */
    suspend fun enrollInFingerprintAuth(profileId: String, cipher: Cipher): AltAuthEnrollmentResult {
        // View.getDefaultSize(0, 0) returns 0 because a zero measure spec is UNSPECIFIED, so the
        // requested length is 49. intern() returns the pooled instance of the decoded text.
        classLogger.info(decodeString(View.getDefaultSize(0, 0) + 49, intArrayOf()).intern())

        analyticsHandler.track(SignInAnalyticConstants.Login.Action.loginStarted())
        keyPairEventHandler.handle(signInEvents.enrollmentEvent())
        // Only Success is inspected further, and every other result is returned to the caller as
        // is.
        when (val result = enrollmentRemote.enrollInBiometric()) {
            is AltAuthEnrollmentResult.Success -> {
                val accessToken = result.token
                // A success without a token has nothing to encrypt or store, so it is reported as
                // a failure rather than a success.
                if (accessToken == null) {
                    // MeasureSpec.makeMeasureSpec(0, 0) is 0, so the message length is 55.
                    val error = Throwable(
                        decodeString(55 - View.MeasureSpec.makeMeasureSpec(0, 0), intArrayOf()).intern()
                    )
                    return AltAuthEnrollmentResult.Failure.UnknownError(error)
                }

                // runCatching catches any Throwable from encrypt and turns it into null, so
                // encryption problems surface as the failure branch below instead of propagating.
                val enrollmentId = runCatching { biometricSdk.encrypt(cipher, accessToken) }.getOrNull()
                return if (enrollmentId == null) {
                    // View.combineMeasuredStates(0, 0) is 0, so the message length is 37.
                    val error = AltAuthEnrollmentSaveException(
                        decodeString(37 - View.combineMeasuredStates(0, 0), intArrayOf()).intern()
                    )
                    AltAuthEnrollmentResult.Failure.UnknownError(error)
                } else {
                    persistedProfileAuthMethodUseCase.setPreferredAuthMethod(
                        profileId,
                        PersistedProfileAuthMethodUseCase.PreferredAuthMethod.Fingerprint(
                            enrollmentId
                        )
                    )
                    // The remote's Success is returned, not the encrypted value, which is kept
                    // only in the persisted profile.
                    result
                }
            }
            else -> return result
        }
    }

    private companion object {
        /**
         * Byte table read by lookupName and int table of masked round keys read by decodeString.
         */
        private val lookupBytes = byteArrayOf()
        private val cipherKeys = intArrayOf()

        // Decrypts an encoded string with a 16-round Feistel cipher whose keys are unmasked at runtime.
        private fun decodeString(length: Int, encoded: IntArray): String {
            // CipherState carries the block index and the left and right halves between
            // decodeString and the reflective helpers, which receive it as their arguments.
            val state = CipherState()
            val block = CharArray(4)
            // Each encoded int yields two 16-bit chars.
            val decoded = CharArray(encoded.size * 2)
            val firstPass = IntArray(cipherKeys.size) { unmaskKey(cipherKeys[it]) }
            val keys = IntArray(firstPass.size)
            val secondPass = IntArray(cipherKeys.size) { unmaskKey(cipherKeys[it]) }
            // The working key array is a fresh copy of the unmasked keys, so transformKeys can
            // change it without touching cipherKeys.
            System.arraycopy(secondPass, 0, keys, 0, firstPass.size)
            state.index = 0
            while (state.index < encoded.size) {
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.transformKeys(keys)
                // Each of the 16 rounds XORs the left half with that round's key, mixes the round
                // function's output of it into a new value, then shifts right into left and the
                // new value into right.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = mixRound(state, CipherState.roundFunction(state.left))
                    state.left = state.right
                    state.right = mixed
                }
                // Swapping the halves again cancels the last round's exchange, and keys 16 and 17
                // are then XORed in, so the key array needs at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr shifts in zeros, so the high char holds just the top 16 bits whatever the
                // sign.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.transformKeys(keys)
                decoded[state.index * 2] = block[0]
                decoded[state.index * 2 + 1] = block[1]
                decoded[state.index * 2 + 2] = block[2]
                decoded[state.index * 2 + 3] = block[3]
                advanceBlock(state)
            }
            // Only the first length chars are returned, which drops any extra chars produced by
            // the last block.
            return String(decoded, 0, length)
        }

        /**
         * When the single-argument lookup yields null, the seven-argument form is called with one
         * int parameter type. The result is cast to Method and invoked statically with the masked
         * key.
         */
        private fun unmaskKey(key: Int): Int {
            try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        15 - View.combineMeasuredStates(0, 0),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 597,
                        (ExpandableListView.getPackedPositionChild(0L) + 54783).toChar(),
                        1512481468,
                        false,
                        lookupName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                return (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                // Reflective invocation wraps thrown exceptions, so the cause is rethrown to let
                // callers see the underlying error.
                throw e.cause ?: e
            }
        }

        /**
         * Same lookup pattern as unmaskKey, with the helper invoked as (state, value, state,
         * state) and its Int result becoming the round's new right half.
         */
        private fun mixRound(state: CipherState, value: Int): Int {
            try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        TextUtils.lastIndexOf("", '0', 0, 0) + 30,
                        1754 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        240249545,
                        false,
                        lookupName(0, 5, 0),
                        arrayOf<Class<*>>(
                            Any::class.java,
                            Int::class.javaPrimitiveType!!,
                            Any::class.java,
                            Any::class.java
                        )
                    )
                }
                return (method as Method).invoke(null, state, value, state, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Invoked with the state twice and its return value ignored. This is the step that moves
         * state.index to the next block, so the decode loop depends on it to terminate.
         */
        private fun advanceBlock(state: CipherState) {
            try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        View.MeasureSpec.getMode(0) + 24,
                        Color.green(0) + 914,
                        (packedPosition.sign + 51743).toChar(),
                        1629930826,
                        false,
                        lookupName(0, 6, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a reflective lookup name from the byte table.
        private fun lookupName(offset: Int, base: Int, start: Int): String {
            // With offset 0, as at every call here, length is 1. The method then returns a single
            // char whose code is the low byte of base + 110, and bytes is never read.
            val bytes = lookupBytes
            val length = 1 - offset * 4
            var index = start * 2 + 4
            var value = base + 110
            val chars = CharArray(length)
            var position = 0
            while (true) {
                chars[position++] = (value.toByte().toInt() and 0xff).toChar()
                if (position == length) {
                    return String(chars)
                }
                // For longer names, each further char code is the previous one plus the next table
                // byte, starting at index start * 2 + 4.
                value += bytes[index++]
            }
        }
    }
}
