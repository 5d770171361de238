/*
 * Converts between JSON text and ValidateBypassResponse.Success, whose only field used here is a
 * PinAcceptanceStatus. fromJson passes the text to parseSuccess, which reads one string property
 * and maps it with PinAcceptanceStatus.valueOf; toJson passes the object to buildString, which
 * writes status.key into a JSONObject and hands it to serialize. Both paths get the property name
 * at run time from decodeString, which fills a one-element array using reflective calls and
 * lookups in byteTable or shortTable. The companion's counters are shared mutable state that every
 * call updates without synchronization.
 */
package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.network.internal.PinAcceptanceStatus
import com.velberen.android.identity.challenge.network.internal.serialize
import com.velberen.android.identity.challenge.network.internal.ValidateBypassResponse
import com.velberen.android.identity.networking.internal.JsonAdapter
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * JsonAdapter for the success variant only; all real work happens in the companion's private
 * helpers.
 */
class ValidateBypassDeserializer : JsonAdapter<ValidateBypassResponse.Success> {
    /**
     * Parsing is delegated to parseSuccess, and the companion counters are stepped before and
     * after it.
     */
    override fun fromJson(json: String): ValidateBypassResponse.Success {
        val zero = 2 % 2
        // Each counter update takes its value modulo 128, so the counters stay in 0..127; for
        // example, with indexCounterA at 0, entry is 63 and indexCounterB becomes 63.
        val entry: Int = indexCounterA + 63
        indexCounterB = entry % 128
        val parity = entry % 2
        val success = parseSuccess(json)
        val exit: Int = indexCounterB + 15
        indexCounterA = exit % 128
        if (exit % 2 != 0) {
            val crash = 50 / 0
        }
        return success
    }

    /**
     * Serialization is delegated to buildString after indexCounterB is stepped from indexCounterA.
     */
    override fun toJson(objectIn: ValidateBypassResponse.Success): String {
        val zero = 2 % 2
        val entry: Int = indexCounterA + 107
        indexCounterB = entry % 128
        val parity = entry % 2
        val success = objectIn as ValidateBypassResponse.Success
        if (parity == 0) {
            buildString(success)
            throw NullPointerException()
        }
        return buildString(success)
    }

