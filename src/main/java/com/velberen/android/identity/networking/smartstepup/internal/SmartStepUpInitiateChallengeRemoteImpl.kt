/*
 * Sends a smart step-up initiate challenge through the identity builder API and turns the reply
 * into a SmartStepUpInitiateResponse wrapped in a Result. initiate reads the current challenge
 * session, returns early when the session has no scope, builds a nested request body from the
 * session and the caller's request, and then calls send or submit depending on bypassNetwork.
 * Replies are converted by toInitiateResponse. Log and error texts come from the private decode
 * helper, which works in pairs over a character table through methods that MethodCache looks up at
 * run time.
 */
package com.velberen.android.identity.networking.smartstepup.internal

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.CipherState
import cipher.MethodCache
import com.velberen.android.identity.kotlinx.unwrap
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.identitybuilder.IdentityBuilderStatefulApi
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.SmartStepUpInitiateChallengeRemote
import com.velberen.android.identity.networking.identitybuilder.data.IdentityBuilderApiResponse
import com.velberen.android.identity.networking.smartstepup.data.ChallengeSession
import com.velberen.android.identity.networking.smartstepup.data.ErrorInformation
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeRequest
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeResponse
import com.velberen.android.identity.networking.smartstepup.data.Serialization
import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpInitiateResponse
import com.velberen.android.identity.networking.smartstepup.internal.serialization.HeadInitiate
import com.velberen.android.identity.networking.smartstepup.internal.serialization.PayloadInitiate
import com.velberen.android.identity.networking.smartstepup.internal.serialization.PolicyParametersInitiate
import com.velberen.android.identity.networking.smartstepup.internal.serialization.PolicyResponseBodyInitiateDeserializer
import com.velberen.android.identity.networking.smartstepup.internal.serialization.SmartStepUpInitiateRequest
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Collaborators are fixed at construction except identityBuilderApi, which is a var, so a
 * reassignment takes effect on the next initiate call; the session is never stored and is fetched
 * again for every call.
 */
