/*
 * Holds four string values, the last of which may be null, and gives them back through accessor
 * methods along with equality, hashing and text conversion. Each of these methods also writes at
 * least one of two counters kept in the companion object, so calls on any instance change state
 * that all instances share. hashCode passes the field hashes through StringIntHasher.dispatch in a
 * chain. toString places the fields between four labels, and decodeString builds each label at run
 * time. decodeString finds its helper methods through reflection, reads XOR-masked companion
 * tables, and takes a string argument for those lookups from decodeName.
 */
package com.velberen.android.identity.challenge.network.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

/**
 * The first three values are non-null Strings and only the fourth may be null; the constructor
 * stores them as given without further checks.
 */
class ValidatePinNetworkRequestPayload(private val firstValueField: String, private val secondValueField: String, private val thirdValueField: String, private val fourthValueField: String?) {

     /**
      * Returns the first value unchanged and sets counterB to (counterA + 119) % 128. For example,
      * it gives 119 while counterA is still 0, and it leaves counterA alone.
      */
     fun firstValue(): String {
          val zero = 2 % 2
          val next = counterA + 119
          counterB = next % 128
          val parity = next % 2
          val value = firstValueField
          if (parity == 0) {
               val trap = 7 / 0
          }
          return value
     }

     /**
      * Returns the second value and moves both counters. With counterA at 0, counterB becomes 53
      * and counterA becomes (53 + 37) % 128 = 90, so later calls on any instance start from a
      * different counterA.
      */
     fun secondValue(): String {
          val zero = 2 % 2
          val next = counterA + 53
          val stored = next % 128
          counterB = stored
          val parity = next % 2
          val value = this.secondValueField
          val after = stored + 37
          counterA = after % 128
          val afterParity = after % 2
          return value
     }

     /**
      * Returns the third value. counterB is written twice, and only the second write, (counterA +
      * 71) % 128, remains, because both sums start from the same counterA read into base.
      */
     fun thirdValue(): String {
          val zero = 2 % 2
          val base = counterA
          val next = base + 21
          counterB = next % 128
          val parity = next % 2
          val value = thirdValueField
          val after = base + 71
          counterB = after % 128
          val afterParity = after % 2
          return value
     }

     /**
      * Returns the fourth value, which may be null; the only counter it writes is counterB, set to
      * (counterA + 71) % 128.
      */
     fun fourthValue(): String? {
          val zero = 2 % 2
          val next = counterA + 71
          counterB = next % 128
          val parity = next % 2
          val value = fourthValueField
          if (parity == 0) {
               val trap = 66 / 0
          }
          return value
     }

     /**
      * Delegates to computeHash with this instance wrapped in a one-element array. The Int cast
      * holds because hashOf returns the Int sum of combined and lastHash.
      */
     override fun hashCode(): Int {
          return computeHash(arrayOf<Any?>(this), -1558397963, 1558397963, System.identityHashCode(this)) as Int
     }

     /**
      * Compares in a fixed order: reference identity, then type, then the first, second, third and
      * fourth fields. Field comparisons use Kotlin's ==, so two null fourth values count as equal.
      */
     override fun equals(other: Any?): Boolean {
          val i = 2 % 2
          val i2 = counterA + 43
          counterB = i2 % 128
          val i3 = i2 % 2
          if (this === other) 
               return true
          if (other !is ValidatePinNetworkRequestPayload) 
               return false
          if (firstValueField != other.firstValueField) {
               val i4 = counterB + 125
               counterA = i4 % 128
               return i4 % 2 != 0
          }
          // A differing second value ends the comparison with false and leaves both counters
          // unchanged.
          if (secondValueField != other.secondValueField) {
               return false
          }
          if (thirdValueField != other.thirdValueField) {
               val i5 = counterA + 77
               counterB = i5 % 128
               val i6 = i5 % 2
               return false
          }
          if (fourthValueField == other.fourthValueField) {
               val i7 = counterB + 111
               counterA = i7 % 128
               if (i7 % 2 != 0) {
                    val trap = 23 / 0
               }
               return true
          }
          return false
     }

