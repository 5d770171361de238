/*
 * Models a two-case result: a Success object with no data and a Failure holding an optional
 * SwiftIdApiError. Failure compares and hashes by that error alone, and its toString gets a text
 * prefix from decryptInto before appending the error and ')'. decryptInto maps each key char
 * through a method from ReflectionCache, turns keyInt into an offset the same way, then reads one
 * of three index arrays and subtracts the offset from each looked-up char. flagA and flagB choose
 * the array, and static counters are updated by the getter, toString and equals.
 */
package com.velberen.android.identity.swiftid.internal.network.response.result

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.swiftid.internal.data.SwiftIdApiError
import decoder.IndexCursor
import decoder.ReflectionCache
import java.lang.reflect.Method

sealed class SimpleResult {
	object Success : SimpleResult() {
		private var flowState = 0
		private var flowCounter = 1

		/**
		 * Sets flowCounter from flowState: (s and 0x51) + ((s xor 0x51) or (s and 0x51)) equals s
		 * + 0x51, so with flowState 0 the sum is 81, which is odd, and flowCounter becomes 81.
		 */
		init {
			val state = flowState
			val i = state and 0x51
			val i1 = state xor 0x51 or i
			val i2 = (i and i1) + (i1 or i)
			flowCounter = i2 % 128
			if (i2 % 2 == 0) {
				throw NullPointerException()
			}
		}
	}

	class Failure protected constructor() : SimpleResult() {

