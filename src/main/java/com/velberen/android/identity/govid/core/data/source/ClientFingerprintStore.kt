/*
 * Rounds doubles and floats by formatting each with a pattern and parsing the text back. The
 * pattern is the output of decodeChars joined with "3f". decodeChars runs a 16-round cipher over
 * char pairs, with each half-step done by a method fetched through
 * MediaBrowserCompat.CoroutineDebuggingKt from an int key, or built on demand under a name from
 * decodeName. Module-level counters carry state between calls, and the two format functions each
 * read the counter the other one writes.
 */
package com.velberen.android.identity.govid.core.data.source

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.util.Locale
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

private val nameBytes: ByteArray = byteArrayOf()
private const val NAME_SEED = 248
private var roundCounter = 0
private var decodeCounter = 1
private var doubleFormatCounter = 0
private var floatFormatCounter = 1
private var secondMixKey = '\u5609'
private var secondCipherKey = '\ubcde'
private var firstMixKey = '\u027c'
private var firstCipherKey = '\u17ed'

fun formatDouble(value: Double): Double {
  val uptime = SystemClock.uptimeMillis()
  // For any positive uptime, the length passed is 3 - 1 = 2, which is the full size of the
  // two-char array.
  val formatted = String.format(
    Locale.ENGLISH,
    decodeChars(
      3 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
      charArrayOf(
        '\u1768',
        '\ua5da',
      ),
    ).intern().plus("3f"),
    value,
  )
  val parsed = formatted.toDouble()
  val next = floatFormatCounter + 29
  // formatDouble reads floatFormatCounter and writes doubleFormatCounter, and formatFloat does the
  // reverse, so each call changes what the next call of the other function sees; % 128 keeps each
  // counter in 0..127.
  doubleFormatCounter = next % 128
  if (next % 2 != 0) {
    throw ArithmeticException("/ by zero")
  }
  return parsed
}

fun formatFloat(value: Float): Float {
  val formatted = String.format(
    Locale.ENGLISH,
    decodeChars(
      (ViewConfiguration.getWindowTouchSlop() shr 8) + 2,
      charArrayOf(
        '\u1768',
        '\ua5da',
      ),
    ).intern().plus("3f"),
    value,
  )
  val parsed = formatted.toFloat()
  val next = doubleFormatCounter + 29
  floatFormatCounter = next % 128
  if (next % 2 == 0) {
    throw NullPointerException()
  }
  return parsed
}

// Deciphers pairs of chars in 16 rounds and returns the first [length] chars of the result.
private fun decodeChars(
  length: Int,
  charsToShuffle: CharArray,
): String {
  // proxy.a is the index of the current pair and only changes through the reflected call at the
  // end of each pair, so charsToShuffle needs an even size, or reading index a + 1 overruns.
  val proxy = ICustomTabsCallbackStubProxy()
  val currentChars = CharArray(charsToShuffle.size)
  proxy.a = 0
  val currentChar = CharArray(2)
  while (proxy.a < charsToShuffle.size) {
    currentChar[0] = charsToShuffle[proxy.a]
    currentChar[1] = charsToShuffle[proxy.a + 1]
    // delta starts at 58224 and falls by 40503 each round in Int arithmetic, so every one of the
    // 16 rounds mixes in a different value.
    var delta = 58224
    for (i in 0 until 16) {
      roundCounter = (decodeCounter + 21) % 128
      val right = currentChar[1]
      val left = currentChar[0]
      val firstMix = (left.code + delta) xor
        ((left.code shl 4) + (firstMixKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
      val firstShift = left.code ushr 5
      val callbackStub = try {
        // A cached method is looked up by its key first, and a method is only built when that
        // lookup returns null.
        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
        if (method == null) {
          val base: Byte = -1
          val start = (base + 1).toByte()
          method = MediaBrowserCompat.CoroutineDebuggingKt(
            TextUtils.getCapsMode("", 0, 0) + 35,
            ExpandableListView.getPackedPositionType(0L) + 695,
            (ExpandableListView.getPackedPositionChild(0L) + 10529).toChar(),
            436327759,
            false,
            decodeName(base, start, start.toShort()),
            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
          )
        }
        (method as Method).invoke(null, right.code, firstMix, firstShift, firstCipherKey.code) as Char
      } catch (e: Throwable) {
        // Reflection wraps failures, so the cause is rethrown to give callers the underlying
        // exception.
        throw e.cause ?: e
      }
      // The new right char feeds the second half-step, so the two half-steps must stay in this
      // order.
      currentChar[1] = callbackStub
      val secondLeft = currentChar[0]
      val secondMix = (callbackStub.code + delta) xor
        ((callbackStub.code shl 4) + (secondMixKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
      val secondShift = callbackStub.code ushr 5
      currentChar[0] = try {
        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
        if (method == null) {
          val base: Byte = -1
          val start = (base + 1).toByte()
          method = MediaBrowserCompat.CoroutineDebuggingKt(
            35 - KeyEvent.keyCodeFromString(""),
            695 - (KeyEvent.getMaxKeyCode() shr 16),
            (10527 - TextUtils.lastIndexOf("", '0')).toChar(),
            436327759,
            false,
            decodeName(base, start, start.toShort()),
            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
          )
        }
        (method as Method).invoke(null, secondLeft.code, secondMix, secondShift, secondCipherKey.code) as Char
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      delta -= 40503
    }
    currentChars[proxy.a] = currentChar[0]
    currentChars[proxy.a + 1] = currentChar[1]
    // Advances the proxy's position to the next pair.
    try {
      var method = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
      if (method == null) {
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
        val base: Byte = -1
        val start = (-base).toByte()
        method = MediaBrowserCompat.CoroutineDebuggingKt(
          25 - Color.alpha(0),
          1809 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
          (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1).toChar(),
          -301187311,
          false,
          decodeName(base, start, (start - 1).toShort()),
          arrayOf<Class<*>>(Any::class.java, Any::class.java),
        )
      }
      (method as Method).invoke(null, proxy, proxy)
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
  }
  // length must not exceed charsToShuffle.size, or the String constructor throws.
  val decoded = String(currentChars, 0, length)
  val next = roundCounter + 33
  decodeCounter = next % 128
  if (next % 2 == 0) {
    throw ArithmeticException("/ by zero")
  }
  return decoded
}

// Builds a method name from the running sum of the name bytes.
private fun decodeName(
  base: Byte,
  start: Byte,
  sizeFactor: Short,
): String {
  val source = nameBytes
  // With sizeFactor 0, offset is 0, the result holds one byte, and last is 0. For base -1 and
  // start 0, the loop writes 98 at position 0 and returns before it reads nameBytes; start 1 gives
  // 99.
  val offset = sizeFactor * 4
  var value = start + 98
  var index = base + 4
  val result = ByteArray(1 - offset)
  val last = 0 - offset
  var position = -1
  if (source == null) {
    value = index + last
  }
  while (true) {
    position++
    index++
    result[position] = value.toByte()
    if (position == last) {
      return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
    }
    // Each later byte adds its nameBytes entry to the running value, so the name bytes are
    // cumulative sums.
    value += source[index]
  }
}
