/*
 * Wraps a CustomerAddress so Android can pass it through a Parcel, writing and reading five string
 * fields reflectively through InjectionUtil with field names that decrypt produces at run time.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and hand it to the static
 * write and read. These record every address they meet, so a repeated reference travels once as an
 * identity number and is rebuilt as the same instance. The companion's init block runs initCipher
 * before anything else in the companion, so the grid fields are set before decrypt reads them. A
 * Parcel holds values only by position, so the field order in read must mirror the order in write.
 */
package com.velberen.credittracker.api.model.enrollment

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import runtime.CharPairState
import runtime.MethodCache
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds one address for its whole life; getParcel hands back that same reference, not a copy.
 */
class `CustomerAddress$$Parcelable`(private val customerAddress: CustomerAddress?) : Parcelable, ParcelWrapper<CustomerAddress> {

    override fun getParcel(): CustomerAddress? {
        return customerAddress
    }

    /**
     * Zero tells Android the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each call uses a new IdentityCollection, so identity numbers only mean something within one
     * top-level write and must be matched by a fresh collection on the reading side, as
     * createFromParcel does.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(this.customerAddress, parcel, flags, IdentityCollection())
    }

    companion object {
        /**
         * Both cipher fields keep these defaults only until the init block below calls initCipher.
         */
        private var encodedGridWidth: Char = '\u0000'
        private var encodedGrid: CharArray? = null
        private val encodedBytes = byteArrayOf()
        private val key = 69

