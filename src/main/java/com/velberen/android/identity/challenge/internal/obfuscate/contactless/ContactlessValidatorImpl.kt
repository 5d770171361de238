/*
 * Turns a contactless card check into a ContactlessValidationResult. validate builds a
 * ChallengeSession for the client, sends the card data through OneTimePinRemote.validateBypass,
 * records an analytics event and then either returns Success or hands the error to mapError.
 * mapError checks connectivity causes first, then parses the body into an EApiError and matches
 * its helpUrl and HTTP code against an ordered chain of predicates. The companion's predicates and
 * the header lookup compare against strings built at run time by decodeChars and decodeInts, whose
 * steps are reached through methods from MethodCache invoked by reflection.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.contactless

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.BlockCursor
import cipher.CharCursor
import cipher.MethodCache
import com.velberen.android.identity.challenge.analytics.EventConstants
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.network.OneTimePinRemote
import com.velberen.android.identity.contactless.ContactlessCardType
import com.velberen.android.identity.contactless.ContactlessValidationResult
import com.velberen.android.identity.contactless.ContactlessValidator
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.networking.internal.EApiError
import com.velberen.android.identity.networking.internal.NetworkResponse
import com.velberen.android.identity.networking.internal.NetworkStackUtils
import com.velberen.android.identity.networking.internal.toEApiError
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import java.lang.reflect.Method
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * [ContactlessValidator] that validates a contactless card through [OneTimePinRemote] and maps
 * the error response to a [ContactlessValidationResult].
 */
