/*
 * Signs a user in with a fingerprint. It decrypts the profile's stored PIN or passphrase with a
 * cipher through the biometric SDK, sends it to LoginUseCase.handleChallenge, and on a success or
 * challenge result saves the returned access token as the profile's fingerprint auth method.
 * Control runs from fingerprintLogin to decryptPinOrPassphrase, then to the login call, then to
 * updateTouchIdAccessToken. Missing data comes back as LoginResult.Failure.Unexpected instead of
 * an exception. Log and error texts are built at runtime by decodeString, which calls helper
 * methods looked up through MethodRegistry and invoked by reflection.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.log
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.impl.PersistedProfileAuthMethodUseCase
import com.velberen.android.identity.signin.impl.PersistedProfileAuthMethodUseCase.PreferredAuthMethod
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants
import com.velberen.android.identity.signin.internal.profile.Credentials
import com.velberen.android.identity.signin.internal.profile.LoginUseCase
import com.velberen.android.identity.signin.internal.profile.PersistedProfile
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import com.velberen.android.identity.signin.networking.internal.LoginResult
import java.lang.reflect.Method
import javax.crypto.Cipher
import kotlin.math.sign
import runtime.DecodeState
import runtime.MethodRegistry

/**
 * Use case for performing a login using fingerprint authentication
 *
 * @property loginUseCase Login use case
 * @property biometricSdk Biometric SDK
 * @property errorHandler Error handler
 * @property analyticsHandler Analytics handler
 */
