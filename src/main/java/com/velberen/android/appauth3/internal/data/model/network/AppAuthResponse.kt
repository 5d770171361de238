/*
 * Models the outcome of an app-auth network call as a sealed result: Success carries a String
 * value, and Failure.Unexpected carries a Throwable. Both compare and hash only by their single
 * payload. Failure is itself a separate sealed class and does not extend AppAuthResponse;
 * Unexpected extends AppAuthResponse directly, so a check such as `is Failure` on an
 * AppAuthResponse never matches. Each toString wraps its payload between a prefix and a suffix
 * built at run time by a private decode function in its companion. That function fetches helper
 * methods from MethodCache by id, loads them on a miss with a name from lookupName, and invokes
 * them reflectively for each character.
 */
package com.velberen.android.appauth3.internal.data.model.network

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import decoding.CharDecodeState
import o.IntBox
import decoding.MethodCache
import java.lang.reflect.Method

/**
 * [AppAuthResponse] is a sealed class that represents the result of an
 * app-auth network call.
 */
internal sealed class AppAuthResponse {

   /**
    * [Success] represents a successful response.
    *
    * @property value The value contained within the response.
    */
   class Success(val value: String) : AppAuthResponse() {
      /**
       * The hash comes from value alone, which keeps it consistent with equals: two Success
       * objects holding equal strings give the same hash.
       */
      override fun hashCode(): Int = value.hashCode()

      /**
       * Equality is structural on value, and any object that is not a Success, including a
       * Failure.Unexpected, is unequal.
       */
      override fun equals(other: Any?): Boolean {
         if (this === other) return true
         if (other !is Success) return false
         return value == other.value
      }

      override fun toString(): String {
         // The key, length and offset given to decode are computed from platform calls, and decode
         // uses them to read its slice of CHARS.
         val firstKey = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
         val firstLength = 21 - (KeyEvent.getMaxKeyCode() shr 16)
         val firstOffset = TextUtils.lastIndexOf("", '0') + 1
         // intern() returns the pooled instance of the decoded prefix, so repeated toString calls
         // share one String object.
         val prefix = decode(firstKey, firstLength, firstOffset).intern()
         // The payload sits between the decoded prefix and the decoded suffix that the next lines
         // append.
         val builder = StringBuilder(prefix).append(value)
         val secondKey = (30521 - ImageFormat.getBitsPerPixel(0)).toChar()
         val secondLength = 1 - TextUtils.getOffsetAfter("", 0)
         val secondOffset = Color.argb(0, 0, 0, 0) + 21
         return builder.append(decode(secondKey, secondLength, secondOffset).intern()).toString()
      }

