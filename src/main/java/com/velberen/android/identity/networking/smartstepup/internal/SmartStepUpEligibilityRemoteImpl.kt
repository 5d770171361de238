/*
 * Builds a smart step-up eligibility request from the current challenge session, sends it through
 * the identity builder stateful API and turns each response variant into an eligibility success or
 * failure. The class's check reads the session once, serializes the request with
 * toSmartStepUpEligibilityBody and sends it with the parameter map from mapForSession. It then
 * maps the reply with toEligibilityResponse. The map keys, the scope companion value and the fixed
 * messages are produced at runtime by decodeChars and decodeBytes, and each result is interned.
 * Both decoders read the shared top-level tables and keys and call helper methods looked up by
 * reflection, whose names come from reflectedName.
 */
package com.velberen.android.identity.networking.smartstepup.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.networking.identitybuilder.data.IdentityBuilderApiResponse
import com.velberen.android.identity.networking.identitybuilder.data.IdentityBuilderErrorInformation
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.kotlinx.unwrap
import com.velberen.android.identity.networking.identitybuilder.IdentityBuilderStatefulApi
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.SimplerRequest
import com.velberen.android.identity.networking.smartstepup.data.ChallengeMetadata
import com.velberen.android.identity.networking.smartstepup.SmartStepUpEligibilityRemote
import com.velberen.android.identity.networking.smartstepup.data.ChallengeSession
import com.velberen.android.identity.networking.smartstepup.data.ErrorInformation
import com.velberen.android.identity.networking.smartstepup.data.PolicyResponseBodyEligibility
import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpEligibilityResponse
import com.velberen.android.identity.networking.smartstepup.internal.serialization.PolicyResponseBodyEligibilityDeserializer
import com.velberen.android.identity.networking.smartstepup.internal.serialization.HeadEligibility
import com.velberen.android.identity.networking.smartstepup.internal.serialization.PayloadEligibility
import com.velberen.android.identity.networking.smartstepup.internal.serialization.PolicyParametersEligibility
import com.velberen.android.identity.networking.smartstepup.internal.serialization.SmartStepUpEligibilityRequest
import o.ICustomTabsCallback_Parcel
import o.ICustomTabsService
import o.MediaBrowserCompat
import java.lang.reflect.Method

// Tables and keys used by the string decoders below.
private val nameBytes = byteArrayOf()
/**
 * Read only by decodeBytes, and only on the branches taken when encodedBytes is null.
 */
private val encodedShorts: ShortArray? = null
/**
 * Never reassigned; decodeBytes builds local decoded copies and also reads raw entries from this
 * table directly.
 */
private val encodedBytes: ByteArray? = byteArrayOf()
/**
 * decodeChars builds a fresh decoded copy of this table on every call and indexes it as rows of
 * width key.
 */
private val encodedChars: CharArray? = charArrayOf()
/**
 * Combined with the caller's index, through a reflected method or by XOR with the 64-bit constant,
 * to get a read position in the byte or short table.
 */
private val offsetKey = 127883814
/**
 * Passed with lengthSeed to a reflected method that yields the run length; its XOR-transformed
 * form is also added when the length is read from a table.
 */
private val lengthKey = 200541912
/**
 * Passed unchanged to the reflected method that produces the first character in decodeBytes.
 */
private val stepKey = 430677472
/**
 * Run through the reflected char method in decodeChars; the resulting key's code is the table row
 * width.
 */
private val charKey = '\ucfcf'

/**
 * Decodes each string with Steps.decode and keeps the input order; an empty list gives an empty
 * list.
 */
private fun List<String>.toStepsList(): List<ChallengeMetadata.Steps> =
    map { ChallengeMetadata.Steps.decode(it) }.toList()

/**
 * requireNotNull turns a null body from the serializer into an IllegalArgumentException, which
 * check's runCatching reports as a failed Result.
 */
fun SmartStepUpEligibilityRequest.toSmartStepUpEligibilityBody(
    requestBodySerializer: RequestBodySerializer<in SmartStepUpEligibilityRequest>,
): SimplerRequest.Body = requireNotNull(requestBodySerializer.toBody(this))

/**
 * Same map without the two consumer entries.
 */
