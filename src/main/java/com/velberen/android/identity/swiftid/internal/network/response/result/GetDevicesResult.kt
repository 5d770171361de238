/*
 * Models the failure case of a sealed result type as a holder for an optional SwiftIdApiError.
 * Failure keeps the error in a private field and bases equality and hashing on that field alone.
 * Its toString asks decryptInto for a text prefix, then appends the error and a closing
 * parenthesis. decryptInto builds each output char from two working key arrays, a shared
 * CipherState and step methods that ReflectionCache finds by id, or resolves when the lookup
 * returns null. The companion's counters are static and are updated by getError, toString and
 * equals as they run.
 */
package com.velberen.android.identity.swiftid.internal.network.response.result

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.swiftid.internal.data.SwiftIdApiError
import decoder.CipherState
import decoder.ReflectionCache
import java.lang.reflect.Method

sealed class GetDevicesResult {
	class Failure protected constructor() : GetDevicesResult() {
		companion object {
			private val decodeTable = byteArrayOf()
			private val decodeShift = 4
			private var stepCounterA = 0
			private var stepCounterB = 1
			private var flowState = 0
			private var flowCounter = 1
			/**
			 * Mixed into every char decryptInto produces, each first XORed with the same 64-bit
			 * constant.
			 */
			private var key = 5881016633391624663L
			private var keyInt = -412632416
			private var keyChar: Char = '\ubaa0'

			/**
			 * Writes b + 67 as the first byte, then makes each further byte by subtracting the
			 * next decodeTable entry, starting at index 4 - 3 * b2; the length is 1 - 4 * b1
			 * bytes, so with b1 = 0 one byte results and the table is not read.
			 */
			private fun decodeName(b: Byte, b1: Byte, b2: Byte): String  {
				var i: Int = b.toInt()
				val bs: ByteArray? = decodeTable
				val i1: Int = b1.toInt() * 4
				var i2 = 3
				i += 67
				i2 -= b2.toInt() * 3
				val bs1 = ByteArray(1 - i1)
				val i3: Int = 0 - i1
				var i4: Int
				if (bs == null) {
					i4 = 0
					i = -i2 + i3
				} else {
					i4 = 0
				}
				while (true) {
					bs1[i4] = i.toByte()
					if (i4 == i3) {
						break
					}
					i2++
					i += -bs!![i2].toInt()
					i4++
				}
				return String(bs1, Charsets.ISO_8859_1)
			}

			// Decodes cs into os[0]; the key stream steps run through methods resolved by ReflectionCache.
			private fun decryptInto(i: Int, cs: CharArray?, c: Char, cs1: CharArray?, cs2: CharArray?, os: Array<Any?>) {
				// Works on copies cs3 and cs4 of cs2 and cs1, so the caller's arrays are not
				// changed; before the loop the first char of cs3 is XORed with c and the third
				// char of cs4 is raised by i.
				try {
					val i1 = 2 % 2
					val parcel = CipherState()
					val cs3 = CharArray(cs2!!.size)
					val cs4 = CharArray(cs1!!.size)
					System.arraycopy(cs2, 0, cs3, 0, cs2.size)
					System.arraycopy(cs1, 0, cs4, 0, cs1.size)
					cs3[0] = (cs3[0].code xor c.code).toChar()
					cs4[2] = (cs4[2].code + i).toChar()
					val cs5 = CharArray(cs!!.size)
					parcel.index = 0
					while (parcel.index < cs.size) {
						val i2 = stepCounterA + 77
						stepCounterB = i2 % 128
						val i3 = i2 % 2
						var e: Throwable? = null
						// A Throwable from any reflective step is kept in e and ends the block;
						// after it the cause is thrown when present, which unwraps the
						// InvocationTargetException that Method.invoke puts around a failing
						// target.
						run l2@{
							var intValue = 0
							var intValue1 = 0
							try {
								val os1: Array<Any?> = arrayOf(parcel)
								var o1: Any? = ReflectionCache.lookup(-753666793)
								if (o1 == null) {
									val scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay() shr 16
									val maxKeyCode = KeyEvent.getMaxKeyCode() shr 16
									val rgb = Color.rgb(0, 0, 0) + 16836509
									o1 = ReflectionCache.resolve(scrollDefaultDelay + 16, 2247 - maxKeyCode, rgb.toChar(), 937076039, false, "", arrayOf<Class<*>>(Any::class.java))
								}
								intValue = (o1 as Method).invoke(null, *os1) as Int
								val os2: Array<Any?> = arrayOf(parcel)
								var o2: Any? = ReflectionCache.lookup(-1634654498)
								if (o2 == null) {
									val lastIndexOf = TextUtils.lastIndexOf("", '0', 0)
									val keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout() shr 16
									val metaStateMask = KeyEvent.getModifierMetaStateMask()
									val c1 = (54781 - metaStateMask.toByte()).toChar()
									val b = (decodeShift - 4).toByte()
									val b1 = b
									o2 = ReflectionCache.resolve(lastIndexOf + 16, 597 - keyRepeatTimeout, c1, 2052617870, false, decodeName(b, b1, b1), arrayOf<Class<*>>(Any::class.java))
								}
								intValue1 = (o2 as Method).invoke(null, *os2) as Int
							} catch (e1: Throwable) {
								e = e1
								return@l2
							}
							try {
								// The cs3 char at index mod 4, scaled by 32718, and the cs4 char
								// at the slot given by the first step go with parcel to the third
								// step.
								val i4 = cs3[parcel.index % 4].code * 32718
								val c1 = cs4[intValue]
								val os1: Array<Any?> = arrayOfNulls(3)
								os1[2] = c1.code
								os1[1] = i4
								os1[0] = parcel
								var o1: Any? = ReflectionCache.lookup(2027879510)
								if (o1 == null) {
									val green = Color.green(0) + 19
									val maxVolume = AudioTrack.getMaxVolume()
									val c2 = -1 - TextUtils.lastIndexOf("", '0')
									val b = (decodeShift - 3).toByte()
									val b1 = (b - 1).toByte()
									o1 = ReflectionCache.resolve(green, 802 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1), c2.toChar(), -1676170234, false, decodeName(b, b1, b1), arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
								}
								(o1 as Method).invoke(null, *os1)
							} catch (e1: Throwable) {
								e = e1
								return@l2
							}
							var charValue = '\u0000'
							try {
								val i5 = cs3[intValue1].code * 32718
								val c2 = cs4[intValue]
								val os1: Array<Any?> = arrayOfNulls(2)
								os1[1] = c2.code
								os1[0] = i5
								var o1: Any? = ReflectionCache.lookup(-1971348590)
								if (o1 == null) {
									val capsMode = TextUtils.getCapsMode("", 0, 0) + 43
									val keyRepeatTimeout1 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1259
									val indexOf = 16854 - TextUtils.indexOf("", '0')
									val b2 = (decodeShift - 2).toByte()
									val b3 = (b2 - 2).toByte()
									o1 = ReflectionCache.resolve(capsMode, keyRepeatTimeout1, indexOf.toChar(), 1857473474, false, decodeName(b2, b3, b3), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
								}
								charValue = (o1 as Method).invoke(null, *os1) as Char
							} catch (e1: Throwable) {
								e = e1
								return@l2
							}
							// The fourth step's char replaces cs4 at the slot given by the second
							// step, and cs3 at that slot takes parcel.value as it stands after the
							// steps.
							cs4[intValue1] = charValue
							cs3[intValue1] = parcel.value
							val i6 = parcel.index
							val c3 = cs[parcel.index]
							// The input char is XORed with the updated cs3 slot and with key,
							// keyInt and keyChar; keyInt and keyChar are narrowed to Int and Char
							// after their XOR, and the final toChar keeps only the low 16 bits of
							// the whole result.
							cs5[i6] = (cs3[intValue1].code.toLong() xor c3.code.toLong()
									xor (key xor -0x1EB204ED18984560L)
									xor (keyInt.toLong() xor -0x1EB204ED18984560L).toInt().toLong()
									xor (keyChar.code.toLong() xor -0x1EB204ED18984560L).toInt().toChar().code.toLong()).toInt().toChar()
							parcel.index++
							val i8 = stepCounterA + 109
							stepCounterB = i8 % 128
							if (i8 % 2 == 0) {
								val i9 = 5 % 5
							}
						}
						val failure = e
						if (failure != null) {
							if (failure.cause != null) {
								throw failure.cause!!
							}
							throw failure
						}
					}
					val s = String(cs5)
					val i2 = stepCounterA + 47
					stepCounterB = i2 % 128
					if (i2 % 2 == 0) {
						throw NullPointerException()
					}
					// The method returns nothing, so the finished string reaches the caller
					// through os[0].
					os[0] = s
				} catch (s: Throwable) {
					throw rethrow<Throwable>(s)
				}
			}

			/**
			 * The body throws th itself, so the original Throwable leaves unchanged; the
			 * RuntimeException return type only lets a call follow throw.
			 */
			private fun <T : Throwable> rethrow(th: Throwable): RuntimeException {
				throw th
			}
		}

		private var errorField: SwiftIdApiError? = null

		/**
		 * Returns errorField; the arithmetic around it updates the companion counter flowState and
		 * does not change the value returned.
		 */
		fun getError(): SwiftIdApiError? {
			val i = 2 % 2
			val i1 = flowCounter
			val i2 = i1 + 13
			flowState = i2 % 128
			val i3 = i2 % 2
			val i4 = errorField
			val i5 = i1 + 57
			flowState = i5 % 128
			if (i5 % 2 != 0) {
				val i6 = 41 / 0
			}
			return i4
		}

		override fun toString(): String {
			val i = 2 % 2
			// i1 is the sign of the fraction as -1, 0 or 1, and becomes the amount decryptInto
			// adds to the third char of its cs4 copy.
			val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
			val i1 = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
			val cs = CharArray(0)
			val c = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 60019
			val cs1 = CharArray(0)
			val cs2 = CharArray(0)
			val os = arrayOfNulls<Any>(1)
			decryptInto(i1, cs, c.toChar(), cs1, cs2, os)
			// The prefix is interned, then the error, or the text null when it is absent, and ')'
			// are appended.
			val intern = (os[0] as String).intern()
			val s1 = StringBuilder(intern).append(this.errorField).append(')').toString()
			val i2 = flowCounter + 65
			flowState = i2 % 128
			if (i2 % 2 != 0) {
				throw NullPointerException()
			}
			return s1
		}

		override fun hashCode(): Int {
			val i = 2 % 2
			// Follows errorField only, to match equals; a null error hashes to 0.
			return errorField?.hashCode() ?: 0
		}

		override fun equals(other: Any?): Boolean {
			val i = 2 % 2
			if (this === other) {
				val i2 = flowState + 71
				flowCounter = i2 % 128
				if (i2 % 2 == 0) {
					throw NullPointerException()
				}
				return true
			}
			// Failures are equal when their errors are equal by ==, which calls equals on the
			// error and counts two nulls as equal; an object of any other type is unequal.
			if (other is Failure) {
				if (this.errorField == other.errorField) {
					return true
				}
			} else {
				val i3 = flowState + 99
				flowCounter = i3 % 128
				val i4 = i3 % 2
			}
			return false
		}
	}
}
