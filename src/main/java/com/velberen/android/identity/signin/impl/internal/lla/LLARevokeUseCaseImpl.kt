/*
 * Revokes long-lived access. revoke checks the requireProfile flag and the active persisted
 * profile, publishes a revoke event, calls the remote and maps its result into a
 * LongLivedAccessRevokeResult. Every failure goes through errorResult, which reports to the error
 * handler, publishes an error event and returns a Failure. Success publishes a success event
 * instead. Message texts are built at call time by decrypt in the companion object, which turns a
 * byte array into a String through decode using char transforms that are resolved reflectively and
 * cached in MethodCache.
 */
package com.velberen.android.identity.signin.impl.internal.lla

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.signin.LongLivedAccessRevokeResult
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import com.velberen.android.identity.signin.lla.LLA
import com.velberen.android.identity.signin.networking.internal.AltAuthRevokeRemote
import com.velberen.android.identity.signin.networking.internal.altauth.AltAuthRevokeResult
import java.lang.reflect.Method
import support.IndexHolder
import support.MethodCache

/**
 * @hide
 * This class is responsible for handling long lived revocation requests. Events are published
 * for the revoke request and for its outcome. Errors are reported through the error handler and
 * returned as failures. Otherwise, if the revocation is successful it is reported as such.
 *
 * @property errorHandler Error handler
 * @property keyPairEventHandler Key pair event handler
 * @property signInEvents Event builder for any SignIn specific events
 * @property persistedProfileManager Profile manager
 * @property altAuthRevokeRemote Remote used to revoke long lived access
 * @property requireProfile When false, the revoke fails with an error before the remote is called
 */
