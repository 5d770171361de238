/*
 * Shows an androidx biometric prompt bound to a cipher and routes its outcome into a per-key
 * results store that callers observe as a Flow. authenticate gets or creates the key's wrapper,
 * builds a BiometricPrompt whose callback writes to that wrapper, and launches it. Failures other
 * than cancellation are logged, reported and sent to the same wrapper. The prompt field is the
 * shared state: isAvailable checks it, authenticate sets it and cancelAuthentication clears it.
 */
package com.velberen.android.identity.signin.biometric.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.signin.biometric.BiometricPromptConfig
import com.velberen.android.identity.signin.biometric.BiometricPromptManager
import com.velberen.android.identity.signin.biometric.BiometricPromptResult
import com.velberen.android.identity.signin.biometric.BiometricPromptResultsStore

import decoder.CharDecoder

import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors

import javax.crypto.Cipher

import kotlinx.coroutines.flow.Flow

import o.MediaBrowserCompat

/**
 * Implementation of [BiometricPromptManager]
 */
internal class BiometricPromptManagerImpl(
    private val identityLogger: IdentityLogger,
    private val errorHandler: ErrorHandler,
    private val resultsStore: BiometricPromptResultsStore,
) : BiometricPromptManager {

    /**
     * The logger tag is built by decodeString when the object is constructed, so any failure in
     * that reflective path surfaces at construction time.
     */
    private val classLogger = identityLogger.classLogger(
        decodeString(SystemClock.currentThreadTimeMillis().compareTo(-1L), charArrayOf())
    )

    /**
     * Assigned only after launchPrompt returns without throwing, because the also block runs
     * before the assignment; cleared only by cancelAuthentication.
     */
    private var prompt: BiometricPrompt? = null

    /**
     * Stays false after authenticate has stored a prompt until cancelAuthentication drops it.
     */
    override fun isAvailable(): Boolean = prompt == null

    override fun authenticate(
        owner: FragmentActivity,
        promptConfig: BiometricPromptConfig,
        cipher: Cipher,
        key: String,
    ) {
        // Fetched before the try so the catch block can deliver a failure to the same wrapper that
        // resultsFor(key) exposes.
        val flow = resultsStore.getOrCreateWrapper(key)
        try {
            // Each call creates a new single-thread executor, so the callback runs off the calling
            // thread.
            prompt = BiometricPrompt(
                owner,
                Executors.newSingleThreadExecutor(),
                BiometricPromptAuthenticationCallback(flow, identityLogger)
            ).also { biometricPrompt ->
                launchPrompt(promptConfig, cipher, biometricPrompt)
            }
        } catch (e: Exception) {
            // Cancellations are dropped silently: nothing is logged, reported or sent to the flow
            // for them.
            if (e !is CancellationException) {
                classLogger.error(e, e.message)

                errorHandler.reportDefault(
                    decodeString(1 - Gravity.getAbsoluteGravity(0, 0), charArrayOf()),
                    message = decodeString(-KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()),
                    throwable = e,
                )
                // Lets collectors of resultsFor(key) receive a failure instead of waiting for a
                // callback that will not come.
                flow.sendResult(BiometricPromptResult.Failure.ExceptionOccurred(e))
            }
        }
    }

    /**
     * Returns true only when a prompt was held; that prompt is cancelled and dropped so
     * isAvailable turns true again. With no prompt it does nothing and returns false.
     */
    fun cancelAuthentication(): Boolean {
        prompt?.let { prompt ->
            prompt.cancelAuthentication()
            this.prompt = null
            return true
        }
        return false
    }

    /**
     * Uses the same wrapper lookup as authenticate, so both sides meet on the same key.
     */
    override fun resultsFor(key: String): Flow<BiometricPromptResult> = resultsStore.getOrCreateWrapper(key).flow

    private fun launchPrompt(
        config: BiometricPromptConfig,
        cipher: Cipher,
        prompt: BiometricPrompt,
    ) {
        val builder = BiometricPrompt.PromptInfo.Builder()

        builder.setTitle(config.title)

        // Subtitle and description are optional; null leaves the builder default.
        if (config.subtitle != null) {
            builder.setSubtitle(config.subtitle)
        }
        if (config.description != null) {
            builder.setDescription(config.description)
        }

        // Required because only BIOMETRIC_STRONG is allowed and device credential is not;
        // PromptInfo.Builder.build() throws without a negative button in that case.
        builder.setNegativeButtonText(config.cancelTitle)
        // Lets passive modalities such as face finish without an extra confirm tap.
        builder.setConfirmationRequired(false)
        // Authentication with a CryptoObject requires strong biometrics.
        builder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)

        prompt.authenticate(
            builder.build(),
            BiometricPrompt.CryptoObject(cipher)
        )
    }

    private companion object {
        private val methodNameTable = byteArrayOf()
        private const val METHOD_NAME_SEED = 77
        private const val STRING_KEY = -6576438102379352981L

        /**
         * Decodes an obfuscated string through helpers that are resolved at runtime by reflection.
         */
        private fun decodeString(length: Int, chars: CharArray): String {
            val state = CharDecoder()
            // The first four chars of the buffer serve as a repeating key; the text to return
            // fills the rest.
            val buffer = CharDecoder.prepare(STRING_KEY xor -0x2815a0cf8937602L, chars, length)
            state.index = 4
            while (state.index < buffer.size) {
                state.offset = state.index - 4
                val position = state.index
                // The current char is XORed with one of the first four chars chosen by index
                // modulo 4; for example index 6 pairs with buffer[2].
                val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = STRING_KEY
                try {
                    // The helper is first looked up by a single id; only when that returns null is
                    // it resolved again with the longer argument list.
                    var transform = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (transform == null) {
                        val first = (METHOD_NAME_SEED and 3).toByte()
                        val second = (first - 1).toByte()
                        transform = MediaBrowserCompat.CoroutineDebuggingKt(
                            25 - Color.red(0),
                            1833 - ImageFormat.getBitsPerPixel(0),
                            (38002 - View.combineMeasuredStates(0, 0)).toChar(),
                            1668763518,
                            false,
                            methodName(first.toShort(), second.toInt(), second.toInt()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // invoke with a null receiver calls a static method taking three longs; its
                    // Char result overwrites the current position.
                    buffer[position] = (transform as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Unwraps the InvocationTargetException that Method.invoke adds, so the
                    // helper's own exception propagates.
                    throw e.cause ?: e
                }
                try {
                    // Nothing else in the loop changes state.index, so the loop ends only if this
                    // call, given the state object twice, moves it forward.
                    var advance = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (advance == null) {
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                            31 - (ViewConfiguration.getTapTimeout() shr 16),
                            Color.red(0) + 436,
                            (31774 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                            -2022676224,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four key chars at the front.
            return String(buffer, 4, buffer.size - 4)
        }

        /**
         * Builds the name of a reflectively looked up helper method.
         */
        private fun methodName(seed: Short, start: Int, size: Int): String {
            // Starts from seed * 2 + 118 and derives each later byte by subtracting the next table
            // entry from the running value; the bytes are read as ISO-8859-1.
            var value = seed * 2 + 118
            val table = methodNameTable
            var index = start * 3 + 4
            val scaled = size * 4
            // Length is 1 - size * 4, so size 0 gives one byte and last 0: the first byte is
            // returned without reading the table.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                val next = table[index]
                index++
                value = -next + value
            }
        }
    }
}
