/*
 * Flattens a Content object into an Android Parcel and rebuilds it, writing its fields in a fixed
 * order and reading them back in that same order. The wrapper holds one Content. writeToParcel
 * hands it to the companion's write, and CREATOR builds a new wrapper from the result of read.
 * Field names are not stored as literals: decodeString or decodeCipher produces each one at run
 * time, and InjectionUtil then reads or sets the field reflectively. One IdentityCollection is
 * passed through write and read, and on into SpacingStyle$$Parcelable, so an object seen twice in
 * one parcel is written once and afterwards referred to by its integer id. The companion also
 * keeps the shared counters parcelCounter and counter, which many methods here advance modulo 128.
 */
package com.velberen.credittracker.api.model.page

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method
import java.util.AbstractCollection
import java.util.ArrayList

import cipher.CipherState
import o.IntBox
import cipher.MethodCache

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * The nullable content passed in is what writeToParcel flattens and what getParcel hands back to
 * Parceler callers.
 */
class `Content$$Parcelable`(private val content: Content?) : Parcelable, ParcelWrapper<Content?> {
    /**
     * Gets its result from getParcel2. The sums around that call only move parcelCounter and
     * counter forward modulo 128; for example, counter 1 plus 85 gives 86, which is stored in
     * parcelCounter.
     */
    override fun getParcel(): Content? {
        val unused = 2 % 2
        val next = counter + 85
        parcelCounter = next % 128
        val parity = next % 2
        val parcel = getParcel2()
        val next2 = parcelCounter + 71
        counter = next2 % 128
        val parity2 = next2 % 2
        return parcel
    }

    /**
     * Each call starts a fresh IdentityCollection, so ids count from scratch for every parcel.
     * Nested SpacingStyle objects written during this call share that map through write.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val unused = 2 % 2
        write(content, out, flags, IdentityCollection())
        val next = parcelCounter + 61
        counter = next % 128
        val parity = next % 2
    }

    fun getParcel2(): Content? {
        val unused = 2 % 2
        var current = counter
        val next = current + 87
        parcelCounter = next % 128
        val parity = next % 2
        // The value returned is the constructor's content, read before the counter checks that
        // follow.
        val result = content
        if (parity != 0) {
            val failure = 42 / 0
        }
        current += 65
        parcelCounter = current % 128
        if (current % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Returns 0, which under the Parcelable contract means the flattened form carries no file
     * descriptors.
     */
    override fun describeContents(): Int {
        val unused = 2 % 2
        val current = parcelCounter
        val next = current + 3
        counter = next % 128
        val parity = next % 2
        val next2 = current + 93
        counter = next2 % 128
        if (next2 % 2 == 0) {
            throw NullPointerException()
        }
        return 0
    }

