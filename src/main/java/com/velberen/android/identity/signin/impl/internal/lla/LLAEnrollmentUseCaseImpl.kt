/*
 * Enrolls the current device in long-lived access. It reads an access token from the profile
 * manager, checks the feature flag and the token, asks the alt-auth remote to enroll, then logs in
 * with the token the remote returns. Every outcome ends in successResult or failureResult, and
 * both emit the matching enrollment event. Failures are also reported to errorHandler and wrapped
 * in a Throwable. Log and fallback messages are built at runtime by the companion's decodeMasked
 * and decodeTable, which read keys set once in the companion's init block and call reflectively
 * obtained methods.
 */
package com.velberen.android.identity.signin.impl.internal.lla

import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.createClassLogger
import com.velberen.android.identity.signin.LongLivedAccessEnrollmentResult
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import com.velberen.android.identity.signin.networking.internal.AltAuthEnrollmentRemote
import com.velberen.android.identity.signin.networking.internal.altauth.AltAuthEnrollmentResult
import o.MediaBrowserCompat
import runtime.CharCipher
import o.IntBox
import java.lang.reflect.Method

/**
 * loginFunction receives the long-lived token returned by the remote, even though its parameter is
 * named userName. llaEnabled is fixed for the lifetime of the instance.
 */
internal class LLAEnrollmentUseCaseImpl(
    logger: IdentityLogger,
    private val profileManager: PersistedProfileManager,
    private val errorHandler: ErrorHandler,
    private val altAuthRemote: AltAuthEnrollmentRemote,
    private val keyPairEventHandler: KeyPairEventHandler,
    private val signInEvents: SignInEvents,
    private val loginFunction: suspend (userName: String) -> Result<String>,
    private val llaEnabled: Boolean,
    private val analyticsHandler: IdentityAnalyticsHandler
) : LLAEnrollmentUseCase {

    /**
     * Per-class logger, used only for the debug line at the start of enrollInLlaAuth.
     */
    private val classLogger: ClassLogger =
        logger.createClassLogger(LLAEnrollmentUseCaseImpl::class)

    /**
     * Runs strictly in this order: debug log, profile call, flag check, token check, analytics,
     * started event, remote enroll. Any early exit returns through failureResult, so a failed
     * event is emitted without a preceding started event.
     */
    override suspend fun enrollInLlaAuth(): LongLivedAccessEnrollmentResult {
        // The message comes from decodeTable. Its key char, length and offset are computed from
        // platform calls rather than written as literals.
        classLogger.debug(
            decodeTable(
                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 8502).toChar(),
                30 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                87 - KeyEvent.keyCodeFromString("")
            ).intern()
        )
        // Runs before the flag check, so clearAllProfiles is called on every invocation, even when
        // enrollment is disabled. A null return makes the token null through the safe call.
        val encodedAccessToken = profileManager.clearAllProfiles()?.encodedAccessToken

        // The disabled flag is checked before the token, so a disabled flag wins even when no
        // token is present.
        if (!llaEnabled) {
            return failureResult(decodeMasked(Drawable.resolveOpacity(0, 0), charArrayOf()).intern())
        }

        // A missing token fails without tracking analytics or contacting the remote.
        if (encodedAccessToken == null) {
            return failureResult(
                decodeTable(
                    (android.os.Process.myPid() shr 22).toChar(),
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 61,
                    Drawable.resolveOpacity(0, 0) + 117
                ).intern()
            )
        }

        // Analytics and the started event fire only once both checks have passed, so they mark
        // real enrollment attempts.
        analyticsHandler.track(SignInAnalyticConstants.Login.Action.llaEnrollment)
        keyPairEventHandler.onEvent(signInEvents.llaEnrollmentStarted())
        //enroll current device into lla
        return handleAltAuthResult(altAuthRemote.enroll())
    }

    /**
     * Maps each remote outcome to exactly one enrollment result. Any outcome other than Success
     * goes through failureResult.
     */
    private suspend fun handleAltAuthResult(result: AltAuthEnrollmentResult): LongLivedAccessEnrollmentResult {
        // The when has no else branch, so it must list every subtype to compile as an expression.
        return when (result) {
            is AltAuthEnrollmentResult.Success -> {
                verifySuccess(result)
            }

            is AltAuthEnrollmentResult.Failure.ApiError -> {
                // Prefers the server's message and uses decoded text only when that message is
                // null.
                failureResult(
                    result.response.message
                        ?: decodeMasked(ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern()
                )
            }

            is AltAuthEnrollmentResult.Failure.ConnectivityError -> {
                // Connectivity failures carry no message of their own, so the text always comes
                // from decodeMasked.
                failureResult(
                    decodeMasked(android.os.Process.getElapsedCpuTime().compareTo(0L) - 1, charArrayOf()).intern()
                )
            }

            is AltAuthEnrollmentResult.Failure.UnknownError -> {
                // Uses the wrapped error's message when both the error and its message are
                // non-null; otherwise it uses decoded text.
                failureResult(
                    result.error?.message
                        ?: decodeMasked(ViewConfiguration.getTapTimeout() shr 16, charArrayOf()).intern()
                )
            }
        }
    }

    /**
     * A Success from the remote still fails if it carries no token or if the follow-up login
     * fails.
     */
    private suspend fun verifySuccess(result: AltAuthEnrollmentResult.Success): LongLivedAccessEnrollmentResult {
        // The elvis operator returns from verifySuccess directly with a failure when the token is
        // null.
        val longLivedAccessToken = result.token ?: return failureResult(
            decodeTable(
                (android.os.Process.myTid() shr 22).toChar(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 49,
                AudioTrack.getMaxVolume().compareTo(0.0f) - 1
            ).intern()
        )

        // Suspends until the login completes. Its Result decides the final outcome.
        val loginResult = loginFunction(longLivedAccessToken)

        // onFailure is inline, so the return inside the lambda returns from verifySuccess and
        // skips successResult. If the error has no message, decoded text is used instead.
        loginResult.onFailure { error ->
            return failureResult(
                error.message ?: decodeTable(
                    (7650 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                    (android.os.Process.myPid() shr 22) + 38,
                    (ViewConfiguration.getEdgeSlop() shr 16) + 49
                ).intern()
            )
        }

        // Reached only when the remote returned a token and the login succeeded.
        return successResult()
    }

    /**
     * Emits the succeeded event before returning. Nothing is reported to errorHandler on this
     * path.
     */
    private fun successResult(): LongLivedAccessEnrollmentResult {
        keyPairEventHandler.onEvent(signInEvents.llaEnrollmentSucceeded())
        return LongLivedAccessEnrollmentResult.Success
    }

    /**
     * The single exit for every failure. The report and the event both carry the same message.
     */
    private fun failureResult(message: String): LongLivedAccessEnrollmentResult {

        // The first argument is decoded text, and the message is passed by name.
        errorHandler.report(
            decodeMasked(1 - SystemClock.elapsedRealtime().compareTo(0L), charArrayOf()).intern(),
            message = message
        )

        keyPairEventHandler.onEvent(signInEvents.llaEnrollmentFailed(message))
        // Wraps only the message in a new Throwable, so the cause and stack trace of any original
        // error are not carried over.
        return LongLivedAccessEnrollmentResult.Failure.ErrorOccurred(Throwable(message))
    }

    /**
     * Holds the keys and tables that the decoding helpers share. Because they are mutable
     * companion fields, every instance uses the same values.
     */
    companion object {
        /**
         * Read by decodeMasked, both directly and after an xor with a constant, to derive its
         * keys.
         */
        private var maskKey: Long = 0L
        /**
         * The encoded table that decodeTable indexes as offset plus position.
         */
        private var encodedChars: CharArray = charArrayOf()
        /**
         * Passed to the reflective mixing step in decodeTable.
         */
        private var tableKey: Long = 0L
        /**
         * Read by methodName and by the nameBytes[3] lookups that feed it.
         */
        private val nameBytes = byteArrayOf()

        init {
            // Runs once, when the companion is first initialised, before any decode helper can
            // read the keys.
            initKeys()
        }

        private fun initKeys() {
            maskKey = 2538621411824711474L
            encodedChars = charArrayOf()
            tableKey = -1256094565433798017L
        }

        // Decodes a string whose first four chars act as the rolling mask for the rest
        private fun decodeMasked(seed: Int, data: CharArray): String {
            // CharCipher.transform first produces the working array from the data and seed. From
            // index 4 on, each char is xored with one of the first four chars (position mod 4),
            // then passed with its offset and maskKey to a reflective method. Its result
            // overwrites that slot.
            val state = CharCipher()
            val chars = CharCipher.transform(maskKey xor 0xfd7ea5f3076c89feuL.toLong(), data, seed)
            state.position = 4
            while (state.position < chars.size) {
                state.offset = state.position - 4
                val index = state.position
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = maskKey
                val decoded: Char
                try {
                    // If the lookup by id yields null, a second overload is called with a name
                    // built by methodName and the parameter types, and it supplies the Method.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (method == null) {
                        val b = (nameBytes[3] - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            25 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 1834,
                            (38002 - PointF.length(0.0f, 0.0f).compareTo(0.0f)).toChar(),
                            1668763518,
                            false,
                            methodName(b, b, (b.toInt() or 0x37).toByte()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // Invoked as a static method (null receiver), taking three longs and returning
                    // a Char.
                    decoded = (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause so that the underlying exception, rather than the
                    // reflection wrapper, reaches the caller. If there is no cause, the caught
                    // throwable is rethrown as it is.
                    throw e.cause ?: e
                }
                chars[index] = decoded
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        val b = (nameBytes[3] - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            31 - (ViewConfiguration.getScrollBarSize() shr 8),
                            436 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 31774).toChar(),
                            -2022676224,
                            false,
                            methodName(b, b, (b.toInt() or 0x35).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the first four chars, which serve only as the mask. For example, a 10-char
            // array yields a 6-char string.
            return String(chars, 4, chars.size - 4)
        }

        // Decodes `length` chars of the shared table starting at `offset`
        private fun decodeTable(key: Char, length: Int, offset: Int): String {
            // The loop state lives in a mutable box, so the reflective step, which receives the
            // counter, must advance it for the loop to end.
            val counter = IntBox()
            val values = LongArray(length)
            counter.value = 0
            while (counter.value < length) {
                val index = counter.value
                // Reads the table from offset onward. For example, length 3 with offset 5 reads
                // encodedChars[5], [6] and [7].
                val encoded = encodedChars[offset + index]
                val expanded: Long
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        val b = (nameBytes[3] - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            29 - TextUtils.indexOf("", '0', 0, 0),
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 772,
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 38418).toChar(),
                            -1012313643,
                            false,
                            methodName(b, b, (b.toInt() or 0x34).toByte()),
                            arrayOf<Class<*>>(java.lang.Integer.TYPE)
                        )
                    }
                    // Expands the char's code into a Long through a reflective method that takes
                    // an int.
                    expanded = (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = index.toLong()
                val mixKey = tableKey
                val mixed: Long
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            31 - TextUtils.lastIndexOf("", '0', 0),
                            192 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (65159 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>>(
                                java.lang.Long.TYPE,
                                java.lang.Long.TYPE,
                                java.lang.Long.TYPE,
                                java.lang.Integer.TYPE
                            )
                        )
                    }
                    // Mixes the expanded value with its position, tableKey and the caller's key
                    // char.
                    mixed = (method as Method).invoke(null, expanded, position, mixKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The second pass converts these mixed longs to chars.
                values[index] = mixed
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val b = (nameBytes[3] - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            18 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                            2183 - View.getDefaultSize(0, 0),
                            (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 32848).toChar(),
                            1853807807,
                            false,
                            methodName(b, b, b),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // Reset because the first pass left the counter at length.
            counter.value = 0
            while (counter.value < length) {
                // toInt then toChar keeps only the low 16 bits. For example, 0x10041 becomes
                // 0x0041.
                chars[counter.value] = values[counter.value].toInt().toChar()
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val b = (nameBytes[3] - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            Gravity.getAbsoluteGravity(0, 0) + 17,
                            2183 - View.resolveSizeAndState(0, 0, 0),
                            (32848 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            1853807807,
                            false,
                            methodName(b, b, b),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns exactly length chars, so a length of 0 yields an empty string.
            return String(chars)
        }

        // Builds a reflective lookup name from the name byte table
        private fun methodName(start: Byte, size: Byte, base: Byte): String {
            // Produces size*4 + 1 bytes. For example, a size of 1 gives 5 bytes and reads 4
            // entries of nameBytes, starting at index 4 - start*4.
            val last = size * 4
            val bytes = nameBytes
            var index = 4 - start * 4
            // The first output byte is base + 65. Each later byte subtracts the next table entry
            // from the running value, working in Int and truncating to a byte.
            var value = base + 65
            val out = ByteArray(last + 1)
            var i = -1
            while (true) {
                i++
                out[i] = value.toByte()
                // The index check comes after the write, so the final byte is stored before
                // returning.
                if (i == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255 instead of
                    // sign-extending it.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value = -bytes[index] + value
                index++
            }
        }
    }
}
