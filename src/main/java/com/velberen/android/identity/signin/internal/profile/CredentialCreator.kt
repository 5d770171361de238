/*
 * Builds login credentials from a passcode and a user id. The passcode is hashed and encrypted,
 * the user id is encrypted, and the result is either a username-with-password credential or a
 * failure marker. When an encryption result is Unexpected, its error is logged and reported under
 * a message text built by decodeString. decodeString maps a character table through methods
 * fetched from MethodCache, then applies optional masking, rotation, reversal and shift.
 * decodeMethodName builds the names used for those fetches from NAME_BYTES.
 */
package com.velberen.android.identity.signin.internal.profile

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration

import com.velberen.android.identity.common.ProfileUtils
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.encryptor.LoginEncryptor
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger

import java.lang.reflect.Method

import stringdecoder.DecoderState
import stringdecoder.MethodCache

/**
 * The logger argument is used only to derive a class-tagged logger, and the class keeps that
 * logger instead of the original.
 */
internal class CredentialCreator(private val profileUtils: ProfileUtils, private val loginEncryptor: LoginEncryptor, private val errorHandler: ErrorHandler, logger: IdentityLogger) {
    private val logger: ClassLogger = logger.classLogger(CredentialCreator::class)

    suspend fun createCredentials(passCode: String, userId: String, rememberMeEnabled: Boolean): Credentials {
        // The hash comes from the plain passcode and is taken before encryption, so it does not
        // depend on either encryption succeeding.
        val id = profileUtils.hash(passCode)
        val passcodeResult = loginEncryptor.encryptSecret(passCode)
        val userIdResult = loginEncryptor.encrypt(userId)
        val credentials: Credentials
        // Anything other than two Expected results produces CredentialsCreationFailure. Only
        // Unexpected results are logged, and each is checked separately, so two errors are
        // reported when both fail.
        if (passcodeResult !is Result.Expected<*> || userIdResult !is Result.Expected<*>) {
            if (passcodeResult is Result.Unexpected) {
                val message = arrayOfNulls<Any>(1)
                // decodeString writes the message into slot 0 of this one-element array; that slot
                // is then cast to String and interned.
                decodeString(false, byteArrayOf(), intArrayOf(), message)
                logError((message[0] as String).intern(), passcodeResult.error)
            }
            if (userIdResult is Result.Unexpected) {
                val message = arrayOfNulls<Any>(1)
                decodeString(false, byteArrayOf(), intArrayOf(), message)
                logError((message[0] as String).intern(), userIdResult.error)
            }
            credentials = Credentials.CredentialsCreationFailure
        } else {
            // The smart casts to Expected give access to value. The passcode comes from
            // encryptSecret and the user id from encrypt, and both values are cast to String.
            credentials = Credentials.UsernameWithPassword(passcodeResult.value as String, id, rememberMeEnabled, userIdResult.value as String)
        }
        // ensureValid runs on whichever object the branches produced, including the failure
        // marker, before the object is returned.
        credentials.ensureValid()
        return credentials
    }