     /**
      * Builds label1 + first + label2 + second + label3 + third + label4 + fourth + ')', and a
      * separate decodeString call produces each label. StringBuilder appends a null fourth value
      * as the text null.
      */
     override fun toString(): String {
          val zero = 2 % 2
          // Each of the five decodeString arguments is a large constant offset adjusted by an
          // Android call on a fixed input, so it comes out the same on every call as long as those
          // platform calls do.
          val key1 = View.MeasureSpec.getSize(0).toByte()
          val start1 = 1922823932 - KeyEvent.normalizeMetaState(0)
          val shift1 = Drawable.resolveOpacity(0, 0).toShort()
          val step1 = -1881479044 - TextUtils.getTrimmedLength("")
          val elapsedRealtime = SystemClock.elapsedRealtime()
          // The three-way comparison reduces elapsedRealtime to its sign, -1, 0 or 1, so seed1 is
          // -113, -114 or -115.
          val seed1 = -114 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
          val part1: Array<Any?> = arrayOfNulls(1)
          decodeString(key1, start1, shift1, step1, seed1, part1)
          // decodeString returns its result through part1[0], and intern() swaps it for the pooled
          // instance of the same text.
          val prefix = (part1[0] as String).intern()
          val sb = StringBuilder(prefix).append(firstValueField)
          // Shifting a ViewConfiguration value right by 24 or 16 bits leaves 0 for any value below
          // 2^24 or 2^16, so these terms change the arguments only for very large platform values.
          val key2 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toByte()
          val start2 = 1922823969 - (ViewConfiguration.getPressedStateDuration() shr 16)
          val shift2 = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toShort()
          val step2 = -1881479086 - View.resolveSizeAndState(0, 0, 0)
          val seed2 = -115 - (ViewConfiguration.getWindowTouchSlop() shr 8)
          val part2: Array<Any?> = arrayOfNulls(1)
          decodeString(key2, start2, shift2, step2, seed2, part2)
          val sb2 = sb.append((part2[0] as String).intern()).append(secondValueField)
          val key3 = (ViewConfiguration.getFadingEdgeLength() shr 16).toByte()
          // getMirror returns a character that is not mirrored unchanged, so '0' gives code 48 and
          // start3 = 1922823981.
          val start3 = AndroidCharacter.getMirror('0').code + 1922823933
          val shift3 = Color.green(0).toShort()
          val step3 = -1881479086 - TextUtils.indexOf("", "", 0)
          val seed3 = (ViewConfiguration.getScrollDefaultDelay() shr 16) - 115
          val part3: Array<Any?> = arrayOfNulls(1)
          decodeString(key3, start3, shift3, step3, seed3, part3)
          val sb3 = sb2.append((part3[0] as String).intern()).append(thirdValueField)
          val key4 = KeyEvent.keyCodeFromString("").toByte()
          val start4 = 1922823999 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
          val minVolume = AudioTrack.getMinVolume()
          // The comparison reduces the float volume to its sign, so shift4 is -1, 0 or 1.
          val shift4 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toShort()
          val step4 = -1881479086 - Drawable.resolveOpacity(0, 0)
          val seed4 = -115 - TextUtils.indexOf("", "", 0)
          val part4: Array<Any?> = arrayOfNulls(1)
          decodeString(key4, start4, shift4, step4, seed4, part4)
          val obj = sb3.append((part4[0] as String).intern()).append(fourthValueField).append(')').toString()
          val i20 = counterB + 53
          counterA = i20 % 128
          if (i20 % 2 != 0) {
               val trap = 50 / 0
          }
          return obj
     }

