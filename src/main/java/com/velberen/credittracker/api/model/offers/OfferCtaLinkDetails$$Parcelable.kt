/*
 * Carries an OfferCtaLinkDetails across an Android Parcel by reading and writing its fields in a
 * fixed order through reflection with InjectionUtil. write emits an identity id and, for an object
 * not yet seen, each field; read consumes the same sequence and uses an IdentityCollection to
 * return objects already built and to catch ones still being filled. The name of each reflected
 * field is produced at run time by decodeName, which mixes int pairs through a reflected round
 * function into chars. Companion counters are stepped on many calls, and the parity of their sums
 * picks branches.
 */
package com.velberen.credittracker.api.model.offers

import android.graphics.Color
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

import com.velberen.credittracker.api.model.page.LinkDetails

import java.lang.reflect.Method
import java.util.AbstractCollection
import java.util.ArrayList

import o.ICustomTabsServiceStub
import o.MediaBrowserCompat

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Each instance holds one OfferCtaLinkDetails; Android rebuilds instances through CREATOR, and
 * writeToParcel and getParcel expose the wrapped value on the two sides of a parcel round trip.
 */
class `OfferCtaLinkDetails$$Parcelable`: Parcelable, ParcelWrapper<OfferCtaLinkDetails> {
	private var details: OfferCtaLinkDetails

	constructor(details: OfferCtaLinkDetails) {
		this.details = details
	}

	/**
	 * Returns the wrapped details through unwrapDetails. stateIndex becomes (stateFlag + 33) %
	 * 128; with stateFlag at 9 after class load the sum is 42, which is even, so the first branch
	 * is skipped.
	 */
	override fun getParcel(): OfferCtaLinkDetails {
		val i = 2 % 2
		val i1 = stateFlag + 33
		stateIndex = i1 % 128
		if (i1 % 2 != 0) {
			unwrapDetails()
			throw NullPointerException()
		}
		val parcel2 = unwrapDetails()
		// unwrapDetails has just left stateIndex at 92 in that trace, so stateFlag becomes (92 +
		// 81) % 128 = 45.
		val i2 = stateIndex + 81
		stateFlag = i2 % 128
		val i3 = i2 % 2
		return parcel2
	}

