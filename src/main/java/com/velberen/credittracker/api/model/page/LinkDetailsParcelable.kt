/*
 * Wraps a LinkDetails instance so it can travel through an Android Parcel, implementing Parcelable
 * together with Parceler's ParcelWrapper. writeToParcel hands the wrapped instance to write, and
 * CREATOR rebuilds a wrapper from what read returns. Both sides handle the same fields in the same
 * order. Each LinkDetails field is reached reflectively through InjectionUtil, under a name that
 * decodeString builds at run time from a length and a key byte. An IdentityCollection created for
 * each parcel operation records instances already handled, so a repeat is written as its integer
 * key alone. Companion counters are advanced modulo 128 by several methods, and the first
 * companion init fills the table decodeString reads.
 */
package com.velberen.credittracker.api.model.page

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.util.ArrayList
import runtime.CipherState
import runtime.MethodCache
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * The wrapped value is nullable; getParcel returns it and writeToParcel serializes it. It is only
 * replaced by constructing a new wrapper, which is what CREATOR does after reading.
 */
class `LinkDetails$$Parcelable`(private var linkDetails: LinkDetails?) : Parcelable, ParcelWrapper<LinkDetails> {

    /**
     * Delegates to getParcelInner, so both accessors return the same stored reference; the
     * surrounding arithmetic only updates the shared counters.
     */
    override fun getParcel(): LinkDetails? {
        val i = 2 % 2
        val step = offset + 11
        counter = step % 128
        val parity = step % 2
        val parcelInner = getParcelInner()
        val step2 = offset + 71
        counter = step2 % 128
        if (step2 % 2 == 0) {
            throw NullPointerException()
        }
        return parcelInner
    }

    /**
     * Each call starts a new IdentityCollection, so identity keys are scoped to this one write and
     * never carry over between parcels. Flags are passed through to write unchanged.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val i = 2 % 2
        write(linkDetails, out, flags, IdentityCollection())
        val step = offset + 69
        counter = step % 128
        if (step % 2 == 0) {
            val zero = 6 / 0
        }
    }

    /**
     * Returns the wrapped instance as read from the property, after advancing offset and counter.
     */
    fun getParcelInner(): LinkDetails? {
        val i = 2 % 2
        val step = counter + 89
        offset = step % 128
        val current = offset
        val parity = step % 2
        val details = linkDetails
        val step2 = current + 13
        counter = step2 % 128
        if (step2 % 2 == 0) {
            throw NullPointerException()
        }
        return details
    }

    /**
     * A return of 0 tells Android that the parcel carries no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        val i = 2 % 2
        val current = offset
        val step = current + 1
        counter = step % 128
        val parity = step % 2
        val step2 = current + 13
        counter = step2 % 128
        val parity2 = step2 % 2
        return 0
    }

    companion object {
        /**
         * Source bytes that buildMethodName walks to assemble the names of methods resolved
         * through MethodCache.
         */
        private val methodNameData = byteArrayOf()
        private val methodNameKey = 225
        /**
         * decodeStep and decodeTurn are touched only by decodeString, while offset and counter are
         * shared by the wrapper, write and read.
         */
        private var decodeStep = 0
        private var decodeTurn = 1
        private var offset = 0
        private var counter = 1
        /**
         * Character table that decodeString reads pairs from by row times width plus column. When
         * it is non-null, decodeString maps every entry into a new local array first and leaves
         * this field as it is.
         */
        private var cipherTable: CharArray? = null
        /**
         * Not used as a width directly: decodeString passes it through a resolved method, and the
         * returned character's code is the row width.
         */
        private var tableWidthKey = '\u0000'