		companion object {
			private val decodeTable = byteArrayOf()
			private val decodeShift = 1
			private var stepCounterA = 0
			private var stepCounterB = 1
			private var flowState = 0
			private var flowCounter = 1
			/**
			 * Chars that decryptInto maps one by one before using them as the lookup table; when
			 * null the mapping is skipped.
			 */
			private var key: CharArray? = charArrayOf()
			private var keyInt = 1089839290
			private var flagA = true
			private var flagB = true

			/**
			 * The first byte is 104 - 2 * i, and each later byte subtracts the next decodeTable
			 * entry, starting at index b + 5; the length is 1 - 2 * s, and the callers here pass s
			 * = 0, giving one byte with no table read.
			 */
			private fun decodeName(i: Int, b: Byte, s: Short) : String  {
				val bs: ByteArray? = decodeTable
				var i1 = 104 - i * 2
				var i2 = b + 4
				val i3 = 1 - s * 2
				val bs1 = ByteArray(i3)
				var i4: Int
				if (bs == null) {
					i1 = -i1 + i2
					i4 = 0
				} else {
					i4 = 0
				}
				while (true) {
					bs1[i4] = i1.toByte()
					i4++
					i2++
					if (i4 == i3) {
						return String(bs1, Charsets.ISO_8859_1)
					}
					i1 = -bs!![i2] + i1
				}
			}

			// Decodes one of the index arrays into objArr[0]; the cursor is advanced through a method resolved by ReflectionCache.
			private fun decryptInto(i: Int, iArr: IntArray?, bArr: ByteArray?, cArr: CharArray?, objArr: Array<Any?>) {
				try {
					val i2 = 2 % 2
					val cursor = IndexCursor()
					var cArr2 = key
					if (cArr2 != null) {
						val cArr3 = CharArray(cArr2.size)
						// Each key char goes through the resolved one-int method, and the results
						// fill a new array, so key itself is not changed.
						for (i3 in cArr2.indices) {
							val c = cArr2[i3]
							val charValue = try {
								val os: Array<Any?> = arrayOf(c.code)
								var method1 = ReflectionCache.lookup(-266190856)
								if (method1 == null) {
									method1 = ReflectionCache.resolve(AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 25, 2200 - (ViewConfiguration.getWindowTouchSlop() shr 8), (55234 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(), 350973864, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
								}
								(method1 as Method).invoke(null, *os) as Char
							} catch (th: Throwable) {
								// Method.invoke wraps a failure of its target, so the cause is
								// thrown when present, otherwise the Throwable itself.
								if (th.cause != null) {
									throw th.cause!!
								}
								throw th
							}
							cArr3[i3] = charValue
						}
						val i4 = stepCounterA + 9
						stepCounterB = i4 % 128
						if (i4 % 2 == 0) {
							val i5 = 3 % 4
						}
						cArr2 = cArr3
					}
					val intValue = keyInt
					// x comes from passing keyInt to another resolved method and is subtracted
					// from every output char.
					val x = try {
						val method = arrayOf<Any?>(intValue)
						val method1 = ReflectionCache.lookup(1596886212)
						((method1 ?: ReflectionCache.resolve((android.os.Process.myTid() shr 22) + 40, 118 - TextUtils.getOffsetAfter("", 0), (31112 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(), -1142432620, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))) as Method).invoke(null, *method) as Int
					} catch (th: Throwable) {
						if (th.cause != null) {
							throw th.cause!!
						}
						throw th
					}
					// With flagA set, bArr is read back to front: for a size of 3, outputs 0, 1
					// and 2 use bArr[2], bArr[1] and bArr[0], each plus i, as indexes into cArr2.
					// This loop never raises cursor.index itself; it ends only when the resolved
					// two-argument method advances the cursor.
					if (flagA) {
						val i4 = stepCounterB + 5
						stepCounterA = i4 % 128
						val intValue2 = i4 % 2
						cursor.second = bArr!!.size
						val cArr4 = CharArray(cursor.second)
						cursor.index = 0
						while (cursor.index < cursor.second) {
							cArr4[cursor.index] = (cArr2!![bArr[cursor.second - 1 - cursor.index] + i].code - x).toChar()
							try {
								val os2: Array<Any?> = arrayOf(cursor, cursor)
								var method2 = ReflectionCache.lookup(-48914213)
								if (method2 == null) {
									val i5 = (ViewConfiguration.getScrollBarSize() shr 8) + 34
									val i6 = KeyEvent.normalizeMetaState(0) + 1983
									val c = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 8567).toChar()
									val i7 = decodeShift
									val b = (-i7).toByte()
									method2 = ReflectionCache.resolve(i5, i6, c, 433909899, false, decodeName((i7 - 1).toByte().toInt(), b, (b + 1).toByte().toShort()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
								}
								(method2 as Method).invoke(null, *os2)
							} catch (th: Throwable) {
								if (th.cause != null) {
									throw th.cause!!
								}
								throw th
							}
						}
						objArr[0] = String(cArr4)
						return
					}
					// Reached only with flagA clear; flagB clear selects iArr, read back to front
					// with i subtracted from each index, and here the loop raises cursor.index
					// itself.
					if (!flagB) {
						cursor.second = iArr!!.size
						val cArr5 = CharArray(cursor.second)
						cursor.index = 0
						while (cursor.index < cursor.second) {
							cArr5[cursor.index] = (cArr2!![iArr[cursor.second - 1 - cursor.index] - i].code - x).toChar()
							cursor.index++
							val i6 = stepCounterA + 7
							stepCounterB = i6 % 128
							val intValue2 = i6 % 2
						}
						objArr[0] = String(cArr5)
						return
					}
					// Otherwise cArr supplies the indexes as char codes, and every pass hands the
					// cursor to the resolved method to advance it.
					cursor.second = cArr!!.size
					val cArr6 = CharArray(cursor.second)
					cursor.index = 0
					while (true) {
						if (cursor.index >= cursor.second) {
							objArr[0] = String(cArr6)
							return
						}
						val i7 = stepCounterB + 115
						stepCounterA = i7 % 128
						// The parity of stepCounterB + 115 picks the arm: the odd arm reads cArr
						// at (second shr 1) * index and adds i, the even arm reads it back to
						// front and subtracts i.
						if (i7 % 2 != 0) {
							cArr6[cursor.index] = (cArr2!![cArr[(cursor.second shr 1) * cursor.index].code + i].code - x).toChar()
							try {
								val os2: Array<Any?> = arrayOf(cursor, cursor)
								var method2 = ReflectionCache.lookup(-48914213)
								if (method2 == null) {
									val i8 = 34 - (ViewConfiguration.getEdgeSlop() shr 16)
									val i9 = 1983 - (ViewConfiguration.getPressedStateDuration() shr 16)
									val c = (8566 - android.os.Process.getGidForName("")).toChar()
									val i10 = decodeShift
									val b = (-i10).toByte()
									method2 = ReflectionCache.resolve(i8, i9, c, 433909899, false, decodeName((i10 - 1).toByte().toInt(), b, (b + 1).toByte().toShort()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
								}
								(method2 as Method).invoke(null, *os2)
							} catch (th: Throwable) {
								if (th.cause != null) {
									throw th.cause!!
								}
								throw th
							}
							continue
						}
						cArr6[cursor.index] = (cArr2!![cArr[cursor.second - 1 - cursor.index].code - i].code - x).toChar()
						try {
							val os2: Array<Any?> = arrayOf(cursor, cursor)
							var method2 = ReflectionCache.lookup(-48914213)
							if (method2 == null) {
								val i8 = TextUtils.getCapsMode("", 0, 0) + 34
								val i9 = TextUtils.indexOf("", '0', 0) + 1984
								val c = (ImageFormat.getBitsPerPixel(0) + 8568).toChar()
								val i10 = decodeShift
								val b = (-i10).toByte()
								method2 = ReflectionCache.resolve(i8, i9, c, 433909899, false, decodeName((i10 - 1).toByte().toInt(), b, (b + 1).toByte().toShort()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
							}
							(method2 as Method).invoke(null, *os2)
						} catch (th: Throwable) {
							if (th.cause != null) {
								throw th.cause!!
							}
							throw th
						}
					}
				} catch (s2: Throwable) {
					throw rethrow<Throwable>(s2)
				}
			}

			/**
			 * Throws th directly, so the original Throwable leaves unchanged; the RuntimeException
			 * return type only lets a call follow throw.
			 */
			private fun <T : Throwable> rethrow(th: Throwable): RuntimeException { throw th }
		}

		/**
		 * The reported error; null is accepted by toString, hashCode and equals.
		 */
		private var error: SwiftIdApiError? = null

		/**
		 * Returns error; the arithmetic before it updates the companion counter flowState.
		 */
		val errorValue: SwiftIdApiError?
			get() {
				val i = 2 % 2
				val i1 = flowCounter + 5
				flowState = i1 % 128
				if (i1 % 2 != 0) {
					throw NullPointerException()
				}
				return this.error
			}

		override fun toString(): String {
			val i = 2 % 2
			val elapsedRealtime = SystemClock.elapsedRealtime()
			// i2 is 126 plus the sign of elapsedRealtime, so 127 once the clock is above zero;
			// decryptInto adds or subtracts it as the offset i on each index.
			val i2 = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 126
			val bArr = ByteArray(0)
			val objArr: Array<Any?> = arrayOfNulls<Any?>(1)
			decryptInto(i2, null, bArr, null, objArr)
			// The prefix is interned and followed by the error, or the text null, and ')'.
			val intern = (objArr[0] as String).intern()
			val sb = StringBuilder(intern)
			sb.append(this.error)
			sb.append(')')
			val s1 = sb.toString()
			val i3 = flowState + 65
			flowCounter = i3 % 128
			val i4 = i3 % 2
			return s1
		}

		override fun hashCode(): Int {
			val i = 2 % 2
			// Depends on error only, to match equals; a null error gives 0.
			return error?.hashCode() ?: 0
		}

		override fun equals(other: Any?): Boolean {
			val i = 2 % 2
			if (this === other) {
				return true
			}
			// An object of another type is unequal; two Failures are equal when their errors match
			// by ==, so two null errors count as equal.
			if (!(other is Failure)) {
				flowState = (flowCounter + 73) % 128
				val i2 = (flowCounter + 73) % 2
			} else {
				if (this.error == other.error) {
					flowState = (flowCounter + 109) % 128
					if ((flowCounter + 109) % 128 % 2 != 0) {
						val i3 = 97 / 0
					}
					return true
				}
			}
			return false
		}
	}
}