internal class LLARevokeUseCaseImpl(
    identityLogger: IdentityLogger,
    private val errorHandler: ErrorHandler,
    private val keyPairEventHandler: KeyPairEventHandler,
    private val signInEvents: SignInEvents,
    private val persistedProfileManager: PersistedProfileManager,
    private val altAuthRevokeRemote: AltAuthRevokeRemote,
    private val requireProfile: Boolean
) : LLARevokeUseCase {

    /**
     * Created once per instance from the injected IdentityLogger, and used here only for the
     * verbose trace at the start of revoke.
     */
    private val logger = identityLogger.classLogger(LLARevokeUseCaseImpl::class)

    /**
     * @suppress
     */
    override suspend fun revoke(action: LLA.RevokeAction): LongLivedAccessRevokeResult {
        // The trace text is built by decrypt on every call rather than stored in a field.
        logger.verbose(decrypt(byteArrayOf(1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 0, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0, 0, 1, 1, 1), false))

        // The profile is read and write is called before the requireProfile check, so both calls
        // happen even when the revoke then fails early.
        val signOutProfile = persistedProfileManager.getActiveProfile()
        val blankedProfile = signOutProfile?.write()
        // With requireProfile false, the revoke fails through errorResult without publishing the
        // revoke event.
        if (!requireProfile) {
            return errorResult(decrypt(byteArrayOf(), true))
        }
        // A null from write also ends in errorResult, including when there is no active profile,
        // because the safe call yields null. Only a non-null value leads to the remote call.
        return if (blankedProfile != null) {
            // The revoke event is published before the remote call, so observers see it even when
            // the remote then fails. The outcome event follows from toLongLivedResult.
            keyPairEventHandler.handle(signInEvents.revokeEvent())
            altAuthRevokeRemote.revoke(action).toLongLivedResult()
        } else {
            errorResult(decrypt(byteArrayOf(), true))
        }
    }

    /**
     * ApiError and UnknownError prefer the message carried by the error or its cause and fall back
     * to a decoded default. ConnectivityError always uses a fixed decoded message. Every branch
     * publishes an outcome event through success or errorResult.
     */
    @Suppress("TYPEALIAS_EXPANSION_DEPRECATION")
    private fun AltAuthRevokeResult.toLongLivedResult(): LongLivedAccessRevokeResult =
        when (this) {
            is AltAuthRevokeResult.Success ->
                success()

            is AltAuthRevokeResult.Failure.ApiError ->
                errorResult(this.error.message ?: decrypt(byteArrayOf(0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1), false))

            is AltAuthRevokeResult.Failure.ConnectivityError ->
                errorResult(decrypt(byteArrayOf(0, 0, 1, 1, 1, 0, 1, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1), false))

            is AltAuthRevokeResult.Failure.UnknownError ->
                errorResult(this.cause?.message ?: decrypt(byteArrayOf(), false))
        }

    /**
     * Publishes the success event first and then returns the Success object; run only groups the
     * two steps into one expression.
     */
    private fun success(): LongLivedAccessRevokeResult =
        run {
            keyPairEventHandler.handle(signInEvents.successEvent())
            LongLivedAccessRevokeResult.Success
        }

    /**
     * Reports to the error handler with a decoded string as its first argument and the message as
     * details. It then publishes an error event carrying the same message and returns
     * ErrorOccurred wrapping a Throwable built from it. Nothing is thrown to the caller; the
     * failure exists only in the returned value.
     */
    private fun errorResult(
        message: String
    ): LongLivedAccessRevokeResult.Failure {
        errorHandler.report(
            decrypt(byteArrayOf(0, 1, 1, 0, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 0), true),
            details = message
        )
        keyPairEventHandler.handle(signInEvents.errorEvent(message))
        return LongLivedAccessRevokeResult.Failure.ErrorOccurred(Throwable(message))
    }

    companion object {
        /**
         * Source characters that decode slices from. The field is null until initKeyChars runs in
         * the companion init, and decode skips its per-char mapping when it is null.
         */
        private var keyChars: CharArray? = null
        /**
         * Byte table read by methodName; when it is null, methodName changes its start value and
         * read position.
         */
        private val methodNameTable: ByteArray? = byteArrayOf()

        /**
         * Runs once when the companion is first used, so keyChars is set before any decrypt call
         * made from this class.
         */
        init {
            initKeyChars()
        }

        private fun initKeyChars() {
            keyChars = charArrayOf()
        }

        // Decodes an encoded string literal and interns it.
        private fun decrypt(bytes: ByteArray, reverse: Boolean): String {
            // decode writes its result into this one-slot array instead of returning it. The slot
            // is then cast to String and interned, so equal decoded texts share one instance.
            val out = arrayOfNulls<Any>(1)
            decode(bytes, reverse, intArrayOf(), out)
            return (out[0] as String).intern()
        }

        // Decodes a slice of the key chars into out[0]; the char transforms are looked up reflectively.
        private fun decode(bytes: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            // The first loop below has no increment of its own. It relies on the reflective call
            // that receives this holder at the end of each iteration to move the index forward.
            val holder = IndexHolder()
            // params supplies four values in order: the offset and length of the slice taken from
            // the key chars, a shift subtracted from every char, and a rotation amount.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = keyChars
            if (source != null) {
                val mapped = CharArray(source.size)
                // Each key char goes through a one-argument static method that is resolved once
                // and cached under a fixed id. Results go into a fresh array, so keyChars itself
                // is left unchanged.
                for (i in source.indices) {
                    val c = source[i]
                    try {
                        var method = MethodCache.cached(1596916003)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = MethodCache.resolve(
                                40 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                118 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                (31112 - Color.red(0)).toChar(), -1142533773, false, "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        mapped[i] = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the invoked method. Rethrowing the
                        // cause surfaces the original exception, or the Throwable itself when
                        // there is no cause.
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            // Only the slice of length chars starting at offset is kept; for example, offset 2 and
            // length 3 on "abcdef" yields "cde".
            var chars = CharArray(length)
            System.arraycopy(source, offset, chars, 0, length)
            if (bytes != null) {
                val decoded = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    // Each byte picks which of two two-argument transforms applies at that
                    // position: 1 selects one, any other value selects the other. Both transforms
                    // receive the current char and the previously decoded char, and bytes must
                    // hold at least length entries.
                    if (bytes[holder.index] == 1.toByte()) {
                        val index = holder.index
                        val current = chars[holder.index]
                        try {
                            var method = MethodCache.cached(-1572799673)
                            if (method == null) {
                                val zero: Byte = 0
                                method = MethodCache.resolve(
                                    35 - Process.getGidForName(""),
                                    View.resolveSize(0, 0) + 532,
                                    Color.blue(0).toChar(), 1183427351, false,
                                    methodName(zero, zero.toInt(), zero.toShort()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            decoded[index] = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val index = holder.index
                        val current = chars[holder.index]
                        try {
                            var method = MethodCache.cached(953205604)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val zero: Byte = 0
                                val one = (zero + 1).toByte()
                                method = MethodCache.resolve(
                                    ImageFormat.getBitsPerPixel(0) + 25,
                                    345 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                    (Gravity.getAbsoluteGravity(0, 0) + 3705).toChar(), -602303692, false,
                                    methodName(zero, one.toInt(), (one - 1).toShort()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            decoded[index] = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // previous takes the decoded output rather than the input, so each position
                    // depends on every earlier result.
                    previous = decoded[holder.index]
                    try {
                        var method = MethodCache.cached(-898039892)
                        if (method == null) {
                            method = MethodCache.resolve(
                                30 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                253 - ((Process.getThreadPriority(0) + 20) shr 6),
                                TextUtils.getOffsetBefore("", 0).toChar(), 783396860, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Moves the first rotation chars to the end. With length 5 and rotation 2, split is 3,
            // so "abcde" becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Runs after rotation; for example, "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1]
                    holder.index++
                }
                chars = reversed
            }
            // Runs last; each char code drops by shift, so a shift of 1 turns 'b' into 'a'.
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    chars[holder.index] = chars[holder.index] - shift
                    holder.index++
                }
            }
            out[0] = String(chars)
        }

        // Builds a lookup name from the method name table.
        private fun methodName(b: Byte, i: Int, s: Short): String {
            var value = 106 - i
            val last = b * 4
            var position = s * 4 + 4
            val table = methodNameTable
            val result = ByteArray(last + 1)
            var index = 0
            if (table == null) {
                // With no table, the start value is negated and offset by last, and reading begins
                // one entry later.
                value = -value + last
                position++
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value = -table!![position] + value
                position++
            }
        }
    }
}
