/*
 * Turns biometric sign-in and the password fallback into one stream of credential capture results.
 * captureCredentialBiometric gets a decrypting cipher on the scope. Then, on the main dispatcher,
 * it stores the encrypted token and shows the biometric prompt, or opens the password dialog when
 * no cipher came back. Prompt outcomes observed in init are tracked for analytics, turned into a
 * CredentialCaptureResult by decrypting the stored token, and sent into an unbounded channel that
 * backs results. The stored token is shared state: it is written before the prompt and cleared
 * after each converted outcome, so one biometric capture should finish before the next begins.
 */
package com.velberen.android.identity.credentialcapture.internal

import com.velberen.android.identity.logging.extensions.classLogger
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.credentialcapture.analytics.AnalyticConstants
import com.velberen.android.identity.credentialcapture.api.CredentialCapture
import com.velberen.android.identity.credentialcapture.api.CredentialCaptureResult
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.signin.biometric.BiometricPromptConfig
import com.velberen.android.identity.signin.biometric.BiometricPromptResult
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.biometric.CipherResult
import com.velberen.android.identity.signin.forgots.ForgotsClientConfig

import java.lang.reflect.Method

import javax.crypto.Cipher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import protection.MethodCache
import protection.StringCipher

/**
 * Implements both the public capture API and the result listener, so outcomes from the prompt and
 * from the password dialog meet in the same channel. The default passwordDialogLauncher hands the
 * scope and dispatchers to a lambda class; a different launcher can be injected instead.
 */
