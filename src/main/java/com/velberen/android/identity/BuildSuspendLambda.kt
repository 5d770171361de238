/*
 * Reads an optional validator from the builder inside a suspend function and sends its result to
 * the class logger at verbose level. The log message comes from decodeString, which walks a seed
 * char array and, for each position, looks up helper methods by reflection through
 * MediaBrowserCompat. Those helpers share one ICustomTabsService_Parcel instance, and decodeString
 * XORs the char they leave behind with the seed char and three companion keys. The counters
 * sliceCursor and stateTick live in the companion object, so every instance and every concurrent
 * call writes the same fields.
 */
package com.velberen.android.identity

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.logging.extensions.ClassLogger

import java.lang.reflect.Method

import kotlin.math.sign

import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

/**
 * Keeps the logger that receives the message and the builder whose checkDpopValidator is read
 * again on each invokeSuspend call.
 */
internal class BuildSuspendLambda(
   private val logger: ClassLogger,
   private val builder: IdentitySdkBuilder
) {

   companion object {
      /**
       * unpackLiteral reads this table from the offset it derives from its seed argument.
       */
      private val encodedBytes = byteArrayOf()
      private const val encodedLength = 21
      private var sliceCursor = 0
      private var sliceStep = 1
      private var stateCounter = 0
      private var stateTick = 1
      /**
       * decodeString XORs each key with the same 64-bit constant before mixing it into an output
       * char, and cuts keyInt and keyChar back to Int and Char after that XOR.
       */
      private var keyLong = -2211835783358727520L
      private var keyInt = -412632416
      private var keyChar = '\u4792'

      // Builds the name of a reflectively looked-up member from encodedBytes.
      private fun unpackLiteral(tag: Byte, seed: Byte, mask: Short): String {
          // With tag 0, size is 1, so the loop below returns after storing the starting state and
          // never reads bytes; seed 0 puts path at offset 4.
          var state = 69 - mask
          val size = 1 - tag * 2
          var path = 4 - seed * 2
          val bytes = encodedBytes
          val result = ByteArray(size)
          var i: Int
          if (bytes == null) {
              var next = path
              next++
              i = 0
              state = path + state
              path = next
          } else {
              i = 0
          }

          // Each stored byte is the running state, and the next table byte is then added to it;
          // ISO_8859_1 maps every byte to exactly one char.
          while (true) {
              val next = i + 1
              result[i] = state.toByte()
              if (next == size) {
                  return String(result, Charsets.ISO_8859_1)
              }
              val b = bytes[path]
              path++
              i = next
              state += b
          }
      }

      // Decodes an obfuscated string literal from the given char arrays.
      private fun decodeString ( index: Int,
                  seed: CharArray,
                  tag: Char,
                  format: CharArray,
                  prefix: CharArray
                ): String {val instance = ICustomTabsService_Parcel()
        // Both arrays are cloned so the caller's arrays stay unchanged. prefix needs at least one
        // element and format at least three.
        val computed = prefix.clone()
        val override = format.clone()
        computed[0] = (computed[0].code xor tag.code).toChar()
        override[2] = (override[2].code + index).toChar()
        val value = CharArray(seed.size)
        // The instance's CoroutineDebuggingKt field serves as the loop index, and the reflective
        // helpers receive the same instance, so they can see it.
        instance.CoroutineDebuggingKt = 0
        while (instance.CoroutineDebuggingKt < seed.size) {
            sliceCursor = (sliceStep + 123) % 128

            val i = try {
                // A lookup key is tried first, and the method is built from the fallback arguments
                // only if that returns null. A positive uptime has sign 1, which gives 16 as the
                // first argument, and indexOf on empty strings gives 0, which gives 2247.
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        17 - SystemClock.uptimeMillis().sign,
                        2247 - TextUtils.indexOf("", "", 0, 0),
                        (59293 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                        937076039,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                (method as Method).invoke(null, instance) as Int
            } catch (e: Throwable) {
                // Reflection wraps the helper's exception, so the cause is rethrown in its place.
                throw e.cause ?: e
            }
            val j = try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    ?: run {
                        val maxVolume = AudioTrack.getMaxVolume()
                        // A positive maximum volume gives a sign of 1, so the first argument
                        // becomes 15.
                        val first = (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 14
                        val second = 597 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val maxVolume1 = AudioTrack.getMaxVolume()
                        val third = ((if (maxVolume1 > 0f) 1 else if (maxVolume1 == 0f) 0 else -1) + 54781).toChar()
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            first,
                            second,
                            third,
                            2052617870,
                            false,
                            unpackLiteral(0, 0, 2),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                (method as Method).invoke(null, instance) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The index mod 4 makes the lookup cycle through the first four entries of computed,
            // so prefix needs four chars once seed is that long.
            val i2 = computed[instance.CoroutineDebuggingKt % 4].code * 32718
            val c2 = override[i]
            try {
                // The return value is discarded, so the call matters only through the instance it
                // receives.
                val method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        Color.green(0) + 19,
                        801 - View.MeasureSpec.getSize(0),
                        TextUtils.indexOf("", "").toChar(),
                        -1676170234,
                        false,
                        unpackLiteral(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )
                (method as Method).invoke(null, instance, i2, c2.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val i4 = computed[j].code * 32718
            val c3 = override[i]
            // override[j] is replaced by the Char the fourth helper returns.
            override[j] = try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    ?: run {
                        val first = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 43
                        val second = 1259 - ExpandableListView.getPackedPositionForGroup(0).sign
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val third = (16855 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            first,
                            second,
                            third,
                            1857473474,
                            false,
                            unpackLiteral(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                (method as Method).invoke(null, i4, c3.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // computed[j] takes the char that the helper calls left in the instance.
            computed[j] = instance.ArtificialStackFrames
            // The XOR is worked out over Long values and then truncated to a 16-bit Char.
            value[instance.CoroutineDebuggingKt] = (computed[j].code.toLong()
                    xor seed[instance.CoroutineDebuggingKt].code.toLong()
                    xor (keyLong xor 0xe14dfb12e767baa0uL.toLong())
                    xor (keyInt.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toLong()
                    xor (keyChar.code.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toChar().code.toLong()).toInt().toChar()
            instance.CoroutineDebuggingKt++
        }
        // No value returned from here depends on this write to sliceCursor.
        sliceCursor = (sliceStep + 39) % 128
        return String(value)
    }
   }

   suspend fun invokeSuspend() {
      val args = arrayOfNulls<Any>(1)
      // When no validator is set, the log receives null as its only argument.
      val validator = builder.checkDpopValidator
      // intern returns the pooled instance of the decoded message.
      val message = decodeString(
          -1 - MotionEvent.axisFromString(""),
          charArrayOf(),
          TextUtils.indexOf("", "", 0).toChar(),
          charArrayOf(),
          charArrayOf()
      ).intern()
      // The stateTick/stateCounter updates are bookkeeping only and do not change the result.
      val result = if (validator == null) {
          stateTick = (stateCounter + 11) % 128
          null
      } else {
          stateTick = (stateCounter + 99) % 128
          val value = validator()
          stateCounter = (stateTick + 119) % 128
          value
      }
      args[0] = result

      // The logger, the message and the one-element args array are packed together, and the
      // logger's identity hash is passed along with them.
      ClassLogger.verbose(arrayOf<Any?>(logger, message, args), -365448766, 365448773, System.identityHashCode(logger))
   }
}
