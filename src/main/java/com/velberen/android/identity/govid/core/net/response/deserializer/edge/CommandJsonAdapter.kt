/*
 * Turns a server JSON string into a Command by taking the first entry of its command array,
 * building one PolicyInfo from that entry's policy object, and picking a Command subtype by the
 * entry's type string. Every JSON key, type name and error prefix is rebuilt at run time by
 * decodeChars or decodeBytes. Both step small cipher states through methods that invokeCached
 * fetches from MethodCache and calls reflectively, with decodeName supplying some lookup names.
 * Decoded strings are interned before use. Writing JSON is not supported, and missing required
 * keys surface as JSONException from org.json.
 */
package com.velberen.android.identity.govid.core.net.response.deserializer.edge

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.ByteCipherState
import cipher.CharCipherState
import cipher.MethodCache
import com.velberen.android.identity.crypto.implementation.utils.toServerPublicJwk
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.commands.Command
import com.velberen.android.identity.govid.common.internal.data.model.commands.PolicyAction
import com.velberen.android.identity.govid.common.internal.data.model.commands.PolicyInfo
import com.velberen.android.identity.govid.common.internal.data.model.commands.ReasonCode
import com.velberen.android.identity.networking.internal.JsonAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Method

/*
  This command json adapter is responsible for taking the command json string and converting it to the command objects.
         */

class CommandJsonAdapter : JsonAdapter<Command> {

