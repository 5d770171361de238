/*
 * Wraps the shared smart step-up validate remote so that each call's outcome is reported through
 * the event tracker. The `validate` method hands `trackResult` an event name decoded at runtime,
 * the request's challenge type name and a mapper that turns the result into `ResultDataForEvent`,
 * then runs the real remote inside that block. The companion's `decode` builds the event name from
 * seeded characters, unmasking each one through helper methods found by reflection, and
 * `methodName` builds those helpers' names.
 */
package com.velberen.android.identity.networking.smartstepup.internal

import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import cipher.CharCursor
import cipher.MethodCache
import com.velberen.android.identity.events.extensions.ResultDataForEvent
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.SmartStepUpValidateRemote
import com.velberen.android.identity.networking.smartstepup.data.AdditionalReferenceId
import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpValidateResponse
import com.velberen.android.identity.networking.smartstepup.data.ValidateRequest
import com.velberen.android.identity.networking.smartstepup.data.ValidateResponse
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Smart step-up validate remote that runs each validate call through
 * [SmartStepUpRemotesWithEvents] so that its outcome is reported as an event.
 */
internal class ValidateRemote(
    private val events: SmartStepUpRemotesWithEvents,
) : SmartStepUpValidateRemote {

    /**
     * An exception becomes `UnknownFailure` carrying the exception's cause, not the exception
     * itself; `getOrThrow` runs only on success, so a `Failure` response maps to `KnownFailure`
     * with its reason code.
     */
    private fun kotlin.Result<SmartStepUpValidateResponse>.toResultData(): ResultDataForEvent =
        this.exceptionOrNull()
            ?.let { ResultDataForEvent.UnknownFailure(it.cause) }
            ?: when (val v = this.getOrThrow()) {
                is SmartStepUpValidateResponse.Success -> ResultDataForEvent.Success
                is SmartStepUpValidateResponse.Failure -> ResultDataForEvent.KnownFailure(v.reason.code())
            }

    /**
     * The returned result is the one produced by the delegated call in the block, with
     * `trackResult` reporting it as an event.
     */
    override suspend fun <ValidateRequestType, ValidateResponseType> validate(
        request: ValidateRequest<ValidateRequestType>,
        requestAdapter: JsonAdapter<ValidateRequest<ValidateRequestType>>,
        responseAdapter: JsonAdapter<ValidateResponse<ValidateResponseType>>,
        validateReferenceIds: List<AdditionalReferenceId>,
    ): kotlin.Result<SmartStepUpValidateResponse> =
        events.trackResult(
            decode(TextUtils.getOffsetAfter("", 0) + 1, charArrayOf()).intern(),
            request.challengeType().name,
            { result -> result.toResultData() },
        ) {
            // Delegates to the validate remote held by `events.remotes`, passing every argument
            // through unchanged.
            events.remotes.validateRemote().validate(
                request,
                requestAdapter,
                responseAdapter,
                validateReferenceIds,
            )
        }

    /**
     * Holds the decoding key and name data used only by `decode` and `methodName`.
     */
    private companion object {
        private val METHOD_NAME_DATA = byteArrayOf()
        /**
         * Used both to seed the character buffer, after an xor with a second constant, and as the
         * third argument of every per-character helper call.
         */
        private const val CIPHER_KEY = 3353479478699096409L

        /**
         * Decodes an encoded string literal; every character is unmasked through
         * helper methods that are resolved reflectively via [MethodCache].
         */
        private fun decode(count: Int, chars: CharArray): String {
            val cursor = CharCursor()
            // The first four decoded characters act as a repeating mask; each later character is
            // xored with the one at `position % 4`.
            val decoded = CharCursor.seed(CIPHER_KEY xor 0xfd7ea5f3076c89feuL.toLong(), chars, count)
            // Decoding starts after the four mask characters, and `offset` counts from zero at
            // that point.
            cursor.position = 4
            while (cursor.position < decoded.size) {
                cursor.offset = cursor.position - 4
                val index = cursor.position
                val value = (decoded[cursor.position].code xor decoded[cursor.position % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val key = CIPHER_KEY
                val charValue = try {
                    // The helper method is cached, so the reflective load happens only when the
                    // cache has no entry for this id.
                    var charMethod = MethodCache.lookup(-2017583314)
                    if (charMethod == null) {
                        charMethod = MethodCache.load(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 25,
                            View.getDefaultSize(0, 0) + 1834,
                            Char(38003 - ViewConfiguration.getZoomControlsTimeout().sign),
                            1668763518,
                            false,
                            methodName(0, 0, 1),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE),
                        )
                    }
                    (charMethod as Method).invoke(null, value, offset, key) as Char
                } catch (e: Throwable) {
                    // Rethrows the underlying cause, so an exception thrown inside the invoked
                    // helper surfaces directly instead of wrapped by reflection.
                    throw e.cause ?: e
                }
                decoded[index] = charValue
                // The loop never changes `cursor.position` itself; this reflective call, given the
                // cursor twice, is the only step that can move it and end the loop.
                try {
                    var advanceMethod = MethodCache.lookup(1673083216)
                    if (advanceMethod == null) {
                        advanceMethod = MethodCache.load(
                            30 - TextUtils.lastIndexOf("", '0', 0),
                            436 - TextUtils.indexOf("", ""),
                            Char(31773 - Process.getGidForName("")),
                            -2022676224,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four mask characters from the result.
            return String(decoded, 4, decoded.size - 4)
        }

        /** Builds the name of a helper method from [METHOD_NAME_DATA]. */
        private fun methodName(first: Int, second: Int, third: Int): String {
            // With `second` 0, `bytes` has one slot and `last` is 0, so the loop writes `third * 2
            // + 118` once and returns before reading `data`; `third` 1 gives code 120 and `third`
            // 0 gives 118.
            val doubledSecond = second * 2
            var dataIndex = first * 4 + 4
            val data = METHOD_NAME_DATA
            var current = third * 2 + 118
            val bytes = ByteArray(1 - doubledSecond)
            val last = 0 - doubledSecond
            var position = 0
            while (true) {
                bytes[position] = current.toByte()
                if (position == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each later character code is the previous one plus a step from `data`, read from
                // index `first * 4 + 4` onward.
                val step = data[dataIndex]
                position++
                current += step
                dataIndex++
            }
        }
    }
}