    /**
     * The same message and throwable go first to the local logger and then to errorHandler.
     */
    private fun logError(message: String, throwable: Throwable) {
        logger.error(throwable, message)
        errorHandler.report(message, e = throwable)
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 3
        private val ENCODED_CHARS = charArrayOf()

        // Decodes the slice of ENCODED_CHARS described by params (offset, length, shift, rotation),
        // applying the optional mask, rotation and reversal; the text is stored in out[0].
        private fun decodeString(reverse: Boolean, mask: ByteArray?, params: IntArray, out: Array<Any?>) {
            // state.index is the loop counter for the masking, reversal and shift passes. In the
            // masking pass the loop never increments it itself: the call that receives state twice
            // is left to advance it.
            val state = DecoderState()
            // params is read positionally as offset, length, shift and rotation, so it needs at
            // least four entries.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            val source = CharArray(ENCODED_CHARS.size)
            // Every character of the whole table is converted before slicing, so the work grows
            // with the table size rather than with length.
            for (i in ENCODED_CHARS.indices) {
                val encoded = ENCODED_CHARS[i]
                source[i] = try {
                    // The method is looked up by key first. Only when the lookup returns null is
                    // it loaded, using a name from decodeMethodName and a single int parameter.
                    var method: Any? = MethodCache.find(-1091839083)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val timeoutSign = if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1
                        val seed = (NAME_SEED - 3).toByte()
                        val size = NAME_BYTES.size.toByte()
                        method = MethodCache.load(timeoutSign + 14, Color.blue(0).toChar(), 553 - View.resolveSize(0, 0), 728671584, false,
                                decodeMethodName(seed.toInt(), size.toInt(), (size - 4).toByte().toInt()), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, encoded.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions in InvocationTargetException, so
                    // rethrowing the cause surfaces the original error.
                    throw e.cause ?: e
                }
            }
            var chars = CharArray(length)
            // This copies the slice [offset, offset + length). If the slice runs past the table,
            // arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(source, offset, chars, 0, length)
            if (mask != null) {
                val masked = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    // A mask byte of 1 selects one two-argument method and any other value selects
                    // the other. Both receive the current character and the previous output
                    // character, so each output depends on the one before it.
                    if (mask[state.index] == 1.toByte()) {
                        val position = state.index
                        val current = chars[state.index]
                        masked[position] = try {
                            var method: Any? = MethodCache.find(1173149903)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                                val seed = (NAME_SEED - 3).toByte()
                                val size = seed
                                method = MethodCache.load(24 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), (49293 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(), volumeSign + 692, -798382534, false,
                                        decodeMethodName(seed.toInt(), size.toInt(), size.toInt()), arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = state.index
                        val current = chars[state.index]
                        masked[position] = try {
                            var method: Any? = MethodCache.find(-748522295)
                            if (method == null) {
                                val seed = (NAME_SEED - 3).toByte()
                                val size = (seed + 2).toByte()
                                method = MethodCache.load(TextUtils.lastIndexOf("", '0') + 20, ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 61756).toChar(), 674 - (ViewConfiguration.getKeyRepeatDelay() shr 16), 1189546556, false,
                                        decodeMethodName(seed.toInt(), size.toInt(), (size - 2).toByte().toInt()), arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = masked[state.index]
                    try {
                        var method: Any? = MethodCache.find(-164207039)
                        if (method == null) {
                            val seed = NAME_SEED
                            val size = seed.toByte()
                            method = MethodCache.load((ViewConfiguration.getKeyRepeatDelay() shr 16) + 60, Gravity.getAbsoluteGravity(0, 0).toChar(), 1408 - TextUtils.getCapsMode("", 0, 0), 1672681652, false,
                                    decodeMethodName((seed - 3).toByte().toInt(), size.toInt(), (size - 3).toByte().toInt()), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = masked
            }
            // This is a left rotation. For example, "abcde" with rotation 2 gives split 3:
            // copy[0..2) goes to the tail and copy[2..5) to the head, which yields "cdeab".
            // Rotation must not exceed length, or split turns negative.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // This pass runs after rotation. For example, "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    state.index++
                }
                chars = reversed
            }
            // The shift is read again from params[2] and subtracted from each code. For example,
            // 'd' (100) with shift 3 becomes 'a' (97). Together the passes apply masking,
            // rotation, reversal and shift, in that order.
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    chars[state.index] = (chars[state.index].code - params[2]).toChar()
                    state.index++
                }
            }
            out[0] = String(chars)
        }

        // Builds the name of a reflectively loaded method from NAME_BYTES.
        private fun decodeMethodName(seed: Int, offset: Int, start: Int): String {
            // The index is incremented before each read, so the first NAME_BYTES entry used is at
            // 4 - 2 * start.
            var index = 3 - start * 2
            // The first output byte is 105 - offset. Each later byte subtracts the next NAME_BYTES
            // entry from this running Int.
            var value = 105 - offset
            val source = NAME_BYTES
            // The name length is 1 - 4 * seed, so seed must be 0 or negative; seed 0 yields a
            // one-character name.
            val length = 1 - seed * 4
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                // Only the low 8 bits of the running value are kept in each byte.
                bytes[position] = value.toByte()
                if (++position == length) {
                    break
                }
                index++
                value += -source[index]
            }
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }
}
