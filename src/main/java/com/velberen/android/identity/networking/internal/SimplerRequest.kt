/*
 * Holds an HTTP request as an immutable value of url, verb, headers, query parameters and an
 * optional byte body, assembled through the nested Builder and turned into a NetworkStack.Request
 * by toUri. Builder setters only record values. build checks that a url and a verb were given, and
 * the private constructor then rejects POST, PUT and PATCH when there is no body. Body keeps its
 * content as a list of bytes, encoded from text with the media type's charset or the file-level
 * default. Error messages, toString labels and the suffix added to a media type are produced at
 * runtime by decoding routines that call reflectively loaded helper methods and pass mutable state
 * objects between those calls.
 */
package com.velberen.android.identity.networking.internal

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.nucleus.net.NetworkStack
import java.lang.reflect.Method
import java.net.URI
import java.util.Collections
import o.ICustomTabsCallback_Parcel
import o.ICustomTabsServiceStub
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import android.telephony.cdma.CdmaCellLocation
import java.nio.charset.Charset
import runtime.CipherState
import runtime.MethodLoader

/**
 *  An HTTP request description (url, verb, headers, query parameters and an optional body)
 *  that can be turned into a [NetworkStack.Request].
 */
class SimplerRequest private constructor(
    val url: String,
    val method : HttpVerb,
    val headers: Map<String, String>,
    val queryParameters: Map<String, String>,
    val body : Body?
) {
    /**
     * Every construction path goes through this check, including build and withUrl, because the
     * constructor is private. A verb listed in verbs (POST, PUT, PATCH) with a null body throws
     * IllegalArgumentException, whose message joins two decoded strings around the verb. For
     * example, post(b) followed by delete() yields DELETE with a null body, which passes because
     * DELETE is not listed.
     */
    init {
        if (body == null && verbs.contains(method)) {
            // Long.signum of elapsedRealtime is 1 once the clock is past zero, so the first length
            // is 3. Two data ints decode to four chars, and decodeRequestString keeps the first
            // three of them.
            throw IllegalArgumentException(
                decodeRequestString(
                    java.lang.Long.signum(SystemClock.elapsedRealtime()) + 2,
                    intArrayOf(-1043342732, -2120224378)
                ).intern() + method + decodeRequestString(40 - Color.green(0), intArrayOf()).intern()
            )
        }
    }

    /**
     * The url is parsed with URI.create, which throws IllegalArgumentException on malformed text.
     * The verb is passed as its toString. A null body becomes an empty byte array, so the target
     * always receives a non-null array.
     */
    internal fun toUri() : NetworkStack.Request {
       return RequestImpl(uri = URI.create(url),
            method = method.toString(),
            headers = headers,
            body = body?.toBytes() ?: byteArrayOf())
    }

    /**
     * Returns a copy that differs only in its url. The copy runs through the same init check. The
     * headers map, the query map and the Body object are passed by reference, not copied.
     */
    fun withUrl(url: String): SimplerRequest {
        return SimplerRequest(url, method, headers, queryParameters, body)
    }

    /**
     * Content is kept as a List<Byte> so that equals and hashCode compare the bytes themselves; a
     * raw ByteArray would compare by identity. Instances come only from create and fromBytes,
     * because the constructor is private.
     */
    class Body private constructor(
        val mediaType: MediaType?,
        private val bytes : List<Byte>
    ) {

        /**
         * This is the number of encoded bytes, fixed at construction, not a character count. For
         * text in a multi-byte charset it can be larger than the length of the original string.
         */
        val charCount = bytes.size

        /**
         * Builds a new array from the list on every call, so a caller that writes into the result
         * does not change the Body.
         */
        fun toBytes() : ByteArray {
            return bytes.toByteArray()
        }
        /**
         * Joins the media type and the byte list between two decoded label strings and adds a
         * closing parenthesis. The seeds and mask passed to decodeBodyString are taken from
         * process and view configuration values.
         */
        override fun toString(): String {
            return decodeBodyString(
                java.lang.Long.signum(Process.getElapsedCpuTime()) + 1180913019,
                charArrayOf(),
                ((Process.myTid() shr 22) + 31861).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern() + mediaType +
                decodeBodyString(
                    TextUtils.getTrimmedLength(""),
                    charArrayOf(),
                    (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                    charArrayOf(),
                    charArrayOf()
                ).intern() + bytes + ')'
        }
        /**
         * Combines the media type hash (0 when the type is null) with the list hash using the
         * usual factor of 31, matching equals. With no media type the result is 31 * 0 +
         * bytes.hashCode(), which is just the list hash.
         */
        override fun hashCode(): Int {
            var result = mediaType?.hashCode() ?: 0
            result = 31 * result + bytes.hashCode()
            return result
        }

        /**
         * Two bodies are equal when their media types are equal or both null, and their byte lists
         * hold the same bytes in the same order. The identity check returns early when both
         * references point to the same object.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Body) return false

            if (mediaType != other.mediaType) return false
            if (bytes != other.bytes) return false

            return true
        }
        companion object {
            /**
             * bodyNameBytes is the table whose entries bodyLookupName adds into its running sum.
             */
            private val bodyNameBytes = byteArrayOf()
            /**
             * The three BODY_KEY constants are read only after being xored with BODY_MASK, inside
             * the output step of decodeBodyString.
             */
            private const val BODY_KEY_LONG = -2211835783358727520L
            private const val BODY_KEY_INT = -412632416
            private const val BODY_KEY_CHAR = '\ud4fd'
            private val BODY_MASK = 0xe14dfb12e767baa0uL.toLong()

            /**
             * typeNameBytes feeds typeLookupName. The TYPE keys reach the helpers either directly
             * or after an xor with TYPE_MASK.
             */
            private val typeNameBytes = byteArrayOf()
            private const val TYPE_INDEX_KEY = 704075495
            private const val TYPE_LENGTH_KEY = 200541948
            private const val TYPE_STEP_KEY = 1851213424
            /**
             * typeByteTable and typeShortTable are alternatives. decodeTypeString reads the byte
             * table whenever it is non-null and falls back to the short table only when it is
             * null.
             */
            private val typeByteTable: ByteArray? = byteArrayOf()
            private val typeShortTable: ShortArray? = null
            private const val TYPE_MASK = 0x386a4e3d0bf406c7L

            /**
             * Encodes text into a Body in one of three ways. A null media type uses the default
             * charset and leaves the type null. A type that carries its own charset is kept as
             * given, and that charset encodes the text. Any other type uses the default charset
             * and is reparsed with a decoded suffix appended to its text.
             */
            fun create(mediaType: MediaType?, content: String): Body {
                var finalMediaType : MediaType? = mediaType
                // Starts from the file-level charset, which is also what a null media type ends up
                // using.
                var charType = charset

                if (finalMediaType != null) {
                    // If the media type names no charset, use the default one and add it to the type
                    val tempType = finalMediaType.charset()
                    if (tempType == null) {
                        charType = charset
                        // The type's string form plus the decoded suffix is parsed again. The Body
                        // therefore stores the reparsed type, not the caller's instance.
                        finalMediaType = MediaType.parse(
                            "$finalMediaType" + decodeTypeString(
                                ExpandableListView.getPackedPositionGroup(0L).toByte(),
                                -570642465 - TextUtils.lastIndexOf("", '0'),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toShort(),
                                java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)) - 1705197692,
                                Color.red(0) - 44
                            ).intern()
                        )
                    }
                    else {
                        // A charset named by the media type takes priority over the default, so a
                        // type naming a different charset changes the encoded bytes.
                        charType = tempType
                    }
                }
                // String.toByteArray replaces characters the charset cannot encode with the
                // charset's replacement bytes instead of throwing.
                val bytes = content.toByteArray(charType)
                return fromBytes(finalMediaType, bytes)
            }

            /**
             * Wraps raw bytes with no charset handling. toList copies the array, so later writes
             * to the caller's array do not reach the Body.
             */
            fun fromBytes(mediaType: MediaType?, bytes: ByteArray): Body {
                return Body (
                    mediaType,
                    bytes.toList()
                )
            }

            // Builds the name of a helper method that is resolved by reflection.
            private fun bodyLookupName(length: Int, start: Int, offset: Int): String {
                // The name is a running sum. The first byte is 69 - offset, and each following
                // byte adds the next bodyNameBytes entry, starting at index 4 - start * 2. Every
                // call in this file passes length 0, so last is 0, the loop never runs, and the
                // result is the single byte 69 - offset.
                var value = 69 - offset
                var index = 4 - start * 2
                val last = length * 3
                val bytes = ByteArray(last + 1)
                var position = 0
                bytes[0] = value.toByte()
                while (position != last) {
                    value += bodyNameBytes[index]
                    index++
                    position++
                    bytes[position] = value.toByte()
                }
                // ISO-8859-1 maps each byte to the char with the same unsigned value. A sum of 200
                // is stored by toByte as -56 and read back as char 200.
                return String(bytes, Charsets.ISO_8859_1)
            }

            // Decodes one of the protected string constants used by the body.
            private fun decodeBodyString(seed: Int, data: CharArray, mask: Char, table: CharArray, keys: CharArray): String {
                // The parcel is the state shared with the helpers. This method sets and advances
                // CoroutineDebuggingKt as the loop position. It also reads ArtificialStackFrames,
                // which nothing in this method assigns.
                val parcel = ICustomTabsService_Parcel()
                // keys and table are copied because both arrays change below: the first key char,
                // the third table char, and one entry of each per step. The caller's arrays stay
                // untouched. keys needs at least one entry and table needs at least three.
                val keyChars = keys.copyOf()
                val tableChars = table.copyOf()
                keyChars[0] = (keyChars[0].code xor mask.code).toChar()
                tableChars[2] = (tableChars[2].code + seed.toChar().code).toChar()
                val chars = CharArray(data.size)
                parcel.CoroutineDebuggingKt = 0
                // Each step turns one data char into one output char, so the result has data.size
                // characters. The position is advanced only at the bottom of the loop body.
                while (parcel.CoroutineDebuggingKt < data.size) {
                    // Each lookup first asks the short CoroutineDebuggingKt overload by number and
                    // calls the long overload only when that returns null. The resulting Method is
                    // invoked statically with the parcel, and its Int result is used as an index
                    // into tableChars.
                    val first = try {
                        var lookup = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                        if (lookup == null) {
                            lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                                17 - java.lang.Long.signum(SystemClock.uptimeMillis()),
                                Color.rgb(0, 0, 0) + 16779463,
                                (TextUtils.indexOf("", '0', 0, 0) + 59294).toChar(),
                                937076039, false, "",
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, parcel) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException,
                        // so rethrowing the cause surfaces the helper's own exception. A failure
                        // with no cause, such as a ClassCastException from the result cast, is
                        // rethrown unchanged.
                        throw e.cause ?: e
                    }
                    // second selects the key slot and the table slot that are rewritten at the end
                    // of this step.
                    val second = try {
                        var lookup = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                        if (lookup == null) {
                            lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                                View.resolveSizeAndState(0, 0, 0) + 15,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 597,
                                (TextUtils.indexOf("", "", 0) + 54782).toChar(),
                                2052617870, false, bodyLookupName(0, 0, 2),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, parcel) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The key char is chosen by position modulo 4, so keyChars needs at least four
                    // entries; position 5, for example, uses keyChars[1]. The product with 32718
                    // is an Int and can exceed the char range. The helper receives it as it is.
                    val scaled = keyChars[parcel.CoroutineDebuggingKt % 4].code * 32718
                    val entry = tableChars[first]
                    // The return value of this helper is ignored. Only what it does with the
                    // parcel can affect later steps.
                    try {
                        var lookup = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                        if (lookup == null) {
                            lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                                19 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                801 - (KeyEvent.getMaxKeyCode() shr 16),
                                (1 - ViewConfiguration.getScrollFriction().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }).toChar(),
                                -1676170234, false, bodyLookupName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, parcel, scaled, entry.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The next helper receives the key at index second, scaled the same way. Its
                    // Char result replaces tableChars[second], so later positions see the updated
                    // table.
                    val scaledSecond = keyChars[second].code * 32718
                    val entrySecond = tableChars[first]
                    val replacement = try {
                        var lookup = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                        if (lookup == null) {
                            lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                                43 - TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 },
                                1259 - (ViewConfiguration.getTouchSlop() shr 8),
                                (16856 - java.lang.Long.signum(Process.getElapsedCpuTime())).toChar(),
                                1857473474, false, bodyLookupName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, scaledSecond, entrySecond.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    tableChars[second] = replacement
                    // keyChars[second] is overwritten with ArtificialStackFrames before the output
                    // xor, so the output uses the new key char, not the one scaled above.
                    keyChars[second] = parcel.ArtificialStackFrames
                    val index = parcel.CoroutineDebuggingKt
                    val source = data[parcel.CoroutineDebuggingKt]
                    // The output char is the new key char xored with the data char and three
                    // constant terms. Each constant term is a key xored with BODY_MASK and then
                    // narrowed, to Long, Int and Char width respectively. The final
                    // toInt().toChar() keeps only the low 16 bits.
                    chars[index] = ((keyChars[second].code xor source.code).toLong()
                        xor (BODY_KEY_LONG xor BODY_MASK)
                        xor (BODY_KEY_INT.toLong() xor BODY_MASK).toInt().toLong()
                        xor (BODY_KEY_CHAR.code.toLong() xor BODY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    parcel.CoroutineDebuggingKt++
                }
                return String(chars)
            }

            // Builds the name of a helper method that is resolved by reflection.
            private fun typeLookupName(start: Int, length: Int, offset: Int): String {
                // Uses the same running-sum scheme as bodyLookupName, with three differences: it
                // starts from 111 - offset, adds two bytes per length unit, and advances the index
                // before each read, so the first entry read is at start + 5. Every call passes
                // length 0 and gets back the single byte 111 - offset.
                var value = 111 - offset
                var index = start + 4
                val last = length * 2
                val bytes = ByteArray(last + 1)
                var position = 0
                bytes[0] = value.toByte()
                while (position != last) {
                    index++
                    position++
                    value += typeNameBytes[index]
                    bytes[position] = value.toByte()
                }
                return String(bytes, Charsets.ISO_8859_1)
            }

            // Decodes one of the protected string constants used when creating a body.
            private fun decodeTypeString(xorValue: Byte, start: Int, shift: Short, seed: Int, lengthSeed: Int): String {
                // The length comes from a helper applied to lengthSeed and TYPE_LENGTH_KEY. A
                // result of -1 means the length is read from the byte or short table instead. A
                // final count of 0 or less skips decoding, and the builder stays empty.
                val parcel = ICustomTabsCallback_Parcel()
                val builder = StringBuilder()
                var count = try {
                    var lookup = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    if (lookup == null) {
                        lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.getOffsetBefore("", 0) + 41,
                            TextUtils.indexOf("", '0') + 1219,
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            1993533228, false, typeLookupName(-1, 0, 3),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, lengthSeed, TYPE_LENGTH_KEY) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // fromTable is remembered because it also adds 1 to the starting read position
                // further down.
                val fromTable = count == -1
                if (fromTable) {
                    var table = typeByteTable
                    if (table != null) {
                        // Each typeByteTable entry is passed through a helper into a new array of
                        // the same size.
                        val decoded = ByteArray(table.size)
                        for (index in table.indices) {
                            decoded[index] = try {
                                var lookup = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                if (lookup == null) {
                                    lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                                        java.lang.Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 33,
                                        Color.green(0) + 1983,
                                        (8566 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                        -734731147, false, typeLookupName(-1, 0, 2),
                                        arrayOf<Class<*>>(Int::class.java)
                                    )
                                }
                                (lookup as Method).invoke(null, table[index].toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        table = decoded
                    }
                    if (table != null) {
                        // The length byte is read from typeByteTable itself, at a position that a
                        // helper derives from start and TYPE_INDEX_KEY.
                        val source = typeByteTable!!
                        val position = try {
                            var lookup = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                            if (lookup == null) {
                                lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                                    40 - TextUtils.lastIndexOf("", '0', 0),
                                    Color.green(0) + 1218,
                                    (java.lang.Long.signum(Process.getElapsedCpuTime()) - 1).toChar(),
                                    1993533228, false, typeLookupName(-1, 0, 3),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (lookup as Method).invoke(null, start, TYPE_INDEX_KEY) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The byte is xored with TYPE_MASK, narrowed to a byte, added to the
                        // masked TYPE_LENGTH_KEY and narrowed again. The length is therefore a
                        // signed byte value in -128..127.
                        count = ((source[position].toLong() xor TYPE_MASK).toInt().toByte()
                            + (TYPE_LENGTH_KEY.toLong() xor TYPE_MASK).toInt()).toByte().toInt()
                    } else {
                        // Without a byte table the same steps run on the short table, indexed at
                        // start plus the masked TYPE_INDEX_KEY. The length then falls in the
                        // signed short range.
                        count = ((typeShortTable!![start + (TYPE_INDEX_KEY.toLong() xor TYPE_MASK).toInt()].toLong()
                            xor TYPE_MASK).toInt().toShort()
                            + (TYPE_LENGTH_KEY.toLong() xor TYPE_MASK).toInt()).toShort().toInt()
                    }
                }
                if (count > 0) {
                    // The read position starts at start + count - 2 plus the masked index key, one
                    // higher when the length came from a table. It is post-decremented for each
                    // char, so the table is read from high to low indexes. For example, start 10
                    // and count 4 without a table give 12 + k, then 11 + k and 10 + k for the
                    // three remaining chars.
                    parcel.ArtificialStackFrames = start + count - 2 + (TYPE_INDEX_KEY.toLong() xor TYPE_MASK).toInt() +
                        (if (fromTable) 1 else 0)
                    // The first char comes from a helper that receives the parcel, seed,
                    // TYPE_STEP_KEY and the builder. Its result is cast to StringBuilder, and
                    // parcel.ICustomTabsCallbackStub is appended to it.
                    val appended = try {
                        var lookup = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                        if (lookup == null) {
                            lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                                Color.alpha(0) + 21,
                                2044 - java.lang.Long.signum(SystemClock.uptimeMillis()),
                                (KeyEvent.getModifierMetaStateMask().toByte() + 12291).toChar(),
                                -1074284560, false, typeLookupName(-1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, parcel, seed, TYPE_STEP_KEY, builder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (appended as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                    // Each later char is built from the char before it, which the parcel holds
                    // between steps.
                    parcel.a = parcel.ICustomTabsCallbackStub
                    var decodedTable = typeByteTable
                    if (decodedTable != null) {
                        val copy = ByteArray(decodedTable.size)
                        for (index in copy.indices) {
                            copy[index] = (decodedTable[index].toLong() xor TYPE_MASK).toInt().toByte()
                        }
                        decodedTable = copy
                    }
                    // hasTable picks the byte table or the short table for every remaining char,
                    // the same choice that was made for the length.
                    val hasTable = decodedTable != null
                    parcel.ICustomTabsCallback = 1
                    // Chars 1 through count - 1 are produced here, which with the first char gives
                    // count chars in total. Each step narrows (table value + shift) to byte or
                    // short width, xors it with xorValue, and adds it to the previous char code.
                    // For example, a previous code of 100, value + shift = 3 and xorValue 0 give
                    // 103. toChar wraps the sum to 16 bits.
                    while (parcel.ICustomTabsCallback < count) {
                        if (hasTable) {
                            val value = (typeByteTable!![parcel.ArtificialStackFrames--].toLong() xor TYPE_MASK).toInt().toByte()
                            parcel.ICustomTabsCallbackStub =
                                (parcel.a.code + ((value + shift).toByte().toInt() xor xorValue.toInt())).toChar()
                        } else {
                            val value = (typeShortTable!![parcel.ArtificialStackFrames--].toLong() xor TYPE_MASK).toInt().toShort()
                            parcel.ICustomTabsCallbackStub =
                                (parcel.a.code + ((value + shift).toShort().toInt() xor xorValue.toInt())).toChar()
                        }
                        builder.append(parcel.ICustomTabsCallbackStub)
                        parcel.a = parcel.ICustomTabsCallbackStub
                        parcel.ICustomTabsCallback++
                    }
                }
                return builder.toString()
            }
        }
    }
    /**
     * Joins url, verb, headers, query parameters and body between five decoded label strings and
     * adds a closing parenthesis. A missing body appears as the text null, from Kotlin string
     * concatenation.
     */
    override fun toString(): String {
        return decodeRequestString((ViewConfiguration.getScrollDefaultDelay() shr 16) + 19, intArrayOf()).intern() + url +
            decodeRequestString(8 - java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()), intArrayOf()).intern() + method +
            decodeRequestString((ViewConfiguration.getKeyRepeatDelay() shr 16) + 10, intArrayOf()).intern() + headers +
            decodeRequestString((ViewConfiguration.getWindowTouchSlop() shr 8) + 18, intArrayOf()).intern() + queryParameters +
            decodeRequestString(7 - (ViewConfiguration.getScrollDefaultDelay() shr 16), intArrayOf()).intern() + body + ')'
    }

    /**
     * Combines all five fields with the factor of 31, consistent with equals. A null body
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + method.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + queryParameters.hashCode()
        result = 31 * result + (body?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares field by field. Bodies are compared by media type and byte content through
     * Body.equals, and maps by their entries, so two requests built separately from the same
     * values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimplerRequest) return false

        if (url != other.url) return false
        if (method != other.method) return false
        if (headers != other.headers) return false
        if (queryParameters != other.queryParameters) return false
        if (body != other.body) return false

        return true
    }

    /**
     * Collects request fields, and each setter returns the same builder for chaining. Later calls
     * overwrite earlier ones: the last verb wins, and a repeated header or query key replaces its
     * earlier value.
     */
    class Builder {

        /**
         * urlString and method stay null until they are set, and build refuses to finish while
         * either one is null.
         */
        private var urlString: String? = null

        private var method: HttpVerb? = null
        /**
         * Only put and post assign a body, and only delete clears it. get() therefore keeps any
         * body set earlier: post(b).get() builds a GET that carries b.
         */
        private var body: Body? = null
        /**
         * mutableMapOf gives a LinkedHashMap, so headers and query parameters keep the order they
         * were first added in. Setting an existing key again keeps its original position.
         */
        private val headersMap : MutableMap<String, String> = mutableMapOf()
        private val queryMap : MutableMap<String, String> = mutableMapOf()

        /**
         * url is checked before method, so a builder missing both reports the url message. The
         * rule that certain verbs need a body is left to the SimplerRequest constructor, which
         * runs after these checks pass.
         */
        internal fun build() : SimplerRequest
        {
            val urlValue = urlString ?: throw IllegalArgumentException(
                decodeBuilderString(
                    44879 - AudioTrack.getMinVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 },
                    charArrayOf()
                ).intern()
            )
            val methodValue = method ?: throw IllegalArgumentException(
                decodeBuilderString((ViewConfiguration.getScrollDefaultDelay() shr 16) + 57709, charArrayOf()).intern()
            )
            // The built request shares the builder's maps. Headers are exposed through a read-only
            // view over headersMap, and query parameters are queryMap itself. Later setter calls
            // on the same builder therefore show up in requests that were already built.
            val headersValue = Collections.unmodifiableMap(headersMap)
            val queriesValue = queryMap
            return SimplerRequest(
                headers = headersValue,
                queryParameters = queriesValue,
                url = urlValue,
                method = methodValue,
                body = body)
        }

        /**
         * Switches to DELETE and drops any body, so a DELETE request carries no body even if put
         * or post was called first.
         */
        fun delete() : Builder {
            method = HttpVerb.DELETE
            body = null
            return this
        }


        fun url(url: String) : Builder
        {
            this.urlString = url
            return this
        }


        fun header(key: String, value: String): Builder {
            headersMap[key] = value
            return this
        }

        /**
         * putAll merges into the existing entries. Keys in the argument override current values,
         * and keys not mentioned keep their values.
         */
        fun headers(headers: Map<String, String>): Builder {
            headersMap.putAll(headers)
            return this
        }

        /**
         * A repeated key replaces its earlier value, the same rule as header.
         */
        fun queryParameter(key: String, value: String): Builder {
            queryMap[key] = value
            return this
        }

        /*
         *      Sets the method field
         */
        fun get(): Builder {
            method = HttpVerb.GET
            return this
        }

        /**
         * Sets the verb and the body together. A later get() keeps this body, while a later
         * delete() removes it.
         */
        fun put(body: Body) : Builder {
            method = HttpVerb.PUT
            this.body = body
            return this
        }

        /**
         * Pairs the verb with a non-null body, as put does, so the constructor's body rule for
         * POST is met unless delete() or another verb is applied afterwards.
         */
        fun post(body: Body) : Builder {
            method = HttpVerb.POST
            this.body = body
            return this
        }

        private companion object {
            private val builderNameBytes = byteArrayOf()
            /**
             * BUILDER_KEY is used only after being xored with BUILDER_MASK, in the first pass of
             * decodeBuilderString.
             */
            private const val BUILDER_KEY = -369328980371202903L
            private const val BUILDER_MASK = 0x63ac783c8156cb00L

            // Builds the name of a helper method that is resolved by reflection.
            private fun builderLookupName(offset: Int, length: Int, start: Int): String {
                // Builds a running-sum name like the other lookup routines, starting at offset * 2
                // + 100. Here last is -(length * 2). With length 0, which every call passes, last
                // is 0 and the result is the single byte offset * 2 + 100.
                var index = 4 - start * 2
                var value = offset * 2 + 100
                val last = -(length * 2)
                val bytes = ByteArray(last + 1)
                var position = 0
                bytes[0] = value.toByte()
                while (position != last) {
                    position++
                    value += builderNameBytes[index]
                    index++
                    bytes[position] = value.toByte()
                }
                return String(bytes, Charsets.ISO_8859_1)
            }

            // Decodes one of the protected string constants used by the builder.
            private fun decodeBuilderString(seed: Int, data: CharArray): String {
                // Makes two passes over data. The first turns each char into a Long through a
                // helper and stores it masked. The second narrows each Long to a char. The
                // parcelizer holds the seed and the position that both loops test, and it is
                // passed to every helper.
                val parcelizer = RemoteActionCompatParcelizer()
                parcelizer.ArtificialStackFrames = seed
                val values = LongArray(data.size)
                parcelizer.a = 0
                // Nothing in this loop body changes the position the condition tests. The only
                // call that could advance it is the second helper, which receives the parcelizer.
                while (parcelizer.a < data.size) {
                    val index = parcelizer.a
                    val source = data[parcelizer.a]
                    val value = try {
                        var lookup = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                        if (lookup == null) {
                            lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                                TextUtils.lastIndexOf("", '0', 0) + 38,
                                282 - TextUtils.indexOf("", '0'),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                871061962, false, "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, source.code, parcelizer, parcelizer) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Each Long from the helper is xored with BUILDER_KEY xor BUILDER_MASK before
                    // it is stored. Only its low 16 bits survive the later toInt().toChar().
                    values[index] = value xor (BUILDER_KEY xor BUILDER_MASK)
                    try {
                        var lookup = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (lookup == null) {
                            lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                                21 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                659 - TextUtils.indexOf("", '0'),
                                (Color.rgb(0, 0, 0) + 16800817).toChar(),
                                -930504990, false, builderLookupName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, parcelizer, parcelizer)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The second pass resets the position to 0 and narrows each stored value. For
                // example, 0x10041 becomes Int 65601 and then char code 65, because toChar keeps
                // only the low 16 bits.
                val chars = CharArray(data.size)
                parcelizer.a = 0
                while (parcelizer.a < data.size) {
                    chars[parcelizer.a] = values[parcelizer.a].toInt().toChar()
                    try {
                        var lookup = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (lookup == null) {
                            lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                                (Process.myTid() shr 22) + 21,
                                660 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (23601 - View.combineMeasuredStates(0, 0)).toChar(),
                                -930504990, false, builderLookupName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, parcelizer, parcelizer)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(chars)
            }
        }

    }

    companion object {
        private val requestNameBytes = byteArrayOf()
        private val requestKey = intArrayOf()

        /**
         * This is the public way to start a request, since the SimplerRequest constructor is
         * private and build is internal.
         */
        fun builder(): Builder {
            return Builder()
        }

        // Builds the name of a helper method that is resolved by reflection.
        private fun requestLookupName(start: Int, offset: Int, length: Int): String {
            // Builds a running-sum name starting at offset + 110, adding three bytes per length
            // unit, with the first read at index start * 3 + 4. Every call passes length 0, so the
            // result is the single byte offset + 110.
            var index = start * 3 + 4
            val last = length * 3
            var value = offset + 110
            val bytes = ByteArray(last + 1)
            var position = 0
            bytes[0] = value.toByte()
            while (position != last) {
                value += requestNameBytes[index]
                index++
                position++
                bytes[position] = value.toByte()
            }
            return String(bytes, Charsets.ISO_8859_1)
        }

        // Decodes one of the protected string constants held as pairs of encrypted ints.
        private fun decodeRequestString(length: Int, data: IntArray): String {
            // Works on blocks of two ints. Each int is split into a high char and a low char, and
            // the halves are rebuilt into two 32-bit words. The words run through 16 rounds with
            // 18 round keys and are written back as four chars. The round keys are a
            // helper-transformed copy of requestKey, which therefore needs at least 18 entries.
            val state = ICustomTabsServiceStub()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            val firstPass = IntArray(requestKey.size)
            for (index in requestKey.indices) {
                firstPass[index] = try {
                    var lookup = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    if (lookup == null) {
                        lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.getOffsetAfter("", 0) + 15,
                            597 - ExpandableListView.getPackedPositionType(0L),
                            (View.MeasureSpec.getMode(0) + 54782).toChar(),
                            1512481468, false, requestLookupName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, requestKey[index]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val roundKeys = IntArray(firstPass.size)
            val secondPass = IntArray(requestKey.size)
            for (index in requestKey.indices) {
                secondPass[index] = try {
                    var lookup = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    if (lookup == null) {
                        lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                            java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()) + 14,
                            598 - java.lang.Long.signum(ViewConfiguration.getZoomControlsTimeout()),
                            (54782 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                            1512481468, false, requestLookupName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, requestKey[index]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // roundKeys receives the values of secondPass, a per-entry helper transform of
            // requestKey.
            System.arraycopy(secondPass, 0, roundKeys, 0, roundKeys.size)
            state.ICustomTabsCallback = 0
            // Each block writes chars at index * 2 through index * 2 + 3, so the position must
            // step by 2 per block for the output to fill without gaps: position 0 fills chars 0 to
            // 3, and position 2 fills 4 to 7. data must therefore have an even size. No statement
            // in the body advances the position itself. The final helper call, which receives
            // state, is the only call after the writes.
            while (state.ICustomTabsCallback < data.size) {
                // Splitting and rejoining loses nothing: 0x12345678 becomes chars 0x1234 and
                // 0x5678, and (0x1234 shl 16) + 0x5678 gives the same int back. Negative ints also
                // round-trip, because toChar keeps only the low 16 bits of the sign-extended
                // shift.
                block[0] = (data[state.ICustomTabsCallback] shr 16).toChar()
                block[1] = data[state.ICustomTabsCallback].toChar()
                block[2] = (data[state.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = data[state.ICustomTabsCallback + 1].toChar()
                state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                state.a = (block[2].code shl 16) + block[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // In each round the left word is xored with the round key and mixed by
                // ICustomTabsServiceStub.ICustomTabsCallback. A helper then combines the result
                // using state. Finally the old right word becomes the new left word, and the
                // helper result becomes the new right word.
                for (round in 0 until 16) {
                    state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
                    val next = try {
                        var lookup = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (lookup == null) {
                            lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                                View.MeasureSpec.getSize(0) + 29,
                                View.MeasureSpec.getSize(0) + 1754,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                240249545, false, requestLookupName(0, 5, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.ArtificialStackFrames = state.a
                    state.a = next
                }
                // Undoes the swap made by the last round. The two remaining keys are then applied:
                // key 16 to the right word and key 17 to the left word.
                val swap = state.ArtificialStackFrames
                state.ArtificialStackFrames = state.a
                state.a = swap
                state.a = state.a xor roundKeys[16]
                state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[17]
                // Either shift gives the same char here, because toChar keeps only the low 16
                // bits. ushr simply avoids sign bits altogether.
                block[0] = (state.ArtificialStackFrames ushr 16).toChar()
                block[1] = state.ArtificialStackFrames.toChar()
                block[2] = (state.a ushr 16).toChar()
                block[3] = state.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                chars[state.ICustomTabsCallback * 2] = block[0]
                chars[state.ICustomTabsCallback * 2 + 1] = block[1]
                chars[state.ICustomTabsCallback * 2 + 2] = block[2]
                chars[state.ICustomTabsCallback * 2 + 3] = block[3]
                try {
                    var lookup = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (lookup == null) {
                        lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 24,
                            914 - View.MeasureSpec.getSize(0),
                            (51742 - TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }).toChar(),
                            1629930826, false, requestLookupName(0, 6, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars, dropping the unused tail of the last block. For
            // example, 2 ints give 4 chars, and length 3 keeps three of them. A length above
            // data.size * 2 makes the String constructor throw.
            return String(chars, 0, length)
        }
    }
}

// Encoded bytes from which the names of the reflectively loaded methods are rebuilt.
private val nameTable = byteArrayOf()

// Key words used by decryptString; set before the first string is decrypted.
private var cipherKey: IntArray? = null

/**
 * The list POST, PUT, PATCH is what the SimplerRequest init check consults. Evaluating this
 * initializer first runs initCipherKey, which must happen before any call to decryptString,
 * because decryptString dereferences cipherKey with !!.
 */
val verbs: List<HttpVerb> = run {
    initCipherKey()
    MediaType.parse(decryptString(31 - TextUtils.indexOf("", ""), intArrayOf()).intern())
    listOf(HttpVerb.POST, HttpVerb.PUT, HttpVerb.PATCH)
}

/**
 * This is the default charset for Body.create. It is initialised after verbs, since top-level
 * properties initialise in declaration order, so cipherKey is already set. Charset.forName throws
 * if the decrypted name is malformed or unsupported, which fails the file's static initialisation.
 */
val charset: Charset = Charset.forName(decryptString(TextUtils.indexOf("", "", 0, 0) + 5, intArrayOf()).intern())

/**
 * This is the only assignment of cipherKey in the file.
 */
private fun initCipherKey() {
    cipherKey = intArrayOf()
}

// Runs a reflective call and rethrows the underlying cause instead of the reflection wrapper.
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        // Because the function is inline, the block's code runs at each call site without a lambda
        // object, and its value is returned directly.
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

// Decrypts two ints of data per block into four chars and keeps the first `length` chars.
private fun decryptString(length: Int, data: IntArray): String {
    // Uses the same block scheme as decodeRequestString, with CipherState holding the position and
    // the two words, and MethodLoader supplying the helpers.
    val state = CipherState()
    val block = CharArray(4)
    val result = CharArray(data.size * 2)

    // key is a helper-transformed copy of cipherKey, and only its size is used below, to size
    // roundKey. The !! throws NullPointerException if cipherKey is still null.
    var key = cipherKey
    if (key != null) {
        val source: IntArray = key
        key = IntArray(source.size) { index ->
            unwrapping {
                val method = MethodLoader.cached(-1091570964)
                    ?: MethodLoader.load(
                        (ViewConfiguration.getTouchSlop() shr 8) + 15,
                        597 - ((Process.getThreadPriority(0) + 20) shr 6),
                        (54782 - KeyEvent.keyCodeFromString("")).toChar(),
                        1512481468,
                        false,
                        decodeName((nameTable[2] - 1).toByte(), 0, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                (method as Method).invoke(null, source[index]) as Int
            }
        }
    }
    val keyLength = key!!.size
    val roundKey = IntArray(keyLength)

    // freshKey repeats the same per-entry transform, and its values become the round keys. At
    // least 18 are needed: 16 for the rounds and two for the final step.
    var freshKey = cipherKey
    if (freshKey != null) {
        val source: IntArray = freshKey
        freshKey = IntArray(source.size) { index ->
            unwrapping {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val method = MethodLoader.cached(-1091570964)
                    ?: MethodLoader.load(
                        (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 14,
                        -16776619 - Color.rgb(0, 0, 0),
                        (54782 - TextUtils.getTrimmedLength("")).toChar(),
                        1512481468,
                        false,
                        decodeName((nameTable[2] - 1).toByte(), 0, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                (method as Method).invoke(null, source[index]) as Int
            }
        }
    }
    // freshKey has keyLength entries because both arrays are built from the same cipherKey.
    System.arraycopy(freshKey, 0, roundKey, 0, keyLength)

    state.index = 0
    // As in decodeRequestString, the position must step by 2 per block so the four-char writes
    // fill the result without gaps. The body changes it only through the final helper call that
    // receives state.
    while (state.index < data.size) {
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // permuteKey is applied to roundKey both before and after every block.
        CipherState.permuteKey(roundKey)
        for (round in 0 until 16) {
            state.left = state.left xor roundKey[round]
            val mixed = CipherState.roundValue(state.left)
            val next = unwrapping {
                val method = MethodLoader.cached(-359089511)
                    ?: MethodLoader.load(
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 29,
                        1754 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        KeyEvent.normalizeMetaState(0).toChar(),
                        240249545,
                        false,
                        decodeName(1, 0, 0),
                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, state, mixed, state, state) as Int
            }
            state.left = state.right
            state.right = next
        }
        val swap = state.left
        state.left = state.right
        state.right = swap
        state.right = state.right xor roundKey[16]
        state.left = state.left xor roundKey[17]
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        CipherState.permuteKey(roundKey)
        result[state.index * 2] = block[0]
        result[state.index * 2 + 1] = block[1]
        result[state.index * 2 + 2] = block[2]
        result[state.index * 2 + 3] = block[3]
        unwrapping {
            // convertQuartSecToDecDegrees(0) returns 0.0, so the sign term is 0 and the first load
            // argument is 24.
            val quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val method = MethodLoader.cached(-2047896294)
                ?: MethodLoader.load(
                    24 - (if (quarterSeconds > 0.0) 1 else if (quarterSeconds == 0.0) 0 else -1),
                    914 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    (51741 - TextUtils.indexOf("", '0')).toChar(),
                    1629930826,
                    false,
                    decodeName(0, 0, 0),
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            (method as Method).invoke(null, state, state)
        }
    }
    // result holds data.size * 2 chars, so a length above that makes the String constructor throw.
    return String(result, 0, length)
}

// Rebuilds a method name from the running sum over nameTable.
private fun decodeName(seed: Byte, count: Short, offset: Byte): String {
    // value starts at 116 - seed, and each later byte adds nameTable[position], with the first
    // read at index 4 - offset * 2. The loop writes before it tests, so count 0, which every call
    // here passes, returns one char whose code is 116 - seed.
    var value = 116 - seed
    val table = nameTable
    val last = count * 3
    var position = 3 - offset * 2
    val bytes = ByteArray(last + 1)
    var index = -1
    while (true) {
        index++
        position++
        bytes[index] = value.toByte()
        if (index == last) {
            // Masking with 0xff turns each signed byte back into 0 to 255. A sum of 200, stored as
            // byte -56, becomes char 200 instead of a negative code.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        value += table[position]
    }
}
