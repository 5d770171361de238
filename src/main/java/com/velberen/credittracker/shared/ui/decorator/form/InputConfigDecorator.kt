/*
 * Holds one form input's configuration (input type, placeholder, initial value and currency) and
 * compares instances by those four values. Instances come from the constructor or from create,
 * which fills in defaults when the details or their type name are absent. toString puts a label
 * before each field. The nested PieceDecoder produces each label: DecodeState.prepare builds a
 * character array, and two methods looked up by reflection rewrite it one character at a time.
 */
package com.velberen.credittracker.shared.ui.decorator.form

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.credittracker.api.model.page.form.InputDetails
import com.velberen.credittracker.api.model.page.form.InputType
import com.velberen.credittracker.shared.util.computeOrGet
import o.MediaBrowserCompat
import runtime.DecodeState
import java.lang.reflect.Method

class InputConfigDecorator(val type: InputType = InputType.NUMBER, val placeholderText: String? = null, val initialValue: Int? = null, val currencyType: String? = null) {


	companion object {

		/**
		 * A null InputDetails is handed to computeOrGet with defaultDetails() as its fallback, and
		 * so is a null type name with NUMBER's name. A null placeholder becomes "", so this path
		 * never stores a null placeholder, unlike the constructor default.
		 */
		fun create(inputDetails: InputDetails?): InputConfigDecorator {
			val details = inputDetails.computeOrGet { defaultDetails() }
			return InputConfigDecorator(
				InputType.fromValue(details.inputType?.type.computeOrGet { defaultTypeName() }),
				details.placeholderText ?: "",
				details.initialValue,
				details.currencyType
			)
		}

		private fun defaultTypeName(): String = InputType.NUMBER.type

		private fun defaultDetails(): InputDetails = InputDetails()
	}


	/**
	 * Builds five label-plus-field pairs and then one last label with no field, each label chosen
	 * by an index computed from a platform call.
	 */
	override fun toString(): String = kotlin.run {
		val builder = java.lang.StringBuilder()
		builder.append(PieceDecoder.piece(ViewConfiguration.getMaximumFlingVelocity() shr 16)).append(type)
		val maxVolume = AudioTrack.getMaxVolume()
		// The index is one minus the sign of maxVolume: a positive volume gives 0, zero gives 1
		// and a negative volume gives 2.
		builder.append(PieceDecoder.piece(1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1))).append(placeholderText)
		builder.append(PieceDecoder.piece(TextUtils.getCapsMode("", 0, 0))).append(initialValue)
		builder.append(PieceDecoder.piece(1 - SystemClock.currentThreadTimeMillis().compareTo(-1L))).append(currencyType)
		builder.append(PieceDecoder.piece(Process.myPid() shr 22)).toString()
	}


	/**
	 * Uses the same four fields as equals, each null counting as 0, so equal instances always hash
	 * alike.
	 */
	override fun hashCode(): Int = kotlin.run {
		var result = type.hashCode()
		result = result * 31 + (placeholderText?.hashCode() ?: 0)
		result = result * 31 + (initialValue?.hashCode() ?: 0)
		result = result * 31 + (currencyType?.hashCode() ?: 0)
		result

	}


	override fun equals(other: Any?): Boolean = kotlin.run {
		if (this === other) return true
		if (other !is com.velberen.credittracker.shared.ui.decorator.form.InputConfigDecorator) return false
		val that = other as com.velberen.credittracker.shared.ui.decorator.form.InputConfigDecorator
		if (type != that.type) return false
		if (placeholderText != that.placeholderText) return false
		if (initialValue != that.initialValue) return false
		if (currencyType != that.currencyType) return false
		true
	}

	/**
	 * A single shared object, so decodeKey is shared by every piece call.
	 */
	private object PieceDecoder {
		private val nameBytes = byteArrayOf()
		private const val blockSize = 16
		private var decodeKey = 2472310079679434006L

		/**
		 * Interning makes repeated requests for the same label return one shared String instance.
		 */
		fun piece(nr: Int): String {
			return decryptString(key = "", nr = nr).intern()
		}
		private fun decryptString(key: String? = "", nr: Int): String {
			val state = DecodeState()
			// The first four characters of the prepared array are a mask, and the characters after
			// them are the payload. A null key is treated as an empty character array.
			val decodedArray = DecodeState.prepare(decodeKey xor 0xfd7ea5f3076c89feUL.toLong(), key?.toCharArray() ?: charArrayOf(), nr)
			state.index = 4
			while (state.index < decodedArray.size) {
				state.offset = state.index - 4
				val index = state.index
				// Each payload character is XORed with mask character index % 4. For example,
				// index 6 uses mask slot 2.
				val mixed = (decodedArray[state.index].code xor decodedArray[state.index % 4].code).toLong()
				val offset = state.offset.toLong()
				val cipherKey = decodeKey
				val charValue: Char
				try {
					// the decoding step is resolved reflectively and cached
					var method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
					if (method == null) {
						val seed: Byte = 1
						val shifted = (-seed).toByte()
						method = MediaBrowserCompat.CoroutineDebuggingKt(
							MotionEvent.axisFromString("") + 26,
							MotionEvent.axisFromString("") + 1835,
							(38002 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
							1668763518,
							false,
							decodeLiteral(seed, shifted.toShort(), (shifted + 1).toByte().toInt()),
							arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
						)
					}
					// The looked-up method is called statically with the mixed value, the offset
					// and the key, and its result must be a Char, or the cast throws.
					charValue = (method as Method).invoke(null, mixed, offset, cipherKey) as Char
				} catch (e: Throwable) {
					// Rethrows the wrapped cause of a reflective failure, so callers see the real
					// exception instead of InvocationTargetException.
					throw e.cause ?: e
				}
				// Overwrites the payload slot in place, so the array ends up holding the output.
				decodedArray[index] = charValue
				try {
					// advances the decode state
					var method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
					if (method == null) {
						val seed: Byte = 0
						val shifted = (seed - 1).toByte()
						method = MediaBrowserCompat.CoroutineDebuggingKt(
							TextUtils.getTrimmedLength("") + 31,
							436 - View.MeasureSpec.getMode(0),
							((ViewConfiguration.getScrollBarSize() shr 8) + 31774).toChar(),
							-2022676224,
							false,
							decodeLiteral(seed, shifted.toShort(), (shifted + 1).toByte().toInt()),
							arrayOf<Class<*>>(Any::class.java, Any::class.java)
						)
					}
					(method as Method).invoke(null, state, state)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			// Drops the four mask characters and returns only the payload.
			return String(decodedArray, 4, decodedArray.size - 4)
		}
		/**
		 * Builds key * 2 + 1 bytes. Both callers pass key 0, so size is 1 and the loop returns
		 * after writing its first byte.
		 */
		private fun decodeLiteral(length: Byte, startIndex: Short, key: Int): String {
			var position = startIndex + 4
			val size = key * 2 + 1
			val source = nameBytes
			var current = length * 2 + 118
			val result = ByteArray(size)
			var written = 0
			while (true) {
				val next = written + 1
				result[written] = current.toByte()
				position++
				if (next == size) {
					// This String constructor gives every byte a high byte of zero, mapping each
					// byte straight to one character.
					return java.lang.String(result, 0).toString()
				}
				current += -source[position]
				written = next
			}
		}
	}
}