internal class SmartStepUpInitiateChallengeRemoteImpl(
    var identityBuilderApi: IdentityBuilderStatefulApi,
    private val serialization: Serialization,
    private val sessionProvider: suspend () -> ChallengeSession?,
    private val bypassNetwork: Boolean,
    logger: IdentityLogger,
) : SmartStepUpInitiateChallengeRemote {
    /**
     * The injected logger is wrapped once so that every message from initiate is tagged with this
     * class.
     */
    private val logger: ClassLogger = logger.classLogger(SmartStepUpInitiateChallengeRemoteImpl::class)

    /**
     * The type parameters only tie the request to its adapter and the response adapter to the
     * reply payload; the returned response itself is not generic.
     */
    override suspend fun <InitiateRequestType : Any?, InitiateResponseType : Any?> initiate(
        request: InitiateChallengeRequest<InitiateRequestType>,
        requestAdapter: JsonAdapter<InitiateChallengeRequest<InitiateRequestType>>,
        responseAdapter: JsonAdapter<InitiateChallengeResponse<InitiateResponseType>>,
    ): kotlin.Result<SmartStepUpInitiateResponse> {
        // One session snapshot is taken per call, and the scope, client id, references, device
        // attributes and headers all come from it, so they stay consistent even if the provider
        // changes later.
        val session = sessionProvider()

        logger.verbose(
            decode(
                44 - View.combineMeasuredStates(0, 0),
                (SystemClock.elapsedRealtime().sign + 101).toByte(),
                charArrayOf(),
            ).intern(),
            request,
            session,
        )

        // A null session and a session without scopeValue are handled alike: a warning is logged
        // and a failure returned before any serializer is built or any request is sent. Past this
        // check the compiler treats session and its scopeValue as non-null.
        if (session?.scopeValue == null) {
            logger.warn(
                decode(
                    View.resolveSize(0, 0) + 35,
                    (55 - TextUtils.indexOf("", "", 0)).toByte(),
                    charArrayOf(),
                ).intern(),
            )

            // The failure is returned as a value rather than thrown, so callers see it through the
            // Result just like transport errors.
            return Result.failure(
                IllegalStateException(
                    decode(
                        24 - KeyEvent.keyCodeFromString(""),
                        (54 - View.resolveSizeAndState(0, 0, 0)).toByte(),
                        charArrayOf(),
                    ).intern(),
                ),
            )
        }

        // The body serializer comes from the injected Serialization instance, while the
        // deserializer below comes from the Serialization type itself, so only the request side
        // depends on the injected object.
        val payloadSerializer = serialization.initiateRequestBodySerializer(requestAdapter)

        val deserializer = Serialization.initateDeserializer(responseAdapter)

        // clientIdValue is passed in the head's email slot, next to the scope as identifier and
        // the request's challenge type.
        val challengeId = session.clientIdValue
        val head = HeadInitiate(
            type = request.challengeType,
            identifier = session.scopeValue,
            email = challengeId,
        )

        // Device attributes are passed through unchanged. References fall back to an empty list so
        // the payload never carries a null list.
        val device = session.deviceAttributesValue

        // This step runs outside the try below, so a null body from toBody throws
        // IllegalArgumentException to the caller instead of becoming a Result.failure. The same
        // holds for errors from sessionProvider or from building the serializers.
        val requestBodyObject = requireNotNull(payloadSerializer.toBody(
            SmartStepUpInitiateRequest(
                PolicyParametersInitiate(
                    head,
                    PayloadInitiate(
                        referenceIds = session.references ?: listOf(),
                        deviceAttributes = device,
                        request = request,
                    ),
                ),
            ),
        ))

        // Anything thrown while sending, unwrapping or deserializing the reply is logged and
        // returned as Result.failure, so the network path of initiate reports its errors through
        // the Result.
        return try {
            // When bypassNetwork is false the body goes through send, which also receives an
            // sdkVersion string. When it is true it goes through submit with the same body and
            // headers and no version.
            val result = when (bypassNetwork) {
                false -> identityBuilderApi.send(
                    body = requestBodyObject,
                    headers = session.mapForSession(true),
                    sdkVersion = decode(
                        17 - MotionEvent.axisFromString(""),
                        (signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 106).toByte(),
                        charArrayOf(),
                    ).intern(),
                )

                // Both branches build headers with mapForSession(true), so header content does not
                // depend on the bypass flag.
                true -> identityBuilderApi.submit(
                    body = requestBodyObject,
                    headers = session.mapForSession(true),
                )
            }

            // Only the value that unwrap yields is mapped: each reply is converted and logged
            // before being returned, and a failure already held by that result passes through map
            // untouched.
            result.unwrap().map { response ->
                val initiateResponse = response.toInitiateResponse(deserializer)
                logger.verbose(
                    decode(
                        Color.alpha(0) + 23,
                        (59 - Gravity.getAbsoluteGravity(0, 0)).toByte(),
                        charArrayOf(),
                    ).intern(),
                    initiateResponse,
                )
                initiateResponse
            }
        } catch (throwable: Throwable) {
            // The error is logged with the throwable attached, and the same throwable is returned,
            // not wrapped.
            logger.error(
                throwable,
                decode(
                    27 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 117).toByte(),
                    charArrayOf(),
                ).intern(),
            )
            Result.failure(throwable)
        }
    }

    /** The initiate answer: the initiate policy's answer, or the server's (or transport's) failure. */
    private fun IdentityBuilderApiResponse.toInitiateResponse(
        deserializer: PolicyResponseBodyInitiateDeserializer<*>,
    ): SmartStepUpInitiateResponse = when (this) {
        is IdentityBuilderApiResponse.Success -> SmartStepUpInitiateResponse.Success(deserializer.deserialize(body), body, null)
        is IdentityBuilderApiResponse.Failure ->
            SmartStepUpInitiateResponse.Failure(error.statusCode, error.message, error.toErrorInformation(), null)
        is IdentityBuilderApiResponse.Invalid ->
            SmartStepUpInitiateResponse.Failure(error.statusCode, error.message, error.toErrorInformation(), null)
        is IdentityBuilderApiResponse.Error.Unexpected ->
            SmartStepUpInitiateResponse.Failure(code, message, ErrorInformation(code.toString(), message.orEmpty()), null)
        // FlowCompleted has no status or body, so it becomes a Failure with status 0, an empty
        // error code, and the receiver's simple class name as both message and description.
        IdentityBuilderApiResponse.FlowCompleted ->
            SmartStepUpInitiateResponse.Failure(0, javaClass.simpleName, ErrorInformation("", javaClass.simpleName), null)
    }

    /**
     * Holds the state and helpers used only by decode and methodName to build the log, exception
     * and version strings used in initiate.
     */
    private companion object {
        /**
         * Byte steps read by methodName, which subtracts each one in turn from a running value.
         */
        private val cipherBytes = byteArrayOf()
        /**
         * Source characters for decode's lookup table, one table entry per character.
         */
        private val alphabet = charArrayOf()
        /**
         * Passed by its code to a looked-up helper, whose char result becomes the table width in
         * decode.
         */
        private const val widthSeed = '\ucfcd'

        /**
         * NaN fails both comparisons and yields -1, while -0.0 equals 0.0 and yields 0.
         */
        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        /**
         * Float overload with the same rules: NaN gives -1 and -0.0f gives 0.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * Decodes an encoded string literal. Characters are decoded in pairs against a
         * substitution table whose entries and width are resolved through reflectively
         * loaded helpers; the result is finally XOR-ed with a fixed mask.
         */
        private fun decode(length: Int, key: Byte, encoded: CharArray): String {
            // The state object carries the pair position, the two characters and their rows and
            // columns, and is passed by reference to the looked-up helpers so they can read and
            // update it.
            val state = CipherState()

            // The table is built again on every decode call by sending each alphabet character's
            // code through a helper found under the same cache key that is used for the width.
            val table = CharArray(alphabet.size)
            for (i in alphabet.indices) {
                val c = alphabet[i]
                table[i] = try {
                    // A cached Method is used when present; otherwise MethodCache.resolve is asked
                    // for one taking a single int.
                    var method = MethodCache.cached(-1302920988)
                    if (method == null) {
                        method = MethodCache.resolve(
                            41 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            1218 - Color.blue(0),
                            signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)).toChar(),
                            1453215924,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE),
                        )
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so rethrowing the cause surfaces the original
                    // error; when there is no cause, the exception itself is rethrown.
                    throw e.cause ?: e
                }
            }

            // Width is the row length of the table seen as a grid, so an entry's flat index is row
            // times width plus column.
            val width = try {
                var method = MethodCache.cached(-1302920988)
                if (method == null) {
                    method = MethodCache.resolve(
                        ExpandableListView.getPackedPositionForChild(0, 0).sign + 42,
                        1217 - ExpandableListView.getPackedPositionChild(0L),
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        1453215924,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Integer.TYPE),
                    )
                }
                ((method as Method).invoke(null, widthSeed.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val result = CharArray(length)
            val pairedLength: Int
            // An odd length leaves the last character without a partner, so it is only shifted by
            // key. For length 5, pairedLength is 4 and result[4] is encoded[4] minus key.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (encoded[pairedLength].code - key).toChar()
            } else {
                pairedLength = length
            }

            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // Two equal characters are not looked up in the table; each is just shifted
                    // down by key.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - key).toChar()
                        result[state.index + 1] = (state.second.code - key).toChar()
                    } else {
                        // The row and column fields of state checked below are not set anywhere in
                        // this method before that point, so they hold whatever CipherState and
                        // these helper calls leave there.
                        val column = try {
                            var method = MethodCache.cached(655524774)
                            if (method == null) {
                                method = MethodCache.resolve(
                                    ExpandableListView.getPackedPositionForGroup(0).sign + 23,
                                    1925 - MotionEvent.axisFromString(""),
                                    (TextUtils.indexOf("", '0') + 4346).toChar(),
                                    -1009003530,
                                    false,
                                    methodName(0, 3, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                    ),
                                )
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width, state, state, width, state,
                                state, width, state, state, width, state,
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        // Same column: the first index comes from a helper, and the second is
                        // computed directly. With width 5, secondRow 2 and secondColumn 3,
                        // secondIndex is 2*5+3 = 13.
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                var method = MethodCache.cached(41266691)
                                if (method == null) {
                                    val size = cipherBytes.size.toByte()
                                    method = MethodCache.resolve(
                                        ViewConfiguration.getGlobalActionKeyTimeout().sign + 67,
                                        1150 - (ViewConfiguration.getTouchSlop() shr 8),
                                        ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 41096).toChar(),
                                        -423821741,
                                        false,
                                        methodName(0, size.toInt(), (size - 4).toByte().toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Integer.TYPE, Any::class.java,
                                        ),
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width, width, state, state,
                                    width, width, state, width, state,
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one place left, wrapping around. Adding
                            // width before the modulo keeps the result non-negative, so with width
                            // 5, column 0 becomes (0+5-1)%5 = 4. The moved columns stay in state.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Different row and column: the columns are swapped across the two
                            // rows. With width 5, (row 1, column 0) and (row 3, column 4) give
                            // indices 1*5+4 = 9 and 3*5+0 = 15.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Moves to the next pair; pairedLength is even, so index+1 never passes it.
                    state.index += 2
                }
            }

            // Every position, including a lone trailing character and equal pairs, is XORed with
            // 0x359a last. Applying the same mask twice gives back the original value.
            var position = 0
            while (position < length) {
                result[position] = (result[position].code xor 0x359a).toChar()
                position++
            }
            return String(result)
        }

        // Builds the name of a reflectively loaded helper method.
        private fun methodName(sizeFactor: Int, base: Int, offset: Short): String {
            // Each output byte is the running value: it starts at base*2+113 and, for each later
            // byte, decreases by the next cipherBytes entry, read from index 4-offset*2 onward.
            var value = base * 2 + 113
            val bytes = cipherBytes
            var index = 4 - offset * 2
            // The output length is 1-sizeFactor*4, so sizeFactor -1 gives a five-byte name.
            // ISO_8859_1 maps each byte to one char, so the name has that many characters.
            val size = 1 - sizeFactor * 4
            val out = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                // The size check comes before any cipherBytes read, so a length-one name is
                // returned without reading that array.
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val b = bytes[index]
                index++
                value = -b + value
                position = next
            }
        }
    }
}
