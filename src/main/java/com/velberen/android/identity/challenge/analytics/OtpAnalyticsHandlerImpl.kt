/*
 * Wraps an IdentityAnalyticsHandler in a chain of interceptors so that every tracked analytic gets
 * prefixes before it is dispatched. One prefix is fixed and is produced once, during construction,
 * by the companion's decode. The other is rebuilt from the current available challenges each time
 * an analytic passes through. decode fills a char array in a loop using two reflectively loaded
 * helpers that share a DecoderState, then optionally rotates and reverses the result; methodName
 * builds the helper names it passes to MethodLoader.load.
 */
package com.velberen.android.identity.challenge.analytics

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.analytics.common.internal.analyticSegment
import com.velberen.android.identity.analytics.common.internal.prefixInterceptor
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.interceptorBuilder
import com.velberen.android.identity.challenge.internal.logic.AvailableChallenges
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import runtime.DecoderState
import runtime.MethodLoader
import java.lang.reflect.Method

/** Tracks OTP method analytics. */
internal class OtpAnalyticsHandlerImpl(
  handler: IdentityAnalyticsHandler,
  challenges: StateFlow<AvailableChallenges>,
  scope: CoroutineScope,
) : ChallengeMethodsAnalyticsHandler(scope, challenges) {

  /**
   * Assigned once in init; track sends every analytic through this chain.
   */
  private val analyticsHandler: InterceptorIdentityAnalyticsHandler

  init {
    val builder = handler.interceptorBuilder(scope)
    val complexValue = TypedValue.complexToFloat(0)
    val decoded = arrayOfNulls<Any>(1)
    // The first argument is the sign of complexValue (-1, 0 or 1) plus 3 and becomes decode's
    // rotation.
    decode(
      (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 3,
      charArrayOf(),
      3 - View.combineMeasuredStates(0, 0),
      false,
      121 - TextUtils.lastIndexOf("", '0', 0, 0),
      decoded,
    )
    // The cast relies on decode storing a String in slot 0, which it does on its last step unless
    // an exception is thrown before then.
    val prefix = (decoded[0] as String).intern()
    // The fixed prefix interceptor is registered before the challenge-methods interceptor.
    analyticsHandler = builder
      .interceptor(prefixInterceptor(prefix))
      // Prefixes each analytic with a value built from the currently available challenge methods.
      .interceptor { analytic ->
        val methods = availableChallenges.value ?: return@interceptor analytic
        // This runs for each analytic, so it reads the StateFlow at dispatch time. When the value
        // is null, the analytic passes through unchanged.
        prefixInterceptor(analyticSegment(challengeMethodsValue(analyticChallengeMethods(methods))))(analytic)
      }
      .build()
  }

  override fun track(analytic: IdentityAnalytic) {
    analyticsHandler.dispatch(analytic)
  }

  private companion object {
    private val NAME_BYTES = byteArrayOf()
    private const val NAME_SEED = 145
    private const val DECODE_KEY = 1474948422

    /** Decodes an obfuscated string into [out] using reflectively loaded helpers. */
    private fun decode(
      rotation: Int,
      chars: CharArray,
      length: Int,
      reverse: Boolean,
      offset: Int,
      out: Array<Any?>,
    ) {
      // The two reflective helpers read and write the shared state. Inside the loop, nothing
      // changes state.index except passing state to the second helper.
      val state = DecoderState()
      var result = CharArray(length)
      state.index = 0
      // chars must hold at least length elements, or chars[state.index] throws.
      while (state.index < length) {
        state.current = chars[state.index]
        // offset is added to the char code, and the sum is truncated to a Char before the first
        // helper transforms it.
        result[state.index] = (offset + state.current.code).toChar()
        val index = state.index
        val encoded = result[index]
        val key = DECODE_KEY
        val decodedChar: Char
        try {
          val args = arrayOfNulls<Any>(2)
          args[1] = key
          args[0] = encoded.code
          // The helper is loaded through MethodLoader.load only when this cached lookup by id
          // returns null.
          var method = MethodLoader.cached(492690937)
          if (method == null) {
            val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 68
            val second = ImageFormat.getBitsPerPixel(0) + 1151
            val third = ((Process.myPid() shr 22) + 41096).toChar()
            val nameStart: Byte = 0
            val nameShift: Byte = nameStart
            method = MethodLoader.load(
              first,
              second,
              third,
              -107704919,
              false,
              methodName(nameStart.toInt(), nameShift, (nameShift - 1).toByte()),
              arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
            )
          }
          // The helper receives the encoded code and DECODE_KEY as two ints, and its result is
          // cast to Char.
          decodedChar = (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
          // The cause is unwrapped so callers see the helper's own exception instead of the
          // reflection wrapper. When there is no cause, the original is rethrown.
          throw e.cause ?: e
        }
        result[index] = decodedChar
        try {
          val args = arrayOf<Any?>(state, state)
          var method = MethodLoader.cached(491453738)
          if (method == null) {
            val first = ((Process.getThreadPriority(0) + 20) shr 6) + 33
            val second = View.MeasureSpec.getSize(0) + 2064
            val third = (20751 - Color.red(0)).toChar()
            val nameStart = (NAME_SEED and 7).toByte()
            val nameShift = (nameStart - 1).toByte()
            method = MethodLoader.load(
              first,
              second,
              third,
              -108810886,
              false,
              methodName(nameStart.toInt(), nameShift, (nameShift - 1).toByte()),
              arrayOf<Class<*>?>(Any::class.java, Any::class.java),
            )
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Rotates left by rotation. For example, with length 5 and shift 2, "abcde" becomes "cdeab".
      // A shift larger than length makes arraycopy throw.
      if (rotation > 0) {
        state.shift = rotation
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        System.arraycopy(copy, 0, result, length - state.shift, state.shift)
        System.arraycopy(copy, state.shift, result, 0, length - state.shift)
      }
      if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
          // Reads from the end of result, so "abc" becomes "cba". As in the first loop, only the
          // helper call can change state.index.
          reversed[state.index] = result[length - state.index - 1]
          try {
            val args = arrayOf<Any?>(state, state)
            var method = MethodLoader.cached(491453738)
            if (method == null) {
              val first = Color.blue(0) + 33
              val minVolume = AudioTrack.getMinVolume()
              val second = 2064 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
              val third = (TextUtils.getOffsetBefore("", 0) + 20751).toChar()
              val nameStart = (NAME_SEED and 7).toByte()
              val nameShift = (nameStart - 1).toByte()
              method = MethodLoader.load(
                first,
                second,
                third,
                -108810886,
                false,
                methodName(nameStart.toInt(), nameShift, (nameShift - 1).toByte()),
                arrayOf<Class<*>?>(Any::class.java, Any::class.java),
              )
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        result = reversed
      }
      // This is the only write to out.
      out[0] = String(result)
    }

    /** Builds a reflective method name from [NAME_BYTES]. */
    private fun methodName(start: Int, count: Byte, position: Byte): String {
      // The output has 1 - count * 3 bytes. When count is 0, the length is 1 and the loop returns
      // after writing start * 2 + 112 without reading source. When count is 1 or more, the length
      // is negative and allocating the array throws.
      var value = start * 2 + 112
      var index = position + 4
      val length = 1 - count * 3
      val source = NAME_BYTES
      val bytes = ByteArray(length)
      var written: Int
      if (source == null) {
        value += -length
        written = 0
      } else {
        written = 0
      }
      while (true) {
        val next = written + 1
        bytes[written] = value.toByte()
        if (next == length) {
          // ISO_8859_1 maps each byte to exactly one char, so the name has length chars.
          return String(bytes, Charsets.ISO_8859_1)
        }
        // index starts at position + 4 and is incremented before each read, so the first byte read
        // is at position + 5. Each later output byte is the previous value minus that source byte.
        index++
        value += -source[index]
        written = next
      }
    }
  }
}