	companion object {
		/**
		 * Set to an empty array by initNameCodes during class load; decodeName passes every entry
		 * through a reflected int-to-int method twice and uses the results as its per-round key
		 * array.
		 */
		private var nameCodes: IntArray? = null
		private val scrambledBytes = byteArrayOf()
		/**
		 * Masked to build the first unscramble argument inside decodeName: 31 and 5 gives 5, and
		 * 31 and 6 gives 6.
		 */
		private val maskValue: Int = 31
		private var counterA = 0
		private var counterB = 1
		/**
		 * Shared by every wrapper instance and by read and write; many methods add a constant to
		 * one counter, store the sum mod 128 in the other, and branch on its parity.
		 */
		private var stateIndex = 0
		private var stateFlag = 1

		/**
		 * Companion initialisers run top to bottom, so nameCodes is set before CREATOR is built,
		 * and the init block further down runs last.
		 */
		init {
			initNameCodes()
		}

		@JvmField
		val CREATOR = object : Parcelable.Creator<`OfferCtaLinkDetails$$Parcelable`> {
			// These counters belong to the creator object and are separate from the companion
			// ones; each creator method recomputes one of them from the other.
			private var creatorStateFlag = 1
			private var seedValue = 0
			// Rebuilds a wrapper via readDetails. The bit expression reduces to seedValue + 0x31,
			// so with seedValue at 0 it is 49, which is odd, and the second readDetails call is
			// the one taken.
			override fun createFromParcel(parcel: Parcel): `OfferCtaLinkDetails$$Parcelable` {
				val i = 2 % 2
				val a1 = seedValue
				val i1 = a1 and 0x31
				val i2 = i1 - ((a1 xor 0x31) or i1).inv() - 1
				creatorStateFlag = i2 % 128
				if (i2 % 2 == 0) {
					readDetails(parcel)
					throw NullPointerException()
				}
				val parcelable = readDetails(parcel)
				val a2 = seedValue
				val i3 = a2 and 0x41
				// This expression also reduces to a sum, seedValue + 0x41; with seedValue at 0,
				// creatorStateFlag ends at 65.
				val i4 = -(-((a2 xor 0x41) or i3))
				val i5 = ((i3 or i4) shl 1) - (i4 xor i3)
				creatorStateFlag = i5 % 128
				if (i5 % 2 == 0) {
					val i6 = 66 / 0
				}
				return parcelable
			}

			// Allocates the array via newDetailsArray. creatorStateFlag is first set to (seedValue
			// + 0x51) % 128, and newDetailsArray reads that value; the closing expression reduces
			// to creatorStateFlag + 0x19 and is stored in seedValue.
			override fun newArray(i: Int): Array<`OfferCtaLinkDetails$$Parcelable`?> {
				val i1 = 2 % 2
				val a1 = seedValue
				val i2 = (a1 and 0x51) + (a1 or 0x51)
				creatorStateFlag = i2 % 128
				val i3 = i2 % 2
				val parcelables = newDetailsArray(i)
				val i4 = creatorStateFlag
				val i5 = i4 and 0x19
				val i6 = (i4 xor 0x19) or i5
				val i7 = ((i5 or i6) shl 1) - (i6 xor i5)
				seedValue = i7 % 128
				if (i7 % 2 != 0) {
					val i8 = 57 / 0
				}
				return parcelables
			}

			// Reads with a fresh IdentityCollection, so identity ids resolve only within this
			// parcel. The expression after the read reduces to seedValue + 0x29, for example 41
			// when seedValue is 0.
			fun readDetails(parcel: Parcel): `OfferCtaLinkDetails$$Parcelable` {
				val i = 2 % 2
				val parcelable = `OfferCtaLinkDetails$$Parcelable`(read(parcel, IdentityCollection()))
				val a1 = seedValue
				val i1 = a1 and 0x29
				val i2 = (a1 or 0x29) and i1.inv()
				val i3 = -(-(i1 shl 1))
				val i4 = ((i2 or i3) shl 1) - (i2 xor i3)
				creatorStateFlag = i4 % 128
				if (i4 % 2 == 0) {
					val i5 = 90 / 0
				}
				return parcelable
			}

			// Returns an all-null array of length i. seedValue becomes (creatorStateFlag + 65) %
			// 128, because the two steps add 66 and then subtract 1. creatorStateFlag then becomes
			// (seedValue + 117) % 128, so starting from 0 the values are 65 and then 54.
			fun newDetailsArray(i: Int): Array<`OfferCtaLinkDetails$$Parcelable`?> {
				val i1 = 2 % 2
				val i2 = creatorStateFlag
				val i3 = ((i2 or 0x42) shl 1) - (i2 xor 0x42)
				val i4 = i3.inv() + (i3 shl 1)
				var i5 = i4 % 128
				seedValue = i5
				val i6 = i4 % 2
				val parcelables = arrayOfNulls<`OfferCtaLinkDetails$$Parcelable`>(i)
				if (i6 != 0) {
					val i7 = 30 / 0
				}
				i5 += 118
				val i7 = -2 - i5.inv()
				creatorStateFlag = i7 % 128
				val i8 = i7 % 2
				return parcelables
			}
		}

		/**
		 * Runs after CREATOR is built; stateIndex is still 0 at that point, so stateFlag becomes
		 * 9.
		 */
		init {
			val i = stateIndex + 9
			stateFlag = i % 128
			val i1 = i % 2
		}

		private fun initNameCodes() {
			nameCodes = intArrayOf()
		}

		/**
		 * Rebuilds an OfferCtaLinkDetails field by field in the exact order write emits them. Each
		 * field name comes from decodeName with a length computed from a platform call, so read
		 * and write must keep the same field order and the same name length for each field.
		 */
		@JvmStatic
		fun read(parcel: Parcel, collection: IdentityCollection): OfferCtaLinkDetails {
			val i = 2 % 2
			// The first int is the identity id that write emitted: either a fresh id or the key of
			// an instance already written.
			val readInt = parcel.readInt()
			// A known, unreserved id returns the instance already built, so shared references come
			// back as one object. A reserved id means an outer call is still filling that object;
			// this cycle is reported as a ParcelerRuntimeException whose message decodeName
			// builds.
			if (collection.containsKey(readInt)) {
				if (!collection.isReserved(readInt)) {
					return collection.get(readInt) as OfferCtaLinkDetails
				} else {
					val complexToFloat = TypedValue.complexToFloat(0)
					val i1 =
						169 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
					val codes = intArrayOf()
					val os = arrayOfNulls<Any>(1)
					decodeName(i1, codes, os)
					val s = (os[0] as java.lang.String).intern()
					throw ParcelerRuntimeException(s as String)
				}
			}
			// Reserving an id before any field is read marks the object as in progress for nested
			// reads, and the empty instance is stored under that id at once.
			val i1 = collection.reserve()
			val details = OfferCtaLinkDetails()
			collection.put(i1, details)
			val b: Boolean?
			b = if (parcel.readInt() < 0) {
				null
			} else {
				parcel.readInt() == 1
			}
			// Name lengths come from a sign test on a platform value; if the minimum volume is
			// 0.0, the comparison yields 0 and the length is 12.
			val minVolume = AudioTrack.getMinVolume()
			val i2 =
				(if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 12
			val codes = intArrayOf()
			val os = arrayOfNulls<Any>(1)
			decodeName(i2, codes, os)
			// Passing OfferCtaLinkDetails as the declaring class makes InjectionUtil look the
			// field up there; later calls name LinkDetails for fields declared in the base class.
			InjectionUtil.setField(
				OfferCtaLinkDetails::class.java,
				details,
				(os[0] as java.lang.String).intern() as String,
				b
			)
			val length = PointF.length(0.0f, 0.0f)
			val i3 =
				(if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 4
			// Two ints form one 64-bit block, which decodeName turns into four chars; a length of
			// 4 uses all of them.
			val codes1 = intArrayOf(
				-1523032700 as Int,
				-2114138579 as Int
			)
			val os1 = arrayOfNulls<Any>(1)
			decodeName(i3, codes1, os1)
			InjectionUtil.setField(
				OfferCtaLinkDetails::class.java,
				details,
				(os1[0] as java.lang.String).intern() as String,
				parcel.readString()
			)
			val b1: Boolean?
			if (!(parcel.readInt() < 0)) {
				if (parcel.readInt() == 1) {
					b1 = true
				} else {
					val i4 = stateFlag + 27
					stateIndex = i4 % 128
					val i5 = i4 % 2
					b1 = false
				}
			} else {
				val i4 = stateIndex + 119
				stateFlag = i4 % 128
				val i5 = i4 % 2
				b1 = null
			}
			// The length is 23 when resolveSize(0, 0) returns 0.
			val i4 = View.resolveSize(0, 0) + 23
			val codes2 = intArrayOf()
			val os2 = arrayOfNulls<Any>(1)
			decodeName(i4, codes2, os2)
			InjectionUtil.setField(
				LinkDetails::class.java,
				details,
				(os2[0] as java.lang.String).intern() as String,
				b1
			)
			// The length is 8 when getPackedPositionGroup(0L) returns group 0.
			val i5 = ExpandableListView.getPackedPositionGroup(0L) + 8
			val codes3 = intArrayOf()
			val os3 = arrayOfNulls<Any>(1)
			decodeName(i5, codes3, os3)
			InjectionUtil.setField(
				LinkDetails::class.java,
				details,
				(os3[0] as java.lang.String).intern() as String,
				parcel.readString()
			)
			val b2: Boolean?
			if (!(parcel.readInt() < 0)) {
				if (parcel.readInt() == 1) {
					val i6 = stateFlag + 39
					stateIndex = i6 % 128
					b2 = i6 % 2 == 0
				} else {
					b2 = false
				}
			} else {
				b2 = null
			}
			val scrollFriction = ViewConfiguration.getScrollFriction()
			val i6 =
				13 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
			val codes4 = intArrayOf()
			val os4 = arrayOfNulls<Any>(1)
			decodeName(i6, codes4, os4)
			InjectionUtil.setField(
				LinkDetails::class.java,
				details,
				(os4[0] as java.lang.String).intern() as String,
				b2
			)
			val i7 = 12 - KeyEvent.getDeadChar(0, 0)
			val codes5 = intArrayOf()
			val os5 = arrayOfNulls<Any>(1)
			decodeName(i7, codes5, os5)
			InjectionUtil.setField(
				LinkDetails::class.java,
				details,
				(os5[0] as java.lang.String).intern() as String,
				parcel.readString()
			)
			val i8 = Color.green(0) + 4
			val codes6 = intArrayOf(
				-1523032700 as Int,
				-2114138579 as Int
			)
			val os6 = arrayOfNulls<Any>(1)
			decodeName(i8, codes6, os6)
			InjectionUtil.setField(
				LinkDetails::class.java,
				details,
				(os6[0] as java.lang.String).intern() as String,
				parcel.readString()
			)
			// indexOf on an empty string returns -1, so the length is 14, the same length write
			// uses for this slot.
			val i9 = TextUtils.indexOf("", '0') + 15
			val codes7 = intArrayOf()
			val os7 = arrayOfNulls<Any>(1)
			decodeName(i9, codes7, os7)
			InjectionUtil.setField(
				LinkDetails::class.java,
				details,
				(os7[0] as java.lang.String).intern() as String,
				parcel.readString()
			)
			// List format: a negative count means null; otherwise that many strings follow, read
			// in order into an ArrayList presized to the count.
			val readInt1 = parcel.readInt()
			val collection1: AbstractCollection<String?>?
			if (readInt1 < 0) {
				collection1 = null
				val i10 = stateFlag + 73
				stateIndex = i10 % 128
				if (i10 % 2 != 0) {
					throw NullPointerException()
				}
			} else {
				collection1 = ArrayList<String?>(readInt1)
				var i10 = 0
				while (i10 < readInt1) {
					val i11 = stateIndex + 61
					stateFlag = i11 % 128
					if (!(i11 % 2 == 0)) {
						collection1.add(parcel.readString() as String?)
						i10++
					} else {
						collection1.add(parcel.readString() as String?)
						i10 += 101
					}
				}
			}
			// A long-press timeout below 65536 ms shifts to 0, which gives a length of 18.
			val i10 = 18 - (ViewConfiguration.getLongPressTimeout() shr 16)
			val codes8 = intArrayOf()
			val os8 = arrayOfNulls<Any>(1)
			decodeName(i10, codes8, os8)
			InjectionUtil.setField(
				LinkDetails::class.java,
				details,
				(os8[0] as java.lang.String).intern() as String,
				collection1
			)
			val i11 = TextUtils.lastIndexOf("", '0') + 13
			val codes9 = intArrayOf()
			val os9 = arrayOfNulls<Any>(1)
			decodeName(i11, codes9, os9)
			InjectionUtil.setField(
				LinkDetails::class.java,
				details,
				(os9[0] as java.lang.String).intern() as String,
				parcel.readString()
			)
			// Registers the finished object under the id from the stream, so later occurrences of
			// that id in the same parcel return it.
			collection.put(readInt, details)
			val i12 = stateFlag + 119
			stateIndex = i12 % 128
			val i13 = i12 % 2
			return details
		}

		/**
		 * Writes the identity id and then, for an object not yet in the collection, each field in
		 * the order read expects. An object already written is emitted as its existing key alone,
		 * and read resolves that key to the same instance.
		 */
		@JvmStatic
		fun write(
			details: OfferCtaLinkDetails,
			parcel: Parcel,
			i: Int,
			collection: IdentityCollection
		) {
			val i1 = 2 % 2
			val i2 = stateFlag + 13
			stateIndex = i2 % 128
			if (!(i2 % 2 == 0)) {
				collection.getKey(details)
				throw NullPointerException()
			}
			val i3 = collection.getKey(details)
			if (i3 == -1) {
				// put assigns the next id and records the object before its fields are written, so
				// a reference back to it from inside its own fields writes the key instead of
				// recursing.
				parcel.writeInt(collection.put(details))
				// Thread priorities run from -20 to 19, so adding 20 and shifting right by 6 gives
				// 0; the length is then 12, which matches what read uses for this field.
				val i4 = ((android.os.Process.getThreadPriority(0) + 20).shr(6)) + 12
				val codes = intArrayOf()
				val os = arrayOfNulls<Any>(1)
				decodeName(i4, codes, os)
				// A null Boolean is written as -1; otherwise 1 is written, followed by 1 or 0,
				// mirroring the two-int read.
				if (InjectionUtil.getField(Any::class.java,
						OfferCtaLinkDetails::class.java,
						details,
						(os[0] as java.lang.String).intern() as String
					) == null
				) {
					parcel.writeInt(-1)
				} else {
					parcel.writeInt(1)
					val i5 = 12 - KeyEvent.getDeadChar(0, 0)
					val codes1 = intArrayOf()
					val os1 = arrayOfNulls<Any>(1)
					decodeName(i5, codes1, os1)
					parcel.writeInt(if (InjectionUtil.getField(Any::class.java,
							OfferCtaLinkDetails::class.java,
							details,
							(os1[0] as java.lang.String).intern() as String
						) as Boolean
					) 1 else 0)
				}
				val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
				// A thread CPU time of 0 or more makes the comparison 1, so the length is 5 - 1 =
				// 4.
				val i5 =
					5 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
				val codes1 = intArrayOf(
					-1523032700 as Int,
					-2114138579 as Int
				)
				val os1 = arrayOfNulls<Any>(1)
				decodeName(i5, codes1, os1)
				parcel.writeString(InjectionUtil.getField(Any::class.java,
					OfferCtaLinkDetails::class.java,
					details,
					(os1[0] as java.lang.String).intern() as String
				) as String?)
				// lastIndexOf on an empty string returns -1, so the length is 22 + 1 = 23.
				val i6 = 22 - TextUtils.lastIndexOf("", '0', 0, 0)
				val codes2 = intArrayOf()
				val os2 = arrayOfNulls<Any>(1)
				decodeName(i6, codes2, os2)
				if (InjectionUtil.getField(Any::class.java,
						LinkDetails::class.java,
						details,
						(os2[0] as java.lang.String).intern() as String
					) == null
				) {
					parcel.writeInt(-1)
				} else {
					parcel.writeInt(1)
					val i7 = 23 - (ViewConfiguration.getDoubleTapTimeout().shr(16))
					val codes3 = intArrayOf()
					val os3 = arrayOfNulls<Any>(1)
					decodeName(i7, codes3, os3)
					parcel.writeInt(if (InjectionUtil.getField(Any::class.java,
							LinkDetails::class.java,
							details,
							(os3[0] as java.lang.String).intern() as String
						) as Boolean
					) 1 else 0)
				}
				// A maximum fling velocity below 65536 shifts to 0, which gives a length of 8.
				val i7 = ((ViewConfiguration.getMaximumFlingVelocity()).shr(16)) + 8
				val codes3 = intArrayOf()
				val os3 = arrayOfNulls<Any>(1)
				decodeName(i7, codes3, os3)
				parcel.writeString(InjectionUtil.getField(Any::class.java,
					LinkDetails::class.java,
					details,
					(os3[0] as java.lang.String).intern() as String
				) as String?)
				val i8 = 12 - TextUtils.getOffsetAfter("", 0)
				val codes4 = intArrayOf()
				val os4 = arrayOfNulls<Any>(1)
				decodeName(i8, codes4, os4)
				if (InjectionUtil.getField(Any::class.java,
						LinkDetails::class.java,
						details,
						(os4[0] as java.lang.String).intern() as String
					) == null
				) {
					parcel.writeInt(-1)
					val i9 = stateFlag + 115
					stateIndex = i9 % 128
					val i10 = i9 % 2
				} else {
					parcel.writeInt(1)
					val i9 = 13 + TextUtils.indexOf("", '0')
					val codes5 = intArrayOf()
					val os5 = arrayOfNulls<Any>(1)
					decodeName(i9, codes5, os5)
					parcel.writeInt(if (InjectionUtil.getField(Any::class.java,
							LinkDetails::class.java,
							details,
							(os5[0] as java.lang.String).intern() as String
						) as Boolean
					) 1 else 0)
				}
				val i9 = 12 - View.MeasureSpec.makeMeasureSpec(0, 0)
				val codes5 = intArrayOf()
				val os5 = arrayOfNulls<Any>(1)
				decodeName(i9, codes5, os5)
				parcel.writeString(InjectionUtil.getField(Any::class.java,
					LinkDetails::class.java,
					details,
					(os5[0] as java.lang.String).intern() as String
				) as String?)
				val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
				// A positive elapsed CPU time gives 5 - 1 = 4.
				val i10 = 5 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
				val codes6 = intArrayOf(
					-1523032700 as Int,
					-2114138579 as Int
				)
				val os6 = arrayOfNulls<Any>(1)
				decodeName(i10, codes6, os6)
				parcel.writeString(InjectionUtil.getField(Any::class.java,
					LinkDetails::class.java,
					details,
					(os6[0] as java.lang.String).intern() as String
				) as String?)
				val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
				// A positive zoom timeout gives 15 - 1 = 14, matching read.
				val i11 =
					15 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
				val codes7 = intArrayOf()
				val os7 = arrayOfNulls<Any>(1)
				decodeName(i11, codes7, os7)
				parcel.writeString(InjectionUtil.getField(Any::class.java,
					LinkDetails::class.java,
					details,
					(os7[0] as java.lang.String).intern() as String
				) as String?)
				InjectionUtil.GenericType<Any>()
				// A list is written as -1 when null; otherwise its size is written, followed by
				// each element as a string. The three name lengths here each come to 18 under the
				// usual platform values.
				val i12 = TextUtils.indexOf("", '0') + 19
				val codes8 = intArrayOf()
				val os8 = arrayOfNulls<Any>(1)
				decodeName(i12, codes8, os8)
				if (InjectionUtil.getField(Any::class.java,
						LinkDetails::class.java,
						details,
						(os8[0] as java.lang.String).intern() as String
					) == null
				) {
					parcel.writeInt(-1)
				} else {
					InjectionUtil.GenericType<Any>()
					val i13 = Color.red(0) + 18
					val codes9 = intArrayOf()
					val os9 = arrayOfNulls<Any>(1)
					decodeName(i13, codes9, os9)
					parcel.writeInt((InjectionUtil.getField(Any::class.java,
						LinkDetails::class.java,
						details,
						(os9[0] as java.lang.String).intern() as String
					) as List<*>).size)
					InjectionUtil.GenericType<Any>()
					val i14 = 18 - (ViewConfiguration.getKeyRepeatDelay().shr(16))
					val codes10 = intArrayOf()
					val os10 = arrayOfNulls<Any>(1)
					decodeName(i14, codes10, os10)
					val iterator: Iterator<*> =
						(InjectionUtil.getField(Any::class.java, LinkDetails::class.java, details, (os10[0] as java.lang.String).intern() as String) as List<*>).iterator()
					while (iterator.hasNext()) {
						val i15 = stateFlag + 77
						stateIndex = i15 % 128
						val i16 = i15 % 2
						parcel.writeString(iterator.next() as String?)
					}
				}
				// This is the last field, consumed by the final setField in read; Color.red(0) is
				// 0, so the length is 12.
				val i13 = Color.red(0) + 12
				val codes9 = intArrayOf()
				val os9 = arrayOfNulls<Any>(1)
				decodeName(i13, codes9, os9)
				parcel.writeString(InjectionUtil.getField(Any::class.java,
					LinkDetails::class.java,
					details,
					(os9[0] as java.lang.String).intern() as String
				) as String?)
			} else {
				// The object is already in this collection, so only its key is written.
				parcel.writeInt(i3)
			}
		}

		// Decodes the code pairs through the stub's rounds and stores the first i chars in os[0]
		private fun decodeName(i: Int, codes: IntArray, os: Array<Any?>) {
			val i1 = 2 % 2
			// One stub per call holds the block index and the two 32-bit halves being mixed.
			val stub = ICustomTabsServiceStub()
			val cs = CharArray(4)
			val cs1 = CharArray(codes.size * 2)
			// First pass: each nameCodes entry is replaced by the Int a reflected static method
			// returns. The one-argument lookup is tried first, and when it yields null, the
			// seven-argument call supplies the Method.
			var iss = nameCodes
			if (iss != null) {
				val length = iss.size
				val is2 = IntArray(length)
				var i2 = 0
				while (i2 < length) {
					val i3 = counterB + 85
					counterA = i3 % 128
					if (i3 % 2 != 0) {
						val i4 = iss[i2]
						val intValue = try {
							val os1 = arrayOf<Any?>(i4)
							var o1 = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
							if (o1 == null) {
								val i5 = TextUtils.indexOf("", '0') + 16
								val i6 = (KeyEvent.getMaxKeyCode() shr 16) + 597
								val c = (54782 - KeyEvent.normalizeMetaState(0)).toChar()
								val b: Byte = 0
								val b1: Byte = b
								o1 = MediaBrowserCompat.CoroutineDebuggingKt(
									i5,
									i6,
									c,
									1512481468,
									false,
									unscramble(b.toShort(), b1.toInt(), (b1 - 1).toByte().toInt()),
									arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
								)
							}
							(o1 as Method).invoke(null, *os1) as Int
						} catch (e1: Throwable) {
							// Method.invoke wraps whatever the target throws in an
							// InvocationTargetException; rethrowing the cause lets callers see the
							// original exception.
							val cause = e1.cause
							if (cause != null) {
								throw cause
							}
							throw e1
						}
						is2[i2] = intValue
						i2 /= 0
						continue
					}
					val i4 = iss[i2]
					val intValue = try {
						val os1 = arrayOf<Any?>(i4)
						var o1 = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
						if (o1 == null) {
							val i5 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 15
							val i6 = 597 - (ViewConfiguration.getJumpTapTimeout() shr 16)
							val c = (54781 - MotionEvent.axisFromString("")).toChar()
							val b: Byte = 0
							val b1: Byte = b
							o1 = MediaBrowserCompat.CoroutineDebuggingKt(
								i5,
								i6,
								c,
								1512481468,
								false,
								unscramble(b.toShort(), b1.toInt(), (b1 - 1).toByte().toInt()),
								arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
							)
						}
						(o1 as Method).invoke(null, *os1) as Int
					} catch (e1: Throwable) {
						val cause = e1.cause
						if (cause != null) {
							throw cause
						}
						throw e1
					}
					is2[i2] = intValue
					i2++
				}
				iss = is2
			}
			// The second pass repeats the transform on nameCodes into is3 and copies the first
			// length entries into is2, which serves as the round-key array for every block.
			val length = iss!!.size
			val is2 = IntArray(length)
			var iss1 = nameCodes
			if (iss1 != null) {
				val length1 = iss1.size
				val is3 = IntArray(length1)
				for (i2 in 0 until length1) {
					val i3 = counterB + 121
					counterA = i3 % 128
					val i4 = i3 % 2
					val i5 = iss1[i2]
					val intValue = try {
						val os1 = arrayOf<Any?>(i5)
						var o1 = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
						if (o1 == null) {
							val i6 = 15 - (ViewConfiguration.getTapTimeout() shr 16)
							val i7 = Color.argb(0, 0, 0, 0) + 597
							val c = (TextUtils.getCapsMode("", 0, 0) + 54782).toChar()
							val b: Byte = 0
							val b1: Byte = b
							o1 = MediaBrowserCompat.CoroutineDebuggingKt(
								i6,
								i7,
								c,
								1512481468,
								false,
								unscramble(b.toShort(), b1.toInt(), (b1 - 1).toByte().toInt()),
								arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
							)
						}
						(o1 as Method).invoke(null, *os1) as Int
					} catch (e1: Throwable) {
						val cause = e1.cause
						if (cause != null) {
							throw cause
						}
						throw e1
					}
					is3[i2] = intValue
				}
				iss1 = is3
			}
			System.arraycopy(iss1!!, 0, is2, 0, length)
			stub.ICustomTabsCallback = 0
			val i2 = counterA + 123
			counterB = i2 % 128
			val i3 = i2 % 2
			// Each iteration handles the two ints of codes that start at stub.ICustomTabsCallback;
			// the loop ends once that index reaches codes.size.
			while (stub.ICustomTabsCallback < codes.size) {
				val i4 = counterB + 3
				counterA = i4 % 128
				val i5 = i4 % 2
				// Each int is split into its high and low 16-bit chars and then rebuilt. For
				// example, 0x00010002 gives chars 1 and 2, which rebuild to (1 shl 16) + 2 =
				// 65538. The left word goes to stub.ArtificialStackFrames and the right word to
				// stub.a.
				cs[0] = (codes[stub.ICustomTabsCallback] shr 16).toChar()
				cs[1] = (codes[stub.ICustomTabsCallback] and 0xFFFF).toChar()
				cs[2] = (codes[stub.ICustomTabsCallback + 1] shr 16).toChar()
				cs[3] = (codes[stub.ICustomTabsCallback + 1] and 0xFFFF).toChar()
				stub.ArtificialStackFrames = (cs[0].code shl 16) + cs[1].code
				stub.a = (cs[2].code shl 16) + cs[3].code
				ICustomTabsServiceStub.ICustomTabsCallback(is2)
				// Sixteen rounds: the left word is xored with is2[round] and fed to a reflected
				// four-argument method. The halves then rotate, so the old right word becomes the
				// left and the method's result becomes the right.
				for (i6 in 0 until 16) {
					stub.ArtificialStackFrames = stub.ArtificialStackFrames xor is2[i6]
					val i7 = ICustomTabsServiceStub.ICustomTabsCallback(stub.ArtificialStackFrames)
					val intValue = try {
						val os1 = arrayOfNulls<Any>(4)
						os1[3] = stub
						os1[2] = stub
						os1[1] = i7
						os1[0] = stub
						var o1 = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
						if (o1 == null) {
							val i8 = -16777187 - Color.rgb(0, 0, 0)
							val i9 = 1754 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
							val c = (TextUtils.indexOf("", '0') + 1).toChar()
							val b = (maskValue and 5).toByte()
							val b1 = (b - 5).toByte()
							o1 = MediaBrowserCompat.CoroutineDebuggingKt(
								i8,
								i9,
								c,
								240249545,
								false,
								unscramble(b.toShort(), b1.toInt(), (b1 - 1).toByte().toInt()),
								arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
							)
						}
						(o1 as Method).invoke(null, *os1) as Int
					} catch (e1: Throwable) {
						val cause = e1.cause
						if (cause != null) {
							throw cause
						}
						throw e1
					}
					stub.ArtificialStackFrames = stub.a
					stub.a = intValue
				}
				// After the rounds, the halves are swapped back and xored with is2[16] and
				// is2[17], so is2 needs at least 18 entries.
				val i6 = stub.ArtificialStackFrames
				stub.ArtificialStackFrames = stub.a
				stub.a = i6
				stub.a = stub.a xor is2[16]
				stub.ArtificialStackFrames = stub.ArtificialStackFrames xor is2[17]
				val i8 = stub.ArtificialStackFrames
				val seedValue = stub.a
				cs[0] = (stub.ArtificialStackFrames ushr 16).toChar()
				cs[1] = (stub.ArtificialStackFrames and 0xFFFF).toChar()
				cs[2] = (stub.a ushr 16).toChar()
				cs[3] = (stub.a and 0xFFFF).toChar()
				ICustomTabsServiceStub.ICustomTabsCallback(is2)
				// The block that starts at codes index k lands at cs1[2k] through cs1[2k + 3], so
				// each pair of ints fills four chars.
				cs1[stub.ICustomTabsCallback * 2] = cs[0]
				cs1[stub.ICustomTabsCallback * 2 + 1] = cs[1]
				cs1[stub.ICustomTabsCallback * 2 + 2] = cs[2]
				cs1[stub.ICustomTabsCallback * 2 + 3] = cs[3]
				// The stub is then passed to another reflected method before the loop checks its
				// index again.
				try {
					val os1 = arrayOf<Any?>(stub, stub)
					var o1 = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
					if (o1 == null) {
						val i9 = View.MeasureSpec.getMode(0) + 24
						val i10 = ExpandableListView.getPackedPositionType(0L) + 914
						val c = (51742 - View.MeasureSpec.getSize(0)).toChar()
						val b = (maskValue and 6).toByte()
						val b1: Byte = 0
						o1 = MediaBrowserCompat.CoroutineDebuggingKt(
							i9,
							i10,
							c,
							1629930826,
							false,
							unscramble(b.toShort(), b1.toInt(), (b1 - 1).toByte().toInt()),
							arrayOf<Class<*>?>(Any::class.java, Any::class.java)
						)
					}
					(o1 as Method).invoke(null, *os1)
				} catch (e1: Throwable) {
					val cause = e1.cause
					if (cause != null) {
						throw cause
					}
					throw e1
				}
			}
			// Keeps the first i chars; if i exceeds codes.size * 2, the String constructor throws
			// IndexOutOfBoundsException.
			os[0] = String(cs1, 0, i)
		}

		/**
		 * Builds i * 4 + 1 bytes. The first byte is s + 110, and each later byte subtracts the
		 * next scrambledBytes entry, starting at index i1 + 5. With i = 0, as in every call here,
		 * the array holds one byte and the loop stops before scrambledBytes is read.
		 */
		private fun unscramble(s: Short, i: Int, i1: Int): kotlin.String {
			val i2 = i * 4 + 1
			var i3 = s + 110
			var i4 = i1 + 4
			val bs = Companion.scrambledBytes
			val bs1 = ByteArray(i2)
			var i5: Int
			if (bs == null) {
				i5 = 0
				i3 = -i3 + i4
			} else {
				i5 = 0
			}
			while (true) {
				bs1[i5] = i3.toByte()
				i5++
				i4++
				if (i5 == i2) {
					break
				}
				i3 = -bs[i4] + i3
			}
			// The hibyte-0 String constructor turns each byte into a char whose high byte is zero.
			return java.lang.String(bs1, 0) as String
		}
	}


	/**
	 * A fresh IdentityCollection for each top-level write mirrors readDetails, so ids start from
	 * scratch in each parcel.
	 */
	override fun writeToParcel(parcel: Parcel, i: Int) {
		val i1 = 2 % 2
		write(details, parcel, i, IdentityCollection())
		val i2 = stateIndex + 91
		stateFlag = i2 % 128
		val i3 = i2 % 2
	}

	/**
	 * Returns the held details. On the even path stateIndex becomes (stateFlag + 83) % 128, for
	 * example 92 when stateFlag is 9.
	 */
	fun unwrapDetails(): OfferCtaLinkDetails {
		val i = 2 % 2
		var i1 = stateFlag
		val i2 = i1 + 85
		stateIndex = i2 % 128
		val i3 = i2 % 2
		val details = this.details
		if (i3 == 0) {
			i1 += 83
			stateIndex = i1 % 128
			val i4 = i1 % 2
		} else {
			val i4 = 40 / 0
		}
		return details
	}

	/**
	 * Returns 1 when stateIndex + 119 is even and 0 when it is odd; from stateIndex 0 the sum is
	 * 119, which is odd, so the result is 0.
	 */
	override fun describeContents(): Int {
		val i = 2 % 2
		val i1 = stateIndex + 119
		stateFlag = i1 % 128
		val i2 = stateFlag
		val i3 = (if (i1 % 2 == 0) 0 else 1) xor 1
		val i4 = i2 + 1
		stateIndex = i4 % 128
		val i5 = i4 % 2
		return i3
	}
}
