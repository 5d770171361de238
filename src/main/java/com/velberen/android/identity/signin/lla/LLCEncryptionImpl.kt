/*
 * Encrypts a string with an AES key requested from generateAESSecretKey on every call and returns
 * the cipher's IV and output together as one Base64 string. Key generation reports its outcome to
 * both the analytics handler and the key-pair event handler. encrypt obtains the key through
 * generateKey and initialises the one shared Cipher with it. Text constants such as the cipher
 * transformation, the key algorithm and the error prefixes are produced at runtime by decode,
 * which drives helper methods found through MethodCache and reflection. Failures in either step
 * are caught and returned as Result.failure with a prefixed message rather than thrown.
 */
package com.velberen.android.identity.signin.lla

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.crypto.analytics.CryptoAnalyticsConstants
import com.velberen.android.identity.crypto.implementation.internal.generators.generateAESSecretKey
import com.velberen.android.identity.crypto.implementation.keystore.Digest
import com.velberen.android.identity.crypto.implementation.keystore.KeyStoreAlias
import com.velberen.android.identity.events.KeyPairEventHandler

import java.lang.reflect.Method
import java.util.Base64

import javax.crypto.Cipher
import javax.crypto.SecretKey

import decoding.DecoderState
import decoding.MethodCache

/**
 * The three constructor dependencies are used only to report the key generation outcome, with
 * events supplying the event objects.
 */
