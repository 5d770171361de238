/*
 * Moves an Accordion into and out of an Android Parcel in a fixed field order. write emits each
 * field and read rebuilds a new Accordion by reading the fields back in the same order. Both share
 * an IdentityCollection, so an object met twice is written once and later only as its integer key,
 * then read back as the same instance. Field names are not stored as literals: decodeChars or
 * decodeBytes builds each one at run time from the companion tables and the seeds that initKeys
 * sets, and the name is passed to Parceler's InjectionUtil for a reflective get or set. Nested
 * GravityAccordionConfig, Accessibility and LinkDetails values go through their own wrappers with
 * the same identity map. Companion counters advance on many calls, and their parity decides
 * whether a call throws, so the order of calls affects later results.
 */
package com.velberen.credittracker.api.model.page

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.parceler.converter.CollectionParcelConverter
import support.DecodeState
import o.IntBox
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * Wraps a single Accordion, which may be null, so Android can parcel it and Parceler can unwrap it
 * through getParcel. Parceler finds wrappers by the Accordion$$Parcelable naming convention, so
 * the backticked name must stay as it is.
 */
@Suppress(
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
    "UNUSED_CHANGED_VALUE",
    "UNUSED_VARIABLE",
    "DEPRECATION",
    "SENSELESS_COMPARISON",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class `Accordion$$Parcelable`(private var accordion: Accordion?) : Parcelable, ParcelWrapper<Accordion?> {
	override fun getParcel(): Accordion? {
		// With stateCursor at 20 after class init, the step is 75 and is stored as stateCounter.
		// An odd step returns the wrapped value. An even step still calls getParcelValue, which
		// moves stateCounter again, and then throws NullPointerException.
		val step = stateCursor + 55
		stateCounter = step % 128
		if (step % 2 == 0) {
			getParcelValue()
			throw NullPointerException()
		}
		return getParcelValue()
	}

	fun getParcelValue(): Accordion? {
		// A getter guarded by the same counters. From stateCursor 20 the step is 121, which is
		// odd, so the stored accordion is returned. An even step throws before it reads the field.
		val step = stateCursor + 101
		stateCounter = step % 128
		if (step % 2 == 0) {
			throw NullPointerException()
		}
		return accordion
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Uses a fresh IdentityCollection for each top-level write, so back-references are shared
		// only inside this one Accordion graph. The counter check runs after the data is already
		// in the parcel, so a throw leaves the written bytes in place.
		write(accordion, parcel, flags, IdentityCollection())
		val step = stateCursor + 15
		stateCounter = step % 128
		if (step % 2 == 0) {
			throw NullPointerException()
		}
	}

	override fun describeContents(): Int {
		// Returns 1 when stateCursor + 79 is even and 0 when it is odd. From stateCursor 20 the
		// step is 99, which gives 0.
		val step = stateCursor + 79
		stateCounter = step % 128
		return if (step % 2 == 0) 1 else 0
	}

	companion object {
		/**
		 * A seed read by decodeBytes. initKeys assigns it, and 0 is only the default until that
		 * runs.
		 */
		private var seedInt: Int = 0
		/**
		 * Char table that decodeChars indexes at offset + index. It is null until initKeys runs
		 * and is read with !!, so a decode before then throws.
		 */
		private var arrayCharacters: CharArray? = null
		private var seedCount: Int = 0
		private var seedLong: Long = 0
		/**
		 * Byte table used by decodeBytes when it is non-null. When it is null, decodeBytes reads
		 * arrayShorts instead.
		 */
		private var arrayBytes: ByteArray? = null
		private var arrayShorts: ShortArray? = null
		private var seedOffset: Int = 0
		/**
		 * Source bytes for decodeName. decodeName reads them only past the first character, and
		 * decodeBytes also indexes this array directly when it resolves a helper.
		 */
		private val encodedBytes: ByteArray = byteArrayOf()
		private val encodedLength: Int = 56
		/**
		 * counterA and counterB form a second counter pair that the decode functions advance. Each
		 * update is a sum taken modulo 128, and the parity of some sums picks a branch or a throw.
		 */
		private var counterA: Int = 0
		private var counterB: Int = 1
		/**
		 * stateCursor and stateCounter are shared by the wrapper methods, write and read. They
		 * start at 0 and 1, and % 128 keeps each update in 0..127 as long as the sums stay
		 * non-negative.
		 */
		private var stateCursor: Int = 0
		private var stateCounter: Int = 1

		/**
		 * This block must stay after the property declarations. Companion initializers run in
		 * textual order, so calling initKeys earlier would let the defaults above overwrite the
		 * seeds.
		 */
		init {
			initKeys()
		}

		@JvmField
		val CREATOR: Parcelable.Creator<`Accordion$$Parcelable`> = object : Parcelable.Creator<`Accordion$$Parcelable`> {
			// Counter pair private to this creator and independent of the companion counters.
			private var creatorCursor: Int = 0
			private var creatorCounter: Int = 1

			override fun createFromParcel(parcel: Parcel): `Accordion$$Parcelable` {
				val current = creatorCounter
				// (x xor 7) + ((x and 7) shl 1) equals x + 7: xor adds without carries, and the
				// shifted and supplies the carries. From creatorCounter 1 this gives 8, so odd is
				// 0 and nothing is thrown after the read.
				val step = (current xor 7) + ((current and 7) shl 1)
				creatorCursor = step % 128
				val odd = step % 2
				// The wrapper is built before the parity check, so the parcel is consumed even on
				// the throwing path.
				val wrapper = createWrapper(parcel)
				if (odd != 0) {
					throw ArithmeticException("/ by zero")
				}
				val next = creatorCursor
				// (a and b) + (a or b) equals a + b, so this is creatorCursor + 85. After a first
				// createWrapper sets creatorCursor to 64, the sum is 149 and creatorCounter
				// becomes 21. That value is odd, so the wrapper is returned.
				val nextStep = (next and 0x55) + (next or 0x55)
				creatorCounter = nextStep % 128
				if (nextStep % 2 == 0) {
					throw NullPointerException()
				}
				return wrapper
			}

			override fun newArray(size: Int): Array<`Accordion$$Parcelable`?> {
				val current = creatorCursor
				// Reduces to creatorCursor + 9. The first term is creatorCursor xor 9, and
				// subtracting the inverse of twice (creatorCursor and 9), then 1, adds the carry
				// term back.
				val step = ((current and 9.inv()) or (current.inv() and 9)) - (-(-((current and 9) shl 1))).inv() - 1
				creatorCounter = step % 128
				val wrappers = newWrapperArray(size)
				// -2 - inv(y) equals y - 1, so this is creatorCursor + 103, using the cursor that
				// newWrapperArray just updated. An even result throws after the array is already
				// built.
				val nextStep = -2 - (creatorCursor + 104).inv()
				creatorCounter = nextStep % 128
				if (nextStep % 2 == 0) {
					throw ArithmeticException("/ by zero")
				}
				return wrappers
			}

			fun createWrapper(parcel: Parcel): `Accordion$$Parcelable` {
				// Reads the Accordion with a new IdentityCollection, so identity sharing is
				// limited to this one parcel entry.
				val wrapper = `Accordion$$Parcelable`(read(parcel, IdentityCollection()))
				val current = creatorCounter
				val masked = current and 0x3f
				// (c or m) and not (c and m) is c xor m, and adding twice the common bits makes a
				// plain sum, creatorCounter + 63. From 1 this gives 64, which is even, so the
				// wrapper is returned.
				val step = ((current or 0x3f) and masked.inv()) + (masked shl 1)
				creatorCursor = step % 128
				if (step % 2 != 0) {
					throw ArithmeticException("/ by zero")
				}
				return wrapper
			}

			fun newWrapperArray(size: Int): Array<`Accordion$$Parcelable`?> {
				val current = creatorCursor
				val masked = current and 0x73
				// (c xor 0x73) or (c and 0x73) is c or 0x73. The next line adds it to the masked
				// value, which gives creatorCursor + 115 in total.
				val combined = -(-((current xor 0x73) or masked))
				val step = (masked xor combined) + ((combined and masked) shl 1)
				val counter = step % 128
				creatorCounter = counter
				// Every slot starts null; newArray only has to supply an array of the requested
				// size.
				val wrappers = arrayOfNulls<`Accordion$$Parcelable`>(size)
				val nextStep = counter + 103
				creatorCursor = nextStep % 128
				return wrappers
			}
		}

		init {
			// Runs after CREATOR is built. With stateCounter at 1 the step is 20, so stateCursor
			// becomes 20 and the even result passes. The traces in the instance methods start from
			// this value.
			val step = stateCounter + 19
			stateCursor = step % 128
			if (step % 2 != 0) {
				throw NullPointerException()
			}
		}

		@JvmStatic
		fun write(accordion: Accordion?, parcel: Parcel, flags: Int, identity: IdentityCollection) {
			// IdentityCollection.getKey returns -1 for an object not yet written. Any other key
			// means this Accordion was already written in this graph, so only its key goes into
			// the parcel, and read resolves it to the same instance.
			val existingKey = identity.getKey(accordion)
			if (existingKey != -1) {
				val step = stateCounter + 55
				stateCursor = step % 128
				if (step % 2 != 0) {
					parcel.writeInt(existingKey)
					throw ArithmeticException("/ by zero")
				} else {
					parcel.writeInt(existingKey)
				}
				return
			}
			// Registering the object before its fields are written means a cycle that reaches this
			// Accordion again emits just its key instead of recursing.
			val _id = identity.put(accordion)
			parcel.writeInt(_id)

			var fieldName = arrayOfNulls<Any>(1)
			// Each field is written by decoding its name into fieldName[0] and then reading the
			// field reflectively with InjectionUtil.getField. The order of these writes is the
			// parcel layout and must match read exactly.
			decodeChars(
				(ViewConfiguration.getTapTimeout() shr 16).toChar(),
				KeyEvent.keyCodeFromString("") + 13,
				(ViewConfiguration.getWindowTouchSlop() shr 8) + 169,
				fieldName)
			// The second class argument names where the field is declared: the fields before
			// componentType are looked up on Accordion, and those after it on Component. intern()
			// returns the canonical String instance for the decoded name.
			parcel.writeString(InjectionUtil.getField(Any::class.java, Accordion::class.java, accordion, (fieldName[0] as String).intern()) as String?)

			val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
			fieldName = arrayOfNulls(1)
			decodeBytes(
				KeyEvent.normalizeMetaState(0) - 1060591216,
				(Color.rgb(0, 0, 0) + 16777269).toShort(),
				((Process.getThreadPriority(0) + 20) shr 6) + 219342046,
				TextUtils.getOffsetAfter("", 0).toByte(),
				(if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) - 48,
				fieldName)
			parcel.writeString(InjectionUtil.getField(Any::class.java, Accordion::class.java, accordion, (fieldName[0] as String).intern()) as String?)

			fieldName = arrayOfNulls(1)
			decodeBytes(
				Drawable.resolveOpacity(0, 0) - 1060591186,
				(Gravity.getAbsoluteGravity(0, 0) - 97).toShort(),
				View.combineMeasuredStates(0, 0) + 219342046,
				Gravity.getAbsoluteGravity(0, 0).toByte(),
				View.MeasureSpec.getMode(0) - 49,
				fieldName)
			parcel.writeString(InjectionUtil.getField(Any::class.java, Accordion::class.java, accordion, (fieldName[0] as String).intern()) as String?)

			fieldName = arrayOfNulls(1)
			decodeChars(
				(43011 - KeyEvent.getDeadChar(0, 0)).toChar(),
				(ViewConfiguration.getScrollDefaultDelay() shr 16) + 15,
				182 - (ViewConfiguration.getLongPressTimeout() shr 16),
				fieldName)
			parcel.writeString(InjectionUtil.getField(Any::class.java, Accordion::class.java, accordion, (fieldName[0] as String).intern()) as String?)

			val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
			fieldName = arrayOfNulls(1)
			decodeBytes(
				(if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) - 1060591158,
				(32 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toShort(),
				219342050 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
				(ViewConfiguration.getKeyRepeatDelay() shr 16).toByte(),
				-1 - AndroidCharacter.getMirror('0').code,
				fieldName)
			// The nested config goes through its own wrapper with the same identity map, so a
			// config shared with another object is written in full once and as a key after that.
			`GravityAccordionConfig$$Parcelable`.write(InjectionUtil.getField(Any::class.java, Accordion::class.java, accordion, (fieldName[0] as String).intern()) as GravityAccordionConfig?, parcel, flags, identity)
			// componentType and experienceType are written through their properties rather than by
			// reflection. !! requires a non-null accordion from here on, and Kotlin then
			// smart-casts it for the later experienceType write.
			parcel.writeString(accordion!!.componentType)

			fieldName = arrayOfNulls(1)
			decodeChars(
				View.resolveSize(0, 0).toChar(),
				11 - (ViewConfiguration.getFadingEdgeLength() shr 16),
				(ViewConfiguration.getTouchSlop() shr 8) + 197,
				fieldName)
			parcel.writeString(InjectionUtil.getField(Any::class.java, Component::class.java, accordion, (fieldName[0] as String).intern()) as String?)

			fieldName = arrayOfNulls(1)
			decodeBytes(
				ImageFormat.getBitsPerPixel(0) - 1060591135,
				(KeyEvent.getModifierMetaStateMask().toByte() + 38).toShort(),
				219342044 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
				(ViewConfiguration.getScrollDefaultDelay() shr 16).toByte(),
				(ViewConfiguration.getPressedStateDuration() shr 16) - 49,
				fieldName)
			// Accessibility and LinkDetails are also written through their own wrappers with the
			// shared identity map, in the same order that read uses.
			`Accessibility$$Parcelable`.write(InjectionUtil.getField(Any::class.java, Component::class.java, accordion, (fieldName[0] as String).intern()) as Accessibility?, parcel, flags, identity)

			val quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0)
			fieldName = arrayOfNulls(1)
			decodeChars(
				(51716 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
				TextUtils.lastIndexOf("", '0', 0, 0) + 12,
				(if (quarterSeconds > 0.0) 1 else if (quarterSeconds == 0.0) 0 else -1) + 208,
				fieldName)
			`LinkDetails$$Parcelable`.write(InjectionUtil.getField(Any::class.java, Component::class.java, accordion, (fieldName[0] as String).intern()) as LinkDetails?, parcel, flags, identity)
			parcel.writeString(accordion.experienceType)

			val threadTime = SystemClock.currentThreadTimeMillis()
			fieldName = arrayOfNulls(1)
			decodeBytes(
				Color.argb(0, 0, 0, 0) - 1060591123,
				(View.MeasureSpec.makeMeasureSpec(0, 0) + 110).toShort(),
				TextUtils.indexOf("", '0', 0, 0) + 219342060,
				(1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toByte(),
				Color.red(0) - 49,
				fieldName)
			// Placement is stored as its enum name, or as null, so that read can restore it with
			// Enum.valueOf.
			val placement = InjectionUtil.getField(Any::class.java, Component::class.java, accordion, (fieldName[0] as String).intern()) as Placement?
			val placementName: String?
			if (placement == null) {
				val step = stateCounter + 41
				stateCursor = step % 128
				placementName = null
			} else {
				placementName = placement.name
				val step = stateCursor + 17
				stateCounter = step % 128
			}
			parcel.writeString(placementName)

			// ItemListParcelConverter writes the component list. This toParcel call must pair with
			// the fromParcel call at the end of read.
			val converter: CollectionParcelConverter<Component, ArrayList<Component>> = ItemListParcelConverter()
			InjectionUtil.GenericType<ArrayList<Component>>()
			val itemsPosition = ExpandableListView.getPackedPositionForChild(0, 0)
			fieldName = arrayOfNulls(1)
			decodeChars(
				(35889 - (if (itemsPosition < 0L) -1 else if (itemsPosition == 0L) 0 else 1)).toChar(),
				15 - TextUtils.indexOf("", "", 0),
				(ViewConfiguration.getMaximumFlingVelocity() shr 16) + 219,
				fieldName)
			converter.toParcel(InjectionUtil.getField(Any::class.java, Component::class.java, accordion, (fieldName[0] as String).intern()) as Collection<Component>?, parcel)
		}

		@JvmStatic
		fun read(parcel: Parcel, identity: IdentityCollection): Accordion? {
			// From stateCursor 20 the step is 141, so stateCounter becomes 13 and the odd result
			// takes the normal path. An even step would read an int and throw.
			val entryStep = stateCursor + 121
			stateCounter = entryStep % 128
			if (entryStep % 2 == 0) {
				identity.containsKey(parcel.readInt())
				throw NullPointerException()
			}
			val id: Int = parcel.readInt()
			// An id already in the map is a back-reference, written by the early return in write.
			if (identity.containsKey(id)) {
				val step = stateCounter + 75
				stateCursor = step % 128
				if (step % 2 != 0) {
					// With stateCounter 13 the step here is 88, which is even, so this throwing
					// branch is skipped.
					identity.isReserved(id)
					throw NullPointerException()
				}
				// isReserved is true for an id that has been reserved but not yet filled with an
				// object. Such an id is not returned; a ParcelerRuntimeException is thrown
				// instead, with a message decoded by decodeChars.
				if (!identity.isReserved(id)) {
					return identity.get<Accordion>(id)
				}
				val key = (17720 - ImageFormat.getBitsPerPixel(0)).toChar()
				val quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0)
				val message = arrayOfNulls<Any>(1)
				decodeChars(
					key,
					(if (quarterSeconds > 0.0) 1 else if (quarterSeconds == 0.0) 0 else -1) + 169,
					-1 - TextUtils.indexOf("", '0'),
					message)
				throw ParcelerRuntimeException((message[0] as String).intern())
			}

			// The new Accordion is registered right after it is created, so nested reads that
			// refer back to it get this same instance.
			val new_id = identity.reserve()
			val accordion: Accordion = Accordion()
			identity.put(new_id, accordion)

			var fieldName = arrayOfNulls<Any>(1)
			// Fields are read in exactly the order write emits them. Each one decodes a field name
			// and stores the parcel value with InjectionUtil.setField.
			decodeChars(
				Color.green(0).toChar(),
				13 - TextUtils.getTrimmedLength(""),
				TextUtils.getOffsetBefore("", 0) + 169,
				fieldName)
			InjectionUtil.setField(Accordion::class.java, accordion, (fieldName[0] as String).intern(), parcel.readString())

			val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
			val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
			val cpuTime = Process.getElapsedCpuTime()
			fieldName = arrayOfNulls(1)
			decodeBytes(
				(if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) - 1060591216,
				((if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 52).toShort(),
				View.MeasureSpec.makeMeasureSpec(0, 0) + 219342046,
				(1 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toByte(),
				TextUtils.getTrimmedLength("") - 49,
				fieldName)
			InjectionUtil.setField(Accordion::class.java, accordion, (fieldName[0] as String).intern(), parcel.readString())

			val maxVolume = AudioTrack.getMaxVolume()
			fieldName = arrayOfNulls(1)
			decodeBytes(
				View.MeasureSpec.makeMeasureSpec(0, 0) - 1060591186,
				(-96 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)).toShort(),
				219342046 - ExpandableListView.getPackedPositionGroup(0L),
				KeyEvent.keyCodeFromString("").toByte(),
				-49 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
				fieldName)
			InjectionUtil.setField(Accordion::class.java, accordion, (fieldName[0] as String).intern(), parcel.readString())

			fieldName = arrayOfNulls(1)
			decodeChars(
				(43011 - View.resolveSize(0, 0)).toChar(),
				TextUtils.indexOf("", '0', 0, 0) + 16,
				182 - Gravity.getAbsoluteGravity(0, 0),
				fieldName)
			InjectionUtil.setField(Accordion::class.java, accordion, (fieldName[0] as String).intern(), parcel.readString())

			// The nested config is read from the parcel before its field name is decoded. The
			// parcel position, not the decode, fixes the order.
			val config = `GravityAccordionConfig$$Parcelable`.read(parcel, identity)
			fieldName = arrayOfNulls(1)
			decodeBytes(
				-1060591158 - (ViewConfiguration.getFadingEdgeLength() shr 16),
				(32 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toShort(),
				(ViewConfiguration.getLongPressTimeout() shr 16) + 219342050,
				View.MeasureSpec.makeMeasureSpec(0, 0).toByte(),
				TextUtils.getCapsMode("", 0, 0) - 49,
				fieldName)
			InjectionUtil.setField(Accordion::class.java, accordion, (fieldName[0] as String).intern(), config)
			accordion.componentType = parcel.readString()

			val uptime = SystemClock.elapsedRealtime()
			fieldName = arrayOfNulls(1)
			decodeChars(
				(1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar(),
				TextUtils.indexOf("", '0', 0) + 12,
				197 - View.resolveSize(0, 0),
				fieldName)
			InjectionUtil.setField(Component::class.java, accordion, (fieldName[0] as String).intern(), parcel.readString())

			val accessibility = `Accessibility$$Parcelable`.read(parcel, identity)
			fieldName = arrayOfNulls(1)
			decodeBytes(
				-1060591136 - Color.blue(0),
				(TextUtils.indexOf("", "") + 37).toShort(),
				219342044 - KeyEvent.normalizeMetaState(0),
				TextUtils.indexOf("", "").toByte(),
				TextUtils.getOffsetAfter("", 0) - 49,
				fieldName)
			InjectionUtil.setField(Component::class.java, accordion, (fieldName[0] as String).intern(), accessibility)

			val details = `LinkDetails$$Parcelable`.read(parcel, identity)
			fieldName = arrayOfNulls(1)
			decodeChars(
				(51716 - Color.blue(0)).toChar(),
				(ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 11,
				TextUtils.getCapsMode("", 0, 0) + 208,
				fieldName)
			InjectionUtil.setField(Component::class.java, accordion, (fieldName[0] as String).intern(), details)
			accordion.experienceType = parcel.readString()

			// A null name leaves placement null. A non-null name goes through Enum.valueOf, which
			// throws IllegalArgumentException for a name that Placement does not declare.
			val placementValue = parcel.readString()
			val placement: Enum<*>?
			if (placementValue == null) {
				val step = stateCounter + 21
				stateCursor = step % 128
				placement = null
			} else {
				placement = java.lang.Enum.valueOf(Placement::class.java, placementValue)
			}

			val otherMaxVolume = AudioTrack.getMaxVolume()
			fieldName = arrayOfNulls(1)
			decodeBytes(
				-1060591123 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
				(TextUtils.indexOf("", "", 0) + 110).toShort(),
				219342060 - (if (otherMaxVolume > 0f) 1 else if (otherMaxVolume == 0f) 0 else -1),
				(Process.myPid() shr 22).toByte(),
				(ViewConfiguration.getTouchSlop() shr 8) - 49,
				fieldName)
			InjectionUtil.setField(Component::class.java, accordion, (fieldName[0] as String).intern(), placement)

			val minVolume = AudioTrack.getMinVolume()
			fieldName = arrayOfNulls(1)
			decodeChars(
				(Process.getGidForName("") + 35891).toChar(),
				15 - KeyEvent.normalizeMetaState(0),
				219 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
				fieldName)
			// fromParcel reads the component list that toParcel wrote at the end of write.
			InjectionUtil.setField(Component::class.java, accordion, (fieldName[0] as String).intern(), ItemListParcelConverter().fromParcel(parcel))
			// Maps the id read from the parcel to the finished object, so later back-references
			// with that id resolve to it.
			identity.put(id, accordion)
			return accordion
		}

		// Decodes a string of the given length from the char table, starting at offset, through reflectively loaded helpers.
		private fun decodeChars(key: Char, length: Int, offset: Int, out: Array<Any?>) {
			// IntBox holds the loop index so the reflective helper can advance it. The loop
			// condition reads only cursor.value, so each loop ends only if that helper changes it.
			val cursor = IntBox()
			val values = LongArray(length)
			cursor.value = 0
			val step = counterB + 53
			counterA = step % 128
			while (cursor.value < length) {
				val loopStep = counterA + 123
				counterB = loopStep % 128
				val index = cursor.value
				// Reads the character at offset + index. An offset outside arrayCharacters throws
				// ArrayIndexOutOfBoundsException.
				val encoded = arrayCharacters!![offset + index]
				val mixed = try {
					// Each helper is looked up by a numeric key. If the lookup returns null, the
					// helper is obtained from ReflectionCache.resolve with the listed arguments.
					// It is then invoked as a static method, hence the null receiver.
					var method = ReflectionCache.lookup(660603269)
					if (method == null) {
						val zero: Byte = 0
						method = ReflectionCache.resolve(
							(ViewConfiguration.getScrollBarSize() shr 8) + 30,
							KeyEvent.getDeadChar(0, 0) + 771,
							(38418 - TextUtils.indexOf("", "")).toChar(),
							-1012313643,
							false,
							decodeName(zero, zero.toInt(), (zero.toInt() or 0x34).toByte()),
							arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
					}
					(method as Method).invoke(null, encoded.code) as Long
				} catch (e: Throwable) {
					// Method.invoke wraps a helper's own exception in InvocationTargetException,
					// so rethrowing the cause surfaces the original error.
					throw e.cause ?: e
				}
				val position = index.toLong()
				val seed = seedLong
				// The second helper combines the first result with the index, seedLong and the
				// key's char code into the value stored for this index.
				val scrambled = try {
					var method = ReflectionCache.lookup(-2045371220)
					if (method == null) {
						val maxVolume = AudioTrack.getMaxVolume()
						method = ReflectionCache.resolve(
							32 - Color.red(0),
							View.MeasureSpec.makeMeasureSpec(0, 0) + 192,
							(65161 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)).toChar(),
							1658801404,
							false,
							"",
							arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
					}
					(method as Method).invoke(null, mixed, position, seed, key.code) as Long
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				values[index] = scrambled
				// the helper advances the cursor
				try {
					var method = ReflectionCache.lookup(-1967682321)
					if (method == null) {
						val zero: Byte = 0
						method = ReflectionCache.resolve(
							17 - (KeyEvent.getMaxKeyCode() shr 16),
							2183 - KeyEvent.getDeadChar(0, 0),
							(32849 - Color.argb(0, 0, 0, 0)).toChar(),
							1853807807,
							false,
							decodeName(zero, zero.toInt(), zero),
							arrayOf<Class<*>?>(Any::class.java, Any::class.java))
					}
					(method as Method).invoke(null, cursor, cursor)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			// The second pass narrows each long to a char. toInt().toChar() keeps the low 16 bits,
			// so 0x10041, for example, becomes 0x41.
			val chars = CharArray(length)
			// The cursor is reset because the first loop left it at length. The same advance
			// helper, under the same lookup key, drives this loop.
			cursor.value = 0
			while (cursor.value < length) {
				chars[cursor.value] = values[cursor.value].toInt().toChar()
				try {
					var method = ReflectionCache.lookup(-1967682321)
					if (method == null) {
						val zero: Byte = 0
						method = ReflectionCache.resolve(
							16 - TextUtils.lastIndexOf("", '0', 0, 0),
							View.MeasureSpec.getSize(0) + 2183,
							(32849 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
							1853807807,
							false,
							decodeName(zero, zero.toInt(), zero),
							arrayOf<Class<*>?>(Any::class.java, Any::class.java))
					}
					(method as Method).invoke(null, cursor, cursor)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			// The result is passed back through out[0], and callers cast it to String.
			out[0] = String(chars)
		}

		// Decodes a string from the byte or short table, chaining each char on the previous one.
		private fun decodeBytes(position: Int, addend: Short, salt: Int, mask: Byte, lengthKey: Int, out: Array<Any?>) {
			// DecodeState carries the read position, the running index and the previous and
			// current chars between the helper and the loop below.
			val state = DecodeState()
			val builder = StringBuilder()
			val seed = seedCount
			// A helper derives the character count from lengthKey and seedCount. A result of -1
			// selects the table-based fallback below.
			var count = try {
				var method = ReflectionCache.lookup(-1843677316)
				if (method == null) {
					val quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0)
					val zero: Byte = 0
					method = ReflectionCache.resolve(
						41 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
						1218 - ((Process.getThreadPriority(0) + 20) shr 6),
						(if (quarterSeconds > 0.0) 1 else if (quarterSeconds == 0.0) 0 else -1).toChar(),
						1993533228,
						false,
						decodeName(zero, zero.toInt(), (zero.toInt() or 0x2b).toByte()),
						arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
				}
				(method as Method).invoke(null, lengthKey, seed) as Int
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			val unresolved = if (count == -1) 1 else 0
			// The fallback takes the count from a table entry. It reads arrayBytes, when set, at
			// an index the helper gives; otherwise it reads arrayShorts at position plus a seed.
			// The entry and the seed are each XORed with the same 64-bit constant, and their sum
			// is truncated to byte or short width.
			if (unresolved != 0) {
				val step = counterB + 35
				counterA = step % 128
				var bytes = arrayBytes
				if (bytes != null) {
					val length = bytes.size
					val decoded = ByteArray(length)
					var i = 0
					// Each table byte passes through a helper into a new array. Only the local
					// copy changes; arrayBytes itself is not replaced.
					while (i < length) {
						val value = bytes[i]
						val converted = try {
							var method = ReflectionCache.lookup(821933093)
							if (method == null) {
								val minVolume = AudioTrack.getMinVolume()
								val zero: Byte = 0
								method = ReflectionCache.resolve(
									34 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
									1983 - View.MeasureSpec.getMode(0),
									(8567 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
									-734731147,
									false,
									decodeName(zero, zero.toInt(), (-encodedBytes[1]).toByte()),
									arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
							}
							(method as Method).invoke(null, value.toInt()) as Byte
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						decoded[i] = converted
						i++
						val loopStep = counterB + 123
						counterA = loopStep % 128
					}
					bytes = decoded
				}
				if (bytes != null) {
					val original = arrayBytes
					val positionSeed = seedInt
					val index = try {
						var method = ReflectionCache.lookup(-1843677316)
						if (method == null) {
							val threadTime = SystemClock.currentThreadTimeMillis()
							val first = 42 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
							val otherThreadTime = SystemClock.currentThreadTimeMillis()
							val second = 1219 - (if (otherThreadTime < -1L) -1 else if (otherThreadTime == -1L) 0 else 1)
							val zero: Byte = 0
							method = ReflectionCache.resolve(
								first,
								second,
								(-1 - TextUtils.indexOf("", '0', 0)).toChar(),
								1993533228,
								false,
								decodeName(zero, zero.toInt(), (zero.toInt() or 0x2b).toByte()),
								arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
						}
						(method as Method).invoke(null, position, positionSeed) as Int
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					count = ((original!![index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
							+ (seedCount.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
				} else {
					count = ((arrayShorts!![position + (seedInt.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
							+ (seedCount.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
				}
			}
			// A count of zero or less skips decoding, so out[0] receives an empty string.
			if (count > 0) {
				val step = counterB + 11
				counterA = step % 128
				val start: Int
				val carry: Int
				// The parity of the step picks one of two formulas for the start position. carry
				// adds 1 when the count came from the fallback.
				if (step % 2 != 0) {
					start = position / count % 4 * (seedInt - 4065147637755807431L).toInt()
					carry = if (unresolved == 0) 0 else 1
				} else {
					start = position + count - 2 + (seedInt.toLong() xor 0x386a4e3d0bf406c7L).toInt()
					carry = if (unresolved == 0) 0 else 1
				}
				state.position = start + carry
				val offsetSeed = seedOffset
				// A helper fills state.current with the first character using salt and seedOffset.
				// That character is appended to the StringBuilder the helper returns, which is the
				// builder passed in.
				val first = try {
					var method = ReflectionCache.lookup(1530849184)
					if (method == null) {
						val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
						val first = 22 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
						val second = (Process.myTid() shr 22) + 2043
						val cpuTime = Process.getElapsedCpuTime()
						val zero: Byte = 0
						method = ReflectionCache.resolve(
							first,
							second,
							(12291 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar(),
							-1074284560,
							false,
							decodeName(zero, zero.toInt(), (zero.toInt() or 0x2e).toByte()),
							arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java))
					}
					(method as Method).invoke(null, state, salt, offsetSeed, builder)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				(first as StringBuilder).append(state.current)
				state.previous = state.current
				// The XORed local copy only decides which table the loop reads. The loop rereads
				// arrayBytes itself and applies the XOR to each entry.
				var bytes = arrayBytes
				if (bytes != null) {
					val length = bytes.size
					val decoded = ByteArray(length)
					for (i in 0 until length) {
						decoded[i] = (bytes[i].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
					}
					bytes = decoded
				}
				val hasBytes = if (bytes != null) 1 else 0
				state.index = 1
				// Each of the remaining count - 1 chars is the previous char plus ((entry +
				// addend) truncated, xor mask), and entries are read backward as position
				// decrements. For example, previous code 100, entry 3, addend 2 and mask 0 give
				// 105. An error in one char therefore shifts every later one.
				while (state.index < count) {
					val loopStep = counterA + 79
					counterB = loopStep % 128
					// An even step throws ArithmeticException instead of decoding. Otherwise the
					// short table is used when arrayBytes is null, and the byte table when it is
					// set.
					if (loopStep % 2 == 0) {
						throw ArithmeticException("/ by zero")
					} else if (hasBytes == 0) {
						val value = (arrayShorts!![state.position--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
						state.current = (state.previous.code + ((value + addend).toShort().toInt() xor mask.toInt())).toChar()
					} else {
						val value = (arrayBytes!![state.position--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
						state.current = (state.previous.code + ((value + addend).toByte().toInt() xor mask.toInt())).toChar()
					}
					builder.append(state.current)
					state.previous = state.current
					state.index++
				}
			}
			out[0] = builder.toString()
		}

		/**
		 * Sets the tables and seeds that the decoders read. It is called from the companion's
		 * first init block.
		 */
		private fun initKeys() {
			arrayCharacters = charArrayOf()
			seedLong = -5171724543219745284L
			seedInt = 885215415
			seedCount = 200541943
			seedOffset = -115794622
			arrayBytes = byteArrayOf()
		}

		// Builds the name of a reflective helper from the encoded byte table.
		private fun decodeName(start: Byte, length: Int, first: Byte): String {
			// Every call in this class passes length 0, so last is 0. The loop then stores the
			// single byte first + 65 and returns a one-character string without reading source.
			// For longer lengths, each following byte is the previous one minus the next source
			// entry, starting past index 3 - 3 * start.
			var index = 3 - start * 3
			var value = first + 65
			val source = encodedBytes
			val last = length * 4
			val result = ByteArray(last + 1)
			var pos: Int
			if (source == null) {
				value = -value + last
				pos = 0
			} else {
				pos = 0
			}
			while (true) {
				result[pos] = value.toByte()
				index++
				if (pos == last) {
					// The java.lang.String(bytes, hibyte) constructor builds each char with hibyte
					// 0 as the high byte and the stored byte as the low byte.
					return java.lang.String(result, 0).toString()
				}
				pos++
				value = -source[index] + value
			}
		}
	}
}
