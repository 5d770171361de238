package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.network.internal.ValidatePinResponse
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.internal.EApiError
import com.velberen.android.identity.networking.internal.NetworkResponse
import com.velberen.android.identity.networking.internal.toEApiError
import java.lang.reflect.Method
import kotlin.math.sign
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

private val NAME_BYTES = byteArrayOf()

private const val DECODE_KEY = -4485592593125421834L

private fun isMatchingError(error: EApiError): Boolean {
   return error.errorType == decode(19661 - View.getDefaultSize(0, 0), charArrayOf()).intern() && error.code == 404
}

/**
 * Converts a network response into a [ValidatePinResponse] result, mapping known API errors
 * to [ValidatePinResponse.PinDataNotFound] and [ValidatePinResponse.PinValidationError].
 */
fun NetworkResponse<out ValidatePinResponse>.validatePinResponse(
   logger: IdentityLogger
): Result<ValidatePinResponse> {
   return when (this) {
      is NetworkResponse.Expected -> {
         Result.success(body)
      }
      is NetworkResponse.Error -> {
         try {
            val networkResponse = response
            if (networkResponse == null) {
               Result.failure(error)
            } else {
               val apiError = networkResponse.toEApiError()
               if (isNotFoundError(apiError)) {
                  Result.success(ValidatePinResponse.PinDataNotFound)
               } else if (isMatchingError(apiError)) {
                  Result.success(ValidatePinResponse.PinValidationError)
               } else {
                  Result.failure(error)
               }
            }
         } catch (exception: Exception) {
            logger.log(decode(59561 - TextUtils.getOffsetAfter("", 0), charArrayOf()).intern(), exception, 5)
            Result.failure(exception)
         }
      }
   }
}

private fun isNotFoundError(error: EApiError): Boolean {
   return error.errorType == decode(41231 - Gravity.getAbsoluteGravity(0, 0), charArrayOf()).intern() && error.code == 404
}

// Decodes an obfuscated string constant through reflectively resolved helper methods.
private fun decode(key: Int, chars: CharArray): String {
   try {
      val parcelizer = RemoteActionCompatParcelizer()
      parcelizer.ArtificialStackFrames = key
      val length = chars.size
      val values = LongArray(length)
      parcelizer.a = 0
      while (parcelizer.a < chars.size) {
         val index = parcelizer.a
         val c = chars[parcelizer.a]
         var transform = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
         if (transform == null) {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val pointLength = PointF.length(0.0f, 0.0f)
            transform = MediaBrowserCompat.CoroutineDebuggingKt(
               (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 37,
               283 - (ViewConfiguration.getTouchSlop() shr 8),
               (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
               871061962,
               false,
               "",
               arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
            )
         }
         val transformed = (transform as Method).invoke(null, c.code, parcelizer, parcelizer) as Long
         values[index] = transformed xor (DECODE_KEY xor 0x63ac783c8156cb00L)
         var advance = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
         if (advance == null) {
            advance = MediaBrowserCompat.CoroutineDebuggingKt(
               21 - (ViewConfiguration.getTouchSlop() shr 8),
               660 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
               (((Process.getThreadPriority(0) + 20) shr 6) + 23601).toChar(),
               -930504990,
               false,
               methodName(0, 0, 0),
               arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
         }
         (advance as Method).invoke(null, parcelizer, parcelizer)
      }
      val result = CharArray(length)
      parcelizer.a = 0
      while (parcelizer.a < chars.size) {
         result[parcelizer.a] = values[parcelizer.a].toInt().toChar()
         var advance = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
         if (advance == null) {
            advance = MediaBrowserCompat.CoroutineDebuggingKt(
               21 - Color.red(0),
               View.combineMeasuredStates(0, 0) + 660,
               (23602 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(),
               -930504990,
               false,
               methodName(0, 0, 0),
               arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
         }
         (advance as Method).invoke(null, parcelizer, parcelizer)
      }
      return String(result)
   } catch (throwable: Throwable) {
      throw throwable.cause ?: throwable
   }
}

// Builds the name of a reflectively resolved helper method.
private fun methodName(first: Byte, second: Short, third: Int): String {
   val source = NAME_BYTES
   val last = first * 4
   var value = third * 3 + 100
   var sourceIndex = 3 - second * 3
   val bytes = ByteArray(last + 1)
   var index = 0
   while (true) {
      bytes[index] = value.toByte()
      if (index == last) {
         return String(bytes, Charsets.ISO_8859_1)
      }
      sourceIndex++
      index++
      value += source[sourceIndex]
   }
}
