/*
 * Lets an OfferBannerDisclaimers travel through an Android Parcel under Parceler's ParcelWrapper
 * contract. writeToParcel and CREATOR hand off to the static write and read, which cover the same
 * six fields in a fixed order: a string, a list of Component, two strings, a
 * PrescreenOptOutDisclaimer and a final string. Each field name is built at run time by
 * decodeString, and InjectionUtil then gets or sets that field by reflection. An
 * IdentityCollection is shared by all nested reads and writes of one parcel, so read must consume
 * values in exactly the order write produced them.
 */
package com.velberen.credittracker.api.model.offers

import android.graphics.Color
import android.graphics.ImageFormat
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

import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.api.model.page.`Component$$Parcelable`

import java.lang.reflect.Method
import java.util.ArrayList

import support.ReflectionCache
import o.IntBox

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps one instance, which may be null; it is either the object given for writing or the object
 * rebuilt by read.
 */
class `OfferBannerDisclaimers$$Parcelable`(private var offerBannerDisclaimers: OfferBannerDisclaimers?):
    Parcelable, ParcelWrapper<OfferBannerDisclaimers> {

  override fun getParcel(): OfferBannerDisclaimers? {
    return offerBannerDisclaimers
  }

  /**
   * Each top-level write starts a fresh IdentityCollection, so the ids it writes only mean
   * something within this one parcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    write(offerBannerDisclaimers, parcel, flags, IdentityCollection())
  }

  /**
   * Zero reports that the parcel holds no special contents such as file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object {
    /**
     * Source bytes that buildName steps through after writing its first byte.
     */
    private val nameBytes = byteArrayOf()
    /**
     * Assigned by initDecodeTables from the companion's init block, so it is set before any read
     * or write can call decodeString.
     */
    private lateinit var encodedChars: CharArray
    /**
     * Passed to the second per-character step of decodeString along with the character value, its
     * position and the call's key.
     */
    private var decodeKey = 0L

    init {
      initDecodeTables()
    }

    @JvmField val CREATOR: Parcelable.Creator<`OfferBannerDisclaimers$$Parcelable`> =
        object : Parcelable.Creator<`OfferBannerDisclaimers$$Parcelable`> {
      // Uses a new IdentityCollection for each top-level read, matching writeToParcel on the
      // writing side.
      override fun createFromParcel(parcel: Parcel): `OfferBannerDisclaimers$$Parcelable` {
        return `OfferBannerDisclaimers$$Parcelable`(`OfferBannerDisclaimers$$Parcelable`.read(parcel, IdentityCollection()))
      }

      override fun newArray(size: Int): Array<`OfferBannerDisclaimers$$Parcelable`?> {
        return arrayOfNulls(size)
      }
    }

    /**
     * Reads the int id first. A known id that is still reserved throws. A known id that is not
     * reserved returns the instance already built. Only an unknown id causes a new instance to be
     * built and its fields read.
     */
    @JvmStatic
    fun read(parcel: Parcel, collection: IdentityCollection): OfferBannerDisclaimers? {
      val offerBannerDisclaimersParcelableId = parcel.readInt()
      if (collection.containsKey(offerBannerDisclaimersParcelableId)) {
        if (collection.isReserved(offerBannerDisclaimersParcelableId)) {
          val messageOut = arrayOfNulls<Any>(1)
          decodeString(((android.os.Process.myTid() shr 22) + 4772).toChar(),
              android.os.Process.getGidForName("") + 170, -1 - TextUtils.lastIndexOf("", '0', 0), messageOut)
          throw ParcelerRuntimeException((messageOut[0] as String).intern())
        }
        return collection.get<OfferBannerDisclaimers>(offerBannerDisclaimersParcelableId)
      }
      // A slot is reserved and the empty instance is stored before any field is read, so nested
      // reads that share this collection can see it.
      val reservation = collection.reserve()
      val offerBannerDisclaimers = OfferBannerDisclaimers()
      collection.put(reservation, offerBannerDisclaimers)
      val uptimeMillis = SystemClock.uptimeMillis()
      val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
      val firstTextName = arrayOfNulls<Any>(1)
      decodeString((-1 - MotionEvent.axisFromString("")).toChar(), uptimeMillis.compareTo(0L) + 13,
          168 - packedPositionForChild.compareTo(0L), firstTextName)
      InjectionUtil.setField(OfferBannerDisclaimers::class.java, offerBannerDisclaimers,
          (firstTextName[0] as String).intern(), parcel.readString())
      var components: ArrayList<Component?>? = null
      val componentsSize = parcel.readInt()
      // Write emits -1 for a null list, so any negative size leaves components null. A size of 0
      // gives an empty list. A size of 2 reads two Component values in order.
      if (componentsSize >= 0) {
        components = ArrayList(componentsSize)
        for (i in 0 until componentsSize) {
          // Each element is read through the same collection, so a Component that appeared earlier
          // in this parcel comes back as the same instance.
          components.add(`Component$$Parcelable`.read(parcel, collection))
        }
      }
      val minVolume = AudioTrack.getMinVolume()
      val componentsName = arrayOfNulls<Any>(1)
      decodeString((57592 - TextUtils.indexOf("", "", 0, 0)).toChar(),
          12 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
          (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 183, componentsName)
      InjectionUtil.setField(OfferBannerDisclaimers::class.java, offerBannerDisclaimers,
          (componentsName[0] as String).intern(), components)
      val secondTextName = arrayOfNulls<Any>(1)
      decodeString((android.os.Process.myTid() shr 22).toChar(), 19 - KeyEvent.getDeadChar(0, 0),
          195 - Color.red(0), secondTextName)
      InjectionUtil.setField(OfferBannerDisclaimers::class.java, offerBannerDisclaimers,
          (secondTextName[0] as String).intern(), parcel.readString())
      val thirdTextName = arrayOfNulls<Any>(1)
      decodeString((18458 - TextUtils.indexOf("", "", 0)).toChar(), 17 - (ViewConfiguration.getEdgeSlop() shr 16),
          214 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), thirdTextName)
      InjectionUtil.setField(OfferBannerDisclaimers::class.java, offerBannerDisclaimers,
          (thirdTextName[0] as String).intern(), parcel.readString())
      // Nested read that shares the collection. It sits fifth in the field order, between the
      // third string and the last one.
      val prescreenOptOutDisclaimer = `PrescreenOptOutDisclaimer$$Parcelable`.read(parcel, collection)
      val disclaimerName = arrayOfNulls<Any>(1)
      decodeString((14875 - Color.argb(0, 0, 0, 0)).toChar(), 25 - KeyEvent.normalizeMetaState(0),
          230 - ImageFormat.getBitsPerPixel(0), disclaimerName)
      InjectionUtil.setField(OfferBannerDisclaimers::class.java, offerBannerDisclaimers,
          (disclaimerName[0] as String).intern(), prescreenOptOutDisclaimer)
      val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
      val lastTextName = arrayOfNulls<Any>(1)
      decodeString((48 - AndroidCharacter.getMirror('0').code).toChar(),
          16 - currentThreadTimeMillis.compareTo(-1L), 256 - View.resolveSize(0, 0), lastTextName)
      InjectionUtil.setField(OfferBannerDisclaimers::class.java, offerBannerDisclaimers,
          (lastTextName[0] as String).intern(), parcel.readString())
      // Registers the finished object under the id read from the parcel, so later occurrences of
      // that id return this instance.
      collection.put(offerBannerDisclaimersParcelableId, offerBannerDisclaimers)
      return offerBannerDisclaimers
    }

    /**
     * Writes fields in the same order read consumes them. If the same disclaimer object is
     * referenced twice in one parcel, the second occurrence writes only its int id, because getKey
     * no longer returns -1 for it.
     */
    @JvmStatic
    fun write(offerBannerDisclaimers: OfferBannerDisclaimers?, parcel: Parcel, flags: Int,
        collection: IdentityCollection) {
      val offerBannerDisclaimersId = collection.getKey(offerBannerDisclaimers)
      if (offerBannerDisclaimersId != -1) {
        parcel.writeInt(offerBannerDisclaimersId)
        return
      }
      // The id returned by put is written first, matching the readInt at the start of read.
      parcel.writeInt(collection.put(offerBannerDisclaimers))
      val maxVolume = AudioTrack.getMaxVolume()
      val firstTextName = arrayOfNulls<Any>(1)
      decodeString((1 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)).toChar(),
          14 - ExpandableListView.getPackedPositionType(0L), (ViewConfiguration.getTouchSlop() shr 8) + 169,
          firstTextName)
      parcel.writeString(
          InjectionUtil.getField(Any::class.java, OfferBannerDisclaimers::class.java,
              offerBannerDisclaimers, (firstTextName[0] as String).intern()) as String?)
      InjectionUtil.GenericType<ArrayList<Component>>()
      val componentsName = arrayOfNulls<Any>(1)
      decodeString((ImageFormat.getBitsPerPixel(0) + 57593).toChar(), 11 - TextUtils.indexOf("", '0', 0),
          183 - (android.os.Process.myPid() shr 22), componentsName)
      // A null list is written as -1, which read turns back into null.
      if (InjectionUtil.getField(Any::class.java, OfferBannerDisclaimers::class.java, offerBannerDisclaimers,
              (componentsName[0] as String).intern()) == null) {
        parcel.writeInt(-1)
      } else {
        InjectionUtil.GenericType<ArrayList<Component>>()
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val complexFloat = TypedValue.complexToFloat(0)
        val sizeName = arrayOfNulls<Any>(1)
        decodeString(((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 57592).toChar(),
            TextUtils.indexOf("", "", 0) + 12,
            183 - (if (complexFloat > 0f) 1 else if (complexFloat == 0f) 0 else -1), sizeName)
        // The size is written before the elements, so read knows how many Component reads to make.
        parcel.writeInt((InjectionUtil.getField(Any::class.java, OfferBannerDisclaimers::class.java,
            offerBannerDisclaimers, (sizeName[0] as String).intern()) as ArrayList<*>).size)
        InjectionUtil.GenericType<ArrayList<Component>>()
        val listName = arrayOfNulls<Any>(1)
        decodeString((57592 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 12,
            183 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), listName)
        for (component in InjectionUtil.getField(Any::class.java, OfferBannerDisclaimers::class.java,
            offerBannerDisclaimers, (listName[0] as String).intern()) as ArrayList<Component>) {
          // Nested writes reuse flags and the collection, so shared Components are written once
          // and referenced by id afterwards.
          `Component$$Parcelable`.write(component, parcel, flags, collection)
        }
      }
      val secondTextName = arrayOfNulls<Any>(1)
      decodeString((-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(), 18 - android.os.Process.getGidForName(""),
          194 - TextUtils.lastIndexOf("", '0', 0, 0), secondTextName)
      parcel.writeString(
          InjectionUtil.getField(Any::class.java, OfferBannerDisclaimers::class.java,
              offerBannerDisclaimers, (secondTextName[0] as String).intern()) as String?)
      val thirdTextName = arrayOfNulls<Any>(1)
      decodeString((18458 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(), MotionEvent.axisFromString("") + 18,
          214 - View.resolveSizeAndState(0, 0, 0), thirdTextName)
      parcel.writeString(
          InjectionUtil.getField(Any::class.java, OfferBannerDisclaimers::class.java,
              offerBannerDisclaimers, (thirdTextName[0] as String).intern()) as String?)
      val disclaimerName = arrayOfNulls<Any>(1)
      decodeString((TextUtils.getOffsetAfter("", 0) + 14875).toChar(), 25 - TextUtils.getCapsMode("", 0, 0),
          231 - TextUtils.indexOf("", "", 0), disclaimerName)
      // The cast to PrescreenOptOutDisclaimer? lets a null field pass through to the nested write.
      `PrescreenOptOutDisclaimer$$Parcelable`.write(InjectionUtil.getField(Any::class.java,
          OfferBannerDisclaimers::class.java, offerBannerDisclaimers,
          (disclaimerName[0] as String).intern()) as PrescreenOptOutDisclaimer?, parcel, flags, collection)
      val lastTextName = arrayOfNulls<Any>(1)
      decodeString((-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(), 63 - AndroidCharacter.getMirror('0').code,
          256 - TextUtils.getCapsMode("", 0, 0), lastTextName)
      // The last string closes the record. Read calls readString in the same final position.
      parcel.writeString(
          InjectionUtil.getField(Any::class.java, OfferBannerDisclaimers::class.java,
              offerBannerDisclaimers, (lastTextName[0] as String).intern()) as String?)
    }

    // Rebuilds an obfuscated string from encodedChars; the per-character steps are resolved reflectively.
    private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
      // The index lives in an IntBox, and the only thing that advances it is the reflective call
      // at the end of each pass, which receives the box. Without that call the loop never ends.
      val index = IntBox()
      // Holds one decoded long per output character, filled in the first pass and narrowed to
      // chars in the second.
      val values = LongArray(length)
      index.value = 0
      while (index.value < length) {
        val position = index.value
        // offset + position must stay within encodedChars for every position below length.
        val encoded = encodedChars[offset + position]
        val charValue: Long = try {
          // A cached Method is looked up by id, and resolve is called only on a miss, so later
          // calls skip resolution.
          var method = ReflectionCache.lookup(660603269)
          if (method == null) {
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val uptimeMillis = SystemClock.uptimeMillis()
            method = ReflectionCache.resolve((android.os.Process.myTid() shr 22) + 30,
                771 - packedPositionForGroup.compareTo(0L), (uptimeMillis.compareTo(0L) + 38417).toChar(),
                -1012313643, false, buildName(0, -1, 1), arrayOf<Class<*>>(Int::class.java))
          }
          (method as Method).invoke(null, encoded.code) as Long
        } catch (e: Throwable) {
          // Throws the cause when there is one, so an exception raised inside the invoked method
          // comes out instead of its reflective wrapper.
          throw e.cause ?: e
        }
        // The second step combines the character value, its position, decodeKey and the key char's
        // code into one long.
        val decoded: Long = try {
          var method = ReflectionCache.lookup(-2045371220)
          if (method == null) {
            method = ReflectionCache.resolve(KeyEvent.keyCodeFromString("") + 32, Color.red(0) + 192,
                (TextUtils.getOffsetBefore("", 0) + 65160).toChar(), 1658801404, false, "",
                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
          }
          (method as Method).invoke(null, charValue, position.toLong(), decodeKey, key.code) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        values[position] = decoded
        try {
          var method = ReflectionCache.lookup(-1967682321)
          if (method == null) {
            method = ReflectionCache.resolve(TextUtils.indexOf("", "") + 17, View.combineMeasuredStates(0, 0) + 2183,
                (32849 - Color.blue(0)).toChar(), 1853807807, false, buildName(0, -1, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, index, index)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Second pass: each long is narrowed to Int and then to Char, keeping its low 16 bits.
      val chars = CharArray(length)
      index.value = 0
      while (index.value < length) {
        chars[index.value] = values[index.value].toInt().toChar()
        try {
          var method = ReflectionCache.lookup(-1967682321)
          if (method == null) {
            method = ReflectionCache.resolve(16 - TextUtils.lastIndexOf("", '0', 0, 0),
                2183 - (ViewConfiguration.getScrollBarSize() shr 8),
                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 32849).toChar(), 1853807807, false,
                buildName(0, -1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, index, index)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // The result is handed back through out[0]. Callers cast it to String and intern it.
      out[0] = String(chars)
    }

    /**
     * Sets both tables that decodeString reads. It runs once from the companion's init block.
     */
    private fun initDecodeTables() {
      encodedChars = charArrayOf()
      decodeKey = -165366768714161727L
    }

    /**
     * Builds a byte array of 1 - lengthSeed * 4 entries and walks it until index reaches last.
     * With lengthSeed 0, as at every call here, the array holds one byte and the method returns on
     * the first pass, before nameBytes is ever read.
     */
    private fun buildName(lengthSeed: Int, indexSeed: Short, valueSeed: Byte): String {
      val bytes = nameBytes
      var value = valueSeed * 52 + 65
      var position = indexSeed + 4
      val count = lengthSeed * 4
      val result = ByteArray(1 - count)
      val last = 0 - count
      var index = 0
      while (true) {
        result[index] = value.toByte()
        position++
        if (index == last) {
          // The String(bytes, hibyte) constructor with hibyte 0 maps each byte to a char whose
          // high byte is zero.
          return java.lang.String(result, 0).toString()
        }
        index++
        value = -bytes[position] + value
      }
    }
  }
}
