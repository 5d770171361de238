/*
 * Turns a small integer index into a String, or throws for an index outside 1 to 5. Each
 * selectString branch derives an int key from a platform call and a literal, then has decodeChars
 * fill a one-slot output array and interns the result. decodeChars makes two passes over its char
 * array through a RemoteActionCompatParcelizer holder. The first pass invokes two reflected
 * methods per character and masks each returned Long; the second pass narrows those values to
 * chars. decodeName supplies the name used when a reflected method is looked up.
 */
@file:JvmName("BottomSheetDelegateKt")

package com.velberen.android.identity.challenge.ui.shared

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import java.lang.reflect.Method

/**
 * Source bytes for decodeName, which indexes into it only when the name it builds is longer than
 * one byte.
 */
private val encodedBytes = byteArrayOf()
/**
 * Only ever used XOR'ed with a second literal inside decodeChars, so every decoded value is masked
 * with the same fixed long.
 */
private const val xorKey = -1156668833762313280L

/**
 * Indexes 1 to 5 each return an interned string; any other index decodes an error message and
 * throws.
 */
private fun selectString(
  index: Int,
): String = when (index) {

  1 -> run {
    val key = 42169 - (KeyEvent.getMaxKeyCode() shr 16)
    val decoded = CharArray(0)
    // decodeChars returns Unit, so this one-slot array serves as its out parameter and is read
    // back at index 0.
    val outRef = arrayOfNulls<Any?>(1)
    decodeChars(
      key = key,
      scrambled = decoded,
      output = outRef,
    )
    (outRef[0] as String).intern()
  }

  2 -> run {
    val key = Color.red(0) + 13591
    val decoded = CharArray(0)
    val outRef = arrayOfNulls<Any?>(1)
    decodeChars(
      key = key,
      scrambled = decoded,
      output = outRef,
    )
    (outRef[0] as String).intern()
  }

  3 -> run {
    val key = TextUtils.lastIndexOf("", '0', 0) + 53004
    val decoded = CharArray(0)
    val outRef = arrayOfNulls<Any?>(1)
    decodeChars(
      key = key,
      scrambled = decoded,
      output = outRef,
    )
    (outRef[0] as String).intern()
  }

  4 -> run {
    val key = ImageFormat.getBitsPerPixel(0) + 63738
    val decoded = CharArray(0)
    val outRef = arrayOfNulls<Any?>(1)
    decodeChars(
      key = key,
      scrambled = decoded,
      output = outRef,
    )
    (outRef[0] as String).intern()
  }

  5 -> run {
    val key = 31219 - (ViewConfiguration.getTapTimeout() shr 16)
    val decoded = CharArray(0)
    val outRef = arrayOfNulls<Any?>(1)
    decodeChars(
      key = key,
      scrambled = decoded,
      output = outRef,
    )
    (outRef[0] as String).intern()
  }

  else -> {
    val key = 57943 - (ViewConfiguration.getScrollBarSize() shr 8)
    val decoded = CharArray(0)
    val outRef = arrayOfNulls<Any?>(1)
    decodeChars(
      key = key,
      scrambled = decoded,
      output = outRef,
    )
    val message = (outRef[0] as String).intern()
    // The index is appended to the decoded message, so index 7 yields that message followed by
    // "7".
    throw IllegalArgumentException(StringBuilder(message).append(index).toString())
  }
}

/**
 * Public entry point for selectString; callers get its exceptions unchanged.
 */
fun getString(index: Int) = selectString(index)

/**
 * Writes its result to output[0] rather than returning it; the caller casts that slot to String.
 */
