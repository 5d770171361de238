/*
 * Holds the optional accessibility label of a gravity button, which Jackson maps to the JSON key
 * accessibilityLabel and Parceler wraps for parcels. Unknown JSON keys are ignored, and a null or
 * empty label is left out when serializing. equals and hashCode both depend only on the label.
 * toString places the label between two strings produced by the companion's decode.
 */
package com.velberen.credittracker.api.model.page.gravity.button

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.widget.ExpandableListView

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import java.lang.reflect.Method

import kotlin.math.sign

import org.parceler.Parcel

import protection.MethodCache
import protection.XorCipherState

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcel
data class GravityButtonAccessibility(
		@JsonProperty("accessibilityLabel") val accessibilityLabel: String? = null
) {
	override fun toString(): String {
		val accessibilityLabel = this.accessibilityLabel
		val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
		// A null label is appended as the text null by StringBuilder.append.
		val builder = StringBuilder(decode(-1 - packedPositionForChild.sign, charArrayOf()).intern()).append(accessibilityLabel)
		return builder.append(decode(Color.argb(0, 0, 0, 0), charArrayOf()).intern()).toString()
	}

	/**
	 * A null label hashes to 0, and two instances that are equal by the label check below always
	 * get the same hash.
	 */
	override fun hashCode() = accessibilityLabel?.hashCode() ?: 0

	override fun equals(other: Any?): Boolean {
		if (this === other)
			return true

		if (other !is GravityButtonAccessibility)
			return false

		return accessibilityLabel == other.accessibilityLabel
	}

	companion object {
		// Key for the encoded strings, set by initDecodeKey()
		private var decodeKey: Long = 0
		private val nameBytes = byteArrayOf()

		/**
		 * The key is set here, during companion initialization, so it is in place before toString
		 * first calls decode.
		 */
		init {
			initDecodeKey()
		}

		private fun initDecodeKey() {
			decodeKey = -9178723258138384378L
		}

		// Decodes an encoded string; the decoding steps are resolved by reflection
		private fun decode(seed: Int, encoded: CharArray): String {
			val state = XorCipherState()
			// The first four chars of the prepared array serve as a repeating key, and the decoded
			// text is written from index 4 onward.
			val chars = XorCipherState.prepare(decodeKey xor 0xfd7ea5f3076c89feuL.toLong(), encoded, seed)
			state.index = 4
			while (state.index < chars.size) {
				state.offset = state.index - 4
				val index = state.index
				// For index 6 the char is XORed with chars[2], and position becomes 2, its offset
				// into the output.
				val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
				val position = state.offset.toLong()
				val key = decodeKey
				val decoded = try {
					var step = MethodCache.get(-2017583314)
					if (step == null) {
						step = MethodCache.load(TextUtils.lastIndexOf("", '0') + 26, TextUtils.indexOf("", '0', 0, 0) + 1835,
								(TextUtils.lastIndexOf("", '0', 0, 0) + 38003).toChar(), 1668763518, false,
								methodName(0, 1, -1), arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
					}
					(step as Method).invoke(null, mixed, position, key) as Char
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				chars[index] = decoded
				// Nothing else in the loop changes state.index, so the loop only ends if this step
				// moves it forward.
				try {
					var step = MethodCache.get(1673083216)
					if (step == null) {
						val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
						step = MethodCache.load(-16777185 - Color.rgb(0, 0, 0), elapsedCpuTime.sign + 435,
								AndroidCharacter.getMirror('0') + 31726, -2022676224, false,
								methodName(0, 0, -1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
					}
					(step as Method).invoke(null, state, state)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			// The four leading key chars are dropped, so the result has chars.size minus 4
			// characters.
			return String(chars, 4, chars.size - 4)
		}

		// Builds the name of a decoding step from nameBytes
		private fun methodName(count: Int, seed: Int, start: Int): String {
			val bytes = nameBytes
			var position = start + 4
			// Both callers pass count 0, so length is 1 and the first value, 118 plus twice seed,
			// is returned without reading nameBytes.
			val length = count * 3 + 1
			var value = seed * 2 + 118
			val result = ByteArray(length)
			var index = 0
			if (bytes == null) {
				value += length
			}
			while (true) {
				position++
				result[index] = value.toByte()
				if (++index == length) {
					return String(result, Charsets.ISO_8859_1)
				}
				value += bytes[position]
			}
		}
	}
}
