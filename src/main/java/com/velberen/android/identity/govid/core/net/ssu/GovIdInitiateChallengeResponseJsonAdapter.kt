/*
 * Turns a step-up initiate-challenge JSON reply into an InitiateChallengeResponse that wraps a
 * GovIdInitiateChallengeResponse, and offers no working path the other way. fromJson hands the
 * text to parseResponse. parseResponse pulls a nested object from the root and checks it with
 * validateInitiateData, then builds the result from the root through toInitiateChallengeResponse.
 * Every JSON key and message text is rebuilt at run time by the companion's decodeString, which
 * fills each character through methods found by reflection. The command part is parsed by the
 * injected CommandJsonAdapter.
 */
package com.velberen.android.identity.govid.core.net.ssu

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.common.internal.data.model.GovIdInitiateChallengeResponse
import com.velberen.android.identity.govid.common.internal.data.model.commands.Command
import com.velberen.android.identity.govid.core.net.response.deserializer.edge.CommandJsonAdapter
import com.velberen.android.identity.govid.core.utils.InitiateError
import com.velberen.android.identity.govid.core.utils.validateInitiateData
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeResponse
import o.CipherState
import o.MediaBrowserCompat
import org.json.JSONObject
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Custom JSON deserialization adapter for Smart Step Up response
 *
 * @property commandJsonAdapter Json adapter used for the initiate command.
 */