     /**
      * Everything here is static and shared by every instance and by every thread that uses the
      * class.
      */
     companion object {
          /**
           * decodeString and decodeName choose their branches by checking these two arrays for
           * null: decodeShorts starts null and nameBytes starts empty.
           */
          private val decodeShorts: ShortArray? = null
          private val nameBytes: ByteArray? = byteArrayOf()
          private val nameSeed: Int = 140
          private var decodeCounterA = 0
          private var decodeCounterB = 1
          /**
           * Every write to counterA and counterB takes a non-negative sum % 128, so both always
           * stay in 0..127.
           */
          private var counterA = 0
          private var counterB = 1
          /**
           * decodeString passes these three keys raw to the reflective helpers, and it also XORs
           * offsetKey and lengthKey with 0x386a4e3d0bf406c7 before using them in index and length
           * arithmetic.
           */
          private var offsetKey = -2037379133
          private var lengthKey = 200541877
          private var stepKey = 2077298973
          /**
           * decodeString reads this table backwards from a computed position when it assembles
           * characters; it starts as an empty array.
           */
          private var decodeBytes: ByteArray? = byteArrayOf()

          /**
           * Returns hashOf(args) boxed as Any. args[0] must be a ValidatePinNetworkRequestPayload,
           * or the cast in hashOf throws ClassCastException.
           */
          @JvmStatic
          fun computeHash(args: Array<Any?>, dispatchKey: Int, dispatchCheck: Int, identity: Int): Any {
               return hashOf(args)
          }

          /**
           * The first field's hash times a multiplier seeds a dispatch call on the second field.
           * That call's Int result seeds a second call on the third field, and the fourth field's
           * hash is added at the end.
           */
          private fun hashOf(args: Array<Any?>): Any {
               var lastHash = 0
               val payload = args[0] as ValidatePinNetworkRequestPayload
               val zero = 2 % 2
               val next = counterA + 59
               counterB = next % 128
               val combined: Int
               val fourth: String?
               if (next % 2 == 0) {
                    val thirdArgs = arrayOfNulls<Any>(2)
                    val secondArgs = arrayOfNulls<Any>(2)
                    val firstHash = payload.firstValueField.hashCode()
                    secondArgs[0] = payload.secondValueField
                    val seed = firstHash * 39
                    secondArgs[1] = seed
                    // The Int cast throws ClassCastException if dispatch returns anything else.
                    val partial = StringIntHasher.dispatch(secondArgs, -555845646, 555845646, seed) as Int
                    thirdArgs[0] = payload.thirdValueField
                    thirdArgs[1] = partial
                    combined = StringIntHasher.dispatch(thirdArgs, -555845646, 555845646, partial) as Int
                    fourth = payload.fourthValueField
                    // lastHash stays 0 for a null fourth value, so null adds nothing to the sum.
                    if (fourth != null) {
                         lastHash = fourth.hashCode()
                    } else {
                         val step = counterA + 113
                         counterB = step % 128
                         val parity = step % 2
                    }
               } else {
                    val thirdArgs = arrayOfNulls<Any>(2)
                    val secondArgs = arrayOfNulls<Any>(2)
                    val firstHash = payload.firstValueField.hashCode()
                    secondArgs[0] = payload.secondValueField
                    // For example, a first value whose hashCode is 2 gives seed 62, which is
                    // stored in secondArgs[1] and also passed as the last dispatch argument. Int
                    // multiplication wraps on overflow.
                    val seed = firstHash * 31
                    secondArgs[1] = seed
                    val partial = StringIntHasher.dispatch(secondArgs, -555845646, 555845646, seed) as Int
                    thirdArgs[0] = payload.thirdValueField
                    thirdArgs[1] = partial
                    combined = StringIntHasher.dispatch(thirdArgs, -555845646, 555845646, partial) as Int
                    fourth = payload.fourthValueField
                    if (fourth != null) {
                         lastHash = fourth.hashCode()
                    } else {
                         val step = counterA + 113
                         counterB = step % 128
                         val parity = step % 2
                    }
               }
               // The final addition wraps on overflow, like the multiplication.
               return combined + lastHash
          }

          // Decodes an encoded string through reflectively resolved helpers and stores it in out[0].
          private fun decodeString(xorKey: Byte, start: Int, shift: Short, step: Int, lengthSeed: Int, out: Array<Any?>) {
               // Works in two phases. First it gets the output length from a reflective helper
               // called with (lengthSeed, lengthKey), and if that returns -1 it recomputes the
               // length from the masked tables. Then a second helper supplies the first character,
               // and a loop derives each further character from the one before it.
               val zero = 2 % 2
               val state = ICustomTabsCallback_Parcel()
               val builder = StringBuilder()
               val lengthKeyValue = lengthKey
               var length: Int = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = lengthKeyValue
                    args[0] = lengthSeed
                    // The Method is fetched by calling the single-int overload with a key. Only
                    // when that returns null is the seven-argument overload called, with a
                    // decodeName string and a signature of two int parameters.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    if (method == null) {
                         val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                         val lookupLength = 41 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                         val threadTime = SystemClock.currentThreadTimeMillis()
                         val lookupOffset = 1219 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                         val lookupKey = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                         val nameByte: Byte = 0
                         val nameShift = nameByte
                         method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey, 1993533228, false,
                              decodeName(nameByte.toInt(), nameShift.toShort(), nameShift.toInt()),
                              arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Int
               } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, and rethrowing the cause lets callers see the
                    // helper's own exception. Failures with no cause, such as a bad cast, are
                    // rethrown as they are.
                    throw e.cause ?: e
               }
               val extraStep: Int
               // A length of -1 sets extraStep to 1. That triggers the recomputation below and
               // also moves the start position by one in the later index calculation.
               if (length == -1) {
                    val next = decodeCounterB + 121
                    decodeCounterA = next % 128
                    val parity = next % 2
                    extraStep = 1
               } else {
                    extraStep = 0
               }
               if (extraStep != 0) {
                    val next = decodeCounterB + 19
                    decodeCounterA = next % 128
                    var bytes: ByteArray?
                    if (next % 2 != 0) {
                         bytes = decodeBytes
                         val trap = 40 / 0
                    } else {
                         bytes = decodeBytes
                    }
                    // Each table byte goes through a one-int reflective helper, and the Byte
                    // results fill a fresh array of the same size; decodeBytes itself is not
                    // reassigned.
                    if (bytes != null) {
                         val size = bytes.size
                         val decoded = ByteArray(size)
                         var index = 0
                         while (index < size) {
                              val raw = bytes[index]
                              val value: Byte = try {
                                   val args = arrayOf<Any?>(raw.toInt())
                                   var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                   if (method == null) {
                                        val lookupLength = TextUtils.indexOf("", '0', 0, 0) + 35
                                        val lookupOffset = ImageFormat.getBitsPerPixel(0) + 1984
                                        val lookupKey = (Color.rgb(0, 0, 0) + 16785783).toChar()
                                        val nameByte: Byte = 0
                                        val nameShift = (nameByte + 1).toByte()
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey, -734731147, false,
                                             decodeName(nameByte.toInt(), nameShift.toShort(), (nameShift - 1).toByte().toInt()),
                                             arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                                   }
                                   (method as Method).invoke(null, *args) as Byte
                              } catch (e: Throwable) {
                                   throw e.cause ?: e
                              }
                              decoded[index] = value
                              index++
                         }
                         bytes = decoded
                    }
                    // bytes is non-null here whenever decodeBytes is, so the decodeShorts branch
                    // runs only when decodeBytes is null.
                    if (bytes != null) {
                         val table = decodeBytes
                         val offsetKeyValue = offsetKey
                         // The table index comes from the same helper key used for the length,
                         // this time called with (start, offsetKey).
                         val tableIndex: Int = try {
                              val args = arrayOfNulls<Any>(2)
                              args[1] = offsetKeyValue
                              args[0] = start
                              var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                              if (method == null) {
                                   val lookupLength = 41 - View.MeasureSpec.getSize(0)
                                   val lookupOffset = View.MeasureSpec.getSize(0) + 1218
                                   val lookupKey = TextUtils.indexOf("", "", 0, 0).toChar()
                                   val nameByte: Byte = 0
                                   val nameShift = nameByte
                                   method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey, 1993533228, false,
                                        decodeName(nameByte.toInt(), nameShift.toShort(), nameShift.toInt()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                              }
                              (method as Method).invoke(null, *args) as Int
                         } catch (e: Throwable) {
                              throw e.cause ?: e
                         }
                         // The table entry and lengthKey are each XORed with the 64-bit mask and
                         // narrowed, and their sum is cut to a Byte, so the new length lies in
                         // -128..127.
                         length = ((table!![tableIndex].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                              + (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                    } else {
                         // The same computation over decodeShorts, indexed by start plus the
                         // unmasked offsetKey and cut to a Short, so the length lies in
                         // -32768..32767.
                         length = ((decodeShorts!![start + (offsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                              + (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                    }
               }
               // A length of 0 or less skips all output, and out[0] receives an empty string.
               if (length > 0) {
                    // Reading starts at the last element of the range: start + length - 2, plus
                    // the unmasked offsetKey, plus extraStep. For example, start 10, length 5, an
                    // unmasked offset of 0 and extraStep 0 give position 13, and the loop then
                    // reads 13, 12, 11 and 10.
                    state.ArtificialStackFrames = start + length - 2 + (offsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt() + extraStep
                    val stepKeyValue = stepKey
                    // The four-argument helper receives the state object, step, stepKey and
                    // builder. The character the state object holds afterwards is appended to the
                    // returned StringBuilder and becomes the base for the loop.
                    val result: Any? = try {
                         val args = arrayOfNulls<Any>(4)
                         args[3] = builder
                         args[2] = stepKeyValue
                         args[1] = step
                         args[0] = state
                         var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                         if (method == null) {
                              val lookupLength = 20 - android.os.Process.getGidForName("")
                              val lookupOffset = 2043 - (ViewConfiguration.getScrollBarSize() shr 8)
                              val lookupKey = (12290 - ExpandableListView.getPackedPositionType(0L)).toChar()
                              val nameByte: Byte = 0
                              val nameShift = (nameByte + 3).toByte()
                              method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey, -1074284560, false,
                                   decodeName(nameByte.toInt(), nameShift.toShort(), (nameShift - 3).toByte().toInt()),
                                   arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java))
                         }
                         (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                         throw e.cause ?: e
                    }
                    (result as StringBuilder).append(state.ICustomTabsCallbackStub)
                    state.a = state.ICustomTabsCallbackStub
                    var bytes: ByteArray? = decodeBytes
                    if (bytes != null) {
                         val next = decodeCounterB + 103
                         decodeCounterA = next % 128
                         val parity = next % 2
                         val size = bytes.size
                         val decoded = ByteArray(size)
                         for (index in 0 until size) {
                              val loopNext = decodeCounterB + 109
                              decodeCounterA = loopNext % 128
                              val loopParity = loopNext % 2
                              decoded[index] = (bytes[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                         }
                         bytes = decoded
                    }
                    // useBytes is 1 whenever decodeBytes is non-null, which makes the loop read
                    // the byte table instead of decodeShorts.
                    val useBytes = if (bytes != null) 1 else 0
                    state.ICustomTabsCallback = 1
                    // The counter runs from 1 to length - 1, and the read position falls by one on
                    // each step.
                    while (state.ICustomTabsCallback < length) {
                         if (useBytes != 0) {
                              val encoded = (decodeBytes!![state.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                              // Each character is the previous character's code plus the XOR of
                              // xorKey with (entry + shift) cut to a Byte. For example, a previous
                              // code of 100, an unmasked entry of 5, shift 0 and xorKey 1 give 5
                              // xor 1 = 4, so the next code is 104.
                              state.ICustomTabsCallbackStub = (state.a.code + ((encoded + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                         } else {
                              val encoded = (decodeShorts!![state.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                              // Works like the byte branch, except that the sum wraps at 16 bits
                              // before the XOR.
                              state.ICustomTabsCallbackStub = (state.a.code + ((encoded + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                         }
                         builder.append(state.ICustomTabsCallbackStub)
                         // Because each new character is carried forward, every output character
                         // depends on all earlier ones, so one different entry changes every
                         // character after it.
                         state.a = state.ICustomTabsCallbackStub
                         state.ICustomTabsCallback++
                    }
               }
               // out[0] is set even when no characters were produced, so callers can always cast
               // it to String.
               out[0] = builder.toString()
          }

          /**
           * Builds a byte array whose first byte is valueArg + 108. Each later byte is the
           * previous one minus nameBytes[index], with index starting at 2 * indexArg + 4. The
           * String constructor with high byte 0 turns each byte into a char from its low 8 bits.
           */
          private fun decodeName(lengthArg: Int, valueArg: Short, indexArg: Int): String {
               var value = valueArg + 108
               // Every call here passes lengthArg 0, which gives a size of 1, so the loop stores
               // one byte and returns before reading nameBytes. A lengthArg of 1 or more gives a
               // negative size and throws at array creation.
               val length = 1 - lengthArg * 3
               var index = indexArg * 2 + 4
               val source = nameBytes
               val result = ByteArray(length)
               var position: Int
               // When nameBytes is null, the first byte is set to length minus the start index
               // instead, and the index moves up by one.
               if (source == null) {
                    value = length + -index
                    index++
                    position = 0
               } else {
                    position = 0
               }
               while (true) {
                    val nextPosition = position + 1
                    result[position] = value.toByte()
                    if (nextPosition == length) {
                         return java.lang.String(result, 0).toString()
                    }
                    // The subtraction is done in Int, and toByte at the next store wraps the
                    // running value to 8 bits.
                    value += -source!![index]
                    index++
                    position = nextPosition
               }
          }
     }
}