internal class ContactlessValidatorImpl(
    private val eventHandler: KeyPairEventHandler,
    private val oneTimePinRemote: OneTimePinRemote,
    private val sessionCreator: suspend (clientId: String) -> ChallengeSession,
) : ContactlessValidator {

    /**
     * Runs one card check end to end and always returns a result rather than throwing for a server
     * error; suspends while the session is created and while the network call runs.
     */
    override suspend fun validate(
        clientId: String,
        cardNumber: String,
        cardExpiry: String,
        pinCode: String,
        otpToken: String?,
        stateToken: String?,
        cardType: ContactlessCardType,
    ): ContactlessValidationResult {
        // A new session is requested on every call, so nothing is cached between validations.
        val session = sessionCreator(clientId)
        // The session's own token takes precedence; the caller's value is only a fallback.
        val resolvedStateToken = session.stateToken ?: stateToken

        // The resolved state token goes to the remote, not the raw parameter; the call returns
        // either an Expected or an Error response instead of throwing.
        val networkResponse = oneTimePinRemote.validateBypass(
            cardNumber,
            session,
            cardExpiry,
            resolvedStateToken,
            otpToken,
        )
        // The event is recorded before the outcome is mapped, so it fires for every response; its
        // success flag is true only for an Expected response.
        eventHandler.record(
            EventConstants.Validate.describe(
                ChallengeType.NFC_CARD,
                networkResponse is NetworkResponse.Expected,
                cardType
            )
        )

        // NetworkResponse has just these two branches here, so the when needs no else.
        return when (networkResponse) {
            is NetworkResponse.Expected -> ContactlessValidationResult.Success
            is NetworkResponse.Error<*> -> mapError(networkResponse)
        }
    }

    /**
     * Maps a failed response to a Failure subtype; the first matching rule wins, and any exception
     * thrown while mapping ends as Fatal.
     */
    private fun mapError(error: NetworkResponse.Error<*>): ContactlessValidationResult {
        // Everything below runs inside this try, so a failure in parsing, header handling or
        // string building becomes Fatal carrying the exception's message.
        try {
            // Connectivity failures are reported before the error body is parsed.
            val cause = error.exception.cause
            // Only the direct cause is checked: an UnknownHostException or SocketTimeoutException
            // wrapped one level deeper, or thrown as the error itself, is not treated as a
            // connectivity failure.
            if (cause != null && cause.isConnectivityError()) {
                return ContactlessValidationResult.Failure.ConnectivityError
            }

            // A missing response, or a body that yields no EApiError, gives Unknown without
            // running any of the predicates.
            val eApiError = error.response?.toEApiError()
                ?: return ContactlessValidationResult.Failure.Unknown

            // Order matters: isForbidden matches every 403, so it must stay after all the specific
            // 403 checks or they would all turn into Fatal.
            return when {
                // Requires code 409 as well as the matching helpUrl; the same helpUrl with any
                // other code falls through to later rules.
                eApiError.isRateLimitLocked() -> ContactlessValidationResult.Failure.RateLimitLocked
                eApiError.isResyncFailure() -> {
                    // Headers are normalized first so the lookup key built just below matches
                    // however the server wrote the header name.
                    val headers = error.response?.headers?.let { NetworkStackUtils.normalizeHeaders(it) }
                    val headerValue = headers?.get(
                        decodeInts(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 22,
                            intArrayOf(),
                        ).intern()
                    )
                    // A header may arrive as a collection (its first entry is taken), as null, or
                    // as a single value turned into text with toString.
                    val resyncValue = when (headerValue) {
                        is Collection<*> -> (headerValue as List<*>).firstOrNull() as String?
                        null -> null
                        else -> headerValue.toString()
                    }
                    // A resync failure with no usable header value throws here; the catch at the
                    // end turns it into Fatal with this exception's message.
                    if (resyncValue.isNullOrEmpty()) {
                        throw IllegalStateException(
                            decodeChars(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                KeyEvent.getModifierMetaStateMask().toByte() + 55,
                                95 - (ViewConfiguration.getEdgeSlop() shr 16),
                            ).intern()
                        )
                    }
                    // The header value is carried in the result so the caller can act on it.
                    ContactlessValidationResult.Failure.ResyncNeeded(resyncValue)
                }
                eApiError.isMetalCard() -> ContactlessValidationResult.Failure.MetalCard
                eApiError.isWrongCard() -> ContactlessValidationResult.Failure.WrongCard
                eApiError.isLostStolenCard() -> ContactlessValidationResult.Failure.LostStolenCard
                eApiError.isClosedCard() -> ContactlessValidationResult.Failure.ClosedCard
                eApiError.isNotRecentCard() -> ContactlessValidationResult.Failure.NotRecentCard
                eApiError.isInactiveCard() -> ContactlessValidationResult.Failure.InactiveCard
                eApiError.isExpiredCard() -> ContactlessValidationResult.Failure.ExpiredCard
                eApiError.isEarlyReplacementCard() -> ContactlessValidationResult.Failure.EarlyReplacementCard
                eApiError.isReplacedCard() -> ContactlessValidationResult.Failure.ReplacedCard
                // Unlike its neighbours, hasResyncFailed checks only helpUrl, so it matches
                // whatever the status code is.
                eApiError.hasResyncFailed() -> ContactlessValidationResult.Failure.ResyncFailure
                // These cases give Fatal with an empty message, unlike the catch branch, which
                // passes the exception's message through.
                eApiError.isFatalError() || eApiError.isForbidden() ->
                    ContactlessValidationResult.Failure.Fatal("")
                else -> ContactlessValidationResult.Failure.Unknown
            }
        } catch (e: Exception) {
            // e.message may be null, so Fatal can carry null here.
            return ContactlessValidationResult.Failure.Fatal(e.message)
        }
    }

    /**
     * Holds the data tables and the helpers that build comparison strings at run time; all of it
     * is shared by every instance.
     */
    private companion object {
        /**
         * Byte table read by decodeName after its first byte.
         */
        private val NAME_BYTES = byteArrayOf()
        /**
         * Source characters for decodeChars, read from the offset each caller passes.
         */
        private val ENCODED_CHARS = charArrayOf()
        /**
         * Fixed key passed to the second per-character step of decodeChars.
         */
        private val CHAR_KEY = 6868616751375250838L
        /**
         * Key table for decodeInts; its length sets how many round keys that function has.
         */
        private val KEY_SCHEDULE = intArrayOf()

        /**
         * Only these two exception types count as connectivity errors; other IOExceptions do not.
         */
        fun Throwable.isConnectivityError(): Boolean =
            this is UnknownHostException ||
                this is SocketTimeoutException

        /**
         * Each predicate builds its comparison string at call time and interns it; the comparison
         * uses ==, which in Kotlin is equals, so interning does not change the result.
         */
        fun EApiError.isRateLimitLocked(): Boolean =
            helpUrl == decodeChars(
                (27032 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                6 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                30 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
            ).intern() && code == 409

        /**
         * A resync failure needs code 403 and a matching helpUrl, and it is checked before the
         * other 403 card states.
         */
        fun EApiError.isResyncFailure(): Boolean =
            helpUrl == decodeInts(
                6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                intArrayOf(-1772460778, 353436667, 1024687935, 1614892863),
            ).intern() && code == 403

        fun EApiError.isMetalCard(): Boolean =
            helpUrl == decodeChars(
                (Process.getGidForName("") + 14908).toChar(),
                AudioTrack.getMinVolume().compareTo(0.0f) + 6,
                25 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
            ).intern() && code == 403

        /**
         * Two different helpUrl values both count as a wrong card, but only with code 409.
         */
        fun EApiError.isWrongCard(): Boolean =
            (helpUrl == decodeChars(
                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                36 - View.resolveSizeAndState(0, 0, 0),
            ).intern() ||
                helpUrl == decodeChars(
                    View.combineMeasuredStates(0, 0).toChar(),
                    6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    42 - TextUtils.getCapsMode("", 0, 0),
                ).intern()) && code == 409

        fun EApiError.isLostStolenCard(): Boolean =
            helpUrl == decodeChars(
                TextUtils.indexOf("", "", 0).toChar(),
                6 - (Process.myPid() shr 22),
                19 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
            ).intern() && code == 403

        fun EApiError.isClosedCard(): Boolean =
            helpUrl == decodeChars(
                View.MeasureSpec.getSize(0).toChar(),
                6 - TextUtils.indexOf("", "", 0, 0),
                Gravity.getAbsoluteGravity(0, 0),
            ).intern() && code == 403

        fun EApiError.isNotRecentCard(): Boolean =
            helpUrl == decodeInts(
                (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                intArrayOf(),
            ).intern() && code == 403

        fun EApiError.isInactiveCard(): Boolean =
            helpUrl == decodeChars(
                ((ViewConfiguration.getScrollBarSize() shr 8) + 47472).toChar(),
                6 - KeyEvent.keyCodeFromString(""),
                (ViewConfiguration.getEdgeSlop() shr 16) + 12,
            ).intern() && code == 403

        fun EApiError.isExpiredCard(): Boolean =
            helpUrl == decodeInts(
                6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                intArrayOf(),
            ).intern() && code == 403

        fun EApiError.isEarlyReplacementCard(): Boolean =
            helpUrl == decodeChars(
                (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                TextUtils.indexOf("", "", 0, 0) + 6,
                TextUtils.indexOf("", "", 0, 0) + 6,
            ).intern() && code == 403

        fun EApiError.isReplacedCard(): Boolean =
            helpUrl == decodeInts(
                6 - Color.red(0),
                intArrayOf(),
            ).intern() && code == 403

        fun EApiError.hasResyncFailed(): Boolean =
            helpUrl == decodeInts(
                5 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                intArrayOf(),
            ).intern() ||
                helpUrl == decodeInts(
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                    intArrayOf(),
                ).intern()

        fun EApiError.isFatalError(): Boolean =
            helpUrl == decodeInts(
                6 - (ViewConfiguration.getScrollBarSize() shr 8),
                intArrayOf(),
            ).intern() && code == 403

        /**
         * Catch-all for code 403 whatever the helpUrl; mapError relies on it coming last.
         */
        fun EApiError.isForbidden(): Boolean = code == 403

        // Decodes an obfuscated string stored in ENCODED_CHARS, starting at the given offset.
        fun decodeChars(key: Char, length: Int, offset: Int): String {
            // Shared cursor whose index drives both loops below.
            val cursor = CharCursor()
            val values = LongArray(length)
            cursor.index = 0
            // Nothing in this loop body writes cursor.index except the third reflective call, so
            // the loop depends on that call to move the index forward.
            while (cursor.index < length) {
                val position = cursor.index
                // Reads ENCODED_CHARS at offset + position, so offset + length must not pass the
                // end of the table.
                val encoded = ENCODED_CHARS[offset + position]
                val charValue = try {
                    // Each step first asks MethodCache for a Method by id and resolves it only
                    // when none is returned, then invokes it with a null receiver, so the target
                    // must be static.
                    var method = MethodCache.lookup(660603269)
                    if (method == null) {
                        method = MethodCache.resolve(
                            SystemClock.elapsedRealtime().compareTo(0L) + 29,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 771,
                            (Process.getElapsedCpuTime().compareTo(0L) + 38417).toChar(),
                            -1012313643,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps errors in InvocationTargetException; rethrowing the
                    // cause lets the caller see the invoked method's own exception.
                    throw e.cause ?: e
                }
                // The second step mixes the first step's value with the character's position,
                // CHAR_KEY and the caller's key, so the same source character yields different
                // output at different positions.
                val decodedValue = try {
                    var method = MethodCache.lookup(-2045371220)
                    if (method == null) {
                        method = MethodCache.resolve(
                            ImageFormat.getBitsPerPixel(0) + 33,
                            192 - (KeyEvent.getMaxKeyCode() shr 16),
                            (65160 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            ),
                        )
                    }
                    (method as Method).invoke(null, charValue, position.toLong(), CHAR_KEY, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Results are kept as Long until the whole string has been processed.
                values[position] = decodedValue
                // Invoked with the cursor as both arguments and its return ignored; this is the
                // call the loop relies on to change cursor.index.
                try {
                    var method = MethodCache.lookup(-1967682321)
                    if (method == null) {
                        method = MethodCache.resolve(
                            KeyEvent.getModifierMetaStateMask().toByte() + 18,
                            2182 - TextUtils.indexOf("", '0', 0, 0),
                            (ImageFormat.getBitsPerPixel(0) + 32850).toChar(),
                            1853807807,
                            false,
                            decodeName(0, 0x34, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass resets the same cursor and narrows every stored value to a
            // character.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // Narrowing keeps the low 16 bits: for example 0x10041L becomes Int 0x10041 and
                // then char 0x0041.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    var method = MethodCache.lookup(-1967682321)
                    if (method == null) {
                        method = MethodCache.resolve(
                            -16777199 - Color.rgb(0, 0, 0),
                            (Process.myTid() shr 22) + 2183,
                            (32849 - TextUtils.indexOf("", "", 0)).toChar(),
                            1853807807,
                            false,
                            decodeName(0, 0x34, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Decodes an obfuscated string packed two characters per int, using a 16-round Feistel scheme.
        fun decodeInts(length: Int, encoded: IntArray): String {
            // The cursor holds the loop index plus the left and right halves of the current 64-bit
            // block.
            val cursor = BlockCursor()
            val block = CharArray(4)
            // Each int carries two 16-bit characters, so the output has twice as many slots as
            // encoded has entries.
            val output = CharArray(encoded.size * 2)
            val firstPass = IntArray(KEY_SCHEDULE.size)
            // Each KEY_SCHEDULE entry goes through the same reflective method; this array sets the
            // size of keys below.
            for (index in KEY_SCHEDULE.indices) {
                firstPass[index] = try {
                    var method = MethodCache.lookup(-1091570964)
                    if (method == null) {
                        method = MethodCache.resolve(
                            16 - AudioTrack.getMaxVolume().compareTo(0.0f),
                            597 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 54783).toChar(),
                            1512481468,
                            false,
                            decodeName(0, 7, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                        )
                    }
                    (method as Method).invoke(null, KEY_SCHEDULE[index]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // keys must hold at least 18 entries, because indices 0 to 15 feed the rounds and 16
            // and 17 the final step.
            val keys = IntArray(firstPass.size)
            val schedule = IntArray(KEY_SCHEDULE.size)
            for (index in KEY_SCHEDULE.indices) {
                schedule[index] = try {
                    var method = MethodCache.lookup(-1091570964)
                    if (method == null) {
                        method = MethodCache.resolve(
                            15 - TypedValue.complexToFloat(0).compareTo(0.0f),
                            597 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (54782 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)).toChar(),
                            1512481468,
                            false,
                            decodeName(0, 7, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                        )
                    }
                    (method as Method).invoke(null, KEY_SCHEDULE[index]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // keys receives the values computed from KEY_SCHEDULE; it is the same array for every
            // block.
            System.arraycopy(schedule, 0, keys, 0, keys.size)
            cursor.index = 0
            // Entries are read in pairs at cursor.index and cursor.index + 1, so encoded needs an
            // even size for the last pair to exist.
            while (cursor.index < encoded.size) {
                // Splits each int into its high and low 16 bits: 0x12345678 gives 0x1234 and
                // 0x5678, and the next line rejoins them to 0x12345678.
                block[0] = (encoded[cursor.index] shr 16).toChar()
                block[1] = encoded[cursor.index].toChar()
                block[2] = (encoded[cursor.index + 1] shr 16).toChar()
                block[3] = encoded[cursor.index + 1].toChar()
                cursor.left = (block[0].code shl 16) + block[1].code
                cursor.right = (block[2].code shl 16) + block[3].code
                // keys is the same array before and after every block, so any change permuteKeys
                // makes to it carries into later blocks.
                BlockCursor.permuteKeys(keys)
                // Sixteen rounds: the left half is XORed with that round's key and mixed, the
                // reflective call computes the new right half, and the old right half becomes the
                // new left.
                for (step in 0 until 16) {
                    cursor.left = cursor.left xor keys[step]
                    val mixed = BlockCursor.roundFunction(cursor.left)
                    val next = try {
                        var method = MethodCache.lookup(-359089511)
                        if (method == null) {
                            method = MethodCache.resolve(
                                29 - (ViewConfiguration.getTapTimeout() shr 16),
                                View.combineMeasuredStates(0, 0) + 1754,
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                240249545,
                                false,
                                decodeName(0, 2, 0),
                                arrayOf<Class<*>?>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java,
                                ),
                            )
                        }
                        (method as Method).invoke(null, cursor, mixed, cursor, cursor) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Halves are swapped after every round, which is why one extra swap follows
                    // the loop.
                    cursor.left = cursor.right
                    cursor.right = next
                }
                // Undoes the swap left over from the last round before the two final keys are
                // applied.
                val swapped = cursor.left
                cursor.left = cursor.right
                cursor.right = swapped
                // keys[16] goes to the right half and keys[17] to the left, in that fixed pairing.
                cursor.right = cursor.right xor keys[16]
                cursor.left = cursor.left xor keys[17]
                // ushr keeps the high 16 bits free of sign extension; toChar then keeps only the
                // low 16 bits.
                block[0] = (cursor.left ushr 16).toChar()
                block[1] = cursor.left.toChar()
                block[2] = (cursor.right ushr 16).toChar()
                block[3] = cursor.right.toChar()
                BlockCursor.permuteKeys(keys)
                // Four characters are written from cursor.index * 2, so each pair of ints fills
                // four output slots.
                output[cursor.index * 2] = block[0]
                output[cursor.index * 2 + 1] = block[1]
                output[cursor.index * 2 + 2] = block[2]
                output[cursor.index * 2 + 3] = block[3]
                // Invoked with the cursor as both arguments; the while loop depends on this call
                // to move cursor.index to the next pair.
                try {
                    var method = MethodCache.lookup(-2047896294)
                    if (method == null) {
                        method = MethodCache.resolve(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 24,
                            914 - ((Process.getThreadPriority(0) + 20) shr 6),
                            (MotionEvent.axisFromString("") + 51743).toChar(),
                            1629930826,
                            false,
                            decodeName(0, 1, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are returned, so trailing slots of the last block
            // are dropped; for example four ints give eight slots and length 6 keeps six.
            return String(output, 0, length)
        }

        // Builds the reflective member name used by MethodCache.resolve.
        fun decodeName(offset: Int, seed: Int, count: Int): String {
            // Builds a Latin-1 string whose first byte is 117 - seed and whose later bytes each
            // subtract the next NAME_BYTES entry from the previous value.
            val source = NAME_BYTES
            // offset selects where to start in NAME_BYTES, four entries per step, after the first
            // four.
            var position = offset * 4 + 4
            var value = 117 - seed
            // count 0 gives a size of 1, so the loop returns after writing the first byte and
            // never reads NAME_BYTES.
            val size = count * 4 + 1
            val bytes = ByteArray(size)
            var written = 0
            while (true) {
                // toByte keeps the low 8 bits, so a value outside the byte range wraps before
                // being stored.
                bytes[written] = value.toByte()
                if (++written == size) {
                    // Returns as soon as size bytes are written; ISO-8859-1 maps each byte to the
                    // character with the same code.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Only reached when size is above 1, so position must stay inside NAME_BYTES for
                // count * 4 further entries.
                val next = source[position]
                position++
                value = -next + value
            }
        }
    }
}