fun ChallengeSession.mapForSession(): Map<String, String> =
    mapForSession(false)

/**
 * When scopeValue is null, the elvis return inside the inline apply leaves the whole function and
 * hands back paramsValue unchanged, so none of the added entries appear. Otherwise the result is
 * the params plus two entries, or four when addConsumer is true.
 */
fun ChallengeSession.mapForSession(addConsumer: Boolean): Map<String, String> {
    // toMutableMap works on a new map, so paramsValue is not modified; a param whose key equals a
    // decoded key is overwritten by the put.
    val map = paramsValue.toMutableMap().apply {
        // The decoder's length and shift arguments are computed from platform calls made with
        // constant inputs.
        put(
            decodeChars(
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 15,
                (AudioTrack.getMinVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 53).toByte(),
                charArrayOf(),
            ).intern(),
            scopeValue ?: return paramsValue,
        )
        // The value here is also a fixed decoded string and does not come from the session.
        put(
            decodeChars(
                AndroidCharacter.getMirror('0').code - 34,
                (27 - Color.red(0)).toByte(),
                charArrayOf(),
            ).intern(),
            decodeBytes(
                (AndroidCharacter.getMirror('0').code - 6).toByte(),
                -208362715 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                (ViewConfiguration.getEdgeSlop() shr 16).toShort(),
                -308255495 - TextUtils.getCapsMode("", 0, 0),
                -32 - Color.blue(0),
            ).intern(),
        )

        // Only true adds entries; false leaves the map as it is after the two puts above.
        when (addConsumer) {
            true -> {
                // The key and the value are both fixed decoded strings built from the byte tables.
                put(
                    decodeBytes(
                        (-80 - (Process.myTid() shr 22)).toByte(),
                        -208362695 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toShort(),
                        -308255447 - Color.red(0),
                        (ViewConfiguration.getLongPressTimeout() shr 16) - 32,
                    ).intern(),
                    decodeBytes(
                        ((ViewConfiguration.getScrollDefaultDelay() shr 16) - 79).toByte(),
                        -208362685 - ExpandableListView.getPackedPositionType(0L),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toShort(),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) - 308255412,
                        -31 - AudioTrack.getMaxVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 },
                    ).intern(),
                )
                // The key comes from the byte decoder and the value from the character decoder,
                // which receives a one-character input.
                put(
                    decodeBytes(
                        (ExpandableListView.getPackedPositionChild(0L) + 114).toByte(),
                        SystemClock.elapsedRealtime().compareTo(0L) - 208362674,
                        View.resolveSizeAndState(0, 0, 0).toShort(),
                        (ViewConfiguration.getLongPressTimeout() shr 16) - 308255447,
                        Process.getElapsedCpuTime().compareTo(0L) - 33,
                    ).intern(),
                    decodeChars(
                        1 - (KeyEvent.getMaxKeyCode() shr 16),
                        (70 - (KeyEvent.getMaxKeyCode() shr 16)).toByte(),
                        charArrayOf('\u35f4'),
                    ).intern(),
                )
            }

            else -> Unit
        }
    }.toMap()

    // Returns the enlarged map only while scopeValue is non-null and otherwise falls back to the
    // original params.
    return if (scopeValue != null) map else paramsValue
}

/**
 * Invalid and Failure keep the server's error code and message and add a fixed decoded message.
 * Success is deserialized without metadata. FlowCompleted and Error carry no error information, so
 * their failures have an empty code.
 */
fun IdentityBuilderApiResponse.toEligibilityResponse(
    policyResponseBodyEligibilityDeserializer: PolicyResponseBodyEligibilityDeserializer,
): SmartStepUpEligibilityResponse = when (this) {
    is IdentityBuilderApiResponse.Invalid -> error.toSmartStepUpFailure(
        decodeChars(
            ExpandableListView.getPackedPositionType(0L) + 7,
            (AndroidCharacter.getMirror('0').code + 37).toByte(),
            charArrayOf(),
        ).intern()
    )

    is IdentityBuilderApiResponse.Failure -> error.toSmartStepUpFailure(
        decodeBytes(
            (101 - ExpandableListView.getPackedPositionChild(0L)).toByte(),
            -208362653 - TypedValue.complexToFraction(0, 0f, 0f)
                .let { if (it > 0f) 1 else if (it == 0f) 0 else -1 },
            (ViewConfiguration.getWindowTouchSlop() shr 8).toShort(),
            Process.getGidForName("") - 308255456,
            SystemClock.elapsedRealtime().compareTo(0L) - 33,
        ).intern()
    )

    is IdentityBuilderApiResponse.Success -> policyResponseBodyEligibilityDeserializer.deserialize(body)
        .toSmartStepUpSuccess(null)

    // The completed flow carries no eligibility answer: a failure named after the response.
    is IdentityBuilderApiResponse.FlowCompleted -> javaClass.simpleName.toSmartStepUpFailure()

    is IdentityBuilderApiResponse.Error -> (message ?: javaClass.simpleName).toSmartStepUpFailure()

}