private fun decodeChars(
  key: Int,
  scrambled: CharArray,
  output: Array<Any?>,
) {
  val holder = RemoteActionCompatParcelizer()
  // The key is stored on the holder before the loop because the holder is the object passed to
  // every reflected call.
  holder.ArtificialStackFrames = key
  val length = scrambled.size
  // Holds raw masked values from the first pass so the conversion to chars can run as a separate
  // second pass.
  val decodedValues = LongArray(length)
  holder.a = 0
  // The per-character step and the index advance are resolved reflectively.
  while (holder.a < scrambled.size) {
    val i = holder.a
    val c = scrambled[holder.a]
    val value = try {
      // The argument order matches the parameter types given for the lookup: the char code as Int,
      // then the holder twice.
      val args = arrayOf<Any?>(c.code, holder, holder)
      var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
      // When the one-argument lookup returns null, the seven-argument overload is called and its
      // result is used as the Method instead.
      if (method == null) {
        val threadTime = SystemClock.currentThreadTimeMillis()
        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        method = MediaBrowserCompat.CoroutineDebuggingKt(
          38 - threadTime.compareTo(-1L),
          keyTimeout.compareTo(0L) + 282,
          View.MeasureSpec.getSize(0).toChar(),
          871061962,
          false,
          "",
          arrayOf(Int::class.java, Any::class.java, Any::class.java),
        )
      }
      (method as Method).invoke(null, *args) as Long
    } catch (e: Throwable) {
      // Reflective invoke wraps exceptions thrown by the target, so the cause is rethrown to
      // surface the original exception.
      throw e.cause ?: e
    }
    // The returned Long is XOR'ed with the combined mask before it is stored at the index read
    // when this iteration began.
    decodedValues[i] = value xor (xorKey xor 0x63ac783c8156cb00L)
    try {
      val args = arrayOf<Any?>(holder, holder)
      var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
      if (method == null) {
        val first = 21 - TextUtils.getOffsetAfter("", 0)
        val elapsed = SystemClock.elapsedRealtimeNanos()
        val second = elapsed.compareTo(0L) + 659
        val third = (23601 - View.resolveSize(0, 0)).toChar()
        val b = 0.toByte()
        val b1 = (b - 1).toByte()
        // Traced through decodeName with arguments (0, -1, 0): length is 0 * 2 + 1 = 1, so one
        // byte is written from value 100 and the function returns before reading encodedBytes.
        method = MediaBrowserCompat.CoroutineDebuggingKt(
          first,
          second,
          third,
          -930504990,
          false,
          decodeName(b.toShort(), b1, (b1 + 1).toByte()),
          arrayOf(Any::class.java, Any::class.java),
        )
      }
      (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
  }
  val resultChars = CharArray(length)
  // Reset so the second pass starts again from the first buffered value.
  holder.a = 0
  while (holder.a < scrambled.size) {
    // Long to Int to Char keeps only the low 16 bits of each buffered value.
    resultChars[holder.a] = decodedValues[holder.a].toInt().toChar()
    try {
      val args = arrayOf<Any?>(holder, holder)
      var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
      if (method == null) {
        val first = 21 - Gravity.getAbsoluteGravity(0, 0)
        val second = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 660
        val third = (View.resolveSizeAndState(0, 0, 0) + 23601).toChar()
        val b = 0.toByte()
        val b1 = (b - 1).toByte()
        method = MediaBrowserCompat.CoroutineDebuggingKt(
          first,
          second,
          third,
          -930504990,
          false,
          decodeName(b.toShort(), b1, (b1 + 1).toByte()),
          arrayOf(Any::class.java, Any::class.java),
        )
      }
      (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
  }
  output[0] = String(resultChars)
}

/**
 * The first byte comes from startSeed * 3 + 100, and each later byte subtracts the next source
 * byte from the running value. The length is lengthSeed * 2 + 1, so it is never zero for a
 * non-negative seed.
 */
private fun decodeName(startSeed: Short, offset: Byte, lengthSeed: Byte): String {
  var index = offset + 4
  var value = startSeed * 3 + 100
  val source = encodedBytes
  val length = lengthSeed * 2 + 1
  val result = ByteArray(length)
  var position = 0
  while (true) {
    val next = position + 1
    result[position] = value.toByte()
    if (next == length) {
      // Each byte becomes one char with a zero high byte.
      return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
    }
    index++
    value = -source[index] + value
    position = next
  }
}