    companion object {
        /**
         * Lookup table for decodeString, read only when byteTable is null, in both the count step
         * and the character loop.
         */
        private var shortTable: ShortArray? = null
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed: Int = 75
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1
        private var indexCounterA: Int = 0
        private var indexCounterB: Int = 1
        /**
         * decodeOffset, decodeKey and decodeSalt are passed to the reflective calls or XORed with
         * the same 64-bit constant before they are used as table offsets or additions.
         */
        private var decodeOffset: Int = 456443864
        private var decodeKey: Int = 200541931
        private var decodeSalt: Int = 1315421132
        /**
         * A non-null byteTable selects the byte path in decodeString; shortTable is read only when
         * this is null.
         */
        private var byteTable: ByteArray? = byteArrayOf()

        /**
         * JSONObject(json) throws JSONException for malformed text, getString throws when the
         * property is missing, and valueOf throws IllegalArgumentException for a name that is not
         * a PinAcceptanceStatus constant, so none of these cases returns a partial object.
         */
        private fun parseSuccess(json: String): ValidateBypassResponse.Success {
            val zero = 2 % 2
            val jsonObject = JSONObject(json)
            // These five values are the seeds that make decodeString produce the property name;
            // each one is a constant adjusted by a platform call's result.
            val xorKey = (-34 - TextUtils.getTrimmedLength("")).toByte()
            val offset = Color.red(0) - 281067807
            val addend = (-10 - View.getDefaultSize(0, 0)).toShort()
            val saltSeed = -1167309995 - android.os.Process.getGidForName("")
            val lengthSeed = View.combineMeasuredStates(0, 0) - 28
            // decodeString reports its result through this one-slot array rather than a return
            // value, and slot 0 holds a String afterwards.
            val result = arrayOfNulls<Any>(1)
            decodeString(xorKey, offset, addend, saltSeed, lengthSeed, result)
            val statusName: String = jsonObject.getString((result[0] as String).intern())
            val status: PinAcceptanceStatus = PinAcceptanceStatus.valueOf(statusName)
            val objectSuccess = ValidateBypassResponse.Success(status)
            val counter: Int = indexCounterB + 71
            indexCounterA = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            return objectSuccess
        }

        /**
         * Builds the JSON for a Success by writing a single property and passing the object
         * through serialize, whose String result is returned.
         */
        private fun buildString(s: ValidateBypassResponse.Success): String {
            val zero = 2 % 2
            // serialize receives its input wrapped in an Object array, so the JSONObject must be
            // placed in args[0] before the call.
            val args = arrayOfNulls<Any>(1)
            val jsonObject = JSONObject()
            args[0] = jsonObject
            val xorKey = (-34 - Color.red(0)).toByte()
            val offset = -281067808 - ImageFormat.getBitsPerPixel(0)
            val addend = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) - 10).toShort()
            val saltSeed = View.resolveSize(0, 0) - 1167309994
            val lengthSeed = View.combineMeasuredStates(0, 0) - 28
            val result = arrayOfNulls<Any>(1)
            decodeString(xorKey, offset, addend, saltSeed, lengthSeed, result)
            // Writes the enum's key value, not its constant name, under the decoded property name.
            jsonObject.put((result[0] as String).intern(), s.status.key)
            // currentTimeMillis is narrowed to Int, which keeps only its low 32 bits before it is
            // passed as the fourth argument.
            val text = serialize(args, 571741040, -571741040,
                System.currentTimeMillis().toInt()) as String
            val counter: Int = indexCounterA + 43
            indexCounterB = counter % 128
            val parity = counter % 2
            return text
        }

        /** Decodes one of the class's obfuscated strings into out[0]. */
        private fun decodeString(xorKey: Byte, offset: Int, addend: Short, saltSeed: Int, lengthSeed: Int, out: Array<Any?>) {
            // Works in three phases: a reflective call on lengthSeed and decodeKey gives
            // charCount; if that is -1, charCount is derived again from byteTable or shortTable;
            // then, when charCount is positive, characters are produced by walking a table
            // backwards. out[0] is always assigned, and gets an empty string when charCount is not
            // positive.
            val zero = 2 % 2
            val parcel = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            val key = decodeKey
            // The Method is first fetched by a numeric id; when that yields null, the longer
            // overload is called with a name built by lookupName and a signature of two Int
            // parameters, and the result is invoked statically.
            var charCount: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = lengthSeed
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    val x = 40 - MotionEvent.axisFromString("")
                    val y = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 1217
                    val c = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                    val nameByte = nameBytes[2]
                    method = MediaBrowserCompat.CoroutineDebuggingKt(x, y, c, 1993533228, false,
                        lookupName(nameByte.toInt(), nameByte, nameByte.toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException, so the cause is
                // rethrown to surface the original exception to callers.
                throw e.cause ?: e
            }
            val negative: Int
            // -1 is the only value that triggers the table-based recount, and it also sets
            // negative to 1, which moves the starting read index one place further at the start of
            // the character phase.
            if (charCount == -1) {
                val step = decodeCounterA + 125
                decodeCounterB = step % 128
                val parity = step % 2
                negative = 1
            } else {
                negative = 0
            }
            if (negative != 0) {
                // Builds a copy of byteTable in which every stored slot holds the Byte returned by
                // a reflective one-Int call on the source byte; both branches use the same method
                // id and differ only in how the fallback lookup arguments are computed.
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val step = decodeCounterB + 55
                        decodeCounterA = step % 128
                        if (step % 2 != 0) {
                            val source = bytes[index]
                            val value: Byte = try {
                                val args = arrayOf<Any?>(source.toInt())
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                if (method == null) {
                                    val x = 33 - TextUtils.indexOf("", '0', 0)
                                    val y = MotionEvent.axisFromString("") + 1984
                                    val c = ((KeyEvent.getMaxKeyCode() shr 16) + 8567).toChar()
                                    val seed = (nameSeed and 5).toByte()
                                    val nameByte = nameBytes[2]
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(x, y, c, -734731147, false,
                                        lookupName(seed.toInt(), nameByte, nameByte.toInt()),
                                        arrayOf<Class<*>>(Int::class.java))
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = value
                        } else {
                            val source = bytes[index]
                            val value: Byte = try {
                                val args = arrayOf<Any?>(source.toInt())
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                if (method == null) {
                                    val x = View.MeasureSpec.getSize(0) + 34
                                    val y = (ViewConfiguration.getPressedStateDuration() shr 16) + 1983
                                    val c = (8567 - TextUtils.indexOf("", "")).toChar()
                                    val seed = (nameSeed and 5).toByte()
                                    val nameByte = nameBytes[2]
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(x, y, c, -734731147, false,
                                        lookupName(seed.toInt(), nameByte, nameByte.toInt()),
                                        arrayOf<Class<*>>(Int::class.java))
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = value
                            index++
                        }
                        val tail = decodeCounterB + 61
                        decodeCounterA = tail % 128
                        if (tail % 2 != 0) {
                            val unused = 5 / 4
                        }
                    }
                    val step = decodeCounterB + 61
                    decodeCounterA = step % 128
                    val parity = step % 2
                    bytes = decoded
                }
                // bytes is non-null here exactly when byteTable is non-null. In that case a
                // reflective call maps offset and decodeOffset to a position in byteTable, and the
                // byte read there is combined with decodeKey; the parity of decodeCounterA + 49
                // picks between the two combining formulas.
                if (bytes != null) {
                    val step = decodeCounterA + 49
                    decodeCounterB = step % 128
                    val decodedCount: Int
                    if (step % 2 == 0) {
                        val table = byteTable
                        val base = decodeOffset
                        val position: Int = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = base
                            args[0] = offset
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                            if (method == null) {
                                val x = SystemClock.uptimeMillis().compareTo(0L) + 40
                                val y = View.MeasureSpec.makeMeasureSpec(0, 0) + 1218
                                val c = (TextUtils.indexOf("", '0') + 1).toChar()
                                val nameByte = nameBytes[2]
                                method = MediaBrowserCompat.CoroutineDebuggingKt(x, y, c, 1993533228, false,
                                    lookupName(nameByte.toInt(), nameByte, nameByte.toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedCount = (table!![position] * 4065147637755807431L).toInt().toByte().toInt() shr
                                (decodeKey / 4065147637755807431L).toInt()
                    } else {
                        val table = byteTable
                        val base = decodeOffset
                        val position: Int = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = base
                            args[0] = offset
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                            if (method == null) {
                                val x = SystemClock.elapsedRealtime().compareTo(0L) + 40
                                val y = 1217 - android.os.Process.getGidForName("")
                                val c = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                                val nameByte = nameBytes[2]
                                method = MediaBrowserCompat.CoroutineDebuggingKt(x, y, c, 1993533228, false,
                                    lookupName(nameByte.toInt(), nameByte, nameByte.toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedCount = (table!![position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte().toInt() +
                                (decodeKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()
                    }
                    // Narrowing to Byte keeps charCount in -128..127; for example, a combined
                    // value of 200 becomes -56, which then fails the positive check and yields an
                    // empty string.
                    charCount = decodedCount.toByte().toInt()
                } else {
                    // The short path indexes shortTable directly at offset plus the unmasked
                    // decodeOffset and adds the unmasked decodeKey, with the sum narrowed to
                    // Short.
                    charCount = ((shortTable!![offset + (decodeOffset.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                            xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                            (decodeKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }
            // A zero or negative count skips all character work, so out[0] receives the builder's
            // empty contents.
            if (charCount > 0) {
                // The read index starts at offset + charCount - 2 + unmasked decodeOffset +
                // negative and is post-decremented on each read, so characters are taken from the
                // higher index down.
                parcel.ArtificialStackFrames = offset + charCount - 2 +
                        (decodeOffset.toLong() xor 0x386a4e3d0bf406c7L).toInt() + negative
                val salt = decodeSalt
                // This reflective call receives the parcel, saltSeed, decodeSalt and the builder;
                // its result is used as a StringBuilder, and parcel.ICustomTabsCallbackStub is
                // appended to it as the first character.
                val appended: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = salt
                    args[1] = saltSeed
                    args[0] = parcel
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        val x = 22 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
                        val y = 2043 - (android.os.Process.myTid() shr 22)
                        val c = (ExpandableListView.getPackedPositionChild(0L) + 12291).toChar()
                        val seed = (nameSeed and 7).toByte()
                        val nameByte = nameBytes[2]
                        method = MediaBrowserCompat.CoroutineDebuggingKt(x, y, c, -1074284560, false,
                            lookupName(seed.toInt(), nameByte, nameByte.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                // parcel.a always holds the previous character. Each new character is its code
                // plus ((entry + addend) xor xorKey); for example, a previous code of 100, an
                // entry plus addend of 6 and an xorKey of 3 give 100 + (6 xor 3) = 105.
                parcel.a = parcel.ICustomTabsCallbackStub
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val step = decodeCounterA + 49
                        decodeCounterB = step % 128
                        val parity = step % 2
                        decoded[index] = (bytes[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                    }
                    bytes = decoded
                }
                // hasBytes is 1 exactly when byteTable is non-null, and it selects the byte or
                // short branch for every iteration of the loop below.
                val hasBytes = if (bytes != null) 1 else 0
                // The counter starts at 1 because one character is already appended, so the loop
                // adds charCount - 1 more; for example, charCount 4 runs it for counter values 1,
                // 2 and 3.
                parcel.ICustomTabsCallback = 1
                while (parcel.ICustomTabsCallback < charCount) {
                    if (hasBytes != 0) {
                        // The byte path narrows (entry + addend) to Byte before the XOR, so the
                        // sum wraps at 8 bits.
                        val current = (byteTable!![parcel.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((current + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        // The short path narrows the same sum to Short, so it wraps at 16 bits
                        // instead.
                        val current = (shortTable!![parcel.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((current + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    parcel.ICustomTabsCallback++
                }
            }
            // The result is written whichever path ran, and callers read it from out[0] and cast
            // it to String.
            out[0] = builder.toString()
        }

        /** Rebuilds a reflection lookup name from nameBytes. */
        private fun lookupName(start: Int, position: Byte, lengthSeed: Int): String {
            // Builds a name as a running sum: the first byte is start + 108, and each later byte
            // adds nameBytes[index] to the previous value, with index starting at position * 4 +
            // 4. result holds 1 - span bytes; for example, lengthSeed -2 gives span -6, 7 bytes
            // and a last cursor of 6.
            var index = position * 4 + 4
            val span = lengthSeed * 3
            val bytes: ByteArray? = nameBytes
            var value = start + 108
            val result = ByteArray(1 - span)
            val last = 0 - span
            val cursorStart: Int
            if (bytes == null) {
                val previous = index
                index++
                value += previous
                cursorStart = 0
            } else {
                cursorStart = 0
            }
            var cursor = cursorStart
            while (true) {
                result[cursor] = value.toByte()
                // The loop ends only when cursor equals last, which requires last to be at least
                // 0, that is, lengthSeed not above 0.
                if (cursor == last) {
                    // ISO-8859-1 maps each byte to exactly one character, so the name has one
                    // character per stored byte.
                    return String(result, Charsets.ISO_8859_1)
                }
                cursor++
                val next = bytes!![index]
                index++
                value = next + value
            }
        }
    }
}