        /**
         * Companion initializers run in textual order, so this one fills cipherTable and
         * tableWidthKey before CREATOR is built and before the second init block runs.
         */
        init {
            initCipherTable()
        }

        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android's Parcel looks
         * for the factory of a Parcelable class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<`LinkDetails$$Parcelable`> = object : Parcelable.Creator<`LinkDetails$$Parcelable`> {
            // Counters private to the creator object, kept apart from the companion's offset and
            // counter.
            private var creatorCounter = 1
            private var creatorOffset = 0

            // Delegates the real work to createFromParcelInner; the bit arithmetic on each side
            // only updates creatorCounter.
            override fun createFromParcel(parcel: Parcel): `LinkDetails$$Parcelable` {
                val i = 2 % 2
                val current = creatorOffset
                val masked = current and 0x1d
                val merged = -(-(current or 0x1d))
                val step = (masked and merged) + (merged or masked)
                creatorCounter = step % 128
                val parity = step % 2
                val parcelable = createFromParcelInner(parcel)
                val current2 = creatorOffset
                val masked2 = current2 and 0x1d
                val step2 = masked2 + ((current2 xor 0x1d) or masked2)
                creatorCounter = step2 % 128
                val parity2 = step2 % 2
                return parcelable
            }

            // Delegates to newArrayInner and returns its array as is.
            override fun newArray(size: Int): Array<`LinkDetails$$Parcelable`?> {
                val i = 2 % 2
                val step = creatorCounter + 109
                creatorOffset = step % 128
                val parity = step % 2
                val parcelables = newArrayInner(size)
                val step2 = -2 - (creatorOffset + 76).inv()
                creatorCounter = step2 % 128
                val parity2 = step2 % 2
                return parcelables
            }

            // Reads with a new IdentityCollection, matching the new one writeToParcel uses, so
            // keys in this parcel resolve only against objects read from it.
            fun createFromParcelInner(parcel: Parcel): `LinkDetails$$Parcelable` {
                val i = 2 % 2
                val parcelable = `LinkDetails$$Parcelable`(read(parcel, IdentityCollection()))
                val current = creatorCounter
                val sum = (current xor 0x3c) + ((current and 0x3c) shl 1)
                val step = sum.inv() + (sum shl 1)
                creatorOffset = step % 128
                if (step % 2 != 0) {
                    val zero = 37 / 0
                }
                return parcelable
            }

            // Returns an array of size null slots for Android to fill; a negative size makes
            // arrayOfNulls throw NegativeArraySizeException.
            fun newArrayInner(size: Int): Array<`LinkDetails$$Parcelable`?> {
                val i = 2 % 2
                val current = creatorCounter
                val masked = current and 9
                val step = (((current xor 9) or masked) shl 1) - (masked.inv() and (current or 9))
                creatorOffset = step % 128
                val parity = step % 2
                val parcelables = arrayOfNulls<`LinkDetails$$Parcelable`>(size)
                val masked2 = current and 0x2b
                val rest = (current or 0x2b) and masked2.inv()
                val carry = masked2 shl 1
                val step2 = (rest and carry) + (rest or carry)
                creatorOffset = step2 % 128
                val parity2 = step2 % 2
                return parcelables
            }
        }