class LLCEncryptionImpl(
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val keyPairEventHandler: KeyPairEventHandler,
    private val events: LLAEvents
) : LLCEncryption {
    /**
     * The format pattern and its three arguments all come from decode, and their numeric and char
     * inputs are computed from platform calls with fixed arguments.
     */
    private val transformation: String = String.format(
        decode(
            charArrayOf(),
            Color.green(0),
            Color.argb(0, 0, 0, 0).toChar(),
            charArrayOf(),
            charArrayOf()
        ).intern(),
        decode(
            charArrayOf(),
            265376558 - View.MeasureSpec.makeMeasureSpec(0, 0),
            (27122 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar(),
            charArrayOf(),
            charArrayOf()
        ).intern(),
        decode(
            charArrayOf(),
            -1874667530 - TextUtils.indexOf("", '0', 0),
            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 49037).toChar(),
            charArrayOf(),
            charArrayOf()
        ).intern(),
        decode(
            charArrayOf(),
            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 152675684,
            ExpandableListView.getPackedPositionType(0L).toChar(),
            charArrayOf(),
            charArrayOf()
        ).intern()
    )
    /**
     * This Cipher is created once, at construction, and every encrypt call re-initialises it with
     * its own key before using it.
     */
    private val cipher = Cipher.getInstance(transformation)
    private val keyStoreAlias = KeyStoreAlias.ANDROID_KEYSTORE
    private val algorithm = decode(
        charArrayOf(),
        Color.argb(0, 0, 0, 0),
        KeyEvent.normalizeMetaState(0).toChar(),
        charArrayOf(),
        charArrayOf()
    ).intern()
    private val keySize = 3
    private val digestValue = Digest.SHA256.value
    private val encoder = Base64.getEncoder()
    private val decoder = Base64.getDecoder()

    private val ivLength = 12
    private val maxLength = 128

    /**
     * Each outcome is tracked in analytics first and then passed to keyPairEventHandler, so both
     * sinks see success and failure alike.
     */
    private fun generateKey(): Result<SecretKey> {
        return try {
            // generateAESSecretKey returns a generator that the trailing call invokes, so an
            // exception from either stage lands in the catch below.
            val key = generateAESSecretKey(
                algorithm,
                keySize,
                digestValue,
                keyStoreAlias.value
            )()
            analyticsHandler.track(CryptoAnalyticsConstants.Dpop.KeyGenerateWithAesAlgorithm.success())
            keyPairEventHandler.handle(events.aesGenerateSuccess())
            Result.success(key)
        } catch (ex: Exception) {
            analyticsHandler.track(CryptoAnalyticsConstants.Dpop.KeyGenerateWithAesAlgorithm.failure(ex))
            keyPairEventHandler.handle(events.aesGenerateFailure())
            val prefix = decode(
                charArrayOf(),
                ViewConfiguration.getDoubleTapTimeout() shr 16,
                (53090 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern()
            // If ex.message is null, Kotlin string concatenation appends the text "null" after the
            // prefix.
            Result.failure(Exception(prefix + ex.message))
        }
    }

    override fun encrypt(plainText: String): Result<String> {
        return try {
            // getOrThrow rethrows the Exception built in generateKey, so the catch below wraps
            // that message in a second prefix.
            val key = generateKey().getOrThrow()
            cipher.init(Cipher.ENCRYPT_MODE, key)

            // The IV is read only after init has run in encrypt mode, and it is placed before the
            // cipher output.
            val iv = cipher.iv
            // Kotlin's toByteArray() encodes as UTF-8 by default.
            val encryptedData = cipher.doFinal(plainText.toByteArray())
            // For example, a 12-byte IV followed by 20 output bytes gives 32 bytes, which Base64
            // encodes as 44 characters.
            val encryptedText = encoder.encodeToString(iv + encryptedData)

            Result.success(encryptedText)
        } catch (ex: Exception) {
            val prefix = decode(
                charArrayOf(),
                (KeyEvent.getMaxKeyCode() shr 16) - 947447808,
                (Color.red(0) + 23336).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern()
            Result.failure(Exception(prefix + ex.message))
        }
    }

    private companion object {
        /**
         * These four seeds are XORed together into the same term for every character in decode, so
         * together they act as one fixed value.
         */
        private const val SEED_LONG = 9152226560762898225L
        private const val SEED_INT = 610746453
        private const val SEED_CHAR = '\u4055'
        private const val SEED_MASK = 0x7362222b24674055L
        /**
         * This is the byte source that methodName walks.
         */
        private val nameBytes = byteArrayOf()

        // Rebuilds a string that is stored in obfuscated form.
        private fun decode(
            keyChars: CharArray,
            shift: Int,
            mask: Char,
            encoded: CharArray,
            tableChars: CharArray
        ): String {
            // DecoderState carries the loop index and a value, and it is passed to the
            // reflectively invoked helpers.
            val state = DecoderState()
            // The copies keep the caller's arrays unchanged while the first key char and the third
            // table char are adjusted for this call.
            val keyCopy = keyChars.copyOf()
            val tableCopy = tableChars.copyOf()
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
            val decoded = CharArray(encoded.size)
            state.index = 0
            while (state.index < encoded.size) {
                try {
                    // Each helper is taken from MethodCache.lookup when cached and otherwise from
                    // MethodCache.resolve, then invoked with a null receiver as a static method.
                    val first = ((MethodCache.lookup(-191625897) ?: MethodCache.resolve(
                        60 - (Process.myPid() shr 22),
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        1408 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        1628535714,
                        false,
                        methodName(0, -1, 3),
                        arrayOf<Class<*>>(Any::class.java)
                    )) as Method).invoke(null, state) as Int
                    val second = ((MethodCache.lookup(694307626) ?: MethodCache.resolve(
                        41 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        (((Process.getThreadPriority(0) + 20) shr 6) + 5445).toChar(),
                        1488 - KeyEvent.keyCodeFromString(""),
                        -1125698081,
                        false,
                        methodName(0, -1, 1),
                        arrayOf<Class<*>>(Any::class.java)
                    )) as Method).invoke(null, state) as Int

                    // The key position cycles modulo 4; at index 5, for example, keyCopy[1] is
                    // used.
                    val firstPart = keyCopy[state.index % 4].code * 32718
                    val firstTableChar = tableCopy[first]
                    ((MethodCache.lookup(-1554994236) ?: MethodCache.resolve(
                        32 - TextUtils.getOffsetAfter("", 0),
                        (AudioTrack.getMaxVolume().compareTo(0.0f) + 18188).toChar(),
                        20 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        919983409,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )) as Method).invoke(null, state, firstPart, firstTableChar.code)

                    val secondPart = keyCopy[second].code * 32718
                    val secondTableChar = tableCopy[first]
                    val mixed = ((MethodCache.lookup(-565855552) ?: MethodCache.resolve(
                        22 - AudioTrack.getMaxVolume().compareTo(0.0f),
                        (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                        Drawable.resolveOpacity(0, 0) + 1898,
                        1270924341,
                        false,
                        methodName(0, -1, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )) as Method).invoke(null, secondPart, secondTableChar.code) as Char

                    // Writing back into both working arrays makes each character depend on the
                    // steps before it.
                    tableCopy[second] = mixed
                    // state.value is read after the three helper calls have received state.
                    keyCopy[second] = state.value
                    // The XOR result is narrowed to Int and then to Char, so only its low 16 bits
                    // reach the output.
                    decoded[state.index] = (keyCopy[second].code.toLong() xor
                            encoded[state.index].code.toLong() xor
                            (SEED_LONG xor SEED_MASK) xor
                            (SEED_INT.toLong() xor SEED_MASK).toInt().toLong() xor
                            (SEED_CHAR.code.toLong() xor SEED_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index++
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
            }
            return String(decoded)
        }

        // Builds the name used for a reflective method lookup.
        private fun methodName(b: Byte, offset: Int, s: Short): String {
            val source = nameBytes
            // Every call here passes b = 0, so out has length 1 and last is 0.
            var current = 111 - s
            val scaled = b * 4
            var position = offset + 4
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            if (source == null) {
                current = position + -last
            }
            // When index equals last on the first pass, the single byte 111 - s is written and
            // returned without reading source.
            while (true) {
                index++
                out[index] = current.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char.
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                current += -source[position]
            }
        }
    }
}
