/*
 * Converts a smart-step-up validate response carrying a GovIdValidateResponse to and from JSON
 * text. fromJson and toJson hand off to parseJson and buildJson. These read or write a root object
 * that holds a challenge-type entry and a nested object with one string value. No JSON key appears
 * as a literal: each one is rebuilt at call time by decodeString, which runs reflective helpers
 * and the companion tables. A fresh parcel and builder are made for each decodeString call, so
 * calls share only the companion's constants and tables.
 */
package com.velberen.android.identity.govid.core.net.ssu

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.govid.common.internal.data.model.GovIdValidateResponse
import com.velberen.android.identity.govid.core.utils.toPrettyString
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import com.velberen.android.identity.networking.smartstepup.data.ValidateResponse
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat
import org.json.JSONObject
import java.lang.reflect.Method

internal class GovIdValidateResponseJsonAdapter : JsonAdapter<ValidateResponse<GovIdValidateResponse>> {
    /**
     * Missing keys or malformed text raise JSONException from org.json, and it reaches the caller
     * unchanged.
     */
    override fun fromJson(json: String): ValidateResponse<GovIdValidateResponse> = parseJson(json)

    override fun toJson(o: ValidateResponse<GovIdValidateResponse>): String = buildJson(o)

    private fun parseJson(json: String?): ValidateResponse<GovIdValidateResponse> {
        val responseJsonOb = JSONObject(json)

        // getString throws when the decoded key is absent or its value cannot be coerced to a
        // string, so the challenge type is required.
        val type = ChallengeType.fromValue(
            responseJsonOb.getString(
                decodeString(
                    (TextUtils.indexOf("", "") - 115).toByte(),
                    1797490983 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    View.resolveSize(0, 0).toShort(),
                    1678887702 - TextUtils.getTrimmedLength(""),
                    KeyEvent.normalizeMetaState(0) - 99
                ).intern()
            )
        )
        // The payload sits one level down, in an object under a second decoded key, and
        // getJSONObject fails if that value is not an object.
        val challengeJsonOb = responseJsonOb.getJSONObject(
            decodeString(
                (99 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(),
                TextUtils.lastIndexOf("", '0', 0, 0) + 1797490997,
                TextUtils.getOffsetAfter("", 0).toShort(),
                TextUtils.indexOf("", "", 0) + 1678887708,
                -99 - TextUtils.indexOf("", "")
            ).intern()
        )
        // Only one string is read from the nested object and passed to the GovIdValidateResponse
        // constructor, so any other fields in it are ignored.
        val challenge = GovIdValidateResponse(
            challengeJsonOb.getString(
                decodeString(
                    (View.MeasureSpec.getMode(0) + 123).toByte(),
                    1797491017 - KeyEvent.normalizeMetaState(0),
                    ((Process.getThreadPriority(0) + 20) shr 6).toShort(),
                    1678887723 - (KeyEvent.getMaxKeyCode() shr 16),
                    -99 - Gravity.getAbsoluteGravity(0, 0)
                ).intern()
            )
        )

        return ValidateResponse(type, challenge)
    }

    /**
     * Builds the same shape that parseJson reads: the challenge type at the root, and the payload
     * value inside a nested object under its own decoded key.
     */
    private fun buildJson(validateResponse: ValidateResponse<GovIdValidateResponse>): String {
        val rootObject = JSONObject()
        rootObject.put(
            decodeString(
                (-115 - View.resolveSize(0, 0)).toByte(),
                1797490983 + (ViewConfiguration.getDoubleTapTimeout() shr 16),
                Color.blue(0).toShort(),
                KeyEvent.keyCodeFromString("") + 1678887702,
                -99 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            ).intern(), validateResponse.challengeType()
        )

        val validateRequestJsonOb = JSONObject()
        // This value only chooses the shift argument below: positive gives 1, zero gives 0 and
        // negative gives -1.
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        validateRequestJsonOb.put(
                decodeString(
                    (123 - Color.blue(0)).toByte(),
                    1797491016 - TextUtils.indexOf("", '0'),
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toShort(),
                    1678887723 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    -98 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
                ).intern(),
                validateResponse.payload().getValue()
        )
        // The nested object goes into the root after it has been filled.
        rootObject.put(
            decodeString(
                (ExpandableListView.getPackedPositionChild(0L) + 100).toByte(),
                1797490996 - View.getDefaultSize(0, 0),
                (ViewConfiguration.getTouchSlop() shr 8).toShort(),
                1678887708 + ((Process.getThreadPriority(0) + 20) shr 6),
                TextUtils.lastIndexOf("", '0', 0) - 98
            ).intern(), validateRequestJsonOb
        )
        // Output formatting comes from the project's toPrettyString extension, not from
        // JSONObject.toString.
        return rootObject.toPrettyString()
    }

    private companion object {
        /**
         * These constants are XOR-ed with MASK and truncated to Int, which yields the corrections
         * that decodeString adds to table indexes and lengths.
         */
        private const val MASK = 0x386a4e3d0bf406c7L
        private const val OFFSET_KEY = -1624739810
        private const val LENGTH_KEY = 200541861
        private const val DECODE_KEY = -1877331060

        /**
         * decodeName reads this to add a delta for each byte after the first, and it takes a
         * different starting step when this is null.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * When the length helper returns -1, decodeString takes both the length and the character
         * deltas from this table, XOR-ing each read with MASK.
         */
        private val byteTable = byteArrayOf()
        /**
         * Read with !!, so it must be set whenever a branch that uses the short table runs.
         */
        private val shortTable: ShortArray? = null

        /** Decodes an encrypted string from the lookup tables with the help of reflective helpers. */
        private fun decodeString(mask: Byte, offset: Int, shift: Short, seed: Int, lengthIndex: Int): String {
            // The parcel holds the running decode state: ArtificialStackFrames is a read cursor
            // that moves downward, a is the previous character, ICustomTabsCallbackStub is the
            // current one and ICustomTabsCallback counts characters.
            val parcel = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            // Each helper is looked up by id first, and the full descriptor, named through
            // decodeName, is built only when that lookup returns null. The helper maps lengthIndex
            // and LENGTH_KEY to the string length.
            var length = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        TextUtils.getCapsMode("", 0, 0) + 41,
                        1218 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        Gravity.getAbsoluteGravity(0, 0).toChar(),
                        1993533228,
                        false,
                        decodeName(0, 3, 0),
                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, lengthIndex, LENGTH_KEY) as Int
            } catch (e: Throwable) {
                // Reflective invoke wraps a helper's exception, so its cause is rethrown to let
                // callers see the original exception.
                throw e.cause ?: e
            }

            // A result of -1 means the length is not known yet and must be read from the byte
            // table.
            val useByteTable = length == -1
            if (useByteTable) {
                var table: ByteArray? = byteTable
                if (table != null) {
                    val source: ByteArray = table
                    // The helper transforms each byte into a new array, so byteTable itself is
                    // never changed by this pass.
                    val decoded = ByteArray(source.size)
                    for (index in source.indices) {
                        val encoded = source[index]
                        decoded[index] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    34 - TextUtils.getTrimmedLength(""),
                                    1984 - actionKeyTimeout.compareTo(0L),
                                    (8567 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                    -734731147,
                                    false,
                                    decodeName(0, 2, 0),
                                    arrayOf(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, encoded.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The transformed copy only settles the null check below, because the reads
                    // after it index byteTable directly and apply MASK themselves.
                    table = decoded
                }
                // On the byte path the helper turns offset and OFFSET_KEY into a table index, and
                // the entry there, corrected by LENGTH_KEY, is truncated to a byte, which limits
                // the length to -128..127. The short path instead adds the OFFSET_KEY correction
                // to offset and truncates to a short.
                length = if (table != null) {
                    val tableIndex = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                40 - TextUtils.lastIndexOf("", '0'),
                                1218 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                Color.argb(0, 0, 0, 0).toChar(),
                                1993533228,
                                false,
                                decodeName(0, 3, 0),
                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, offset, OFFSET_KEY) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((byteTable[tableIndex].toLong() xor MASK).toInt().toByte() +
                            (LENGTH_KEY.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![offset + (OFFSET_KEY.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() +
                            (LENGTH_KEY.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }

            // A length of zero or less returns an empty string, and no helper runs for the
            // characters.
            if (length > 0) {
                // The cursor starts at the entry for the last character and is decremented once
                // per character, so table entries are read from high index to low; the byte path
                // starts one entry higher.
                parcel.ArtificialStackFrames = offset + length - 2 + (OFFSET_KEY.toLong() xor MASK).toInt() +
                        (if (useByteTable) 1 else 0)
                // The helper receives the parcel, seed, DECODE_KEY and the builder, and its return
                // value is cast back to StringBuilder. Whatever it leaves in
                // ICustomTabsCallbackStub is appended as the first character.
                val appended = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            21 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 2043,
                            (12290 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                            -1074284560,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, parcel, seed, DECODE_KEY, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                // The first character becomes the base for the delta chain below.
                parcel.a = parcel.ICustomTabsCallbackStub

                // As before, this copy only decides hasByteTable, and the loop still reads
                // byteTable directly.
                var table: ByteArray? = byteTable
                if (table != null) {
                    val source: ByteArray = table
                    val decoded = ByteArray(source.size)
                    for (index in source.indices) {
                        decoded[index] = (source[index].toLong() xor MASK).toInt().toByte()
                    }
                    table = decoded
                }
                val hasByteTable = table != null

                // The counter starts at 1 because the first character is already appended. For
                // length 3, the loop runs for counter values 1 and 2 and adds two characters,
                // three in all.
                parcel.ICustomTabsCallback = 1
                while (parcel.ICustomTabsCallback < length) {
                    if (hasByteTable) {
                        val value = (byteTable[parcel.ArtificialStackFrames--].toLong() xor MASK).toInt().toByte()
                        // Each character is the previous character's code plus the table value,
                        // shifted, truncated to a byte and XOR-ed with mask. Because of this
                        // chain, one wrong entry changes every later character.
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // The short path works the same way but truncates to a short, which allows
                        // larger deltas per character.
                        val value = (shortTable!![parcel.ArtificialStackFrames--].toLong() xor MASK).toInt().toShort()
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    parcel.ICustomTabsCallback++
                }
            }
            return builder.toString()
        }

        /** Rebuilds the name of a reflectively looked-up helper from [nameBytes]. */
        private fun decodeName(index: Int, base: Byte, lengthSeed: Byte): String {
            // The first byte is 111 minus base, and each later byte adds nameBytes[position] to
            // the running value. The length is 1 - 2 * lengthSeed; every call shown passes 0,
            // which gives length 1, so the loop writes one byte and returns before it reads
            // nameBytes.
            var value = 111 - base
            var position = index * 2 + 4
            val source = nameBytes
            val length = 1 - lengthSeed * 2
            val result = ByteArray(length)
            // With no source, the starting position is folded into the first value and the
            // position moves on by one, though any length above 1 still dereferences source with
            // !!.
            if (source == null) {
                value += position++
            }
            var count = 0
            while (true) {
                val next = count + 1
                result[count] = value.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one character, so the string length
                    // equals the byte count.
                    return String(result, Charsets.ISO_8859_1)
                }
                value += source!![position]
                position++
                count = next
            }
        }
    }
}
