/*
 * Sends a revoke request for a device action to a fixed URL and turns the reply into an
 * AltAuthRevokeResult. revoke wraps the action in a payload and passes it to doRevoke, which
 * serializes it, gets a public key for the extra proof claims, builds a PUT request with three
 * fixed headers and a proof header, runs it on the stack and deserializes the reply. A failed key
 * lookup or a network error comes back as a Failure result rather than as an exception. The header
 * names and values are built at runtime by decodeString, one character at a time, through methods
 * found by reflection.
 */
package com.velberen.android.identity.signin.networking.internal

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.dpop.implementation.internal.header.addDpopHeader
import com.velberen.android.identity.dpop.implementation.internal.header.buildClaims
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.networking.internal.NetworkResponse
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleStack
import com.velberen.android.identity.networking.internal.SimplerRequest
import com.velberen.android.identity.signin.AuthenticationMethod
import com.velberen.android.identity.signin.lla.LLA
import com.velberen.android.identity.signin.networking.internal.altauth.AltAuthRevokeRequestPayload
import com.velberen.android.identity.signin.networking.internal.altauth.AltAuthRevokeResult
import obfuscation.MethodCache
import obfuscation.StringDecoder
import java.lang.reflect.Method
import java.security.PublicKey

/**
 * Each call to doRevoke calls keySupplier again, and a failed Result stops the request before
 * anything is sent.
 */
internal class AltAuthRevokeRemote(
    private val stack: SimpleStack,
    private val url: String,
    private val serializer: RequestBodySerializer<AltAuthRevokeRequestPayload>,
    private val deserializer: ResponseDeserializer<AltAuthRevokeResult>,
    private val sdk: DpopSdk,
    private val keySupplier: () -> Result<PublicKey>
) {

    /**
     * The payload always uses AuthenticationMethod.LLC, with the action as the revoke value.
     */
    suspend fun revoke(
        action: LLA.RevokeAction
    ): AltAuthRevokeResult = doRevoke(
        AltAuthRevokeRequestPayload.LlaDeviceRevokePayload(
            authMethod = AuthenticationMethod.LLC,
            revokeValue = action
        )
    )

    private suspend fun doRevoke(
        payload: AltAuthRevokeRequestPayload
    ): AltAuthRevokeResult {
        val body = serializer.toBody(payload)!!
        // On failure, the supplier's exception is returned inside UnknownError, and no request is
        // built or executed.
        val collected = keySupplier()
            .getOrElse {
                return@doRevoke AltAuthRevokeResult.Failure.UnknownError(it)
            }

        // The proof header is added after the URL, headers and body, and it uses the full url as
        // its uriPath. Its extra claims come from the key fetched above.
        val response = SimplerRequest.builder()
            .url(url)
            .addHeaders()
            .put(body)
            .addDpopHeader(
                sdk = sdk,
                uriPath = url,
                { true },
                additionalClaims = buildClaims(collected),
            )
            .build()
            .let { stack.execute(it) }
            .let { deserializer.deserialize(it) }

        // An Expected reply already holds the result, so it is returned unchanged.
        return when (response) {
            is NetworkResponse.Expected -> response.value
            is NetworkResponse.Error -> {
                when {
                    // Only the cause of the error decides this, through isConnectivityError. Any
                    // other error keeps its throwable in UnknownError.
                    response.isConnectivityError() -> AltAuthRevokeResult.Failure.ConnectivityError
                    else -> AltAuthRevokeResult.Failure.UnknownError(response.throwable)
                }
            }
        }
    }

    private fun SimplerRequest.Builder.addHeaders(): SimplerRequest.Builder {
        // also returns the same builder, so the call chain in doRevoke goes on after the three
        // headers are set.
        return also { request ->
            request.header(
                decodeString(TextUtils.getOffsetBefore("", 0) + 1, charArrayOf()).intern(),
                decodeString(TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 1, charArrayOf()).intern()
            )
            request.header(
                decodeString(-TextUtils.lastIndexOf("", '0'), charArrayOf()).intern(),
                decodeString(ViewConfiguration.getScrollFriction().compareTo(0.0f), charArrayOf()).intern()
            )
            request.header(
                decodeString(1 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf()).intern(),
                decodeString((Process.myTid() shr 22) + 1, charArrayOf()).intern()
            )
        }
    }

    private fun NetworkResponse.Error.isConnectivityError(): Boolean {
        // Only the direct cause is checked, not the throwable itself. A null cause yields false,
        // so the error is reported as unknown.
        return throwable.cause?.isConnectionFailure() == true
    }

    private companion object {
        // Key of the encoded strings in this class.
        private const val STRING_KEY = -1078602911074691599L

        // Byte deltas from which the decoder method names are built.
        private val NAME_BYTES = byteArrayOf()

        // Decodes an encoded string; the text starts after the first four characters.
        private fun decodeString(length: Int, chars: CharArray): String {
            // The first four characters of the prepared array act as a repeating mask. Each later
            // character is XORed with the mask character at index % 4, and the result is passed to
            // a looked-up method along with its offset from the mask and STRING_KEY.
            val state = StringDecoder()
            val decoded = StringDecoder.prepare(STRING_KEY xor -0x2815a0cf8937602L, chars, length)
            // state.index changes only inside the step method invoked below, so that method is
            // what moves this loop forward.
            state.index = 4
            while (state.index < decoded.size) {
                state.keyIndex = state.index - 4
                val position = state.index
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val keyIndex = state.keyIndex.toLong()
                try {
                    // The cache is checked first, and the method is resolved only when the cache
                    // has no entry.
                    var charMethod: Any? = MethodCache.lookup(-2017583314)
                    if (charMethod == null) {
                        charMethod = MethodCache.resolve(
                            25 - TextUtils.getCapsMode("", 0, 0),
                            1834 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                            (KeyEvent.getDeadChar(0, 0) + 38002).toChar(),
                            1668763518,
                            false,
                            methodName(0, 0, 0),
                            arrayOf(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    decoded[position] = (charMethod as Method).invoke(null, mixed, keyIndex, STRING_KEY) as Char
                    var stepMethod: Any? = MethodCache.lookup(1673083216)
                    if (stepMethod == null) {
                        stepMethod = MethodCache.resolve(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 31,
                            Color.alpha(0) + 436,
                            (AudioTrack.getMinVolume().compareTo(0.0f) + 31774).toChar(),
                            -2022676224,
                            false,
                            methodName(0, 1, 0),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target method. Rethrowing the
                    // cause brings back the original exception.
                    throw e.cause ?: e
                }
            }
            // The four mask characters are dropped, so only the decoded text is returned.
            return String(decoded, 4, decoded.size - 4)
        }

        // Builds a method name of the given size from NAME_BYTES.
        private fun methodName(count: Int, start: Int, offset: Int): String {
            // The name is built from a start byte plus running deltas from NAME_BYTES. For
            // example, methodName(0, 0, 0) has length 1 and returns the single byte 120 as
            // ISO-8859-1 text without reading NAME_BYTES. methodName(0, 1, 0) returns the single
            // byte 118 in the same way.
            var index = 3 - offset * 2
            val length = count * 2 + 1
            var value = 120 - start * 2
            val bytes = ByteArray(length)
            var written = 0
            while (true) {
                index++
                bytes[written++] = value.toByte()
                if (written == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += NAME_BYTES[index]
            }
        }
    }
}
