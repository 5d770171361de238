/*
 * Keeps pending fix-ups and their result callbacks in a thread-safe map keyed by generated ids.
 * register stores a pair under a fresh id and returns that id's string, and complete later removes
 * the pair and passes the result to its consumer, so each registration is answered at most once.
 * getFixUp reads a pending pair without removing it, and clear drops all pairs without calling any
 * consumer. Entry holds one pair, compares by both fields, and builds its toString text around two
 * strings that decode produces at run time.
 */
package com.velberen.android.identity.flexiblefixup

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.util.Consumer
import java.lang.reflect.Method
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

/**
 * The id factory is called once for each register call, and the public constructor supplies
 * random-UUID ids.
 */
class FixUpCallbackRepositoryImpl private constructor(private val idFactory: () -> FixUpId) : FixUpCallbackRepository {
    /**
     * A ConcurrentHashMap allows register, complete and clear to be called from different threads.
     * complete and getFixUp look entries up with a newly built FixUpId, so they only match when
     * FixUpId compares by its string value.
     */
    private val entries = ConcurrentHashMap<FixUpId, Entry>()

    // Each registration gets a random UUID as its id.
    constructor() : this({ FixUpId(UUID.randomUUID().toString()) })

    /**
     * Pairs one fix-up with the consumer that receives its result.
     */
    class Entry(val fixUp: FixUp, val consumer: Consumer<FixUpResult>) {

        // Two entries are equal only when both their fix-ups and their consumers are equal under
        // ==.
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else if (other !is Entry) {
                false
            } else if (fixUp != other.fixUp) {
                false
            } else if (consumer != other.consumer) {
                false
            } else {
                true
            }
        }

        // Combines the two field hashes with the usual multiplier of 31, so equal entries hash
        // alike.
        override fun hashCode(): Int {
            var result = fixUp.hashCode()
            result = 31 * result + consumer.hashCode()
            return result
        }