        /**
         * Kotlin runs companion initializers and init blocks in source order, so this runs before
         * CREATOR is assigned and before write or read can call decrypt.
         */
        init {
            initCipher()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`CustomerAddress$$Parcelable`> = object : Parcelable.Creator<`CustomerAddress$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `CustomerAddress$$Parcelable` {
                return `CustomerAddress$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`CustomerAddress$$Parcelable`?> {
                // Android uses this to size typed arrays; every slot starts as null.
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(address: CustomerAddress?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // The code treats -1 from getKey as an address not yet written in this pass; any other
            // value is the identity it was given earlier.
            val identity: Int = identityCollection.getKey(address)
            if (identity != -1) {
                // Only the earlier identity is written, and read turns it back into the already
                // rebuilt object, so shared or cyclic references are neither duplicated nor
                // followed forever.
                parcel.writeInt(identity)
                return
            }
            // On first sight the address is stored and its new identity goes ahead of its fields,
            // which lets read tell a new object from a back reference.
            parcel.writeInt(identityCollection.put(address))

            val length = PointF.length(0.0f, 0.0f)
            val out = arrayOfNulls<Any>(1)
            // Each decrypt call leaves a field name in out[0]; getField reads that field of the
            // address reflectively and its value is written as a nullable string.
            decrypt(3 - KeyEvent.getModifierMetaStateMask().toByte(),
                    ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 29).toByte(), charArrayOf(), out)
            parcel.writeString(InjectionUtil.getField(Any::class.java, CustomerAddress::class.java, address,
                    (out[0] as String).intern()) as String?)

            val out1 = arrayOfNulls<Any>(1)
            decrypt(9 - KeyEvent.getModifierMetaStateMask().toByte(),
                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 106).toByte(), charArrayOf(), out1)
            parcel.writeString(InjectionUtil.getField(Any::class.java, CustomerAddress::class.java, address,
                    (out1[0] as String).intern()) as String?)

            val out2 = arrayOfNulls<Any>(1)
            decrypt((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 12,
                    (19 - (android.os.Process.myPid() shr 22)).toByte(), charArrayOf(), out2)
            parcel.writeString(InjectionUtil.getField(Any::class.java, CustomerAddress::class.java, address,
                    (out2[0] as String).intern()) as String?)

            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val out3 = arrayOfNulls<Any>(1)
            decrypt((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 11,
                    (125 - TextUtils.lastIndexOf("", '0', 0)).toByte(), charArrayOf(), out3)
            parcel.writeString(InjectionUtil.getField(Any::class.java, CustomerAddress::class.java, address,
                    (out3[0] as String).intern()) as String?)

            val out4 = arrayOfNulls<Any>(1)
            decrypt(View.resolveSizeAndState(0, 0, 0) + 9, (Color.blue(0) + 73).toByte(), charArrayOf(), out4)
            parcel.writeString(InjectionUtil.getField(Any::class.java, CustomerAddress::class.java, address,
                    (out4[0] as String).intern()) as String?)
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): CustomerAddress? {
            // The leading int is the identity that write emitted for this address.
            val readInt: Int = parcel.readInt()
            if (identityCollection.containsKey(readInt)) {
                // A known identity that is not reserved is a back reference, so the instance built
                // earlier is returned without reading any fields.
                if (!identityCollection.isReserved(readInt)) {
                    return identityCollection.get<CustomerAddress>(readInt)
                }
                // A known identity that is still reserved is not returned; read throws a
                // ParcelerRuntimeException whose message comes from decrypt.
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val out = arrayOfNulls<Any>(1)
                decrypt(169 - (KeyEvent.getMaxKeyCode() shr 16),
                        ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 75).toByte(),
                        charArrayOf(), out)
                throw ParcelerRuntimeException((out[0] as String).intern())
            }
            // The empty instance is registered under a freshly reserved identity before any of its
            // fields are filled.
            val identity: Int = identityCollection.reserve()
            val customerAddress = CustomerAddress()
            identityCollection.put(identity, customerAddress)

            val length = PointF.length(0.0f, 0.0f)
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val out = arrayOfNulls<Any>(1)
            decrypt((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 4,
                    ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 28).toByte(), charArrayOf(), out)
            // Fields are set in the order write emitted them; reordering either side would put
            // each string into the wrong field.
            InjectionUtil.setField(CustomerAddress::class.java, customerAddress, (out[0] as String).intern(), parcel.readString())

            val out1 = arrayOfNulls<Any>(1)
            decrypt(9 - MotionEvent.axisFromString(""), (MotionEvent.axisFromString("") + 107).toByte(), charArrayOf(), out1)
            InjectionUtil.setField(CustomerAddress::class.java, customerAddress, (out1[0] as String).intern(), parcel.readString())

            val out2 = arrayOfNulls<Any>(1)
            decrypt(12 - KeyEvent.getDeadChar(0, 0), (KeyEvent.keyCodeFromString("") + 19).toByte(), charArrayOf(), out2)
            InjectionUtil.setField(CustomerAddress::class.java, customerAddress, (out2[0] as String).intern(), parcel.readString())

            val out3 = arrayOfNulls<Any>(1)
            decrypt(12 - Gravity.getAbsoluteGravity(0, 0), (126 - (KeyEvent.getMaxKeyCode() shr 16)).toByte(), charArrayOf(), out3)
            InjectionUtil.setField(CustomerAddress::class.java, customerAddress, (out3[0] as String).intern(), parcel.readString())

            val out4 = arrayOfNulls<Any>(1)
            decrypt(ExpandableListView.getPackedPositionType(0L) + 9, (73 - View.resolveSize(0, 0)).toByte(), charArrayOf(), out4)
            InjectionUtil.setField(CustomerAddress::class.java, customerAddress, (out4[0] as String).intern(), parcel.readString())

            // Storing the instance under the identity read from the parcel lets a later back
            // reference with that number return this same object.
            identityCollection.put(readInt, customerAddress)
            return customerAddress
        }

        // Decodes a protected string and stores it in out[0]; character pairs are resolved
        // against a key grid, then every character is XOR-masked.
        private fun decrypt(length: Int, offset: Byte, data: CharArray, out: Array<Any?>) {
            val state = CharPairState()
            // Only this local reference is replaced by the decoded grid below, so encodedGrid
            // itself stays unchanged and is decoded afresh on every call.
            var grid: CharArray? = encodedGrid
            if (grid != null) {
                val gridLength = grid.size
                val decodedGrid = CharArray(gridLength)
                for (position in 0 until gridLength) {
                    val encodedChar = grid[position]
                    // Each grid character goes through a method fetched from MethodCache by its id
                    // and loaded on a miss; the loaded method takes one Int and returns a Char.
                    val decodedChar = try {
                        var method = MethodCache.find(-1302920988)
                        if (method == null) {
                            val nameLength = encodedBytes.size.toByte()
                            val nameOffset = (nameLength - 4).toByte()
                            method = MethodCache.load(View.MeasureSpec.getMode(0) + 41,
                                    1217 - android.os.Process.getGidForName(""),
                                    KeyEvent.keyCodeFromString("").toChar(), 1453215924, false,
                                    decodeName(nameLength, nameOffset, nameOffset.toInt()),
                                    arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, encodedChar.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps an error thrown by the target in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original error; a throwable with no cause is rethrown as it is.
                        throw e.cause ?: e
                    }
                    decodedGrid[position] = decodedChar
                }
                grid = decodedGrid
            }
            // The width is decoded with the same cached method as the grid characters, and its
            // char code is used as the row length in every index below.
            val width = try {
                var method = MethodCache.find(-1302920988)
                if (method == null) {
                    val nameLength = encodedBytes.size.toByte()
                    val nameOffset = (nameLength - 4).toByte()
                    method = MethodCache.load(View.resolveSize(0, 0) + 41,
                            1218 - (ViewConfiguration.getTouchSlop() shr 8),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), 1453215924, false,
                            decodeName(nameLength, nameOffset, nameOffset.toInt()),
                            arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, encodedGridWidth.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairEnd: Int
            // An odd trailing character is only shifted by the offset
            if (length % 2 != 0) {
                // Leaving the last index out of the pair range keeps data[index + 1] inside the
                // array in the loop below.
                pairEnd = length - 1
                result[pairEnd] = (data[pairEnd].code - offset).toChar()
            } else {
                pairEnd = length
            }
            // With fewer than two characters in the pair range no pair is processed, and only the
            // trailing shift and the mask apply.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = data[state.index]
                    state.second = data[state.index + 1]
                    // Two equal characters skip the grid; each is just shifted down by offset.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - offset).toChar()
                        result[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        // The shared state object fills every object slot and the width fills
                        // every Int slot; the returned Int is compared with state.col2 to choose
                        // one of the three cases below.
                        val column = try {
                            var method = MethodCache.find(655524774)
                            if (method == null) {
                                val nameLength = (key and 3).toByte()
                                val nameOffset = (nameLength - 1).toByte()
                                method = MethodCache.load(23 - ExpandableListView.getPackedPositionType(0L),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 1927,
                                        (4345 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                                        -1009003530, false,
                                        decodeName(nameLength, nameOffset, nameOffset.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                                Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                                Any::class.java, Any::class.java, Int::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, state, state, width.code, state, state, width.code,
                                    state, state, width.code, state, state, width.code, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (column == state.col2) {
                            // When that value equals col2, the first character's grid index comes
                            // from a second cached method, while the second index is computed from
                            // row2 and col2 directly.
                            val firstIndex = try {
                                var method = MethodCache.find(41266691)
                                if (method == null) {
                                    val minVolume = AudioTrack.getMinVolume()
                                    val nameLength: Byte = 0
                                    val nameOffset: Byte = nameLength
                                    method = MethodCache.load(ExpandableListView.getPackedPositionGroup(0L) + 68,
                                            1150 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                            (41096 - KeyEvent.normalizeMetaState(0)).toChar(), -423821741, false,
                                            decodeName(nameLength, nameOffset, nameOffset.toInt()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                                    Int::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, state, state, width.code, width.code, state, state,
                                        width.code, width.code, state, width.code, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major index: with width 5, row2 = 2 and col2 = 3 give 2 * 5 + 3
                            // = 13.
                            val secondIndex = state.row2 * width.code + state.col2
                            result[state.index] = grid!![firstIndex]
                            result[state.index + 1] = grid[secondIndex]
                        } else if (state.row1 == state.row2) {
                            // Same row: both columns move one step left with wraparound; adding
                            // width before the remainder keeps column 0 from becoming -1, so with
                            // width 5 it becomes (0 + 5 - 1) % 5 = 4.
                            state.col1 = (state.col1 + width.code - 1) % width.code
                            state.col2 = (state.col2 + width.code - 1) % width.code
                            val firstIndex = state.row1 * width.code + state.col1
                            val secondIndex = state.row2 * width.code + state.col2
                            result[state.index] = grid!![firstIndex]
                            result[state.index + 1] = grid[secondIndex]
                        } else {
                            // Different rows and columns: each character takes the other's column
                            // in its own row, so with width 5, row1 = 0, col1 = 1, row2 = 2 and
                            // col2 = 3 the indices are 0 * 5 + 3 = 3 and 2 * 5 + 1 = 11.
                            val firstIndex = state.row1 * width.code + state.col2
                            val secondIndex = state.row2 * width.code + state.col1
                            result[state.index] = grid!![firstIndex]
                            result[state.index + 1] = grid[secondIndex]
                        }
                    }
                    // Advancing by two keeps the index on the first character of the next pair.
                    state.index += 2
                }
            }
            // The mask runs over every position, including the odd trailing character that skipped
            // the grid.
            for (position in 0 until length) {
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        @JvmStatic
        internal fun initCipher() {
            encodedGrid = charArrayOf()
            encodedGridWidth = '\ucfcc'
        }

        /**
         * Builds bytes as a running sum: the first byte is 121 - length * 2 and each later byte
         * adds the source byte at position, which starts at start * 2 + 4; for length 3 the first
         * byte is 121 - 6 = 115.
         */
        private fun decodeName(length: Byte, offset: Byte, start: Int): String {
            var position = start * 2 + 4
            val count = offset * 3
            var value = 121 - length * 2
            val source = encodedBytes
            // The array has 1 - offset * 3 slots, and the loop stops after filling index last =
            // -offset * 3, so it writes exactly that many bytes.
            val decoded = ByteArray(1 - count)
            val last = 0 - count
            var index: Int
            if (source == null) {
                index = 0
                value = last + value
                position++
            } else {
                index = 0
            }
            while (true) {
                decoded[index] = value.toByte()
                if (index == last) {
                    // The two-argument java.lang.String constructor takes a high byte; with 0,
                    // each byte becomes the char with the same unsigned value.
                    return java.lang.String(decoded, 0).toString()
                }
                index++
                value += source[position]
                position++
            }
        }
    }
}
