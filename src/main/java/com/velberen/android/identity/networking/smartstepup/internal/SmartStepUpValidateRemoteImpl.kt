/*
 * Builds a smart step-up validation request from the current challenge session, sends it through
 * the identity builder API and maps the reply into a SmartStepUpValidateResponse wrapped in a
 * Result. validate reads the session once, stops early when it has no scope value, then builds the
 * body from the challenge type, the scope and client id, the references and the request, and sends
 * it with the session's params as headers. buildSuccessResponse turns each API reply variant into
 * a success or a failure. The companion's decode supplies every log, error and SDK-version string.
 */
package com.velberen.android.identity.networking.smartstepup.internal

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.kotlinx.unwrap
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.identitybuilder.IdentityBuilderStatefulApi
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.SmartStepUpValidateRemote
import com.velberen.android.identity.networking.identitybuilder.data.IdentityBuilderApiResponse
import com.velberen.android.identity.networking.smartstepup.data.AdditionalReferenceId
import com.velberen.android.identity.networking.smartstepup.data.ChallengeSession
import com.velberen.android.identity.networking.smartstepup.data.ErrorInformation
import com.velberen.android.identity.networking.smartstepup.data.Serialization
import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpValidateResponse
import com.velberen.android.identity.networking.smartstepup.data.ValidateRequest
import com.velberen.android.identity.networking.smartstepup.data.ValidateResponse
import com.velberen.android.identity.networking.smartstepup.internal.serialization.HeadValidate
import com.velberen.android.identity.networking.smartstepup.internal.serialization.PayloadValidate
import com.velberen.android.identity.networking.smartstepup.internal.serialization.PolicyParametersValidate
import com.velberen.android.identity.networking.smartstepup.internal.serialization.PolicyResponseBodyValidateDeserializer
import com.velberen.android.identity.networking.smartstepup.internal.serialization.SmartStepUpValidateRequest
import java.lang.reflect.Method
import kotlin.math.sign
import o.MediaBrowserCompat
import o.write

/**
 * api is a var, so it can be replaced after construction; each validate call uses whatever api
 * holds when it sends.
 */