internal class CredentialCaptureImpl(
    private val biometricSdk: BiometricSdk,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val scope: CoroutineScope,
    private val dispatchers: IdentityDispatchers,
    logger: IdentityLogger,
    private val forgotsClientConfig: ForgotsClientConfig,
    private val passwordDialogLauncher: (FragmentManager) -> Unit = { fragmentManager ->
        CredentialCaptureImplExternalSyntheticLambda0(scope, dispatchers).invoke(fragmentManager)
    },
) : CredentialCapture, CredentialCaptureResultListener {

    private val log: ClassLogger = logger.classLogger(CredentialCaptureImpl::class)
    // With unlimited capacity, trySend in onResult does not fail because the buffer is full, and
    // results wait here until a collector arrives.
    private val resultsChannel: Channel<CredentialCaptureResult> = Channel(Channel.UNLIMITED)
    // receiveAsFlow shares one channel among collectors, so each result reaches only one of them
    // rather than every collector.
    override val results: Flow<CredentialCaptureResult> = resultsChannel.receiveAsFlow()

    // Holds the token between showing the prompt and receiving its outcome;
    // asCredentialCaptureResult resets it to null.
    private var encryptedToken: String? = null

    init {
        val decoded = arrayOfNulls<Any>(1)
        // Fills decoded[0] with the string used as the key for observing prompt results; the first
        // argument is the length handed to decryptString.
        decryptString(1 - (Process.myTid() shr 22), charArrayOf(), decoded)
        // Unrecognised attempts are dropped before analytics and conversion, so one failed touch
        // neither ends the capture nor clears the stored token.
        biometricSdk.observeResults((decoded[0] as String).intern())
            .filterNot { it == BiometricPromptResult.Failure.BiometricReceivedButNotRecognized }
            .onEach {
                trackAnalytic(it)
                onResult(asCredentialCaptureResult(it))
            }
            .launchIn(scope)
    }


    // Maps Success to a token decryption and every other outcome to a biometric failure. In both
    // cases it clears encryptedToken afterwards, so a later prompt outcome cannot reuse it.
    private suspend fun asCredentialCaptureResult(
        biometricPromptResult: BiometricPromptResult
    ): CredentialCaptureResult {
        return when (biometricPromptResult) {
            is BiometricPromptResult.Success -> {
                decryptToken(biometricPromptResult.cipher, encryptedToken)
            }
            else -> CredentialCaptureResult.Failure.Biometric
        }.also { encryptedToken = null }
    }

    @Suppress("MagicNumber")
    private suspend fun decryptToken(cipher: Cipher?, encryptedToken: String?): CredentialCaptureResult {
        // A null token means no capture stored one before this outcome; this is logged and
        // tracked, and counted as a biometric failure.
        return if (encryptedToken == null) {
            val message = arrayOfNulls<Any>(1)
            decryptString(-TextUtils.indexOf("", '0'), charArrayOf(), message)
            log.info((message[0] as String).intern())
            analyticsHandler.track(AnalyticConstants.BiometricsDialog.Error.encryptedTokenNull)
            CredentialCaptureResult.Failure.Biometric
        } else {
            try {
                // The SDK uses the cipher unlocked by the prompt. A null result and a thrown
                // exception both become Failure.Biometric, each with its own analytic.
                when (val decryptedToken = biometricSdk.decryptToken(cipher, encryptedToken)) {
                    null -> {
                        val message = arrayOfNulls<Any>(1)
                        decryptString(Color.argb(0, 0, 0, 0) + 1, charArrayOf(), message)
                        log.info((message[0] as String).intern())
                        analyticsHandler.track(AnalyticConstants.BiometricsDialog.Error.decryptTokenNull)
                        CredentialCaptureResult.Failure.Biometric
                    }
                    else -> {
                        CredentialCaptureResult.Success.Biometric(decryptedToken)
                    }
                }
            } catch (e: Exception) {
                val message = arrayOfNulls<Any>(1)
                decryptString(KeyEvent.getDeadChar(0, 0) + 1, charArrayOf(), message)
                // The exception is passed to the logger along with the decoded message, and to the
                // analytic.
                log.info(e, (message[0] as String).intern())
                analyticsHandler.track(AnalyticConstants.BiometricsDialog.Error.decryptTokenException(e))
                CredentialCaptureResult.Failure.Biometric
            }
        }
    }

    // Any cipher failure is tracked first; toCipher then turns it into null, and that null sends
    // showBiometricPrompt to the password path.
    private suspend fun getDecryptCipher(): Cipher? {
        return biometricSdk.decryption()
            .also { checkForErrors(it) }
            .toCipher()
    }

    private fun showBiometricPrompt(
        activity: FragmentActivity,
        cipher: Cipher?,
        maskedUsername: String?,
    ) {
        // Without a decrypting cipher the password is asked for instead.
        if (cipher == null) return captureCredentialPassword(activity)
        // Title and cancel text come from resources; the masked username becomes the prompt's
        // description.
        val title = activity.getString(
            com.velberen.android.identity.credentialcapture.ids.R.string.cc_fingerprint_dialog_title
        )
        val cancelText = activity.getString(android.R.string.cancel)

        val callingClient = arrayOfNulls<Any>(1)
        // The decoded string is used as the request key for this authentication.
        decryptString(1 - (Process.myPid() shr 22), charArrayOf(), callingClient)
        biometricSdk.authenticate(
            activity = activity,
            cipher = cipher,
            config = BiometricPromptConfig(
                title = title,
                cancelTitle = cancelText,
                description = maskedUsername
            ),
            requestKey = (callingClient[0] as String).intern()
        )
    }

    private fun CipherResult.toCipher(): Cipher? {
        return if (this is CipherResult.Success) cipher else null
    }

    // The when is exhaustive over CipherResult, so a new failure subtype must be given an analytic
    // here before this compiles.
    private fun checkForErrors(cipherResult: CipherResult) {
        val analytic = when (cipherResult) {
            is CipherResult.Failure.KeyInvalidException ->
                AnalyticConstants.BiometricsDialog.Error.decryptCipherKeyInvalid
            is CipherResult.Failure.IllegalBlockSizeException ->
                AnalyticConstants.BiometricsDialog.Error.decryptCipherIllegalBlockSize
            is CipherResult.Failure.UnknownException ->
                AnalyticConstants.BiometricsDialog.Error.decryptCipherUnknown
            is CipherResult.Success -> null
        }
        analytic?.let { analyticsHandler.track(it) }
    }

    // Each prompt outcome is mapped to at most one analytic. Lockout is rebuilt as a Failure.Error
    // from its code and message, so it reuses the generic error analytic.
    private fun trackAnalytic(biometricResult: BiometricPromptResult) {
        val analytic = when (biometricResult) {
            is BiometricPromptResult.Success -> AnalyticConstants.BiometricsDialog.Action.SUBMIT
            is BiometricPromptResult.Failure.Canceled -> AnalyticConstants.BiometricsDialog.Action.CANCEL
            is BiometricPromptResult.Failure.ExceptionOccurred -> {
                AnalyticConstants.BiometricsDialog.Error.exceptionOccurred(biometricResult.exception)
            }
            is BiometricPromptResult.Failure.Error -> {
                AnalyticConstants.BiometricsDialog.Error.error(biometricResult)
            }
            is BiometricPromptResult.Failure.BiometricReceivedButNotRecognized -> null
            is BiometricPromptResult.Failure.Lockout -> {
                AnalyticConstants.BiometricsDialog.Error.error(
                    BiometricPromptResult.Failure.Error(biometricResult.code, biometricResult.message)
                )
            }
        }
        analytic?.let { analyticsHandler.track(it) }
    }

    override fun captureCredentialBiometric(
        fragmentActivity: FragmentActivity,
        maskedUsername: String,
        encryptedToken: String,
    ) {
        // The cipher lookup runs on the scope's dispatcher. Storing the token and showing the
        // prompt happen on the main dispatcher, because the prompt needs the activity's UI thread.
        scope.launch {
            getDecryptCipher().let {
                withContext(dispatchers.main) {
                    // The token is stored even when the cipher is null and the password dialog
                    // opens instead. It then stays until the next prompt outcome is converted.
                    this@CredentialCaptureImpl.encryptedToken = encryptedToken
                    showBiometricPrompt(fragmentActivity, it, maskedUsername)
                }
            }
        }
    }

    override fun captureCredentialPassword(activity: FragmentActivity) {
        passwordDialogLauncher(activity.supportFragmentManager)
    }

    override fun onResult(result: CredentialCaptureResult) {
        // The result of trySend is ignored; with unlimited capacity it can only fail once the
        // channel is closed.
        resultsChannel.trySend(result)
    }

    companion object {
        // The password dialog launcher's body, reached through CredentialCaptureImpl$$ExternalSyntheticLambda0.
        internal fun onFragmentManager(scope: CoroutineScope, dispatchers: IdentityDispatchers, fragmentManager: FragmentManager) =
            scope.launch(block = captureCredentials(dispatchers, fragmentManager))


        private val METHOD_NAME_BYTES = byteArrayOf()
        private const val METHOD_NAME_SEED = 131
        private const val STRING_KEY = 3878297180440163047L

        /** Decodes an obfuscated string literal and stores it in out[0]. */
        private fun decryptString(length: Int, encoded: CharArray, out: Array<Any?>) {
            // The unpacked array keeps four leading key chars, followed by the encoded text.
            val state = StringCipher()
            val chars = StringCipher.unpack(STRING_KEY xor 0xfd7ea5f3076c89feUL.toLong(), encoded, length)
            // Decoding starts after the four key chars, and state.offset tracks the position
            // inside the text.
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each char is XORed with one of the four key chars in rotation. At index 6, for
                // example, 6 % 4 = 2, so chars[2] is used.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = STRING_KEY
                val decodedChar = try {
                    // The method is looked up by id in the cache and loaded only on a miss, so
                    // reflection setup runs once per id.
                    var method = MethodCache.cached(-2017583314)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val seed = (METHOD_NAME_SEED and 5).toByte()
                        val shift = (seed - 1).toByte()
                        method = MethodCache.load(
                            25 - View.getDefaultSize(0, 0),
                            1834 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            (38002 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                            1668763518,
                            false,
                            methodName(seed.toInt(), shift, shift.toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE),
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap the callee's exception, so its cause is rethrown when
                    // present.
                    throw e.cause ?: e
                }
                // The decoded char overwrites the encoded one in place, which the final String
                // constructor relies on.
                chars[position] = decodedChar
                // Nothing else in the loop changes state.index, so the loop ends only if this call
                // moves it forward.
                try {
                    var method = MethodCache.cached(1673083216)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodCache.load(
                            TextUtils.getOffsetAfter("", 0) + 31,
                            436 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            (31775 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                            -2022676224,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four key chars and builds the string from the decoded rest.
            out[0] = String(chars, 4, chars.size - 4)
        }

        /** Builds the name of a reflectively looked-up method from [METHOD_NAME_BYTES]. */
        private fun methodName(seed: Int, length: Byte, start: Short): String {
            // Each output byte is the running value; the next source byte is then added to it. The
            // size is length * 4 + 1, so with length 0 the size is 1 and the method returns after
            // one byte without reading the source.
            var index = start * 2 + 4
            val source: ByteArray? = METHOD_NAME_BYTES
            var value = seed * 2 + 118
            val size = length * 4 + 1
            val result = ByteArray(size)
            var position: Int
            // METHOD_NAME_BYTES is declared as a non-null array, so the else branch runs here.
            if (source == null) {
                val previous = index
                index++
                value += previous
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (++position == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Reads the source starting at start * 2 + 4. Each call needs size - 1 bytes
                // available from that index.
                val next = source!![index]
                index++
                value = next + value
            }
        }
    }
}