        // Result is the first decoded string, then fixUp, then the second decoded string, then
        // consumer, then a closing parenthesis.
        override fun toString(): String {
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val first = arrayOfNulls<Any>(1)
            // decode returns nothing and writes its text into first[0], which is read right after.
            decode(
                (-13 - (ViewConfiguration.getTapTimeout() shr 16)).toByte(),
                -823564768 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                (-51 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toShort(),
                1258518945 + View.combineMeasuredStates(0, 0),
                -96 - Drawable.resolveOpacity(0, 0),
                first
            )
            // Interning returns the canonical instance of the decoded text.
            val rawToString = first[0] as String
            val builder = java.lang.StringBuilder(rawToString.intern()).append(fixUp)
            val complexToFloat = TypedValue.complexToFloat(0)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val elapsedRealtime1 = SystemClock.elapsedRealtime()
            val second = arrayOfNulls<Any>(1)
            // Second decoding, built the same way, gives the text placed between fixUp and
            // consumer.
            decode(
                ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) - 56).toByte(),
                View.resolveSize(0, 0) - 823564755,
                (-47 - KeyEvent.normalizeMetaState(0)).toShort(),
                1258518921 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                -95 - (if (elapsedRealtime1 < 0L) -1 else if (elapsedRealtime1 == 0L) 0 else 1),
                second
            )
            val rawToString2 = second[0] as String
            val finalString = builder.append(rawToString2.intern()).append(consumer).append(')').toString()
            return finalString
        }

        companion object {
            /**
             * Table values and keys are XORed with this 64-bit mask and then cut down to Int,
             * Short or Byte, so only the mask's low bits affect results.
             */
            private const val XOR_MASK = 0x386a4e3d0bf406c7L
            /**
             * dataShorts is read only when the byte table is null.
             */
            private var dataShorts: ShortArray? = null
            private val encodedData: ByteArray = byteArrayOf()
            private val keyByte = 119
            private var hashKey = 987930392
            private var key = 200541848
            private var offset = -1089961885
            private var dataBytes: ByteArray? = byteArrayOf()

            // Decodes an encoded string and stores it in out[0].
            private fun decode(mask: Byte, index: Int, delta: Short, salt: Int, check: Int, out: Array<Any?>) {
                // parcel carries the loop state between this method and the reflectively invoked
                // helpers.
                val parcel = ICustomTabsCallback_Parcel()
                val builder = java.lang.StringBuilder()
                val keyValue = key
                // The length comes from a static method that is found by reflection and invoked
                // with check and the current key.
                var length = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    if (method == null) {
                        val nameSeed = (keyByte and 0xb).toByte()
                        val nameShift = (nameSeed - 3).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.getOffsetBefore("", 0) + 41,
                            1217 - TextUtils.indexOf("", '0'),
                            (Color.rgb(0, 0, 0) + 16777216).toChar(),
                            1993533228,
                            false,
                            methodName(nameSeed.toInt(), nameShift.toShort(), nameShift.toInt()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, check, keyValue) as Int
                } catch (e: Throwable) {
                    // Reflection wraps failures in an InvocationTargetException, so rethrowing the
                    // cause lets the caller see the original error.
                    throw e.cause ?: e
                }
                // A length of -1 means the real length has to be read from the data table, and
                // extra records this so the start index can be shifted by one.
                val extra = if (length == -1) 1 else 0
                if (extra != 0) {
                    var bytes = dataBytes
                    if (bytes != null) {
                        val copy = ByteArray(bytes.size)
                        for (position in bytes.indices) {
                            val value = bytes[position]
                            copy[position] = try {
                                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                if (method == null) {
                                    val nanos = SystemClock.elapsedRealtimeNanos()
                                    val nameSeed = (keyByte and 0xa).toByte()
                                    val nameShift = (nameSeed - 2).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        34 - TextUtils.indexOf("", ""),
                                        1984 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1),
                                        (8567 - (Process.myTid() shr 22)).toChar(),
                                        -734731147,
                                        false,
                                        methodName(nameSeed.toInt(), nameShift.toShort(), nameShift.toInt()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                    )
                                }
                                (method as Method).invoke(null, value.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        bytes = copy
                    }
                    // With a byte table present, a reflective call maps index and hashKey to a
                    // table position, and the unmasked byte there plus the unmasked key, cut to a
                    // byte, becomes the length. Otherwise the short table is read directly at the
                    // offset index.
                    length = if (bytes != null) {
                        val position = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                            if (method == null) {
                                val nameSeed = (keyByte and 0xb).toByte()
                                val nameShift = (nameSeed - 3).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    40 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1218,
                                    (-1 - Process.getGidForName("")).toChar(),
                                    1993533228,
                                    false,
                                    methodName(nameSeed.toInt(), nameShift.toShort(), nameShift.toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, index, hashKey) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        ((dataBytes!![position].toLong() xor XOR_MASK).toInt().toByte() +
                            (key.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                    } else {
                        ((dataShorts!![index + (hashKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK).toInt().toShort() +
                            (key.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                    }
                }
                // Zero or a negative length skips all decoding, and out[0] then gets an empty
                // string.
                if (length > 0) {
                    // Start position in the table. The loop reads backwards from here,
                    // decrementing after each read.
                    parcel.ArtificialStackFrames = index + length - 2 + (hashKey.toLong() xor XOR_MASK).toInt() + extra
                    val offsetValue = offset
                    // The helper gets the parcel, salt, offset and builder. It is relied on to
                    // leave the first character in parcel.ICustomTabsCallbackStub, which is
                    // appended next and becomes the running previous value a.
                    val appended = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val nameSeed: Byte = 0
                            val nameShift = nameSeed
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                View.resolveSizeAndState(0, 0, 0) + 21,
                                2043 - View.MeasureSpec.getSize(0),
                                ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 12289).toChar(),
                                -1074284560,
                                false,
                                methodName(nameSeed.toInt(), nameShift.toShort(), nameShift.toInt()),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, parcel, salt, offsetValue, builder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    (appended as java.lang.StringBuilder).append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    var bytes = dataBytes
                    if (bytes != null) {
                        val copy = ByteArray(bytes.size)
                        for (position in bytes.indices) {
                            copy[position] = (bytes[position].toLong() xor XOR_MASK).toInt().toByte()
                        }
                        bytes = copy
                    }
                    val include = bytes != null

                    // The counter starts at 1 because the first character is already in the
                    // builder, so the output has exactly length characters.
                    parcel.ICustomTabsCallback = 1
                    while (parcel.ICustomTabsCallback < length) {
                        if (include) {
                            val value = (dataBytes!![parcel.ArtificialStackFrames--].toLong() xor XOR_MASK).toInt().toByte()
                            // Each character is the previous one plus ((table value + delta) cut
                            // to a byte) XOR mask. For example, with a = 100, a masked sum of 5
                            // and mask 0, the next character is 105.
                            parcel.ICustomTabsCallbackStub = parcel.a + ((value + delta).toByte().toInt() xor mask.toInt())
                        } else {
                            val value = (dataShorts!![parcel.ArtificialStackFrames--].toLong() xor XOR_MASK).toInt().toShort()
                            parcel.ICustomTabsCallbackStub = parcel.a + ((value + delta).toShort().toInt() xor mask.toInt())
                        }

                        // Each new character becomes the base for the next one, so an error in one
                        // character shifts all later characters.
                        builder.append(parcel.ICustomTabsCallbackStub)
                        parcel.a = parcel.ICustomTabsCallbackStub
                        parcel.ICustomTabsCallback++
                    }
                }
                // The caller receives its result through the out array.
                out[0] = builder.toString()
            }

            // Builds the name of a reflectively looked-up method from encodedData.
            private fun methodName(seed: Int, shift: Short, count: Int): String {
                // Builds a Latin-1 string of count * 4 + 1 bytes. The first byte is 111 - seed,
                // and each later byte is the previous one minus the next source byte. For example,
                // count 1 gives five bytes.
                val source = encodedData
                // Reading begins at 3 - 2 * shift, and the position is incremented before each
                // read, so the first byte read is at one past this value.
                var position = 3 - shift * 2
                var value = 111 - seed
                val last = count * 4
                val result = ByteArray(last + 1)
                var index = 0
                while (true) {
                    position++
                    result[index] = value.toByte()
                    if (index == last) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    index++
                    value += -source[position]
                }
            }
        }
    }

    /**
     * Storing with put replaces any earlier entry under the same id. Only the id's string is
     * handed back, and the caller passes it to complete or getFixUp.
     */
    override fun register(fixUp: FixUp, callback: Consumer<FixUpResult>): String {
        val fixUpId = idFactory.invoke()
        entries.put(fixUpId, Entry(fixUp, callback))
        return fixUpId.value
    }

    /**
     * Removing before notifying means that a second complete for the same id, or a complete for an
     * unknown id, does nothing. The consumer runs on the thread that calls complete.
     */
    override fun complete(id: String, result: FixUpResult) {
        val entry = entries.remove(FixUpId(id))
        entry?.consumer?.accept(result)
    }

    /**
     * Pending consumers are discarded without being called, so their fix-ups never get a result.
     */
    override fun clear() {
        entries.clear()
    }

    /**
     * Wraps the string in a FixUpId to look up the entry without removing it.
     */
    private fun findEntryById(id: String): Entry? {
        return entries.get(FixUpId(id))
    }

    /**
     * Returns null for an unknown id, or once complete or clear has removed the entry.
     */
    override fun getFixUp(id: String): FixUp? {
        return findEntryById(id)?.fixUp
    }
}