/**
 * Wraps the deserialized body as the success answer; detail is always the same decoded string.
 */
private fun PolicyResponseBodyEligibility.toSmartStepUpSuccess(
    metadata: ChallengeMetadata?,
): SmartStepUpEligibilityResponse.Success = SmartStepUpEligibilityResponse.Success(
    eligibility = this,
    metadata = metadata,
    detail = decodeBytes(
        ((KeyEvent.getMaxKeyCode() shr 16) + 69).toByte(),
        -208362660 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
        (1 - SystemClock.uptimeMillis().compareTo(0L)).toShort(),
        -308255444 - (ViewConfiguration.getTouchSlop() shr 8),
        -32 - Color.argb(0, 0, 0, 0),
    ).intern()
)

/**
 * The caller supplies the error message text, and the error information is taken from the
 * receiver.
 */
private fun IdentityBuilderErrorInformation.toSmartStepUpFailure(
    message: String,
): SmartStepUpEligibilityResponse.Failure {
    // The server code is converted to text, and a null server message becomes an empty string.
    return SmartStepUpEligibilityResponse.Failure(
        errorInformation = toErrorInformation(),
        errorMessage = message
    )
}

/** The identity builder's error as the smart step-up answers carry it. */
internal fun IdentityBuilderErrorInformation.toErrorInformation() = ErrorInformation(code.toString(), message.orEmpty())

/**
 * Used for responses without server error data. The receiver string becomes the message, the code
 * is empty, and errorMessage is one fixed decoded text shared by both callers.
 */
private fun String.toSmartStepUpFailure(): SmartStepUpEligibilityResponse.Failure = SmartStepUpEligibilityResponse.Failure(
    errorInformation = ErrorInformation(
        code = "",
        message = this
    ),
    errorMessage = decodeBytes(
        (View.MeasureSpec.getMode(0) - 42).toByte(),
        TextUtils.indexOf("", "") - 208362721,
        KeyEvent.getDeadChar(0, 0).toShort(),
        -308255458 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
        (ViewConfiguration.getScrollDefaultDelay() shr 16) - 32,
    ).intern()
)

