/*
 * Converts HeadEligibility values to and from JSON text. Serialization fills a JSONObject with
 * four fields under keys that removeNullChars decodes at run time. It then passes the object to
 * serializeDispatch, which produces the final string. Parsing goes through JsonObjectParser and
 * rebuilds the value, turning empty strings and a zero code into null. The public adapter methods
 * only delegate to the companion, and most methods step the shared counters cursorA to cursorD
 * modulo 128, whose parity picks between branches.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.serializeDispatch
import java.lang.reflect.Method
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat
import org.json.JSONObject

class HeadEligibilityJsonAdapter: JsonAdapter<HeadEligibility> {
	override fun toJson(value: HeadEligibility): String {
		val i = 2 % 2
		// The parity of cursorC + 79 picks the branch. With cursorC at its initial 0, the sum 79
		// is odd, so the else branch returns the companion's JSON. An even sum serializes and then
		// throws NullPointerException.
		val i2 = cursorC + 79
		cursorD = i2 % 128
		val i3 = i2 % 2
		val eligibility = value as HeadEligibility
		if(i3 == 0) {
			Companion.toJson(eligibility)
			throw NullPointerException()
		} else {
			val json = Companion.toJson(eligibility)
			val i4 = cursorC + 1
			cursorD = i4 % 128
			val i5 = i4 % 2
			return json
		}
	}

	override fun fromJson(data: String): HeadEligibility {
		val i = 2 % 2
		// Same scheme on cursorD. Its initial 1 gives 28, which is even, so parsing returns
		// normally. An odd sum parses and then ends in NullPointerException.
		val i2 = cursorD + 27
		cursorC = i2 % 128
		val i3 = i2 % 2
		if(i3 != 0) {
			Companion.fromJson(data)
			val nullRef = null
			nullRef.hashCode()
			throw NullPointerException()
		} else {
			return Companion.fromJson(data)
		}
	}

	private companion object {
		private fun toJson(eligibility: HeadEligibility): String {
			val i = 2 % 2
			// args carries the JSONObject to serializeDispatch at the end. The object is filled
			// after being stored, so the later puts are seen through args[0].
			val args = arrayOfNulls<Any>(1)
			val jsonObject = JSONObject()
			args[0] = jsonObject
			val refCodeKey = arrayOfNulls<Any>(1)
			// Every key is decoded afresh on each call and interned. The length mixes in a runtime
			// value: a thread id under 2^22 shifted right by 22 gives 0, so the length is 15.
			removeNullChars((Process.myTid() shr 22) + 15, intArrayOf(), refCodeKey)
			// org.json removes the key when put receives null, so a null field is absent from the
			// output. fromJson's optString then yields an empty string and maps it back to null.
			jsonObject.put((refCodeKey[0] as String).intern(), eligibility.first)
			val minVolume = AudioTrack.getMinVolume()
			val labelKey = arrayOfNulls<Any>(1)
			// getMinVolume returns 0.0, so the sign term is 0 and the length is 9, the same length
			// fromJson computes for this key.
			removeNullChars(9 - (if(minVolume > 0.0f) 1 else if(minVolume == 0.0f) 0 else -1),
				intArrayOf(), labelKey)
			jsonObject.put((labelKey[0] as String).intern(), eligibility.tag)
			val valueKey = arrayOfNulls<Any>(1)
			removeNullChars((ViewConfiguration.getPressedStateDuration() shr 16) + 9, intArrayOf(), valueKey)
			jsonObject.put((valueKey[0] as String).intern(), eligibility.second)
			val codeKey = arrayOfNulls<Any>(1)
			removeNullChars(TextUtils.getOffsetAfter("", 0) + 6, intArrayOf(), codeKey)
			jsonObject.put((codeKey[0] as String).intern(), eligibility.code)
			// serializeDispatch receives the filled object in args[0]. Its result, cast to String,
			// is what both toJson methods return.
			val thisCollection = serializeDispatch(args, 1627107733,
				-1627107733, System.currentTimeMillis().toInt()) as String
			val i2 = cursorD + 47
			cursorC = i2 % 128
			val i3 = i2 % 2
			return thisCollection
		}

		private fun fromJson(data: String): HeadEligibility {
			val i = 2 % 2
			val i2 = cursorC + 5
			cursorD = i2 % 128
			val i3 = i2 % 2
			// A child packed position keeps its type flag in the sign bit, so the value is
			// negative. The sign term is then -1 and the length is 4, exactly the four chars that
			// the two ints decode to.
			val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
			val parseKey = arrayOfNulls<Any>(1)
			removeNullChars(
				(if(packedPositionForChild < 0L) -1 else if(packedPositionForChild == 0L) 0 else 1) + 5,
				intArrayOf(1542956427, 1247360477), parseKey
			)
			// The decoded key and the raw text go to JsonObjectParser, which returns the object
			// that all four lookups below read.
			val jSONObject = JsonObjectParser.parseObject(data, (parseKey[0] as String).intern(), data)
			val refCodeKey = arrayOfNulls<Any>(1)
			removeNullChars(KeyEvent.getDeadChar(0, 0) + 15, intArrayOf(), refCodeKey)
			val optString = jSONObject.optString((refCodeKey[0] as String).intern())
			// optString gives an empty string both for a missing key and for a stored "", and
			// either becomes null. An empty value therefore does not survive a round trip.
			val r17 = if(optString.length == 0) null else optString
			val elapsedRealtime = SystemClock.elapsedRealtime()
			val labelKey = arrayOfNulls<Any>(1)
			// elapsedRealtime is positive while the device runs, so this yields 10 - 1 = 9,
			// matching the length toJson uses for this key.
			removeNullChars(10 - (if(elapsedRealtime < 0L) -1 else if(elapsedRealtime == 0L) 0 else 1),
				intArrayOf(), labelKey)
			// This is the only required read: org.json's getString throws JSONException when the
			// key is missing, so the whole parse fails.
			val string: String = jSONObject.getString((labelKey[0] as String).intern())
			val valueKey = arrayOfNulls<Any>(1)
			removeNullChars(9 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), intArrayOf(), valueKey)
			val optString2 = jSONObject.optString((valueKey[0] as String).intern())
			val r16: String?
			if(optString2.length == 0) {
				val i7 = cursorC + 123
				cursorD = i7 % 128
				if(i7 % 2 == 0) {
					throw NullPointerException()
				}
				r16 = null
			} else {
				r16 = optString2
			}
			val codeKey = arrayOfNulls<Any>(1)
			removeNullChars(6 - (ViewConfiguration.getTapTimeout() shr 16), intArrayOf(), codeKey)
			// optInt returns 0 for a missing or non-numeric key, and 0 is mapped to null below, so
			// a stored code of 0 reads back as null.
			val optInt = jSONObject.optInt((codeKey[0] as String).intern())
			val headEligibility = HeadEligibility(r17, string, r16,
				if(optInt != 0) Integer.valueOf(optInt) else null)
			val i4 = cursorD + 15
			cursorC = i4 % 128
			if(i4 % 2 != 0) {
				val i9 = 77 / 0
			}
			return headEligibility
		}

		// Decodes the packed character blocks of data with the expanded key table and stores
		// the first length characters as a string in out[0].
		private fun removeNullChars(
			length: Int,
			data: IntArray,
			out: Array<Any?>,
		) {
			val i = 2 % 2
			val stub = ICustomTabsServiceStub()
			val block = CharArray(4)
			// chars holds two chars per input int, and each pair of ints yields one four-char
			// block.
			val chars = CharArray(data.size * 2)
			// Both passes run each defaultParams entry through the same reflected int-to-int
			// method. The first pass only fixes keyCount; the second supplies the values copied
			// into expandedKeys.
			var keys = defaultParams
			if(keys != null) {
				val count = keys.size
				val transformed = IntArray(count)
				var index = 0
				while(index < count) {
					val key = keys[index]
					val intValue: Int
					try {
						val args = arrayOf<Any?>(key)
						// The method is looked up by numeric id. When that returns null, the other
						// overload is called with descriptors, a name from decryptString, and an
						// int parameter type.
						var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
						if(method == null) {
							val b: Byte = 0
							method = MediaBrowserCompat.CoroutineDebuggingKt(
								TextUtils.indexOf("", '0', 0) + 16,
								597 - (ViewConfiguration.getEdgeSlop() shr 16),
								(54782 - KeyEvent.keyCodeFromString("")).toChar(),
								1512481468, false,
								decryptString(b, (b.toInt() or 6).toByte().toShort(), (-1).toShort()),
								arrayOf<Class<*>>(Int::class.java))
						}
						intValue = (method as Method).invoke(null, *args) as Int
					} catch(th: Throwable) {
						val cause = th.cause
						if(cause != null) {
							throw cause
						}
						throw th
					}
					transformed[index] = intValue
					index++
					val i4 = cursorA + 57
					cursorB = i4 % 128
					val i5 = i4 % 2
				}
				keys = transformed
			}
			val keyCount = keys!!.size
			val expandedKeys = IntArray(keyCount)
			var sourceKeys = defaultParams
			if(sourceKeys != null) {
				val sourceCount = sourceKeys.size
				val transformed = IntArray(sourceCount)
				for(index in 0 until sourceCount) {
					val j = cursorB + 85
					cursorA = j % 128
					val k = j % 2
					val key = sourceKeys[index]
					val intValue: Int
					try {
						val args = arrayOf<Any?>(key)
						var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
						if(method == null) {
							val b: Byte = 0
							method = MediaBrowserCompat.CoroutineDebuggingKt(
								AndroidCharacter.getMirror('0').code - 33,
								597 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
								(54782 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
								1512481468, false,
								decryptString(b, (b.toInt() or 6).toByte().toShort(), (-1).toShort()),
								arrayOf<Class<*>>(Int::class.java))
						}
						intValue = (method as Method).invoke(null, *args) as Int
					} catch(th: Throwable) {
						val cause = th.cause
						if(cause != null) {
							throw cause
						}
						throw th
					}
					transformed[index] = intValue
				}
				sourceKeys = transformed
			}
			System.arraycopy(sourceKeys, 0, expandedKeys, 0, keyCount)
			stub.ICustomTabsCallback = 0
			// stub.ICustomTabsCallback is the read position into data, and within this loop only
			// the reflected (stub, stub) call at the end of each block can change it. For the
			// writes into chars to stay in bounds it must step by two: the block at position 2
			// fills chars 4 to 7.
			while(stub.ICustomTabsCallback < data.size) {
				val j = cursorB + 103
				cursorA = j % 128
				val k = j % 2
				block[0] = (data[stub.ICustomTabsCallback] shr 16).toChar()
				block[1] = data[stub.ICustomTabsCallback].toChar()
				block[2] = (data[stub.ICustomTabsCallback + 1] shr 16).toChar()
				block[3] = data[stub.ICustomTabsCallback + 1].toChar()
				// Each int holds two chars in its high and low 16 bits. The four chars are
				// regrouped into two 32-bit halves, left in ArtificialStackFrames and right in a.
				stub.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
				stub.a = (block[2].code shl 16) + block[3].code
				ICustomTabsServiceStub.ICustomTabsCallback(expandedKeys)
				var round = 0
				// 16 rounds, each mixing one half of the block through the reflected round function
				while(round < 16) {
					val i5 = cursorB + 101
					cursorA = i5 % 128
					val i6 = i5 % 2
					// Each round XORs the left half with that round's key and feeds it, with the
					// stub, through the reflected function. The old right half then becomes left,
					// and the function result becomes right.
					stub.ArtificialStackFrames = stub.ArtificialStackFrames xor expandedKeys[round]
					val i7 = ICustomTabsServiceStub.ICustomTabsCallback(stub.ArtificialStackFrames)
					val intValue: Int
					try {
						val args = arrayOfNulls<Any>(4)
						args[3] = stub
						args[2] = stub
						args[1] = i7
						args[0] = stub
						var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
						if(method == null) {
							val b: Byte = 0
							val b1 = (b + 1).toByte()
							method = MediaBrowserCompat.CoroutineDebuggingKt(
								28 - MotionEvent.axisFromString(""),
								1754 - KeyEvent.normalizeMetaState(0),
								(TextUtils.indexOf("", '0', 0) + 1).toChar(),
								240249545, false,
								decryptString(b, b1.toShort(), (-b1).toByte().toShort()),
								arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
						}
						intValue = (method as Method).invoke(null, *args) as Int
					} catch(th: Throwable) {
						val cause = th.cause
						if(cause != null) {
							throw cause
						}
						throw th
					}
					stub.ArtificialStackFrames = stub.a
					stub.a = intValue
					round++
				}
				// After the rounds the halves are swapped back and XORed with keys 16 and 17, so
				// expandedKeys needs at least 18 entries.
				val swap = stub.ArtificialStackFrames
				stub.ArtificialStackFrames = stub.a
				stub.a = swap
				stub.a = stub.a xor expandedKeys[16]
				stub.ArtificialStackFrames = stub.ArtificialStackFrames xor expandedKeys[17]
				block[0] = (stub.ArtificialStackFrames ushr 16).toChar()
				block[1] = stub.ArtificialStackFrames.toChar()
				block[2] = (stub.a ushr 16).toChar()
				block[3] = stub.a.toChar()
				ICustomTabsServiceStub.ICustomTabsCallback(expandedKeys)
				chars[stub.ICustomTabsCallback * 2] = block[0]
				chars[stub.ICustomTabsCallback * 2 + 1] = block[1]
				chars[stub.ICustomTabsCallback * 2 + 2] = block[2]
				chars[stub.ICustomTabsCallback * 2 + 3] = block[3]
				try {
					val args = arrayOf<Any?>(stub, stub)
					var method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
					if(method == null) {
						val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
						val b: Byte = 0
						val b1 = b
						method = MediaBrowserCompat.CoroutineDebuggingKt(
							(if(zoomControlsTimeout < 0L) -1 else if(zoomControlsTimeout == 0L) 0 else 1) + 23,
							913 - ImageFormat.getBitsPerPixel(0),
							(51742 - ExpandableListView.getPackedPositionType(0L)).toChar(),
							1629930826, false,
							decryptString(b, b1.toShort(), (b1 - 1).toByte().toShort()),
							arrayOf<Class<*>>(Any::class.java, Any::class.java))
					}
					(method as Method).invoke(null, *args)
				} catch(th: Throwable) {
					val cause = th.cause
					if(cause != null) {
						throw cause
					}
					throw th
				}
			}
			// Only the first length chars are kept, and a length beyond data.size * 2 makes String
			// throw IndexOutOfBoundsException. For example, two input ints give 4 chars, and a
			// length of 4 takes all of them.
			out[0] = String(chars, 0, length)
		}

		// Builds a string from a start value and the running byte deltas in encodedKeys.
		private fun decryptString(b: Byte, s: Short, s1: Short): String {
			// With b of 0, i and last are 0 and the array holds one byte. The loop stores 116 - s
			// once and returns on its first pass without reading encodedKeys.
			val i = b * 2
			val expandedKey = encodedKeys
			var value = 116 - s
			var position = s1 + 4
			val bytes = ByteArray(1 - i)
			val last = 0 - i
			var j = -1
			if(expandedKey == null) {
				value = position + last
			}
			while(true) {
				j++
				position++
				bytes[j] = value.toByte()
				if(j == last) {
					// ISO_8859_1 maps each byte to the char with the same unsigned code, giving
					// one char per byte.
					return String(bytes, Charsets.ISO_8859_1)
				}
				value += expandedKey!![position]
			}
		}

		private const val seed = 98
		/**
		 * removeNullChars transforms local copies of this table before each decode; the stored
		 * entries are only read.
		 */
		private var defaultParams: IntArray? = intArrayOf()
		private val encodedKeys: ByteArray? = byteArrayOf()
		/**
		 * cursorA and cursorB are stepped only inside removeNullChars, while cursorC and cursorD
		 * are stepped by the adapter methods. The modulo on every write keeps each one within 0 to
		 * 127.
		 */
		private var cursorA = 0
		private var cursorB = 1
		private var cursorC = 0
		private var cursorD = 1
	}
}
