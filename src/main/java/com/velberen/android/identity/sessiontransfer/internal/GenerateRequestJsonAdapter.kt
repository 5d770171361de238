/*
 * Converts SessionTransferGenerateRequest to and from a JSON object with two string fields, as the
 * JsonAdapter for that type. toJson and fromJson hand off to private helpers, and before each put
 * or getString these helpers call the companion's decode to build the key string into a one-slot
 * array. decode first maps a companion character table and a stored character through methods
 * found by reflection, then turns pairs of input characters into output characters and XORs each
 * one with a fixed constant. decodeText supplies the method names for those reflective lookups,
 * and all of this companion state is shared by every instance.
 */
package com.velberen.android.identity.sessiontransfer.internal

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.networking.internal.JsonAdapter
import o.ICustomTabsService
import o.MediaBrowserCompat
import org.json.JSONObject
import java.lang.reflect.Method

class GenerateRequestJsonAdapter : JsonAdapter<SessionTransferGenerateRequest> {

    /**
     * Builds the object with the value of getName() under the first decoded key and the value of
     * getToken() under the second, then serializes it with JSONObject.toString.
     */
    private fun toJsonString(data: SessionTransferGenerateRequest): String {

        val json = JSONObject().apply {
            // decode returns nothing and writes its string into slot 0 instead, so each key needs
            // its own one-element array that is cast back to String.
            val firstKey = arrayOfNulls<Any>(1)
            // With makeMeasureSpec(0, 0) equal to 0 and the edge slop shifted right by 16 giving
            // 0, this asks for a 10-character key with offset 29, the same pair fromJsonString
            // uses to read the field back.
            decode(
                View.MeasureSpec.makeMeasureSpec(0, 0) + 10,
                ((ViewConfiguration.getEdgeSlop() shr 16) + 29).toByte(),
                charArrayOf(),
                firstKey
            )
            // intern returns the pooled instance of the decoded key; JSONObject.put replaces any
            // earlier value stored under an equal key.
            put((firstKey[0] as String).intern(), data.getName())
            val secondKey = arrayOfNulls<Any>(1)
            // Color.alpha(0) and Color.argb(0, 0, 0, 0) are both 0, so this second key has length
            // 6 and offset 80.
            decode(
                Color.alpha(0) + 6,
                (Color.argb(0, 0, 0, 0) + 80).toByte(),
                charArrayOf(),
                secondKey
            )
            put((secondKey[0] as String).intern(), data.getToken())
        }

        return json.toString()
    }

    private fun fromJsonString(json: String): SessionTransferGenerateRequest {
        // The JSONObject constructor throws JSONException for text that is not a JSON object, and
        // getString below throws when a key is absent.
        val jsonObject = JSONObject(json)

        val firstKey = arrayOfNulls<Any>(1)
        // TextUtils.indexOf on empty text and the packed-position type of 0L both give 0, so the
        // call is again length 10 and offset 29, matching the key written by toJsonString.
        decode(
            10 - TextUtils.indexOf("", "", 0, 0),
            (29 - ExpandableListView.getPackedPositionType(0L)).toByte(),
            charArrayOf(),
            firstKey
        )
        val primaryValue = jsonObject.getString((firstKey[0] as String).intern())
        val secondKey = arrayOfNulls<Any>(1)
        // compareTo(0L) returns 1 when the elapsed CPU time is positive, so the offset becomes 80,
        // the same as the serializing call.
        decode(
            Color.argb(0, 0, 0, 0) + 6,
            (81 - Process.getElapsedCpuTime().compareTo(0L)).toByte(),
            charArrayOf(),
            secondKey
        )
        val secondaryValue = jsonObject.getString((secondKey[0] as String).intern())

        // The value read under the first key, which toJsonString fills from getName(), is passed
        // first, and the token-side value is passed second.
        return SessionTransferGenerateRequest(primaryValue, secondaryValue)
    }

    override fun toJson(value: SessionTransferGenerateRequest): String =
        toJsonString(value)

