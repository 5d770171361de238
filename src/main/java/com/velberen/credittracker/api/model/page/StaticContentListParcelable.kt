/*
 * Writes a StaticContentList into an Android Parcel and rebuilds it from one, as the Parcelable
 * wrapper whose CREATOR Android calls when unmarshalling. writeToParcel passes the wrapped list to
 * write, and CREATOR.createFromParcel passes the parcel to read. Each call gets a fresh
 * IdentityCollection that maps objects to integer keys, so an object met twice is written in full
 * once and afterwards only as its key. write and read must visit the same values in the same
 * order: identity key, content list, componentType, a Component string field, Accessibility,
 * LinkDetails, experienceType, Placement name and item list. Reflective field names come from
 * decodeString at run time, and most methods update counters shared across all instances.
 */
package com.velberen.credittracker.api.model.page

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method
import java.util.ArrayList

import o.MediaBrowserCompat
import support.Mark

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.parceler.converter.CollectionParcelConverter

/**
 * Wraps one list, which may be null; getParcel hands back this same reference rather than a
 * rebuilt one.
 */
class `StaticContentList$$Parcelable`(private val staticContentList: StaticContentList?) : Parcelable,
    ParcelWrapper<StaticContentList?>
{
    /**
     * The flags in i are passed unchanged to the nested writers. Because each call makes a new
     * IdentityCollection, shared references are only recognised within a single parcel write.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        val i1 = 2 % 2
        write(staticContentList, parcel, i, IdentityCollection())
        // tokenCursor and tokenLimit live in the companion, so every instance and both write and
        // read update them. Each update is reduced modulo 128 from non-negative values, so they
        // stay within 0..127.
        val i2 = tokenLimit + 73
        tokenCursor = i2 % 128
        val i3 = i2 % 2
    }

    /**
     * Returns 1 when tokenCursor + 51 is even and 0 when it is odd. For example, tokenCursor 0
     * gives 51, which is odd, so the result is 0, and tokenCursor becomes (51 + 55) % 128 = 106.
     */
    override fun describeContents(): Int {
        val i = 2 % 2
        val i1 = tokenCursor + 51
        var i2 = i1 % 128
        tokenLimit = i2
        val i3 = if (i1 % 2 == 0) 1 else 0
        i2 += 55
        tokenCursor = i2 % 128
        if (i2 % 2 != 0) {
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        return i3
    }

    /**
     * This is ParcelWrapper's accessor. With tokenLimit 1, i1 is 120, which is even, so it returns
     * getParcelValue() directly.
     */
    override fun getParcel(): StaticContentList? {
        val i = 2 % 2
        val i1 = tokenLimit + 119
        tokenCursor = i1 % 128
        if (i1 % 2 != 0) {
            getParcelValue()
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        return getParcelValue()
    }

    /**
     * Both counter updates are computed from the tokenLimit read once into i1, so the second
     * assignment to tokenCursor replaces the first. For example, tokenLimit 1 leaves tokenCursor
     * at 116.
     */
    fun getParcelValue(): StaticContentList? {
        val i = 2 % 2
        val i1 = tokenLimit
        val i2 = i1 + 101
        tokenCursor = i2 % 128
        val i3 = i2 % 2
        val list = staticContentList
        val i4 = i1 + 115
        tokenCursor = i4 % 128
        val i5 = i4 % 2
        return list
    }

    companion object
    {
        // The byte table that buildMethodName draws from when it is asked for more than one byte.
        private val methodNameBytes = byteArrayOf()
        private val methodNameKey = 119
        // Only decodeString reads and writes these two counters.
        private var decodeCounter = 0
        private var decodeStep = 1
        private var tokenCursor = 0
        private var tokenLimit = 1
        // Set once by initHashSeed and passed with every character to the per-character helper in
        // decodeString.
        private var hashSeed = 0

        // Companion init blocks run in source order, so hashSeed is set before CREATOR is built
        // and before the later init block runs.
        init {
            initHashSeed()
        }

        // @JvmField exposes this as a static field named CREATOR, which is where Android's
        // Parcelable machinery looks for the creator.
        @JvmField
        val CREATOR: Parcelable.Creator<`StaticContentList$$Parcelable`> =
            object : Parcelable.Creator<`StaticContentList$$Parcelable`> {
                // These counters belong to the single CREATOR object and are separate from the
                // companion's tokenCursor and tokenLimit.
                private var primaryCounter = 0
                private var secondaryCounter = 1

                // The parcel is wrapped around a fresh IdentityCollection, so keys inside it
                // resolve only against objects read from this parcel. The bit expression works out
                // to primaryCounter + 31. For example, with 5: i2 = 5, (5 xor 31) or 5 = 31, and 5
                // - 31.inv() - 1 = 5 + 32 - 1 = 36.
                fun readEntity(parcel: Parcel): `StaticContentList$$Parcelable` {
                    val i = 2 % 2
                    val parcelable =
                        `StaticContentList$$Parcelable`(read(parcel, IdentityCollection()))
                    val i1 = primaryCounter
                    val i2 = i1 and 0x1f
                    val i3 = i2 - (-(-((i1 xor 0x1f) or i2))).inv() - 1
                    secondaryCounter = i3 % 128
                    if (i3 % 2 == 0) {
                        val i4 = 59 / 0
                    }
                    return parcelable
                }

                private fun allocateArray(size: Int): Array<`StaticContentList$$Parcelable`?> {
                    val i1 = 2 % 2
                    val i2 = primaryCounter
                    // (a xor b) + ((a and b) shl 1) equals a + b, so i3 is primaryCounter + 0x77.
                    // For example, 5 gives 114 + 10 = 124.
                    val i3 = (i2 xor 0x77) + ((i2 and 0x77) shl 1)
                    val i4 = i3 % 128
                    secondaryCounter = i4
                    val i5 = i3 % 2
                    // Every slot starts as null; Android fills the array later.
                    val parcelables = arrayOfNulls<`StaticContentList$$Parcelable`>(size)
                    val i6 = i4 and 0x73
                    val i7 = -(-(i4 or 0x73))
                    // Because i6 is a subset of i7's bits, this reduces to 2 * (i4 or 0x73) - (i4
                    // xor 0x73), which is i4 + 0x73. For example, 124 gives 239, and
                    // primaryCounter becomes 111.
                    val i8 = ((i6 or i7) shl 1) - (i7 xor i6)
                    primaryCounter = i8 % 128
                    if (i8 % 2 != 0) {
                        throw NullPointerException()
                    }
                    return parcelables
                }

                override fun createFromParcel(parcel: Parcel): `StaticContentList$$Parcelable` {
                    val i = 2 % 2
                    val i1 = primaryCounter
                    val i2 = i1 and 0x7d
                    val i3 = i1 or 0x7d
                    // (i2 xor i3) is i1 xor 0x7d and (i3 and i2) is i1 and 0x7d, so i4 is
                    // primaryCounter + 125. For example, 0 gives 125, which is odd, so one
                    // readEntity call builds the result.
                    val i4 = (i2 xor i3) + ((i3 and i2) shl 1)
                    secondaryCounter = i4 % 128
                    if (i4 % 2 == 0) {
                        readEntity(parcel)
                        throw NullPointerException()
                    }
                    return readEntity(parcel)
                }

                override fun newArray(size: Int): Array<`StaticContentList$$Parcelable`?> {
                    val i1 = 2 % 2
                    val a1 = secondaryCounter
                    // Together these steps compute i4 = secondaryCounter + 0x73. For example, 1
                    // gives i2 = 230 and i3 = -114, so i4 is 116.
                    val i2 = ((a1 xor 0x73) or (a1 and 0x73)) shl 1
                    val i3 = -((a1.inv() and 0x73) or (a1 and 0x73.inv()))
                    val i4 = ((i2 or i3) shl 1) - (i3 xor i2)
                    primaryCounter = i4 % 128
                    val i5 = i4 % 2
                    val parcelables = allocateArray(size)
                    val i6 = secondaryCounter + 37
                    primaryCounter = i6 % 128
                    if (i6 % 2 != 0) {
                        val i7 = 54 / 0
                    }
                    return parcelables
                }
            }

        init {
            val i = tokenLimit + 63
            tokenCursor = i % 128
            val i1 = i % 2
        }

        @JvmStatic
        fun write(
            staticContentList: StaticContentList?,
            parcel: Parcel,
            i: Int,
            identitys: IdentityCollection,
        ) {
            val z = 2 % 2
            val i2 = tokenLimit + 11
            tokenCursor = i2 % 128
            val i3 = i2 % 2
            // A key other than -1 means this object was already written into this parcel. Writing
            // just the key lets read hand back the instance it already built, instead of writing
            // the object a second time.
            val intentional = identitys.getKey(staticContentList)
            if (intentional != -1) {
                val i5 = tokenCursor + 39
                tokenLimit = i5 % 128
                val i6 = i5 % 2
                parcel.writeInt(intentional)
                return
            }
            // The new key is written before any field so that read consumes it first and can
            // register the instance before reading nested objects.
            parcel.writeInt(identitys.put(staticContentList))
            InjectionUtil.GenericType<Any>()
            val i5 = 3 - View.getDefaultSize(0, 0)
            val cs = CharArray(0)
            val i6 = TextUtils.getCapsMode("", 0, 0) + 7
            val i7 = KeyEvent.getDeadChar(0, 0) + 285
            val os = arrayOfNulls<Any>(1)
            decodeString(i5, cs, i6, true, i7, os)
            // A null content-list field is written as the size -1, which read turns back into a
            // null list.
            if (InjectionUtil.getField(Any::class.java, StaticContentList::class.java, staticContentList,
                    (os[0] as String).intern()) == null) {
                val i8 = tokenCursor + 47
                tokenLimit = i8 % 128
                val i9 = i8 % 2
                parcel.writeInt(-1)
            } else {
                InjectionUtil.GenericType<Any>()
                val i8 = View.MeasureSpec.getMode(0) + 3
                val cs1 = CharArray(0)
                val i9 = KeyEvent.getDeadChar(0, 0) + 7
                val i10 = 285 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val os2 = arrayOfNulls<Any>(1)
                decodeString(i8, cs1, i9, true, i10, os2)
                // The size comes before the elements so that read can presize its ArrayList and
                // loop exactly that many times.
                parcel.writeInt((InjectionUtil.getField(Any::class.java, StaticContentList::class.java, staticContentList,
                    (os2[0] as String).intern()) as List<*>).size)
                InjectionUtil.GenericType<Any>()
                val i11 = 3 - View.resolveSizeAndState(0, 0, 0)
                val cs2 = CharArray(0)
                val i12 = (ViewConfiguration.getTouchSlop() shr 8) + 7
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val i13 = 286 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                val os3 = arrayOfNulls<Any>(1)
                decodeString(i11, cs2, i12, true, i13, os3)
                val iterator = (InjectionUtil.getField(Any::class.java, StaticContentList::class.java, staticContentList,
                    (os3[0] as String).intern()) as List<*>).iterator()
                while (iterator.hasNext()) {
                    val i14 = tokenCursor + 37
                    tokenLimit = i14 % 128
                    val i15 = i14 % 2
                    // Each element shares the same identitys, so a Content already written
                    // elsewhere in this parcel is written as its key only.
                    `Content$$Parcelable`.write(iterator.next() as Content?, parcel, i, identitys)
                    val i16 = tokenCursor + 39
                    tokenLimit = i16 % 128
                    val i17 = i16 % 2
                }
            }
            // The !! means a null staticContentList cannot be written past this point.
            parcel.writeString(staticContentList!!.componentType)
            val i8 = 2 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val cs1 = CharArray(0)
            val i9 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 11
            val i10 = 280 - TextUtils.getCapsMode("", 0, 0)
            val os2 = arrayOfNulls<Any>(1)
            decodeString(i8, cs1, i9, false, i10, os2)
            // The instance is read through a field declared on Component. Reflective access of
            // this kind requires the object to be a Component.
            parcel.writeString(InjectionUtil.getField(Any::class.java, Component::class.java, staticContentList,
                (os2[0] as String).intern()) as String?)
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val i11 = 11 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
            val cs2 = CharArray(0)
            val i12 = (ViewConfiguration.getEdgeSlop() shr 16) + 13
            val i13 = MotionEvent.axisFromString("") + 283
            val os3 = arrayOfNulls<Any>(1)
            decodeString(i11, cs2, i12, false, i13, os3)
            `Accessibility$$Parcelable`.write(InjectionUtil.getField(Any::class.java, Component::class.java, staticContentList,
                (os3[0] as String).intern()) as Accessibility?, parcel, i, identitys)
            val i14 = 8 - TextUtils.indexOf("", "")
            val cs3 = CharArray(0)
            val i15 = KeyEvent.keyCodeFromString("") + 11
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val i16 = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 278
            val os4 = arrayOfNulls<Any>(1)
            decodeString(i14, cs3, i15, false, i16, os4)
            `LinkDetails$$Parcelable`.write(InjectionUtil.getField(Any::class.java, Component::class.java, staticContentList,
                (os4[0] as String).intern()) as LinkDetails?, parcel, i, identitys)
            parcel.writeString(staticContentList.experienceType)
            val i17 = TextUtils.getCapsMode("", 0, 0) + 9
            val cs4 = CharArray(0)
            val i18 = (ViewConfiguration.getWindowTouchSlop() shr 8) + 9
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val i19 = 281 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
            val os5 = arrayOfNulls<Any>(1)
            decodeString(i17, cs4, i18, false, i19, os5)
            // Placement is written as its enum name, or as a null string when absent. read
            // reverses this with valueOf.
            val displays = InjectionUtil.getField(Any::class.java, Component::class.java, staticContentList,
                (os5[0] as String).intern()) as Placement?
            val placement: String?
            if (displays == null) {
                placement = null
            } else {
                placement = displays.name
                val i20 = tokenLimit + 53
                tokenCursor = i20 % 128
                val i21 = i20 % 2
            }
            parcel.writeString(placement)
            // ItemListParcelConverter writes the last field. read calls fromParcel on a new
            // converter at the same point in the stream.
            val converter: CollectionParcelConverter<Component, ArrayList<Component>> = ItemListParcelConverter()
            InjectionUtil.GenericType<Any>()
            val i20 = TextUtils.indexOf("", '0') + 13
            val cs5 = CharArray(0)
            val i21 = -16777201 - Color.rgb(0, 0, 0)
            val i22 = 280 - ImageFormat.getBitsPerPixel(0)
            val os6 = arrayOfNulls<Any>(1)
            decodeString(i20, cs5, i21, false, i22, os6)
            @Suppress("UNCHECKED_CAST")
            converter.toParcel(
                InjectionUtil.getField(Any::class.java, Component::class.java, staticContentList,
                    (os6[0] as String).intern()) as ArrayList<Component>?,
                parcel
            )
        }

        @JvmStatic
        fun read(parcel: Parcel, identitys: IdentityCollection): StaticContentList? {
            val z = 2 % 2
            val i1 = tokenCursor + 27
            tokenLimit = i1 % 128
            if (i1 % 2 == 0) {
                identitys.containsKey(parcel.readInt())
                throw NullPointerException()
            }
            // This is the identity key that write put first.
            val i = parcel.readInt()
            if (identitys.containsKey(i)) {
                // A key that is known and not reserved belongs to a finished instance, which is
                // returned as-is. A reserved key points to an object still being read, and the
                // branch below throws ParcelerRuntimeException with a message built by
                // decodeString.
                if (!identitys.isReserved(i)) {
                    val i2 = tokenLimit + 7
                    tokenCursor = i2 % 128
                    val i3 = i2 % 2
                    return identitys.get<StaticContentList>(i)
                }
                val i2 = 23 - TextUtils.indexOf("", "", 0, 0)
                val cs = CharArray(0)
                val i3 = 169 - View.getDefaultSize(0, 0)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val i4 = 271 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                val os = arrayOfNulls<Any>(1)
                decodeString(i2, cs, i3, true, i4, os)
                val s = (os[0] as String).intern()
                throw ParcelerRuntimeException(s)
            }
            // The new instance is registered under a freshly reserved key before any field is
            // read. The put at the end then maps the key read from the parcel to the same
            // instance.
            val identity = identitys.reserve()
            val staticContentList = StaticContentList()
            identitys.put(identity, staticContentList)
            val listSize = parcel.readInt()
            val list: ArrayList<Content?>?
            if (listSize < 0) {
                list = null
            } else {
                list = ArrayList(listSize)
                for (i3 in 0 until listSize) {
                    val i4 = tokenLimit + 89
                    tokenCursor = i4 % 128
                    val i5 = i4 % 2
                    // Each element is read through Content$$Parcelable with the shared identitys,
                    // mirroring the loop in write.
                    list.add(`Content$$Parcelable`.read(parcel, identitys))
                }
            }
            val i3 = 3 - Color.red(0)
            val cs = CharArray(0)
            val i4 = View.getDefaultSize(0, 0) + 7
            val i5 = TextUtils.indexOf("", '0', 0, 0) + 286
            val os = arrayOfNulls<Any>(1)
            decodeString(i3, cs, i4, true, i5, os)
            // The list is assigned by reflection into the StaticContentList field whose name
            // decodeString produced.
            InjectionUtil.setField(StaticContentList::class.java, staticContentList, (os[0] as String).intern(), list)
            staticContentList.componentType = parcel.readString()
            val i6 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 2
            val cs1 = CharArray(0)
            val i7 = TextUtils.indexOf("", "") + 11
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val i8 = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 279
            val os1 = arrayOfNulls<Any>(1)
            decodeString(i6, cs1, i7, false, i8, os1)
            // This string is the next value in the stream, matching the Component string field
            // that write emits right after componentType.
            InjectionUtil.setField(Component::class.java, staticContentList, (os1[0] as String).intern(), parcel.readString())
            val i0 = `Accessibility$$Parcelable`.read(parcel, identitys)
            val i9 = 11 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val cs2 = CharArray(0)
            val i10 = 13 - View.combineMeasuredStates(0, 0)
            val i11 = 282 - ExpandableListView.getPackedPositionType(0L)
            val os2 = arrayOfNulls<Any>(1)
            decodeString(i9, cs2, i10, false, i11, os2)
            InjectionUtil.setField(Component::class.java, staticContentList, (os2[0] as String).intern(), i0)
            val linkDetails = `LinkDetails$$Parcelable`.read(parcel, identitys)
            val i12 = 8 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val cs3 = CharArray(0)
            val i13 = 10 - TextUtils.indexOf("", '0')
            val i14 = 279 - Color.alpha(0)
            val os3 = arrayOfNulls<Any>(1)
            decodeString(i12, cs3, i13, false, i14, os3)
            InjectionUtil.setField(Component::class.java, staticContentList, (os3[0] as String).intern(), linkDetails)
            staticContentList.experienceType = parcel.readString()
            val string = parcel.readString()
            val placement: Placement?
            if (string == null) {
                placement = null
            } else {
                // valueOf throws IllegalArgumentException for any name that is not a Placement
                // constant.
                placement = Placement.valueOf(string)
                val i15 = tokenLimit + 79
                tokenCursor = i15 % 128
                val i16 = i15 % 2
            }
            val i15 = 9 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val cs4 = CharArray(0)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val i16 = 10 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            val i17 = TextUtils.getOffsetAfter("", 0) + 281
            val os4 = arrayOfNulls<Any>(1)
            decodeString(i15, cs4, i16, false, i17, os4)
            InjectionUtil.setField(Component::class.java, staticContentList, (os4[0] as String).intern(), placement)
            val elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos()
            val i18 = 13 - (if (elapsedRealtimeNanos1 < 0L) -1 else if (elapsedRealtimeNanos1 == 0L) 0 else 1)
            val cs5 = CharArray(0)
            val i19 = 15 - View.resolveSize(0, 0)
            val i20 = 281 - TextUtils.getOffsetBefore("", 0)
            val os5 = arrayOfNulls<Any>(1)
            decodeString(i18, cs5, i19, false, i20, os5)
            InjectionUtil.setField(Component::class.java, staticContentList, (os5[0] as String).intern(),
                ItemListParcelConverter().fromParcel(parcel))
            // Mapping the parcel's key to the finished instance lets later references to the same
            // key in this parcel return this object.
            identitys.put(i, staticContentList)
            return staticContentList
        }

        // Decodes an obfuscated name into out[0]; the per-character steps run through reflective helpers.
        private fun decodeString(shift: Int, chars: CharArray, length: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
            val i3 = 2 % 2
            // mark holds the current index and character and is passed to a reflective helper
            // after each step. This method never increments mark.index itself, so any progress
            // through the loop comes from that helper.
            val mark = Mark()
            var decoded = CharArray(length)
            mark.index = 0
            val i4 = decodeStep + 91
            decodeCounter = i4 % 128
            val i5 = i4 % 2
            var failure: Throwable? = null
            outer@ while (true) {
                // Once every position holds a transformed character, the array is rotated and
                // optionally reversed before becoming the result.
                if (mark.index >= length) {
                    if (shift > 0) {
                        val i6 = decodeStep + 85
                        decodeCounter = i6 % 128
                        val i7 = i6 % 2
                        mark.shift = shift
                        val copy = CharArray(length)
                        System.arraycopy(decoded, 0, copy, 0, length)
                        // These copies rotate left by shift. For example, length 5, shift 2 and
                        // "abcde" become "cdeab". shift must not exceed length, or arraycopy
                        // throws IndexOutOfBoundsException.
                        System.arraycopy(copy, 0, decoded, length - mark.shift, mark.shift)
                        System.arraycopy(copy, mark.shift, decoded, 0, length - mark.shift)
                    }
                    if (reverse) {
                        val reversed = CharArray(length)
                        mark.index = 0
                        val i6 = decodeCounter + 25
                        decodeStep = i6 % 128
                        val i7 = i6 % 2
                        while (mark.index < length) {
                            // This builds the mirror image. Continuing the example, "cdeab"
                            // becomes "baedc".
                            reversed[mark.index] = decoded[length - mark.index - 1]
                            try {
                                val args = arrayOf<Any?>(mark, mark)
                                // The helper is looked up by a numeric key. If the lookup returns
                                // null, it is built from the listed parameters, a name from
                                // buildMethodName and parameter types (Object, Object).
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                                if (method == null) {
                                    val i8 = TextUtils.indexOf("", "") + 33
                                    val i9 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2064
                                    val c = (20751 - Color.argb(0, 0, 0, 0)).toChar()
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(i8, i9, c, -108810886, false,
                                        buildMethodName(b, b1.toShort(), (b1 + 1).toByte()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e1: Throwable) {
                                // Any failure is stored and the outer loop is left; the code after
                                // the loop rethrows it.
                                failure = e1
                                break@outer
                            }
                        }
                        decoded = reversed
                    }
                    out[0] = String(decoded)
                    return
                }
                mark.current = chars[mark.index]
                // Each character starts as offset plus the input character's code. For example,
                // offset 280 and code 5 give 285. The helper invoked with hashSeed then replaces
                // that value.
                decoded[mark.index] = (offset + mark.current.code).toChar()
                val index = mark.index
                val c = decoded[index]
                val i6 = hashSeed
                val charValue: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = i6
                    args[0] = c.code
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val i7 = View.MeasureSpec.makeMeasureSpec(0, 0) + 68
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val i8 = 1151 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val c1 = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 41095).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c1, -107704919, false,
                            buildMethodName(b, b1.toShort(), b1),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e1: Throwable) {
                    failure = e1
                    break
                }
                decoded[index] = charValue
                try {
                    val args = arrayOf<Any?>(mark, mark)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val i7 = (Process.myTid() shr 22) + 33
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val i8 = 2065 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                        val c1 = (TextUtils.lastIndexOf("", '0') + 20752).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c1, -108810886, false,
                            buildMethodName(b, b1.toShort(), (b1 + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                    // On success the loop goes on to the next position; every failure path falls
                    // through to the break.
                    continue
                } catch (e1: Throwable) {
                    failure = e1
                }
                break
            }
            // failure is non-null here, because only the catch blocks leave the loop without
            // returning. Its cause is thrown when present, so an exception raised inside a
            // Method.invoke target surfaces as itself instead of wrapped.
            val cause = failure!!.cause
            if (cause != null) {
                throw cause
            }
            throw failure
        }

        fun initHashSeed() {
            // This seed is the second argument to the per-character helper in decodeString.
            hashSeed = 1474948607
        }

        // Builds the name of a reflective helper from methodNameBytes.
        private fun buildMethodName(b: Byte, s: Short, b1: Byte): String {
            // The output has 1 - 4 * s bytes. With s = 0, as in every call here, the loop stores
            // one byte computed from b1 and returns on its first pass without reading
            // methodNameBytes.
            var i = 3 - b * 4
            var i1 = b1 * 2 + 112
            val bs = methodNameBytes
            val i2 = s * 4
            val bs1 = ByteArray(1 - i2)
            val i3 = 0 - i2
            var i4: Int
            if (bs == null) {
                i4 = 0
                i1 = -i + i1
            } else {
                i4 = 0
            }
            while (true) {
                bs1[i4] = i1.toByte()
                i++
                if (i4 == i3) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many
                    // characters as bs1 has bytes.
                    return String(bs1, Charsets.ISO_8859_1)
                }
                // When more bytes are requested, each further byte is the running value minus the
                // next table byte.
                val b2 = bs[i]
                i4++
                i1 = -b2 + i1
            }
        }
    }

}