internal class FingerprintLoginUseCase(
    logger: IdentityLogger,
    private val loginUseCase: LoginUseCase,
    private val biometricSdk: BiometricSdk,
    private val errorHandler: ErrorHandler,
    persistedProfileManager: PersistedProfileManager,
    private val analyticsHandler: IdentityAnalyticsHandler
) {
    /**
     * Holds the masks and tables that decodeString and methodName read; these are shared by every
     * instance and none of the code here writes to them.
     */
    companion object {
        /**
         * Table entries and keys are XORed with this 64-bit mask after widening to Long, then cut
         * back to Int, Short or Byte, so only the low bits of the mask affect each result.
         */
        private const val XOR_KEY = 0x386a4e3d0bf406c7L

        // Keys and tables for the encoded strings
        private val indexKey = -1884060755
        private val lengthKey = 200541935
        private val stateKey = -1606795518
        /**
         * When this is non-null, decodeString reads characters from it; otherwise it reads from
         * shortTable.
         */
        private val byteTable: ByteArray? = byteArrayOf()
        private val shortTable: ShortArray? = null
        /**
         * Read only by methodName, and only when the requested name is longer than one byte.
         */
        private val nameTable = byteArrayOf()

        /**
         * Returns the sign of a Float as -1, 0 or 1. NaN fails both comparisons, so it gives -1.
         */
        private fun floatSign(value: Float): Int =
            if (value > 0f) 1 else if (value == 0f) 0 else -1

        /**
         * Builds the name of a helper method from [nameTable].
         */
        private fun methodName(first: Int, second: Int, third: Int): String {
            // Each byte after the first is the previous byte minus the next nameTable entry, so
            // the name is built as a running difference that starts from second + 108.
            var value = second + 108
            // third must be 0 or less. With third = 0 the length is 1, and with third = -1 it is
            // 4; a positive third gives a negative size and ByteArray throws.
            val length = 1 - third * 3
            // index is incremented before each table read, so the first entry read is at 4 - first
            // * 2.
            var index = 3 - first * 2
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                bytes[position++] = value.toByte()
                index++
                if (position == length) {
                    // Masking with 0xff maps each byte to a char from 0 to 255, so negative bytes
                    // do not become negative code points.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // With length 1 the return above runs after the first byte, so nameTable is never
                // read in that case.
                value -= nameTable[index]
            }
        }

        /**
         * Decodes one of the encoded strings.
         */
        private fun decodeString(
            xorKey: Byte,
            offset: Int,
            delta: Short,
            seed: Int,
            lengthIndex: Int
        ): String {
            // state carries index, current, previous and count between this function and the
            // reflected helper, which receives the same object.
            val state = DecodeState()
            val builder = StringBuilder()
            var length: Int = try {
                // A cached Method is used when MethodRegistry.cached returns one; only on null is
                // resolve called. The method is invoked statically with a null receiver.
                val method = MethodRegistry.cached(-1843677316)
                    ?: MethodRegistry.resolve(
                        41 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        KeyEvent.getDeadChar(0, 0) + 1218,
                        (Process.getElapsedCpuTime().sign - 1).toChar(),
                        1993533228,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                (method as Method).invoke(null, lengthIndex, lengthKey) as Int
            } catch (e: Throwable) {
                // Reflection wraps a callee's exception in InvocationTargetException, so
                // rethrowing the cause lets callers see the helper's own exception.
                throw e.cause ?: e
            }
            // A length of -1 means the real length is kept in one of the tables
            val lengthFromTable = length == -1
            // When the helper returns -1, the real length is read from a table rather than given
            // directly.
            if (lengthFromTable) {
                // A local copy of the table is run through another helper byte by byte, so the
                // companion's array itself is not changed.
                var table = byteTable
                if (table != null) {
                    val mapped = ByteArray(table.size)
                    for (i in table.indices) {
                        mapped[i] = try {
                            val method = MethodRegistry.cached(821933093)
                                ?: MethodRegistry.resolve(
                                    floatSign(PointF.length(0f, 0f)) + 34,
                                    1982 - TextUtils.indexOf("", '0', 0, 0),
                                    (Color.argb(0, 0, 0, 0) + 8567).toChar(),
                                    -734731147,
                                    false,
                                    methodName(0, 1, 0),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            (method as Method).invoke(null, table[i].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = mapped
                }
                // The byte table is used when present, and the short table otherwise. In both
                // cases the entry is unmasked with XOR_KEY and the unmasked lengthKey is added,
                // wrapping to Byte or Short size.
                length = if (table != null) {
                    val index = try {
                        val method = MethodRegistry.cached(-1843677316)
                            ?: MethodRegistry.resolve(
                                Color.argb(0, 0, 0, 0) + 41,
                                1218 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                Color.red(0).toChar(),
                                1993533228,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        (method as Method).invoke(null, offset, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((byteTable!![index].toLong() xor XOR_KEY).toInt().toByte() +
                        (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![offset + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of 0 or less skips decoding, and an empty string is returned.
            if (length > 0) {
                // The read position starts at the far end of the encoded run; the loop below moves
                // it down one entry per character. It is one entry higher when the length came
                // from a table.
                state.index = offset + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt() +
                    (if (lengthFromTable) 1 else 0)
                // The helper receives state, seed, stateKey and builder and returns the builder.
                // The first character appended is whatever state.current holds afterwards.
                val target = try {
                    val method = MethodRegistry.cached(1530849184)
                        ?: MethodRegistry.resolve(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 21,
                            TextUtils.indexOf("", '0') + 2044,
                            (ExpandableListView.getPackedPositionGroup(0L) + 12290).toChar(),
                            -1074284560,
                            false,
                            methodName(0, 3, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, seed, stateKey, builder)
                } catch (e: Throwable) {
                    // Same unwrapping as above, so a failing helper shows its own exception.
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                // Each later character is computed relative to the one before it, so previous must
                // be set before the loop starts.
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (i in table.indices) {
                        decoded[i] = (table[i].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = decoded
                }
                // This flag picks which table the loop reads: byte entries when true, short
                // entries when false.
                val useByteTable = table != null
                state.count = 1
                // Starts at 1 because the first character has already been appended, so the loop
                // adds length - 1 more.
                while (state.count < length) {
                    if (!useByteTable) {
                        // The entry is unmasked, delta is added with Short wraparound, and the
                        // result is XORed with xorKey and added to the previous character code.
                        // For example, previous 'a' (97) with value + delta = 3 and xorKey = 1
                        // gives 3 xor 1 = 2 and produces code 99.
                        val value = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current =
                            (state.previous.code + ((value + delta).toShort().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        // Same step as the short branch, but the sum wraps at Byte size before the
                        // XOR.
                        val value = (byteTable!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current =
                            (state.previous.code + ((value + delta).toByte().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }
    }

    /**
     * Logger
     */
    private val logger: ClassLogger = logger.log(FingerprintLoginUseCase::class)

    /**
     * Persisted profile auth method use case
     */
    private val persistedProfileAuthMethodUseCase =
        PersistedProfileAuthMethodUseCase(
            persistedProfileManager,
            errorHandler,
            logger
        )

    /**
     * Decrypt the stored PIN or passphrase with the given cipher, then log in with it through
     * [LoginUseCase.handleChallenge].
     *
     * @param cipher Cipher to use for decrypting the secret key
     * @param persistedProfile Persisted profile that contains the secret key to decrypt
     * @return [LoginResult]
     */
    suspend fun fingerprintLogin(
        cipher: Cipher,
        persistedProfile: PersistedProfile
    ): LoginResult {
        // Get the PIN/passphrase
        val pinOrPassphrase = decryptPinOrPassphrase(cipher, persistedProfile)
            ?: return LoginResult.Failure.Unexpected(
                Throwable(
                    decodeString(
                        ((ViewConfiguration.getTapTimeout() shr 16) - 70).toByte(),
                        TextUtils.getCapsMode("", 0, 0) + 2075687574,
                        (-1 - TextUtils.indexOf("", '0', 0)).toShort(),
                        1412548239 - View.MeasureSpec.getMode(0),
                        TextUtils.indexOf("", '0') - 40
                    ).intern()
                )
            )

        // Logged only after a non-null PIN or passphrase is obtained, and before the username is
        // checked.
        logger.debug(
            decodeString(
                (ViewConfiguration.getZoomControlsTimeout().sign - 46).toByte(),
                2075687932 - ExpandableListView.getPackedPositionGroup(0L),
                TextUtils.indexOf("", "", 0).toShort(),
                1412548263 - KeyEvent.getDeadChar(0, 0),
                -41 - View.MeasureSpec.getMode(0)
            ).intern()
        )

        // Without a username the login cannot be attempted, so the missing value is tracked and an
        // Unexpected failure is returned before LoginUseCase is called.
        val username = persistedProfile.username ?: run {
            analyticsHandler.track(SignInAnalyticConstants.Login.Error.usernameMissing())
            return LoginResult.Failure.Unexpected(
                Throwable(
                    decodeString(
                        (24 - ExpandableListView.getPackedPositionChild(0L)).toByte(),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 2075687612,
                        (-1 - TextUtils.indexOf("", '0', 0, 0)).toShort(),
                        1412548223 - KeyEvent.getModifierMetaStateMask().toByte(),
                        -41 - View.MeasureSpec.getMode(0)
                    ).intern()
                )
            )
        }

        // Login with the PIN/passphrase
        return loginUseCase
            .handleChallenge(
                Credentials.Fingerprint(
                    username,
                    pinOrPassphrase
                )
            )
            .also {
                // On success or challenge, store the new access token for the profile
                when (it) {
                    is LoginResult.Success -> {
                        // A plain success passes false, which only decides which error text is
                        // used if the token is null. Result types other than these two are
                        // returned as they are, and nothing is stored for them.
                        updateTouchIdAccessToken(
                            userIsRecognized = false,
                            writeResult = persistedProfile.profileId,
                            accessToken = it.accessToken
                        )
                    }

                    is LoginResult.PartialSuccess.Challenge -> {
                        // A challenge result also carries an access token that is stored; true
                        // selects the other error text.
                        updateTouchIdAccessToken(
                            userIsRecognized = true,
                            writeResult = persistedProfile.profileId,
                            accessToken = it.accessToken
                        )
                    }
                }
            }
    }

    /**
     * Decrypt the secret key of the persisted profile with [BiometricSdk.decrypt].
     *
     * @param cipher Cipher object to use for decrypting the secret key
     * @param persistedProfile Persisted profile that contains the secret key
     * @return The PIN or passphrase, or null if the profile has no secret key
     */
    private suspend fun decryptPinOrPassphrase(
        cipher: Cipher,
        persistedProfile: PersistedProfile
    ): String? {
        // A missing secret key is both logged and tracked under the same constant. The null return
        // makes fingerprintLogin give back an Unexpected failure.
        val secretKey = persistedProfile.secretKey ?: run {
            logger.error(SignInAnalyticConstants.Login.Error.secretKeyMissing())
            analyticsHandler.track(SignInAnalyticConstants.Login.Error.secretKeyMissing())
            return null
        }
        // Logged before decryption, so it appears even when decrypt fails.
        logger.debug(
            decodeString(
                (-60 - ExpandableListView.getPackedPositionChild(0L)).toByte(),
                Color.rgb(0, 0, 0) + 2092464860,
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toShort(),
                1412548256 - SystemClock.uptimeMillis().sign,
                (ViewConfiguration.getWindowTouchSlop() shr 8) - 41
            ).intern()
        )
        // The decrypt result is passed through as it is; a null here leads fingerprintLogin to the
        // same Unexpected failure as a missing secret key.
        return biometricSdk
            .decrypt(cipher, secretKey)
    }

    /**
     * If the access token exists, store it through the biometric SDK as the profile's fingerprint
     * auth method, otherwise log and report an error.
     * @param userIsRecognized Whether the login ended in a challenge; selects the error message
     * @param writeResult ID of the persisted profile to update
     * @param accessToken Access token that was returned
     */
    private suspend fun updateTouchIdAccessToken(
        userIsRecognized: Boolean,
        writeResult: String,
        accessToken: String?
    ) {
        // Without a token there is nothing to store, so the chosen message is logged and reported,
        // and the profile's auth method is not written.
        if (accessToken == null) {
            val message = if (!userIsRecognized) {
                decodeString(
                    (TextUtils.indexOf("", "", 0) + 73).toByte(),
                    View.MeasureSpec.getSize(0) + 2075687790,
                    floatSign(TypedValue.complexToFloat(0)).toShort(),
                    1412548263 - floatSign(TypedValue.complexToFraction(0, 0f, 0f)),
                    Color.argb(0, 0, 0, 0) - 41
                ).intern()
            } else {
                decodeString(
                    (47 - TextUtils.indexOf("", "", 0, 0)).toByte(),
                    2075687738 - SystemClock.uptimeMillis().sign,
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort(),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1412548263,
                    Color.alpha(0) - 41
                ).intern()
            }
            // Each decoded message is interned, so repeated calls reuse one String instance for
            // the same text.
            logger.error(message)
            // The error is both logged and reported to the error handler, so it shows up in each
            // of them.
            errorHandler.report(message)
            // This return stops before observeResults, so no partly built auth method is saved.
            return
        }

        // The SDK's result for the token is what gets stored, not the raw accessToken. A null
        // result is reported and ends the update without writing.
        val storedAccessToken = biometricSdk
            .observeResults(accessToken) ?: run {
            // The biometric SDK returned no result for the token
            errorHandler.report(
                decodeString(
                    (-6 - Process.getElapsedCpuTime().sign).toByte(),
                    Process.getElapsedCpuTime().sign + 2075687839,
                    Drawable.resolveOpacity(0, 0).toShort(),
                    1412548225 - (ViewConfiguration.getTapTimeout() shr 16),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 41
                ).intern()
            )
            // This return skips updatePreferredAuthMethod, so the profile keeps whatever auth
            // method it already had.
            return
        }

        // writeResult holds the profile ID; the profile's preferred method is set to Fingerprint
        // with the token returned by the SDK.
        persistedProfileAuthMethodUseCase.updatePreferredAuthMethod(
            writeResult,
            PreferredAuthMethod.Fingerprint(storedAccessToken)
        )
    }
}
