/*
 * Runs a suspend lambda that, at label 0, hands a challenge id and result to the result listener
 * taken from a ChallengeStarter, and at any other label builds a message and throws it. invoke
 * makes a fresh copy through create and runs invokeSuspend on it with a success result. The
 * message comes from decodeText, which passes each of encodedChars through three reflective
 * helpers resolved by MediaBrowserCompat.CoroutineDebuggingKt and gathers the results as chars.
 * decodeName supplies a name argument for two of those lookups, built from nameBytes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.challenge.ChallengeResult

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

import o.MediaBrowserCompat
import o.IntBox

/**
 * Coroutine body that delivers a challenge result to the starter's result listener.
 *
 * @param starter
 * @param challengeId
 * @param result
 * @param completion
 */
internal class ChallengeUnlockStep(
  private val starter: ChallengeStarter,
  private val challengeId: String,
  private val result: ChallengeResult,
  completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

  /**
   * State checked by invokeSuspend; 0 selects the listener path, and the shown code never assigns
   * it.
   */
  var label = 0

  /**
   * @param p1
   * @param p2
   */
  override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = invokeSuspendNow(p1, p2)

  /**
   * @param result
   */
  override fun invokeSuspend(result: Result<Any?>): Any? {
      if (label == 0) {
        // Rethrows a failure passed in as the resume value, so the listener is not called after an
        // error.
        result.getOrThrow()
        ChallengeStarter.getResultListener(starter).invoke(challengeId, this.result)
        return Unit
      }
      // These lines compute decodeText arguments from platform calls; PointF.length(0, 0) is 0, so
      // offset is 0, and while the window touch slop stays below 256 the shift yields 0 and length
      // is 47.
      val seed = (41386 - Color.green(0)).toChar()
      val length = 47 - (ViewConfiguration.getWindowTouchSlop() shr 8)
      val zeroLength = PointF.length(0.0f, 0.0f)
      val offset = if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1
      val out = arrayOfNulls<Any>(1)
      decodeText(seed, length, offset, out)
      // Nothing is returned on this path; the decoded text only becomes the exception message.
      throw IllegalStateException((out[0] as String).intern())
  }

  /**
   * @param p1
   * @param p2
   */
  private fun invokeSuspendNow(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
    (create(p1, p2) as ChallengeUnlockStep).invokeSuspend(Result.success<Any?>(Unit))

  /**
   * @param value
   * @param completion
   */
  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    ChallengeUnlockStep(starter, challengeId, result, completion as Continuation<Any?>)

  companion object {

    // Read by decodeName, which subtracts its bytes one by one to form each next character.
    private val nameBytes = byteArrayOf()

    // Source text for decodeText; chars offset up to offset + length - 1 are read.
    private val encodedChars = charArrayOf()

    // Passed unchanged as the third argument to the second helper for every character.
    private val key = 3927641777375990455L

    /**
     * Decodes [length] characters of [encodedChars] starting at [offset]
     * through reflectively resolved helpers and stores the text in out[0].
     */
    private fun decodeText(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
      // Box is the loop counter; the loop body never changes it, so each pass moves forward only
      // through the third helper, which gets the box twice.
      val box = IntBox()
      val values = LongArray(length)
      box.value = 0
      while (box.value < length) {
        val index = box.value
        val encoded = encodedChars[offset + index]
        // Each helper is looked up by id first and resolved from the longer argument list only
        // when that lookup gives null.
        val mixed = try {
          val args = arrayOf<Any?>(encoded.code)
          var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
          if (method == null) {
            method = MediaBrowserCompat.CoroutineDebuggingKt(
              (KeyEvent.getMaxKeyCode() shr 16) + 30,
              771 - View.MeasureSpec.getSize(0),
              (38418 - Color.alpha(0)).toChar(),
              -1012313643, false, decodeName(1, -1, 0),
              arrayOf<Class<*>>(Integer.TYPE))
          }
          (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
          // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause is
          // thrown to keep the helper's own error.
          throw e.cause ?: e
        }
        val decoded = try {
          // Slots are filled by position to match the parameter types long, long, long, int: mixed
          // value, index, key, seed.
          val args = arrayOfNulls<Any>(4)
          args[3] = seed.code
          args[2] = key
          args[1] = index.toLong()
          args[0] = mixed
          var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
          if (method == null) {
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            method = MediaBrowserCompat.CoroutineDebuggingKt(
              32 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
              ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 192,
              (packedPositionForChild.compareTo(0L) + 65161).toChar(),
              1658801404, false, "",
              arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE))
          }
          (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        values[index] = decoded
        try {
          val args = arrayOf<Any?>(box, box)
          var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
          if (method == null) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            method = MediaBrowserCompat.CoroutineDebuggingKt(
              17 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
              2184 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
              (zoomControlsTimeout.compareTo(0L) + 32848).toChar(),
              1853807807, false, decodeName(0, -1, 0),
              arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Second pass over the same count, again advanced only through the box helper.
      val chars = CharArray(length)
      box.value = 0
      while (box.value < length) {
        // toInt then toChar keeps the low 16 bits of each long.
        chars[box.value] = values[box.value].toInt().toChar()
        try {
          val args = arrayOf<Any?>(box, box)
          var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
          if (method == null) {
            val complexToFloat = TypedValue.complexToFloat(0)
            val minVolume = AudioTrack.getMinVolume()
            method = MediaBrowserCompat.CoroutineDebuggingKt(
              (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 17,
              (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 2183,
              (32849 - View.resolveSizeAndState(0, 0, 0)).toChar(),
              1853807807, false, decodeName(0, -1, 0),
              arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      out[0] = String(chars)
    }

    /**
     * Builds a reflective method name from [nameBytes].
     */
    private fun decodeName(first: Byte, second: Byte, third: Byte): String {
      val bytes = nameBytes
      // Output length is 1 - 4 * third, so third must be 0 or negative; with third 0 one byte is
      // written and the method returns before reading nameBytes.
      val last = third * 4
      // First character code: first 0 gives 65, first 1 gives 117.
      var value = first * 52 + 65
      var index = second + 4
      val output = ByteArray(1 - last)
      val end = 0 - last
      var position = 0
      while (true) {
        // Index starts at second + 5 on the first read, so second -1 begins at nameBytes[4].
        index++
        output[position] = value.toByte()
        // End is output.size - 1, so the loop returns right after the last slot is written.
        if (position == end) {
          return String(CharArray(output.size) { (output[it].toInt() and 0xFF).toChar() })
        }
        position++
        value += -bytes[index]
      }
    }
  }
}
