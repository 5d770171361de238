/*
 * Converts HeadInitiate values to and from JSON strings for the JsonAdapter interface. Writing
 * fills a JSONObject with identifier, type and email entries and hands it, inside a one-element
 * array, to serializeDispatch, whose result is returned. Reading parses the text through
 * JsonObjectParser and builds a HeadInitiate from its type, phone-number and email entries. Each
 * JSON key and the parser label are produced at run time by decodeString, which writes into a
 * one-element array, while bytesToString supplies strings used when decodeString looks up its
 * helper methods.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import com.velberen.android.identity.networking.smartstepup.data.serializeDispatch
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat
import org.json.JSONObject
import java.lang.reflect.Method

class HeadInitiateJsonAdapter : JsonAdapter<HeadInitiate> {
    /**
     * Delegates to the companion's toJson; sequenceB is even between calls, so step is odd and the
     * branch that serializes and then throws is skipped, e.g. 0 + 97 = 97.
     */
    override fun toJson(obj: HeadInitiate): String {
        val step = sequenceB + 97
        sequence = step % 128
        val headInitiate = obj as HeadInitiate
        if (step % 2 == 0) {
            Companion.toJson(headInitiate)
            throw NullPointerException()
        }
        val resultTemp = Companion.toJson(headInitiate)
        // Moves sequence to another odd value (even sequenceB plus 73), so later checks keyed on
        // its parity keep passing.
        sequence = (sequenceB + 73) % 128
        return resultTemp
    }

    override fun fromJson(json: String): HeadInitiate {
        // sequence is odd, so adding 17 makes sequenceB even, e.g. 1 + 17 = 18; parseInitiate then
        // overwrites it with another even value.
        sequenceB = (sequence + 17) % 128
        val resultTemp = parseInitiate(json)

        // sequenceB is even after parseInitiate, so step is odd and the throw is skipped; a
        // JSONException from parsing propagates before this point.
        val step = sequenceB + 45
        sequence = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return resultTemp
    }

    companion object {
        /**
         * Source bytes for bytesToString; each output byte after the first subtracts one of these
         * from a running value.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        /**
         * Only its low bits are used, through keyMask and 1 and keyMask and 2, to form seeds for
         * bytesToString.
         */
        private val keyMask: Int = 239

        // Counters for the opaque branch checks; their parity keeps the guarded throws unreachable.
        private var ticketA: Int = 0
        private var ticketB: Int = 1
        /**
         * sequenceB is set only from odd sequence plus an odd number, and sequence only from even
         * sequenceB plus an odd number, so sequenceB stays even and sequence odd when calls run
         * one at a time.
         */
        private var sequenceB: Int = 0
        private var sequence: Int = 1

        /**
         * These three values are mixed into every output character of decodeString, each after
         * being XORed with the same 64-bit constant.
         */
        private var seedA: Long = -2211835783358727520L
        private var seedB: Int = -412632416
        private var maskChar: Char = '\u0e55'

        /**
         * Reads three string entries from the parsed object; JSONObject.getString throws
         * JSONException when a key is absent, so any missing entry aborts the whole parse.
         */
        private fun parseInitiate(payload: String): HeadInitiate {
            val label = arrayOfNulls<Any>(1)
            decodeString(
                KeyEvent.normalizeMetaState(0),
                charArrayOf(),
                (KeyEvent.keyCodeFromString("") + 32967).toChar(),
                charArrayOf(),
                charArrayOf(),
                label
            )
            // The decoded label goes to JsonObjectParser together with the payload, which is
            // passed in both the first and third position; intern() returns the canonical instance
            // of the decoded text.
            val jsonObject = JsonObjectParser.parseObject(payload, (label[0] as String).intern(), payload)

            val complexToFloat = TypedValue.complexToFloat(0)
            val typeKey = arrayOfNulls<Any>(1)
            decodeString(
                if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1,
                charArrayOf(),
                (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
                charArrayOf(),
                charArrayOf(),
                typeKey
            )
            // Only the type entry is mapped, through ChallengeType.fromValue; the phone number and
            // email stay plain strings.
            val type = ChallengeType.fromValue(jsonObject.getString((typeKey[0] as String).intern()))

            val phoneNumberKey = arrayOfNulls<Any>(1)
            decodeString(
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 815698133,
                charArrayOf(),
                (41029 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                charArrayOf(),
                charArrayOf(),
                phoneNumberKey
            )
            val phoneNumber = jsonObject.getString((phoneNumberKey[0] as String).intern())

            val emailKey = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 1531513913,
                charArrayOf(),
                Drawable.resolveOpacity(0, 0).toChar(),
                charArrayOf(),
                charArrayOf(),
                emailKey
            )
            val email = jsonObject.getString((emailKey[0] as String).intern())

            // The constructor receives type, phone number and email in that order, matching the
            // three reads above.
            val headInitiate = HeadInitiate(type, phoneNumber, email)
            // sequence is odd here, so step is even and the throw is skipped, e.g. 1 + 49 = 50,
            // which also leaves sequenceB even.
            val step = sequence + 49
            sequenceB = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return headInitiate
        }

        /**
         * The JSONObject is placed in args before any entry is added, so serializeDispatch sees
         * all three entries through the same reference.
         */
        private fun toJson(headInitiate: HeadInitiate): String {
            val args = arrayOfNulls<Any>(1)
            val json = JSONObject()
            args[0] = json

            val identifierKey = arrayOfNulls<Any>(1)
            decodeString(
                AndroidCharacter.getMirror('0').code - 48,
                charArrayOf(),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                charArrayOf(),
                charArrayOf(),
                identifierKey
            )
            json.put((identifierKey[0] as String).intern(), headInitiate.identifier)

            val typeKey = arrayOfNulls<Any>(1)
            decodeString(
                ImageFormat.getBitsPerPixel(0) - 815698132,
                charArrayOf(),
                (TextUtils.lastIndexOf("", '0') + 41030).toChar(),
                charArrayOf(),
                charArrayOf(),
                typeKey
            )
            json.put((typeKey[0] as String).intern(), headInitiate.type)

            val emailKey = arrayOfNulls<Any>(1)
            decodeString(
                1531513913 - TextUtils.indexOf("", "", 0, 0),
                charArrayOf(),
                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                charArrayOf(),
                charArrayOf(),
                emailKey
            )
            // The email value comes from HeadInitiate.emailOf, called with the instance wrapped in
            // an array and its identity hash; the cast means a non-string result throws
            // ClassCastException.
            json.put(
                (emailKey[0] as String).intern(),
                HeadInitiate.emailOf(
                    arrayOf<Any?>(headInitiate),
                    561146846,
                    -561146846,
                    System.identityHashCode(headInitiate)
                ) as String
            )

            // serializeDispatch receives args, whose only element is the filled JSONObject, and
            // its result becomes the returned text; its last argument varies with the current
            // time.
            val result = serializeDispatch(args, 1627107733, -1627107733, System.currentTimeMillis().toInt()) as String
            // sequenceB is even, so step is odd and the ArithmeticException branch is skipped.
            val step = sequenceB + 35
            sequence = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

        // Decodes an obfuscated string into out[0].
        private fun decodeString(
            offset: Int,
            input: CharArray,
            seed: Char,
            table: CharArray,
            key: CharArray,
            out: Array<Any?>
        ) {
            // The parcel's CoroutineDebuggingKt field serves as the loop index, and its
            // ArtificialStackFrames field supplies the key character written back each round.
            val parcel = ICustomTabsService_Parcel()
            val keyLength = key.size
            // Working copies keep the caller's key and table arrays unchanged while the loop
            // rewrites them.
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // Before the loop, the first key character is XORed with seed and the third table
            // character is shifted by offset, so callers vary the output through these two
            // arguments.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val inputLength = input.size
            // One output character is produced per input character, so the decoded string has the
            // input's length.
            val result = CharArray(inputLength)
            parcel.CoroutineDebuggingKt = 0
            while (parcel.CoroutineDebuggingKt < inputLength) {
                ticketB = (ticketA + 63) % 128

                // Each helper Method is first requested by an integer id; when that returns null
                // it is requested again with a fuller description, including its parameter types,
                // and is then invoked statically.
                val readIndex = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            16 - Color.argb(0, 0, 0, 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2247,
                            ((ViewConfiguration.getTouchSlop() shr 8) + 59293).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, parcel) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                    // cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }

                val swapIndex = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (method == null) {
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            14 - Process.getGidForName(""),
                            Process.getElapsedCpuTime().compareTo(0L) + 596,
                            (54782 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                            2052617870,
                            false,
                            bytesToString(b, b1.toInt(), (b1 + 1).toByte().toInt()),
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, parcel) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The key slot is the loop index modulo 4, e.g. index 6 uses keyCopy[2]; the
                // scaled value and the table character at readIndex go to a helper whose return
                // value is ignored.
                val scaledKey = keyCopy[parcel.CoroutineDebuggingKt % 4].code * 32718
                val tableChar = tableCopy[readIndex]
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (method == null) {
                        val b = (keyMask and 1).toByte()
                        val b1 = (-b).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            19 - (ViewConfiguration.getTapTimeout() shr 16),
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 800,
                            (Process.myPid() shr 22).toChar(),
                            -1676170234,
                            false,
                            bytesToString(b, b1.toInt(), (b1 + 1).toByte().toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, parcel, scaledKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // A table character is read from readIndex again and combined with the key
                // character at swapIndex to give the character stored back at swapIndex.
                val scaledSwap = keyCopy[swapIndex].code * 32718
                val swapTableChar = tableCopy[readIndex]
                val mixed = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (method == null) {
                        val b = (keyMask and 2).toByte()
                        val b1 = (b - 3).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            43 - View.MeasureSpec.getSize(0),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1259,
                            (16855 - KeyEvent.keyCodeFromString("")).toChar(),
                            1857473474,
                            false,
                            bytesToString(b, b1.toInt(), (b1 + 1).toByte().toInt()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, scaledSwap, swapTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                tableCopy[swapIndex] = mixed
                // The key character at swapIndex is replaced from the parcel, and that new value
                // is what the output step reads.
                keyCopy[swapIndex] = parcel.ArtificialStackFrames
                val position = parcel.CoroutineDebuggingKt
                val inputChar = input[parcel.CoroutineDebuggingKt]
                // The output character XORs the refreshed key character with the input character
                // and three seed-derived terms, keeping the low 16 bits through toInt().toChar();
                // the seed terms are the same for every index.
                result[position] = (keyCopy[swapIndex].code.toLong()
                        xor inputChar.code.toLong()
                        xor (seedA xor -0x1eb204ed18984560L)
                        xor (seedB.toLong() xor -0x1eb204ed18984560L).toInt().toLong()
                        xor (maskChar.code.toLong() xor -0x1eb204ed18984560L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Advancing the parcel's counter is what ends the loop after inputLength rounds.
                parcel.CoroutineDebuggingKt++
                ticketA = (ticketB + 97) % 128
            }
            // Callers read the decoded text from out[0] and cast it to String.
            out[0] = String(result)
        }

        /**
         * Produces count * 2 + 1 bytes read as ISO-8859-1, one character per byte: the first is
         * seed + 67, and each later byte subtracts the next encodedBytes entry, starting at start
         * + 5, from the running value. For example, count 0 gives a one-character string without
         * reading encodedBytes, and count 1 reads the entries at start + 5 and start + 6.
         */
        private fun bytesToString(seed: Byte, start: Int, count: Int): String {
            var value = seed + 67
            val source = encodedBytes
            var index = start + 4
            val length = count * 2 + 1
            val bytes = ByteArray(length)
            var position = 0
            if (source == null) {
                value += -index
            }
            while (true) {
                val next = position + 1
                // Only the low 8 bits of the running value are kept in each byte.
                bytes[position] = value.toByte()
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value += -source[index]
                position = next
            }
        }
    }
}