internal class GovIdInitiateChallengeResponseJsonAdapter(
        private val commandJsonAdapter: CommandJsonAdapter,
        private val errorHandler: ErrorHandler,
        logger: IdentityLogger
) : JsonAdapter<InitiateChallengeResponse<GovIdInitiateChallengeResponse>> {

    /**
     * Tagged with this class; used only to report a validation error before throwing.
     */
    private val logger: ClassLogger = logger.classLogger(GovIdInitiateChallengeResponseJsonAdapter::class)

    /**
     * Always ends in an exception, because serializeResponse never returns.
     */
    override fun toJson(value: InitiateChallengeResponse<GovIdInitiateChallengeResponse>): String {
        return serializeResponse(value)
    }

    override fun fromJson(jsonString: String): InitiateChallengeResponse<GovIdInitiateChallengeResponse> {
        return parseResponse(jsonString)
    }


    /**
     * Validation runs on the nested object before the root is read, so bad data fails before any
     * type or command parsing. JSONObject and getJSONObject throw JSONException on malformed text
     * or a missing key.
     */
    private fun parseResponse(jsonString: String): InitiateChallengeResponse<GovIdInitiateChallengeResponse> {
        val jsonObject = JSONObject(jsonString)
        val parsedResponse = jsonObject.getJSONObject(decodeString(KeyEvent.getMaxKeyCode() shr 16, charArrayOf()).intern())

        // Null means the data passed; any InitiateError aborts the parse.
        val validatedSupportedDocTypesError: InitiateError? = parsedResponse.validateInitiateData(errorHandler, logger)
        validatedSupportedDocTypesError?.let {
            logger.verbose(
                    decodeString(ExpandableListView.getPackedPositionForChild(0, 0).sign + 1, charArrayOf()).intern(),
                    validatedSupportedDocTypesError
            )
            // A plain Exception is thrown, so callers catching narrower types will not see it.
            throw Exception(decodeString(View.resolveSize(0, 0), charArrayOf()).intern())
        }

        return jsonObject.toInitiateChallengeResponse()
    }

    /**
     * Reads the type string and the command object from the root object, not from the nested
     * object that was validated.
     */
    private fun JSONObject.toInitiateChallengeResponse(): InitiateChallengeResponse<GovIdInitiateChallengeResponse> {
        val type = ChallengeType.fromValue(
                getString(decodeString(ExpandableListView.getPackedPositionChild(0L) + 1, charArrayOf()).intern())
        )
        val commandJson = getJSONObject(decodeString(Color.red(0), charArrayOf()).intern())
        // The command is turned back into text because the adapter takes strings. The cast throws
        // ClassCastException if any other Command subtype comes back.
        val command = commandJsonAdapter.fromJson(commandJson.toString()) as Command.Initiate
        return InitiateChallengeResponse(type, GovIdInitiateChallengeResponse(command))
    }

    private fun serializeResponse(govIdInitiateChallengeResponse: InitiateChallengeResponse<*>): String {
        // Always throws IllegalStateException, with its message decoded at call time.
        throw IllegalStateException(decodeString(Process.getElapsedCpuTime().sign - 1, charArrayOf()).intern())
    }

    private companion object {
        /**
         * XORed with a fixed value to form the unpack key, and also passed as the third argument
         * of each per-character call.
         */
        private const val CIPHER_KEY = 3886467754960247830L
        private val METHOD_NAME_BYTES = byteArrayOf()

        // Decodes an obfuscated string constant; the per-character work is done by methods looked up via reflection.
        private fun decodeString(offset: Int, chars: CharArray): String {
            // The first four slots of the unpacked array act as a repeating mask. Text starts at
            // slot 4, which is why the loop begins there.
            val state = CipherState()
            val decoded = CipherState.unpack(CIPHER_KEY xor 0xfd7ea5f3076c89feuL.toLong(), chars, offset)
            state.index = 4
            while (state.index < decoded.size) {
                state.keyIndex = state.index - 4
                val position = state.index
                // Each slot is XORed with mask slot index % 4 and passed with keyIndex and
                // CIPHER_KEY. For example, at index 6 the mask slot is 2 and keyIndex is 2.
                val decodedChar = try {
                    val arguments = arrayOf<Any?>(
                            (decoded[state.index].code xor decoded[state.index % 4].code).toLong(),
                            state.keyIndex.toLong(),
                            CIPHER_KEY
                    )
                    // A lookup by id comes first. Only when it yields null is the method resolved
                    // with a name built by methodName.
                    var charMethod = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (charMethod == null) {
                        val nameByte = METHOD_NAME_BYTES[2]
                        charMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 25,
                                1834 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                (38002 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                1668763518,
                                false,
                                methodName(nameByte, (nameByte + 1).toByte().toShort(), nameByte),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (charMethod as Method).invoke(null, *arguments) as Char
                } catch (e: Throwable) {
                    // Reflection wraps thrown errors, so the underlying cause is rethrown when
                    // present.
                    throw e.cause ?: e
                }
                // Writes to the index saved before the call, not to the current state.index.
                decoded[position] = decodedChar
                try {
                    // The loop never increments state.index itself. This call, given state, is
                    // what must move it forward for the loop to end.
                    var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (advanceMethod == null) {
                        val nameByte = METHOD_NAME_BYTES[2]
                        advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                TextUtils.indexOf("", '0', 0, 0) + 32,
                                436 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (31774 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                -2022676224,
                                false,
                                methodName(nameByte, nameByte.toShort(), nameByte),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four mask slots and keeps only the rebuilt text.
            return String(decoded, 4, decoded.size - 4)
        }

        // Builds the name of a reflectively looked-up method from METHOD_NAME_BYTES.
        private fun methodName(offsetByte: Byte, seed: Short, lengthByte: Byte): String {
            // The first byte is seed*2+118, and each later byte adds the next METHOD_NAME_BYTES
            // entry to the running value. The result length is lengthByte*3+1, so lengthByte 1
            // gives four bytes and three additions.
            var value = seed * 2 + 118
            val last = lengthByte * 3
            // Reading starts at 4 - offsetByte*4.
            var source = 4 - offsetByte * 4
            val bytes = METHOD_NAME_BYTES
            val result = ByteArray(last + 1)
            var i = 0
            while (true) {
                result[i] = value.toByte()
                if (i == last) {
                    // Returns as soon as i reaches last, so exactly last+1 bytes are written. Each
                    // value wraps to a byte before it is stored.
                    return String(result, Charsets.ISO_8859_1)
                }
                value += bytes[source]
                source++
                i++
            }
        }
    }
}