      /**
       * The companion holds the tables and helpers that only toString uses.
       */
      private companion object {
         private val NAME_BYTES = byteArrayOf()
         private const val NAME_SEED = 181
         private val CHARS = charArrayOf()
         private const val DECODE_KEY = -7570586434670301781L

         /**
          * Decodes [length] characters of [CHARS] starting at [offset] through
          * reflectively resolved helpers.
          */
         private fun decode(key: Char, length: Int, offset: Int): String {
            // IntBox holds the loop index so it can be passed by reference. Inside this loop, only
            // the reflective helper called with (box, box) changes box.value, so the loop ends
            // only because that helper advances it.
            val box = IntBox()
            // decoded receives one Long per output character in the first pass, and the second
            // pass turns these into chars.
            val decoded = LongArray(length)
            box.value = 0
            while (box.value < length) {
               val index = box.value
               // offset + length must stay within CHARS, or this read throws
               // ArrayIndexOutOfBoundsException.
               val encoded = CHARS[offset + index]
               val mixed = try {
                  // Each helper is looked up by a fixed id. On a miss it is loaded with the listed
                  // arguments and then invoked as a static method with a null receiver.
                  var method = MethodCache.find(660603269)
                  if (method == null) {
                     val first = (NAME_SEED and 3).toByte()
                     val second = (first - 1).toByte()
                     method = MethodCache.load(
                        30 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 771,
                        (Process.getGidForName("") + 38419).toChar(),
                        -1012313643,
                        false,
                        lookupName(first.toShort(), second.toShort(), second.toShort()),
                        arrayOf<Class<*>>(Integer.TYPE)
                     )
                  }
                  (method as Method).invoke(null, encoded.code) as Long
               } catch (e: Throwable) {
                  // Method.invoke wraps a failure from the helper in an InvocationTargetException.
                  // Rethrowing the cause surfaces the helper's own error, and the wrapper itself
                  // is rethrown when there is no cause.
                  throw e.cause ?: e
               }
               // The second helper combines the first result with the position, DECODE_KEY and key
               // to give this character's final code.
               val result = try {
                  var method = MethodCache.find(-2045371220)
                  if (method == null) {
                     method = MethodCache.load(
                        32 - (Process.myPid() shr 22),
                        Color.blue(0) + 192,
                        ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 65160).toChar(),
                        1658801404,
                        false,
                        "",
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                     )
                  }
                  (method as Method).invoke(null, mixed, index.toLong(), DECODE_KEY, key.code) as Long
               } catch (e: Throwable) {
                  throw e.cause ?: e
               }
               // Results are stored by the index read before the advancing call, so each slot is
               // written once.
               decoded[index] = result
               // The call with (box, box) is the step that moves box.value forward for the next
               // iteration.
               try {
                  var method = MethodCache.find(-1967682321)
                  if (method == null) {
                     val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                     val none: Byte = 0
                     method = MethodCache.load(
                        KeyEvent.normalizeMetaState(0) + 17,
                        2183 - KeyEvent.getDeadChar(0, 0),
                        (32850 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                        1853807807,
                        false,
                        lookupName(none.toShort(), none.toShort(), none.toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                     )
                  }
                  (method as Method).invoke(null, box, box)
               } catch (e: Throwable) {
                  throw e.cause ?: e
               }
            }
            // The second pass narrows each Long to Int and then Char, which keeps only the low 16
            // bits.
            val chars = CharArray(length)
            // The box is reset to 0 so the same advancing helper, id -1967682321, walks the array
            // again.
            box.value = 0
            while (box.value < length) {
               chars[box.value] = decoded[box.value].toInt().toChar()
               try {
                  var method = MethodCache.find(-1967682321)
                  if (method == null) {
                     val none: Byte = 0
                     method = MethodCache.load(
                        17 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        TextUtils.indexOf("", "", 0) + 2183,
                        (32849 - Color.red(0)).toChar(),
                        1853807807,
                        false,
                        lookupName(none.toShort(), none.toShort(), none.toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                     )
                  }
                  (method as Method).invoke(null, box, box)
               } catch (e: Throwable) {
                  throw e.cause ?: e
               }
            }
            return String(chars)
         }

         /** Builds the name used to resolve a helper method from [NAME_BYTES]. */
         private fun lookupName(start: Short, skip: Short, size: Short): String {
            // lookupName writes size*2 + 1 bytes. It starts from start*52 + 65 and, after each
            // byte, subtracts the next entry of NAME_BYTES. With size 0, last is 0, so the loop
            // returns after writing one byte equal to start*52 + 65 and never reads NAME_BYTES.
            var value = start * 52 + 65
            val bytes = NAME_BYTES
            var position = 3 - skip * 2
            val last = size * 2
            val out = ByteArray(last + 1)
            var count: Int
            if (bytes == null) {
               value += -position
               count = 0
            } else {
               count = 0
            }
            while (true) {
               // The byte is written before the end test, so out[last] is always filled before
               // returning.
               out[count] = value.toByte()
               if (count == last) {
                  // Each byte maps to the char of the same code
                  return String(out, Charsets.ISO_8859_1)
               }
               // position is advanced before the read, so the first entry consumed is at index 4 -
               // skip*2.
               position++
               count++
               value += -bytes[position]
            }
         }
      }
   }

   /**
    * [Failure] groups the failure results.
    */
   sealed class Failure {
      /**
       * @property cause The error behind the failure.
       */
      class Unexpected(val cause: Throwable) : AppAuthResponse() {
         /**
          * The hash comes from cause alone, matching equals.
          */
         override fun hashCode(): Int = cause.hashCode()

         /**
          * Two Unexpected results are equal when their causes are equal under Throwable.equals.
          */
         override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Unexpected) return false
            return cause == other.cause
         }

         override fun toString(): String {
            // The sign of this length, compared with zero, selects the offset subtracted from
            // 57527 to form the prefix seed.
            val length = PointF.length(0.0f, 0.0f)
            val firstSeed = 57527 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            // With an empty input array, both loops in decode are skipped, so no helper is looked
            // up for the prefix.
            val prefix = decode(firstSeed, charArrayOf()).intern()
            val builder = StringBuilder(prefix).append(cause)
            val secondSeed = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 5347
            // The suffix is decoded from a one-character array, so each loop in decode runs once.
            return builder.append(decode(secondSeed, charArrayOf('\u583d')).intern()).toString()
         }

         private companion object {
            private val NAME_BYTES = byteArrayOf()
            /**
             * DECODE_KEY is XORed with a second constant, and that mask is XORed into every value
             * from the first helper at the store below.
             */
            private const val DECODE_KEY = -3829874591965342956L

            /** Decodes [input] through reflectively resolved helpers. */
            private fun decode(seed: Int, input: CharArray): String {
               // CharDecodeState carries seed and index together, so the helpers receive the whole
               // state object instead of separate values.
               val state = CharDecodeState()
               state.seed = seed
               val length = input.size
               val decoded = LongArray(length)
               state.index = 0
               // As in Success, state.index only changes through the helper invoked with (state,
               // state), which is what ends the loop.
               while (state.index < input.size) {
                  val index = state.index
                  val encoded = input[state.index]
                  // The first helper receives the character code plus the state twice and returns
                  // the mixed value for this position.
                  val mixed = try {
                     var method = MethodCache.find(-685635174)
                     if (method == null) {
                        method = MethodCache.load(
                           TextUtils.getOffsetAfter("", 0) + 37,
                           283 - (ViewConfiguration.getLongPressTimeout() shr 16),
                           (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                           871061962,
                           false,
                           "",
                           arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                        )
                     }
                     (method as Method).invoke(null, encoded.code, state, state) as Long
                  } catch (e: Throwable) {
                     throw e.cause ?: e
                  }
                  // XOR with a fixed mask is its own inverse, so applying the same mask again
                  // would restore the helper's raw value.
                  decoded[index] = mixed xor (DECODE_KEY xor 0x63ac783c8156cb00L)
                  try {
                     var method = MethodCache.find(742444722)
                     if (method == null) {
                        val none: Byte = 0
                        method = MethodCache.load(
                           20 - Process.getGidForName(""),
                           KeyEvent.normalizeMetaState(0) + 660,
                           (23600 - TextUtils.indexOf("", '0')).toChar(),
                           -930504990,
                           false,
                           lookupName(none, none.toShort(), none.toShort()),
                           arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                     }
                     (method as Method).invoke(null, state, state)
                  } catch (e: Throwable) {
                     throw e.cause ?: e
                  }
               }
               // The second pass converts each stored Long to a Char through Int, keeping the low
               // 16 bits.
               val chars = CharArray(length)
               // state.index is reset so the advancing helper, id 742444722, walks the array a
               // second time.
               state.index = 0
               while (state.index < input.size) {
                  chars[state.index] = decoded[state.index].toInt().toChar()
                  try {
                     var method = MethodCache.find(742444722)
                     if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val none: Byte = 0
                        method = MethodCache.load(
                           21 - (ViewConfiguration.getTouchSlop() shr 8),
                           661 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                           (23600 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                           -930504990,
                           false,
                           lookupName(none, none.toShort(), none.toShort()),
                           arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                     }
                     (method as Method).invoke(null, state, state)
                  } catch (e: Throwable) {
                     throw e.cause ?: e
                  }
               }
               return String(chars)
            }

            /** Builds the name used to resolve a helper method from [NAME_BYTES]. */
            private fun lookupName(scale: Byte, start: Short, skip: Short): String {
               // Here the output has 1 - scale*3 bytes and the last index is -scale*3. The callers
               // pass 0 for every argument, so out holds one byte equal to start*4 + 100 and the
               // loop returns before reading NAME_BYTES.
               var position = 4 - skip * 2
               var value = start * 4 + 100
               val bytes = NAME_BYTES
               val scaled = scale * 3
               val out = ByteArray(1 - scaled)
               val last = 0 - scaled
               // count starts at -1 and is incremented first, so the first write lands at index 0.
               var count = -1
               if (bytes == null) {
                  value = last + position++
               }
               while (true) {
                  count++
                  out[count] = value.toByte()
                  if (count == last) {
                     // Each byte maps to the char of the same code
                     return String(out, Charsets.ISO_8859_1)
                  }
                  // Each later byte is the previous value plus the next NAME_BYTES entry, starting
                  // at index 4 - skip*2.
                  val step = bytes[position]
                  position++
                  value += step
               }
            }
         }
      }
   }
}
