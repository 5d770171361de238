/*
 * Moves an OowQuestion through an Android Parcel by reading and writing its three fields in a
 * fixed order, reaching each field reflectively through Parceler's InjectionUtil under a name that
 * decode rebuilds at run time. The static read and write pair share one IdentityCollection across
 * a whole object graph. An object met twice is stored once and afterwards written as its integer
 * key. Nested OowAnswer values go through OowAnswer$$Parcelable with the same collection. The
 * instance side only wraps one question: writeToParcel starts a fresh collection for write, and
 * CREATOR does the same for read.
 */
package com.velberen.credittracker.api.model.page

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import o.IntBox
import runtime.ReflectionCache
import java.lang.reflect.Method

/**
 * Parcelable holder for a single question, handed back unchanged by getParcel.
 */
open class `OowQuestion$$Parcelable`(question: OowQuestion?) :
    Parcelable, ParcelWrapper<OowQuestion?> {

    companion object {
        /**
         * Source characters that decode reads at offset plus position; initDecodeTables assigns
         * them.
         */
        private lateinit var encodedChars: CharArray
        /**
         * Passed into every decoded character as the third argument of the second helper call in
         * decode.
         */
        private var decodeSeed: Long = 0L
        /**
         * Byte source for decodeBytes, which only reads it when count is above zero.
         */
        private val nameBytes: ByteArray = byteArrayOf()

        /**
         * Runs when the companion is first initialized, before CREATOR or any static call can
         * reach decode, so the tables are set first.
         */
        init {
            initDecodeTables()
        }

        /**
         * Android's entry point for unparcelling; each call starts an empty IdentityCollection, so
         * shared references are resolved only within one parcel.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<`OowQuestion$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `OowQuestion$$Parcelable` =
                `OowQuestion$$Parcelable`(`OowQuestion$$Parcelable`.read(parcel, IdentityCollection()))

            override fun newArray(size: Int): Array<`OowQuestion$$Parcelable`?> = arrayOfNulls(size)
        }

        /**
         * Reads the fields in the same order write emits them; the first int is the identity key.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): OowQuestion? {
            val id = parcel.readInt()
            // A key already in the collection means this object appeared earlier in the same
            // parcel.
            if (identityCollection.containsKey(id)) {
                // A key that is reserved but not yet filled has no finished object to return, so
                // read throws, with a message built by decode.
                if (identityCollection.isReserved(id)) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val message = arrayOfNulls<Any>(1)
                    decode((7675 - View.MeasureSpec.getMode(0)).toChar(),
                            170 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            -1 - TextUtils.lastIndexOf("", '0', 0, 0), message)
                    throw ParcelerRuntimeException((message[0] as String).intern())
                }

                // Returns the earlier instance, so references that were shared before writing stay
                // shared after reading.
                return identityCollection.get(id) as OowQuestion?
            }

            // The new object is registered before any nested answers are read, because those
            // answers use the same collection.
            val reservedId = identityCollection.reserve()
            val entity1 = OowQuestion()

            identityCollection.put(
                    reservedId, entity1)
            val stringFieldName = arrayOfNulls<Any>(1)
            // Each field is set under a name built by decode, and the order string, list, Long
            // must match write exactly.
            decode(Color.green(0).toChar(), (ViewConfiguration.getPressedStateDuration() shr 16) + 11,
                    169 - (ViewConfiguration.getScrollBarSize() shr 8), stringFieldName)
            InjectionUtil.setField(OowQuestion::class.java, entity1, (stringFieldName[0] as String).intern(), parcel.readString())
            val size = parcel.readInt()
            // A negative size marks a null list, since write emits -1 for one; a size of 3 reads
            // three answers in order.
            val answers = if (size < 0) null else ArrayList<OowAnswer?>(size).apply {
                repeat(size) {
                    // Answers are read with the same collection, so an answer referenced twice
                    // comes back as one instance.
                    add(`OowAnswer$$Parcelable`.read(parcel, identityCollection))
                }
            }
            val listFieldName = arrayOfNulls<Any>(1)
            decode((-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(), TextUtils.indexOf("", "", 0, 0) + 7,
                    179 - ImageFormat.getBitsPerPixel(0), listFieldName)
            InjectionUtil.setField(OowQuestion::class.java, entity1, (listFieldName[0] as String).intern(), answers)
            // Presence marker, then the value: write emits -1 for null, or 1 followed by the long.
            val longValue: Long? = if (parcel.readInt() < 0) null else parcel.readLong()
            val longFieldName = arrayOfNulls<Any>(1)
            decode(((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                    2 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 187, longFieldName)
            InjectionUtil.setField(OowQuestion::class.java, entity1, (longFieldName[0] as String).intern(), longValue)

            // Maps the parcel's key to the finished object, so later occurrences of that key
            // return it.
            identityCollection.put(id, entity1)
            return entity1
        }

        /**
         * An object already in the collection is written as its key alone, so cycles and shared
         * answers do not recurse.
         */
        @JvmStatic
        fun write(entity: OowQuestion?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            val id = identityCollection.getKey(entity)
            if (id != -1) {
                parcel.writeInt(id)
                return
            }

            // New objects get a key, and it is written first so read can register the object
            // before reading its fields.
            parcel.writeInt(identityCollection.put(entity))
            val stringFieldName = arrayOfNulls<Any>(1)
            decode(TextUtils.getOffsetBefore("", 0).toChar(), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 11,
                    169 - Color.red(0), stringFieldName)
            parcel.writeString(InjectionUtil.getField(Any::class.java, OowQuestion::class.java, entity,
                    (stringFieldName[0] as String).intern()) as String?)
            InjectionUtil.GenericType<List<OowAnswer>>()
            val listFieldName = arrayOfNulls<Any>(1)
            decode((ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                    7 - (ViewConfiguration.getEdgeSlop() shr 16),
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 181, listFieldName)
            // -1 stands for a null list; otherwise the size is written, followed by each answer.
            if (InjectionUtil.getField(Any::class.java, OowQuestion::class.java, entity, (listFieldName[0] as String).intern()) == null) {
                parcel.writeInt(-1)
            } else {
                InjectionUtil.GenericType<List<OowAnswer>>()
                val sizeFieldName = arrayOfNulls<Any>(1)
                decode((1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                        7 - (android.os.Process.myPid() shr 22),
                        180 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), sizeFieldName)
                parcel.writeInt((InjectionUtil.getField(Any::class.java, OowQuestion::class.java, entity,
                        (sizeFieldName[0] as String).intern()) as List<*>).size)
                InjectionUtil.GenericType<List<OowAnswer>>()
                val complexToFloat = TypedValue.complexToFloat(0)
                val itemsFieldName = arrayOfNulls<Any>(1)
                decode(ExpandableListView.getPackedPositionType(0L).toChar(),
                        7 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        180 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), itemsFieldName)
                // Each answer goes through OowAnswer$$Parcelable with the same collection and
                // flags.
                for (answer in InjectionUtil.getField(Any::class.java, OowQuestion::class.java, entity,
                        (itemsFieldName[0] as String).intern()) as List<OowAnswer>) {
                    `OowAnswer$$Parcelable`.write(answer, parcel, flags, identityCollection)
                }
            }
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val longFieldName = arrayOfNulls<Any>(1)
            decode(View.resolveSize(0, 0).toChar(), 3 - zoomControlsTimeout.compareTo(0L),
                    187 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), longFieldName)
            // A null Long is written as -1 with nothing after it, which matches read's
            // negative-marker check.
            if (InjectionUtil.getField(Any::class.java, OowQuestion::class.java, entity, (longFieldName[0] as String).intern()) == null) {
                parcel.writeInt(-1)
                return
            }
            parcel.writeInt(1)
            val longValueName = arrayOfNulls<Any>(1)
            decode((-1 - MotionEvent.axisFromString("")).toChar(), View.combineMeasuredStates(0, 0) + 2,
                    187 - Color.blue(0), longValueName)
            parcel.writeLong(InjectionUtil.getField(Any::class.java, OowQuestion::class.java, entity,
                    (longValueName[0] as String).intern()) as Long)
        }

        // Rebuilds a string from the encoded char table through reflectively resolved helpers.
        private fun decode(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // Mutable index shared with the reflective advance call at the end of both loops.
            val index = IntBox()
            val values = LongArray(length)
            index.value = 0
            // The loop has no increment of its own; it ends only because the call at the bottom of
            // the body changes index.value.
            while (index.value < length) {
                val position = index.value
                // The read position is offset plus position, so offset 10 with length 3 reads
                // entries 10, 11 and 12.
                val encoded = encodedChars[offset + position]
                val encodedValue: Long
                try {
                    val args = arrayOf<Any?>(encoded.code)
                    // Resolved helpers are cached by an integer id, so resolve runs only when
                    // lookup finds no entry.
                    var method = ReflectionCache.lookup(660603269)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                                TextUtils.indexOf("", "", 0) + 30,
                                ExpandableListView.getPackedPositionType(0L) + 771,
                                (38417 - TextUtils.lastIndexOf("", '0')).toChar(),
                                -1012313643, false, decodeBytes(0, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    // The first helper turns the character code into a Long.
                    encodedValue = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps failures thrown by a helper, and rethrowing the cause hands
                    // callers the helper's own exception.
                    throw e.cause ?: e
                }
                val decodedValue: Long
                try {
                    // The second helper combines that value with its position, decodeSeed and key
                    // to give the final code.
                    val args = arrayOf<Any?>(encodedValue, position.toLong(), decodeSeed, key.code)
                    var method = ReflectionCache.lookup(-2045371220)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = ReflectionCache.resolve(
                                32 - KeyEvent.normalizeMetaState(0),
                                192 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                (65161 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                1658801404, false, "",
                                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    decodedValue = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = decodedValue
                try {
                    val args = arrayOf<Any?>(index, index)
                    var method = ReflectionCache.lookup(-1967682321)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                                18 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2183,
                                (TextUtils.indexOf("", "", 0) + 32849).toChar(),
                                1853807807, false, decodeBytes(0, 0, 1),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each Long to a char, keeping only its low 16 bits.
            val chars = CharArray(length)
            index.value = 0
            while (index.value < length) {
                chars[index.value] = values[index.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(index, index)
                    var method = ReflectionCache.lookup(-1967682321)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                                (ViewConfiguration.getTapTimeout() shr 16) + 17,
                                2183 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                (32849 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                1853807807, false, decodeBytes(0, 0, 1),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result goes back through the one-element array, which callers cast to String and
            // intern.
            out[0] = String(chars)
        }

        @JvmStatic
        internal fun initDecodeTables() {
            encodedChars = charArrayOf()
            decodeSeed = 5306491940857761522L
        }

        // Builds a short string from the byte table, one byte per step.
        private fun decodeBytes(count: Short, start: Int, shift: Byte): String {
            val source = nameBytes
            var value = 117 - shift * 52
            var position = start * 3 + 4
            // With count 0, which every caller here passes, length is 1, so the loop writes one
            // byte and returns without reading source.
            val length = count * 4 + 1
            val result = ByteArray(length)
            var index: Int
            if (source == null) {
                index = 0
                position++
                value = length + value
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                if (++index == length) {
                    // This String constructor uses 0 as the high byte, so each byte becomes one
                    // char in the range 0 to 255.
                    return java.lang.String(result, 0).toString()
                }
                val delta = source[position]
                position++
                value += delta
            }
        }
    }

    private var oowQuestion: OowQuestion? = question

    override fun getParcel(): OowQuestion? = oowQuestion

    /**
     * A fresh collection for each call means identity sharing covers only this one parcel write.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        `OowQuestion$$Parcelable`.write(oowQuestion, parcel, flags, IdentityCollection())
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }
}
