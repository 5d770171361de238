/*
 * Holds a prefix and a suffix string and gives it value behaviour: equality, hashing and a text
 * form. toString places the two strings between three pieces of text built at run time by
 * decodeInto. decodeInto gets helper methods through MediaBrowserCompat.CoroutineDebuggingKt,
 * calls them by reflection, and walks a byte or short table backwards to produce characters. The
 * companion counters cursorA, cursorB, indexA and indexB are static, so all instances share them.
 * Each public method and each decode call moves them forward, and in hashCode their parity picks
 * which formula is used.
 */
package com.velberen.android.appauth3.internal.data.model.signals

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

/**
 * The init block copies both constructor arguments into the private fields, and nothing else
 * writes them, so an instance keeps the same pair for its whole life.
 */
class SignalResponse constructor(prefix: String, suffix: String) {
    private val prefix: String
    private val suffix: String

    companion object {
        /**
         * The source table for decodeInto. While it is non-null, characters are read from it; when
         * it is null, they come from shortTable instead.
         */
        private var byteTable: ByteArray? = ByteArray(0)
        private var shortTable: ShortArray? = null
        /**
         * buildString adds these bytes, one at a time, to a running value to form each next byte
         * of its result.
         */
        private val stringBytes = ByteArray(0)
        private const val seed = 143

        // Rolling counters that every call steps forward
        private var indexA: Int = 0
        private var indexB = 1

        private var cursorA: Int = 1
        private var cursorB: Int = 0

        /**
         * Before keyA and keyB are used as offsets or biases in decodeInto, they are XORed with
         * the 64-bit mask and truncated to Int. keyC is passed unchanged to a reflected helper.
         */
        private var keyA: Int = -911767921
        private var keyB: Int = 200541865
        private var keyC: Int = 643314463

        // Decodes an encoded string and stores it in buf[0]
        private fun decodeInto(key1: Byte, key2: Int, key3: Short, key4: Int, key5: Int, buf: Array<Any?>) {
            val i = 2 % 2
            val parcel = ICustomTabsCallback_Parcel()
            val string = StringBuilder()
            val lengthKey = keyB
            // The count comes from a reflected helper that takes two ints, here key5 and keyB. The
            // object from CoroutineDebuggingKt is cast to Method and invoked as static. When the
            // first lookup gives null, a second lookup with more arguments supplies the Method.
            var count: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKey
                args[0] = key5
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val nameStart = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 40
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val nameEnd = 1218 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                    val nameChar = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                    val zero: Byte = 0
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        nameStart, nameEnd, nameChar, 1993533228, false,
                        buildString(zero, zero.toInt(), zero.toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Rethrows the underlying cause of a reflective failure, so callers see the
                // helper's own exception instead of the wrapper. If there is no cause, the caught
                // throwable itself is rethrown.
                throw e.cause ?: e
            }
            // A count of -1 means the length was not supplied directly and must be read from a
            // table entry.
            val lookedUp = if (count == -1) 1 else 0
            if (lookedUp != 0) {
                val step = indexB + 83
                indexA = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                var table = byteTable
                if (table != null) {
                    val length = table.size
                    val decoded = ByteArray(length)
                    // Runs every byte of byteTable through a reflected one-int helper into a new
                    // array. Only the local table takes the result; the byteTable field keeps its
                    // original bytes.
                    for (index in 0 until length) {
                        val raw = table[index]
                        val value: Byte = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                val nameStart = View.MeasureSpec.getMode(0) + 34
                                val nameEnd = 1983 - TextUtils.getCapsMode("", 0, 0)
                                val maxVolume = AudioTrack.getMaxVolume()
                                val nameChar =
                                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 8566).toChar()
                                val zero: Byte = 0
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    nameStart, nameEnd, nameChar, -734731147, false,
                                    buildString(zero, zero.toInt(), (zero + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    val tableStep = indexB + 123
                    indexA = tableStep % 128
                    val tableParity = tableStep % 2
                    table = decoded
                }
                if (table != null) {
                    val source = byteTable
                    val indexKey = keyA
                    // Uses the same two-int helper as the count, with key2 and keyA, to find which
                    // table entry holds the length.
                    val position: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexKey
                        args[0] = key2
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (method == null) {
                            val nameStart = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 41
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val nameEnd = 1218 - packedPosition.compareTo(0L)
                            val nameChar = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                            val zero: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameStart, nameEnd, nameChar, 1993533228, false,
                                buildString(zero, zero.toInt(), zero.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The masked table byte plus the masked keyB is narrowed back to a byte, so
                    // the count stays within -128..127. A result of zero or less yields an empty
                    // string.
                    count = ((source!![position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                            (keyB.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    // The short-table route works the same way, but narrows to a short, so the
                    // count can reach 32767.
                    count = ((shortTable!![key2 + (keyA.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                            xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                            (keyB.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }

            if (count > 0) {
                // Characters are read from this index downwards. The start depends on key2, the
                // count and the masked keyA, and moves up by one when the count was read from a
                // table.
                val start = key2 + count - 2 + (keyA.toLong() xor 0x386a4e3d0bf406c7L).toInt()
                val adjust: Int
                if (lookedUp != 0) {
                    val adjustStep = indexA + 111
                    indexB = adjustStep % 128
                    val adjustParity = adjustStep % 2
                    adjust = 1
                } else {
                    adjust = 0
                }
                // The parcel field acts as the read cursor; the loop below decrements it once for
                // each character after the first.
                parcel.ArtificialStackFrames = start + adjust
                val seedKey = keyC
                // The helper receives the parcel, key4, keyC and the shared builder. After the
                // call, the character left in parcel.ICustomTabsCallbackStub is appended as the
                // first character and kept in parcel.a as the previous one.
                val result: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = string
                    args[2] = seedKey
                    args[1] = key4
                    args[0] = parcel
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        val nameStart = View.resolveSizeAndState(0, 0, 0) + 21
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val nameEnd = actionKeyTimeout.compareTo(0L) + 2042
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val nameChar = (packedPosition.compareTo(0L) + 12290).toChar()
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameStart, nameEnd, nameChar, -1074284560, false,
                            buildString(zero, zero.toInt(), (zero + 3).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                parcel.a = parcel.ICustomTabsCallbackStub
                var decodedTable = byteTable
                // This masked copy decides only the branch through its nullness. The loop reads
                // byteTable directly and applies the mask on each read.
                if (decodedTable != null) {
                    val copyStep = indexA + 117
                    indexB = copyStep % 128
                    val length: Int
                    val copy: ByteArray
                    if (copyStep % 2 == 0) {
                        length = decodedTable.size
                        copy = ByteArray(length)
                    } else {
                        length = decodedTable.size
                        copy = ByteArray(length)
                    }
                    for (index in 0 until length) {
                        copy[index] = (decodedTable[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                    }
                    decodedTable = copy
                }
                val isChallenge = decodedTable != null

                parcel.ICustomTabsCallback = 1
                // The counter starts at 1 because the helper call already supplied one character,
                // so exactly count characters are built. Each new character is the previous
                // character's code plus ((element + key3), narrowed, XOR key1). For example, with
                // a previous code of 65 and a narrowed XOR result of 2, the next code is 67.
                while (parcel.ICustomTabsCallback < count) {
                    if (isChallenge) {
                        val currentByte = (byteTable!![parcel.ArtificialStackFrames--].toLong()
                                xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((currentByte + key3).toByte().toInt() xor key1.toInt())).toChar()
                    } else {
                        val currentShort = (shortTable!![parcel.ArtificialStackFrames--].toLong()
                                xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((currentShort + key3).toShort().toInt() xor key1.toInt())).toChar()
                    }
                    string.append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    parcel.ICustomTabsCallback++
                }
            }
            // When count was zero or negative, the loop never ran and this stores an empty string.
            buf[0] = string.toString()
        }

        /**
         * Builds a string of 1 - lengthKey*4 bytes. The first byte is valueKey + 108, and each
         * later byte adds the next stringBytes entry to the running value. Every call here passes
         * 0 as lengthKey, so the length is 1 and the loop returns after the first byte, before
         * reading the table.
         */
        private fun buildString(indexKey: Byte, lengthKey: Int, valueKey: Int): String {
            var value = valueKey + 108
            val length: Int = 1 - lengthKey * 4
            var index: Int = 3 - indexKey * 3
            val table: ByteArray = stringBytes
            val bytes = ByteArray(length)
            var position = 0
            if (table == null) {
                value += length
                position = 0
            }
            while (true) {
                val next: Int = position + 1
                bytes[position] = value.toByte()
                index++
                if (next == length) {
                    // This String constructor takes a high byte of 0, so each byte becomes one
                    // char with the same low eight bits.
                    return java.lang.String(bytes, 0).toString()
                }
                value += table[index].toInt()
                position = next
            }
        }
    }

    /**
     * Returns the stored prefix. The two cursor steps only write cursorB and never affect the
     * returned value.
     */
    fun getPrefix(): String {
        val i = 2 % 2
        val counter = cursorA
        val step = counter + 5
        cursorB = step % 128
        val parity = step % 2
        val value = prefix
        val next = counter + 61
        cursorB = next % 128
        val nextParity = next % 2
        return value
    }

    /**
     * Returns the stored suffix after stepping the shared cursorB from cursorA.
     */
    fun getSuffix(): String {
        val i = 2 % 2
        val cursorA1 = cursorA + 25
        cursorB = cursorA1 % 128
        val parity = cursorA1 % 2
        val value = suffix
        if (parity != 0) {
            // throws ArithmeticException when the step is odd
            val failure = 0 / 0
        }
        return value
    }

    init {
        this.prefix = prefix
        this.suffix = suffix
    }

    /**
     * Builds the first decoded text, then the prefix, then the second decoded text, then the
     * suffix, then the third decoded text. Each decodeInto call gets fixed constants adjusted by
     * platform query results. Each decoded piece is interned before it is appended.
     */
    override fun toString(): String {
        val i = 2 % 2
        val prefixValue = prefix
        val suffixValue = suffix
        val firstXor = (TextUtils.lastIndexOf("", '0', 0) + 86).toByte()
        val firstStart = TextUtils.getCapsMode("", 0, 0) + 1034715064
        val firstShift = Color.argb(0, 0, 0, 0).toShort()
        val firstSeed = -766260613 + (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val firstLength = -111 - (android.os.Process.myTid() shr 22)
        val firstOut = arrayOfNulls<Any>(1)
        decodeInto(firstXor, firstStart, firstShift, firstSeed, firstLength, firstOut)
        val firstText = (firstOut[0] as String).intern()
        val builder = StringBuilder(firstText).append(prefixValue)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val secondXor = ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) - 123).toByte()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val secondStart = 1034715095 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        val elapsed = SystemClock.elapsedRealtimeNanos()
        val secondShift = (1 - elapsed.compareTo(0L)).toShort()
        val secondSeed = KeyEvent.getDeadChar(0, 0) - 766260652
        val secondLength = ExpandableListView.getPackedPositionChild(0L) - 110
        val secondOut = arrayOfNulls<Any>(1)
        decodeInto(secondXor, secondStart, secondShift, secondSeed, secondLength, secondOut)
        val fullBuilder = builder.append((secondOut[0] as String).intern()).append(suffixValue)
        val thirdXor = (View.getDefaultSize(0, 0) - 62).toByte()
        val thirdStart = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1034715100
        val thirdShift = (ViewConfiguration.getEdgeSlop() shr 16).toShort()
        val thirdSeed = TextUtils.lastIndexOf("", '0') - 766260654
        val thirdLength = -112 - TextUtils.lastIndexOf("", '0', 0)
        val thirdOut = arrayOfNulls<Any>(1)
        decodeInto(thirdXor, thirdStart, thirdShift, thirdSeed, thirdLength, thirdOut)
        val result = fullBuilder.append((thirdOut[0] as String).intern()).toString()
        // The cursor update runs after the string is built, so a decode failure leaves cursorA
        // unchanged.
        val step = cursorB + 81
        cursorA = step % 128
        val parity = step % 2
        return result
    }

    /**
     * The formula depends on the parity of cursorB + 5, so two calls on the same object can return
     * different hashes. For example, when cursorB is 4 the step is 9, which is odd, and the hash
     * is prefix.hashCode() * 31 + suffix.hashCode(). When cursorB is 3 the step is 8, and the
     * division formula is used.
     */
    override fun hashCode(): Int {
        val i = 2 % 2
        val step = cursorB + 5
        cursorA = step % 128
        val hash = if (step % 2 == 0) {
            prefix.hashCode() / 38 % suffix.hashCode()
        } else {
            prefix.hashCode() * 31 + suffix.hashCode()
        }
        // Moves cursorB forward from the cursorA value just written, so the next call on any
        // instance sees a different starting point.
        val next = cursorA + 19
        cursorB = next % 128
        val parity = next % 2
        return hash
    }

    /**
     * Two objects are equal only if both are SignalResponse with equal prefix and suffix, compared
     * by value. The cursor writes on the false paths do not change the outcome.
     */
    override fun equals(other: Any?): Boolean {
        val i = 2 % 2
        if (this === other) {
            return true
        }
        if (other !is SignalResponse) {
            return false
        }
        // The prefix is compared first, so the suffix check and its counter steps run only when
        // the prefixes match.
        if (prefix != other.prefix) {
            val step = cursorA + 107
            cursorB = step % 128
            val parity = step % 2
            return false
        }
        if (suffix != other.suffix) {
            val counter = cursorB
            val step = counter + 125
            cursorA = step % 128
            val parity = step % 2
            val next = counter + 103
            cursorA = next % 128
            val nextParity = next % 2
            return false
        }
        return true
    }
}