    /**
     * Holds CREATOR, the static write and read pair that define the parcel layout, and the helpers
     * and key fields used to produce the field names those two methods need.
     */
    companion object {
        /**
         * Assigned in init only after initKeys has run, so the key material is set before any
         * parcel can be read through it.
         */
        @JvmField val CREATOR: Parcelable.Creator<`Content$$Parcelable`>

        /**
         * Layout written: first an identity int. If the object is new, the following come after it
         * in order: a string, two nullable SpacingStyle lists, a string, a nullable Int list,
         * content.style, two strings, and a boolean stored as an int. read must consume exactly
         * this sequence, so any field added, removed or reordered here must change read the same
         * way.
         */
        @JvmStatic
        fun write(content: Content?, out: Parcel, flags: Int, identityMap: IdentityCollection) {
            val unused = 2 % 2
            // A result other than -1 means this Content was already written earlier in the same
            // parcel. Only its id is written then, so the second of two references to one instance
            // costs a single int.
            val uid = identityMap.getKey(content)
            if (uid != -1) {
                val next = parcelCounter + 63
                counter = next % 128
                val parity = next % 2
                out.writeInt(uid)
                return
            }
            // The object is registered, and its new id written, before any field. A SpacingStyle
            // that points back to this Content then resolves to the id instead of recursing
            // without end.
            out.writeInt(identityMap.put(content))
            // Each field name is built by decodeString from a key, a length and an offset computed
            // with platform calls. The text is interned and then passed to InjectionUtil.getField
            // to read the private field of content.
            val key1 = (19659 - KeyEvent.getDeadChar(0, 0)).toChar()
            val length1 = Color.green(0) + 8
            val offset1 = 169 - TextUtils.getOffsetBefore("", 0)
            val decoded1 = arrayOfNulls<Any>(1)
            decodeString(key1, length1, offset1, decoded1)
            out.writeString(InjectionUtil.getField(Any::class.java, Content::class.java, content,
                (decoded1[0] as String).intern()) as String?)
            // A GenericType is built here and thrown away; nothing else in write uses it.
            InjectionUtil.GenericType<Any?>()
            val key2 = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            val length2 = 7 - Color.green(0)
            val offset2 = 177 - (android.os.Process.myTid() shr 22)
            val decoded2 = arrayOfNulls<Any>(1)
            decodeString(key2, length2, offset2, decoded2)
            // A null list is written as -1. read turns any negative count back into null, so null
            // and empty lists stay distinct: an empty list is written as 0.
            if (InjectionUtil.getField(Any::class.java, Content::class.java, content,
                    (decoded2[0] as String).intern()) == null) {
                out.writeInt(-1)
            } else {
                InjectionUtil.GenericType<Any?>()
                val key3 = (android.os.Process.myPid() shr 22).toChar()
                val length3 = 7 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val offset3 = KeyEvent.normalizeMetaState(0) + 177
                val decoded3 = arrayOfNulls<Any>(1)
                decodeString(key3, length3, offset3, decoded3)
                // The size goes before the elements so that read can size its ArrayList and loop
                // exactly that many times.
                out.writeInt((InjectionUtil.getField(Any::class.java, Content::class.java, content,
                    (decoded3[0] as String).intern()) as List<*>).size)
                InjectionUtil.GenericType<Any?>()
                val key4 = Color.blue(0).toChar()
                val length4 = 7 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                val offset4 = KeyEvent.getDeadChar(0, 0) + 177
                val decoded4 = arrayOfNulls<Any>(1)
                decodeString(key4, length4, offset4, decoded4)
                // Each element is handed to SpacingStyle$$Parcelable.write with the same flags and
                // identityMap. An instance that appears in both lists, or elsewhere in the tree,
                // therefore gets one id and is written once.
                for (item in InjectionUtil.getField(Any::class.java, Content::class.java, content,
                        (decoded4[0] as String).intern()) as List<SpacingStyle?>) {
                    `SpacingStyle$$Parcelable`.write(item, out, flags, identityMap)
                }
            }
            InjectionUtil.GenericType<Any?>()
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val key5 = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 63329).toChar()
            val length5 = TextUtils.indexOf("", '0', 0) + 7
            val maxVolume = AudioTrack.getMaxVolume()
            val offset5 = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 183
            val decoded5 = arrayOfNulls<Any>(1)
            decodeString(key5, length5, offset5, decoded5)
            // The second SpacingStyle list uses the same scheme: -1 for null, otherwise the count
            // followed by each element.
            if (InjectionUtil.getField(Any::class.java, Content::class.java, content,
                    (decoded5[0] as String).intern()) == null) {
                out.writeInt(-1)
            } else {
                InjectionUtil.GenericType<Any?>()
                val key6 = (TextUtils.indexOf("", '0', 0) + 63330).toChar()
                val length6 = TextUtils.lastIndexOf("", '0', 0, 0) + 7
                val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val offset6 = 183 - (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1)
                val decoded6 = arrayOfNulls<Any>(1)
                decodeString(key6, length6, offset6, decoded6)
                out.writeInt((InjectionUtil.getField(Any::class.java, Content::class.java, content,
                    (decoded6[0] as String).intern()) as List<*>).size)
                InjectionUtil.GenericType<Any?>()
                val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                val key7 = ((if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 63329).toChar()
                val length7 = 54 - AndroidCharacter.getMirror('0').code
                val offset7 = 183 - TextUtils.indexOf("", '0', 0, 0)
                val decoded7 = arrayOfNulls<Any>(1)
                decodeString(key7, length7, offset7, decoded7)
                for (item in InjectionUtil.getField(Any::class.java, Content::class.java, content,
                        (decoded7[0] as String).intern()) as List<SpacingStyle?>) {
                    `SpacingStyle$$Parcelable`.write(item, out, flags, identityMap)
                }
            }
            // A plain string field. Parcel.writeString also accepts null, which readString returns
            // as null.
            val key8 = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
            val length8 = TextUtils.getOffsetAfter("", 0) + 15
            val offset8 = 190 - Color.red(0)
            val decoded8 = arrayOfNulls<Any>(1)
            decodeString(key8, length8, offset8, decoded8)
            out.writeString(InjectionUtil.getField(Any::class.java, Content::class.java, content,
                (decoded8[0] as String).intern()) as String?)
            InjectionUtil.GenericType<Any?>()
            // The names for the Int list come from decodeCipher instead of decodeString.
            val length9 = 12 - View.getDefaultSize(0, 0)
            val shift9 = (ExpandableListView.getPackedPositionGroup(0L) + 20).toByte()
            val data9 = charArrayOf()
            val decoded9 = arrayOfNulls<Any>(1)
            decodeCipher(length9, shift9, data9, decoded9)
            // The Int list needs two levels of null handling: -1 for a missing list, and a
            // per-element marker for null entries inside it.
            if (InjectionUtil.getField(Any::class.java, Content::class.java, content,
                    (decoded9[0] as String).intern()) == null) {
                out.writeInt(-1)
                val next = counter + 115
                parcelCounter = next % 128
                val parity = next % 2
            } else {
                InjectionUtil.GenericType<Any?>()
                val length10 = TextUtils.lastIndexOf("", '0') + 13
                val shift10 = (20 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte()
                val data10 = charArrayOf()
                val decoded10 = arrayOfNulls<Any>(1)
                decodeCipher(length10, shift10, data10, decoded10)
                out.writeInt((InjectionUtil.getField(Any::class.java, Content::class.java, content,
                    (decoded10[0] as String).intern()) as List<*>).size)
                InjectionUtil.GenericType<Any?>()
                val length11 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 12
                val shift11 = (20 - View.getDefaultSize(0, 0)).toByte()
                val data11 = charArrayOf()
                val decoded11 = arrayOfNulls<Any>(1)
                decodeCipher(length11, shift11, data11, decoded11)
                val iterator = (InjectionUtil.getField(Any::class.java, Content::class.java, content,
                    (decoded11[0] as String).intern()) as List<*>).iterator()
                // Counter bookkeeping before the element loop; it does not affect what is written.
                val next = parcelCounter + 7
                counter = next % 128
                val parity = next % 2
                while (iterator.hasNext()) {
                    // Each element is written as -1 if it is null, or as 1 followed by its value.
                    // For example, the list [5, null] becomes 2, 1, 5, -1.
                    val number = iterator.next() as Int?
                    if (number == null) {
                        val nextEmpty = parcelCounter + 107
                        counter = nextEmpty % 128
                        val parityEmpty = nextEmpty % 2
                        out.writeInt(-1)
                        continue
                    }
                    out.writeInt(1)
                    out.writeInt(number)
                }
            }
            // style is read directly rather than by reflection. The !! means content must be
            // non-null here, otherwise a NullPointerException ends the write partway through.
            out.writeString(content!!.style)
            val length12 = TextUtils.indexOf("", "", 0, 0) + 9
            val maxVolume2 = AudioTrack.getMaxVolume()
            val shift12 = (47 - (if (maxVolume2 > 0.0f) 1 else if (maxVolume2 == 0.0f) 0 else -1)).toByte()
            val data12 = charArrayOf()
            val decoded12 = arrayOfNulls<Any>(1)
            decodeCipher(length12, shift12, data12, decoded12)
            out.writeString(InjectionUtil.getField(Any::class.java, Content::class.java, content,
                (decoded12[0] as String).intern()) as String?)
            val length13 = 9 - (KeyEvent.getMaxKeyCode() shr 16)
            val complex = TypedValue.complexToFloat(0)
            val shift13 = (14 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1)).toByte()
            val data13 = charArrayOf()
            val decoded13 = arrayOfNulls<Any>(1)
            decodeCipher(length13, shift13, data13, decoded13)
            out.writeString(InjectionUtil.getField(Any::class.java, Content::class.java, content,
                (decoded13[0] as String).intern()) as String?)
            val key14 = (Color.green(0) + 37433).toChar()
            val length14 = TextUtils.lastIndexOf("", '0', 0, 0) + 13
            val offset14 = 209 - TextUtils.indexOf("", '0')
            val decoded14 = arrayOfNulls<Any>(1)
            decodeString(key14, length14, offset14, decoded14)
            // The boolean is stored as 1 or 0. The cast requires the field to hold a non-null
            // Boolean. read treats only an exact 1 as true.
            out.writeInt(if (InjectionUtil.getField(Any::class.java, Content::class.java, content,
                    (decoded14[0] as String).intern()) as Boolean) 1 else 0)
        }

        /**
         * Mirrors write step by step. It reads the identity int and resolves it against
         * identityMap. Otherwise it reserves a slot, creates an empty Content, fills it field by
         * field in write's order, and finally records it under the id from the stream.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): Content? {
            val unused = 2 % 2
            val next = parcelCounter + 69
            counter = next % 128
            val parity = next % 2
            val uid = parcel.readInt()
            // Three cases: an id that was never seen is built fresh below. A known and finished id
            // returns the existing instance. A known id that is still reserved means the object is
            // being built further up this same read, and that is reported as a
            // ParcelerRuntimeException.
            if (identityMap.containsKey(uid)) {
                if (!identityMap.isReserved(uid)) {
                    val nextKnown = parcelCounter + 73
                    counter = nextKnown % 128
                    if (nextKnown % 2 == 0) {
                        val known = identityMap.get(uid) as Content?
                        throw NullPointerException()
                    }
                    return identityMap.get(uid) as Content?
                }
                // The exception message comes from decodeString like the field names do, so it is
                // interned before being thrown.
                val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val key1 = (43092 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)).toChar()
                val degrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val length1 = (if (degrees1 > 0.0) 1 else if (degrees1 == 0.0) 0 else -1) + 169
                val friction = ViewConfiguration.getScrollFriction()
                val offset1 = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) - 1
                val decoded1 = arrayOfNulls<Any>(1)
                decodeString(key1, length1, offset1, decoded1)
                val message = (decoded1[0] as String).intern()
                throw ParcelerRuntimeException(message)
            }
            // Reserving before reading any field marks this id as under construction. A nested
            // SpacingStyle read that refers to it then falls into the reserved branch above
            // instead of building a second copy.
            val reserved = identityMap.reserve()
            val content = Content()
            identityMap.put(reserved, content)

            val key2 = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 19659).toChar()
            val length2 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 8
            val offset2 = 169 - Color.alpha(0)
            val decoded2 = arrayOfNulls<Any>(1)
            decodeString(key2, length2, offset2, decoded2)
            InjectionUtil.setField(Content::class.java, content, (decoded2[0] as String).intern(), parcel.readString())
            val readInt = parcel.readInt()
            // A negative count yields null. Otherwise the ArrayList is given exactly that capacity
            // and filled by delegating each element to SpacingStyle$$Parcelable.read with the
            // shared identityMap.
            val firstStyles: AbstractCollection<SpacingStyle?>? = if (readInt < 0) null else {
                val collection = ArrayList<SpacingStyle?>(readInt)
                for (i in 0 until readInt) {
                    collection.add(`SpacingStyle$$Parcelable`.read(parcel, identityMap))
                }
                collection
            }
            val key3 = View.combineMeasuredStates(0, 0).toChar()
            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val length3 = 6 - (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1)
            val offset3 = android.os.Process.getGidForName("") + 178
            val decoded3 = arrayOfNulls<Any>(1)
            decodeString(key3, length3, offset3, decoded3)
            // setField stores the rebuilt list, or null, into the field whose name was decoded
            // just above. The name has to match the one write read from, or the data lands in the
            // wrong field.
            InjectionUtil.setField(Content::class.java, content, (decoded3[0] as String).intern(), firstStyles)

            // The second list is read the same way as the first. Its counter updates do not change
            // the values read.
            val readInt2 = parcel.readInt()
            val secondStyles: AbstractCollection<SpacingStyle?>? = if (readInt2 < 0) {
                val nextEmpty = counter + 87
                parcelCounter = nextEmpty % 128
                val parityEmpty = nextEmpty % 2
                null
            } else {
                val collection2 = ArrayList<SpacingStyle?>(readInt2)
                for (i in 0 until readInt2) {
                    val nextItem = parcelCounter + 45
                    counter = nextItem % 128
                    val parityItem = nextItem % 2
                    collection2.add(`SpacingStyle$$Parcelable`.read(parcel, identityMap))
                }
                collection2
            }
            val key4 = (63328 - MotionEvent.axisFromString("")).toChar()
            val length4 = (ViewConfiguration.getEdgeSlop() shr 16) + 6
            val degrees4 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val offset4 = (if (degrees4 > 0.0) 1 else if (degrees4 == 0.0) 0 else -1) + 184
            val decoded4 = arrayOfNulls<Any>(1)
            decodeString(key4, length4, offset4, decoded4)
            InjectionUtil.setField(Content::class.java, content, (decoded4[0] as String).intern(), secondStyles)

            val key5 = TextUtils.indexOf("", "", 0, 0).toChar()
            val pointLength = PointF.length(0.0f, 0.0f)
            val length5 = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 15
            val offset5 = View.MeasureSpec.makeMeasureSpec(0, 0) + 190
            val decoded5 = arrayOfNulls<Any>(1)
            decodeString(key5, length5, offset5, decoded5)
            InjectionUtil.setField(Content::class.java, content, (decoded5[0] as String).intern(), parcel.readString())
            val readInt3 = parcel.readInt()
            // Each element consumes one marker int and then, only if the marker is not negative,
            // one value int. So 1, 5 gives 5, and a lone -1 gives null, matching write's encoding.
            val numbers: ArrayList<Int?>? = if (readInt3 < 0) null else {
                val collection3 = ArrayList<Int?>(readInt3)
                for (i in 0 until readInt3) {
                    collection3.add(if (parcel.readInt() < 0) null else Integer.valueOf(parcel.readInt()))
                }
                collection3
            }
            val length6 = 12 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val shift6 = (20 - TextUtils.indexOf("", "", 0, 0)).toByte()
            val data6 = charArrayOf()
            val decoded6 = arrayOfNulls<Any>(1)
            decodeCipher(length6, shift6, data6, decoded6)
            InjectionUtil.setField(Content::class.java, content, (decoded6[0] as String).intern(), numbers)
            val elapsed = SystemClock.elapsedRealtime()
            val key7 = (46250 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar()
            val nanos = SystemClock.elapsedRealtimeNanos()
            val length7 = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 4
            val offset7 = TextUtils.lastIndexOf("", '0', 0) + 206
            val decoded7 = arrayOfNulls<Any>(1)
            decodeString(key7, length7, offset7, decoded7)
            // This string occupies the position where write puts content.style, so it is assigned
            // to a field through a decoded name instead of through the property.
            InjectionUtil.setField(Content::class.java, content, (decoded7[0] as String).intern(), parcel.readString())
            val length8 = 8 - TextUtils.lastIndexOf("", '0')
            val uptime = SystemClock.uptimeMillis()
            val shift8 = (47 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toByte()
            val data8 = charArrayOf()
            val decoded8 = arrayOfNulls<Any>(1)
            decodeCipher(length8, shift8, data8, decoded8)
            // The next two strings match write's two trailing strings, which also take their names
            // from decodeCipher.
            InjectionUtil.setField(Content::class.java, content, (decoded8[0] as String).intern(), parcel.readString())
            val length9 = 8 - MotionEvent.axisFromString("")
            val shift9 = (View.getDefaultSize(0, 0) + 14).toByte()
            val data9 = charArrayOf()
            val decoded9 = arrayOfNulls<Any>(1)
            decodeCipher(length9, shift9, data9, decoded9)
            InjectionUtil.setField(Content::class.java, content, (decoded9[0] as String).intern(), parcel.readString())
            // Only the value 1 becomes true. Any other int, including 0 or a corrupt value,
            // becomes false.
            val flag = parcel.readInt() == 1
            val key10 = (37433 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar()
            val length10 = 12 - Color.red(0)
            val offset10 = (ViewConfiguration.getTapTimeout() shr 16) + 210
            val decoded10 = arrayOfNulls<Any>(1)
            decodeString(key10, length10, offset10, decoded10)
            InjectionUtil.setField(Content::class.java, content, (decoded10[0] as String).intern(), flag)
            // Registering the finished object under the stream's id lets later references to that
            // id return this same instance.
            identityMap.put(uid, content)
            return content
        }

        /**
         * Source characters for decodeString. Each call reads the range from offset up to offset
         * plus length minus 1, so that range must lie inside this array.
         */
        private lateinit var stackFrames: CharArray
        /**
         * Passed through a reflectively loaded method to get the grid size that decodeCipher uses.
         */
        private var cipherKey: Char = '\u0000'
        /**
         * Character grid that decodeCipher indexes as row times grid size plus column, after each
         * entry has been remapped.
         */
        private var cipherChars: CharArray? = null
        /**
         * Byte table that unpackString walks to build each later byte from the one before it.
         */
        private val decodeTable: ByteArray = byteArrayOf()
        private val decodeOffset: Int = 66
        /**
         * guardA and guardB are counters advanced modulo 128 inside the decode loops. They do not
         * affect the decoded text.
         */
        private var guardA: Int = 0
        private var guardB: Int = 1
        private var parcelCounter: Int = 0
        private var counter: Int = 1
        /**
         * Mixed into every character that decodeString produces, together with the key and the
         * character's position.
         */
        private var seed: Long = 0L

        /**
         * initKeys must run first. stackFrames is lateinit, so any decodeString call before it
         * would throw UninitializedPropertyAccessException.
         */
        init {
            initKeys()
            CREATOR = object : Parcelable.Creator<`Content$$Parcelable`> {
                // Counters belonging to this one creator object, separate from the companion's
                // parcelCounter and counter.
                private var creatorGuard = 0
                private var creatorCounter = 1

                // The object is built by createFromParcel2; the counter check around that call
                // decides which return path is taken.
                override fun createFromParcel(parcel: Parcel): `Content$$Parcelable` {
                    val unused = 2 % 2
                    val next = creatorCounter + 71
                    creatorGuard = next % 128
                    if (next % 2 != 0) {
                        createFromParcel2(parcel)
                        throw NullPointerException()
                    }
                    return createFromParcel2(parcel)
                }

                override fun newArray(size: Int): Array<`Content$$Parcelable`?> {
                    val unused = 2 % 2
                    val current = creatorCounter
                    // ((c or k) shl 1) - (c xor k) equals c + k. For example, with c = 1 and k =
                    // 0x3b (59): 59 shl 1 is 118, 1 xor 59 is 58, and 118 - 58 = 60, which is 1 +
                    // 59.
                    val next = ((current or 0x3b) shl 1) - (current xor 0x3b)
                    creatorGuard = next % 128
                    if (next % 2 != 0) {
                        newArray2(size)
                        throw NullPointerException()
                    }
                    val parcelables = newArray2(size)
                    val current2 = creatorGuard
                    // The same sum identity, this time adding 0xb to creatorGuard before reducing
                    // modulo 128.
                    val next2 = ((current2 or 0xb) shl 1) - (current2 xor 0xb)
                    creatorCounter = next2 % 128
                    if (next2 % 2 == 0) {
                        val failure = 93 / 0
                    }
                    return parcelables
                }

                fun createFromParcel2(parcel: Parcel): `Content$$Parcelable` {
                    val unused = 2 % 2
                    // A fresh IdentityCollection per top-level parcel matches writeToParcel, which
                    // also starts a new map, so the ids in the stream line up.
                    val parcelable = `Content$$Parcelable`(read(parcel, IdentityCollection()))
                    val current = creatorGuard
                    // high is just current or 0x35, since the two negations cancel. low is a
                    // subset of high, so the expression below also adds up to current + 0x35. For
                    // example, current 0 gives 106 - 53 = 53.
                    val low = current and 0x35
                    val high = -(-(current or 0x35))
                    val next = ((low or high) shl 1) - (high xor low)
                    creatorCounter = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    return parcelable
                }

                fun newArray2(size: Int): Array<`Content$$Parcelable`?> {
                    val unused = 2 % 2
                    // inv(y) is -y - 1, so -2 - inv(creatorGuard + 100) equals creatorGuard + 99.
                    // For example, a creatorGuard of 0 gives 99.
                    val next = -2 - (creatorGuard + 100).inv()
                    creatorCounter = next % 128
                    val parity = next % 2
                    // Under the Parcelable.Creator contract, newArray returns an array of the
                    // requested size with every slot null.
                    val parcelables = arrayOfNulls<`Content$$Parcelable`>(size)
                    if (parity == 0) {
                        throw NullPointerException()
                    }
                    return parcelables
                }
            }
            // Counter bookkeeping at class load; it runs after CREATOR has been assigned.
            val next = parcelCounter + 33
            counter = next % 128
            val parity = next % 2
        }

        // Builds a string from stackFrames, mixing each entry with the key and seed through reflectively loaded helpers.
        private fun decodeString(key: Char, length: Int, offset: Int, result: Array<Any?>) {
            // Two passes over length positions. The first pass maps each source char and mixes it
            // with its position, seed and key into a long. The second pass narrows each long to a
            // char. The loop bodies never change cursor themselves: the loops move on only because
            // the reflected method called with cursor as both arguments advances it.
            try {
                val unused = 2 % 2
                val cursor = IntBox()
                val values = LongArray(length)
                cursor.value = 0
                while (cursor.value < length) {
                    val next = guardB + 113
                    guardA = next % 128
                    val parity = next % 2
                    val index = cursor.value
                    val frame = stackFrames[offset + index]
                    val mapped = try {
                        val args = arrayOf<Any?>(frame.code)
                        // Each helper is looked up by an integer id in MethodCache. When find
                        // yields null, it is obtained through MethodCache.load, given lookup
                        // arguments and the expected parameter types, here a single int.
                        var method = MethodCache.find(660603269)
                        if (method == null) {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val lookupId = 31 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
                            val lookupOffset = TextUtils.indexOf("", "") + 771
                            val lookupKey = ((ViewConfiguration.getPressedStateDuration() shr 16) + 38418).toChar()
                            val zero: Byte = 0
                            method = MethodCache.load(lookupId, lookupOffset, lookupKey, -1012313643, false,
                                unpackString(26, zero, zero.toInt()), arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures from the target in an exception whose cause
                        // is the real error. Rethrowing the cause shows the original failure, and
                        // anything without a cause is rethrown as it is.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val position = index.toLong()
                    val seedValue = seed
                    // The mixing helper takes four arguments in order: the mapped value, the
                    // char's index as a long, seed and the key's code. Its long result becomes
                    // that position's entry in values.
                    val mixed = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = seedValue
                        args[1] = position
                        args[0] = mapped
                        var method = MethodCache.find(-2045371220)
                        if (method == null) {
                            val lookupId = 31 - TextUtils.indexOf("", '0', 0)
                            val lookupOffset = 192 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            method = MethodCache.load(lookupId, lookupOffset,
                                (65161 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar(), 1658801404,
                                false, "", arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    values[index] = mixed
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.find(-1967682321)
                        if (method == null) {
                            val lookupId = MotionEvent.axisFromString("") + 18
                            val lookupOffset = Drawable.resolveOpacity(0, 0) + 2183
                            val lookupKey = (32849 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                            val zero: Byte = 0
                            method = MethodCache.load(lookupId, lookupOffset, lookupKey, 1853807807, false,
                                unpackString(zero.toShort(), zero, zero.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                val chars = CharArray(length)
                cursor.value = 0
                while (cursor.value < length) {
                    val next = guardB + 33
                    guardA = next % 128
                    val parity = next % 2
                    // toInt().toChar() keeps only the low 16 bits. For example, a mixed value of
                    // 0x12345 becomes the char 0x2345.
                    chars[cursor.value] = values[cursor.value].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.find(-1967682321)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val lookupId = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 16
                            val lookupOffset = TextUtils.getOffsetAfter("", 0) + 2183
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val lookupKey = ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 32848).toChar()
                            val zero: Byte = 0
                            method = MethodCache.load(lookupId, lookupOffset, lookupKey, 1853807807, false,
                                unpackString(zero.toShort(), zero, zero.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // The decoded text goes out through result[0]; the method itself returns nothing.
                result[0] = String(chars)
            } catch (e: Throwable) {
                // Any failure is passed to rethrow, which throws the original throwable unchanged.
                // The outer throw only satisfies the compiler.
                throw rethrow(e)
            }
        }

        // Decodes character pairs through a grid of cipherChars sized by the mapped cipherKey, then unmasks each char.
        private fun decodeCipher(length: Int, shift: Byte, data: CharArray, result: Array<Any?>) {
            // Only when cipherChars is non-null is every grid entry remapped first. The cipherKey
            // is then mapped to the grid size. Pairs of input chars are decoded by grid lookups,
            // any unpaired last char has shift subtracted from it, and at the end every char is
            // XORed with a fixed mask.
            try {
                val unused = 2 % 2
                val state = CipherState()
                var table = cipherChars
                if (table != null) {
                    val size = table.size
                    val mappedTable = CharArray(size)
                    for (i in 0 until size) {
                        val next = guardB + 67
                        guardA = next % 128
                        val parity = next % 2
                        val ch = table[i]
                        val mapped = try {
                            val args = arrayOf<Any?>(ch.code)
                            var method = MethodCache.find(-1302920988)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val lookupId = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 41
                                val lookupOffset = TextUtils.getCapsMode("", 0, 0) + 1218
                                val lookupKey = TextUtils.getOffsetBefore("", 0).toChar()
                                val zero: Byte = 0
                                method = MethodCache.load(lookupId, lookupOffset, lookupKey, 1453215924, false,
                                    unpackString(24, zero, zero.toInt()), arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        mappedTable[i] = mapped
                    }
                    // After this point table refers to the remapped copy, so cipherChars itself is
                    // never changed.
                    table = mappedTable
                }
                val keyChar = cipherKey
                // gridSize is used as the number of columns: a cell at row r and column c sits at
                // index r times gridSize plus c.
                val gridSize = try {
                    val args = arrayOf<Any?>(keyChar.code)
                    var method = MethodCache.find(-1302920988)
                    if (method == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val lookupId = 42 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
                        val lookupOffset = 1218 - TextUtils.indexOf("", "", 0, 0)
                        val lookupKey = (android.os.Process.myTid() shr 22).toChar()
                        val zero: Byte = 0
                        method = MethodCache.load(lookupId, lookupOffset, lookupKey, 1453215924, false,
                            unpackString(24, zero, zero.toInt()), arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val decoded = CharArray(length)
                val pairEnd: Int
                // With an odd length the last char has no partner, so only shift is subtracted
                // from it. For example, length 5 gives pairEnd 4: the pairs are (0,1) and (2,3),
                // and index 4 is decoded alone.
                if (length % 2 != 0) {
                    val next = guardA + 63
                    guardB = next % 128
                    val parity = next % 2
                    pairEnd = length - 1
                    decoded[pairEnd] = (data[pairEnd].code - shift).toChar()
                } else {
                    pairEnd = length
                }
                // For lengths 0 and 1 no pairs are processed. Length 0 produces an empty string.
                if (pairEnd > 1) {
                    val next = guardA + 81
                    guardB = next % 128
                    val parity = next % 2
                    state.index = 0
                    while (state.index < pairEnd) {
                        state.first = data[state.index]
                        state.second = data[state.index + 1]
                        // Two identical chars have no grid position to compare, so each one just
                        // has shift subtracted from it.
                        if (state.first == state.second) {
                            decoded[state.index] = (state.first.code - shift).toChar()
                            decoded[state.index + 1] = (state.second.code - shift).toChar()
                        } else {
                            val lookup = try {
                                // The helper receives state several times along with the grid size
                                // and fills state's row, col, length and width fields. Its int
                                // result is compared with state.col to choose one of the three
                                // cases below.
                                val args = arrayOf<Any?>(state, state, gridSize.code, state, state, gridSize.code,
                                    state, state, gridSize.code, state, state, gridSize.code, state)
                                var method = MethodCache.find(655524774)
                                if (method == null) {
                                    val lookupId = View.MeasureSpec.makeMeasureSpec(0, 0) + 23
                                    val lookupOffset = 1926 - KeyEvent.keyCodeFromString("")
                                    val lookupKey = (4345 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                                    val zero: Byte = 0
                                    method = MethodCache.load(lookupId, lookupOffset, lookupKey, -1009003530, false,
                                        unpackString(27, zero, zero.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                            Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            // In this case the first output index comes from another helper, and
                            // the second is built from width and col.
                            if (lookup == state.col) {
                                val nextMatch = guardA + 71
                                guardB = nextMatch % 128
                                val parityMatch = nextMatch % 2
                                val firstPosition = try {
                                    val args = arrayOf<Any?>(state, state, gridSize.code, gridSize.code, state, state,
                                        gridSize.code, gridSize.code, state, gridSize.code, state)
                                    var method = MethodCache.find(41266691)
                                    if (method == null) {
                                        val lookupId = 68 - TextUtils.getTrimmedLength("")
                                        val lookupOffset = 1150 - Color.blue(0)
                                        val lookupKey = (41144 - AndroidCharacter.getMirror('0').code).toChar()
                                        val zero: Byte = 0
                                        method = MethodCache.load(lookupId, lookupOffset, lookupKey, -423821741, false,
                                            unpackString(28, zero, zero.toInt()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                                Int::class.java, Any::class.java))
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                                val secondPosition = state.width * gridSize.code + state.col
                                // table!! requires cipherChars to be non-null whenever a pair
                                // reaches a grid lookup.
                                decoded[state.index] = table!![firstPosition]
                                decoded[state.index + 1] = table[secondPosition]
                            } else if (state.length == state.width) {
                                state.row = (state.row + gridSize.code - 1) % gridSize.code
                                state.col = (state.col + gridSize.code - 1) % gridSize.code
                                val firstPosition = state.length * gridSize.code + state.row
                                val secondPosition = state.width * gridSize.code + state.col
                                decoded[state.index] = table!![firstPosition]
                                decoded[state.index + 1] = table[secondPosition]
                            } else {
                                val firstPosition = state.length * gridSize.code + state.col
                                val secondPosition = state.width * gridSize.code + state.row
                                decoded[state.index] = table!![firstPosition]
                                decoded[state.index + 1] = table[secondPosition]
                            }
                        }
                        state.index += 2
                    }
                }
                // The mask is applied to every position, including chars decoded only by
                // subtracting shift, so the XOR is always the last step.
                for (i in 0 until length) {
                    val next = guardB + 67
                    guardA = next % 128
                    val parity = next % 2
                    decoded[i] = (decoded[i].code xor 0x359a).toChar()
                }
                result[0] = String(decoded)
            } catch (e: Throwable) {
                throw rethrow(e)
            }
        }

        /**
         * Sets the key material that decodeString and decodeCipher read. It runs once, from init,
         * before CREATOR exists.
         */
        private fun initKeys() {
            stackFrames = charArrayOf()
            seed = -449243302413940639L
            cipherChars = charArrayOf()
            cipherKey = '\ucfcf'
        }

        /**
         * Declared to return RuntimeException but throws its argument directly, so callers rethrow
         * the original throwable unchanged, whatever its type.
         */
        private fun rethrow(ex: Throwable): RuntimeException { throw ex }

        // Expands a start value into bytes by walking decodeTable.
        private fun unpackString(value: Short, start: Byte, count: Int): String {
            // Produces count times 3 plus 1 bytes. The first byte is value times 2 plus 65, and
            // each later byte is the one before it minus the next decodeTable entry. Reading
            // starts at index 4 - start*3, because index is incremented before each read. With
            // count 0 the result is a single byte and the table is never read.
            var current = value * 2 + 65
            val end = count * 3
            var index = 3 - start * 3
            val table = decodeTable
            val decoded = ByteArray(end + 1)
            var position: Int
            if (table == null) {
                current += -index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                decoded[position] = current.toByte()
                index++
                if (position == end) {
                    // The bytes are read as ISO-8859-1, so each byte maps directly to one char in
                    // the range 0 to 255.
                    return String(decoded, Charsets.ISO_8859_1)
                }
                position++
                current += -table[index]
            }
        }
    }
}