// Rebuilds an encoded string from the byte table, or from the short table when no byte table is available.
private fun decodeBytes(xorKey: Byte, index: Int, step: Short, mixKey: Int, lengthSeed: Int): String {
    // parcel carries the decoder's running state. ArtificialStackFrames is the read cursor,
    // ICustomTabsCallback is the loop counter, ICustomTabsCallbackStub is the current character
    // and a is the previous one.
    val parcel = ICustomTabsCallback_Parcel()
    val builder = StringBuilder()
    // The method is first looked up by numeric id, then by a descriptor whose name comes from
    // reflectedName; the same pattern repeats at every reflected call below.
    var length = try {
        val method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                41 - Drawable.resolveOpacity(0, 0),
                Gravity.getAbsoluteGravity(0, 0) + 1218,
                (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
                1993533228,
                false,
                reflectedName(0, 0, 0),
                arrayOf<Class<*>>(Int::class.java, Int::class.java),
            )
        (method as Method).invoke(null, lengthSeed, lengthKey) as Int
    } catch (e: Throwable) {
        // Rethrows the cause of the reflective wrapper exception, so callers see the helper's own
        // error.
        throw e.cause ?: e
    }
    // A length of -1 means the real length is stored in a table. fromTable then also moves the
    // start position by one at the cursor setup below.
    val fromTable = if (length == -1) 1 else 0
    if (fromTable != 0) {
        // The per-byte reflected decode writes into a local copy; this copy only decides which
        // branch reads the length.
        var bytes = encodedBytes
        if (bytes != null) {
            val decoded = ByteArray(bytes.size)
            for (i in 0 until bytes.size) {
                decoded[i] = try {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 33,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 1983,
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 8567).toChar(),
                            -734731147,
                            false,
                            reflectedName(1, 0, 0),
                            arrayOf<Class<*>>(Int::class.java),
                        )
                    (method as Method).invoke(null, bytes[i].toInt()) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            bytes = decoded
        }
        // With a byte table, a reflected method maps index and offsetKey to a position, and the
        // raw entry there, XORed and shifted by the transformed lengthKey, gives the length as a
        // signed byte.
        length = if (bytes != null) {
            val table = encodedBytes
            val position = try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        41 - ((Process.getThreadPriority(0) + 20) shr 6),
                        1218 - (ViewConfiguration.getTouchSlop() shr 8),
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        1993533228,
                        false,
                        reflectedName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java),
                    )
                (method as Method).invoke(null, index, offsetKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            ((table!![position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
        } else {
            ((encodedShorts!![index + (offsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong() xor
                0x386a4e3d0bf406c7L).toInt().toShort() +
                (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
        }
    }
    // A zero or negative length skips decoding and returns an empty string.
    if (length > 0) {
        // The cursor starts at the last entry of the run and moves backwards, one entry past that
        // when the length itself came from the table.
        parcel.ArtificialStackFrames = index + length - 2 + (offsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt() + fromTable
        // The reflected call receives the parcel, mixKey, stepKey and the builder; its return is
        // cast to StringBuilder and the parcel's current character is appended as the first output
        // character.
        val appended = try {
            val method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                    20 - TextUtils.indexOf("", '0'),
                    (ViewConfiguration.getTapTimeout() shr 16) + 2043,
                    (KeyEvent.getModifierMetaStateMask().toByte() + 12291).toChar(),
                    -1074284560,
                    false,
                    reflectedName(3, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java),
                )
            (method as Method).invoke(null, parcel, mixKey, stepKey, builder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        (appended as StringBuilder).append(parcel.ICustomTabsCallbackStub)
        // The first character becomes the previous character that the loop below builds on.
        parcel.a = parcel.ICustomTabsCallbackStub
        // This XOR copy only sets fromBytes; the loop re-reads encodedBytes and XORs each entry
        // itself.
        var bytes = encodedBytes
        if (bytes != null) {
            val decoded = ByteArray(bytes.size)
            for (i in 0 until bytes.size) {
                decoded[i] = (bytes[i].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
            }
            bytes = decoded
        }
        val fromBytes = if (bytes != null) 1 else 0
        // The counter starts at 1 because one character is already appended, so the loop adds
        // length - 1 more.
        parcel.ICustomTabsCallback = 1
        while (parcel.ICustomTabsCallback < length) {
            if (fromBytes == 1) {
                val value = (encodedBytes!![parcel.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                // Each character is the previous code plus ((entry + step), truncated, XOR
                // xorKey). For example, previous 65, entry 3, step 2 and xorKey 1 give 5 xor 1 =
                // 4, so the result is 69. Every character depends on the one before it, so the
                // order of reads matters.
                parcel.ICustomTabsCallbackStub =
                    (parcel.a.code + ((value + step).toByte().toInt() xor xorKey.toInt())).toChar()
            } else {
                // Same chaining rule with short-width truncation when only the short table exists.
                val value = (encodedShorts!![parcel.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                parcel.ICustomTabsCallbackStub =
                    (parcel.a.code + ((value + step).toShort().toInt() xor xorKey.toInt())).toChar()
            }
            builder.append(parcel.ICustomTabsCallbackStub)
            parcel.a = parcel.ICustomTabsCallbackStub
            parcel.ICustomTabsCallback++
        }
    }
    return builder.toString()
}

// Rebuilds an encoded string by mapping character pairs through the character table.
private fun decodeChars(length: Int, shift: Byte, chars: CharArray): String {
    // service holds the pair loop index in ICustomTabsCallbackStub and the two input characters of
    // the current pair. Its remaining fields are read after the reflected calls below, which
    // receive service itself.
    val service = ICustomTabsService()
    // The table is decoded character by character through a reflected method into a local copy on
    // each call.
    var table = encodedChars
    if (table != null) {
        val decoded = CharArray(table.size)
        for (i in 0 until table.size) {
            decoded[i] = try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        41 - (ViewConfiguration.getTapTimeout() shr 16),
                        1217 - TextUtils.indexOf("", '0', 0),
                        AudioTrack.getMinVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }.toChar(),
                        1453215924,
                        false,
                        reflectedName(5, 0, 0),
                        arrayOf<Class<*>>(Int::class.java),
                    )
                (method as Method).invoke(null, table[i].code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        table = decoded
    }
    // key.code is the table row width, so a table index is row * key.code + column.
    val key = try {
        val method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                TextUtils.lastIndexOf("", '0', 0, 0) + 42,
                1218 - View.MeasureSpec.makeMeasureSpec(0, 0),
                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                1453215924,
                false,
                reflectedName(5, 0, 0),
                arrayOf<Class<*>>(Int::class.java),
            )
        (method as Method).invoke(null, charKey.code) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    // For an odd length, the final character is taken directly as its input code minus shift, and
    // only the leading even part is handled in pairs.
    val result = CharArray(length)
    val pairedLength: Int
    if (length % 2 != 0) {
        pairedLength = length - 1
        result[pairedLength] = (chars[pairedLength].code - shift).toChar()
    } else {
        pairedLength = length
    }
    // Inputs of length 0 or 1 skip pair handling and go straight to the final XOR.
    if (pairedLength > 1) {
        service.ICustomTabsCallbackStub = 0
        while (service.ICustomTabsCallbackStub < pairedLength) {
            service.CoroutineDebuggingKt = chars[service.ICustomTabsCallbackStub]
            service.ICustomTabsCallback = chars[service.ICustomTabsCallbackStub + 1]
            // A pair of two equal characters is not looked up; each character is just shifted down
            // by shift.
            if (service.CoroutineDebuggingKt == service.ICustomTabsCallback) {
                result[service.ICustomTabsCallbackStub] = (service.CoroutineDebuggingKt.code - shift).toChar()
                result[service.ICustomTabsCallbackStub + 1] = (service.ICustomTabsCallback.code - shift).toChar()
            } else {
                // A reflected call given service and key returns a value that is compared with
                // service.ICustomTabsService to choose how the pair is mapped.
                val first = try {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            23 - View.resolveSize(0, 0),
                            1926 - TextUtils.getCapsMode("", 0, 0),
                            (View.resolveSizeAndState(0, 0, 0) + 4345).toChar(),
                            -1009003530,
                            false,
                            reflectedName(11, 0, 0),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                            ),
                        )
                    (method as Method).invoke(
                        null,
                        service, service, key.code, service,
                        service, key.code, service, service, key.code,
                        service, service, key.code, service,
                    ) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // On a match, the first character's position comes from a second reflected call,
                // and the second character is taken from row ArtificialStackFrames at column
                // ICustomTabsService.
                if (first == service.ICustomTabsService) {
                    val position = try {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                68 - TextUtils.getOffsetAfter("", 0),
                                MotionEvent.axisFromString("") + 1151,
                                (41096 - Color.argb(0, 0, 0, 0)).toChar(),
                                -423821741,
                                false,
                                reflectedName(13, 0, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                    Int::class.java, Any::class.java,
                                ),
                            )
                        (method as Method).invoke(
                            null,
                            service, service, key.code, key.code,
                            service, service, key.code, key.code, service,
                            key.code, service,
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val second = service.ArtificialStackFrames * key.code + service.ICustomTabsService
                    result[service.ICustomTabsCallbackStub] = table!![position]
                    result[service.ICustomTabsCallbackStub + 1] = table[second]
                } else if (service.a == service.ArtificialStackFrames) {
                    // When both characters share a row, each column steps back one with
                    // wrap-around. With key.code 5, column 0 becomes 4 and column 3 becomes 2.
                    // These updates are written back into service.
                    service.ICustomTabsCallbackStubProxy = (service.ICustomTabsCallbackStubProxy + key.code - 1) % key.code
                    service.ICustomTabsService = (service.ICustomTabsService + key.code - 1) % key.code
                    val firstIndex = service.a * key.code + service.ICustomTabsCallbackStubProxy
                    val secondIndex = service.ArtificialStackFrames * key.code + service.ICustomTabsService
                    result[service.ICustomTabsCallbackStub] = table!![firstIndex]
                    result[service.ICustomTabsCallbackStub + 1] = table[secondIndex]
                } else {
                    // Characters on different rows keep their rows and exchange columns: row a
                    // takes ICustomTabsService, and row ArtificialStackFrames takes
                    // ICustomTabsCallbackStubProxy.
                    val firstIndex = service.a * key.code + service.ICustomTabsService
                    val secondIndex = service.ArtificialStackFrames * key.code + service.ICustomTabsCallbackStubProxy
                    result[service.ICustomTabsCallbackStub] = table!![firstIndex]
                    result[service.ICustomTabsCallbackStub + 1] = table[secondIndex]
                }
            }
            // Advances by a whole pair; an odd trailing character was already filled in before the
            // loop.
            service.ICustomTabsCallbackStub += 2
        }
    }
    // Every output character, including those that were only shifted, is XORed with 0x359a as the
    // last step.
    for (i in 0 until length) {
        result[i] = (result[i].code xor 0x359a).toChar()
    }
    return String(result)
}

// Builds the name of a reflectively looked-up decoder method.
private fun reflectedName(first: Byte, offset: Short, count: Int): String {
    // Produces count * 2 + 1 bytes. Every call here passes count 0, so the loop returns after the
    // first byte without reading source, and the name is a single character with code first + 108.
    val lastIndex = count * 2
    // For larger counts, reading starts at source index 4 - offset * 2 and moves forward one byte
    // per output byte.
    var position = 4 - offset * 2
    val source = nameBytes
    var value = first + 108
    val result = ByteArray(lastIndex + 1)
    var index = -1
    while (true) {
        index++
        result[index] = value.toByte()
        if (index == lastIndex) {
            // Bytes are widened as unsigned values 0..255 before becoming characters, so negative
            // bytes map above 127.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        // Each further byte is the previous value minus the next source byte; the sum stays an Int
        // and is truncated to a byte when stored.
        value += -source[position]
        position++
    }
}

/**
 * Asks the smart step-up policy whether the current challenge session is eligible: the session's
 * ids, references and device attributes go out as the eligibility request (the device info
 * provider is kept for the risk assessment, which this request leaves out), the answer comes back
 * as the eligibility status (with the available methods) or the server's failure.
 */
internal class SmartStepUpEligibilityRemoteImpl(
    private val api: IdentityBuilderStatefulApi,
    private val deviceInfoProvider: suspend () -> DeviceInfo,
    private val challengeSessionProvider: suspend () -> ChallengeSession,
    private val serializer: RequestBodySerializer<in SmartStepUpEligibilityRequest>,
    private val deserializer: PolicyResponseBodyEligibilityDeserializer,
) : SmartStepUpEligibilityRemote {

    /**
     * runCatching turns any throw from the session provider, serializer, submit, unwrap or
     * deserializer into a failed Result. A server failure that was mapped without throwing still
     * comes back as a successful Result holding a Failure response.
     */
    override suspend fun check(): Result<SmartStepUpEligibilityResponse> = runCatching {
        // The session is read once, so the request body and the parameter map describe the same
        // session.
        val session = challengeSessionProvider()
        // The head's fourth field is always null here; references and device attributes go into
        // the payload.
        val request = SmartStepUpEligibilityRequest(
            PolicyParametersEligibility(
                HeadEligibility(session.scopeValue, session.clientIdValue, session.nonceValue, null),
                PayloadEligibility(referenceIds = session.references, attributes = session.deviceAttributesValue),
            )
        )
        // Sends the map without consumer entries. getOrThrow rethrows a failed submission inside
        // runCatching, and only a delivered response reaches toEligibilityResponse.
        api.submit(request.toSmartStepUpEligibilityBody(serializer), session.mapForSession())
            .unwrap().getOrThrow().toEligibilityResponse(deserializer)
    }
}