        init {
            val step = counter + 15
            offset = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Layout written after the identity int: nullable Boolean, String, nullable Boolean, three
         * Strings, nullable String list, String. read consumes exactly this order, so any field
         * added, removed or moved here must be changed in read at the same position.
         */
        @JvmStatic
        fun write(details: LinkDetails?, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            val i = 2 % 2
            val step = offset + 101
            counter = step % 128
            val parity = step % 2
            // A result of -1 means the instance has not been written in this operation yet; any
            // other value is its existing key.
            val identityKey = identity.getKey(details)
            if (identityKey != -1) {
                val step2 = offset + 7
                counter = step2 % 128
                if (step2 % 2 == 0) {
                    parcel.writeInt(identityKey)
                    throw NullPointerException()
                }
                // An instance already written is emitted as its key alone, with no fields, and
                // read turns that key back into the earlier object.
                parcel.writeInt(identityKey)
                return
            }
            // The instance is registered and its new key written before any field, so the key
            // exists while the fields are being written.
            parcel.writeInt(identity.put(details))
            // Each field name comes from decodeString, which stores the String in result1[0]; its
            // length and key byte are computed from platform calls. intern returns the canonical
            // instance of the name.
            val length1 = Color.alpha(0) + 23
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val key1 = (102 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toByte()
            val result1 = arrayOfNulls<Any>(1)
            decodeString(length1, key1, charArrayOf(), result1)
            // A nullable Boolean is written as -1 when null; otherwise 1 followed by 1 for true or
            // 0 for false. For example, true becomes the ints 1 then 1, and null becomes -1 alone.
            if (InjectionUtil.getField(Any::class.java, LinkDetails::class.java, details, (result1[0] as String).intern()) == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                val length2 = AndroidCharacter.getMirror('0').code - 25
                val pointLength = PointF.length(0.0f, 0.0f)
                val key2 = ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 101).toByte()
                val result2 = arrayOfNulls<Any>(1)
                decodeString(length2, key2, charArrayOf(), result2)
                // The field is fetched a second time here; the cast to Boolean relies on the null
                // check above having found a value.
                parcel.writeInt(if (InjectionUtil.getField(Any::class.java, LinkDetails::class.java, details,
                                (result2[0] as String).intern()) as Boolean) 1 else 0)
                val step3 = counter + 93
                offset = step3 % 128
                val parity3 = step3 % 2
            }
            val length3 = TextUtils.indexOf("", "", 0) + 8
            val key3 = (KeyEvent.normalizeMetaState(0) + 13).toByte()
            val result3 = arrayOfNulls<Any>(1)
            decodeString(length3, key3, charArrayOf(), result3)
            // Strings go to writeString as nullable, and Parcel writes null as a distinct marker
            // that readString gives back as null.
            parcel.writeString(InjectionUtil.getField(Any::class.java, LinkDetails::class.java, details,
                    (result3[0] as String).intern()) as String?)
            val length4 = View.MeasureSpec.getMode(0) + 12
            val key4 = (73 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toByte()
            val result4 = arrayOfNulls<Any>(1)
            decodeString(length4, key4, charArrayOf(), result4)
            // Second nullable Boolean, encoded the same way as the first: -1, or 1 followed by 0
            // or 1.
            if (InjectionUtil.getField(Any::class.java, LinkDetails::class.java, details, (result4[0] as String).intern()) == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                val length5 = 12 - Color.blue(0)
                val key5 = (73 - (ViewConfiguration.getScrollBarSize() shr 8)).toByte()
                val result5 = arrayOfNulls<Any>(1)
                decodeString(length5, key5, charArrayOf(), result5)
                parcel.writeInt(if (InjectionUtil.getField(Any::class.java, LinkDetails::class.java, details,
                                (result5[0] as String).intern()) as Boolean) 1 else 0)
            }
            val length6 = 12 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val key6 = (MotionEvent.axisFromString("") + 83).toByte()
            val result6 = arrayOfNulls<Any>(1)
            decodeString(length6, key6, charArrayOf(), result6)
            parcel.writeString(InjectionUtil.getField(Any::class.java, LinkDetails::class.java, details,
                    (result6[0] as String).intern()) as String?)
            val length7 = TextUtils.getOffsetBefore("", 0) + 4
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val key7 = (80 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toByte()
            val result7 = arrayOfNulls<Any>(1)
            decodeString(length7, key7, charArrayOf(), result7)
            parcel.writeString(InjectionUtil.getField(Any::class.java, LinkDetails::class.java, details,
                    (result7[0] as String).intern()) as String?)
            val complexToFloat = TypedValue.complexToFloat(0)
            val length8 = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 14
            val key8 = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 102).toByte()
            val result8 = arrayOfNulls<Any>(1)
            decodeString(length8, key8, charArrayOf(), result8)
            parcel.writeString(InjectionUtil.getField(Any::class.java, LinkDetails::class.java, details,
                    (result8[0] as String).intern()) as String?)
            InjectionUtil.GenericType<Any>()
            val uptimeMillis = SystemClock.uptimeMillis()
            val length9 = 19 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
            val key9 = ((ViewConfiguration.getTouchSlop() shr 8) + 107).toByte()
            val result9 = arrayOfNulls<Any>(1)
            decodeString(length9, key9, charArrayOf(), result9)
            // A null list is written as -1. Otherwise its size comes first and then each element,
            // so ["a", "b"] becomes 2, "a", "b" and an empty list becomes just 0.
            if (InjectionUtil.getField(Any::class.java, LinkDetails::class.java, details, (result9[0] as String).intern()) == null) {
                parcel.writeInt(-1)
            } else {
                InjectionUtil.GenericType<Any>()
                val length10 = 18 - KeyEvent.keyCodeFromString("")
                val maxVolume = AudioTrack.getMaxVolume()
                val key10 = (108 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toByte()
                val result10 = arrayOfNulls<Any>(1)
                decodeString(length10, key10, charArrayOf(), result10)
                // The size goes first so read knows how many strings follow and can size its
                // ArrayList.
                parcel.writeInt((InjectionUtil.getField(Any::class.java, LinkDetails::class.java, details,
                        (result10[0] as String).intern()) as List<*>).size)
                InjectionUtil.GenericType<Any>()
                val length11 = View.combineMeasuredStates(0, 0) + 18
                val key11 = (View.getDefaultSize(0, 0) + 107).toByte()
                val result11 = arrayOfNulls<Any>(1)
                decodeString(length11, key11, charArrayOf(), result11)
                // Elements are cast one by one to String?, so a null element is written as a null
                // string.
                val iterator = (InjectionUtil.getField(Any::class.java, LinkDetails::class.java, details,
                        (result11[0] as String).intern()) as List<*>).iterator()
                while (iterator.hasNext()) {
                    val step4 = counter + 51
                    offset = step4 % 128
                    val parity4 = step4 % 2
                    parcel.writeString(iterator.next() as String?)
                    val step5 = offset + 1
                    counter = step5 % 128
                    val parity5 = step5 % 2
                }
            }
            val length12 = TextUtils.indexOf("", "") + 12
            val key12 = (114 - TextUtils.indexOf("", '0')).toByte()
            val result12 = arrayOfNulls<Any>(1)
            decodeString(length12, key12, charArrayOf(), result12)
            parcel.writeString(InjectionUtil.getField(Any::class.java, LinkDetails::class.java, details,
                    (result12[0] as String).intern()) as String?)
        }

        /**
         * Mirror of write: it reads the identity int, then the fields in the same order, and
         * stores each into a fresh LinkDetails through InjectionUtil.setField.
         */
        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): LinkDetails? {
            val i = 2 % 2
            val identityKey = parcel.readInt()
            // A key already present refers to an instance read earlier in this parcel, and that
            // instance is returned without reading any fields.
            if (identity.containsKey(identityKey)) {
                val step = offset + 31
                counter = step % 128
                if (step % 2 == 0) {
                    val reserved = identity.isReserved(identityKey)
                    val zero = 54 / 0
                    if (!reserved) {
                        return identity.get(identityKey) as LinkDetails?
                    }
                } else if (!identity.isReserved(identityKey)) {
                    return identity.get(identityKey) as LinkDetails?
                }
                // Reached only when identity reports the key as reserved; the read then stops with
                // a ParcelerRuntimeException whose message is built by decodeString.
                val length = AndroidCharacter.getMirror('0').code + 121
                val volume = AudioTrack.getMaxVolume()
                val key = ((if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1) + 109).toByte()
                val result = arrayOfNulls<Any>(1)
                decodeString(length, key, charArrayOf(), result)
                val message = (result[0] as String).intern()
                throw ParcelerRuntimeException(message)
            }
            // A slot is reserved and the empty instance stored under it before any field is read.
            val reservation = identity.reserve()
            val details = LinkDetails()
            identity.put(reservation, details)
            val flag1: Boolean?
            if (parcel.readInt() < 0) {
                flag1 = null
            } else {
                val value: Boolean
                if (parcel.readInt() == 1) {
                    value = true
                } else {
                    val step2 = offset + 71
                    counter = step2 % 128
                    val parity2 = step2 % 2
                    value = false
                }
                flag1 = value
            }
            val length1 = TextUtils.indexOf("", '0', 0) + 24
            val key1 = (KeyEvent.normalizeMetaState(0) + 101).toByte()
            val result1 = arrayOfNulls<Any>(1)
            decodeString(length1, key1, charArrayOf(), result1)
            // Each decoded name must match the one write used for the field at the same position,
            // or the value lands in the wrong field.
            InjectionUtil.setField(LinkDetails::class.java, details, (result1[0] as String).intern(), flag1)
            val length2 = Color.blue(0) + 8
            val key2 = (TextUtils.lastIndexOf("", '0') + 14).toByte()
            val result2 = arrayOfNulls<Any>(1)
            decodeString(length2, key2, charArrayOf(), result2)
            // readString returns null when write stored a null string.
            InjectionUtil.setField(LinkDetails::class.java, details, (result2[0] as String).intern(), parcel.readString())
            val flag2: Boolean?
            if (parcel.readInt() < 0) {
                val step3 = offset + 97
                counter = step3 % 128
                val parity3 = step3 % 2
                flag2 = null
            } else {
                val value: Boolean
                if (parcel.readInt() == 1) {
                    val step4 = offset + 61
                    counter = step4 % 128
                    if (step4 % 2 != 0) {
                        value = true
                    } else {
                        value = false
                    }
                } else {
                    value = false
                }
                flag2 = value
            }
            val threadTime = SystemClock.currentThreadTimeMillis()
            val length3 = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 11
            val key3 = (73 - TextUtils.getOffsetAfter("", 0)).toByte()
            val result3 = arrayOfNulls<Any>(1)
            decodeString(length3, key3, charArrayOf(), result3)
            InjectionUtil.setField(LinkDetails::class.java, details, (result3[0] as String).intern(), flag2)
            val maxVolume = AudioTrack.getMaxVolume()
            val length4 = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 11
            val key4 = (82 - ExpandableListView.getPackedPositionGroup(0L)).toByte()
            val result4 = arrayOfNulls<Any>(1)
            decodeString(length4, key4, charArrayOf(), result4)
            InjectionUtil.setField(LinkDetails::class.java, details, (result4[0] as String).intern(), parcel.readString())
            val length5 = 4 - (ViewConfiguration.getTapTimeout() shr 16)
            val key5 = (78 - MotionEvent.axisFromString("")).toByte()
            val result5 = arrayOfNulls<Any>(1)
            decodeString(length5, key5, charArrayOf(), result5)
            InjectionUtil.setField(LinkDetails::class.java, details, (result5[0] as String).intern(), parcel.readString())
            val length6 = 14 - (ViewConfiguration.getEdgeSlop() shr 16)
            val key6 = (102 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toByte()
            val result6 = arrayOfNulls<Any>(1)
            decodeString(length6, key6, charArrayOf(), result6)
            InjectionUtil.setField(LinkDetails::class.java, details, (result6[0] as String).intern(), parcel.readString())
            // The size written by write: negative rebuilds a null list, 0 an empty list, and n
            // reads exactly n strings in order.
            val size = parcel.readInt()
            val list: ArrayList<String?>?
            if (size < 0) {
                list = null
            } else {
                // The ArrayList is created with the read size as its capacity, so all elements are
                // added without regrowing.
                list = ArrayList(size)
                var index = 0
                while (index < size) {
                    list.add(parcel.readString())
                    index++
                    val step5 = offset + 81
                    counter = step5 % 128
                    val parity5 = step5 % 2
                }
            }
            val length7 = 18 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val key7 = (107 - Drawable.resolveOpacity(0, 0)).toByte()
            val result7 = arrayOfNulls<Any>(1)
            decodeString(length7, key7, charArrayOf(), result7)
            // The rebuilt list, or null, is stored into its field through setField.
            InjectionUtil.setField(LinkDetails::class.java, details, (result7[0] as String).intern(), list)
            val length8 = TextUtils.indexOf("", '0', 0, 0) + 13
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val key8 = (116 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toByte()
            val result8 = arrayOfNulls<Any>(1)
            decodeString(length8, key8, charArrayOf(), result8)
            InjectionUtil.setField(LinkDetails::class.java, details, (result8[0] as String).intern(), parcel.readString())
            // The finished instance is also recorded under the key read from the parcel, so later
            // references in the same parcel resolve to this object.
            identity.put(identityKey, details)
            return details
        }

        // Decodes an obfuscated string into out[0].
        private fun decodeString(length: Int, key: Byte, data: CharArray, out: Array<Any?>) {
            val i = 2 % 2
            // Shared scratch state for the pair loop: the current index, both characters, and the
            // rows and columns read after the helper calls.
            val state = CipherState()
            var table = cipherTable
            // With a table present, each entry goes through a resolved method into a new array of
            // the same size, and the loop below reads that array.
            if (table != null) {
                val step = decodeStep + 87
                decodeTurn = step % 128
                val turn = decodeTurn
                val parity = step % 2
                val size = table.size
                val decoded = CharArray(size)
                val step2 = turn + 63
                decodeStep = step2 % 128
                val parity2 = step2 % 2
                var index = 0
                while (index < size) {
                    val step3 = decodeStep + 113
                    decodeTurn = step3 % 128
                    if (step3 % 2 == 0) {
                        val c = table[index]
                        val charValue: Char
                        try {
                            val args = arrayOf<Any?>(c.code)
                            // A method cached under this id is used when MethodCache.get returns
                            // one; only on a null result is it built through MethodCache.resolve.
                            var method: Any? = MethodCache.get(-1302920988)
                            if (method == null) {
                                val first = 41 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                val second = KeyEvent.normalizeMetaState(0) + 1218
                                val marker = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                                val nameLength = methodNameData.size.toByte()
                                method = MethodCache.resolve(first, second, marker, 1453215924, false,
                                        buildMethodName(0.toByte(), nameLength.toInt(), (nameLength - 4).toByte()),
                                        arrayOf<Class<*>>(Integer.TYPE))
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[index] = charValue
                        index = index shl 1
                        continue
                    }
                    val c = table[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        var method: Any? = MethodCache.get(-1302920988)
                        if (method == null) {
                            val first = 40 - TextUtils.indexOf("", '0', 0)
                            val second = (ViewConfiguration.getJumpTapTimeout() shr 16) + 1218
                            val marker = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                            val nameLength = methodNameData.size.toByte()
                            method = MethodCache.resolve(first, second, marker, 1453215924, false,
                                    buildMethodName(0.toByte(), nameLength.toInt(), (nameLength - 4).toByte()),
                                    arrayOf<Class<*>>(Integer.TYPE))
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decoded[index] = charValue
                    index++
                }
                val step4 = decodeTurn + 61
                decodeStep = step4 % 128
                if (step4 % 2 != 0) {
                    val ratio = 4 / 3
                }
                table = decoded
            }
            // The width is derived the same way as the table entries: tableWidthKey's code goes
            // through the same resolved method.
            val widthKey = tableWidthKey
            val width: Char
            try {
                val args = arrayOf<Any?>(widthKey.code)
                var method: Any? = MethodCache.get(-1302920988)
                if (method == null) {
                    val first = 41 - KeyEvent.normalizeMetaState(0)
                    val second = (ViewConfiguration.getPressedStateDuration() shr 16) + 1218
                    val marker = (android.os.Process.myPid() shr 22).toChar()
                    val nameLength = methodNameData.size.toByte()
                    method = MethodCache.resolve(first, second, marker, 1453215924, false,
                            buildMethodName(0.toByte(), nameLength.toInt(), (nameLength - 4).toByte()),
                            arrayOf<Class<*>>(Integer.TYPE))
                }
                width = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // Characters are decoded in pairs. With an odd length, the last one is decoded alone
            // and excluded from the pairs, so length 5 gives end 4 and the pairs (0,1) and (2,3).
            val result = CharArray(length)
            val end: Int
            if (length % 2 != 0) {
                val step = decodeStep + 97
                decodeTurn = step % 128
                if (step % 2 == 0) {
                    end = length + 119
                    result[end] = (data[end].code * key).toChar()
                } else {
                    end = length - 1
                    // A lone trailing character is decoded by subtracting the key from its code.
                    result[end] = (data[end].code - key).toChar()
                }
            } else {
                end = length
            }
            if (end > 1) {
                val step = decodeTurn + 29
                decodeStep = step % 128
                if (step % 2 != 0) {
                    state.index = 1
                } else {
                    state.index = 0
                }
                // Works through the data two characters at a time, writing the two decoded
                // characters at the same two positions in result.
                while (state.index < end) {
                    state.firstChar = data[state.index]
                    state.secondChar = data[state.index + 1]
                    // Two equal characters are not looked up in the table; each is decoded by
                    // subtracting the key.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (state.firstChar.code - key).toChar()
                        result[state.index + 1] = (state.secondChar.code - key).toChar()
                    } else {
                        val column: Int
                        try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = width.code
                            args[10] = state
                            args[9] = state
                            args[8] = width.code
                            args[7] = state
                            args[6] = state
                            args[5] = width.code
                            args[4] = state
                            args[3] = state
                            args[2] = width.code
                            args[1] = state
                            args[0] = state
                            var method: Any? = MethodCache.get(655524774)
                            if (method == null) {
                                val first = 23 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                val second = 1926 - (ViewConfiguration.getScrollBarSize() shr 8)
                                val marker = (View.MeasureSpec.getMode(0) + 4345).toChar()
                                val nameOffset = 0.toByte()
                                val nameLength = (nameOffset + 1).toByte()
                                method = MethodCache.resolve(first, second, marker, -1009003530, false,
                                        buildMethodName(nameOffset, nameLength.toInt(), (nameLength - 1).toByte()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                                Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                                Any::class.java, Any::class.java, Integer.TYPE, Any::class.java))
                            }
                            // The helper takes state and the width and returns a column. The rows
                            // and columns read below are taken from state after this call.
                            column = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // Same column: the first position comes from a second helper, and the
                        // second is computed as row times width plus column.
                        if (column == state.secondColumn) {
                            val firstIndex: Int
                            try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = width.code
                                args[8] = state
                                args[7] = width.code
                                args[6] = width.code
                                args[5] = state
                                args[4] = state
                                args[3] = width.code
                                args[2] = width.code
                                args[1] = state
                                args[0] = state
                                var method: Any? = MethodCache.get(41266691)
                                if (method == null) {
                                    val first = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 68
                                    val second = Color.red(0) + 1150
                                    val marker = (41096 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                                    val nameOffset = 0.toByte()
                                    val nameLength = nameOffset
                                    method = MethodCache.resolve(first, second, marker, -423821741, false,
                                            buildMethodName(nameOffset, nameLength.toInt(), nameLength),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                                    Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                                    Integer.TYPE, Any::class.java))
                                }
                                firstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                            val step2 = decodeStep + 67
                            decodeTurn = step2 % 128
                            val parity2 = step2 % 2
                        } else {
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // Last pass: each visited character is XORed with a fixed mask before the array
            // becomes the string.
            var position = 0
            while (position < length) {
                val step = decodeTurn + 91
                decodeStep = step % 128
                if (step % 2 != 0) {
                    result[position] = (result[position].code xor 0x55f1).toChar()
                    position += 99
                    continue
                }
                result[position] = (result[position].code xor 0x359a).toChar()
                position++
            }
            // Callers read out[0] and cast it to String, so every path that returns normally
            // leaves a String in that slot.
            out[0] = String(result)
        }

        @JvmStatic
        internal fun initCipherTable() {
            cipherTable = charArrayOf()
            tableWidthKey = '\ucfcc'
        }

        // Builds the name of a reflectively resolved method from methodNameData.
        private fun buildMethodName(b: Byte, i: Int, b1: Byte): String {
            // Starts from value and writes one byte per step, subtracting the next source byte
            // from methodNameData each time, until position reaches last. Every call site passes 0
            // as b, which makes the array one byte long and ends the loop after its first write.
            var source = 4 - b1 * 3
            var value = 121 - i * 2
            val scaled = b * 4
            val data = methodNameData
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (data == null) {
                var next = source
                next++
                value = last + -source
                source = next
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // This String constructor combines each byte with a high byte of 0, so each
                    // byte value from 0 to 255 becomes the char with that code.
                    return java.lang.String(bytes, 0).toString()
                }
                position++
                val nextByte = data[source]
                source++
                value += -nextByte
            }
        }
    }

}