internal class SmartStepUpValidateRemoteImpl(
    var api: IdentityBuilderStatefulApi,
    private val serialization: Serialization,
    private val sessionProvider: suspend () -> ChallengeSession?,
    logger: IdentityLogger,
) : SmartStepUpValidateRemote {

    /**
     * Wraps the injected logger so every message is tagged with this class.
     */
    private val logger = logger.classLogger(SmartStepUpValidateRemoteImpl::class)

    /**
     * Exceptions thrown while sending or mapping the reply come back as Result.failure, but
     * serializer creation and body building run before the try, so their exceptions reach the
     * caller.
     */
    override suspend fun <ValidateRequestType, ValidateResponseType> validate(
        request: ValidateRequest<ValidateRequestType>,
        requestAdapter: JsonAdapter<ValidateRequest<ValidateRequestType>>,
        responseAdapter: JsonAdapter<ValidateResponse<ValidateResponseType>>,
        references: List<AdditionalReferenceId>,
    ): Result<SmartStepUpValidateResponse> {
        // The session is read once per call, so the scope, client id and headers below all come
        // from the same snapshot.
        val session = sessionProvider()

        logger.verbose(
            decode((ViewConfiguration.getJumpTapTimeout() shr 16) + 1, charArrayOf()).intern(),
            request,
            session,
        )

        // A null session and a session whose scope value is null both fail here, before any
        // serialization. After this check session is smart-cast non-null, which the later
        // session.scopeValue and session.paramsValue uses depend on.
        if (session?.scopeValue == null) {
            logger.warn(decode((ViewConfiguration.getScrollBarSize() shr 8) + 1, charArrayOf()).intern())
            return Result.failure(
                IllegalStateException(
                    decode(-ExpandableListView.getPackedPositionChild(0L), charArrayOf()).intern(),
                ),
            )
        }

        val requestBodySerializer = serialization.validateRequestBodySerializer(requestAdapter)

        // The cast erases the caller's response type so the shared deserializer factory can take
        // it. The typed validateResponse it produces is read back through a star-projected
        // deserializer.
        @Suppress("UNCHECKED_CAST")
        val responseDeserializer = Serialization.validateDeserializer(
            responseAdapter as JsonAdapter<ValidateResponse<Any>>,
        )

        // requireNotNull throws IllegalArgumentException when toBody returns null; this sits
        // outside the try, so it is not turned into a Result.
        val requestBody = requireNotNull(requestBodySerializer.toBody(
            SmartStepUpValidateRequest(
                PolicyParametersValidate(
                    head = HeadValidate(
                        challengeType = request.challengeType(),
                        first = session.scopeValue,
                        second = session.clientIdValue,
                    ),
                    payload = PayloadValidate(references, request),
                ),
            ),
        ))

        // unwrap yields a Result, and map only runs on its success value; an earlier failure
        // passes through unchanged.
        return try {
            api.send(
                body = requestBody,
                headers = session.paramsValue,
                sdkVersion = decode(-ExpandableListView.getPackedPositionForChild(0, 0).sign, charArrayOf()).intern(),
            ).unwrap().map {
                // Deserialization happens here, inside the try, so a malformed success body is
                // logged and returned as Result.failure.
                val smartStepUpResponse = it.buildSuccessResponse(responseDeserializer)
                logger.verbose(
                    decode(1 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf()).intern(),
                    smartStepUpResponse,
                )
                smartStepUpResponse
            }
        } catch (e: Throwable) {
            logger.error(e, decode(-TextUtils.indexOf("", '0', 0, 0), charArrayOf()).intern())
            Result.failure(e)
        }
    }

    /** The validate answer: the challenge's validate response, or the server's (or transport's) failure. */
    private fun IdentityBuilderApiResponse.buildSuccessResponse(
        deserializer: PolicyResponseBodyValidateDeserializer<*>,
    ): SmartStepUpValidateResponse = when (this) {
        is IdentityBuilderApiResponse.Success -> SmartStepUpValidateResponse.Success(deserializer.deserialize(body).validateResponse)
        is IdentityBuilderApiResponse.Failure ->
            SmartStepUpValidateResponse.Failure(error.statusCode, error.message.orEmpty(), error.toErrorInformation(), null)
        is IdentityBuilderApiResponse.Invalid ->
            SmartStepUpValidateResponse.Failure(error.statusCode, error.message.orEmpty(), error.toErrorInformation(), null)
        is IdentityBuilderApiResponse.Error.Unexpected ->
            SmartStepUpValidateResponse.Failure(code, message.orEmpty(), ErrorInformation(code.toString(), message.orEmpty()), null)
        // FlowCompleted carries no error, so the failure gets status 0, and the receiver's simple
        // class name serves as both message and description. Failure and Invalid keep the server's
        // error information, while Unexpected builds it from its own code and message.
        IdentityBuilderApiResponse.FlowCompleted ->
            SmartStepUpValidateResponse.Failure(0, javaClass.simpleName, ErrorInformation("", javaClass.simpleName), null)
    }

    /**
     * Holds the string-decoding helpers, which only this class uses.
     */
    private companion object {
        private val METHOD_NAME_BYTES = byteArrayOf()
        private const val STRING_KEY = -3567812898868983357L

        // Decodes an obfuscated string constant, transforming its characters through reflectively looked-up helpers.
        private fun decode(count: Int, encoded: CharArray): String {
            // state carries the loop's position and offset between the two reflective calls made
            // for each character.
            val state = write()
            val chars = write.unpack(STRING_KEY xor -0x2815a0cf8937602L, encoded, count)
            // The first four characters are a key prefix: each later character is mixed with one
            // of them and they are dropped from the result.
            state.position = 4
            // Nothing in the loop body assigns state.position; the loop only ends because the
            // second reflective call receives state and moves it forward.
            while (state.position < chars.size) {
                state.offset = state.position - 4
                val index = state.position
                // Each character is xored with chars[position % 4]; for a 9-character array,
                // positions 4 to 8 use prefix characters 0, 1, 2, 3, 0.
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = STRING_KEY
                val decoded: Char
                try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    // A lookup by id is tried first; the full descriptor lookup only runs when it
                    // returns null.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            26 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 1834,
                            (38001 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            1668763518,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE),
                        )
                    }
                    decoded = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the cause is
                    // rethrown to surface the real error.
                    throw e.cause ?: e
                }
                // The decoded character overwrites its source in place, so later positions see
                // already-decoded characters only in the prefix-independent slots.
                chars[index] = decoded
                try {
                    val stateArgs = arrayOf<Any?>(state, state)
                    var advance = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (advance == null) {
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                            31 - (ViewConfiguration.getTouchSlop() shr 8),
                            435 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (ViewConfiguration.getZoomControlsTimeout().sign + 31773).toChar(),
                            -2022676224,
                            false,
                            methodName(1, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (advance as Method).invoke(null, *stateArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four-character prefix: a 9-character array yields a 5-character string.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a reflective method name from the encoded byte table.
        private fun methodName(valueShift: Byte, indexShift: Byte, halfLength: Short): String {
            // The output always has an odd length: halfLength 0 gives 1 byte and 2 gives 5.
            val length = halfLength * 2 + 1
            var index = 4 - indexShift * 2
            var value = 120 - valueShift * 2
            val source = METHOD_NAME_BYTES
            val out = ByteArray(length)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                // With length 1, as in both calls above, this returns after the first byte and
                // source is never read.
                if (++position == length) {
                    // The hibyte constructor widens each byte to a char with a zero high byte.
                    return java.lang.String(out, 0).toString()
                }
                // Each output byte is the previous one plus the next table byte, so the table
                // stores differences, not values.
                value += source[index]
                index++
            }
        }
    }
}