    // Commands can only be read, serializing one always fails.
    override fun toJson(value: Command): String {
        // The message is decoded when the exception is built, so even this failure path runs the
        // cipher.
        throw IllegalStateException(
            decodeChars(
                charArrayOf(),
                (24342 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                charArrayOf(),
                -173209640 - (ViewConfiguration.getLongPressTimeout() shr 16),
                charArrayOf()
            ).intern()
        )
    }

    /**
     * Delegates to the companion's static parseCommand, so Java callers can use the same parsing
     * without an instance.
     */
    override fun fromJson(json: String): Command = parseCommand(json)

    /**
     * Holds the cipher tables and keys that every decodeChars and decodeBytes call reads; none of
     * them is changed after initialisation.
     */
    companion object {
        private val nameTable = byteArrayOf()
        private const val NAME_SEED = 36
        private val alphabet = charArrayOf()
        private const val ALPHABET_KEY = 1089839236
        private val useCharData = true
        private val useByteData = true
        private const val LONG_KEY = -2211835783358727520L
        private const val INT_KEY = -412632416
        private const val CHAR_KEY = '\uef7e'
        // keyMask is XORed with LONG_KEY, INT_KEY and CHAR_KEY each time decodeChars builds an
        // output character, so the keys are only used in this masked form.
        private val keyMask = 0xe14dfb12e767baa0uL.toLong()

        @JvmStatic
        fun parseCommand(json: String): Command {
            // The reason key is decoded once because every branch below reads the same key from
            // payloadJson to build its ReasonCode.
            val reasonKey = decodeChars(
                charArrayOf(),
                (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(),
                charArrayOf(),
                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1,
                charArrayOf()
            ).intern()

            val commandListJson = JSONObject(json)

            // getJSONObject(0) throws JSONException on an empty array rather than returning null.
            val commandObj = commandListJson.getJSONArray(
                decodeBytes((ViewConfiguration.getKeyRepeatDelay() shr 16) + 127, null, byteArrayOf(), null).intern()
            ).getJSONObject(0)

            // The policy object is required for every command type, even for branches that never
            // use policyInfo.
            val policyJson = commandObj.getJSONObject(
                decodeBytes(127 - TextUtils.indexOf("", ""), null, byteArrayOf(), null).intern()
            )

            // Separates an absent key, which gives null, from a present one, which gives
            // optString's text, possibly empty. This matters because PolicyInfo receives these
            // values directly.
            fun JSONObject.optStringOrNull(key: String): String? = if (this.has(key)) this.optString(key) else null

            val firstDetail = policyJson.optStringOrNull(
                decodeChars(
                    charArrayOf(),
                    View.resolveSizeAndState(0, 0, 0).toChar(),
                    charArrayOf(),
                    KeyEvent.keyCodeFromString(""),
                    charArrayOf()
                ).intern()
            )
            val secondDetail = policyJson.optStringOrNull(
                decodeChars(
                    charArrayOf(),
                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 50088).toChar(),
                    charArrayOf(),
                    1446783722 - sign(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                    charArrayOf()
                ).intern()
            )
            // The action uses plain optString, so a missing key reaches PolicyAction.fromString as
            // an empty string, not null.
            val policyAction = PolicyAction.fromString(
                policyJson.optString(
                    decodeChars(
                        charArrayOf(),
                        (6021 - TextUtils.indexOf("", "", 0)).toChar(),
                        charArrayOf(),
                        View.resolveSizeAndState(0, 0, 0),
                        charArrayOf()
                    ).intern()
                )
            )
            val thirdDetail = policyJson.optStringOrNull(
                decodeChars(
                    charArrayOf(),
                    View.MeasureSpec.getMode(0).toChar(),
                    charArrayOf(),
                    1574944724 + (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    charArrayOf()
                ).intern()
            )
            // PolicyInfo is built before the type is known, so policy details are parsed for every
            // command, though only Validate and Initiate keep them.
            val policyInfo = PolicyInfo(policyAction, firstDetail, secondDetail, thirdDetail)

            // The payload object is likewise required for all types; getJSONObject throws if it is
            // missing or is not an object.
            val payloadJson = commandObj.getJSONObject(
                decodeBytes(127 - (ViewConfiguration.getEdgeSlop() shr 16), null, byteArrayOf(), null).intern()
            )

            // getString throws JSONException when the type key is absent, so there is never a null
            // type to match.
            val commandType = commandObj.getString(
                decodeChars(
                    charArrayOf(),
                    (11609 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                    charArrayOf(),
                    KeyEvent.normalizeMetaState(0),
                    charArrayOf()
                ).intern()
            )

            // Each branch label is decoded and compared by string equality in order, so a type
            // that matches a later branch first decodes every earlier label.
            return when (commandType) {
                decodeChars(
                    charArrayOf(),
                    Drawable.resolveOpacity(0, 0).toChar(),
                    charArrayOf(),
                    ViewConfiguration.getEdgeSlop() shr 16,
                    charArrayOf()
                ).intern() -> {
                    // Validate carries only the shared policy and the optional reason; nothing
                    // else in the payload is read.
                    Command.Validate(
                        policyInfo,
                        payloadJson.optString(reasonKey).parseReasonCode()
                    )
                }

                decodeBytes(127 - KeyEvent.keyCodeFromString(""), null, byteArrayOf(), null).intern() -> {
                    // Only the first object of this array is used; toServerPublicJwk turns it into
                    // the server's public key for the capture command.
                    val path = payloadJson.getJSONArray(
                        decodeBytes((ViewConfiguration.getTapTimeout() shr 16) + 127, null, byteArrayOf(), null).intern()
                    ).getJSONObject(0)
                    Command.Verify.Selfie(
                        path.toServerPublicJwk(),
                        payloadJson.optString(reasonKey).parseReasonCode()
                    )
                }

                // Has the same shape as the selfie branch: first array object to public key, plus
                // the optional reason. Only the decoded key and type names and the Command subtype
                // differ.
                decodeBytes((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 127, null, byteArrayOf(), null).intern() -> {
                    val path = payloadJson.getJSONArray(
                        decodeBytes(TextUtils.lastIndexOf("", '0') + 128, null, byteArrayOf(), null).intern()
                    ).getJSONObject(0)
                    Command.Verify.GovIdFrontImage(
                        path.toServerPublicJwk(),
                        payloadJson.optString(reasonKey).parseReasonCode()
                    )
                }

                // The back-image branch repeats that pattern with its own decoded array key.
                decodeBytes(127 - TextUtils.getCapsMode("", 0, 0), null, byteArrayOf(), null).intern() -> {
                    val path = payloadJson.getJSONArray(
                        decodeBytes(Color.blue(0) + 127, null, byteArrayOf(), null).intern()
                    ).getJSONObject(0)
                    Command.Verify.GovIdBackImage(
                        path.toServerPublicJwk(),
                        payloadJson.optString(reasonKey).parseReasonCode()
                    )
                }

                decodeChars(
                    charArrayOf(),
                    ((ViewConfiguration.getWindowTouchSlop() shr 8) + 58048).toChar(),
                    charArrayOf(),
                    864594625 - Drawable.resolveOpacity(0, 0),
                    charArrayOf()
                ).intern() -> {
                    // The passport branch also keeps only index 0 and ignores any further keys in
                    // the array.
                    val path = payloadJson.getJSONArray(
                        decodeBytes((ViewConfiguration.getDoubleTapTimeout() shr 16) + 127, null, byteArrayOf(), null).intern()
                    ).getJSONObject(0)
                    Command.Verify.Passport(
                        path.toServerPublicJwk(),
                        payloadJson.optString(reasonKey).parseReasonCode()
                    )
                }

                decodeBytes(127 - (ViewConfiguration.getFadingEdgeLength() shr 16), null, byteArrayOf(), null).intern() -> {
                    // Unlike the capture branches, the whole array is kept here, because each
                    // element names one selectable document type.
                    val path = payloadJson.getJSONArray(
                        decodeBytes((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127, null, byteArrayOf(), null).intern()
                    )
                    val docTypes = path.parseDocumentTypes()
                    Command.GovIdSelect(
                        docTypes,
                        payloadJson.optString(reasonKey).parseReasonCode()
                    )
                }

                decodeBytes(sign(AudioTrack.getMaxVolume()) + 126, null, byteArrayOf(), null).intern() -> {
                    // getString makes this argument mandatory: a payload without it throws instead
                    // of producing an Initiate with an empty value.
                    val initiateArgument = payloadJson.getString(
                        decodeChars(
                            charArrayOf(),
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3581).toChar(),
                            charArrayOf(),
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 1752487958,
                            charArrayOf()
                        ).intern()
                    )
                    // Initiate is the only branch besides Validate that carries policyInfo.
                    Command.Initiate(
                        initiateArgument,
                        policyInfo,
                        payloadJson.optString(reasonKey).parseReasonCode(),
                    )
                }

                else ->
                    throw throwUnknownCommand(commandType)
            }
        }

        // Builds the error message from a decoded prefix followed by the raw type text. It returns
        // the exception and does not throw it; the caller's throw does that.
        private fun throwUnknownCommand(command: String) = JSONException(
            "${decodeBytes(View.combineMeasuredStates(0, 0) + 127, null, byteArrayOf(), null).intern()}$command"
        )

        // optString yields an empty string for an absent key, so this maps absence to a null
        // ReasonCode. For example, a payload without the reason key gives "" and then null, while
        // any non-empty text goes to ReasonCode.parse.
        private fun String.parseReasonCode(): ReasonCode? {
            if (this.isNotEmpty()) {
                return ReasonCode.parse(this)
            }
            return null
        }

        // Keeps the array's order and maps each string through DocumentType.fromName; an empty
        // array yields an empty list.
        private fun JSONArray.parseDocumentTypes(): List<DocumentType> = buildList {
            for (i in 0 until this@parseDocumentTypes.length()) {
                add(DocumentType.fromName(getString(i)))
            }
        }

        // Compares against zero directly, so 0.5f gives 1, both 0.0f and -0.0f give 0, and NaN
        // fails both tests and gives -1.
        private fun sign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Runs a cipher step that is looked up by id and resolved on first use; reflective failures are unwrapped.
        private fun invokeCached(id: Int, resolve: () -> Any?, vararg args: Any?): Any? {
            try {
                // The resolve lambda runs only when MethodCache.lookup returns null, so the
                // costlier resolution is skipped on a cache hit.
                val method = MethodCache.lookup(id) ?: resolve()
                // A null receiver means the looked-up method must be static; the cast throws if
                // resolution returned something else.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflective calls wrap failures in InvocationTargetException, so the cause is
                // rethrown to give callers the underlying error. A throwable without a cause is
                // rethrown as is.
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string from character data, mixing it with a rolling key.
        private fun decodeChars(data: CharArray, seed: Char, table: CharArray, offset: Int, key: CharArray): String {
            // Output length equals data.size. For each position, two state steps choose a table
            // index and a key index, a third step feeds the mixed values into the state, and a
            // fourth produces a new table character. The key and table then roll forward before
            // the output character is formed.
            val state = CharCipherState()
            // key and table are copied with copyOf, so writes during decoding never reach the
            // caller's arrays.
            val keyCopy = key.copyOf()
            val tableCopy = table.copyOf()
            // The seed is folded into the first key character and the offset into the third table
            // character before the loop, so the same data gives different text for different seed
            // or offset arguments.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val result = CharArray(data.size)
            state.index = 0
            while (state.index < data.size) {
                val tableIndex = invokeCached(-753666793, {
                    MethodCache.resolve(
                        ExpandableListView.getPackedPositionType(0L) + 16,
                        2247 - Color.argb(0, 0, 0, 0),
                        ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 59293).toChar(),
                        937076039, false, "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }, state) as Int
                val keyIndex = invokeCached(-1634654498, {
                    MethodCache.resolve(
                        Drawable.resolveOpacity(0, 0) + 15,
                        ImageFormat.getBitsPerPixel(0) + 598,
                        (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 54781).toChar(),
                        2052617870, false, decodeName(0, 0, 0x25),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }, state) as Int
                // Uses index modulo 4, so the key cycles every four positions; position 5, for
                // example, reads keyCopy[1].
                val mixed = keyCopy[state.index % 4].code * 32718
                invokeCached(2027879510, {
                    MethodCache.resolve(
                        19 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        801 - KeyEvent.getDeadChar(0, 0),
                        (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                        -1676170234, false, decodeName(0, 0, NAME_SEED),
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }, state, mixed, tableCopy[tableIndex].code)
                val stepped = invokeCached(-1971348590, {
                    MethodCache.resolve(
                        43 - Color.alpha(0),
                        View.resolveSize(0, 0) + 1259,
                        (16856 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                        1857473474, false, decodeName(0, 0, 0x23),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }, keyCopy[keyIndex].code * 32718, tableCopy[tableIndex].code) as Char
                // Both writes land at keyIndex after the steps have run, so later positions read
                // the updated table and key and each character depends on the ones before it.
                tableCopy[keyIndex] = stepped
                keyCopy[keyIndex] = state.value
                // Only the key character and data character change from one position to the next;
                // the three masked constants add the same value at every position.
                result[state.index] = ((keyCopy[keyIndex].code xor data[state.index].code).toLong()
                        xor (LONG_KEY xor keyMask)
                        xor (INT_KEY.toLong() xor keyMask).toInt().toLong()
                        xor (CHAR_KEY.code.toLong() xor keyMask).toInt().toChar().code.toLong()).toInt().toChar()
                // The index is advanced here, in the loop body, not inside the reflective steps.
                state.index++
            }
            return String(result)
        }

        // Decodes an obfuscated string by reading indices into a decoded alphabet in reverse order.
        private fun decodeBytes(offset: Int, intData: IntArray?, byteData: ByteArray?, charData: CharArray?): String {
            // Each call first decodes the whole alphabet, then derives one shift from
            // ALPHABET_KEY. It reads the input from last to first, uses each value adjusted by
            // offset as an index into the decoded alphabet, and subtracts the shift. For a
            // three-element input, result[0] comes from element 2.
            val state = ByteCipherState()
            val decodedAlphabet = CharArray(alphabet.size)
            var position = 0
            // The decoded alphabet is rebuilt on every call and not kept between calls.
            while (position < alphabet.size) {
                decodedAlphabet[position] = invokeCached(-266190856, {
                    MethodCache.resolve(
                        MotionEvent.axisFromString("") + 27,
                        2201 - sign(AudioTrack.getMaxVolume()),
                        (55234 - Color.blue(0)).toChar(),
                        350973864, false, "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }, alphabet[position].code) as Char
                position++
            }
            val alphabetShift = invokeCached(1596886212, {
                MethodCache.resolve(
                    39 - TextUtils.indexOf("", '0', 0, 0),
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 118,
                    (31112 - Color.green(0)).toChar(),
                    -1142432620, false, "",
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            }, ALPHABET_KEY) as Int
            // The flags choose the input array. The byte path adds offset to each value, while the
            // int and char paths subtract it.
            if (useByteData) {
                state.length = byteData!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    result[state.index] =
                        (decodedAlphabet[byteData[state.length - 1 - state.index] + offset].code - alphabetShift).toChar()
                    // In this loop, state.index is not incremented in the loop body; state is
                    // passed to this step as both arguments.
                    invokeCached(-48914213, {
                        MethodCache.resolve(
                            33 - TextUtils.indexOf("", '0', 0),
                            1984 - sign(ViewConfiguration.getScrollFriction()),
                            (8567 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                            433909899, false, decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }, state, state)
                }
                return String(result)
            }
            if (!useCharData) {
                // The !! means a null intData throws NullPointerException if this path is taken.
                state.length = intData!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    result[state.index] =
                        (decodedAlphabet[intData[state.length - 1 - state.index] - offset].code - alphabetShift).toChar()
                    state.index++
                }
                return String(result)
            }
            // This is the fallback when neither earlier branch returned; charData must be non-null
            // here.
            state.length = charData!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] =
                    (decodedAlphabet[charData[state.length - 1 - state.index].code - offset].code - alphabetShift).toChar()
                invokeCached(-48914213, {
                    MethodCache.resolve(
                        34 - Gravity.getAbsoluteGravity(0, 0),
                        1983 - TextUtils.getOffsetBefore("", 0),
                        (8566 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        433909899, false, decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }, state, state)
            }
            return String(result)
        }

        // Builds the name of a reflectively resolved cipher step.
        private fun decodeName(count: Int, start: Int, seed: Int): String {
            // The result has count * 2 + 1 characters. The first has code 104 - seed, and each
            // later one adds the next nameTable entry to a running total. With count 0 the loop
            // returns after one byte without ever reading nameTable.
            var value = 104 - seed
            // position is incremented before each table read, so the first entry read is at 4 -
            // start * 4.
            var position = 3 - start * 4
            val length = count * 2 + 1
            val bytes = ByteArray(length)
            var outIndex = 0
            while (true) {
                val next = outIndex + 1
                // value keeps growing as an Int; toByte keeps only its low 8 bits.
                bytes[outIndex] = value.toByte()
                position++
                if (next == length) {
                    // Masking with 0xff turns negative bytes into characters 128 to 255 instead of
                    // wrapping to large char codes.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += nameTable[position]
                outIndex = next
            }
        }
    }
}
