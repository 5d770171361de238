/*
 * Moves a GravityButtonAccessibility into and out of an Android Parcel for the Parceler library.
 * writeToParcel and CREATOR hand off to the static write and read, which share an
 * IdentityCollection so that an object met a second time is sent only as its id. The one stored
 * field is read and set by reflection through InjectionUtil. Its name, and the error message, are
 * built at run time by decode, which depends on the keys set when the companion initializes.
 */
package com.velberen.credittracker.api.model.page.gravity.button

import android.graphics.Color
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

import kotlin.math.sign

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

import protection.CharCipherState
import protection.MethodCache

class `GravityButtonAccessibility$$Parcelable`(private val accessibility: GravityButtonAccessibility?) : Parcelable, ParcelWrapper<GravityButtonAccessibility> {
	override fun getParcel() = accessibility

	override fun describeContents() = 0

	/**
	 * A new IdentityCollection is made for each top-level write, so ids are only shared within one
	 * writeToParcel call.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) = write(accessibility, parcel, flags, IdentityCollection())

	companion object {
	// Keys for the encoded strings, set by initKeys()
	private var charKey: Char = '\u0000'
	private var longKey: Long = 0
	private var intKey: Int = 0
	private val nameBytes = byteArrayOf()
	private val MIX_KEY = 0xe14dfb12e767baa0uL.toLong()

	// Companion members initialize in textual order: the key fields get their defaults first, then
	// this block sets them, then CREATOR is built. The keys are therefore in place before any read
	// or write calls decode.
	init {
		initKeys()
	}

	@JvmField
	val CREATOR: Parcelable.Creator<`GravityButtonAccessibility$$Parcelable`> = object : Parcelable.Creator<`GravityButtonAccessibility$$Parcelable`> {
			public override fun createFromParcel(`in`: Parcel): `GravityButtonAccessibility$$Parcelable` {
				// The read gets its own fresh IdentityCollection, matching the fresh one used on
				// the write side.
				return `GravityButtonAccessibility$$Parcelable`(read(`in`, IdentityCollection()))
			}

			public override fun newArray(size: Int): Array<`GravityButtonAccessibility$$Parcelable`?> {
				return arrayOfNulls(size)
			}
		}

	@JvmStatic
	fun write(accessibility: GravityButtonAccessibility?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
		// A result of -1 means the object has not been written yet in this collection; any other
		// value is the id it was given earlier.
		val id = identityMap.getKey(accessibility)
		if (id != -1) {
			// A repeat object is sent as its id alone, with no field data, and read returns the
			// instance it already built for that id.
			parcel.writeInt(id)
			return
		}
		// The id goes first so read can register the instance before reading its field, and the
		// field string must follow in the same order read consumes it.
		parcel.writeInt(identityMap.put(accessibility))
		val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
		val fieldName = decode(ViewConfiguration.getJumpTapTimeout() shr 16, charArrayOf(),
				(elapsedCpuTime.sign + 13737).toChar(), charArrayOf(), charArrayOf()).intern()
		// The field value is passed to writeString, which accepts null, so a missing label
		// round-trips as null.
		parcel.writeString(InjectionUtil.getField(Any::class.java, GravityButtonAccessibility::class.java, accessibility, fieldName) as String?)
	}

	@JvmStatic
	fun read(parcel: Parcel, identityMap: IdentityCollection): GravityButtonAccessibility? {
		// Every record starts with an id, whether or not field data follows.
		val id = parcel.readInt()
		if (identityMap.containsKey(id)) {
			// A reserved id belongs to an instance whose read has not finished, so a
			// back-reference to it cannot be resolved and is rejected with the decoded message.
			if (identityMap.isReserved(id)) {
				val message = decode((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 548440956, charArrayOf(),
						(49740 - Color.red(0)).toChar(), charArrayOf(), charArrayOf()).intern()
				throw ParcelerRuntimeException(message)
			}
			return identityMap.get(id) as GravityButtonAccessibility?
		}
		// The reservation is stored with the new instance before its field is read, so a nested
		// reference to this id is matched during the read.
		val reservation = identityMap.reserve()
		// This relies on the default argument of the data class, which supplies a no-arg
		// constructor with a null label.
		val retVal = GravityButtonAccessibility()
		identityMap.put(reservation, retVal)
		val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
		val fieldName = decode(zoomControlsTimeout.sign - 1, charArrayOf(),
				(13738 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(), charArrayOf(), charArrayOf()).intern()
		// The string is read in the same position write put it, right after the id.
		InjectionUtil.setField(GravityButtonAccessibility::class.java, retVal, fieldName, parcel.readString())
		// Registering under the id read from the parcel lets later records that carry only this id
		// return the same instance.
		identityMap.put(id, retVal)
		return retVal
	}

	private fun initKeys() {
		longKey = -8920330987320614266L
		intKey = -412632416
		charKey = '\ubaa0'
	}

	// Decodes an encoded string; the decoding steps are resolved by reflection
	private fun decode(shift: Int, encoded: CharArray, mask: Char, table: CharArray, seed: CharArray): String {
		// CharCipherState carries the running index and the current char between the reflective
		// steps.
		val state = CharCipherState()
		val keys = CharArray(seed.size)
		val values = CharArray(table.size)
		// The inputs are copied, so the arrays passed in are never changed.
		System.arraycopy(seed, 0, keys, 0, seed.size)
		System.arraycopy(table, 0, values, 0, table.size)
		keys[0] = (keys[0].code xor mask.code).toChar()
		values[2] = (values[2].code + shift.toChar().code).toChar()
		val decoded = CharArray(encoded.size)
		state.index = 0
		while (state.index < encoded.size) {
			val first = try {
				// Each step is first looked up by its number in MethodCache; only on a miss is it
				// loaded with the given arguments.
				var step = MethodCache.get(-753666793)
				if (step == null) {
					val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
					step = MethodCache.load(17 - zoomControlsTimeout.sign, 2247 - Color.blue(0),
							(View.MeasureSpec.getMode(0) + 59293).toChar(), 937076039, false, "",
							arrayOf<Class<*>>(Any::class.java))
				}
				(step as Method).invoke(null, state) as Int
			} catch (e: Throwable) {
				// Unwrapping the cause rethrows the exception raised inside the invoked step
				// rather than the reflection wrapper.
				throw e.cause ?: e
			}
			val second = try {
				var step = MethodCache.get(-1634654498)
				if (step == null) {
					val minVolume = AudioTrack.getMinVolume()
					step = MethodCache.load(((android.os.Process.getThreadPriority(0) + 20) shr 6) + 15,
							597 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
							(TextUtils.indexOf("", '0', 0) + 54783).toChar(), 2052617870, false,
							methodName(2, 0, 0), arrayOf<Class<*>>(Any::class.java))
				}
				(step as Method).invoke(null, state) as Int
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			val keyProduct = keys[state.index % 4].code * 32718
			val tableChar = values[first]
			try {
				var step = MethodCache.get(2027879510)
				if (step == null) {
					val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
					step = MethodCache.load((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 19,
							(KeyEvent.getMaxKeyCode() shr 16) + 801, (zoomControlsTimeout.sign - 1).toChar(), -1676170234,
							false, methodName(1, 0, 0), arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
				}
				(step as Method).invoke(null, state, keyProduct, tableChar.code)
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			val secondProduct = keys[second].code * 32718
			val secondTableChar = values[first]
			val mixedChar = try {
				var step = MethodCache.get(-1971348590)
				if (step == null) {
					step = MethodCache.load((ViewConfiguration.getTapTimeout() shr 16) + 43,
							TextUtils.getTrimmedLength("") + 1259, (View.resolveSizeAndState(0, 0, 0) + 16855).toChar(),
							1857473474, false, methodName(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
				}
				(step as Method).invoke(null, secondProduct, secondTableChar.code) as Char
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			values[second] = mixedChar
			keys[second] = state.current
			val index = state.index
			val encodedChar = encoded[state.index]
			// Each output char XORs the updated key at index second with the encoded char, then
			// with a constant built from longKey, intKey and charKey, each XORed with MIX_KEY and
			// narrowed; the constant is the same for every position.
			decoded[index] = ((keys[second].code xor encodedChar.code).toLong()
					xor (longKey xor MIX_KEY)
					xor (intKey.toLong() xor MIX_KEY).toInt().toLong()
					xor (charKey.code.toLong() xor MIX_KEY).toInt().toChar().code.toLong()).toInt().toChar()
			state.index++
		}
		return String(decoded)
	}

	// Builds the name of a decoding step from nameBytes
	private fun methodName(offset: Int, half: Int, start: Int): String {
		// Every caller passes half 0, so last is 0 and the loop stores value once and returns a
		// one-byte string without reading nameBytes.
		var position = 4 - start * 4
		var value = 69 - offset
		val doubled = half * 2
		val bytes = nameBytes
		val result = ByteArray(1 - doubled)
		val last = 0 - doubled
		var index = 0
		if (bytes == null) {
			value += -position
			position++
		}
		while (true) {
			result[index] = value.toByte()
			if (index == last) {
				return String(result, Charsets.ISO_8859_1)
			}
			val b = bytes[position]
			index++
			value += -b
			position++
		}
	}

	}
}