    override fun fromJson(json: String): SessionTransferGenerateRequest =
        fromJsonString(json)

    companion object {
        private val encodedData =
            byteArrayOf()
        // The code of this character, after the reflective mapping inside decode, becomes the
        // width of the table grid and the modulus used for wrap-around in the pair step.
        private var lastChar = '\ucfc9'
        private val seed = 189
        // A null table skips the per-character mapping in decode, so the local table also stays
        // null.
        private var charTable: CharArray? = charArrayOf()

        // Decodes an obfuscated string from state and stores it in result[0].
        private fun decode(
            length: Int,
            offset: Byte,
            state: CharArray,
            result: Array<Any?>
        ) {
            // A fresh instance is created on every call and passed to the reflective calls; its
            // ICustomTabsCallbackStub field holds the pair index and its other fields hold the
            // values the branches compare.
            val decoder = ICustomTabsService()

            // The decoded table stays local; charTable itself is left unchanged.
            var table = charTable
            // Each table character is sent through the same reflectively found one-int method and
            // written into a new array, so the shared charTable is never rewritten.
            if (table != null) {
                val updatedTable = CharArray(table.size)
                for (index in updatedTable.indices) {
                    val charCode = table[index].code
                    updatedTable[index] = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                41 - View.resolveSizeAndState(0, 0, 0),
                                1219 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                1453215924,
                                false,
                                decodeText(0.toByte(), 0, 0.toByte()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *arrayOf<Any>(charCode)) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in an
                        // InvocationTargetException; rethrowing the cause lets callers see the
                        // original exception.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                table = updatedTable
            }

            // The stored character goes through the same one-int method as the table, and the
            // resulting code serves below as the row stride and modulus.
            val lastCharCode = lastChar.code
            val lastDecodedChar = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        KeyEvent.getModifierMetaStateMask().toByte() + 42,
                        1218 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                        1453215924,
                        false,
                        decodeText(0.toByte(), 0, 0.toByte()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *arrayOf<Any>(lastCharCode)) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }

            val decodedCharArray = CharArray(length)
            // For an odd length the last character has no partner, so it is only shifted down by
            // offset and left out of the pair loop; for example, length 7 gives 6 characters
            // handled in pairs.
            val paddedLength = if (length % 2 == 0) {
                length
            } else {
                decodedCharArray[length - 1] = (state[length - 1].code - offset).toChar()
                length - 1
            }

            if (paddedLength > 1) {
                decoder.ICustomTabsCallbackStub = 0
                while (decoder.ICustomTabsCallbackStub < paddedLength) {
                    decoder.CoroutineDebuggingKt = state[decoder.ICustomTabsCallbackStub]
                    decoder.ICustomTabsCallback = state[decoder.ICustomTabsCallbackStub + 1]
                    // When both characters of a pair are equal, each one is simply shifted down by
                    // offset and no table lookup happens.
                    if (decoder.CoroutineDebuggingKt == decoder.ICustomTabsCallback) {
                        decodedCharArray[decoder.ICustomTabsCallbackStub] =
                            (decoder.CoroutineDebuggingKt.code - offset).toChar()
                        decodedCharArray[decoder.ICustomTabsCallbackStub + 1] =
                            (decoder.ICustomTabsCallback.code - offset).toChar()
                    } else {
                        // The result of this reflective call decides which of the three lookup
                        // cases is used for the pair.
                        val position1 = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    23 + KeyEvent.normalizeMetaState(0),
                                    1926 + (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    (4344 + SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                                    -1009003530,
                                    false,
                                    decodeText(0.toByte(), 3, 0.toByte()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null, *arrayOf<Any>(
                                    decoder, decoder, lastDecodedChar.code,
                                    decoder, decoder, lastDecodedChar.code,
                                    decoder, decoder, lastDecodedChar.code,
                                    decoder, decoder, lastDecodedChar.code,
                                    decoder
                                )
                            ) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }

                        // Table positions have the form multiplier * width + column, where width
                        // is the code of lastDecodedChar; when this match holds, the first
                        // character comes from the position returned by a second reflective call.
                        if (position1 == decoder.ICustomTabsService) {
                            val position2 = try {
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        69 + TextUtils.indexOf("", '0'),
                                        1150 - View.combineMeasuredStates(0, 0),
                                        (41096 - Color.blue(0)).toChar(),
                                        -423821741,
                                        false,
                                        decodeText(
                                            0.toByte(),
                                            encodedData.size.toByte().toInt(),
                                            (encodedData.size - 4).toByte()
                                        ),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null, *arrayOf<Any>(
                                        decoder, decoder, lastDecodedChar.code,
                                        lastDecodedChar.code, decoder, decoder,
                                        lastDecodedChar.code, lastDecodedChar.code, decoder,
                                        lastDecodedChar.code, decoder
                                    )
                                ) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }

                            decodedCharArray[decoder.ICustomTabsCallbackStub] =
                                table!![position2]
                            decodedCharArray[decoder.ICustomTabsCallbackStub + 1] =
                                table!![decoder.ArtificialStackFrames * lastDecodedChar.code + decoder.ICustomTabsService]
                        } else if (decoder.a == decoder.ArtificialStackFrames) {
                            decoder.ICustomTabsCallbackStubProxy =
                                (decoder.ICustomTabsCallbackStubProxy +
                                        lastDecodedChar.code - 1) % lastDecodedChar.code
                            decoder.ICustomTabsService =
                                (decoder.ICustomTabsService +
                                        lastDecodedChar.code - 1) % lastDecodedChar.code
                            decodedCharArray[decoder.ICustomTabsCallbackStub] =
                                table!![decoder.a *
                                        lastDecodedChar.code +
                                        decoder.ICustomTabsCallbackStubProxy]
                            decodedCharArray[decoder.ICustomTabsCallbackStub + 1] =
                                table!![decoder.ArtificialStackFrames *
                                        lastDecodedChar.code + decoder.ICustomTabsService]
                        } else {
                            decodedCharArray[decoder.ICustomTabsCallbackStub] = table!![decoder.a *
                                    lastDecodedChar.code + decoder.ICustomTabsService]
                            decodedCharArray[decoder.ICustomTabsCallbackStub + 1] = table!![decoder.ArtificialStackFrames *
                                    lastDecodedChar.code + decoder.ICustomTabsCallbackStubProxy]
                        }
                    }
                    // The index moves by two because each pass writes two output characters.
                    decoder.ICustomTabsCallbackStub += 2
                }
            }

            // The XOR runs over all length characters, including an odd trailing one, and is
            // applied after the pair step.
            for (i in 0 until length) {
                decodedCharArray[i] = (decodedCharArray[i].code xor 13722).toChar()
            }

            result[0] = String(decodedCharArray)
        }

        // Builds a method name for reflective lookup from encodedData.
        private fun decodeText(delta1: Byte, delta2: Int, delta3: Byte): String {
            // The first byte is delta2 * 2 + 113, so every caller here, all of which pass delta1 =
            // 0, gets a one-byte name: 113 when delta2 is 0 and 119 when delta2 is 3.
            var value = delta2 * 2 + 113
            var sourceIndex = 3 - delta3 * 2
            val lastIndex = delta1 * 3
            // The buffer has delta1 * 3 + 1 bytes, and the loop returns as soon as the last one is
            // written.
            val buffer = ByteArray(lastIndex + 1)
            var index = -1
            while (true) {
                index++
                buffer[index] = value.toByte()
                // For one-byte names the method returns here before encodedData is read; longer
                // names subtract encodedData bytes one after another, starting at index 4 - delta3
                // * 2.
                if (index == lastIndex) {
                    // ISO-8859-1 maps each byte to exactly one character, so the string has as
                    // many characters as the buffer has bytes.
                    return String(buffer, Charsets.ISO_8859_1)
                }
                sourceIndex++
                value += -encodedData[sourceIndex]
            }
        }
    }
}
